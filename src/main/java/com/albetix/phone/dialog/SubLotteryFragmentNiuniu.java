/*
 * Runs a card-dealing betting game inside a bottom dialog. It loads the round from getBetViewInfo,
 * shows six bet areas with totals, rates and the player's confirmed stakes, and counts down to the
 * draw. Taps on an area build pending bets that the confirm view either pushes with Betting or
 * clears, while the server callbacks onLotteryBet, onLotteryBetCach and onOpenAward feed in other
 * players' chips and the result. A draw moves through setGameStatus: DRAWED flips the cards, then
 * a chain of delayed handler messages collects losing chips, pays winning areas, sends chips to
 * avatars and finally closes the round. CLOSE resets the board, runs a four-second countdown back
 * to PLAYING and reloads the round data.
 */
package com.albetix.phone.dialog;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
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
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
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
import com.albetix.phone.bean.BetStatus;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks on the six betBolder views and the two chip-scroll arrows. mRootView, mContext,
 * loRecorddheight and the record loaders loadTZJLData and loadKJZLData are inherited.
 * setTypeAndLiveID must run before onActivityCreated, because loadData and loadTop5Users read
 * mType and mLiveUid.
 */
public class SubLotteryFragmentNiuniu extends BaseSubLotteryFragment implements View.OnClickListener {
    /**
     * Shows the result-history dialog for this game type through the host's support fragment
     * manager, so mContext must be a FragmentActivity.
     */
    private void HistoryBet() {
        LotteryResHistoryFragment fragment = new LotteryResHistoryFragment();
        fragment.setType(getType());
        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "LotteryResHistory");
    }

    /**
     * Enters the draw phase only once updateDestInfo has filled waysLanguageMap; before that it
     * returns without changing anything. Setting isFinance makes setReBetStatus disable rebet and
     * makes onLotteryBetCach defer local echoes. DRAWING then drops every pending, unconfirmed bet
     * through onBetClear.
     */
    private void begainAnimationShaigu() {
        if (waysLanguageMap.size() < 1) {
            return;
        }
        isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }

    /**
     * Resets the board after the payout animations. The chip-count tags on the loBet views return
     * to 0, the area backgrounds lose their win highlight, the result labels hide, the totals show
     * 0 with an int tag, and the mine labels show the area titles again.
     */
    private void closeAndReadyToBegain() {
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        betBolder1.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk1);
        betBolder2.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk2);
        betBolder3.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk3);
        betBolder4.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk4);
        betBolder5.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk5);
        betBolder6.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk6);
        this.mRootView.findViewById(R.id.win_t1).setVisibility(View.INVISIBLE);
        this.mRootView.findViewById(R.id.win_t2).setVisibility(View.INVISIBLE);
        this.mRootView.findViewById(R.id.image_win_i1).setVisibility(View.INVISIBLE);
        this.mRootView.findViewById(R.id.image_win_i2).setVisibility(View.INVISIBLE);
        totalBet1.setText("0");
        totalBet2.setText("0");
        totalBet3.setText("0");
        totalBet4.setText("0");
        totalBet5.setText("0");
        totalBet6.setText("0");
        totalBet1.setTag(0);
        totalBet2.setTag(0);
        totalBet3.setTag(0);
        totalBet4.setTag(0);
        totalBet5.setTag(0);
        totalBet6.setTag(0);
        mineBet1.setText(betTitle1.getText());
        mineBet2.setText(betTitle2.getText());
        mineBet3.setText(betTitle3.getText());
        mineBet4.setText(betTitle4.getText());
        mineBet5.setText(betTitle5.getText());
        mineBet6.setText(betTitle6.getText());
        // Emptied before the CLOSE transition, so the next round's count cap in addChipView and
        // the payout loops see only new chips.
        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    private void closeShaiguBoxAnimation() {
        setGameStatus(GAMESTATUS_CLOSE);
    }

    /**
     * Builds the chip denominations. The last bet amount saved by onBet comes first when it is
     * positive, followed by 2, 10, 100, 200, 500 and 1000, skipping whichever one equals the last
     * bet so it is not listed twice.
     */
    private List<ChipBean> getChipList() {
        int currentBet = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List<ChipBean> list = new ArrayList<>();
        if (currentBet > 0) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(currentBet);
            list.add(chipBean);
        }
        if (currentBet != 2) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(2);
            list.add(chipBean);
        }
        if (currentBet != 10) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(10);
            list.add(chipBean);
        }
        if (currentBet != 100) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(100);
            list.add(chipBean);
        }
        if (currentBet != 200) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(200);
            list.add(chipBean);
        }
        if (currentBet != 500) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(500);
            list.add(chipBean);
        }
        if (currentBet != 1000) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(1000);
            list.add(chipBean);
        }
        // The editable chip holds the stored custom amount (5000 by default), and editAmoutPos
        // records its index. A last bet of 0 gives 2,10,100,200,500,1000,5000 with editAmoutPos 6.
        // A last bet of 100 gives 100,2,10,200,500,1000,5000, also with editAmoutPos 6. A last bet
        // of 5000 leaves the custom chip already first, giving 5000,2,10,100,200,500,1000 with
        // editAmoutPos 0.
        int amount = SpUtil.getInstance().getIntValue("amount", 5000);
        if (currentBet != amount) {
            ChipBean amountChipBean = new ChipBean();
            amountChipBean.setAmount(amount);
            list.add(amountChipBean);
            editAmoutPos = list.size() - 1;
        } else {
            editAmoutPos = 0;
        }
        return list;
    }

    /**
     * Converts a coin string with exchangeLocalMoney using the false flag, which is used for area
     * totals. If the conversion throws, the raw string is shown unchanged.
     */
    private String getCoin(String coin) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(coin, false);
        } catch (Exception ignored) {
        }
        return coin;
    }

    /**
     * Loads five samples into a pool of five streams, under keys 1 to 5 in load order. Key 1 plays
     * when a chip lands or moves to a winning area, key 2 when chips are collected, key 3 when a
     * card is dealt or removed, key 4 at the card flip, and key 5 on entering DRAWED. A load
     * failure is swallowed.
     */
    private void initMusic() {
        try {
            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.baijiale_fapai, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.baijiale_fanpai, 1));
            soundID.put(5, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception ignored) {
        }
    }

    /**
     * Refreshes only the balance string, without touching the label; the label picks it up on the
     * CLOSE transition or through onMoneyChange during payout.
     */
    private void loadBalanceData() {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    double coin = JSON.parseObject(info[0]).getFloat("left_coin");
                    // The server coin is divided by 10 and printed with two decimals in English
                    // digits, so a left_coin of 1234 becomes "123.40".
                    balance = String.format(Locale.ENGLISH, "%.2f", coin / 10);
                }
            }
        });
    }

    /**
     * Rebuilds top5IDArray from the ranking and loads each avatar into vTop1 to vTop5 by position.
     * An empty or failed response leaves the previous list in place.
     */
    private void loadTop5Users() {
        HttpUtil.getBetTop5Info(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    top5IDArray.clear();
                    for (int i = 0; i < info.length; i++) {
                        // List order matters: onLotteryBet and onWinnerChips use indexOf(uid) in
                        // this list to pick avatar 0 to 4 as a chip's start or end point, and -1
                        // falls back to vPlayer.
                        if (i < 5 && i < info.length) {
                            JSONObject data = JSON.parseObject(info[i]);
                            String uid = String.valueOf(data.getLongValue("uid"));
                            top5IDArray.add(uid);
                            String url = data.getString("photo");
                            CircleImageView topImg = topImgViews.get(i);
                            if (url != null && url.length() > 3 && mContext != null) {
                                if (getActivity() != null && !getActivity().isDestroyed()) {
                                    ImgLoader.displayAvatar(url, topImg);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Persists the new custom amount and writes it into the chip at editAmoutPos, so the editable
     * slot keeps its position while its value changes.
     */
    private void modifyLastChip(int amount) {
        SpUtil.getInstance().setIntValue("amount", amount);
        ((ChipBean) chipAdapter.getData().get(editAmoutPos)).setAmount(amount);
        chipAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the chips of a losing area into loGu. Each chip whose tag equals the area is
     * retagged "loGu" before moving, which is the tag onWinnerChipsToWinArea later uses to pick
     * chips up again. Any exception ends the pass silently.
     */
    private void onChipPutTheFailed(String resultWay) {
        View targetView = null;
        int index = -1;
        try {
            int[] pos = new int[2];
            targetView = loBet1;
            switch (resultWay) {
                case "蓝方胜":
                    targetView = loBet1;
                    index = 0;
                    break;
                case "红方胜":
                    targetView = loBet2;
                    index = 1;
                    break;
                case "蓝方_无牛":
                    targetView = loBet3;
                    index = 2;
                    break;
                case "蓝方_牛牛":
                    targetView = loBet4;
                    index = 3;
                    break;
                case "红方_无牛":
                    targetView = loBet5;
                    index = 4;
                    break;
                case "红方_牛牛":
                    targetView = loBet6;
                    index = 5;
                    break;
            }

            switch (index) {
                case 0:
                    targetView = loBet1;
                    break;
                case 1:
                    targetView = loBet2;
                    break;
                case 2:
                    targetView = loBet3;
                    break;
                case 3:
                    targetView = loBet4;
                    break;
                case 4:
                    targetView = loBet5;
                    break;
                case 5:
                    targetView = loBet6;
                    break;
            }
            targetView.getLocationOnScreen(pos);

            new Random();

            int[] guPos = new int[2];
            loGu.getLocationOnScreen(guPos);
            int ii = 0;
            for (final View chip : chipViews) {
                if (chip.getTag().equals(resultWay)) {
                    chip.setTag("loGu");
                    int[] chipPos = new int[2];
                    chip.getLocationOnScreen(chipPos);
                    // translationXBy moves relative to the current offset, so the delta goes from
                    // the chip's left edge to loGu's centre. For example, loGu at x 300 with width
                    // 80 and a chip at x 120 gives 300 - 120 + 40 = 220.
                    float dx = guPos[0] - chipPos[0] + loGu.getWidth() / 2;
                    float dy = guPos[1] - chipPos[1] + loGu.getHeight() / 2;
                    final int finalIndex = ii;
                    chip.animate()
                            .translationXBy(dx)
                            .translationYBy(dy).setDuration(500)
                            .setListener(new AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (gamemusic) {
                                        // Plays the collect sound only for the chip at the last
                                        // index of chipViews. ii counts every chip, matching or
                                        // not, so no sound plays when that chip belongs to another
                                        // area.
                                        if (finalIndex == (chipViews.size() - 1))
                                            mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                                    }
                                    // The chip is hidden, not removed, so it can reappear when
                                    // onWinnerChipsToWinArea sets it visible again.
                                    chip.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }
                            }).start();
                }
                ii++;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Places a chip for a bet. The area name selects the target area and its total label; an
     * unknown area falls back to the first area. getStartViewIndex 0 to 4 starts the chip at that
     * ranked avatar, and any other value, such as the -1 used for local bets, starts it at
     * vPlayer.
     */
    private void onChipStart(GameChipBean chipBean, boolean isAnim) {
        if (chipBean == null)
            return;

        View betView = loBet1;
        TextView textView = totalBet1;
        switch (chipBean.getArea()) {
            case "蓝方胜":
                betView = loBet1;
                textView = totalBet1;
                break;
            case "红方胜":
                betView = loBet2;
                textView = totalBet2;
                break;
            case "蓝方_无牛":
                betView = loBet3;
                textView = totalBet3;
                break;
            case "蓝方_牛牛":
                betView = loBet4;
                textView = totalBet4;
                break;
            case "红方_无牛":
                betView = loBet5;
                textView = totalBet5;
                break;
            case "红方_牛牛":
                betView = loBet6;
                textView = totalBet6;
                break;
        }

        View startView = vPlayer;
        int index = chipBean.getStartViewIndex();
        switch (index) {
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
            default:
                break;
        }
        // A server-confirmed bet (isAnim false) adds its amount to the area total held in the
        // label tag. The tag may be the server's string or an earlier int, so it is parsed through
        // String.valueOf. The chip is drawn only for other users, because the player's own chip
        // was already drawn when the bet was placed locally.
        if (isAnim == false) {
            int count = 0;
            Object tag = textView.getTag();
            if (tag != null) {
                count = Integer.valueOf(String.valueOf(textView.getTag()));
            }
            count += chipBean.getAmount();
            textView.setText(getCoin(String.valueOf(count)));
            textView.setTag(count);
            if (!chipBean.getUid().equals(AppConfig.getInstance().getUid()))
                addChipView(startView, betView, chipBean, true, 500, false);
        } else {
            // A local bet only draws its chip, as a pending chip; the totals change only when the
            // server echoes it through onLotteryBet.
            addChipView(startView, betView, chipBean, true, 500, true);
        }
    }

    /**
     * Deals the ten face-down cards from loStartLicensing to the slots tagged "licensingViewTag1"
     * to "licensingViewTag10". More than one card already in licensingList means the hand is on
     * the table, so the call does nothing.
     */
    private void onLicensing() {
        View finalView = mRootView.findViewById(R.id.loStartLicensing);
        if (licensingList.size() > 1) return;
        final int cardCount = 10;
        long delayBlue = 0;
        // Each card takes 300 ms with start delays of 300, 600 … 3000 ms, so dealing ends about
        // 3.3 s after the call. Cards join licensingList in slot order: index 0 is slot 1, index 1
        // is slot 2, and so on.
        for (int i = 1; i < cardCount + 1; i++) {
            delayBlue = delayBlue + 300;
            ImageView view = this.mRootView.findViewWithTag("licensingViewTag" + i);
            addLicensingView(finalView, view, 300, delayBlue, i);
        }
    }

    /**
     * Flips a card: it squeezes to zero width over 150 ms after the given delay, swaps the image
     * at zero width so the change is not seen, then widens back over 150 ms.
     */
    private void onLicensing3D(final ImageView view, final int resId, long delay) {
        view.animate().scaleX(0f).setDuration(150).setStartDelay(delay).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //动画执行完设置当前的图片
                view.setImageResource(resId);
                view.animate().scaleX(1f).setDuration(150).start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).start();
    }

    /**
     * Places all ten cards instantly, with zero duration and delay, when the dialog first opens
     * mid-round; addLicensingView plays no deal sound for zero duration.
     */
    private void onLicensingNoAnimate() {
        View finalView = mRootView.findViewById(R.id.loStartLicensing);
        if (licensingList.size() > 1) return;
        final int cardCount = 10;
        for (int i = 1; i < cardCount + 1; i++) {
            ImageView view = this.mRootView.findViewWithTag("licensingViewTag" + i);
            addLicensingView(finalView, view, 0, 0, i);
        }
    }

    /**
     * Reveals both hands. If no cards are on the table yet, it deals them first, which fills
     * licensingList at once even though the deal animation still runs.
     */
    private void onLicensingOpen() {
        if (licensingList.isEmpty())
            onLicensing();

        long delayBlue = 0;
        int i = 0;
        if (gamemusic) {
            mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
        }
        // Blue cards go to the even indexes 0, 2, 4 … (odd slot tags) and red cards to the odd
        // indexes 1, 3, 5 …. Both sides start at delay 0 and step by 150 ms, so the two hands flip
        // card by card in step.
        for (String item : paiResultListBlue) {
            // Each suit word is replaced by the prefix shown and the text is lowercased to form a
            // mipmap name. For example, the suit word "黑桃" followed by "A" becomes poker_spade_a.
            item = item.replace("黑桃", "spade_")
                    .replace("红心", "heart_")
                    .replace("梅花", "flower_")
                    .replace("方块", "rectangle_")
                    .toLowerCase();
            int p = mContext.getResources().getIdentifier("poker_" + item, "mipmap", mContext.getPackageName());
            ImageView view = licensingList.get(i);
            onLicensing3D(view, p, delayBlue);
            delayBlue = delayBlue + 150;
            i = i + 2;
        }

        long delayRed = 0;
        int j = 1;
        for (String item : paiResultListRed) {
            item = item.replace("黑桃", "spade_")
                    .replace("红心", "heart_")
                    .replace("梅花", "flower_")
                    .replace("方块", "rectangle_")
                    .toLowerCase();
            int p = mContext.getResources().getIdentifier("poker_" + item, "mipmap", mContext.getPackageName());
            ImageView view = licensingList.get(j);
            onLicensing3D(view, p, delayRed);
            delayRed = delayRed + 150;
            j = j + 2;
        }
    }

    /**
     * Returns "" rather than null when the object or key is absent, so callers can store the value
     * without a null check.
     */
    private String parseKey(JSONObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.containsKey(key)) {
            return "";
        }
        return jsonObject.getString(key);
    }

    /**
     * Limits the add-chip sound to one play per 300 ms. Chips landing at 0, 100 and 350 ms play
     * the sound at 0 and 350 only. The timestamp is updated even when sound is off.
     */
    private void playAddChipMusic() {
        long cy = System.currentTimeMillis();
        if (cy - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = cy;

        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
    }

    /**
     * Sends every card back to the top centre at once with start delays of 0, 100, 200 ms …. Each
     * card leaves licensingList only when its own animation ends.
     */
    private void removeLicensing() {
        View finalView = mRootView.findViewById(R.id.loStartLicensing);
        long delay = 0;
        AnimatorSet anim = new AnimatorSet();
        ArrayList<Animator> ais = new ArrayList<>();
        for (ImageView item : licensingList) {
            Animator a0 = removeLicensingView(item, finalView, delay);
            ais.add(a0);
            delay = delay + 100;
        }
        anim.playTogether(ais);
        anim.start();
    }

    /**
     * Shows the balance with exchangeLocalMoney using the true flag; on failure the raw value is
     * shown.
     */
    private void setCoin(String coin) {
        try {
            mMoneyView.setText(AppConfig.getInstance().exchangeLocalMoney(coin, true));
        } catch (Exception e) {
            mMoneyView.setText(coin);
        }
    }

    /**
     * The equality guard makes every transition run once, even though the countdown listener and
     * the timer call in repeatedly.
     */
    private void setGameStatus(int newGameStatus) {
        if (newGameStatus == gameStatus) return;
        gameStatus = newGameStatus;
        switch (newGameStatus) {
            case GAMESTATUS_PLAYING: {
                // Entering PLAYING deals a fresh hand, shows the in-game tip and lets
                // setReBetStatus decide whether rebet is available.
                onLicensing();
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            }
            // Entering CLOSE sets the label to the latest balance, shows the start tip, and then
            // counts 4 to 0 over 4 s at a linear rate because the interpolator is null.
            case GAMESTATUS_CLOSE: {// 关闭 准备游戏
                setReBetStatus(false);
                removeLicensing();
                setCoin(balance);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1.0f, 16, 2_000, 1);
                ValueAnimator countDownAnim = ValueAnimator.ofInt(4, 0);
                countDownAnim.setInterpolator(null);
                countDownAnim.setDuration(4_000);
                countDownAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        long curendVal = (int) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText("" + curendVal);
                        // The update listener fires on every frame, so the value 0 can arrive more
                        // than once; the guard in setGameStatus keeps PLAYING from being entered
                        // twice. Clearing isFinance and isOpening here is what reopens betting and
                        // stops onLotteryBet from deferring.
                        if (curendVal == 0) {
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(GAMESTATUS_PLAYING);
                        }
                    }
                });
                countDownAnim.start();
                // Confirmed bet records and confirm views of the finished issue are dropped before
                // loadData(false) fetches the new issue and the record lists.
                clearAllConfirm();
                loadData(false);
                break;
            }
            case GAMESTATUS_DRAWED: {// 已开牌
                setReBetStatus(false);
                // Resetting both flags means the first manual area tap of the next round clears
                // the rebet list in onClick, so it will hold that round's bets instead.
                betAgain = false;
                betClear = false;
                if (gamemusic) {
                    mSoundPool.play(soundID.get(5), 1, 1, 0, 0, 1);
                }
                onLicensingOpen();
                loStartGameTips.setVisibility(View.GONE);
                if (mHandler != null)
                    mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_SHOWNIU, 2500);
                break;
            }
            case GAMESTATUS_DRAWING: {// 正在开牌
                // Entering DRAWING discards any pending bets, because nothing can be confirmed
                // after betting closes.
                onBetClear();
                setReBetStatus(false);
                break;
            }
        }
    }

    /**
     * Applies freshly loaded round data. On the first load it builds the areas through
     * updateDestInfo; every load restarts the countdown and updates the balance. Any exception,
     * such as a missing sealingTim unboxed to int, silently skips the remaining steps.
     */
    @SuppressLint("DefaultLocale")
    private void showView(boolean isFirst) {
        if (isFirst) {
            updateDestInfo();
        }

        try {
            int chipAmount = SpUtil.getInstance().getIntValue("current_amount", 2);
            int chipResId = SpUtil.getInstance().getIntValue("current_resid", R.mipmap.ic_chip_1);
            mWay = parseKey(mData, "name");
            mSealingTim = mData.getInteger("sealingTim");
            betLeftTime = mData.getInteger("time");
            // mFinishTime is the round end in epoch seconds, measured from the time the data
            // arrived. A time of 40 at epoch 1000 gives 1040.
            long finishTime = System.currentTimeMillis() / 1000 + betLeftTime;
            mFinishTime = finishTime;
            // Cancelling first keeps a single timer running when loadData is called again for a
            // new round.
            if (mTimer != null) {
                mTimer.cancel();
            }
            onLoadHistroy2();
            // The timer ticks once per second for betLeftTime seconds, and each tick recomputes
            // the remaining time from mFinishTime instead of trusting its own millisecond count.
            // That is why onLotterySync can move the deadline without restarting the timer.
            mTimer = new CountDownTimer(betLeftTime * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    long now = System.currentTimeMillis() / 1000;
                    // The sealing time is subtracted here so the confirm dialog shows the time
                    // left for betting rather than the time to the draw.
                    long secondsLeft = mFinishTime - now - mSealingTim;
                    final String time = TimeUtil.secToTime((int) secondsLeft);
                    FragmentManager fm = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        fm = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        fm = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    // The betting-confirm dialog is updated only while it is attached and can be
                    // found under the "BettingConfirm" tag.
                    if (bettingConfirmFragment != null && bettingConfirmFragment.isAdded()
                            && fm.findFragmentByTag("BettingConfirm") != null)
                        bettingConfirmFragment.onTimer(mData, time);

                    updateTimeUI();

                }

                @Override
                public void onFinish() {
                }
            };
            mTimer.start();
            // The hand is laid out without animation only on the first load with no cards on the
            // table; later rounds deal animated cards on entering PLAYING.
            if (licensingList.isEmpty() && isFirst)
                onLicensingNoAnimate();
            // left_coin is kept raw in the user bean and scaled by 10 for display. 2500 gives a
            // balance of "250.00" and stores "2500.0", which onBetPush divides by 10 again for its
            // balance check.
            double coin = mData.getFloat("left_coin");
            balance = String.format(Locale.ENGLISH, "%.2f", coin / 10);
            setCoin(balance);
            AppConfig.getInstance().getUserBean().setCoin("" + coin);
        } catch (Exception ignored) {
        }

    }

    /**
     * Builds the six areas from the "ways" groups. "猜胜负" fills areas 1–2, "猜蓝方牛" areas 3–4 and
     * "猜红方牛" areas 5–6. Each option sets the area total (text and tag), title, rate, mine label
     * and the LotteryOptionBean tag on its betBolder, which onBetClick clones for every bet.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        JSONArray betViews = mData.getJSONArray("ways");
        for (int i = 0; i < betViews.size(); i++) {
            JSONObject info = betViews.getJSONObject(i);
            String title = info.getString("name");
            JSONArray betDatas = info.getJSONArray("options");

            // 判断是什么盘口
            if (title != null && title.equals("猜胜负")) {
                for (int j = 0; j < betDatas.size(); j++) {
                    LotteryOptionBean optionBean;
                    JSONObject betData = (JSONObject) betDatas.get(j);
                    String eName = betData.getString("title");
                    String cName = betData.getString("st");
                    // Maps each option's title to its "st" text. The map being non-empty is the
                    // signal that begainAnimationShaigu and onOpenAward wait for.
                    waysLanguageMap.put(eName, cName);
                    String rate = betData.getString("value");
                    String amount = betData.getString("betall");
                    String myAmount = betData.getString("betmine");
                    if (TextUtils.isEmpty(amount)) {
                        amount = "0";
                    }
                    JSONArray noticeList = betData.getJSONArray("betlist");
                    optionBean = JSON.parseObject(betDatas.getString(j), LotteryOptionBean.class);
                    View chipView = null;
                    if (eName != null && eName.equals("蓝方胜")) {
                        totalBet1.setText(getCoin(amount));
                        totalBet1.setTag(amount);
                        betTitle1.setText(cName);
                        betRate1.setText("X" + rate);
                        chipView = betBolder1;
                        betBolder1.setTag(optionBean);
                        mineBet1.setText(cName);
                    } else if (eName != null && eName.equals("红方胜")) {
                        totalBet2.setText(getCoin(amount));
                        totalBet2.setTag(amount);
                        betTitle2.setText(cName);
                        betRate2.setText("X" + rate);
                        chipView = betBolder2;
                        betBolder2.setTag(optionBean);
                        mineBet2.setText(cName);
                    }

                    // A positive betmine is the player's stake already confirmed on the server. It
                    // is recorded in betOrderList under the betBolder id, and its confirm view
                    // shows the total with both buttons hidden, since nothing is pending.
                    if (TextUtils.isEmpty(myAmount)) {
                        myAmount = "0";
                    }
                    int ssss = Integer.valueOf(myAmount);
                    if (ssss > 0 && chipView != null) {
                        ArrayList<LotteryOptionBean> tempData = betOrderList.get(chipView.getId());
                        if (tempData == null) {
                            tempData = new ArrayList<>();
                        }
                        optionBean.setAmount(ssss);
                        tempData.add(optionBean);
                        betOrderList.put(chipView.getId(), tempData);
                        setupConfirmView(makeConfirmView(chipView));
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }

                    // Each betlist entry becomes a chip that appears instantly from loGu. The
                    // sound flag is true only when the list has exactly one entry; longer lists
                    // are laid out silently.
                    if (noticeList != null) {
                        for (Object item : noticeList) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(item.toString()));
                            chipBean.setArea(eName);
                            onAddChipToOrderedArea(chipBean, noticeList.size() - 1 == 0);
                        }
                    }
                }
            } else if (title != null && title.equals("猜蓝方牛")) {
                // Same handling as the first group. The titles and mine labels use the option
                // title with "_" removed, instead of the "st" text.
                for (int j = 0; j < betDatas.size(); j++) {
                    LotteryOptionBean optionBean;
                    JSONObject betData = (JSONObject) betDatas.get(j);
                    String eName = betData.getString("title");
                    String cName = betData.getString("st");
                    waysLanguageMap.put(eName, cName);
                    String rate = betData.getString("value");
                    String amount = betData.getString("betall");
                    String myAmount = betData.getString("betmine");
                    if (TextUtils.isEmpty(amount)) {
                        amount = "0";
                    }

                    JSONArray noticeList = betData.getJSONArray("betlist");
                    optionBean = JSON.parseObject(betDatas.getString(j), LotteryOptionBean.class);
                    View chipView = null;
                    if (eName != null && eName.equals("蓝方_无牛")) {
                        totalBet3.setText(getCoin(amount));
                        totalBet3.setTag(amount);
                        betTitle3.setText(eName.replace("_", ""));
                        betRate3.setText("X" + rate);
                        chipView = betBolder3;
                        betBolder3.setTag(optionBean);
                        mineBet3.setText(eName.replace("_", ""));
                    } else if (eName != null && eName.equals("蓝方_牛牛")) {
                        totalBet4.setText(getCoin(amount));
                        totalBet4.setTag(amount);
                        betTitle4.setText(eName.replace("_", ""));
                        betRate4.setText("X" + rate);
                        chipView = betBolder4;
                        betBolder4.setTag(optionBean);
                        mineBet4.setText(eName.replace("_", ""));
                    }


                    if (TextUtils.isEmpty(myAmount)) {
                        myAmount = "0";
                    }
                    int ssss = Integer.valueOf(myAmount);
                    if (ssss > 0 && chipView != null) {
                        ArrayList<LotteryOptionBean> tempData = betOrderList.get(chipView.getId());
                        if (tempData == null) {
                            tempData = new ArrayList<>();
                        }
                        optionBean.setAmount(ssss);
                        tempData.add(optionBean);
                        betOrderList.put(chipView.getId(), tempData);
                        setupConfirmView(makeConfirmView(chipView));
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }

                    if (noticeList != null) {
                        for (Object item : noticeList) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(item.toString()));
                            chipBean.setArea(eName);
                            onAddChipToOrderedArea(chipBean, noticeList.size() - 1 == 0);
                        }
                    }
                }
            } else if (title != null && title.equals("猜红方牛")) {
                // Same handling for areas 5 and 6, again labelled with the option title without
                // "_".
                for (int j = 0; j < betDatas.size(); j++) {
                    LotteryOptionBean optionBean;
                    JSONObject betData = (JSONObject) betDatas.get(j);
                    String eName = betData.getString("title");
                    String cName = betData.getString("st");
                    waysLanguageMap.put(eName, cName);
                    String rate = betData.getString("value");
                    String amount = betData.getString("betall");
                    String myAmount = betData.getString("betmine");
                    if (TextUtils.isEmpty(amount)) {
                        amount = "0";
                    }

                    JSONArray noticeList = betData.getJSONArray("betlist");
                    optionBean = JSON.parseObject(betDatas.getString(j), LotteryOptionBean.class);
                    View chipView = null;
                    if (eName != null && eName.equals("红方_无牛")) {
                        totalBet5.setText(getCoin(amount));
                        totalBet5.setTag(amount);
                        betTitle5.setText(eName.replace("_", ""));
                        betRate5.setText("X" + rate);
                        chipView = betBolder5;
                        betBolder5.setTag(optionBean);
                        mineBet5.setText(eName.replace("_", ""));
                    } else if (eName != null && eName.equals("红方_牛牛")) {
                        totalBet6.setText(getCoin(amount));
                        totalBet6.setTag(amount);
                        betTitle6.setText(eName.replace("_", ""));
                        betRate6.setText("X" + rate);
                        chipView = betBolder6;
                        betBolder6.setTag(optionBean);
                        mineBet6.setText(eName.replace("_", ""));
                    }

                    if (TextUtils.isEmpty(myAmount)) {
                        myAmount = "0";
                    }
                    int ssss = Integer.valueOf(myAmount);
                    if (ssss > 0 && chipView != null) {
                        ArrayList<LotteryOptionBean> tempData = betOrderList.get(chipView.getId());
                        if (tempData == null) {
                            tempData = new ArrayList<>();
                        }
                        optionBean.setAmount(ssss);
                        tempData.add(optionBean);
                        betOrderList.put(chipView.getId(), tempData);
                        setupConfirmView(makeConfirmView(chipView));
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }

                    if (noticeList != null) {
                        for (Object item : noticeList) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(item.toString()));
                            chipBean.setArea(eName);
                            onAddChipToOrderedArea(chipBean, noticeList.size() - 1 == 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * secondsLeft counts seconds to the round end, including the sealing period. Below mSealingTim the draw
     * starts. Otherwise, at 5 seconds or less it starts once and shakes the label, with last5
     * preventing a repeat. That branch is reachable only when sealingTim is 5 or less; for
     * example, with sealingTim 0 the draw starts as the label shows 5. The label never shows a
     * negative number.
     */
    private void updateTimeUI() {
        long now = System.currentTimeMillis() / 1000;
        long secondsLeft = mFinishTime - now;
        if (secondsLeft < mSealingTim) {
            last5 = false;
            if (gameStatus != GAMESTATUS_DRAWED) {
                begainAnimationShaigu();
            }
        } else {
            if (!isFinance && secondsLeft <= 5 && !last5) {
                if (gameStatus != GAMESTATUS_DRAWED) {
                    begainAnimationShaigu();
                }
                CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6f, 1.0f, 16, 2_000, 1);
                last5 = true;
            }
        }
        tvStartGameCountDown.setText("" + Math.max(secondsLeft, 0));
    }

    public void UpdateShowInfo(String coin) {

    }

    /**
     * Entry point for placing a chip; isAnim true marks a local pending bet and false a
     * server-confirmed one, as handled in onChipStart.
     */
    public void addChip(GameChipBean chipBean, boolean isAnim) {
        onChipStart(chipBean, isAnim);
    }

    /**
     * Draws one 24 dp chip at startView's top-left margins inside loGameRoot and moves it to a
     * random point inside endView. The chip joins chipViews at once, and also chipViewsPreOrder
     * when isAnim is true, so onBetClear can take pending chips away again.
     */
    public void addChipView(View startView, final View endView, final GameChipBean bean, final boolean isMusic, final long duration, final boolean isAnim) {
        int[] endPos = new int[2];
        endView.getLocationOnScreen(endPos);
        int[] pos = new int[2];
        startView.getLocationOnScreen(pos);
        float dx = endPos[0] - pos[0];
        float dy = endPos[1] - pos[1];
        Random random = new Random();

        final View chip = makeChipLayout(bean);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        params.topMargin = startView.getTop();
        params.leftMargin = startView.getLeft();
        chip.setLayoutParams(params);
        loGameRoot.addView(chip);
        // The area tag is how onChipPutTheFailed and the per-area cap find a chip's area later.
        chip.setTag(bean.getArea());
        chipViews.add(chip);
        if (isAnim) {
            chipViewsPreOrder.add(chip);
        }
        try {
            // The random offset keeps the whole chip inside the area: for an area 120 dp wide the
            // x offset is 0 to 95 dp. If the area is not wider or taller than 24 dp, nextInt
            // throws, and the chip stays at its start point, still counted in the lists.
            int x = random.nextInt(endView.getWidth() - DpUtil.dp2px(24));
            int y = random.nextInt(endView.getHeight() - DpUtil.dp2px(24));
            chip.animate()
                    .translationX(dx + x)
                    .translationY(dy + y)
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (gamemusic) {
                        if (isMusic)
                            playAddChipMusic();
                    }
                    // The end view's tag counts the chips that have landed in that area.
                    // closeAndReadyToBegain sets it to 0 and onBetClear lowers it for each dropped
                    // pending bet.
                    Object object = endView.getTag();
                    int count = 0;
                    if (object == null) {
                        count = 0;
                    } else {
                        count = ((Integer) object).intValue();
                    }
                    count = count + 1;
                    endView.setTag(Integer.valueOf(count));
                    // Caps each area at 30 chips. The 31st landing removes the first chip in
                    // chipViews with the same area tag (the oldest still present) and sets the
                    // count back to 30.
                    if (count > 30) {
                        ArrayList<View> mArrayList = new ArrayList<>();
                        for (View chipItem : chipViews) {
                            if (bean.getArea().equals(chipItem.getTag())) {
                                endView.setTag(Integer.valueOf(count - 1));
                                mArrayList.add(chipItem);
                                break;
                            }
                        }
                        for (View chipItem : mArrayList) {
                            loGameRoot.removeView(chipItem);
                            chipViews.remove(chipItem);
                        }
                        mArrayList.clear();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            }).start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates a face-down 25×42 dp card at startView's position and moves it to the slot endView
     * while spinning 360°. The card joins licensingList at once, before its animation runs, so
     * callers can index it immediately.
     */
    public void addLicensingView(View startView, final View endView, long duration, long delayTiem, int i) {
        int[] endPos = new int[2];
        endView.getLocationOnScreen(endPos);
        int[] pos = new int[2];
        startView.getLocationOnScreen(pos);
        float dx = endPos[0] - pos[0];
        float dy = endPos[1] - pos[1];

        final View chip = new ImageView(mContext);
        ((ImageView) chip).setImageResource(R.mipmap.poker_back);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(25), DpUtil.dp2px(42));
        params.topMargin = startView.getTop();
        params.leftMargin = startView.getLeft();
        chip.setLayoutParams(params);
        loGameRoot.addView(chip);
        licensingList.add((ImageView) chip);
        // Kept invisible until its delayed start, so cards waiting their turn do not show in a
        // pile at the deck.
        chip.setVisibility(View.INVISIBLE);
        chip.animate()
                .translationX(dx)
                .translationY(dy)
                .setDuration(duration)
                .setStartDelay(delayTiem)
                .rotation(360)
                .setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                chip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (gamemusic) {
                    // The deal sound is skipped for zero-length moves, so an instant layout is
                    // silent.
                    if (duration != 0) {
                        mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                    }
                }
                // The tilt is left in place after the deal. removeLicensingView resets only the
                // z-rotation.
                chip.setRotationX(40f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        }).start();
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    /**
     * Drops all confirmed bet records and their confirm views. The views are copied out first
     * because the SparseArray is cleared only after they have been removed from loContent.
     */
    public void clearAllConfirm() {
        betOrderList.clear();
        int size = confirmViews.size();
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View view = confirmViews.valueAt(i);
            views.add(view);
        }
        for (View item : views) {
            loContent.removeView(item);
        }
        confirmViews.clear();
    }

    @Override
    public JSONObject getData() {
        return mData;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_lotteryniuniu;
    }

    @Override
    public String getType() {
        return mType;
    }

    /**
     * Fetches the round. On success it replaces mData and calls showView; on failure it shows the
     * server message. The request is asynchronous, so the record reloads below start before the
     * round data arrives.
     */
    public void loadData(final boolean isFirst) {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    mData = JSON.parseObject(info[0]);
                    showView(isFirst);
                } else {
                    ToastUtils.show(msg);
                    FragmentManager fm = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        fm = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        fm = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    if (fm != null) {

                        try {
                            getActivity();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });

        // 投注记录
        if (!isFirst) {
            // The record lists are reloaded only for later rounds, not on first open.
            loadTZJLData(1);
            loadKJZLData(0);
        }
    }

    /**
     * Inflates a chip showing the bet amount with the bean's resource as background; the layout
     * params are set by addChipView.
     */
    public View makeChipLayout(GameChipBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layoutchip, null);
        TextView textView = view.findViewById(R.id.tv_amount);
        textView.setText(bean.getAmount() + "");
        view.setBackgroundResource(bean.getResId());
        return view;
    }

    /**
     * Returns the single confirm view for a bet area, keyed by the area's view id, inflating it on
     * first use. With 1 dp = 1 px, an area at x 100 and 200 px wide gives offsetX -100 + 21 = -79
     * and a left margin of 100 + 79 - 8 = 171. An area within 65 dp of the right screen edge uses
     * offsetX 8 instead, so the view moves left.
     */
    public View makeConfirmView(View clickView) {
        View confirmView = confirmViews.get(clickView.getId());
        if (confirmView == null) {
            confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutliveconfirm, null);
            confirmViews.put(clickView.getId(), confirmView);
            // 定位置
            int[] locations = new int[2];
            clickView.getLocationInWindow(locations);
            int offsetX = -clickView.getWidth() / 2 + DpUtil.dp2px(21);
            if (locations[0] + DpUtil.dp2px(65) > DisplayHelper.getScreenWidthPix(mContext))
                offsetX = DpUtil.dp2px(8);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The top sits 110 dp plus the inherited loRecorddheight above the area's vertical
            // centre, because loContent is offset by that height.
            params.topMargin = locations[1] + clickView.getHeight() / 2 - DpUtil.dp2px(110) - loRecorddheight;
            params.leftMargin = locations[0] - offsetX - DpUtil.dp2px(8);
            confirmView.setLayoutParams(params);
            loContent.addView(confirmView);
        }

        // Only the most recently touched confirm view shows its buttons: the previous pair is
        // hidden, and the fields then point at this view's pair.
        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }
        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }

        ImageView ivCancel = confirmView.findViewById(R.id.ivCancel);
        ImageView ivSure = confirmView.findViewById(R.id.ivSure);
        ivConfirmCancel = ivCancel;
        ivConfirmSure = ivSure;
        ivConfirmCancel.setVisibility(View.VISIBLE);
        ivConfirmSure.setVisibility(View.VISIBLE);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBetClear();
            }
        });
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBetPush();
            }
        });

        return confirmView;
    }

    /**
     * Wires up the views and starts the first load. LotteryAwardDelayTime is set to 1500 for as
     * long as the dialog lives, and onDestroy sets it back to 0. A BetStatus with status "0" is
     * posted on the event bus when the dialog opens.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LiveActivity.LotteryAwardDelayTime = 1500;
        betStatus = new BetStatus();
        betStatus.setStatus("0");
        EventBus.getDefault().post(betStatus);
        loContent = this.mRootView.findViewById(R.id.loContent);
        // 游戏开始了
        loStartGameTips = mRootView.findViewById(R.id.loStartGameTips);
        // 开奖结果
        loResultTips = mRootView.findViewById(R.id.loResultTips);
        // 游戏马上开始了
        loToStartGameTips = mRootView.findViewById(R.id.loToStartGameTips);
        tvToStartGameCountDown = mRootView.findViewById(R.id.tvToStartGameCountDown);
        tvResultTipsArea = mRootView.findViewById(R.id.tvResultTipsArea);
        tvStartGameCountDown = mRootView.findViewById(R.id.tvStartGameCountDown);

        tvReBet = mRootView.findViewById(R.id.tvReBet);
        tvReBet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A shallow copy is passed because onLotteryRebet clears this.bets before it
                // iterates; iterating the original would find it empty.
                List<GameChipBean> list = (List<GameChipBean>) bets.clone();
                onLotteryRebet(list);
            }
        });
        loBet1 = this.mRootView.findViewById(R.id.loBet1);
        loBet2 = this.mRootView.findViewById(R.id.loBet2);
        loBet3 = this.mRootView.findViewById(R.id.loBet3);
        loBet4 = this.mRootView.findViewById(R.id.loBet4);
        loBet5 = this.mRootView.findViewById(R.id.loBet5);
        loBet6 = this.mRootView.findViewById(R.id.loBet6);
        totalBet1 = this.mRootView.findViewById(R.id.totalBet1);
        totalBet2 = this.mRootView.findViewById(R.id.totalBet2);
        totalBet3 = this.mRootView.findViewById(R.id.totalBet3);
        totalBet4 = this.mRootView.findViewById(R.id.totalBet4);
        totalBet5 = this.mRootView.findViewById(R.id.totalBet5);
        totalBet6 = this.mRootView.findViewById(R.id.totalBet6);
        mineBet1 = this.mRootView.findViewById(R.id.mineBet1);
        mineBet2 = this.mRootView.findViewById(R.id.mineBet2);
        mineBet3 = this.mRootView.findViewById(R.id.mineBet3);
        mineBet4 = this.mRootView.findViewById(R.id.mineBet4);
        mineBet5 = this.mRootView.findViewById(R.id.mineBet5);
        mineBet6 = this.mRootView.findViewById(R.id.mineBet6);
        betTitle1 = this.mRootView.findViewById(R.id.betTitle1);
        betTitle2 = this.mRootView.findViewById(R.id.betTitle2);
        betTitle3 = this.mRootView.findViewById(R.id.betTitle3);
        betTitle4 = this.mRootView.findViewById(R.id.betTitle4);
        betTitle5 = this.mRootView.findViewById(R.id.betTitle5);
        betTitle6 = this.mRootView.findViewById(R.id.betTitle6);
        betRate1 = this.mRootView.findViewById(R.id.betRate1);
        betRate2 = this.mRootView.findViewById(R.id.betRate2);
        betRate3 = this.mRootView.findViewById(R.id.betRate3);
        betRate4 = this.mRootView.findViewById(R.id.betRate4);
        betRate5 = this.mRootView.findViewById(R.id.betRate5);
        betRate6 = this.mRootView.findViewById(R.id.betRate6);
        vTop1 = this.mRootView.findViewById(R.id.vTop1);
        vTop2 = this.mRootView.findViewById(R.id.vTop2);
        vTop3 = this.mRootView.findViewById(R.id.vTop3);
        vTop4 = this.mRootView.findViewById(R.id.vTop4);
        vTop5 = this.mRootView.findViewById(R.id.vTop5);
        // The avatar order here is the index order that loadTop5Users and the startViewIndex
        // switches rely on.
        topImgViews.add(vTop1);
        topImgViews.add(vTop2);
        topImgViews.add(vTop3);
        topImgViews.add(vTop4);
        topImgViews.add(vTop5);
        betBolder1 = this.mRootView.findViewById(R.id.betBolder1);

        betBolder2 = this.mRootView.findViewById(R.id.betBolder2);
        betBolder3 = this.mRootView.findViewById(R.id.betBolder3);
        betBolder4 = this.mRootView.findViewById(R.id.betBolder4);
        betBolder5 = this.mRootView.findViewById(R.id.betBolder5);
        betBolder6 = this.mRootView.findViewById(R.id.betBolder6);
        betTopBolder1 = this.mRootView.findViewById(R.id.betTopBolder1);
        betTopBolder2 = this.mRootView.findViewById(R.id.betTopBolder2);
        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);
        betBolder4.setOnClickListener(this);
        betBolder5.setOnClickListener(this);
        betBolder6.setOnClickListener(this);
        ivLeftChip = this.mRootView.findViewById(R.id.ivLeftChip);
        ivRightChip = this.mRootView.findViewById(R.id.ivRightChip);
        ivLeftChip.setOnClickListener(this);
        ivRightChip.setOnClickListener(this);
        initMusic();
        // The sound preference defaults to on and is written back whenever the music icon is
        // tapped.
        gamemusic = SpUtil.getInstance().getBooleanValue("gamemusic", true);
        vMusic = this.mRootView.findViewById(R.id.vMusic);
        vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
        vMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gamemusic = !gamemusic;
                SpUtil.getInstance().setBooleanValue("gamemusic", gamemusic);
                vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
            }
        });
        this.mRootView.findViewById(R.id.money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChargeActivity.forward(mContext);
            }
        });

        vPlayer = this.mRootView.findViewById(R.id.vPlayer);
        loGameRoot = this.mRootView.findViewById(R.id.loGameRoot);
        loGu = this.mRootView.findViewById(R.id.loGu);
        mMoneyView = this.mRootView.findViewById(R.id.money);
        recyclerViewChip = this.mRootView.findViewById(R.id.recyclerViewChip);
        recyclerViewChip = this.mRootView.findViewById(R.id.recyclerViewChip);
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // editAmoutPos is only valid after getChipList has run, so the adapter receives it after
        // construction.
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);
        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the editable chip while it is already selected opens the amount dialog;
                // any tap then selects the chip and saves its position.
                if (position == editAmoutPos && chipAdapter.getCurrentPos() == editAmoutPos) {
                    showAmountDialog();
                }
                chipAdapter.setCurrentPos(position);
                SpUtil.getInstance().setIntValue("current_position", position);
            }
        });

        this.mRootView.findViewById(R.id.loShow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });

        // Sealing time starts at 0 until the first load supplies sealingTim, so updateTimeUI
        // compares against 0 meanwhile.
        mSealingTim = 0; // 封盘时间 0
        loadData(true);
        // 取前5名用户IDtop5IDArray
        loadTop5Users();
    }

    /**
     * Places a chip that already exists on the server, coming out of loGu with no animation time
     * and not marked as pending.
     */
    public void onAddChipToOrderedArea(GameChipBean chipBean, boolean isMusic) {
        if (chipBean == null)
            return;

        View betView = loBet1;
        switch (chipBean.getArea()) {
            case "蓝方胜":
                betView = loBet1;
                break;
            case "红方胜":
                betView = loBet2;
                break;
            case "蓝方_无牛":
                betView = loBet3;
                break;
            case "蓝方_牛牛":
                betView = loBet4;
                break;
            case "红方_无牛":
                betView = loBet5;
                break;
            case "红方_牛牛":
                betView = loBet6;
                break;
        }
        addChipView(loGu, betView, chipBean, isMusic, 0, false);
    }

    /**
     * Echoes the player's own pending bet locally through onLotteryBetCach so the chip appears
     * before confirmation. way is serialized as JSON array text, such as ["蓝方胜"], which
     * onLotteryBetCach matches with contains.
     */
    public void onBet(LotteryOptionBean bean, float money) {
        JSONArray money1 = new JSONArray();
        JSONArray way = new JSONArray();
        if (mWay != null) {
            if (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码")) {
                money1.add(money);
            }
        }
        if (mWay != null && !(mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            money1.add(money);
        }
        way.add(String.format(Locale.ENGLISH, "%s", bean.getTitle()));
        // Saving the amount makes getChipList put it first next time; a fractional amount is
        // truncated, so 2.5 is stored as 2.
        SpUtil.getInstance().setIntValue("current_betmoney", (int) money);

        JSONObject bettingJson = new JSONObject();
        bettingJson.put("way", way.toString());
        bettingJson.put("totalMoney", money);
        bettingJson.put("lotteryType", mType);
        bettingJson.put("uid", AppConfig.getInstance().getUid());
        onLotteryBetCach(bettingJson);
    }

    /**
     * Drops every pending bet. Each pending bet lowers its area's chip count by one, and a null or
     * non-Integer tag is skipped through the catch.
     */
    public void onBetClear() {
        for (GameChipBean bean : betsPreOrder) {
            View betView = loBet1;
            switch (bean.getArea()) {
                case "蓝方胜":
                    betView = loBet1;
                    break;
                case "红方胜":
                    betView = loBet2;
                    break;
                case "蓝方_无牛":
                    betView = loBet3;
                    break;
                case "蓝方_牛牛":
                    betView = loBet4;
                    break;
                case "红方_无牛":
                    betView = loBet5;
                    break;
                case "红方_牛牛":
                    betView = loBet6;
                break;
                }
            // Lowering the count keeps the per-area cap in addChipView in step with the chips
            // removed further down.
            try {
                // 清理数数字
                betView.setTag(Integer.valueOf(((Integer) betView.getTag()).intValue() - 1));
            } catch (Exception ignored) {
            }
        }

        betsPreOrder.clear();
        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }
        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }
        ivConfirmCancel = null;
        ivConfirmSure = null;
        // The pending records must be cleared before the confirm views are recounted, so that
        // setupConfirmView sums only confirmed bets and returns the views that are now empty.
        betPreOrderList.clear();
        int size = confirmViews.size();
        ArrayList<View> views = new ArrayList<>();
        // Views to remove are collected first, because removing from confirmViews while walking it
        // by index would skip entries.
        for (int i = 0; i < size; i++) {
            View view = setupConfirmView(confirmViews.valueAt(i));
            if (view != null)
                views.add(view);
        }
        for (View view : views) {
            loContent.removeView(view);
            confirmViews.remove(confirmViews.keyAt(confirmViews.indexOfValue(view)));
        }
        // Pending chips leave both the layout and chipViews; after a successful push, onBetPush
        // empties chipViewsPreOrder first, so confirmed chips stay.
        for (View chip : chipViewsPreOrder) {
            loGameRoot.removeView(chip);
            chipViews.remove(chip);
        }
        chipViewsPreOrder.clear();
    }

    /**
     * Records one pending bet on an area. With no round data, or a balance below the amount, it
     * stops, the latter with a toast. The balance check compares against the current balance
     * string and does not subtract other pending bets.
     */
    public void onBetClick(View view, float amount) {
        if (mData == null) {
            return;
        }

        if (Float.parseFloat(balance) < amount) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        setReBetStatus(true);
        LotteryOptionBean bean = null;
        try {
            if (view.getTag() != null) {
                // The area's option bean is cloned so each pending bet has its own amount; a view
                // without an option tag adds nothing.
                bean = (LotteryOptionBean) ((LotteryOptionBean) view.getTag()).clone();
            }
        } catch (CloneNotSupportedException ignored) {
        }
        if (bean == null)
            return;

        // Pending bets are kept per area view id, so a confirm view can sum them and onBetPush can
        // flatten them.
        ArrayList<LotteryOptionBean> betData = betPreOrderList.get(view.getId());
        if (betData == null) {
            betData = new ArrayList<LotteryOptionBean>();
        }
        betData.add(bean);
        betPreOrderList.put(view.getId(), betData);
        bean.setAmount((int) amount);
        setupConfirmView(makeConfirmView(view));

        onBet(bean, amount);
    }

    /**
     * Set while a Betting request is in flight so a second confirm tap is ignored; both callbacks
     * clear it.
     */
    private boolean isCallback = false;

    /**
     * Sends all pending bets as one request. Bets on the same title are summed first, so 100 and
     * 200 on one area plus 50 on another send two entries, 300 and 50, and a total of 350.
     */
    public void onBetPush() {
        if (isCallback) {
            return;
        }

        List<LotteryOptionBean> betList = new ArrayList<>();
        for (int ii = 0; ii < betPreOrderList.size(); ii++) {
            betList.addAll(betPreOrderList.valueAt(ii));
        }
        if (betList.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }

        double coinMoney = 0.0;
        if (AppConfig.getInstance().getUserBean() != null) {
            // The check uses the raw user-bean coin divided by 10, the same scale as the displayed
            // balance; a missing user bean leaves it at 0.
            coinMoney = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0;
        }
        float totalMoney = 0.0f;
        JSONArray money1 = new JSONArray();
        JSONArray way1 = new JSONArray();
        Map<String, Float> map = new HashMap<String, Float>();
        for (LotteryOptionBean bean : betList) {
            totalMoney = totalMoney + bean.getAmount(); /// 总投注
            float amount = bean.getAmount() + 0.0F; /// 单一下注
            String area1 = bean.getTitle();
            if (map.get(area1) == null) {
                map.put(area1, Float.valueOf(amount));
            } else {
                map.put(area1, Float.valueOf(map.get(area1) + amount));
            }
        }
        for (String key : map.keySet()) {
            money1.add(map.get(key));
            way1.add(String.format(Locale.ENGLISH, "%s", key));
        }

        // The summed total must fit the balance; otherwise nothing is sent and the pending bets
        // stay, so the player can cancel or retry.
        if (coinMoney < totalMoney) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        final JSONArray money = money1;
        JSONArray way = way1;
        String liveUid = "0";
        if (mContext instanceof LiveAudienceActivity) {
            liveUid = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            liveUid = ((LiveAnchorActivity) mContext).getLiveUid();
        }
        String type;
        String issue;
        // Inside the lottery activity the type and issue come from that activity; otherwise they
        // come from this dialog's round data.
        if (mContext instanceof LotteryActivity) {
            type = ((LotteryActivity) mContext).getLotteryType();
            issue = ((LotteryActivity) mContext).getLotteryIssue();
        } else {
            type = getType();
            issue = getData().getString("issue");
        }
        isCallback = true;
        HttpUtil.Betting(type, money.toString(), way.toString(), System.currentTimeMillis() / 1000, issue, mWay, liveUid, new HttpCallback() {
            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                isCallback = false;
                String message = response.message();
                onBetClear();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                isCallback = false;
                if (code == 0) {
                    // On success the pending bets become the rebet list, and each area's pending
                    // records are appended to its confirmed records.
                    bets.addAll(betsPreOrder);
                    betsPreOrder.clear();
                    int size = betPreOrderList.size();
                    for (int i = 0; i < size; i++) {
                        int viewId = betPreOrderList.keyAt(i);
                        List<LotteryOptionBean> betData = betOrderList.get(viewId);
                        if (betData == null) {
                            betData = new ArrayList<>();
                        }
                        betData.addAll(betPreOrderList.get(viewId));
                        betOrderList.put(viewId, (ArrayList<LotteryOptionBean>) betData);
                    }

                    // Emptying chipViewsPreOrder before onBetClear keeps the chips just confirmed
                    // on the table while clearing the pending state and hiding the buttons.
                    chipViewsPreOrder.clear();
                    onBetClear();
                    betList.clear();
                    // Marks this issue as bet, so setReBetStatus keeps rebet disabled for the rest
                    // of it.
                    issueBet = issue;
                    String money = JSON.parseObject(info[0]).getString("left_coin");
                    // A returned coin higher than the stored coin leaves both the bean and the
                    // label unchanged; a lower or equal one is stored raw and shown divided by 10.
                    if (Float.parseFloat(money) > Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin())) {
                        return;
                    }
                    AppConfig.getInstance().getUserBean().setCoin(money);
                    money = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(money) / 10.0);
                    if (mContext instanceof LotteryActivity) {
                        ((LotteryActivity) mContext).setMoney(money);
                    } else {
                        onMoneyChange(money);
                    }
                } else {
                    ToastUtils.show(msg);
                    onBetClear();
                }
            }
        });

    }

    /**
     * Area taps are accepted only in PLAYING and use the amount of the currently selected chip.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.betBolder1 || id == R.id.betBolder2 || id == R.id.betBolder3
                || id == R.id.betBolder4 || id == R.id.betBolder5 || id == R.id.betBolder6) {
            if (gameStatus != GAMESTATUS_PLAYING) {
                return;
            }

            // The first manual tap of a round, with no rebet in use, replaces the previous round's
            // rebet list; later taps in the round keep betClear set and add to it on the next
            // push.
            if (!betAgain && !betClear) {
                bets.clear();
                betClear = true;
            }
            onBetClick(view, chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount());
        } else if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_red_pack) {
            ((LiveActivity) mContext).openRedPackSendWindow();
            dismiss();
        } else if (id == R.id.btn_gift) {
            ((LiveAudienceActivity) mContext).openGiftWindow();
        } else if (id == R.id.game_center) {
            ((LiveAudienceActivity) mContext).openLotteryWindow();
            dismiss();
        } else if (id == R.id.btn_chat) {
            Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(200);
            mRootView.startAnimation(animation);

            // The dialog fades for 200 ms while the chat window opens after 100 ms, and only then
            // is the root view hidden.
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.GONE);
                    ((LiveActivity) mContext).openChatWindow();
                }
            }, 100);
        } else if (id == R.id.ivRightChip) {
            try {
                // The arrows scroll one item beyond the visible edge; any exception from the
                // layout manager is swallowed.
                int lastItemPos = ((LinearLayoutManager) recyclerViewChip.getLayoutManager()).findLastVisibleItemPosition();
                recyclerViewChip.scrollToPosition(lastItemPos + 1);
            } catch (Exception ignored) {
            }
        } else if (id == R.id.ivLeftChip) {
            try {
                int firstItemPos = ((LinearLayoutManager) recyclerViewChip.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerViewChip.scrollToPosition(firstItemPos - 1);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stops everything that could call back into the dialog. The timer is cancelled and queued
     * handler messages are dropped. The handler is set to null, so callers that check it no longer
     * schedule.
     */
    @Override
    public void onDestroy() {
        LiveActivity.LotteryAwardDelayTime = 0L;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        // Turning music off before releasing the pool stops running animation listeners from
        // playing sounds on it.
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        // In-flight round requests are cancelled by tag, and a betting dialog left open under
        // "LotteryBetFragment" is dismissed with this one.
        HttpUtil.cancel("getBetViewInfo");
        FragmentManager fm = null;
        if (mContext instanceof LiveAudienceActivity) {
            fm = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fm = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fm != null) {
            DialogFragment fragment2 = (LotteryBetFragment) fm.findFragmentByTag("LotteryBetFragment");
            if (fragment2 != null) {
                fragment2.dismiss();
            }
        }
        super.onDestroy();
    }

    /**
     * Applies a server-confirmed bet broadcast. While the result is being shown (isOpening), the
     * message is re-posted every 200 ms until the CLOSE countdown ends.
     */
    public void onLotteryBet(JSONObject data) {
        if (isOpening) {
            Message msg = Message.obtain();
            msg.obj = data;
            msg.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(msg, 200);
            return;
        }

        // Any bet message clears the stored top-5 winners, so winners from the last draw do not
        // carry into the next payout.
        if (winUsersArray.size() > 0)
            winUsersArray.clear();
        String type = data.getString("lotteryType");
        try {
            // Messages for another game type or issue are ignored. If the check itself throws, for
            // example with mData still null, the bet is applied anyway.
            if (!type.equals(mType) || !getData().getString("issue").equals(data.getString("issue"))) {
                return;
            }
        } catch (Exception e) {

        }

        String uid = data.getString("uid");
        // The sender's rank picks the avatar the chips fly from; -1, for a sender outside the top
        // five, starts them at vPlayer.
        int index = top5IDArray.indexOf(uid);
        JSONArray way1 = data.getJSONArray("way");
        JSONArray money1 = data.getJSONArray("money");
        for (int i = 0; i < way1.size(); i++) {
            String area1 = way1.getString(i);
            int amount = money1.getInteger(i);

            GameChipBean bean = new GameChipBean();
            bean.setUid(uid);
            // Each way is normalised to one of the six area names by substring match, and ways
            // that match none are skipped.
            if (area1.contains("蓝方胜")) {
                area1 = "蓝方胜";
            } else if (area1.contains("红方胜")) {
                area1 = "红方胜";
            } else if (area1.contains("蓝方_无牛")) {
                area1 = "蓝方_无牛";
            } else if (area1.contains("蓝方_牛牛")) {
                area1 = "蓝方_牛牛";
            } else if (area1.contains("红方_无牛")) {
                area1 = "红方_无牛";
            } else if (area1.contains("红方_牛牛")) {
                area1 = "红方_牛牛";
            } else {
                area1 = null;
            }
            if (area1 != null) {
                bean.setArea(area1);
                bean.setAmount(amount);
                bean.setStartViewIndex(index);
                // The player's own confirmed bet re-evaluates the rebet button.
                if (uid.equals(AppConfig.getInstance().getUid())) {
                    setReBetStatus(true);
                }
                addChip(bean, false);
            }
        }
    }

    /**
     * Handles the local echo of the player's own bet. It is dropped while a result is shown and
     * re-queued after 1 s as an onLotteryBet message while betting is closing, so it then goes
     * through the confirmed-bet path.
     */
    public void onLotteryBetCach(JSONObject data) {
        if (isOpening) {
            return;
        }
        if (isFinance) {
            Message msg = Message.obtain();
            msg.obj = data;
            msg.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(msg, 1000);
            return;
        }
        String type = data.getString("lotteryType");
        if (!type.equals(mType)) {
            return;
        }
        // way is the JSON array text built in onBet, so contains finds the area name inside the
        // brackets.
        String area1 = data.getString("way");
        int amount = data.getIntValue("totalMoney");
        String uid = data.getString("uid");
        GameChipBean bean = new GameChipBean();
        bean.setUid(uid);
        if (area1.contains("蓝方胜")) {
            area1 = "蓝方胜";
        } else if (area1.contains("红方胜")) {
            area1 = "红方胜";
        } else if (area1.contains("蓝方_无牛")) {
            area1 = "蓝方_无牛";
        } else if (area1.contains("蓝方_牛牛")) {
            area1 = "蓝方_牛牛";
        } else if (area1.contains("红方_无牛")) {
            area1 = "红方_无牛";
        } else if (area1.contains("红方_牛牛")) {
            area1 = "红方_牛牛";
        }
        bean.setArea(area1);
        bean.setAmount(amount);
        // A start index of -1 makes onChipStart launch the chip from vPlayer.
        bean.setStartViewIndex(-1);
        // Only the player's own bets become pending for onBetClear and onBetPush, and rebet is
        // disabled while they are pending.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(bean);
            setReBetStatus(false);
        }
        addChip(bean, true);
    }

    /**
     * Keeps profit messages only from users currently in the top five; onWinnerChips sends chips
     * to their avatars in arrival order.
     */
    public void onLotteryProfit(JSONObject data) {
        String uid = data.getString("uid");
        String winWay = data.getString("winWay");
        if (top5IDArray.contains(uid)) {
            winUsersArray.add(data);
        }
    }

    /**
     * Places last round's bets again in the current round. Each area name maps to its betBolder,
     * because onBetClick needs the option bean tag those views carry.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> bets) {
        if (gameStatus != GAMESTATUS_PLAYING) {
            return;
        }
        betAgain = true;
        this.bets.clear();
        for (GameChipBean bean : bets) {
            View betView = loBet1;
            switch (bean.getArea()) {
                case "蓝方胜":
                    betView = betBolder1;
                    break;
                case "红方胜":
                    betView = betBolder2;
                    break;
                case "蓝方_无牛":
                    betView = betBolder3;
                    break;
                case "蓝方_牛牛":
                    betView = betBolder4;
                    break;
                case "红方_无牛":
                    betView = betBolder5;
                    break;
                case "红方_牛牛":
                    betView = betBolder6;
                    break;
                // On the first unknown area name, the whole list is handed to
                // onLotteryReBetFromOldVersionDialog and the loop stops; bets already placed
                // before it stay pending.
                default: {
                    onLotteryReBetFromOldVersionDialog(bets);
                    return;
                }
            }
            onBetClick(betView, bean.getAmount());
        }
    }

    /**
     * Moves the round deadline from a sync message of the same game type. The running timer keeps
     * its length, but updateTimeUI reads mFinishTime on every tick, so the new deadline shows on
     * the next tick.
     */
    public void onLotterySync(JSONObject obj) {
        JSONObject data = obj.getJSONObject("lotteryInfo");
        if (data == null) {
            return;
        }
        String type = data.getString("lotteryType");
        if (type.equals(mType)) {
            betLeftTime = data.getInteger("time");
            mSealingTim = data.getInteger("sealingTim");
            mFinishTime = System.currentTimeMillis() / 1000 + betLeftTime;
        }
    }

    /**
     * Updates the balance string and label together and reloads the bet records.
     */
    @Override
    public void onMoneyChange(String coin) {
        balance = coin;
        setCoin(coin);
        loadTZJLData(1);
    }

    /**
     * Takes a raw coin value, stores it in the user bean and shows it scaled, so "2500" shows as
     * "250.00".
     */
    public void onMoneyChangePB(String coin) {
        AppConfig.getInstance().getUserBean().setCoin(coin);
        onMoneyChange(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(coin) / 10.0));
    }

    /**
     * Starts the result sequence. A second call while a result is shown is ignored. If the areas
     * are not loaded yet, it retries every second up to four times, then continues even with an
     * empty map.
     */
    public void onOpenAward(JSONObject data) {
        if (isOpening) {
            return;
        }
        loadBalanceData();
        // repeatCount is static, so retries are counted across all instances and reset only when
        // the sequence continues.
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
            repeatCount++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(data);
                }
            }, 1000);
            return;
        } else {
            repeatCount = 0;
        }
        String type = data.getString("lotteryType");
        if (type.equals(getType())) {
            resultOBJ = data;
            isFinance = true;
            isOpening = true;
            winways = data.getJSONArray("winWays");
            resultNiu = data.getJSONObject("niu");
            paiResultListBlue.clear();
            paiResultListRed.clear();
            // The side prefixes are removed and the text is split on "|" into blue then red, then
            // on ",". A result of "蓝方:a,b|红方:c,d" gives blue [a, b] and red [c, d].
            String result = data.getString("result");
            result = result.replaceAll("蓝方:", "");
            result = result.replaceAll("红方:", "");
            String[] results = result.split("\\|");

            paiResultListBlue.addAll(Arrays.asList(results[0].split(",")));
            paiResultListRed.addAll(Arrays.asList(results[1].split(",")));
            loadTop5Users();
            // DRAWED flips the cards at once; the chip sequence begins 3 s later with losing
            // areas, then winning areas at 4 s, payout at 5 s and CLOSE at 11 s, with PLAYING 4 s
            // after that.
            setGameStatus(GAMESTATUS_DRAWED);
            Message msg = Message.obtain();
            msg.obj = winways.toJSONString();
            msg.what = MESSAGE_WHAT_ONLOSERCLEARCHIPS;
            mHandler.sendMessageDelayed(msg, 3000);
        }
    }

    /**
     * Pays out by flying every chip still tracked to an avatar. chipViews is split into groups of
     * size/(winners+1): the first groups go to the winners' avatars in order, and the rest go to
     * vPlayer.
     */
    public void onWinnerChips() {
        if (getType() != null) {
            if ((getType().equals("10") |
                    getType().equals("28") | getType().equals("29") | getType().equals("30") | getType().equals("31"))
            ) {
                loadKJZLData(0);
            } else {
                loadKJZLData("4", 0);
            }
        } else {
            loadKJZLData("4", 0);
        }
        loadTZJLData(1);

        int size = winUsersArray.size();
        // With 10 chips and 2 winners the group size is 3: chips 0–2 go to winner 0, chips 3–5 to
        // winner 1 and chips 6–9 to vPlayer. With fewer chips than winners plus one, the size is
        // 0, so jj advances before every chip.
        int total = chipViews.size() / (size + 1);
        final int aaa = total;
        int ii = 0;
        int jj = 0;
        for (final View chip : chipViews) {
            if (ii == aaa) {
                jj++;
                ii = 0;
            }
            View startView = vPlayer;
            if (jj < size) {
                JSONObject info = winUsersArray.get(jj);
                String uid = info.getString("uid");
                int index = top5IDArray.indexOf(uid);
                switch (index) {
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
            }
            int[] pos = new int[2];
            chip.getLocationOnScreen(pos);

            int[] endPos = new int[2];
            startView.getLocationOnScreen(endPos);
            float dx = endPos[0] - pos[0];
            float dy = endPos[1] - pos[1];

            // 用户头像
            final int finalIndex = ii;
            chip.animate()
                    .translationXBy(dx)
                    .translationYBy(dy).setDuration(500)
                    .setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        if (gamemusic) {
                            // The collect sound plays at the last chip of each group.
                            if (finalIndex == aaa - 1)
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                        }
                        if (chip != null) {
                            chip.setVisibility(View.GONE);
                            if (((ViewGroup) chip.getParent()) != null)
                                ((ViewGroup) chip.getParent()).removeView(chip);
                        }
                        // The balance label is refreshed at each chip end, which also reloads the
                        // bet records each time.
                        onMoneyChange(balance);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            }).start();
            ii++;
        }
        if (mHandler != null) {
            // The board reset follows 6 s after payout starts, ending the result sequence.
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN, 6000);
        }
    }

    /**
     * Moves the chips collected in loGu to a random winning area each. An area whose chip count is
     * 0, meaning no chips have landed there, is skipped, and the chip stays hidden in loGu until
     * payout moves it.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> winWays) {
        int size = winWays.size();
        Random random = new Random();
        int ii = 0;
        for (final View chip : chipViews) {
            if (chip.getTag().equals("loGu")) {
                String area = winWays.get(random.nextInt(size));
                View campView = loBet1;
                switch (area) {
                    case "蓝方胜":
                        campView = loBet1;
                        break;
                    case "红方胜":
                        campView = loBet2;
                        break;
                    case "蓝方_无牛":
                        campView = loBet3;
                        break;
                    case "蓝方_牛牛":
                        campView = loBet4;
                        break;
                    case "红方_无牛":
                        campView = loBet5;
                        break;
                    case "红方_牛牛":
                        campView = loBet6;
                        break;
                }
                Integer betCount = (Integer) campView.getTag();
                if (betCount == null) {
                    betCount = Integer.valueOf(0);
                }
                if (betCount.intValue() == 0) {
                    continue;
                }
                int[] endPos = new int[2];
                campView.getLocationOnScreen(endPos);

                int[] pos = new int[2];
                chip.getLocationOnScreen(pos);
                float dx = endPos[0] - pos[0];
                float dy = endPos[1] - pos[1];
                try {
                    // The random offset keeps the chip inside the area, as in addChipView; a
                    // nextInt failure leaves that chip in place.
                    int x = random.nextInt(campView.getWidth() - DpUtil.dp2px(24));
                    int y = random.nextInt(campView.getHeight() - DpUtil.dp2px(24));
                    final int finalIndex = ii;
                    chip.animate()
                            .translationXBy(dx + x)
                            .translationYBy(dy + y).setDuration(500)
                            .setInterpolator(new AccelerateInterpolator()).setListener(new AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            chip.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic) {
                                if (finalIndex == (chipViews.size() - 1))
                                    mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    }).start();
                } catch (Exception e) {
                }
            }
            ii++;
        }
    }

    /**
     * Builds, but does not start, the return move of one card to half the screen width at y 0,
     * undoing the deal spin. The caller starts it inside a set.
     */
    public AnimatorSet removeLicensingView(final View endView, View start, long delayTime) {


        int[] pos = new int[2];
        // centerX is captured before getLocationOnScreen overwrites pos.
        int centerX = pos[0] = ScreenDimenUtil.getInstance().getScreenWdith() / 2;
        pos[1] = 0;
        View startView = start;
        startView.getLocationOnScreen(pos);
        int[] endPos = new int[2];
        endView.getLocationOnScreen(endPos);
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(ObjectAnimator.ofFloat(endView, "x", centerX), ObjectAnimator.ofFloat(endView, "y", 0), ObjectAnimator.ofFloat(endView, "rotation", 0));
        animator.setDuration(500).setStartDelay(delayTime);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (gamemusic) {
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                }
                // The card leaves licensingList only here, at the end of its move, so onLicensing
                // keeps skipping the deal until at most one card is left.
                licensingList.remove(endView);
                loGameRoot.removeView(endView);
            }
        });
        return animator;
    }

    /**
     * The rebet button is enabled only if all of these hold: round data exists, betting is not
     * closing, the caller passes true, a rebet list exists, no rebet is in use this round, and no
     * bet has been confirmed for the current issue. Any exception disables it.
     */
    public void setReBetStatus(boolean status) {
        try {
            if (getData() != null) {
                String issue = getData().getString("issue");
                if (isFinance || !status || bets.isEmpty() || betAgain || issueBet.equals(issue)) {
                    tvReBet.setEnabled(false);
                } else {
                    tvReBet.setEnabled(true);
                }
            } else {
                tvReBet.setEnabled(false);
            }
        } catch (Exception ignored) {
            tvReBet.setEnabled(false);
        }
    }

    @Override
    public void setTypeAndLiveID(String type, String liveID) {
        mType = type;
        mLiveUid = liveID;
    }

    /**
     * Anchors the dialog full-width at the bottom with a height of 405 dp and slides it in from
     * below. FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind it.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = DpUtil.dp2px(405);
        attributes.gravity = Gravity.BOTTOM;
        attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(attributes);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Writes the pending plus confirmed total of one area into its confirm view. The view must
     * already be a value in confirmViews, which makeConfirmView ensures. It returns the view when
     * the total is 0, so onBetClear can remove it, and null otherwise.
     */
    public View setupConfirmView(View clickView) {
        TextView tvMoney = clickView.findViewById(R.id.tvMoney);
        int viewId = confirmViews.keyAt(confirmViews.indexOfValue(clickView));
        ArrayList<LotteryOptionBean> tempData = betPreOrderList.get(viewId);
        List<LotteryOptionBean> betData = betOrderList.get(viewId);

        int amount = 0;
        if (tempData != null) {
            for (LotteryOptionBean bean : tempData) {
                amount += bean.getAmount();
            }
        }
        if (betData != null) {
            for (LotteryOptionBean bean : betData) {
                amount += bean.getAmount();
            }
        }

        tvMoney.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(amount)));
        return amount == 0 ? clickView : null;
    }

    /**
     * Opens the custom amount dialog; a confirmed amount replaces the editable chip's value.
     */
    public void showAmountDialog() {
        NewBetDialog.showDialog(new NewBetDialog.ClickCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(int amount) {
                modifyLastChip(amount);
            }
        }, getChildFragmentManager());
    }

    /**
     * Index of the editable custom-amount chip in the chip list, set by getChipList.
     */
    private int editAmoutPos;
    private ImageView vRule;
    private TextView mineBet1;
    private TextView mineBet2;
    private TextView mineBet3;
    private TextView mineBet4;
    private TextView mineBet5;
    private TextView mineBet6;
    /**
     * Area totals; each tag holds the running amount, first as the server's string and then as an
     * int after updates.
     */
    private TextView totalBet1;
    private TextView totalBet2;
    private TextView totalBet3;
    private TextView totalBet4;
    private TextView totalBet5;
    private TextView totalBet6;
    private TextView betTitle1;
    private TextView betTitle2;
    private TextView betTitle3;
    private TextView betTitle4;
    private TextView betTitle5;
    private TextView betTitle6;
    private TextView betRate1;
    private TextView betRate2;
    private TextView betRate3;
    private TextView betRate4;
    private TextView betRate5;
    private TextView betRate6;
    private CircleImageView vTop1;
    private CircleImageView vTop2;
    private CircleImageView vTop3;
    private CircleImageView vTop4;
    private CircleImageView vTop5;
    private View vPlayer;
    private TextView mMoneyView;
    private TextView tvToStartGameCountDown;
    private TextView tvStartGameCountDown;
    private TextView tvResultTipsArea;
    private TextView tvReBet;
    private View loToStartGameTips;
    private View loStartGameTips;
    private View loResultTips;
    private View loGu;
    private ImageView vMusic;
    private RelativeLayout loGameRoot;
    /**
     * All chip views on the table in insertion order, pending and confirmed alike; the per-area
     * cap and the payout loops depend on this order.
     */
    ArrayList<View> chipViews = new ArrayList<>();
    private View betTopBolder1;
    private View betTopBolder2;
    private LinearLayout betBolder1;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;
    private LinearLayout betBolder4;
    private LinearLayout betBolder5;
    private LinearLayout betBolder6;
    /**
     * Landing targets of the six areas; each tag is the count of chips drawn there.
     */
    private View loBet1;
    private View loBet2;
    private View loBet3;
    private View loBet4;
    private View loBet5;
    private View loBet6;
    private JSONObject mData;
    /**
     * Round end in epoch seconds, including the sealing period.
     */
    private long mFinishTime;
    private GameChipAdapter chipAdapter;
    public ImageView ivLeftChip;
    public ImageView ivRightChip;
    private RecyclerView recyclerViewChip;
    private String mType, mLiveUid;
    public RelativeLayout loContent;
    private String balance;


    /**
     * Pending, unconfirmed bets per area view id; emptied by onBetClear and merged into
     * betOrderList on a successful push.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray<>();
    /**
     * Confirmed bets per area view id for the current issue; cleared at the start of each round.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray<>();//已添加的投注列表
    /**
     * One confirm view per area view id, added to loContent.
     */
    public SparseArray<View> confirmViews = new SparseArray<>();
    /**
     * Button pair of the most recently touched confirm view; set to null when pending bets are
     * cleared.
     */
    public ImageView ivConfirmCancel;
    public ImageView ivConfirmSure;
    /**
     * Chips drawn for pending bets; onBetClear removes them unless a successful push has emptied
     * this list first.
     */
    public ArrayList<View> chipViewsPreOrder = new ArrayList<>();
    /**
     * The player's pending bets as chip beans; they become the rebet list once pushed.
     */
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList<>();
    private int betLeftTime;
    private int mSealingTim;
    private CountDownTimer mTimer;
    /**
     * True from the start of the draw phase until the CLOSE countdown reaches 0; disables rebet
     * and defers local bet echoes.
     */
    private boolean isFinance = false;
    /**
     * True while a result is shown, from onOpenAward until the CLOSE countdown reaches 0; incoming
     * bets are deferred or dropped meanwhile.
     */
    private boolean isOpening = false;
    private ArrayList<String> mLastResultList = new ArrayList<>();
    /**
     * Up to five ranked user ids; a user's index selects vTop1 to vTop5.
     */
    private ArrayList<String> top5IDArray = new ArrayList<>();
    /**
     * Profit messages from top-five users, in arrival order.
     */
    private ArrayList<JSONObject> winUsersArray = new ArrayList<>();
    private ArrayList<CircleImageView> topImgViews = new ArrayList<>();

    private final int MESSAGE_WHAT_ONLOTTERYBET = 2;
    private final int MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3;
    private final int MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4;
    private final int MESSAGE_WHAT_ONWINNERCHIPS = 5;
    private final int MESSAGE_WHAT_REMOVEPAI = 6;
    private final int MESSAGE_WHAT_ONLOSERCLEARCHIPS = 7;
    private final int MESSAGE_WHAT_SHOWNIU = 8;

    private boolean gamemusic = true;
    private SoundPool mSoundPool = null;
    private HashMap<Integer, Integer> soundID = new HashMap<>();

    /**
     * Game phases: PLAYING accepts bets, DRAWING closes betting, DRAWED shows the result, and
     * CLOSE counts down to the next round.
     */
    private final int GAMESTATUS_PLAYING = 0;
    private final int GAMESTATUS_DRAWING = 2;
    private final int GAMESTATUS_DRAWED = 3;
    private final int GAMESTATUS_CLOSE = 4;
    private volatile int gameStatus = GAMESTATUS_PLAYING;

    /**
     * Last confirmed bets used by the rebet button.
     */
    private ArrayList<GameChipBean> bets = new ArrayList<>();
    /**
     * True once rebet has been used this round; cleared on DRAWED.
     */
    private boolean betAgain = false;
    /**
     * True once the first manual tap of the round has reset the rebet list; cleared on DRAWED.
     */
    private boolean betClear = false;

    /**
     * Card names of each side from the last result, used by onLicensingOpen.
     */
    public ArrayList<String> paiResultListBlue = new ArrayList<>();
    public ArrayList<String> paiResultListRed = new ArrayList<>();
    private HashMap<String, String> waysLanguageMap = new HashMap<String, String>();

    /**
     * Retry count shared by all instances of this class, used by onOpenAward while it waits for
     * the areas.
     */
    static int repeatCount = 0;
    /**
     * Cards on the table, in slot order; even indexes are blue and odd indexes red.
     */
    private ArrayList<ImageView> licensingList = new ArrayList<ImageView>();
    /**
     * Issue of the last successful push; matching the current issue disables rebet.
     */
    public String issueBet = "";
    long lastPlayAddChipTime = 0;

    /**
     * Runs the delayed steps of the result sequence and re-queues deferred bets on the handler's
     * thread.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // MESSAGE_WHAT_ONLOTTERYBET receives both deferred broadcasts and deferred local
                // echoes.
                case MESSAGE_WHAT_ONLOTTERYBET:
                    JSONObject data = (JSONObject) msg.obj;
                    onLotteryBet(data);
                    break;

                // Final step of the result sequence: resets the board and enters CLOSE.
                case MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN:
                    closeAndReadyToBegain();
                    break;

                // Highlights each winning area from the stored result, flies the collected chips
                // to them, then starts the payout 1 s later.
                case MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA:
                    JSONArray winway = resultOBJ.getJSONArray("winWays");

                    for (int i = 0; i < winway.size(); i++) {
                        String way = winway.getString(i);
                        if (way.equals("蓝方胜")) {
                            String w = waysLanguageMap.get(way);
                            betBolder1.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk1_win);
                        } else if (way.equals("红方胜")) {
                            String w = waysLanguageMap.get(way);
                            betBolder2.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk2_win);
                        } else if (way.equals("蓝方_无牛")) {
                            String w = waysLanguageMap.get(way);
                            betBolder3.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk3_win);
                        } else if (way.equals("蓝方_牛牛")) {
                            String w = waysLanguageMap.get(way);
                            betBolder4.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk4_win);
                        } else if (way.equals("红方_无牛")) {
                            String w = waysLanguageMap.get(way);
                            betBolder5.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk5_win);
                        } else if (way.equals("红方_牛牛")) {
                            String w = waysLanguageMap.get(way);
                            betBolder6.setBackgroundResource(R.mipmap.bg_game_niuniu_tzk6_win);
                        }
                    }

                    onWinnerChipsToWinArea((ArrayList<String>) msg.obj);
                    if (mHandler != null)
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ONWINNERCHIPS, 1000);
                    break;

                case MESSAGE_WHAT_ONWINNERCHIPS:
                    onWinnerChips();
                    break;

                // Removes every card at once and clears the list.
                case MESSAGE_WHAT_REMOVEPAI:
                    for (ImageView item : licensingList) {
                        loGameRoot.removeView(item);
                    }
                    licensingList.clear();
                    break;

                // result is the winWays JSON text, checked with contains. Each area not found
                // there has its chips collected into loGu and is removed from the candidate list,
                // so only winning areas are passed on 1 s later.
                case MESSAGE_WHAT_ONLOSERCLEARCHIPS: {
                    String result = (String) msg.obj;
                    ArrayList<String> winWays = new ArrayList<String>();
                    winWays.add("蓝方胜");
                    winWays.add("红方胜");
                    winWays.add("蓝方_无牛");
                    winWays.add("蓝方_牛牛");
                    winWays.add("红方_无牛");
                    winWays.add("红方_牛牛");

                    if (!result.contains("蓝方胜")) {
                        onChipPutTheFailed("蓝方胜");
                        winWays.remove("蓝方胜");
                    }
                    if (!result.contains("红方胜")) {
                        onChipPutTheFailed("红方胜");
                        winWays.remove("红方胜");
                    }
                    if (!result.contains("蓝方_无牛")) {
                        onChipPutTheFailed("蓝方_无牛");
                        winWays.remove("蓝方_无牛");
                    }
                    if (!result.contains("蓝方_牛牛")) {
                        onChipPutTheFailed("蓝方_牛牛");
                        winWays.remove("蓝方_牛牛");
                    }
                    if (!result.contains("红方_无牛")) {
                        onChipPutTheFailed("红方_无牛");
                        winWays.remove("红方_无牛");
                    }
                    if (!result.contains("红方_牛牛")) {
                        onChipPutTheFailed("红方_牛牛");
                        winWays.remove("红方_牛牛");
                    }
                    Message winwataMsg = Message.obtain();
                    winwataMsg.obj = winWays;
                    winwataMsg.what = MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA;
                    mHandler.sendMessageDelayed(winwataMsg, 1000);
                }
                break;

                // Shows the first win image when "蓝方胜" is among the winning ways and the second
                // one otherwise, then the two result texts from niu. bringToFront draws them above
                // the cards.
                case MESSAGE_WHAT_SHOWNIU:
                    if (winways.contains("蓝方胜"))
                        mRootView.findViewById(R.id.image_win_i1).setVisibility(View.VISIBLE);
                    else
                        mRootView.findViewById(R.id.image_win_i2).setVisibility(View.VISIBLE);

                    TextView text1 = mRootView.findViewById(R.id.win_t1);
                    text1.setVisibility(View.VISIBLE);
                    text1.setText(resultNiu.getString("blue_niu"));
                    text1.bringToFront();

                    TextView text2 = mRootView.findViewById(R.id.win_t2);
                    text2.setVisibility(View.VISIBLE);
                    text2.setText(resultNiu.getString("red_niu"));
                    text2.bringToFront();
                    break;

                default:
                    break;
            }
            return true;
        }
    };
    /**
     * Wraps the callback so delayed steps can be cancelled together; onDestroy clears it and sets
     * it to null.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);
    /**
     * Award message of the current draw; read when winning areas are highlighted.
     */
    private JSONObject resultOBJ;
    /**
     * Set once the five-second shake has fired, so updateTimeUI does not repeat it; cleared when
     * the sealing period begins.
     */
    boolean last5 = false;
    /**
     * Result texts of the two hands for the result labels.
     */
    JSONObject resultNiu;
    /**
     * Winning ways of the current draw, for the win image and the loser pass.
     */
    JSONArray winways;

    int shaiziMusic = 0;

}
