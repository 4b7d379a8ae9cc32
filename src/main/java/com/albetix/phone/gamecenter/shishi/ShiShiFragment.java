/*
 * Builds the shishi betting screen as a left tab column beside a non-swipeable pager, with one
 * page per way. Each page holds its own tab strip and an inner pager of two-column option grids.
 * Tab names and pages come from two LiveData fields of the activity-scoped ShiShiViewModel,
 * observed with the view lifecycle. A tap on a left tab goes through TabItemClickListener to
 * onTabItemClick, which moves the pager and redraws the old and new tab backgrounds.
 * getSelectOptions reads selections back from the view model's option beans.
 */
package com.albetix.phone.gamecenter.shishi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ryan.baselib.util.DensityUtils;
import com.albetix.phone.R;
import com.albetix.phone.activity.CenterLotteryActivitySSC;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.LayoutShishiContentBinding;
import com.albetix.phone.gamecenter.AdapterDataObserver;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;
import com.albetix.phone.gamecenter.LotteryOptionsAdapter;
import com.albetix.phone.gamecenter.marksix.LotteryOptionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShiShiFragment extends BaseGameCenterPOldStyleFragment {

    /**
     * Position of the highlighted left tab. onBindViewHolder compares each row against it, and
     * onTabItemClick updates it only after notifying the previously selected row.
     */
    private int mCurrentSelectTabIndex = 0;
    private LotteryOptionPagerAdapter mLotteryOptionAdapter;

    @Override
    protected void initOptionsContentView() {
        // The default option list is hidden, and the inflated shishi layout is added to
        // flContentContainer in its place.
        mRootBinding.rvContent.setVisibility(View.GONE);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#40000000"));
        drawable.setCornerRadius(DensityUtils.dp2px(requireContext(), 10.0F));

        // Inflated without a parent, so its layout parameters come only from params when it is
        // added below.
        LayoutShishiContentBinding contentBinding = LayoutShishiContentBinding.inflate(LayoutInflater.from(requireContext()));
        View rootView = contentBinding.getRoot();
        rootView.setBackground(drawable);
        initLeftTabs(contentBinding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT
        );
        int margin = DensityUtils.dp2px(requireContext(), 15.0F);
        // 15dp margins on the left, right and bottom, and none on top.
        params.setMargins(margin, 0, margin, margin);
        mRootBinding.flContentContainer.addView(rootView, params);
    }

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        return new ViewModelProvider(requireActivity()).get(ShiShiViewModel.class);
    }

    @Override
    protected void switchToNewStyle() {
        Intent intent = new Intent(requireContext(), CenterLotteryActivitySSC.class);
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    private void initLeftTabs(LayoutShishiContentBinding contentBinding) {
        // Relies on mBaseViewModel being the ShiShiViewModel from initViewModel; any other type
        // throws ClassCastException here.
        ShiShiViewModel baseViewModel = (ShiShiViewModel) mBaseViewModel;

        BaseQuickAdapter<String, BaseViewHolder> leftTabAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mark_six_left_tab) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
            }

            // Binding is done here rather than in convert: the row text and the selected or normal
            // background are set on every bind, and rows re-bind when onTabItemClick notifies
            // them.
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                String text = getItem(position);
                int bg = position == mCurrentSelectTabIndex ? R.drawable.bg_sixmark_tab_select : R.drawable.bg_sixmark_tab_normal;
                ((TextView) holder.getView(R.id.tvTabText)).setText(text);
                holder.setBackgroundRes(R.id.flContent, bg);
            }
        };
        leftTabAdapter.setOnItemClickListener(new TabItemClickListener(this, contentBinding));
        // Each new tab list replaces the adapter's data through TabsObserver and setTabsList.
        baseViewModel.tabsData.observe(getViewLifecycleOwner(), new TabsObserver(leftTabAdapter));
        contentBinding.rvLeftTab.setAdapter(leftTabAdapter);

        // 投注区域的数据
        contentBinding.vpContent.setUserInputEnabled(false);
        BaseQuickAdapter<ShiShiOptionsWrapperBean, BaseViewHolder> viewPagerAdapter = new BaseQuickAdapter<ShiShiOptionsWrapperBean, BaseViewHolder>(R.layout.layout_shishi_options) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, ShiShiOptionsWrapperBean bean) {
                ViewPager2 viewPager = holder.getView(R.id.viewPager);
                viewPager.setUserInputEnabled(false);
                TabLayout tabLayout = holder.getView(R.id.tab_layout);
                BaseQuickAdapter<ArrayList<LotteryOptionBean>, BaseViewHolder> childAdapter = getChildViewPagerAdapter();
                childAdapter.setNewData(bean.options);
                viewPager.setAdapter(childAdapter);
                new TabLayoutMediator(tabLayout, viewPager, new TabTextConfigurator(bean)).attach();
            }
        };
        contentBinding.vpContent.setAdapter(viewPagerAdapter);
        baseViewModel.optionsData.observe(getViewLifecycleOwner(), new AdapterDataObserver(viewPagerAdapter));
    }

    /**
     * Static handler reached from TabItemClickListener. It notifies the old index before
     * overwriting mCurrentSelectTabIndex, so both rows re-bind with swapped backgrounds; for
     * example, going from tab 0 to tab 2 re-binds rows 0 and 2.
     */
    public static void onTabItemClick(ShiShiFragment shiShiFragment, LayoutShishiContentBinding contentBinding, BaseQuickAdapter adapter, View view, int position) {
        contentBinding.vpContent.setCurrentItem(position);
        adapter.notifyItemChanged(shiShiFragment.mCurrentSelectTabIndex);
        adapter.notifyItemChanged(position);
        shiShiFragment.mCurrentSelectTabIndex = position;
        if (shiShiFragment.mLotteryOptionAdapter != null) {
            shiShiFragment.mLotteryOptionAdapter.onTabSelected(position);
        }
    }

    /**
     * Builds a new adapter on each call. Each inner page gets a two-column grid, and any option
     * tap enables or disables the bet button by whether that page's adapter has a selected item.
     */
    final BaseQuickAdapter<ArrayList<LotteryOptionBean>, BaseViewHolder> getChildViewPagerAdapter() {
        return new BaseQuickAdapter<ArrayList<LotteryOptionBean>, BaseViewHolder>(R.layout.layout_sixmark_options) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, ArrayList<LotteryOptionBean> data) {
                RecyclerView rvContent = helper.getView(R.id.rvContent);
                // A recycled page keeps its layout manager, so the manager is set only the first
                // time.
                if (rvContent.getLayoutManager() == null) {
                    rvContent.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                }
                LotteryOptionsAdapter adapter = new LotteryOptionsAdapter(requireContext());
                adapter.setActionListener(item -> {
                    betButtonEnableSwitch(adapter.hasItemSelect());
                });
                rvContent.setHasFixedSize(true);
                adapter.setList(data);
                rvContent.setAdapter(adapter);
            }
        };
    }

    public static void setTabsList(BaseQuickAdapter adapter, List list) {
        adapter.setNewData(list);
    }

    @Override
    protected String getGameType() {
        return GameType.SHISHI.type;
    }

    @Override
    protected List<LotteryOptionBean> getSelectOptions() {
        // Selections are read from the view model's option beans across every way and inner page,
        // not from the visible adapters.
        return ((ShiShiViewModel) mBaseViewModel).getSelectOptions();
    }
}
