/*
 * Drives the anchor's side of a live room through three stages on one layout root: the ready
 * screen, the running room and the end summary. main builds the room overlay and the anchor bar
 * first and lays the ready screen over them. The ready screen's start listener stores the stream
 * and calls startLive, which fills the overlay from the room data and joins the socket.
 * mStartLive, mEnding and the ready and end holders together decide what back, close and pause do.
 * endLive drops the socket and stops the room on the server before the summary appears.
 */
package com.albetix.phone.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.databinding.ActivityLiveAnchorBinding;
import com.albetix.phone.databinding.ViewLiveAnchorBinding;
import com.albetix.phone.dialog.CommandType;
import com.albetix.phone.dialog.LotteryFragment;
import com.albetix.phone.dialog.OBSDialog;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.socket.SocketClient;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.views.LiveEndViewHolder;
import com.albetix.phone.views.LiveReadyViewHolder;
import com.albetix.phone.views.LiveRoomViewHolder;

/**
 * The anchor's live room. It opens on the ready screen (LiveReadyViewHolder: title, lottery,
 * commands), which creates the room on the server (Live.createRoom), for an OBS push after showing
 * the push address and key (OBSDialog); then the room opens: room overlay, room socket, anchor
 * timers. Ending (close button, back, or the room's own timers) stops the room on the server
 * (Live.stopRoom) and shows the summary (LiveEndViewHolder), whose back closes the screen.
 */
public class LiveAnchorActivity extends LiveActivity {

    /**
     * Bound in main to the first child of the content frame.
     */
    private ActivityLiveAnchorBinding mBinding;
    private ViewLiveAnchorBinding mAnchorBar;
    /**
     * True from startLive until showEnd. It decides whether closing asks first and whether a pause
     * starts the room's background timer.
     */
    private boolean mStartLive;
    /**
     * Makes endLive run once, even if close, back and the room's own end all call it.
     */
    private boolean mEnding;
    /**
     * Non-null only until the ready screen reports a started room; while set, back simply
     * finishes.
     */
    private LiveReadyViewHolder mLiveReadyViewHolder;

    /** Confirm of the "end the live" question. */
    public static void onConfirmDialogClick(LiveAnchorActivity activity, Dialog dialog, String content) {
        // The dialog may be null; the live ends either way.
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.endLive();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_anchor;
    }

    @Override
    protected void main() {
        super.main();
        mBinding = ActivityLiveAnchorBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mContainer = mBinding.container;
        mPageContainer = mBinding.pageContainer;
        // The anchor's own uid serves as the live uid and as the room number shown.
        mLiveUid = AppConfig.getInstance().getUid();

        mLiveRoomViewHolder = new LiveRoomViewHolder(this, mPageContainer, mBinding.giftGif, mBinding.giftSvga, false);
        mLiveRoomViewHolder.addToParent();
        addLifeCycleListener(mLiveRoomViewHolder.getLifeCycleListener());
        mLiveRoomViewHolder.setRoomNum(mLiveUid);
        if (AppConfig.getInstance().getUserBean() != null) {
            mLiveRoomViewHolder.setAvatar(AppConfig.getInstance().getUserBean().getAvatar());
            mLiveRoomViewHolder.setName(AppConfig.getInstance().getUserBean().getUserNiceName());
        }

        ViewGroup bar = mLiveRoomViewHolder.getInnerContainer();
        // Inflated without attaching, then added by hand, so the bar takes the layout params of
        // the room's inner container.
        mAnchorBar = ViewLiveAnchorBinding.inflate(LayoutInflater.from(this), bar, false);
        bar.addView(mAnchorBar.getRoot());
        mAnchorBar.btnClose.setOnClickListener(v -> confirmEnd());
        mAnchorBar.btnChat.setOnClickListener(v -> openChatWindow());
        mAnchorBar.btnFunction.setOnClickListener(v -> {
            LotteryFragment fragment = new LotteryFragment();
            fragment.setmLiveUid(mLiveUid);
            fragment.show(getSupportFragmentManager(), "LotteryFragment");
        });
        mAnchorBar.btnCloseAdv.setOnClickListener(v -> {
            if (mSocketClient != null) {
                // Each tap flips the socket's close-ad flag; before a socket exists the tap does
                // nothing.
                mSocketClient.setCloseAdv(!mSocketClient.getIsCloseAdv());
            }
        });
        mAnchorBar.btnPk.setVisibility(View.GONE);
        mAnchorBar.btnCloseGame.setVisibility(View.GONE);
        mAnchorBar.redPoint.setVisibility(View.GONE);
        // the ready screen covers the room until it has created it
        mLiveReadyViewHolder = new LiveReadyViewHolder(this, mBinding.root);
        mLiveReadyViewHolder.setStartLiveListener((info, pull) -> {
            // The stream is stored before startLive because startLive and endLive both read it
            // from mStream.
            JSONObject room = JSON.parseObject(info[0]);
            mStream = room.getString("stream");
            // Cleared here so that back and release treat the room as running from now on.
            mLiveReadyViewHolder = null;
            startLive(room);
            // the toys and commands switched on for the room show their queue
            if (((CompoundButton) findViewById(R.id.sw_toy)).isChecked()) {
                mLiveRoomViewHolder.showControlAndCommand(CommandType.TYPE_TOY.getValue(), 0);
            }
            if (((CompoundButton) findViewById(R.id.sw_command)).isChecked()) {
                mLiveRoomViewHolder.showControlAndCommand(CommandType.TYPE_COMMAND.getValue(), 0);
            }
        });
        mLiveReadyViewHolder.addToParent();
    }

