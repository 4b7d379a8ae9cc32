// Stand-in for zhpan BannerViewPager 3.x, written for this app: a ViewPager2 of pages from a
// BaseBannerAdapter, with side pages revealed by padding, page margins, a dot indicator, timed auto-paging
// and page clicks. Indicator slide modes and page styles are accepted; pages always slide plainly.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final DotsView mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mClickListener;
    private int mInterval = 3000;
    private int mRevealWidth;
    private int mPageMargin;

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                // The modulo sends the last page back to the first with a smooth scroll across all
                // the pages between, rather than the seamless endless looping of zhpan
                // BannerViewPager.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new DotsView(context);
        float d = getResources().getDisplayMetrics().density;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (16 * d),
                android.view.Gravity.BOTTOM);
        addView(mDots, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mDots.selected = position;
                mDots.invalidate();
            }
        });
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        // only the plain dot indicator is drawn
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mDots.normalColor = normalColor;
        mDots.checkedColor = checkedColor;
        mDots.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        mDots.normalRadius = normalRadius;
        mDots.checkedRadius = checkedRadius;
        mDots.invalidate();
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mClickListener = listener;
        if (mAdapter != null) mAdapter.mPageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mPageClickListener = mClickListener;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        mRevealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        // pages always slide plainly
        return this;
    }

    /** Shows the given pages and starts auto-paging. */
    public void create(List<T> data) {
        if (mAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        mHandler.removeCallbacks(mLoop);
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            int side = mRevealWidth + mPageMargin;
            child.setPadding(side, 0, side, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
        if (mPageMargin > 0) mViewPager.setPageTransformer(new MarginPageTransformer(mPageMargin));
        mViewPager.setOffscreenPageLimit(1);
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
        mDots.count = mAdapter.getItemCount();
        mDots.selected = 0;
        mDots.invalidate();
        if (mDots.count > 1) mHandler.postDelayed(mLoop, mInterval);
    }

    public List<T> getData() {
        return mAdapter == null ? null : mAdapter.getData();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    public void startLoop() {
        mHandler.removeCallbacks(mLoop);
        mHandler.postDelayed(mLoop, mInterval);
    }

    public void stopLoop() {
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mLoop);
    }

    private static final class DotsView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int count;
        int selected;
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        int normalRadius;
        int checkedRadius;

        DotsView(Context context) {
            super(context);
            normalRadius = checkedRadius = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (count < 2) return;
            int gap = Math.max(normalRadius, checkedRadius) * 2;
            int step = Math.max(normalRadius, checkedRadius) * 2 + gap;
            float x = getWidth() / 2f - step * (count - 1) / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == selected ? checkedColor : normalColor);
                canvas.drawCircle(x + i * step, getHeight() / 2f, i == selected ? checkedRadius : normalRadius, paint);
            }
        }
    }
}
