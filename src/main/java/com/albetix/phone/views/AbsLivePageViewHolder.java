package com.albetix.phone.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.albetix.phone.R;

/**
 * A full-height page laid over the live room (admin list, impressions, contribution list). It
 * starts hidden; show and hide slide it in from and out to the right. Its btn_back hides it.
 */
public abstract class AbsLivePageViewHolder extends AbsViewHolder implements View.OnClickListener {

    protected boolean mShowed;

    public AbsLivePageViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        mContentView.setVisibility(View.INVISIBLE);
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        // Touches on the page must not reach the room below it.
        mContentView.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            hide();
        }
    }

    public void show() {
        mShowed = true;
        mContentView.animate().cancel();
        int width = mContentView.getWidth() > 0 ? mContentView.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        mContentView.setTranslationX(width);
        mContentView.setVisibility(View.VISIBLE);
        mContentView.animate().translationX(0).setDuration(200).start();
        onShow();
    }

    public void hide() {
        mShowed = false;
        mContentView.animate().cancel();
        int width = mContentView.getWidth() > 0 ? mContentView.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        mContentView.animate().translationX(width).setDuration(200)
                .withEndAction(() -> {
                    if (!mShowed) {
                        mContentView.setVisibility(View.INVISIBLE);
                    }
                }).start();
        onHide();
    }

    public boolean isShowed() {
        return mShowed;
    }

    /**
     * Runs each time the page is shown; pages load their data here.
     */
    protected void onShow() {
    }

    protected void onHide() {
    }
}
