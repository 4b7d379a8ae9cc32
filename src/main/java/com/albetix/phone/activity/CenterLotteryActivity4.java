/*
 * Runs one betting table for a three-hand card game: seven area names map to landing views, chips
 * fly in from vPlayer or loGu, nine face-down cards are dealt and later flipped, and chips are
 * settled. A result goes through onOpenAward, which parses it, sets status 3 and posts message 7.
 * Message 7 highlights the winners, sweeps losing chips to loGu and posts 4. Message 4 flies those
 * chips into winning areas and posts 5, which flies every chip to vPlayer or tvReBet and posts 3
 * to reset the table. State shared across these steps includes chipViews, licensingList, per-area
 * landed-chip counts kept in the loBet tags, and the isFinance and isOpening flags that hold back
 * incoming bets.
 */
package com.albetix.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.ViewBgBean;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Fields such as chipViews, bets, mHandler, gameStatus, soundID, mSoundPool and gamemusic are used
 * here but not declared here, so they come from CenterLotteryBaseActivity; every area lookup in
 * this class switches on the same seven area-name literals.
 */
public class CenterLotteryActivity4 extends CenterLotteryBaseActivity {

    /**
     * Shows a result background picked from the text before the first comma of a result string, in
     * message 4 and in showView.
     */
    private ImageView ivGameHistorys;
    /**
     * Landing zone for chips of the first area; loBet1 to loBet3 take the three player areas and
     * loBet4 to loBet7 the four card-type areas. Its tag holds the Integer landed-chip count that
     * addChipView increments.
     */
    private View loBet1;


    private View loBet2;


    private View loBet3;


    private View loBet4;


    private View loBet5;


    private View loBet6;


    private View loBet7;


    /**
     * Filled by updateDestInfo from each option's display text "st" and, for the rate, "X"
     * followed by the option's value.
     */
    private TextView betTitle1, betTitle2, betTitle3, betTitle4, betTitle5, betTitle6, betTitle7;
    private TextView betRate1, betRate2, betRate3, betRate4, betRate5, betRate6, betRate7;
    /**
     * Clickable bet areas; each tag holds the area's LotteryOptionBean, and their view ids key
     * betOrderList and the win highlight list bgViews.
     */
    private LinearLayout betBolder1, betBolder2, betBolder3, betBolder4, betBolder5, betBolder6, betBolder7;
    /**
     * Only the three player areas have a top border; its background switches to the win image when
     * that player wins and back in closeAndReadyToBegain.
     */
    private View betTopBolder1, betTopBolder2, betTopBolder3;
    /**
     * Last accepted award payload, stored by onOpenAward and read again when message 4 runs about
     * 4 seconds later.
     */
    private JSONObject resultOBJ;
    /**
     * Set by onOpenAward and cleared only at the end of the status-4 countdown; while true,
     * onOpenAward ignores results, onLotteryBetCach drops bets and onLotteryBet keeps deferring
     * them.
     */
    private boolean isOpening = false;
    /**
     * Holds the nine card texts of all three hands in hand order, so entry k is flipped onto
     * licensingList entry k; paiWinResultList holds the winning hand's cards.
     */
    public ArrayList<String> paiResultList = new ArrayList<>();
    public ArrayList<String> paiWinResultList = new ArrayList<>();
    /**
     * Static, so the retry count in onOpenAward is shared by every instance of this activity; it
     * caps retries at four and is reset once a result goes ahead.
     */
    static int repeatCount;

