/*
 * Builds a four-column grid for the home game tab: a title row, one tile per "game" ad, a country
 * selector row, and a paged list of live rooms fetched from the server. init creates the lists and
 * wires the adapter, refresh layout and grid, then runs initData after 500 ms. initData fills
 * mTempDataList with the fixed header rows and loads page 1. loadHot requests a page for the
 * selected region, and on success it rebuilds or extends mDataList while keeping a room list and a
 * uid list in LiveStorge. Pull-to-refresh, the country row and an EventBus event all restart at
 * page 1; the callbacks read the shared mPage at the moment a response arrives.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.CenterLotteryActivity1;
import com.albetix.phone.activity.CenterLotteryActivity2;
import com.albetix.phone.activity.CenterLotteryActivity3;
import com.albetix.phone.activity.CenterLotteryActivity4;
import com.albetix.phone.activity.CenterLotteryActivity5;
import com.albetix.phone.activity.CenterLotteryActivityLHC;
import com.albetix.phone.activity.CenterLotteryActivityNiuNiu;
import com.albetix.phone.activity.CenterLotteryActivitySC;
import com.albetix.phone.activity.CenterLotteryActivitySSC;
import com.albetix.phone.activity.CountryFilterActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.adapter.HomeGameAdapter;
import com.albetix.phone.bean.AdConfigBean;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.bean.HomeGameDataBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.gamecenter.GameCenterOldStyleActivity;
import com.albetix.phone.gamecenter.GameCenterStyleResp;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.ListUtils;
import com.albetix.phone.utils.LiveStorge;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHomeGameViewHolder extends AbsMainChildTopViewHolder {

    private RecyclerView mXRecyclerViewView;
    private boolean loadedAd=false;
    /**
     * Set true only when initData found at least one game ad; while false, pull-to-refresh reruns
     * initData instead of just reloading page 1.
     */
    private boolean loadedGameList=false;

    /**
     * Rows the adapter shows; the same instance is handed to HomeGameAdapter, so it is changed in
     * place and followed by notifyDataSetChanged.
     */
    private ArrayList<HomeGameDataBean> mDataList;

    private HomeGameAdapter mAdapter;
    /**
     * Current page; 0 until initData sets it to 1, incremented by load-more.
     */
    private int mPage;
    private SmoothRefreshLayout refreshLayout;
    /**
     * Header rows (title, game tiles, country row, and the empty marker while there are no rooms)
     * copied to the front of mDataList on every page-1 rebuild.
     */
    private ArrayList<HomeGameDataBean> mTempDataList;

    /**
     * TypeNoData marker row, kept in mTempDataList while page 1 has no rooms or failed and removed
     * once rooms arrive.
     */
    private HomeGameDataBean data2Empty;
    /**
     * Country selector row; holds the region list and the selected region whose code filters the
     * live list.
     */
    private HomeGameDataBean dataCountrys;

    public MainHomeGameViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    private void initData() {
        // Cleared first so a repeated call from pull-to-refresh does not duplicate rows; e.g. 3
        // game ads give 6 header rows: title, 3 tiles, country row, empty marker.
        mTempDataList.clear();


        HomeGameDataBean data1 = new HomeGameDataBean();
        data1.setType(HomeGameDataBean.Type.TypeTitle);
        data1.setTitle(WordUtil.getString(R.string.live_game_recommend));
        mTempDataList.add(data1);

        List<AdConfigBean> mAdList = AppConfig.getInstance().getAdAllConfig("game");
        if(mAdList!=null&&mAdList.size()>0){
            for (AdConfigBean item :mAdList){
                HomeGameDataBean data = new HomeGameDataBean();
                data.setType(HomeGameDataBean.Type.TypeGame);
                data.setGame(item);

                mTempDataList.add(data);
            }
            loadedGameList = true;
        }


        dataCountrys = new HomeGameDataBean();
        dataCountrys.setType(HomeGameDataBean.Type.TypeCountry);
        // Restores the region last stored in CountryFilterActivity so the first request is already
        // filtered by it.
        if(CountryFilterActivity.getSelectedGameRegion() !=null)dataCountrys.setCountryDatasSelected(CountryFilterActivity.getSelectedGameRegion());

        mTempDataList.add(dataCountrys);


        data2Empty = new HomeGameDataBean();
        data2Empty.setType(HomeGameDataBean.Type.TypeNoData);
        mTempDataList.add(data2Empty);


        mPage=1;
        loadHot(mPage);
    }



    /**
     * Must run before initData, because loadHot uses mAdapter and refreshLayout.
     */
    private void initView() {

        refreshLayout = findViewById(R.id.refreshLayout);
        mXRecyclerViewView = findViewById(R.id.gameRecyclerView);

        mAdapter = new HomeGameAdapter(mDataList, mContext);

        mAdapter.setmOnGameKindClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String eventType, int postiotn) {
                // Codes judged new style get a dedicated lottery activity from the table below;
                // all others open GameCenterOldStyleActivity.
                boolean isNew=GameCenterStyleResp.isNewStyle(eventType);

                Class clz=GameCenterOldStyleActivity.class;

                if(isNew){
                    switch (eventType) {
                        case "9":
                            clz= CenterLotteryActivitySC.class;
                            break;
                        case "6":
                            clz= CenterLotteryActivitySSC.class;
                            break;
                        case "8":
                            clz= CenterLotteryActivityLHC.class;
                            break;
                        case "26":
                            clz= CenterLotteryActivity1.class;
                            break;
                        case "27":
                            clz= CenterLotteryActivity1.class;
                            break;
                        case "11":
                            clz= CenterLotteryActivitySSC.class;
                            break;
                        case "28":
                            clz= CenterLotteryActivity2.class;
                            break;
                        case "29":
                            clz= CenterLotteryActivity4.class;
                            break;
                        case "30":
                            clz= CenterLotteryActivity5.class;
                            break;
                        case "31":
                            clz= CenterLotteryActivity3.class;
                            break;
                        case "10":
                            clz= CenterLotteryActivityNiuNiu.class;
                            break;
                        case "14":
                            clz= CenterLotteryActivitySC.class;
                            break;
                        default:
                            // A code missing from the table falls back to the old-style activity,
                            // so isNew is reset to send the extra key that activity reads.
                            isNew=false;

                    }
                }

                Intent intent =new Intent(mContext, clz);
                // New-style activities read the code from "lottery_type", the old-style one from
                // "type"; the value is the same.
                if(isNew){
                    intent.putExtra("lottery_type", eventType);
                    mContext.startActivity(intent);
                }else{
                    intent.putExtra("type", eventType);
                    mContext.startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemClickListener(new HomeGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LiveBean bean, int pos) {
                // Hands the current region to the live screen; bean.getPos() is the index loadHot
                // gave the room in the "liveGame" list.
                CountryFilterActivity.wachingLiveRegion=dataCountrys.getCountryDatasSelected();
                watchLive(bean, "liveGame", bean.getPos());
            }
        });

        mAdapter.setOnItemCountryClickListener(new HomeGameAdapter.OnItemCountryClickListener() {
            @Override
            public void onItemClick(CountryDataBean data) {
                // Picking a country restarts paging at 1 with the new region code.
                dataCountrys.setCountryDatasSelected(data);

                mPage = 1;
                loadHot(mPage);
            }
        });

        mXRecyclerViewView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards the vertical scroll delta to the host; the cast requires the context to
                // be MainActivity.
                if (mContext != null) {
                    ((MainActivity) mContext).onScrolled(dy);
                }
            }
        });
        mXRecyclerViewView.setAdapter(mAdapter);



        refreshLayout.setDisableLoadMore(false);
        refreshLayout.setDisablePerformLoadMore(true);
        refreshLayout.setEnableOldTouchHandling(false);
        refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // With no game ads loaded yet, refresh rebuilds the header rows, and initData
                // itself loads page 1.
                if(!loadedGameList){
                    initData();
                    return;
                }
                mPage = 1;
                loadHot(mPage);
            }

            @Override
            public void onLoadingMore() {
                // Load-more advances the page and loadHot appends the new rooms.
                mPage++;
                loadHot(mPage);
            }
        });


        // Spans: title and country rows take 4 (full width), live rooms 2 (two per row), game
        // tiles 1 (four per row), and anything else, such as the empty marker, full width. The
        // position indexes mDataList, so it must be the adapter's list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                HomeGameDataBean bean = mDataList.get(position);

                if (bean.getType() == HomeGameDataBean.Type.TypeTitle ||bean.getType() == HomeGameDataBean.Type.TypeCountry ) {
                    return 4;
                } else if (bean.getType() == HomeGameDataBean.Type.TypeLive) {
                    return 2;
                } else if (bean.getType() == HomeGameDataBean.Type.TypeGame) {
                    return 1;
                }
                return 4;
            }
        });
        mXRecyclerViewView.setLayoutManager(layoutManager);

    }




    private void loadHot(int page) {

        // When nothing is shown yet, the header rows appear at once instead of waiting for the
        // response.
        if (mDataList == null || mDataList.size() == 0) {
            mDataList.clear();

            mDataList.addAll(mTempDataList);

            mAdapter.notifyDataSetChanged();
        }

        if (mPage == 1) {
            // Page 1 drops the cached room list so room positions start again at 0.
            LiveStorge.getInstance().remove("liveGame");
        }


        // An empty code is sent when no region is selected.
        HttpUtil.getLiveListByType(page, dataCountrys.getCountryDatasSelected() != null ? dataCountrys.getCountryDatasSelected().getCountryCode():"", 1,new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                if (mPage == 1) {
                    // On a page-1 failure the empty marker goes back into the header rows;
                    // mDataList shows it on its next page-1 rebuild.
                    if(!mTempDataList.contains(data2Empty))mTempDataList.add(data2Empty);

                    refreshLayout.refreshComplete();
                } else {

                    refreshLayout.refreshComplete();
                }

            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    // Only the first info element is parsed; it carries the current region, the
                    // supported regions and the room list.
                    JSONObject obj = JSON.parseObject(info[0]);

                    //当前显示的爬虫国家缓存
                    CountryDataBean currentCountry =JSON.parseObject(obj.getString("live_current_region"), CountryDataBean.class);
                    // The server's current region is stored for other screens and replaces the
                    // local selection.
                    CountryFilterActivity.setSelectedGameRegion(currentCountry);


                    dataCountrys.setCountryDatasSelected(currentCountry);

                    List<CountryDataBean> listCountry = JSON.parseArray(obj.getString("live_support_regions"), CountryDataBean.class);
                    // The region list is replaced only when the response contains one.
                    if(listCountry!=null)dataCountrys.setCountryDatas(new ArrayList<>(listCountry));

                    if (mContext != null) {
                        ((MainActivity) mContext).updateCountryFilter(dataCountrys.getCountryDatas(), dataCountrys.getCountryDatasSelected());
                    }


                    // A non-empty page is appended; an empty one shows the empty marker on page 1
                    // or stops load-more on later pages.
                    List<LiveBean> list = JSON.parseArray(obj.getString("list"), LiveBean.class);
                    if (list.size() > 0) {

                        // Removes duplicates within this page; duplicates across pages are skipped
                        // through gameUids below.
                        list = ListUtils.removeDuplicationBySet(list);

                        //第一页,清空缓存数据
                        if (mPage == 1) {
                            // Page 1 resets everything: no empty marker, an empty room cache and
                            // uid list, and only the header rows before the new rooms.
                            if(mTempDataList.contains(data2Empty))mTempDataList.remove(data2Empty);
                            LiveStorge.getInstance().remove("liveGame");
                            mDataList.clear();

                            mDataList.addAll(mTempDataList);

                            refreshLayout.setEnableNoMoreData(false);
                            LiveStorge.getInstance().getGameUids().clear();
                        }

                        List<LiveBean> mGameList = LiveStorge.getInstance().get("liveGame");

                        if (mGameList == null) {
                            mGameList = new ArrayList<>();

                            LiveStorge.getInstance().put("liveGame", mGameList);
                        }
                        // Positions continue from the cached count, e.g. page 1 with 20 rooms gets
                        // 0–19 and page 2 starts at 20.
                        int pos = mGameList.size();

                        ArrayList<String> gameUids = LiveStorge.getInstance().getGameUids();
                        for (LiveBean bean : list) {
                            // Skips rooms already shown, matched by uid, so a room repeated on a
                            // later page is not added twice.
                            if (gameUids.contains(bean.getUid())) {
                                continue;
                            }
                            gameUids.add(bean.getUid());
                            bean.setPos(pos++);
                            bean.setPage(page);

                            String.format("主播：%s  页数:%s  位置：%s",bean.getUserNiceName(),bean.getPage(),bean.getPos());
                            HomeGameDataBean game = new HomeGameDataBean();

                            game.setType(HomeGameDataBean.Type.TypeLive);
                            game.setLive(bean);

                            mDataList.add(game);
                            mGameList.add(bean);
                        }

                        if (mPage == 1) {

                            refreshLayout.refreshComplete();
                        } else {

                            refreshLayout.refreshComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (mPage == 1) {
                            // An empty first page shows the header rows with the empty marker and
                            // turns off further loading.
                            if(!mTempDataList.contains(data2Empty))mTempDataList.add(data2Empty);
                            mDataList.clear();
                            mDataList.addAll(mTempDataList);


                            refreshLayout.refreshComplete();
                            refreshLayout.setEnableNoMoreData(true);
                            mAdapter.notifyDataSetChanged();
                        }

                        if (mPage > 1) {
                            // An empty later page keeps the existing rows and only marks that
                            // there is no more data.
                            refreshLayout.refreshComplete();
                            refreshLayout.setEnableNoMoreData(true);
                        }

                    }
                }
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_follow;
    }

    @Override
    public void init() {
        super.init();
        // The lists must exist before initView, because the adapter keeps a reference to
        // mDataList.
        mDataList = new ArrayList<>();
        mTempDataList = new ArrayList<>();

        mPage = 0;
        // Registration here is undone in release.
        EventBus.getDefault().register(this);
        this.initView();
        // The first load runs 500 ms after setup, posted on the refresh layout.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        },500);
    }

    @Override
    public void removeTopView() {
        super.removeTopView();
    }

    @Override
    public void release() {
        // Pairs with the registration in init, so events stop reaching this holder.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CountryFilterActivity.SecondEvent event){
        event.getMessgae();
        event.getMessgae();
        if(dataCountrys!=null){
            dataCountrys.setCountryDatasSelected(CountryFilterActivity.getSelectedGameRegion());
        }


        mPage = 1;
        loadHot(mPage);
    }




}
