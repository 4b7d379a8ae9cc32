/*
 * Entering users are shown one at a time on a single banner view. enterRoom queues each entry and
 * starts the chain only when none is running. Each step of the chain (slide in, rest, slide out)
 * triggers the next, until showNext finds the queue empty. mShowing marks a running chain and is
 * cleared only there or by cancelAnim.
 */
package com.albetix.phone.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetix.phone.R;
import com.albetix.phone.bean.LiveEnterRoomBean;
import com.albetix.phone.bean.LiveUserGiftBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.LinkedList;

/**
 * "X entered the room" banner of the room overlay (jg_user with avatar and name): entries queue
 * and show one at a time, sliding in from the right, resting 2 s, then sliding out.
 */
public class LiveEnterRoomAnimPresenter {

    /**
     * Each entry takes about 2.8 s: 400 ms sliding in, 2000 ms at rest, 400 ms sliding out.
     */
    private static final long IN_OUT = 400;
    private static final long REST = 2000;
    private final Context mContext;
    private final View mBanner;
    private final ImageView mAvatar;
    private final TextView mName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<LiveEnterRoomBean> mQueue = new LinkedList<>();
    private boolean mShowing;

    public LiveEnterRoomAnimPresenter(Context context, View contentView) {
        mContext = context;
        // With a null content view all three views stay null, and enterRoom then ignores every
        // entry.
        mBanner = contentView == null ? null : contentView.findViewById(R.id.jg_user);
        mAvatar = contentView == null ? null : contentView.findViewById(R.id.jg_avatar);
        mName = contentView == null ? null : contentView.findViewById(R.id.jg_name);
        resetAnimView();
    }

    public void enterRoom(LiveEnterRoomBean bean) {
        if (bean == null || mBanner == null) {
            return;
        }
        mQueue.add(bean);
        // Only a call made while idle starts the chain; later entries wait until the running chain
        // reaches showNext.
        if (!mShowing) {
            showNext();
        }
    }

    private void showNext() {
        final LiveEnterRoomBean bean = mQueue.poll();
        if (bean == null) {
            mShowing = false;
            return;
        }
        mShowing = true;
        // Without a user bean the banner still slides, showing whatever name and avatar it already
        // holds.
        LiveUserGiftBean user = bean.getUserBean();
        if (user != null) {
            if (mName != null) {
                mName.setText(user.getUserNiceName());
            }
            if (mAvatar != null) {
                ImgLoader.displayOBJ(user.getAvatar(), mAvatar);
            }
        }
        // Slides in from one screen width to the right and out to one screen width to the left,
        // measured on the display rather than on the parent.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        mBanner.setTranslationX(width);
        mBanner.setVisibility(View.VISIBLE);
        // The rest is posted on mHandler rather than chained on the animator, so cancelAnim can
        // drop it with removeCallbacksAndMessages.
        mBanner.animate().translationX(0).setDuration(IN_OUT).withEndAction(() ->
                mHandler.postDelayed(() -> mBanner.animate().translationX(-width).setDuration(IN_OUT)
                        .withEndAction(() -> {
                            mBanner.setVisibility(View.INVISIBLE);
                            showNext();
                        }).start(), REST)).start();
    }

    /**
     * Stops the banner now and drops the queue.
     */
    public void cancelAnim() {
        // Removes the pending slide-out step posted during the rest, so it cannot run and call
        // showNext after the cancel.
        mHandler.removeCallbacksAndMessages(null);
        mQueue.clear();
        if (mBanner != null) {
            mBanner.animate().cancel();
        }
        // Cleared so the next enterRoom starts a new chain instead of waiting on one that was
        // stopped.
        mShowing = false;
    }

    public void resetAnimView() {
        if (mBanner != null) {
            // Puts the banner back at its resting position and hides it; the constructor calls
            // this so the banner starts hidden.
            mBanner.setTranslationX(0);
            mBanner.setVisibility(View.INVISIBLE);
        }
    }

    public void release() {
        cancelAnim();
    }
}
