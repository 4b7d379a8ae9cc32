/*
 * Runs one five-number lottery round inside a live room: it fills seven betting areas with names
 * and odds from mData, flies chip views onto them, animates the draw and settles the chips once an
 * award arrives. Server events enter through onLotteryBetCach and onOpenAward. onOpenAward waits
 * two seconds through onAwardHandler and then onStartAward marks the winning areas and sends
 * losing chips to loGu. It also posts message 4 to mHandler, which moves those chips to winning
 * areas and a second later posts 5, which sends every chip to the player or rebet view and then
 * posts 3 to reset the areas. isFinance and isOpening stay set from an accepted award until the
 * status 4 countdown finishes, and setGameStatus keeps the round phase in gameStatus and drives
 * the sounds and tip views.
 */
package com.albetix.phone.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.albetix.phone.custom.GameSSCNumberView;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.dialog.BettingConfirmFragment;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Each of the seven areas has four views: a loBet view that receives chips and counts them, a
 * betBolder frame that takes clicks and holds its option bean, and a title and a rate text. The
 * area keys 总和_大, 总和_小, 总和_单, 总和_双, 龙, 和 and 虎 map in that order to the views numbered 1 to 7 in
 * every switch below.
 */
public class CenterLotteryActivitySSC extends CenterLotteryBaseActivity {
    /**
     * Values for the inherited typeSelect field; main assigns TYPESELECT_DX.
     */
    public static final int TYPESELECT_DS = 2;
    public static final int TYPESELECT_DX = 1;
    /**
     * Clickable area frames. Their click listener is this activity, their tag holds the
     * LotteryOptionBean set in updateDestInfo, closeAndReadyToBegain restores their default
     * background, and onLotteryRebet and the win highlight use them as targets.
     */
    private LinearLayout betBolder1;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;
    private LinearLayout betBolder4;
    private LinearLayout betBolder5;
    private LinearLayout betBolder6;
    private LinearLayout betBolder7;
    /**
     * Odds labels, written as "X" followed by the option value.
     */
    private TextView betRate1;
    private TextView betRate2;
    private TextView betRate3;
    private TextView betRate4;
    private TextView betRate5;
    private TextView betRate6;
    private TextView betRate7;
    /**
     * Area titles, filled with each option's st text.
     */
    private TextView betTitle1;
    private TextView betTitle2;
    private TextView betTitle3;
    private TextView betTitle4;
    private TextView betTitle5;
    private TextView betTitle6;
    private TextView betTitle7;
    /**
     * Adapter for the single latest-result row in lastRecyclerView; tapping a row opens the bet
     * history.
     */
    private BaseQuickAdapter lastOpenResultListAdapter;
    /**
     * Chip drop zones. Each tag holds an Integer count of chips that have landed: addChipView adds
     * one per finished animation, closeAndReadyToBegain and onBetClear set it back to 0, and
     * onWinnerChipsToWinArea skips any zone whose count is 0.
     */
    private View loBet1;
    private View loBet2;
    private View loBet3;
    private View loBet4;
    private View loBet5;
    private View loBet6;
    private View loBet7;
    private RecyclerView mLastResultView;
    /**
     * Adapter on the large result layout; only onStartAward gives it data.
     */
    private BaseQuickAdapter mTipsResultListAdapter;
    private RecyclerView rcLastResultTips;
    /**
     * Shows the drawn numbers and runs their looping animation during status 2.
     */
    private GameSSCNumberView vResultShow;
    /**
     * Set when onOpenAward accepts an award and cleared when the status 4 countdown reaches zero.
     * While it is set, further awards are ignored and incoming bet events are reposted.
     */
    private boolean isOpening = false;

