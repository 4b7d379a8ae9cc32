/*
 * Collects a red packet's type, amount, share count, title and grant option, then sends it in two
 * steps. send validates the input, builds a SendTask and runs LiveRedPackSendPayStep
 * synchronously; that step calls Red.sendRed. On success the response's coin updates the AppConfig
 * user, and LiveRedPackSendAnnounceStep is posted to the main-thread handler, where it notifies
 * LiveActivity and closes the dialog. mSending blocks a second send until the request answers.
 * onDestroy clears pending posts and cancels the request.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.albetix.phone.R;
import com.albetix.phone.databinding.DialogLiveRedPackSendBinding;
import com.albetix.phone.http.HttpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;

/**
 * Sending a red packet in the room (tag "LiveRedPackSendDialogFragment"): an even packet
 * ("pj": coin per share x shares) or a lucky one ("psq": total coin split at random), a title,
 * and whether it opens at once or later (checkbox). See SendTask.
 */
public class LiveRedPackSendDialogFragment extends AbsDialogFragment {

    /**
     * These values go to the server as the "type" parameter: 0 for an even packet, 1 for a lucky
     * one.
     */
    private static final int TYPE_EVEN = 0;
    private static final int TYPE_LUCKY = 1;

    private DialogLiveRedPackSendBinding mBinding;
    private String mStream;
    /**
     * Set just before the request starts and cleared by onSendFinished from either callback; while
     * it is true, send returns at once.
     */
    private boolean mSending;
    /**
     * Bound to the main looper, so the announce step posted from the HTTP callback runs on the UI
     * thread; onDestroy empties it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void setStream(String stream) {
        mStream = stream;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_pack_send;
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
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding = DialogLiveRedPackSendBinding.bind(mRootView);
        mBinding.btnPsq.setOnClickListener(v -> showType(TYPE_LUCKY));
        mBinding.btnPj.setOnClickListener(v -> showType(TYPE_EVEN));
        mBinding.btnSend.setOnClickListener(v -> send());
        // Starts on the lucky type, which matches mType's initial value.
        showType(TYPE_LUCKY);
    }

    /**
     * Read by send to choose the input group; showType is the only code that changes it.
     */
    private int mType = TYPE_LUCKY;

    /**
     * Checks one type button, unchecks the other, and shows only the input group of the chosen
     * type.
     */
    private void showType(int type) {
        mType = type;
        mBinding.btnPsq.setChecked(type == TYPE_LUCKY);
        mBinding.btnPj.setChecked(type == TYPE_EVEN);
        mBinding.groupPsq.setVisibility(type == TYPE_LUCKY ? View.VISIBLE : View.GONE);
        mBinding.groupPj.setVisibility(type == TYPE_EVEN ? View.VISIBLE : View.GONE);
    }

    private void send() {
        if (mSending) {
            return;
        }
        boolean lucky = mType == TYPE_LUCKY;
        // Amount and count are read from the visible group's fields, so each type keeps its own
        // entries.
        String coin = (lucky ? mBinding.editCoinPsq : mBinding.editCoinPj).getText().toString().trim();
        String count = (lucky ? mBinding.editCountPsq : mBinding.editCountPj).getText().toString().trim();
        // An empty amount or count moves focus to that field and sends nothing.
        if (TextUtils.isEmpty(coin)) {
            (lucky ? mBinding.editCoinPsq : mBinding.editCoinPj).requestFocus();
            return;
        }
        if (TextUtils.isEmpty(count)) {
            (lucky ? mBinding.editCountPsq : mBinding.editCountPj).requestFocus();
            return;
        }
        if (!lucky) {
            // An even packet is entered per share; the server takes the total.
            try {
                // The server takes a total, so for an even packet the per-share amount is
                // multiplied by the share count: 10 per share times 5 shares sends "50". If either
                // field is not a whole number, focus moves to the amount field and nothing is
                // sent.
                coin = String.valueOf(Long.parseLong(coin) * Long.parseLong(count));
            } catch (NumberFormatException e) {
                mBinding.editCoinPj.requestFocus();
                return;
            }
        }
        // Set before the request is built so a quick second tap returns at the guard.
        mSending = true;
        SendTask task = new SendTask(this, mStream, mType, coin, count,
                mBinding.editTitle.getText().toString().trim(), mBinding.checkbox.isChecked() ? 1 : 0);
        // Runs the first step right away on the current thread; the HTTP call itself answers
        // asynchronously.
        new LiveRedPackSendPayStep(task).run();
    }

