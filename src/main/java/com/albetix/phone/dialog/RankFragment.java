/*
 * Shows a bottom sheet with the gift ranking from getDayGiftRank and where the live user stands in
 * it, refreshed on a timer while open. onActivityCreated reads the live user's id, stream, name,
 * photo and client flag from the arguments. initView then binds the views, shows the avatar and
 * name, and schedules a runnable that calls loadData and reposts itself. Each response goes to
 * mRefreshCallback, which parses the list, updates the rank and info lines from the entry whose
 * uid matches the live user, and refills the adapter. onDestroy cancels the request and the timer.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.adapter.DayRankAdapter;
import com.albetix.phone.bean.LiveGuardInfo;
import com.albetix.phone.bean.RankUserBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 每日榜 RankFragment
 */

public class RankFragment extends AbsDialogFragment {

    private RecyclerView recyclerView;
    private DayRankAdapter mAdapter;
    private TextView rank;
    private ImageView photo;
    private TextView name;
    private TextView mInfo;
    private TextView btnGift;
    private TextView mTime;
    private String mLiveUid;
    private String mStream;
    private String mLiveUserName;
    private String mLiveUserPhoto;
    /**
     * Handler and runnable together form the refresh loop; initView creates both, and onDestroy
     * needs both to stop it.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    private SimpleDateFormat mSdf;
    /**
     * Set from outside through setGuardInfo and passed on to the gift dialog; stays null if never
     * set.
     */
    private LiveGuardInfo mGuardInfo;
    /**
     * Read from the isUserClient argument; false hides the gift button, and it stays false when
     * there are no arguments.
     */
    private boolean mUserClient;


    /**
     * Converts an amount string with exchangeLocalMoney; if that throws, the original string is
     * returned unchanged.
     */
    private String getCoin(String bean) {
        try {
            bean = AppConfig.getInstance().exchangeLocalMoney(bean, true);
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        rank = mRootView.findViewById(R.id.rank);
        photo = mRootView.findViewById(R.id.photo);
        name = mRootView.findViewById(R.id.name);
        mInfo = mRootView.findViewById(R.id.info);
        btnGift = mRootView.findViewById(R.id.btn_gift);
        mTime = mRootView.findViewById(R.id.time);
        ImgLoader.displayAvatar(mLiveUserPhoto, photo);
        name.setText(mLiveUserName);

        btnGift.setOnClickListener(v -> handleGiftButtonClick(v));


        if(!mUserClient){
            btnGift.setVisibility(View.GONE);
        }


        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                loadData();
                // Reposts itself after 3000 ms plus a random 0 to 2500 ms. For example, a random
                // value of 0.4 gives 3000 + 1000 = 4000 ms, so refreshes come every 3 to 5.5
                // seconds.
                mHandler.postDelayed(this, 3000 + Math.round(Math.random() * 2500));
            }
        };
        // The first timed run comes after 100 ms, on top of the direct loadData in
        // onActivityCreated, so two requests go out at the start.
        mHandler.postDelayed(mRunnable, 100);

        // Built here so it exists before the first response, which formats the update time with
        // it.
        mSdf = new SimpleDateFormat();
        mSdf.applyPattern("yyyy-MM-dd HH:mm:ss");
    }

    private HttpCallback mRefreshCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // Only the first info element is read; it holds an object whose data field is a JSON
            // array of rank entries.
            if (info != null) {
                try {
                    JSONObject obj = JSON.parseObject(info[0]);
                    List<RankUserBean> list = Arrays.asList(JSON.parseObject(obj.getString("data"), RankUserBean[].class));

                    for (int i = 0, size = list.size(); i < size; i++) {
                        RankUserBean bean = list.get(i);
                        // The list position is the rank: index i shows as i + 1, so i = 2 shows
                        // "3". If the live user is absent, rank and info keep their previous text.
                        if (bean.getUid().equals(mLiveUid)) {
                            rank.setText(String.format(Locale.ENGLISH, "%s", "" + (i + 1)));
                            // Any entry below the first gets the level alert title followed by its
                            // own converted coin amount; the first entry gets the top title
                            // instead.
                            if (i != 0) {
                                mInfo.setText(String.format(Locale.ENGLISH, WordUtil.getString(R.string.TopTodayView_LevelAlert_title) + " %s", getCoin(bean.getCoin())));
                            } else {
                                mInfo.setText(WordUtil.getString(R.string.TopTodayView_Top_title));
                            }
                        }
                    }

                    // The adapter is created on the first response and reused afterwards, with its
                    // data swapped and the list redrawn.
                    if (mAdapter == null) {
                        mAdapter = new DayRankAdapter(R.layout.item_day_user_rank, list);
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setNewData(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    mTime.setText(String.format(Locale.ENGLISH, WordUtil.getString(R.string.dialog_rank_latest_update) + "%s", mSdf.format(new Date())));
                } catch (Exception e) {

                }
            }
        }
    };



    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Sheet is 600 dp tall, full width and pinned to the bottom.
        params.height = DpUtil.dp2px(600);
        params.gravity = Gravity.BOTTOM;
        // Assigns rather than adds, so this flag replaces any flags the params already held.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLiveUid = bundle.getString("liveUid");
            mStream = bundle.getString("liveStream");
            mLiveUserName = bundle.getString("liveUserName");
            mLiveUserPhoto = bundle.getString("liveUserPhoto");
            mUserClient = bundle.getBoolean("isUserClient");
        }
        initView();
        // Loads immediately rather than waiting for the timer's first run.
        loadData();

    }

    public void loadData() {
        HttpUtil.getDayGiftRank(mRefreshCallback);
    }

    @Override
    public void onDestroy() {
        // Cancels an in-flight request by its tag and removes the pending runnable, so no refresh
        // runs after the fragment is gone.
        HttpUtil.cancel("getDayGiftRank");
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * 打开礼物窗口
     */
    public void openGiftWindow() {
        // Needs both the id and the stream, otherwise nothing happens. The host must be a
        // LiveAudienceActivity, since its fragment manager shows the gift dialog.
        if (!TextUtils.isEmpty(mLiveUid) && !TextUtils.isEmpty(mStream)) {
            LiveGiftDialogFragment dialogFragment = new LiveGiftDialogFragment();
            dialogFragment.setLiveGuardInfo(mGuardInfo);
            Bundle args = new Bundle();
            args.putString("liveUid", mLiveUid);
            args.putString("liveStream", mStream);
            dialogFragment.setArguments(args);
            dialogFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "LiveGiftDialogFragment");
        }
    }

    public void setGuardInfo(LiveGuardInfo guardInfo) {
        mGuardInfo = guardInfo;
    }

    private void handleGiftButtonClick(View v) {
        openGiftWindow();
    }



    /**
     * Static entry point that forwards a click to the fragment's gift handler.
     */
    static void onGiftButtonClick(RankFragment fragment, View v) {
        fragment.handleGiftButtonClick(v);
    }
}
