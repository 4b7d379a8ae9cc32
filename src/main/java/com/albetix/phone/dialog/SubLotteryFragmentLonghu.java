/*
 * Runs a three-area betting table, with areas keyed "龙虎_龙", "龙虎_和" and "龙虎_虎", inside a dialog
 * pinned to the bottom of the screen. Round data comes from HTTP and is drawn into the areas, and
 * chips are animated from player avatars or a default player spot into an area. The local user's
 * bets wait in pending lists (betsPreOrder, betPreOrderList, chipViewsPreOrder) until the confirm
 * bubble's sure button posts them with HttpUtil.Betting, and then move into the confirmed lists. A
 * CountDownTimer calls updateTimeUI, which drives gameStatus through setGameStatus: cards are
 * dealt when betting seals and flipped by onOpenAward. Losing chips are then swept to loGu, moved
 * to the winning areas and avatars by handler messages, and a four-second countdown returns the
 * table to playing.
 */
package com.albetix.phone.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.ryan.baselib.widget.CircleImageView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.activity.LotteryActivity;
import com.albetix.phone.adapter.GameChipAdapter;
import com.albetix.phone.adapter.LotteryResultBetAdapter;
import com.albetix.phone.bean.BetStatus;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.custom.FlipCardAnimation;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DisplayHelper;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.TimeUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

// 龙虎：3个下注区域（龙、和、虎）
public class SubLotteryFragmentLonghu extends BaseSubLotteryFragment implements View.OnClickListener {

    /**
     * Entry point for chips from either bet stream. last is passed on as isPreOrder. It is true
     * for a chip the local user has placed but not confirmed (from onLotteryBetCach) and false for
     * a bet reported by the server feed (from onLotteryBet).
     */
    public void addChip(GameChipBean gameChipBean, boolean last) {
        onChipStart(gameChipBean, last);
    }

    // 筹码从头像（或默认玩家位置）飞向下注区域
    private void onChipStart(GameChipBean gameChipBean, boolean isPreOrder) {
        if (gameChipBean == null) {
            return;
        }
        // loBet1 and totalBet1 are the defaults, so an area string matching no case lands in the 龙
        // area.
        View endView = loBet1;
        TextView totalView = totalBet1;
        switch (gameChipBean.getArea()) {
            case "龙虎_和":
                endView = loBet2;
                totalView = totalBet2;
                break;
            case "龙虎_虎":
                endView = loBet3;
                totalView = totalBet3;
                break;
            case "龙虎_龙":
                endView = loBet1;
                totalView = totalBet1;
                break;
        }
        // startViewIndex is the bettor's position in top5IDArray, and topImgViews uses the same
        // order. An index of -1 (not a top-five user), or any index outside 0 to 4, keeps vPlayer
        // as the launch point.
        View startView = vPlayer;
        switch (gameChipBean.getStartViewIndex()) {
            case 0:
                startView = vTop1;
                break;
            case 1:
                startView = vTop2;
                break;
            case 2:
                startView = vTop3;
                break;
            case 3:
                startView = vTop4;
                break;
            case 4:
                startView = vTop5;
                break;
        }
        // Confirmed chips add to the running total kept in the total view's tag. The tag may hold
        // a String (set by updateDestInfo) or an Integer, and both pass through String.valueOf.
        // Example: tag "300" plus amount 50 gives 350, which is shown through getCoin and stored
        // back. The local user's own confirmed chips are not animated again, because they already
        // flew in on the pre-order path.
        if (!isPreOrder) {
            int total = (totalView.getTag() != null ? Integer.valueOf(String.valueOf(totalView.getTag())) : 0)
                    + gameChipBean.getAmount();
            totalView.setText(getCoin(String.valueOf(total)));
            totalView.setTag(total);
            if (!gameChipBean.getUid().equals(AppConfig.getInstance().getUid())) {
                addChipView(startView, endView, gameChipBean, true, 500, false);
            }
        } else {
            // Pre-orders leave the total alone. The true layoutmani flag makes addChipView record
            // the view in chipViewsPreOrder, so onBetClear can take it off the table.
            addChipView(startView, endView, gameChipBean, true, 500, true);
        }
    }

    // 各区域投注
    public void onAddChipToOrderedArea(GameChipBean gameChipBean, boolean last) {
        // Redraws chips the server already holds for this round, as read from betlist in
        // updateDestInfo. They start at loGu with a duration of 0, so they appear in their area at
        // once instead of flying.
        if (gameChipBean == null) {
            return;
        }
        View view = loBet1;
        switch (gameChipBean.getArea()) {
            case "龙虎_和":
                view = loBet2;
                break;
            case "龙虎_龙":
                view = loBet1;
                break;
            case "龙虎_虎":
                view = loBet3;
                break;
        }
        addChipView(loGu, view, gameChipBean, last, 0, false);
    }

    /**
     * Creates one 24dp chip view and moves it from startView into endView. The view is placed at
     * startView's getLeft/getTop margins inside loGameRoot. It is then translated by the on-screen
     * distance between the two views, plus a random offset, so it lands somewhere inside endView.
     * last decides whether the landing sound may play. layoutmani marks the chip as an unconfirmed
     * pre-order.
     */
    public void addChipView(View startView, View endView, GameChipBean gameChipBean, boolean last, long duration, boolean layoutmani) {

        int[] endLocation = new int[2];// 结束位置 的位置
        endView.getLocationOnScreen(endLocation);

        int[] startLocation = new int[2];// 开始位置的位置
        startView.getLocationOnScreen(startLocation);

        // Example: endView at screen (400, 900) and startView at (100, 1000) give a translation of
        // endX 300 and endY -100.
        float endX = endLocation[0] - startLocation[0];
        float endY = endLocation[1] - startLocation[1];

        Random random = new Random();

        View view = makeChipLayout(gameChipBean);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        lp.topMargin = startView.getTop();
        lp.leftMargin = startView.getLeft();
        view.setLayoutParams(lp);
        loGameRoot.addView(view);

        // The area string in the tag is how other methods find the chips of an area.
        // onChipPutTheFailed matches it and retags swept chips "loGu", and the trimming below
        // matches it too.
        view.setTag(gameChipBean.getArea());
        chipViews.add(view);
        if (layoutmani)
            chipViewsPreOrder.add(view);

        try {
            // Random.nextInt throws when endView is no more than 24dp wide or tall, for example a
            // width of 0 before layout. The empty catch then skips the animation, and the chip
            // stays at its start spot while remaining in chipViews.
            int offsetX = random.nextInt(endView.getWidth() - DpUtil.dp2px(24));
            int offsetY = random.nextInt(endView.getHeight() - DpUtil.dp2px(24));

            // 开始动画效果  x轴+  Y  下注
            view.animate().translationX(endX + offsetX).translationY(endY + offsetY).setDuration(duration).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the last chip of a batch asks for the sound, and playAddChipMusic
                    // throttles that further.
                    if (gamemusic && last)
                        playAddChipMusic();
                    // endView's tag counts the chips that have landed in the area. onBetClear
                    // lowers it, closeAndReadyToBegain resets it to 0, and onWinnerChipsToWinArea
                    // reads it. Once the count passes 30, the first chip in chipViews tagged with
                    // this area is removed from the layout and the list, and the count drops back
                    // by one. Past that point the count stays at 30.
                    int lastCount = 0;
                    if (endView.getTag() != null) {
                        lastCount = (Integer) endView.getTag();
                    }
                    endView.setTag(++lastCount);
                    if (lastCount > 30) {
                        ArrayList<View> removeViews = new ArrayList<>();
                        for (View v : chipViews) {
                            if (gameChipBean.getArea().equals(v.getTag())) {
                                endView.setTag(--lastCount);
                                removeViews.add(v);
                                break;
                            }
                        }
                        for (View v : removeViews) {
                            loGameRoot.removeView(v);
                            chipViews.remove(v);
                        }
                        removeViews.clear();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();

        } catch (Exception e) {
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_lottery7;
    }

    /**
     * The field is static, so all instances share this retry counter for onOpenAward while
     * waysLanguageMap is still empty.
     */
    static int repeatCount;
    /**
     * Opens the result-history dialog on the fragment manager of whichever live activity hosts
     * this dialog. With any other host nothing is shown.
     */
    private void HistoryBet() {

    if (mContext instanceof LiveAudienceActivity) {
        LotteryResHistoryFragment fragment = new LotteryResHistoryFragment();
        fragment.setType(getType());
        fragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "LotteryResHistory");
    } else if (mContext instanceof LiveAnchorActivity) {
        LotteryResHistoryFragment fragment = new LotteryResHistoryFragment();
        fragment.setType(getType());
        fragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "LotteryResHistory");
    }
}

