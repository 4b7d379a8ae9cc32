/*
 * Adds one coloured heart glyph to the parent's bottom-end corner on each play() and animates it
 * for two seconds: it rises, drifts sideways, fades and grows. A listener then removes the heart
 * from the parent. Each started AnimatorSet is kept in mRunning until it ends, so release() can
 * cancel every set still in flight. Cancelling also runs the end listener, which removes the view
 * and the list entry.
 */
package com.albetix.phone.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The hearts that float up from the bottom right of the room when a viewer taps the screen
 * ("light"). Each play adds one heart that rises, drifts and fades, then removes itself.
 */
public class LiveLightAnimPresenter {

    /**
     * Each heart gets one of these opaque ARGB colours, picked uniformly at random.
     */
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF9800, 0xFFE91E63, 0xFF9C27B0, 0xFF03A9F4, 0xFFFFEB3B};
    private final Context mContext;
    private final ViewGroup mParent;
    private final Random mRandom = new Random();
    /**
     * Holds the sets that have started but not yet ended; play adds to it and the end listener
     * removes from it.
     */
    private final List<AnimatorSet> mRunning = new ArrayList<>();

    public LiveLightAnimPresenter(Context context, ViewGroup parent) {
        mContext = context;
        mParent = parent;
    }

    public void play() {
        // Without a parent there is nowhere to attach the heart, so play does nothing.
        if (mParent == null) {
            return;
        }
        final TextView heart = new TextView(mContext);
        heart.setText("\u2665");
        heart.setTextColor(COLORS[mRandom.nextInt(COLORS.length)]);
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity and margins only take effect when the parent lays out FrameLayout params, as a
        // FrameLayout does.
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        // The dp values are scaled to pixels: at density 3 the margins become 120 px and 180 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        lp.rightMargin = (int) (40 * density);
        lp.bottomMargin = (int) (60 * density);
        mParent.addView(heart, lp);

        // The value is negative so the heart moves up by a third of the screen; a 1920 px tall
        // screen gives -640 px.
        float rise = -mContext.getResources().getDisplayMetrics().heightPixels / 3f;
        // nextFloat in [0,1) is shifted to [-0.5,0.5), so the drift stays within ±60 dp; a draw of
        // 0.75 gives 30 dp to the end side.
        float drift = (mRandom.nextFloat() - 0.5f) * 120 * density;
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f));
        set.setDuration(2000);
        // onAnimationEnd fires both after a normal finish and after cancel(), so the heart is
        // removed in both cases.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunning.remove(set);
                mParent.removeView(heart);
            }
        });
        mRunning.add(set);
        set.start();
    }

    public void release() {
        // Loops over a copy because each cancel() runs the end listener, which removes that set
        // from mRunning during the loop.
        for (AnimatorSet set : new ArrayList<>(mRunning)) {
            set.cancel();
        }
        mRunning.clear();
    }
}
