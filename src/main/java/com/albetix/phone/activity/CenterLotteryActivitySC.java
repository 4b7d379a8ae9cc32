/*
 * Runs an 18-area betting board for a ten-number draw shown in a live room. It binds server
 * options to cells, flies chip views onto areas, and animates the draw and the payout. Each area
 * string, such as 冠军_大, maps to one betBolder cell (click target, title, rate) and one loBet area
 * (chip drop zone) through hash-then-equals switches. Handler messages 1 to 5 carry incoming chips
 * and the payout sequence: after a draw, onStartAward posts 4, 4 posts 5, and 5 posts 3, each a
 * second apart. loBet tags hold Integer chip counts, betBolder tags hold LotteryOptionBean, and
 * chipViews holds the chips on screen until closeAndReadyToBegain clears it.
 */
package com.albetix.phone.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.ViewBgBean;
import com.albetix.phone.custom.GameSCResultView;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.dialog.BettingConfirmFragment;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Fields used here but not declared here, such as chipViews, bets, mHandler, mSoundPool, soundID,
 * gameStatus, isFinance, loGu and vPlayer, are inherited from CenterLotteryBaseActivity. This
 * subclass adds the 18-area layout and its chip and draw animations.
 */
public class CenterLotteryActivitySC extends CenterLotteryBaseActivity {
    /**
     * Values for typeSelect; main sets typeSelect to TYPESELECT_DX, which is 1.
     */
    public static final int TYPESELECT_DS = 2;
    public static final int TYPESELECT_DX = 1;
    /**
     * Clickable option cells, one per area. updateDestInfo sets each tag to its LotteryOptionBean,
     * onStartAward collects the winning ones into bgViews, and closeAndReadyToBegain restores
     * their background. The numbering is 1 大, 2 小, 3 单, 4 双, 5 大单, 6 大双, 7 小单, 8 小双, 9 to 17 the
     * numbers 1 to 9, and 18 the number 10.
     */
    private LinearLayout betBolder1;
    private LinearLayout betBolder10;
    private LinearLayout betBolder11;
    private LinearLayout betBolder12;
    private LinearLayout betBolder13;
    private LinearLayout betBolder14;
    private LinearLayout betBolder15;
    private LinearLayout betBolder16;
    private LinearLayout betBolder17;
    private LinearLayout betBolder18;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;
    private LinearLayout betBolder4;
    private LinearLayout betBolder5;
    private LinearLayout betBolder6;
    private LinearLayout betBolder7;
    private LinearLayout betBolder8;
    private LinearLayout betBolder9;
    /**
     * Odds labels with the same numbering as the cells; updateDestInfo writes the option value
     * with an X prefix, so a value of 1.98 shows as X1.98.
     */
    private TextView betRate1;
    private TextView betRate10;
    private TextView betRate11;
    private TextView betRate12;
    private TextView betRate13;
    private TextView betRate14;
    private TextView betRate15;
    private TextView betRate16;
    private TextView betRate17;
    private TextView betRate18;
    private TextView betRate2;
    private TextView betRate3;
    private TextView betRate4;
    private TextView betRate5;
    private TextView betRate6;
    private TextView betRate7;
    private TextView betRate8;
    private TextView betRate9;
    /**
     * Option labels with the same numbering as the cells; updateDestInfo writes each option's st
     * text into them.
     */
    private TextView betTitle1;
    private TextView betTitle10;
    private TextView betTitle11;
    private TextView betTitle12;
    private TextView betTitle13;
    private TextView betTitle14;
    private TextView betTitle15;
    private TextView betTitle16;
    private TextView betTitle17;
    private TextView betTitle18;
    private TextView betTitle2;
    private TextView betTitle3;
    private TextView betTitle4;
    private TextView betTitle5;
    private TextView betTitle6;
    private TextView betTitle7;
    private TextView betTitle8;
    private TextView betTitle9;
    /**
     * Chip drop areas with the same numbering as betBolder. Each tag is an Integer count of chips
     * that finished landing there. addChipView raises the count, and onBetClear and
     * closeAndReadyToBegain set it to 0. Readers cast the tag to Integer, so nothing else may be
     * stored in these tags.
     */
    private View loBet1;
    private View loBet10;
    private View loBet11;
    private View loBet12;
    private View loBet13;
    private View loBet14;
    private View loBet15;
    private View loBet16;
    private View loBet17;
    private View loBet18;
    private View loBet2;
    private View loBet3;
    private View loBet4;
    private View loBet5;
    private View loBet6;
    private View loBet7;
    private View loBet8;
    private View loBet9;
    /**
     * Adapter for the small latest-result row; showView and onStartAward replace its data with a
     * single LotteryResBean.
     */
    private BaseQuickAdapter lastOpenResultListAdapter;
    /**
     * Time in milliseconds of the last add-chip sound; playAddChipMusic uses it to drop sounds
     * closer than 300 ms apart.
     */
    long lastPlayAddChipTime = 0;
    /**
     * Latch that makes updateTimeUI call onLast3Second once per countdown; it is cleared once the
     * remaining time falls below mSealingTim.
     */
    boolean last3 = false;
    /**
     * Set from the start of a draw until the status 4 countdown ends. While it is set, onOpenAward
     * ignores repeated draws and onLotteryBetCach defers incoming bets.
     */
    private boolean isOpening = false;
    private RecyclerView mLastResultView;
    /**
     * Adapter for the large result row in rcLastResultTips; onStartAward gives it the same
     * single-item list as lastOpenResultListAdapter.
     */
    private BaseQuickAdapter mTipsResultListAdapter;
    private RecyclerView rcLastResultTips;
    /**
     * Stream id passed to SoundPool.stop when the status moves to 3 or 4.
     */
    int shaiziMusic = 0;
    /**
     * Draw display. onLast3Second starts its loop, onOpenAward hands it the result numbers and
     * continues in onStartAward when it finishes, and onDestroy releases it.
     */
    private GameSCResultView vResultShow;