    /**
     * Converts a coin string to local money through AppConfig.
     */
    private String getCoin(String coin) {
        try {
            // If the conversion throws, the original string is returned unchanged.
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, false);
        } catch (Exception e) {
        }
        return coin;
    }

    /**
     * 针对 绑定数据
     * @param isFirst
     */
    @Override
    public void showView(boolean isFirst){
        // Areas and restored bet chips are built only on the first bind, so later refreshes do not
        // add the same chips and confirm entries again.
        if (isFirst) {
            updateDestInfo();
        }
        try {

            // open_result is a comma-separated list, for example "3,0,7,1,9", which is split into
            // five strings for the result view.
            String open_result = parseKey(mData.getJSONObject("lastResult"),"open_result");
            String[] nums = open_result.split(",");
            List<String> ss = new ArrayList<String>(Arrays.asList(nums));
            // Only the first bind sets the result view and the last-result row; later rounds
            // update them from onOpenAward and onStartAward.
            if (isFirst) {
                vResultShow.setResultDatas(ss);
                LotteryResBean lotteryResBean = JSON.toJavaObject(mData.getJSONObject("lastResult"), LotteryResBean.class);

              List<LotteryResBean> a=  new ArrayList<LotteryResBean>();
              a.add(lotteryResBean);
                lastOpenResultListAdapter.setNewData(a);
            }

            // History is reloaded on every bind. An exception in any earlier step inside the try
            // skips this call, because the catch discards the exception.
            onLoadHistroy();

        } catch (Exception e) {
        }

    }


    @Override
    public void closeAndReadyToBegain() {
        // Runs from handler message 3, one second after onWinnerChips starts its animations. It
        // zeroes every chip count and restores the default backgrounds.
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        loBet7.setTag(0);
        betBolder1.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder2.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder3.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder4.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder5.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder6.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder7.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        // Only the list is emptied here; the chip views themselves remove themselves from their
        // parent when their animation in onWinnerChips ends.
        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    /**
     * Builds a result adapter for either item layout, so both result lists share the same binding
     * logic.
     */
    public BaseQuickAdapter getLastOpenResultListAdapter(int layoutRes ) {
       return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(layoutRes) {


            @Override
            protected void convert(@NonNull BaseViewHolder helper, LotteryResBean item) {

                // The binding needs at least five comma-separated integers; fewer entries or a
                // value that is not a number makes parseInt or the array access throw.
                String[] nums = item.getOpen_result().split(",");
                // Example: "3,0,7,1,9" sums to 20. That is at most 22, so tvTxt2 gets the betsamll
                // text on kj_green; 20 is even, so tvTxt3 gets betdouble on kj_red.
                int total=Integer.parseInt(nums[0])+Integer.parseInt(nums[1])+Integer.parseInt(nums[2])+Integer.parseInt(nums[3])+Integer.parseInt(nums[4]);
                int drawMoneyRes=R.drawable.kj_red;
                String dragonTiger = "";
                // The first and last digits decide the fourth label: a larger first digit gives
                // Dragon on red, equal digits give he on blue, and otherwise Tiger on green. For 3
                // and 9 the result is Tiger on green.
                if(Integer.parseInt(nums[0])>Integer.parseInt(nums[4])){
                    dragonTiger=WordUtil.getString(R.string.Dragon);
                    drawMoneyRes=R.drawable.kj_red;
                }else if(Integer.parseInt(nums[0])==Integer.parseInt(nums[4])){
                    dragonTiger=WordUtil.getString(R.string.he);
                    drawMoneyRes=R.drawable.kj_blue;
                }else{
                    dragonTiger=WordUtil.getString(R.string.Tiger);;
                    drawMoneyRes=R.drawable.kj_green;
                }
                String total_txt="";
              total_txt=""+total;
              String small="";
              // Five digits from 0 to 9 sum to a value from 0 to 45. Sums from 0 to 22 fall on the
              // betsamll side and sums from 23 to 45 on the betbig side.
              small=total<=22?WordUtil.getString(R.string.betsamll): WordUtil.getString(R.string.betbig);
              String odd="";
              odd=total%2==0?WordUtil.getString(R.string.betdouble): WordUtil.getString(R.string.betsingle);

                  helper.setBackgroundRes(R.id.tvTxt2,total<=22? R.drawable.kj_green : R.drawable.kj_red);
                helper.setBackgroundRes(R.id.tvTxt3,total%2==0? R.drawable.kj_red: R.drawable.kj_green);


                  String[] tvTxtIds = {total_txt,small,odd,dragonTiger};


                // Every item layout has to contain five ImageViews tagged "tvBall0" to "tvBall4",
                // because they are found by tag instead of by id.
                for (int i = 0; i < 5; i++) {
                    ImageView tvNum = helper.itemView.findViewWithTag("tvBall" + i);
                    tvNum.setImageResource(getNumberResID(Integer.parseInt(nums[i])));
                }

                helper.setText(R.id.tvTxt1,tvTxtIds[0]);
                helper.setText(R.id.tvTxt2,tvTxtIds[1]);
                helper.setText(R.id.tvTxt3,tvTxtIds[2]);
                helper.setText(R.id.tvTxt4,tvTxtIds[3]);
                helper.setBackgroundRes(R.id.tvTxt4,drawMoneyRes);

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centerlotteryssc;
    }

    @Override
    public int getNumberResID(Integer number) {
        int nmbR= R.mipmap.ic_gamessc_number0;
        switch (number) {
            case 1:
                nmbR = R.mipmap.ic_gamessc_number1;
                break;
            case 2:
                nmbR = R.mipmap.ic_gamessc_number2;
                break;
            case 3:
                nmbR = R.mipmap.ic_gamessc_number3;
                break;
            case 4:
                nmbR = R.mipmap.ic_gamessc_number4;
                break;
            case 5:
                nmbR = R.mipmap.ic_gamessc_number5;
                break;
            case 6:
                nmbR = R.mipmap.ic_gamessc_number6;
                break;
            case 7:
                nmbR = R.mipmap.ic_gamessc_number7;
                break;
            case 8:
                nmbR = R.mipmap.ic_gamessc_number8;
                break;
            case 9:
                nmbR = R.mipmap.ic_gamessc_number9;
                break;
            case 0:
                nmbR = R.mipmap.ic_gamessc_number0;
                break;
        }
        return nmbR;
    }

    @Override
    public void initMusic() {
        try {
            // The pool plays up to four streams at a time. Key 1 is the add-chip sound, 2 the
            // close-chip sound, 3 the loop played during status 2 (its stream id is kept in
            // shaiziMusic), and 4 the opening sound played in status 3. A failure while loading is
            // discarded.
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.game_sscrun, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception e) {
        }
    }


    @Override
    protected void main() {
        super.main();
        typeSelect=TYPESELECT_DX;
        // Message codes: 1 flies a chip from the player, 2 reposts a deferred bet event, 3 resets
        // the areas, 4 moves chips into winning areas and schedules 5 one second later, and 5
        // sends every chip away to the player or rebet view.
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        onChipStart((GameChipBean) msg.obj);
                        break;
                    case 2:
                        onLotteryBet((JSONObject) msg.obj);
                        break;
                    case 3:
                        closeAndReadyToBegain();
                        break;
                    case 4:
                        onWinnerChipsToWinArea((ArrayList<String>) msg.obj);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(5, 1000);
                        }
                        break;
                    case 5:
                        onWinnerChips();
                        break;
                }
                return true;
            }
        };
        // WeakRefHandler wraps the callback; every delayed step of the round is posted through
        // this handler.
        mHandler = new WeakRefHandler(mCallback);

        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bets is cloned because onLotteryRebet clears bets before it walks the list it
                // receives; passing bets itself would leave nothing to walk.
                onLotteryRebet((List<GameChipBean>) bets.clone());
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


        // Clicks on the area frames go to this activity's onClick handler.
        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);
        betBolder4.setOnClickListener(this);
        betBolder5.setOnClickListener(this);
        betBolder6.setOnClickListener(this);
        betBolder7.setOnClickListener(this);

        vResultShow = findViewById(R.id.vResultShow);

        rcLastResultTips = findViewById(R.id.rcLastResultTips);
        // Both result lists scroll horizontally, and each gets its own adapter built from a
        // different item layout.
        rcLastResultTips.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTipsResultListAdapter=getLastOpenResultListAdapter(R.layout.item_centerlottery_kjzl_ssc_big);
        rcLastResultTips.setAdapter(mTipsResultListAdapter);

        mLastResultView = findViewById(R.id.lastRecyclerView);
        mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lastOpenResultListAdapter=getLastOpenResultListAdapter(R.layout.item_centerlottery_kjzl_ssc);
        mLastResultView.setAdapter(lastOpenResultListAdapter);
        findViewById(R.id.loGameHistorys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });

        lastOpenResultListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryBet();
            }
        });

        // The inherited sealing time starts at 0 for this game.
        mSealingTim = 0;



        // Loads the room data with the first-load flag set.
        loadData(true);
    }

    /**
     * Maps a chip's area key to its drop zone; an unknown key falls back to loBet1. The chip
     * starts from loGu with a duration of 0, so it jumps straight into place.
     */
    public void onAddChipToOrderedArea(GameChipBean gameChipBean, boolean isStart) {
        if (gameChipBean == null) return;
        View betLo = null;
        switch (gameChipBean.getArea()) {

            case "总和_大":
                betLo = loBet1;
                break;

            case "总和_小":
                betLo = loBet2;
                break;


            case "总和_单":
                betLo = loBet3;
                break;
            case "总和_双":
                betLo = loBet4;
                break;


            case "龙":
                betLo = loBet5;
                break;

            case "和":
                betLo = loBet6;
                break;

            case "虎":
                betLo = loBet7;
                break;
            default:
                betLo = loBet1;
        }

        // With a time of 0 the chip is not added to chipViewsPreOrder.
        addChipView(loGu, betLo, gameChipBean, isStart, 0);
    }
    /**
     * Creates a 24dp chip view at fromView's position inside loGameRoot and moves it to a random
     * spot inside targetView.
     */
    public void addChipView(View fromView, View targetView, GameChipBean gameChipBean, boolean isStart, long time) {
        //目标起点
        int[] destLoc = new int[2];
        targetView.getLocationOnScreen(destLoc);

        //筹码底部起点坐标
        int[] fromLo = new int[2];
        fromView.getLocationOnScreen(fromLo);


        // The offset is the difference between the two screen positions. On the y axis the tops of
        // loGameRoot and its grandparent are subtracted and the grandparent's scroll is added.
        float deleX = destLoc[0] - fromLo[0];
        float deleY = destLoc[1] - fromLo[1] - loGameRoot.getTop() - ((View) loGameRoot.getParent().getParent()).getTop() + ((View) loGameRoot.getParent().getParent()).getScrollY();


        Random rnd = new Random();


        View view = makeChipLayout(gameChipBean);

        // The chip is a 24dp square placed with fromView's top and left as margins, so its
        // animation starts at fromView.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        params.topMargin = fromView.getTop();
        params.leftMargin = fromView.getLeft();
        view.setLayoutParams(params);
        loGameRoot.addView(view);
        // The area key is stored as the tag. onChipPutTheFailed finds losing chips by this tag and
        // replaces it with "loGu".
        view.setTag(gameChipBean.getArea());
        chipViews.add(view);
        // Only animated chips (time other than 0) are also recorded in chipViewsPreOrder.
        if (time != 0) {
            chipViewsPreOrder.add(view);
        }

        try {

            // The random offset keeps the whole 24dp chip inside the target. If the target is not
            // wider or taller than 24dp, nextInt throws, the catch skips the animation, and the
            // zone's count is not incremented.
            deleX += rnd.nextInt(targetView.getWidth() - DpUtil.dp2px(24));
            deleY += rnd.nextInt(targetView.getHeight() - DpUtil.dp2px(24));
            view.animate().translationX(deleX).translationY(deleY).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    // The add-chip sound plays only for chips added with isStart, and
                    // playAddChipMusic limits it further.
                    if (gamemusic && isStart) {
                        playAddChipMusic();
                    }
                    //增加注数
                    Integer num = (Integer) targetView.getTag();
                    if (num == null) {
                        num = 0;
                    }
                    num++;
                    targetView.setTag(num);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).setDuration(time).setInterpolator(new AccelerateInterpolator()).start();
        } catch (Exception ignored) {

        }
    }
    @Override
    public void onBetClear() {
        // Counts are zeroed before the inherited clear runs.
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        loBet7.setTag(0);

        super.onBetClear();

    }

    @Override
    public void onDestroy() {
        // gamemusic is cleared first so that animation listeners that check it play no sound while
        // the activity is torn down.
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        super.onDestroy();
    }

    public void onLotteryBet(JSONObject jsonObject) {

    }

    @Override
    public void onLotteryBetCach(JSONObject jsonObject) {
        // While a draw is being settled, the event is reposted as message 2 after 200 ms. Both
        // flags are read, because the single bar does not short-circuit.
        if (isFinance | isOpening) {
            Message message = Message.obtain();
            message.obj = jsonObject;
            message.what = 2;
            mHandler.sendMessageDelayed(message, 200);
            return;
        }

        // Events for a different lottery type are ignored.
        if (!jsonObject.getString("lotteryType").equals(mType)) {
            return;
        }

        String way = jsonObject.getString("way");
        int money = jsonObject.getIntValue("totalMoney");
        String uid = jsonObject.getString("uid");
        GameChipBean gameChipBean = new GameChipBean();
        gameChipBean.setUid(uid);

        // 归一为下注区域名称
        if (way.contains("总和_大")) {
            way = "总和_大";
        } else if (way.contains("总和_小")) {
            way = "总和_小";
        } else if (way.contains("总和_单")) {
            way = "总和_单";
        } else if (way.contains("总和_双")) {
            way = "总和_双";
        } else if (way.contains("龙")) {
            way = "龙";
        } else if (way.contains("和")) {
            way = "和";
        } else if (way.contains("虎")) {
            way = "虎";
        }


            gameChipBean.setArea(way);

        gameChipBean.setAmount(money);
        gameChipBean.setStartViewIndex(-1);
        // A bet placed by the current user is also kept in betsPreOrder and turns the rebet button
        // off.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(gameChipBean);
            setReBetStatus(false);
        }
        addChip(gameChipBean);

    }
    @Override
    public void onLotteryRebet(List<GameChipBean> rebetChips) {
        if (gameStatus != 0) return;


        betAgain = true;
        bets.clear();
        for (GameChipBean gameChipBean : rebetChips) {
            View tar = null;
            switch (gameChipBean.getArea()) {
                case "总和_大":
                    tar =  betBolder1;
                    break;
                case "总和_小":
                    tar =  betBolder2;
                    break;
                case "总和_单":
                    tar =  betBolder3;
                    break;
                case "总和_双":
                    tar =  betBolder4;
                    break;
                case "龙":
                    tar =  betBolder5;
                    break;
                case "和":
                    tar =  betBolder6;
                    break;
                case "虎":
                    tar =  betBolder7;

                    break;
                default:
                    // At the first chip whose area is not one of the seven keys, that chip and
                    // everything after it go to the confirm dialog and the loop stops. indexOf
                    // finds the first equal chip.
                    onLotteryReBetFromOldVersionDialog(rebetChips.subList(rebetChips.indexOf(gameChipBean), rebetChips.size()));
                    return ;
            }
            onBetClick(tar,  gameChipBean.getAmount());
        }
    }


    @Override
    public void onLotteryReBetFromOldVersionDialog(List<GameChipBean> rebetChip) {





        List<LotteryOptionBean> list=new ArrayList<>();
        for (GameChipBean gameChipBean: rebetChip
             ) {
            LotteryOptionBean lotteryOptionBean=new LotteryOptionBean();
            lotteryOptionBean.setTitle(gameChipBean.getArea());
            lotteryOptionBean.setSt(gameChipBean.getArea());
            list.add(lotteryOptionBean);

        }



          FragmentManager fm=null;
        // The fragment manager comes from the hosting live activity. mContext has to be one of
        // these two for fm to be set.
        if(mContext instanceof LiveAudienceActivity){
            fm=((LiveAudienceActivity)mContext).getSupportFragmentManager();
        }else if(mContext instanceof LiveAnchorActivity){
            fm=((LiveAnchorActivity)mContext).getSupportFragmentManager();
        }



        // An existing fragment is reused, first from the field and then by the "BettingConfirm"
        // tag, before a new one is created.
        if (bettingConfirmFragment == null) {
            bettingConfirmFragment = (BettingConfirmFragment) fm.findFragmentByTag("BettingConfirm");
            if (bettingConfirmFragment == null) {
                bettingConfirmFragment = new BettingConfirmFragment();
            }
        }

        bettingConfirmFragment.setSubLotteryInterface(this);
        //确保dialog可以复用

        if (list.size() != 0) {

            bettingConfirmFragment.setTitle(mWay);
            bettingConfirmFragment.setTitleSt(mWay);
            // The balance shown is the coin value divided by 10 with two decimals in English
            // format; for example, a coin of "1234" shows as "123.40".
            String money=String.format(Locale.ENGLISH,"%.2f", Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin())/10.0)+"";
            bettingConfirmFragment.setBalance(money);
            // The amounts are read by index from rebetChip. list was built one entry per chip, so
            // the two lists line up.
            ArrayList<Integer> monenys = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                monenys.add(rebetChip.get(i).getAmount());

            }

            bettingConfirmFragment.setAmount(monenys);


            bettingConfirmFragment.setList(list);

            // The fragment is added by a transaction the first time; if it is already added or
            // registered under the tag, show is called instead.
            if (bettingConfirmFragment != null && !bettingConfirmFragment.isAdded() && fm.findFragmentByTag("BettingConfirm") == null) {
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(bettingConfirmFragment, "BettingConfirm");
                fragmentTransaction.commit();
            } else {
                bettingConfirmFragment.show(fm, "BettingConfirm");
            }
        } else {
            //提示未选择投注
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
        }

    }


    @Override
    public void onMoneyChange(String money) {
        // A balance change also reloads the first page of the betting record.
        super.onMoneyChange(money);
        getBettingRecord(1);
    }


    /**
     * Delivers the delayed award object to onStartAward.
     */
    private Handler onAwardHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            onStartAward((JSONObject) msg.obj);
        }
    };
    /**
     * The retry counter is static, so every instance of this activity shares it.
     */
    static int repeatCount=0;
    @Override
    public void onOpenAward(JSONObject jsonObject) {

        if(isOpening){
            return;
        }
        // If waysLanguageMap has not been filled yet, the same award is retried once a second, up
        // to four times. After that it goes ahead even with an empty map, and the counter is
        // reset.
        if(waysLanguageMap.size()<1&& repeatCount <4 ){
            repeatCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(jsonObject);
                }
            },1000);
            return;
        }else{
            repeatCount=0;
        }

        // Awards for another lottery type are ignored.
        if (!jsonObject.getString("lotteryType").equals(getType())) {
            return;
        }
        // Both flags are set before the delay, so bets arriving meanwhile are reposted and a
        // second award is dropped.
        isFinance = true;
        isOpening = true;
        List<String> codes = Arrays.asList(jsonObject.getString("result").split(","));
        // The numbers are shown at once; onStartAward runs two seconds later.
        vResultShow.setResultDatas(codes);
        Message message = onAwardHandler.obtainMessage();
        message.obj = jsonObject;
        onAwardHandler.sendMessageDelayed(message, 2000);
    }

    /**
     * Settles an award: it reloads the balance, shows the result in both lists, switches to status
     * 3, highlights the winning areas and splits the chips into losing and winning ones.
     */
    public void onStartAward(JSONObject jsonObject) {
        loadBalanceData();
        if (!jsonObject.getString("lotteryType").equals(getType())) {
            return;
        }
        String result = jsonObject.getString("result");

        // spare_2 is stored on the result bean as the sum.
        String sum = jsonObject.getString("spare_2");
        if (lastOpenResultListAdapter != null) {
          List<LotteryResBean> a=  new ArrayList<LotteryResBean>();
          LotteryResBean lotteryResBean=  new  LotteryResBean();
          lotteryResBean.setOpen_result(result);
          lotteryResBean.setSpare_2(sum);
          a.add(lotteryResBean);
          lastOpenResultListAdapter.setNewData(a);
          mTipsResultListAdapter.setNewData(a);
        }

        isFinance = true;
        isOpening = true;
        JSONArray ways = jsonObject.getJSONArray("winWays");
        // setGameStatus ignores this call when the status is already 3.
        setGameStatus(3);
        // Each win way equal to one of the seven keys adds its frame to bgViews for
        // startWinBackground; other values add nothing.
        for (int i = 0; i < ways.size(); i++) {
             String way=ways.getString(i);
             if(way.equals("总和_大")){
                 String way_=waysLanguageMap.get(way);
                 this.bgViews.add(new ViewBgBean(betBolder1));
             }else if(way.equals("总和_小")){
                 String way_=waysLanguageMap.get(way);
                 this.bgViews.add(new ViewBgBean(betBolder2));
             }else if(way.equals("总和_单")){
                 String way_=waysLanguageMap.get(way);
                 this.bgViews.add(new ViewBgBean(betBolder3));
             }else if(way.equals("总和_双")){
                 String way_=waysLanguageMap.get(way);
                 this.bgViews.add(new ViewBgBean(betBolder4));
             }else if(way.equals("龙")){
                 String way_=waysLanguageMap.get(way);
                 this.bgViews.add(new ViewBgBean(betBolder5));
             }else if(way.equals("和")){
                 String way_=waysLanguageMap.get(way);
                 this.bgViews.add(new ViewBgBean(betBolder6));
             }else if(way.equals("虎")) {
                 String way_ = waysLanguageMap.get(way);
                 this.bgViews.add(new ViewBgBean(betBolder7));
             }

        }

        startWinBackground();
        onLoadHistroy();
        //移除未中奖筹码
        String won = ways.toJSONString();
        // wons starts with all seven keys. Each losing key sends its chips back to loGu and is
        // removed, so only winning keys are left for message 4.
        ArrayList<String> wons = new ArrayList<>();
        wons.add("总和_大");
        wons.add("总和_小");
        wons.add("总和_单");
        wons.add("总和_双");
        wons.add("龙");
        wons.add("和");
        wons.add("虎");
        if (!won.contains("总和_大")) {
            onChipPutTheFailed("总和_大");
            wons.remove("总和_大");
        }
        if (!won.contains("总和_小")) {
            onChipPutTheFailed("总和_小");
            wons.remove("总和_小");
        }
        if (!won.contains("总和_单")) {
            onChipPutTheFailed("总和_单");
            wons.remove("总和_单");
        }
        if (!won.contains("总和_双")) {
            onChipPutTheFailed("总和_双");
            wons.remove("总和_双");
        }
        if (!ways.contains("龙")) {
            onChipPutTheFailed("龙");
            wons.remove("龙");
        }
        if (!ways.contains("和")) {
            onChipPutTheFailed("和");
            wons.remove("和");
        }
        if (!ways.contains("虎")) {
            onChipPutTheFailed("虎");
            wons.remove("虎");
        }

        // mineWin becomes true if any chip in bets lies in a winning area. It is only ever set to
        // true here.
        for (GameChipBean gameChipBean : bets
        ) {
            for (String winTxt : wons) {
                if (winTxt.equals(gameChipBean.getArea())) {
                    mineWin = true;
                    break;
                }
            }
        }


        Message message = Message.obtain();
        message.obj = wons;
        message.what = 4;

        // After one second, message 4 moves the chips collected at loGu into the winning areas.
        mHandler.sendMessageDelayed(message, 1000);

    }

    /**
     * Sends every chip tagged with this area toward the center of loGu over 500 ms and hides it
     * when it arrives.
     */
    private void onChipPutTheFailed(String area) {
        try {
            int[] destLoc = new int[2];
            int id = -1;
            View betLo = loBet1;
            switch (area) {
                case "总和_大":
                    id = 0;
                    betLo = loBet1;
                    break;
                case "总和_小":
                    id = 1;
                    betLo = loBet2;
                    break;
                case "总和_单":
                    id = 2;
                    betLo = loBet3;
                    break;
                case "总和_双":
                    id = 3;
                    betLo = loBet4;
                    break;
                case "龙":
                    id = 4;
                    betLo = loBet5;
                    break;
                case "和":
                    id = 5;
                    betLo = loBet6;
                    break;
                case "虎":
                    id = 6;
                    betLo = loBet7;
                    break;

            }
            // If the area is not one of the seven keys, the positions are still measured from
            // loBet1.
            betLo.getLocationOnScreen(destLoc);
            Random rnd = new Random();
            int[] to = new int[2];
            loGu.getLocationOnScreen(to);


            int index = 0;
            for (View ch : chipViews
            ) {
                // The tag is changed to "loGu" so that onWinnerChipsToWinArea can pick these chips
                // up later.
                if (ch.getTag().equals(area)) {
                    ch.setTag("loGu");
                    int[] chLo = new int[2];
                    ch.getLocationOnScreen(chLo);
                    final int i = index;
                    final View chipItem = ch;
                    // The offset moves the chip's top-left corner to the center of loGu.
                    float x = to[0] - chLo[0] + loGu.getWidth() / 2;
                    float y = to[1] - chLo[1] + loGu.getHeight() / 2;
                    ch.animate().translationXBy(x).translationYBy(y).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The close-chip sound plays only if the chip sitting at the last
                            // index of chipViews belongs to this area.
                            if (gamemusic && i == chipViews.size() - 1){
                                mSoundPool.play(soundID.get(2), 1f, 1f, 0, 0, 1f);
                            }
                            chipItem.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).setDuration(500).start();
                }
                index++;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs from message 1. It flies a chip from vPlayer to its area over 500 ms with sound,
     * falling back to loBet1 for an unknown area.
     */
    private void onChipStart(GameChipBean gameChipBean) {
        if (gameChipBean == null) return;
        View betLo = loBet1;
        switch (gameChipBean.getArea()) {
            case "总和_大":
                betLo = loBet1;
                break;
            case "总和_小":
                betLo = loBet2;
                break;
            case "总和_单":
                betLo = loBet3;
                break;
            case "总和_双":
                betLo = loBet4;
                break;
            case "龙":
                betLo = loBet5;
                break;
            case "和":
                betLo = loBet6;
                break;
            case "虎":
                betLo = loBet7;
                break;
        }

        addChipView(vPlayer, betLo, gameChipBean, true, 500);
    }

    /**
     * Time the add-chip sound last played, used as a 300 ms throttle.
     */
    long lastPlayAddChipTime = 0;

    private void playAddChipMusic() {
        long now = System.currentTimeMillis();
        // Example: calls at 0, 100 and 350 ms play at 0 and 350; the call at 100 is dropped.
        if (now - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = now;

        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1f, 1f, 0, 0, 1f);
        }
    }


    /**
     * Stream id of the looping sound started in status 2, kept so that statuses 3 and 4 can stop
     * it.
     */
    int shaiziMusic=0;
    @Override
    public void setGameStatus(int status) {
        // Repeating the current status does nothing, so sounds and timers do not start twice.
        if (status == gameStatus) {
            return;
        }

        // A 2 that arrives after status 3 is ignored.
        if (status == 2 && gameStatus == 3) {
            //3之后收到2，视为错误回调
            return;
        }
        this.gameStatus = status;
        switch (status) {
            case 0:
                // Status 0 reopens betting: the start tip is shown and rebet is enabled.
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            case 2:
                // Status 2 closes betting. It clears the placed bets, starts the number loop, and
                // plays the close-chip sound plus the loop sound.
                setReBetStatus(false);
                onBetClear();

                loStartGameTips.setVisibility(View.GONE);
                vResultShow.onStartLoop();
                if (gamemusic) {
                    mSoundPool.play(soundID.get(2), 1f, 1f, 0, 0, 1f);
                    shaiziMusic = mSoundPool.play(soundID.get(3), 1f, 1f, 0, 0, 1f);
                }
                break;
            case 3:

                // Status 3 is the draw. It clears the confirm entries, resets the rebet flags,
                // stops the loop and plays the opening sound.
                clearAllConfirm();
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                loStartGameTips.setVisibility(View.GONE);

                if (mSoundPool != null) {
                    mSoundPool.stop(shaiziMusic);
                }

                //开奖音效
                if (gamemusic) {
                    mSoundPool.play(soundID.get(4), 1f, 1f, 0, 0, 1f);
                }

                loResultTips.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Status 4 ends the round. It stops the loop, hides the tips, shows the balance
                // and runs a 4-second countdown.
                setReBetStatus(false);

                if (mSoundPool != null) {
                    mSoundPool.stop(shaiziMusic);
                }
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                setCoin(balance);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                // Counts from 4 down to 0 over 4000 ms. A null interpolator makes it linear, so
                // the label changes about once a second.
                ValueAnimator timer = ValueAnimator.ofInt(4, 0);
                timer.setInterpolator(null);
                timer.setDuration(4000);
                timer.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText("" + value);
                        // The end of the run reloads data, clears both flags so bets and awards are
                        // accepted again, and returns to status 0.
                        if (value == 0 && animation.getAnimatedFraction() >= 1f) {
                            loadData(false);
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(0);
                        }
                    }
                });
                timer.start();

                break;
        }
    }
    /**
     * Reads mData ways. Options under 猜总和 fill areas 1 to 4 and options under 猜龙虎 fill areas 5 to
     * 7. It records title to st in waysLanguageMap and rebuilds the current user's earlier bets as
     * chips and confirm entries.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        JSONArray ways=    mData.getJSONArray("ways") ;
        for (int i = 0; i <ways.size() ; i++) {
            JSONObject waysJson=ways.getJSONObject(i);
             String   way=waysJson.getString("name");
            JSONArray options=waysJson.getJSONArray("options") ;
            if(way!=null&&way.equals("猜总和")){
                for (int j = 0; j <options.size() ; j++) {
                    JSONObject option = (JSONObject) options.get(j);
                    String title = option.getString("title");
                    String st = option.getString("st");

                    // onOpenAward waits for this map to have entries before it settles an award.
                    waysLanguageMap.put(title,st);
                    String value = option.getString("value");
                    String betall = option.getString("betall");
                    String betmine = option.getString("betmine");
                    JSONArray betlist = option.getJSONArray("betlist");
                    LotteryOptionBean item = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    TextView betTitle = betTitle1;
                    TextView betRate = betRate1;
                    View loBet = betBolder1;
                    // An empty title leaves the widgets alone. A title that matches no case falls
                    // back to the first area of its group (betTitle1, betRate1, betBolder1).
                    if (!TextUtils.isEmpty(title)) {
                        switch (title) {
                            case "总和_大":
                                betTitle = betTitle1;
                                betRate = betRate1;
                                loBet = betBolder1;
                                break;
                            case "总和_小":
                                betTitle = betTitle2;
                                betRate = betRate2;
                                loBet = betBolder2;
                                break;
                            case "总和_单":
                                betTitle = betTitle3;
                                betRate = betRate3;
                                loBet = betBolder3;
                                break;
                            case "总和_双":
                                betTitle = betTitle4;
                                betRate = betRate4;
                                loBet = betBolder4;
                                break;
                       }

                        betTitle.setText(st);
                        betRate.setText("X" + value);
                        loBet.setTag(item);

                    }

                    // If betlist is missing or empty but betmine is set and not "0", betmine
                    // becomes a one-element list; for example, "50" gives one chip of 50.
                    if ((betlist == null || betlist.isEmpty()) && (!TextUtils.isEmpty(betmine) && !betmine.equals("0"))) {
                        betlist = JSON.parseArray("[\"" + betmine + "\"]");
                    }
                    //下注筹码添加
                    if (betlist != null) {
                        for (Object o : betlist
                        ) {
                            GameChipBean gameChipBean = new GameChipBean();
                            // Every entry has to parse as an integer; otherwise Integer.valueOf
                            // throws.
                            gameChipBean.setAmount(Integer.valueOf(o.toString()));
                            gameChipBean.setArea(title);


                            // The add-chip sound is requested only when the area has exactly one
                            // restored chip.
                            onAddChipToOrderedArea(gameChipBean, betlist.size() - 1 == 0);
                            // betOrderList is keyed by the area frame's view id and gets one
                            // option bean per chip, each carrying that chip's amount.
                            ArrayList<LotteryOptionBean> betOptions = betOrderList.get(loBet.getId());
                            if (betOptions == null) {
                                betOptions = new ArrayList<>();
                            }
                            item.setAmount(Integer.valueOf(o.toString()));
                            LotteryOptionBean betItem = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                            betItem.setAmount(Integer.valueOf(o.toString()));
                            betOptions.add(betItem);
                            betOrderList.put(loBet.getId(), betOptions);

                            //添加确认单
                            setupConfirmView(makeConfirmView(loBet));

                            // Both confirm buttons are hidden again after each restored entry is
                            // set up.
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }else if(way!=null&&way.equals("猜龙虎")){
                // Same restoration as above for the 猜龙虎 group, starting from area 5's widgets.
                for (int j = 0; j <options.size() ; j++) {
                    JSONObject option = (JSONObject) options.get(j);
                    String title = option.getString("title");
                    String st = option.getString("st");

                    waysLanguageMap.put(title,st);
                    String value = option.getString("value");
                    String betall = option.getString("betall");
                    String betmine = option.getString("betmine");
                    JSONArray betlist = option.getJSONArray("betlist");
                    LotteryOptionBean item = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    TextView betTitle = betTitle5;
                    TextView betRate = betRate5;
                    View loBet = betBolder5;
                    if (!TextUtils.isEmpty(title)) {
                        switch (title) {
                            case "龙":
                                betTitle = betTitle5;
                                betRate = betRate5;
                                loBet = betBolder5;
                                break;
                            case "和":
                                betTitle = betTitle6;
                                betRate = betRate6;
                                loBet = betBolder6;
                                break;
                            case "虎":
                                betTitle = betTitle7;
                                betRate = betRate7;
                                loBet = betBolder7;
                                break;

                        }

                        betTitle.setText(st);
                        betRate.setText("X" + value);
                        loBet.setTag(item);

                    }

                    // Same betmine fallback as in the 猜总和 group.
                    if ((betlist == null || betlist.isEmpty()) && (!TextUtils.isEmpty(betmine) && !betmine.equals("0"))) {
                        betlist = JSON.parseArray("[\"" + betmine + "\"]");
                    }
                    if (betlist != null) {
                        for (Object o : betlist
                        ) {
                            GameChipBean gameChipBean = new GameChipBean();
                            gameChipBean.setAmount(Integer.valueOf(o.toString()));
                            gameChipBean.setArea(title);


                            // Same single-chip sound rule as in the 猜总和 group.
                            onAddChipToOrderedArea( gameChipBean, betlist.size() - 1 == 0);
                            ArrayList<LotteryOptionBean> betOptions = betOrderList.get(loBet.getId());
                            if (betOptions == null) {
                                betOptions = new ArrayList<>();
                            }
                            item.setAmount(Integer.valueOf(o.toString()));
                            LotteryOptionBean betItem = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                            betItem.setAmount(Integer.valueOf(o.toString()));
                            betOptions.add(betItem);
                            betOrderList.put(loBet.getId(), betOptions);

                            //添加确认单
                            setupConfirmView(makeConfirmView(loBet));

                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

        }

    }

    /**
     * Takes each chip that was sent to loGu and moves it into a randomly chosen winning area over
     * 500 ms, making it visible again.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> winway) {
        int winSize = winway.size();

        Random rn = new Random();
        int index = 0;
        for (View ch : chipViews
        ) {
            if (ch.getTag().equals("loGu")) {
                // A winning key is drawn at random for each chip, so the returned chips spread
                // across all winning areas.
                String win = winway.get(rn.nextInt(winSize));
                View winLo = loBet1;
                switch (win) {
                    case "总和_大":
                        winLo = loBet1;
                        break;
                    case "总和_小":
                        winLo = loBet2;
                        break;
                    case "总和_单":
                        winLo = loBet3;
                        break;
                    case "总和_双":
                        winLo = loBet4;
                        break;
                    case "龙":
                        winLo = loBet5;
                        break;
                    case "和":
                        winLo = loBet6;
                        break;
                    case "虎":
                        winLo = loBet7;
                        break;
                }
                // 可能未开奖项

                Integer num = (Integer) winLo.getTag();

                if (num == null) {
                    num = 0;
                }
                // A zone with no landed chips is skipped, and the chip stays where it is.
                if (num == 0) continue;

                int[] des = new int[2];
                winLo.getLocationOnScreen(des);

                final int[] srclo = new int[2];
                ch.getLocationOnScreen(srclo);
                float x = des[0] - srclo[0];
                float y = des[1] - srclo[1];
                final int i = index;
                try {
                    // As in addChipView, the random offset keeps the 24dp chip inside the zone. A
                    // zone that is too small or not yet measured throws, and the catch skips that
                    // chip.
                    x += rn.nextInt(winLo.getWidth() - DpUtil.dp2px(24));
                    y += rn.nextInt(winLo.getHeight() - DpUtil.dp2px(24));
                    ch.animate().translationXBy(x).translationYBy(y).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The chip was hidden by onChipPutTheFailed, so it is shown again when
                            // it starts moving.
                            ch.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (gamemusic && i == chipViews.size() - 1){
                                mSoundPool.play(soundID.get(1), 1f, 1f, 0, 0, 1f);
                            }
                            // onMoneyChange runs once for each chip that finishes, and each run
                            // also reloads the betting record.
                            onMoneyChange(balance);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();
                } catch (Exception e) {

                }
            }
            index++;
        }

    }

    /**
     * Runs from message 5. It reloads history and records, then sends every chip to vPlayer if
     * mineWin is set, otherwise to tvReBet, and removes each chip from its parent when its move
     * ends.
     */
    public void onWinnerChips() {
        onLoadHistroy();
        getBettingRecord(1);
        getLotteryRecord(0);
        int num = chipViews.size();
        int index = 0;
        for (View chipItem : chipViews
        ) {
            if (index == num) {
                index = 0;
            }
            View tar = mineWin ? vPlayer : tvReBet;
            //起点
            int[] srclo = new int[2];
            chipItem.getLocationOnScreen(srclo);
            //终点
            int[] des = new int[2];
            tar.getLocationOnScreen(des);
            float x = des[0] - srclo[0];
            float y = des[1] - srclo[1];
            //位移
            final int i = index;
            int finalNum = num;
            chipItem.animate().translationXBy(x).translationYBy(y).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The close-chip sound plays once, when the last chip in the list finishes.
                    if (gamemusic && i == finalNum - 1) {
                        mSoundPool.play(soundID.get(2), 1f, 1f, 0, 0, 1f);
                    }
                    try {
                        if (chipItem != null) {
                            chipItem.setVisibility(View.GONE);
                            if ((ViewGroup)chipItem.getParent()!=null) {
                                ((ViewGroup)chipItem.getParent()).removeView(chipItem);
                            }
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
            // One second later, message 3 resets the counts, backgrounds and chip list for the
            // next round.
            mHandler.sendEmptyMessageDelayed(3, 1000);//移除筹码
        }

    }
}
