/*
 * Builds a four-column grid feed of the user's followed streamers followed by hot recommended live
 * streams, with pull-to-refresh. init posts a delayed initData, which resets the lists, adds a
 * title row, then fills follow rows from the LiveStorge cache or a getFollow request.
 * loadPageFollow then calls initLive, which adds the hot title and loads the first hot page from
 * cache or getHot. loadPage parses that reply and appends live rows to mDataList, the adapter's
 * list. Header rows are staged in mTempDataList and copied into mDataList only once hot data is
 * ready, or earlier by loadHot when the grid is still empty.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;
import com.albetix.phone.activity.CountryFilterActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.adapter.HomeFollowAdapter;
import com.albetix.phone.bean.HomeFollowDataBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.ListUtils;
import com.albetix.phone.utils.LiveStorge;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "关注" 页面的
 */
public class MainHomeFollowViewHolder extends AbsMainChildTopViewHolder {

    private HomeFollowAdapter mAdapter;
    private RecyclerView mXRecyclerViewView;
    /**
     * Hot page counter; initLive resets it to 0 and pre-increments it, so the first hot request
     * always uses page 1, and loadPage treats mPage == 1 as a fresh first page.
     */
    private int mPage;
    private ArrayList<HomeFollowDataBean> mDataList;//页面数据源
    /**
     * Staging list for title, follow and no-data rows, kept apart from mDataList until the hot
     * list arrives so a refresh does not show a half-built header.
     */
    private ArrayList<HomeFollowDataBean> mTempDataList;
    private List<LiveBean> mTempFollowDataList;//关注列表
    private SmoothRefreshLayout refreshLayout;
    private boolean loadedFollow = false;//判断关注列表是否已经加载了
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MainHomeFollowViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_live2;
    }

    @Override
    public void init() {
        super.init();
        // Paired with the unregister in release; without it onEventMain never receives CacheEvent.
        EventBus.getDefault().register(this);
        //页面数据源
        mDataList = new ArrayList<>();
        mTempDataList = new ArrayList<>();
        mTempFollowDataList = new ArrayList<>();
        mPage = 0;
        // initView must run before the postDelayed below, because it assigns refreshLayout and
        // mAdapter, which initData also uses.
        initView();
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(true);

            }
        }, 500);
    }

    /**
     * isCache true reuses the stored follow and hot replies for instant display; false, used by
     * pull-to-refresh, always goes to the network.
     */
    private void initData(boolean isCache) {
        mDataList.clear();
        // Clearing and notifying right away empties the grid, so loadHot sees an empty list and
        // shows the staged headers before the hot reply.
        mAdapter.notifyDataSetChanged();
        mTempDataList.clear();
        mTempFollowDataList.clear();
        HomeFollowDataBean followTitleDataBean = new HomeFollowDataBean();
        followTitleDataBean.setType(HomeFollowDataBean.Type.TypeTitle);
        followTitleDataBean.setTitle(WordUtil.getString(R.string.follow_my_follow));
        mTempDataList.add(followTitleDataBean);
        // The cache holds the raw String[] from the last successful getFollow, stored in onSuccess
        // below.
        if (isCache && LiveStorge.getInstance().getMMapInfo().containsKey("liveFollowSelf")) {
            //先用缓存的关注列表
            String[] liveLists = (String[]) LiveStorge.getInstance().getMMapInfo().get("liveFollowSelf");
            loadPageFollow(0, "", liveLists, true);
        } else {
            HttpUtil.getFollow(1, new HttpCallback() {
                @Override
                public void onError() {
                    super.onError();
                    // A failed follow request skips the follow rows entirely but still loads the
                    // hot section, so the page is not left empty.
                    initLive(false);
                }

                @Override
                public void onSuccess(int code, String msg, String[] liveLists) {
                    // Replaces the cached follow reply before parsing it, so the next cached start
                    // uses the latest follow data.
                    LiveStorge.getInstance().remove("liveFollowSelf");
                    LiveStorge.getInstance().setMMapInfo("liveFollowSelf", liveLists);
                    loadPageFollow(code, msg, liveLists, false);
                }
            });
        }
    }

    private void initLive(boolean isCache) {
        HomeFollowDataBean hotTitle = new HomeFollowDataBean();
        hotTitle.setType(HomeFollowDataBean.Type.TypeTitle);
        hotTitle.setTitle(WordUtil.getString(R.string.MainHomeFollowViewHolder_live_hot_recommend));
        mTempDataList.add(hotTitle);
        mPage = 0;
        // The cached flag carries over from initData, so a cached follow list leads to the cached
        // hot page when one exists; otherwise the network is used.
        if (isCache && LiveStorge.getInstance().getMMapInfo().containsKey("liveFollow")) {
            loadPage(++mPage, 0, (String[]) LiveStorge.getInstance().getMMapInfo().get("liveFollow"));
        }else {
            loadHot(++mPage);
        }
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        mXRecyclerViewView = findViewById(R.id.mainRecyclerView);
        mAdapter = new HomeFollowAdapter(mDataList, mContext);
        //观看直播
        mAdapter.setOnItemClickListener((bean, position) -> watchLive(bean, "liveFollow", bean.getPos()));
        mXRecyclerViewView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the holder is hosted in MainActivity, which receives dy to
                // react to scrolling.
                if (mContext != null) {
                    ((MainActivity) mContext).onScrolled(dy);
                }
            }
        });
        mXRecyclerViewView.setAdapter(mAdapter);
        // Load-more stays enabled but its footer is hidden and performing it is disabled;
        // onLoadingMore only ends the gesture, so no further pages are requested from here.
        refreshLayout.setDisableLoadMore(false);
        refreshLayout.getFooterView().getView().setVisibility(View.GONE);
        refreshLayout.setDisablePerformLoadMore(true);
        refreshLayout.setEnableOldTouchHandling(false);
        refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                refreshLayout.refreshComplete();
            }

            @Override
            public void onRefreshing() {
                initData(false);
            }
        });
        //使用GridLayoutManager
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);//一行放四个
        // Out of four columns, titles and unknown types take the full row, while follow and live
        // items take two columns, giving two per row. Example: title, three lives gives rows
        // [title], [live, live], [live].
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                HomeFollowDataBean item = mDataList.get(position);
                if (item.getType() == HomeFollowDataBean.Type.TypeTitle) {
                    return 4;
                } else if (item.getType() == HomeFollowDataBean.Type.TypeFollow) {
                    return 2;
                } else if (item.getType() == HomeFollowDataBean.Type.TypeLive) {
                    return 2;
                }
                return 4;
            }
        });
        mXRecyclerViewView.setLayoutManager(manager);
    }

    private void loadHot(int p) {
        // Only when the grid is empty (start or refresh) are the staged header rows shown at once,
        // ahead of the hot reply.
        if (mDataList == null || mDataList.size() == 0) {
            mDataList.clear();
            mDataList.addAll(mTempDataList);
            mAdapter.notifyDataSetChanged();
        }

        // loadHot is called only from initLive with mPage just set to 1, so the stale hot cache is
        // always dropped before the request.
        if (mPage == 1) {
            LiveStorge.getInstance().remove("liveFollow");
        }
        HttpUtil.getHot(p, CountryFilterActivity.getBetterRegion(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] liveLists) {
                loadPage(p, code, liveLists);
            }

            @Override
            public void onError() {
                super.onError();
                // On failure only the refresh spinner is stopped; the rows already shown stay as
                // they are.
                refreshLayout.refreshComplete();
            }
        });
    }

    private void loadPage(int p, int code, String[] liveLists) {
        // Locks on this holder so that two replies handled at once cannot interleave their changes
        // to mDataList and the shared uid list.
        synchronized (MainHomeFollowViewHolder.this) {
            if (code == 0) {//请求成功的code
                List<LiveBean> list;
                //接口返回的json有两种模式，一种是对象里面放list 一种是直接一个数组,针对这两种模式做处理
                JSONObject obj = JSON.parseObject(liveLists[0]);
                String listStr = obj.getString("list");

                if (listStr != null) {//处理方式一
                    list = JSON.parseArray(listStr, LiveBean.class);
                } else {
                    String jsonStr = "[" + liveLists[0] + "]";//处理方式二
                    list = JSON.parseArray(jsonStr, LiveBean.class);
                }
                if (list.size() > 0 ) {//过滤数据，去掉重复的值
                    List<LiveBean> temp = ListUtils.removeDuplicationBySet(list);
                    // Uses the field mPage, not the argument p, to decide whether this is a fresh
                    // first page.
                    if (mPage == 1) {//第一次请求的时候，就清空上次存储的数据
                        mDataList.clear();
                        LiveStorge.getInstance().remove("liveFollow");
                        LiveStorge.getInstance().setMMapInfo("liveFollow", liveLists);//缓存下第一页的数据，等待下次秒开。
                        // The staged title and follow rows go first, so the live rows appended
                        // below follow them.
                        mDataList.addAll(mTempDataList);//放入标题栏的View
                        LiveStorge.getInstance().put("liveFollow", mTempFollowDataList);//关注列表
                        // Resetting the uid list on page 1 lets a refresh show streamers that an
                        // earlier load had marked as seen.
                        LiveStorge.getInstance().getFollowUids().clear();
                    }

                    List<LiveBean> lives = LiveStorge.getInstance().get("liveFollow");
                    if (lives == null) {
                        lives = new ArrayList<>();
                        LiveStorge.getInstance().put("liveFollow", lives);
                    }

                    // Positions continue from the stored list size. Example: with 6 stored beans
                    // the next new bean gets pos 6, then 7, and so on.
                    int pos = lives.size();
                    ArrayList<String> followUids = LiveStorge.getInstance().getFollowUids();
                    for (LiveBean bean : temp) {
                        // Skips any uid already shown on an earlier page, so repeats across pages
                        // are not shown twice and do not use up a position.
                        if (followUids.contains(bean.getUid())) {
                            continue;
                        }
                        followUids.add(bean.getUid());
                        bean.setPos(pos++);
                        bean.setPage(p);
                        String logStr = String.format("主播：%s  页数:%s  位置：%s",bean.getUserNiceName(),bean.getPage(),bean.getPos());
                        HomeFollowDataBean dataBean = new HomeFollowDataBean();
                        dataBean.setType(HomeFollowDataBean.Type.TypeLive);
                        dataBean.setLive(bean);
                        mDataList.add(dataBean);
                        lives.add(bean);
                    }
                    // The spinner is stopped on every path through this method, including an empty
                    // list or a nonzero code.
                    refreshLayout.refreshComplete();
                    mAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.refreshComplete();
                }
            } else {
                refreshLayout.refreshComplete();
            }
        }
    }

    @Override
    public void loadData() {

    }

    private void loadPageFollow(int code, String msg, String[] liveLists, boolean isCache) {
        // A null or empty reply adds neither follow rows nor the no-data row, but the hot section
        // is still loaded below.
        if (liveLists != null && liveLists.length > 0) {
            JSONObject obj = JSON.parseObject(liveLists[0]);
            List<LiveBean> list = JSON.parseArray(obj.getString("list"), LiveBean.class);
            List<LiveBean> temp = ListUtils.removeDuplicationBySet(list);
            // Follow items are numbered from 0 and all marked page 1, apart from the numbering of
            // the live rows.
            int pos = 0;
            if (temp != null && temp.size() > 0) {
                for (LiveBean bean : temp) {
                    bean.setPos(pos++);
                    bean.setPage(1);
                    HomeFollowDataBean dataBean = new HomeFollowDataBean();
                    dataBean.setType(HomeFollowDataBean.Type.TypeFollow);
                    dataBean.setFollow(bean);
                    mTempDataList.add(dataBean);
                }
                // Keeps the parsed follow beans so that loadPage can store them under "liveFollow"
                // when the first hot page arrives.
                mTempFollowDataList = temp;
                loadedFollow = true;
            } else {
                HomeFollowDataBean dataBean = new HomeFollowDataBean();
                dataBean.setType(HomeFollowDataBean.Type.TypeNoData);
                mTempDataList.add(dataBean);
            }

        }
        initLive(isCache);
    }

    @Override
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CountryFilterActivity.CacheEvent event) {
        // Only the "LIVE_FOLLOW" message triggers a rebuild, and it prefers cached data over new
        // requests.
        if (event.getMessgae().equals("LIVE_FOLLOW")) {
            initData(true);
        }
    }

    /** Used by MainHomeFollowItemClickListener: the same as a click on a followed live row. */
    static void watchLiveItem(MainHomeFollowViewHolder holder, LiveBean bean, int position) {
        // Uses the bean's own pos, so the position argument has no effect on what is opened.
        holder.watchLive(bean, "liveFollow", bean.getPos());
    }
}
