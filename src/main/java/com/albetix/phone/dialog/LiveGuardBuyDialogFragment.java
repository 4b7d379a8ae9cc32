/*
 * Shows the guard shop from the dialog_guard_buy layout through view binding. onActivityCreated
 * reads the arguments, shows the cached balance, checks the first option and requests the guard
 * list. showList maps up to three list entries onto three radio buttons and price labels. buy
 * sends the checked entry's id, one request at a time. On success it updates the cached balance
 * and the shared LiveGuardInfo, tells the hosting LiveActivity, and closes the dialog.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.bean.GuardBuyBean;
import com.albetix.phone.bean.LiveGuardInfo;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.databinding.DialogGuardBuyBinding;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;

import java.util.List;

/**
 * Guard shop of the room (tag "LiveGuardBuyDialogFragment"): up to three guard kinds with their
 * price (Live.getGuardBuyList); buying (Live.buyGuard) is announced to the room with the token
 * the server returns. Arguments: "coinName", "liveUid", "stream".
 */
public class LiveGuardBuyDialogFragment extends AbsDialogFragment {

    /**
     * Set from outside and changed in place after a purchase, so any other holder of the same
     * object sees the new guard type and count.
     */
    private LiveGuardInfo mLiveGuardInfo;
    private DialogGuardBuyBinding mBinding;
    /**
     * Entries 0, 1 and 2 belong to btn1, btn2 and btn3; any entries past the third are never
     * shown.
     */
    private List<GuardBuyBean> mList;
    private String mLiveUid;
    private String mStream;
    /**
     * True while a buy request is in flight; both callbacks reset it.
     */
    private boolean mBuying;

    public void setLiveGuardInfo(LiveGuardInfo liveGuardInfo) {
        mLiveGuardInfo = liveGuardInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guard_buy;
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
        window.setWindowAnimations(R.style.bottomToTopAnim);
        setWindowLayout(window, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding = DialogGuardBuyBinding.bind(mRootView);
        Bundle args = getArguments();
        if (args != null) {
            mLiveUid = args.getString("liveUid");
            mStream = args.getString("stream");
            mBinding.coinName.setText(args.getString("coinName"));
        }
        UserBean u = AppConfig.getInstance().getUserBean();
        // Shows the cached balance until the guard list reply brings the server's value.
        if (u != null && u.getCoin() != null) {
            mBinding.coin.setText(u.getCoin());
        }
        // Without a checked button, selected() would still fall back to index 0; checking btn1
        // makes that default visible.
        mBinding.btn1.setChecked(true);
        mBinding.btnBuy.setOnClickListener(v -> buy());
        HttpClient.getInstance().get("Live.getGuardBuyList", "getGuardBuyList")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("liveuid", mLiveUid == null ? "" : mLiveUid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // No list is loaded on failure, so buy() stays a no-op because selected()
                        // returns null.
                        if (code != 0 || info == null || info.length == 0 || mBinding == null) {
                            ToastUtils.show(msg);
                            return;
                        }
                        JSONObject obj = JSON.parseObject(info[0]);
                        if (obj.getString("coin") != null) {
                            mBinding.coin.setText(obj.getString("coin"));
                        }
                        mList = JSON.parseArray(obj.getString("list"), GuardBuyBean.class);
                        showList();
                    }
                });
    }

    /**
     * Fills the buttons in order and hides the rest: with two entries, btn3 and price3 are hidden.
     * Prices go through exchangeCoin before display.
     */
    private void showList() {
        if (mList == null) {
            return;
        }
        android.widget.RadioButton[] buttons = {mBinding.btn1, mBinding.btn2, mBinding.btn3};
        android.widget.TextView[] prices = {mBinding.price1, mBinding.price2, mBinding.price3};
        for (int i = 0; i < buttons.length; i++) {
            if (i < mList.size()) {
                GuardBuyBean bean = mList.get(i);
                buttons[i].setText(bean.getName());
                prices[i].setText(AppConfig.getInstance().exchangeCoin(String.valueOf(bean.getCoin())));
                buttons[i].setVisibility(android.view.View.VISIBLE);
                prices[i].setVisibility(android.view.View.VISIBLE);
            } else {
                buttons[i].setVisibility(android.view.View.GONE);
                prices[i].setVisibility(android.view.View.GONE);
            }
        }
    }

    private GuardBuyBean selected() {
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        // Checks btn3 first, then btn2, and falls back to 0. With two entries and btn3 checked,
        // index 2 is past the list, so null is returned and buy() does nothing.
        int index = mBinding.btn3.isChecked() ? 2 : mBinding.btn2.isChecked() ? 1 : 0;
        return index < mList.size() ? mList.get(index) : null;
    }

    private void buy() {
        final GuardBuyBean bean = selected();
        // Skips a purchase with nothing to buy, with a request already pending, or with no room
        // owner id.
        if (bean == null || mBuying || TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        mBuying = true;
        HttpClient.getInstance().get("Live.buyGuard", "buyGuard")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("liveuid", mLiveUid)
                .params("stream", mStream == null ? "" : mStream)
                .params("guardid", String.valueOf(bean.getId()))
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        mBuying = false;
                        // The server message is shown whether the purchase worked or not.
                        ToastUtils.show(msg);
                        if (code != 0 || info == null || info.length == 0) {
                            return;
                        }
                        JSONObject obj = JSON.parseObject(info[0]);
                        String coin = obj.getString("coin");
                        UserBean u = AppConfig.getInstance().getUserBean();
                        if (u != null && coin != null) {
                            u.setCoin(coin);
                        }
                        if (mLiveGuardInfo != null) {
                            mLiveGuardInfo.setMyGuardType(bean.getType());
                            // A missing "guard_nums" reads as 0 through getIntValue.
                            mLiveGuardInfo.setGuardNum(obj.getIntValue("guard_nums"));
                        }
                        if (getActivity() instanceof LiveActivity) {
                            LiveActivity activity = (LiveActivity) getActivity();
                            // The room announcement carries the server's "guardtoken", the bought
                            // guard type and the "days" from the reply.
                            activity.sendBuyGuardMessage(obj.getString("guardtoken"), bean.getType(), obj.getIntValue("days"));
                            activity.onCoinChanged(coin);
                        }
                        // The dialog closes only after a successful purchase; on failure it stays
                        // open for another try.
                        dismiss();
                    }

                    @Override
                    public void onError() {
                        mBuying = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        HttpUtil.cancel("getGuardBuyList");
        HttpUtil.cancel("buyGuard");
        super.onDestroy();
    }
}
