/*
 * Base for the live-room screens: it receives room events from the socket through
 * SocketMessageListener and turns them into updates on LiveRoomViewHolder, the lottery panel
 * fragments and the open dialogs. It also sends the user's actions (chat, gifts, danmu, admin
 * changes, red packs, guards) back out through SocketChatUtil or HttpUtil. Lottery messages are
 * routed by their "lotteryType" string to a panel looked up by fragment tag in the support
 * FragmentManager of the anchor or audience activity, and a generic panel is updated alongside
 * some of them. main() must run before the rest: it registers with EventBus, creates the dialog
 * set and starts a timer that shows one queued barrage every 6 seconds. release(), run from
 * onDestroy, undoes that registration, stops the timer and drops the view holders. Room fields
 * such as mLiveUid, mStream, mSocketClient and mLiveRoomViewHolder are not assigned in this class,
 * and most handlers check the view holder for null before using it.
 */
package com.albetix.phone.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.LiveChatAdapter;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.bean.LiveBuyGuardMsgBean;
import com.albetix.phone.bean.LiveChatBean;
import com.albetix.phone.bean.LiveDanMuBean;
import com.albetix.phone.bean.LiveEnterRoomBean;
import com.albetix.phone.bean.LiveGiftBean;
import com.albetix.phone.bean.LiveGuardInfo;
import com.albetix.phone.bean.LiveReceiveGiftBean;
import com.albetix.phone.bean.LiveUserGiftBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.dialog.LiveGuardBuyDialogFragment;
import com.albetix.phone.dialog.LiveGuardDialogFragment;
import com.albetix.phone.dialog.LiveInputDialogFragment;
import com.albetix.phone.dialog.LiveRedPackListDialogFragment;
import com.albetix.phone.dialog.LiveRedPackSendDialogFragment;
import com.albetix.phone.dialog.SendMsgLimitDialogFragment;
import com.albetix.phone.dialog.SubLotteryFragment;
import com.albetix.phone.dialog.SubLotteryFragmentKuaisan;
import com.albetix.phone.dialog.SubLotteryFragmentBaijiale;
import com.albetix.phone.dialog.SubLotteryFragmentLunpan;
import com.albetix.phone.dialog.SubLotteryFragmentZhajinhua;
import com.albetix.phone.dialog.SubLotteryFragmentLonghu;
import com.albetix.phone.dialog.SubLotteryFragmentLaba;
import com.albetix.phone.dialog.SubLotteryFragmentSsc;
import com.albetix.phone.dialog.SubLotteryFragmentLhc;
import com.albetix.phone.dialog.SubLotteryFragmentNiuniu;
import com.albetix.phone.dialog.SubLotteryFragmentSc;
import com.albetix.phone.dialog.TwoButtonTipDialog;
import com.albetix.phone.event.ChargeDeviceEvent;
import com.albetix.phone.event.CoinChangeEvent;
import com.albetix.phone.event.ConnectDeviceEvent;
import com.albetix.phone.event.FollowEvent;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.socket.BarragBean;
import com.albetix.phone.socket.SocketChatUtil;
import com.albetix.phone.socket.SocketClient;
import com.albetix.phone.socket.SocketMessageListener;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.L;
import com.albetix.phone.utils.ProcessImageUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;
import com.albetix.phone.views.AbsLiveViewHolder;
import com.albetix.phone.views.LiveAddImpressViewHolder;
import com.albetix.phone.views.LiveAdminListViewHolder;
import com.albetix.phone.views.LiveAudienceViewHolder;
import com.albetix.phone.views.LiveContributeViewHolder;
import com.albetix.phone.views.LiveEndViewHolder;
import com.albetix.phone.views.LiveRoomViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.oleg543.utils.Window;

/**
 * Abstract so that concrete rooms extend it; its code tells the two room types apart with
 * instanceof checks against LiveAnchorActivity and LiveAudienceActivity, both for choosing a
 * FragmentManager and for audience-only calls such as setScrollFrozen and onChargeSuccess.
 */
public abstract class LiveActivity extends AbsActivity implements SocketMessageListener {
    public static long LotteryAwardDelayTime = 0L;
    /**
     * Static and volatile, so every instance and thread sees the same value; release() sets it
     * back to false when a room is torn down.
     */
    public static volatile boolean kbup = false;
    protected ViewGroup mContainer;
    protected ViewGroup mPageContainer;
    /**
     * Set once in main() from the runtime type (true only for LiveAnchorActivity), then sent with
     * chat messages and passed to the guard list and contribute windows.
     */
    protected boolean mIsAnchor;
    protected LiveRoomViewHolder mLiveRoomViewHolder;
    protected AbsLiveViewHolder mLiveBottomViewHolder;
    protected LiveAudienceViewHolder mLiveAudienceViewHolder;
    protected LiveAddImpressViewHolder mLiveAddImpressViewHolder;
    protected LiveContributeViewHolder mLiveContributeViewHolder;
    protected LiveEndViewHolder mLiveEndViewHolder;
    protected LiveAdminListViewHolder mLiveAdminListViewHolder;
    /**
     * Created in main() and handed out by getProcessImageUtil(); release() releases it and sets
     * the field back to null.
     */
    private ProcessImageUtil mImageUtil;

    protected String mLiveUid;
    protected String mStream;
    protected String mCoinName;
    protected String mDanmuPrice;
    protected String mShutTime;
    protected LiveBean mLiveBean;
    /**
     * Rewritten by onSetAdmin when the current user gains or loses admin rights, and passed as-is
     * with every chat message in sendChatMessage.
     */
    protected int mSocketUserType;
    protected SocketClient mSocketClient;
    protected LiveGuardInfo mLiveGuardInfo;
    /**
     * Null until main() creates it, so addDialogFragment and removeDialogFragment ignore calls
     * made before then; hideDialogs dismisses whatever it holds when the live ends.
     */
    private HashSet<DialogFragment> mDialogFragmentSet;
    /**
     * Makes the fake-fan request in onConnect run only on the first successful connection of this
     * activity, not on reconnects.
     */
    private boolean mFirstConnectSocket;
    /**
     * Plain flag set and read through setGamePlaying and isGamePlaying; nothing in this class
     * changes its behaviour based on it.
     */
    private boolean mGamePlaying;
    protected int mLiveType;
    protected float mLiveTypeVal;

    /**
     * Queue of pending barrages: onShowBarrage appends to the end and the runnable takes entry 0,
     * so they are shown in arrival order, one per tick.
     */
    private List<BarragBean> barragBeanList = new ArrayList<>();
    /**
     * Remaining chat messages allowed below the level gate; sendChatMessage lets a message through
     * while this is above 0 and decreases it on every send, so it can go below 0.
     */
    protected int chat_free_times = 0;
    protected int chat_total_free_times = 0;

    public int getChat_free_times() {
        return chat_free_times;
    }

    public int getChat_total_free_times() {
        return chat_total_free_times;
    }

    /**
     * 加入房间
     */
    @Override
    public void onEnterRoom(LiveEnterRoomBean bean) {
        // Adds the user to the audience list, then chooses how the entry shows. A user below the
        // configured show level who is not a manager, has vip type 0 and guard type 0 gets only
        // onUserEnterRoom; anyone else gets a chat line. Example: show level 5, user level 3, no
        // manager, vip or guard → onUserEnterRoom; the same user with guard type 1 → insertChat
        // instead.
        if (mLiveRoomViewHolder != null) {
            LiveUserGiftBean userBean = bean.getUserBean();
            mLiveRoomViewHolder.insertUser(userBean);
            LiveChatBean liveChatBean = bean.getLiveChatBean();
            if (liveChatBean.getLevel() < AppConfig.getInstance().getShowLevel()
                    && !liveChatBean.isManager()
                    && liveChatBean.getVipType() == 0
                    && liveChatBean.getGuardType() == 0
            ) {

                mLiveRoomViewHolder.onUserEnterRoom(liveChatBean);
            } else {
                mLiveRoomViewHolder.insertChat(liveChatBean);
            }
            mLiveRoomViewHolder.onEnterRoom(bean);
        }
    }

