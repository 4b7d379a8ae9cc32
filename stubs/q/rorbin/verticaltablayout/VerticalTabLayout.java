// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), written for this app: a vertical, scrolling
// column of TabViews built from a ViewPager's adapter (through TabAdapter when it implements it), kept in
// step with the pager both ways, reporting selections to its listeners.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    /**
     * Tabs are only stacked in this strip; this stub draws no sliding indicator, unlike the
     * library's VerticalTabLayout, which draws one beside the selected tab.
     */
    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mObserver;
    private ViewPager.OnPageChangeListener mPageListener;
    private int mSelected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) mViewPager.removeOnPageChangeListener(mPageListener);
        if (mPagerAdapter != null && mObserver != null) mPagerAdapter.unregisterDataSetObserver(mObserver);
        mViewPager = viewPager;
        mPagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager == null) {
            mTabStrip.removeAllViews();
            return;
        }
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) setTabSelected(position);
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        if (mPagerAdapter != null) {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populate();
                }
            };
            mPagerAdapter.registerDataSetObserver(mObserver);
        }
        populate();
    }

    private void populate() {
        mTabStrip.removeAllViews();
        mSelected = -1;
        if (mPagerAdapter == null) return;
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ITabView.TabTitle title;
            if (mPagerAdapter instanceof TabAdapter) {
                title = ((TabAdapter) mPagerAdapter).getTitle(i);
            } else {
                CharSequence t = mPagerAdapter.getPageTitle(i);
                title = new ITabView.TabTitle.Builder().setContent(t == null ? "" : t.toString()).build();
            }
            // Only the title and background are taken from a TabAdapter; this stub never calls
            // getIcon or getBadge, so no icons or badges are shown as they are in the library.
            TabView tab = new TabView(getContext()).setTitle(title);
            if (mPagerAdapter instanceof TabAdapter) {
                int bg = ((TabAdapter) mPagerAdapter).getBackground(i);
                if (bg != 0) tab.setBackgroundResource(bg);
            }
            final int index = i;
            tab.setOnClickListener(v -> setTabSelected(index));
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (count > 0) {
            int current = mViewPager == null ? 0 : Math.min(mViewPager.getCurrentItem(), count - 1);
            mSelected = current;
            for (int i = 0; i < count; i++) getTabAt(i).setChecked(i == current);
        }
    }

    public TabView getTabAt(int position) {
        return (TabView) mTabStrip.getChildAt(position);
    }

    public int getTabCount() {
        return mTabStrip.getChildCount();
    }

    public int getSelectedTabPosition() {
        return mSelected;
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) return;
        boolean reselected = position == mSelected;
        if (!reselected) {
            for (int i = 0; i < mTabStrip.getChildCount(); i++) getTabAt(i).setChecked(i == position);
            mSelected = position;
            if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position);
            }
            int top = tab.getTop() - (getHeight() - tab.getHeight()) / 2;
            smoothScrollTo(0, Math.max(0, top));
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            if (reselected) {
                l.onTabReselected(tab, position);
            } else {
                l.onTabSelected(tab, position);
            }
        }
    }
}
