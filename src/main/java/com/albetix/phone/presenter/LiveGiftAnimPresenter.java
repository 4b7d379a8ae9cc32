/*
 * Gift banners reuse one view_live_gift view, inflated on first use into gift_group_1.
 * showGiftAnim queues a gift, and showNextGift takes the next one; when its time is up it fades
 * the view out and calls itself again. The lottery banner is built once in the constructor, added
 * to the content view, and from then on only shown and hidden. Its public view fields let the
 * caller fill in the two-sided row. Both banners post their timers on one main-thread Handler, and
 * the lottery timer carries the banner as its token so the two kinds can be cleared separately.
 */
package com.albetix.phone.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;
import com.albetix.phone.bean.LiveReceiveGiftBean;
import com.albetix.phone.databinding.ViewLiveGiftBinding;
import com.albetix.phone.glide.ImgLoader;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Gift banners and lottery result banners of the room overlay.
 * Gifts: each received gift shows a view_live_gift banner (sender, gift, count) in the room's
 * gift_group_1 slot, sliding in from the left for 3 s; gifts queue. Big (gif) gifts also show the
 * full-screen gif view for their swftime.
 * Lottery: showLotteryOpenResult puts a banner with the lottery name and drawn values at the top
 * of the room for 5 s. Its two-sided part (last_root: two totals and winner marks) is shown by
 * the caller for the red/blue type.
 */
public class LiveGiftAnimPresenter {

    /**
     * A gift banner rests at least 3 s; a gif gift with a longer swftime stretches that time.
     */
    private static final long GIFT_SHOW = 3000;
    private static final long LOTTERY_SHOW = 5000;

    private final Context mContext;
    private final ViewGroup mRoot;
    private final ViewGroup mGiftGroup;
    private final GifImageView mGifImageView;
    private final SVGAImageView mSVGAImageView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<LiveReceiveGiftBean> mQueue = new LinkedList<>();
    private View mGiftView;
    private boolean mGiftShowing;

    private LinearLayout mLotteryBanner;
    private TextView mLotteryTitle;
    public View mLotteryResView;
    public View last_root;
    public View lastRecyclerViewniu1;
    public View lastRecyclerViewniu2;
    public TextView win_t1;
    public TextView win_t2;
    public View image_win_i1;
    public View image_win_i2;

    public LiveGiftAnimPresenter(Context context, View contentView, GifImageView gifImageView, SVGAImageView svgaImageView) {
        mContext = context;
        // The lottery banner is added to the content view only when that view is a ViewGroup;
        // otherwise the banner is built but not attached.
        mRoot = contentView instanceof ViewGroup ? (ViewGroup) contentView : null;
        View group = contentView == null ? null : contentView.findViewById(R.id.gift_group_1);
        mGiftGroup = group instanceof ViewGroup ? (ViewGroup) group : null;
        mGifImageView = gifImageView;
        mSVGAImageView = svgaImageView;
        // Built here so the public lottery fields are set as soon as the presenter exists.
        buildLotteryBanner();
    }

