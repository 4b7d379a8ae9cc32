/*
 * Drives the on-screen overlay of a live room for both viewers and the anchor. It covers the
 * anchor header, the viewer strip, two chat lists, the side icon columns, lottery countdown state,
 * gift, danmu, entry and light animations, and a network readout. init() finds the views and wires
 * the listeners, animators and callbacks; the hosting activity then feeds in room info, socket
 * events and chat beans through the public setters and on* methods. A few chat types go to
 * mChatRecyclerView and the rest to the buffered SimpleChatView, and both lists share the
 * fullTop/fullBottom drag state that mChatSizeHandler undoes. A weakly held LiveRoomHandler
 * re-posts its own user-list, time-charge and live-time messages, so each cycle keeps running
 * until clearData or release removes them.
 */
package com.albetix.phone.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.ryan.chatlib.ChatDecoration;
import com.ryan.chatlib.SimpleChatManager;
import com.ryan.chatlib.SimpleChatView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.GameWebActivity;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.activity.X5WebViewActivity;
import com.albetix.phone.activity.YYKJActivity;
import com.albetix.phone.adapter.LiveChatAdapter;
import com.albetix.phone.adapter.LiveIconAdapter;
import com.albetix.phone.adapter.LiveUserAdapter;
import com.albetix.phone.bean.IconBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.bean.LiveBuyGuardMsgBean;
import com.albetix.phone.bean.LiveChatBean;
import com.albetix.phone.bean.LiveDanMuBean;
import com.albetix.phone.bean.LiveEnterRoomBean;
import com.albetix.phone.bean.LiveGuardInfo;
import com.albetix.phone.bean.LiveReceiveGiftBean;
import com.albetix.phone.bean.LiveUserGiftBean;
import com.albetix.phone.bean.LuckyDrawBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.custom.ControlAndCommandView;
import com.albetix.phone.custom.MyFrameLayout2;
import com.albetix.phone.custom.ToyAndCommandListener;
import com.albetix.phone.dialog.CommandToyDialog;
import com.albetix.phone.dialog.CommandType;
import com.albetix.phone.dialog.FamousCardDialogFragment;
import com.albetix.phone.dialog.FollowAnchorDialogFragment;
import com.albetix.phone.dialog.GameOrderDialogFragment;
import com.albetix.phone.dialog.LiveChargeInfoDialogFragment;
import com.albetix.phone.dialog.LiveUserDialogFragment;
import com.albetix.phone.dialog.LotteryAwardCenterDialog;
import com.albetix.phone.dialog.LuckyDrawDialogFragment;
import com.albetix.phone.dialog.RankFragment;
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
import com.albetix.phone.dialog.TaskDialogFragment;
import com.albetix.phone.dialog.WebFragment;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.interfaces.LifeCycleAdapter;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.presenter.LiveDanmuPresenter;
import com.albetix.phone.presenter.LiveEnterRoomAnimPresenter;
import com.albetix.phone.presenter.LiveGiftAnimPresenter;
import com.albetix.phone.presenter.LiveLightAnimPresenter;
import com.albetix.phone.socket.SocketChatUtil;
import com.albetix.phone.socket.SocketClient;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.L;
import com.albetix.phone.utils.NetWorkSpeedUtils;
import com.albetix.phone.utils.ScreenDimenUtil;
import com.albetix.phone.utils.StringUtil;
import com.albetix.phone.utils.TextRender;
import com.albetix.phone.utils.WordUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fields such as mContext, mParentView, mContentView and mLifeCycleListener, and the findViewById
 * and canClick calls, are used here without being declared, so they come from AbsViewHolder. Many
 * branches cast mContext to LiveActivity, LiveAudienceActivity or LiveAnchorActivity, so the
 * holder has to be built with one of those activities.
 */
public class LiveRoomViewHolder extends AbsViewHolder implements View.OnClickListener {
    /**
     * Screen width in pixels cached by getScreenWidth. Because it is static, every instance shares
     * it, and it is computed only while it is still 0.
     */
    private static int screenWidthNm = 0;
    private ViewGroup mRoot;
    private ImageView mAvatar;
    private TextView mName;
    private TextView mID;
    public View mBtnFollow;
    private TextView mVotesName;
    public TextView mVotes;
    private TextView mGuardNum;
    private RecyclerView mUserRecyclerView;
    private LiveUserAdapter mLiveUserAdapter;
    private RecyclerView mChatRecyclerView;
    private LiveChatAdapter mLiveChatAdapter;
    private SimpleChatView<LiveChatBean, LiveChatAdapter> mOthersRecyclerView;
    private LiveChatAdapter mLiveOthersAdapter;
    private TextView mLiveTimeTextView;
    private String mLiveUid;
    private String mLiveUserName;
    private String mLiveUserPhoto;
    private String mStream;
    protected int mUserListInterval;
    private LiveGuardInfo mGuardInfo;
    private boolean mUserClient;
    private TextView mRoomMarquee;
    FragmentManager mFragmentManager;
    private TextView mRankLayout;
    private RelativeLayout mLotteryLayout;
    private RelativeLayout mTaskLayout;
    private ImageView mLotteryLogo;
    private RecyclerView mRecyclerViewLiveIcon;
    public LinearLayout llIcons;
    public ConstraintLayout clMore;
    public LinearLayout zhubomp_icon;
    public LinearLayout yykj_icon;

    /**
     * Base value for updateVotes, parsed as a decimal number. updateVotes does nothing while it is
     * blank.
     */
    public String tempVotes = "";
    private long mLastSyncLotteryTime;     //最后一次同步数据时间戳
    long mLastSyncLiveTime;     //最后一次同步数据时间戳
    private boolean mShowed;    //是否显示过了
    TextView mLotteryTime;
    long mLotteryFinishTime;    //本期开奖时间
    /**
     * Current room lottery descriptor, null until setLotteryInfo runs. While it is null,
     * showLotteryOpenAward, onLotterySync and the lottery icon click do nothing, and its
     * lotteryType decides which sync and result events are accepted.
     */
    JSONObject mLotteryInfo;
    /**
     * Issue id of the draw in progress, compared with incoming issue values. init sets it to
     * empty, onLotterySync replaces it when the issue changes, and syncs are ignored while it
     * equals "0".
     */
    String mLotteryDate;

    long mSealingTime;       //封盘时间
    /**
     * Four slide-in animators, one each for llIcons, zhubomp_icon, yykj_icon and clMore. They are
     * built in init and started together at most once, guarded by mShowed.
     */
    private ObjectAnimator mLotteryShowAnimator;
    private ObjectAnimator mLotteryShowAnimator1;
    private ObjectAnimator mLotteryShowAnimator2;
    private ObjectAnimator mLotteryShowAnimator3;
    private RelativeLayout mTop;   // 顶部布局
    private MyFrameLayout2 mEnter_room_group;
    private LinearLayout loChat;
    private float with = 0;
    private View customUrl;
    TextView mUserIntoMsg;
    /**
     * Seconds left before the user-entry banner hides. onUserEnterRoom resets it to 3 and the
     * one-second tick counts it down.
     */
    int mLeftTime;
    Handler marqueeHandler;
    private CommandToyDialog commandDialog;
    private CommandToyDialog toyDialog;
    int dyState = 0;
    private TextView tvInternetSpeed, tvInternetDelay;
    /**
     * While true, requestTicket and requestTimeCharge send no charge request.
     */
    private Boolean mIsPreWatch;
    boolean mSynced; //彩票同步了
    public ControlAndCommandView viewControlCommand;
    GameOrderDialogFragment mOrderFragment;