    /**
     * 离开房间
     */
    @Override
    public void onLeaveRoom(UserBean bean) {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.removeUser(bean.getId());

        }

    }

    /**
     * 收到聊天消息
     */
    @Override
    public void onChat(LiveChatBean bean) {
        // Every chat message goes into the chat list; the room holder is optional, but the light
        // check below still runs without it.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.insertChat(bean);
        }
        // A chat of type 4 also plays the light animation, the same effect a separate light
        // message gives through onLight.
        if (bean.getType() == 4) {
            onLight();
        }
    }

    /**
     * 收到点亮消息
     */
    @Override
    public void onLight() {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.playLightAnim();
        }
    }

    /**
     * 收到送礼物消息
     */
    @Override
    public void onSendGift(LiveReceiveGiftBean bean) {
        // A gift shows up both as a chat line and as the gift banner or animation from
        // showGiftMessage, in that order.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.insertChat(bean.getLiveChatBean());
            mLiveRoomViewHolder.showGiftMessage(bean);
        }

    }

    /**
     * 收到弹幕消息
     */
    @Override
    public void onSendDanMu(LiveDanMuBean bean) {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.showDanmu(bean);
        }
    }

    /**
     * 收到控制指令或者玩具
     */
    @Override
    public void onSendCommandOrToy(LiveReceiveGiftBean bean) {
        if (mLiveRoomViewHolder != null) {
            // insertCommandOrToy takes a list, so the single incoming item is wrapped in a
            // one-element list.
            List<LiveReceiveGiftBean> list = new ArrayList<>();
            list.add(bean);
            // When the message carries a gift name, it replaces the chat line's content, so the
            // chat shows the command or toy name; without one the chat bean's own content stays.
            if (bean.getGiftName() != null) {
                bean.getLiveChatBean().setContent(bean.getGiftName());
            }
            mLiveRoomViewHolder.insertCommandOrToy(list);
            mLiveRoomViewHolder.insertChat(bean.getLiveChatBean());
            mLiveRoomViewHolder.showGiftMessage(bean);
        }

    }

    /**
     * 收到管理员或取消管理员消息
     */
    @Override
    public void onSetAdmin(String uid, int status) {
        // Only a change aimed at the current user matters here; an empty uid or another user's uid
        // is ignored.
        if (!TextUtils.isEmpty(uid) && uid.equals(AppConfig.getInstance().getUid())) {
            // Status 1 sets the user type to 40 and any other status sets it to 30; later chat
            // messages carry this value.
            mSocketUserType = status == 1 ? 40 : 30;
        }
    }

    /**
     * 主播关闭直播间
     */
    @Override
    public void onLiveEnd() {
        // dismissAllowingStateLoss is used inside hideDialogs, so the dialogs can be closed even
        // when this message arrives after the activity has saved its state.
        hideDialogs();
    }

    /**
     * 超管关闭直播间
     */
    @Override
    public void onSuperCloseLive() {
        hideDialogs();
    }

    /**
     * socket连接成功
     */
    @Override
    public void onConnect(boolean successConnect) {
        // Both the success flag and the one-time flag must hold, so a failed attempt or a
        // reconnect skips the fake-fan request.
        if (successConnect && !mFirstConnectSocket) {
            mFirstConnectSocket = true;
            //发送一条更新本地主播映票数量的消息，通知其他观众映票变化
            if (0 == 2 || 0 == 3) {
                SocketChatUtil.sendUpdateVotesMessage(mSocketClient, mLiveTypeVal, 1);
            }
            //发送一个获取假粉丝的消息
            SocketChatUtil.getFakeFans(mSocketClient);

        }
        // the room's own lottery (set from the room's answer): its countdown starts with the first LotterySync
        if (successConnect && mLotteryInfo != null) {
            // Unlike the block above, this runs on every successful connection, reconnects
            // included, whenever mLotteryInfo has been set.
            SocketChatUtil.sendLotterySync(mSocketClient, mLotteryInfo.getString("lotteryType"));
        }
    }

    /**
     * socket连接断开
     */
    @Override
    public void onDisConnect() {

    }

    /**
     * 收到抢红包的消息
     */
    @Override
    public void onRedPack(LiveChatBean chatBean) {
        // Makes the red-pack button visible before inserting the announcement into the chat; the
        // button stays visible after this, since nothing here hides it again.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.setRedPackBtnVisible(true);
            mLiveRoomViewHolder.insertChat(chatBean);
        }
    }

    /**
     * 更新映票
     */
    @Override
    public void onUpdateVotes(String uid, String votes, int useVotes) {
        // Because && binds tighter than ||, this reads as (own uid known and different from uid)
        // or useVotes != 1. Example: the current user's own update with useVotes 1 is skipped,
        // since the local count was presumably already changed; the same update with useVotes 0,
        // or anyone else's update, is applied. With no own uid and useVotes 1 nothing is applied.
        if (AppConfig.getInstance().getUid() != null && !AppConfig.getInstance().getUid().equals(uid) || useVotes != 1) {
            if (mLiveRoomViewHolder != null) {
                mLiveRoomViewHolder.updateVotes(votes);
            }
        }
    }

    /**
     * 加假粉丝
     */
    @Override
    public void addFakeFans(List<LiveUserGiftBean> uidlist) {
        // Fake fans from the request in onConnect are added to the audience list in one call as a
        // whole list.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.insertUser(uidlist);
        }
    }

    /**
     * pk送礼物消息
     */
    @Override
    public void onSendGiftPk(long uid, long votes) {

    }

    /**
     * 禁言消息
     */
    @Override
    public void onShutUp(String touid, String msg) {

    }

    /**
     * 踢人消息
     */
    @Override
    public void onKick(String touid) {

    }

    /**
     * 彩票中奖开奖消息
     */
    @Override
    public void onLotteryAward(String msg) {
        // The award text goes straight to the room holder; the lottery panels are only told about
        // awards through onLotteryOpenAward.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.setLotteryAward(msg);
        }
    }

    /**
     * Room lottery description; onConnect sends its "lotteryType" entry with a sync request on
     * each successful connection while this is non-null.
     */
    public JSONObject mLotteryInfo;

    /**
     * 彩票余额变动
     */
    @Override
    public void onLotteryMoneyChange(JSONObject recv) {
        // Panels are found only in the support FragmentManager of an audience or anchor activity;
        // for any other mContext it stays null and nothing in this method runs.
        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            // Each block maps lotteryType values to one panel tag: "26"/"27" to
            // SubLotteryFragment3, "28" to SubLotteryFragment4, "30" to SubLotteryFragment5, "29"
            // to SubLotteryFragment6, "31" to SubLotteryFragment7, "10" to
            // SubLotteryFragmentNiuniu, "6"/"11" to SubLotteryFragment9, "9"/"14" to
            // SubLotteryFragmentSc, "7"/"8"/"32" to SubLotteryFragmentLhc. The same mapping is
            // repeated in the other lottery handlers, so a tag change must be made in all of them.
            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("26") || recv.getString("lotteryType").equals("27"))) {
                // The cast assumes whatever is registered under this tag is the matching panel
                // class; a panel that is not showing is simply skipped.
                SubLotteryFragmentKuaisan payFragment = (SubLotteryFragmentKuaisan) fragmentManager.findFragmentByTag("SubLotteryFragment3");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("28")) {
                SubLotteryFragmentBaijiale payFragment = (SubLotteryFragmentBaijiale) fragmentManager.findFragmentByTag("SubLotteryFragment4");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("30")) {
                SubLotteryFragmentLunpan payFragment = (SubLotteryFragmentLunpan) fragmentManager.findFragmentByTag("SubLotteryFragment5");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("29")) {
                SubLotteryFragmentZhajinhua payFragment = (SubLotteryFragmentZhajinhua) fragmentManager.findFragmentByTag("SubLotteryFragment6");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("31")) {
                SubLotteryFragmentLonghu payFragment = (SubLotteryFragmentLonghu) fragmentManager.findFragmentByTag("SubLotteryFragment7");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("10")) {
                SubLotteryFragmentNiuniu payFragment = (SubLotteryFragmentNiuniu) fragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("6") || recv.getString("lotteryType").equals("11"))) {
                SubLotteryFragmentSsc payFragment = (SubLotteryFragmentSsc) fragmentManager.findFragmentByTag("SubLotteryFragment9");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("9") || recv.getString("lotteryType").equals("14"))) {
                SubLotteryFragmentSc payFragment = (SubLotteryFragmentSc) fragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("8") || recv.getString("lotteryType").equals("7") || recv.getString("lotteryType").equals("32"))) {
                SubLotteryFragmentLhc payFragment = (SubLotteryFragmentLhc) fragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                if (payFragment != null) {
                    payFragment.onMoneyChangePB(recv.getString("money"));
                }
            }

            // The generic panel is registered under the tag "SubLotteryFragment", its class
            // name. It is updated for every lotteryType, including ones no
            // specific panel matches.
            SubLotteryFragment moneyFragment = (SubLotteryFragment) fragmentManager.findFragmentByTag("SubLotteryFragment");
            if (moneyFragment != null) {
                moneyFragment.onMoneyChangePB(recv.getString("money"));
            }
        }
    }

    /**
     * 彩票中奖开奖消息
     */
    @Override
    public void onLotteryOpenAward(JSONObject recv) {
        // Same panel lookup as onLotteryMoneyChange; without an audience or anchor activity no
        // panel is told, but the room holder below is still called.
        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        // Tracks how the award was handled and is passed to showLotteryOpenAward: it stays "" when
        // no panel took it, becomes "-1" once a specific panel handled it, and is replaced by the
        // generic panel's type if that panel is open.
        String awardType = "";
        if (fragmentManager != null) {
            // First pass: every type with a dedicated panel is forwarded if that panel is open,
            // and awardType is set to "-1" to record it.
            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("26") || recv.getString("lotteryType").equals("27"))) {
                SubLotteryFragmentKuaisan payFragment = (SubLotteryFragmentKuaisan) fragmentManager.findFragmentByTag("SubLotteryFragment3");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("11") || recv.getString("lotteryType").equals("6"))) {
                SubLotteryFragmentSsc payFragment = (SubLotteryFragmentSsc) fragmentManager.findFragmentByTag("SubLotteryFragment9");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("9") || recv.getString("lotteryType").equals("14"))) {
                SubLotteryFragmentSc payFragment = (SubLotteryFragmentSc) fragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("8") || recv.getString("lotteryType").equals("7") || recv.getString("lotteryType").equals("32"))) {
                SubLotteryFragmentLhc payFragment = (SubLotteryFragmentLhc) fragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("10")) {
                SubLotteryFragmentNiuniu payFragment = (SubLotteryFragmentNiuniu) fragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("28")) {
                SubLotteryFragmentBaijiale payFragment = (SubLotteryFragmentBaijiale) fragmentManager.findFragmentByTag("SubLotteryFragment4");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("30")) {
                SubLotteryFragmentLunpan payFragment = (SubLotteryFragmentLunpan) fragmentManager.findFragmentByTag("SubLotteryFragment5");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("29")) {
                SubLotteryFragmentZhajinhua payFragment = (SubLotteryFragmentZhajinhua) fragmentManager.findFragmentByTag("SubLotteryFragment6");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("31")) {
                SubLotteryFragmentLonghu payFragment = (SubLotteryFragmentLonghu) fragmentManager.findFragmentByTag("SubLotteryFragment7");
                if (payFragment != null) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }
            // Second pass over some of the same types: each block calls onOpenAward only while
            // awardType is not yet "-1", so a panel that already got the award in the first pass
            // is not called again.
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("10")) {
                SubLotteryFragmentNiuniu payFragment = (SubLotteryFragmentNiuniu) fragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                if (payFragment != null && !"-1".equals(awardType)) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("6") || recv.getString("lotteryType").equals("11"))) {
                SubLotteryFragmentSsc payFragment = (SubLotteryFragmentSsc) fragmentManager.findFragmentByTag("SubLotteryFragment9");
                if (payFragment != null && !"-1".equals(awardType)) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("9") || recv.getString("lotteryType").equals("14"))) {
                SubLotteryFragmentSc payFragment = (SubLotteryFragmentSc) fragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                if (payFragment != null && !"-1".equals(awardType)) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("8") || recv.getString("lotteryType").equals("7") || recv.getString("lotteryType").equals("32"))) {
                SubLotteryFragmentLhc payFragment = (SubLotteryFragmentLhc) fragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                if (payFragment != null && !"-1".equals(awardType)) {
                    payFragment.onOpenAward(recv);
                    awardType = "-1";
                }
            }

            // The generic panel gets every award regardless of type and then sets awardType from
            // its getType(), replacing the "-1" a specific panel may have set. Example: type "28"
            // with the Baijiale panel open and no generic panel gives "-1"; with the generic panel
            // open too, its type wins.
            SubLotteryFragment genericFragment = (SubLotteryFragment) fragmentManager.findFragmentByTag("SubLotteryFragment");
            if (genericFragment != null) {
                genericFragment.onOpenAward(recv);
                awardType = genericFragment.getType();
            }
        }
        if (mLiveRoomViewHolder != null) {
            // Runs even when no FragmentManager was found, so the room still shows the award with
            // awardType "".
            mLiveRoomViewHolder.showLotteryOpenAward(recv, awardType);
        }
    }

    /**
     * 彩票盈利消息
     */
    @Override
    public void onLotteryProfit(JSONObject recv) {
        if (mLiveRoomViewHolder != null) {
            // The profit message becomes a chat line first; the panels are only notified when the
            // room holder exists, because the whole routing sits inside this check.
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setLotteryProfitMsg(recv);
            mLiveRoomViewHolder.insertChat(liveChatBean);

            FragmentManager fragmentManager = null;
            if (mContext instanceof LiveAudienceActivity) {
                fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
            } else if (mContext instanceof LiveAnchorActivity) {
                fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
            }
            if (fragmentManager != null) {
                // Same type-to-tag routing as the other lottery handlers, calling onLotteryProfit;
                // the generic panel and type "40" are not notified of profits.
                if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("26") || recv.getString("lotteryType").equals("27"))) {
                    SubLotteryFragmentKuaisan payFragment = (SubLotteryFragmentKuaisan) fragmentManager.findFragmentByTag("SubLotteryFragment3");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
                if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("28")) {
                    SubLotteryFragmentBaijiale payFragment = (SubLotteryFragmentBaijiale) fragmentManager.findFragmentByTag("SubLotteryFragment4");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
                if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("30")) {
                    SubLotteryFragmentLunpan payFragment = (SubLotteryFragmentLunpan) fragmentManager.findFragmentByTag("SubLotteryFragment5");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
                if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("29")) {
                    SubLotteryFragmentZhajinhua payFragment = (SubLotteryFragmentZhajinhua) fragmentManager.findFragmentByTag("SubLotteryFragment6");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
                if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("31")) {
                    SubLotteryFragmentLonghu payFragment = (SubLotteryFragmentLonghu) fragmentManager.findFragmentByTag("SubLotteryFragment7");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
                if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("10")) {
                    SubLotteryFragmentNiuniu payFragment = (SubLotteryFragmentNiuniu) fragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
                if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("6") || recv.getString("lotteryType").equals("11"))) {
                    SubLotteryFragmentSsc payFragment = (SubLotteryFragmentSsc) fragmentManager.findFragmentByTag("SubLotteryFragment9");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
                if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("9") || recv.getString("lotteryType").equals("14"))) {
                    SubLotteryFragmentSc payFragment = (SubLotteryFragmentSc) fragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
                if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("8") || recv.getString("lotteryType").equals("7")|| recv.getString("lotteryType").equals("32"))) {
                    SubLotteryFragmentLhc payFragment = (SubLotteryFragmentLhc) fragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                    if (payFragment != null) {
                        payFragment.onLotteryProfit(recv);
                    }
                }
            }
        }
    }

    /**
     * 彩票同步消息
     */
    @Override
    public void onLotterySync(JSONObject recv) {
        // Sync messages reach the panels first and the room holder last; the room holder is called
        // even when no FragmentManager is available.
        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            // The types "26"-"31" hand the message itself to their panel through onLotterySync.
            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("26") || recv.getString("lotteryType").equals("27"))) {
                SubLotteryFragmentKuaisan payFragment = (SubLotteryFragmentKuaisan) fragmentManager.findFragmentByTag("SubLotteryFragment3");
                if (payFragment != null) {
                    payFragment.onLotterySync(recv);
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("28")) {
                SubLotteryFragmentBaijiale payFragment = (SubLotteryFragmentBaijiale) fragmentManager.findFragmentByTag("SubLotteryFragment4");
                if (payFragment != null) {
                    payFragment.onLotterySync(recv);
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("29")) {
                SubLotteryFragmentZhajinhua payFragment = (SubLotteryFragmentZhajinhua) fragmentManager.findFragmentByTag("SubLotteryFragment6");
                if (payFragment != null) {
                    payFragment.onLotterySync(recv);
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("30")) {
                SubLotteryFragmentLunpan payFragment = (SubLotteryFragmentLunpan) fragmentManager.findFragmentByTag("SubLotteryFragment5");
                if (payFragment != null) {
                    payFragment.onLotterySync(recv);
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("31")) {
                SubLotteryFragmentLonghu payFragment = (SubLotteryFragmentLonghu) fragmentManager.findFragmentByTag("SubLotteryFragment7");
                if (payFragment != null) {
                    payFragment.onLotterySync(recv);
                }
            }

            // Type 40 and SubLotteryFragmentLaba appear only in sync handling; the other lottery
            // messages never reach that panel.
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("40")) {
                SubLotteryFragmentLaba subLotteryFragmentLaba = (SubLotteryFragmentLaba) fragmentManager.findFragmentByTag("SubLotteryFragment8");
                if (subLotteryFragmentLaba != null) {
                    subLotteryFragmentLaba.loadData(false);
                }
            }

            // These panels get no message data; loadData(false) makes them reload their own state
            // instead.
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("10")) {
                SubLotteryFragmentNiuniu payFragment = (SubLotteryFragmentNiuniu) fragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                if (payFragment != null) {
                    payFragment.loadData(false);
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("6") || recv.getString("lotteryType").equals("11"))) {
                SubLotteryFragmentSsc payFragment = (SubLotteryFragmentSsc) fragmentManager.findFragmentByTag("SubLotteryFragment9");
                if (payFragment != null) {
                    payFragment.loadData(false);
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("9") || recv.getString("lotteryType").equals("14"))) {
                SubLotteryFragmentSc payFragment = (SubLotteryFragmentSc) fragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                if (payFragment != null) {
                    payFragment.loadData(false);
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("8") || recv.getString("lotteryType").equals("7")|| recv.getString("lotteryType").equals("32"))) {
                SubLotteryFragmentLhc payFragment = (SubLotteryFragmentLhc) fragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                if (payFragment != null) {
                    payFragment.loadData(false);
                }
            }
            // The generic panel reloads on every sync message, whatever its lotteryType.
            SubLotteryFragment genericFragment = (SubLotteryFragment) fragmentManager.findFragmentByTag("SubLotteryFragment");
            if (genericFragment != null) {
                genericFragment.loadData(false);
            }
        }

        if (mLiveRoomViewHolder != null) {
            // The room holder gets every sync message, including a null recv, and applies it to
            // its own lottery display.
            mLiveRoomViewHolder.onLotterySync(recv);
        }
    }

    /**
     * 彩票投注消息
     */
    @Override
    public void onLotteryBet(JSONObject recv) {
        /**
         * 关闭广告时, 投注总额低于设置的门槛则不在聊天中显示
         */
        SocketClient mSocketClient = this.mSocketClient;
        // Starts as "show in chat"; it becomes false only when the ad filter is on and the total
        // of the bet is below the chosen threshold.
        boolean isSpeakLive = true;
        if (mSocketClient != null) {
            boolean isCloseAdv = mSocketClient.getIsCloseAdv();
            if (isCloseAdv) {
                // The saved "CloseAdv" choice (default 0) picks the minimum total shown: 1 → 100,
                // 2 → 1000, 3 → 10000; 0 or any other value hides nothing.
                int position = SpUtil.getInstance().getIntValue("CloseAdv", 0);
                try {
                    int total = 0;
                    // The "money" field is a list written as text; brackets and quotes are
                    // stripped and the parts summed. Example: ["50","30"] becomes "50,30", total
                    // 80; with choice 1 (threshold 100) the bet is not shown in chat.
                    String[] split = recv.getString("money").replace("[", "").replace("]", "").replace("\"", "").split(",");
                    for (String s : split) {
                        total += Integer.parseInt(s);
                    }
                    if (position == 1) {
                        if (total < 100) {
                            isSpeakLive = false;
                        }
                    } else if (position == 2) {
                        if (total < 1000) {
                            isSpeakLive = false;
                        }
                    } else if (position == 3) {
                        if (total < 10000) {
                            isSpeakLive = false;
                        }
                    }
                } catch (Exception e) {
                    // A missing field or a part that is not an integer makes the bet shown anyway
                    // rather than hidden.
                    isSpeakLive = true;
                }
            } else {
                isSpeakLive = true;
            }
        }

        // The chat filter above only affects the chat line; the panels below get every bet.
        if (mLiveRoomViewHolder != null && isSpeakLive) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setLotteryBetMsg(recv);
            try {
                // parseBoolean gives false for a missing or non-"true" field, so the bet is shown
                // to everyone unless the message says "true", in which case only the bettor's own
                // client shows it.
                boolean mSelfShow = Boolean.parseBoolean(recv.getString("chat_self_show"));
                if (mSelfShow) {
                    String betUid = recv.getString("uid");
                    String myUid = AppConfig.getInstance().getUid();
                    if (betUid != null && betUid.equals(myUid)) {
                        mLiveRoomViewHolder.insertChat(liveChatBean);
                    }
                } else {
                    mLiveRoomViewHolder.insertChat(liveChatBean);
                }
            } catch (Exception e) {
            }

        }
        // Routing is the same as for profits; the generic panel does not get bet messages.
        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("26") || recv.getString("lotteryType").equals("27"))) {
                SubLotteryFragmentKuaisan payFragment = (SubLotteryFragmentKuaisan) fragmentManager.findFragmentByTag("SubLotteryFragment3");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("6") || recv.getString("lotteryType").equals("11"))) {
                SubLotteryFragmentSsc payFragment = (SubLotteryFragmentSsc) fragmentManager.findFragmentByTag("SubLotteryFragment9");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("9") || recv.getString("lotteryType").equals("14"))) {
                SubLotteryFragmentSc payFragment = (SubLotteryFragmentSc) fragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && (recv.getString("lotteryType").equals("8") || recv.getString("lotteryType").equals("7")|| recv.getString("lotteryType").equals("32"))) {
                SubLotteryFragmentLhc payFragment = (SubLotteryFragmentLhc) fragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("10")) {
                SubLotteryFragmentNiuniu payFragment = (SubLotteryFragmentNiuniu) fragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }

            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("28")) {
                SubLotteryFragmentBaijiale payFragment = (SubLotteryFragmentBaijiale) fragmentManager.findFragmentByTag("SubLotteryFragment4");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("30")) {
                SubLotteryFragmentLunpan payFragment = (SubLotteryFragmentLunpan) fragmentManager.findFragmentByTag("SubLotteryFragment5");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("29")) {
                SubLotteryFragmentZhajinhua payFragment = (SubLotteryFragmentZhajinhua) fragmentManager.findFragmentByTag("SubLotteryFragment6");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }
            if (recv != null && recv.getString("lotteryType") != null && recv.getString("lotteryType").equals("31")) {
                SubLotteryFragmentLonghu payFragment = (SubLotteryFragmentLonghu) fragmentManager.findFragmentByTag("SubLotteryFragment7");
                if (payFragment != null) {
                    payFragment.onLotteryBet(recv);
                }
            }
        }
    }

    /**
     * 连麦观众退出房间
     */
    @Override
    public void onAudienceLinkMicExitRoom(String uid) {

    }

    /**
     * 主播接受连麦
     */
    @Override
    public void onAnchorAcceptLinkMic() {

    }

    /**
     * 主播忙
     */
    @Override
    public void onAnchorBusy() {

    }

    /**
     * 主播已结束通话
     */
    @Override
    public void onAnchorCloseLinkMic(String uid, String mUid) {

    }

    /**
     * 主播拒绝通话
     */
    @Override
    public void onAnchorRefuseLinkMic() {

    }

    /**
     * 主播没回应
     */
    @Override
    public void onAnchorNotResponse() {

    }

    /**
     * 接收到 观众请求连麦 的消息
     */
    @Override
    public void onAudienceApplyLinkMic(UserBean u) {

    }

    /**
     * 观众发送连麦播放地址
     */
    @Override
    public void onAudienceSendLinkMicUrl(String uid, String url, String mUid) {

    }


    /**
     * 观众结束连麦
     */
    @Override
    public void onAudienceCloseLinkMic(String uid, String mUid) {

    }

    /**
     * 主播连麦申请
     */
    @Override
    public void onLinkMicAnchorApply(UserBean u, String msgType) {

    }

    /**
     * 主播连麦结束
     */
    @Override
    public void onLinkMicAnchorClose() {

    }

    /**
     * 主播拒绝连麦
     */
    @Override
    public void onLinkMicAnchorRefuse() {

    }

    /**
     * 主播正忙
     */
    @Override
    public void onLinkMicAnchorBusy() {

    }

    /**
     * 主播没回应
     */
    @Override
    public void onLinkMicAnchorNotResponse() {

    }

    @Override
    public void onLinkMicAnchorPlayUrl(String playUrl, String anchorUid) {

    }

    /**
     * 主播发起pk的消息
     */
    @Override
    public void onLinkMicPkApply(UserBean u, String msgType) {

    }

    /**
     * 主播pk结束
     */
    @Override
    public void onLinkMicPkEnd(String stopNotice) {

    }

    /**
     * 主播pk关闭
     */
    @Override
    public void onLinkMicPkClose() {

    }

    /**
     * 主播拒绝pk
     */
    @Override
    public void onLinkMicPkRefuse() {

    }

    /**
     * 主播pk正忙
     */
    @Override
    public void onLinkMicPkBusy() {

    }

    /**
     * 主播pk没回应
     */
    @Override
    public void onLinkMicPkNotResponse() {

    }

    /**
     * 主播pk开始
     */
    @Override
    public void onLinkMicPkStart(String stopNotice) {

    }

    /**
     * 游戏消息
     */
    @Override
    public void onKyGameMsg(JSONObject recv) {
        // Game messages only become chat lines; without a room holder they are dropped.
        if (mLiveRoomViewHolder != null) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setKyGameMsg(recv);
            mLiveRoomViewHolder.insertChat(liveChatBean);
        }
    }

    /**
     * 平台游戏消息
     */
    @Override
    public void onplatGameMsg(JSONObject recv) {
        // Same as onKyGameMsg but the bean is filled through setplatGameMsg.
        if (mLiveRoomViewHolder != null) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setplatGameMsg(recv);
            mLiveRoomViewHolder.insertChat(liveChatBean);
        }
    }

    /**
     * 彩票分红消息
     */
    @Override
    public void onLotteryDividend(JSONObject recv) {
        // Dividend messages are also only shown as chat lines.
        if (mLiveRoomViewHolder != null) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setLotteryDividendMsg(recv);
            mLiveRoomViewHolder.insertChat(liveChatBean);
        }
    }

    /**
     * 主播开始计时收费
     */
    @Override
    public void onChangeTimeCharge(float coin, int timeCharge) {

    }

    /**
     * 购买守护成功
     */
    @Override
    public void onBuyGuard(LiveBuyGuardMsgBean bean) {
        // The holder updates its guard display first, then a chat line of type 11 is built from
        // the buyer's name followed by the localized guard-bought text.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.onGuardInfoChanged(bean);
            LiveChatBean chatBean = new LiveChatBean();
            chatBean.setContent(bean.getUserName() + WordUtil.getString(R.string.guard_buy_msg));
            chatBean.setType(11);
            mLiveRoomViewHolder.insertChat(chatBean);
        }
    }

    /**
     * 接收联系方式
     */
    @Override
    public void onContactInfo(String msg) {
        // The contact text is shown in a dialog unless the activity is finishing; see
        // showContactInfo.
        showContactInfo(msg);
    }

    /**
     * 添加正在显示的弹窗
     */
    public void addDialogFragment(DialogFragment dialogFragment) {
        // Dialogs opened before main() creates the set are not tracked and so are not closed by
        // hideDialogs.
        if (mDialogFragmentSet != null && dialogFragment != null) {
            mDialogFragmentSet.add(dialogFragment);
        }
    }

    /**
     * 移除正在显示的弹窗
     */
    public void removeDialogFragment(DialogFragment dialogFragment) {
        // Removing a dialog that was never added has no effect.
        if (mDialogFragmentSet != null && dialogFragment != null) {
            mDialogFragmentSet.remove(dialogFragment);
        }
    }

    /**
     * 关闭所有弹窗
     */
    private void hideDialogs() {
        // Each tracked dialog is dismissed allowing state loss, so this also works when the
        // live-end message arrives while the activity is in the background.
        if (mDialogFragmentSet != null) {
            for (DialogFragment dialogFragment : mDialogFragmentSet) {
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void setStatusBar() {
        // Lays the window out behind the status and navigation bars with both bars transparent,
        // then hides navigation in sticky immersive mode and keeps it hidden through the listener.
        android.view.Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // isStatusBarWhite returns true in this class, so the first branch is taken unless a
        // subclass overrides it.
        if (isStatusBarWhite()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else if (TextUtils.equals(AppConfig.getInstance().getPhoneDeviceId(), "f421cefa4a6c463a849ab05429b26661")) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // The imported Window helper receives the flags for drawing system bar backgrounds and for
        // laying out beyond the screen limits.
        Window.addFlags(getWindow(), WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // This call replaces the visibility flags set above, so the final state is always this
        // immersive set, whatever branch ran before.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |   //这两行设置才能把内容展示到导航栏之下
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // With decor fitting turned off, the content is not padded for the system bars and can sit
        // under them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        //监听系统导航栏的消失
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(mOnSystemUiVisibilityChangeListener);
    }

    /**
     * 设置虚拟按键隐藏  这个尝试在有虚拟按键的机型隐藏虚拟按键
     */
    private View.OnSystemUiVisibilityChangeListener mOnSystemUiVisibilityChangeListener = new View.OnSystemUiVisibilityChangeListener() {
        // Whenever the system reports the navigation bar visible again (the hide flag cleared), it
        // is hidden once more with the same flags setStatusBar uses.
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            //这儿判断虚拟导航是否显示，如果显示，调用隐藏方法
            if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {

                hidenNavigationBar();

            }
        }
    };
    /**
     * Drives the barrage queue on the thread that created the activity; release() removes the
     * runnable and sets this to null.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            /*每隔6秒显示队列中的一条弹幕*/

            if (!barragBeanList.isEmpty()) {

                // Entries are read from the head, so the oldest queued barrage is shown first.
                BarragBean barragBean = barragBeanList.get(0);
                String lotteryType = barragBean.getLotteryType();
                String contents = barragBean.getContents();
                int showType = barragBean.getShowType();
                int liveuid = barragBean.getLiveuid();
                // An entry with no room holder, lotteryType or content is not shown, but it is
                // still removed below, so it never blocks the queue.
                if (mLiveRoomViewHolder != null && lotteryType != null && contents != null) {
                    synchronized (barragBeanList) {

                        mLiveRoomViewHolder.setShowBarrage(showType, lotteryType, liveuid, contents);
                    }
                }
                // Removing the head after each tick shows at most one barrage every 6 seconds; a
                // burst of 10 takes about a minute to drain.
                barragBeanList.remove(0);
            }

            // The runnable reposts itself on every tick, even with an empty queue, so the loop
            // only ends when release() removes it.
            handler.postDelayed(runnable, 6000);

        }
    };

    @Override
    protected void main() {
        // Keeps the screen on for the whole life of the room window.
        Window.addFlags(getWindow(), WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCoinName = "";
        // The anchor flag comes from the runtime type, not from any field set by the caller.
        mIsAnchor = this instanceof LiveAnchorActivity;
        mPageContainer = (ViewGroup) findViewById(R.id.page_container);
        // Registering here lets the @Subscribe methods below receive coin, device, follow and
        // translate events until release() unregisters.
        EventBus.getDefault().register(this);
        mImageUtil = new ProcessImageUtil(this);
        // Created here, so dialogs can only be tracked after main() has run.
        mDialogFragmentSet = new HashSet<>();
        // Any barrage left from earlier is dropped before the first tick, which comes after 5
        // seconds; later ticks are 6 seconds apart.
        barragBeanList.clear();
        handler.postDelayed(runnable, 5000);
    }

    /**
     * 隐藏虚拟按键
     */
    private void hidenNavigationBar() {

        // Same immersive flags as setStatusBar's final call, applied again when the navigation bar
        // comes back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


    }


    public String getLiveUid() {
        return mLiveUid;
    }

    /**
     * May return null after release(), which sets mImageUtil to null.
     */
    public ProcessImageUtil getProcessImageUtil() {
        return mImageUtil;
    }

    public ViewGroup getPageContainer() {
        return mPageContainer;
    }

    /**
     * Back closes the first open panel in this order: contribute list, add-impression, admin list;
     * it returns false when one was closed and true when none was showing.
     */
    protected boolean canBackPressed() {
        if (mLiveContributeViewHolder != null && mLiveContributeViewHolder.isShowed()) {
            mLiveContributeViewHolder.hide();
            return false;
        }
        if (mLiveAddImpressViewHolder != null && mLiveAddImpressViewHolder.isShowed()) {
            mLiveAddImpressViewHolder.hide();
            return false;
        }
        if (mLiveAdminListViewHolder != null && mLiveAdminListViewHolder.isShowed()) {
            mLiveAdminListViewHolder.hide();
            return false;
        }
        return true;
    }

    /**
     * Position of the last ACTION_DOWN, used to tell a tap from a drag on ACTION_UP.
     */
    float moveActX = 0;
    float moveActY = 0;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A tap anywhere closes the chat input dialog before the event reaches any view.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveActX = ev.getX();
                moveActY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Movement under 5 px on both axes counts as a tap. Example: down at (100,200), up
                // at (103,198) is a tap; up at (110,200) is not, and the event goes through
                // normally.
                if (Math.abs(moveActX - ev.getX()) < 5 && Math.abs(moveActY - ev.getY()) < 5) {
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment prev = fm.findFragmentByTag("LiveInputDialogFragment");
                    if (prev != null) {
                        // The tap is consumed when the input dialog was removed, so views under
                        // the finger do not also get a click.
                        fm.beginTransaction().remove(prev).commit();
                        return true;
                    }
                }
                // Reset only when the event was not consumed, ready for the next press.
                moveActX = 0;
                moveActY = 0;

                break;
        }


        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean isStatusBarWhite() {
        // Makes setStatusBar always take its first branch here.
        return true;
    }

    @Override
    protected void onDestroy() {
        // release() unregisters from EventBus, stops the barrage timer and frees the view holders
        // before the activity is destroyed.
        release();
        if (mImageUtil != null) {
            mImageUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 禁言
     */
    public void setShutUp(String touid, String msg) {
        // mShutTime goes with every mute message, so the duration is the one stored for the room,
        // not chosen per call.
        SocketChatUtil.sendShutUpMessage(mSocketClient, touid, msg, mShutTime);
    }


    /**
     * 踢人
     */
    public void kickUser(String touid, String msg) {
        // Sends the kick over the room socket; the handling of the kick on this side happens in
        // onKick.
        SocketChatUtil.sendKickMessage(mSocketClient, touid, msg);
    }

    /**
     * 设置或取消管理员
     */
    public void sendSetAdminMessage(int action, String touid, String msg) {
        // The action value is passed through unchanged; onSetAdmin later applies the result if it
        // targets the current user.
        SocketChatUtil.sendSetAdminMessage(mSocketClient, action, touid, msg);
    }

    /**
     * 发送弹幕消息
     */
    public void sendDanmuMessage(String content) {
        // The danmu is first paid for over HTTP; the socket message is only sent from
        // mDanmuCallback after the server accepts it.
        HttpUtil.sendDanmu(content, mLiveUid, mStream, mDanmuCallback);
    }

    /**
     * On success the first info entry holds the user's new level and coin and a barrage token; the
     * token, not the text, is what goes out over the socket.
     */
    private HttpCallback mDanmuCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // A non-zero code, or success with an empty info array, shows the server message as a
            // toast, so no danmu is sent.
            if (code == 0 && info.length > 0) {
                JSONObject obj = JSON.parseObject(info[0]);
                UserBean u = AppConfig.getInstance().getUserBean();
                if (u != null) {
                    u.setLevel(obj.getIntValue("level"));
                    String coin = obj.getString("coin");
                    u.setCoin(coin);
                    // Lets subclasses refresh their coin display; the cached user bean is updated
                    // just before.
                    onCoinChanged(coin);
                }
                // Sent even when no cached user bean exists, since only the level and coin update
                // depend on it.
                SocketChatUtil.sendDanmuMessage(mSocketClient, obj.getString("barragetoken"));
            } else {
                // Failure shows the server's message as-is.
                ToastUtils.show(msg);
            }
        }
    };

    /**
     * Empty hook called after a danmu payment and on CoinChangeEvent; subclasses override it to
     * show the new balance.
     */
    public void onCoinChanged(String coin) {

    }


    /**
     * 打开管理员列表
     */
    public void openAdminListWindow() {
        // The admin list holder is created and added to the page container only once; later calls
        // just show it again.
        if (mLiveAdminListViewHolder == null) {
            mLiveAdminListViewHolder = new LiveAdminListViewHolder(mContext, mPageContainer, mLiveUid);
            addLifeCycleListener(mLiveAdminListViewHolder.getLifeCycleListener());
            mLiveAdminListViewHolder.addToParent();
        }
        mLiveAdminListViewHolder.show();
    }

    /**
     * 打开守护列表
     */
    public void openGuardListWindow() {
        // A new guard list dialog is built on each call with the current guard info, room uid and
        // anchor flag in its arguments.
        LiveGuardDialogFragment fragment = new LiveGuardDialogFragment();
        fragment.setLiveGuardInfo(mLiveGuardInfo);
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putBoolean("anchor", mIsAnchor);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "LiveGuardDialogFragment");
    }

    /**
     * 打开添加印象弹窗
     */
    public void openAddImpressWindow(String toUid) {
        // The impression holder is created once, but its target uid is set on each call, so one
        // holder serves every user.
        if (mLiveAddImpressViewHolder == null) {
            mLiveAddImpressViewHolder = new LiveAddImpressViewHolder(mContext, mPageContainer);
            addLifeCycleListener(mLiveAddImpressViewHolder.getLifeCycleListener());
        }
        mLiveAddImpressViewHolder.setToUid(toUid);
        // Added to the parent on every call, unlike the admin list, before being shown for the new
        // target.
        mLiveAddImpressViewHolder.addToParent();
        mLiveAddImpressViewHolder.show();
    }

    /**
     * 打开聊天输入框
     */
    public void openChatWindow() {
        // Scrolls the chat to its latest message before the input dialog covers the lower part of
        // the screen.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.chatScrollToBottom();
        }

        LiveInputDialogFragment fragment = new LiveInputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("danmuPrice", mDanmuPrice);
        bundle.putString("coinName", mCoinName);
        fragment.setArguments(bundle);

        // The tag "LiveInputDialogFragment" is what dispatchTouchEvent, onKeyBoardHeightChanged
        // and sendChatMessage use to find and remove this dialog.
        fragment.show(getSupportFragmentManager(), "LiveInputDialogFragment");

        /**
         * 延时触发一次键盘高度变化处理
         */
        keyboardHandler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * Handles the delayed message from openChatWindow by reporting a keyboard height of 280 dp
     * with offset 0, so the layout moves up even before a real height is known.
     */
    public Handler keyboardHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            onKeyBoardHeightChanged(0, DpUtil.dp2px(280));
        }
    };

    /**
     * 打开礼物窗口
     */
    public void showGiftWindow() {
        ((LiveAudienceActivity) this).openGiftWindow();
    }

    /**
     * 监听键盘高度变化
     */
    public boolean isHidenOtherView = false;

    /**
     * Moves the room layout for the keyboard and shows or closes the input dialog to match; all
     * work is skipped unless the room holder exists and its root sits at Y 0.
     */
    public void onKeyBoardHeightChanged(int offset, int keybordHeight) {

        /**
         * 聊天窗口Y坐标不为0时不处理
         */
        if (mLiveRoomViewHolder == null || mLiveRoomViewHolder.getRootY() != 0) {
            return;
        }
        try {
            // The non-short-circuit | still acts as "or": the layout is adjusted when the keyboard
            // has a height or when isHidenOtherView is set; otherwise nothing happens.
            if (mLiveRoomViewHolder != null && (keybordHeight > 0) | isHidenOtherView) {
                mLiveRoomViewHolder.onKeyBoardChanged(offset, keybordHeight);
                // A positive height or the input dialog's static isMore flag keeps the dialog up
                // through keyboardup; anything else closes it. Example: height 0, isHidenOtherView
                // true, isMore false → layout reset and dialog removed.
                if (keybordHeight > 0 || (LiveInputDialogFragment.isMore)) {

                    ((LiveInputDialogFragment) (getSupportFragmentManager().findFragmentByTag("LiveInputDialogFragment"))).keyboardup();
                } else {

                    // Removing by tag closes whichever input dialog is registered; if none is
                    // found nothing changes, and any exception above is swallowed.
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment prev = fm.findFragmentByTag("LiveInputDialogFragment");
                    if (prev != null) {
                        fm.beginTransaction().remove(prev).commit();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike onKeyBoardHeightChanged this does not check the room holder, so it must only be
     * called while mLiveRoomViewHolder is set.
     */
    public void onKeyBoardHide(int offset) {
        mLiveRoomViewHolder.onKeyBoardChanged(offset, 0);
    }

    /**
     * 打开贡献榜窗口
     */
    public void openContributeWindow() {
        // Any existing contribute holder is taken off the screen and released first, so each
        // opening builds a fresh list for mLiveUid.
        try {
            if (mLiveContributeViewHolder != null) {
                mLiveContributeViewHolder.removeFromParent();
                mLiveContributeViewHolder.release();
                mLiveContributeViewHolder = null;
            }
        } catch (Exception e) {
        }
        try {
            // After the reset above this is always true, so a new holder is created, registered
            // for lifecycle calls and added to the page container each time.
            if (mLiveContributeViewHolder == null) {
                mLiveContributeViewHolder = new LiveContributeViewHolder(mContext, mPageContainer, mLiveUid);
                addLifeCycleListener(mLiveContributeViewHolder.getLifeCycleListener());
                mLiveContributeViewHolder.addToParent();
            }

            mLiveContributeViewHolder.show();
            // For an audience the room scrolling is frozen while the list is open; errors in
            // either block are swallowed, leaving the window unopened.
            if (!mIsAnchor) {
                ((LiveAudienceActivity) this).setScrollFrozen(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打开直播间红包发放弹窗
     */
    public void openRedPackSendWindow() {
        // The send dialog only needs the stream to know which room the red pack is for.
        LiveRedPackSendDialogFragment fragment = new LiveRedPackSendDialogFragment();
        fragment.setStream(mStream);
        fragment.show(getSupportFragmentManager(), "LiveRedPackSendDialogFragment");
    }

    /**
     * 打开直播间红包列表弹窗
     */
    public void openRedPackListWindow() {
        // The list dialog also gets the coin name for showing amounts.
        LiveRedPackListDialogFragment fragment = new LiveRedPackListDialogFragment();
        fragment.setStream(mStream);
        fragment.setCoinName(mCoinName);
        fragment.show(getSupportFragmentManager(), "LiveRedPackListDialogFragment");
    }

    /**
     * 打开直播间购买守护弹窗
     */
    public void openBuyGuardWindow() {
        // Nothing opens unless the room uid, stream and guard info are all present, so a call made
        // before room data has loaded has no effect.
        if(!TextUtils.isEmpty(mLiveUid) && !TextUtils.isEmpty(mStream) && mLiveGuardInfo != null) {
            LiveGuardBuyDialogFragment fragment = new LiveGuardBuyDialogFragment();
            fragment.setLiveGuardInfo(mLiveGuardInfo);
            Bundle bundle = new Bundle();
            bundle.putString("coinName", mCoinName);
            bundle.putString("liveUid", mLiveUid);
            bundle.putString("stream", mStream);
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "LiveGuardBuyDialogFragment");
        }
    }


    /**
     * 赠送礼物
     */
    public void sendGiftMessage(LiveGiftBean giftBean, String gift_token) {
        // Only the gift type and the server token are sent; the gift's other fields are not used
        // here.
        SocketChatUtil.sendGiftMessage(mSocketClient, giftBean.getType(), gift_token, mLiveUid);
    }

    /**
     * 发送聊天消息
     */
    public void sendChatMessage(String content, boolean forceSend) {
        //先判断等级限制
        UserBean userBean = AppConfig.getInstance().getUserBean();
        // The level gate is skipped for forced sends (forceSend), for the anchor (own id equals
        // mLiveUid) and while free messages remain. E.g. chatLevel 3, user level 1, 2 free → sent,
        // 1 left. With no cached user bean there is no gate at all.
        if (userBean != null) {
            if (!forceSend && userBean.getLevel() < AppConfig.getInstance().getChatLevel() && !AppConfig.getInstance().getUserBean().getId()
                    .equals(mLiveUid) && chat_free_times <= 0) {

                //等级不足且没有免费发言次数时, 显示限制弹窗并关闭输入框
                SendMsgLimitDialogFragment fragment = new SendMsgLimitDialogFragment();
                // The limit dialog is told the required chat level as text.
                fragment.setData(String.valueOf(AppConfig.getInstance().getChatLevel()));
                if (mContext != null) {
                    fragment.show(getSupportFragmentManager(), "SendMsgLimitDialogFragment");
                }
                // The input dialog is closed even when the limit dialog could not be shown, and
                // the message is not sent.
                FragmentManager fm = getSupportFragmentManager();
                Fragment prev = fm.findFragmentByTag("LiveInputDialogFragment");
                if (prev != null) {
                    fm.beginTransaction().remove(prev).commit();
                }
                return;
            }
        }
        // Without guard info the message goes out with guard type 0.
        int guardType;
        if (mLiveGuardInfo != null) {
            guardType = mLiveGuardInfo.getMyGuardType();
        } else {
            guardType = 0;
        }
        // Decreased on every send, forced and anchor sends included. Example: 1 free message left,
        // two sends → -1; the gate counts this the same as 0.
        chat_free_times--;
        SocketChatUtil.sendChatMessage(mSocketClient, content, mIsAnchor, mSocketUserType, guardType);


    }

    /**
     * 发送系统消息
     */
    public void sendSystemMessage(String content) {
        // Sent as-is over the room socket; no level gate applies here.
        SocketChatUtil.sendSystemMessage(mSocketClient, content);
    }

    /**
     * 发送联系方式到服务器
     */
    public void sendContactInfo(String contactType, String contactName) {
        // The reply comes back through onContactInfo, which shows it in a dialog.
        SocketChatUtil.sendContactInfo(mSocketClient, contactType, contactName);
    }

    /**
     * 显示联系信息
     */
    private void showContactInfo(String msg) {
        // Skipped while finishing, so no dialog is shown on a closing activity.
        if (isFinishing()) {
            return;
        }
        // The localized contact prefix is stripped, leaving only the contact text that the dialog
        // shows and copies.
        String phoneNumber = msg.replace(WordUtil.getString(R.string.socketLivePlay_getConatct), "");
        TwoButtonTipDialog vPhone = new TwoButtonTipDialog();
        vPhone.setTitle(WordUtil.getString(R.string.socketLivePlay_getCard));
        vPhone.setContact(phoneNumber);
        vPhone.setLeft(WordUtil.getString(R.string.publictool_cancel));
        vPhone.setRight(WordUtil.getString(R.string.publictool_copy));
        // Left closes the dialog; right copies the contact and shows a toast, leaving the dialog
        // open.
        vPhone.setmOnClickListener(new TwoButtonTipDialog.onClickListener() {
            @Override
            public void onLeft() {
                vPhone.dismiss();
            }

            @Override
            public void onRight() {
                //点击了复制
                ClipboardManager myClipboard;
                // The clipboard is reached through the dialog's context, which is available while
                // the dialog is showing.
                myClipboard = (ClipboardManager) vPhone.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", phoneNumber);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.show(WordUtil.getString(R.string.publictool_copy_success));
            }
        });
        // Shown with an empty tag, so other code cannot find this dialog by tag.
        vPhone.show(getSupportFragmentManager(), "");
    }

    /**
     * 更新映票
     */
    public void sendUpdateVotesMessage(float votes) {
        // This overload sends only the vote count, unlike the three-argument form used for the
        // first connection.
        SocketChatUtil.sendUpdateVotesMessage(mSocketClient, votes);
    }

    /**
     * 发送抢红包消息
     */
    public void sendRedPackMessage() {
        // Sent without arguments; the socket layer adds the room context.
        SocketChatUtil.sendRedPackMessage(mSocketClient);
    }

    /**
     * 发送守护消息
     */
    public void sendBuyGuardMessage(String gift_token, int type, int days) {
        // The token, guard type and number of days are passed through unchanged; the result
        // arrives through onBuyGuard.
        SocketChatUtil.sendBuyGuardMessage(mSocketClient, gift_token, type, days);
    }

    /**
     * 超管关闭直播间
     */
    public void superCloseRoom() {
        // When the close is applied, onSuperCloseLive dismisses the open dialogs.
        SocketChatUtil.superCloseRoom(mSocketClient);
    }

    @Override
    public void timeDelayUpdate(int delay) {
        // The delay value is only passed on to the room holder, which does nothing if it has been
        // released.
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.timeDelayUpdate(delay);
        }
    }


    /**
     * Undoes what main() set up and frees the view holders; the fields are nulled so later socket
     * callbacks find no room holder and do nothing.
     */
    protected void release() {
        EventBus.getDefault().unregister(this);
        // Cancels a danmu request still in flight, so its callback cannot run on a released room.
        HttpUtil.cancel("sendDanmu");
        // Resets the shared static flag, since it belongs to all rooms and not just this instance.
        kbup = false;
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.release();
        }
        if (mLiveAddImpressViewHolder != null) {
            mLiveAddImpressViewHolder.release();
        }
        if (mLiveContributeViewHolder != null) {
            mLiveContributeViewHolder.release();
        }
        if (mImageUtil != null) {
            mImageUtil.release();
        }
        // Removing the runnable and nulling the handler ends the 6-second barrage loop for good.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        // After this the room, impression and contribute holders are gone; the admin list holder
        // is not cleared here.
        mLiveRoomViewHolder = null;
        mLiveAddImpressViewHolder = null;
        mLiveContributeViewHolder = null;
        mImageUtil = null;
        L.e("LiveActivity--------release------>");
    }
    /**
     * Delivered on the main thread; every coin change reaches onCoinChanged, and a successful
     * charge is also passed to an audience activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChangeEvent(CoinChangeEvent e) {
        if (e != null) {
            onCoinChanged(e.getCoin());
        }
        // Only an audience room reacts to a completed charge; an anchor room just updates its coin
        // display.
        if (e.isChargeSuccess()) {
            if (this instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) this).onChargeSuccess();
            }
        }
    }


    /**
     * Stored only; the flag is read back through isGamePlaying.
     */
    public void setGamePlaying(boolean gamePlaying) {
        mGamePlaying = gamePlaying;
    }

    public boolean isGamePlaying() {
        return mGamePlaying;
    }

    /**
     * Both link-mic checks report false here; subclasses can override them.
     */
    public boolean isLinkMic() {
        return false;
    }

    public boolean isLinkMicAnchor() {
        return false;
    }

    /**
     * Both device handlers share one name; EventBus picks the one whose parameter type matches the
     * posted event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectDeviceEvent(ConnectDeviceEvent e) {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.viewControlCommand.setConnectDeviceStatus(e);
        }
    }

    /**
     * Passes the charge value from the event to the control view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectDeviceEvent(ChargeDeviceEvent e) {
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.viewControlCommand.setCharge(e.getCharge());
        }
    }

    /**
     * Follow state changes only affect the header when they concern this room's anchor; without a
     * room uid the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        // The attention state is copied straight from the event, so following or unfollowing
        // elsewhere updates this room too.
        if (mLiveUid.equals(e.getToUid())) {
            if (mLiveRoomViewHolder != null) {
                mLiveRoomViewHolder.setAttention(e.getIsAttention());
            }
        }
    }

    /*
     * 复制直播间链接
     * */
    private void copyLink() {
        // Nothing is copied without a room uid or loaded config.
        if (TextUtils.isEmpty(mLiveUid)) {
            return;
        }

        ConfigBean configBean = AppConfig.getInstance().getConfig();
        if (configBean == null) {
            return;
        }
        // The link is the configured share prefix with the room uid appended directly, with no
        // separator added.
        String content = configBean.getLiveWxShareUrl() + mLiveUid;
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(textCd);
        ToastUtils.show(WordUtil.getString(R.string.publictool_copy_success));
    }

    /**
     * 加入待显示的弹幕队列
     */
    @Override
    public void onShowBarrage(int showType, String info, int liveuid, String content) {
        // Barrages with empty info or content are never queued, so the timer only meets null
        // fields if the bean fills them differently.
        if (barragBeanList != null && !TextUtils.isEmpty(info) && !TextUtils.isEmpty(content)) {
            barragBeanList.add(new BarragBean(showType, liveuid, info, content));
        }
    }

    /**
     * 翻译消息
     */
    public void translateMsg(String content) {
        // The original text goes out over the socket; the reply comes back through onTranslateMsg
        // with the original and the translated text.
        SocketChatUtil.translateMsg(mSocketClient, content);
    }


    /**
     * 收到翻译事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateEvent(LiveChatBean event) {
        //停止聊天列表滚动后发送翻译请求
        mLiveRoomViewHolder.stopScollChatView();
        // Any LiveChatBean posted on EventBus starts a translation of its content; scrolling stops
        // first so the item stays in place until the reply replaces it.
        translateMsg(event.getContent());
    }

    /**
     * 翻译消息回调
     */
    @Override
    public void onTranslateMsg(String content, String orignal) {
        // The chat list is searched for items whose content matches the original text exactly;
        // with no holder or an empty list nothing changes.
        if (mLiveRoomViewHolder != null) {
            LiveChatAdapter mLiveChatAdapter = mLiveRoomViewHolder.getmLiveChatAdapter();
            if (mLiveChatAdapter != null && mLiveChatAdapter.getItemCount() > 0) {
                List<LiveChatBean> mListItem = mLiveChatAdapter.getmList();
                for (LiveChatBean item : mListItem) {
                    // Every match is replaced, so two identical messages are both translated by
                    // one reply; only String content is compared.
                    if (item.getContent() != null && item.getContent() instanceof String && orignal != null && item.getContent().equals(orignal)) {
                        item.setContent(content);
                        item.setLang(AppConfig.currentLanguageServer);
                        // The list is refreshed once for each matching item, and each replaced
                        // item is tagged with the current server language.
                        mLiveRoomViewHolder.onChatNotifyDataSetChanged();
                    }
                }
            }
        }
    }

}
