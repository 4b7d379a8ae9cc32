/*
 * Builds the mark-six betting screen on top of the base game-center fragment by hiding the base
 * option list and inserting a layout with a left tab list and a ViewPager. Tab titles and option
 * data both arrive from the activity-scoped MarkSixViewModel, and each new option data replaces
 * the pager's adapter. A tab click moves the pager and clears selections. The adapter's callback
 * sends the chosen options and way back here for the bet button and the confirm dialog.
 */
package com.albetix.phone.gamecenter.marksix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ryan.baselib.util.DensityUtils;
import com.albetix.phone.R;
import com.albetix.phone.activity.CenterLotteryActivityLHC;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.LayoutSixMarkContentBinding;
import com.albetix.phone.dialog.BettingConfirmFragment;
import com.albetix.phone.gamecenter.AdapterDataObserver;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * @desc 六合彩
 */
public class MarkSixFragment extends BaseGameCenterPOldStyleFragment {

    /**
     * 左侧tab列表
     */
    private void initLeftTabs(LayoutSixMarkContentBinding binding) {
        // The cast holds because initViewModel always returns a MarkSixViewModel.
        MarkSixViewModel viewModel = (MarkSixViewModel) mBaseViewModel;
        BaseQuickAdapter<String, BaseViewHolder> leftTabsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mark_six_left_tab) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {}

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                String item = getItem(position);
                // Highlights the row at mCurrentSelectTabIndex; rows rebind after
                // handleLeftTabClick has updated that index.
                int background = position == mCurrentSelectTabIndex ? R.drawable.bg_sixmark_tab_select : R.drawable.bg_sixmark_tab_normal;
                ((TextView) holder.getView(R.id.tvTabText)).setText(item);
                holder.setBackgroundRes(R.id.flContent, background);
            }
        };

        leftTabsAdapter.setOnItemClickListener((adapter, v, position) -> handleLeftTabClick(binding, adapter, v, position));
        viewModel.tabsData.observe(getViewLifecycleOwner(), new AdapterDataObserver(leftTabsAdapter));
        binding.rvLeftTab.setAdapter(leftTabsAdapter);
        // Each emission builds a new pager adapter and replaces the previous one.
        viewModel.gameContentData.observe(getViewLifecycleOwner(), subMenuData -> bindContentPager(binding, subMenuData));
    }

    private int mCurrentSelectTabIndex = 0;

    static void onLeftTabClick(MarkSixFragment fragment, LayoutSixMarkContentBinding binding, BaseQuickAdapter adapter, View v, int position) {
        fragment.handleLeftTabClick(binding, adapter, v, position);
    }

    private void handleLeftTabClick(LayoutSixMarkContentBinding binding, BaseQuickAdapter adapter, View v, int position) {
        // Clicking the tab that is already selected does nothing, so its selection is kept.
        if (mCurrentSelectTabIndex == position) return;

        binding.vpContent.setCurrentItem(position);
        // Both the old and the new row are refreshed so the highlight moves; the index is updated
        // before the rows rebind.
        adapter.notifyItemChanged(mCurrentSelectTabIndex);
        adapter.notifyItemChanged(position);
        mCurrentSelectTabIndex = position;

        // Null until the first option data has arrived.
        if (mLotteryOptionAdapter != null) {
            mLotteryOptionAdapter.onTabSelected(position);
        }
    }

    private LotteryOptionPagerAdapter mLotteryOptionAdapter;

    static void setupContentPager(MarkSixFragment fragment, LayoutSixMarkContentBinding binding, JSONObject subMenuData) {
        fragment.bindContentPager(binding, subMenuData);
    }

    private void bindContentPager(LayoutSixMarkContentBinding binding, JSONObject subMenuData) {
        // The callback switches the bet button and records the current selection and way, which
        // getSelectOptions and onShowBetFragment later read.
        mLotteryOptionAdapter = new LotteryOptionPagerAdapter(getContext(), subMenuData, getGameType(), new LotteryOptionPagerAdapterContent.OnOptionSelectCallback() {
            @Override
            public void onBetEnableChange(boolean isEnabled) {
                betButtonEnableSwitch(isEnabled);
            }

            @Override
            public void setOptionBeanSet(Set<LotteryOptionBean> optionList, String mWay,String wayName) {
                // A null set leaves the previous list in place; an empty set also disables
                // betting.
                if (optionList != null) {
                    mSelectOptionList = new ArrayList<>(optionList);
                    if (mSelectOptionList.isEmpty()) {
                        betButtonEnableSwitch(false);
                    }
                }
                // Both fields take the mWay argument; mWayStr later becomes the bet dialog's
                // title.
                MarkSixFragment.this.mWay = mWay;
                MarkSixFragment.this.mWayStr = mWay;
            }
        });
        binding.vpContent.setAdapter(mLotteryOptionAdapter);
    }

    private List<LotteryOptionBean> mSelectOptionList;

    @Override
    protected List<LotteryOptionBean> getSelectOptions() {
        // Never returns null: before any selection the base class gets an empty list.
        return mSelectOptionList != null ? mSelectOptionList : new ArrayList<>();
    }

    /**
     * 六合彩内容：隐藏默认列表，重新建立内容视图
     */
    @Override
    protected void initOptionsContentView() {
        // Hides the base class's default option list because this fragment draws its own content
        // instead.
        mRootBinding.rvContent.setVisibility(View.GONE);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#40000000"));
        // Gives the inserted layout a translucent black background with 10dp rounded corners.
        shape.setCornerRadius(DensityUtils.dp2px(requireContext(), 10));

        LayoutSixMarkContentBinding contentBinding = LayoutSixMarkContentBinding.inflate(LayoutInflater.from(requireContext()));
        contentBinding.getRoot().setBackground(shape);

        // Tabs and observers are wired up before the view is attached.
        initLeftTabs(contentBinding);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        int margin = DensityUtils.dp2px(requireContext(), 15);
        // 15dp margins on the left, right and bottom, and none at the top.
        lp.setMargins(margin, 0, margin, margin);
        mRootBinding.flContentContainer.addView(contentBinding.getRoot(), lp);
    }

    @Override
    protected String getGameType() {
        return GameType.MARK_SIX.type;
    }

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        // Scoped to the activity, so other fragments of that activity share the same
        // MarkSixViewModel instance.
        return new ViewModelProvider(requireActivity()).get(MarkSixViewModel.class);
    }

    @Override
    protected void onShowBetFragment(BettingConfirmFragment fragment) {
        fragment.setTitle(mWayStr);
    }

    @Override
    protected void switchToNewStyle() {
        // Opens CenterLotteryActivityLHC with the same lottery type and finishes this activity, so
        // going back does not return here.
        Intent intent = new Intent(requireContext(), CenterLotteryActivityLHC.class);
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }
}