    @Override
    public JSONObject getData() {
        return mData;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    /**
     * Fills the width of the screen, is 405dp high and sits at the bottom. FLAG_NOT_TOUCH_MODAL
     * passes touches outside the window to the activity behind it. FLAG_LAYOUT_NO_LIMITS lets the
     * window extend past the screen bounds. The soft keyboard is kept hidden.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(405);
        params.gravity = Gravity.BOTTOM;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    /**
     * The SoundPool plays up to 5 streams at once. soundID maps the keys used by the play calls to
     * loaded sample ids: 1 game_addchip, 2 game_closechip, 3 baijiale_fapai, 4 baijiale_fanpai, 5
     * game_opening. Any exception during setup is swallowed.
     */
    private void initMusic() {
        try {
            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.baijiale_fapai, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.baijiale_fanpai, 1));
            soundID.put(5, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A BetStatus with status "0" goes out on EventBus before any views are bound. The data
        // and top-five requests are started last because their callbacks write into the views
        // bound here.
        super.onActivityCreated(savedInstanceState);
        betStatus = new BetStatus();
        betStatus.setStatus("0");
        EventBus.getDefault().post(betStatus);
        loContent = mRootView.findViewById(R.id.loContent);

        loStartGameTips = mRootView.findViewById(R.id.loStartGameTips);// 游戏未开始弹窗
        mloGameHistorys = mRootView.findViewById(R.id.loGameHistorys);
        loResultTips = mRootView.findViewById(R.id.loResultTips); //  开奖结果tips
        loToStartGameTips = mRootView.findViewById(R.id.loToStartGameTips); // 游戏即将开始
        tvToStartGameCountDown = mRootView.findViewById(R.id.tvToStartGameCountDown);
        tvResultTipsArea = mRootView.findViewById(R.id.tvResultTipsArea);
        tvStartGameCountDown = mRootView.findViewById(R.id.tvStartGameCountDown);
        tvReBet = mRootView.findViewById(R.id.tvReBet);
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A clone is passed because onLotteryRebet clears bets before looping over its
                // argument. Passing bets itself would leave nothing to replay.
                onLotteryRebet((List<GameChipBean>) bets.clone());
            }
        });

        loBet1 = mRootView.findViewById(R.id.loBet1);
        loBet2 = mRootView.findViewById(R.id.loBet2);
        loBet3 = mRootView.findViewById(R.id.loBet3);

        totalBet1 = mRootView.findViewById(R.id.totalBet1);
        totalBet2 = mRootView.findViewById(R.id.totalBet2);
        totalBet3 = mRootView.findViewById(R.id.totalBet3);

        mineBet1 = mRootView.findViewById(R.id.mineBet1);
        mineBet2 = mRootView.findViewById(R.id.mineBet2);
        mineBet3 = mRootView.findViewById(R.id.mineBet3);

        betTitle1 = mRootView.findViewById(R.id.betTitle1);
        betTitle2 = mRootView.findViewById(R.id.betTitle2);

        betTitle3 = mRootView.findViewById(R.id.betTitle3);
        betRate1 = mRootView.findViewById(R.id.betRate1);
        betRate2 = mRootView.findViewById(R.id.betRate2);
        betRate3 = mRootView.findViewById(R.id.betRate3);

        vTop1 = mRootView.findViewById(R.id.vTop1);
        vTop2 = mRootView.findViewById(R.id.vTop2);
        vTop3 = mRootView.findViewById(R.id.vTop3);
        vTop4 = mRootView.findViewById(R.id.vTop4);
        vTop5 = mRootView.findViewById(R.id.vTop5);
        // The order of this list must match top5IDArray. loadTop5Users fills avatar i from the
        // user at index i.
        topImgViews.add(vTop1);
        topImgViews.add(vTop2);
        topImgViews.add(vTop3);
        topImgViews.add(vTop4);
        topImgViews.add(vTop5);
        betBolder1 = mRootView.findViewById(R.id.betBolder1);
        betBolder2 = mRootView.findViewById(R.id.betBolder2);
        betBolder3 = mRootView.findViewById(R.id.betBolder3);

        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);

        ivLeftChip = mRootView.findViewById(R.id.ivLeftChip);
        ivRightChip = mRootView.findViewById(R.id.ivRightChip);
        ivLeftChip.setOnClickListener(this);
        ivRightChip.setOnClickListener(this);

        mRootView.findViewById(R.id.tv_history_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof LiveAudienceActivity) {
                    MyBetFragment fragment = new MyBetFragment();
                    fragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "MyBetFragment");
                } else if (mContext instanceof LiveAnchorActivity) {
                    MyBetFragment fragment = new MyBetFragment();
                    fragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "MyBetFragment");
                }

            }
        });
        // 背景音乐
        initMusic();
        // The sound preference is persisted under "gamemusic" and defaults to on. The toggle below
        // flips both the field and the stored value.
        gamemusic = SpUtil.getInstance().getBooleanValue("gamemusic", true);
        vMusic = mRootView.findViewById(R.id.vMusic);
        vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
        vMusic.setOnClickListener(v -> {
            gamemusic = !gamemusic;
            SpUtil.getInstance().setBooleanValue("gamemusic", gamemusic);
            vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
        });
        mRootView.findViewById(R.id.money).setOnClickListener(view -> {
            ChargeActivity.forward(mContext);
        });
        vPlayer = mRootView.findViewById(R.id.vPlayer);
        loGameRoot = mRootView.findViewById(R.id.loGameRoot);
        loGu = mRootView.findViewById(R.id.loGu);
        mMoneyView = mRootView.findViewById(R.id.money);
        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip); //   筹码
        mLastResultView = mRootView.findViewById(R.id.lastRecyclerView);
        mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // This starts with the empty mLastResultList. showView later replaces the adapter with one
        // built from lastResult.
        LotteryResultBetAdapter lastResultAdapter = new LotteryResultBetAdapter(mContext, getType(), mLastResultList);
        mLastResultView.setAdapter(lastResultAdapter);

        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip); // 筹码 默认自己定义
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // getChipList runs as the constructor argument and sets editAmoutPos as a side effect.
        // That is why setEditAmoutPos can use the value on the very next line.
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);
        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() { //  筹码点击
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first tap on the custom-amount chip only selects it. A second tap while it
                // is selected opens the amount dialog. The chosen position is also saved under
                // "current_position".
                if (position == editAmoutPos && chipAdapter.getCurrentPos() == editAmoutPos) {
                    showAmountDialog();
                }
                chipAdapter.setCurrentPos(position); //  获取当前筹码
                SpUtil.getInstance().setIntValue("current_position", position);
            }
        });//当前筹码
        mLastResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryBet();
            }
        });
        mloGameHistorys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryBet();
            }
        });
        // Stays 0 until showView reads sealingTim, so updateTimeUI treats sealing as happening at
        // the finish time until then.
        mSealingTim = 0;
        this.loadData(true);
        this.loadTop5Users();

    }

    /**
     * Sums the pending and confirmed amounts for the area whose bubble is v and writes the total
     * into the bubble. The confirmViews key is the area view's id. v must already be a value in
     * confirmViews, or keyAt receives -1. Example: pending [50, 20] and confirmed [100] give 170
     * and a return of null. The bubble itself is returned only when the total is 0, which lets
     * onBetClear collect empty bubbles.
     */
    public View setupConfirmView(View v) {
        TextView tvMoney = v.findViewById(R.id.tvMoney);
        int indexOfValue = this.confirmViews.indexOfValue(v);
        int key = this.confirmViews.keyAt(indexOfValue);
        ArrayList<LotteryOptionBean> pendingBets = this.betPreOrderList.get(key);
        ArrayList<LotteryOptionBean> confirmedBets = this.betOrderList.get(key);
        int total = 0;
        if (pendingBets != null) {
            Iterator<LotteryOptionBean> it = pendingBets.iterator();
            while (it.hasNext()) {
                total += it.next().getAmount();
            }
        }
        if (confirmedBets != null) {
            Iterator<LotteryOptionBean> it2 = confirmedBets.iterator();
            while (it2.hasNext()) {
                total += it2.next().getAmount();
            }
        }
        tvMoney.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(total)));
        return total == 0 ? v : null;
    }

    //撤销下注
    public void onBetClear() {
        for (GameChipBean gameChipBean : this.betsPreOrder) {
            View view = this.loBet1;
            switch (gameChipBean.getArea()) {
                case "龙虎_和":
                    view = loBet2;
                    break;
                case "龙虎_龙":
                    view = loBet1;
                    break;
                case "龙虎_虎":
                    view = loBet3;
                    break;
            }
            // A null or non-Integer tag makes the unboxing or cast throw. The catch then skips the
            // decrement for that chip.
            try {
                view.setTag((Integer) view.getTag() - 1);
            } catch (Exception e) {
            }
        }

        this.betsPreOrder.clear();
        if (this.ivConfirmCancel != null) {
            this.ivConfirmCancel.setVisibility(View.INVISIBLE);
        }
        if (this.ivConfirmSure != null) {
            this.ivConfirmSure.setVisibility(View.INVISIBLE);
        }
        this.ivConfirmCancel = null;
        this.ivConfirmSure = null;
        this.betPreOrderList.clear();
        int size = this.confirmViews.size();
        // Empty bubbles are collected first and removed afterwards, because removing from the
        // SparseArray while looping by index would shift the indexes still to be visited.
        ArrayList<View> emptyBubbles = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View confirmView = setupConfirmView(this.confirmViews.valueAt(i));
            if (confirmView != null) {
                emptyBubbles.add(confirmView);
            }
        }
        Iterator<View> it2 = emptyBubbles.iterator();
        while (it2.hasNext()) {
            View emptyBubble = it2.next();
            this.loContent.removeView(emptyBubble);
            this.confirmViews.remove(this.confirmViews.keyAt(this.confirmViews.indexOfValue(emptyBubble)));
        }
        Iterator<View> it3 = this.chipViewsPreOrder.iterator();
        while (it3.hasNext()) {
            View chipView = it3.next();
            this.loGameRoot.removeView(chipView);
            chipViews.remove(chipView);
        }
        this.chipViewsPreOrder.clear();
    }

    /**
     * Inflates a chip showing its amount through getCoin, on the background resource the bean
     * carries.
     */
    public View makeChipLayout(GameChipBean gameChipBean) {
        View chipView = LayoutInflater.from(mContext).inflate(R.layout.layoutchip, null);
        ((TextView) chipView.findViewById(R.id.tv_amount)).setText(getCoin(String.valueOf(gameChipBean.getAmount())));//数值
        chipView.setBackgroundResource(gameChipBean.getResId());
        return chipView;
    }

    /**
     * Creates at most one bubble per area view, keyed by the view's id, and reuses it on later
     * bets. Horizontal placement: if the area's left edge plus 65dp passes the screen width, the
     * shift is 8dp. Otherwise it is 21dp minus half the area width. Example at density 3 with x
     * 100 and width 200: shift is 63 - 100 = -37, so leftMargin is 100 + 37 - 24 = 113. The top is
     * 110dp plus loRecorddheight above the area's vertical centre.
     */
    public View makeConfirmView(View v) {
        View confirmView = this.confirmViews.get(v.getId());
        if (confirmView == null) {
            confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutliveconfirm, null);
            this.confirmViews.put(v.getId(), confirmView);
            int[] location = new int[2];
            v.getLocationInWindow(location);
            int shiftX = 0;
            if (location[0] + DpUtil.dp2px(65) > DisplayHelper.getScreenWidthPix(mContext)) {
                shiftX = DpUtil.dp2px(8);
            } else {
                shiftX = (-v.getWidth() / 2) + DpUtil.dp2px(21);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int top = location[1] + (v.getHeight() / 2);
            layoutParams.topMargin = top - DpUtil.dp2px(110) - loRecorddheight;
            layoutParams.leftMargin = (location[0] - shiftX) - DpUtil.dp2px(8);
            confirmView.setLayoutParams(layoutParams);
            this.loContent.addView(confirmView);
        }

        // Only the most recently used bubble shows cancel and sure. The previous pair is hidden
        // before this bubble's pair is taken over. Cancel clears pending bets in every area, not
        // only this one.
        if (this.ivConfirmCancel != null) {
            this.ivConfirmCancel.setVisibility(View.INVISIBLE);
        }

        if (this.ivConfirmSure != null) {
            this.ivConfirmSure.setVisibility(View.INVISIBLE);
        }

        ImageView cancelView = confirmView.findViewById(R.id.ivCancel);
        ImageView sureView = confirmView.findViewById(R.id.ivSure);
        this.ivConfirmCancel = cancelView;
        this.ivConfirmSure = sureView;
        cancelView.setVisibility(View.VISIBLE);
        sureView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SubLotteryFragmentLonghu.this.onBetClear();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SubLotteryFragmentLonghu.this.onBetPush();
            }
        });
        return confirmView;
    }

    /**
     * Deals two face-down cards, to the views tagged licensingViewTag1 and licensingViewTag2. The
     * start delay is (i - 1) * 2 * 150, so the first card leaves at 0 ms and the second at 300 ms.
     */
    private void onLicensing() {
        // 在桌子上面发牌 不翻开
        View licensingStartView = mRootView.findViewById(R.id.loStartLicensing);
        for (int i = 1; i < 3; i++) { // 获取TAG
            ImageView goalView = (ImageView) mRootView.findViewWithTag("licensingViewTag" + i); //桌子上面的牌
            addLicensingView(licensingStartView, goalView, (i - 1) * 2 * 150);
        }
    }

    /**
     * The card is added to loGameRoot next to the start view's right edge and translated by the
     * on-screen distance to the goal view. It is appended to licensingList, whose deal order
     * onLicensingOpen uses to pick which card to flip.
     */
    public void addLicensingView(View startView, View goalView, long startTime) {
        // 发牌 添加
        int[] endLocation = new int[2];// 结束位置
        goalView.getLocationOnScreen(endLocation);
        int[] startLocation = new int[2];// 开始位置
        startView.getLocationOnScreen(startLocation);
        float endY = endLocation[1] - startLocation[1];
        float endX = endLocation[0] - startLocation[0];
        ImageView view = new ImageView(mContext);
        view.setImageResource(R.mipmap.poker_back);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DpUtil.dp2px(37), DpUtil.dp2px(48));
        lp.topMargin = startView.getTop();
        lp.leftMargin = startView.getLeft() + startView.getWidth() - 18;
        view.setLayoutParams(lp);
        loGameRoot.addView(view);

        licensingList.add(view);
        // 开始动画效果  x轴+  Y
        view.animate().translationX(endX).translationY(endY).setDuration(300).setStartDelay(startTime).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (gamemusic)
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    /**
     * If the cards have not been dealt yet, for example when the result arrives before dealing,
     * they are dealt first. Each card name has its suit word replaced and is lowercased to form a
     * mipmap name, so "红心10" becomes "poker_heart_10". getIdentifier returns 0 for an unknown
     * name. xianResultList fills licensingList indices 0, 2, … and zhuangResultList fills 1, 3, ….
     * With two dealt cards, one card per list fits. The result tip is shown 800 ms later through
     * the handler.
     */
    private void onLicensingOpen() {
        //发牌结束 开牌
        if (licensingList.isEmpty()) {
            onLicensing();
        }
        View licensingStartView = mRootView.findViewById(R.id.loStartLicensing);
        if (gamemusic)
            mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
        int i = 0;

        for (String card : xianResultList) {
            ImageView goalView = this.licensingList.get(i);
            card = card.replace("黑桃", "spade_");
            card = card.replace("红心", "heart_");
            card = card.replace("梅花", "flower_");
            card = card.replace("方块", "rectangle_");
            card = card.toLowerCase();
            int resId = mContext.getResources().getIdentifier("poker_" + card, "mipmap", mContext.getPackageName());
            this.onLicensing3D(goalView, resId);
            // Result slot i+1 mirrors the flipped card, so index 0 shows in
            // licensingViewResultTag1 and index 1 in licensingViewResultTag2.
            ImageView resultView = mRootView.findViewWithTag("licensingViewResultTag" + (i + 1));
            resultView.setImageResource(resId);
            i = i + 2;
        }


        i = 1;

        for (String card : zhuangResultList) {
            ImageView goalView = this.licensingList.get(i);
            card = card.replace("黑桃", "spade_");
            card = card.replace("红心", "heart_");
            card = card.replace("梅花", "flower_");
            card = card.replace("方块", "rectangle_");
            card = card.toLowerCase();
            int resId = mContext.getResources().getIdentifier("poker_" + card, "mipmap", mContext.getPackageName());
            this.onLicensing3D(goalView, resId);
            ImageView resultView = (ImageView) mRootView.findViewWithTag("licensingViewResultTag" + (i + 1));
            resultView.setImageResource(resId);
            i = i + 2;
        }

        if (mHandler != null)
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_SHOWRESULTTIPS, 800);
    }

    /**
     * Rotates the card 0 to 180 degrees about its centre over 400 ms with an overshoot. The face
     * image is swapped in when FlipCardAnimation reports the content change. Fill-after is off, so
     * the view does not keep the rotated end state.
     */
    private void onLicensing3D(final ImageView imageView, int resId) {

        int centerX = imageView.getWidth() / 2;
        int centerY = imageView.getHeight() / 2;
        final FlipCardAnimation rotation = new FlipCardAnimation(0, 180, centerX, centerY);
        //指定一个interpolator
        rotation.setInterpolator(new AnticipateOvershootInterpolator());
        //设置Y轴旋转的时间
        rotation.setDuration(400);
        rotation.setFillAfter(false);
        rotation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {
            @Override
            public void contentChange() {
                imageView.setImageResource(resId);
            }
        });
        //开始执行动画
        imageView.startAnimation(rotation);
    }

    /**
     * Returns early when round data has not loaded or the balance is below the chip amount. The
     * area view's tag holds the LotteryOptionBean that updateDestInfo set. Each bet stores its own
     * clone, carrying the chip amount truncated to int (2.9 becomes 2), in betPreOrderList under
     * the area id. The bubble is then built or refreshed, and onBet sends the chip down the local
     * pre-order path.
     */
    public void onBetClick(View v, float amount) {
        if (mData == null)
            return;
        // balance is the two-decimal string set by showView, loadBalanceData or onMoneyChange,
        // such as "12.30".
        if (Float.parseFloat(this.balance) < amount) { //余额
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        this.setReBetStatus(true);
        LotteryOptionBean option = null;
        try {
            if ((LotteryOptionBean) v.getTag() != null) {
                option = ((LotteryOptionBean) v.getTag()).clone();
            }

        } catch (CloneNotSupportedException e) {
        }
        if (null == option) return;
        ArrayList<LotteryOptionBean> temp = this.betPreOrderList.get(v.getId());
        if (null == temp) {
            temp = new ArrayList<>();
        }
        temp.add(option);
        this.betPreOrderList.put(v.getId(), temp);
        // The amount is set after the list has been stored, which works because the list holds
        // this same object.
        option.setAmount((int) amount);
        setupConfirmView(makeConfirmView(v));
        onBet(option, amount);
    }

    // 提交下注
    public void onBetPush() {

        if (this.isCallback) {
            return;
        }
        List<LotteryOptionBean> mBetList = new ArrayList<>();
        int i = 0;
        while (i < this.betPreOrderList.size()) {
            mBetList.addAll(this.betPreOrderList.valueAt(i));
            i++;
        }
        if (0 == mBetList.size()) {  //下注列表
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }

        // The stored coin is divided by 10 before comparing with the chip total. Example: coin
        // "5000" gives 500.0, so a total of 600 is refused.
        double mBalance = 0.0d;
        if (AppConfig.getInstance().getUserBean() != null) {
            mBalance = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0;
        }

        JSONArray moneyArray = new JSONArray();
        JSONArray wayArray = new JSONArray();

        float totalBetAmount = 0f;

        // 按下注项汇总金额
        Map<String, Float> moneyMap = new HashMap<>();

        for (LotteryOptionBean bet : mBetList) {
            totalBetAmount += bet.getAmount();
            float amount = (float) bet.getAmount() + 0f;

            String key = bet.getTitle();
            Float value = moneyMap.get(key);

            if (null != value) {   //不是第一次添加，汇总起来提交
                moneyMap.put(key, value + amount);
            } else {
                moneyMap.put(key, amount);
            }
        }

        for (String key : moneyMap.keySet()) {
            moneyArray.add(moneyMap.get(key));
            wayArray.add(String.format(Locale.ENGLISH, "%s", key));
        }

        if (mBalance < totalBetAmount) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        // The live uid stays "0" when the host is neither live activity.
        String uid = "0";
        if (mContext instanceof LiveAudienceActivity) {
            uid = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            uid = ((LiveAnchorActivity) mContext).getLiveUid();
        }
        String type;
        String issue;

        if (mContext instanceof LotteryActivity) {
            type = ((LotteryActivity) mContext).getLotteryType();
            issue = ((LotteryActivity) mContext).getLotteryIssue();
        } else {
            type = getType();
            issue = getData().getString("issue");
        }

        this.isCallback = true;
        final String finalIssue = issue;

        // The timestamp is sent in seconds.
        HttpUtil.Betting(type, moneyArray.toString(), wayArray.toString(), System.currentTimeMillis() / 1000L, finalIssue, this.mWay, uid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                SubLotteryFragmentLonghu.this.isCallback = false;
                if (code == 0) {
                    // On success, pending chips join bets for a later rebet, and each area's
                    // pending options are merged into betOrderList. This must happen before
                    // onBetClear so the bubbles of those areas keep a non-zero total and survive.
                    // chipViewsPreOrder is emptied first so onBetClear leaves the now-confirmed
                    // chip views on the table.
                    SubLotteryFragmentLonghu.this.bets.addAll(SubLotteryFragmentLonghu.this.betsPreOrder); // 吧下注数据转成bet
                    SubLotteryFragmentLonghu.this.betsPreOrder.clear();
                    int count = SubLotteryFragmentLonghu.this.betPreOrderList.size();
                    for (int i = 0; i < count; i++) {
                        int key = SubLotteryFragmentLonghu.this.betPreOrderList.keyAt(i);
                        ArrayList<LotteryOptionBean> betOrderList = SubLotteryFragmentLonghu.this.betOrderList.get(key);
                        if (null == betOrderList) betOrderList = new ArrayList<>();
                        betOrderList.addAll(SubLotteryFragmentLonghu.this.betPreOrderList.get(key));
                        SubLotteryFragmentLonghu.this.betOrderList.put(key, betOrderList);
                    }
                    SubLotteryFragmentLonghu.this.chipViewsPreOrder.clear();
                    onBetClear();//清除筹码，

                    mBetList.clear(); // 清除下注列表

                    //下注成功后 更新余额
                    SubLotteryFragmentLonghu.this.issueBet = finalIssue;
                    JSONObject lotteryData = JSON.parseObject(info[0]);
                    String left_coin = lotteryData.getString("left_coin");
                    // A left_coin above the stored coin is ignored, and the local balance is left
                    // as it was.
                    if (Float.parseFloat(left_coin) > Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin())) return;
                    AppConfig.getInstance().getUserBean().setCoin(left_coin);
                    // Example: left_coin "4500" gives 450.0, shown as "450.00".
                    double mBalance = Float.parseFloat(left_coin) / 10.0;
                    String money = String.format(Locale.ENGLISH, "%.2f", mBalance);

                    if (mContext instanceof LotteryActivity) {
                        ((LotteryActivity) mContext).setMoney(money);
                    } else {
                        SubLotteryFragmentLonghu.this.onMoneyChange(money);
                    }
                } else {
                    // A rejected post shows the server message and drops all pending bets.
                    ToastUtils.show(msg);
                    onBetClear();
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                // A failed request also drops pending bets, so nothing stays half-submitted.
                SubLotteryFragmentLonghu.this.isCallback = false;
                String msg = response.message();
                onBetClear();
            }
        });


    }



    // 清除下注记录
    public void clearAllConfirm() {
        this.betOrderList.clear();
        int size = this.confirmViews.size();
        ArrayList<View> confirmViewList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            confirmViewList.add(this.confirmViews.valueAt(i));
        }
        Iterator<View> it2 = confirmViewList.iterator();
        while (it2.hasNext()) {
            this.loContent.removeView(it2.next());
        }
        this.confirmViews.clear();
    }

    /**
     * Seconds of betting as reported by the server, which sets mFinishTime.
     */
    private int betLeftTime;//剩余下注时间
    /**
     * Epoch seconds at which the round ends, equal to the current time plus betLeftTime, set in
     * showView and onLotterySync.
     */
    private long mFinishTime;//结束时间戳
    private CountDownTimer mTimer;// 一个定时器
    /**
     * Number of seconds before mFinishTime at which betting seals.
     */
    private int mSealingTim;//开始警告时间

    /**
     * Keeps the countdown shake to once per entry into the last five seconds before sealing.
     */
    boolean last5 = false;


    // 总的时间条
    private void updateTimeUI() {
        long cTime = System.currentTimeMillis() / 1000;
        long time = mFinishTime - cTime;
        if ((time < mSealingTim)) {
            last5 = false;
            if (gameStatus != GAMESTATUS_DRAWED) {
                begainAnimationShaigu();
            }
        } else if (!isFinance) {
            if (time < mSealingTim + 5) {
                if (!last5) {
                    CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6F, 1.0F, 16.0F, 2000, 1);
                }
                last5 = true;
            }
        } else if (loStartGameTips.getVisibility() == View.VISIBLE) {
            closeAndReadyToBegain();
        }
        this.tvStartGameCountDown.setText(time - mSealingTim > 0 ? "" + (time - mSealingTim) : "0");

    }


    //飞筹码
    private void playAddChipMusic() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = currentTimeMillis;
        if (gamemusic)
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
    }

    /**
     * Does nothing until updateDestInfo has filled waysLanguageMap. setGameStatus ignores an
     * unchanged status, so repeated ticks below the seal deal the cards only once.
     */
    private void begainAnimationShaigu() {
        if (this.waysLanguageMap.size() < 1) {
            return;
        }
        this.isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }

    private void closeShaiguBoxAnimation() {
        setGameStatus(GAMESTATUS_CLOSE);

    }

    /**
     * Resets landed counts, area backgrounds and totals, and puts the area titles back into the
     * mine labels. chipViews is cleared without touching any views; by now onWinnerChips has
     * removed winners, and onChipPutTheFailed hid losers unless moved back. Then the status
     * changes to close.
     */
    private void closeAndReadyToBegain() {
        this.loBet1.setTag(0);
        this.loBet2.setTag(0);
        this.loBet3.setTag(0);
        this.betBolder1.setBackgroundResource(R.mipmap.bet_left);
        this.betBolder2.setBackgroundResource(R.mipmap.bet_middle);
        this.betBolder3.setBackgroundResource(R.mipmap.bet_right);
        totalBet1.setText("0");
        totalBet1.setTag(0);
        totalBet2.setText("0");
        totalBet2.setTag(0);
        totalBet3.setText("0");
        totalBet3.setTag(0);
        mineBet1.setText(betTitle1.getText());
        mineBet2.setText(betTitle2.getText());
        mineBet3.setText(betTitle3.getText());
        this.chipViews.clear();
        closeShaiguBoxAnimation();
    }

    private GameChipAdapter chipAdapter;
    public ImageView ivConfirmCancel;
    public ImageView ivConfirmSure;
    public ImageView ivLeftChip;
    public ImageView ivRightChip;
    private JSONObject mData;
    private ImageView vMusic;
    private RecyclerView mLastResultView;
    private String mLiveUid;
    private RelativeLayout mloGameHistorys;
    private RelativeLayout loGameRoot;
    private View loGu;

    private View loStartGameTips;// 游戏未开始弹窗
    private TextView tvStartGameCountDown; // 时间
    private RecyclerView recyclerViewChip; // 筹码
    private View loBet1; // 结果1
    private View loBet2; // 结果2
    private View loBet3; // 结果3
    private View loToStartGameTips;//游戏即将开始的时间
    private View loResultTips; // loTips 结果

    public RelativeLayout loContent;
    private TextView tvToStartGameCountDown;
    private TextView tvResultTipsArea;
    private TextView tvReBet; // 重複下注

    private View vPlayer;
    private TextView mMoneyView;
    long lastPlayAddChipTime = 0;

    private TextView totalBet1;
    private TextView totalBet2;
    private TextView totalBet3;

    private TextView mineBet1;
    private TextView mineBet2;
    private TextView mineBet3;

    private TextView betTitle1;
    private TextView betTitle2;
    private TextView betTitle3;

    private TextView betRate1;
    private TextView betRate2;
    private TextView betRate3;

    private CircleImageView vTop1;
    private CircleImageView vTop2;
    private CircleImageView vTop3;
    private CircleImageView vTop4;
    private CircleImageView vTop5;
    // 本局下注列表
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray<>();
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray<>();
    /**
     * Bet bubbles, keyed by the same area ids as the two order lists.
     */
    public SparseArray<View> confirmViews = new SparseArray<>();
    public ArrayList<View> chipViewsPreOrder = new ArrayList<>();

    /**
     * Chip beans of unconfirmed local bets. A successful push moves them into bets.
     */
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList<>();

    private LinearLayout betBolder1;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;

    /**
     * Set when betting seals or a result arrives, and cleared when the close countdown reaches 0.
     * While set, it disables rebet, delays cached bets and changes the updateTimeUI branches.
     */
    private boolean isFinance = false; // 是否开奖
    /**
     * Set by onOpenAward and cleared by the close countdown. While set, further awards and local
     * bets are ignored, and feed bets are held back.
     */
    private boolean isOpening = false; // 是否开奖
    private ArrayList<String> mLastResultList = new ArrayList<String>(); // 走势数据 默认未开奖

    private LotteryResultBetAdapter lastOpenResultListAdapter; // 开奖记录

    /**
     * uids of the top-five bettors. Index i matches vTop(i+1).
     */
    private ArrayList<String> top5IDArray = new ArrayList<>(); // 头像数据
    /**
     * Winners from onLotteryProfit who are among the top five. Each new feed bet clears the list.
     */
    private ArrayList<JSONObject> winUsersArray = new ArrayList<>(); // 中奖了的用户

    private ArrayList<CircleImageView> topImgViews = new ArrayList<>();
    private final int MESSAGE_WHAT_ADDCHIP = 1;
    private final int MESSAGE_WHAT_ONLOTTERYBET = 2;
    private final int MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3;
    private final int MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4; //中奖筹码
    private final int MESSAGE_WHAT_ONWINNERCHIPS = 5;
    private final int MESSAGE_WHAT_SHOWRESULTTIPS = 6;
    private boolean gamemusic = true;
    private SoundPool mSoundPool = null;
    private HashMap<Integer, Integer> soundID = new HashMap<Integer, Integer>();


    /**
     * A round runs playing, drawing, drawn, close, then playing again. setGameStatus performs each
     * step's side effects.
     */
    private final int GAMESTATUS_PLAYING = 0;     //游戏中
    private final int GAMESTATUS_DRAWING = 2;     //开牌中
    private final int GAMESTATUS_DRAWED = 3;      //开牌完成
    private final int GAMESTATUS_CLOSE = 4;       //开赛结束

    private volatile int gameStatus = GAMESTATUS_PLAYING;
    /**
     * Every chip view on the table this round. Its tag is the area string, or "loGu" after a
     * losing sweep.
     */
    ArrayList<View> chipViews = new ArrayList<>(); // 已经生成的筹码

    /**
     * Confirmed chip beans for this round, which the rebet button replays.
     */
    private ArrayList<GameChipBean> bets = new ArrayList<GameChipBean>();

    /**
     * betAgain marks a rebet this round. betClear marks that bets has already been cleared by the
     * first manual area tap. The drawn state resets both.
     */
    private boolean betAgain = false; // 重新下注
    private boolean betClear = false; // 清空
    /**
     * xianResultList and zhuangResultList are filled by onOpenAward from the two halves of the
     * result string.
     */
    public ArrayList<String> xianResultList = new ArrayList<String>();
    public ArrayList<String> zhuangResultList = new ArrayList<String>();
    /**
     * Maps option titles to the "st" display labels read in updateDestInfo. While it is empty,
     * drawing and awards are held back.
     */
    private HashMap<String, String> waysLanguageMap = new HashMap<>();
    private ArrayList<ImageView> licensingList = new ArrayList<ImageView>();

    /**
     * Issue of the last successful push, compared with the current issue to block a second rebet
     * in the same round.
     */
    public String issueBet = "";//  是否重复下注的     期号  判断是否是在同一局

    private int editAmoutPos = 0;
    /**
     * Runs the timed steps of the payout. The win-area message schedules the winner-chip message 1
     * s later, and that one schedules the reset 6 s after. MESSAGE_WHAT_ADDCHIP is handled with no
     * action.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_WHAT_ADDCHIP:
                    break;
                case MESSAGE_WHAT_ONLOTTERYBET:
                    JSONObject data = (JSONObject) message.obj;
                    onLotteryBet(data);
                    break;
                case MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN:
                    closeAndReadyToBegain();
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA:
                    onWinnerChipsToWinArea((ArrayList<String>) message.obj);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ONWINNERCHIPS, 1000);
                    }
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPS:
                    onWinnerChips();
                    break;
                case MESSAGE_WHAT_SHOWRESULTTIPS:
                    loResultTips.setVisibility(View.VISIBLE);
                    loResultTips.bringToFront();
                    break;
            }
            return true;
        }
    };
    int shaiziMusic = 0;
    /**
     * onDestroy nulls this handler. The payout steps check for null before posting.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    /**
     * Persists the custom amount under "amount", which getChipList reads next time, and updates
     * the chip at editAmoutPos in place.
     */
    private void modifyLastChip(int amount) {
        SpUtil.getInstance().setIntValue("amount", amount);
        ((ChipBean) chipAdapter.getData().get(editAmoutPos)).setAmount(amount);
        chipAdapter.notifyDataSetChanged();
    }

    public void showAmountDialog() {
        NewBetDialog.showDialog(new NewBetDialog.ClickCallback() {
            @Override
            public void onConfirm(int input) {
                modifyLastChip(input);
            }

            @Override
            public void onCancel() {
            }
        }, getChildFragmentManager());
    }

    /**
     * True from drawing until the table returns to playing. Together with isOpening it holds back
     * feed bets.
     */
    boolean isClose = false;

    /**
     * Handles a bet from the server feed. While a result is on screen, the message is reposted
     * every 200 ms until the countdown clears isOpening. Feed for another type or issue is
     * dropped. If getData is null the compare throws, the empty catch swallows it, and processing
     * goes on. Each way is matched by contains in the order 龙, 虎, 和, and a way matching none is
     * skipped. Any incoming bet also empties winUsersArray.
     */
    public void onLotteryBet(JSONObject data) {
        if (isOpening && isClose) {
            Message message = Message.obtain();
            message.obj = data;
            message.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(message, 200);
            return;
        }
        if (winUsersArray.size() > 0) {
            winUsersArray.clear();
        }

        String playType = data.getString("lotteryType");
        try {
            if (!playType.equals(mType) || !getData().getString("issue").equals(data.getString("issue"))) { //获取开奖的期号 和当前期号
                return;
            }
        } catch (Exception e) {
        }

        String uid = data.getString("uid");
        int startViewIndex = top5IDArray.indexOf(uid); // 前5名用户的头像位置
        JSONArray ways = data.getJSONArray("way");//龙虎名称
        JSONArray moneys = data.getJSONArray("money");// 筹码
        for (int i = 0; i < ways.size(); i++) {
            String way = ways.getString(i); //  龙虎类型
            int money = moneys.getInteger(i); // 每种类型下注
            GameChipBean gameChipBean = new GameChipBean();//转换后的对象
            gameChipBean.setUid(uid); //设置号码 配置区域 和金额
            String area = "龙虎_龙";
            if (!way.contains("龙虎_龙")) {
                area = "龙虎_虎";
                if (!way.contains("龙虎_虎")) {
                    area = "龙虎_和";
                    if (!way.contains("龙虎_和")) {
                        area = null;
                    }
                }
            }
            if (area != null) {
                gameChipBean.setArea(area);
                gameChipBean.setAmount(money);
                gameChipBean.setStartViewIndex(startViewIndex);
                if (uid.equals(AppConfig.getInstance().getUid())) {
                    setReBetStatus(true);
                }
                // false sends the chip down the confirmed path, which adds to the area total.
                this.addChip(gameChipBean, false);
            }
        }
    }

    // 刷新页面   聊天式投注
    public void onLotteryBetCach(JSONObject data) {
        if (isOpening) {
            return;
        }
        if (isFinance) { //开牌
            Message message = Message.obtain();
            message.obj = data;
            message.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(message, 1000);
            return;
        }
        String playType = data.getString("lotteryType");
        if (!playType.equals(mType)) {
            return;
        }

        String way = data.getString("way");//龙虎名称
        int money = data.getIntValue("totalMoney");// 筹码
        String uid = data.getString("uid");

        GameChipBean gameChipBean = new GameChipBean();//转换后的对象
        gameChipBean.setUid(uid); //设置号码 配置区域 和金额

        String area = "龙虎_龙";
        if (!way.contains("龙虎_龙")) {
            area = "龙虎_虎";
            if (!way.contains("龙虎_虎")) {
                area = "龙虎_和";
                if (way.contains("龙虎_和")) {
                    way = area;
                }
            } else {
                way = area;
            }

        } else {
            way = area;
        }

        gameChipBean.setArea(way); // 下注
        gameChipBean.setAmount(money); // 筹码下注
        gameChipBean.setStartViewIndex(-1);
        // Only the local user's chips are recorded as pending, and rebet stays off while they are
        // unconfirmed.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            this.betsPreOrder.add(gameChipBean);
            setReBetStatus(false);
        }
        this.addChip(gameChipBean, true);
    }


    //下注中奖
    public void onLotteryProfit(JSONObject data) {
        String uid = data.getString("uid");
        String winWays = data.getString("winWay");
        if (this.top5IDArray.contains(uid)) { // 如果TOP5 中包含这几个id
            this.winUsersArray.add(data);
        }
    }

    @SuppressLint("DefaultLocale")
    private void showView(boolean isAnimation) {
        if (isAnimation) {
            updateDestInfo();
        }
        try {
            int amount = SpUtil.getInstance().getIntValue("current_amount", 2);
            int residId = SpUtil.getInstance().getIntValue("current_resid", R.mipmap.ic_chip_1);
            this.mWay = parseKey(mData, "name"); // 数值绑定

            this.mSealingTim = mData.getInteger("sealingTim");
            this.betLeftTime = mData.getInteger("time");

            this.mFinishTime = (System.currentTimeMillis() / 1000)
                    + betLeftTime;
            // The old timer is cancelled so two timers never drive updateTimeUI together.
            if (null != this.mTimer) {
                this.mTimer.cancel();
            }
            // Ticks each second for betLeftTime seconds. Each tick also updates
            // bettingConfirmFragment when it is added and found under "BettingConfirm".
            this.mTimer = new CountDownTimer(betLeftTime * 1000, 1000L) { // 倒计是最晚结束时间
                @Override
                public void onTick(long millisUntilFinished) {

                    long cTime = System.currentTimeMillis() / 1000;
                    int period = (int) (SubLotteryFragmentLonghu.this.mFinishTime - cTime - SubLotteryFragmentLonghu.this.mSealingTim);
                    String leftTime = TimeUtil.secToTime(period);
                    FragmentManager fragmentManager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    if (SubLotteryFragmentLonghu.this.bettingConfirmFragment != null &&
                            SubLotteryFragmentLonghu.this.bettingConfirmFragment.isAdded()) {
                        if (fragmentManager.findFragmentByTag("BettingConfirm") != null) {
                            SubLotteryFragmentLonghu.this.bettingConfirmFragment.onTimer(mData, leftTime);
                        }
                    }
                    updateTimeUI();
                }

                @Override
                public void onFinish() {

                }
            };
            this.mTimer.start();
            onLoadHistroy2();
            // lastResult.open_result is a comma-separated list, so "x,y" becomes two entries in
            // the new adapter.
            String open_result = parseKey(mData.getJSONObject("lastResult"), "open_result");

            String[] open_result_array = open_result.split(",");
            ArrayList<String> mLastResultList = new ArrayList(Arrays.asList(open_result_array));
            this.mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            this.lastOpenResultListAdapter = new LotteryResultBetAdapter(mContext, getType(), mLastResultList);
            this.mLastResultView.setAdapter(this.lastOpenResultListAdapter); //开奖数据展示

            // left_coin is shown divided by 10, so 4500 gives "450.00". The raw value goes back to
            // the user bean as text such as "4500.0".
            double mBalance = mData.getFloat("left_coin");
            this.balance = String.format(Locale.ENGLISH, "%.2f", mBalance / 10.0);
            setCoin(balance);
            AppConfig.getInstance().getUserBean().setCoin(mBalance + "");
        } catch (Exception e) {
        }
    }

    // 根据玩法数据初始化三个下注区域
    private void updateDestInfo() {
        setReBetStatus(true);
        JSONArray ways = mData.getJSONArray("ways");
        for (int i = 0; i < ways.size(); i++) {
            JSONObject wayObject = ways.getJSONObject(i);
            String wayName = wayObject.getString("name");
            JSONArray options = wayObject.getJSONArray("options");
            if (wayName != null && wayName.equals("龙虎")) {
                for (int j = 0; j < options.size(); j++) {
                    JSONObject option = (JSONObject) options.get(j);
                    String title = option.getString("title");
                    String st = option.getString("st");
                    String value = option.getString("value");
                    String betAll = option.getString("betall");
                    String betMine = option.getString("betmine");
                    JSONArray betList = option.getJSONArray("betlist");
                    LotteryOptionBean optionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    waysLanguageMap.put(title, st);
                    View betBolder;
                    if (title != null && title.equals("龙虎_龙")) {
                        totalBet1.setText(getCoin(betAll));
                        totalBet1.setTag(betAll);
                        betTitle1.setText(st);
                        betRate1.setText("X" + value);
                        this.betBolder1.setTag(optionBean);
                        mineBet1.setText(st);
                        betBolder = this.betBolder1;
                    } else if (title != null && title.equals("龙虎_和")) {
                        totalBet2.setText(getCoin(betAll));
                        totalBet2.setTag(betAll);
                        betTitle2.setText(st);
                        betRate2.setText("X" + value);
                        this.betBolder2.setTag(optionBean);
                        mineBet2.setText(st);
                        betBolder = this.betBolder2;
                    } else if (title != null && title.equals("龙虎_虎")) {
                        totalBet3.setText(getCoin(betAll));
                        totalBet3.setTag(betAll);
                        betTitle3.setText(st);
                        betRate3.setText("X" + value);
                        this.betBolder3.setTag(optionBean);
                        mineBet3.setText(st);
                        betBolder = this.betBolder3;
                    } else {
                        betBolder = null;
                    }
                    // 本期自己已下注的金额
                    int mineAmount = Integer.valueOf(betMine);
                    if (mineAmount > 0 && betBolder != null) {
                        ArrayList<LotteryOptionBean> orders = betOrderList.get(betBolder.getId());
                        if (orders == null) {
                            orders = new ArrayList<>();
                        }
                        optionBean.setAmount(mineAmount);
                        orders.add(optionBean);
                        betOrderList.put(betBolder.getId(), orders);
                        setupConfirmView(makeConfirmView(betBolder));
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }
                    if (betList != null) {
                        for (Object betAmount : betList) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(betAmount.toString()));
                            chipBean.setArea(title);
                            // The last flag is true only when betlist holds a single amount, so
                            // only then may the chip sound play.
                            onAddChipToOrderedArea(chipBean, betList.size() - 1 == 0);
                        }
                    }
                }
            }
        }
    }


    /**
     * isAnimation is true for the first load, which builds the areas in showView. The reload after
     * a round closes passes false, which keeps the areas and also refreshes the bet records and
     * draw records. On a non-zero code only the message is shown.
     */
    private void loadData(boolean isAnimation) {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    SubLotteryFragmentLonghu.this.mData = JSON.parseObject(info[0]);
                    SubLotteryFragmentLonghu.this.showView(isAnimation); // 上面数据赋值
                } else {
                    ToastUtils.show(msg);
                    FragmentManager fragmentManager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }

                    if (null != fragmentManager) {
                        try {
                            SubLotteryFragmentLonghu.this.getActivity();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        if (!isAnimation) {
            loadTZJLData(1); // 投注记录
            loadKJZLData(0); // 开奖
        }

    }

    /**
     * Refreshes balance alone from the same endpoint, without redrawing. onOpenAward calls it so
     * the payout animation can show the new figure.
     */
    private void loadBalanceData() {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    JSONObject data = JSON.parseObject(info[0]);
                    double mBalance = data.getFloat("left_coin");//  余额
                    SubLotteryFragmentLonghu.this.balance = String.format(Locale.ENGLISH, "%.2f", mBalance / 10.0);
                }
            }
        });

    }

    // 加载下注前5名用户的头像
    private void loadTop5Users() {
        // Rebuilds top5IDArray from at most five users in server order and loads avatar i for user
        // i. Photos of 3 characters or fewer are skipped. Loading only happens while the activity
        // is alive.
        HttpUtil.getBetTop5Info(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    SubLotteryFragmentLonghu.this.top5IDArray.clear();
                    for (int i = 0; i < info.length; i++) {
                        if (i < 5 && i < info.length) {
                            JSONObject user = JSON.parseObject(info[i]);
                            String uid = String.valueOf(user.getLongValue("uid"));
                            SubLotteryFragmentLonghu.this.top5IDArray.add(uid);
                            String photo = user.getString("photo");
                            CircleImageView avatarView = SubLotteryFragmentLonghu.this.topImgViews.get(i);
                            if (photo != null && photo.length() > 3) {
                                if (SubLotteryFragmentLonghu.this.mContext != null && SubLotteryFragmentLonghu.this.getActivity() != null
                                        && !SubLotteryFragmentLonghu.this.getActivity().isDestroyed()) {
                                    ImgLoader.displayAvatar(photo, avatarView);
                                }
                            }
                        }
                    }
                }
            }
        });
    }




    // 中奖闪烁
    public void onOpenAward(JSONObject data) {
        if (isOpening) {
            return;
        }

        loadBalanceData();
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
            repeatCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(data);
                }
            }, 1000);
            return;
        }
        repeatCount = 0;
        if (waysLanguageMap.size() < 1) {
            return;
        }
        String type = data.getString("lotteryType");
        if (type.equals(getType())) {
            JSONObject lhData = data.getJSONObject("lhd");
            String whoWin = lhData.getString("whoWin");
            String wayLanguage = "";
            if (whoWin.equals("0")) {
                wayLanguage = "龙虎_龙";
            } else if (whoWin.equals("1")) {
                wayLanguage = "龙虎_虎";
            } else if (whoWin.equals("2")) {
                wayLanguage = "龙虎_和";
            }
            wayLanguage = this.waysLanguageMap.get(wayLanguage);
            String[] ways = wayLanguage.split(",");
            List<String> waysArray = Arrays.asList(ways);
            if (this.lastOpenResultListAdapter != null) {
                this.lastOpenResultListAdapter.setList(waysArray);
            }

            this.xianResultList.clear();
            this.zhuangResultList.clear();
            String winResult = data.getString("result"); //卡组信息
            String[] huaArray = winResult.split("\\|");
            String p2WinResult = huaArray[0];
            String p1WinResult = huaArray[1];

            String[] p2ResultArray = p2WinResult.split(":");
            p2WinResult = p2ResultArray[1];
            this.xianResultList.addAll(Arrays.asList(p2WinResult.split(",")));

            String[] p1ResultArray = p1WinResult.split(":");
            p1WinResult = p1ResultArray[1];
            this.zhuangResultList.addAll(Arrays.asList(p1WinResult.split(",")));

            // 一旦收到开奖，更新TOP的头像
            this.loadTop5Users();
            this.isFinance = true;
            this.isOpening = true;
            JSONArray winWays = data.getJSONArray("winWays"); // 选择中奖区域
            // Setting the drawn status flips the cards and plays the opening sound before the
            // winning areas are highlighted below.
            setGameStatus(GAMESTATUS_DRAWED);
            StringBuilder winString = new StringBuilder();
            winString.append(lhData.getString("dragon_tiger_str") + "  ");//两张牌的点数和花色
            for (int i = 0; i < winWays.size(); ++i) {
                String winWay = winWays.getString(i);
                if (winWay.equals("龙虎_龙")) {
                    winString.append(waysLanguageMap.get(winWay) + " ");
                    this.betBolder1.setBackgroundResource(R.mipmap.bet_left_selected);
                } else if (winWay.equals("龙虎_和")) {
                    winString.append(waysLanguageMap.get(winWay) + " ");
                    this.betBolder2.setBackgroundResource(R.mipmap.bet_middle_seleted);
                } else if (winWay.equals("龙虎_虎")) {
                    winString.append(waysLanguageMap.get(winWay) + " ");
                    this.betBolder3.setBackgroundResource(R.mipmap.bet_right_selected);
                }
            }
            this.tvResultTipsArea.setText(winString.toString()); // 开奖

            String winWaysStr = winWays.toJSONString();

            ArrayList<String> winLossArray = new ArrayList<String>();
            winLossArray.add("龙虎_龙");
            winLossArray.add("龙虎_虎");
            winLossArray.add("龙虎_和");

            // Each losing area's chips are swept to loGu and the area is taken out of
            // winLossArray. The winners left in the list receive the swept chips 1 s later. The
            // checks test substrings of the winWays JSON text.
            if (!winWaysStr.contains("龙虎_龙")) {
                this.onChipPutTheFailed("龙虎_龙");
                winLossArray.remove("龙虎_龙");
            }
            if (!winWaysStr.contains("龙虎_虎")) {
                this.onChipPutTheFailed("龙虎_虎");
                winLossArray.remove("龙虎_虎");
            }

            if (!winWaysStr.contains("龙虎_和")) {
                this.onChipPutTheFailed("龙虎_和");
                winLossArray.remove("龙虎_和");
            }

            Message msg = Message.obtain();
            msg.obj = winLossArray;
            msg.what = MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA;
            mHandler.sendMessageDelayed(msg, 1000);
        }
    }

    //失败筹码飞回中间
    private void onChipPutTheFailed(String area) {
        try {
            int[] startLocation = new int[2];// 开始位置
            View winAreaView = this.loBet1;
            switch (area) {
                case "龙虎_和":
                    winAreaView = this.loBet2;
                    break;
                case "龙虎_龙":
                    winAreaView = this.loBet1;
                    break;
                case "龙虎_虎":
                    winAreaView = this.loBet3;
                    break;
            }
            winAreaView.getLocationOnScreen(startLocation);
            Random random = new Random();

            int[] endLocation = new int[2];// 结束位置
            loGu.getLocationOnScreen(endLocation);
            int index = 0;
            for (View chipView : this.chipViews) {
                final int finalI = index;
                final View v = chipView;
                if (chipView.getTag().equals(area)) {
                    chipView.setTag("loGu"); //筹码属于哪个区域
                    int[] locationGoal = new int[2];// 开始位置
                    chipView.getLocationOnScreen(locationGoal);
                    float endX = endLocation[0] - locationGoal[0] + loGu.getWidth() / 2;
                    float endY = endLocation[1] - locationGoal[1] + loGu.getHeight() / 2;

                    chipView.animate().translationXBy(endX).translationYBy(endY).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic)
                                if (finalI == chipViews.size() - 1)
                                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                            v.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                }
                index++;
            }

        } catch (Exception e) {
        }
    }

    // 筹码飞向中奖用户的头像（其余飞向默认玩家位置）
    public void onWinnerChips() {
        if (getType() != null) {
            boolean isListedType = getType().equals("10") || getType().equals("28") || getType().equals("29")
                    || getType().equals("30");
            if (isListedType || getType().equals("31")) {
                loadKJZLData(0);
            } else {
                loadKJZLData("4", 0);
            }
        } else {
            loadKJZLData("4", 0);
        }
        loadTZJLData(1);
        int winUserCount = winUsersArray.size();
        int eachCount = chipViews.size() / (winUserCount + 1);
        int count = 0;
        int userIndex = 0;
        for (View chipView : this.chipViews) {
            if (count == eachCount) {
                userIndex++;
                count = 0;
            }
            View targetView = this.vPlayer;
            if (userIndex < winUserCount) {
                String uid = winUsersArray.get(userIndex).getString("uid");
                // A winner whose uid is missing from top5IDArray leaves vPlayer as the target.
                switch (top5IDArray.indexOf(uid)) {
                    case 0:
                        targetView = vTop1;
                        break;
                    case 1:
                        targetView = vTop2;
                        break;
                    case 2:
                        targetView = vTop3;
                        break;
                    case 3:
                        targetView = vTop4;
                        break;
                    case 4:
                        targetView = vTop5;
                        break;
                }
            }
            int[] chipLocation = new int[2];
            chipView.getLocationOnScreen(chipLocation);
            int[] targetLocation = new int[2];
            targetView.getLocationOnScreen(targetLocation);
            float endX = targetLocation[0] - chipLocation[0];
            float endY = targetLocation[1] - chipLocation[1];
            final int finalI = count;
            final View v = chipView;
            chipView.animate().translationXBy(endX).translationYBy(endY).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (gamemusic && finalI == eachCount - 1)
                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                    try {
                        if (v != null) {
                            v.setVisibility(View.GONE);
                            if ((ViewGroup) v.getParent() != null) {
                                ((ViewGroup) v.getParent()).removeView(v);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
            count++;
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN, 6000);
        }
    }

    // 筹码移动动画到赢的区域 先判断中哪个
    public void onWinnerChipsToWinArea(ArrayList<String> winLossArray) {
        int winAreaCount = winLossArray.size();
        Random random = new Random();

        int index = 0;

        for (View chipView : this.chipViews) {
            final int finalI = index;
            final View v = chipView;
            if (chipView.getTag().equals("loGu")) {
                String winArea = winLossArray.get(random.nextInt(winAreaCount));
                View winAreaView = this.loBet1;
                switch (winArea) {
                    case "龙虎_和":
                        winAreaView = this.loBet2;
                        break;
                    case "龙虎_龙":
                        winAreaView = this.loBet1;
                        break;
                    case "龙虎_虎":
                        winAreaView = this.loBet3;
                        break;
                }
                int tag = 0;
                Integer tagTemp = (Integer) winAreaView.getTag();
                if (null != tagTemp) {
                    tag = tagTemp;
                }
                if (tag == 0) { // 为空 不动画
                    index++;
                    continue;
                }
                int[] startLocation = new int[2];// 开始位置
                winAreaView.getLocationOnScreen(startLocation);

                int[] endLocation = new int[2];// 结束位置
                chipView.getLocationOnScreen(endLocation);

                float endX = startLocation[0] - endLocation[0];
                float endY = startLocation[1] - endLocation[1];

                try {
                    int offsetX = random.nextInt(winAreaView.getWidth() - DpUtil.dp2px(24));
                    int offsetY = random.nextInt(winAreaView.getHeight() - DpUtil.dp2px(24));

                    chipView.animate().translationXBy(endX + offsetX).translationYBy(endY + offsetY).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            v.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            if (gamemusic)
                                if (finalI == chipViews.size() - 1)
                                    mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                            onMoneyChange(balance);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                } catch (Exception e) {
                }
            }
            index++;
        }

    }

    /**
     * Repeating the current status is ignored, so each status's side effects run once per change.
     */
    private void setGameStatus(int status) {
        if (status == this.gameStatus) return;
        gameStatus = status;
        switch (this.gameStatus) {
            case GAMESTATUS_PLAYING:
                isClose = false;

                removeLicensing(); // 移除发牌
                loToStartGameTips.setVisibility(View.GONE);  // 游戏即将开始
                loStartGameTips.setVisibility(View.VISIBLE); // 游戏开始

                setReBetStatus(true);

                break;
            // Drawn: locks the table, resets the rebet flags for the next round and flips the
            // dealt cards.
            case GAMESTATUS_DRAWED:
                isClose = true;
                setReBetStatus(false);
                betAgain = false;
                betClear = false;

                if (gamemusic)
                    mSoundPool.play(soundID.get(5), 1, 1, 0, 0, 1);
                onLicensingOpen();
                loStartGameTips.setVisibility(View.GONE);
                break;
            // Drawing: drops unconfirmed bets before dealing, because betting has sealed.
            case GAMESTATUS_DRAWING:
                isClose = true;
                onBetClear();
                setReBetStatus(false);
                loStartGameTips.setVisibility(View.GONE); // 游戏未开始
                if (gamemusic)
                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                onLicensing(); // 游戏发牌
                break;
            // Close: shows a four-second countdown with a linear interpolator (null means linear).
            // At 0 the flags clear and the status goes back to playing, which removes the cards.
            // Bubbles are cleared at once, and loadData(false) reloads the round without
            // rebuilding the areas.
            case GAMESTATUS_CLOSE:
                isClose = true;
                setReBetStatus(false);
                setCoin(this.balance);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("" + 4);

                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                ValueAnimator anim = ValueAnimator.ofInt(4, 0);  // 开始和结束的值
                anim.setInterpolator(null);
                anim.setDuration(4000);

                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int currentValue = (int) valueAnimator.getAnimatedValue();
                        tvToStartGameCountDown.setText("" + currentValue);
                        if (currentValue == 0) {
                            isFinance = false; // 动画结束后，继续开局和投注
                            isOpening = false;

                            setGameStatus(GAMESTATUS_PLAYING);
                        }
                    }
                });
                anim.start();
                // 游戏从关闭到打开，进行清除数据，再进行数据请求
                this.clearAllConfirm();  // 待下注记录
                this.loadData(false);//  请求下注等数据
                break;
        }
    }

    /**
     * Shows money as given and reloads the bet records, so one call both updates the display and
     * refreshes history.
     */
    @Override
    public void onMoneyChange(String money) {

        this.balance = money;
        setCoin(money);
        loadTZJLData(1);//投注记录
    }

    /**
     * Returns "" when the object is null or lacks the key, so callers can split or compare without
     * null checks.
     */
    private String parseKey(JSONObject d, String key) {
        if (d != null && d.containsKey(key)) {
            return d.getString(key);
        } else {
            return "";
        }
    }

    /**
     * Sends every dealt card to the top centre, starting 100 ms apart, and clears result slots 1
     * to 6 at once. The loop over licensingList finishes before any animation ends, so the
     * removals in the end callbacks do not disturb it.
     */
    private void removeLicensing() {
        View licensingStartView = mRootView.findViewById(R.id.loStartLicensing);
        AnimatorSet animSet = new AnimatorSet();

        ArrayList<Animator> arrayList = new ArrayList<>();
        long startTime = 0;
        for (ImageView card : licensingList) {
            AnimatorSet animSet2 = removeLicensingView(card, licensingStartView, startTime);
            arrayList.add(animSet2);
            startTime += 100;
        }
        animSet.playTogether(arrayList);
        animSet.start();
        for (int i = 1; i < 7; i++) {
            ImageView resultView = (ImageView) mRootView.findViewWithTag("licensingViewResultTag" + i);
            resultView.setImageResource(0);
        }
    }

    /**
     * Animates the card's absolute x to half the screen width and y to 0, and rotation to 0, over
     * 500 ms after startTime. On end it plays the deal sound and removes the card from
     * licensingList and its parent. The start and current locations are read but not used.
     */
    public AnimatorSet removeLicensingView(View licensingView, View startView, long startTime) {

        //on view screen location get view coord after layout
        int[] finaly = new int[2];
        finaly[0] = ScreenDimenUtil.getInstance().getScreenWdith() / 2;
        finaly[1] = 0;
        int[] startLo = new int[2];
        startView.getLocationOnScreen(startLo);
        int[] currentLo = new int[2];
        licensingView.getLocationOnScreen(currentLo);

        AnimatorSet moveAnimSet = new AnimatorSet();
        ObjectAnimator directionX = ObjectAnimator.ofFloat(licensingView, "x", finaly[0]);
        ObjectAnimator directionY = ObjectAnimator.ofFloat(licensingView, "y", 0);
        ObjectAnimator translate = ObjectAnimator.ofFloat(licensingView, "rotation", 0);

        moveAnimSet.playTogether(directionX, directionY, translate);
        moveAnimSet.setDuration(500).setStartDelay(startTime);
        moveAnimSet.setInterpolator(new AccelerateInterpolator());

        moveAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (gamemusic)
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                licensingList.remove(licensingView);
                ((ViewGroup) licensingView.getParent()).removeView(licensingView);
            }
        });
        return moveAnimSet;
    }

    @Override
    public void onDestroy() {

        // The handler is cleared first so no delayed payout or reset step runs after destruction.
        // Sound is switched off and the pool released, the view-info request is cancelled, and any
        // open LotteryBetFragment is dismissed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mTimer != null) {
            mTimer.cancel();
        }
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        HttpUtil.cancel("getBetViewInfo");
        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (null != fragmentManager) {
            LotteryBetFragment lotteryBetFragment = (LotteryBetFragment) fragmentManager.findFragmentByTag("LotteryBetFragment");
            if (lotteryBetFragment != null) {
                lotteryBetFragment.dismiss();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.betBolder1 || id == R.id.betBolder2 || id == R.id.betBolder3
                || id == R.id.betBolder4 || id == R.id.betBolder5 || id == R.id.betBolder6) { // Bolder =区域
            // Area taps count only while playing. The first manual tap of a round, when it is not
            // a rebet, empties bets, so a later rebet replays only this round's chips.
            if (this.gameStatus == GAMESTATUS_PLAYING) {
                if (!betAgain && !betClear) {//清空本局的下注记录
                    bets.clear();
                    betClear = true;
                }
                onBetClick(view, chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount());
            }
        } else if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_red_pack) { //红包
            ((LiveActivity) mContext).openRedPackSendWindow();
            dismiss();
        } else if (id == R.id.btn_gift) {
            ((LiveAudienceActivity) mContext).openGiftWindow();
        } else if (id == R.id.game_center) { //游戏中心
            ((LiveAudienceActivity) mContext).openLotteryWindow();
            dismiss();
        } else if (id == R.id.btn_chat) { // 聊天
            AlphaAnimation alp = new AlphaAnimation(1f, 0f);
            alp.setDuration(200);
            mRootView.startAnimation(alp);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.GONE);
                    ((LiveActivity) mContext).openChatWindow();
                }
            }, 100);
        } else if (id == R.id.ivRightChip) {
            try {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                // Scrolls one item past the last visible chip. The left arrow mirrors this with
                // the first visible chip.
                int currentItemPos1 = layoutManager1.findLastVisibleItemPosition();
                recyclerViewChip.scrollToPosition(++currentItemPos1);
            } catch (Exception e) {
            }
        } else if (id == R.id.ivLeftChip) {
            try {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                int currentItemPos = layoutManager.findFirstVisibleItemPosition();
                recyclerViewChip.scrollToPosition(--currentItemPos);
            } catch (Exception e) {
            }
        }
    }

    private boolean isCallback = false;

    /**
     * Builds the chip list. The saved amount (current_betmoney, written by onBet) comes first when
     * positive. Then come 2, 10, 100, 200, 500 and 1000, skipping any value equal to it, and then
     * the custom "amount" (default 5000). Example: saved 100 and custom 5000 give [100, 2, 10,
     * 200, 500, 1000, 5000] with editAmoutPos 6. When the custom value equals the saved one, it is
     * the first chip and editAmoutPos is 0.
     */
    private List<ChipBean> getChipList() {
        int saveBetMoney = SpUtil.getInstance().getIntValue("current_betmoney", 0);

        List<ChipBean> list = new ArrayList<>();
        if (saveBetMoney > 0) {
            ChipBean currentBet = new ChipBean();
            currentBet.setAmount(saveBetMoney);
            list.add(currentBet);
        }
        if (saveBetMoney != 2) {
            ChipBean chip2 = new ChipBean();
            chip2.setAmount(2);
            list.add(chip2);
        }
        if (saveBetMoney != 10) {
            ChipBean chip10 = new ChipBean();
            chip10.setAmount(10);
            list.add(chip10);
        }
        if (saveBetMoney != 100) {
            ChipBean chip100 = new ChipBean();
            chip100.setAmount(100);
            list.add(chip100);
        }
        if (saveBetMoney != 200) {
            ChipBean chip200 = new ChipBean();
            chip200.setAmount(200);
            list.add(chip200);
        }
        if (saveBetMoney != 500) {
            ChipBean chip500 = new ChipBean();
            chip500.setAmount(500);
            list.add(chip500);
        }
        if (saveBetMoney != 1000) {
            ChipBean chip1000 = new ChipBean();
            chip1000.setAmount(1000);
            list.add(chip1000);
        }
        // 检查自定义的amount
        int val = SpUtil.getInstance().getIntValue("amount", 5000);
        if (saveBetMoney != val) {
            ChipBean chip1000 = new ChipBean();
            chip1000.setAmount(val);
            list.add(chip1000);
            editAmoutPos = list.size() - 1;
        } else {
            editAmoutPos = 0;
        }
        return list;
    }

    private String mType;
    private String balance;

    public void UpdateShowInfo(String data) {
    }

    /**
     * Resyncs the timing fields from a push message for this type. The CountDownTimer is not
     * restarted, so ticks go on for its original length while updateTimeUI uses the new finish
     * time.
     */
    public void onLotterySync(JSONObject data) {
        JSONObject lotteryinfo = data.getJSONObject("lotteryInfo");
        if (lotteryinfo == null) return;
        String type = lotteryinfo.getString("lotteryType");
        if (type.equals(mType)) {
            betLeftTime = lotteryinfo.getInteger("time");
            mSealingTim = lotteryinfo.getInteger("sealingTim");
            mFinishTime = (System.currentTimeMillis() / 1000) + betLeftTime;
        }
    }

    /**
     * Shows the converted amount, or the raw string if the conversion throws.
     */
    private void setCoin(String amount) {
        try {
            mMoneyView.setText(AppConfig.getInstance().exchangeLocalMoney(amount, true));
        } catch (Exception e) {
            mMoneyView.setText(amount);
        }
    }

    private String getCoin(String amount) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(amount, false);
        } catch (Exception e) {
        }
        return amount;
    }


    @Override
    public void setTypeAndLiveID(String type, String liveId) {
        mType = type;
        mLiveUid = liveId;
    }

    /**
     * Saves the chip amount as current_betmoney, so getChipList lists it first next time. It then
     * builds the same fields onLotteryBetCach reads (way as a JSON array string, totalMoney,
     * lotteryType, uid) and sends the chip down the local pre-order path.
     */
    public void onBet(LotteryOptionBean option, float amount) {  //下注提示弹窗
        JSONArray moneyArray = new JSONArray();
        JSONArray wayArray = new JSONArray();

        if (mWay != null && (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            moneyArray.add(amount);
        }
        if (mWay != null && !mWay.contains("连肖") && !mWay.contains("连尾") && !mWay.contains("不中") && !mWay.contains("特码连肖") && !mWay.contains("连码")) {
            moneyArray.add(amount);
        }
        wayArray.add(String.format(Locale.ENGLISH, "%s", option.getTitle()));
        SpUtil.getInstance().setIntValue("current_betmoney", (int) amount);
        JSONObject dataBean = new JSONObject();
        dataBean.put("way", wayArray.toString());
        dataBean.put("totalMoney", amount);
        dataBean.put("lotteryType", mType);
        dataBean.put("uid", AppConfig.getInstance().getUid());
        onLotteryBetCach(dataBean);
    }

    /**
     * Rebet is enabled only when data has loaded, add is true, the round is not drawing, bets is
     * non-empty, no rebet happened this round, and no push succeeded for the current issue. Any
     * exception disables it.
     */
    public void setReBetStatus(boolean add) {
        try {
            if (getData() != null) {
                String issue = getData().getString("issue");  // 判断投注的期号
                if (isFinance || !add || bets.isEmpty() || betAgain || issueBet.equals(issue)) {
                    tvReBet.setEnabled(false);
                } else {
                    tvReBet.setEnabled(true);
                }
            } else {
                tvReBet.setEnabled(false);
            }
        } catch (Exception e) {
            tvReBet.setEnabled(false);
        }
    }

    @Override
    public void onLotteryRebet(List<GameChipBean> amounts) {
        if (this.gameStatus != GAMESTATUS_PLAYING) {
            return;
        }
        betAgain = true;
        bets.clear();
        for (GameChipBean item : amounts) {  // 下注列表
            View dest = null;

            switch (item.getArea()) {
                case "龙虎_和":
                    dest = this.betBolder2;
                    break;
                case "龙虎_虎":
                    dest = this.betBolder3;
                    break;
                case "龙虎_龙":
                    dest = this.betBolder1;
                    break;
                default:
                    onLotteryReBetFromOldVersionDialog(amounts);
                    return;
            }

            onBetClick(dest, item.getAmount());

        }
    }

    /**
     * Stores the raw coin and shows it divided by 10: "2500" becomes "250.00".
     */
    public void onMoneyChangePB(String args) {
        AppConfig.getInstance().getUserBean().setCoin(args);
        double mLeftBalance = Float.parseFloat(args) / 10.0;
        String money = String.format(Locale.ENGLISH, "%.2f", mLeftBalance);
        onMoneyChange(money);
    }

}
