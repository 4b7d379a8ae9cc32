/*
 * Wires up the audience-side controls of a live room: chat, gift, red packet, close, game centre
 * and hide-ad buttons. init looks up the views, makes this holder their click listener and starts
 * a repeating shake on the gift and game-centre buttons. Clicks are passed to methods on the
 * hosting activity, reached by casting mContext. The hide-ad toggle keeps its state both in
 * isCloseAdv and in the "CloseAdv" preference, and sends it to the activity's socket client
 * through setCloseAdv. showChatView shows or hides all six controls together.
 */
package com.albetix.phone.views;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetix.phone.R;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.bean.AdConfigBean;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.SpUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * The public view fields stay null until init has run, so showChatView and setLiveInfo depend on
 * init being called first.
 */
public class LiveAudienceViewHolder extends AbsLiveViewHolder {
    private GifImageView mLiveBottomAD;

    private String mLiveUid;
    private String mStream;
    public TextView mBtn_chat;
    public ImageView mBtn_gift;
    public ImageView mBtn_red_pack;
    public ImageView mBtn_close;
    public ImageView gameCenter;
    public ImageView mHideAd;
    /**
     * True when the stored CloseAdv value is nonzero; the hide-ad button flips it and setLiveInfo
     * resets it to false.
     */
    private boolean isCloseAdv = false;

    private AdConfigBean mLiveAdBean;


