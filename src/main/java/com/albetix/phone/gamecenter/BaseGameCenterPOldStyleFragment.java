/*
 * Base fragment for the older game-center betting screen. A subclass supplies the view model and
 * the game type. This class inflates one shared layout and wires the title bar, chip row, option
 * grid, trend grid, record lists and last-result strip, binding each to LiveData on that view
 * model. onCreate must run first so mBaseViewModel and the live uid exist before onCreateView sets
 * the title callbacks and onViewCreated attaches observers to the view lifecycle. Option taps
 * enable the bet button, and a bet tap fills the reused BettingConfirmFragment with the selected
 * options and chip stake. The view model's timer callbacks are forwarded to that same dialog.
 */
package com.albetix.phone.gamecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.TrendBean;
import com.albetix.phone.databinding.FragmentGameCenterOldBaseBinding;
import com.albetix.phone.dialog.BettingConfirmFragment;
import com.albetix.phone.dialog.GameCenterLotteryFragment;
import com.albetix.phone.dialog.MyBetFragment;
import com.albetix.phone.dialog.NewBetDialog;
import com.albetix.phone.dialog.SubLotteryInterface;
import com.albetix.phone.dialog.WebFragment2;
import com.albetix.phone.gamecenter.marksix.MarkSixFragment;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.dkzwm.widget.decoration.GridItemDecoration;
import me.dkzwm.widget.decoration.divider.ColorDivider;

public abstract class BaseGameCenterPOldStyleFragment extends Fragment implements SubLotteryInterface {
    /**
     * Passed to the confirm dialog as the way name only when this instance is a MarkSixFragment.
     */
    public String mWay;
    public String mWayStr;
    /**
     * Set in onCreateView and cleared in onDestroyView, so any method here that touches views,
     * including the static helpers below, must run while the view exists.
     */
    protected FragmentGameCenterOldBaseBinding mRootBinding;
    protected GameCenterTitleBar mTitle;
    /**
     * Built once per fragment in onCreate by the subclass's initViewModel; every observer and
     * record request in this class goes through it.
     */
    protected BaseGameCenterOldStyleViewModel mBaseViewModel;
    /**
     * Created lazily in initBet and reused for every bet, so each tap overwrites its title,
     * balance, amounts and option list.
     */
    private BettingConfirmFragment mBettingConfirmFragment;
    private String mLiveUid;
    /**
     * Which stacked panel is visible: 0 for trend, 1 for betting record, 2 for lottery record;
     * written only by setTopViewShowType.
     */
    private int mCurTopViewType = 0;
    /**
     * Cached from the latest game info so the confirm dialog can be filled without reading the
     * view model again.
     */
    private String mTitleText = "";
    /**
     * Updated both by onGameInfo and by onMoneyChange, whichever ran last.
     */
    private String mBalance;
    /**
     * Option list last given to the adapter; getSelectOptions scans it, and it stays null until
     * lotteryOptionsData first emits.
     */
    protected List<LotteryOptionBean> mLotteryList;
    /**
     * Created with the fragment rather than the view, so a recreated view reattaches this same
     * adapter instance.
     */
    protected GameChipAdapter chipAdapter = new GameChipAdapter();

