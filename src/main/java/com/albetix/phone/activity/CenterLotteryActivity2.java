/*
 * Runs one card-betting table screen on top of CenterLotteryBaseActivity, with six bet areas keyed
 * by the "百家乐_…" area strings. Chip views fly between the player, the areas and a pot view (loGu),
 * and card views are dealt, flipped and swept off. setGameStatus steps the round through its
 * states: 2 deals four face-down cards, 3 reveals the result, 4 runs a four-second countdown and 0
 * reopens betting. onOpenAward stores the result and starts state 3, and mHandler messages 7, 4, 5
 * and 3 then highlight winners, sweep losing chips to the pot, pay chips out and reset the table.
 * Shared state lives in view tags: each loBet view holds an Integer count of landed chips, and
 * each chip view holds its area key or "loGu".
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
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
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

/**
 * Every switch in this class maps the areas to the same numbered views: 闲胜 to 1, 和 to 2, 庄胜 to 3,
 * 闲对 to 4, 超级6点 to 5 and 庄对 to 6. The betBolder views take clicks and show the title and rate. The
 * loBet views are the landing targets for chip animations.
 */
public class CenterLotteryActivity2 extends CenterLotteryBaseActivity {

    private LinearLayout betBolder1;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;
    private LinearLayout betBolder4;
    private LinearLayout betBolder5;
    private LinearLayout betBolder6;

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

