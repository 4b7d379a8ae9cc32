package com.albetix.phone.music;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the lyric line of the current play time. setLrcList takes the lines sorted by start time
 * (LrcBean); updateTime(ms) shows the last line that started at or before ms.
 */
public class LrcTextView extends AppCompatTextView {

    private final List<LrcBean> mLrcList = new ArrayList<>();
    private int mCurrent = -1;

    public LrcTextView(Context context) {
        super(context);
    }

    public LrcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLrcList(List<LrcBean> list) {
        mLrcList.clear();
        if (list != null) {
            mLrcList.addAll(list);
        }
        mCurrent = -1;
        setText("");
    }

    public void updateTime(long timeMs) {
        int index = -1;
        for (int i = 0; i < mLrcList.size(); i++) {
            if (mLrcList.get(i).getStartTime() <= timeMs) {
                index = i;
            } else {
                break;
            }
        }
        if (index != mCurrent) {
            mCurrent = index;
            setText(index >= 0 ? mLrcList.get(index).getLrc() : "");
        }
    }
}
