/*
 * Shows two ranking lists, anchor earnings and user spending, as pages of a ViewPager, with two
 * MagicIndicator tab bars above them. The upper bar is bound to the pager, so swiping and tapping
 * stay in sync, and selecting a page loads that page's holder. The lower bar picks a time range;
 * it has no pager of its own, so a FragmentContainerHelper animates it. A tap on it refreshes only
 * the holder of the page that is current at that moment. In onDestroy, requests tagged for both
 * lists are cancelled.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.R;
import com.albetix.phone.adapter.ViewPagerAdapter;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.MainAppBarExpandListener;
import com.albetix.phone.utils.ScreenDimenUtil;
import com.albetix.phone.utils.WordUtil;
import com.albetix.phone.views.AbsMainListViewHolder;
import com.albetix.phone.views.MainListContributeViewHolder;
import com.albetix.phone.views.MainListProfitViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LiveRankActivity extends AbsActivity {

    /**
     * Starts the screen from any context; it passes no extras, so every launch opens on the first
     * page.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, LiveRankActivity.class);
        context.startActivity(intent);
    }

    private MagicIndicator mIndicator;
    private MagicIndicator mIndicatorDate;
    private ViewPager mViewPager;
    /**
     * Index-aligned with the pager pages and with typeTitle: slot 0 is the earnings list and slot
     * 1 is the spending list. Page positions are used directly as indexes here.
     */
    private AbsMainListViewHolder[] mViewHolders;
    private String[] typeTitle;
    private String[] typeDate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_liverank;
    }

    @Override
    protected void main() {
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setOffscreenPageLimit(3);
        mViewHolders = new AbsMainListViewHolder[2];
        mViewHolders[0] = new MainListProfitViewHolder(mContext, mViewPager);//主播收益
        mViewHolders[1] = new MainListContributeViewHolder(mContext, mViewPager);//用户消费
        List<View> list = new ArrayList<>();
        // One shared listener for both holders. It forwards the app-bar state only to the holder
        // whose page is showing.
        MainAppBarExpandListener appBarExpandListener = new MainAppBarExpandListener() {
            @Override
            public void onExpand(boolean canRefresh) {
                if (mViewPager != null) {
                    mViewHolders[mViewPager.getCurrentItem()].setCanRefresh(canRefresh);
                }
            }
        };
        // Each holder supplies its own content view as a page, so list order decides page order.
        for (AbsMainListViewHolder vh : mViewHolders) {
            vh.setAppBarExpandListener(appBarExpandListener);
            list.add(vh.getContentView());
        }
        mViewPager.setAdapter(new ViewPagerAdapter(list));
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);

        mIndicatorDate = (MagicIndicator) findViewById(R.id.indicatorDate);



        mIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        typeTitle = new String[]{
                WordUtil.getString(R.string.main_list_profit),
                WordUtil.getString(R.string.main_list_contribute)

        };
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return typeTitle.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Half the line height as the corner radius gives the bar fully rounded ends.
                float lineHeight = context.getResources().getDimension(R.dimen.height_ranktypeindicator);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(0);
                // In MODE_EXACTLY the line takes exactly this width. It matches each title width
                // below, half of width_ranktypeindicator, so two titles fill the rounded
                // background and the line covers one of them.
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.width_ranktypeindicator) / 2);
                indicator.setColors(Color.parseColor("#ffffff"));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#ffffff"));
                // The selected title turns dark on top of the white indicator line, while
                // unselected titles stay white on the background.
                titleView.setSelectedColor(Color.parseColor("#363257"));
                titleView.setWidth((int) context.getResources().getDimension(R.dimen.width_ranktypeindicator) / 2);

                titleView.setText(typeTitle[index]);
                titleView.setTextSize(15);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only changes the pager page; ViewPagerHelper then moves the
                        // indicator, and onPageSelected loads the data.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, so returning to a page calls loadData again.
                mViewHolders[position].loadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Forwards the pager's scroll and selection events to the upper bar so its line follows a
        // swipe.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        CommonNavigator commonNavigatorDate = new CommonNavigator(this);
        // Display order is day, all, week, month; onDateClick maps these positions to request
        // keys, so reordering this array needs a matching change there.
        typeDate = new String[]{
                WordUtil.getString(R.string.main_list_day),//日
                WordUtil.getString(R.string.main_list_all),//全部
                WordUtil.getString(R.string.main_list_week),//周
                WordUtil.getString(R.string.main_list_month)//月

        };


        // Drives the date bar by hand, since it is not bound to the pager. The overshoot
        // interpolator makes the line swing past its target and settle within 300 ms.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicatorDate);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);


        commonNavigatorDate.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return typeDate.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#ffffff"));
                // MODE_WRAP_CONTENT sizes the line to the text of the selected title rather than
                // to the tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                colorTransitionPagerTitleView.setText(typeDate[index]);

                colorTransitionPagerTitleView.setTextSize(13);
                // Splits the screen width evenly over the four date tabs, for example a 1080 px
                // screen gives 270 px per tab.
                colorTransitionPagerTitleView.setWidth(ScreenDimenUtil.getInstance().getScreenWdith() / typeDate.length);

                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The indicator is moved first, then the data refresh is requested, so the
                        // line animates even if loading takes time.
                        fragmentContainerHelper.handlePageSelected(index);
                        onDateClick(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }
        });
        mIndicatorDate.setNavigator(commonNavigatorDate);


        // ViewPager does not call onPageSelected for the starting page after setAdapter, so the
        // first page is loaded here.
        mViewHolders[mViewPager.getCurrentItem()].loadData();
    }

    /**
     * Converts a date-tab position into the range key passed to refreshData. Position 1, labelled
     * all, maps to total. An index outside 0 to 3 matches no branch and does nothing.
     */
    public void onDateClick(int index) {
        if (index == 0) {
            mViewHolders[mViewPager.getCurrentItem()].refreshData("day");
        } else if (index == 2) {
            mViewHolders[mViewPager.getCurrentItem()].refreshData("week");
        } else if (index == 3) {
            mViewHolders[mViewPager.getCurrentItem()].refreshData("month");
        } else if (index == 1) {
            mViewHolders[mViewPager.getCurrentItem()].refreshData("total");
        }
    }


    @Override
    protected void onDestroy() {
        // The tags name the two list requests. Pending calls for either list are cancelled before
        // the activity is torn down.
        HttpUtil.cancel("profitList");
        HttpUtil.cancel("consumeList");
        super.onDestroy();
    }
}