    private int dp(int v) {
        // Converts density-independent pixels to pixels, truncating the result: dp(10) at density
        // 2.75 is 27.5, which gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    private TextView newText(int sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Builds the (hidden) lottery banner: title, plain result line, and the two-sided row of two
     * sides, each a total with a winner mark.
     */
    private void buildLotteryBanner() {
        mLotteryBanner = new LinearLayout(mContext);
        mLotteryBanner.setOrientation(LinearLayout.VERTICAL);
        mLotteryBanner.setGravity(Gravity.CENTER_HORIZONTAL);
        // Translucent black, with alpha 0xCC over black.
        mLotteryBanner.setBackgroundColor(0xCC000000);
        mLotteryBanner.setPadding(dp(10), dp(6), dp(10), dp(6));
        mLotteryBanner.setVisibility(View.GONE);
        mLotteryTitle = newText(13, Color.YELLOW);
        mLotteryBanner.addView(mLotteryTitle);
        mLotteryResView = newText(16, Color.WHITE);
        mLotteryBanner.addView(mLotteryResView);

        LinearLayout sides = new LinearLayout(mContext);
        sides.setOrientation(LinearLayout.HORIZONTAL);
        sides.setGravity(Gravity.CENTER);
        // The two-sided row starts hidden; showLotteryOpenResult never shows it, so the caller
        // must.
        sides.setVisibility(View.GONE);
        last_root = sides;
        LinearLayout blue = new LinearLayout(mContext);
        blue.setOrientation(LinearLayout.HORIZONTAL);
        win_t1 = newText(14, 0xFF4FC3F7);
        // The winner mark is a TextView holding a star character, even though the public field is
        // typed as View.
        image_win_i1 = newText(12, Color.YELLOW);
        ((TextView) image_win_i1).setText(" \u2605");
        blue.addView(win_t1);
        blue.addView(image_win_i1);
        // Exposed as the first side (total win_t1, mark image_win_i1). The second side below is
        // win_t2 with image_win_i2, placed 16 dp to the right of the first.
        lastRecyclerViewniu1 = blue;
        LinearLayout red = new LinearLayout(mContext);
        red.setOrientation(LinearLayout.HORIZONTAL);
        red.setPadding(dp(16), 0, 0, 0);
        win_t2 = newText(14, 0xFFFF5252);
        image_win_i2 = newText(12, Color.YELLOW);
        ((TextView) image_win_i2).setText(" \u2605");
        red.addView(win_t2);
        red.addView(image_win_i2);
        lastRecyclerViewniu2 = red;
        sides.addView(blue);
        sides.addView(red);
        mLotteryBanner.addView(sides);
        if (mRoot != null) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width, 100 dp from the top of the content view.
            lp.topMargin = dp(100);
            mRoot.addView(mLotteryBanner, lp);
        }
    }

    public void showGiftAnim(LiveReceiveGiftBean bean) {
        if (bean == null) {
            return;
        }
        mQueue.add(bean);
        if (!mGiftShowing) {
            showNextGift();
        }
    }

    private void showNextGift() {
        final LiveReceiveGiftBean bean = mQueue.poll();
        // Without a gift_group_1 slot, each gift is taken off the queue unshown and the chain
        // stops.
        if (bean == null || mGiftGroup == null) {
            mGiftShowing = false;
            return;
        }
        mGiftShowing = true;
        // Inflated once with attachToRoot false and then added by hand; every later gift rebinds
        // the same view.
        if (mGiftView == null) {
            mGiftView = LayoutInflater.from(mContext).inflate(R.layout.view_live_gift, mGiftGroup, false);
            mGiftGroup.addView(mGiftView);
        }
        ViewLiveGiftBinding b = ViewLiveGiftBinding.bind(mGiftView);
        b.name.setText(bean.getUserNiceName());
        b.content.setText(bean.getGiftName());
        // The count is shown as "x" followed by the number, for example x5.
        b.giftCount.setText("x" + bean.getGiftCount());
        ImgLoader.displayOBJ(bean.getAvatar(), b.avatar);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Starts one screen width to the left and slides in over 300 ms.
        mGiftView.setTranslationX(-width);
        mGiftView.setVisibility(View.VISIBLE);
        mGiftView.animate().translationX(0).setDuration(300).start();
        long show = GIFT_SHOW;
        // Gif gifts show the full-screen gif view for their swftime. A swftime of 4.5 gives 4500
        // ms, so the banner also stays 4500 ms instead of 3000. A swftime of 1 hides the gif after
        // 1000 ms while the banner keeps its 3000 ms.
        if (bean.getGif() == 1 && mGifImageView != null) {
            long swf = parseSeconds(bean.getSwftime());
            mGifImageView.setVisibility(View.VISIBLE);
            show = Math.max(show, swf);
            mHandler.postDelayed(() -> mGifImageView.setVisibility(View.GONE), swf);
        }
        // After the rest the view fades out over 300 ms. Alpha is reset to 1 before hiding so the
        // next gift appears opaque; then the chain moves on.
        mHandler.postDelayed(() -> mGiftView.animate().alpha(0f).setDuration(300).withEndAction(() -> {
            mGiftView.setAlpha(1f);
            mGiftView.setVisibility(View.INVISIBLE);
            showNextGift();
        }).start(), show);
    }