    /**
     * Called once from onCreate; the returned model backs every observer and request in this
     * class.
     */
    protected abstract BaseGameCenterOldStyleViewModel initViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseViewModel = initViewModel();
        // requireArguments throws if the fragment has no arguments; a missing "liveUid" key only
        // leaves mLiveUid null, and it is later passed to the confirm dialog.
        mLiveUid = requireArguments().getString("liveUid");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself.
        FragmentGameCenterOldBaseBinding baseBinding = FragmentGameCenterOldBaseBinding.inflate(inflater, container, false);
        this.mTitle = baseBinding.titleBar;
        this.mRootBinding = baseBinding;
        // initView only installs the title-bar callback; observers are attached in onViewCreated,
        // once the view lifecycle owner exists.
        initView();
        return baseBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment stays
        // alive.
        this.mRootBinding = null;
    }

    private void initView() {
        // Each panel button first requests its data and then switches the visible panel.
        // onViewCreated calls onZSTClick itself, so the trend panel is the starting state.
        mTitle.mCallback = new GameCenterTitleBar.ClickCallback() {
            @Override
            public void onTZJLClick() {
                // Betting records are requested from page 1 here, while lottery records below
                // start from page 0; both values go to the view model as they stand.
                mBaseViewModel.getBettingRecord(1);
                setTopViewShowType(1);
            }

            @Override
            public void onKJJLClick() {
                mBaseViewModel.getLotteryRecord(0);
                setTopViewShowType(2);
            }

            @Override
            public void onZSTClick() {
                mBaseViewModel.initTrendData(null);
                setTopViewShowType(0);
            }

            @Override
            public void onGameCenterClick() {
                GameCenterLotteryFragment gameCenterLotteryFragment = new GameCenterLotteryFragment();
                gameCenterLotteryFragment.setType(getType());
                // The picker gets finishHost as its listener, so when it fires the whole host
                // activity is finished.
                gameCenterLotteryFragment.setListener(this::finishHost);
                gameCenterLotteryFragment.show(getChildFragmentManager(), "GameCenterLotteryFragment");
            }

            @Override
            public void onloLSTZClick() {
                MyBetFragment myBetFragment = new MyBetFragment();
                myBetFragment.show(getChildFragmentManager(), "MyBetFragment");
            }

            @Override
            public void onClose() {
                finishHost();
            }

            @Override
            public void onWFSMClick() {
                // The query string is appended to the article base plus the current language
                // server. For example, with game type "5" the tail reads
                // &lotteryType=5&uid=<uid>&token=<token>.
                String url = String.format(Locale.ENGLISH, "%s&lotteryType=%s&uid=%s&token=%s", HtmlConfig.LOTTERY_ARTICLE + AppConfig.currentLanguageServer, getGameType(), AppConfig.getInstance().getUid(), AppConfig.getInstance().getToken());
                WebFragment2 webFragment = new WebFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                bundle.putBoolean("web_title_hide", false);
                webFragment.setArguments(bundle);
                webFragment.show(getChildFragmentManager(), "WebFragment");
            }

            @Override
            public void onOpenNewGame() {
                // The new-style flag is set for this game type before the switch. The base
                // switchToNewStyle is empty, so a subclass must override it for the screen to
                // change.
                GameCenterStyleResp.putIsNewStyle(true, getGameType());
                switchToNewStyle();
            }

            private void finishHost() {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                requireActivity().finish();
            }
        };
    }

    /**
     * 切换到新样式
     */
    protected void switchToNewStyle() {
    }

    /**
     * Returns the lastResult of the current game info, or an empty string before gameInfoData
     * holds a value.
     */
    public String getIssue() {
        GameInfoBean gameInfoBean = mBaseViewModel.gameInfoData.getValue();
        return gameInfoBean != null ? gameInfoBean.lastResult : "";
    }

    /**
     * Both record lists call back with a page number when paging; the extra argument is ignored.
     * The lottery list is fed by two separate sources, plain results and niuniu results.
     */
    private void initRecordView() {
        mRootBinding.rvBettingRecord.setType(getGameType());
        mRootBinding.rvBettingRecord.setCallback((curPage, extra) -> mBaseViewModel.getBettingRecord(curPage));
        mBaseViewModel.betRecordData.observe(getViewLifecycleOwner(), list -> mRootBinding.rvBettingRecord.setBetRecordData(list));
        mRootBinding.rvLotteryResult.setType(getGameType());
        mRootBinding.rvLotteryResult.setCallback((curPage, extra) -> mBaseViewModel.getLotteryRecord(curPage));
        mBaseViewModel.lotteryRecordData.observe(getViewLifecycleOwner(), list -> {
            mRootBinding.rvLotteryResult.setLotteryData(list);
        });
        mBaseViewModel.niuniuData.observe(getViewLifecycleOwner(), list -> {
            mRootBinding.rvLotteryResult.setNiuNiuData(list);
        });
    }

    @Override
    public void onMoneyChange(String balance) {
        setCoin(balance);
        this.mBalance = balance;
        mBaseViewModel.getBettingRecord(1);
    }


    private void setCoin(String coinVal) {
        // If the local-currency conversion throws for any reason, the raw value is shown
        // unconverted instead.
        try {
            String coin = AppConfig.getInstance().exchangeLocalMoney(coinVal, true);
            mRootBinding.tvBalance.setText(coin);
        } catch (Exception e) {
            mRootBinding.tvBalance.setText(coinVal);
        }
    }

    /**
     * 设置上层显示样式
     */
    final void setTopViewShowType(int type) {
        // A type other than 0, 1 or 2 is still stored but changes no visibility.
        mCurTopViewType = type;
        switch (type) {
            case 0:
                mRootBinding.rvBettingRecord.setVisibility(View.GONE);
                mRootBinding.rvLotteryResult.setVisibility(View.GONE);
                mRootBinding.trendRootLayout.loTrend.setVisibility(View.VISIBLE);
                break;
            case 1:
                mRootBinding.trendRootLayout.loTrend.setVisibility(View.GONE);
                mRootBinding.rvBettingRecord.setVisibility(View.VISIBLE);
                mRootBinding.rvLotteryResult.setVisibility(View.GONE);
                break;
            case 2:
                mRootBinding.rvBettingRecord.setVisibility(View.GONE);
                mRootBinding.trendRootLayout.loTrend.setVisibility(View.GONE);
                mRootBinding.rvLotteryResult.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initTrend() {
        // Condition buttons 1 and 2 get listeners for every game type, including those that return
        // early below.
        mRootBinding.trendRootLayout.tvTrendCondition1.setOnClickListener(this::onTrendCondition);
        mRootBinding.trendRootLayout.tvTrendCondition2.setOnClickListener(this::onTrendCondition);
        // With a null game type the whole trend setup is skipped, including the ZST title button.
        if (getGameType() != null) {
            // Game types outside this list return here. The ZST button then keeps its layout
            // default, and no adapter or trendData observer is attached.
            if (!getGameType().equals(GameType.SIC_BO.type) && !getGameType().equals(GameType.SIC_BO_THREE.type) &&
                    !getGameType().equals(GameType.BACAARAT.type) && !getGameType().equals(GameType.MARK_SIX.type) &&
                    !getGameType().equals(GameType.WHEEL.type) && !getGameType().equals(GameType.DRAGON_TIGER.type) && !getGameType().equals(GameType.JINHUA.type) &&
                    !getGameType().equals("14") && !getGameType().equals(GameType.SHISHI.type) &&
                    !getGameType().equals(GameType.SHISHI_THREE.type) && !getGameType().equals(GameType.NIUNIU.type) &&
                    !getGameType().equals(GameType.MARK_SIX.type) && !getGameType().equals(GameType.MARK_SIX_HK.type) &&
                    !getGameType().equals(GameType.MARK_SIX_MC.type)) {
                return;
            } else {
                mRootBinding.titleBar.getBinding().loZST.setVisibility(View.VISIBLE);
            }
            // The caller has already checked that the game type is non-null.
            boolean showTrendTitle = isShowTrendLayoutTitle(getGameType());
            mRootBinding.trendRootLayout.tvTrend.setVisibility(showTrendTitle ? View.VISIBLE : View.GONE);
            if (showTrendTitle) {
                mRootBinding.trendRootLayout.tvTrend.setOnClickListener(this::onTrendCondition);
            }
            // Only the three mark-six variants get a third condition button.
            if (getGameType().equals(GameType.MARK_SIX.type) ||
                    getGameType().equals(GameType.MARK_SIX_HK.type) ||
                    getGameType().equals(GameType.MARK_SIX_MC.type)) {
                mRootBinding.trendRootLayout.tvTrendCondition3.setVisibility(View.VISIBLE);
                mRootBinding.trendRootLayout.tvTrendCondition3.setOnClickListener(this::onTrendCondition);
            }
            RecyclerView recyclerTrend = mRootBinding.trendRootLayout.recyclerView;
            recyclerTrend.setHasFixedSize(true);
            // Six rows laid out horizontally, so items fill a column of six top to bottom before
            // moving right. For example, item index 6 starts the second column.
            recyclerTrend.setLayoutManager(new GridLayoutManager(getContext(), 6, RecyclerView.HORIZONTAL, false));
            BaseQuickAdapter<TrendBean, BaseViewHolder> adapter = new BaseQuickAdapter<TrendBean, BaseViewHolder>(R.layout.item_centerlotterytrend2) {
                @Override
                protected void convert(BaseViewHolder helper, TrendBean item) {
                    // The number text is cleared first because holders are recycled and may still
                    // show a previous item's number.
                    helper.setText(R.id.tvNum, "");
                    // A null entry renders as an empty transparent cell, so the data may hold gaps
                    // in the grid.
                    if (item == null) {
                        helper.setImageResource(R.id.ivCircle, R.color.transparent);
                        helper.setVisible(R.id.ivHe, false);
                    } else {
                        helper.setImageResource(R.id.ivCircle, item.getResId());
                        helper.setVisible(R.id.ivHe, item.isHe());
                        // A non-empty number replaces the He marker even when isHe is true.
                        if (!TextUtils.isEmpty(item.getNum())) {
                            helper.setVisible(R.id.ivHe, false);
                            helper.setText(R.id.tvNum, item.getNum());
                        }
                        // Each pass lasts 1 s and repeats 8 more times in reverse mode, so the
                        // cell fades in and out over 9 s and ends on a fade-in pass.
                        if (item.isAnimate()) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                            alphaAnimation.setDuration(1000);
                            alphaAnimation.setInterpolator(new LinearInterpolator());
                            alphaAnimation.setRepeatCount(8);
                            alphaAnimation.setRepeatMode(Animation.REVERSE);
                            helper.itemView.startAnimation(alphaAnimation);
                        }
                    }
                }
            };
            // Each emission replaces the whole trend list through setNewData.
            mBaseViewModel.trendData.observe(getViewLifecycleOwner(), adapter::setNewData);
            recyclerTrend.setAdapter(adapter);

            // White dividers are drawn between both rows and columns inside each item.
            recyclerTrend.addItemDecoration(new GridItemDecoration
                    .Builder(getContext())
                    .drawInsideEachOfItem(true)
                    .columnDivider(new me.dkzwm.widget.decoration.divider.ColorDivider(ContextCompat.getColor(getContext(), R.color.white)))
                    .rowDivider(new ColorDivider(ContextCompat.getColor(getContext(), R.color.white)))
                    .build());
        }

    }

    /**
     * Same set as the check in initTrend minus baccarat, wheel, dragon-tiger and jinhua. Those
     * four get the ZST button but no tvTrend toggle.
     */
    private boolean isShowTrendLayoutTitle(String type) {
        return type.equals(GameType.SIC_BO.type)
                || type.equals(GameType.SIC_BO_THREE.type)
                || type.equals("14")
                || type.equals(GameType.SHISHI.type)
                || type.equals(GameType.SHISHI_THREE.type)
                || type.equals(GameType.NIUNIU.type)
                || type.equals(GameType.MARK_SIX.type)

                || type.equals(GameType.MARK_SIX_HK.type)
                || type.equals(GameType.MARK_SIX_MC.type);
    }

    /**
     * 走势图条件点击
     */
    public void onTrendCondition(View view) {
        // Tapping tvTrend only toggles the condition row. Any other view must be a TextView whose
        // tag is a String holding an integer; otherwise the cast or parse throws. For example, a
        // tag of "2" selects type 2, colours that view blue, reloads the trend and toggles the row
        // shut if it was open.
        LinearLayout loTrendCondition = mRootBinding.trendRootLayout.loTrendCondition;
        if (view.getId() == R.id.tvTrend) {
            loTrendCondition.setVisibility(loTrendCondition.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        // Every TextView child is reset to black first, so only the tapped condition ends up
        // highlighted.
        for (int i = 0; i < loTrendCondition.getChildCount(); i++) {
            View childView = loTrendCondition.getChildAt(i);
            if (childView instanceof TextView) {
                ((TextView) childView).setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }
        mBaseViewModel.setTypeSelect(Integer.parseInt((String) view.getTag()));
        ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.pk_blue));
        mBaseViewModel.initTrendData(null);
        loTrendCondition.setVisibility(loTrendCondition.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initChips();

        initRecordView();

        initTrend();

        initBet();

        initLastResult();

        initOptionsContentView();

        mBaseViewModel.timeViewData.observe(getViewLifecycleOwner(), time -> {
            mRootBinding.tvCountdownTime.setText(time);
        });
        mBaseViewModel.gameInfoData.observe(getViewLifecycleOwner(), this::onGameInfo);
        // openZst followed by onZSTClick starts the screen on the trend panel and loads trend data
        // by the same path as a user tap.
        mRootBinding.titleBar.openZst();
        mRootBinding.titleBar.mCallback.onZSTClick();
    }

    /**
     * Expects a non-null bean. The cached title and balance fill the next confirm dialog.
     */
    private void onGameInfo(GameInfoBean gameInfoBean) {
        mRootBinding.tvGameName.setText(gameInfoBean.gameName);
        ImgLoader.display(gameInfoBean.logo, mRootBinding.ivGameLogo, R.mipmap.game_center_small_placeholder);
        mRootBinding.tvIssue.setText(gameInfoBean.lastResult);
        setCoin(gameInfoBean.balance);
        mTitleText = gameInfoBean.gameName;
        mBalance = gameInfoBean.balance;
    }

    protected abstract String getGameType();

    protected void initOptionsContentView() {
        // Protected so a subclass can supply its own option layout; the observer calls
        // setLotteryOptions for each emitted list.
        LotteryLayoutManager manager = new LotteryLayoutManager(requireContext());
        mRootBinding.rvContent.setLayoutManager(manager);
        mBaseViewModel.lotteryOptionsData.observe(getViewLifecycleOwner(), lotteryList -> setLotteryOptions(manager, lotteryList));
    }

    /**
     * A fresh adapter is built for each emitted list. After every option action its listener
     * re-checks hasItemSelect, so the bet button tracks whether anything is selected.
     */
    private void setLotteryOptions(LotteryLayoutManager manager, List<LotteryOptionBean> lotteryList) {
        manager.setList(lotteryList);
        LotteryOptionsAdapter adapter = new LotteryOptionsAdapter(requireContext());
        adapter.setActionListener(bean -> betButtonEnableSwitch(adapter.hasItemSelect()));
        adapter.setList(lotteryList);
        mRootBinding.rvContent.setAdapter(adapter);
        mLotteryList = lotteryList;
    }

    /**
     * 初始化投注相关
     */
    protected void initBet() {
        // The null check makes a recreated view reuse the confirm fragment made for the first
        // view.
        if (mBettingConfirmFragment == null) {
            mBettingConfirmFragment = new BettingConfirmFragment();
        }
        // onTimer is forwarded only while the confirm dialog is added, but onFinish is forwarded
        // whenever the dialog object exists, shown or not.
        mBaseViewModel.setCallback(new BaseGameCenterOldStyleViewModel.Callback() {
            @Override
            public void onTimer(JSONObject obj, String msg) {
                if (mBettingConfirmFragment != null && mBettingConfirmFragment.isAdded()) {
                    mBettingConfirmFragment.onTimer(obj, msg);
                }
            }

            @Override
            public void onCountdownFinish() {
                if (mBettingConfirmFragment != null) {
                    mBettingConfirmFragment.onFinish();
                }
            }
        });
        mRootBinding.btnMyBet.setOnClickListener(this::onBetClick);
    }

    private void onBetClick(View view) {
        // Both a null list (options not yet loaded) and an empty selection end in the warning
        // toast.
        List<LotteryOptionBean> list = getSelectOptions();
        FragmentManager fragmentManager = getChildFragmentManager();
        if (list != null && list.size() != 0) {
            if ((this instanceof MarkSixFragment)) {
                mBettingConfirmFragment.setmWayName(mWay);
            }
            mBettingConfirmFragment.setTitle(mTitleText);
            mBettingConfirmFragment.setTitleSt(mTitleText);
            mBettingConfirmFragment.setBalance(mBalance);
            onShowBetFragment(mBettingConfirmFragment);
            // Every selected option gets the same stake, the chip at the current position. For
            // example, three selected options with a chip of 10 give amounts [10, 10, 10]. The
            // chip list must already hold an item at that position.
            int amount = chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount();
            ArrayList<Integer> amountList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                amountList.add(amount);
            }
            mBettingConfirmFragment.setAmount(amountList);
            mBettingConfirmFragment.setList(list);
            mBettingConfirmFragment.show(fragmentManager, "BettingConfirm");
            // Set after show, which only queues a transaction, so both values are in place before
            // the dialog builds its view.
            mBettingConfirmFragment.setSubLotteryInterface(this);
            mBettingConfirmFragment.setLiveUid(mLiveUid);
        } else {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
        }
    }


    /**
     * Hook for subclasses, called after the title and balance are set but before the amounts and
     * list; the base does nothing.
     */
    protected void onShowBetFragment(BettingConfirmFragment bettingConfirmFragment) {
    }

    protected void initChips() {
        RecyclerView recyclerViewChip = mRootBinding.recyclerViewChip;
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // editAmoutPos marks the one chip whose amount the user can type.
        chipAdapter.setEditAmoutPos(mBaseViewModel.editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);
        chipAdapter.setOnItemClickListener(this::onChipClick);
        mBaseViewModel.chipListData.observe(getViewLifecycleOwner(), chipAdapter::setNewData);
    }

    /**
     * Any tap selects that chip; tapping the editable chip also opens the amount dialog.
     */
    private void onChipClick(BaseQuickAdapter adapter, View view, int position) {
        chipAdapter.setCurrentPos(position);
        if (position == mBaseViewModel.editAmoutPos) {
            showAmountDialog(chipAdapter);
        }
    }

    /**
     * 初始化最后一个结果
     */
    protected void initLastResult() {
        RecyclerView rvLastResult = mRootBinding.rvLastResult;
        rvLastResult.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // The row adapter is chosen by the game type.
        BaseQuickAdapter<LotteryResBean, BaseViewHolder> adapter = LastResultRvHelper.getResultAdapterByGameType(getGameType());
        rvLastResult.setAdapter(adapter);
        // Only the newest result is shown: each emission replaces the list with a single item.
        mBaseViewModel.normalLotteryResData.observe(getViewLifecycleOwner(), resBean -> {
            ArrayList<LotteryResBean> resList = new ArrayList<>();
            resList.add(resBean);
            adapter.setNewData(resList);
        });
    }

    /**
     * Returns null, not an empty list, before any options arrive; otherwise returns a new list of
     * the selected beans in option order.
     */
    protected List<LotteryOptionBean> getSelectOptions() {
        if (mLotteryList != null) {
            ArrayList<LotteryOptionBean> list = new ArrayList<>();
            for (LotteryOptionBean bean : mLotteryList) {
                if (bean.isSelected) {
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * The typed amount is saved under the "amount" preference key and written into the editable
     * chip in place, and notifyDataSetChanged redraws the row. Cancel changes nothing.
     */
    private void showAmountDialog(GameChipAdapter gameChipAdapter) {
        NewBetDialog.showDialog(new NewBetDialog.ClickCallback() {
            @Override
            public void onConfirm(int amount) {
                SpUtil.getInstance().setIntValue("amount", amount);
                ChipBean chipBean = gameChipAdapter.getData().get(mBaseViewModel.editAmoutPos);
                chipBean.setAmount(amount);
                gameChipAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        }, getChildFragmentManager());
    }

    public void betButtonEnableSwitch(boolean canClick) {
        mRootBinding.btnMyBet.setEnabled(canClick);
    }

    @Override
    public JSONObject getData() {
        // Latest value of mDataData, or null until the view model has set one.
        return mBaseViewModel.mDataData.getValue();
    }

    @Override
    public String getType() {
        return getGameType();
    }

    // Static entry points used by the listener classes of this package (FragmentTrendClick and others).
    static void onTrendClick(BaseGameCenterPOldStyleFragment fragment, View view) {
        fragment.onTrendCondition(view);
    }

    /**
     * Same target as onTrendClick; the passed view decides whether the row toggles or a condition
     * is selected.
     */
    static void onTrendConditionClick(BaseGameCenterPOldStyleFragment fragment, View view) {
        fragment.onTrendCondition(view);
    }

    static void onBetClick(BaseGameCenterPOldStyleFragment fragment, View view) {
        fragment.onBetClick(view);
    }

    static void onChipClick(BaseGameCenterPOldStyleFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onChipClick(adapter, view, position);
    }

    /**
     * The bean is not used; only whether the adapter still has any selection matters.
     */
    static void onOptionSelected(BaseGameCenterPOldStyleFragment fragment, LotteryOptionsAdapter adapter, LotteryOptionBean bean) {
        fragment.betButtonEnableSwitch(adapter.hasItemSelect());
    }

    static void updateGameInfo(BaseGameCenterPOldStyleFragment fragment, GameInfoBean gameInfoBean) {
        fragment.onGameInfo(gameInfoBean);
    }

    static void updateCountdown(BaseGameCenterPOldStyleFragment fragment, String time) {
        // Writes through mRootBinding directly, so it must only be called while the view exists.
        fragment.mRootBinding.tvCountdownTime.setText(time);
    }

    static void applyLotteryOptions(BaseGameCenterPOldStyleFragment fragment, LotteryLayoutManager manager, List lotteryList) {
        // The raw List is passed through unchecked, so it must hold LotteryOptionBean items.
        fragment.setLotteryOptions(manager, lotteryList);
    }

    static void applyBetRecordData(BaseGameCenterPOldStyleFragment fragment, List list) {
        fragment.mRootBinding.rvBettingRecord.setBetRecordData(list);
    }

    static void applyLotteryResultData(BaseGameCenterPOldStyleFragment fragment, List list) {
        fragment.mRootBinding.rvLotteryResult.setLotteryData(list);
    }

    static void applyNiuniuResultData(BaseGameCenterPOldStyleFragment fragment, List list) {
        fragment.mRootBinding.rvLotteryResult.setNiuNiuData(list);
    }

    static void requestBettingRecord(BaseGameCenterPOldStyleFragment fragment, int curPage, String extra) {
        // extra is ignored, as in the lambdas in initRecordView.
        fragment.mBaseViewModel.getBettingRecord(curPage);
    }

    static void requestLotteryRecord(BaseGameCenterPOldStyleFragment fragment, int curPage, String extra) {
        fragment.mBaseViewModel.getLotteryRecord(curPage);
    }

    static void setLastResultData(BaseQuickAdapter adapter, LotteryResBean resBean) {
        // Same single-item replacement as the last-result observer in initLastResult.
        ArrayList<LotteryResBean> resList = new ArrayList<>();
        resList.add(resBean);
        adapter.setNewData(resList);
    }

    /**
     * Holder for the title-bar callback of BaseGameCenterPOldStyleFragment. FragmentFinishListener keeps
     * one and, when the chosen game finishes, calls finishHost, which closes the activity hosting the
     * fragment.
     */
    public static final class HostFinisher {
        public final BaseGameCenterPOldStyleFragment fragment;

        public HostFinisher(BaseGameCenterPOldStyleFragment fragment) {
            this.fragment = fragment;
        }

        static void finishHost(HostFinisher callback) {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            callback.fragment.requireActivity().finish();
        }
    }
}