    /**
     * Set while a drag on the main chat list has expanded it to full height and hidden the other
     * list. Message 1 on mChatSizeHandler clears it and shrinks the list back.
     */
    private boolean fullTop = false;
    /**
     * Set while a drag on the other-messages list has collapsed the main chat list to zero height.
     * Message 2 clears it and restores the list.
     */
    private boolean fullBottom = false;
    /**
     * Views placed in clMore by setIcons, meaning the background view and each stacked foldable
     * icon. The "more" click walks this list to fan the icons out or back, and every setIcons call
     * empties it first.
     */
    private List<View> listViewsForMore = new ArrayList<>();
    /**
     * Main-thread handler that restores the chat layout after a drag. what 1 undoes an expanded
     * main list and what 2 undoes a collapsed one. The touch listeners post these 3 seconds after
     * a finger-up and cancel them on every down and move, so a restore only happens after 3
     * seconds with no touch.
     */
    private Handler mChatSizeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Acts only if the list was expanded, so a stray message 1 changes nothing.
                if (fullTop) {
                    mOthersRecyclerView.setVisibility(View.VISIBLE);
                    fullTop = false;
                    // With more than three messages, the list animates from its current height to
                    // 60% of a 280dp box, or to the content height if that is smaller. Example:
                    // 280dp at density 3 is 840px, so the cap is 504px; content measuring 300px
                    // gives a target of 300px.
                    if (mLiveChatAdapter.getItemCount() > 3) {
                        final int loChatHeight = DpUtil.dp2px(280);
                        int height = loChatHeight * 6 / 10;
                        // Re-measures every message at the chat box width. A result of 0, taken
                        // before the views have been laid out, keeps the previously stored height.
                        int mVerticalScrollRangeHeight = getChatRecyclerViewHeight(loChat.getMeasuredWidth());
                        if (mVerticalScrollRangeHeight != 0) {
                            computeVerticalScrollRangeHeight = mVerticalScrollRangeHeight;
                        }
                        if (height > computeVerticalScrollRangeHeight) {
                            height = computeVerticalScrollRangeHeight;
                        }
                        // Jumps to the last message before shrinking, so the newest lines stay
                        // visible as the height drops.
                        mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
                        mOthersRecyclerView.setVisibility(View.VISIBLE);
                        // The params are cast to LinearLayout.LayoutParams in this branch, so
                        // mChatRecyclerView's parent has to be a LinearLayout.
                        ValueAnimator anim = ValueAnimator.ofInt(mChatRecyclerView.getMeasuredHeight(),
                                height).setDuration(200);
                        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                int animatedValue = (int) valueAnimator.getAnimatedValue();
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChatRecyclerView.getLayoutParams();
                                layoutParams.height = animatedValue;
                                mChatRecyclerView.setLayoutParams(layoutParams);
                            }
                        });
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // After the shrink, pins the main list to its last message again.
                                // It also lets the other list show its new-message marker and jump
                                // to its newest entry.
                                mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
                                mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(false);
                                mOthersRecyclerView.runToBottom();
                            }
                        });
                        anim.start();
                    } else {
                        // With three or fewer messages, the list animates to the measured content
                        // height and then returns to WRAP_CONTENT, so later messages keep resizing
                        // it.
                        mOthersRecyclerView.setVisibility(View.VISIBLE);
                        int mVerticalScrollRangeHeight = getChatRecyclerViewHeight(loChat.getMeasuredWidth());
                        if (mVerticalScrollRangeHeight != 0) {//render后布局的高度是0
                            computeVerticalScrollRangeHeight = mVerticalScrollRangeHeight;
                        }
                        ValueAnimator anim = ValueAnimator.ofInt(computeVerticalScrollRangeHeight);
                        anim.setDuration(200);
                        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                int animatedValue = (int) valueAnimator.getAnimatedValue();
                                ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
                                layoutParams.height = animatedValue;
                                mChatRecyclerView.setLayoutParams(layoutParams);
                            }
                        });
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
                                // Ending on WRAP_CONTENT instead of a fixed size lets the list
                                // follow its content again.
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                mChatRecyclerView.setLayoutParams(layoutParams);
                                mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
                                mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(false);
                                mOthersRecyclerView.runToBottom();
                            }
                        });
                        anim.start();
                    }
                }
            } else if (msg.what == 2) {
                // Acts only when the main list was collapsed by a drag on the other list.
                if (fullBottom) {
                    fullBottom = false;
                    if (mLiveChatAdapter.getItemCount() > 3) {
                        mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);

                        // Same 60% rule as message 1, but based on the loChatHeight field that
                        // hiddenThumbnail or toogleToolsToChatSize set, not on a fixed 280dp.
                        int height = loChatHeight * 6 / 10;
                        int mVerticalScrollRangeHeight = getChatRecyclerViewHeight(loChat.getMeasuredWidth());
                        if (mVerticalScrollRangeHeight != 0) {//render后布局的高度是0
                            computeVerticalScrollRangeHeight = mVerticalScrollRangeHeight;
                        }
                        if (height > computeVerticalScrollRangeHeight) {
                            height = computeVerticalScrollRangeHeight;
                        }
                        ValueAnimator anim = ValueAnimator.ofInt(mChatRecyclerView.getMeasuredHeight(),
                                height).setDuration(200);
                        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                int animatedValue = (int) valueAnimator.getAnimatedValue();
                                ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
                                layoutParams.height = animatedValue;
                                mChatRecyclerView.setLayoutParams(layoutParams);
                            }
                        });
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
                                mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(false);
                                mOthersRecyclerView.runToBottom();
                            }
                        });
                        anim.start();
                    } else {
                        int mVerticalScrollRangeHeight = getChatRecyclerViewHeight(loChat.getMeasuredWidth()); //当前的实际高度
                        if (mVerticalScrollRangeHeight != 0) {//render后布局的高度是0
                            computeVerticalScrollRangeHeight = mVerticalScrollRangeHeight;
                        }
                        ValueAnimator anim = ValueAnimator.ofInt(computeVerticalScrollRangeHeight);
                        anim.setDuration(200);
                        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                int animatedValue = (int) valueAnimator.getAnimatedValue();
                                ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
                                layoutParams.height = animatedValue;
                                mChatRecyclerView.setLayoutParams(layoutParams);
                            }
                        });
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                mChatRecyclerView.setLayoutParams(layoutParams);
                                mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
                                mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(false);
                                mOthersRecyclerView.runToBottom();
                            }
                        });
                        anim.start();
                    }
                }
                // Runs for every message 2, even when fullBottom was already false. Tapping the
                // new-message marker therefore always scrolls both lists to their ends.
                mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
                mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(false);
                mOthersRecyclerView.runToBottom();
            }

        }
    };
    /**
     * Last non-zero total height of all chat messages from getChatRecyclerViewHeight. Keeping it
     * means a measurement taken before layout, which returns 0, does not drop the cap to zero.
     */
    public int computeVerticalScrollRangeHeight = 0;
    /**
     * Current chat box height as set by hiddenThumbnail or toogleToolsToChatSize; message 2
     * derives its 60% cap from it.
     */
    public int loChatHeight = 0;
    private int width = 0;
    private SocketClient mSocketClient;
    /**
     * Runs the repeating room jobs and updates the network labels. release sets it to null, after
     * which the start* methods and timeDelayUpdate do nothing.
     */
    private LiveRoomHandler mLiveRoomHandler;
    /**
     * Built in init and nulled by release. refreshUserList and requestTimeCharge stop re-arming
     * once their callback is null.
     */
    private HttpCallback mRefreshUserListCallback;
    private HttpCallback mTimeChargeCallback;
    LinearLayoutManager layoutManager;
    private LiveLightAnimPresenter mLightAnimPresenter;
    private LiveEnterRoomAnimPresenter mLiveEnterRoomAnimPresenter;
    /**
     * The danmu and gift presenters are created on first use in showDanmu and showGiftMessage.
     * clearData drops the gift presenter, so the next gift builds a fresh one.
     */
    private LiveDanmuPresenter mLiveDanmuPresenter;
    private LiveGiftAnimPresenter mLiveGiftAnimPresenter;
    private GifImageView mGifImageView;
    private SVGAImageView mSVGAImageView;
    private LiveIconAdapter mLiveIconAdapter;
    private View mBtnRedPack;
    /**
     * True while hiddenThumbnail has switched to the compact layout; onEnterRoom plays no entry
     * animation then.
     */
    public boolean smallThumb = false;
    private FollowAnchorDialogFragment followAnchorDialogFragment;
    //主播的时长
    private long mAnchorLiveTime;
    /**
     * Background view behind the fanned-out icons. setIcons sets it only when two or more foldable
     * icons exist, and the "more" click scales it in and out.
     */
    private View moreBgView;

    private LiveChargeInfoDialogFragment chargeInfoDialogFragment;

    /**
     * Static, so it spans every instance. It holds each presenter created for a lottery result,
     * and clearData and release release every entry and empty the list.
     */
    public static List<LiveGiftAnimPresenter> arrayLotteryAnimationShows = new ArrayList<LiveGiftAnimPresenter>();

    /**
     * The GIF and SVGA views are passed through to each gift presenter. isPreWatch blocks time
     * charging until setIsPreWatch changes it.
     */
    public LiveRoomViewHolder(Context context, ViewGroup parentView, GifImageView gifImageView, SVGAImageView svgaImageView, boolean isPreWatch) {
        super(context, parentView);
        mGifImageView = gifImageView;
        mSVGAImageView = svgaImageView;
        mIsPreWatch = isPreWatch;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room;
    }

    /**
     * Must run before any other method, because it assigns the views, adapters, handlers and
     * callbacks the rest of the class dereferences. The fragment manager is set only for an
     * audience or anchor host, so the lottery-sheet lookups elsewhere depend on one of those
     * hosts.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        // Caches the screen width in pixels in the width field.
        WindowManager wm = (WindowManager) ((Activity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        mRoot = findViewById(R.id.root);
        mAvatar = findViewById(R.id.avatar);
        mName = findViewById(R.id.name);
        mID = findViewById(R.id.id_val);
        mBtnFollow = findViewById(R.id.btn_follow);
        mVotesName = findViewById(R.id.votes_name);
        mVotes = findViewById(R.id.votes);
        mGuardNum = findViewById(R.id.guard_num);
        //顶部布局边框的top 要根据 - 状态栏高度
        final int barHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        // 顶部布局
        mTop = findViewById(R.id.group_1);
        mEnter_room_group = findViewById(R.id.enter_room_group);
        // 聊天布局
        loChat = findViewById(R.id.loChat);
        //根据状态栏高度 调整 顶部布局的位置
        RelativeLayout.LayoutParams layGroup = (RelativeLayout.LayoutParams) mTop.getLayoutParams();
        // The extra 5 added to the status bar height is in pixels, not dp.
        layGroup.setMargins(0, barHeight + 5, 0, 0);
        mTop.setLayoutParams(layGroup);

        llIcons = findViewById(R.id.ll_icons);
        clMore = findViewById(R.id.cl_more);
        zhubomp_icon = findViewById(R.id.zhubomp_icon);
        yykj_icon = findViewById(R.id.yykj_icon);
        viewControlCommand = findViewById(R.id.view_control_command);
        // The control view's toy and command buttons open the same dialogs as the matching side
        // icons.
        viewControlCommand.setListener(new ToyAndCommandListener() {

            @Override
            public void showCommand() {
                showCommandDialog();
            }

            @Override
            public void showToy() {
                showToyDialog();
            }
        });

        mLiveIconAdapter = new LiveIconAdapter(mContext);
        // Clicks on this adapter's items do nothing. The side icons built by setIcons use
        // clickListener instead.
        mLiveIconAdapter.setOnItemClickListener(new OnItemClickListener<IconBean>() {
            @Override
            public void onItemClick(IconBean bean, int position) {
            }
        });

        mUserRecyclerView = findViewById(R.id.user_recyclerView);
        mUserRecyclerView.setHasFixedSize(true);
        mUserRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mLiveUserAdapter = new LiveUserAdapter(mContext);
        // Tapping a viewer avatar opens that user's card through showUserDialog, which returns
        // early until mLiveUid is set.
        mLiveUserAdapter.setOnItemClickListener(new OnItemClickListener<UserBean>() {
            @Override
            public void onItemClick(UserBean bean, int position) {

                showUserDialog(bean.getId());
            }
        });
        mUserRecyclerView.setAdapter(mLiveUserAdapter);
        // The entry banner starts with 3 seconds of visibility.
        mLeftTime = 3;
        mUserIntoMsg = findViewById(R.id.user_into_msg);
        // Both sync timestamps start at the time init runs.
        mLastSyncLotteryTime = System.currentTimeMillis();
        mLastSyncLiveTime = System.currentTimeMillis();
        if (mContext instanceof LiveAudienceActivity) {
            mFragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            mFragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        // Handler() binds to the looper of the thread running init, normally the main one. release
        // clears all of its callbacks.
        marqueeHandler = new Handler();
        Runnable marqueeRun = new Runnable() {
            @Override
            public void run() {
                // Post-decrement: starting at 3, the banner shows on the ticks that read 3, 2 and
                // 1, and hides on the fourth tick, which reads 0.
                if (mLiveRoomHandler != null)
                    mUserIntoMsg.setVisibility(mLeftTime-- > 0 ? View.VISIBLE : View.GONE);
                marqueeHandler.postDelayed(this, 1000);//每1秒执行一次runnable.
            }
        };
        // The running tick is LiveRoomTick: the same entry-banner countdown plus the room
        // lottery's countdown and syncs.
        marqueeHandler.postDelayed(new LiveRoomTick(this), 1000);//每一秒执行一次runnable.
        mRoomMarquee = findViewById(R.id.room_marquee);
        // A null or empty ad text hides the marquee. Otherwise the text is shown and a tap opens
        // the ad page.
        String ADText = AppConfig.getInstance().getLiveAdText();
        if (null == ADText || "".equals(ADText)) {
            mRoomMarquee.setVisibility(View.GONE);
        } else {
            mRoomMarquee.setText(ADText);
            mRoomMarquee.setOnClickListener(v -> openLiveAdPage(v));
        }
        mLotteryLayout = findViewById(R.id.lottery_info);
        mRankLayout = findViewById(R.id.rank_info);
        tvInternetSpeed = findViewById(R.id.tvInternetSpeed);
        tvInternetDelay = findViewById(R.id.tvInternetDelay);
        mRankLayout.setOnClickListener(v -> openRankWindow(v));
        // The lottery draw time, sealing time and issue start empty. mShowed false lets the first
        // lottery event run the slide-in.
        mLotteryFinishTime = 0;
        mSealingTime = 0;
        mLotteryDate = "";
        mShowed = false;
        // Each animator moves its column from 100dp right of its place to 10dp left of it over one
        // second, at constant speed.
        mLotteryShowAnimator = ObjectAnimator.ofFloat(llIcons, "translationX", new float[]{DpUtil.dp2px(100), DpUtil.dp2px(-10)});
        mLotteryShowAnimator.setDuration(1000);
        mLotteryShowAnimator.setInterpolator(new LinearInterpolator());
        mLotteryShowAnimator1 = ObjectAnimator.ofFloat(zhubomp_icon, "translationX", new float[]{DpUtil.dp2px(100), DpUtil.dp2px(-10)});
        mLotteryShowAnimator1.setDuration(1000);
        mLotteryShowAnimator1.setInterpolator(new LinearInterpolator());
        mLotteryShowAnimator2 = ObjectAnimator.ofFloat(yykj_icon, "translationX", new float[]{DpUtil.dp2px(100), DpUtil.dp2px(-10)});
        mLotteryShowAnimator2.setDuration(1000);
        mLotteryShowAnimator2.setInterpolator(new LinearInterpolator());
        mLotteryShowAnimator3 = ObjectAnimator.ofFloat(clMore, "translationX", new float[]{DpUtil.dp2px(100), DpUtil.dp2px(-10)});
        mLotteryShowAnimator3.setDuration(1000);
        mLotteryShowAnimator3.setInterpolator(new LinearInterpolator());

        mChatRecyclerView = findViewById(R.id.chat_recyclerView);
        mChatRecyclerView.addItemDecoration(new ChatDecoration(DpUtil.dp2px(3)));
        mChatRecyclerView.setHasFixedSize(true);
        mChatRecyclerView.setNestedScrollingEnabled(false); //禁闭子View的嵌套滑动

        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setStackFromEnd(true);//数据反序后，可自由控制items显示在顶端还是底端了。
        mChatRecyclerView.setLayoutManager(layoutManager);
        mLiveChatAdapter = new LiveChatAdapter(mContext);
        mChatRecyclerView.setAdapter(mLiveChatAdapter);

        //设置监听 为了解决 当用户上下拖动的时候就暂时不滑动 检测用户什么时候不去拖动 执行滑动到最后一个命令
        mChatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            float posX;
            float posY;
            float curPosX;
            float curPosY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dyState = 0;
                        posX = event.getX();
                        posY = event.getY();
                        mChatSizeHandler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        curPosX = event.getX();
                        curPosY = event.getY();
                        // A vertical move of more than 8px counts as a drag. If there are more
                        // than three messages, the first such drag expands the list to 280dp,
                        // hides the other list when the animation ends and hides its new-message
                        // marker. fullTop stops later moves from starting it again.
                        if (Math.abs(curPosY - posY) > 8) {
                            if (!fullTop) {
                                if (mLiveChatAdapter.getItemCount() > 3) {
                                    fullTop = true;
                                    final int loChatHeight = DpUtil.dp2px(280); //当初设定的最大高度
                                    ValueAnimator anim = ValueAnimator.ofInt(mChatRecyclerView.getMeasuredHeight(), loChatHeight).setDuration(200);
                                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                            int animatedValue = (int) valueAnimator.getAnimatedValue();
                                            LinearLayout.LayoutParams layoutParams =
                                                (LinearLayout.LayoutParams) new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                            layoutParams.height = animatedValue;
                                            mChatRecyclerView.setLayoutParams(layoutParams);
                                        }
                                    });
                                    anim.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            mOthersRecyclerView.setVisibility(View.GONE);
                                        }
                                    });
                                    anim.start();
                                    mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(true);
                                }
                            }
                        }
                        // Every move cancels any pending restore, so the list is not shrunk in the
                        // middle of a drag.
                        mChatSizeHandler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Finger-up schedules the restore 3 seconds later; any new touch within
                        // that time cancels it.
                        mChatSizeHandler.sendEmptyMessageDelayed(1, 3000);
                        break;
                }
                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // works.
                return false;
            }
        });
        //聊天界面点击事件
        mLiveChatAdapter.setOnItemClickListener(new OnItemClickListener<LiveChatBean>() {
            @Override
            public void onItemClick(LiveChatBean bean, int position) {
                showUserDialog(bean.getId());
            }
        });

        mOthersRecyclerView = (SimpleChatView<LiveChatBean, LiveChatAdapter>) findViewById(R.id.others_recyclerView);
        mOthersRecyclerView.setHasFixedSize(true);
        mOthersRecyclerView.setNestedScrollingEnabled(false);
        mLiveOthersAdapter = new LiveChatAdapter(mContext);
        mOthersRecyclerView.setAdapter(mLiveOthersAdapter)
            .setBufferTime(50)
            .setUp();
        // Tapping the new-message marker posts message 2 at once. That restores the main list if
        // it was collapsed and scrolls both lists to the end.
        mOthersRecyclerView.mSimpleChatManager.setOnNewsClickListener(new SimpleChatManager.OnNewsClickListener() {
            @Override
            public void onNewsClick() {
                mChatSizeHandler.sendEmptyMessage(2);
            }
        });
        mOthersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the last scroll step moved down (dy > 0), so reaching the end while
            // scrolling up does not trigger a restore.
            boolean isToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Ignored while the main list is expanded, because the other list is hidden then.
                if (fullTop) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isToLast) {
                        mChatSizeHandler.sendEmptyMessage(2);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isToLast = dy > 0;
            }
        });
        mOthersRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            float posX;
            float posY;
            float curPosX;
            float curPosY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        posX = event.getX();
                        posY = event.getY();
                        mChatSizeHandler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        curPosX = event.getX();
                        curPosY = event.getY();
                        // A vertical drag over 8px on the other list collapses the main chat list
                        // to 0 height, once, provided it has any messages, and sets fullBottom.
                        if (Math.abs(curPosY - posY) > 8) {
                            if (!fullBottom) {
                                if (mLiveChatAdapter.getItemCount() != 0) {
                                    fullBottom = true;
                                    ValueAnimator anim = ValueAnimator.ofInt(mChatRecyclerView.getMeasuredHeight(), DpUtil.dp2px(0)).setDuration(200);
                                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                            int animatedValue = (int) valueAnimator.getAnimatedValue();
                                            ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
                                            layoutParams.height = animatedValue;
                                            mChatRecyclerView.setLayoutParams(layoutParams);
                                        }
                                    });
                                    anim.start();
                                }
                            }
                        }
                        mChatSizeHandler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_UP:
                        // An upward release (curPosY below posY) of more than 8px while collapsed
                        // restores at once if the last visible row is among the final two.
                        // Example: with 20 items, a last visible index of 18 is greater than 17,
                        // so message 2 is sent immediately.
                        if (curPosY - posY < 0 && Math.abs(curPosY - posY) > 8) {
                            if (fullBottom) {
                                LinearLayoutManager convertLayoutManager = (LinearLayoutManager) mOthersRecyclerView.getLayoutManager();
                                int lastVisibleItem = convertLayoutManager.findLastVisibleItemPosition();
                                if (lastVisibleItem > mLiveOthersAdapter.getItemCount() - 3)
                                {
                                    mChatSizeHandler.sendEmptyMessage(2);
                                }
                            }
                        }
                        // A delayed restore is queued on every release regardless, so the layout
                        // returns 3 seconds after the last touch.
                        mChatSizeHandler.sendEmptyMessageDelayed(2, 3000);
                        break;
                }
                return false;
            }

        });
        mLiveOthersAdapter.setOnItemClickListener(new OnItemClickListener<LiveChatBean>() {
            @Override
            public void onItemClick(LiveChatBean bean, int position) {
                // Types 6 and 10 launch a game taken from the message and are ignored in the
                // anchor's own room. Type 10 reads gamePlat and gameKindID from getplatGameMsg
                // instead of getKyGameMsg.
                if (bean.getType() == 6 || bean.getType() == 10) {
                    if (mContext instanceof LiveAnchorActivity) {
                        return;
                    }
                    String gamePlat = bean.getKyGameMsg().getString("gamePlat");
                    String gameKindID = bean.getKyGameMsg().getString("gameKindID");
                    if (bean.getType() == 10) {
                        gamePlat = bean.getplatGameMsg().getString("gamePlat");
                        gameKindID = bean.getplatGameMsg().getString("gameKindID");
                    }
                    GameWebActivity.enterGame(mContext, gamePlat, gameKindID);
                    // Once the game has been launched, any lottery sheet still open is dismissed.
                    // SubLotteryFragment is looked up under the plain tag "SubLotteryFragment"
                    // and the other sheets under their own tags, so these tags must match the
                    // ones used when showing them.
                    SubLotteryFragment subLotteryFragment = (SubLotteryFragment) mFragmentManager.findFragmentByTag("SubLotteryFragment");
                    if (subLotteryFragment != null) {
                        subLotteryFragment.dismiss();
                    }
                    SubLotteryFragmentKuaisan subLotteryFragmentKuaisan = (SubLotteryFragmentKuaisan) mFragmentManager.findFragmentByTag("SubLotteryFragment3");
                    if (subLotteryFragmentKuaisan != null) {
                        subLotteryFragmentKuaisan.dismiss();
                    }
                    SubLotteryFragmentBaijiale subLotteryFragmentBaijiale = (SubLotteryFragmentBaijiale) mFragmentManager.findFragmentByTag("SubLotteryFragment4");
                    if (subLotteryFragmentBaijiale != null) {
                        subLotteryFragmentBaijiale.dismiss();
                    }
                    SubLotteryFragmentLunpan subLotteryFragmentLunpan = (SubLotteryFragmentLunpan) mFragmentManager.findFragmentByTag("SubLotteryFragment5");
                    if (subLotteryFragmentLunpan != null) {
                        subLotteryFragmentLunpan.dismiss();
                    }
                    SubLotteryFragmentZhajinhua subLotteryFragmentZhajinhua = (SubLotteryFragmentZhajinhua) mFragmentManager.findFragmentByTag("SubLotteryFragment6");
                    if (subLotteryFragmentZhajinhua != null) {
                        subLotteryFragmentZhajinhua.dismiss();
                    }
                    SubLotteryFragmentLonghu subLotteryFragmentLonghu = (SubLotteryFragmentLonghu) mFragmentManager.findFragmentByTag("SubLotteryFragment7");
                    if (subLotteryFragmentLonghu != null) {
                        subLotteryFragmentLonghu.dismiss();
                    }
                    SubLotteryFragmentLaba subLotteryFragmentLaba = (SubLotteryFragmentLaba) mFragmentManager.findFragmentByTag("SubLotteryFragment8");
                    if (subLotteryFragmentLaba != null) {
                        subLotteryFragmentLaba.dismiss();
                    }
                    SubLotteryFragmentLhc subLotteryFragmentLhc = (SubLotteryFragmentLhc) mFragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                    if (subLotteryFragmentLhc != null) {
                        subLotteryFragmentLhc.dismiss();
                    }
                    SubLotteryFragmentNiuniu subLotteryFragmentNn = (SubLotteryFragmentNiuniu) mFragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                    if (subLotteryFragmentNn != null) {
                        subLotteryFragmentNn.dismiss();
                    }
                    SubLotteryFragmentSc subLotteryFragmentSc = (SubLotteryFragmentSc) mFragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                    if (subLotteryFragmentSc != null) {
                        subLotteryFragmentSc.dismiss();
                    }
                    SubLotteryFragmentSsc subLotteryFragmentSsc = (SubLotteryFragmentSsc) mFragmentManager.findFragmentByTag("SubLotteryFragment9");
                    if (subLotteryFragmentSsc != null) {
                        subLotteryFragmentSsc.dismiss();
                    }
                } else if (bean.getType() == 8) {
                    String lotteryType = bean.getLotteryBetMsg().getString("lotteryType");
                    // Type 8 carries a bet. The option name compared here opens the
                    // SubLotteryFragmentLaba sheet for the bet's lottery type; any other bet opens
                    // the order details.
                    if ("水果拉霸".equals(bean.getLotteryBetMsg().getString("optionName"))) {
                        SubLotteryFragmentLaba subLotteryFragmentLaba = new SubLotteryFragmentLaba();
                        subLotteryFragmentLaba.setTypeAndLiveID(lotteryType, mLiveUid);
                        subLotteryFragmentLaba.show(
                            ((FragmentActivity) mContext).getSupportFragmentManager(),
                            "SubLotteryFragment8");
                    } else {
                        // mOrderFragment holds only the most recent order dialog. It is shown only
                        // from an audience or anchor activity.
                        mOrderFragment = new GameOrderDialogFragment();
                        mOrderFragment.setData(bean.getLotteryBetMsg());
                        if (mContext instanceof LiveAudienceActivity) {
                            mOrderFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "GameOrderDialogFragment");
                        } else if (mContext instanceof LiveAnchorActivity) {
                            mOrderFragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "GameOrderDialogFragment");
                        }
                    }
                } else {
                    // Any other message type opens the sender's user card.
                    showUserDialog(bean.getId());
                }
            }
        });

        // Requests base user info; the callback ignores the result.
        HttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
            }
        });
        mBtnFollow.setOnClickListener(this);
        mAvatar.setOnClickListener(this);
        findViewById(R.id.btn_votes).setOnClickListener(this);
        findViewById(R.id.btn_guard).setOnClickListener(this);
        mBtnRedPack = findViewById(R.id.btn_red_pack);
        mBtnRedPack.setOnClickListener(this);
        // Taps on the room background call light() only for viewers. The anchor's own room shows
        // the live-time label instead.
        if (mContext instanceof LiveAudienceActivity) {
            mRoot.setOnClickListener(this);
        } else {//自己直播间 显示直播时长
            mLiveTimeTextView = findViewById(R.id.live_time);
            mLiveTimeTextView.setVisibility(View.VISIBLE);
        }
        // On destroy, cancels the pending requests tagged getUserList, timeCharge and
        // setAttention.
        mLifeCycleListener = new LifeCycleAdapter() {
            @Override
            public void onDestroy() {
                HttpUtil.cancel("getUserList");
                HttpUtil.cancel("timeCharge");
                HttpUtil.cancel("setAttention");

                L.e("LiveRoomViewHolder-------->onDestroy");
            }
        };
        mLightAnimPresenter = new LiveLightAnimPresenter(mContext, mParentView);
        mLiveEnterRoomAnimPresenter = new LiveEnterRoomAnimPresenter(mContext, mContentView);
        // The handler reaches the holder through a weak reference. NetWorkSpeedUtils is given this
        // handler, and messages with what 100 and 200 on it update the speed and delay labels.
        mLiveRoomHandler = new LiveRoomHandler(this);
        new NetWorkSpeedUtils(mContext, mLiveRoomHandler).startShowNetSpeed();

        mRefreshUserListCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only a zero code with data replaces the viewer list, and info[0] must hold a
                // userlist array.
                if (code == 0 && info.length > 0 && mLiveUserAdapter != null) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    List<LiveUserGiftBean> list = JSON.parseArray(obj.getString("userlist"), LiveUserGiftBean.class);
                    mLiveUserAdapter.refreshList(list);
                }
            }
        };
        mTimeChargeCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Time-charge results are used only in audience rooms. On success the vote total
                // is updated and the chat box is shown; if parsing fails, the activity is asked to
                // refresh votes instead.
                if (mContext instanceof LiveAudienceActivity) {
                    final LiveAudienceActivity liveAudienceActivity = (LiveAudienceActivity) mContext;
                    if (code == 0) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            setVotes(obj.getString("live_votes"));
                            chatLayout(View.VISIBLE);
                        } catch (Exception e) {
                            liveAudienceActivity.roomChargeUpdateVotes();
                        }
                    } else {
                        // Any non-zero code stops further charging by removing what 2 and pauses
                        // playback. For 1008 it also marks coins as short and shows the dialog,
                        // where cancel leaves the room and confirm opens the charge screen.
                        if (mLiveRoomHandler != null) {
                            mLiveRoomHandler.removeMessages(2);
                        }
                        liveAudienceActivity.pausePlay(true);
                        if (code == 1008) {
                            liveAudienceActivity.setCoinNotEnough(true);
                            DialogUitl.showSimpleDialog(mContext, WordUtil.getString(R.string.live_coin_not_enough), false, new DialogUitl.SimpleCallback2() {
                                @Override
                                public void onCancelClick() {
                                    liveAudienceActivity.exitLiveRoom(true);
                                }

                                @Override
                                public void onConfirmClick(Dialog dialog, String text) {
                                    ChargeActivity.forward(mContext);
                                }
                            });
                        }
                    }
                }
            }
        };
    }

    /**
     * Both insert overloads and removeUser do nothing until init has created the adapter.
     */
    public void insertUser(LiveUserGiftBean bean) {
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.insertItem(bean);
        }
    }

    public void insertUser(List<LiveUserGiftBean> list) {
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.insertList(list);
        }
    }

    public void removeUser(String uid) {
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.removeItem(uid);
        }
    }

    public void chatScrollToBottom() {
    }

    /**
     * Resets the holder for another room without tearing it down. It dismisses every lottery sheet
     * by tag, empties both chat lists and the viewer strip, disconnects the socket, cancels
     * requests, clears handler messages, blanks the header and rebuilds the default icons.
     * mLiveRoomHandler stays set, so the start* methods can re-arm its cycles.
     */
    public void clearData() {
        SubLotteryFragment subLotteryFragment = (SubLotteryFragment) mFragmentManager.findFragmentByTag("SubLotteryFragment");
        if (subLotteryFragment != null) {
            subLotteryFragment.dismiss();
        }
        SubLotteryFragmentKuaisan subLotteryFragmentKuaisan = (SubLotteryFragmentKuaisan) mFragmentManager.findFragmentByTag("SubLotteryFragment3");
        if (subLotteryFragmentKuaisan != null) {
            subLotteryFragmentKuaisan.dismiss();
        }
        SubLotteryFragmentBaijiale subLotteryFragmentBaijiale = (SubLotteryFragmentBaijiale) mFragmentManager.findFragmentByTag("SubLotteryFragment4");
        if (subLotteryFragmentBaijiale != null) {
            subLotteryFragmentBaijiale.dismiss();
        }
        SubLotteryFragmentLunpan subLotteryFragmentLunpan = (SubLotteryFragmentLunpan) mFragmentManager.findFragmentByTag("SubLotteryFragment5");
        if (subLotteryFragmentLunpan != null) {
            subLotteryFragmentLunpan.dismiss();
        }
        SubLotteryFragmentZhajinhua subLotteryFragmentZhajinhua = (SubLotteryFragmentZhajinhua) mFragmentManager.findFragmentByTag("SubLotteryFragment6");
        if (subLotteryFragmentZhajinhua != null) {
            subLotteryFragmentZhajinhua.dismiss();
        }
        SubLotteryFragmentLonghu subLotteryFragmentLonghu = (SubLotteryFragmentLonghu) mFragmentManager.findFragmentByTag("SubLotteryFragment7");
        if (subLotteryFragmentLonghu != null) {
            subLotteryFragmentLonghu.dismiss();
        }
        SubLotteryFragmentLaba subLotteryFragmentLaba = (SubLotteryFragmentLaba) mFragmentManager.findFragmentByTag("SubLotteryFragment8");
        if (subLotteryFragmentLaba != null) {
            subLotteryFragmentLaba.dismiss();
        }
        SubLotteryFragmentLhc subLotteryFragmentLhc = (SubLotteryFragmentLhc) mFragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
        if (subLotteryFragmentLhc != null) {
            subLotteryFragmentLhc.dismiss();
        }
        SubLotteryFragmentNiuniu subLotteryFragmentNn = (SubLotteryFragmentNiuniu) mFragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
        if (subLotteryFragmentNn != null) {
            subLotteryFragmentNn.dismiss();
        }
        SubLotteryFragmentSc subLotteryFragmentSc = (SubLotteryFragmentSc) mFragmentManager.findFragmentByTag("SubLotteryFragmentSc");
        if (subLotteryFragmentSc != null) {
            subLotteryFragmentSc.dismiss();
        }
        SubLotteryFragmentSsc subLotteryFragmentSsc = (SubLotteryFragmentSsc) mFragmentManager.findFragmentByTag("SubLotteryFragment9");
        if (subLotteryFragmentSsc != null) {
            subLotteryFragmentSsc.dismiss();
        }
        mLiveOthersAdapter.clear();
        mLiveChatAdapter.clear();

        // Back to WRAP_CONTENT so the empty list does not keep a fixed height from the previous
        // room.
        ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mChatRecyclerView.setLayoutParams(layoutParams);

        if (mSocketClient != null) {
            mSocketClient.disConnect();
        }
        if (llIcons != null) {
            if (llIcons.getChildCount() != 0) {
                llIcons.removeAllViews();
            }
        }
        if (zhubomp_icon != null) {
            if (zhubomp_icon.getChildCount() != 0) {
                zhubomp_icon.removeAllViews();
            }
        }
        if (yykj_icon != null) {
            if (yykj_icon.getChildCount() != 0) {
                yykj_icon.removeAllViews();
            }
        }
        HttpUtil.cancel("getUserList");
        HttpUtil.cancel("timeCharge");
        HttpUtil.cancel("setAttention");
        if (mLiveRoomHandler != null) {
            // Drops every queued user-list, time-charge, live-time and anchor-pause message; each
            // cycle has to be re-armed with its start* method.
            mLiveRoomHandler.removeCallbacksAndMessages(null);
        }
        if (mOthersRecyclerView != null) {
            mOthersRecyclerView.clearData();
        }
        if (mAvatar != null) {
            mAvatar.setImageDrawable(null);
        }
        if (mName != null) {
            mName.setText("");
        }
        if (mID != null) {
            mID.setText("");
        }
        if (mVotes != null) {
            setVotes("");
        }
        if (mGuardNum != null) {
            mGuardNum.setText("");
        }
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.clear();
        }
        if (mLiveEnterRoomAnimPresenter != null) {
            mLiveEnterRoomAnimPresenter.cancelAnim();
            mLiveEnterRoomAnimPresenter.resetAnimView();
        }
        if (mLiveDanmuPresenter != null) {
            mLiveDanmuPresenter.release();
            mLiveDanmuPresenter.reset();
        }
        if (mLiveGiftAnimPresenter != null) {
            mLiveGiftAnimPresenter.cancelAllAnim();
            // Nulled so showGiftMessage creates a new presenter on the next gift.
            mLiveGiftAnimPresenter = null;
        }
        for (LiveGiftAnimPresenter entry : arrayLotteryAnimationShows) {
            entry.release();
        }
        arrayLotteryAnimationShows.clear();

        if (viewControlCommand != null) {
            viewControlCommand.release();
        }
        // setIcons(null) rebuilds the column with only the default lottery icon.
        setIcons(null);
    }

    public void stopScollChatView() {
        mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(true);
    }

    /**
     * Routes by type: 0, 11, 2, 5 and 12 go to the main list, and every other type is queued on
     * the other list. While neither drag state is active, the main list is resized and scrolled
     * after each add.
     */
    public void insertChat(LiveChatBean bean) {
        if (bean.getType() == 0
            || bean.getType() == 11
            || bean.getType() == 2
            || bean.getType() == 5
            || bean.getType() == 12
        ) {
            mLiveChatAdapter.addItem(bean);
            if (!fullTop && !fullBottom) {
                // Above three messages the height is 60% of the chat box, unless the measured
                // content is shorter, in which case WRAP_CONTENT is used. Example: a 700px box
                // gives 420px; content of 350px is shorter, so WRAP_CONTENT; content of 900px
                // keeps 420px and the list scrolls.
                if (mLiveChatAdapter.getItemCount() > 3) {
                    int height = loChat.getMeasuredHeight() * 6 / 10;
                    int mVerticalScrollRangeHeight = getChatRecyclerViewHeight(loChat.getMeasuredWidth());
                    if (mVerticalScrollRangeHeight != 0) {//render后布局的高度是0
                        computeVerticalScrollRangeHeight = mVerticalScrollRangeHeight;
                    }
                    if (height > computeVerticalScrollRangeHeight) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
                    layoutParams.height = height;
                    mChatRecyclerView.setLayoutParams(layoutParams);
                }
            }
            // Skips the auto-scroll during a drag so the user's reading position is kept.
            if (!fullTop && !fullBottom) {
                mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
            }
        } else {
            mOthersRecyclerView.sendSingleMsg(bean);
        }
    }

    public void insertCommandOrToy(List<LiveReceiveGiftBean> list) {
        viewControlCommand.setData(list);
    }

    /**
     * Sums the height every message would take at the given width. It creates and binds a fresh
     * view holder for each item and measures it with an exact width and unlimited height. Each
     * call inflates one view per message, and an empty adapter returns 0.
     */
    public int getChatRecyclerViewHeight(int with) {//测量评论
        int height = 0;
        for (int i = 0; i < mLiveChatAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = mLiveChatAdapter.onCreateViewHolder(mChatRecyclerView, mLiveChatAdapter.getItemViewType(i));
            mLiveChatAdapter.onBindViewHolder(new LiveChatAdapter.Vh(holder.itemView, null), i);
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(with, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += holder.itemView.getMeasuredHeight();
        }
        return height;
    }

    public LiveChatAdapter getmLiveChatAdapter() {
        return mLiveChatAdapter;
    }

    //隐藏显示 直播间顶部
    public void hiddenThumbnail(boolean show) {
        // true restores the full layout and false switches to the compact one, with the chat box
        // at half the screen width and lifted 340dp. Pending restore messages are cleared first;
        // if the list was expanded, message 1 is posted to shrink it back.
        findViewById(R.id.btn_votes).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_guard).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.rank_info).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.marquee).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.loSpeed).setVisibility(show ? View.VISIBLE : View.GONE);
        mChatSizeHandler.removeCallbacksAndMessages(null);

        smallThumb = !show;
        if (show) {
            if (fullTop) {
                mChatSizeHandler.sendEmptyMessage(1);
            }
            //显示按钮
            zhubomp_icon.setVisibility(View.VISIBLE);
            yykj_icon.setVisibility(View.VISIBLE);
            llIcons.setVisibility(View.VISIBLE);
            // Bottom margins in dp for the full layout: enter-room group at 395, entry banner at
            // 55 and news marker at 10.
            RelativeLayout.LayoutParams olp = (RelativeLayout.LayoutParams) mEnter_room_group.getLayoutParams();
            olp.setMargins(0, 0, 0, DpUtil.dp2px(395));
            mEnter_room_group.setLayoutParams(olp);

            RelativeLayout.LayoutParams olps = (RelativeLayout.LayoutParams) mRoot.findViewById(R.id.user_into_msg).getLayoutParams();
            olps.setMargins(0, 0, 0, DpUtil.dp2px(55));
            mRoot.findViewById(R.id.user_into_msg).setLayoutParams(olps);

            RelativeLayout.LayoutParams news = (RelativeLayout.LayoutParams) mRoot.findViewById(R.id.chat_news_id).getLayoutParams();
            news.setMargins(0, 0, 0, DpUtil.dp2px(10));
            mRoot.findViewById(R.id.chat_news_id).setLayoutParams(news);

            RelativeLayout.LayoutParams olpss = (RelativeLayout.LayoutParams) loChat.getLayoutParams();
            olpss.width = ScreenDimenUtil.getInstance().getScreenWdith();
            olpss.height = DpUtil.dp2px(280);
            loChatHeight = olpss.height;
            loChat.setLayoutParams(olpss);
            loChat.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
            // Recomputes the chat list height at the new width: 60% of 280dp, or WRAP_CONTENT when
            // the messages are shorter than that.
            final int loChatHeight = DpUtil.dp2px(280); //当初设定的最大高度
            int height = loChatHeight * 6 / 10;
            int mVerticalScrollRangeHeight = getChatRecyclerViewHeight(olpss.width);
            if (mVerticalScrollRangeHeight != 0) {//render后布局的高度是0
                computeVerticalScrollRangeHeight = mVerticalScrollRangeHeight;
            }
            if (height > computeVerticalScrollRangeHeight) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
            layoutParams.height = height;
            mChatRecyclerView.setLayoutParams(layoutParams);
        } else {
            mUserIntoMsg.setVisibility(View.GONE);
            //隐藏按钮
            zhubomp_icon.setVisibility(View.GONE);
            yykj_icon.setVisibility(View.GONE);
            llIcons.setVisibility(View.GONE);
            RelativeLayout.LayoutParams olp = (RelativeLayout.LayoutParams) mEnter_room_group.getLayoutParams();
            olp.setMargins(0, 0, 0, DpUtil.dp2px(350));
            mEnter_room_group.setLayoutParams(olp);

            RelativeLayout.LayoutParams news = (RelativeLayout.LayoutParams) mRoot.findViewById(R.id.chat_news_id).getLayoutParams();
            news.setMargins(0, 0, 0, DpUtil.dp2px(345));
            mRoot.findViewById(R.id.chat_news_id).setLayoutParams(news);
            RelativeLayout.LayoutParams olps = (RelativeLayout.LayoutParams) mRoot.findViewById(R.id.user_into_msg).getLayoutParams();
            olps.setMargins(0, 0, 0, DpUtil.dp2px(395));
            mRoot.findViewById(R.id.user_into_msg).setLayoutParams(olps);

            RelativeLayout.LayoutParams olpss = (RelativeLayout.LayoutParams) loChat.getLayoutParams();
            // Compact chat box: half the screen width minus 10dp, and a height of the screen
            // height less 335dp, the top bar's bottom edge and 10dp. Example: a 2000px screen at
            // density 3 with the top bar ending at 200px gives 2000 - 1005 - 200 - 30 = 765px.
            olpss.width = ((ScreenDimenUtil.getInstance().getScreenWdith() / 2 - DpUtil.dp2px(10)));
            olpss.height = (ScreenDimenUtil.getInstance().getScreenHeight() - DpUtil.dp2px(335) - mTop.getBottom() - DpUtil.dp2px(10));
            loChatHeight = olpss.height;
            loChat.setLayoutParams(olpss);
            loChat.animate().translationY(-DpUtil.dp2px(340)).setDuration(500).start();

            final int loChatHeight = (ScreenDimenUtil.getInstance().getScreenHeight() - DpUtil.dp2px(335) - mTop.getBottom() - DpUtil.dp2px(10)); //当初设定的最大高度
            int height = loChatHeight * 6 / 10;
            int mVerticalScrollRangeHeight = getChatRecyclerViewHeight(olpss.width);
            if (mVerticalScrollRangeHeight != 0) {//render后布局的高度是0
                computeVerticalScrollRangeHeight = mVerticalScrollRangeHeight;
            }
            if (height > computeVerticalScrollRangeHeight) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ViewGroup.LayoutParams layoutParams = mChatRecyclerView.getLayoutParams();
            layoutParams.height = height;
            mChatRecyclerView.setLayoutParams(layoutParams);
        }
        // Both layouts end by scrolling both lists to their newest message.
        mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
        mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(false);
        mOthersRecyclerView.runToBottom();
    }

    /**
     * Needs both the room uid and the target uid. Any failure while showing, such as a host that
     * is not a LiveActivity, is swallowed.
     */
    private void showUserDialog(String toUid) {
        try {
            if (TextUtils.isEmpty(mLiveUid) || TextUtils.isEmpty(toUid)) {
                return;
            }
            LiveUserDialogFragment fragment = new LiveUserDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("liveUid", mLiveUid);
            bundle.putString("toUid", toUid);
            fragment.setArguments(bundle);
            fragment.show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveUserDialogFragment");
        } catch (Exception e) {
        }

    }

    /**
     * Stores the room identity that every request and dialog uses. liveUID must not be null,
     * because it is compared here. In the user's own room the icons are reset to the default
     * lottery icon.
     */
    public void setLiveInfo(String liveUID, String stream, int userListInterval, LiveGuardInfo guardInfo, boolean userClient) {
        mLiveUid = liveUID;
        mStream = stream;
        mUserListInterval = userListInterval;
        mGuardInfo = guardInfo;
        mUserClient = userClient;
        if (mLiveUid.equals(AppConfig.getInstance().getUserBean().getId())) {
            setIcons(null);
        }
    }

    public void setIsPreWatch(boolean isPreWatch) {
        mIsPreWatch = isPreWatch;
    }

    /**
     * A null or empty URL leaves both the current avatar and mLiveUserPhoto unchanged.
     */
    public void setAvatar(String avatar) {
        if (mAvatar != null && avatar != null && avatar.length() > 0) {
            ImgLoader.displayAvatar(avatar, mAvatar);
            mLiveUserPhoto = avatar;
        }
    }

    public void setName(String name) {
        if (mName != null) {
            mName.setText(name);
            mLiveUserName = name;
        }
    }

    public void setAnchorLevel(int level) {
    }

    /**
     * 0 shows the follow button and any other value hides it. Visibility is only set when it
     * differs from the current state.
     */
    public void setAttention(int attention) {
        if (mBtnFollow != null) {
            if (attention == 0) {
                if (mBtnFollow.getVisibility() != View.VISIBLE) {
                    mBtnFollow.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBtnFollow.getVisibility() == View.VISIBLE) {
                    mBtnFollow.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setRoomNum(String roomNum) {
        if (mID != null) {
            mID.setText(roomNum);
        }
    }

    /**
     * Converts the value with exchangeLocalMoney and shows the raw string if that throws. Null or
     * empty clears the label.
     */
    public void setVotes(String votes) {
        if (mVotes != null) {
            if (votes == null || votes.isEmpty()) {
                mVotes.setText("");
                return;
            }
            try {
                String txt = AppConfig.getInstance().exchangeLocalMoney(votes, true);
                mVotes.setText(txt);
            } catch (Exception e) {
                mVotes.setText(votes);
            }
        }
    }

    /**
     * Adds an increment to tempVotes and shows the formatted sum, which is not written back to
     * tempVotes. A blank tempVotes returns early, and non-numeric text is ignored. Example:
     * tempVotes "120.5" plus "30" shows 150.5.
     */
    public void updateVotes(String votes) {
        if (mVotes == null) {
            return;
        }
        String current = tempVotes.trim();
        if (TextUtils.isEmpty(current)) {
            return;
        }
        try {
            double total = Double.parseDouble(current) + Double.parseDouble(votes);
            setVotes(StringUtil.format(total));
        } catch (Exception e) {
        }
    }

    /**
     * Zero and negative counts both display as "0".
     */
    public void setGuardNum(int num) {
        if (mGuardNum != null) {
            if (num > 0) {
                mGuardNum.setText("" + num);
            } else {
                mGuardNum.setText("0");
            }
        }
    }

    public void setSocketClient(SocketClient socketClient) {
        mSocketClient = socketClient;
    }

    public SocketClient getSocketClient() {
        return mSocketClient;
    }


    /**
     * Casts to LiveAudienceActivity. It is reached only from the root click, which init wires only
     * in audience rooms.
     */
    private void light() {
        ((LiveAudienceActivity) mContext).light();
    }

    private void openContributeWindow() {
        ((LiveActivity) mContext).openContributeWindow();
    }

    /**
     * Sends the follow request with code 1005 for the room's anchor. If the callback reports 1, a
     * follow system message is posted to the room. Nothing is sent before mLiveUid is known.
     */
    private void follow() {
        if (TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        HttpUtil.setAttention(mContext, 1005, mLiveUid, new CommonCallback<Integer>() {
            @Override
            public void callback(Integer attention) {
                if (attention != null && attention == 1) {
                    ((LiveActivity) mContext).sendSystemMessage(WordUtil.getString(R.string.live_follow_anchor));
                }
            }
        });
    }

    //image button up animation listen
    static void updateBezierPosition(Path path, final View view, ValueAnimator valueAnimator) {

        // Maps the animator's 0..1 fraction to a distance along the path and moves the view there
        // through its translation. Example: on a 200px path, a fraction of 0.25 places the view at
        // the point 50px from the start.
        float value = (Float) valueAnimator.getAnimatedValue();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] f = new float[2];
        pathMeasure.getPosTan(pathMeasure.getLength() * value, f, null);
        view.setTranslationX(f[0]);
        view.setTranslationY(f[1]);
    }

    /**
     * ff holds the start x,y, the control x,y and the end x,y as translations. The view is made
     * visible at the start and, at the end, stays visible only if it is selected. Callers flip the
     * selection right after starting, so an unselected view fans out and stays, while a selected
     * one returns and hides.
     */
    private void startBezierAnimation(View view, float... ff) {
        //贝塞尔曲线中间过程的点的坐标
        float startX = ff[0];
        float startY = ff[1];
        //初始化一个Path对象
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo(ff[2], ff[3], ff[4], ff[5]);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);//创建一个值从0-1 的变化动画
        //这是set插值器，为了控制bezier图片展示的位置比例问题
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> updateBezierPosition(path, view, animation));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
        valueAnimator.setDuration(500);//动画执行时间；
        valueAnimator.start();
    }

    /**
     * Both accessors work on the whole overlay's Y translation, which onKeyBoardChanged also
     * drives.
     */
    public float getRootY() {
        return mRoot.getTranslationY();
    }

    public void setRootY(float kbHeight) {
        mRoot.setTranslationY(kbHeight);
    }

    /**
     * Moves the overlay up by the keyboard height when the keyboard opens and back to 0 when it
     * closes, recording the state in LiveActivity.kbup. In audience rooms, an open lottery sheet
     * keeps the overlay where it is, and on close each open sheet's root is made visible again. A
     * negative height is ignored while kbup is true.
     */
    public void onKeyBoardChanged(int oldKbHeight, int kbHeight) {
        if (kbHeight < 0) {
            if (LiveActivity.kbup) {
                return;
            }
        }
        if (mRoot == null) {
            return;
        }
        if (kbHeight == 0) {
            if (mContext instanceof LiveAudienceActivity) {
                SubLotteryFragment subLotteryFragment = (SubLotteryFragment) mFragmentManager.findFragmentByTag("SubLotteryFragment");
                if (subLotteryFragment != null) {
                    subLotteryFragment.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentKuaisan subLotteryFragmentKuaisan = (SubLotteryFragmentKuaisan) mFragmentManager.findFragmentByTag("SubLotteryFragment3");
                if (subLotteryFragmentKuaisan != null) {
                    subLotteryFragmentKuaisan.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentBaijiale subLotteryFragmentBaijiale = (SubLotteryFragmentBaijiale) mFragmentManager.findFragmentByTag("SubLotteryFragment4");
                if (subLotteryFragmentBaijiale != null) {
                    subLotteryFragmentBaijiale.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentLunpan subLotteryFragmentLunpan = (SubLotteryFragmentLunpan) mFragmentManager.findFragmentByTag("SubLotteryFragment5");
                if (subLotteryFragmentLunpan != null) {
                    subLotteryFragmentLunpan.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentZhajinhua subLotteryFragmentZhajinhua = (SubLotteryFragmentZhajinhua) mFragmentManager.findFragmentByTag("SubLotteryFragment6");
                if (subLotteryFragmentZhajinhua != null) {
                    subLotteryFragmentZhajinhua.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentLonghu subLotteryFragmentLonghu = (SubLotteryFragmentLonghu) mFragmentManager.findFragmentByTag("SubLotteryFragment7");
                if (subLotteryFragmentLonghu != null) {
                    subLotteryFragmentLonghu.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentLaba subLotteryFragmentLaba = (SubLotteryFragmentLaba) mFragmentManager.findFragmentByTag("SubLotteryFragment8");
                if (subLotteryFragmentLaba != null) {
                    subLotteryFragmentLaba.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentSsc subLotteryFragmentSsc = (SubLotteryFragmentSsc) mFragmentManager.findFragmentByTag("SubLotteryFragment9");
                if (subLotteryFragmentSsc != null) {
                    subLotteryFragmentSsc.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentLhc subLotteryFragmentLhc = (SubLotteryFragmentLhc) mFragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                if (subLotteryFragmentLhc != null) {
                    subLotteryFragmentLhc.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentNiuniu subLotteryFragmentNn = (SubLotteryFragmentNiuniu) mFragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                if (subLotteryFragmentNn != null) {
                    subLotteryFragmentNn.mRootView.setVisibility(View.VISIBLE);
                }
                SubLotteryFragmentSc subLotteryFragmentSc = (SubLotteryFragmentSc) mFragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                if (subLotteryFragmentSc != null) {
                    subLotteryFragmentSc.mRootView.setVisibility(View.VISIBLE);
                }
                // The non-short-circuit | evaluates every null check. The empty branch means that
                // any open sheet leaves the translation and kbup untouched.
                if (subLotteryFragment != null | subLotteryFragmentKuaisan != null |
                    subLotteryFragmentBaijiale != null | subLotteryFragmentLunpan != null |
                    subLotteryFragmentZhajinhua != null | subLotteryFragmentLonghu != null |
                    subLotteryFragmentLaba != null | subLotteryFragmentLhc != null | subLotteryFragmentSsc != null
                    | subLotteryFragmentSc != null | subLotteryFragmentNn != null) {

                } else {
                    LiveActivity.kbup = false;
                    mRoot.setTranslationY(0);
                }
            } else {
                LiveActivity.kbup = false;
                mRoot.setTranslationY(0);
            }
        } else {
            if (mContext instanceof LiveAudienceActivity) {
                SubLotteryFragment subLotteryFragment = (SubLotteryFragment) mFragmentManager.findFragmentByTag("SubLotteryFragment");
                SubLotteryFragmentKuaisan subLotteryFragmentKuaisan = (SubLotteryFragmentKuaisan) mFragmentManager.findFragmentByTag("SubLotteryFragment3");
                SubLotteryFragmentBaijiale subLotteryFragmentBaijiale = (SubLotteryFragmentBaijiale) mFragmentManager.findFragmentByTag("SubLotteryFragment4");
                SubLotteryFragmentLunpan subLotteryFragmentLunpan = (SubLotteryFragmentLunpan) mFragmentManager.findFragmentByTag("SubLotteryFragment5");
                SubLotteryFragmentZhajinhua subLotteryFragmentZhajinhua = (SubLotteryFragmentZhajinhua) mFragmentManager.findFragmentByTag("SubLotteryFragment6");
                SubLotteryFragmentLonghu subLotteryFragmentLonghu = (SubLotteryFragmentLonghu) mFragmentManager.findFragmentByTag("SubLotteryFragment7");
                SubLotteryFragmentLaba subLotteryFragmentLaba = (SubLotteryFragmentLaba) mFragmentManager.findFragmentByTag("SubLotteryFragment8");
                SubLotteryFragmentSsc subLotteryFragmentSsc = (SubLotteryFragmentSsc) mFragmentManager.findFragmentByTag("SubLotteryFragment9");
                SubLotteryFragmentLhc subLotteryFragmentLhc = (SubLotteryFragmentLhc) mFragmentManager.findFragmentByTag("SubLotteryFragmentLhc");
                SubLotteryFragmentNiuniu subLotteryFragmentNn = (SubLotteryFragmentNiuniu) mFragmentManager.findFragmentByTag("SubLotteryFragmentNiuniu");
                SubLotteryFragmentSc subLotteryFragmentSc = (SubLotteryFragmentSc) mFragmentManager.findFragmentByTag("SubLotteryFragmentSc");
                if (subLotteryFragment != null | subLotteryFragmentKuaisan != null |
                    subLotteryFragmentBaijiale != null | subLotteryFragmentLunpan != null |
                    subLotteryFragmentZhajinhua != null |
                    subLotteryFragmentLonghu != null | subLotteryFragmentLaba != null |
                    subLotteryFragmentSsc != null | subLotteryFragmentLhc != null
                    | subLotteryFragmentSc != null | subLotteryFragmentNn != null) {

                } else {
                    LiveActivity.kbup = true;
                    // A negative translation moves the overlay up by exactly the keyboard height;
                    // for example, an 800px keyboard gives -800.
                    mRoot.setTranslationY(-kbHeight);
                }
            } else {
                LiveActivity.kbup = true;
                mRoot.setTranslationY(-kbHeight);
            }
        }
    }

    public void onEnterRoom(LiveEnterRoomBean bean) {
        // No entry animation in the compact layout or for a null bean.
        if (smallThumb) {
            return;
        }
        if (null == bean) {
            return;
        }
        if (mLiveEnterRoomAnimPresenter != null) {
            mLiveEnterRoomAnimPresenter.enterRoom(bean);
        }
    }

    public void onGuardInfoChanged(LiveBuyGuardMsgBean bean) {
        // Updates the guard count and votes, then the guard badge of that user in the viewer
        // strip.
        setGuardNum(bean.getGuardNum());
        setVotes(bean.getVotes());
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.onGuardChanged(bean.getUid(), bean.getGuardType());
        }
    }

    public void onUserEnterRoom(LiveChatBean bean) {
        // Resets the banner timer to 3 seconds and shows the banner only while the main chat list
        // is visible. The text is rendered from the bean on every entry.
        mLeftTime = 3;
        if (mUserIntoMsg.getVisibility() == View.GONE && mChatRecyclerView.getVisibility() == View.VISIBLE) {
            mUserIntoMsg.setVisibility(View.VISIBLE);
        }
        TextRender.render(mUserIntoMsg, bean);
    }


    private int pxToDp(int px) {

        // Converts using xdpi rather than density and rounds the result. Example: 480px at an xdpi
        // of 320 gives 480 / 2 = 240.
        return Math.round(px / (((Activity) mContext).getResources().getDisplayMetrics().xdpi / 160.0f));
    }

    public void onChatNotifyDataSetChanged() {
        mLiveChatAdapter.notifyDataSetChanged();
    }

    public void chatLayout(int visible) {
        loChat.setVisibility(visible);
    }

    public void playLightAnim() {
        if (mLightAnimPresenter != null) {
            mLightAnimPresenter.play();
        }
    }

    public void showDanmu(LiveDanMuBean bean) {
        // Updates the votes from the bean, then creates the danmu presenter on mParentView the
        // first time it is needed.
        if (mVotes != null) {
            setVotes(bean.getVotes());
        }
        if (mLiveDanmuPresenter == null) {
            mLiveDanmuPresenter = new LiveDanmuPresenter(mContext, mParentView);
        }
        mLiveDanmuPresenter.showDanmu(bean);
    }

    public void showGiftMessage(LiveReceiveGiftBean bean) {
        // The gift presenter draws into mContentView and the shared GIF and SVGA views. It is
        // created on the first gift and again after clearData.
        setVotes(bean.getVotes());
        if (mLiveGiftAnimPresenter == null) {
            mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(mContext, mContentView, mGifImageView, mSVGAImageView);
        }
        mLiveGiftAnimPresenter.showGiftAnim(bean);
    }

    /**
     * Accepts a draw result only when a room lottery is set, anchorLevel is not "-1", and the
     * result's lotteryType matches the room's or equals anchorLevel. For the listed tags it builds
     * a new presenter to animate the result. If the result is for the current issue, it asks for a
     * lottery sync over the socket.
     */
    public void showLotteryOpenAward(JSONObject bean, String anchorLevel) {
        if (mLotteryInfo == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        if (anchorLevel.equals("-1")) {
            return;
        }
        try {
            if (mLotteryInfo.getString("lotteryType") != null) {
                if (!mLotteryInfo.getString("lotteryType").equals(bean.getString("lotteryType"))) {
                    // Example: room type 6, result type 8 and anchorLevel "8" is accepted; the
                    // same result with anchorLevel "9" is dropped.
                    if (!anchorLevel.equals(bean.getString("lotteryType"))) {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception while comparing drops the result.
            return;
        }

        String tag = bean.getString("lotteryType");
        // The single | evaluates every equals; only these tags get a result animation, and a null
        // tag gets none.
        if (tag != null && (
            tag.equals("6") | tag.equals("8") | tag.equals("10") | tag.equals("11")
                | tag.equals("14") | tag.equals("26") | tag.equals("27") | tag.equals("28") | tag.equals("29") | tag.equals("30") | tag.equals("31")
        )) {
            LiveGiftAnimPresenter resultPresenter = new LiveGiftAnimPresenter(mContext, mContentView, mGifImageView, mSVGAImageView);
            // Added to the static list so clearData and release can release it.
            arrayLotteryAnimationShows.add(resultPresenter);
            // The title is the lottery name followed by the issue, formatted with the
            // OpenHistory_DateNow string.
            String lotteryName = String.format("%s %s", bean.getString("name"), WordUtil.getString(R.string.OpenHistory_DateNow, bean.getString("issue")));
            String result = bean.getString("result");

            View mLotteryResViewLote = resultPresenter.mLotteryResView;
            View mLotteryResViewLoteRecyclerView1 = resultPresenter.lastRecyclerViewniu1;
            View mLotteryResViewLoteRecyclerView2 = resultPresenter.lastRecyclerViewniu2;
            View winLotte = resultPresenter.last_root;
            // Tag 10 uses the two-sided panel. It hides the plain result view, fills win_t1 from
            // blue_niu and win_t2 from red_niu, and shows exactly one win image depending on the
            // marker found in sum_result_str.
            if (tag.equals("10")) {
                if (mLotteryResViewLote != null) {
                    mLotteryResViewLote.setVisibility(View.GONE);
                }
                if (mLotteryResViewLoteRecyclerView1 != null && mLotteryResViewLoteRecyclerView2 != null) {
                    winLotte.setVisibility(View.VISIBLE);
                    mLotteryResViewLoteRecyclerView1.setVisibility(View.VISIBLE);
                    mLotteryResViewLoteRecyclerView2.setVisibility(View.VISIBLE);
                    String red_niu = bean.getJSONObject("niu").getString("red_niu");
                    String blue_niu = bean.getJSONObject("niu").getString("blue_niu");
                    resultPresenter.win_t1.setText(blue_niu);
                    resultPresenter.win_t2.setText(red_niu);

                    if (bean.getString("sum_result_str").contains("蓝")) {
                        resultPresenter.image_win_i1.setVisibility(View.VISIBLE);
                        resultPresenter.image_win_i2.setVisibility(View.GONE);
                    } else {
                        resultPresenter.image_win_i1.setVisibility(View.GONE);
                        resultPresenter.image_win_i2.setVisibility(View.VISIBLE);
                    }
                }
                // Removing the two side prefixes leaves bare comma-separated values for the split
                // below.
                result = result.replace("红方:", "").replace("蓝方:", "");
            } else {
                if (mLotteryResViewLote != null) {
                    mLotteryResViewLote.setVisibility(View.VISIBLE);
                }
                if (mLotteryResViewLoteRecyclerView1 != null && mLotteryResViewLoteRecyclerView2 != null) {
                    winLotte.setVisibility(View.GONE);
                    mLotteryResViewLoteRecyclerView1.setVisibility(View.GONE);
                    mLotteryResViewLoteRecyclerView2.setVisibility(View.GONE);
                }
            }
            // Splitting on commas turns "1,5,9" into three entries. The raw string and the whole
            // bean are passed along as well.
            resultPresenter.showLotteryOpenResult(mLiveUid, lotteryName, tag, result.split(","), result, bean);
        }

        // When the result is for the issue in progress here, requests fresh lottery data for the
        // room's lottery type.
        if (bean.getString("issue").equals(mLotteryDate)) {
            SocketChatUtil.sendLotterySync(getSocketClient(), mLotteryInfo.getString("lotteryType"));
        }
    }


    /**
     * Queues the amount and schedules showLotteryAward: at once if the main lottery sheet is open,
     * otherwise after LotteryAwardDelayTime plus 2.5 seconds. Amounts that arrive while a dialog
     * is showing wait in the queue.
     */
    public void setLotteryAward(String money) {
        queueAwardCenterDialog.offer(money);
        SubLotteryFragment subLotteryFragment = (SubLotteryFragment) mFragmentManager.findFragmentByTag("SubLotteryFragment");
        if (subLotteryFragment != null) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            handler.sendEmptyMessageDelayed(0, LiveActivity.LotteryAwardDelayTime + 2500L);
        }

    }

    /**
     * Every message, whatever its what value, shows the next queued award.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            showLotteryAward();
        }
    };

    /**
     * Prevents two award dialogs at once. It is cleared when a dialog closes or when the queue
     * yields an empty amount.
     */
    private boolean isAwardCenterDialogShowing = false;
    /**
     * FIFO of award amounts waiting for the dialog.
     */
    private Queue<String> queueAwardCenterDialog = new LinkedList<>();

    /**
     * Shows one queued amount at a time. The dismiss listener clears the flag and calls this
     * method again, so queued amounts appear one after another. An empty string or an empty queue
     * ends the chain until the next message arrives.
     */
    private void showLotteryAward() {
        if (isAwardCenterDialogShowing) {
            return;
        }
        isAwardCenterDialogShowing = true;
        String money = queueAwardCenterDialog.poll();
        if (TextUtils.isEmpty(money)) {
            isAwardCenterDialogShowing = false;
            return;
        }
        LotteryAwardCenterDialog mAwardCenterDialog = new LotteryAwardCenterDialog();
        mAwardCenterDialog.setMoney(money);
        mAwardCenterDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
        mAwardCenterDialog.setOnDismissListener(new LotteryAwardCenterDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                isAwardCenterDialogShowing = false;
                showLotteryAward();
            }
        });
    }

    /**
     * Stores the descriptor here and on the activity; lotteryInfo must not be null. Only type "40"
     * runs the slide-in once, loads the logo or a fixed fallback image, and resets the draw and
     * sealing times. Other types are stored with no UI change.
     */
    public void setLotteryInfo(JSONObject lotteryInfo) {
        mLotteryInfo = lotteryInfo;
        ((LiveActivity) mContext).mLotteryInfo = lotteryInfo;
        if (lotteryInfo.getString("lotteryType").equals("40")) {
            if (!mShowed) {
                mLotteryShowAnimator.start();
                mLotteryShowAnimator1.start();
                mLotteryShowAnimator2.start();
                mLotteryShowAnimator3.start();
                mShowed = true;
            }
            String thumb = lotteryInfo.getString("logo");
            if (TextUtils.isEmpty(thumb)) {
                thumb = "http://static.cdn.example/lottery/yfssc.png";
            }
            if (mLotteryLogo != null) {
                ImgLoader.display(thumb, mLotteryLogo, R.mipmap.game_center_small_placeholder);
            }
            mLotteryFinishTime = 0;
            mSealingTime = 0;
        }
    }

    /**
     * 同步彩票信息
     */
    public void onLotterySync(JSONObject obj) {
        // A sync is applied only when a room lottery is set, the payload carries lotteryInfo,
        // mLotteryDate is neither null nor "0", and the issue is non-empty. A new issue is
        // recorded and sets mSynced even if the type check below then returns.
        if (mLotteryInfo == null) {
            return;
        }
        JSONObject lotteryInfo = obj.getJSONObject("lotteryInfo");
        if (lotteryInfo == null) {
            return;
        }
        if (mLotteryDate == null) {
            return;
        }
        String jsonObjectLotteryDate = lotteryInfo.getString("issue");
        if (mLotteryDate.equals("0")) {
            return;
        }
        if (TextUtils.isEmpty(jsonObjectLotteryDate)) {
            return;
        }
        if (!mLotteryDate.equals(jsonObjectLotteryDate)) {
            mLotteryDate = jsonObjectLotteryDate;
            mSynced = true;
        }
        try {
            String lotteryType = mLotteryInfo.getString("lotteryType");
            if (lotteryType == null) {
                return;
            }
            if (!lotteryType.equals(obj.getString("lotteryType"))) {
                return;
            }
            if (!mShowed) {
                mLotteryShowAnimator.start();
                mLotteryShowAnimator1.start();
                mLotteryShowAnimator2.start();
                mLotteryShowAnimator3.start();
                mShowed = true;
            }
            String thumb = mLotteryInfo.getString("logo");
            if (TextUtils.isEmpty(thumb)) {
                thumb = "http://static.cdn.example/lottery/yfssc.png";
            }
            if (mLotteryLogo != null) {
                ImgLoader.display(thumb, mLotteryLogo, R.mipmap.game_center_small_placeholder);
            }
            // The incoming time is added to the current epoch second. Example: time 90 at epoch
            // second 1000 gives a finish time of 1090.
            mLotteryFinishTime = lotteryInfo.getInteger("time") + System.currentTimeMillis() / 1000;
            // A missing time is caught and leaves both values unchanged. A missing sealingTim
            // leaves only the new finish time in place.
            mSealingTime = lotteryInfo.getInteger("sealingTim");
        } catch (Exception e) {
            return;
        }
    }

    public void showFollowAnchorWindows() {
        // Shows the follow prompt with the anchor's avatar. Any failure to show clears the field.
        try {
            followAnchorDialogFragment = new FollowAnchorDialogFragment();
            followAnchorDialogFragment.avatarStr = mLiveUserPhoto;
            if (mContext instanceof LiveAudienceActivity) {
                followAnchorDialogFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "FollowAnchorDialogFragment");
            } else if (mContext instanceof LiveAnchorActivity) {
                followAnchorDialogFragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "FollowAnchorDialogFragment");
            }
        } catch (Exception e) {
            followAnchorDialogFragment = null;
        }
    }

    /**
     * 弹出充值话术窗口
     */
    public void showChargeInfoWindows() {
        // If showing fails, the field is cleared.
        try {
            chargeInfoDialogFragment = new LiveChargeInfoDialogFragment();
            if (mContext instanceof LiveAudienceActivity) {
                chargeInfoDialogFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "LiveChargeInfoDialogFragment");
            } else if (mContext instanceof LiveAnchorActivity) {
                chargeInfoDialogFragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "LiveChargeInfoDialogFragment");
            }
        } catch (Exception e) {
            chargeInfoDialogFragment = null;
        }
    }


    /**
     * Returns early when canClick reports false, then dispatches header taps by view id. The root
     * id has this listener only in audience rooms.
     */
    @Override
    public void onClick(final View v) {
        if (!canClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.avatar) {
            showAnchorUserDialog();
        } else if (id == R.id.btn_follow) {
            follow();
        } else if (id == R.id.btn_votes) {
            openContributeWindow();
        } else if (id == R.id.btn_guard) {
            ((LiveActivity) mContext).openGuardListWindow();
        } else if (id == R.id.root) {
            light();
        } else if (id == R.id.btn_red_pack) {
            ((LiveActivity) mContext).openRedPackListWindow();
        }
    }

    /**
     * 显示主播信息对话框
     */

    private void showAnchorUserDialog() {
        if (TextUtils.isEmpty(mLiveUid)) {
            return;
        }
        showUserDialog(mLiveUid);
    }


    /**
     * Reached from the anchor-pause timeout; it ends the broadcast only in the anchor activity.
     */
    private void anchorEndLive() {
        if (mContext instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) mContext).endLive();
        }
    }

    /**
     * 主播暂停
     */
    public void anchorPause() {
        // Schedules the end of the live 50 seconds after a pause. anchorResume cancels it if the
        // anchor returns first.
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.sendEmptyMessageDelayed(LiveRoomHandler.WHAT_ANCHOR_PAUSE, 50000);
        }
    }

    /**
     * 主播resume
     */
    public void anchorResume() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.removeMessages(LiveRoomHandler.WHAT_ANCHOR_PAUSE);
        }
    }

    /**
     * One-off charge request outside the minute cycle. It cancels any pending timeCharge first
     * and, unlike requestTimeCharge, does not re-arm the timer.
     */
    public void requestTicket() {
        if (!TextUtils.isEmpty(mLiveUid) && mTimeChargeCallback != null && !mIsPreWatch) {
            HttpUtil.cancel("timeCharge");
            HttpUtil.timeCharge(mLiveUid, mStream, mTimeChargeCallback);
        }
    }
    /**
     * Static, with a weak reference, so queued messages do not keep the holder alive; a message
     * that arrives after the holder is collected is dropped. Each job method re-posts its own
     * message, which is what makes the cycles repeat.
     */
    private static class LiveRoomHandler extends Handler {

        /**
         * Codes 1 to 4 are timers. 100 and 200 carry speed and delay strings in obj, which must
         * not be null.
         */
        private static final int WHAT_REFRESH_USER_LIST = 1;
        private static final int WHAT_TIME_CHARGE = 2;
        private static final int WHAT_ANCHOR_LIVE_TIME = 3;
        private static final int WHAT_ANCHOR_PAUSE = 4;
        private final WeakReference<LiveRoomViewHolder> mHolderRef;

        public LiveRoomHandler(LiveRoomViewHolder liveRoomViewHolder) {
            mHolderRef = new WeakReference<>(liveRoomViewHolder);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveRoomViewHolder mLiveRoomViewHolder = mHolderRef.get();
            if (mLiveRoomViewHolder == null) {
                return;
            }
            switch (msg.what) {
                case WHAT_REFRESH_USER_LIST:
                    mLiveRoomViewHolder.refreshUserList();
                    break;
                case WHAT_TIME_CHARGE:
                    mLiveRoomViewHolder.requestTimeCharge();
                    break;
                case WHAT_ANCHOR_LIVE_TIME:
                    mLiveRoomViewHolder.showAnchorLiveTime();
                    break;
                case WHAT_ANCHOR_PAUSE:
                    mLiveRoomViewHolder.anchorEndLive();
                    break;
                case 100:
                    mLiveRoomViewHolder.updateSpeed(msg.obj.toString());
                    break;
                case 200:
                    mLiveRoomViewHolder.updateDelay(msg.obj.toString());
                    break;
            }
        }

        /**
         * Clears every queued message and the reference, so nothing else reaches the holder
         * through this handler.
         */
        public void release() {
            removeCallbacksAndMessages(null);
            mHolderRef.clear();
        }
    }

    /**
     * Fetches the viewer list, then re-arms itself. It stops before room info is set or once
     * release has nulled the callback.
     */
    private void refreshUserList() {
        if (TextUtils.isEmpty(mLiveUid) || mRefreshUserListCallback == null || mLiveUserAdapter == null) {
            return;
        }
        HttpUtil.cancel("getUserList");
        HttpUtil.getUserList(mLiveUid, mStream, mRefreshUserListCallback);
        startRefreshUserList();
    }

    /**
     * 开始获取在线用户列表
     */
    public void startRefreshUserList() {
        if (mLiveRoomHandler != null) {
            // The interval is clamped to 10–60 seconds: 5000 becomes 10000, 30000 stays 30000 and
            // 90000 becomes 60000.
            mLiveRoomHandler.sendEmptyMessageDelayed(LiveRoomHandler.WHAT_REFRESH_USER_LIST, Math.min(Math.max(10 * 1000, mUserListInterval), 60 * 1000));
        }
    }

    private void requestTimeCharge() {
        // Charges for another minute and re-arms itself. It stops in pre-watch mode, before room
        // info is set, or after release.
        if (TextUtils.isEmpty(mLiveUid) || mTimeChargeCallback == null || mIsPreWatch) {
            return;
        }
        HttpUtil.cancel("timeCharge");
        HttpUtil.timeCharge(mLiveUid, mStream, mTimeChargeCallback);
        startRequestTimeCharge();
    }

    /**
     * 开始计时收费
     */
    public void startRequestTimeCharge() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.sendEmptyMessageDelayed(LiveRoomHandler.WHAT_TIME_CHARGE, 60 * 1000);
        }
    }

    /**
     * 显示主播直播时间
     */
    private void showAnchorLiveTime() {
        // Adds one second, shows the duration and re-arms. In audience rooms, where the label was
        // never set, it returns without re-arming.
        if (mLiveTimeTextView == null) {
            return;
        }
        mAnchorLiveTime += 1000;
        mLiveTimeTextView.setText(StringUtil.getDurationText(mAnchorLiveTime));
        startAnchorLiveTime();
    }

    public void startAnchorLiveTime() {
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.sendEmptyMessageDelayed(LiveRoomHandler.WHAT_ANCHOR_LIVE_TIME, 1000);
        }
    }


    /**
     * 释放资源
     */
    public void release() {

        // Final teardown. Unlike clearData, it releases the room handler, stops the chat-size and
        // marquee handlers, releases the chat view and presenters, and nulls the HTTP callbacks,
        // after which the timers cannot be restarted.
        HttpUtil.cancel("getUserList");
        HttpUtil.cancel("timeCharge");
        HttpUtil.cancel("setAttention");
        if (mLiveRoomHandler != null) {
            mLiveRoomHandler.release();
        }

        if (mChatSizeHandler != null) {
            mChatSizeHandler.removeCallbacksAndMessages(null);
        }
        if (marqueeHandler != null) {
            marqueeHandler.removeCallbacksAndMessages(null);
        }
        if (mOthersRecyclerView != null) {
            mOthersRecyclerView.release();
        }
        // Nulled after its release so the start* methods and timeDelayUpdate find no handler.
        mLiveRoomHandler = null;
        if (mLightAnimPresenter != null) {
            mLightAnimPresenter.release();
        }
        if (mLiveEnterRoomAnimPresenter != null) {
            mLiveEnterRoomAnimPresenter.release();
        }
        if (mLiveGiftAnimPresenter != null) {
            mLiveGiftAnimPresenter.release();
            mLiveGiftAnimPresenter = null;
        }
        for (LiveGiftAnimPresenter entry : arrayLotteryAnimationShows) {
            entry.release();
        }
        arrayLotteryAnimationShows.clear();
        mRefreshUserListCallback = null;
        mTimeChargeCallback = null;
        if (mSocketClient != null) {
            mSocketClient.disConnect();
        }
        if (llIcons != null) {
            if (llIcons.getChildCount() != 0) {
                llIcons.removeAllViews();
            }
        }
        if (zhubomp_icon != null) {
            if (zhubomp_icon.getChildCount() != 0) {
                zhubomp_icon.removeAllViews();
            }
        }
        if (yykj_icon != null) {
            if (yykj_icon.getChildCount() != 0) {
                yykj_icon.removeAllViews();
            }
        }
    }

    /**
     * The hidden state is INVISIBLE, so the button keeps its space in the layout.
     */
    public void setRedPackBtnVisible(boolean visible) {
        if (mBtnRedPack != null) {
            if (visible) {
                if (mBtnRedPack.getVisibility() != View.VISIBLE) {
                    mBtnRedPack.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBtnRedPack.getVisibility() == View.VISIBLE) {
                    mBtnRedPack.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void showControlAndCommand(String liveUid, int status) {
        viewControlCommand.setControlOrCommandStatus(liveUid, status);
        viewControlCommand.setConnectStatus(0);
    }

    public ViewGroup getInnerContainer() {
        return findViewById(R.id.inner_container);
    }

    public void hiddenControlAndCommandView(boolean isShow) {
        viewControlCommand.toggleView(isShow ? 1 : 2);
    }

    /**
     * Toggles the main chat list and the icon columns, moving the enter-room group's bottom margin
     * between 365dp and 425dp. Hiding also hides the entry banner and the other list's new-message
     * marker.
     */
    public void showChatView(boolean showChat) {
        mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(!showChat);
        if (showChat) {
            mChatRecyclerView.setVisibility(View.VISIBLE);
            zhubomp_icon.setVisibility(View.VISIBLE);
            yykj_icon.setVisibility(View.VISIBLE);
            llIcons.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams olp = (RelativeLayout.LayoutParams) mEnter_room_group.getLayoutParams();
            olp.setMargins(0, 0, 0, DpUtil.dp2px(365));
            mEnter_room_group.setLayoutParams(olp);
        } else {
            mChatRecyclerView.setVisibility(View.GONE);
            mUserIntoMsg.setVisibility(View.GONE);
            zhubomp_icon.setVisibility(View.GONE);
            yykj_icon.setVisibility(View.GONE);
            llIcons.setVisibility(View.GONE);
            RelativeLayout.LayoutParams olp = (RelativeLayout.LayoutParams) mEnter_room_group.getLayoutParams();
            olp.setMargins(0, 0, 0, DpUtil.dp2px(425));
            mEnter_room_group.setLayoutParams(olp);
        }
    }

    /**
     * The toy dialog casts to LiveAudienceActivity, while the command dialog below accepts any
     * LiveActivity.
     */
    public void showToyDialog() {
        toyDialog = new CommandToyDialog(mContext, CommandType.TYPE_TOY.getValue());
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("liveStream", mStream);
        toyDialog.setArguments(bundle);
        toyDialog.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "ControlToyDialogToy");
    }

    public void showCommandDialog() {
        commandDialog = new CommandToyDialog(mContext, CommandType.TYPE_COMMAND.getValue());
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("liveStream", mStream);
        commandDialog.setArguments(bundle);
        commandDialog.show(((LiveActivity) mContext).getSupportFragmentManager(), "ControlToyDialogCommand");
    }

    public void onChatQueClear() {
        mLiveOthersAdapter.clear();
        mLiveChatAdapter.clear();
    }

    /**
     * Computed on the first call and cached in the static field, so later calls ignore their
     * context.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidthNm == 0) {
            WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            screenWidthNm = outMetrics.widthPixels;
        }
        return screenWidthNm;
    }

    /**
     * Only audience clients get the banner. tag selects the image: 1 and 2 have their own images
     * and any other value uses the default. The HTML result fills the text, the bar is parked
     * off-screen, and all three click targets lead to gotoLotteryRoom with the same index and uid.
     */
    public void setShowBarrage(int tag, String liveUid, int index, String result) {
        synchronized (this) {
            if (mUserClient) {
                int imageId = R.mipmap.ic_show_yunqi;
                if (tag == 1) {
                    imageId = R.mipmap.ic_show_daxian;
                } else if (tag == 2) {
                    imageId = R.mipmap.ic_show_jinren;
                }
                TextView textView = findViewById(R.id.lottery_show_git_t);
                textView.setText(Html.fromHtml(result));
                ImageView imageView = findViewById(R.id.lottery_show_git_i);
                imageView.setImageResource(imageId);
                // Parked at -500dp so the animator posted half a second later slides it in from
                // that same point.
                findViewById(R.id.lottery_show_git_llll).setX(DpUtil.dp2px(-500));
                Message message = Message.obtain();
                message.what = 1;
                mHandlerDelayShowAnima.sendMessageDelayed(message, 500);
                findViewById(R.id.lottery_show_clickqq).setOnClickListener(v -> onBarrageClickFirst(index, liveUid, v));
                imageView.setOnClickListener(v -> onBarrageClickSecond(index, liveUid, v));
                textView.setOnClickListener(v -> onBarrageClickThird(index, liveUid, v));
            }
        }
    }


    //给弹幕添加 点击事件
    private void onBarrageClickFirst(int index, String liveUid, View v) {
        gotoLotteryRoom(index, liveUid);
    }

    private void onBarrageClickSecond(int index, String liveUid, View v) {
        gotoLotteryRoom(index, liveUid);
    }

    private void onBarrageClickThird(int index, String liveUid, View v) {
        gotoLotteryRoom(index, liveUid);
    }

    private void openLiveAdPage(View v) {
        // Opens the configured ad URL in a web sheet, only in audience rooms. An empty URL does
        // nothing.
        String liveAdUrl = AppConfig.getInstance().getLiveAdUrl();
        if (liveAdUrl.equals("")) {
            return;
        }
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("web_url", liveAdUrl);
        bundle.putBoolean("web_LanguageSupportDisable", true);
        fragment.setArguments(bundle);
        if (mContext instanceof LiveAudienceActivity) {
            fragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "WebFragment");
        }
    }

    /**
     * Passes the room identity and guard info to the rank sheet. mUserClient chooses which
     * activity cast to use, and a failed show is swallowed.
     */
    private void openRankWindow(View v) {
        RankFragment fragment = new RankFragment();
        fragment.setGuardInfo(mGuardInfo);
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("liveStream", mStream);
        bundle.putString("liveUserName", mLiveUserName);
        bundle.putString("liveUserPhoto", mLiveUserPhoto);
        bundle.putBoolean("isUserClient", mUserClient);
        fragment.setArguments(bundle);
        try {
            if (mUserClient) {
                fragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "RankFragment");
            } else {
                fragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "RankFragment");
            }
        } catch (Exception e) {
        }
    }

    //显示图标
    public void setIcons(List<IconBean> icons) {
        // Sizes the icon columns from a single unit, then rebuilds them. With no icons, only a
        // lottery item is added. Otherwise lottery is inserted, a "more" entry and background are
        // added when two or more foldable icons exist, the list is sorted, and each icon is placed
        // by type. The list passed in is modified in place.
        float density = ((Activity) mContext).getResources().getDisplayMetrics().density;
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Unit is the screen height / 11. Example: a 2200px screen gives 200, so icons are 160px,
        // the anchor column 1000px, clMore 400x620px, llIcons 825px and the red-pack button
        // 128x160px.
        densityHeight = point.y / 11;
        int IconWidth = (int) (densityHeight * 0.8);
        ViewGroup.LayoutParams zhubompLayoutParams = zhubomp_icon.getLayoutParams();
        zhubompLayoutParams.height = (int) (densityHeight * 5);
        zhubomp_icon.setLayoutParams(zhubompLayoutParams);
        ViewGroup.LayoutParams layoutParams2 = clMore.getLayoutParams();
        layoutParams2.height = (int) (densityHeight * 3 + 20);
        layoutParams2.width = (int) (densityHeight * 2);
        clMore.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = llIcons.getLayoutParams();
        layoutParams3.height = (int) (densityHeight * 4 + 25);
        llIcons.setLayoutParams(layoutParams3);
        ViewGroup.LayoutParams layoutParams4 = mBtnRedPack.getLayoutParams();
        layoutParams4.height = IconWidth;
        layoutParams4.width = (int) (IconWidth * 0.8f);
        mBtnRedPack.setLayoutParams(layoutParams4);

        if (llIcons != null) {
            if (llIcons.getChildCount() != 0) {
                llIcons.removeAllViews();
            }
        }
        if (clMore != null) {
            if (clMore.getChildCount() != 0) {
                clMore.removeAllViews();
            }
        }
        listViewsForMore.clear();
        if (zhubomp_icon != null) {
            if (zhubomp_icon.getChildCount() != 0) {
                zhubomp_icon.removeAllViews();
            }
        }
        if (yykj_icon != null) {
            if (yykj_icon.getChildCount() != 0) {
                yykj_icon.removeAllViews();
            }
        }
        IconBean lottery = new IconBean();
        lottery.setType("lottery");
        if (icons == null || icons.size() == 0) {   //默认彩票icon
            //自定义拼接一个 item_live_icon
            View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_live_icon, null);
            // mLotteryLogo and mLotteryTime point at this item so that lottery updates reach it.
            mLotteryLogo = (ImageView) viewItem.findViewById(R.id.live_logo);
            ImageView imageView = mLotteryLogo;
            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            layoutParam.height = IconWidth;
            layoutParam.width = IconWidth;
            imageView.setLayoutParams(layoutParam);
            imageView.setScaleX(0.9f);
            imageView.setScaleY(0.9f);
            mLotteryTime = (TextView) viewItem.findViewById(R.id.live_name);
            IconBean lotteryBean = new IconBean();
            lotteryBean.setType("lottery");
            viewItem.setTag(lotteryBean);
            viewItem.setOnClickListener(new clickListener());
            llIcons.addView(viewItem);
        } else {
            // The first element is checked before anything is inserted: when it is live_contact,
            // lottery goes in second, otherwise first.
            boolean hasCustomUrl = TextUtils.equals(icons.get(0).getType(), "live_contact");
            //再添加 lottery 到第一位
            if (hasCustomUrl) {
                icons.add(1, lottery);
            } else {
                icons.add(0, lottery);
            }
            //重新添加 更多 和 背景图
            int moreNumber = 0;

            for (int i = 0; i < icons.size(); i++) {
                IconBean iconBean = icons.get(i);
                // Counts the foldable types, which are the ones that end up in clMore.
                if (Arrays.asList(new String[]{"fuckactivity", "task", "luckdraw"}).contains(iconBean.getType())) {
                    moreNumber++;
                }
            }

            // With two or more foldable icons, a "more" entry is appended and an initially
            // invisible background is pinned to clMore's top, bottom and end. It is offset by
            // -unit/2.5 and -unit/8; for example, a unit of 200 gives -80 and -25.
            if (moreNumber >= 2)
            {
                IconBean special = new IconBean();
                special.setType("more");
                icons.add(special);

                View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_background, null);
                view.setId(View.generateViewId());
                view.setVisibility(View.VISIBLE);
                ImageView liveIconBackgroundView = (ImageView) view.findViewById(R.id.live_background);
                liveIconBackgroundView.setImageResource(R.mipmap.icon_background_more);
                liveIconBackgroundView.setVisibility(View.INVISIBLE);
                view.setTranslationX((float) (-densityHeight / 2.5));
                view.setTranslationY((float) (-densityHeight / 8));
                moreBgView = view;
                clMore.addView(view);

                listViewsForMore.add(view);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(clMore);
                constraintSet.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.connect(view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

                constraintSet.applyTo(clMore);
            }
            //排序
            Collections.sort(icons, new IconBeanComparator());
            // Each icon gets its own inflated item, with its bean as the tag and a clickListener.
            for (int i = 0; i < icons.size(); i++) {
                IconBean bindData = icons.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_icon, null);
                view.setVisibility(View.GONE);

                ImageView imageView = (ImageView) view.findViewById(R.id.live_logo);
                ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                layoutParam.height = IconWidth;
                layoutParam.width = IconWidth;
                imageView.setLayoutParams(layoutParam);
                imageView.setScaleX(0.85f);
                imageView.setScaleY(0.85f);
                TextView textView = (TextView) view.findViewById(R.id.live_name);
                ConstraintLayout.LayoutParams layoutParam1 = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
                layoutParam1.width = IconWidth;
                textView.setLayoutParams(layoutParam1);
                TextView textView1 = (TextView) view.findViewById(R.id.live_logo_name);
                view.setTag(bindData);
                view.setOnClickListener(new clickListener());

                // The lottery item's logo and label become mLotteryLogo and mLotteryTime. The
                // "more" item gets a fixed label and the closed image, and every other item loads
                // its own icon and name.
                if (TextUtils.equals(bindData.getType(), "lottery")) {
                    TextView textView2 = textView;
                    mLotteryLogo = imageView;
                    mLotteryTime = textView2;
                } else if (TextUtils.equals(bindData.getType(), "more")) {
                    textView1.setText(mContext.getResources().getString(R.string.live_more));
                    imageView.setImageResource(R.mipmap.icon_untouch_more);
                } else {
                    ImgLoader.display(bindData.getIcon(), imageView, R.mipmap.icon_default);
                    textView.setText(bindData.getName());
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Placement by type: contact, toy, command and charge go to zhubomp_icon; lottery
                // and custom_url go to llIcons, with custom_url remembered so "more" can hide it;
                // any type containing "A" also goes to zhubomp_icon; everything else goes to
                // clMore.
                if (Arrays.asList(new String[]{"live_contact", "live_toy", "live_command", "charge"}).contains(bindData.getType())) {
                    zhubomp_icon.addView(view, layoutParams);
                    view.setVisibility(View.VISIBLE);
                } else if (Arrays.asList(new String[]{"lottery", "custom_url"}).contains(bindData.getType())) {
                    if (bindData.getType().equals("custom_url")) {
                        customUrl = view;
                    }
                    llIcons.addView(view, layoutParams);
                    view.setVisibility(View.VISIBLE);
                } else if (bindData.getType().contains("A")) {
                    zhubomp_icon.addView(view, layoutParams);
                    view.setVisibility(View.VISIBLE);
                } else {
                    // clMore items need a generated id for the ConstraintSet. All of them are
                    // pinned to the same edges, so they overlap until "more" fans them out.
                    view.setId(View.generateViewId());
                    view.setSelected(false);
                    // With more than two foldable icons, the "more" item is raised above the
                    // others (elevation 20 against 5).
                    if (moreNumber > 2) {
                        view.setElevation(TextUtils.equals(bindData.getType(), "more") ? 20 : 5);
                    }

                    // When folding is active, only the "more" item starts visible. With fewer than
                    // two foldables, every item is visible.
                    view.setVisibility(!TextUtils.equals(bindData.getType(), "more") && moreNumber >= 2 ? View.GONE : View.VISIBLE);

                    clMore.addView(view);
                    listViewsForMore.add(view);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(clMore);
                    constraintSet.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    constraintSet.connect(view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    constraintSet.applyTo(clMore);
                }
            }
        }
    }

    /**
     * One handler for every side icon, dispatching on the type of the IconBean tag. Types it does
     * not list do nothing.
     */
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            IconBean iconBean = (IconBean) v.getTag();
            String type = iconBean.getType();
            if (TextUtils.equals(type, "lottery")) {
                // Lottery opens the room's lottery window only once setLotteryInfo has supplied a
                // type.
                if (mLotteryInfo != null) {
                    String lotteryType = mLotteryInfo.getString("lotteryType");
                    if (lotteryType != null) {
                        if (mContext instanceof LiveAudienceActivity) {
                            ((LiveAudienceActivity) mContext).openLotteryWindow(lotteryType);
                        } else if (mContext instanceof LiveAnchorActivity) {
                            ((LiveAnchorActivity) mContext).openLotteryWindow(lotteryType);
                        }
                    }
                }
            } else if (TextUtils.equals(type, "live_contact")) {
                //跳转连接名片
                FamousCardDialogFragment fragment = new FamousCardDialogFragment();
                fragment.setLiveuid(mLiveUid);
                fragment.setAvatar(mLiveUserPhoto);
                fragment.setNameStr(mLiveUserName);
                if (mContext != null) {
                    fragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "FamousCardDialogFragment");
                }
            } else if (TextUtils.equals(type, "task")) {
                //任务系统
                DialogFragment fragment = new TaskDialogFragment();
                if (mContext != null && mContext instanceof LiveAudienceActivity) {
                    fragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "TaskDialogFragment");
                }
            } else if (TextUtils.equals(type, "luckdraw")) {
                //幸运大抽奖
                goLuckyDraw();
            } else if (TextUtils.equals(type, "custom_url")) {
                //客制化
                String linkurl = iconBean.getJump_url();
                if (TextUtils.isEmpty(linkurl)) {
                    return;
                }
                //连接跳转
                X5WebViewActivity.forward(mContext, linkurl, false);
            } else if (TextUtils.equals(type, "charge")) {
                //点击充值
                ChargeActivity.forward(mContext);
            } else if (TextUtils.equals(type, "fuckactivity")) {
                YYKJActivity.forward(mContext);
            } else if (TextUtils.equals(type, "more")) {
                // Toggles every view in listViewsForMore. The "more" item swaps its image and
                // hides custom_url while open; each foldable icon follows a curve out or back, and
                // the background scales between 0.3 and 1. Selection flips after the animations
                // start, and that decides each view's final visibility.
                for (int j = 0; j < listViewsForMore.size(); j++) {
                    View tempView2 = listViewsForMore.get(j);
                    String type1 = tempView2.getTag() != null ? ((IconBean) tempView2.getTag()).getType() : "";
                    if (TextUtils.equals(type1, "more")) {
                        ImageView imageView = (ImageView) tempView2.findViewById(R.id.live_logo);
                        imageView.setImageResource(imageView.isSelected() ? R.mipmap.icon_untouch_more : R.mipmap.icon_touch_more);
                        imageView.setSelected(!imageView.isSelected());
                        if (customUrl != null) {
                            customUrl.setVisibility(imageView.isSelected() ? View.GONE : View.VISIBLE);
                        }
                    } else {
                        switch (type1) {
                            case "luckdraw":
                                if (!tempView2.isSelected()) {
                                    // luckdraw curve runs from 0,0 via a control at (-0.625u,
                                    // 0.625u) to (0, 0.7u). Example: with u = 200 the control is
                                    // (-125, 125) and the end is (0, 140); the return runs the
                                    // same curve backwards.
                                    startBezierAnimation(tempView2, 0, 0, (float) (-densityHeight * 0.625), (float) (densityHeight * 0.625), 0, (float) (densityHeight * 0.7));
                                } else {
                                    startBezierAnimation(tempView2, 0, (float) (densityHeight * 0.7), (float) (-densityHeight * 0.625), (float) (densityHeight * 0.625), 0, 0);
                                }
                                break;
                            case "task":
                                if (!tempView2.isSelected()) {
                                    // task curve ends at (-u, 0), to the left; u = 200 gives -200.
                                    startBezierAnimation(tempView2, 0, 0, (float) (-densityHeight * 0.625), (float) (-densityHeight * 0.625), -densityHeight, 0);
                                } else {
                                    startBezierAnimation(tempView2, -densityHeight, 0, (float) (-densityHeight * 0.625), (float) (-densityHeight * 0.625), 0, 0);
                                }
                                break;
                            case "fuckactivity":
                                if (!tempView2.isSelected()) {
                                    // fuckactivity curve ends at (0, -u - 5), upward; u = 200
                                    // gives -205.
                                    startBezierAnimation(tempView2, 0, 0, (float) (densityHeight * 0.625), (float) (-densityHeight * 0.625), 0, -densityHeight - 5);
                                } else {
                                    startBezierAnimation(tempView2, 0, -densityHeight - 5, (float) (densityHeight * 0.625), (float) (-densityHeight * 0.625), 0, 0);
                                }
                                break;
                            default:
                                break;
                        }
                        // The background is made visible first so the scale is seen in both
                        // directions. Its end visibility follows its own selection, which the line
                        // below flips.
                        if (!tempView2.isSelected()) {
                            moreBgView.findViewById(R.id.live_background).setVisibility(View.VISIBLE);
                            startScaleAnimation(moreBgView, 0.3f, 1.0f);
                        } else {
                            moreBgView.findViewById(R.id.live_background).setVisibility(View.VISIBLE);
                            startScaleAnimation(moreBgView, 1.0f, 0.3f);
                        }
                        tempView2.setSelected(!tempView2.isSelected());
                    }
                }
            } else if (TextUtils.equals(type, "live_toy")) {
                showToyDialog();
            } else if (TextUtils.equals(type, "live_command")) {
                showCommandDialog();
            }
        }
    }

    /**
     * Scales about the centre from ff[0] to ff[1] over 400ms. A third argument hides the view at
     * the start. At the end the view stays visible only if it is selected.
     */
    private void startScaleAnimation(View targetView, float... ff) {
        Animation scaleAnima = new ScaleAnimation(ff[0], ff[1], ff[0], ff[1], Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (ff.length >= 3) {
                    targetView.setVisibility(View.GONE);
                } else{
                    targetView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                targetView.setVisibility(targetView.isSelected() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnima.setDuration(400);        //设置动画时间
        targetView.startAnimation(scaleAnima);
    }

    public void setUserList(List<LiveUserGiftBean> list) {
        if (mLiveUserAdapter != null) {
            mLiveUserAdapter.refreshList(list);
        }
    }

    /**
     * Shows an up arrow in the user's own room and a down arrow otherwise.
     */
    private void updateSpeed(String speed) {
        if (tvInternetSpeed != null && mLiveUid != null) {
            String arrow = mLiveUid.equals(AppConfig.getInstance().getUid()) ? "↑" : "↓";
            tvInternetSpeed.setText(arrow + speed);
        }
    }

    /**
     * Colours the delay: above 350ms or exactly 0 is red, below 150 is blue, and 150 to 350 is
     * orange. Example: 120 is blue, 200 orange and 400 red. The string must parse as an integer.
     */
    private void updateDelay(String delay) {
        int aDelay = Integer.valueOf(delay);
        if (tvInternetDelay != null) {
            tvInternetDelay.setText(aDelay + "ms");
            if (aDelay > 350 || aDelay == 0) {
                tvInternetDelay.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                return;
            }
            if (aDelay < 150) {
                tvInternetDelay.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                return;
            }
            tvInternetDelay.setTextColor(ContextCompat.getColor(mContext, R.color.betsTextOrange));
        }
    }

    /**
     * Posts the value through the room handler as what 200; nothing happens after release.
     */
    public void timeDelayUpdate(int DelayTime) {
        if (mLiveRoomHandler != null) {
            Message msg = mLiveRoomHandler.obtainMessage();
            msg.what = 200;
            msg.obj = String.valueOf(DelayTime);
            mLiveRoomHandler.sendMessage(msg);
        }
    }

    /**
     * Compact layout with extra space reserved below. Every compact offset grows by height and the
     * chat box shrinks by it; for example, a height of 150px lifts the chat box to -340dp - 150px.
     */
    public void toogleToolsToChatSize(int height) {
        RelativeLayout.LayoutParams olp = (RelativeLayout.LayoutParams) mEnter_room_group.getLayoutParams();
        olp.setMargins(0, 0, 0, DpUtil.dp2px(455) + height);
        mEnter_room_group.setLayoutParams(olp);

        RelativeLayout.LayoutParams olpss = (RelativeLayout.LayoutParams) loChat.getLayoutParams();
        olpss.width = ((ScreenDimenUtil.getInstance().getScreenWdith() / 2 - DpUtil.dp2px(10)));
        olpss.height = (ScreenDimenUtil.getInstance().getScreenHeight() - DpUtil.dp2px(335) - mTop.getBottom() - DpUtil.dp2px(10) - height);
        loChatHeight = olpss.height;
        loChat.setLayoutParams(olpss);
        loChat.animate().translationY(-DpUtil.dp2px(340) - height).setDuration(500).start();

        RelativeLayout.LayoutParams news = (RelativeLayout.LayoutParams) mRoot.findViewById(R.id.chat_news_id).getLayoutParams();
        news.setMargins(0, 0, 0, DpUtil.dp2px(345) + height);
        mRoot.findViewById(R.id.chat_news_id).setLayoutParams(news);
        RelativeLayout.LayoutParams olps = (RelativeLayout.LayoutParams) mRoot.findViewById(R.id.user_into_msg).getLayoutParams();
        olps.setMargins(0, 0, 0, DpUtil.dp2px(395) + height);
        mRoot.findViewById(R.id.user_into_msg).setLayoutParams(olps);
        mChatRecyclerView.scrollToPosition(mLiveChatAdapter.getItemCount() - 1);
        mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(false);
        mOthersRecyclerView.runToBottom();
    }

    /**
     * Runs the winner banner in three steps: slide in from -500dp over 1s, drift across over 4s,
     * then exit to twice the screen width over 1s. Each step starts in the previous step's end
     * callback, using the text and image widths at that moment.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandlerDelayShowAnima = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View showBar = findViewById(R.id.lottery_show_git_llll);      //展示横条
            TextView showText = findViewById(R.id.lottery_show_git_t);       //展示横条获奖用户信息
            ImageView showImage = findViewById(R.id.lottery_show_git_i);    //展示横条图片
            // Example: on a 1080px screen with 600px of text and a 100px image, the bar enters to
            // -480, drifts to |1080 - 600 - 100| = 380 and exits to 2160.
            ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(showBar, "translationX", new float[]{DpUtil.dp2px(-500), -(getScreenWidth(mContext) - showText.getWidth())});
            enterAnimator.setDuration(1000);
            enterAnimator.start();
            enterAnimator.addListener(new Animator.AnimatorListener() {
                public void onAnimationCancel(Animator param1Animator) {
                }

                public void onAnimationEnd(Animator param1Animator) {
                    ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(showBar, "translationX", new float[]{-(getScreenWidth(mContext) - showText.getWidth()), Math.abs(getScreenWidth(mContext) - showText.getWidth() - showImage.getWidth())});
                    moveAnimator.setDuration(4000);
                    moveAnimator.start();
                    moveAnimator.addListener(new Animator.AnimatorListener() {
                        public void onAnimationCancel(Animator param1Animator) {
                        }

                        public void onAnimationEnd(Animator param1Animator) {
                            ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(showBar, "translationX", new float[]{Math.abs(getScreenWidth(mContext) - showText.getWidth() - showImage.getWidth()), getScreenWidth(mContext) * 2});
                            exitAnimator.setDuration(1000);
                            exitAnimator.start();
                        }

                        public void onAnimationRepeat(Animator param1Animator) {
                        }

                        public void onAnimationStart(Animator param1Animator) {
                        }
                    });
                }

                public void onAnimationRepeat(Animator param1Animator) {
                }

                public void onAnimationStart(Animator param1Animator) {
                }
            });
        }
    };

    /**
     * Layout unit set by setIcons as the screen height / 11. It is 0 until then, which turns every
     * "more" curve into a single point.
     */
    private float densityHeight = 0;

    //幸运大抽奖
    private void goLuckyDraw() {
        // Loads the lucky-draw data behind a loading dialog. When data arrives, info[0] is parsed
        // and the draw sheet is shown in audience rooms; a failed show is swallowed.
        HttpUtil.getLuckyDraw(new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUitl.loadingDialog(mContext);
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    LuckyDrawBean luckyDrawBean = JSON.parseObject(info[0], LuckyDrawBean.class);
                    if (luckyDrawBean != null) {
                        LuckyDrawDialogFragment luckyDrawDialogFragment = new LuckyDrawDialogFragment();
                        luckyDrawDialogFragment.setLuckyDrawBean(luckyDrawBean);
                        try {
                            if (null != mContext) {
                                luckyDrawDialogFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "LuckyDrawDialogFragment");
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }


    // 跳转到彩票房
    private void gotoLotteryRoom(final int index, final String liveUid) {
        // A non-zero index asks for confirmation, loads that room's info, then either opens the
        // lottery window if the user is already there or pauses playback and moves to the other
        // room. An index of 0 opens the lottery window here, with liveUid as its argument.
        if (index != 0) {
            String liveUidStr = WordUtil.getString(R.string.gameLiveJump);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(WordUtil.getString(R.string.gameLiveJumpTitle));
            builder.setMessage(liveUidStr);
            builder.setPositiveButton(WordUtil.getString(R.string.publictool_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    final Dialog loadingDialog = DialogUitl.loadingDialog(mContext);
                    loadingDialog.show();
                    HttpUtil.getLiveInfo(index, new HttpCallback() {
                        @Override
                        public void onError(Response<JsonBean> response) {
                            super.onError(response);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            loadingDialog.dismiss();
                            if (info == null || info.length <= 0) {
                                return;
                            }
                            try {
                                JSONObject obj = JSON.parseObject(info[0]);
                                // Uses the first entry of the info array. A missing or empty array
                                // throws, and the exception is swallowed.
                                JSONObject lobj = (JSONObject) obj.getJSONArray("info").get(0);
                                if (lobj != null) {
                                    LiveBean bean = new LiveBean();
                                    String liveUidStr = lobj.getString("uid");
                                    bean.setUid(liveUidStr);
                                    bean.setAvatar(lobj.getString("avatar"));
                                    bean.setAvatarThumb(lobj.getString("avatar_thumb"));
                                    bean.setUserNiceName(lobj.getString("user_nicename"));
                                    bean.setTitle(lobj.getString("title"));
                                    bean.setCity(lobj.getString("city"));
                                    bean.setStream(lobj.getString("stream"));
                                    bean.setPull(lobj.getString("pull"));
                                    bean.setThumb(lobj.getString("thumb"));
                                    bean.setType(lobj.getInteger("type"));
                                    bean.setTypeVal(lobj.getString("type_val"));
                                    bean.setGameAction(lobj.getInteger("game_action"));
                                    bean.setLevelAnchor(lobj.getInteger("level_anchor"));
                                    bean.setGoodNum(lobj.getString("goodnum"));
                                    bean.setLottery_name("lottery_name");
                                    bean.setSex(lobj.getInteger("sex"));
                                    bean.setNums(lobj.getString("nums"));
                                    bean.setPos(lobj.getInteger("live_pos"));
                                    bean.setGame(lobj.getString("game"));
                                    bean.setLottery_name(lobj.getString("lottery_name"));
                                    if (mContext instanceof LiveAudienceActivity) {
                                        LiveAudienceActivity activity = (LiveAudienceActivity) mContext;
                                        String nowLiveUid = activity.getLiveUid();
                                        if (!TextUtils.isEmpty(nowLiveUid) && liveUidStr.equals(nowLiveUid)) {
                                            // 已在目标直播间，直接打开彩票窗口
                                            if (!TextUtils.isEmpty(liveUid)) {
                                                if (mContext instanceof LiveAudienceActivity) {
                                                    ((LiveAudienceActivity) mContext).openLotteryWindow(liveUid);
                                                } else if (mContext instanceof LiveAnchorActivity) {
                                                    ((LiveAnchorActivity) mContext).openLotteryWindow(liveUid);
                                                }
                                            }
                                            return;
                                        }
                                        // Pauses the current playback view before moving to
                                        // another room.
                                        activity.pausePlayViewChange();
                                    }
                                    // Starts the audience activity for the target room, with an
                                    // empty string and -1 as the extra arguments.
                                    LiveAudienceActivity.forward(mContext, bean, "", -1);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            });
            builder.setNegativeButton(WordUtil.getString(R.string.publictool_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            if (!TextUtils.isEmpty(liveUid)) {
                if (mContext instanceof LiveAudienceActivity) {
                    ((LiveAudienceActivity) mContext).openLotteryWindow(liveUid);
                } else if (mContext instanceof LiveAnchorActivity) {
                    ((LiveAnchorActivity) mContext).openLotteryWindow(liveUid);
                }
            }
        }
    }

    /**
     * Same expansion as a drag on the main list: with more than three messages, the list grows to
     * 280dp and the other list and its marker are hidden. fullTop is set so message 1 can undo it.
     */
    public void showOnlyChatList() {
        if (!fullTop) {
            if (mLiveChatAdapter.getItemCount() > 3) {
                fullTop = true;
                final int loChatHeight = DpUtil.dp2px(280); //当初设定的最大高度
                ValueAnimator anim = ValueAnimator.ofInt(mChatRecyclerView.getMeasuredHeight(), loChatHeight).setDuration(200);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.height = animatedValue;
                        mChatRecyclerView.setLayoutParams(layoutParams);
                    }
                });
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mOthersRecyclerView.setVisibility(View.GONE);
                    }
                });
                anim.start();
                mOthersRecyclerView.mSimpleChatManager.setHidenNewMessageView(true);
            }
        }
    }

    /** Used by the top-level IconBeanComparator: the same fixed order as the nested one. */
    static int compareIcons(IconBean o1, IconBean o2) {
        return new IconBeanComparator().compare(o1, o2);
    }

    /** Used by LiveRoomClickListener. */
    static void openLiveAdPage(LiveRoomViewHolder holder, View v) {
        holder.openLiveAdPage(v);
    }

    /** Used by LiveRoomEventClickListener. */
    static void openRankWindow(LiveRoomViewHolder holder, View v) {
        holder.openRankWindow(v);
    }

    // 按固定的类型顺序排列图标
    private static class IconBeanComparator implements Comparator<IconBean> {
        @Override
        public int compare(IconBean o1, IconBean o2) {
            // A type not in the list gets index -1 and sorts before every listed type. Example:
            // "more" (-1) comes before "lottery" (0), which comes before "task" (8).
            List<String> lists = Arrays.asList(new String[]{"lottery", "custom_url", "live_contact", "live_toy", "live_command",
                    "charge", "fuckactivity", "luckdraw", "task"});
            int index1 = lists.indexOf(o1.getType());
            int index2 = lists.indexOf(o2.getType());
            return Integer.valueOf(index1).compareTo(Integer.valueOf(index2));
        }
    }
}