    /**
     * Converts an amount to local currency through AppConfig; if the conversion throws, the input
     * string is returned unchanged.
     */
    private String getCoin(String data) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(data, false);
        } catch (Exception e) {
            return data;
        }
    }

    /**
     * Sweeps the chips of a losing area to loGu. Every chip whose tag equals way is retagged
     * "loGu", moved over 500 ms from its position toward loGu's centre, and hidden at the end.
     * onWinnerChipsToWinArea later looks for that loGu tag to send these chips to winning areas.
     * Any exception is swallowed, which stops the loop and leaves the chips after the failing one
     * unmoved.
     */
    private void onChipPutTheFailed(String way) {
        try {
            View rContainer = this.loBet1;
            int[] rContainerLandLocalView = new int[2];
            // Picks the loBet area for way with the same table as onChipStart; 冠军_大 and any
            // unknown way keep loBet1.
            switch (way.hashCode()) {
                case -1554485021:
                    if (way.equals("冠军_10")) {
                        rContainer = this.loBet18;
                        break;
                    }
                    break;
                case -1553757742:
                    if (way.equals("冠军_大单")) {
                        rContainer = this.loBet5;
                        break;
                    }
                    break;
                case -1553757623:
                    if (way.equals("冠军_大双")) {
                        rContainer = this.loBet6;
                        break;
                    }
                    break;
                case -1553734678:
                    if (way.equals("冠军_小单")) {
                        rContainer = this.loBet7;
                        break;
                    }
                    break;
                case -1553734559:
                    if (way.equals("冠军_小双")) {
                        rContainer = this.loBet8;
                        break;
                    }
                    break;
                case 642613265:
                    if (way.equals("冠军_单")) {
                        rContainer = this.loBet3;
                        break;
                    }
                    break;
                case 642613384:
                    if (way.equals("冠军_双")) {
                        rContainer = this.loBet4;
                        break;
                    }
                    break;
                case 642614755:
                    if (way.equals("冠军_大")) {
                        break;
                    }
                    break;
                case 642615499:
                    if (way.equals("冠军_小")) {
                        rContainer = this.loBet2;
                        break;
                    }
                    break;
                case 642591981:
                    if (way.equals("冠军_1")) {
                        rContainer = this.loBet9;
                        break;
                    }
                    break;
                case 642591982:
                    if (way.equals("冠军_2")) {
                        rContainer = this.loBet10;
                        break;
                    }
                    break;
                case 642591983:
                    if (way.equals("冠军_3")) {
                        rContainer = this.loBet11;
                        break;
                    }
                    break;
                case 642591984:
                    if (way.equals("冠军_4")) {
                        rContainer = this.loBet12;
                        break;
                    }
                    break;
                case 642591985:
                    if (way.equals("冠军_5")) {
                        rContainer = this.loBet13;
                        break;
                    }
                    break;
                case 642591986:
                    if (way.equals("冠军_6")) {
                        rContainer = this.loBet14;
                        break;
                    }
                    break;
                case 642591987:
                    if (way.equals("冠军_7")) {
                        rContainer = this.loBet15;
                        break;
                    }
                    break;
                case 642591988:
                    if (way.equals("冠军_8")) {
                        rContainer = this.loBet16;
                        break;
                    }
                    break;
                case 642591989:
                    if (way.equals("冠军_9")) {
                        rContainer = this.loBet17;
                        break;
                    }
                    break;
            }
            rContainer.getLocationOnScreen(rContainerLandLocalView);

            Random random = new Random();
            int[] loGuLocation = new int[2];
            loGu.getLocationOnScreen(loGuLocation);
            int i = 0;
            // Chips are matched by their tag, which addChipView sets to the area string. A chip
            // already retagged loGu by an earlier sweep no longer matches any area.
            for (View chipV : chipViews) {
                if (chipV.getTag().equals(way)) {
                    chipV.setTag("loGu");
                    int[] chipLocationOnScreen = new int[2];
                    chipV.getLocationOnScreen(chipLocationOnScreen);
                    int finalI = i;
                    // translationXBy and translationYBy add to the current translation, so the
                    // move is relative to where the chip sits now. Adding half of loGu's width and
                    // height aims the chip's corner at loGu's centre.
                    chipV.animate().translationXBy(loGuLocation[0] - chipLocationOnScreen[0] + loGu.getWidth() / 2).translationYBy(loGuLocation[1] - chipLocationOnScreen[1] + loGu.getHeight() / 2).setDuration(500L).setListener(new Animator.AnimatorListener() {
                        public void onAnimationStart(Animator animation) {
                        }

                        public void onAnimationRepeat(Animator animation) {
                        }

                        public void onAnimationEnd(Animator animation) {
                            // The closing sound plays only when this chip is the last entry of
                            // chipViews. It therefore plays at most once per call, and not at all
                            // if the last chip belongs to another area.
                            if (gamemusic && finalI == chipViews.size() - 1) {
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                            }
                            // The chip is hidden, not removed. It stays in chipViews, and
                            // onWinnerChips detaches it from its parent later.
                            chipV.setVisibility(View.GONE);
                        }

                        public void onAnimationCancel(Animator animation) {
                        }
                    }).start();
                }
                i++;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles message 1: flies a chip from vPlayer to the loBet area named by its area over 500
     * ms, with sound. The area must not be null, because its hashCode is taken. Mapping: 大 to
     * loBet1, 小 to 2, 单 to 3, 双 to 4, 大单 to 5, 大双 to 6, 小单 to 7, 小双 to 8, numbers 1 to 9 to areas
     * 9 to 17, and 10 to 18. An unknown area keeps loBet1.
     */
    private void onChipStart(GameChipBean chipBean) {
        if (chipBean == null) {
            return;
        }
        View targetView = this.loBet1;
        String area = chipBean.getArea();
        char c;
        // Two-step match. The hash picks a case, equals confirms it and sets the index c, and
        // 65535 means no match. The second switch then turns c into a view; for example, 冠军_4
        // gives c = 8 ('\b') and loBet12.
        switch (area.hashCode()) {
            case -1554485021:
                if (area.equals("冠军_10")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case -1553757742:
                if (area.equals("冠军_大单")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -1553757623:
                if (area.equals("冠军_大双")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -1553734678:
                if (area.equals("冠军_小单")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1553734559:
                if (area.equals("冠军_小双")) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 642591981:
                if (area.equals("冠军_1")) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 642591982:
                if (area.equals("冠军_2")) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 642591983:
                if (area.equals("冠军_3")) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 642591984:
                if (area.equals("冠军_4")) {
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case 642591985:
                if (area.equals("冠军_5")) {
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case 642591986:
                if (area.equals("冠军_6")) {
                    c = '\n';
                    break;
                }
                c = 65535;
                break;
            case 642591987:
                if (area.equals("冠军_7")) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 642591988:
                if (area.equals("冠军_8")) {
                    c = '\f';
                    break;
                }
                c = 65535;
                break;
            case 642591989:
                if (area.equals("冠军_9")) {
                    c = '\r';
                    break;
                }
                c = 65535;
                break;
            case 642613265:
                if (area.equals("冠军_单")) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case 642613384:
                if (area.equals("冠军_双")) {
                    c = 15;
                } else {
                    c = 65535;
                }
                break;
            case 642614755:
                if (area.equals("冠军_大")) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case 642615499:
                if (area.equals("冠军_小")) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                targetView = this.loBet18;
                break;
            case 1:
                targetView = this.loBet5;
                break;
            case 2:
                targetView = this.loBet6;
                break;
            case 3:
                targetView = this.loBet7;
                break;
            case 4:
                targetView = this.loBet8;
                break;
            case 5:
                targetView = this.loBet9;
                break;
            case 6:
                targetView = this.loBet10;
                break;
            case 7:
                targetView = this.loBet11;
                break;
            case '\b':
                targetView = this.loBet12;
                break;
            case '\t':
                targetView = this.loBet13;
                break;
            case '\n':
                targetView = this.loBet14;
                break;
            case 11:
                targetView = this.loBet15;
                break;
            case '\f':
                targetView = this.loBet16;
                break;
            case '\r':
                targetView = this.loBet17;
                break;
            case 14:
                targetView = this.loBet3;
                break;
            case 15:
                targetView = this.loBet4;
                break;
            case 16:
                targetView = this.loBet1;
                break;
            case 17:
                targetView = this.loBet2;
                break;
        }

        // The 500 ms duration is non-zero, so addChipView also adds this chip to
        // chipViewsPreOrder.
        addChipView(vPlayer, targetView, chipBean, true, 500);
    }

    // Plays the add-chip sound at most once every 300 ms
    private void playAddChipMusic() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: calls at 1000, 1200 and 1350 ms play at 1000 and 1350. The 1200 call returns
        // here because 200 is below 300.
        if (currentTimeMillis - lastPlayAddChipTime < 300L) {
            return;
        }
        // The timestamp is stored before the gamemusic check, so the 300 ms window keeps running
        // even while muted.
        lastPlayAddChipTime = currentTimeMillis;
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
    }

    /**
     * Creates a 24 dp chip view over start inside loGameRoot and animates it to a random spot
     * within target. The chip is tagged with the bean's area and always added to chipViews; only
     * chips with a non-zero duration also join chipViewsPreOrder. With a zero duration, as
     * onAddChipToOrderedArea uses, the chip lands at once, but its end listener still runs and
     * raises target's count.
     */
    public void addChipView(View start, View target, GameChipBean gameChipBean, boolean needMusic, long duration) {
        int[] rContainerLandLocalView = new int[2];
        target.getLocationOnScreen(rContainerLandLocalView);
        int[] rBetSelLandLocalView = new int[2];
        start.getLocationOnScreen(rBetSelLandLocalView);
        // Screen-space distance between the top-left corners of target and start; the chip begins
        // at start, so this is the translation that reaches target.
        int mToX = (rContainerLandLocalView[0] - rBetSelLandLocalView[0]);
        int mToY = (rContainerLandLocalView[1] - rBetSelLandLocalView[1]);
        // The vertical distance is corrected by loGameRoot's top, by its grandparent's top and by
        // that grandparent's scroll offset. loGameRoot's parent's parent must be a View, or the
        // cast throws ClassCastException.
        mToY -= loGameRoot.getTop();
        mToY -= ((View) loGameRoot.getParent().getParent()).getTop();
        mToY += ((View) loGameRoot.getParent().getParent()).getScrollY();
        Random random = new Random();
        View chipView = makeChipLayout(gameChipBean);
        int chipSize = DpUtil.dp2px(24);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(chipSize, chipSize);

        // The chip is positioned by margins equal to start's top and left, which are measured
        // within start's own parent.
        layoutParams.topMargin = start.getTop();
        layoutParams.leftMargin = start.getLeft();
        chipView.setLayoutParams(layoutParams);
        loGameRoot.addView(chipView);
        // The area tag is what onChipPutTheFailed and onWinnerChipsToWinArea use to find this
        // area's chips.
        chipView.setTag(gameChipBean.getArea());
        this.chipViews.add(chipView);
        if (duration != 0) {
            this.chipViewsPreOrder.add(chipView);
        }
        try {
            // nextInt needs a positive bound, so target must already be laid out and larger than
            // the chip in both directions. Otherwise the exception is caught: the chip stays at
            // start, remains in chipViews, and target's count is not raised. For example, a
            // 120px-wide target with a 72px chip gives offsetX from 0 to 47.
            int offsetX = random.nextInt(target.getWidth() - chipSize);
            int offsetY = random.nextInt(target.getHeight() - chipSize);
            chipView.animate().translationX(mToX + offsetX).translationY(mToY + offsetY).setDuration(duration).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {

                }

                public void onAnimationRepeat(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    if (gamemusic && needMusic) {
                        playAddChipMusic();
                    }
                    // The count is read back from target's tag, and a null tag counts as 0, so the
                    // first chip to land sets it to 1.
                    Integer tag = (Integer) target.getTag();
                    tag = tag == null ? 0 : tag;
                    target.setTag(tag + 1);
                }

                public void onAnimationCancel(Animator animation) {
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Handles message 3, the last step after payout. It zeroes every loBet count, restores every
     * betBolder background, empties chipViews and closes the dice box animation. onWinnerChips
     * posts this message a second after starting 500 ms moves that detach each chip from its
     * parent when they end, so clearing the list here does not leave chips on screen.
     */
    @Override
    public void closeAndReadyToBegain() {
        this.loBet1.setTag(0);
        this.loBet2.setTag(0);
        this.loBet3.setTag(0);
        this.loBet4.setTag(0);
        this.loBet5.setTag(0);
        this.loBet6.setTag(0);
        this.loBet7.setTag(0);
        this.loBet8.setTag(0);
        this.loBet9.setTag(0);
        this.loBet10.setTag(0);
        this.loBet11.setTag(0);
        this.loBet12.setTag(0);
        this.loBet13.setTag(0);
        this.loBet14.setTag(0);
        this.loBet15.setTag(0);
        this.loBet16.setTag(0);
        this.loBet17.setTag(0);
        this.loBet18.setTag(0);
        this.betBolder1.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder2.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder3.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder4.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder5.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder6.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder7.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder8.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder9.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder10.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder11.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder12.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder13.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder14.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder15.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder16.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder17.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.betBolder18.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        this.chipViews.clear();
        closeShaiguBoxAnimation();
    }

    /**
     * Builds the adapter for the small result row from an item layout id. Each item's open_result
     * is split on commas, and the first ten entries are written into the TextViews tagged tvBall0
     * to tvBall9, each with a ball image for its number. Entries other than 1 to 10 get
     * icon_sc_11. open_result must hold at least ten entries, and the layout must contain all ten
     * tagged views.
     */
    public BaseQuickAdapter getLastOpenResultListAdapter(int id) {
        return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(id) {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter
            protected void convert(BaseViewHolder holder, LotteryResBean item) {
                int numberResID;
                String numbers = item.getOpen_result();
                String[] nums = numbers.split(",");
                for (int i = 0; i < 10; i++) {
                    switch (nums[i]) {
                        case "2":
                            numberResID = R.mipmap.icon_sc_2;
                            break;
                        case "3":
                            numberResID = R.mipmap.icon_sc_3;
                            break;
                        case "4":
                            numberResID = R.mipmap.icon_sc_4;
                            break;
                        case "5":
                            numberResID = R.mipmap.icon_sc_5;
                            break;
                        case "6":
                            numberResID = R.drawable.icon_sc_6;
                            break;
                        case "7":
                            numberResID = R.mipmap.icon_sc_7;
                            break;
                        case "8":
                            numberResID = R.mipmap.icon_sc_8;
                            break;
                        case "9":
                            numberResID = R.mipmap.icon_sc_9;
                            break;
                        case "10":
                            numberResID = R.mipmap.icon_sc_10;
                            break;
                        case "1":
                            numberResID = R.mipmap.icon_sc_1;
                            break;
                        default:
                            numberResID = R.mipmap.icon_sc_11;
                            break;
                    }
                    // findViewWithTag searches the item's view tree by tag; for example, i = 3
                    // looks for tvBall3, which shows the fourth number.
                    TextView tvBall = holder.itemView.findViewWithTag("tvBall" + i);
                    tvBall.setText(nums[i]);
                    tvBall.setBackgroundResource(numberResID);
                }
            }
        };
    }

    /**
     * Uses the same binding as getLastOpenResultListAdapter; main uses it with the large item
     * layout for rcLastResultTips.
     */
    public BaseQuickAdapter getLastOpenResultListAdapterBig(int id) {
        return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(id) {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter
            protected void convert(BaseViewHolder holder, LotteryResBean item) {
                int numberResID;
                String numbers = item.getOpen_result();
                String[] nums = numbers.split(",");
                for (int i = 0; i < 10; i++) {
                    switch (nums[i]) {
                        case "2":
                            numberResID = R.mipmap.icon_sc_2;
                            break;
                        case "3":
                            numberResID = R.mipmap.icon_sc_3;
                            break;
                        case "4":
                            numberResID = R.mipmap.icon_sc_4;
                            break;
                        case "5":
                            numberResID = R.mipmap.icon_sc_5;
                            break;
                        case "6":
                            numberResID = R.drawable.icon_sc_6;
                            break;
                        case "7":
                            numberResID = R.mipmap.icon_sc_7;
                            break;
                        case "8":
                            numberResID = R.mipmap.icon_sc_8;
                            break;
                        case "9":
                            numberResID = R.mipmap.icon_sc_9;
                            break;
                        case "10":
                            numberResID = R.mipmap.icon_sc_10;
                            break;
                        case "1":
                            numberResID = R.mipmap.icon_sc_1;
                            break;
                        default:
                            numberResID = R.mipmap.icon_sc_11;
                            break;
                    }
                    TextView tvBall = holder.itemView.findViewWithTag("tvBall" + i);
                    tvBall.setText(nums[i]);
                    tvBall.setBackgroundResource(numberResID);
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centerlotterysc;
    }

    /**
     * Maps a digit 0 to 9 to its number image. Any other value, including 10, falls back to the
     * image for 0. The Integer is unboxed, so it must not be null.
     */
    @Override
    public int getNumberResID(Integer i) {
        int iconId;
        switch (i.intValue()) {
            case 0:
                iconId = R.mipmap.ic_gamessc_number0;
                break;
            case 1:
                iconId = R.mipmap.ic_gamessc_number1;
                break;
            case 2:
                iconId = R.mipmap.ic_gamessc_number2;
                break;
            case 3:
                iconId = R.mipmap.ic_gamessc_number3;
                break;
            case 4:
                iconId = R.mipmap.ic_gamessc_number4;
                break;
            case 5:
                iconId = R.mipmap.ic_gamessc_number5;
                break;
            case 6:
                iconId = R.mipmap.ic_gamessc_number6;
                break;
            case 7:
                iconId = R.mipmap.ic_gamessc_number7;
                break;
            case 8:
                iconId = R.mipmap.ic_gamessc_number8;
                break;
            case 9:
                iconId = R.mipmap.ic_gamessc_number9;
                break;
            default:
                iconId = R.mipmap.ic_gamessc_number0;
                break;
        }
        return iconId;
    }

    @Override
    public void initMusic() {
        try {
            // A pool of up to four simultaneous streams. soundID keys: 1 add chip
            // (playAddChipMusic and onWinnerChipsToWinArea), 2 close chip (chips swept to loGu or
            // paid out), 3 played by onLast3Second, 4 played on entering status 3. If any step
            // throws, the error is swallowed and the remaining loads are skipped.
            this.mSoundPool = new SoundPool(4, 3, 5);
            this.soundID.put(1, Integer.valueOf(this.mSoundPool.load(this.mContext, R.raw.game_addchip, 1)));
            this.soundID.put(2, Integer.valueOf(this.mSoundPool.load(this.mContext, R.raw.game_closechip, 1)));
            this.soundID.put(3, Integer.valueOf(this.mSoundPool.load(this.mContext, R.raw.game_sc, 1)));
            this.soundID.put(4, Integer.valueOf(this.mSoundPool.load(this.mContext, R.raw.game_opening, 1)));
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the screen after the base class. It installs the message dispatcher, wires the
     * re-bet, history and result-row taps, looks up all 18 sets of cell, title, rate and area
     * views, and binds both result rows. loadData(true) runs last, after every view field has been
     * assigned.
     */
    @Override
    protected void main() {
        super.main();
        this.typeSelect = 1;
        // Message codes: 1 incoming chip, 2 deferred bet, 3 end-of-round reset, 4 move chips to
        // winning areas and queue 5 a second later, 5 pay out chips. The callback returns true for
        // every message, including unknown codes.
        this.mCallback = new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        CenterLotteryActivitySC.this.onChipStart((GameChipBean) msg.obj);
                        break;
                    case 2:
                        JSONObject jsonObjectData = (JSONObject) msg.obj;
                        CenterLotteryActivitySC.this.onLotteryBet(jsonObjectData);
                        break;
                    case 3:
                        CenterLotteryActivitySC.this.closeAndReadyToBegain();
                        break;
                    case 4:
                        CenterLotteryActivitySC.this.onWinnerChipsToWinArea((ArrayList) msg.obj);
                        if (CenterLotteryActivitySC.this.mHandler != null) {
                            CenterLotteryActivitySC.this.mHandler.sendEmptyMessageDelayed(5, 1000L);
                            break;
                        }
                        break;
                    case 5:
                        CenterLotteryActivitySC.this.onWinnerChips();
                        break;
                }
                return true;
            }
        };
        this.mHandler = new WeakRefHandler(this.mCallback);
        this.tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // bets is cloned because onLotteryRebet clears bets before looping over the list
                // it receives. Passing bets itself would leave that list empty and nothing would
                // be repeated.
                CenterLotteryActivitySC.this.onLotteryRebet((List) CenterLotteryActivitySC.this.bets.clone());
            }
        });
        this.loBet1 = findViewById(R.id.loBet1);
        this.loBet2 = findViewById(R.id.loBet2);
        this.loBet3 = findViewById(R.id.loBet3);
        this.loBet4 = findViewById(R.id.loBet4);
        this.loBet5 = findViewById(R.id.loBet5);
        this.loBet6 = findViewById(R.id.loBet6);
        this.loBet7 = findViewById(R.id.loBet7);
        this.loBet8 = findViewById(R.id.loBet8);
        this.loBet9 = findViewById(R.id.loBet9);
        this.loBet10 = findViewById(R.id.loBet10);
        this.loBet11 = findViewById(R.id.loBet11);
        this.loBet12 = findViewById(R.id.loBet12);
        this.loBet13 = findViewById(R.id.loBet13);
        this.loBet14 = findViewById(R.id.loBet14);
        this.loBet15 = findViewById(R.id.loBet15);
        this.loBet16 = findViewById(R.id.loBet16);
        this.loBet17 = findViewById(R.id.loBet17);
        this.loBet18 = findViewById(R.id.loBet18);
        this.betTitle1 = findViewById(R.id.betTitle1);
        this.betTitle2 = findViewById(R.id.betTitle2);
        this.betTitle3 = findViewById(R.id.betTitle3);
        this.betTitle4 = findViewById(R.id.betTitle4);
        this.betTitle5 = findViewById(R.id.betTitle5);
        this.betTitle6 = findViewById(R.id.betTitle6);
        this.betTitle7 = findViewById(R.id.betTitle7);
        this.betTitle8 = findViewById(R.id.betTitle8);
        this.betTitle9 = findViewById(R.id.betTitle9);
        this.betTitle10 = findViewById(R.id.betTitle10);
        this.betTitle11 = findViewById(R.id.betTitle11);
        this.betTitle12 = findViewById(R.id.betTitle12);
        this.betTitle13 = findViewById(R.id.betTitle13);
        this.betTitle14 = findViewById(R.id.betTitle14);
        this.betTitle15 = findViewById(R.id.betTitle15);
        this.betTitle16 = findViewById(R.id.betTitle16);
        this.betTitle17 = findViewById(R.id.betTitle17);
        this.betTitle18 = findViewById(R.id.betTitle18);
        this.betRate1 = findViewById(R.id.betRate1);
        this.betRate2 = findViewById(R.id.betRate2);
        this.betRate3 = findViewById(R.id.betRate3);
        this.betRate4 = findViewById(R.id.betRate4);
        this.betRate5 = findViewById(R.id.betRate5);
        this.betRate6 = findViewById(R.id.betRate6);
        this.betRate7 = findViewById(R.id.betRate7);
        this.betRate8 = findViewById(R.id.betRate8);
        this.betRate9 = findViewById(R.id.betRate9);
        this.betRate10 = findViewById(R.id.betRate10);
        this.betRate11 = findViewById(R.id.betRate11);
        this.betRate12 = findViewById(R.id.betRate12);
        this.betRate13 = findViewById(R.id.betRate13);
        this.betRate14 = findViewById(R.id.betRate14);
        this.betRate15 = findViewById(R.id.betRate15);
        this.betRate16 = findViewById(R.id.betRate16);
        this.betRate17 = findViewById(R.id.betRate17);
        this.betRate18 = findViewById(R.id.betRate18);
        this.betBolder1 = findViewById(R.id.betBolder1);
        this.betBolder2 = findViewById(R.id.betBolder2);
        this.betBolder3 = findViewById(R.id.betBolder3);
        this.betBolder4 = findViewById(R.id.betBolder4);
        this.betBolder5 = findViewById(R.id.betBolder5);
        this.betBolder6 = findViewById(R.id.betBolder6);
        this.betBolder7 = findViewById(R.id.betBolder7);
        this.betBolder8 = findViewById(R.id.betBolder8);
        this.betBolder9 = findViewById(R.id.betBolder9);
        this.betBolder10 = findViewById(R.id.betBolder10);
        this.betBolder11 = findViewById(R.id.betBolder11);
        this.betBolder12 = findViewById(R.id.betBolder12);
        this.betBolder13 = findViewById(R.id.betBolder13);
        this.betBolder14 = findViewById(R.id.betBolder14);
        this.betBolder15 = findViewById(R.id.betBolder15);
        this.betBolder16 = findViewById(R.id.betBolder16);
        this.betBolder17 = findViewById(R.id.betBolder17);
        this.betBolder18 = findViewById(R.id.betBolder18);
        // The activity itself is the click listener for all 18 option cells.
        this.betBolder1.setOnClickListener(this);
        this.betBolder2.setOnClickListener(this);
        this.betBolder3.setOnClickListener(this);
        this.betBolder4.setOnClickListener(this);
        this.betBolder5.setOnClickListener(this);
        this.betBolder6.setOnClickListener(this);
        this.betBolder7.setOnClickListener(this);
        this.betBolder8.setOnClickListener(this);
        this.betBolder9.setOnClickListener(this);
        this.betBolder10.setOnClickListener(this);
        this.betBolder11.setOnClickListener(this);
        this.betBolder12.setOnClickListener(this);
        this.betBolder13.setOnClickListener(this);
        this.betBolder14.setOnClickListener(this);
        this.betBolder15.setOnClickListener(this);
        this.betBolder16.setOnClickListener(this);
        this.betBolder17.setOnClickListener(this);
        this.betBolder18.setOnClickListener(this);
        this.vResultShow = findViewById(R.id.vResultShow);
        RecyclerView rcLastResultTips = findViewById(R.id.rcLastResultTips);
        this.rcLastResultTips = rcLastResultTips;
        // Orientation 0 is horizontal and the layout is not reversed, so both result rows scroll
        // sideways.
        rcLastResultTips.setLayoutManager(new LinearLayoutManager(this.mContext, 0, false));
        this.mTipsResultListAdapter = getLastOpenResultListAdapterBig(R.layout.item_centerlottery_kjzl_sc_big);
        this.rcLastResultTips.setAdapter(this.mTipsResultListAdapter);
        RecyclerView recyclerView = findViewById(R.id.lastRecyclerView);
        this.mLastResultView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, 0, false));
        BaseQuickAdapter lastOpenResultListAdapter = getLastOpenResultListAdapter(R.layout.item_centerlottery_kjzl_sc);
        this.lastOpenResultListAdapter = lastOpenResultListAdapter;
        this.mLastResultView.setAdapter(lastOpenResultListAdapter);
        findViewById(R.id.loGameHistorys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CenterLotteryActivitySC.this.HistoryBet();
            }
        });
        // Tapping a past result and tapping the history area both open HistoryBet.
        this.lastOpenResultListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CenterLotteryActivitySC.this.HistoryBet();
            }
        });
        // With a sealing time of 0, updateTimeUI fires onLast3Second when fewer than 4 seconds
        // remain and clears its latch once the time runs out.
        this.mSealingTim = 0;
        loadData(true);
    }

    /**
     * Places a chip for an order already on record. The chip goes straight from loGu onto its
     * loBet area with zero duration, using the same area table as onChipStart. first turns on the
     * add-chip sound; updateDestInfo passes true only when the option has exactly one amount.
     * Because the duration is 0, the chip stays out of chipViewsPreOrder.
     */
    public void onAddChipToOrderedArea(GameChipBean gameChipBean, boolean first) {
        if (gameChipBean == null) {
            return;
        }
        View targetView = this.loBet1;
        String area = gameChipBean.getArea();
        char c;
        // When equals fails here, control falls into the following cases. None of their strings
        // can equal an area with a different hash, so c ends as 65535 and the target stays loBet1.
        switch (area.hashCode()) {
            case -1554485021:
                if (area.equals("冠军_10")) {
                    c = 0;
                    break;
                }
                c = 65535;
            case -1553757742:
                if (area.equals("冠军_大单")) {
                    c = 1;
                    break;
                }
                c = 65535;
            case -1553757623:
                if (area.equals("冠军_大双")) {
                    c = 2;
                    break;
                }
                c = 65535;
            case -1553734678:
                if (area.equals("冠军_小单")) {
                    c = 3;
                    break;
                }
                c = 65535;
            case -1553734559:
                if (area.equals("冠军_小双")) {
                    c = 4;
                    break;
                }
                c = 65535;
            case 642591981:
                if (area.equals("冠军_1")) {
                    c = 5;
                    break;
                }
                c = 65535;
            case 642591982:
                if (area.equals("冠军_2")) {
                    c = 6;
                    break;
                }
                c = 65535;
            case 642591983:
                if (area.equals("冠军_3")) {
                    c = 7;
                    break;
                }
                c = 65535;
            case 642591984:
                if (area.equals("冠军_4")) {
                    c = '\b';
                    break;
                }
                c = 65535;
            case 642591985:
                if (area.equals("冠军_5")) {
                    c = '\t';
                    break;
                }
                c = 65535;
            case 642591986:
                if (area.equals("冠军_6")) {
                    c = '\n';
                    break;
                }
                c = 65535;
            case 642591987:
                if (area.equals("冠军_7")) {
                    c = 11;
                    break;
                }
                c = 65535;
            case 642591988:
                if (area.equals("冠军_8")) {
                    c = '\f';
                    break;
                }
                c = 65535;
            case 642591989:
                if (area.equals("冠军_9")) {
                    c = '\r';
                    break;
                }
                c = 65535;
            case 642613265:
                if (area.equals("冠军_单")) {
                    c = 14;
                    break;
                }
                c = 65535;
            case 642613384:
                if (area.equals("冠军_双")) {
                    c = 15;
                    break;
                }
                c = 65535;
            case 642614755:
                if (area.equals("冠军_大")) {
                    c = 16;
                    break;
                }
                c = 65535;
            case 642615499:
                if (area.equals("冠军_小")) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                targetView = this.loBet18;
                break;
            case 1:
                targetView = this.loBet5;
                break;
            case 2:
                targetView = this.loBet6;
                break;
            case 3:
                targetView = this.loBet7;
                break;
            case 4:
                targetView = this.loBet8;
                break;
            case 5:
                targetView = this.loBet9;
                break;
            case 6:
                targetView = this.loBet10;
                break;
            case 7:
                targetView = this.loBet11;
                break;
            case '\b':
                targetView = this.loBet12;
                break;
            case '\t':
                targetView = this.loBet13;
                break;
            case '\n':
                targetView = this.loBet14;
                break;
            case 11:
                targetView = this.loBet15;
                break;
            case '\f':
                targetView = this.loBet16;
                break;
            case '\r':
                targetView = this.loBet17;
                break;
            case 14:
                targetView = this.loBet3;
                break;
            case 15:
                targetView = this.loBet4;
                break;
            case 16:
                targetView = this.loBet1;
                break;
            case 17:
                targetView = this.loBet2;
                break;
        }


        addChipView(loGu, targetView, gameChipBean, first, 0);
    }

    /**
     * Zeroes all 18 chip counts and then lets the base class clear the rest of the round's bets;
     * setGameStatus(2) calls this when betting closes.
     */
    @Override
    public void onBetClear() {
        this.loBet1.setTag(0);
        this.loBet2.setTag(0);
        this.loBet3.setTag(0);
        this.loBet4.setTag(0);
        this.loBet5.setTag(0);
        this.loBet6.setTag(0);
        this.loBet7.setTag(0);
        this.loBet8.setTag(0);
        this.loBet9.setTag(0);
        this.loBet10.setTag(0);
        this.loBet11.setTag(0);
        this.loBet12.setTag(0);
        this.loBet13.setTag(0);
        this.loBet14.setTag(0);
        this.loBet15.setTag(0);
        this.loBet16.setTag(0);
        this.loBet17.setTag(0);
        this.loBet18.setTag(0);
        super.onBetClear();
    }

    /**
     * gamemusic is turned off before the pool is released and set to null. Every play call in this
     * class checks gamemusic first, so animation ends and delayed runnables that fire later skip
     * the released pool.
     */
    @Override
    public void onDestroy() {
        this.vResultShow.onDestroy();
        this.gamemusic = false;
        this.mSoundPool.autoPause();
        this.mSoundPool.release();
        this.mSoundPool = null;
        super.onDestroy();
    }


    /**
     * Called once per round by updateTimeUI shortly before betting closes. It starts the draw
     * display's loop and, four seconds later, plays sound 3 if music is still on.
     */
    public void onLast3Second() {
        this.vResultShow.onStartLoop();
        this.vResultShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gamemusic) {
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                }
            }
        }, 4000L);
    }

    public void onLotteryBet(JSONObject jsonObjectData) {
    }

    /**
     * Turns a bet pushed from the server into a chip. The way string is matched to an area and the
     * chip is queued through addChip. The user's own bets are also recorded in betsPreOrder and
     * turn off the re-bet button. Bets for another lottery type are dropped, and lotteryType and
     * uid must be present, because equals is called on them.
     */
    @Override
    public void onLotteryBetCach(JSONObject jsonObjectData) {
        // During settlement or a draw the bet is not shown now. It is wrapped as message 2 and
        // posted 200 ms later, and the handler passes message 2 to onLotteryBet.
        if (this.isFinance | this.isOpening) {
            Message message = Message.obtain();
            message.obj = jsonObjectData;
            message.what = 2;
            this.mHandler.sendMessageDelayed(message, 200L);
            return;
        }
        if (!jsonObjectData.getString("lotteryType").equals(this.mType)) {
            return;
        }
        String waykey = jsonObjectData.getString("way");
        int chipValue = jsonObjectData.getIntValue("totalMoney");
        String uid = jsonObjectData.getString("uid");
        GameChipBean gameChipBean = new GameChipBean();
        gameChipBean.setUid(uid);
        String area = null;
        // Longer keys are tested first because shorter keys are substrings of them. A way of 冠军_大单
        // also contains 冠军_大, and 冠军_10 contains 冠军_1, so this order maps each to itself. A way
        // matching none of these leaves area null.
        if (waykey.contains("冠军_大单")) {
            area = "冠军_大单";
        } else if (waykey.contains("冠军_大双")) {
            area = "冠军_大双";
        } else if (waykey.contains("冠军_小单")) {
            area = "冠军_小单";
        } else if (waykey.contains("冠军_小双")) {
            area = "冠军_小双";
        } else if (waykey.contains("冠军_大")) {
            area = "冠军_大";
        } else if (waykey.contains("冠军_小")) {
            area = "冠军_小";
        } else if (waykey.contains("冠军_单")) {
            area = "冠军_单";
        } else if (waykey.contains("冠军_双")) {
            area = "冠军_双";
        } else if (waykey.contains("冠军_10")) {
            area = "冠军_10";
        } else if (waykey.contains("冠军_1")) {
            area = "冠军_1";
        } else if (waykey.contains("冠军_2")) {
            area = "冠军_2";
        } else if (waykey.contains("冠军_3")) {
            area = "冠军_3";
        } else if (waykey.contains("冠军_4")) {
            area = "冠军_4";
        } else if (waykey.contains("冠军_5")) {
            area = "冠军_5";
        } else if (waykey.contains("冠军_6")) {
            area = "冠军_6";
        } else if (waykey.contains("冠军_7")) {
            area = "冠军_7";
        } else if (waykey.contains("冠军_8")) {
            area = "冠军_8";
        } else if (waykey.contains("冠军_9")) {
            area = "冠军_9";
        }
        gameChipBean.setArea(area);
        gameChipBean.setAmount(chipValue);
        gameChipBean.setStartViewIndex(-1);
        if (uid.equals(AppConfig.getInstance().getUid())) {
            this.betsPreOrder.add(gameChipBean);
            setReBetStatus(false);
        }
        addChip(gameChipBean);
    }

    /**
     * Opens the betting confirmation dialog for bets that have no cell on this board. Each bean's
     * area becomes an option's title and st, paired with its amount. The host must be a
     * LiveAudienceActivity or a LiveAnchorActivity, because the fragment manager comes from one of
     * them; any other host leaves the manager null.
     */
    @Override
    public void onLotteryReBetFromOldVersionDialog(List<GameChipBean> gameChipBeans) {
        FragmentManager supportFragmentManager = null;
        List<LotteryOptionBean> data = new ArrayList<>();
        for (GameChipBean gameChipBean : gameChipBeans) {
            LotteryOptionBean optionBean = new LotteryOptionBean();
            optionBean.setTitle(gameChipBean.getArea());
            optionBean.setSt(gameChipBean.getArea());
            data.add(optionBean);
        }
        if (this.mContext instanceof LiveAudienceActivity) {
            supportFragmentManager = ((LiveAudienceActivity) this.mContext).getSupportFragmentManager();
        } else if (this.mContext instanceof LiveAnchorActivity) {
            supportFragmentManager = ((LiveAnchorActivity) this.mContext).getSupportFragmentManager();
        }
        // An existing dialog is reused: first the field, then a fragment found under the tag
        // BettingConfirm, and only then a new instance.
        if (this.bettingConfirmFragment == null && (this.bettingConfirmFragment = (BettingConfirmFragment) supportFragmentManager.findFragmentByTag("BettingConfirm")) == null) {
            this.bettingConfirmFragment = new BettingConfirmFragment();
        }
        this.bettingConfirmFragment.setSubLotteryInterface(this);
        // An empty list shows only a warning toast. The fragment has already received this
        // activity as its sub-lottery interface by that point.
        if (data.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }
        this.bettingConfirmFragment.setTitle(this.mWay);
        this.bettingConfirmFragment.setTitleSt(this.mWay);
        // The balance shown is the user's coin divided by 10, with two decimals in English format;
        // for example, a coin of 1234 shows as 123.40.
        String st = String.format(Locale.ENGLISH, "%.2f", Double.valueOf(Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0d));
        this.bettingConfirmFragment.setBalance(st);
        // Amounts are read by index from gameChipBeans, which has the same order and size as data.
        ArrayList<Integer> coin = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            coin.add(Integer.valueOf(gameChipBeans.get(i).getAmount()));
        }
        this.bettingConfirmFragment.setAmount(coin);
        this.bettingConfirmFragment.setList(data);
        // A dialog that is neither attached nor found by tag is added through a fragment
        // transaction; otherwise show is called on it.
        if (this.bettingConfirmFragment != null && !this.bettingConfirmFragment.isAdded() && supportFragmentManager.findFragmentByTag("BettingConfirm") == null) {
            FragmentTransaction trans = supportFragmentManager.beginTransaction();
            trans.add(this.bettingConfirmFragment, "BettingConfirm");
            trans.commit();
            return;
        }
        this.bettingConfirmFragment.show(supportFragmentManager, "BettingConfirm");
    }

    /**
     * Repeats the given bets by clicking each matching option cell with its amount. This happens
     * only in status 0. It targets betBolder cells, not loBet areas. At the first bean whose area
     * has no cell, it and the beans after it go to the confirmation dialog and the loop stops.
     * Beans before that one have already been clicked.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> gameChipBeans) {
        if (this.gameStatus != 0) {
            return;
        }
        this.betAgain = true;
        // bets is emptied before the loop, so the list passed in must not be bets itself; the
        // re-bet button passes a clone.
        this.bets.clear();
        for (GameChipBean bean : gameChipBeans) {
            LinearLayout targetView = null;
            String area = bean.getArea();
            char c=65535;
            switch (area.hashCode()) {
                case -1554485021:
                    if (area.equals("冠军_10")) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                case -1553757742:
                    if (area.equals("冠军_大单")) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                case -1553757623:
                    if (area.equals("冠军_大双")) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                case -1553734678:
                    if (area.equals("冠军_小单")) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                case -1553734559:
                    if (area.equals("冠军_小双")) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                case 642591981:
                    if (area.equals("冠军_1")) {
                        c = 5;
                        break;
                    }
                    c = 65535;
                case 642591982:
                    if (area.equals("冠军_2")) {
                        c = 6;
                        break;
                    }
                    c = 65535;
                case 642591983:
                    if (area.equals("冠军_3")) {
                        c = 7;
                        break;
                    }
                    c = 65535;
                case 642591984:
                    if (area.equals("冠军_4")) {
                        c = '\b';
                        break;
                    }
                    c = 65535;
                case 642591985:
                    if (area.equals("冠军_5")) {
                        c = '\t';
                        break;
                    }
                    c = 65535;
                case 642591986:
                    if (area.equals("冠军_6")) {
                        c = '\n';
                        break;
                    }
                    c = 65535;
                case 642591987:
                    if (area.equals("冠军_7")) {
                        c = 11;
                        break;
                    }
                    c = 65535;
                case 642591988:
                    if (area.equals("冠军_8")) {
                        c = '\f';
                        break;
                    }
                    c = 65535;
                case 642591989:
                    if (area.equals("冠军_9")) {
                        c = '\r';
                        break;
                    }
                    c = 65535;
                case 642613265:
                    if (area.equals("冠军_单")) {
                        c = 14;
                        break;
                    }
                    c = 65535;
                case 642613384:
                    if (area.equals("冠军_双")) {
                        c = 15;
                        break;
                    }
                    c = 65535;
                case 642614755:
                    if (area.equals("冠军_大")) {
                        c = 16;
                        break;
                    }
                    c = 65535;
                case 642615499:
                    if (area.equals("冠军_小")) {
                        c = 17;
                        break;
                    }
                    c = 65535;
                default:
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    targetView = this.betBolder18;
                    break;
                case 1:
                    targetView = this.betBolder5;
                    break;
                case 2:
                    targetView = this.betBolder6;
                    break;
                case 3:
                    targetView = this.betBolder7;
                    break;
                case 4:
                    targetView = this.betBolder8;
                    break;
                case 5:
                    targetView = this.betBolder9;
                    break;
                case 6:
                    targetView = this.betBolder10;
                    break;
                case 7:
                    targetView = this.betBolder11;
                    break;
                case '\b':
                    targetView = this.betBolder12;
                    break;
                case '\t':
                    targetView = this.betBolder13;
                    break;
                case '\n':
                    targetView = this.betBolder14;
                    break;
                case 11:
                    targetView = this.betBolder15;
                    break;
                case '\f':
                    targetView = this.betBolder16;
                    break;
                case '\r':
                    targetView = this.betBolder17;
                    break;
                case 14:
                    targetView = this.betBolder3;
                    break;
                case 15:
                    targetView = this.betBolder4;
                    break;
                case 16:
                    targetView = this.betBolder1;
                    break;
                case 17:
                    targetView = this.betBolder2;
                    break;
            }
            if (targetView == null) {
                onLotteryReBetFromOldVersionDialog(gameChipBeans.subList(gameChipBeans.indexOf(bean), gameChipBeans.size()));
                return;
            }


            // onBetClick gets the cell, whose tag is the LotteryOptionBean set in updateDestInfo,
            // and the bean's amount.
            onBetClick(targetView, bean.getAmount());
        }
    }

    /**
     * After the base class handles the new balance, the betting record is reloaded with argument
     * 1.
     */
    @Override
    public void onMoneyChange(String rl) {
        super.onMoneyChange(rl);

        getBettingRecord(1);
    }


    /**
     * Retry counter for onOpenAward. It is static, so it is shared by every instance of this
     * activity and kept when the activity is recreated.
     */
    static int repeatCount;

    /**
     * Starts the draw for this lottery type. It marks the round as settling and opening, hands the
     * comma-separated result to vResultShow, and continues in onStartAward when the display
     * finishes. Calls made while a draw is open return at once.
     */
    @Override
    public void onOpenAward(JSONObject jsonObject_data) {
        if (this.isOpening) {
            return;
        }
        // Bet options not loaded yet: retry a few times before opening
        if (this.waysLanguageMap.size() < 1 && repeatCount < 4) {
            // Allows up to four retries one second apart. Each retry raises repeatCount before
            // calling again, so the call made with repeatCount 4 goes ahead even if the map is
            // still empty, about four seconds after the first call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    repeatCount++;
                    CenterLotteryActivitySC.this.onOpenAward(jsonObject_data);
                }
            }, 1000L);
            return;
        }
        repeatCount = 0;
        if (jsonObject_data.getString("lotteryType").equals(getType())) {
            this.isFinance = true;
            this.isOpening = true;
            List<String> betDataList = Arrays.asList(jsonObject_data.getString("result").split(","));
            vResultShow.setResultDatas(betDataList, new GameSCResultView.OnFinishListener() {
                @Override
                public void onFinish() {
                    onStartAward(jsonObject_data);
                }
            });
        }
    }

    /**
     * Settles the round once the draw display is done. It refreshes the balance, shows the result
     * in both rows, sets status 3 and highlights the winning cells. It then sweeps chips off each
     * losing area to loGu, decides mineWin from this user's bets, and posts the winning areas as
     * message 4 a second later. winWays must be a JSON array of area strings.
     */
    public void onStartAward(JSONObject jsonObject_data) {
        loadBalanceData();
        if (jsonObject_data.getString("lotteryType").equals(getType())) {
            String Openresult = jsonObject_data.getString("result");
            String Spare_2 = jsonObject_data.getString("spare_2");
            if (this.lastOpenResultListAdapter != null) {
                ArrayList<LotteryResBean> result_list = new ArrayList<>();
                LotteryResBean resBean_new2 = new LotteryResBean();
                resBean_new2.setOpen_result(Openresult);
                resBean_new2.setSpare_2(Spare_2);
                result_list.add(resBean_new2);
                this.lastOpenResultListAdapter.setNewData(result_list);
                this.mTipsResultListAdapter.setNewData(result_list);
            }
            this.isFinance = true;
            this.isOpening = true;

            // Each winning way adds its betBolder cell to bgViews for startWinBackground; ways
            // outside the 18 areas add nothing.
            JSONArray win_list = jsonObject_data.getJSONArray("winWays");
            setGameStatus(3);
            String lang;
            for (int i = 0; i < win_list.size(); i++) {
                String st = win_list.getString(i);
                if (st.equals("冠军_大单")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder5));
                } else if (st.equals("冠军_大双")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder6));
                } else if (st.equals("冠军_小单")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder7));
                } else if (st.equals("冠军_小双")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder8));
                } else if (st.equals("冠军_大")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder1));
                } else if (st.equals("冠军_小")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder2));
                } else if (st.equals("冠军_单")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder3));
                } else if (st.equals("冠军_双")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder4));
                } else if (st.equals("冠军_10")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder18));
                } else if (st.equals("冠军_1")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder9));
                } else if (st.equals("冠军_2")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder10));
                } else if (st.equals("冠军_3")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder11));
                } else if (st.equals("冠军_4")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder12));
                } else if (st.equals("冠军_5")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder13));
                } else if (st.equals("冠军_6")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder14));
                } else if (st.equals("冠军_7")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder15));
                } else if (st.equals("冠军_8")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder16));
                } else if (st.equals("冠军_9")) {
                    lang = this.waysLanguageMap.get(st);
                    this.bgViews.add(new ViewBgBean(this.betBolder17));
                }
            }
            startWinBackground();
            onLoadHistroy();

            // Losing areas are found by a substring search in the array's JSON text, not by list
            // lookup.
            String JsonString = win_list.toJSONString();

            // allBetTypes starts with all 18 areas. Each area not found in the winning text has
            // its chips swept to loGu and is removed, so what remains is the list of winning areas
            // sent in message 4.
            ArrayList<String> allBetTypes = new ArrayList<>();

            allBetTypes.add("冠军_大单");
            allBetTypes.add("冠军_大双");
            allBetTypes.add("冠军_小单");
            allBetTypes.add("冠军_小双");

            allBetTypes.add("冠军_大");
            allBetTypes.add("冠军_小");
            allBetTypes.add("冠军_单");
            allBetTypes.add("冠军_双");

            allBetTypes.add("冠军_1");
            allBetTypes.add("冠军_2");
            allBetTypes.add("冠军_3");
            allBetTypes.add("冠军_4");
            allBetTypes.add("冠军_5");
            allBetTypes.add("冠军_6");
            allBetTypes.add("冠军_7");
            allBetTypes.add("冠军_8");
            allBetTypes.add("冠军_9");
            allBetTypes.add("冠军_10");
            if (!JsonString.contains("冠军_大单")) {
                onChipPutTheFailed("冠军_大单");
                allBetTypes.remove("冠军_大单");
            }
            if (!JsonString.contains("冠军_大双")) {
                onChipPutTheFailed("冠军_大双");
                allBetTypes.remove("冠军_大双");
            }
            if (!JsonString.contains("冠军_小单")) {
                onChipPutTheFailed("冠军_小单");
                allBetTypes.remove("冠军_小单");
            }
            if (!JsonString.contains("冠军_小双")) {
                onChipPutTheFailed("冠军_小双");
                allBetTypes.remove("冠军_小双");
            }
            if (!JsonString.contains("冠军_大")) {
                onChipPutTheFailed("冠军_大");
                allBetTypes.remove("冠军_大");
            }
            if (!JsonString.contains("冠军_小")) {
                onChipPutTheFailed("冠军_小");
                allBetTypes.remove("冠军_小");
            }
            if (!JsonString.contains("冠军_单")) {
                onChipPutTheFailed("冠军_单");
                allBetTypes.remove("冠军_单");
            }
            if (!JsonString.contains("冠军_双")) {
                onChipPutTheFailed("冠军_双");
                allBetTypes.remove("冠军_双");
            }
            if (!JsonString.contains("冠军_10")) {
                onChipPutTheFailed("冠军_10");
                allBetTypes.remove("冠军_10");
            }
            // Only this test includes the quotes. The text of a winning 冠军_10 contains 冠军_1 as a
            // substring, so without quotes 冠军_1 would stay in the winners. Example: for ["冠军_10"]
            // the text has no quoted "冠军_1", so 冠军_1 is swept.
            if (!JsonString.contains("\"冠军_1\"")) {
                onChipPutTheFailed("冠军_1");
                allBetTypes.remove("冠军_1");
            }
            if (!JsonString.contains("冠军_2")) {
                onChipPutTheFailed("冠军_2");
                allBetTypes.remove("冠军_2");
            }
            if (!JsonString.contains("冠军_3")) {
                onChipPutTheFailed("冠军_3");
                allBetTypes.remove("冠军_3");
            }
            if (!JsonString.contains("冠军_4")) {
                onChipPutTheFailed("冠军_4");
                allBetTypes.remove("冠军_4");
            }
            if (!JsonString.contains("冠军_5")) {
                onChipPutTheFailed("冠军_5");
                allBetTypes.remove("冠军_5");
            }
            if (!JsonString.contains("冠军_6")) {
                onChipPutTheFailed("冠军_6");
                allBetTypes.remove("冠军_6");
            }
            if (!JsonString.contains("冠军_7")) {
                onChipPutTheFailed("冠军_7");
                allBetTypes.remove("冠军_7");
            }
            if (!JsonString.contains("冠军_8")) {
                onChipPutTheFailed("冠军_8");
                allBetTypes.remove("冠军_8");
            }
            if (!JsonString.contains("冠军_9")) {
                onChipPutTheFailed("冠军_9");
                allBetTypes.remove("冠军_9");
            }
            // mineWin becomes true when any of this user's bets is on an area still in
            // allBetTypes. onWinnerChips then sends chips to vPlayer instead of tvReBet.
            for (GameChipBean item : this.bets) {
                for (String j : allBetTypes) {
                    if (j.equals(item.getArea())) {
                        this.mineWin = true;
                        break;
                    }
                }
            }
            // The one-second delay lets the 500 ms sweep animations finish before winning chips
            // are redistributed.
            Message message = Message.obtain();
            message.obj = allBetTypes;
            message.what = 4;
            this.mHandler.sendMessageDelayed(message, 1000L);
        }
    }

    /**
     * Handles message 5. It reloads history and both records, then flies every chip in chipViews
     * to vPlayer when mineWin is set, or to tvReBet otherwise. Each chip is detached from its
     * parent when its 500 ms move ends, and message 3 follows a second later to reset the board.
     */
    public void onWinnerChips() {
        onLoadHistroy();
        getBettingRecord(1);
        getLotteryRecord(0);
        int eachCount = this.chipViews.size();
        int i = 0;
        for (View chipV : this.chipViews) {
            if (i == eachCount) {
                i = 0;
            }
            View targetView = this.mineWin ? vPlayer : tvReBet;
            int[] locationOnScreen = new int[2];
            chipV.getLocationOnScreen(locationOnScreen);
            int[] rRCharesLandLocalView = new int[2];
            targetView.getLocationOnScreen(rRCharesLandLocalView);
            int finalI = i;

            chipV.animate().translationXBy(rRCharesLandLocalView[0] - locationOnScreen[0]).translationYBy(rRCharesLandLocalView[1] - locationOnScreen[1]).setDuration(500L).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // eachCount is the list size taken before the loop, so the closing sound plays
                    // once, when the last chip lands.
                    if (gamemusic && finalI == eachCount - 1) {
                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                    }

                    try {
                        if (chipV != null) {
                            chipV.setVisibility(View.GONE);
                            // getParent returns null once the chip is detached, and the removal is
                            // skipped then; any error here is swallowed.
                            if (((ViewGroup) chipV.getParent()) != null) {
                                ((ViewGroup) chipV.getParent()).removeView(chipV);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            }).start();
            i++;
        }
        if (this.mHandler != null) {
            this.mHandler.sendEmptyMessageDelayed(3, 1000L);
        }
    }


    /**
     * Handles message 4. Each chip swept to loGu is sent to a winning area picked at random from
     * waylist and made visible as its 500 ms move starts; other chips stay where they are. waylist
     * must not be empty when any chip carries the loGu tag, because nextInt needs a positive
     * bound. Each landing calls onMoneyChange with balance.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> waylist) {

        int size = waylist.size();
        Random random = new Random();
        int i = 0;
        for (View chipV : this.chipViews) {
            // The tag is compared with equals, so every chip in chipViews must carry a non-null
            // tag; addChipView always sets the area.
            if (chipV.getTag().equals("loGu")) {
                // Example: with waylist [冠军_大, 冠军_双], each swept chip picks either area with equal
                // chance, so a chip from 冠军_小 can land on loBet1 or loBet4.
                String way = waylist.get(random.nextInt(size));
                View targetView = this.loBet1;
                char c;
                switch (way.hashCode()) {
                    case -1554485021:
                        if (way.equals("冠军_10")) {
                            c = 0;
                            break;
                        }
                        c = 65535;
                    case -1553757742:
                        if (way.equals("冠军_大单")) {
                            c = 1;
                            break;
                        }
                        c = 65535;
                    case -1553757623:
                        if (way.equals("冠军_大双")) {
                            c = 2;
                            break;
                        }
                        c = 65535;
                    case -1553734678:
                        if (way.equals("冠军_小单")) {
                            c = 3;
                            break;
                        }
                        c = 65535;
                    case -1553734559:
                        if (way.equals("冠军_小双")) {
                            c = 4;
                            break;
                        }
                        c = 65535;
                    case 642591981:
                        if (way.equals("冠军_1")) {
                            c = 5;
                            break;
                        }
                        c = 65535;
                    case 642591982:
                        if (way.equals("冠军_2")) {
                            c = 6;
                            break;
                        }
                        c = 65535;
                    case 642591983:
                        if (way.equals("冠军_3")) {
                            c = 7;
                            break;
                        }
                        c = 65535;
                    case 642591984:
                        if (way.equals("冠军_4")) {
                            c = '\b';
                            break;
                        }
                        c = 65535;
                    case 642591985:
                        if (way.equals("冠军_5")) {
                            c = '\t';
                            break;
                        }
                        c = 65535;
                    case 642591986:
                        if (way.equals("冠军_6")) {
                            c = '\n';
                            break;
                        }
                        c = 65535;
                    case 642591987:
                        if (way.equals("冠军_7")) {
                            c = 11;
                            break;
                        }
                        c = 65535;
                    case 642591988:
                        if (way.equals("冠军_8")) {
                            c = '\f';
                            break;
                        }
                        c = 65535;
                    case 642591989:
                        if (way.equals("冠军_9")) {
                            c = '\r';
                            break;
                        }
                        c = 65535;
                    case 642613265:
                        if (way.equals("冠军_单")) {
                            c = 14;
                            break;
                        }
                        c = 65535;
                    case 642613384:
                        if (way.equals("冠军_双")) {
                            c = 15;
                            break;
                        }
                        c = 65535;
                    case 642614755:
                        if (way.equals("冠军_大")) {
                            c = 16;
                            break;
                        }
                        c = 65535;
                    case 642615499:
                        if (way.equals("冠军_小")) {
                            c = 17;
                            break;
                        }
                        c = 65535;
                    default:
                        c = 65535;
                        break;
                }
                switch (c) {
                    case 0:
                        targetView = this.loBet18;
                        break;
                    case 1:
                        targetView = this.loBet5;
                        break;
                    case 2:
                        targetView = this.loBet6;
                        break;
                    case 3:
                        targetView = this.loBet7;
                        break;
                    case 4:
                        targetView = this.loBet8;
                        break;
                    case 5:
                        targetView = this.loBet9;
                        break;
                    case 6:
                        targetView = this.loBet10;
                        break;
                    case 7:
                        targetView = this.loBet11;
                        break;
                    case '\b':
                        targetView = this.loBet12;
                        break;
                    case '\t':
                        targetView = this.loBet13;
                        break;
                    case '\n':
                        targetView = this.loBet14;
                        break;
                    case 11:
                        targetView = this.loBet15;
                        break;
                    case '\f':
                        targetView = this.loBet16;
                        break;
                    case '\r':
                        targetView = this.loBet17;
                        break;
                    case 14:
                        targetView = this.loBet3;
                        break;
                    case 15:
                        targetView = this.loBet4;
                        break;
                    case 16:
                        targetView = this.loBet1;
                        break;
                    case 17:
                        targetView = this.loBet2;
                        break;
                }
                // The count is cast from the tag, which relies on loBet tags holding only
                // Integers.
                Integer rWatcharTag = (Integer) targetView.getTag();
                if (rWatcharTag == null) {
                    rWatcharTag = 0;
                }
                // A count of 0 with no chip tagged with the way means no chip landed there this
                // round. Such chips are skipped and stay hidden at loGu.
                if (rWatcharTag == 0 && !hasChipsInArea(way)) {
                    i++;
                    continue;
                }
                int[] rContainerLandLocalView = new int[2];
                targetView.getLocationOnScreen(rContainerLandLocalView);
                int[] locationOnScreen = new int[2];
                chipV.getLocationOnScreen(locationOnScreen);

                try {

                    // nextInt needs the area to be wider and taller than 24 dp. Otherwise the
                    // exception is caught, and this chip is not moved and stays hidden at loGu.
                    int offsetX = random.nextInt(targetView.getWidth() - DpUtil.dp2px(24));
                    int offsetY = random.nextInt(targetView.getHeight() - DpUtil.dp2px(24));
                    int finalI = i;

                    chipV.animate().translationXBy((rContainerLandLocalView[0] - locationOnScreen[0]) + offsetX).translationYBy((rContainerLandLocalView[1] - locationOnScreen[1]) + offsetY).setDuration(500L).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationCancel(Animator outAnimation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator outAnimation) {
                        }

                        @Override // android.animation.Animator.AnimatorListener
                        public void onAnimationStart(Animator animation) {
                            chipV.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // finalI is the chip's index in chipViews, skipped chips included, so
                            // the sound plays only when the last entry of chipViews is one of the
                            // moved chips.
                            if (gamemusic && finalI == chipViews.size() - 1) {
                                mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                            }
                            // onMoneyChange runs once for each landed chip, and each call reloads
                            // the betting record.
                            onMoneyChange(balance);
                        }
                    }).start();
                } catch (Exception e) {
                }
            }
            i++;
        }
    }


    /**
     * Moves the round through its states. A repeated status is ignored, and status 2 never
     * replaces status 3. Status 0 opens betting, 2 closes betting and clears the round's bets, 3
     * starts the draw with the opening sound, and 4 shows the countdown to the next round.
     */
    @Override
    public void setGameStatus(int status) {
        if (status == this.gameStatus) {
            return;
        }
        if (status == 2 && this.gameStatus == 3) {
            return;
        }
        this.gameStatus = status;
        if (status == 0) {
            this.loToStartGameTips.setVisibility(View.GONE);
            this.loStartGameTips.setVisibility(View.VISIBLE);
            setReBetStatus(true);
        } else if (status == 2) {
            setReBetStatus(false);
            onBetClear();
            this.loStartGameTips.setVisibility(View.GONE);
        } else if (status == 3) {
            // Entering status 3 clears pending confirmations and resets the re-bet and clear flags
            // before the draw shows.
            clearAllConfirm();
            setReBetStatus(false);
            this.betAgain = false;
            this.betClear = false;
            this.loStartGameTips.setVisibility(View.GONE);
            SoundPool soundPool = this.mSoundPool;
            if (soundPool != null) {
                soundPool.stop(this.shaiziMusic);
            }
            if (this.gamemusic) {
                this.mSoundPool.play(this.soundID.get(4), 1, 1, 0, 0, 1);
            }
            this.loResultTips.setVisibility(View.VISIBLE);
        } else if (status == 4) {
            setReBetStatus(false);
            SoundPool soundPool = this.mSoundPool;
            if (soundPool != null) {
                soundPool.stop(this.shaiziMusic);
            }
            this.loStartGameTips.setVisibility(View.GONE);
            this.loResultTips.setVisibility(View.GONE);

            // Entering status 4 puts the settled balance on screen before the countdown starts.
            setCoin(balance);
            this.loToStartGameTips.setVisibility(View.VISIBLE);

            this.tvToStartGameCountDown.setText("4");
            CommonUtil.startShakeByPropertyAnim(this.tvToStartGameCountDown, 0.6f, 1.0f, 16.0f, 2000L, 1);
            // setInterpolator(null) makes the run linear. The int evaluator truncates, so the
            // label shows 4 only at the first frame, then 3, 2, 1 and 0 for one second each. At
            // fraction 0.8, for example, 4 - 3.2 = 0.8 shows as 0. Because the value is 0 for the
            // whole last second, the fraction must also reach 1 before the round restarts.
            ValueAnimator mValueAnimator = ValueAnimator.ofInt(4, 0);
            mValueAnimator.setInterpolator(null);
            mValueAnimator.setDuration(4000L);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public void onAnimationUpdate(ValueAnimator animation) {
                    int timerCount = (Integer) animation.getAnimatedValue();
                    tvToStartGameCountDown.setText(timerCount + "");
                    // At the very end the data reloads without first-time setup, the draw flags
                    // are cleared so pushed bets show again, and status 0 reopens betting.
                    if (timerCount == 0 && animation.getAnimatedFraction() >= 1f) {
                        loadData(false);
                        isFinance = false;
                        isOpening = false;
                        setGameStatus(0);
                    }
                }
            });
            mValueAnimator.start();
        }
    }

    /**
     * Renders loaded data. On the first call it binds the board from mData and puts lastResult
     * into the small result row; every call then reloads history. Any exception in the block is
     * swallowed and skips the steps after it, onLoadHistroy included.
     */
    @Override
    public void showView(boolean first) {
        if (first) {
            updateDestInfo();
        }
        try {
            String lastResult = parseKey(mData.getJSONObject("lastResult"), "open_result");
            List<String> mListNumbert = new ArrayList<>(Arrays.asList(lastResult.split(",")));
            if (first) {
                LotteryResBean resBean_new = JSON.toJavaObject(mData.getJSONObject("lastResult"), LotteryResBean.class);
                ArrayList<LotteryResBean> result_list = new ArrayList<>();
                result_list.add(resBean_new);
                this.lastOpenResultListAdapter.setNewData(result_list);
            }
            onLoadHistroy();
        } catch (Exception e) {
        }
    }

    /**
     * Binds the board from mData's ways after turning on the re-bet button. For the ways named 猜双面
     * and 猜车号 it reads the first option and, if that option is named 冠军, fills each entry's cell
     * with its st and rate and tags the cell with the entry. It also records title to st in
     * waysLanguageMap and rebuilds this user's existing orders as chips and confirm views.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        JSONArray ways = this.mData.getJSONArray("ways");
        JSONArray data;
        for (int i = 0; i < ways.size(); i++) {
            JSONObject obj = ways.getJSONObject(i);
            String way = obj.getString("name");
            if (way.equals("猜双面") || way.equals("猜车号")) {
                JSONArray options = obj.getJSONArray("options");
                // Only the first option of each matching way is read, and options must hold at
                // least one element.
                JSONObject optionsObj = (JSONObject) options.get(0);
                data = optionsObj.getJSONArray("data");
                String name = optionsObj.getString("name");
                if (name != null && name.equals("冠军")) {
                    for (int j = 0; j < data.size(); j++) {
                        LinearLayout targetView;
                        TextView targetTitle;
                        TextView targetRate;
                        JSONObject dataObj = (JSONObject) data.get(j);
                        String title = dataObj.getString("title");
                        String st = dataObj.getString("st");
                        // waysLanguageMap is filled first for each entry; onOpenAward holds back
                        // the draw while this map is empty.
                        this.waysLanguageMap.put(title, st);
                        String rate = dataObj.getString("value");
                        // min and max hold the betall and betmine fields; of the two, only max is
                        // used, as a fallback amount.
                        String min = dataObj.getString("betall");
                        String max = dataObj.getString("betmine");
                        JSONArray amountArray = dataObj.getJSONArray("betlist");
                        LotteryOptionBean lotteryOptionBean = JSON.parseObject(data.getString(j), LotteryOptionBean.class);
                        targetView = this.betBolder1;
                        if (!TextUtils.isEmpty(title)) {
                            char c;
                            switch (title.hashCode()) {
                                case -1554485021:
                                    if (title.equals("冠军_10")) {
                                        c = 0;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case -1553757742:
                                    if (title.equals("冠军_大单")) {
                                        c = 1;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case -1553757623:
                                    if (title.equals("冠军_大双")) {
                                        c = 2;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case -1553734678:
                                    if (title.equals("冠军_小单")) {
                                        c = 3;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case -1553734559:
                                    if (title.equals("冠军_小双")) {
                                        c = 4;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591981:
                                    if (title.equals("冠军_1")) {
                                        c = 5;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591982:
                                    if (title.equals("冠军_2")) {
                                        c = 6;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591983:
                                    if (title.equals("冠军_3")) {
                                        c = 7;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591984:
                                    if (title.equals("冠军_4")) {
                                        c = '\b';
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591985:
                                    if (title.equals("冠军_5")) {
                                        c = '\t';
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591986:
                                    if (title.equals("冠军_6")) {
                                        c = '\n';
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591987:
                                    if (title.equals("冠军_7")) {
                                        c = 11;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591988:
                                    if (title.equals("冠军_8")) {
                                        c = '\f';
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642591989:
                                    if (title.equals("冠军_9")) {
                                        c = '\r';
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642613265:
                                    if (title.equals("冠军_单")) {
                                        c = 14;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642613384:
                                    if (title.equals("冠军_双")) {
                                        c = 15;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642614755:
                                    if (title.equals("冠军_大")) {
                                        c = 16;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                case 642615499:
                                    if (title.equals("冠军_小")) {
                                        c = 17;
                                        break;
                                    }
                                    c = 65535;
                                    break;
                                default:
                                    c = 65535;
                                    break;
                            }
                            // Uses the same cell table as the chip methods, extended to titles and
                            // rates; an unknown title falls back to cell 1.
                            switch (c) {
                                case 0:
                                    targetTitle = betTitle18;
                                    targetRate = betRate18;
                                    targetView = betBolder18;
                                    break;
                                case 1:
                                    targetTitle = betTitle5;
                                    targetRate = betRate5;
                                    targetView = betBolder5;
                                    break;
                                case 2:
                                    targetTitle = betTitle6;
                                    targetRate = betRate6;
                                    targetView = betBolder6;
                                    break;
                                case 3:
                                    targetTitle = betTitle7;
                                    targetRate = betRate7;
                                    targetView = betBolder7;
                                    break;
                                case 4:
                                    targetTitle = betTitle8;
                                    targetRate = betRate8;
                                    targetView = betBolder8;
                                    break;
                                case 5:
                                    targetTitle = betTitle9;
                                    targetRate = betRate9;
                                    targetView = betBolder9;
                                    break;
                                case 6:
                                    targetTitle = betTitle10;
                                    targetRate = betRate10;
                                    targetView = betBolder10;
                                    break;
                                case 7:
                                    targetTitle = betTitle11;
                                    targetRate = betRate11;
                                    targetView = betBolder11;
                                    break;
                                case '\b':
                                    targetTitle = betTitle12;
                                    targetRate = betRate12;
                                    targetView = betBolder12;
                                    break;
                                case '\t':
                                    targetTitle = betTitle13;
                                    targetRate = betRate13;
                                    targetView = betBolder13;
                                    break;
                                case '\n':
                                    targetTitle = betTitle14;
                                    targetRate = betRate14;
                                    targetView = betBolder14;
                                    break;
                                case 11:
                                    targetTitle = betTitle15;
                                    targetRate = betRate15;
                                    targetView = betBolder15;
                                    break;
                                case '\f':
                                    targetTitle = betTitle16;
                                    targetRate = betRate16;
                                    targetView = betBolder16;
                                    break;
                                case '\r':
                                    targetTitle = betTitle17;
                                    targetRate = betRate17;
                                    targetView = betBolder17;
                                    break;
                                case 14:
                                    targetTitle = betTitle3;
                                    targetRate = betRate3;
                                    targetView = betBolder3;
                                    break;
                                case 15:
                                    targetTitle = betTitle4;
                                    targetRate = betRate4;
                                    targetView = betBolder4;
                                    break;
                                case 16:
                                    targetTitle = betTitle1;
                                    targetRate = betRate1;
                                    targetView = betBolder1;
                                    break;
                                case 17:
                                    targetTitle = betTitle2;
                                    targetRate = betRate2;
                                    targetView = betBolder2;
                                    break;
                                default:
                                    targetTitle = betTitle1;
                                    targetRate = betRate1;
                                    targetView = betBolder1;
                                    break;
                            }
                            targetTitle.setText(st);
                            targetRate.setText("X" + rate);
                            // The cell's tag now carries its option, which onLotteryRebet later
                            // passes on through onBetClick.
                            targetView.setTag(lotteryOptionBean);
                        }
                        // When betlist is absent or empty, a non-zero betmine stands in as a
                        // single amount; betmine 50 gives the array ["50"] and one chip.
                        if (amountArray == null || amountArray.isEmpty()) {
                            if (!TextUtils.isEmpty(max) && !max.equals("0")) {
                                amountArray = JSON.parseArray("[\"" + max + "\"]");
                            }
                        }
                        if (amountArray != null) {
                            // amountArraysize is the last index, so it is 0 only for a single
                            // amount, and only then does the rebuilt chip play the add-chip sound.
                            int amountArraysize = amountArray.size() - 1;
                            Iterator it = amountArray.iterator();
                            while (it.hasNext()) {
                                Object amountObj = it.next();
                                GameChipBean gameChipBean = new GameChipBean();
                                // Each amount must be an integer string, because Integer.valueOf
                                // parses it.
                                gameChipBean.setAmount(Integer.valueOf(amountObj.toString()).intValue());
                                gameChipBean.setArea(title);

                                onAddChipToOrderedArea(gameChipBean, amountArraysize == 0);

                                // betOrderList is keyed by the cell's view id and gets one bean
                                // per amount, each parsed anew from the entry so the amounts stay
                                // separate. Example: betlist [10, 20] on the 单 entry leaves two
                                // beans, with amounts 10 and 20, under betBolder3's id.
                                ArrayList<LotteryOptionBean> betlist = this.betOrderList.get(targetView.getId());
                                if (betlist == null) {
                                    betlist = new ArrayList<>();
                                }
                                LotteryOptionBean amountOptionBean = JSON.parseObject(data.getString(j), LotteryOptionBean.class);
                                amountOptionBean.setAmount(Integer.valueOf(amountObj.toString()).intValue());
                                betlist.add(amountOptionBean);

                                this.betOrderList.put(targetView.getId(), betlist);
                                // A confirm view is built from the cell after each amount, and its
                                // confirm and cancel buttons are then made invisible.
                                setupConfirmView(makeConfirmView(targetView));
                                this.ivConfirmCancel.setVisibility(View.INVISIBLE);
                                this.ivConfirmSure.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after the base class's time update; lt is the number of seconds left until mFinishTime.
     * Below mSealingTim the latch is cleared for the next round. Within the 4 seconds before
     * mSealingTim, and outside settlement, onLast3Second runs once. Example: with mSealingTim 0,
     * lt 3 triggers it, lt 2 and 1 do nothing, and lt -1 clears the latch.
     */
    @Override
    public void updateTimeUI() {
        super.updateTimeUI();
        long timeDaoji = System.currentTimeMillis() / 1000;
        long lt = this.mFinishTime - timeDaoji;
        if (lt < this.mSealingTim) {
            this.last3 = false;
        } else if (!this.isFinance && lt < this.mSealingTim + 4) {
            if (!this.last3) {
                onLast3Second();
            }
            this.last3 = true;
        }
    }
}
