/*
 * Plays one live stream with NodePlayer inside mVideoView and keeps a blurred thumbnail cover over
 * it until the player sends event 1104; a main-looper Handler then fades the cover out. play()
 * stores the bean and shows the cover. It then calls createNPlayer, which throws away any old
 * player and attaches a new one, and playerVideo, which sets the crypto key and volume and starts
 * the pull URL. Several flags are shared across calls. mPausedPlay blocks cover hiding and the
 * page-change pause/resume. isCacheVideo, set when volume is 0, keeps the cover up. isLoadedScreen
 * records that 1104 arrived, so resumePlay can hide the cover at once. The change* methods rescale
 * or re-lay-out the video, move the loading view and then resize the video surface.
 */
package com.albetix.phone.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.nodemedia.NodePlayer;

import com.cgn.tata.R;
import com.albetix.phone.AppConfig;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.LifeCycleAdapter;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.L;

public class LiveNmcPlayViewHolder extends LiveRoomPlayViewHolder implements NodePlayer.OnNodePlayerEventListener {
    private static final String TAG = "LiveTxPlayViewHolder";
    private ViewGroup mRoot;
    private ViewGroup mVideoView;
    private ViewGroup mSmallContainer;
    private ViewGroup mRightContainer;
    private ViewGroup mPkContainer;
    private View mLoading;
    private ImageView mCover;
    private ImageView coverBg;
    private ViewGroup mLeftContainer;
    private NodePlayer mPlayerCV;
    /**
     * Last bean passed to play(). It is kept even when play() returns early, and resumePlay and
     * setVolume use it again.
     */
    private LiveBean currentBean;
    /**
     * True between pausePlay and resumePlay. While it is set, the 1104 handler keeps the cover and
     * the page-change pause/resume calls do nothing.
     */
    private boolean mPausedPlay;
    private boolean mChangeToLeft;
    /**
     * Full-size layout params saved by the first changeToLeft. changeToBig restores them and then
     * clears them.
     */
    private ViewGroup.LayoutParams mOrigVideoParams;
    /**
     * Set by the main-thread handler once event 1104 arrives. Every path that builds, restarts or
     * clears the player resets it.
     */
    private boolean isLoadedScreen = false;
    /**
     * True when the stream was started at volume 0. onEventCallback then leaves the cover in
     * place.
     */
    private boolean isCacheVideo;

