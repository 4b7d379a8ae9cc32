/*
 * Hosts the bottom-tab pages. onCreate sets up the pager and hands the activity to
 * MainActivityViewModel, and onPageConfigLoaded then fills mHolders, the tabs, the middle button
 * and the pager adapter from the loaded config. mHolders is the one list that the adapter,
 * loadPage, onResume, onDestroy and the balance reload all iterate, and it stays empty until the
 * config arrives. Page changes flow from the tab group or middle button into the ViewPager, whose
 * listener calls loadPage to mark one holder shown and load it. Requests that need pages before
 * they exist are parked in mPendingAction and run later through runPendingAction.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.custom.TabButtonV2;
import com.albetix.phone.databinding.ActivityMainBinding;
import com.albetix.phone.event.RegSuccessEvent;
import com.albetix.phone.home.Button;
import com.albetix.phone.home.HomeNavDefKt;
import com.albetix.phone.home.HomeViewHolderFactoryKt;
import com.albetix.phone.home.MainActivityViewModel;
import com.albetix.phone.home.MainPageConfigBean;
import com.albetix.phone.home.Middle;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.views.AbsMainViewHolder;

import com.albetix.phone.bean.JoinTheLiveEvent;
import com.albetix.phone.presenter.CheckLivePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one page per bottom tab of the tab config (home/MainActivityViewModel), the middle
 * button of home/MainBottomView, and the hooks the pages call back into.
 */
public class MainActivity extends AppCompatActivity {

    /** The config the home list last loaded; MainHomeLiveViewHolder reuses it. */
    public static ConfigBean configBean;

    private ActivityMainBinding mBinding;
    private MainActivityViewModel mViewModel;
    /**
     * Shared by reference with HolderPagerAdapter, so clearing and refilling it in
     * onPageConfigLoaded changes what the adapter reports.
     */
    private final List<AbsMainViewHolder> mHolders = new ArrayList<>();
    /**
     * Main-thread handler whose queued callbacks are all dropped in onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds at most one deferred action; a newer request replaces an older one.
     */
    private Runnable mPendingAction;
    private ArrayList<CountryDataBean> mCountries;

    public static void forward(Context context) {
        forward(context, false);
    }

