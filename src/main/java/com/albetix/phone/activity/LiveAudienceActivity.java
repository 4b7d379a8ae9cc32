/*
 * Plays one live room at a time for a viewer, with the rooms of a stored list as swipe pages. The
 * pager holds only empty pages: selecting a page calls switchRoom, which calls leaveRoom and then
 * enterRoom on the player, overlay and bottom bar that main built once. enterRoom starts playback
 * right away and asks Live.enterRoom for the room state. A late answer for a room already left is
 * dropped, and onEnterRoomSuccess fills the overlay, joins the socket and starts any charge.
 * onNewIntent rebuilds the list in the running screen, and release and the exit paths all go
 * through leaveRoom.
 */
package com.albetix.phone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.IconBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.bean.LiveGuardInfo;
import com.albetix.phone.bean.LiveUserGiftBean;
import com.albetix.phone.databinding.ActivityLiveAudienceBinding;
import com.albetix.phone.dialog.CommandType;
import com.albetix.phone.dialog.LiveGiftDialogFragment;
import com.albetix.phone.dialog.LotteryFragment;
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
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.socket.SocketClient;
import com.albetix.phone.utils.LiveStorge;
import com.albetix.phone.views.LiveAudienceViewHolder;
import com.albetix.phone.views.LiveNmcPlayViewHolder;
import com.albetix.phone.views.LiveRoomPlayViewHolder;
import com.albetix.phone.views.LiveRoomViewHolder;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * The viewer's live room. The rooms of the list the user came from (LiveStorge, by key) are pages
 * of a vertical-swipe pager; the player, the room overlay and the bottom bar stay in place and are
 * switched to the room of the selected page. Entering a room asks the server (Live.enterRoom)
 * for the room state and the chat server, then joins the room socket.
 */
public class LiveAudienceActivity extends LiveActivity {

    /**
     * Intent extra with the chosen room as a JSON string; showList parses it back into a LiveBean.
     */
    private static final String EXTRA_LIVE_BEAN = "liveBean";
    private static final String EXTRA_LIVE_KEY = "liveKey";
    private static final String EXTRA_LIVE_POSITION = "livePosition";
    /** Refresh period of the viewer strip, ms. */
    private static final int USER_LIST_INTERVAL = 60000;

    private ActivityLiveAudienceBinding mBinding;
    private final List<LiveBean> mLiveList = new ArrayList<>();
    /**
     * Pager index of the room now entered; -1 before the first room and after each rebuild of the
     * list.
     */
    private int mCurrentPosition = -1;
    private LiveRoomPlayViewHolder mLivePlayViewHolder;
    /**
     * While true, the pager's touch listener consumes every touch, so the rooms cannot be swiped.
     */
    private boolean mScrollFrozen;
    /**
     * Set from outside when playback stopped for lack of coin; onChargeSuccess acts only while it
     * is set.
     */
    private boolean mCoinNotEnough;
    /**
     * Makes the follow prompt on back appear at most once per room; enterRoom clears it.
     */
    private boolean mFollowAsked;
    /**
     * 1 until the server says otherwise, so no follow prompt shows before the enter answer
     * arrives.
     */
    private int mAttention = 1;

    /**
     * Opens the room of liveBean. key names the LiveStorge list it was picked from (the other rooms
     * of that list become swipe pages); position is its index there (-1: unknown).
     */
    public static void forward(Context context, LiveBean liveBean, String key, int position) {
        // Nothing is opened without a context and a room.
        if (context == null || liveBean == null) {
            return;
        }
        Intent intent = new Intent(context, LiveAudienceActivity.class);
        // The bean travels as JSON, and a bean that fails to parse or has no uid makes showList
        // close the screen.
        intent.putExtra(EXTRA_LIVE_BEAN, JSON.toJSONString(liveBean));
        intent.putExtra(EXTRA_LIVE_KEY, key);
        intent.putExtra(EXTRA_LIVE_POSITION, position);
        // From inside a room the running room is reused (onNewIntent) instead of stacking rooms.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A non-activity context has no task to start into, so the platform needs NEW_TASK here.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_audience;
    }