    public LiveNmcPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_play_nmc;
    }

    @Override
    public ViewGroup getSmallContainer() {
        return mSmallContainer;
    }

    @Override
    public ViewGroup getRightContainer() {
        return mRightContainer;
    }

    @Override
    public void init() {
        mRoot = findViewById(R.id.root);
        mSmallContainer = findViewById(R.id.small_container);
        mLeftContainer = findViewById(R.id.left_container);
        mRightContainer = findViewById(R.id.right_container);
        mPkContainer = findViewById(R.id.pk_container);
        mLoading = findViewById(R.id.loading);
        mCover = findViewById(R.id.cover);
        coverBg = findViewById(R.id.coverBg);
        mVideoView = findViewById(R.id.video_view);
        // Host lifecycle events map to player calls: destroy releases the player, pause maps to
        // pausePageChangePlay, and resume maps to resumePageChangePlay.
        mLifeCycleListener = new LifeCycleAdapter() {
            @Override
            public void onDestroy() {
                LiveNmcPlayViewHolder.this.release();
            }

            @Override
            public void onPause() {
                LiveNmcPlayViewHolder.this.pausePageChangePlay();
            }

            @Override
            public void onResume() {
                LiveNmcPlayViewHolder.this.resumePageChangePlay();
            }
        };
    }

    @Override
    public ViewGroup getPkContainer() {
        return mPkContainer;
    }

    @Override
    public LiveBean getBean() {
        return currentBean;
    }

    @Override
    public void play(LiveBean liveBean, float vol) {
        // The bean is stored before the empty-URL check, so a later setVolume can still retry
        // play() with it.
        currentBean = liveBean;
        isLoadedScreen = false;


        // With an empty pull URL nothing changes: any existing player keeps running and the cover
        // is left as it was.
        if (TextUtils.isEmpty(liveBean.getPull())) {
            return;
        }

        if (mCover != null) {
            ImgLoader.displayBlur(liveBean.getThumb(), mCover, R.mipmap.image_placehold);
            ImgLoader.displayMediaImg(liveBean.getThumb(), coverBg, false);
            // The cover is forced fully opaque and visible because an earlier hideCover may have
            // faded it to alpha 0.
            if (mCover.getAlpha() != 1f) {
                mCover.setAlpha(1f);
            }
            if (mCover.getVisibility() != View.VISIBLE) {
                mCover.setVisibility(View.VISIBLE);
            }
        }

        // Each play call builds a fresh NodePlayer, so an older stream is stopped and detached
        // first.
        createNPlayer(mVideoView);
        playerVideo(vol, liveBean);


    }

    private void playerVideo(float vol, LiveBean liveBean) {
        isLoadedScreen = false;


        String encryKey = "";
        if (liveBean.isEncryption() || liveBean.getPull().startsWith("rtmp://")) {
            encryKey = AppConfig.getInstance().randomWithColumnkey(4, 4, Integer.parseInt(liveBean.getUid()), null);
            encryKey = encryKey.substring(0, 16);
        }
        // The listener is set before start() so that event 1104 from this stream reaches
        // onEventCallback.
        mPlayerCV.setOnNodePlayerEventListener(this);

        if (encryKey != null && !encryKey.isEmpty()) {
            mPlayerCV.setCryptoKey(encryKey);
        } else {
            mPlayerCV.setCryptoKey(null);
        }
        mPlayerCV.setVolume(vol);
        mPlayerCV.start(liveBean.getPull());

        // A muted start counts as a cached preload. The cover is held opaque and isCacheVideo
        // makes onEventCallback skip hiding it. A later non-zero setVolume restarts the stream
        // with the flag cleared.
        if (vol == 0) {
            isCacheVideo = true;
            if (mCover != null) {
                if (mCover.getAlpha() != 1f) {
                    mCover.setAlpha(1f);
                }
                if (mCover.getVisibility() != View.VISIBLE) {
                    mCover.setVisibility(View.VISIBLE);
                }
            }
        } else {
            isCacheVideo = false;
        }


    }

    private void createNPlayer(ViewGroup mViewGroup) {//播放区域
        isLoadedScreen = false;
        // The previous player is always stopped; detachView is only needed when it rendered into a
        // texture view.
        if (this.mPlayerCV != null) {
            mPlayerCV.stop();
            // detachView is called only when a texture view exists. Otherwise the stopped player's
            // reference is simply dropped.
            if (this.mPlayerCV.getTextureView() == null) {
                mPlayerCV = null;
            } else {
                mPlayerCV.detachView();
                mPlayerCV = null;
            }
        }
        //播放UI层
        mViewGroup.removeAllViews();

        //初始化播放器
        mPlayerCV = new NodePlayer(mContext, AppConfig.getInstance().getDecrypt_sdk_key());
        // The new player renders into the given container, which is mVideoView at every call site
        // here.
        mPlayerCV.attachView(mViewGroup);


        mPlayerCV.setHWAccelEnable(false);
        //在视频加载之前设置播放参数
        //播放缓冲区参数
        mPlayerCV.setBufferTime(500);//设置缓冲时间，单位ms
        mPlayerCV.setScaleMode(2);//设置后面为全屏
    }

    /**
     * Fully tears down the player and frees both cover images. isLoadedScreen is reset so a later
     * resumePlay does not hide the cover before a new stream loads.
     */
    private void clearAllPlayer() {
        if (this.mPlayerCV != null) {
            mPlayerCV.stop();
            mPlayerCV.detachView();
            mPlayerCV = null;
        }

        ImgLoader.clearImgMemery(mCover);
        ImgLoader.clearImgMemery(coverBg);
        isLoadedScreen = false;
    }

    @Override
    public void hideCover() {
        if (mCover != null) {
            // Fades alpha to 0 over 10 ms but leaves visibility VISIBLE. For that reason
            // resumePageChangePlay checks alpha as well as visibility.
            mCover.animate().alpha(0.0f).setDuration(10).start();
        }
        if (mPlayerCV != null) {
            // Lets the player fit its output to the container's current size.
            mPlayerCV.resizeVideoSurface();
        }
    }

    @Override
    public void stopPlay() {
        // Resets the left-layout flag and destroys the player. The cover is then made fully opaque
        // so the next stream starts covered.
        mChangeToLeft = false;
        isLoadedScreen = false;
        clearAllPlayer();
        if (mCover != null) {
            if (mCover.getAlpha() != 1f) {
                mCover.setAlpha(1f);
            }
            if (mCover.getVisibility() != View.VISIBLE) {
                mCover.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void pausePlay(boolean releasePlayer) {
        // The player object is kept even when stopped, so resumePlay can start it again with
        // currentBean's URL. Errors from stop() are ignored.
        mPausedPlay = true;
        if (mPlayerCV != null && releasePlayer) {
            try {
                if (mPlayerCV.getTextureView() != null) {
                    mPlayerCV.stop();
                }
            } catch (Exception e) {

            }
        }
        if (mCover != null) {
            if (mCover.getAlpha() != 1f) {
                mCover.setAlpha(1f);
            }
            if (mCover.getVisibility() != View.VISIBLE) {
                mCover.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void resumePlay() {
        mPausedPlay = false;
        if (mPlayerCV != null) {
            mPlayerCV.isVod();
            try {
                // Restarts the remembered pull URL, ignoring any error, then unpauses in case
                // pausePageChangePlay had paused it.
                mPlayerCV.start(currentBean.getPull());
            } catch (Exception exception) {
            }
            mPlayerCV.pause(false);
        }

        // If the stream had already shown video before the pause, the cover is hidden at once
        // instead of waiting for another 1104.
        if (isLoadedScreen) {
            hideCover();
        }

    }

    @Override
    public void resumePageChangePlay() {
        if (!mPausedPlay && mPlayerCV != null) {
            try {
                // While the cover is still showing (visible with alpha above 0), the stream has
                // not been revealed or is a muted preload, so the player is not unpaused.
                if (mCover.getVisibility() == View.VISIBLE && mCover.getAlpha() > 0.00F) {
                    return;
                }

                mPlayerCV.pause(false);

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void pausePageChangePlay() {
        if (!mPausedPlay && mPlayerCV != null) {
            try {
                // Pauses only a player that has a texture view. An explicit pausePlay
                // (mPausedPlay) takes precedence and skips this.
                if (mPlayerCV.getTextureView() != null) {
                    mPlayerCV.pause(true);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void release() {
        clearAllPlayer();
        L.e(TAG, "release------->");
    }

    @Override
    public void setVolume(float vol) {
        if (mPlayerCV != null) {
            // With no texture view the player is rebuilt, which stops the old one. The stream is
            // then restarted with the same key rules as playerVideo.
            if (mPlayerCV.getTextureView() == null) {
                createNPlayer(mVideoView);
            }
            mPlayerCV.setVolume(vol);
            String encryKey = "";
            if (currentBean.isEncryption() || currentBean.getPull().startsWith("rtmp://")) {
                encryKey = AppConfig.getInstance().randomWithColumnkey(4, 4, Integer.parseInt(currentBean.getUid()), null);
                encryKey = encryKey.substring(0, 16);
            }
            mPlayerCV.setOnNodePlayerEventListener(this);
            if (encryKey != null && !encryKey.isEmpty()) {
                mPlayerCV.setCryptoKey(encryKey);
            } else {
                mPlayerCV.setCryptoKey("");
            }


            mPlayerCV.start(currentBean.getPull());
            if (vol == 0) {
                isCacheVideo = true;
                if (mCover != null) {
                    if (mCover.getAlpha() != 1f) {
                        mCover.setAlpha(1f);
                    }
                    if (mCover.getVisibility() != View.VISIBLE) {
                        mCover.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                isCacheVideo = false;
            }
        } else {
            // Without a player, the full play path runs again for the last bean. If no bean was
            // ever played, nothing happens.
            if (currentBean != null) {
                play(currentBean, vol);
            }
        }
    }

    @Override
    public void changeToSmall() {
        if (mVideoView != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Shrinks to 48% around a pivot 8 dp in from the right edge and 82 dp down. For
            // example, at density 3 with width 1080 px, pivot x is 1080 − 24 = 1056 px and pivot y
            // is 246 px.
            mVideoView.setPivotX(mVideoView.getWidth() - DpUtil.dp2px(8));
            mVideoView.setPivotY(DpUtil.dp2px(82));
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mVideoView, "scaleX", 1.0f, 0.48f).setDuration(500),
                    ObjectAnimator.ofFloat(mVideoView, "scaleY", 1.0f, 0.48f).setDuration(500));
            animatorSet.start();
        }
        if (mPlayerCV != null) {
            mPlayerCV.resizeVideoSurface();
        }
    }

    @Override
    public void changeToLeft() {
        mChangeToLeft = true;
        if (mVideoView != null) {
            // Only the first call saves the params, so repeated changeToLeft calls still leave the
            // original full-size params for changeToBig.
            if (mOrigVideoParams == null) {
                mOrigVideoParams = mVideoView.getLayoutParams();
            }
            // Left half of the current width, 250 dp tall, 130 dp from the top. For example, 1080
            // px wide gives a 540 px wide video.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mVideoView.getWidth() / 2, DpUtil.dp2px(250));
            params.setMargins(0, DpUtil.dp2px(130), 0, 0);
            mVideoView.setLayoutParams(params);

        }
        if (mLoading != null) {
            if (mLeftContainer != null) {
                // A view can have only one parent, so the loading view is detached before it is
                // added to the left container.
                ViewParent parent = mLoading.getParent();
                if (parent != null) {
                    ViewGroup vp = (ViewGroup) parent;
                    vp.removeView(mLoading);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
                params.gravity = Gravity.CENTER;
                mLoading.setLayoutParams(params);
                mLeftContainer.addView(mLoading);
            }
        }
        if (mPlayerCV != null) {
            mPlayerCV.resizeVideoSurface();
        }
    }

    @Override
    public void changeToBig() {
        mChangeToLeft = false;
        if (mVideoView != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            // The saved params are restored and then cleared, so the next changeToLeft captures
            // fresh ones.
            if (mOrigVideoParams != null) {
                mVideoView.setLayoutParams(mOrigVideoParams);
                mOrigVideoParams = null;
            }
            // Grows from half size back to full size, pivoting on the top-right corner.
            mVideoView.setPivotX(mVideoView.getWidth());
            mVideoView.setPivotY(0);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mVideoView, "scaleX", 0.5f, 1.0f).setDuration(500),
                    ObjectAnimator.ofFloat(mVideoView, "scaleY", 0.5f, 1.0f).setDuration(500));
            animatorSet.start();

        }
        if (mLoading != null) {
            if (mRoot != null) {
                ViewParent parent = mLoading.getParent();
                if (parent != null) {
                    ViewGroup vp = (ViewGroup) parent;
                    vp.removeView(mLoading);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                mLoading.setLayoutParams(params);
                mRoot.addView(mLoading);
            }
        }
        if (mPlayerCV != null) {
            mPlayerCV.resizeVideoSurface();
        }
    }
    /**
     * Runs the cover reveal on the main thread, whichever thread delivers the player event.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The flag is set even while paused, so resumePlay can hide the cover later.
            isLoadedScreen = true;
            if (!mPausedPlay) {
                LiveNmcPlayViewHolder.this.hideCover();
            }
        }
    };


    @Override
    public void onEventCallback(NodePlayer nodePlayer, int event, String msg) {
        String message = event + "---" + msg;
        // Only event 1104 is acted on; all other events are ignored.
        if (event == 1104) {

            if (!isCacheVideo) {
                // A zero delay still hands the work to the main thread's message queue.
                handler.sendEmptyMessageDelayed(0, 0);

            }
        }

    }

    public void onNetStatus(Bundle bundle) {

    }
}