    void onSendFinished() {
        mSending = false;
    }

    /**
     * Posting defers the announce step to a later main-loop turn, and onDestroy can still remove
     * it from the queue.
     */
    void postStep(Runnable step) {
        mHandler.post(step);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, including an announce step that
        // has not run yet.
        mHandler.removeCallbacksAndMessages(null);
        HttpUtil.cancel("sendRed");
        super.onDestroy();
    }

    /**
     * One red-packet send of LiveRedPackSendDialogFragment, in two steps run by LiveRedPackSendPayStep
     * and LiveRedPackSendAnnounceStep: the first pays for the packet (Red.sendRed), the second, posted
     * after the server accepted it, tells the room and closes the dialog.
     */
    public static class SendTask {

        /**
         * Held so the callbacks can clear the sending flag, post the next step and finally dismiss
         * this fragment.
         */
        final LiveRedPackSendDialogFragment fragment;
        final String stream;
        final int type;
        final String coin;
        final String count;
        final String title;
        final int sendType;

        SendTask(LiveRedPackSendDialogFragment fragment, String stream, int type,
                 String coin, String count, String title, int sendType) {
            this.fragment = fragment;
            this.stream = stream;
            this.type = type;
            this.coin = coin;
            this.count = count;
            this.title = title;
            this.sendType = sendType;
        }

        public static void runFirstStep(SendTask task) {
            // The "sendRed" tag matches the one onDestroy cancels.
            HttpClient.getInstance().get("Red.sendRed", "sendRed")
                    .params("uid", AppConfig.getInstance().getUid())
                    .params("token", AppConfig.getInstance().getToken())
                    .params("stream", task.stream == null ? "" : task.stream)
                    .params("type", String.valueOf(task.type))
                    .params("coin", task.coin)
                    .params("nums", task.count)
                    .params("des", task.title == null ? "" : task.title)
                    .params("type_grant", String.valueOf(task.sendType))
                    .execute(new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            // The flag is cleared before the code is checked, so a rejected send
                            // can be retried.
                            task.fragment.onSendFinished();
                            if (code != 0) {
                                ToastUtils.show(msg);
                                return;
                            }
                            // The balance update is optional; the announce step is posted even
                            // when info is missing or empty.
                            if (info != null && info.length > 0) {
                                JSONObject obj = JSON.parseObject(info[0]);
                                UserBean u = AppConfig.getInstance().getUserBean();
                                if (obj != null && u != null && obj.getString("coin") != null) {
                                    u.setCoin(obj.getString("coin"));
                                }
                            }
                            task.fragment.postStep(new LiveRedPackSendAnnounceStep(task));
                        }

                        @Override
                        public void onError() {
                            // A failed request only clears the flag; no message is shown and
                            // nothing is posted.
                            task.fragment.onSendFinished();
                        }
                    });
        }

        public static void runSecondStep(SendTask task) {
            // The room is notified only when the host activity is a LiveActivity; any other host
            // just gets the dismiss.
            if (task.fragment.getActivity() instanceof LiveActivity) {
                ((LiveActivity) task.fragment.getActivity()).sendRedPackMessage();
            }
            // Skips the dismiss when the fragment is no longer attached. The state-loss variant
            // lets it close even after the activity has saved its state.
            if (task.fragment.isAdded()) {
                task.fragment.dismissAllowingStateLoss();
            }
        }
    }
}
