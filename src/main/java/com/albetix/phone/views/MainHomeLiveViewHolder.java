/*
 * Builds the home tab's two-column grid of live rooms, mixed with full-width rows for the system
 * notice, the main banner, the game row, the country picker and small banners, and pages it from
 * HttpUtil.getHot. init resets the load flags, subscribes to EventBus, builds the views and calls
 * initData. initData makes sure config data is loaded, creates the marker rows and requests page
 * 1. loadHot parses each page, shares the chosen region through CountryFilterActivity's statics
 * and MainActivity, skips duplicate lives by uid using LiveStorge, and places markers at fixed
 * offsets. release must follow init to drop both the EventBus subscription and the scroll
 * broadcast receiver.
 */
package com.albetix.phone.views;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.CountryFilterActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.adapter.HomeGameAdapter;
import com.albetix.phone.adapter.HomeLiveAdapter;
import com.albetix.phone.adapter.TipDialogYesListener;
import com.albetix.phone.bean.AdBean;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.bean.HomeLiveDataBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.dialog.NoticeTipDialog;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.LiveStorge;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHomeLiveViewHolder extends AbsMainChildTopViewHolder {

    private SmoothRefreshLayout refreshLayout;
    private RecyclerView mXRecyclerViewView;
    private HomeLiveAdapter mAdapter;
    private ArrayList<HomeLiveDataBean> mDataList;
    /**
     * Page of the most recent request: initData and each reload set it to 1, load-more raises it
     * before the request, and a failed later page lowers it again.
     */
    private int mPage;
    /**
     * Marker rows that carry no live data; loadHot inserts them into mDataList on page 1 only, and
     * the adapter draws them by type.
     */
    private HomeLiveDataBean systemNotificationBean, systemMainBannerBean, systemGameBannerBean, dataCountrys;
    private BroadcastReceiver receiver;
    /**
     * Static, so it is shared by every instance: only the first checkDomains call in the process
     * may reuse the cached MainActivity.configBean; later calls fetch config again.
     */
    private static boolean isFirst = true;
    /**
     * Static and set by loadData; checkDomains does nothing until it is true.
     */
    private static boolean isOpened = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set only when initData finds main banner ads, at ad position 2; while false, pull-to-refresh
     * reruns initData rather than just reloading page 1.
     */
    private boolean loadedAd = false;
    /**
     * Set once initData gets past its config check; like loadedAd, it decides what a refresh does.
     */
    private boolean loadedGameList = false;
    /**
     * Lets initData fetch base info at most once per init, so a server that keeps returning empty
     * ad lists cannot cause endless fetches.
     */
    private boolean loadedInitData = false;

    public MainHomeLiveViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_live;
    }

    /**
     * 获取配置信息
     */
    public void getUserInfo() {
        // After base info is refreshed, a missing or empty main banner list, an empty game list,
        // or marker rows not yet built send the flow through initData; otherwise only page 1 is
        // reloaded.
        HttpUtil.getBaseInfoCheckFirst(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                List allBanner = AppConfig.getInstance().getAdListByPos(2);
                List gameList = AppConfig.getInstance().getAdAllConfig("game");
                if (allBanner == null || (allBanner != null && allBanner.size() <= 0) || (gameList != null && gameList.size() <= 0) || !loadedGameList || !loadedAd) {
                    initData();
                } else {
                    loadHot(1);
                }
            }
        });
    }

    @Override
    public void init() {
        // Resetting the flags makes a repeated init run initData's base info check and marker
        // setup again.
        super.init();
        loadedAd = false;
        loadedGameList = false;
        loadedInitData = false;
        AbstractGrowingIO.getInstance().track("loginSuccess_var");
        // Must be paired with the unregister in release; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);

        // The adapter and the span lookup both keep this exact list, so it is created before
        // initView and then only changed in place, never replaced.
        mDataList = new ArrayList<>();
        mPage = 0;
        initView();

        // Must come after initView, because initData looks up views and loadHot uses
        // refreshLayout.
        initData();

        IntentFilter intentFilter = new IntentFilter("broadcastingLiveScroll");
        // Lets other screens drive this list: with loadMore it requests the next page and, once
        // that page arrives, scrolls to the row of the given uid; without it, it scrolls to that
        // uid's row if it is already loaded.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && "broadcastingLiveScroll".equals(intent.getAction())) {
                    String zhuboid = intent.getStringExtra("zhuboid");
                    boolean loadMore = intent.getBooleanExtra("loadMore", false);
                    if (loadMore) {
                        loadHot(++mPage, zhuboid);
                    } else if (!TextUtils.isEmpty(zhuboid)) {
                        int position = findTargetPosition(zhuboid);
                        // findTargetPosition returns -1 when the uid is not found, and this check
                        // also excludes index 0, so neither leads to a scroll.
                        if (position > 0) {
                            if (position > 10 && position <= 20) {
                                mXRecyclerViewView.smoothScrollToPosition(position);
                            } else if (position > 20) {
                                mXRecyclerViewView.smoothScrollToPosition(position);
                            } else {
                                mXRecyclerViewView.smoothScrollToPosition(position);
                            }
                        }
                    }
                }
            }
        };
        // Android 13 added the export flag; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
        // away from this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Scans only live rows and matches their uid, then returns that row's index in mDataList,
     * which counts marker rows as well; returns -1 for an empty list or no match. Callers pass a
     * non-empty uid.
     */
    private int findTargetPosition(String targetUid) {
        if (mDataList == null || mDataList.isEmpty()) {
            return -1;
        }

        HomeLiveDataBean targetBean = null;
        for (HomeLiveDataBean bean : mDataList) {
            if (bean.getType() == HomeLiveDataBean.Type.TypeLive) {
                LiveBean liveBean = bean.getLive();
                if (liveBean != null && targetUid.equals(liveBean.getUid())) {
                    targetBean = bean;
                    break;
                }
            }
        }

        return targetBean != null ? mDataList.indexOf(targetBean) : -1;
    }

    /**
     * On the first pass, missing system messages, main banner ads or game ads trigger one base
     * info fetch, whose callback sets loadedInitData and calls this method again; that second pass
     * carries on even if the data is still missing.
     */
    private void initData() {
        List allBanner = AppConfig.getInstance().getAdListByPos(2);
        List gameList = AppConfig.getInstance().getAdAllConfig("game");
        if (!loadedInitData && (AppConfig.getInstance().getSystemMsg() == null || (allBanner == null || (allBanner != null && allBanner.size() <= 0)) || (gameList == null || (gameList != null && gameList.size() <= 0)))) {
            HttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
                @Override
                public void callback(UserBean bean) {
                    loadedInitData = true;
                    initData();
                }
            });
            return;
        }
        TextView systemMsg=findViewById(R.id.systemMsg);

        // The notice is filled in after 500 ms. Each message is preceded by a newline, so
        // ["A","B"] becomes "\nA\nB"; tapping opens a NoticeTipDialog with that same text. A null
        // or empty list hides the view.
        systemMsg.postDelayed(new Runnable() {


            @Override
            public void run() {
                //公告
                List<String> systemMsgs = AppConfig.getInstance().getSystemMsg();
                if (systemMsgs != null && systemMsgs.size() != 0) {
                    StringBuilder systemMsgBuilder = new StringBuilder();
                    for (String sm: systemMsgs){
                        systemMsgBuilder.append("\n");
                        systemMsgBuilder.append(sm);
                    }
                    systemMsg.setText(systemMsgBuilder.toString());
                    systemMsg.setOnClickListener(view -> new NoticeTipDialog(mContext, WordUtil.getString(R.string.publictool_notice), systemMsgBuilder.toString())
                            .setTipOnClickListener(new TipDialogYesListener()).show());
                    systemMsg.setFocusable(true);
                }else {
                    systemMsg.setVisibility(View.GONE);
                }
            }
        },500);

        // The banner marker exists only when there are position 2 ads; when it is null, loadHot
        // simply skips inserting it.
        if (allBanner != null && allBanner.size() > 0) {
            systemMainBannerBean = new HomeLiveDataBean();
            systemMainBannerBean.setType(HomeLiveDataBean.Type.TypeBanner);
            loadedAd = true;
        } else {
            systemMainBannerBean = null;
        }
        // The game marker is created whether or not the game ad list has entries.
        systemGameBannerBean = new HomeLiveDataBean();
        systemGameBannerBean.setType(HomeLiveDataBean.Type.TypeGame);
        loadedGameList = true;

        dataCountrys = new HomeLiveDataBean();
        dataCountrys.setType(HomeLiveDataBean.Type.TypeCountry);
        // Carries over the region chosen earlier, which is held statically by
        // CountryFilterActivity.
        if (CountryFilterActivity.getSelectedLiveRegion() != null) {
            dataCountrys.setCountryDataBeansSelected(CountryFilterActivity.getSelectedLiveRegion());
        }

        // mPage must be 1 before loadHot, because loadHot's page-1 reset checks mPage rather than
        // its argument.
        mPage = 1;
        loadHot(mPage);
    }

    private void initView() {

        FrameLayout notificationBar = findViewById(R.id.notificationBar);
        refreshLayout = findViewById(R.id.refreshLayout);

        refreshLayout.setDisableLoadMore(false);
        refreshLayout.setEnableOldTouchHandling(false);

        mXRecyclerViewView = findViewById(R.id.mainRecyclerView);
        mAdapter = new HomeLiveAdapter(mDataList, mContext);
        // Before watching, the current region is copied to
        // CountryFilterActivity.wachingLiveRegion, and the live's pos is passed along, which is
        // its index in the "liveHome" list that loadHot fills.
        mAdapter.setOnItemClickListener(new HomeLiveAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(LiveBean bean, int position) {
                if (dataCountrys != null) {
                    CountryFilterActivity.wachingLiveRegion = dataCountrys.getCountryDataBeansSelected();
                }
                watchLive(bean, "liveHome",bean.getPos());
            }
        });
        // Selecting a region reloads page 1 filtered by its country code; the response then
        // replaces the selection with the server's live_current_region.
        mAdapter.setOnItemCountryClickListener(new HomeGameAdapter.OnItemCountryClickListener() {
            @Override
            public void onItemClick(CountryDataBean bean) {
                dataCountrys.setCountryDataBeansSelected(bean);
                mPage = 1;
                loadHot(mPage);
            }
        });
        // Shrinks the refresh layout's top margin, between 0 and 35 dp, as the list scrolls, and
        // hides the notification bar when scrolling down and shows it when scrolling up.
        // accumulatedDy is cleared on every path, so it only ever holds the current dy.
        mXRecyclerViewView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int accumulatedDy = 0;
            private int lastScr = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                accumulatedDy += dy;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
                // A step whose size differs from the previous one by more than 5 px is ignored and
                // only recorded; for example a previous dy of 4 and a new dy of 12 (difference 8)
                // moves nothing, and a following 10 (difference 2) lowers the margin by 10.
                if (Math.abs(Math.abs(dy)-Math.abs(lastScr))>5) {
                    lastScr = dy;
                    accumulatedDy = 0;
                    return;
                }

                // A change of direction is also only recorded, so one movement the other way never
                // moves the bar.
                if (dy > 0 && lastScr < 0 || dy < 0 && lastScr > 0) {
                    lastScr = dy;
                    accumulatedDy = 0;
                    return;
                }
                if (accumulatedDy > 0) {
                    if(notificationBar.getVisibility() == View.VISIBLE){
                        notificationBar.setVisibility(View.GONE);
                    }
                    // Scrolling down subtracts the distance from the margin, with 0 as the floor.
                    layoutParams.topMargin -= accumulatedDy;
                    layoutParams.topMargin = Math.max(0, layoutParams.topMargin);
                } else if (accumulatedDy < 0) {
                    if(notificationBar.getVisibility() == View.GONE){
                        notificationBar.setVisibility(View.VISIBLE);
                    }
                    // Scrolling up adds the distance back, with 35 dp as the ceiling.
                    layoutParams.topMargin -= accumulatedDy;
                    layoutParams.topMargin = Math.min(DpUtil.dp2px(35), layoutParams.topMargin);
                }
                refreshLayout.setLayoutParams(layoutParams);
                accumulatedDy = 0;
                lastScr = dy;
            }
        });
        // Full-width rows get no side insets. For a single-span cell, the column comes from
        // summing the span sizes of all earlier rows: an even sum is the left column (8 dp
        // outside, 3 dp inside), an odd sum the right. For rows [full, live, live], position 1
        // sums to 2 (left) and position 2 to 3 (right). The cost grows with the position.
        mXRecyclerViewView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                GridLayoutManager.SpanSizeLookup sizeLookup = layoutManager.getSpanSizeLookup();

                int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);
                int left = 8, right = 8;
                if (spanSize == 2) {
                    outRect.left = DpUtil.dp2px(0);
                    outRect.right = DpUtil.dp2px(0);
                } else {
                    int spanIndex = 0;
                    for (int i = 0; i < position; i++) {
                        spanIndex += sizeLookup.getSpanSize(i);
                    }
                    if (spanIndex % 2 == 0) {
                        outRect.left = DpUtil.dp2px(left);
                        outRect.right = DpUtil.dp2px(3);
                    } else {
                        outRect.left = DpUtil.dp2px(3);
                        outRect.right = DpUtil.dp2px(right);
                    }
                }
            }
        });

        mXRecyclerViewView.setAdapter(mAdapter);
        mXRecyclerViewView.setHasFixedSize(true);
        // Load-more asks for the page after mPage. A refresh rebuilds through initData while the
        // banner or game marker is not ready, and otherwise reloads page 1.
        refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                loadHot(++mPage);
            }

            @Override
            public void onRefreshing() {
                if (!loadedAd | !loadedGameList) {
                    initData();
                } else {
                    mPage = 1;
                    loadHot(mPage);
                }
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        // Two columns: the full-width types listed below take both spans, and every other row
        // takes one. The lookup reads mDataList directly, so the list and the adapter must stay in
        // step.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                HomeLiveDataBean bean = mDataList.get(position);
                if (bean.getType() == HomeLiveDataBean.Type.TypeTitle ||
                        bean.getType() == HomeLiveDataBean.Type.TypeBanner ||
                        bean.getType() == HomeLiveDataBean.Type.TypeSystemMsg ||
                        bean.getType() == HomeLiveDataBean.Type.TypeGame ||
                        bean.getType() == HomeLiveDataBean.Type.TypeCountry ||
                        bean.getType() == HomeLiveDataBean.Type.TypeBannerSmall) {
                    return 2;
                }
                return bean.getType() == HomeLiveDataBean.Type.TypeLive ? 1 : 1;
            }
        });
        mXRecyclerViewView.setLayoutManager(manager);
    }

    /**
     * Plain load with no row to scroll to afterwards.
     */
    private void loadHot(int page) {
        loadHot(page, "");
    }

    private void loadHot(int page, String targetUid) {
        List allBanner = AppConfig.getInstance().getAdAllConfig("game");
        if (isOpened&&allBanner != null && allBanner.size() > 0) {
        }
        // On page 1, the stored "liveHome" list is dropped and load-more is enabled again before
        // the request goes out. The request carries the selected region's country code, or an
        // empty code when no region is selected.
        if (mPage == 1) {
            LiveStorge.getInstance().remove("liveHome");
            refreshLayout.setEnableNoMoreData(false);
        }
        HttpUtil.getHot(page, dataCountrys != null && dataCountrys.getCountryDataBeansSelected() != null ? dataCountrys.getCountryDataBeansSelected().getCountryCode() : "", new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // A response code of 0 means info[0] is a JSON object holding the region data
                    // and the live list.
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(info[0]);
                    List<LiveBean> list = null;
                    // The server's current region becomes the selection both statically and in the
                    // country row, and the supported regions are copied into that row.
                    CountryDataBean selectBean = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("live_current_region"), CountryDataBean.class);
                    CountryFilterActivity.setSelectedLiveRegion(selectBean);
                    if (dataCountrys != null) {
                        dataCountrys.setCountryDataBeansSelected(selectBean);
                    }
                    List<CountryDataBean> countryDataBeans = com.alibaba.fastjson.JSON.parseArray(jsonObject.getString("live_support_regions"), CountryDataBean.class);
                    if (countryDataBeans != null && dataCountrys != null) {
                        dataCountrys.setCountryDataBeans(new ArrayList<>(countryDataBeans));
                    }
                    // mContext is cast to MainActivity, so this holder must be hosted there.
                    if (mContext != null && dataCountrys != null) {
                        ((MainActivity) mContext).updateCountryFilter(dataCountrys.getCountryDataBeans(), dataCountrys.getCountryDataBeansSelected());
                    }
                    // When the object has no "list" key, info[0] is parsed as a single live
                    // wrapped in an array.
                    String listArray = jsonObject.getString("list");
                    if (listArray != null) {
                        list = com.alibaba.fastjson.JSON.parseArray(listArray, LiveBean.class);
                    } else {
                        list = com.alibaba.fastjson.JSON.parseArray("[" + info[0] + "]", LiveBean.class);
                    }
                    if (list.size() > 0) {
                        int position = 0;
                        // The list and uid store are cleared here when page 1 returns at least one
                        // live. An empty first page clears the list below.
                        if (page == 1) {
                            LiveStorge.getInstance().remove("liveHome");
                            mDataList.clear();
                            LiveStorge.getInstance().getLiveUids().clear();
                        }
                        // Uids already in LiveStorge are skipped, so a live that shows up on two
                        // pages is listed once. pos continues from the stored list's size: with 20
                        // stored lives, three new ones get 20, 21 and 22.
                        List<LiveBean> liveList = LiveStorge.getInstance().get("liveHome");
                        if (liveList == null) {
                            liveList = new ArrayList<>();
                            LiveStorge.getInstance().put("liveHome", liveList);
                        }
                        int size = liveList.size();
                        ArrayList<String> liveuids = LiveStorge.getInstance().getLiveUids();
                        for (LiveBean bean : list) {
                            if (liveuids.contains(bean.getUid())) {
                                continue;
                            }
                            liveuids.add(bean.getUid());
                            bean.setPos(size++);
                            bean.setPage(page);
                            String.format("主播：%s  页数:%s  位置：%s",bean.getUserNiceName(),bean.getPage(),bean.getPos());
                            HomeLiveDataBean homeBean = new HomeLiveDataBean();
                            homeBean.setType(HomeLiveDataBean.Type.TypeLive);
                            homeBean.setLive(bean);
                            mDataList.add(homeBean);
                            liveList.add(bean);
                        }


                        // position counts the markers inserted so far, so each offset counts
                        // lives. With 30 lives and no notification, the banner goes in at 8, the
                        // game row at 13 and the country row at 22, which gives 8 lives, banner, 4
                        // lives, game row, 8 lives, country row.
                        if (page == 1) {
                            if (systemNotificationBean != null) {
                                mDataList.add(position, systemNotificationBean);
                                position++;
                            }
                            if (mDataList.size() > position + 8 && systemMainBannerBean != null) {
                                mDataList.add(position + 8, systemMainBannerBean);
                                position++;
                            }
                            if (mDataList.size() > position + 12 && systemGameBannerBean != null) {
                                mDataList.add(position + 12, systemGameBannerBean);
                                position++;
                            }
                            if (mDataList.size() > 20) {
                                if (dataCountrys != null) {
                                    if (mDataList.size() >= 20 + position) {
                                    } else {
                                        // When there are fewer than 20 + position rows, the offset
                                        // falls back to 20: with 21 rows and position 2 the check
                                        // fails, position becomes 0, and the country row goes in
                                        // at 20.
                                        position = 0;
                                    }
                                    if (mDataList.size() > position + 20) {
                                        mDataList.add(position + 20, dataCountrys);
                                    }
                                }
                            }
                        }
                        if (page == 1) {
                            // Small banners from ad positions 6 and 7 go in at the absolute
                            // indices 31 and 42, which already count the markers above, and only
                            // when the list is long enough.
                            if (mDataList.size() > 31) {
                                ArrayList<AdBean> smallBanner = new ArrayList<>(AppConfig.getInstance().getAdListByPos(6));
                                if (smallBanner.size() > 0) {
                                    HomeLiveDataBean bean = new HomeLiveDataBean();
                                    bean.setType(HomeLiveDataBean.Type.TypeBannerSmall);
                                    bean.setBannerImages(smallBanner);
                                    mDataList.add(31, bean);
                                }
                            }
                            if (mDataList.size() > 42) {
                                ArrayList<AdBean> smallBanner2 = new ArrayList<>(AppConfig.getInstance().getAdListByPos(7));
                                if (smallBanner2.size() > 0) {
                                    HomeLiveDataBean bean = new HomeLiveDataBean();
                                    bean.setType(HomeLiveDataBean.Type.TypeBannerSmall);
                                    bean.setBannerImages(smallBanner2);
                                    mDataList.add(42, bean);
                                }
                            }
                            refreshLayout.refreshComplete();
                        } else {
                            refreshLayout.refreshComplete();
                        }
                        // The whole list is rebound after each successful non-empty page.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // These checks read mPage rather than the page argument. An empty first
                        // page clears the grid; an empty later page switches load-more off.
                        if (mPage == 1) {
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            refreshLayout.refreshComplete();
                        }
                        if (mPage > 1) {
                            refreshLayout.refreshComplete();
                            refreshLayout.setEnableNoMoreData(true);
                        }
                    }
                } else {
                    if (mPage == 1) {
                        refreshLayout.refreshComplete();
                    } else {
                        refreshLayout.refreshComplete();
                        // mPage is lowered only if no newer request has changed it since, so a
                        // failed page 3 sets it to 2 and the next load-more asks for page 3 again.
                        if (mPage == page) {
                            mPage = page - 1;
                        }
                    }
                }

                // Runs after every response, successful or not, scrolling to the requested
                // anchor's row if it is present.
                if (!TextUtils.isEmpty(targetUid)) {
                    int position = findTargetPosition(targetUid);
                    if (position > 0) {
                        if (position > 10 && position <= 20) {
                            mXRecyclerViewView.smoothScrollToPosition(position);
                        } else if (position > 20) {
                            mXRecyclerViewView.smoothScrollToPosition(position);
                        } else {
                            mXRecyclerViewView.smoothScrollToPosition(position);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Same rollback as for a non-zero code: the refresh spinner is always stopped, and
                // mPage is lowered only on a later page.
                if (mPage == 1) {
                    refreshLayout.refreshComplete();
                    if (isOpened&&allBanner != null && allBanner.size() > 0) {
                    }
                } else {
                    refreshLayout.refreshComplete();
                    if (mPage == page) {
                        mPage = page - 1;
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // mRefreshView comes from the parent class; when it is set, its initData runs instead.
        // checkDomains runs before isOpened is set, so on the first loadData in the process it
        // does nothing.
        if (mRefreshView != null) {
            mRefreshView.initData();
        } else {
            checkDomains();
        }
        isOpened = true;
    }
    private void checkDomains() {
        List allBanner = AppConfig.getInstance().getAdAllConfig("game");
        List gameList = AppConfig.getInstance().getAdListByPos(2);
        // Acts only when game ads or main banner ads are missing. The first call may reuse the
        // cached MainActivity.configBean; otherwise it fetches config, stores it statically and
        // then refreshes user info.
        if (isOpened&&(gameList == null || (gameList != null && gameList.size() <= 0) || (allBanner == null) || (allBanner != null && allBanner.size() <= 0))) {
            if (MainActivity.configBean != null && isFirst) {
                {
                    isFirst = false;
                    getUserInfo();
                }
            } else {
                HttpUtil.getConfig(false, new CommonCallback<ConfigBean>() {
                    @Override
                    public void callback(ConfigBean configBean) {
                        MainActivity.configBean = configBean;
                        getUserInfo();
                    }
                });
            }
        }
    }

    @Override
    public void removeTopView() {
        super.removeTopView();
    }

    @Override
    public void release() {
        // Must follow init: unregisterReceiver throws IllegalArgumentException for a receiver that
        // is not registered, so a second release fails.
        EventBus.getDefault().unregister(this);
        mContext.unregisterReceiver(receiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CountryFilterActivity.FirstEvent message) {
        message.getMessgae();
        message.getMessgae();
        if (dataCountrys != null) {
            dataCountrys.setCountryDataBeansSelected(CountryFilterActivity.getSelectedLiveRegion());
        }
        if (mContext != null && dataCountrys != null) {
            ((MainActivity) mContext).updateCountryFilter(dataCountrys.getCountryDataBeans(), dataCountrys.getCountryDataBeansSelected());
        }
        mPage = 1;
        loadHot(mPage);
    }

    /**
     * Shows the home page's system notice text in a dialog when its bar is tapped.
     */
    public static class SystemMsgDialogLauncher {

        final Context context;

        public SystemMsgDialogLauncher(Context context) {
            this.context = context;
        }

        /**
         * The owner's context is preferred, and the view's context is used when the owner or its
         * context is null; null or empty text shows no dialog.
         */
        public static void showSystemMsgDialog(SystemMsgDialogLauncher owner, StringBuilder text, View view) {
            Context context = owner != null && owner.context != null ? owner.context : view.getContext();
            if (text == null || text.length() == 0) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setMessage(text.toString())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