    public LiveAudienceViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_audience;
    }

    @Override
    public void init() {
        super.init();
        // A stored 1, 2 or 3 counts as closed, while 0 or a missing key (default 0) counts as
        // open.
        isCloseAdv = SpUtil.getInstance().getIntValue("CloseAdv", 0) != 0;
        mBtn_chat = findViewById(R.id.btn_chat);
        mBtn_gift = findViewById(R.id.btn_gift);
        mBtn_red_pack = findViewById(R.id.btn_red_pack);
        mBtn_close = findViewById(R.id.btn_close);
        mHideAd = findViewById(R.id.hideAd);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_red_pack).setOnClickListener(this);
        findViewById(R.id.hideAd).setOnClickListener(this);
        final ImageView btnGif = findViewById(R.id.btn_gift);
        btnGif.setOnClickListener(this);
        gameCenter = findViewById(R.id.game_center);
        gameCenter.setOnClickListener(this);
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, normally the UI thread.
        Handler handler = new Handler();
        // The first shake starts 200 ms after init, and each run reposts itself 3500 ms later, so
        // with 1500 ms animations about 2000 ms pass between shakes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returning without reposting ends the loop once the hosting activity is
                // finishing.
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    return;
                }
                try {
                    startShakeByPropertyAnim(gameCenter, 0.8f, 1.0f, 15, 1500);
                    startShakeByPropertyAnim(btnGif, 0.8f, 1.0f, 15, 1500);
                    // The repost comes after both animations start, so an exception from either is
                    // swallowed below, the repost is skipped and the loop stops.
                    handler.postDelayed(this, 3500);
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        // When canClick() is false, neither the base handler nor any branch below runs.
        if (!canClick()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_close) {
            close();

        } else if (id == R.id.btn_red_pack) {
            ((LiveActivity) mContext).openRedPackSendWindow();

        } else if (id == R.id.btn_gift) {
            openGiftWindow();

        } else if (id == R.id.game_center) {
            openLotteryWindow();

        } else if (id == R.id.hideAd) {
            // Turning ads back on needs no choice: the flag goes to false, the icon is reset, the
            // preference is set back to 0 and the socket client is told.
            if (isCloseAdv) {
                isCloseAdv = !isCloseAdv;
                mHideAd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_only_chat_normal));
                SpUtil.getInstance().setIntValue("CloseAdv", 0);
                setCloseAdv(isCloseAdv);
            } else {
                // Turning ads off first asks for one of three options, so nothing changes until
                // the user picks one.
                DialogUitl.showStringArrayDialog(mContext, new Integer[]{R.string.filter100, R.string.filter1K, R.string.filter1W}, new DialogUitl.StringArrayDialogCallback() {
                    @Override
                    public void onItemClick(String text, int tag) {
                        // The first option stores 1, the second stores 2, and any other tag stores
                        // 3.
                        if (tag == R.string.filter100) {
                            SpUtil.getInstance().setIntValue("CloseAdv", 1);
                        } else if (tag == R.string.filter1K) {
                            SpUtil.getInstance().setIntValue("CloseAdv", 2);
                        } else {
                            SpUtil.getInstance().setIntValue("CloseAdv", 3);
                        }
                        // This branch is only reached while the flag is false, so the flip sets it
                        // to true when the callback fires.
                        isCloseAdv = !isCloseAdv;
                        mHideAd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_only_chat_slected));
                        setCloseAdv(isCloseAdv);
                    }
                });
            }
        }
    }

    /**
     * 关闭按钮
     */
    private void close() {
        ((LiveAudienceActivity) mContext).onBackPressed();
    }


    /**
     * 打开礼物窗口
     */
    private void openGiftWindow() {
        ((LiveAudienceActivity) mContext).openGiftWindow();
    }

    /**
     * 抽奖小游戏
     */
    private void openLotteryWindow() {
        ((LiveAudienceActivity) mContext).openLotteryWindow();
    }

    /**
     * The flag is forwarded only when the activity has a socket client, and a null client means
     * nothing is sent. mContext must be a LiveAudienceActivity or the cast throws.
     */
    public void setCloseAdv(boolean closeAdv) {
        if (((LiveAudienceActivity) this.mContext) != null && ((LiveAudienceActivity) this.mContext).getSocketClient() != null) {
            ((LiveAudienceActivity) this.mContext).getSocketClient().setCloseAdv(closeAdv);
        }
    }


    /**
     * 设置直播间信息
     */
    public void setLiveInfo(String liveUid, String stream) {
        mLiveUid = liveUid;
        mStream = stream;
        // This resets the local flag and icon for the new room, but it leaves the CloseAdv
        // preference and the socket client as they were.
        isCloseAdv = false;
        mHideAd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_only_chat_normal));
    }

    /**
     * 是否显示发言按钮
     */
    public void showChatView(boolean show) {
        if (show) {
            mBtn_chat.setVisibility(View.VISIBLE);
            mBtn_gift.setVisibility(View.VISIBLE);
            mBtn_red_pack.setVisibility(View.VISIBLE);
            mBtn_close.setVisibility(View.VISIBLE);
            gameCenter.setVisibility(View.VISIBLE);
            mHideAd.setVisibility(View.VISIBLE);
        } else {
            mBtn_chat.setVisibility(View.GONE);
            mBtn_gift.setVisibility(View.GONE);
            mBtn_red_pack.setVisibility(View.GONE);
            mBtn_close.setVisibility(View.GONE);
            gameCenter.setVisibility(View.GONE);
            mHideAd.setVisibility(View.GONE);
        }
    }

    /**
     * 闪动
     *
     * @param view       动画目标
     * @param start      开始时大小
     * @param end        结束时大小
     * @param hudu       弧度
     * @param durationMi 多久完成
     */
    private void startShakeByPropertyAnim(View view, float start, float end, float hudu, long durationMi) {
        // startShakeByPropertyAnim builds one animator that scales and rocks the view at the same
        // time, and a null view is simply skipped.
        if (view == null) {
            return;
        }
        // X 方向缩放
        Keyframe h1 = Keyframe.ofFloat(0.0f, 1f);
        // Traced with start 0.8, end 1.0 and 1500 ms: the view shrinks from 1 to 0.8 by 375 ms,
        // grows back to 1.0 by 750 ms, holds until 1125 ms and ends at 1.
        Keyframe h2 = Keyframe.ofFloat(0.25f, start);
        Keyframe h3 = Keyframe.ofFloat(0.5f, end);
        Keyframe h4 = Keyframe.ofFloat(0.75f, end);
        Keyframe h5 = Keyframe.ofFloat(1.0f, 1f);
        PropertyValuesHolder holderScalex = PropertyValuesHolder.ofKeyframe(View.SCALE_X, h1, h2, h3, h4, h5);

        // Y 方向缩放
        Keyframe s1 = Keyframe.ofFloat(0.0f, 1f);
        // The Y keyframes match the X ones so the view scales evenly without stretching.
        Keyframe s2 = Keyframe.ofFloat(0.25f, start);
        Keyframe s3 = Keyframe.ofFloat(0.5f, end);
        Keyframe s4 = Keyframe.ofFloat(0.75f, end);
        // 第五个关键帧
        Keyframe s5 = Keyframe.ofFloat(1.0f, 1f);
        PropertyValuesHolder holderScaley = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, s1, s2, s3, s4, s5);
        // 左右摆动
        Keyframe r1 = Keyframe.ofFloat(0, 0);
        // The rotation alternates between minus and plus hudu degrees every tenth of the run. With
        // hudu 15 and 1500 ms, that is nine swings 150 ms apart, and it settles back at 0.
        Keyframe r2 = Keyframe.ofFloat(0.1F, -hudu);
        Keyframe r3 = Keyframe.ofFloat(0.2F, hudu);
        Keyframe r4 = Keyframe.ofFloat(0.3F, -hudu);
        Keyframe r5 = Keyframe.ofFloat(0.4F, hudu);
        Keyframe r6 = Keyframe.ofFloat(0.5F, -hudu);
        Keyframe r7 = Keyframe.ofFloat(0.6F, hudu);
        Keyframe r8 = Keyframe.ofFloat(0.7F, -hudu);
        Keyframe r9 = Keyframe.ofFloat(0.8F, hudu);
        Keyframe r10 = Keyframe.ofFloat(0.9F, -hudu);
        Keyframe r11 = Keyframe.ofFloat(1, 0);
        PropertyValuesHolder holderRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11);

        // All three holders share one animator, so scale and rotation keep the same duration and
        // timing.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, holderScalex, holderScaley, holderRotate);

        objectAnimator.setDuration(durationMi);
        objectAnimator.start();
    }
}