    /**
     * 停止下注
     */
    @Override
    public void closeAndReadyToBegain() {
        // Every area count goes back to 0 so onWinnerChipsToWinArea starts the next round from an
        // empty count.
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        loBet7.setTag(0);
        // Clears win highlights by restoring the default background on all seven areas and the
        // three top borders.
        betBolder1.setBackgroundResource(R.mipmap.an1_06);
        betBolder2.setBackgroundResource(R.mipmap.an1_06);
        betBolder3.setBackgroundResource(R.mipmap.an1_06);
        betBolder4.setBackgroundResource(R.mipmap.an1_06);
        betBolder5.setBackgroundResource(R.mipmap.an1_06);
        betBolder6.setBackgroundResource(R.mipmap.an1_06);
        betBolder7.setBackgroundResource(R.mipmap.an1_06);
        betTopBolder1.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapai);
        betTopBolder2.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapai);
        betTopBolder3.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapai);
        // The win flags were shown and brought to front by onOpenAward.
        findViewById(R.id.winflag1).setVisibility(View.INVISIBLE);
        findViewById(R.id.winflag2).setVisibility(View.INVISIBLE);
        findViewById(R.id.winflag3).setVisibility(View.INVISIBLE);
        // Only the list is emptied here; chip views already added stay under loGameRoot.
        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    /**
     * Maps an area title to its display text; stays empty until updateDestInfo reads the config,
     * and begainAnimationShaigu and onOpenAward treat an empty map as not ready.
     */
    private HashMap<String, String> waysLanguageMap = new HashMap<>();
    /**
     * Dealt card views in the order addLicensingView created them, which is slot 1 to 9,
     * independent of their animation delays.
     */
    private ArrayList<ImageView> licensingList = new ArrayList<>();

    /**
     * 筹码直接移动到赠送区域(赔率失败时候)
     */
    private void onChipPutTheFailed(String ways) {
        // Sweeps every chip whose tag equals the given area to loGu and retags it "loGu", which is
        // the tag onWinnerChipsToWinArea looks for; an area name outside the seven leaves view at
        // loBet1.
        try {
            int[] locSend = new int[2];
            View view = loBet1;
            switch (ways) {
                case "猜胜负_玩家一":
                    view = loBet1;
                    break;
                case "猜胜负_玩家二":
                    view = loBet2;
                    break;
                case "猜胜负_玩家三":
                    view = loBet3;
                    break;
                case "牌型_顺子":
                    view = loBet4;
                    break;
                case "牌型_同花":
                    view = loBet5;
                    break;
                case "牌型_同花顺":
                    view = loBet6;
                    break;
                case "牌型_豹子":
                    view = loBet7;
                    break;
            }

            view.getLocationOnScreen(locSend);
            Random random = new Random();

            int[] guLocation = new int[2];
            loGu.getLocationOnScreen(guLocation);
            int size = 0;
            Iterator<View> iterator = chipViews.iterator();
            while (iterator.hasNext()) {
                final View next = iterator.next();
                // Chips carry their area name as tag from addChipView; chips already retagged
                // "loGu" or tagged with another area are passed over.
                if (next.getTag().equals(ways)) {
                    next.setTag("loGu");
                    int[] sendS = new int[2];
                    next.getLocationOnScreen(sendS);


                    // Moves the chip's top-left to loGu's centre. Example: loGu at screen x 400
                    // and 200 wide, chip at x 150, gives 400 - 150 + 100 = 350 px to the right.
                    float from = guLocation[0] - sendS[0] + loGu.getWidth() / 2;
                    float fromTo = guLocation[1] - sendS[1] + loGu.getHeight() / 2;
                    // The index counts every chip in chipViews, moved or not, so the close sound
                    // plays only if the moved chip is also the last in that list.
                    final int finalI = size;
                    next.animate()
                            .translationXBy(from)
                            .translationYBy(fromTo)
                            .setDuration(500)
                            .setListener(new Animator.AnimatorListener() {

                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (gamemusic && finalI == chipViews.size() - 1) {
                                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                                    }
                                    // Hidden but kept in chipViews and loGameRoot;
                                    // onWinnerChipsToWinArea shows it again when it flies out.
                                    next.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            })
                            .start();
                }
                size++;
            }

        } catch (Exception e) {

        }


    }


    /**
     * 监听下注
     */
    private void onChipStart(GameChipBean chipBean, boolean playMusic) {
        // A null bean is ignored; otherwise the chip flies from vPlayer to its area over 500 ms
        // with the chip sound, and an unknown area lands on loBet1.
        if (chipBean == null) {
            return;
        }
        View view = loBet1;
        switch (chipBean.getArea()) {
            case "猜胜负_玩家一":
                view = loBet1;
                break;
            case "猜胜负_玩家二":
                view = loBet2;
                break;
            case "猜胜负_玩家三":
                view = loBet3;
                break;
            case "牌型_顺子":
                view = loBet4;
                break;
            case "牌型_同花":
                view = loBet5;
                break;
            case "牌型_同花顺":
                view = loBet6;
                break;
            case "牌型_豹子":
                view = loBet7;
                break;
        }
        // A non-zero duration also records the chip in chipViewsPreOrder inside addChipView.
        addChipView(vPlayer, view, chipBean, true, 500, true);
    }

    /**
     * Entry point used by onLotteryBet and onLotteryBetCach for each incoming chip.
     */
    public void addChip(GameChipBean chipBean, boolean playMusic) {
        onChipStart(chipBean, playMusic);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centerlottery4;
    }

    /**
     * 发牌-开始打乱排序
     */
    private void onLicensing() {
        // Deals nine cards from loStartLicensing to the slots tagged licensingViewTag1 to 9, each
        // flight taking 300 ms.
        View loStartLicensing = findViewById(R.id.loStartLicensing);
        // The delays give dealing order 1, 4, 7, 2, 5, 8, 3, 6, 9 (0 ms, 300, 600, up to 2400 ms),
        // one card per hand of three slots per pass, with slot 1 starting at 0 ms.
        for (int i = 1; i < 10; i++) {

            long delay = 0;
            switch (i) {
                case 2:
                    delay = 300 + 600;
                    break;
                case 3:

                    delay = 300 * 6;
                    break;
                case 4:
                    delay = 300 * 1;
                    break;
                case 5:
                    delay = 300 * 4;
                    break;

                case 6:
                    delay = 300 * 7;
                    break;
                case 7:
                    delay = 300 * 2;
                    break;
                case 8:
                    delay = 300 * 5;
                    break;
                case 9:
                    delay = 300 * 8;
                    break;
            }
            addLicensingView(loStartLicensing, (ImageView) loContent.findViewWithTag("licensingViewTag" + i), 300, delay);
        }
    }

    /**
     * Flips one card: scaleX shrinks to 0 over 150 ms after the start delay, the face image is set
     * while the card is edge-on, then scaleX grows back to 1 over 150 ms.
     */
    private void onLicensing3D(ImageView licensionView, int res, long startDelay) {
        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(licensionView, "scaleX", 0.0f);
        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(licensionView, "scaleX", 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animatorX1.setDuration(150).setStartDelay(startDelay);
        animatorX2.setDuration(150);
        animatorX1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                licensionView.setImageResource(res);
                super.onAnimationEnd(animation);
            }
        });
        animSet.playSequentially(animatorX1, animatorX2);
        animSet.start();
    }

    /**
     * 发牌- 没有动画
     */
    private void onLicensingNoAnimate() {
        // Places all nine cards with zero duration and delay, so they appear in their slots at
        // once and addLicensingView plays no deal sound.
        View loStartLicensing = findViewById(R.id.loStartLicensing);
        for (int i = 1; i < 10; i++) {
            addLicensingView(loStartLicensing, (ImageView) loContent.findViewWithTag("licensingViewTag" + i), 0, 0);
        }
    }

    /**
     * 发牌-开奖
     */
    private void onLicensingOpen() {
        // With no cards on the table, dealing runs first; it fills licensingList before returning,
        // so the flip loop below has views to work on.
        if (licensingList.isEmpty()) {
            onLicensing();
        }
        View loStartLicensing = findViewById(R.id.loStartLicensing);

        if (gamemusic) {
            mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
        }
        int size = licensingList.size();
        long startDelay = 0;
        int index = 0;
        // Flip k starts 150k ms in, so nine cards start at 0 to 1200 ms. paiResultList must not be
        // longer than licensingList.
        for (String res : paiResultList) {
            // Suit words become the listed ASCII prefixes and the text is lower-cased;
            // getIdentifier returns 0 when no mipmap named "poker_" plus that text exists.
            res = res.replace("黑桃", "spade_").replace("红心", "heart_").replace("梅花", "flower_").replace("方块", "rectangle_").toLowerCase();
            int resID = mContext.getResources().getIdentifier("poker_" + res, "mipmap", mContext.getPackageName());
            onLicensing3D(licensingList.get(index), resID, startDelay);
            startDelay += 150;
            index++;
        }

        // Shows the winning hand in the three result slots; paiWinResultList needs at least three
        // entries.
        for (int i = 0; i < 3; i++) {
            String res = paiWinResultList.get(i);
            res = res.replace("黑桃", "spade_").replace("红心", "heart_").replace("梅花", "flower_").replace("方块", "rectangle_").toLowerCase();
            int resID = mContext.getResources().getIdentifier("poker_" + res, "mipmap", mContext.getPackageName());
            ((ImageView) loContent.findViewWithTag("licensingViewResultTag" + (i + 1))).setImageResource(resID);
        }

    }

    /**
     * 玩家运动移动加筹码声音间隔时间
     */
    long lastPlayAddChipTime = 0;

    /**
     * Plays at most one chip sound per 300 ms. Example: calls at 1000, 1200 and 1350 ms play at
     * 1000 and 1350, since a skipped call leaves the stored time at 1000.
     */
    private void playAddChipMusic() {
        long inTime = System.currentTimeMillis();
        long cycle = (inTime - lastPlayAddChipTime);
        if (cycle < 300) {
            return;
        }
        lastPlayAddChipTime = inTime;
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void initMusic() {
        try {
            // Keys 1 to 5 in soundID are the ones the rest of the class plays; an exception while
            // loading leaves the later keys unset.
            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5); // 创建SoundPool对象
            //选中声音
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            //成功声音
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            //发牌声音
            soundID.put(3, mSoundPool.load(mContext, R.raw.baijiale_fapai, 1));
            //开牌声音
            soundID.put(4, mSoundPool.load(mContext, R.raw.baijiale_fanpai, 1));
            //开始投注声音
            soundID.put(5, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception e) {
        }
    }

    @Override
    public void main() {

        // The base setup runs first; the handler is built next, view fields are bound after it,
        // and loadData runs last once every field is set.
        super.main();

        // Message codes: 2 retries a deferred bet, 3 resets the table, 4 moves chips to winning
        // areas, 5 pays out, 7 shows the result, 8 removes dealt cards, 9 retries a deferred
        // cached bet.
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Every case runs on the handler's thread, and each stage of the settlement posts
                // the next one with a delay.
                switch (msg.what) {
                    case 2:
                        onLotteryBet((JSONObject) msg.obj);
                        break;
                    case 9:
                        onLotteryBetCach((JSONObject) msg.obj);
                        break;

                    case 3:
                        closeAndReadyToBegain();
                        break;
                    case 4://飞筹码到赢得玩家区域

                        JSONObject obj = resultOBJ.getJSONObject("bjl");
                        JSONArray jsonArray = resultOBJ.getJSONArray("winWays");
                        StringBuilder fs = new StringBuilder();
                        String winWays = "";
                        // Builds the tip text from the display names of winning player areas and
                        // marks their top borders; after the loop winWays holds the array's last
                        // entry.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            winWays = jsonArray.getString(i);
                            if (winWays.equals("猜胜负_玩家一")) {
                                fs.append(waysLanguageMap.get(winWays) + " ");
                                betTopBolder1.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            } else if (winWays.equals("猜胜负_玩家二")) {
                                fs.append(waysLanguageMap.get(winWays) + " ");
                                betTopBolder2.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            } else if (winWays.equals("猜胜负_玩家三")) {
                                fs.append(waysLanguageMap.get(winWays) + " ");
                                betTopBolder3.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            }
                            if (winWays.equals("牌型_顺子")) {

                            }
                            if (winWays.equals("牌型_同花")) {

                            }
                            if (winWays.equals("牌型_同花顺")) {

                            }
                            if (winWays.equals("牌型_豹子")) {

                            }
                        }
                        // flag is the text before the first comma of that last entry; it selects
                        // bg02 or bg03 when it contains the player-two or player-three word and
                        // otherwise keeps bg01.
                        String flag = Arrays.asList(winWays.split(",")).get(0);
                        int bg = R.mipmap.zhajinhua_result_bg01;
                        if (flag.contains("玩家一")) {

                        } else if (flag.contains("玩家二")) {
                            bg = R.mipmap.zhajinhua_result_bg02;
                        } else if (flag.contains("玩家三")) {
                            bg = R.mipmap.zhajinhua_result_bg03;
                        }
                        ivGameHistorys.setImageResource(bg);
                        tvResultTipsArea.setText(fs.toString());
                        // msg.obj is the list of winning areas built by message 7, so swept chips
                        // are spread only over winners.
                        onWinnerChipsToWinArea((ArrayList<String>) msg.obj);

                        // Payout (message 5) follows one second after the chips start toward the
                        // winning areas.
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(5, 1000);
                        }
                        onLoadHistroy();

                        break;
                    case 5:
                        onWinnerChips();

                        break;
                    case 7:
                        // msg.obj is the winWays array posted by onOpenAward three seconds after
                        // the cards start flipping.
                        JSONArray ways = (JSONArray) msg.obj;

                        String winWaysJson = ways.toString();
                        // Collects the border view of each winning area into bgViews for
                        // startWinBackground; player areas also get the win top border.
                        for (int i = 0; i < ways.size(); i++) {
                            String win = ways.getString(i);
                            if (win.equals("猜胜负_玩家一")) {
                                bgViews.add(new ViewBgBean(betBolder1));
                                betTopBolder1.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            } else if (win.equals("猜胜负_玩家二")) {
                                bgViews.add(new ViewBgBean(betBolder2));
                                betTopBolder2.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            } else if (win.equals("猜胜负_玩家三")) {
                                bgViews.add(new ViewBgBean(betBolder3));
                                betTopBolder3.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            }

                            if (win.equals("牌型_顺子")) {
                                bgViews.add(new ViewBgBean(betBolder4));
                            }
                            if (win.equals("牌型_同花")) {
                                bgViews.add(new ViewBgBean(betBolder5));
                            }
                            if (win.equals("牌型_同花顺")) {
                                bgViews.add(new ViewBgBean(betBolder6));
                            }
                            if (win.equals("牌型_豹子")) {
                                bgViews.add(new ViewBgBean(betBolder7));
                            }
                        }
                        startWinBackground();

                        ArrayList<String> allList = new ArrayList<>();
                        allList.add("猜胜负_玩家一");
                        allList.add("猜胜负_玩家二");
                        allList.add("猜胜负_玩家三");
                        allList.add("牌型_顺子");
                        allList.add("牌型_同花");
                        allList.add("牌型_同花顺");
                        allList.add("牌型_豹子");
                        // winWaysJson is the JSON text of the array, so each check except the flush
                        // one is a substring test on that text; the flush check tests the array
                        // entries. Every area not found is swept to loGu and dropped
                        // from allList. allList ends up holding only the winning areas.
                        if (!winWaysJson.contains("猜胜负_玩家一")) {
                            onChipPutTheFailed("猜胜负_玩家一");
                            allList.remove("猜胜负_玩家一");
                        }
                        if (!winWaysJson.contains("猜胜负_玩家二")) {
                            onChipPutTheFailed("猜胜负_玩家二");
                            allList.remove("猜胜负_玩家二");
                        }
                        if (!winWaysJson.contains("猜胜负_玩家三")) {
                            onChipPutTheFailed("猜胜负_玩家三");
                            allList.remove("猜胜负_玩家三");
                        }

                        if (!winWaysJson.contains("牌型_顺子")) {
                            onChipPutTheFailed("牌型_顺子");
                            allList.remove("牌型_顺子");
                        }
                        if (!ways.contains("牌型_同花")) {
                            onChipPutTheFailed("牌型_同花");
                            allList.remove("牌型_同花");
                        }
                        if (!winWaysJson.contains("牌型_同花顺")) {
                            onChipPutTheFailed("牌型_同花顺");
                            allList.remove("牌型_同花顺");
                        }
                        if (!winWaysJson.contains("牌型_豹子")) {
                            onChipPutTheFailed("牌型_豹子");
                            allList.remove("牌型_豹子");
                        }
                        // Marks mineWin when any of the user's bets sits in a winning area;
                        // onWinnerChips then sends chips to vPlayer instead of tvReBet.
                        for (GameChipBean gameChipBean : bets) {
                            for (String area : allList) {
                                if (area.equals(gameChipBean.getArea())) {
                                    mineWin = true;
                                    break;
                                }
                            }
                        }
                        // The winning-area list travels to message 4 after one second, giving the
                        // 500 ms sweeps time to end.
                        Message msgs = Message.obtain();
                        msgs.obj = allList;
                        msgs.what = 4;
                        mHandler.sendMessageDelayed(msgs, 1000);
                        break;
                    case 8:
                        // Removes every dealt card at once without animation and empties the list.
                        for (ImageView imageView : licensingList) {
                            loGameRoot.removeView(imageView);
                        }
                        licensingList.clear();
                        break;
                }

                return true;
            }
        };
        mHandler = new WeakRefHandler(mCallback);
        // Repeats the last round's bets only while betting is open (status 0), tapping the
        // matching border view for each chip; an unknown area falls back to betBolder1.
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameStatus != 0) {
                    return;
                }
                betAgain = true;
                // The loop walks the copy because onBetClick is handed the emptied bets list to
                // rebuild during the loop.
                List<GameChipBean> clone = (List<GameChipBean>) bets.clone();
                bets.clear();
                for (GameChipBean gameChipBean : clone) {
                    View areaView = betBolder1;
                    switch (gameChipBean.getArea()) {
                        case "猜胜负_玩家一":
                            areaView = betBolder1;
                            break;
                        case "猜胜负_玩家二":
                            areaView = betBolder2;
                            break;
                        case "猜胜负_玩家三":
                            areaView = betBolder3;
                            break;
                        case "牌型_顺子":
                            areaView = betBolder4;
                            break;
                        case "牌型_同花":
                            areaView = betBolder5;
                            break;
                        case "牌型_同花顺":
                            areaView = betBolder6;
                            break;
                        case "牌型_豹子":
                            areaView = betBolder7;
                            break;
                    }
                    onBetClick(areaView, gameChipBean.getAmount());
                }
            }
        });
        ivGameHistorys = findViewById(R.id.ivGameHistorys);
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

        betTopBolder1 = findViewById(R.id.betTopBolder1);
        betTopBolder2 = findViewById(R.id.betTopBolder2);
        betTopBolder3 = findViewById(R.id.betTopBolder3);


        // Bet taps are handled by the activity's own onClick.
        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);
        betBolder4.setOnClickListener(this);
        betBolder5.setOnClickListener(this);
        betBolder6.setOnClickListener(this);
        betBolder7.setOnClickListener(this);


        // With a sealing time of 0, updateTimeUI closes betting only once the countdown has gone
        // below zero.
        mSealingTim = 0;
        findViewById(R.id.loGameHistorys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryBet();

            }
        });

        loadData(true);
    }

    /**
     * Restores an existing bet with no flight: the chip is placed in its area from loGu with zero
     * duration, so it also stays out of chipViewsPreOrder.
     */
    public void onAddChipToOrderedArea(GameChipBean chipBean, boolean playMusic) {
        if (chipBean == null) {
            return;
        }
        View view = loBet1;
        switch (chipBean.getArea()) {
            case "猜胜负_玩家一":
                view = loBet1;
                break;
            case "猜胜负_玩家二":
                view = loBet2;
                break;
            case "猜胜负_玩家三":
                view = loBet3;
                break;
            case "牌型_顺子":
                view = loBet4;
                break;
            case "牌型_同花":
                view = loBet5;
                break;
            case "牌型_同花顺":
                view = loBet6;
                break;
            case "牌型_豹子":
                view = loBet7;
                break;
        }
        addChipView(loGu, view, chipBean, playMusic, 0, false);
    }


    /**
     * 移除发牌-恢复位置
     */
    private void removeLicensing() {
        // Does nothing before main has built mHandler.
        if (mHandler == null) {
            return;
        }
        View loStartLicensing = findViewById(R.id.loStartLicensing);
        // Each card gets its own set, started 100 ms after the previous one; the outer set only
        // starts them all together, and each removes itself from licensingList when it ends.
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();
        long startDelay = 0;
        for (ImageView licension : licensingList) {
            animators.add(removeLicensingView(licension, loStartLicensing, startDelay));
            startDelay += 100;
        }
        set.playTogether(animators);
        set.start();

        // Setting resource 0 clears the three result slots.
        for (int i = 1; i < 4; i++) {
            ((ImageView) loContent.findViewWithTag("licensingViewResultTag" + (i))).setImageResource(0);
        }
    }


    @Override
    public void onBetClear() {

        // The landed-chip counts are reset before the base class clears its own bet state.
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        loBet7.setTag(0);
        super.onBetClear();
    }

    /**
     * 更新座位的下注
     */
    private void updateDestInfo() {
        // Rebuilds every area from the "ways" config: only the group whose name matches the
        // literal checked below is read, and each option sets its area's label, rate, option tag
        // and waysLanguageMap entry.
        setReBetStatus(true);
        JSONArray ways = mData.getJSONArray("ways");
        for (int i = 0; i < ways.size(); i++) {
            JSONObject wayGroup = ways.getJSONObject(i);
            String name = wayGroup.getString("name");
            JSONArray options = wayGroup.getJSONArray("options");
            if (name != null && name.equals("炸金花")) {

                for (int j = 0; j < options.size(); j++) {
                    JSONObject jsonObject = (JSONObject) options.get(j);
                    String title = jsonObject.getString("title");
                    String st = jsonObject.getString("st");
                    String value = jsonObject.getString("value");

                    String betall = jsonObject.getString("betall");
                    String betmine = jsonObject.getString("betmine");
                    JSONArray betList = jsonObject.getJSONArray("betlist");
                    // The parsed bean becomes the border view's tag; the same option is parsed
                    // again below per restored chip so each order bean has its own amount.
                    LotteryOptionBean optionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);

                    waysLanguageMap.put(title, st);

                    // Restoring from betlist needs title to be one of the seven area names, since
                    // view is dereferenced there.
                    View view = null;
                    if (title != null && title.equals("猜胜负_玩家一")) {
                        view = betBolder1;
                        betTitle1.setText(st);
                        betRate1.setText("X" + value);
                        betBolder1.setTag(optionBean);
                    } else if (title != null && title.equals("猜胜负_玩家二")) {
                        view = betBolder2;
                        betTitle2.setText(st);
                        betRate2.setText("X" + value);
                        betBolder2.setTag(optionBean);
                    } else if (title != null && title.equals("猜胜负_玩家三")) {
                        view = betBolder3;
                        betTitle3.setText(st);
                        betRate3.setText("X" + value);
                        betBolder3.setTag(optionBean);
                    } else if (title != null && title.equals("牌型_顺子")) {
                        view = betBolder4;
                        betTitle4.setText(st);
                        betRate4.setText("X" + value);
                        betBolder4.setTag(optionBean);
                    } else if (title != null && title.equals("牌型_同花")) {
                        view = betBolder5;
                        betTitle5.setText(st);
                        betRate5.setText("X" + value);
                        betBolder5.setTag(optionBean);
                    } else if (title != null && title.equals("牌型_同花顺")) {
                        view = betBolder6;
                        betTitle6.setText(st);
                        betRate6.setText("X" + value);
                        betBolder6.setTag(optionBean);
                    } else if (title != null && title.equals("牌型_豹子")) {
                        view = betBolder7;
                        betTitle7.setText(st);
                        betRate7.setText("X" + value);
                        betBolder7.setTag(optionBean);
                    }

                    // 恢复已下注的筹码
                    if (betList != null) {
                        // Each betlist entry is one earlier bet amount; the chip sound is asked
                        // for only when the list holds exactly one entry. Example: [10, 50] on the
                        // first player area gives two silent chips and two order beans of 10 and
                        // 50 under betBolder1's id.
                        for (Object gameChipBean : betList) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(gameChipBean.toString()));
                            chipBean.setArea(title);
                            onAddChipToOrderedArea(chipBean, betList.size() - 1 == 0);
                            ArrayList<LotteryOptionBean> strings = betOrderList.get(view.getId());
                            if (strings == null) {
                                strings = new ArrayList<>();
                            }
                            LotteryOptionBean orderBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                            orderBean.setAmount(Integer.valueOf(gameChipBean.toString()));
                            strings.add(orderBean);
                            betOrderList.put(view.getId(), strings);
                            // The confirm view is shown for restored bets with its sure and cancel
                            // buttons hidden, since these bets are already placed.
                            setupConfirmView(makeConfirmView(view));
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // gamemusic is cleared first because every pending animation listener checks it before
        // touching mSoundPool, which is released and nulled next.
        gamemusic = false;
        mSoundPool.autoPause(); // 暂停背景音乐
        mSoundPool.release();
        mSoundPool = null;
        super.onDestroy();
    }


    @Override
    public void begainAnimationShaigu() {
        // Does nothing until the config has filled waysLanguageMap; otherwise it marks the round
        // as settling and closes betting.
        if (waysLanguageMap.size() < 1) {
            return;
        }
        isFinance = true;
        setGameStatus(2);

    }

    @Override
    public void setGameStatus(int status) {
        // Repeating the current status is ignored, so each branch runs once per change: 0 opens
        // betting, 2 closes it, 3 reveals cards and 4 counts down to the next round.
        if (status == gameStatus) {
            return;
        }
        gameStatus = status;
        switch (gameStatus) {
            case 0:
                // Deals a fresh set of nine face-down cards into licensingList.
                onLicensing();
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            case 2:
                onBetClear();
                setReBetStatus(false);
                break;
            case 3:
                //开奖停止
                onBetClear();//清空数据
                // Opening the result clears bets and confirmations, turns off the rebet and clear
                // flags, plays the opening sound and flips the cards.
                clearAllConfirm();
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                if (gamemusic) {
                    mSoundPool.play(soundID.get(5), 1, 1, 0, 0, 1);
                }
                onLicensingOpen();
                loStartGameTips.setVisibility(View.GONE);
                break;
            case 4:
                // The cards fly off, the balance is shown and the next-round countdown starts from
                // "4".
                setReBetStatus(false);
                removeLicensing();
                setCoin(balance);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                // Counts 4 down to 0 over 4000 ms with linear timing. The end of the run reloads
                // data, clears the opening flags and returns to betting.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(4, 0);
                valueAnimator.setInterpolator(null);
                valueAnimator.setDuration(4000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (int) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText("" + val);
                        // The int value is truncated, so it already reads 0 for the last quarter
                        // (at fraction 0.8 it is 4 - 3.2 = 0.8, shown as 0); the fraction check
                        // makes the reset run only on the final frame.
                        if (val == 0 && animation.getAnimatedFraction() >= 1f) {
                            clearAllConfirm();
                            loadData(false);
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(0);
                        }
                    }
                });
                valueAnimator.start();
                break;
        }
    }

    @Override
    public void showView(boolean refresh) {
        // A refresh rebuilds the areas first; then the result background comes from the first
        // comma entry of lastResult's open_result, cards are placed instantly if none exist, and
        // history reloads.
        if (refresh) {
            updateDestInfo();
        }
        try {
            String openResult = parseKey(mData.getJSONObject("lastResult"), "open_result");
            String flag = new ArrayList<>(Arrays.asList(openResult.split(","))).get(0);
            int bg = R.mipmap.zhajinhua_result_bg01;
            if (flag.contains("玩家一")) {

            } else if (flag.contains("玩家二")) {
                bg = R.mipmap.zhajinhua_result_bg02;
            } else if (flag.contains("玩家三")) {
                bg = R.mipmap.zhajinhua_result_bg03;
            }
            ivGameHistorys.setImageResource(bg);
            if (licensingList.isEmpty()) {
                onLicensingNoAnimate();
            }
            onLoadHistroy();
        } catch (Exception e) {

        }
    }

    @Override
    public void updateTimeUI() {
        // targetTime is the seconds left in the round. Example with mSealingTim 0: at 4 s left the
        // label shakes once (last5 gates repeats) and shows 4; at -1 betting closes unless the
        // status is 3, and the label shows 0.
        long time = System.currentTimeMillis() / 1000;
        long targetTime = mFinishTime - time;
        if (targetTime < mSealingTim) {
            last5 = false;
            if (gameStatus != 3) {

                begainAnimationShaigu();
            }
        } else if (isFinance) {
            //开始开奖了
            if (loStartGameTips.getVisibility() == View.VISIBLE) {
                closeAndReadyToBegain();
            }

        } else {
            if (targetTime - mSealingTim <= 5) {
                if (!last5) {
                    CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                }
                last5 = true;
            }

        }
        tvStartGameCountDown.setText("" + Math.max(targetTime - mSealingTim, 0));
    }

    /**
     * 收到下注
     */
    public void onLotteryBet(JSONObject obj) {
        // During settlement or opening the bet is reposted as message 2 every 200 ms until both
        // flags clear, so no bet is lost.
        if (isFinance || isOpening) {
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = 2;
            mHandler.sendMessageDelayed(msg, 200);
            return;
        }
        if (!obj.getString("lotteryType").equals(mType)) {
            return;
        }
        String uid = obj.getString("uid");
        JSONArray ways = obj.getJSONArray("way");
        JSONArray money = obj.getJSONArray("money");
        // way and money are parallel arrays; money needs an entry for each way. Chips from the
        // current user are also kept in betsPreOrder and turn rebet off.
        for (int i = 0; i < ways.size(); i++) {
            String area = ways.getString(i);
            int amount = money.getInteger(i);
            GameChipBean chipBean = new GameChipBean();
            chipBean.setUid(uid);
            chipBean.setArea(area);
            chipBean.setAmount(amount);
            chipBean.setStartViewIndex(-1);
            if (uid.equals(AppConfig.getInstance().getUid())) {
                betsPreOrder.add(chipBean);
                setReBetStatus(false);
            }
            addChip(chipBean, true);
        }
    }

    @Override
    public void onLotteryBetCach(JSONObject obj) {
        // A cached bet is dropped while opening and retried every second as message 9 while only
        // settling; it carries one area and its total amount.
        if (isOpening) {
            return;
        }
        if (isFinance) {
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = 9;
            mHandler.sendMessageDelayed(msg, 1000);
            return;
        }
        if (!obj.getString("lotteryType").equals(mType)) {
            return;
        }
        String area = obj.getString("way");
        int amount = obj.getIntValue("totalMoney");
        String uid = obj.getString("uid");
        GameChipBean chipBean = new GameChipBean();
        chipBean.setUid(uid);
        chipBean.setArea(area);
        chipBean.setAmount(amount);
        chipBean.setStartViewIndex(-1);
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(chipBean);
            setReBetStatus(false);
        }
        addChip(chipBean, true);
    }

    @Override
    public void onLotteryRebet(List<GameChipBean> list) {
        // Only while betting is open; bets is emptied so onBetClick can rebuild it, and each chip
        // is tapped onto its loBet area.
        if (gameStatus != 0) {
            return;
        }
        betAgain = true;
        bets.clear();
        for (GameChipBean chipBean : list) {
            View view;
            switch (chipBean.getArea()) {
                case "牌型_同花顺":
                    view = loBet6;
                    break;
                case "猜胜负_玩家一":
                    view = loBet1;
                    break;
                case "猜胜负_玩家三":
                    view = loBet3;
                    break;
                case "猜胜负_玩家二":
                    view = loBet2;
                    break;
                case "牌型_同花":
                    view = loBet5;
                    break;
                case "牌型_豹子":
                    view = loBet7;
                    break;
                case "牌型_顺子":
                    view = loBet4;
                    break;
                // An unknown area hands itself and the chips after it to the old-version dialog and
                // stops. Chips for the areas before it have already been placed by onBetClick.
                default:
                    // 未知区域按旧版本处理
                    onLotteryReBetFromOldVersionDialog(list.subList(list.indexOf(chipBean), list.size()));
                    return;
            }
            onBetClick(view, chipBean.getAmount());
        }
    }

    /**
     * 开奖
     */
    @Override
    public void onOpenAward(JSONObject obj) {
        // A second result while one is opening is ignored; the balance is reloaded on every call,
        // retries included.
        if (isOpening) {
            return;
        }
        loadBalanceData();
        // 玩法配置还没加载时稍后重试
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
            // With the config still missing, calls repeat one second apart; repeatCount goes 1 to
            // 4 on the first four calls, and the fifth, about four seconds after the first, goes
            // ahead anyway.
            repeatCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(obj);
                }
            }, 1000);
            return;
        }
        repeatCount = 0;
        if (obj.getString("lotteryType").equals(getType())) {
            resultOBJ = obj;
            isFinance = true;
            isOpening = true;
            JSONArray winWays = obj.getJSONArray("winWays");
            findViewById(R.id.winflag1).setVisibility(View.VISIBLE);
            findViewById(R.id.winflag2).setVisibility(View.VISIBLE);
            findViewById(R.id.winflag3).setVisibility(View.VISIBLE);
            findViewById(R.id.winflag1).bringToFront();
            findViewById(R.id.winflag2).bringToFront();
            findViewById(R.id.winflag3).bringToFront();
            // winIndex ends at the last player area listed in winWays and stays 0 when none is
            // listed; it picks which hand fills paiWinResultList.
            int winIndex = 0;
            for (int i = 0; i < winWays.size(); i++) {
                String win = winWays.getString(i);
                if (win.equals("猜胜负_玩家一")) {
                    winIndex = 0;
                } else if (win.equals("猜胜负_玩家二")) {
                    winIndex = 1;
                } else if (win.equals("猜胜负_玩家三")) {
                    winIndex = 2;
                }
            }
            // One hand-type label per entry goes to the views tagged winflag_text1 onward.
            JSONArray paiTypes = obj.getJSONObject("zjh").getJSONArray("pai_type_str");
            for (int i = 0; i < paiTypes.size(); i++) {
                String paiType = paiTypes.getString(i);
                ((TextView) loContent.findViewWithTag("winflag_text" + (i + 1))).setText(paiType);
            }
            paiResultList.clear();
            paiWinResultList.clear();
            // "result" needs at least three "|" segments. From each, the text after the first
            // colon and before the first "(" is split on commas, so "h:c1,c2,c3(t)" yields c1, c2
            // and c3.
            String[] results = obj.getString("result").split("\\|");
            paiResultList.addAll(Arrays.asList(results[0].split(":")[1].split("\\(")[0].split(",")));
            paiResultList.addAll(Arrays.asList(results[1].split(":")[1].split("\\(")[0].split(",")));
            paiResultList.addAll(Arrays.asList(results[2].split(":")[1].split("\\(")[0].split(",")));
            paiWinResultList.addAll(Arrays.asList(results[winIndex].split(":")[1].split("\\(")[0].split(",")));
            // Status 3 starts the flips; the nine flips end by 1200 + 300 = 1500 ms, inside the
            // 3000 ms before message 7.
            setGameStatus(3);
            Message msg = Message.obtain();
            msg.obj = winWays;
            msg.what = 7;
            mHandler.sendMessageDelayed(msg, 3000);
        }
    }

    /**
     * 赢家下注移动
     */
    public void onWinnerChips() {

        // Reloads history and records, then flies every chip in chipViews to vPlayer if mineWin is
        // set and otherwise to tvReBet.
        int size = chipViews.size();
        //加载历史记录
        onLoadHistroy();
        getBettingRecord(1);
        getLotteryRecord(0);
        int index = 0;
        Iterator<View> iterator = chipViews.iterator();
        while (iterator.hasNext()) {
            final View next = iterator.next();
            if (index == size) {
                index = 0;
            }
            final int finalI = index;
            View loGetFrom = mineWin ? vPlayer : tvReBet;

            int[] ways = new int[2];
            next.getLocationOnScreen(ways);
            int[] sendS = new int[2];
            loGetFrom.getLocationOnScreen(sendS);


            // Moves the chip's top-left to the destination's top-left, with no random spread.
            float from = sendS[0] - ways[0];
            float fromTo = sendS[1] - ways[1];
            next.animate()
                    .translationXBy(from)
                    .translationYBy(fromTo)
                    .setDuration(500)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The close sound plays once, for the last chip; every chip is then
                            // removed from its parent and the balance shown is refreshed.
                            if (gamemusic && finalI == size - 1) {
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                            }
                            try {
                                if (next != null) {
                                    next.setVisibility(View.GONE);
                                    if (((ViewGroup) next.getParent()) != null) {
                                        ((ViewGroup) next.getParent()).removeView(next);
                                    }
                                }
                            } catch (Exception e) {

                            }
                            onMoneyChange(balance);

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
            index++;
        }

        if (mHandler != null) {
            // The table resets (message 3) six seconds after the payout flights start.
            mHandler.sendEmptyMessageDelayed(3, 6000);
        }

    }

    /**
     * 赢家飞行到结算区域
     */
    public void onWinnerChipsToWinArea(ArrayList<String> allList) {

        // Only chips tagged "loGu", the ones swept out of losing areas, move; each goes to a
        // winning area picked at random. allList must not be empty, since nextInt(0) throws.
        int size = allList.size();
        Random random = new Random();
        int index = 0;
        for (View view : chipViews) {
            if (!view.getTag().equals("loGu")) {
                index++;
                continue;
            }
            String area = allList.get(random.nextInt(size));
            View destView = loBet1;
            switch (area) {
                case "猜胜负_玩家一":
                    destView = loBet1;
                    break;
                case "猜胜负_玩家二":
                    destView = loBet2;
                    break;
                case "猜胜负_玩家三":
                    destView = loBet3;
                    break;
                case "牌型_顺子":
                    destView = loBet4;
                    break;
                case "牌型_同花":
                    destView = loBet5;
                    break;
                case "牌型_同花顺":
                    destView = loBet6;
                    break;
                case "牌型_豹子":
                    destView = loBet7;
                    break;
            }

            // The tag on a loBet view counts the chips whose animation finished in that area this
            // round. It is reset to 0 at round start and in onBetClear. An area still at 0 that
            // holds no chip tagged with its name gets no chips here, and those chips stay where
            // they are.
            Integer state = (Integer) destView.getTag();
            if (state == null) {
                state = 0;
            }
            if (state == 0 && !hasChipsInArea(area)) {
                continue;
            }

            int[] ways = new int[2];
            destView.getLocationOnScreen(ways);
            int[] sendS = new int[2];
            view.getLocationOnScreen(sendS);

            float from = ways[0] - sendS[0];
            float fromTo = ways[1] - sendS[1];
            try {

                // Keeps the chip inside the area: with width 120 px and a 24 dp chip of 72 px,
                // offsetX falls in 0 to 47. An area no larger than the chip makes nextInt throw,
                // and that chip is not moved.
                int canTransWith = destView.getWidth() - DpUtil.dp2px(24);
                int canTransHeight = destView.getHeight() - DpUtil.dp2px(24);
                int offsetX = random.nextInt(canTransWith);
                int offsetY = random.nextInt(canTransHeight);
                final int finalI = index;
                // The By calls add to the translation left by the sweep to loGu, so the chip moves
                // on from where it now sits.
                view.animate()
                        .translationXBy(from + offsetX)
                        .translationYBy(fromTo + offsetY)
                        .setDuration(500)
                        .setInterpolator(new AccelerateInterpolator())
                        .setListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                // The sweep left this chip GONE, so it is shown again as its
                                // flight starts.
                                view.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (gamemusic && finalI == chipViews.size() - 1) {
                                    mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();
            } catch (Exception e) {

            }
            index++;
        }
    }

    /**
     * 加载历史记录
     */
    @Override
    public void onLoadHistroy() {
        // Fetches the first page of results; an empty local history is replaced and sorted with
        // false, otherwise the items are added and sorted with true, and parse errors are ignored.
        HttpUtil.getOpenHistory(getType(), 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {

                if (info == null || info.length <= 0) {
                    return;
                }
                String data = info[0];
                try {
                    JSONObject objectData = JSON.parseObject(data);
                    LotteryResBean[] mLotteryResBeans = JSON.parseObject(objectData.getString("list"), LotteryResBean[].class);

                    if (getHistroyList().isEmpty()) {
                        setHistroyList(mLotteryResBeans);
                        onSortRes(false);
                    } else {
                        addHistroyItem(mLotteryResBeans);
                        onSortRes(true);
                    }


                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 发牌移除动画
     */
    public AnimatorSet removeLicensingView(final View view, View deckView, long startDelay) {
        int[] ways = new int[2];
        // 目标横坐标取屏幕中间，不受下面取位置的影响
        int centerX = ways[0] = ScreenDimenUtil.getInstance().getScreenWdith() / 2;
        ways[1] = 0;
        deckView.getLocationOnScreen(ways);

        int[] sendS = new int[2];
        view.getLocationOnScreen(sendS);

        // "x" and "y" are positions inside the card's parent: the card spins back to 0° while
        // moving to the top edge over 500 ms after its delay; the caller starts the set.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "x", centerX),
                ObjectAnimator.ofFloat(view, "y", 0),
                ObjectAnimator.ofFloat(view, "rotation", 0f)
        );
        set.setDuration(500).setStartDelay(startDelay);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // On arrival the card plays the deal sound and leaves both licensingList and
                // loGameRoot.
                if (gamemusic) {
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                }
                licensingList.remove(view);
                loGameRoot.removeView(view);
            }
        });
        return set;
    }

    /**
     * Creates one 52×68 dp card back at the deck view's top-left within its parent and slides it
     * to slotView by their screen offset while spinning 360°.
     */
    public void addLicensingView(View view, View slotView, final long duration, long startDelay) {
        int[] ways = new int[2];
        slotView.getLocationOnScreen(ways);

        int[] sendS = new int[2];
        view.getLocationOnScreen(sendS);

        // Example: slot at screen x 300 and deck at x 100 give translationX 200.
        float from = ways[0] - sendS[0];
        float fromTo = ways[1] - sendS[1];
        final ImageView licensionView = new ImageView(mContext);
        licensionView.setImageResource(R.mipmap.poker_back);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(52), DpUtil.dp2px(68));
        params.topMargin = view.getTop();
        params.leftMargin = view.getLeft();
        licensionView.setLayoutParams(params);
        loGameRoot.addView(licensionView);
        // The card is listed at once, before its animation runs, which is why onLicensingOpen can
        // flip right after dealing.
        licensingList.add(licensionView);
        // Hidden until its animation starts, so a card waiting out its delay is not shown stacked
        // on the deck.
        licensionView.setVisibility(View.INVISIBLE);
        licensionView.animate()
                .translationX(from)
                .translationY(fromTo)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .rotation(360f)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        licensionView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Instant deals (zero duration) stay silent.
                        if (gamemusic && duration != 0) {
                            mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     * Creates a 24 dp chip at startView's top-left within its parent and animates it to a random
     * spot inside endView; the chip is tagged with its area name and added to chipViews, and also
     * to chipViewsPreOrder when duration is non-zero.
     */
    public void addChipView(View startView, View endView, GameChipBean chipBean, final boolean playMusic, final long duration, boolean needAnimation) {
        int[] ways = new int[2];
        endView.getLocationOnScreen(ways);
        int[] sendS = new int[2];
        startView.getLocationOnScreen(sendS);

        final float from = ways[0] - sendS[0];
        // The vertical distance also adds the scroll offset of loGameRoot's grandparent view.
        final float fromTo = ways[1] - sendS[1] + ((View) loGameRoot.getParent().getParent()).getScrollY();
        Random random = new Random();
        final View chipView = makeChipLayout(chipBean);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        params.topMargin = startView.getTop();
        params.leftMargin = startView.getLeft();
        chipView.setLayoutParams(params);
        loGameRoot.addView(chipView);

        chipView.setTag(chipBean.getArea());
        chipViews.add(chipView);
        if (duration != 0) {
            chipViewsPreOrder.add(chipView);
        }
        try {

            //随机显示
            int canTransWith = endView.getWidth() - DpUtil.dp2px(24);
            int canTransHeight = endView.getHeight() - DpUtil.dp2px(24);
            // Offsets keep the whole chip inside endView; if endView is no larger than the chip,
            // nextInt throws, the chip stays at its start and is not counted.
            final int offsetX = random.nextInt(canTransWith);
            final int offsetY = random.nextInt(canTransHeight);
            // A zero duration still runs the animation, so the end listener fires and the area
            // count still increases.
            chipView.animate()
                    .translationX(from + offsetX)
                    .translationY(fromTo + offsetY)
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && playMusic) {
                                playAddChipMusic();
                            }
                            // Counts landed chips per target area. onWinnerChipsToWinArea skips an
                            // area at a count of 0 that holds no chip tagged with its name.
                            Integer winAmout = (Integer) endView.getTag();
                            if (winAmout == null) {
                                winAmout = 0;
                            }
                            winAmout++;
                            endView.setTag(winAmout);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();

        } catch (Exception e) {

        }


    }
}
