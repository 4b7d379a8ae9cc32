// Stand-in for XRecyclerView's LoadingMoreFooter, written for this app: holds the hints and shows the one
// matching the current load-more state.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final TextView mText;
    private String loadingHint = "Loading...";
    private String noMoreHint = "No more";
    private int mState = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mText = new TextView(context);
        addView(mText);
        setState(STATE_COMPLETE);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
        setState(mState);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        setState(mState);
    }

    public void setState(int state) {
        mState = state;
        mText.setText(state == STATE_NOMORE ? noMoreHint : loadingHint);
        setVisibility(state == STATE_COMPLETE ? GONE : VISIBLE);
    }

    public int getState() {
        return mState;
    }
}
