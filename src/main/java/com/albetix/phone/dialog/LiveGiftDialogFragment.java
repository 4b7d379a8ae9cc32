/*
 * Builds the gift panel in code: a pager of gift pages above a row holding the balance and a send
 * button. createRootView reads the arguments, shows the cached balance and starts the gift-list
 * request. Its reply fills the pager, and choosing a gift enables sending. sendGift makes one
 * purchase request at a time and passes the server's reply to the hosting LiveActivity. onDestroy
 * cancels both requests by their tags and releases the adapter.
 */
package com.albetix.phone.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.adapter.LiveGiftPagerAdapter;
import com.albetix.phone.bean.LiveGiftBean;
import com.albetix.phone.bean.LiveGuardInfo;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

/**
 * Gift panel of the live room (tag "LiveGiftDialogFragment"): gift pages, the user's balance and
 * a send button. Sending buys the gift over HTTP (Live.sendGift) and then tells the room through
 * LiveActivity.sendGiftMessage with the token the server returned. Arguments: "liveUid",
 * "liveStream".
 */
public class LiveGiftDialogFragment extends AbsDialogFragment {

    private LiveGuardInfo mLiveGuardInfo;
    private String mLiveUid;
    private String mStream;
    private ViewPager mViewPager;
    private TextView mCoin;
    private TextView mSend;
    private LiveGiftPagerAdapter mAdapter;
    /**
     * Set by the adapter's action listener and never cleared, so the last gift tapped stays the
     * one that is sent.
     */
    private LiveGiftBean mChecked;
    /**
     * True while a send request is in flight; both callbacks reset it so the button works again.
     */
    private boolean mSending;

    public void setLiveGuardInfo(LiveGuardInfo liveGuardInfo) {
        mLiveGuardInfo = liveGuardInfo;
    }

    @Override
    protected int getLayoutId() {
        return 0; // built in createRootView
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        setWindowLayout(window, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected View createRootView() {
        // Arguments are read here rather than in a lifecycle callback because this is where the
        // view is built and the list request starts, and that request needs mLiveUid.
        Bundle args = getArguments();
        if (args != null) {
            mLiveUid = args.getString("liveUid");
            mStream = args.getString("liveStream");
        }
        // Sizes below are in dp, turned into pixels by hand: at density 3 the pager is 220 * 3 =
        // 660 px tall and pad is 30 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#E6000000"));
        mViewPager = new ViewPager(requireContext());
        mViewPager.setId(View.generateViewId());
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));
        FrameLayout bottom = new FrameLayout(requireContext());
        int pad = (int) (10 * density);
        bottom.setPadding(pad, pad, pad, pad);
        mCoin = new TextView(requireContext());
        mCoin.setTextColor(Color.parseColor("#FFDD00"));
        bottom.addView(mCoin, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mSend = new TextView(requireContext());
        mSend.setText(WordUtil.getString(R.string.activity_bind_phone_number_sure));
        mSend.setTextColor(Color.WHITE);
        mSend.setBackgroundColor(Color.parseColor("#FF5A7E"));
        // pad / 2 is integer division, so at density 2.5 pad is 25 and the vertical padding is 12
        // px, while the horizontal padding is 50 px.
        mSend.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        // Stays disabled until a gift is chosen in the pager, so sendGift is not reached with
        // nothing selected.
        mSend.setEnabled(false);
        mSend.setOnClickListener(v -> sendGift());
        bottom.addView(mSend, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(bottom);
        // Passing null shows the balance cached in the user bean until the gift list reply brings
        // a fresher one.
        showCoin(null);
        loadGifts();
        return root;
    }

    /**
     * A null coin falls back to the cached user bean. If exchangeLocalMoney throws, the raw value
     * is shown instead. Nothing changes when there is still no value or the view is not built yet.
     */
    private void showCoin(String coin) {
        if (coin == null) {
            UserBean u = AppConfig.getInstance().getUserBean();
            coin = u != null ? u.getCoin() : null;
        }
        if (mCoin != null && coin != null) {
            try {
                mCoin.setText(AppConfig.getInstance().exchangeLocalMoney(coin, true));
            } catch (Exception e) {
                mCoin.setText(coin);
            }
        }
    }

    private void loadGifts() {
        // The second argument is the request tag that onDestroy passes to HttpUtil.cancel.
        HttpClient.getInstance().get("Live.getGiftList", "getGiftList")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("liveuid", mLiveUid == null ? "" : mLiveUid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // The reply can arrive after the fragment is detached, and requireContext
                        // below would throw then.
                        if (!isAdded() || mViewPager == null) {
                            return;
                        }
                        if (code != 0 || info == null || info.length == 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        // The first info entry is one JSON object holding "giftlist" (an array of
                        // gifts) and an optional "coin" balance.
                        JSONObject obj = JSON.parseObject(info[0]);
                        List<LiveGiftBean> list = JSON.parseArray(obj.getString("giftlist"), LiveGiftBean.class);
                        if (obj.getString("coin") != null) {
                            showCoin(obj.getString("coin"));
                        }
                        // An empty or missing list leaves the pager without an adapter and the
                        // send button disabled.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        mAdapter = new LiveGiftPagerAdapter(requireContext(), list);
                        mAdapter.setActionListener(bean -> {
                            mChecked = bean;
                            mSend.setEnabled(true);
                        });
                        mViewPager.setAdapter(mAdapter);
                    }
                });
    }

    private void sendGift() {
        // Copied into a final local so the callback announces the gift that was bought, even if
        // the user picks another one while the request runs.
        final LiveGiftBean gift = mChecked;
        // Skips a send with no gift, with a request already pending, or with no room owner id.
        if (gift == null || mSending || TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        mSending = true;
        HttpClient.getInstance().get("Live.sendGift", "sendGift")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("liveuid", mLiveUid)
                .params("stream", mStream == null ? "" : mStream)
                .params("giftid", String.valueOf(gift.getId()))
                .params("giftcount", "1")
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Cleared before the code check, so a refused purchase also frees the
                        // button.
                        mSending = false;
                        if (code != 0 || info == null || info.length == 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        JSONObject obj = JSON.parseObject(info[0]);
                        String coin = obj.getString("coin");
                        // Updating the cached user bean makes later showCoin(null) calls show the
                        // new balance.
                        UserBean u = AppConfig.getInstance().getUserBean();
                        if (u != null) {
                            if (coin != null) {
                                u.setCoin(coin);
                            }
                            // fastjson's getIntValue gives 0 for a missing key, so without this
                            // check a reply without "level" would reset the level to 0.
                            if (obj.containsKey("level")) {
                                u.setLevel(obj.getIntValue("level"));
                            }
                        }
                        // If the reply has no "coin", this is null and showCoin falls back to the
                        // cached bean.
                        showCoin(coin);
                        // The room message carries the server's "gifttoken" next to the gift, and
                        // the activity is also told about the new balance.
                        if (getActivity() instanceof LiveActivity) {
                            ((LiveActivity) getActivity()).sendGiftMessage(gift, obj.getString("gifttoken"));
                            ((LiveActivity) getActivity()).onCoinChanged(coin);
                        }
                    }

                    @Override
                    public void onError() {
                        mSending = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        HttpUtil.cancel("getGiftList");
        HttpUtil.cancel("sendGift");
        // The adapter exists only if a non-empty gift list arrived.
        if (mAdapter != null) {
            mAdapter.release();
        }
        super.onDestroy();
    }
}
