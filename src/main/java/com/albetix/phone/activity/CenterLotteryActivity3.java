/*
 * Runs one round of a seven-area card table on screen. Chip views fly from a start view into the
 * areas keyed "龙虎_龙" through "龙虎_虎双" (loBet1 to loBet7), two cards are dealt face down and then
 * flipped to the drawn results. At settlement, chips leave the losing areas for loGu, go from loGu
 * into the winning areas, and then fly to vPlayer or tvReBet. setGameStatus drives the round: 0
 * clears the cards and opens betting, 2 clears bets and deals, 3 flips the cards, and 4 runs a
 * four-second countdown that reloads data and returns to 0. onOpenAward starts settlement, and the
 * handler built in main chains the later steps through delayed messages 4, 5, 3 and 6. Each loBet
 * view's tag holds an Integer count of chips landed there, and each chip view's tag holds its area
 * key until settlement retags it "loGu".
 */
package com.albetix.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.LotteryResultBetAdapter;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.ViewBgBean;
import com.albetix.phone.custom.FlipCardAnimation;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CenterLotteryActivity3 extends CenterLotteryBaseActivity {
    /**
     * Counts how many times onOpenAward has rescheduled itself while waysLanguageMap is still
     * empty. It is static, so every instance of this activity shares the same count.
     */
    static int repeatCount;

    /**
     * The seven bet area containers, one per area key. Their tags hold Integer chip counts:
     * addChipView increments them, onBetClear and closeAndReadyToBegain reset them to 0, and
     * onWinnerChipsToWinArea reads them.
     */
    private View loBet1;
    private TextView betTitle1;
    /**
     * Clickable borders of the areas. updateDestInfo puts each area's LotteryOptionBean in the
     * tag, onBetClick and bgViews receive these views, and closeAndReadyToBegain restores their
     * background.
     */
    private LinearLayout betBolder1;
    private TextView betRate1;

    private View loBet2;
    private TextView betTitle2;
    private LinearLayout betBolder2;
    private TextView betRate2;

    private View loBet3;
    private TextView betTitle3;
    private LinearLayout betBolder3;
    private TextView betRate3;

    private View loBet4;
    private TextView betTitle4;
    private LinearLayout betBolder4;
    private TextView betRate4;

    private View loBet5;
    private TextView betTitle5;
    private LinearLayout betBolder5;
    private TextView betRate5;

    private View loBet6;
    private TextView betTitle6;
    private LinearLayout betBolder6;
    private TextView betRate6;

    private View loBet7;
    private TextView betTitle7;
    private LinearLayout betBolder7;
    private TextView betRate7;


    /**
     * Set by onOpenAward once a result is parsed and cleared when the status-4 countdown ends.
     * While it is set, repeated onOpenAward calls return at once and onLotteryBetCach defers
     * incoming bets.
     */
    private boolean isOpening = false;

    private RecyclerView mLastResultView;
    /**
     * Empty list handed to the first adapter in main. showView later replaces that adapter with
     * one built from the last open result.
     */
    private ArrayList<String> mLastResultList = new ArrayList<>();
    /**
     * Null until showView succeeds, which is why onOpenAward checks it before updating the shown
     * result.
     */
    private LotteryResultBetAdapter lastOpenResultListAdapter;

    /**
     * Card strings parsed by onOpenAward from the first '|' segment of the result. onLicensingOpen
     * flips these onto the even slots of licensingList (0, 2, ...).
     */
    public ArrayList<String> xianResultList = new ArrayList<>();
    /**
     * Card strings from the second '|' segment of the result, flipped onto the odd slots of
     * licensingList (1, 3, ...).
     */
    public ArrayList<String> zhuangResultList = new ArrayList<>();
    /**
     * Face-down card views currently on the table, in deal order. addLicensingView appends them,
     * and each is removed when its animation from removeLicensingView ends.
     */
    private ArrayList<ImageView> licensingList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centerlottery3;
    }

    /**
     * Last settlement step, run by message 3 six seconds after onWinnerChips. It zeroes every
     * area's chip count, restores the border backgrounds and forgets the chip views; onWinnerChips
     * has already detached those views from their parent.
     */
    @Override
    public void closeAndReadyToBegain() {
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        loBet7.setTag(0);

        betBolder1.setBackgroundResource(R.mipmap.an1_06);
        betBolder2.setBackgroundResource(R.mipmap.an1_06);
        betBolder3.setBackgroundResource(R.mipmap.an1_06);
        betBolder4.setBackgroundResource(R.mipmap.an1_06);
        betBolder5.setBackgroundResource(R.mipmap.an1_06);
        betBolder6.setBackgroundResource(R.mipmap.an1_06);
        betBolder7.setBackgroundResource(R.mipmap.an1_06);
        // Only the list is cleared here; each chip view removes itself from the layout when its
        // flight in onWinnerChips ends.
        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    /**
     * Runs on message 5. It sends every chip on the table to vPlayer when mineWin is set and to
     * tvReBet otherwise, and refreshes the history and the betting and lottery records.
     */
    public void onWinnerChips() {

        int eachCount = chipViews.size();
        onLoadHistroy();
        int count = 0;
        //把所有筹码发给赢家
        getBettingRecord(1);
        getLotteryRecord(0);
        for (final View view : chipViews) {
            if (count == eachCount) {
                count = 0;
            }
            int position = count;
            View toView = mineWin ? vPlayer : tvReBet;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int[] toLocation = new int[2];
            toView.getLocationOnScreen(toLocation);

            // The difference of the two screen positions is added with translationXBy/YBy to the
            // chip's current offset, so its top-left corner lands on the target's top-left corner.
            float x = toLocation[0] - location[0];
            float y = toLocation[1] - location[1];
            view.animate().translationXBy(x).translationYBy(y).setDuration(500).setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && position == eachCount - 1) {
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                            }
                            // Each chip is hidden and detached after it lands, so finished chips
                            // do not pile up in loGameRoot.
                            try {
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                    if ((ViewGroup) view.getParent() != null) {
                                        ((ViewGroup) (view.getParent())).removeView(view);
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

        // Schedules closeAndReadyToBegain six seconds later, after the 500 ms flights have
        // finished.
        if (mHandler != null)
            mHandler.sendEmptyMessageDelayed(3, 6000);
    }

    /**
     * 平台桌子边的筹码动画
     */
    private void onChipStart(GameChipBean data, boolean hasMusic) {
        // Maps the bet's area key to its loBet view; any key not listed falls back to loBet1. The
        // chip then flies from vPlayer over 500 ms, and because the duration is non-zero,
        // addChipView also records it in chipViewsPreOrder.
        if (data == null) return;
        View view = loBet1;
        switch (data.getArea()) {
            case "龙虎_龙":
                view = loBet1;
                break;
            case "龙虎_和":
                view = loBet2;
                break;
            case "龙虎_虎":
                view = loBet3;
                break;
            case "龙虎_龙单":
                view = loBet4;
                break;
            case "龙虎_龙双":
                view = loBet5;
                break;
            case "龙虎_虎单":
                view = loBet6;
                break;
            case "龙虎_虎双":
                view = loBet7;
                break;
        }
        addChipView(vPlayer, view, data, true, 500);
    }

    /**
     * Used by updateDestInfo to redraw bets that already exist on the server. The chip starts at
     * loGu with duration 0, so it appears in place in its area and is not added to
     * chipViewsPreOrder.
     */
    public void onAddChipToOrderedArea(GameChipBean bean, boolean hasMusic) {
        if (bean == null) return;
        View toView = loBet1;
        switch (bean.getArea()) {
            case "龙虎_龙":
                toView = loBet1;
                break;
            case "龙虎_和":
                toView = loBet2;
                break;
            case "龙虎_虎":
                toView = loBet3;
                break;
            case "龙虎_龙单":
                toView = loBet4;
                break;
            case "龙虎_龙双":
                toView = loBet5;
                break;
            case "龙虎_虎单":
                toView = loBet6;
                break;
            case "龙虎_虎双":
                toView = loBet7;
                break;
        }
        addChipView(loGu, toView, bean, hasMusic, 0);
    }

    /**
     * Creates a 24 dp chip view in loGameRoot at startView's layout position and animates it to a
     * random point inside the target area. When the animation ends, it increments the area's
     * Integer tag, which is the count later read by onWinnerChipsToWinArea.
     */
    public void addChipView(View startView, View view, GameChipBean bean, boolean hasMusic, long duration) {
        int[] toLocation = new int[2];
        view.getLocationOnScreen(toLocation);
        int[] location = new int[2];
        startView.getLocationOnScreen(location);
        float x = toLocation[0] - location[0];
        // The vertical offset also adds the scrollY of loGameRoot's grandparent, because the
        // screen positions change when that container scrolls while the chip's margins do not.
        float y = toLocation[1] - location[1] + ((View) loGameRoot.getParent().getParent()).getScrollY();

        Random random = new Random();

        View itemchipLayout = makeChipLayout(bean);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DpUtil.dp2px(24 ), DpUtil.dp2px(24));
        lp1.topMargin = startView.getTop();
        lp1.leftMargin = startView.getLeft();
        itemchipLayout.setLayoutParams(lp1);
        loGameRoot.addView(itemchipLayout);
        // The area key in the tag is how onChipPutTheFailed later finds every chip of a losing
        // area.
        itemchipLayout.setTag(bean.getArea());
        chipViews.add(itemchipLayout);

        // Only animated chips, the ones coming from onChipStart, are recorded in
        // chipViewsPreOrder; chips restored from server data (duration 0) are not.
        if (duration != 0) {
            chipViewsPreOrder.add(itemchipLayout);
        }
        try {
            // The random offset runs from 0 to the area width minus the chip size, so the chip
            // stays fully inside the area. For example, a 300 px area with a 48 px chip (24 dp at
            // density 2) gives targetX in 0..251. If the area is not wider than the chip, for
            // instance with width 0 before layout, nextInt throws, the catch swallows it, and the
            // chip stays unmoved at its start.
            int targetX = random.nextInt(view.getWidth() - DpUtil.dp2px( 24));
            int targetY = random.nextInt(view.getHeight() - DpUtil.dp2px(24));
            itemchipLayout.animate().translationX(x + targetX).translationY(y + targetY).setDuration(duration).setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && hasMusic)
                                playAddChipMusic();
                            // A missing tag is treated as 0, so the first chip to land in an area
                            // sets its count to 1.
                            Integer tag = (Integer) view.getTag();
                            if (tag == null) {
                                tag = 0;
                            }
                            tag = tag + 1;
                            view.setTag(tag);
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

    /**
     * Time of the last chip-landing sound, used to throttle the sound in playAddChipMusic.
     */
    long lastPlayAddChipTime = 0;

    /**
     * Plays the chip sound at most once per 300 ms. For example, chips landing at 0, 100 and 350
     * ms give sounds at 0 and 350 only.
     */
    private void playAddChipMusic() {
        long now = System.currentTimeMillis();
        if (now - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = now;
        if (gamemusic)
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);

    }

    /**
     * Moves every chip tagged with this losing area into loGu and hides it there. Each moved chip
     * is retagged "loGu", which is how onWinnerChipsToWinArea later picks them up; the chip views
     * stay in chipViews and in the layout.
     */
    private void onChipPutTheFailed(String area) {
        try {
            int[] location = new int[2];
            View chipView = loBet1;
            switch (area) {
                case "龙虎_龙":
                    chipView = loBet1;
                    break;
                case "龙虎_和":
                    chipView = loBet2;
                    break;
                case "龙虎_虎":
                    chipView = loBet3;
                    break;
                case "龙虎_龙单":
                    chipView = loBet4;
                    break;
                case "龙虎_龙双":
                    chipView = loBet5;
                    break;
                case "龙虎_虎单":
                    chipView = loBet6;
                    break;
                case "龙虎_虎双":
                    chipView = loBet7;
                    break;
            }
            chipView.getLocationOnScreen(location);
            Random random = new Random();
            int[] toLocation = new int[2];
            loGu.getLocationOnScreen(toLocation);
            int i = 0;
            for (final View view : chipViews) {
                // Chip tags are never null here because addChipView always sets one, but chips
                // already retagged "loGu" for another area no longer match this key.
                if (view.getTag().equals(area)) {
                    view.setTag("loGu");
                    int[] locationDuilian = new int[2];
                    view.getLocationOnScreen(locationDuilian);
                    // Aims the chip's top-left corner at the center of loGu: loGu's screen
                    // position plus half its width and height, minus the chip's own screen
                    // position.
                    final float x = toLocation[0] - locationDuilian[0] + loGu.getWidth() / 2;
                    final float y = toLocation[1] - locationDuilian[1] + loGu.getHeight() / 2;
                    // finalI is the chip's index in the whole chipViews list, so the sound plays
                    // only when the last chip in that list is one of the chips moved by this call.
                    final int finalI = i;
                    view.animate().translationXBy(x).translationYBy(y).setDuration(500)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (gamemusic) {
                                        if (finalI == chipViews.size() - 1) {
                                            mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                                        }
                                    }
                                    // The chip is only hidden; onWinnerChipsToWinArea makes it
                                    // visible again when it flies on to a winning area.
                                    view.setVisibility(View.GONE);

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            }).start();
                }
                i++;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Flips a card 0 to 180 degrees around its center over 400 ms. The face image is swapped in
     * through the content-change callback of FlipCardAnimation, and fillAfter is false, so the
     * view does not keep the transform after the animation.
     */
    private void onLicensing3D(final ImageView licensionView, final int resId) {
        final float centerX = licensionView.getWidth() / 2;
        final float centerY = licensionView.getHeight() / 2;
        FlipCardAnimation flipAnimation = new FlipCardAnimation(0, 180, centerX, centerY);
        flipAnimation.setInterpolator(new AnticipateOvershootInterpolator());
        flipAnimation.setDuration(400);
        flipAnimation.setFillAfter(false);
        flipAnimation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {
            @Override
            public void contentChange() {
                licensionView.setImageResource(resId);
            }
        });
        licensionView.startAnimation(flipAnimation);
    }

    /**
     * Flips the dealt cards to show the result. If no cards are on the table, for example when
     * status 3 arrives without a status 2 first, it deals them first.
     */
    private void onLicensingOpen() {
        if (licensingList.isEmpty()) {
            onLicensing();
        }
        final View toView = findViewById(R.id.loStartLicensing);

        if (gamemusic)
            mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
        int size = licensingList.size();
        int count = 0;
        // Cards of the first list take slots 0, 2, ... and the second list takes slots 1, 3, ...,
        // and each result image uses tag number slot + 1. With one card per side, the first card
        // uses slot 0 and result tag 1, and the second uses slot 1 and result tag 2.
        for (String resText : xianResultList) {
            // Turns a card string into a mipmap name. For example, "黑桃A" becomes "spade_a" and is
            // then looked up as "poker_spade_a". getIdentifier returns 0 when no such resource
            // exists.
            resText = resText.replace("黑桃", "spade_");
            resText = resText.replace("红心", "heart_");
            resText = resText.replace("梅花", "flower_");
            resText = resText.replace("方块", "rectangle_");
            resText = resText.toLowerCase();
            final int resId = mContext.getResources().getIdentifier("poker_" + resText,
                    "mipmap", mContext.getPackageName());
            onLicensing3D(licensingList.get(count), resId);
            ((ImageView) loContent.findViewWithTag("licensingViewResultTag" + (count + 1))).setImageResource(resId);
            count += 2;
        }
        count = 1;
        for (String resText : zhuangResultList) {
            resText = resText.replace("黑桃", "spade_");
            resText = resText.replace("红心", "heart_");
            resText = resText.replace("梅花", "flower_");
            resText = resText.replace("方块", "rectangle_");
            resText = resText.toLowerCase();
            final int resId = mContext.getResources().getIdentifier("poker_" + resText,
                    "mipmap", mContext.getPackageName());
            onLicensing3D(licensingList.get(count), resId);
            ((ImageView) loContent.findViewWithTag("licensingViewResultTag" + (count + 1))).setImageResource(resId);
            count += 2;

        }
        // Message 6 shows loResultTips 800 ms later, after the 400 ms flip has finished.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(6, 800);
        }
    }

    /**
     * Builds, but does not start, an animation that moves a card to x = half the screen width, y =
     * 0 and rotation 0 over 500 ms after startDelay. When it ends, the card is dropped from
     * licensingList and detached.
     */
    public AnimatorSet removeLicensingView(final View licensionView, final View targetView, long startDelay) {

        int[] location = new int[2];

        int centerX = ScreenDimenUtil.getInstance().getScreenWdith() / 2;
        location[0] = centerX;
        location[1] = 0;
        targetView.getLocationOnScreen(location);
        int[] cardLocation = new int[2];
        licensionView.getLocationOnScreen(cardLocation);
        // The target is the horizontal screen center at the top edge.
        float targetX = centerX;
        float targetY = 0;

        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(licensionView, "x", targetX),  //x轴 移动
                ObjectAnimator.ofFloat(licensionView, "y", targetY),  //y轴 移动
                ObjectAnimator.ofFloat(licensionView, "rotation", 0f)  //旋转
        );
        animatorSet.setDuration(500).setStartDelay(startDelay);//执行时长
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (gamemusic)
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                // The removal runs in the end callback, after removeLicensing has finished
                // iterating licensingList, so the list is not changed while that loop runs.
                licensingList.remove(licensionView);
                ((ViewGroup) (licensionView.getParent())).removeView(licensionView);
            }
        });
        return animatorSet;
    }

    /**
     * Deals two face-down cards, to the views tagged licensingViewTag1 and licensingViewTag2, the
     * second one 300 ms after the first.
     */
    private void onLicensing() {
        View toView = findViewById(R.id.loStartLicensing);

        for (int i = 1; i < 3; i++) {
            ImageView viewLicensing = loContent.findViewWithTag("licensingViewTag" + i);
            addLicensingView(toView, viewLicensing, 300 * (i - 1));
        }
    }

    /**
     * Adds a 37x48 dp card back just inside the right edge of toView (18 px in) and slides it over
     * 300 ms onto view's screen position, playing the deal sound when it lands.
     */
    public void addLicensingView(View toView, View view, long startDelay) {
        int[] toLocation = new int[2];
        view.getLocationOnScreen(toLocation);
        int[] location = new int[2];
        toView.getLocationOnScreen(location);
        float x = toLocation[0] - location[0];
        float y = toLocation[1] - location[1];

        ImageView itemLicension = new ImageView(mContext);
        itemLicension.setImageResource(R.mipmap.poker_back);

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(DpUtil.dp2px(37), DpUtil.dp2px(48));
        lp1.topMargin = toView.getTop();
        lp1.leftMargin = toView.getLeft() + toView.getWidth() - 18;
        itemLicension.setLayoutParams(lp1);
        loGameRoot.addView(itemLicension);


        // The card is recorded before its animation starts, so onLicensingOpen can flip it by its
        // index even mid-flight.
        licensingList.add(itemLicension);
        itemLicension.animate().translationX(x).translationY(y).setDuration(300).setStartDelay(startDelay).setInterpolator(new AccelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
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
     * Sends each chip retagged "loGu" (the losing chips) to a randomly chosen area from winWays,
     * landing at a random point inside that area. winWays must not be empty, because nextInt needs
     * a positive bound.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> winWays) {

        int winAreaCount = winWays.size();
        Random random = new Random();
        int i = 0;
        for (final View view : chipViews) {
            if (view.getTag().equals("loGu")) {
                String area = winWays.get(random.nextInt(winAreaCount));
                View toView = loBet1;
                switch (area) {
                    case "龙虎_龙":
                        toView = loBet1;
                        break;
                    case "龙虎_和":
                        toView = loBet2;
                        break;
                    case "龙虎_虎":
                        toView = loBet3;
                        break;
                    case "龙虎_龙单":
                        toView = loBet4;
                        break;
                    case "龙虎_龙双":
                        toView = loBet5;
                        break;
                    case "龙虎_虎单":
                        toView = loBet6;
                        break;
                    case "龙虎_虎双":
                        toView = loBet7;
                        break;
                }
                Integer tag = (Integer) toView.getTag();
                if (tag == null) {
                    tag = 0;
                }
                // If the chosen area has a zero count and hasChipsInArea reports no chips, this
                // chip is skipped and stays hidden in loGu.
                if (tag == 0 && !hasChipsInArea(area)) {
                    i++;
                    continue;
                }
                int[] toLocation = new int[2];
                toView.getLocationOnScreen(toLocation);
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                // Screen difference to the area's top-left corner, applied with translationXBy/YBy
                // on top of the offset the chip already has from its trip to loGu.
                float x = toLocation[0] - location[0];
                float y = toLocation[1] - location[1];
                try {
                    int targetX = random.nextInt(toView.getWidth() - DpUtil.dp2px(24));
                    int targetY = random.nextInt(toView.getHeight() - DpUtil.dp2px(24));
                    final int finalI = i;
                    view.animate().translationXBy(x + targetX).translationYBy(y + targetY).setDuration(500).setInterpolator(new AccelerateInterpolator())
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // The chip was hidden in onChipPutTheFailed and is shown again
                                    // as it leaves loGu.
                                    view.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (gamemusic) {
                                        if (finalI == chipViews.size() - 1) {
                                            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                                        }
                                    }
                                    // Each chip that lands calls onMoneyChange with the current
                                    // balance.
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
            i++;
        }

    }

    /**
     * Animates every dealt card off the table, each starting 100 ms after the previous one, and
     * blanks result image slots 1 to 6.
     */
    private void removeLicensing() {
        View toView = findViewById(R.id.loStartLicensing);
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> list = new ArrayList<>();
        long offDelay = 0;
        for (ImageView licension : licensingList) {
            AnimatorSet animatorSet = removeLicensingView(licension, toView, offDelay);
            list.add(animatorSet);
            offDelay += 100;
        }
        set.playTogether(list);
        set.start();
        // All six result views tagged licensingViewResultTag1 to licensingViewResultTag6 must
        // exist in loContent; setImageResource(0) clears their images.
        for (int i = 1; i < 7; i++) {
            ImageView iv = loContent.findViewWithTag("licensingViewResultTag" + i);
            iv.setImageResource(0);
        }
    }

    @Override
    public void onLotteryBetCach(JSONObject data) {
        // While settlement is running, the bet is re-posted as message 2 after 200 ms instead of
        // being drawn on the table.
        if (isFinance || isOpening) {
            Message msg = Message.obtain();
            msg.obj = data;
            msg.what = 2;
            mHandler.sendMessageDelayed(msg, 200);
            return;
        }
        String lotteryType = data.getString("lotteryType");
        // Bets for other lottery types are ignored.
        if (!lotteryType.equals(mType)) {
            return;
        }
        String way = data.getString("way");
        int totalMoney = data.getIntValue("totalMoney");
        String uid = data.getString("uid");
        GameChipBean bean = new GameChipBean();
        bean.setUid(uid);
        bean.setArea(way);
        bean.setAmount(totalMoney);
        bean.setStartViewIndex(-1);
        // The user's own bets are recorded in betsPreOrder and switch the rebet control off before
        // the chip is drawn.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(bean);
            setReBetStatus(false);
        }
        addChip(bean, true);

    }

    /**
     * Replays a list of bets, only while betting is open (status 0). this.bets is cleared first,
     * and each bet goes through onBetClick on its area's border view.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> bets) {
        if (gameStatus != 0) {
            return;
        }
        betAgain = true;
        this.bets.clear();
        for (GameChipBean bean : bets) {
            View toView = null;
            switch (bean.getArea()) {
                case "龙虎_龙":
                    toView = betBolder1;
                    break;
                case "龙虎_和":
                    toView = betBolder2;
                    break;
                case "龙虎_虎":
                    toView = betBolder3;
                    break;
                case "龙虎_龙单":
                    toView = betBolder4;
                    break;
                case "龙虎_龙双":
                    toView = betBolder5;
                    break;
                case "龙虎_虎单":
                    toView = betBolder6;
                    break;
                case "龙虎_虎双":
                    toView = betBolder7;
                    break;
                // Any area not in this table hands itself and the bets after it to the old-version
                // dialog and stops. Bets placed earlier in this loop are kept.
                default:
                    onLotteryReBetFromOldVersionDialog(bets.subList(bets.indexOf(bean), bets.size()));
                    return;
            }
            onBetClick(toView, bean.getAmount());
        }
    }

    public void onLotteryBet(JSONObject jsonObject) {

    }

    /**
     * Handles a draw result. It waits for the area labels, shows the winning label, parses the
     * cards, flips them, highlights the winning areas and starts settling the chips.
     */
    @Override
    public void onOpenAward(final JSONObject data) {
        // A second result that arrives while one is being shown is ignored.
        if (isOpening) return;
        loadBalanceData();
        // waysLanguageMap is filled by updateDestInfo. While it is empty, the call retries every
        // second: repeatCount goes 1, 2, 3, 4 over four retries, and on the fifth call it resets
        // to 0 and continues anyway.
        if (waysLanguageMap.size() < 1) {
            if (repeatCount >= 4) {
                repeatCount = 0;
            } else {
                repeatCount++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onOpenAward(data);
                    }
                }, 1000);
                return;
            }
        } else {
            repeatCount = 0;
        }
        String lotteryType = data.getString("lotteryType");
        if (lotteryType.equals(getType())) {

            JSONObject lhd = data.getJSONObject("lhd");
            String whoWin = lhd.getString("whoWin");
            String winWay = "";
            // whoWin "0", "1" and "2" select the areas "龙虎_龙", "龙虎_虎" and "龙虎_和". Any other value
            // leaves winWay as "".
            if (whoWin.equals("0")) {
                winWay = "龙虎_龙";
            } else if (whoWin.equals("1")) {
                winWay = "龙虎_虎";
            } else if (whoWin.equals("2")) {
                winWay = "龙虎_和";
            }
            String winWayStr = waysLanguageMap.get(winWay);
            List<String> list = Arrays.asList(winWayStr.split(","));
            if (lastOpenResultListAdapter != null) {
                lastOpenResultListAdapter.setList(list);
            }


            // The result is expected as two '|'-separated segments of the form label:card,card.
            // For example, "a:黑桃A|b:红心K" gives ["黑桃A"] and ["红心K"].
            String result = data.getString("result");
            xianResultList.clear();
            zhuangResultList.clear();
            String xianResultStr = result.split("\\|")[0].split(":")[1];
            xianResultList.addAll(Arrays.asList(xianResultStr.split(",")));

            String zhuangResultStr = result.split("\\|")[1].split(":")[1];
            zhuangResultList.addAll(Arrays.asList(zhuangResultStr.split(",")));

            // Both flags must be set and both card lists filled before setGameStatus(3), because
            // status 3 calls onLicensingOpen, which reads those lists.
            isFinance = true;
            isOpening = true;
            StringBuilder strAward = new StringBuilder(lhd.getString("dragon_tiger_str") + "  ");
            JSONArray winWays = data.getJSONArray("winWays");
            setGameStatus(3);
            // Every winning area adds its label to the tip text and queues its border view in
            // bgViews for startWinBackground.
            for (int i = 0; i < winWays.size(); i++) {
                String way = winWays.getString(i);
                if (way.equals("龙虎_龙")) {
                    strAward.append(waysLanguageMap.get(way) + " ");
                    bgViews.add(new ViewBgBean(betBolder1));
                } else if (way.equals("龙虎_和")) {
                    strAward.append(waysLanguageMap.get(way) + " ");
                    bgViews.add(new ViewBgBean(betBolder2));
                } else if (way.equals("龙虎_虎")) {
                    strAward.append(waysLanguageMap.get(way) + " ");
                    bgViews.add(new ViewBgBean(betBolder3));
                } else if (way.equals("龙虎_龙单")) {
                    strAward.append(waysLanguageMap.get(way) + " ");
                    bgViews.add(new ViewBgBean(betBolder4));
                } else if (way.equals("龙虎_龙双")) {
                    strAward.append(waysLanguageMap.get(way) + " ");
                    bgViews.add(new ViewBgBean(betBolder5));
                } else if (way.equals("龙虎_虎单")) {
                    strAward.append(waysLanguageMap.get(way) + " ");
                    bgViews.add(new ViewBgBean(betBolder6));
                } else if (way.equals("龙虎_虎双")) {
                    strAward.append(waysLanguageMap.get(way) + " ");
                    bgViews.add(new ViewBgBean(betBolder7));
                }

            }
            startWinBackground();
            onLoadHistroy();
            tvResultTipsArea.setText(strAward.toString());

            // awayWay is the JSON text of winWays, and the checks below test it by substring.
            String awayWay = winWays.toJSONString();
            ArrayList<String> areas = new ArrayList<>();
            areas.add("龙虎_龙");
            areas.add("龙虎_虎");
            areas.add("龙虎_和");
            areas.add("龙虎_龙单");
            areas.add("龙虎_龙双");
            areas.add("龙虎_虎单");
            areas.add("龙虎_虎双");
            //对不中奖筹码的处理
            if (!awayWay.contains("龙虎_龙单")) {
                onChipPutTheFailed("龙虎_龙单");
                areas.remove("龙虎_龙单");
            }
            if (!awayWay.contains("龙虎_龙双")) {
                onChipPutTheFailed("龙虎_龙双");
                areas.remove("龙虎_龙双");
            }
            if (!awayWay.contains("龙虎_虎单")) {
                onChipPutTheFailed("龙虎_虎单");
                areas.remove("龙虎_虎单");
            }
            if (!awayWay.contains("龙虎_虎双")) {
                onChipPutTheFailed("龙虎_虎双");
                areas.remove("龙虎_虎双");
            }
            awayWay = awayWay.replaceAll("龙虎_龙单", "").replaceAll("龙虎_龙双", "").replaceAll("龙虎_虎单", "").replaceAll("龙虎_虎双", "");
            if (!awayWay.contains("龙虎_龙")) {
                onChipPutTheFailed("龙虎_龙");
                areas.remove("龙虎_龙");
            }
            if (!awayWay.contains("龙虎_虎")) {
                onChipPutTheFailed("龙虎_虎");
                areas.remove("龙虎_虎");
            }
            if (!awayWay.contains("龙虎_和")) {
                onChipPutTheFailed("龙虎_和");
                areas.remove("龙虎_和");
            }
            // areas now holds only the winning areas. mineWin is set when any entry in bets is in
            // one of them, and onWinnerChips reads it to pick between vPlayer and tvReBet.
            for (GameChipBean bean : bets) {
                for (String area : areas) {
                    if (area.equals(bean.getArea())) {
                        mineWin = true;
                        break;
                    }
                }
            }
            // Message 4 hands the winning areas to onWinnerChipsToWinArea one second later, after
            // the 500 ms flights of the losing chips into loGu.
            Message msg = Message.obtain();
            msg.obj = areas;
            msg.what = 4;
            mHandler.sendMessageDelayed(msg, 1000);
        }

    }

    @Override
    public void initMusic() {
        //Sound effects
        try {
            // Allows up to 5 concurrent streams on stream type 3 (AudioManager.STREAM_MUSIC). The
            // map keys 1 to 5 used by every play call are the sounds loaded here.
            mSoundPool = new SoundPool(5, 3, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.baijiale_fapai, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.baijiale_fanpai, 1));
            soundID.put(5, mSoundPool.load(mContext, R.raw.game_opening, 1));

        } catch (Exception e) {

        }
    }

    /**
     * Switches the round phase. Setting the current status again is ignored, so each phase's side
     * effects run once per change.
     */
    @Override
    public void setGameStatus(int gameStatus) {
        if (gameStatus == this.gameStatus) {
            return;
        }
        this.gameStatus = gameStatus;
        switch (gameStatus) {
            // Status 0 opens betting: it removes the cards and shows the start tip.
            case 0:
                removeLicensing();
                loToStartGameTips.setVisibility(View.GONE);

                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            // Status 2 closes betting: it clears bets and deals two cards face down.
            case 2:
                onBetClear();
                setReBetStatus(false);
                loStartGameTips.setVisibility(View.GONE);
                if (gamemusic)
                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                onLicensing();
                break;
            // Status 3 reveals the result: it flips the dealt cards to the lists filled by
            // onOpenAward.
            case 3:
                clearAllConfirm();
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                if (gamemusic)
                    mSoundPool.play(soundID.get(5), 1, 1, 0, 0, 1);

                onLicensingOpen();
                loStartGameTips.setVisibility(View.GONE);
                break;
            // Status 4 shows a 4 to 0 countdown over 4000 ms with linear timing (null
            // interpolator). At the end it reloads data, clears both flags and returns to status
            // 0.
            case 4:
                setReBetStatus(false);
                setCoin(balance);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16f, 2000, 1);
                ValueAnimator mDissolve = ValueAnimator.ofInt(4, 0);
                mDissolve.setInterpolator(null);
                mDissolve.setDuration(4000);
                mDissolve.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int v = (int) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText(v + "");
                        // IntEvaluator truncates, so v is already 0 once more than three quarters
                        // of the 4000 ms have passed, and 4 shows only on the first frame. This
                        // block runs once, on the last frame of the run.
                        if (v == 0 && animation.getAnimatedFraction() >= 1f) {
                            clearAllConfirm();
                            loadData(false);
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(0);
                        }
                    }
                });
                mDissolve.start();
                break;
        }
    }

    /**
     * Creates the handler that sequences settlement and the deferred bets, binds the seven areas
     * and their controls, and loads the table data.
     */
    @Override
    public void main() {
        super.main();


        // Message codes: 2 is a deferred bet, 4 moves chips from loGu to the winning areas and
        // schedules 5 one second later, 5 pays chips out, 3 resets the table and 6 shows the
        // result tip.
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        JSONObject data = (JSONObject) msg.obj;
                        onLotteryBet(data);
                        break;
                    case 3:
                        closeAndReadyToBegain();
                        break;
                    case 4:
                        onWinnerChipsToWinArea((ArrayList<String>) msg.obj);
                        if (mHandler != null)
                            mHandler.sendEmptyMessageDelayed(5, 1000);
                        break;
                    case 5:
                        onWinnerChips();
                        break;
                    case 6:
                        loResultTips.setVisibility(View.VISIBLE);
                        break;
                }
                return true;
            }
        };

        // WeakRefHandler wraps the callback built above; every delayed step of the round is posted
        // through this handler.
        mHandler = new WeakRefHandler(mCallback);

        // The rebet button works only while betting is open. It iterates a clone because this.bets
        // is cleared just before the replay.
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(gameStatus!=0){
                    return;
                }
                betAgain = true;
                List<GameChipBean> bets = (List<GameChipBean>) CenterLotteryActivity3.this.bets.clone();
                CenterLotteryActivity3.this.bets.clear();
                for (GameChipBean bean : bets) {
                    // An area key not in this table falls back to betBolder1.
                    View toView = betBolder1;
                    switch (bean.getArea()) {
                        case "龙虎_龙":
                            toView = betBolder1;
                            break;
                        case "龙虎_和":
                            toView = betBolder2;
                            break;
                        case "龙虎_虎":
                            toView = betBolder3;
                            break;
                        case "龙虎_龙单":
                            toView = betBolder4;
                            break;
                        case "龙虎_龙双":
                            toView = betBolder5;
                            break;
                        case "龙虎_虎单":
                            toView = betBolder6;
                            break;
                        case "龙虎_虎双":
                            toView = betBolder7;
                            break;
                    }
                    onBetClick(toView, bean.getAmount());
                }
            }
        });
        loBet1 = findViewById(R.id.loBet1);
        loBet2 = findViewById(R.id.loBet2);
        loBet3 = findViewById(R.id.loBet3);
        loBet4 = findViewById(R.id.loBet4);
        loBet5 = findViewById(R.id.loBet5);
        loBet6 = findViewById(R.id.loBet6);
        loBet7 = findViewById(R.id.loBet7);

        betTitle1 = findViewById(R.id.betTitle1);
        betTitle2 = findViewById(R.id.betTitle2);
        betTitle3 = findViewById(R.id.betTitle3);
        betTitle4 = findViewById(R.id.betTitle4);
        betTitle5 = findViewById(R.id.betTitle5);
        betTitle6 = findViewById(R.id.betTitle6);
        betTitle7 = findViewById(R.id.betTitle7);


        betRate1 = findViewById(R.id.betRate1);
        betRate2 = findViewById(R.id.betRate2);
        betRate3 = findViewById(R.id.betRate3);
        betRate4 = findViewById(R.id.betRate4);
        betRate5 = findViewById(R.id.betRate5);
        betRate6 = findViewById(R.id.betRate6);
        betRate7 = findViewById(R.id.betRate7);


        betBolder1 = findViewById(R.id.betBolder1);
        betBolder2 = findViewById(R.id.betBolder2);
        betBolder3 = findViewById(R.id.betBolder3);
        betBolder4 = findViewById(R.id.betBolder4);
        betBolder5 = findViewById(R.id.betBolder5);
        betBolder6 = findViewById(R.id.betBolder6);
        betBolder7 = findViewById(R.id.betBolder7);


        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);
        betBolder4.setOnClickListener(this);
        betBolder5.setOnClickListener(this);
        betBolder6.setOnClickListener(this);
        betBolder7.setOnClickListener(this);

        ((ImageView) loContent.findViewWithTag("licensingViewResultTag5")).animate().rotation(-90).setDuration(0).start();
        ((ImageView) loContent.findViewWithTag("licensingViewResultTag6")).animate().rotation(-90).setDuration(0).start();

        mLastResultView = findViewById(R.id.lastRecyclerView);
        mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        LotteryResultBetAdapter adapter = new LotteryResultBetAdapter(mContext, getType(), mLastResultList);
        mLastResultView.setAdapter(adapter);
        findViewById(R.id.loGameHistorys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });
        // Tapping the history area or the last-result strip both open HistoryBet.
        mLastResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });

        mSealingTim = 0;

        // Loads the table data once the views and the handler exist.
        loadData(true);

    }

    /**
     * Fetches the open history for this lottery type. The first response fills the list, and later
     * ones are added to it; each is then sorted. Parse errors are swallowed.
     */
    @Override
    public void onLoadHistroy() {

        HttpUtil.getOpenHistory(getType(), 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {

                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        LotteryResBean[] beans = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                        if (getHistroyList().isEmpty()) {
                            setHistroyList(beans);
                            onSortRes(false);
                        } else {
                            addHistroyItem(beans);
                            onSortRes(true);
                        }

                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * When shown, it first rebuilds the bet areas from mData. It then builds a new last-result
     * adapter from lastResult's comma-separated open_result, keeps it for onOpenAward and
     * refreshes the history. Any exception, such as a missing lastResult, skips the rest.
     */
    @Override
    public void showView(boolean isShow) {
        if (isShow) {
            updateDestInfo();
        }
        try {
            String result = parseKey(mData.getJSONObject("lastResult"), "open_result");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(result.split(",")));
            mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            LotteryResultBetAdapter adapter = new LotteryResultBetAdapter(mContext, getType(), list);
            lastOpenResultListAdapter = adapter;
            mLastResultView.setAdapter(adapter);
            onLoadHistroy();
        } catch (Exception e) {
        }
    }

    /**
     * Fills the seven areas from the "ways" entry named "龙虎": each option's title, its "X"+value
     * rate and its LotteryOptionBean tag. It records title to st in waysLanguageMap and redraws
     * every amount in the option's betlist as an existing bet.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        JSONArray waysJson = mData.getJSONArray("ways");
        for (int j = 0; j < waysJson.size(); j++) {
            JSONObject wayObj = waysJson.getJSONObject(j);
            String titleWays = wayObj.getString("name");
            JSONArray optionsJson = wayObj.getJSONArray("options");
            if (titleWays != null && titleWays.equals("龙虎")) {
                for (int i = 0; i < optionsJson.size(); i++) {
                    JSONObject item = (JSONObject) optionsJson.get(i);
                    String title = item.getString("title");
                    String st = item.getString("st");
                    String value = item.getString("value");
                    String betall = item.getString("betall");
                    String betmine = item.getString("betmine");
                    JSONArray array = item.getJSONArray("betlist");

                    LotteryOptionBean optionBean = JSON.parseObject(optionsJson.getString(i), LotteryOptionBean.class);
                    waysLanguageMap.put(title, st);
                    View betView = null;
                    if (title != null && title.equals("龙虎_龙")) {
                        betTitle1.setText(st);
                        betRate1.setText("X" + value);
                        betBolder1.setTag(optionBean);

                        betView = betBolder1;
                    } else if (title != null && title.equals("龙虎_和")) {
                        betTitle2.setText(st);
                        betRate2.setText("X" + value);

                        betBolder2.setTag(optionBean);

                        betView = betBolder2;
                    } else if (title != null && title.equals("龙虎_虎")) {
                        betTitle3.setText(st);
                        betRate3.setText("X" + value);
                        betBolder3.setTag(optionBean);

                        betView = betBolder3;
                    } else if (title != null && title.equals("龙虎_龙单")) {
                        betTitle4.setText(st);
                        betRate4.setText("X" + value);
                        betBolder4.setTag(optionBean);

                        betView = betBolder4;
                    } else if (title != null && title.equals("龙虎_龙双")) {
                        betTitle5.setText(st);
                        betRate5.setText("X" + value);
                        betBolder5.setTag(optionBean);
                        betView = betBolder5;
                    } else if (title != null && title.equals("龙虎_虎单")) {
                        betTitle6.setText(st);
                        betRate6.setText("X" + value);
                        betBolder6.setTag(optionBean);

                        betView = betBolder6;
                    } else if (title != null && title.equals("龙虎_虎双")) {
                        betTitle7.setText(st);
                        betRate7.setText("X" + value);
                        betBolder7.setTag(optionBean);

                        betView = betBolder7;
                    }
                    if (array != null) {
                        for (Object obj : array) {
                            GameChipBean bean = new GameChipBean();
                            bean.setAmount(Integer.valueOf(obj.toString()));
                            bean.setArea(title);
                            // The sound flag is true only when betlist has exactly one amount.
                            onAddChipToOrderedArea(bean, array.size() - 1 == 0);

                            ArrayList<LotteryOptionBean> list = betOrderList.get(betView.getId());
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            optionBean.setAmount(Integer.valueOf(obj.toString()));
                            // A fresh bean is parsed for each amount, so each entry in
                            // betOrderList keeps its own amount; optionBean is overwritten on
                            // every pass and ends with the last amount.
                            LotteryOptionBean entryBean = JSON.parseObject(optionsJson.getString(i), LotteryOptionBean.class);
                            entryBean.setAmount(Integer.valueOf(obj.toString()));
                            list.add(entryBean);

                            // betOrderList is keyed by the border view's id. The confirm view is
                            // built with both of its buttons hidden.
                            betOrderList.put(betView.getId(), list);

                            setupConfirmView(makeConfirmView(betView));
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for drawing a bet from the network: the chip flies from vPlayer into its area.
     */
    public void addChip(GameChipBean data, boolean playmuisic) {
        onChipStart(data, playmuisic);
    }

    @Override
    public void onDestroy() {
        // Setting gamemusic to false first means animation callbacks that fire later skip the
        // sound, since they check it before touching mSoundPool.
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        super.onDestroy();
    }

    /**
     * Zeroes all seven area chip counts before the base class clears the bets.
     */
    @Override
    public void onBetClear() {
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        loBet7.setTag(0);
        super.onBetClear();
    }
}