    /** The encoder is running: open the room to the audience. */
    private void startLive(JSONObject room) {
        // Guards against a second start, for example a repeated listener call, which would open a
        // second socket.
        if (mStartLive || mLiveRoomViewHolder == null) {
            return;
        }
        mStartLive = true;
        // 60000 goes into the parameter that LiveAudienceActivity fills with its viewer-strip
        // refresh period in ms.
        mLiveRoomViewHolder.setLiveInfo(mLiveUid, mStream, 60000, mLiveGuardInfo, false);
        mLiveRoomViewHolder.setVotes(room.getString("votestotal"));
        mLiveRoomViewHolder.setGuardNum(room.getIntValue("guard_nums"));
        mLiveRoomViewHolder.setAttention(1);
        // the room's own lottery, as a viewer's room gets it; its countdown starts with the first LotterySync (onConnect)
        JSONObject lottery = room.getJSONObject("lottery");
        if (lottery != null && !TextUtils.isEmpty(lottery.getString("lotteryType"))) {
            mLiveRoomViewHolder.setLotteryInfo(lottery);
        }
        String chatServer = room.getString("chatserver");
        // Without a chat server in the room data no socket is made, and the room runs without live
        // messages.
        if (!TextUtils.isEmpty(chatServer)) {
            mSocketClient = new SocketClient(chatServer, this);
            mLiveRoomViewHolder.setSocketClient(mSocketClient);
            mSocketClient.connect(mLiveUid, mStream);
        }
        mLiveRoomViewHolder.startRefreshUserList();
        mLiveRoomViewHolder.startAnchorLiveTime();
    }

    /** Left in the background while live: the room ends after 50 s unless the anchor comes back. */
    @Override
    protected void onPause() {
        super.onPause();
        // Before the room starts there is nothing to pause.
        if (mStartLive && mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.anchorPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, whether or not the room has started.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.anchorResume();
        }
    }

    public boolean isStartLive() {
        return mStartLive;
    }

    public SocketClient getSocketClient() {
        return mSocketClient;
    }

    private void confirmEnd() {
        // Before going live there is nothing to confirm; endLive finishes at once because mStream
        // is still empty.
        if (!mStartLive) {
            endLive();
            return;
        }
        DialogUitl.showSimpleDialog(mContext, WordUtil.getString(R.string.activity_bind_phone_number_sure),
                new LiveAnchorConfirmListener(this));
    }

    /** Stops the room on the server, then leaves. */
    public void endLive() {
        if (mEnding) {
            return;
        }
        mEnding = true;
        // The socket goes first, so no room messages arrive while the stop request is pending.
        if (mSocketClient != null) {
            mSocketClient.disConnect();
            mSocketClient = null;
        }
        // An empty stream means no room was created, so there is nothing to stop on the server.
        if (TextUtils.isEmpty(mStream)) {
            finish();
            return;
        }
        HttpClient.getInstance().get("Live.stopRoom", "stopRoom")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("stream", mStream)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // A refused or empty answer, or a screen already closing, shows the
                        // message and finishes without a summary.
                        if (code != 0 || info == null || info.length == 0 || isFinishing()) {
                            ToastUtils.show(msg);
                            finish();
                            return;
                        }
                        // info[0] holds the summary data passed to the end view.
                        showEnd(JSON.parseObject(info[0]));
                    }

                    @Override
                    public void onError() {
                        // A network failure closes the screen without a summary.
                        finish();
                    }
                });
    }

    /** The live's summary over the room; its back closes the screen. */
    private void showEnd(JSONObject obj) {
        // Cleared so that onPause no longer pauses the room; the end holder now makes back finish.
        mStartLive = false;
        mLiveEndViewHolder = new LiveEndViewHolder(this, mBinding.root);
        mLiveEndViewHolder.addToParent();
        UserBean user = AppConfig.getInstance().getUserBean();
        mLiveEndViewHolder.showData(user == null ? "" : user.getAvatar(), user == null ? "" : user.getUserNiceName(), obj);
    }

    /** Toy control (Lovense) of the room. */
    public void lovense() {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.showToyDialog();
        }
    }

    public void openLotteryWindow(String lotteryType) {
        LiveAudienceActivity.showLotterySheet(this, lotteryType, mLiveUid, AppConfig.getInstance().getDefault_old_view());
    }

    public void openNewLottery(String lotteryType) {
        LiveAudienceActivity.showLotterySheet(this, lotteryType, mLiveUid, false);
    }

    public void openOldLottery(String lotteryType) {
        LiveAudienceActivity.showLotterySheet(this, lotteryType, mLiveUid, true);
    }

    @Override
    public void onBackPressed() {
        // Back finishes outright over the ready or end screen. During the live it goes through
        // confirmEnd, and only when canBackPressed allows it.
        if (mLiveEndViewHolder != null || mLiveReadyViewHolder != null) {
            finish();
        } else if (canBackPressed()) {
            confirmEnd();
        }
    }

    @Override
    public void onSuperCloseLive() {
        super.onSuperCloseLive();
        // Ends through the same path as the close button, so the room is stopped on the server.
        endLive();
    }

    @Override
    protected void release() {
        // The socket may already be gone if endLive ran; the null check covers both orders.
        if (mSocketClient != null) {
            mSocketClient.disConnect();
            mSocketClient = null;
        }
        if (mLiveReadyViewHolder != null) {
            mLiveReadyViewHolder.release();
        }
        super.release();
    }
}