    @Override
    protected void main() {
        super.main();
        ViewGroup content = findViewById(android.R.id.content);
        mBinding = ActivityLiveAudienceBinding.bind(content.getChildAt(0));
        mPageContainer = mBinding.pageContainer;
        // The binding root is used as the container; the gift views added below are drawn over its
        // other children.
        mContainer = mBinding.getRoot();

        // Gift animations play above everything.
        GifImageView giftGif = new GifImageView(this);
        SVGAImageView giftSvga = new SVGAImageView(this);
        mBinding.getRoot().addView(giftGif, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.getRoot().addView(giftSvga, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Created once and reused for every room; enterRoom calls play and leaveRoom calls
        // stopPlay.
        mLivePlayViewHolder = new LiveNmcPlayViewHolder(this, mBinding.playContainer);
        mLivePlayViewHolder.addToParent();
        addLifeCycleListener(mLivePlayViewHolder.getLifeCycleListener());

        mLiveRoomViewHolder = new LiveRoomViewHolder(this, mPageContainer, giftGif, giftSvga, false);
        mLiveRoomViewHolder.addToParent();
        addLifeCycleListener(mLiveRoomViewHolder.getLifeCycleListener());

        mLiveAudienceViewHolder = new LiveAudienceViewHolder(this, mLiveRoomViewHolder.getInnerContainer());
        mLiveAudienceViewHolder.addToParent();
        // The audience holder also acts as the bottom bar that LiveActivity refers to.
        mLiveBottomViewHolder = mLiveAudienceViewHolder;

        mBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch before the pager sees it, which blocks swiping
                // while frozen.
                return mScrollFrozen;
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every page the user lands on becomes the entered room; switchRoom ignores the
                // page already entered.
                switchRoom(position);
            }
        });
        showList(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the new room, not the one the screen first
        // opened with.
        setIntent(intent);
        // Skipped before main has run, because main itself calls showList with the current intent.
        if (mBinding != null) {
            showList(intent);
        }
    }

    /** Fills the pager from the intent and enters the room it names. */
    private void showList(Intent intent) {
        LiveBean bean = null;
        try {
            // A missing or malformed extra leaves bean null, which closes the screen below.
            bean = JSON.parseObject(intent.getStringExtra(EXTRA_LIVE_BEAN), LiveBean.class);
        } catch (Exception ignored) {
        }
        if (bean == null || TextUtils.isEmpty(bean.getUid())) {
            finish();
            return;
        }
        String key = intent.getStringExtra(EXTRA_LIVE_KEY);
        int position = intent.getIntExtra(EXTRA_LIVE_POSITION, -1);
        mLiveList.clear();
        // Without a key, or with no list stored under it, the list holds only the chosen room.
        List<LiveBean> stored = TextUtils.isEmpty(key) ? null : LiveStorge.getInstance().get(key);
        if (stored != null) {
            mLiveList.addAll(stored);
        }
        int index = -1;
        for (int i = 0; i < mLiveList.size(); i++) {
            if (bean.getUid().equals(mLiveList.get(i).getUid())) {
                index = i;
                break;
            }
        }
        // With the list A, B, C, a chosen B gives index 1 and replaces B with the passed bean. A
        // new room D with position 2 becomes A, B, D, C at index 2. D with position -1 or 5 leaves
        // a list of D alone at index 0.
        if (index < 0) {
            if (position >= 0 && position < mLiveList.size()) {
                mLiveList.add(position, bean);
                index = position;
            } else {
                mLiveList.clear();
                mLiveList.add(bean);
                index = 0;
            }
        } else {
            mLiveList.set(index, bean);
        }
        // Reset so that switchRoom enters the room even when its index equals the one held before
        // the rebuild.
        mCurrentPosition = -1;
        // A new adapter is set so the pager picks up the rebuilt list from scratch.
        mBinding.viewPager.setAdapter(new RoomPagerAdapter());
        mBinding.viewPager.setCurrentItem(index, false);
        // Whether or not the pager reports the selection itself, the room is entered once, because
        // switchRoom skips the position it already holds.
        switchRoom(index);
    }