    /**
     * @param showInvite the user is an agent: the promotion page opens over the main screen
     */
    public static void forward(Context context, boolean showInvite) {
        Intent intent = new Intent(context, MainActivity.class);
        // Read back in onCreate; the one-argument forward always passes false.
        intent.putExtra("showInvite", showInvite);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // the login screen closes once the main screen is up
        EventBus.getDefault().post(new RegSuccessEvent());
        // Registering after the post keeps this activity out of that RegSuccessEvent's receivers,
        // since a plain post reaches only subscribers registered at that moment; onDestroy undoes
        // the registration first.
        EventBus.getDefault().register(this);
        // The tab group is bound to the pager here, before any adapter exists; pages only appear
        // once onPageConfigLoaded sets the adapter.
        mBinding.tabGroup.setViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires on swipes and on setCurrentItem with a changed index, but not for the
                // first page, which onPageConfigLoaded loads directly.
                loadPage(position);
            }
        });
        mBinding.btnFuck.setOnClickListener(v -> startActivity(new Intent(this, YYKJActivity.class)));
        mViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // The view model receives the activity together with a callback object wrapping it.
        mViewModel.init(this, new MainViewModelCallback(this));
        if (getIntent().getBooleanExtra("showInvite", false)) {
            PopularizeActivity.forward(this);
        }
        // The pattern lock screen opens only while MyApplicationAssistant's firstEnterAPP flag is
        // true, for a logged-in user whose own flag is set; for user id 42 the preference key read
        // is "setLock42".
        if (MyApplicationAssistant.getInstance().firstEnterAPP && AppConfig.getInstance().getUserBean() != null
                && SpUtil.getInstance().getBooleanValue("setLock" + AppConfig.getInstance().getUserBean().getId(), false)) {
            startActivity(new Intent(this, PatternCheckingActivity.class));
        }
    }

    /** The tab config is loaded: builds the pages, the bottom tabs and the middle button. */
    public static void onPageConfigLoaded(MainActivity activity, MainPageConfigBean config) {
        // The config can arrive after the activity started finishing; building views then would be
        // wasted, so it returns early.
        if (activity.isFinishing()) {
            return;
        }
        ActivityMainBinding binding = activity.mBinding;
        List<AbsMainViewHolder> holders =
                HomeViewHolderFactoryKt.getMainViewHolderListByConfig(config, activity, binding.viewPager);
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // built below keeps a reference to it.
        activity.mHolders.clear();
        if (holders != null) {
            activity.mHolders.addAll(holders);
        }
        // Removes previous tab views so a repeated config load does not append a second set of
        // tabs.
        binding.tabGroup.removeAllViews();
        List<TabButtonV2> tabs = HomeViewHolderFactoryKt.createTabByConfig(config, activity);
        if (tabs != null) {
            for (TabButtonV2 tab : tabs) {
                // Width 0 with weight 1 gives every tab an equal share of the row, e.g. four tabs
                // take a quarter each.
                binding.tabGroup.addView(tab, new android.widget.LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // Runs after all tabs are added so the click handling covers the new children.
        binding.tabGroup.initChildOnClick();
        Middle middle = config.getMiddleBean();
        // The middle bar shows only when the config has at least one button; a null middle, null
        // list or empty list hides it.
        if (middle != null && middle.getButtons() != null && !middle.getButtons().isEmpty()) {
            HomeViewHolderFactoryKt.initMainButtonByConfig(middle, activity);
            binding.bottomView.setData(middle);
            binding.bottomView.setOnSelectListener(new MainBottomSelectHandler(activity));
            binding.bottomView.setVisibility(View.VISIBLE);
        } else {
            binding.bottomView.setVisibility(View.GONE);
        }
        // Keeps every page alive offscreen so each holder's view stays attached; Math.max keeps
        // the limit at least 1, e.g. 5 holders give 5 and 0 holders give 1.
        binding.viewPager.setOffscreenPageLimit(Math.max(1, activity.mHolders.size()));
        binding.viewPager.setAdapter(new HolderPagerAdapter(activity.mHolders));
        // Page 0 is loaded directly because setting an adapter does not trigger onPageSelected for
        // the initial page.
        activity.loadPage(0);
        // Posted rather than run inline, so it executes on a later main-thread pass after this
        // method returns; onDestroy removes it if still queued.
        activity.mHandler.post(new MainActivityRunnable(activity));
    }

    /** The middle button picked one of its buttons: shows its page, or opens what it starts. */
    public static void onBottomButtonSelect(MainActivity activity, Button button) {
        String nav = button.getNav();
        // An index outside 0..size-1, such as -1, means the nav has no page here.
        int index = activity.mViewModel.getMiddleTabIndex(nav);
        if (index >= 0 && index < activity.mHolders.size()) {
            // The tab group is given -1 before its current position is set to the middle page's
            // index; the pager then switches without animation.
            activity.mBinding.tabGroup.changePage(-1);
            activity.mBinding.tabGroup.mCurPosition = index;
            activity.mBinding.viewPager.setCurrentItem(index, false);
        } else if (HomeNavDefKt.START_LIVE.equals(nav)) {
            // Only START_LIVE is handled outside the pages; any other nav without a page index is
            // ignored.
            activity.startActivity(new Intent(activity, LiveAnchorActivity.class));
        }
    }

    /** Runs an action a page asked for before the pages existed (e.g. switching to the game tab). */
    public static void runPendingAction(MainActivity activity) {
        Runnable action = activity.mPendingAction;
        // Cleared before the action runs, so an action that queues itself again, as
        // switchGamePager does while mHolders is still empty, keeps its new entry instead of being
        // wiped afterwards.
        activity.mPendingAction = null;
        if (action != null) {
            action.run();
        }
    }

    private void loadPage(int position) {
        // Out-of-range positions are ignored, e.g. position 0 while no holders exist.
        if (position >= 0 && position < mHolders.size()) {
            // Exactly one holder ends up marked shown; onBlanceNeedUpdate relies on that flag to
            // pick which pages to reload.
            for (AbsMainViewHolder holder : mHolders) {
                holder.setShowed(false);
            }
            mHolders.get(position).setShowed(true);
            mHolders.get(position).loadData();
        }
    }

    /** Shows the game tab (from the home page's game row). */
    public void switchGamePager() {
        int index = mViewModel.getGameTabIndex();
        // A negative index means the config has no game tab, so nothing is shown or deferred.
        if (index < 0) {
            return;
        }
        // Before the config is loaded there are no pages, so the call retries itself through
        // mPendingAction.
        if (mHolders.isEmpty()) {
            mPendingAction = this::switchGamePager;
            return;
        }
        mBinding.tabGroup.changePage(index);
        mBinding.viewPager.setCurrentItem(index, false);
    }

    /** The home lists scrolled: the side buttons hide while the list moves down. */
    public void onScrolled(int dy) {
        // Positive dy hides the side buttons; zero or negative dy shows them again.
        mBinding.leftButtons.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
    }

    /** The home list learned the regions: the region picker (CountryFilterActivity) lists them. */
    public void updateCountryFilter(ArrayList<CountryDataBean> countries, CountryDataBean selected) {
        mCountries = countries;
        // A null list leaves CountryFilterActivity's static list as it was, while mCountries
        // becomes null.
        if (countries != null) {
            CountryFilterActivity.mDataList = countries;
        }
        if (selected != null) {
            CountryFilterActivity.setSelectedLiveRegion(selected);
        }
    }

    /** The VIP wallet paid: the pages showing the balance reload it. */
    public void updateBalanceVIPPayValue() {
        onBlanceNeedUpdate();
    }

    public void onBlanceNeedUpdate() {
        // Only holders flagged as shown by loadPage reload; offscreen pages get fresh data when
        // loadPage selects them again.
        for (AbsMainViewHolder holder : mHolders) {
            if (holder.isShowed()) {
                holder.loadData();
            }
        }
    }

    /** A deep link (utils/ClickUtil "enterroom://") found its room: opens it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinTheLive(JoinTheLiveEvent event) {
        // MAIN thread mode delivers the event on the UI thread, where the presenter may start a
        // screen; the live bean's own position is passed along with the string "liveHome".
        new CheckLivePresenter(this).watchLive(event.getLiveBean(), "liveHome", event.getLiveBean().getPos());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every holder is forwarded onResume, not just the shown one.
        for (AbsMainViewHolder holder : mHolders) {
            holder.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops the posted config-loaded runnable and anything else queued on mHandler so nothing
        // runs against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        for (AbsMainViewHolder holder : mHolders) {
            holder.onDestroy();
        }
        super.onDestroy();
    }

    /** One page per holder; each holder's view is made once and kept. */
    private static final class HolderPagerAdapter extends PagerAdapter {
        private final List<AbsMainViewHolder> mList;

        HolderPagerAdapter(List<AbsMainViewHolder> list) {
            // Holds the activity's mHolders list itself, so getCount follows its size.
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their view object itself, since instantiateItem returns the view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mList.get(position).getContentView();
            // A view can have only one parent, so a view kept from an earlier attach is detached
            // first; adding it while still attached would throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is detached; the holder keeps it, so instantiateItem can attach the
            // same view again.
            container.removeView((View) object);
        }
    }
}
