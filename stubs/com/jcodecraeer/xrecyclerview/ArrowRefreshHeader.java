// Stand-in for XRecyclerView's ArrowRefreshHeader, written for this app: shows a refreshing hint and,
// if enabled, the time of the last refresh.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

public class ArrowRefreshHeader extends LinearLayout {

    private final TextView mTime;
    private boolean mRefreshing;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTime = new TextView(context);
        mTime.setVisibility(GONE);
        addView(mTime);
        setVisibility(GONE);
    }

    public void setRefreshTimeVisible(boolean show) {
        mTime.setVisibility(show ? VISIBLE : GONE);
    }

    void setRefreshing(boolean refreshing) {
        if (mRefreshing && !refreshing) {
            mTime.setText(DateFormat.getTimeInstance().format(new Date()));
        }
        mRefreshing = refreshing;
        setVisibility(refreshing ? VISIBLE : GONE);
    }
}
