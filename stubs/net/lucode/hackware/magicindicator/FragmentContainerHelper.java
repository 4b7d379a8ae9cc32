// Stand-in for MagicIndicator's FragmentContainerHelper, written for this app: moves an indicator that has
// no ViewPager behind it, animating from the last selected index to the new one.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

public class FragmentContainerHelper {

    private final MagicIndicator mMagicIndicator;
    private int mLastIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator mAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(final int selectedIndex) {
        if (mLastIndex == selectedIndex) return;
        if (mAnimator != null) mAnimator.cancel();
        mMagicIndicator.onPageSelected(selectedIndex);
        mMagicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        mAnimator = ValueAnimator.ofFloat(mLastIndex, selectedIndex);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(mInterpolator);
        mAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            mMagicIndicator.onPageScrolled(position, value - position, 0);
            if (animation.getAnimatedFraction() >= 1f) {
                mMagicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        mLastIndex = selectedIndex;
        mAnimator.start();
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }
}