    private static long parseSeconds(String s) {
        try {
            // Converts seconds given as text to milliseconds, truncating; null or unparsable text
            // falls back to 3000 ms.
            return (long) (Float.parseFloat(s) * 1000);
        } catch (Exception e) {
            return GIFT_SHOW;
        }
    }

    /**
     * Shows the drawn values of one lottery issue. result is the raw text, results its values.
     */
    public void showLotteryOpenResult(String liveUid, String lotteryName, String lotteryType, String[] results, String result, JSONObject bean) {
        if (mLotteryBanner == null) {
            return;
        }
        mLotteryTitle.setText(lotteryName);
        // Joins the non-empty values, trimmed, with two spaces between them: {"3", " 5", "", "8"}
        // gives "3  5  8". If no value is left, the raw result text is shown instead.
        StringBuilder sb = new StringBuilder();
        if (results != null) {
            for (String r : results) {
                if (!TextUtils.isEmpty(r)) {
                    if (sb.length() > 0) {
                        sb.append("  ");
                    }
                    sb.append(r.trim());
                }
            }
        }
        ((TextView) mLotteryResView).setText(sb.length() > 0 ? sb.toString() : result);
        // Fades in from fully transparent each time, even if the banner was already showing.
        mLotteryBanner.setAlpha(0f);
        mLotteryBanner.setVisibility(View.VISIBLE);
        mLotteryBanner.animate().alpha(1f).setDuration(300).start();
        // Drops a hide still pending from an earlier result, so each new result gets its full 5 s.
        // Gift timers are posted without this token and are not affected.
        mHandler.removeCallbacksAndMessages(mLotteryBanner);
        // postAtTime is used because it accepts a token; the hide runs at the current uptime plus
        // 5000 ms.
        mHandler.postAtTime(() -> mLotteryBanner.animate().alpha(0f).setDuration(300)
                .withEndAction(() -> mLotteryBanner.setVisibility(View.GONE)).start(), mLotteryBanner, SystemClock.uptimeMillis() + LOTTERY_SHOW);
    }

    /**
     * Stops every running banner and drops queued gifts.
     */
    public void cancelAllAnim() {
        // A null token removes every pending post, gift and lottery timers alike, so no queued
        // step can call showNextGift afterwards.
        mHandler.removeCallbacksAndMessages(null);
        mQueue.clear();
        mGiftShowing = false;
        if (mGiftView != null) {
            mGiftView.animate().cancel();
            // Restores alpha in case the fade-out was cut off midway.
            mGiftView.setAlpha(1f);
            mGiftView.setVisibility(View.INVISIBLE);
        }
        if (mGifImageView != null) {
            mGifImageView.setVisibility(View.GONE);
        }
        if (mSVGAImageView != null) {
            mSVGAImageView.setVisibility(View.GONE);
        }
        if (mLotteryBanner != null) {
            mLotteryBanner.animate().cancel();
            mLotteryBanner.setVisibility(View.GONE);
        }
    }

    public void release() {
        cancelAllAnim();
        // Detaches the gift view and clears the field, so a later gift would inflate a fresh one;
        // the lottery banner is detached but its field is kept.
        if (mGiftView != null && mGiftGroup != null) {
            mGiftGroup.removeView(mGiftView);
            mGiftView = null;
        }
        if (mRoot != null && mLotteryBanner != null) {
            mRoot.removeView(mLotteryBanner);
        }
    }
}
