/*
 * Bullet-screen messages are plain TextViews added straight to the parent, each moved by its own
 * ObjectAnimator. mViews and mAnimators track what is on screen and what is running, and each
 * animator's end listener takes its view off the parent again. release cancels the animations, and
 * reset detaches the views and restarts the row cycle. Neither method clears the parent reference,
 * so showDanmu keeps working after both.
 */
package com.albetix.phone.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.albetix.phone.bean.LiveDanMuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bullet-screen messages: each one runs from the right edge to past the left edge on one of a
 * few rows in the upper part of the room, rows used in turn.
 */
public class LiveDanmuPresenter {

    /**
     * Bounds the row cycle: mNextRow goes 0, 1, 2, then back to 0.
     */
    private static final int ROWS = 3;
    /**
     * Every message takes 7 s to cross whatever its length, so a longer text, with more distance
     * to cover, moves faster.
     */
    private static final long DURATION = 7000;
    private final Context mContext;
    private final ViewGroup mParent;
    private final List<View> mViews = new ArrayList<>();
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();
    private int mNextRow;

    public LiveDanmuPresenter(Context context, ViewGroup parent) {
        mContext = context;
        mParent = parent;
    }

    public void showDanmu(LiveDanMuBean bean) {
        if (mParent == null || bean == null) {
            return;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        // Before the parent is laid out its width is 0, so the screen width is used instead as
        // both the start position and part of the travel distance.
        int width = mParent.getWidth() > 0 ? mParent.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        final TextView tv = new TextView(mContext);
        tv.setSingleLine(true);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setShadowLayer(3, 1, 1, Color.BLACK);
        // A null name drops the "name: " prefix entirely, and a null content becomes empty text.
        tv.setText((bean.getUserNiceName() == null ? "" : bean.getUserNiceName() + ": ") + (bean.getContent() == null ? "" : bean.getContent()));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows sit 32 dp apart starting 120 dp down: row 0 at 120 dp, row 1 at 152 dp, row 2 at
        // 184 dp, converted to pixels with the screen density.
        lp.topMargin = (int) ((120 + mNextRow * 32) * density);
        mNextRow = (mNextRow + 1) % ROWS;
        tv.setTranslationX(width);
        mParent.addView(tv, lp);
        mViews.add(tv);
        // Measuring without constraints gives the text's natural width, so the end value of minus
        // that width puts the last character just past the left edge.
        tv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(tv, "translationX", width, -tv.getMeasuredWidth());
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end listener also runs after cancel, so release takes the views off the
                // parent as well.
                mAnimators.remove(animator);
                mViews.remove(tv);
                mParent.removeView(tv);
            }
        });
        mAnimators.add(animator);
        animator.start();
    }

    /**
     * Stops the running messages.
     */
    public void release() {
        // Iterates over a copy because cancelling fires the end listener, which removes that
        // animator from mAnimators while the loop is still running.
        for (ObjectAnimator animator : new ArrayList<>(mAnimators)) {
            animator.cancel();
        }
        mAnimators.clear();
    }

    /**
     * Removes any message still on screen and starts again from the first row.
     */
    public void reset() {
        for (View v : mViews) {
            mParent.removeView(v);
        }
        mViews.clear();
        mNextRow = 0;
    }
}
