package com.albetix.phone.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.LotteryAdapter;
import com.albetix.phone.bean.LotteryBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.databinding.ViewLiveReadyBinding;
import com.albetix.phone.dialog.LiveStartReadyCommandDialog;
import com.albetix.phone.dialog.OBSDialog;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's screen before going live: title, lottery for the room, command and toy switches,
 * and the two start buttons. Start asks the server to create the room (CreateRoomCallback
 * answers); the OBS start first shows the push address (OBSDialog) and goes live with the pull
 * code it returns. The host hears the created room through setStartLiveListener.
 */
public class LiveReadyViewHolder extends AbsViewHolder implements View.OnClickListener {

    static final String TAG_CREATE = "createRoom";

    ViewLiveReadyBinding mBinding;
    String mLotteryType = "";
    boolean mCommandOn;
    boolean mToyOn;
    /** The toys offered in the room: the command dialog changes this list in place. */
    final List<String> mToyIds = new ArrayList<>();
    /** The anchor's own commands offered in the room, as the command dialog last confirmed them. */
    List<String> mCommandIds = new ArrayList<>();
    private StartLiveListener mStartLiveListener;

    public LiveReadyViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_ready;
    }

    @Override
    public void init() {
        mBinding = ViewLiveReadyBinding.bind(mContentView);
        UserBean user = AppConfig.getInstance().getUserBean();
        if (user != null) {
            ImgLoader.displayOBJ(user.getAvatar(), mBinding.avatar);
        }
        mBinding.btnClose.setOnClickListener(this);
        mBinding.btnStartLive.setOnClickListener(this);
        mBinding.btnStartObs.setOnClickListener(this);
        mBinding.selectLottery.setOnClickListener(this);
        mBinding.clCommand.setOnClickListener(this);
        mBinding.swCommand.setOnCheckedChangeListener(new LiveReadyCheckedListener(this));
        mBinding.swToy.setOnCheckedChangeListener(new LiveReadyToggleListener(this));
        mBinding.clCommand.setVisibility(View.GONE);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setVisibility(View.GONE);
        HttpUtil.getLotteryList("live", new LotteryListCallback(this));
    }

    public void setStartLiveListener(StartLiveListener startLiveListener) {
        mStartLiveListener = startLiveListener;
    }

    @Override
    public void onClick(View v) {
        if (!canClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_close) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else if (id == R.id.btn_start_live) {
            createRoom(false);
        } else if (id == R.id.btn_start_obs) {
            createRoom(true);
        } else if (id == R.id.selectLottery) {
            mBinding.recyclerView.setVisibility(mBinding.recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.cl_command && mContext instanceof FragmentActivity) {
            // the toys and commands the room offers; its edit button manages the commands
            new LiveStartReadyCommandDialog(mToyIds, (toyIds, commandIds) -> mCommandIds = commandIds)
                    .show(((FragmentActivity) mContext).getSupportFragmentManager(), "LiveStartReadyCommandDialog");
        }
    }

    /**
     * The command switch shows or hides the command settings.
     */
    public static void handleCheckedChange(LiveReadyViewHolder holder, CompoundButton button, boolean isChecked) {
        holder.mCommandOn = isChecked;
        holder.mBinding.clCommand.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    public static void handleToggleChange(LiveReadyViewHolder holder, CompoundButton button, boolean isChecked) {
        holder.mToyOn = isChecked;
    }

    void onLotterySelected(LotteryBean bean) {
        mLotteryType = bean.getLotteryType();
        mBinding.selectLottery.setText(bean.getName());
        mBinding.recyclerView.setVisibility(View.GONE);
    }

    private void createRoom(boolean obs) {
        String title = mBinding.editTitle.getText() == null ? "" : mBinding.editTitle.getText().toString().trim();
        HttpClient.getInstance().get("Live.createRoom", TAG_CREATE)
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("title", title)
                .params("lotterytype", mLotteryType == null ? "" : mLotteryType)
                .params("iscommand", mCommandOn ? "1" : "0")
                .params("istoy", mToyOn ? "1" : "0")
                .params("toyids", TextUtils.join(",", mToyIds))
                .params("cmdids", TextUtils.join(",", mCommandIds))
                .params("isobs", obs ? "1" : "0")
                .execute(new CreateRoomCallback(this, obs));
    }

    /**
     * The server created the room (info); pull is the OBS pull code, or null for a phone push.
     */
    void onRoomCreated(String[] info, String pull) {
        if (mStartLiveListener != null) {
            mStartLiveListener.onStartLive(info, pull);
        }
        removeFromParent();
    }

    void showObsDialog(String data, String[] info) {
        if (!(mContext instanceof FragmentActivity) || TextUtils.isEmpty(data)) {
            return;
        }
        OBSDialog dialog = new OBSDialog(data, new LiveReadyDialogCallback(new CreateRoomCallback(this, true), info));
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "OBSDialog");
    }

    @Override
    public void release() {
        HttpUtil.cancel(TAG_CREATE);
        HttpUtil.cancel("getLotteryList");
    }

    public interface StartLiveListener {
        void onStartLive(String[] info, String pull);
    }

    /**
     * Answer of the ready screen's lottery list ("lotteryList" in info[0]); fills the lottery row,
     * whose taps come back through handleLotteryItemClick.
     */
    public static class LotteryListCallback extends HttpCallback {

        final LiveReadyViewHolder holder;

        LotteryListCallback(LiveReadyViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code != 0 || info == null || info.length == 0) {
                return;
            }
            List<LotteryBean> list = new ArrayList<>();
            try {
                JSONObject obj = JSON.parseObject(info[0]);
                LotteryBean[] beans = JSON.parseObject(obj.getString("lotteryList"), LotteryBean[].class);
                if (beans != null) {
                    for (LotteryBean bean : beans) {
                        if (!"0".equals(bean.getLotteryType())) { // "0" is the room's way into the game center, not a game
                            list.add(bean);
                        }
                    }
                }
            } catch (Exception e) {
                return;
            }
            LotteryAdapter adapter = new LotteryAdapter(holder.mContext, list);
            adapter.setOnItemClickListener(new LiveLotteryItemClickListener(this));
            holder.mBinding.recyclerView.setAdapter(adapter);
        }

        public static void handleLotteryItemClick(LotteryListCallback callback, LotteryBean bean, int position) {
            if (bean != null) {
                callback.holder.onLotterySelected(bean);
            }
        }
    }

    /**
     * Answer of the ready screen's create-room request. A phone start goes live at once; an OBS
     * start first shows the push address, and handleLiveStart goes live with the pull code the
     * dialog returns.
     */
    public static class CreateRoomCallback extends HttpCallback {

        final LiveReadyViewHolder holder;
        private final boolean obs;

        CreateRoomCallback(LiveReadyViewHolder holder, boolean obs) {
            this.holder = holder;
            this.obs = obs;
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code != 0 || info == null || info.length == 0) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
                return;
            }
            if (obs) {
                holder.showObsDialog(info[0], info);
            } else {
                holder.onRoomCreated(info, null);
            }
        }

        public static void handleLiveStart(CreateRoomCallback callback, String[] labels, String msg) {
            callback.holder.onRoomCreated(labels, msg);
        }
    }
}