    private void switchRoom(int position) {
        // Out-of-range positions and the current room are ignored, so repeated selection events do
        // not restart the room.
        if (position == mCurrentPosition || position < 0 || position >= mLiveList.size()) {
            return;
        }
        mCurrentPosition = position;
        // The old room's socket, pending enter request and player are dropped before the new
        // room's fields are set.
        leaveRoom();
        enterRoom(mLiveList.get(position));
    }

    private void enterRoom(LiveBean bean) {
        mLiveBean = bean;
        mLiveUid = bean.getUid();
        mStream = bean.getStream();
        mLiveType = bean.getType();
        // Per-room flags start fresh, so a prompt or coin stop in one room does not carry into the
        // next.
        mCoinNotEnough = false;
        mFollowAsked = false;
        mAttention = 1;
        mLiveGuardInfo = null;
        // The overlay is set up with no guard info at first; onEnterRoomSuccess calls this again
        // with the parsed guard info.
        mLiveRoomViewHolder.setLiveInfo(mLiveUid, mStream, USER_LIST_INTERVAL, null, true);
        mLiveRoomViewHolder.setAvatar(bean.getAvatar());
        mLiveRoomViewHolder.setName(bean.getUserNiceName());
        mLiveRoomViewHolder.setRoomNum(mLiveUid);
        mLiveAudienceViewHolder.setLiveInfo(mLiveUid, mStream);
        // Playback starts before the server answers, so the stream shows while the room state
        // loads.
        mLivePlayViewHolder.play(bean, 1f);

        // Captured so that the answer can be matched to the room it was asked for.
        final String liveUid = mLiveUid;
        // Tagged "enterRoom" so that leaveRoom can cancel it on a swipe.
        HttpClient.getInstance().get("Live.enterRoom", "enterRoom")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("liveuid", liveUid)
                .params("stream", mStream == null ? "" : mStream)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Drops the answer if the screen is closing or the user has moved on to
                        // another room in the meantime.
                        if (isFinishing() || !liveUid.equals(mLiveUid)) {
                            return;
                        }
                        if (code == 0 && info != null && info.length > 0) {
                            onEnterRoomSuccess(JSON.parseObject(info[0]));
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    /**
     * info[0] of Live.enterRoom: votestotal, isattention, guard_nums, guard (LiveGuardInfo),
     * chatserver, barrage_fee, shut_time, coin_name, type_val, chat_free_times, userlists.
     */
    private void onEnterRoomSuccess(JSONObject obj) {
        // Also returns when the parsed info is null, for example an empty info[0].
        if (obj == null || mLiveRoomViewHolder == null) {
            return;
        }
        mLiveRoomViewHolder.setVotes(obj.getString("votestotal"));
        mAttention = obj.getIntValue("isattention");
        mLiveRoomViewHolder.setAttention(mAttention);
        mLiveRoomViewHolder.setGuardNum(obj.getIntValue("guard_nums"));
        mDanmuPrice = obj.getString("barrage_fee");
        mShutTime = obj.getString("shut_time");
        // Keeps the coin name held so far when the answer has none.
        if (obj.getString("coin_name") != null) {
            mCoinName = obj.getString("coin_name");
        }
        mLiveTypeVal = obj.getFloatValue("type_val");
        chat_free_times = obj.getIntValue("chat_free_times");
        // Both start at the server's count; the total keeps the starting value.
        chat_total_free_times = chat_free_times;
        String guard = obj.getString("guard");
        if (!TextUtils.isEmpty(guard)) {
            // A guard value that fails to parse leaves mLiveGuardInfo null, as enterRoom set it.
            try {
                mLiveGuardInfo = JSON.parseObject(guard, LiveGuardInfo.class);
            } catch (Exception ignored) {
            }
        }
        mLiveRoomViewHolder.setLiveInfo(mLiveUid, mStream, USER_LIST_INTERVAL, mLiveGuardInfo, true);
        String icons = obj.getString("icons");
        // Icons are set only when the viewer is not the anchor of this room.
        if (!TextUtils.isEmpty(icons) && !mLiveUid.equals(AppConfig.getInstance().getUid())) {
            List<IconBean> iconList = JSON.parseArray(icons, IconBean.class);
            mLiveRoomViewHolder.setIcons(iconList);
            // the toys and commands the room offers show their queue
            for (IconBean icon : iconList) {
                if ("live_toy".equals(icon.getType())) {
                    mLiveRoomViewHolder.showControlAndCommand(CommandType.TYPE_TOY.getValue(), 0);
                } else if ("live_command".equals(icon.getType())) {
                    mLiveRoomViewHolder.showControlAndCommand(CommandType.TYPE_COMMAND.getValue(), 0);
                }
            }
        }
        String users = obj.getString("userlists");
        if (!TextUtils.isEmpty(users)) {
            // A user list that fails to parse leaves the strip as clearData left it.
            try {
                mLiveRoomViewHolder.setUserList(JSON.parseArray(users, LiveUserGiftBean.class));
            } catch (Exception ignored) {
            }
        }
        // The room's own lottery (lotteryType, name, logo): its countdown starts with the first
        // LotterySync, asked for once the socket has joined (onConnect).
        JSONObject lottery = obj.getJSONObject("lottery");
        if (lottery != null && !TextUtils.isEmpty(lottery.getString("lotteryType"))) {
            mLiveRoomViewHolder.setLotteryInfo(lottery);
        }
        String chatServer = obj.getString("chatserver");
        if (!TextUtils.isEmpty(chatServer)) {
            // Made after leaveRoom has dropped the old socket, so only one socket is open at a
            // time.
            mSocketClient = new SocketClient(chatServer, this);
            mLiveRoomViewHolder.setSocketClient(mSocketClient);
            mSocketClient.connect(mLiveUid, mStream);
        }
        mLiveRoomViewHolder.startRefreshUserList();
        // Room type 3 is charged by time; 2 charges a ticket once on entry.
        if (mLiveType == 3) {
            mLiveRoomViewHolder.startRequestTimeCharge();
        } else if (mLiveType == 2) {
            mLiveRoomViewHolder.requestTicket();
        }
    }

    /** Leaves the current room: socket, overlay data, player. */
    private void leaveRoom() {
        // Disconnects and forgets the socket first, so no message from the old room reaches the
        // new one.
        if (mSocketClient != null) {
            mSocketClient.disConnect();
            mSocketClient = null;
        }
        // Cancels a pending enter answer; the uid check in enterRoom also drops one that still
        // arrives.
        HttpUtil.cancel("enterRoom");
        if (mLiveRoomViewHolder != null) {
            mLiveRoomViewHolder.setSocketClient(null);
            mLiveRoomViewHolder.clearData();
        }
        if (mLivePlayViewHolder != null) {
            mLivePlayViewHolder.stopPlay();
        }
    }

    public SocketClient getSocketClient() {
        return mSocketClient;
    }

    /** Leaves the room and closes the screen; force skips nothing else but is kept for callers. */
    public void exitLiveRoom(boolean force) {
        // leaveRoom runs before finish, so the socket and the player stop even if the screen's
        // teardown is slow.
        leaveRoom();
        finish();
    }

    /** Follows the anchor, then leaves. */
    public void followAndExit() {
        // With no anchor uid there is nothing to follow, so the screen just closes.
        if (TextUtils.isEmpty(mLiveUid)) {
            exitLiveRoom(false);
            return;
        }
        // The screen closes once the follow callback returns, whatever attention value it carries.
        HttpUtil.setAttention(mContext, 1005, mLiveUid, new CommonCallback<Integer>() {
            @Override
            public void callback(Integer attention) {
                exitLiveRoom(false);
            }
        });
    }

    /** A follow from the overlay (or elsewhere) also counts for the prompt on leaving. */
    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onFollowEvent(com.albetix.phone.event.FollowEvent e) {
        super.onFollowEvent(e);
        // Events about other anchors are ignored, and mAttention only follows the room now
        // entered.
        if (e.getToUid() != null && e.getToUid().equals(mLiveUid)) mAttention = e.getIsAttention();
    }

    @Override
    public void onBackPressed() {
        if (!canBackPressed()) {
            return;
        }
        // Once per room, a viewer who does not follow the anchor is asked to before leaving.
        if (mAttention == 0 && !mFollowAsked && mLiveRoomViewHolder != null) {
            mFollowAsked = true;
            mLiveRoomViewHolder.showFollowAnchorWindows();
            return;
        }
        exitLiveRoom(false);
    }

    /** Double tap on the room: the heart animation. */
    public void light() {
        onLight();
    }

    public void openGiftWindow() {
        // Gifts need a room and a stream; before enterRoom sets them, nothing opens.
        if (TextUtils.isEmpty(mLiveUid) || TextUtils.isEmpty(mStream)) {
            return;
        }
        LiveGiftDialogFragment fragment = new LiveGiftDialogFragment();
        fragment.setLiveGuardInfo(mLiveGuardInfo);
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("liveStream", mStream);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "LiveGiftDialogFragment");
    }

    /** The lottery picker of the room. */
    public void openLotteryWindow() {
        LotteryFragment fragment = new LotteryFragment();
        fragment.setmLiveUid(mLiveUid);
        fragment.show(getSupportFragmentManager(), "LotteryFragment");
    }

    /** The sheet of one lottery, in the style the user chose (AppConfig default_old_view). */
    public void openLotteryWindow(String lotteryType) {
        showLotterySheet(this, lotteryType, mLiveUid, AppConfig.getInstance().getDefault_old_view());
    }

    /** Back to the type's own sheet from the generic one. */
    public void openNewLottery(String lotteryType) {
        showLotterySheet(this, lotteryType, mLiveUid, false);
    }

    /** The generic (old style) sheet for the type. */
    public void openOldLottery(String lotteryType) {
        showLotterySheet(this, lotteryType, mLiveUid, true);
    }

    /**
     * Shows the lottery sheet of a type with the tag LiveActivity looks it up by: the type's own
     * sheet, or SubLotteryFragment for old style and unknown types.
     */
    static void showLotterySheet(FragmentActivity activity, String type, String liveUid, boolean oldStyle) {
        if (activity == null || TextUtils.isEmpty(type)) {
            return;
        }
        // Type "0" opens the game center instead of any sheet.
        if ("0".equals(type)) {
            GameCenterActivity.forward(activity);
            return;
        }
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        // For a new-style sheet, each known type picks its own fragment and tag; unmatched types,
        // and every type in old style, fall through to the generic SubLotteryFragment.
        if (!oldStyle) {
            if ("26".equals(type) || "27".equals(type)) {
                SubLotteryFragmentKuaisan f = new SubLotteryFragmentKuaisan();
                f.setTypeAndLiveID(type, liveUid);
                // showAllowingStateLoss lets the sheet open even after the activity's state has
                // been saved.
                f.showAllowingStateLoss(fm, "SubLotteryFragment3");
                return;
            } else if ("28".equals(type)) {
                SubLotteryFragmentBaijiale f = new SubLotteryFragmentBaijiale();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragment4");
                return;
            } else if ("29".equals(type)) {
                SubLotteryFragmentZhajinhua f = new SubLotteryFragmentZhajinhua();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragment6");
                return;
            } else if ("30".equals(type)) {
                SubLotteryFragmentLunpan f = new SubLotteryFragmentLunpan();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragment5");
                return;
            } else if ("31".equals(type)) {
                SubLotteryFragmentLonghu f = new SubLotteryFragmentLonghu();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragment7");
                return;
            } else if ("40".equals(type)) {
                SubLotteryFragmentLaba f = new SubLotteryFragmentLaba();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragment8");
                return;
            } else if ("6".equals(type) || "11".equals(type)) {
                SubLotteryFragmentSsc f = new SubLotteryFragmentSsc();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragment9");
                return;
            } else if ("9".equals(type) || "14".equals(type)) {
                SubLotteryFragmentSc f = new SubLotteryFragmentSc();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragmentSc");
                return;
            } else if ("7".equals(type) || "8".equals(type) || "32".equals(type)) {
                SubLotteryFragmentLhc f = new SubLotteryFragmentLhc();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragmentLhc");
                return;
            } else if ("10".equals(type)) {
                SubLotteryFragmentNiuniu f = new SubLotteryFragmentNiuniu();
                f.setTypeAndLiveID(type, liveUid);
                f.showAllowingStateLoss(fm, "SubLotteryFragmentNiuniu");
                return;
            }
        }
        // Reached for old style or an unmatched type, for example type "5" in new style.
        SubLotteryFragment f = new SubLotteryFragment();
        f.setTypeAndLiveID(type, liveUid);
        f.showAllowingStateLoss(fm, "SubLotteryFragment");
    }

    /** Stops (releasePlayer) or pauses the stream, e.g. when the time charge failed. */
    public void pausePlay(boolean releasePlayer) {
        if (mLivePlayViewHolder != null) {
            // Does nothing before main has built the player.
            mLivePlayViewHolder.pausePlay(releasePlayer);
        }
    }

    /** Pauses the stream before another room is opened from this one. */
    public void pausePlayViewChange() {
        if (mLivePlayViewHolder != null) {
            mLivePlayViewHolder.pausePageChangePlay();
        }
    }

    /** A charge was paid but its answer had no vote total: tell the room the anchor earned it. */
    public void roomChargeUpdateVotes() {
        // Reports mLiveTypeVal, the per-charge amount set from type_val or by onChangeTimeCharge.
        sendUpdateVotesMessage(mLiveTypeVal);
    }

    public void setCoinNotEnough(boolean coinNotEnough) {
        mCoinNotEnough = coinNotEnough;
    }

    /** After a successful top-up a room stopped for lack of coin plays again and is charged. */
    public void onChargeSuccess() {
        // Only a room stopped for lack of coin is restarted; otherwise a top-up changes nothing
        // here.
        if (!mCoinNotEnough) {
            return;
        }
        mCoinNotEnough = false;
        if (mLiveBean != null && mLivePlayViewHolder != null) {
            // Plays the same room bean again at the same value as enterRoom.
            mLivePlayViewHolder.play(mLiveBean, 1f);
        }
        if (mLiveRoomViewHolder != null) {
            // Type 3 restarts the time charge; every other type asks for the ticket again.
            if (mLiveType == 3) {
                mLiveRoomViewHolder.startRequestTimeCharge();
            } else {
                mLiveRoomViewHolder.requestTicket();
            }
        }
    }

    /** While frozen (an overlay is open) the rooms cannot be swiped. */
    public void setScrollFrozen(boolean frozen) {
        mScrollFrozen = frozen;
    }

    @Override
    public void onLiveEnd() {
        super.onLiveEnd();
        // Stops the ended stream and releases the player before moving on.
        pausePlay(true);
        // The next room of the list, if any; otherwise the screen closes.
        if (mLiveList.size() > 1 && mCurrentPosition >= 0) {
            // With three rooms: from index 0 or 1 it moves to the next one; from the last, index
            // 2, it moves back to 1. The page change then enters that room through switchRoom.
            int next = mCurrentPosition + 1 < mLiveList.size() ? mCurrentPosition + 1 : mCurrentPosition - 1;
            mBinding.viewPager.setCurrentItem(next, true);
        } else {
            exitLiveRoom(true);
        }
    }

    @Override
    public void onSuperCloseLive() {
        super.onSuperCloseLive();
        exitLiveRoom(true);
    }

    @Override
    public void onKick(String touid) {
        // Only a kick aimed at this user closes the room.
        if (!TextUtils.isEmpty(touid) && touid.equals(AppConfig.getInstance().getUid())) {
            exitLiveRoom(true);
        }
    }

    @Override
    public void onChangeTimeCharge(float coin, int roomType) {
        // The room's type and price change while it runs; only a switch to type 3 starts time
        // charging here.
        mLiveType = roomType;
        mLiveTypeVal = coin;
        if (mLiveRoomViewHolder != null && roomType == 3) {
            mLiveRoomViewHolder.startRequestTimeCharge();
        }
    }

    @Override
    protected void release() {
        // Leaves the room before the base class releases the rest, so the socket and the player
        // stop first.
        leaveRoom();
        super.release();
    }

    /** One empty, transparent page per room; the room views sit above the pager. */
    private class RoomPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Read from mLiveList, which showList rebuilds before it sets a new adapter.
            return mLiveList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A plain empty view per page; the page only gives the pager something to swipe.
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