    /**
     * Chip landing targets. Each tag is an Integer count of chips whose fly-in animation has
     * finished there. onBetClear and closeAndReadyToBegain reset the counts to 0.
     */
    private View loBet1;
    private View loBet2;
    private View loBet3;
    private View loBet4;
    private View loBet5;
    private View loBet6;
    private TextView tvGameHistorys;
    /**
     * Set together with isFinance by onOpenAward and cleared at the end of the status 4 countdown.
     * While it is true, onOpenAward ignores further results and onLotteryBetCach defers incoming
     * bets.
     */
    private boolean isOpening = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centerlottery2;
    }

    @Override
    public void initMusic() {
        try {
            // At most five streams play at once. The keys 1 to 5 are what every play call looks
            // up: 1 for chips landing, 2 for chips swept or collected, 3 for each card dealt or
            // removed, 4 for the reveal, and 5 when the result text appears.
            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.baijiale_fapai, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.baijiale_fanpai, 1));
            soundID.put(5, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception e) {

        }
    }

    /**
     * 删除发牌
     */
    private void removeLicensing() {
        // Builds one exit animation per dealt card, each delayed 100 ms more than the one before
        // (0, 100 and 200 ms for three cards). It plays them together so the cards leave one after
        // another, and each card removes itself from licensingList and its parent when its own
        // animation ends.
        View loStartLicensing = findViewById(R.id.loStartLicensing);
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();
        long licensingDuration =0;
        for (ImageView imageView : licensingList) {
            animatorList.add(removeLicensingView(imageView, loStartLicensing, licensingDuration));
            licensingDuration += 100;
        }
        animatorSet.playTogether(animatorList);
        animatorSet.start();

        // The six result thumbnails are cleared at once, without waiting for the animations. All
        // six licensingViewResultTag views must exist in loContent.
        for (int i = 1; i < 7; i++) {
            ImageView imageView = loContent.findViewWithTag("licensingViewResultTag" + i);
            imageView.setImageResource(0);
        }
    }


    /**
     * Card names for the two sides of the latest result. onOpenAward fills them from the result
     * string and onLicensingOpen reads them; 闲 cards go to odd tags and 庄 cards to even tags.
     */
    public ArrayList<String> xianResultList = new ArrayList<>();
    public ArrayList<String> zhuangResultList = new ArrayList<>();

    /**
     * The last accepted award JSON. It is kept so that message 6 can read its "bjl" and "winWays"
     * entries after the deal animation.
     */
    private JSONObject resultOBJ;

    private void onLicensingOpen() {
        // When no face-down cards are on the table, the four are dealt first so that the first
        // result cards have something to flip.
        if (licensingList.isEmpty()) {
            onLicensing();
        }
        // Delay before message 6 shows the result text. It is 2500 ms when every card is flipped
        // in place and is raised to 3500 ms once any card has to be dealt fresh.
        long licensingDuration = 2500;
        View loStartLicensing = findViewById(R.id.loStartLicensing);
        //音效
        if (gamemusic) {
            mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
        }
        int licensingSize = licensingList.size();

        // 闲的牌用标签1、3、5，庄的牌用标签2、4、6
        int i = 0;
        // With i = 0, 2, 4 the 闲 cards land on tags 1, 3 and 5. A card such as "红心10" becomes
        // "heart_10" and the resource name "poker_heart_10". getIdentifier returns 0 when no such
        // mipmap exists, which leaves the image empty.
        for (String result : xianResultList) {
            String str = result.replace("黑桃", "spade_").replace("红心", "heart_").replace("梅花", "flower_").replace("方块", "rectangle_");
            str = str.toLowerCase();
            int resourceId = mContext.getResources().getIdentifier("poker_" + str, "mipmap", mContext.getPackageName());
            // This branch handles an index past the cards already on the table. After onLicensing,
            // licensingSize is 4, so the third 闲 card (i = 4) is dealt new from loStartLicensing
            // and then turned and flipped by addLicensingView2.
            if (i >= licensingSize) {
                ImageView imageView = loContent.findViewWithTag("licensingViewTag" + (i + 1));
                addLicensingView2(loStartLicensing, imageView, i * 500, resourceId);
                licensingDuration=3500;
            } else {
                // The card is already face down on the table, so its flip is posted to the local
                // handler 500 ms × i later. The flips run at 0, 1000 and 2000 ms for i = 0, 2 and
                // 4.
                ImageView imageView = licensingList.get(i);
                Message message = handler.obtainMessage();
                message.obj = imageView;
                message.arg1 = resourceId;
                handler.sendMessageDelayed(message, 500 * i);
            }
            // The result thumbnail shows the face right away, separately from the flip animation.
            ImageView imageView = loContent.findViewWithTag("licensingViewResultTag" + (i + 1));
            imageView.setImageResource(resourceId);
            i += 2;
        }

        int j = 1;
        // Same steps for the 庄 cards on tags 2, 4 and 6, with j = 1, 3 and 5.
        for (String result : zhuangResultList) {
            String str = result.replace("黑桃", "spade_").replace("红心", "heart_").replace("梅花", "flower_").replace("方块", "rectangle_");
            str = str.toLowerCase();
            int resourceId = mContext.getResources().getIdentifier("poker_" + str, "mipmap", mContext.getPackageName());
            if (j >= licensingSize) {
                ImageView imageView = loContent.findViewWithTag("licensingViewTag" + (j + 1));
                // The delay here is licensingSize × 500, which is 2000 ms when four cards are on
                // the table.
                addLicensingView2(loStartLicensing, imageView, licensingSize * 500, resourceId);
                licensingDuration=3500;
            } else {
                ImageView imageView = licensingList.get(j);
                Message message = handler.obtainMessage();
                message.obj = imageView;
                message.arg1 = resourceId;
                handler.sendMessageDelayed(message, 500 * j);
            }
            ImageView imageView = loContent.findViewWithTag("licensingViewResultTag" + (j + 1));
            imageView.setImageResource(resourceId);
            j += 2;
        }
        // Message 6 shows the result text once the deal and the flips have had time to run.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(6, licensingDuration);
        }

    }

    /**
     * 更新注资信息
     */
    private void updateDestInfo() {

        // Turns rebetting on. For the "百家乐" group in mData's "ways", it rebuilds each area's
        // label, rate and LotteryOptionBean tag, and redraws every chip already in the option's
        // "betlist" straight onto its area with no flight time.
        setReBetStatus(true);
        JSONArray position = mData.getJSONArray("ways");
        for (int i = 0, len = position.size(); i < len; i++) {
            JSONObject object = position.getJSONObject(i);
            String name = object.getString("name");
            JSONArray options = object.getJSONArray("options");
            // Only a group named exactly "百家乐" is shown; a null name or any other name skips the
            // whole group.
            if (name == null || !name.equals("百家乐")) {
                continue;
            }
            for (int y = 0, leny = options.size(); y < leny; y++) {
                JSONObject option = (JSONObject) options.get(y);
                String title = option.getString("title");
                String scale_name = option.getString("st");
                String scale = option.getString("value");
                String all = option.getString("betall");// 区域总注量
                String mine = option.getString("betmine");// 我的注量
                JSONArray betlist = option.getJSONArray("betlist");
                // This bean is parsed from the same option JSON and stored as the betBolder tag.
                LotteryOptionBean lotteryOptionItem = JSON.parseObject(options.getString(y), LotteryOptionBean.class);

                // Maps an area key to its "st" display name. Message 6 looks names up here, and
                // onOpenAward waits while the map is still empty.
                waysLanguageMap.put(title, scale_name);
                TextView betTitle = betTitle1;
                TextView betRate = betRate1;
                View betView = betBolder1;
                if (!TextUtils.isEmpty(title)) {
                    switch (title) {
                        case "百家乐_闲胜":
                            betTitle = betTitle1;
                            betRate = betRate1;
                            betView = betBolder1;
                            break;
                        case "百家乐_和":
                            betTitle = betTitle2;
                            betRate = betRate2;
                            betView = betBolder2;
                            break;
                        case "百家乐_庄胜":
                            betTitle = betTitle3;
                            betRate = betRate3;
                            betView = betBolder3;
                            break;
                        case "百家乐_闲对":
                            betTitle = betTitle4;
                            betRate = betRate4;
                            betView = betBolder4;
                            break;
                        case "百家乐_超级6点":
                            betTitle = betTitle5;
                            betRate = betRate5;
                            betView = betBolder5;
                            break;
                        case "百家乐_庄对":
                            betTitle = betTitle6;
                            betRate = betRate6;
                            betView = betBolder6;
                            break;
                    }
                    betTitle.setText(scale_name);
                    // The rate is shown as "X" followed by the raw value, so a value of "1.95"
                    // displays as "X1.95".
                    betRate.setText("X" + scale);
                    betView.setTag(lotteryOptionItem);
                }
                if (betlist != null) {
                    // Each betlist entry is one chip amount, and Integer.valueOf throws
                    // NumberFormatException on a non-integer entry. The chip is placed from loGu
                    // with duration 0, and its landing sound plays only when betlist holds exactly
                    // one entry.
                    for (Object chipObj : betlist) {
                        GameChipBean gameChipBean = new GameChipBean();
                        gameChipBean.setAmount(Integer.valueOf(chipObj.toString()));
                        gameChipBean.setArea(title);
                        onAddChipToOrderedArea(gameChipBean, betlist.size() - 1 == 0);
                        // betOrderList is keyed by the betBolder view id and keeps one
                        // LotteryOptionBean per chip. Each bean is a fresh parse carrying that
                        // chip's amount, and a missing list is created and stored back.
                        ArrayList<LotteryOptionBean> optionList = betOrderList.get(betView.getId());
                        if (optionList == null) {
                            optionList = new ArrayList<>();
                        }

                        // Because this runs once per chip, the tag bean ends up holding the amount
                        // of the last chip in betlist.
                        lotteryOptionItem.setAmount(Integer.valueOf(chipObj.toString()));
                        LotteryOptionBean chipOptionItem = JSON.parseObject(options.getString(y), LotteryOptionBean.class);
                        chipOptionItem.setAmount(Integer.valueOf(chipObj.toString()));
                        optionList.add(chipOptionItem);

                        betOrderList.put(betView.getId(), optionList);
                        // A confirm view is built for each restored chip, with its confirm and
                        // cancel buttons hidden.
                        setupConfirmView(makeConfirmView(betView));
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void main() {
        super.main();
        //动画
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        GameChipBean chipBean = (GameChipBean) msg.obj;
                        onChipStart(chipBean);
                        break;
                    case 2:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        onLotteryBet(jsonObject);
                        break;
                    case 3:
                        closeAndReadyToBegain();
                        break;
                    case 4:
                        ArrayList<String> winAreaList = (ArrayList<String>) msg.obj;
                        onWinnerChipsToWinArea(winAreaList);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(5, 1000);
                        }
                        break;
                    case 5:
                        onWinnerChips();
                        break;
                    case 6:
                        // resultOBJ holds the award that onOpenAward stored just before calling
                        // setGameStatus(3), and that call is what queues this message.
                        JSONObject bjlJsonObject = resultOBJ.getJSONObject("bjl");
                        JSONArray jsonArray = resultOBJ.getJSONArray("winWays");
                        StringBuilder builder = new StringBuilder();
                        builder.append(bjlJsonObject.getString("zhuangxian_str") + "  ");
                        // The text is the result's "zhuangxian_str" followed by the display name
                        // of each win way. A way outside the six keys adds nothing.
                        for (int i = 0, len = jsonArray.size(); i < len; i++) {
                            String waysStr = jsonArray.getString(i);
                            if (waysStr.equals("百家乐_闲胜")) {
                                builder.append(waysLanguageMap.get(waysStr) + " ");
                            } else if (waysStr.equals("百家乐_闲对")) {
                                builder.append(waysLanguageMap.get(waysStr) + " ");
                            } else if (waysStr.equals("百家乐_和")) {
                                builder.append(waysLanguageMap.get(waysStr) + " ");
                            } else if (waysStr.equals("百家乐_超级6点")) {
                                builder.append(waysLanguageMap.get(waysStr) + " ");
                            } else if (waysStr.equals("百家乐_庄胜")) {
                                builder.append(waysLanguageMap.get(waysStr) + " ");
                            } else if (waysStr.equals("百家乐_庄对")) {
                                builder.append(waysLanguageMap.get(waysStr) + " ");
                            }
                        }
                        // History is reloaded at the moment the result text appears.
                        onLoadHistroy();
                        tvResultTipsArea.setText(builder.toString());
                        //音效
                        if (gamemusic) {
                            mSoundPool.play(soundID.get(5), 1, 1, 0, 0, 1);
                        }
                        loResultTips.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        JSONArray winWayArray = (JSONArray) msg.obj;
                        // winWay is the array's JSON text, and the contains checks below test each
                        // key against that text.
                        String winWay = winWayArray.toString();
                        for (int i = 0, len = winWayArray.size(); i < len; i++) {
                            String waysStr = winWayArray.getString(i);
                            if (waysStr.equals("百家乐_闲胜")) {
                                // The betBolder of each winning area is queued for the flashing
                                // background that startWinBackground runs.
                                bgViews.add(new ViewBgBean(betBolder1));
                                //闲胜
                            } else if (waysStr.equals("百家乐_闲对")) {
                                bgViews.add(new ViewBgBean(betBolder4));
                                //闲对
                            } else if (waysStr.equals("百家乐_和")) {
                                bgViews.add(new ViewBgBean(betBolder2));
                                //和
                            } else if (waysStr.equals("百家乐_超级6点")) {
                                bgViews.add(new ViewBgBean(betBolder5));
                                //超级6点
                            } else if (waysStr.equals("百家乐_庄胜")) {
                                bgViews.add(new ViewBgBean(betBolder3));
                                //庄胜
                            } else if (waysStr.equals("百家乐_庄对")) {
                                bgViews.add(new ViewBgBean(betBolder6));
                                //庄对
                            }
                        }
                        startWinBackground();
                        //背景闪烁的时候要先处理 所有下注失败的
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        stringArrayList.add("百家乐_闲胜");
                        stringArrayList.add("百家乐_闲对");
                        stringArrayList.add("百家乐_和");
                        stringArrayList.add("百家乐_超级6点");
                        stringArrayList.add("百家乐_庄胜");
                        stringArrayList.add("百家乐_庄对");

                        if (!winWay.contains("百家乐_闲胜")) {
                            onChipPutTheFailed("百家乐_闲胜");
                            stringArrayList.remove("百家乐_闲胜");
                        }

                        if (!winWay.contains("百家乐_闲对")) {
                            onChipPutTheFailed("百家乐_闲对");
                            stringArrayList.remove("百家乐_闲对");
                        }

                        if (!winWay.contains("百家乐_和")) {
                            onChipPutTheFailed("百家乐_和");
                            stringArrayList.remove("百家乐_和");
                        }
                        if (!winWay.contains("百家乐_超级6点")) {
                            onChipPutTheFailed("百家乐_超级6点");
                            stringArrayList.remove("百家乐_超级6点");
                        }
                        if (!winWay.contains("百家乐_庄胜")) {
                            onChipPutTheFailed("百家乐_庄胜");
                            stringArrayList.remove("百家乐_庄胜");
                        }
                        if (!winWay.contains("百家乐_庄对")) {
                            onChipPutTheFailed("百家乐_庄对");
                            stringArrayList.remove("百家乐_庄对");
                        }

                        //根据下注记录判断自己是否中奖
                        for (GameChipBean list : bets) {
                            for (String string0 : stringArrayList) {
                                if (string0.equals(list.getArea())) {
                                    mineWin = true;
                                    break;
                                }
                            }
                        }
                        // One second after the 500 ms sweep of losing chips begins, message 4
                        // sends the pot chips to the winning areas.
                        Message message = Message.obtain();
                        message.obj = stringArrayList;
                        message.what = 4;
                        mHandler.sendMessageDelayed(message, 1000);
                        break;
                }
                return true;
            }
        };
        // Every later post in this class goes through this WeakRefHandler built on mCallback.
        mHandler = new WeakRefHandler(mCallback);
        tvGameHistorys = findViewById(R.id.tvGameHistorys);
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebetting works only while gameStatus is 0, the state in which setGameStatus
                // opens betting.
                if (gameStatus != 0) {
                    return;
                }
                //重投
                betAgain = true;
                // The copy is taken before bets is cleared, so the loop still has the old bets to
                // replay through onBetClick.
                List<GameChipBean> list = (List<GameChipBean>) bets.clone();
                bets.clear();
                for (GameChipBean gameChipBean : list) {
                    // An area outside the six stays on loBet1.
                    View view = loBet1;
                    switch (gameChipBean.getArea()) {
                        case "百家乐_闲胜":
                            view = betBolder1;
                            break;
                        case "百家乐_和":
                            view = betBolder2;
                            break;
                        case "百家乐_庄胜":
                            view = betBolder3;
                            break;
                        case "百家乐_闲对":
                            view = betBolder4;
                            break;
                        case "百家乐_超级6点":
                            view = betBolder5;
                            break;
                        case "百家乐_庄对":
                            view = betBolder6;
                            break;
                    }
                    onBetClick(view, gameChipBean.getAmount());
                }
            }
        });

        loBet1 = findViewById(R.id.loBet1);
        loBet2 = findViewById(R.id.loBet2);
        loBet3 = findViewById(R.id.loBet3);
        loBet4 = findViewById(R.id.loBet4);
        loBet5 = findViewById(R.id.loBet5);
        loBet6 = findViewById(R.id.loBet6);

        betTitle1 = findViewById(R.id.betTitle1);
        betTitle2 = findViewById(R.id.betTitle2);
        betTitle3 = findViewById(R.id.betTitle3);
        betTitle4 = findViewById(R.id.betTitle4);
        betTitle5 = findViewById(R.id.betTitle5);
        betTitle6 = findViewById(R.id.betTitle6);

        betRate1 = findViewById(R.id.betRate1);
        betRate2 = findViewById(R.id.betRate2);
        betRate3 = findViewById(R.id.betRate3);
        betRate4 = findViewById(R.id.betRate4);
        betRate5 = findViewById(R.id.betRate5);
        betRate6 = findViewById(R.id.betRate6);

        betBolder1 = findViewById(R.id.betBolder1);
        betBolder2 = findViewById(R.id.betBolder2);
        betBolder3 = findViewById(R.id.betBolder3);
        betBolder4 = findViewById(R.id.betBolder4);
        betBolder5 = findViewById(R.id.betBolder5);
        betBolder6 = findViewById(R.id.betBolder6);
        // Area clicks go to this activity's own OnClickListener implementation.
        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);
        betBolder4.setOnClickListener(this);
        betBolder5.setOnClickListener(this);
        betBolder6.setOnClickListener(this);
        findViewById(R.id.loGameHistorys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });
        mSealingTim = 0;
        //加载数据
        loadData(true);
    }

    /**
     * 筹码 开始删除下注------>洗牌
     */
    private void onChipPutTheFailed(String area) {
        // Sweeps every chip tagged with a losing area to the centre of loGu over 500 ms and retags
        // it "loGu" so onWinnerChipsToWinArea can find it later. The chip is hidden once it lands.
        try {
            int[] viewTargetLoc = new int[2];
            View resultView = loBet1;
            switch (area) {
                case "百家乐_闲胜":
                    resultView = loBet1;
                    break;
                case "百家乐_和":
                    resultView = loBet2;
                    break;
                case "百家乐_庄胜":
                    resultView = loBet3;
                    break;
                case "百家乐_闲对":
                    resultView = loBet4;
                    break;
                case "百家乐_超级6点":
                    resultView = loBet5;
                    break;
                case "百家乐_庄对":
                    resultView = loBet6;
                    break;
            }
            resultView.getLocationOnScreen(viewTargetLoc);
            Random random = new Random();
            int[] viewVLoc = new int[2];
            loGu.getLocationOnScreen(viewVLoc);
            int index = 0;
            for (View view : chipViews) {
                // The retag happens before the animation, so a second call for the same area finds
                // nothing left to move.
                if (view.getTag().equals(area)) {
                    view.setTag("loGu");
                    int[] loc = new int[2];
                    view.getLocationOnScreen(loc);
                    // The move is the screen-space difference plus half of loGu's size. A chip at
                    // (100, 800) with loGu at (300, 200), sized 80×60, moves by (240, −570).
                    float vx = viewVLoc[0] - loc[0] + loGu.getWidth() / 2;
                    float vy = viewVLoc[1] - loc[1] + loGu.getHeight() / 2;
                    int finalIndex = index;
                    view.animate().translationXBy(vx).translationYBy(vy).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (gamemusic) {
                                // index counts every chip in chipViews, not only the moved ones.
                                // The collect sound plays only when the last chip in the list
                                // belongs to this area.
                                if (finalIndex == chipViews.size() - 1) {
                                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                                }
                            }
                            // Hidden chips stay in chipViews and in loGameRoot, and
                            // onWinnerChipsToWinArea makes them visible again when it moves them.
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    }).start();
                }
                index++;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 开始下注
     *
     * @param gameChipBean
     */
    private void onChipStart(GameChipBean gameChipBean) {
        // A null chip is ignored. Otherwise the chip flies from vPlayer to the matching loBet view
        // in 500 ms and plays the add sound on landing; an area outside the six goes to loBet1.
        if (gameChipBean == null) {
            return;
        }
        View resultView = loBet1;
        String waysStr = gameChipBean.getArea();
        switch (waysStr) {
            case "百家乐_闲胜":
                resultView = loBet1;
                break;
            case "百家乐_和":
                resultView = loBet2;
                break;
            case "百家乐_庄胜":
                resultView = loBet3;
                break;
            case "百家乐_闲对":
                resultView = loBet4;
                break;
            case "百家乐_超级6点":
                resultView = loBet5;
                break;
            case "百家乐_庄对":
                resultView = loBet6;
                break;
        }
        addChipView(vPlayer, resultView, gameChipBean, true, 500);
    }

    /**
     * 建立所有的发牌牌
     */
    private void onLicensing() {
        // Deals four face-down cards to licensingViewTag1 to 4, starting at 0, 300, 600 and 900
        // ms.
        View loStartLicensing = findViewById(R.id.loStartLicensing);
        for (int i = 1; i < 5; i++) {
            ImageView imageView = loContent.findViewWithTag("licensingViewTag" + i);
            addLicensingView(loStartLicensing, imageView, (i - 1) * 300);
        }
    }


    private void onLicensing3D(final ImageView licensingView, int resultId) {
        // Flips the card about its centre from 0 to 180 degrees in 400 ms. FlipCardAnimation's
        // content-change callback swaps in resultId partway through, and fillAfter set to false
        // leaves no transform once the flip ends.
        int centerX = licensingView.getWidth() / 2;
        int centerY = licensingView.getHeight() / 2;

        FlipCardAnimation animation = new FlipCardAnimation(0, 180, centerX, centerY);
        animation.setInterpolator(new AnticipateOvershootInterpolator());
        animation.setDuration(400);
        animation.setFillAfter(false);
        animation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {
            @Override
            public void contentChange() {
                licensingView.setImageResource(resultId);
            }
        });
        licensingView.startAnimation(animation);

    }

    /**
     * Runs the delayed flips queued by onLicensingOpen: msg.obj is the card ImageView and arg1 is
     * the face resource id.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            onLicensing3D((ImageView) msg.obj, msg.arg1);
        }
    };

    public void addChipView(View view, View resultView, GameChipBean gameChipBean, boolean endMusic, long duration) {
        // Creates a 24 dp chip at view's top and left margins inside loGameRoot and moves it to a
        // random spot inside resultView. vy adds the scroll offset of loGameRoot's grandparent, so
        // the landing point matches the screen position while that container is scrolled.
        int[] viewTargetLoc = new int[2];
        resultView.getLocationOnScreen(viewTargetLoc);
        int[] viewVLoc = new int[2];
        view.getLocationOnScreen(viewVLoc);
        float vx = viewTargetLoc[0] - viewVLoc[0];
        float vy = viewTargetLoc[1] - viewVLoc[1] + ((View) loGameRoot.getParent().getParent()).getScrollY();
        Random random = new Random();
        View chipView = makeChipLayout(gameChipBean);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        layoutParams.topMargin = view.getTop();
        layoutParams.leftMargin = view.getLeft();
        chipView.setLayoutParams(layoutParams);
        loGameRoot.addView(chipView);
        // The chip's tag is its area key, which the sweep and payout code match on.
        chipView.setTag(gameChipBean.getArea());
        chipViews.add(chipView);
        // Only animated chips (duration other than 0) also go into chipViewsPreOrder, so chips
        // placed by onAddChipToOrderedArea stay out of it.
        if (duration != 0l) {
            chipViewsPreOrder.add(chipView);
        }
        try {
            // The offsets keep the chip fully inside resultView: if dp2px(24) is 72 px, a 300 px
            // wide area gives nextInt(228), so offsets run from 0 to 227. A bound of 0 or less
            // makes nextInt throw, and the catch then leaves the chip where it started and
            // uncounted.
            int offsetX = random.nextInt(resultView.getWidth() - DpUtil.dp2px(24));
            int offsetY = random.nextInt(resultView.getHeight() - DpUtil.dp2px(24));
            chipView.animate().translationX(vx + offsetX).translationY(vy + offsetY).setDuration(duration).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (gamemusic && endMusic) {
                        playAddChipMusic();
                    }
                    // The count in resultView's tag goes up only when the animation ends.
                    // onWinnerChipsToWinArea skips areas whose count is still 0.
                    Integer num = (Integer) resultView.getTag();
                    if (num == null) {
                        num = 0;
                    }
                    num++;
                    resultView.setTag(num);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
        } catch (Exception e) {

        }
    }

    long lastPlayAddChipTime = 0l;

    /**
     * Plays the add sound at most once per 300 ms. Calls at 1000, 1200 and 1350 ms sound at 1000
     * and 1350 only, because the skipped call leaves lastPlayAddChipTime at 1000.
     */
    private void playAddChipMusic() {
        long time = System.currentTimeMillis();
        if (time - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = time;

        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }

    }


    /**
     * 发牌到
     *
     * @param view
     * @param resultView
     * @param delay
     */
    public void addLicensingView(View view, View resultView, long delay) {
        // Creates a 37×48 dp card back at view's margins in loGameRoot and adds it to
        // licensingList at once. It then slides the card to resultView's screen position in 300 ms
        // after the delay and plays the deal sound on arrival.
        int[] viewTargetLoc = new int[2];
        resultView.getLocationOnScreen(viewTargetLoc);
        int[] viewVLoc = new int[2];
        view.getLocationOnScreen(viewVLoc);
        float vx = viewTargetLoc[0] - viewVLoc[0];
        float vy = viewTargetLoc[1] - viewVLoc[1];
        ImageView licensionView = new ImageView(mContext);
        licensionView.setImageResource(R.mipmap.poker_back);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(37), DpUtil.dp2px(48));
        layoutParams.topMargin = view.getTop();
        layoutParams.leftMargin = view.getLeft();
        licensionView.setLayoutParams(layoutParams);
        loGameRoot.addView(licensionView);
        licensingList.add(licensionView);

        licensionView.animate().translationX(vx).translationY(vy).setDuration(300).setStartDelay(delay).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (gamemusic) {
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                }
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
     * 发牌到
     *
     * @param view
     * @param resultView
     * @param delay
     * @param resultId
     */
    public void addLicensingView2(View view, View resultView, long delay, int resultId) {
        // Works like addLicensingView, for a card that has no face-down card to flip. The card
        // lands 36 dp lower, turned −90 degrees, and on arrival flips to resultId the same way
        // onLicensing3D does.
        int[] viewTargetLoc = new int[2];
        resultView.getLocationOnScreen(viewTargetLoc);
        int[] viewVLoc = new int[2];
        view.getLocationOnScreen(viewVLoc);
        float vx = viewTargetLoc[0] - viewVLoc[0];
        float vy = viewTargetLoc[1] - viewVLoc[1] + DpUtil.dp2px(36);
        ImageView licensionView = new ImageView(mContext);
        licensionView.setImageResource(R.mipmap.poker_back);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(37), DpUtil.dp2px(48));
        layoutParams.topMargin = view.getTop();
        layoutParams.leftMargin = view.getLeft();
        licensionView.setLayoutParams(layoutParams);
        loGameRoot.addView(licensionView);
        licensingList.add(licensionView);
        licensionView.setPivotX(0.5F);
        licensionView.setPivotY(0.5F);
        licensionView.animate().translationX(vx).translationY(vy).setDuration(300).setStartDelay(delay).rotation(-90).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (gamemusic) {
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                }

                int centerX = licensionView.getWidth() / 2;
                int centerY = licensionView.getHeight() / 2;

                FlipCardAnimation animation = new FlipCardAnimation(0, 180, centerX, centerY);
                animation.setInterpolator(new AnticipateOvershootInterpolator());
                animation.setDuration(400);
                animation.setFillAfter(false);
                animation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {
                    @Override
                    public void contentChange() {


                        licensionView.setImageResource(resultId);

                    }
                });
                licensionView.startAnimation(animation);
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
     * 删除发牌到
     *
     * @param licensionView
     * @param resultView
     * @param delay
     */
    public AnimatorSet removeLicensingView(View licensionView, View resultView, long delay) {
        // Returns an animator that has not been started. It sends the card to x = half the screen
        // width, y = 0 and rotation 0 in 500 ms after the delay, then plays the deal sound and
        // removes the card from licensingList and from its parent.
        int[] viewTargetLoc = new int[2];
        // targetX keeps the half-width value; the later getLocationOnScreen call overwrites
        // viewTargetLoc but not targetX.
        int targetX = viewTargetLoc[0] = ScreenDimenUtil.getInstance().getScreenWdith() / 2;
        viewTargetLoc[1] = 0;
        resultView.getLocationOnScreen(viewTargetLoc);
        int[] viewVLoc = new int[2];
        licensionView.getLocationOnScreen(viewVLoc);


        AnimatorSet bouncer = new AnimatorSet();
        bouncer.playTogether(
                ObjectAnimator.ofFloat(licensionView, "x", targetX),
                ObjectAnimator.ofFloat(licensionView, "y", 0),
                ObjectAnimator.ofFloat(licensionView, "rotation", 0)
        );
        bouncer.setDuration(500).setStartDelay(delay);
        bouncer.setInterpolator(new AccelerateInterpolator());
        bouncer.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (gamemusic) {
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                }

                licensingList.remove(licensionView);
                ((ViewGroup) licensionView.getParent()).removeView(licensionView);
            }
        });
        return bouncer;

    }


    @Override
    public void onDestroy() {
        // gamemusic is cleared first. Every play call in this class checks it, so animation
        // callbacks that end after the pool is released and set to null skip playback.
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        super.onDestroy();
    }


    @Override
    public void onLotteryRebet(List<GameChipBean> gameChipBeanList) {
        // Replays the given bet list through onBetClick while betting is open (gameStatus 0). bets
        // is cleared first, and each entry is mapped to its betBolder area.
        if (gameStatus != 0) {
            return;
        }
        //重投
        betAgain = true;
        bets.clear();
        for (GameChipBean gameChipBean : gameChipBeanList) {
            View view = null;
            switch (gameChipBean.getArea()) {
                case "百家乐_闲胜":
                    view = betBolder1;
                    break;
                case "百家乐_和":
                    view = betBolder2;
                    break;
                case "百家乐_庄胜":
                    view = betBolder3;
                    break;
                case "百家乐_闲对":
                    view = betBolder4;
                    break;
                case "百家乐_超级6点":
                    view = betBolder5;
                    break;
                case "百家乐_庄对":
                    view = betBolder6;
                    break;
                // An area outside the six hands itself and the entries after it to
                // onLotteryReBetFromOldVersionDialog and stops. Entries before it have already
                // gone through onBetClick.
                default:
                    onLotteryReBetFromOldVersionDialog(gameChipBeanList.subList(gameChipBeanList.indexOf(gameChipBean), gameChipBeanList.size()));
                    return;
            }
            onBetClick(view, gameChipBean.getAmount());
        }
    }


    public void onLotteryBet(JSONObject jsonObject) {

    }

    @Override
    public void onLotteryBetCach(JSONObject jsonObject) {
        // While a result is being shown (isFinance or isOpening), the bet is not drawn. It is
        // re-posted as message 2 after 200 ms, and case 2 hands it to onLotteryBet.
        if (this.isFinance | this.isOpening) {
            Message message = Message.obtain();
            message.obj = jsonObject;
            message.what = 2;
            mHandler.sendMessageDelayed(message, 200);
            return;
        }

        // Bets for another lottery type are dropped.
        if (!jsonObject.getString("lotteryType").equals(mType)) {
            return;
        }

        String way = jsonObject.getString("way");
        int amount = jsonObject.getIntValue("totalMoney");
        String uid = jsonObject.getString("uid");
        GameChipBean gameChipBean = new GameChipBean();
        gameChipBean.setUid(uid);

        // way is reduced to the first of the six keys it contains, checked in this order, so a way
        // holding both 庄胜 and 庄对 maps to 庄胜. A way holding none of them is kept as received.
        if (way.contains("百家乐_庄胜")) {
            way = "百家乐_庄胜";
        } else if (way.contains("百家乐_庄对")) {
            way = "百家乐_庄对";
        } else if (way.contains("百家乐_和")) {
            way = "百家乐_和";
        } else if (way.contains("百家乐_超级6点")) {
            way = "百家乐_超级6点";
        } else if (way.contains("百家乐_闲胜")) {
            way = "百家乐_闲胜";
        } else if (way.contains("百家乐_闲对")) {
            way = "百家乐_闲对";
        }
        gameChipBean.setArea(way);

        gameChipBean.setAmount(amount);
        gameChipBean.setStartViewIndex(-1);
        // Bets by the current user are also kept in betsPreOrder and turn rebetting off. Every
        // bet, the user's own or not, goes to addChip.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(gameChipBean);
            setReBetStatus(false);
        }

        addChip(gameChipBean);
    }

    /**
     * 恢复默认
     */
    @Override
    public void closeAndReadyToBegain() {
        // Resets all six landing counts to 0 and the area backgrounds, then forgets every chip
        // view. In the award chain, onWinnerChips has already detached those views from their
        // parent.
        Integer stateInteger = 0;
        loBet1.setTag(stateInteger);
        loBet2.setTag(stateInteger);
        loBet3.setTag(stateInteger);
        loBet4.setTag(stateInteger);
        loBet5.setTag(stateInteger);
        loBet6.setTag(stateInteger);

        betBolder1.setBackgroundResource(R.mipmap.an1_06);
        betBolder2.setBackgroundResource(R.mipmap.an1_06);
        betBolder3.setBackgroundResource(R.mipmap.an1_06);
        betBolder4.setBackgroundResource(R.mipmap.an1_06);
        betBolder5.setBackgroundResource(R.mipmap.an1_06);
        betBolder6.setBackgroundResource(R.mipmap.an1_06);

        chipViews.clear();
        closeShaiguBoxAnimation();
    }


    @Override
    public void setGameStatus(int gameStatus) {
        // Repeating the current status does nothing, so each state's setup runs once per change.
        if (gameStatus == this.gameStatus) {
            return;
        }
        this.gameStatus = gameStatus;
        switch (this.gameStatus) {
            case 0:
                // Status 0 opens betting: the last round's cards are swept off and the start tip
                // is shown.
                removeLicensing();
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            case 3:
                // Status 3 reveals the result that onOpenAward stored. Confirmations are cleared,
                // the betAgain and betClear flags are reset, and onLicensingOpen flips or deals
                // the cards.
                clearAllConfirm();
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                onLicensingOpen();
                loStartGameTips.setVisibility(View.GONE);
                break;
            case 2:
                // Status 2 closes betting: onBetClear clears counts and bets, the collect sound
                // plays, and four face-down cards are dealt.
                setReBetStatus(false);
                onBetClear();
                loStartGameTips.setVisibility(View.GONE);
                //音效
                if (gamemusic) {
                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                }
                onLicensing();
                break;
            case 4:
                // Status 4 shows the balance, hides the result tips and starts a countdown from 4.
                setReBetStatus(false);
                setCoin(balance);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                // setInterpolator(null) makes the count run at a steady rate over 4000 ms. The int
                // value is truncated, so it already reads 0 past a fraction of 0.75 (4 − 4 × 0.8 =
                // 0.8, shown as 0). The fraction check makes the reload and the switch to status 0
                // run only on the final frame.
                final ValueAnimator countDownValueAnimator = ValueAnimator.ofInt(4, 0);//倒计时动画
                countDownValueAnimator.setInterpolator(null);
                countDownValueAnimator.setDuration(4000);
                countDownValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int position = (int) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText(position + "");
                        if (position == 0 && animation.getAnimatedFraction() >= 1f) {
                            loadData(false);
                            // The flags are cleared before setGameStatus(0), so bets reaching
                            // onLotteryBetCach are drawn again right away.
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(0);
                        }
                    }
                });
                countDownValueAnimator.start();
                break;
        }
    }

    @Override
    public void onOpenAward(JSONObject jsonObject) {
        // A second result that arrives while one is being shown is ignored until the countdown
        // clears isOpening.
        if (isOpening) {

            return;
        }
        loadBalanceData();

        // Until updateDestInfo has filled waysLanguageMap, the call retries itself every second,
        // up to four times. After that, or once names exist, repeatCount goes back to 0 and
        // processing continues even if the map is still empty.
        if(waysLanguageMap.size() < 1 && repeatCount < 4){
            repeatCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(jsonObject);
                }
            }, 1000);
            return;
        }
        repeatCount = 0;

        // The type check comes after the balance load and the retry wait, so both happen for any
        // award.
        if (!jsonObject.getString("lotteryType").equals(getType())) {
            return;
        }
        resultOBJ = jsonObject;

        JSONObject bjlJsonObject = jsonObject.getJSONObject("bjl");
        String whoWin = bjlJsonObject.getString("whoWin");

        String waysStr = "";
        if (whoWin.equals("0")) {
            waysStr = "百家乐_庄胜";
        } else if (whoWin.equals("1")) {
            waysStr = "百家乐_闲胜";

        } else if (whoWin.equals("2")) {
            waysStr = "百家乐_和";
        }

        waysStr = waysLanguageMap.get(waysStr);

        // result is split on "|" into the 闲 part and the 庄 part, and the text after each part's
        // first ":" is split on ",". For example, "a:c1,c2|b:c3,c4,c5" gives 闲 cards c1 and c2 and
        // 庄 cards c3, c4 and c5; a result with no "|" or ":" throws
        // ArrayIndexOutOfBoundsException.
        String[] posKV = jsonObject.getString("result").split("\\|");

        xianResultList.clear();
        zhuangResultList.clear();
        xianResultList.addAll(Arrays.asList(posKV[0].split(":")[1].split(",")));
        zhuangResultList.addAll(Arrays.asList(posKV[1].split(":")[1].split(",")));

        // The flags are raised before setGameStatus(3), so bets that arrive during the reveal are
        // deferred.
        isFinance = true;
        isOpening = true;

        JSONArray jsonArray = jsonObject.getJSONArray("winWays");
        setGameStatus(3);

        // Message 7 starts the payout chain 3500 ms later, the same as the longest result delay in
        // onLicensingOpen.
        Message message = Message.obtain();
        message.obj = jsonArray;
        message.what = 7;
        mHandler.sendMessageDelayed(message, 3500);
    }

    /**
     * Card views now on the table, added by addLicensingView and addLicensingView2.
     * removeLicensingView drops each one when its exit ends, and onLicensingOpen uses the list's
     * size to decide which result cards can be flipped in place.
     */
    private ArrayList<ImageView> licensingList = new ArrayList<>();

    /**
     * Being static, this retry count for onOpenAward is shared by every instance of the class.
     */
    static int repeatCount;

    /**
     * 中奖的筹帽
     */
    public void onWinnerChips() {
        // Reloads history and records, then sends every chip in chipViews to vPlayer when mineWin
        // is true or to tvReBet otherwise. Each chip is removed from its parent when it lands, and
        // the reset (message 3) is queued 6 s later.
        int count = this.chipViews.size();
        onLoadHistroy();
        getBettingRecord(1);
        getLotteryRecord(0);
        int index = 0;
        for (View view : this.chipViews) {
            if (index == count) {
                index = 0;
            }
            View indexLoc = mineWin ? vPlayer : tvReBet;

            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            int[] otherLoc = new int[2];
            indexLoc.getLocationOnScreen(otherLoc);
            float vx = otherLoc[0] - loc[0];
            float vy = otherLoc[1] - loc[1];
            int finalI = index;
            view.animate().translationXBy(vx).translationYBy(vy).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (gamemusic) {
                        // The collect sound plays only for the last chip in the list, so one sound
                        // covers the whole payout.
                        if (finalI == count - 1) {
                            mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                        }
                    }
                    // A chip that is already detached has a null parent, and the catch absorbs the
                    // exception that follows.
                    try {
                        if (view != null) {
                            view.setVisibility(View.GONE);
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
            index++;
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(3, 6000);
        }


    }

    /**
     * 筹帽---- 去中奖的区域farmatList是中奖区域
     */
    public void onWinnerChipsToWinArea(ArrayList<String> farmatList) {
        // Moves each pot chip (tag "loGu", set by onChipPutTheFailed) to a winning area picked at
        // random from farmatList. If the picked area's landing count is 0, the chip stays hidden
        // in the pot.
        int count = farmatList.size();
        Random random = new Random();
        int index = 0;
        for (final View view : this.chipViews) {
            if (view.getTag().equals("loGu")) {
                //有筹帽给到中奖
                String str = farmatList.get(random.nextInt(count));
                View resultView = loBet1;

                switch (str) {
                    case "百家乐_闲胜":
                        resultView = loBet1;
                        break;
                    case "百家乐_和":
                        resultView = loBet2;
                        break;
                    case "百家乐_庄胜":
                        resultView = loBet3;
                        break;
                    case "百家乐_闲对":
                        resultView = loBet4;
                        break;
                    case "百家乐_超级6点":
                        resultView = loBet5;
                        break;
                    case "百家乐_庄对":
                        resultView = loBet6;
                        break;
                }

                Integer totalNum = (Integer) resultView.getTag();
                if (totalNum == null) {
                    totalNum = 0;
                }
                if (totalNum == 0) {
                    //一个都没押注
                    continue;
                }

                int[] viewTargetLoc = new int[2];
                resultView.getLocationOnScreen(viewTargetLoc);
                int[] viewVLoc = new int[2];
                view.getLocationOnScreen(viewVLoc);
                float vx = viewTargetLoc[0] - viewVLoc[0];
                float vy = viewTargetLoc[1] - viewVLoc[1];
                try {

                    int offsetX = random.nextInt(resultView.getWidth() - DpUtil.dp2px(24));
                    int offsetY = random.nextInt(resultView.getHeight() - DpUtil.dp2px(24));
                    int finalIndex = index;
                    // The By variants add to the chip's current translation, which already holds
                    // the move into the pot.
                    view.animate().translationXBy(vx + offsetX).translationYBy(vy + offsetY).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The chip is shown again as it leaves the pot, since
                            // onChipPutTheFailed hid it there.
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (gamemusic) {
                                if (finalIndex == chipViews.size() - 1) {
                                    mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                                }
                            }
                            // The balance display is refreshed each time a chip lands.
                            onMoneyChange(balance);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
                } catch (Exception e) {
                }
            }
            index++;
        }

    }


    @Override
    public void onLoadHistroy() {
        // Fetches the open history for this type and parses the "list" in info[0] into
        // LotteryResBean items. The first load fills an empty history, later loads add items, and
        // onSortRes is told which of the two happened; parse errors are swallowed.
        HttpUtil.getOpenHistory(getType(), 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        String list = obj.getString("list");
                        LotteryResBean[] resBeans = JSON.parseObject(list, LotteryResBean[].class);

                        if (getHistroyList().isEmpty()) {
                            setHistroyList(resBeans);
                            onSortRes(false);
                        } else {
                            addHistroyItem(resBeans);
                            onSortRes(true);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
    /**
     * 获取所有投注 并进行筹帽显示
     */

    public void onAddChipToOrderedArea(GameChipBean gameChipBean, boolean isRemove) {
        // Draws a bet that is already placed. The chip starts at loGu with duration 0, so it
        // appears in its area at once. isRemove is passed on as endMusic and only decides whether
        // the add sound plays.
        if (gameChipBean == null) {
            return;
        }
        //获取当前投注
        View resultView = loBet1;
        String waysStr = gameChipBean.getArea();
        switch (waysStr) {
            case "百家乐_闲胜":
                resultView = loBet1;
                break;
            case "百家乐_和":
                resultView = loBet2;
                break;
            case "百家乐_庄胜":
                resultView = loBet3;
                break;
            case "百家乐_闲对":
                resultView = loBet4;
                break;
            case "百家乐_超级6点":
                resultView = loBet5;
                break;
            case "百家乐_庄对":
                resultView = loBet6;
                break;
        }
        addChipView(loGu, resultView, gameChipBean, isRemove, 0);
    }


    @Override
    public void onBetClear() {
        // The landing counts are zeroed here before the base class clears its own bet state.
        Integer stateInteger = 0;
        loBet1.setTag(stateInteger);
        loBet2.setTag(stateInteger);
        loBet3.setTag(stateInteger);
        loBet4.setTag(stateInteger);
        loBet5.setTag(stateInteger);
        loBet6.setTag(stateInteger);
        super.onBetClear();
    }

    @Override
    public void showView(boolean isShowToast) {
        // Area labels and existing chips are restored through updateDestInfo only when isShowToast
        // is true.
        if (isShowToast) {
            updateDestInfo();
        }
        try {
            // The first comma-separated entry of lastResult's "open_result", read through
            // parseKey, is shown in tvGameHistorys. Any failure, such as missing data, leaves the
            // text unchanged and skips the history reload.
            String groupid = parseKey(mData.getJSONObject("lastResult"), "open_result");
            String[] result = groupid.split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(result));
            tvGameHistorys.setText(list.get(0));
            onLoadHistroy();
        } catch (Exception e) {

        }

    }
}
