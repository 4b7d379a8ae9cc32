/*
 * Runs a six-area card betting table inside a bottom dialog, one round after another. loadData
 * fetches a round, and showView starts a one-second CountDownTimer whose ticks call updateTimeUI.
 * setGameStatus then moves gameStatus to DRAWING at sealing time, to DRAWED when onOpenAward
 * delivers the result, and through CLOSE back to PLAYING. After an award, mHandler chains delayed
 * steps: losing chips go to loGu, winning chips go onto the won areas and then to winner avatars,
 * and finally the table resets. Area taps queue pending bets until onBetPush submits them.
 * chipViews and the Integer tags on loBet1 to loBet6 track the chips on screen and the count per
 * area.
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
import android.view.animation.Animation;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 百家乐
 */

public class SubLotteryFragmentBaijiale extends BaseSubLotteryFragment implements View.OnClickListener {

    /**
     * Static, so the value is shared by all instances of this fragment and outlives a re-created
     * one. onOpenAward uses it as its retry counter and sets it back to 0 once a retry is no
     * longer needed or allowed.
     */
    static int repeatCount;
    private ImageView vMusic;
    /**
     * Filled in onActivityCreated in the order vTop1 to vTop5, so position i here pairs with entry
     * i of top5IDArray when loadTop5Users loads avatars.
     */
    private ArrayList<CircleImageView> topImgViews = new ArrayList<>();//用户头像
    private CircleImageView vTop1;
    private CircleImageView vTop2;
    private CircleImageView vTop3;
    private CircleImageView vTop4;
    private CircleImageView vTop5;
    /**
     * Fallback start point for chips whose startViewIndex is not 0 to 4. It is also the fallback
     * destination in onWinnerChips for chips not sent to a top-five winner.
     */
    private View vPlayer;//玩家的头像，用于开奖筹码动画的起点
    /**
     * Parent of each chip view and each dealt card view. Their layout margins are copied from a
     * start view's left and top, then translations measured with getLocationOnScreen carry them to
     * their targets.
     */
    private RelativeLayout loGameRoot;//筹码飞舞的root
    /**
     * Besides collecting losing chips, this is the start point for chips redrawn from server data
     * in onAddChipToOrderedArea.
     */
    private View loGu;//筹码回收区域
    private View loToStartGameTips;//游戏结束的文案
    private TextView tvResultTipsArea;//结果提示显示区域
    private TextView tvToStartGameCountDown;//游戏结束倒计时文案
    private TextView tvStartGameCountDown;//游戏开始的倒计时文案
    private View loStartGameTips;//游戏开始的文案
    private View loResultTips;//游戏结果文案
    private TextView tvReBet;//游戏再次投注
    private TextView tvGameHistorys;//游戏历史
    private RelativeLayout mloGameHistorys;//游戏历史
    public RelativeLayout loContent;//游戏根布局
    /**
     * loBet1 to loBet6 are the drop zones for 百家乐_闲胜, 百家乐_闲对, 百家乐_和, 百家乐_超级6点, 百家乐_庄胜 and 百家乐_庄对,
     * in that order. Their tag is an Integer count of chips resting in the zone. addChipView adds
     * one, onBetClear subtracts one per dropped pending chip, and closeAndReadyToBegain sets it to
     * 0. onWinnerChipsToWinArea skips zones whose count is 0 or null.
     */
    private View loBet1;//百家乐
    private View loBet2;//百家乐
    private View loBet3;//百家乐
    private View loBet4;//百家乐
    private View loBet5;//百家乐
    private View loBet6;//百家乐
    /**
     * The text shows the converted area total, while the tag keeps the raw total. The tag is a
     * String when set by updateDestInfo and an Integer after onChipStart; onChipStart reads it
     * through String.valueOf, so either form parses.
     */
    private TextView totalBet1;//百家乐总投注
    private TextView totalBet2;//百家乐总投注
    private TextView totalBet3;//百家乐总投注
    private TextView totalBet4;//百家乐总投注
    private TextView totalBet5;//百家乐总投注
    private TextView totalBet6;//百家乐总投注
    /**
     * updateDestInfo writes the area label st into these views, and closeAndReadyToBegain copies
     * the betTitle text back into them.
     */
    private TextView mineBet1;//百家乐我的投注
    private TextView mineBet2;//百家乐我的投注
    private TextView mineBet3;//百家乐我的投注
    private TextView mineBet4;//百家乐我的投注
    private TextView mineBet5;//百家乐我的投注
    private TextView mineBet6;//百家乐我的投注
    private TextView betTitle1;//百家乐项目名称
    private TextView betTitle2;//百家乐项目名称
    private TextView betTitle3;//百家乐项目名称
    private TextView betTitle4;//百家乐项目名称
    private TextView betTitle5;//百家乐项目名称
    private TextView betTitle6;//百家乐项目名称
    /**
     * Filled as "X" followed by the option's value string, so a value of 2 shows X2.
     */
    private TextView betRate1;//百家乐项目倍率
    private TextView betRate2;//百家乐项目倍率
    private TextView betRate3;//百家乐项目倍率
    private TextView betRate4;//百家乐项目倍率
    private TextView betRate5;//百家乐项目倍率
    private TextView betRate6;//百家乐项目倍率
    private GameChipAdapter chipAdapter;
    private TextView mMoneyView;
    private RecyclerView recyclerViewChip;
    private LotteryResultBetAdapter lastOpenResultListAdapter; //上期获奖结果

    /**
     * Clickable frames of the six areas, in the same order as loBet1 to loBet6. The tag holds the
     * LotteryOptionBean parsed for that area, which onBetClick clones on each tap. The view id is
     * the key into betPreOrderList, betOrderList and confirmViews. The background switches to a
     * selected image for winning areas and back again in closeAndReadyToBegain.
     */
    private LinearLayout betBolder1;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;
    private LinearLayout betBolder4;
    private LinearLayout betBolder5;
    private LinearLayout betBolder6;
    public ImageView ivLeftChip;
    public ImageView ivRightChip;
    /**
     * These point to the two buttons of the most recently built confirm popup. ivConfirmCancel
     * holds the layout's ivCancel view, which clears pending bets; ivConfirmSure holds its ivSure
     * view, which submits them. Both are hidden when another popup takes over, and onBetClear sets
     * them to null.
     */
    public ImageView ivConfirmCancel;
    public ImageView ivConfirmSure;
    /**
     * Pending, unsubmitted bets per area, keyed by betBolder id, with one cloned option bean per
     * tap. onBetPush merges them into betOrderList on success, and onBetClear empties this array.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray<>();
    /**
     * Bets already accepted for this round, per area, including betmine amounts restored from the
     * server. A confirm popup stays on screen while its area has an entry here. clearAllConfirm
     * empties it at reset.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray<>();
    /**
     * At most one popup per area id. makeConfirmView adds each one to loContent. onBetClear
     * removes a popup when its area total drops to 0, and clearAllConfirm removes them all.
     */
    public SparseArray<View> confirmViews = new SparseArray<>();
    /**
     * Chip views drawn for pending bets. onBetClear removes these from the screen. A successful
     * submit empties this list first, so those chips stay as placed bets.
     */
    public ArrayList<View> chipViewsPreOrder = new ArrayList<>();
    /**
     * Chip beans of this user's pending bets, appended in onLotteryBetCach. A successful submit
     * copies them into bets for a later rebet.
     */
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList<>();

    private CountDownTimer mTimer;//倒计时类
    /**
     * Epoch seconds at which the round ends. showView and onLotterySync compute it as the local
     * clock plus the server's remaining time.
     */
    private long mFinishTime;//本局完结时间
    /**
     * Seconds before mFinishTime at which betting seals and dealing starts. For example, time 45
     * and sealingTim 15 give 30 seconds of betting.
     */
    private int mSealingTim;//封盘时间
    /**
     * isFinance is true from the start of dealing until the reset countdown reaches 0. While it is
     * set, rebet stays disabled and local bet echoes are re-posted instead of drawn. isOpening is
     * true from an accepted award until that same moment, and it holds back server bet notices.
     */
    private boolean isFinance = false;
    private boolean isOpening = false;
    /**
     * Uids of the top five bettors as decimal strings, in rank order. A uid's index selects vTop1
     * to vTop5 as the chip start or end point, and -1 falls back to vPlayer.
     */
    private ArrayList<String> top5IDArray = new ArrayList<>();
    /**
     * Profit notices of winners who are in the top five. onLotteryProfit gathers them,
     * onWinnerChips reads them, and the next bet notice clears the list.
     */
    private ArrayList<JSONObject> winUsersArray = new ArrayList<>();

    /**
     * Delays chain these codes after an award. ONLOSERCLEARCHIPS runs 4500 ms after onOpenAward,
     * ONWINNERCHIPSTOWINAREA 1000 ms later, ONWINNERCHIPS another 1000 ms later, and
     * CLOSEANDREADYTOBEGAIN 6000 ms after that, about 12.5 s in all. onLicensingOpen sends
     * SHOWRESULTTIPS separately, after 2500 or 4500 ms.
     */
    private final int MESSAGE_WHAT_ONLOTTERYBET = 2;//用户投注成功，直接筹码飞舞到中间
    private final int MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3;//游戏结束，开始准备新一轮的游戏
    private final int MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4;//展示用户中奖筹码到已中奖区域
    private final int MESSAGE_WHAT_ONWINNERCHIPS = 5;//中奖筹码飞舞到中奖用户头像区域
    private final int MESSAGE_WHAT_SHOWRESULTTIPS = 6;//展示用户中奖结果
    private final int MESSAGE_WHAT_ONLOSERCLEARCHIPS = 7;//显示未中奖筹码到回收区域
    /**
     * Last accepted award payload. onOpenAward stores it before DRAWED starts the card flips, so
     * the later SHOWRESULTTIPS message reads this round's bjl and winWays.
     */
    private JSONObject resultOBJ;
    private boolean gamemusic = true; //背景音乐

    //主要是用来设置音频的一些属性
    private SoundPool mSoundPool = null;
    //创建一个HashMap对象，存放声音资源
    private HashMap<Integer, Integer> soundID = new HashMap<Integer, Integer>();

    /**
     * States change only through setGameStatus, which ignores a request for the state already set.
     * Repeated calls on each timer tick therefore run a state's entry steps only once.
     */
    private final int GAMESTATUS_PLAYING = 0;//游戏投注中
    private final int GAMESTATUS_DRAWING = 2;//游戏发牌中
    private final int GAMESTATUS_DRAWED = 3;//游戏已发牌-开奖
    private final int GAMESTATUS_CLOSE = 4;//游戏重置中
    /**
     * Volatile, because it is read by the timer tick through updateTimeUI as well as by click and
     * notice handlers.
     */
    private volatile int gameStatus = GAMESTATUS_PLAYING;///游戏状态
    /**
     * This user's submitted chip beans, kept for the rebet button. The first manual area tap of a
     * round clears the list once, so afterwards it follows the bets placed in that round.
     */
    private ArrayList<GameChipBean> bets = new ArrayList<>();
    /**
     * onLotteryRebet sets betAgain, and the first manual tap sets betClear. Both go back to false
     * when the award arrives, so the next round starts with the clearing rule armed again.
     */
    private boolean betAgain = false;//标记是否第一次投注
    private boolean betClear = false;//标记是否清空上一次投注
    private JSONObject mData;
    private String balance;
    /**
     * Card names of the two hands, parsed from the award result in onOpenAward. onLicensingOpen
     * turns each one into a mipmap name.
     */
    public ArrayList<String> xianResultList = new ArrayList<>();
    public ArrayList<String> zhuangResultList = new ArrayList<>();

    /**
     * Maps each area title to its display label st and is filled by updateDestInfo. While it is
     * empty, dealing does not start and awards are retried or dropped.
     */
    private HashMap<String, String> waysLanguageMap = new HashMap<>();//各个玩法的中文名称存放地点

    /**
     * Card ImageViews currently on loGameRoot, in the order they were dealt. Its size tells
     * onLicensingOpen how many card slots are already filled.
     */
    private ArrayList<ImageView> licensingList = new ArrayList<>();
    /**
     * Issue of the last accepted submit. setReBetStatus keeps rebet off while this equals the
     * current issue.
     */
    public String issueBet = "";
    /**
     * Time in ms of the last add-chip sound, which playAddChipMusic uses to throttle it.
     */
    long lastPlayAddChipTime = 0;
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the main looper through WeakRefHandler. Each case is one step of the
            // post-award chain or a delayed bet-notice retry.
            switch (msg.what) {
                // Bet notices held back during an opening, and echoes re-posted during dealing,
                // come back through this case.
                case MESSAGE_WHAT_ONLOTTERYBET://用户投注成功，直接筹码飞舞到中间
                    JSONObject object = (JSONObject) msg.obj;
                    onLotteryBet(object);
                    break;
                case MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN://游戏结束，开始准备新一轮的游戏
                    closeAndReadyToBegain();
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA://展示用户中奖筹码到已中奖区域
                    // The list holds the winning area titles left by the
                    // MESSAGE_WHAT_ONLOSERCLEARCHIPS step.
                    onWinnerChipsToWinArea((ArrayList<String>) msg.obj);
                    //展示完成后，中奖筹码飞舞到中奖用户头像区域
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ONWINNERCHIPS, 1000);
                    }
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPS://中奖筹码飞舞到中奖用户头像区域
                    onWinnerChips();
                    break;
                case MESSAGE_WHAT_SHOWRESULTTIPS://展示用户中奖结果
                    // Builds the result line from zhuangxian_str followed by the st label of each
                    // known winning way, and highlights that area's frame. For winWays [百家乐_庄胜,
                    // 百家乐_庄对], the text is zhuangxian_str, two spaces, then both labels each
                    // followed by a space, and betBolder5 and betBolder6 light up. Ways outside
                    // the six titles add nothing.
                    JSONObject bjlObj = resultOBJ.getJSONObject("bjl");
                    JSONArray winWays = resultOBJ.getJSONArray("winWays");
                    StringBuilder resultText = new StringBuilder();
                    resultText.append(bjlObj.getString("zhuangxian_str")+"  ");
                    for (int i = 0; i < winWays.size(); i++) {
                        String value = winWays.getString(i);
                        if(value.equals("百家乐_闲胜")){
                            resultText.append(waysLanguageMap.get(value) + " ");
                            betBolder1.setBackgroundResource(R.mipmap.bet_left_selected);
                        } else if (value.equals("百家乐_闲对")) {
                            resultText.append(waysLanguageMap.get(value) + " ");
                            betBolder2.setBackgroundResource(R.mipmap.bet_left_selected);
                        } else if (value.equals("百家乐_和")) {
                            resultText.append(waysLanguageMap.get(value) + " ");
                            betBolder3.setBackgroundResource(R.mipmap.bet_middle_seleted);
                        } else if (value.equals("百家乐_超级6点")) {
                            resultText.append(waysLanguageMap.get(value) + " ");
                            betBolder4.setBackgroundResource(R.mipmap.bet_middle_seleted);
                        } else if (value.equals("百家乐_庄胜")) {
                            resultText.append(waysLanguageMap.get(value) + " ");
                            betBolder5.setBackgroundResource(R.mipmap.bet_right_selected);
                        } else if (value.equals("百家乐_庄对")) {
                            resultText.append(waysLanguageMap.get(value) + " ");
                            betBolder6.setBackgroundResource(R.mipmap.bet_right_selected);
                        }
                    }
                    tvResultTipsArea.setText(resultText.toString());

                    if(gamemusic){ //音效是否开
                        mSoundPool.play(soundID.get(5), 1, 1, 0, 0, 1);
                    }

                    // Raising the tips above their siblings keeps them from being covered by views
                    // drawn after them.
                    loResultTips.setVisibility(View.VISIBLE);
                    loResultTips.bringToFront();
                    break;
                case MESSAGE_WHAT_ONLOSERCLEARCHIPS: //显示未中奖筹码到回收区域
                    // This is the JSON text of winWays, so each contains() call below is a
                    // substring test on that text.
                    String result = (String) msg.obj;
                    // Starts with all six titles. Each losing area sends its chips to loGu and is
                    // removed, leaving only the winners. With winWays [百家乐_闲胜], five areas are
                    // cleared and winList holds just 百家乐_闲胜 for the next step one second later.
                    final ArrayList<String> winList = new ArrayList<>();
                    winList.add("百家乐_闲胜");
                    winList.add("百家乐_闲对");
                    winList.add("百家乐_和");
                    winList.add("百家乐_超级6点");
                    winList.add("百家乐_庄胜");
                    winList.add("百家乐_庄对");

                    if (!result.contains("百家乐_闲胜")) {
                        onChipPutTheFailed("百家乐_闲胜");
                        winList.remove("百家乐_闲胜");
                    }
                    if (!result.contains("百家乐_闲对")) {
                        onChipPutTheFailed("百家乐_闲对");
                        winList.remove("百家乐_闲对");
                    }
                    if (!result.contains("百家乐_和")) {
                        onChipPutTheFailed("百家乐_和");
                        winList.remove("百家乐_和");
                    }
                    if (!result.contains("百家乐_超级6点")) {
                        onChipPutTheFailed("百家乐_超级6点");
                        winList.remove("百家乐_超级6点");
                    }
                    if (!result.contains("百家乐_庄胜")) {
                        onChipPutTheFailed("百家乐_庄胜");
                        winList.remove("百家乐_庄胜");
                    }
                    if (!result.contains("百家乐_庄对")) {
                        onChipPutTheFailed("百家乐_庄对");
                        winList.remove("百家乐_庄对");
                    }
                    Message message = Message.obtain();
                    message.obj = winList;
                    message.what = MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA;
                    mHandler.sendMessageDelayed(message, 1000);
                    break;
            }
            return true;
        }
    };
    /**
     * Wraps mCallback in WeakRefHandler. onDestroy removes its messages and sets it to null, which
     * the null checks before later sends rely on.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);
    /**
     * Opens the result history dialog with this fragment's type, but only when the host is a
     * LiveAudienceActivity or LiveAnchorActivity; other hosts get nothing.
     */
    private void HistoryBet(){

        if(mContext instanceof LiveAudienceActivity){
            LotteryResHistoryFragment lotteryresultHistoryFragment = new LotteryResHistoryFragment();
            lotteryresultHistoryFragment.setType(getType());
            lotteryresultHistoryFragment.show(((LiveAudienceActivity)mContext).getSupportFragmentManager(), "LotteryResHistory");
        } else if(mContext instanceof LiveAnchorActivity){
            LotteryResHistoryFragment lotteryresultHistoryFragment = new LotteryResHistoryFragment();
            lotteryresultHistoryFragment.setType(getType());
            lotteryresultHistoryFragment.show(((LiveAnchorActivity)mContext).getSupportFragmentManager(), "LotteryResHistory");
        }
    }
    /**
     * Called on every tick inside the sealing window. It returns early until updateDestInfo has
     * filled waysLanguageMap, so dealing cannot start without labels; repeated calls are absorbed
     * by setGameStatus.
     */
    private void begainAnimationShaigu() {
        if (waysLanguageMap.size() < 1) {
            return;
        }
        isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }

    /**
     * Resets the table between rounds: chip counts and totals go to 0, frames lose their
     * highlight, and labels are restored. It ends by entering GAMESTATUS_CLOSE.
     */
    private void closeAndReadyToBegain() {
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);

        betBolder1.setBackgroundResource(R.mipmap.bet_left);
        betBolder2.setBackgroundResource(R.mipmap.bet_left);
        betBolder3.setBackgroundResource(R.mipmap.bet_middle);
        betBolder4.setBackgroundResource(R.mipmap.bet_middle);
        betBolder5.setBackgroundResource(R.mipmap.bet_right);
        betBolder6.setBackgroundResource(R.mipmap.bet_right);

        totalBet1.setText("0");
        totalBet1.setTag(0);
        totalBet2.setText("0");
        totalBet2.setTag(0);
        totalBet3.setText("0");
        totalBet3.setTag(0);
        totalBet4.setText("0");
        totalBet4.setTag(0);
        totalBet5.setText("0");
        totalBet5.setTag(0);
        totalBet6.setText("0");
        totalBet6.setTag(0);
        mineBet1.setText(betTitle1.getText());
        mineBet2.setText(betTitle2.getText());
        mineBet3.setText(betTitle3.getText());
        mineBet4.setText(betTitle4.getText());
        mineBet5.setText(betTitle5.getText());
        mineBet6.setText(betTitle6.getText());

        // Clearing the list drops references only; chip views still attached to loGameRoot stay
        // there.
        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    /**
     * 重置骰盅动画
     */
    private void closeShaiguBoxAnimation() {
        setGameStatus(GAMESTATUS_CLOSE);
    }

    /**
     * Builds the chip strip. The last bet amount comes first when it is above 0, then the presets
     * 2, 10, 100, 200, 500 and 1000 minus any equal to it, then the custom amount (5000 by
     * default). editAmoutPos marks the custom chip. For current 100 and custom 5000 the list is
     * [100, 2, 10, 200, 500, 1000, 5000] with editAmoutPos 6. For current 5000 the custom chip is
     * the first one, so editAmoutPos is 0.
     */
    private List<ChipBean> getChipList() {
        int current = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List<ChipBean> list = new ArrayList<>();
        if(current > 0) {
            ChipBean bean = new ChipBean();
            bean.setAmount(current);
            list.add(bean);
        }
        if (current != 2) {
            ChipBean bean = new ChipBean();
            bean.setAmount(2);
            list.add(bean);
        }
        if (current != 10) {
            ChipBean bean = new ChipBean();
            bean.setAmount(10);
            list.add(bean);
        }
        if (current != 100) {
            ChipBean bean = new ChipBean();
            bean.setAmount(100);
            list.add(bean);
        }
        if (current != 200) {
            ChipBean bean = new ChipBean();
            bean.setAmount(200);
            list.add(bean);
        }
        if (current != 500) {
            ChipBean bean = new ChipBean();
            bean.setAmount(500);
            list.add(bean);
        }
        if (current != 1000) {
            ChipBean bean = new ChipBean();
            bean.setAmount(1000);
            list.add(bean);
        }
        int lastAmount = SpUtil.getInstance().getIntValue("amount", 5000);//最后一个金额
        if (current != lastAmount) {
            ChipBean bean = new ChipBean();
            bean.setAmount(lastAmount);
            list.add(bean);
            editAmoutPos = list.size() - 1;
        } else {
            editAmoutPos = 0;
        }
        return list;
    }

    /**
     * Index of the chip the user may edit. getChipList sets it; the chip click listener and
     * modifyLastChip read it.
     */
    private int editAmoutPos = 0;


    /**
     * Formats a raw amount through exchangeLocalMoney with false as its second argument. On any
     * exception the input string is returned unchanged.
     */
    private String getCoin(String coins) {
        String chip = coins;
        try {
            chip = AppConfig.getInstance().exchangeLocalMoney(coins,false);
        } catch (Exception e) {
        }
        return chip;
    }

    /**
     * The SoundPool plays at most five streams at once on the music stream. load returns ids at
     * once while samples decode in the background, so a play issued right after start may be
     * silent. Exceptions are swallowed.
     */
    private void initMusic() {
        try {

            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);

            //第一个参数Context，第二个参数资源Id，第三个参数优先级
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.baijiale_fapai, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.baijiale_fanpai, 1));

            soundID.put(5, mSoundPool.load(mContext, R.raw.game_opening, 1));

        } catch (Exception e) {
        }
    }

    // 刷新余额
    private void loadBalanceData() {
        // Updates only the balance field, formatted from left_coin divided by 10; for example,
        // 1234 becomes "123.40". The view shows it later, when onMoneyChange or the CLOSE state
        // calls setCoin.
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    double coin = JSON.parseObject(info[0]).getFloat("left_coin");
                    balance = String.format(Locale.ENGLISH, "%.2f", coin / 10.0);
                }
            }
        });
    }

    // 加载投注前五名用户头像
    private void loadTop5Users(){

        // Stores up to five uids in rank order and loads their avatars while the activity is
        // alive. An empty response or a non-zero code leaves the previous list untouched, and
        // slots past the returned count keep their old image.
        HttpUtil.getBetTop5Info(getType(),mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info == null || info.length <= 0) {
                        return;
                    }
                    top5IDArray.clear();

                    for (int i = 0; i < info.length; i++) {
                        if (i >= 5 || i >= info.length) {
                            break;
                        }
                        JSONObject obj = JSON.parseObject(info[i]);
                        String uid = String.valueOf(obj.getLongValue("uid"));

                        top5IDArray.add(uid);
                        String face = obj.getString("photo");

                        CircleImageView topImg = topImgViews.get(i);
                        // Photo strings of three characters or fewer are skipped.
                        if (face != null && face.length() > 3 && mContext!=null && getActivity() != null && !getActivity().isDestroyed()) {
                            ImgLoader.displayAvatar(face, topImg);
                        }
                    }
                }
            }
        });
    }

    // PB 用户余额变化通知
    public void onMoneyChangePB(String balance) {
        // The pushed balance is raw. It is stored as-is in the user bean and shown divided by 10,
        // so "2500" shows as 250.00. A non-numeric value throws from parseFloat.
        AppConfig.getInstance().getUserBean().setCoin(balance);
        onMoneyChange(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(balance) / 10.0));
    }

    /**
     * Persists the new custom amount under "amount", which getChipList reads next time, and
     * updates the chip at editAmoutPos in place.
     */
    private void modifyLastChip(int amout) {
        SpUtil.getInstance().setIntValue("amount", amout);
        ((ChipBean) chipAdapter.getData().get(editAmoutPos)).setAmount(amout);
        chipAdapter.notifyDataSetChanged();
    }

    /**
     * Sends each chip tagged with this area to the centre of loGu and retags it "loGu"; that tag
     * is how onWinnerChipsToWinArea later finds the chips to redistribute. Chips are hidden when
     * they arrive. Unknown titles fall back to loBet1.
     */
    private void onChipPutTheFailed(String betArea) {
        try {
            View targetView = loBet1;
            switch (betArea) {
                case "百家乐_闲胜":
                    targetView = loBet1;
                    break;
                case "百家乐_闲对":
                    targetView = loBet2;
                    break;
                case "百家乐_和":
                    targetView = loBet3;
                    break;
                case "百家乐_超级6点":
                    targetView = loBet4;
                    break;
                case "百家乐_庄胜":
                    targetView = loBet5;
                    break;
                case "百家乐_庄对":
                    targetView = loBet6;
                    break;
            }
            int[] betViewlocation = new int[2];
            targetView.getLocationOnScreen(betViewlocation);
            Random random = new Random();
            int[] guLoc = new int[2];
            loGu.getLocationOnScreen(guLoc);
            int index = 0;
            for (View iterator : chipViews) {
                if (iterator.getTag().equals(betArea)) {
                    iterator.setTag("loGu");
                    int[] loc = new int[2];
                    iterator.getLocationOnScreen(loc);
                    final int finalIndex = index;
                    iterator.animate().translationXBy(guLoc[0] - loc[0] + loGu.getWidth() / 2).translationYBy(guLoc[1] - loc[1] + loGu.getHeight() / 2).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            if(gamemusic) { //音效是否开启
                                // index counts every entry of chipViews, so the close sound plays
                                // only when the last chip in that list belongs to this area.
                                if (finalIndex == (chipViews.size() - 1)) {
                                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                                }
                            }
                            iterator.setVisibility(View.GONE);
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

        } catch (Exception ignored) {

        }
    }

    // 单个用户投注
    public void addChip(GameChipBean gameChipBean, boolean isLocationRoot) {//监听用户投注成功，飞舞筹码显示于中间
        // Entry point for chip notices. isLocationRoot true draws a pending local chip; false
        // applies a server-confirmed bet to the totals.
        onChipStart(gameChipBean, isLocationRoot);
    }

    /**
     * Stays true through the five seconds before sealing, so the countdown shake starts only once.
     * Sealing sets it back to false.
     */
    private boolean last5 = false;

    /**
     * count is the number of seconds until mFinishTime. Below mSealingTim, dealing starts unless
     * cards are already open. In the five seconds before that, the countdown shakes once.
     * Otherwise, when isFinance is still set and the start tips are showing, the table is reset.
     * The label shows count minus mSealingTim, clamped at 0: with 32 s left and sealingTim 30 it
     * shows 2 and shakes.
     */
    private void updateTimeUI() {
        long currentTime = System.currentTimeMillis() / 1000;
        long count = mFinishTime - currentTime;
        //封盘动画处理
        if (count < mSealingTim) {
            last5 = false;
            if (gameStatus != GAMESTATUS_DRAWED) {
                begainAnimationShaigu();
            }
        } else if (!isFinance) {
            if (count < mSealingTim + 5) {
                if(!last5){
                    CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                }
                last5 = true;
            }
        } else {
            if (loStartGameTips.getVisibility() == View.VISIBLE) {
                closeAndReadyToBegain();
            }
        }
        tvStartGameCountDown.setText((count - mSealingTim > 0 ? count - mSealingTim : 0) + "");
    }

    /**
     * Inflates one chip with its converted amount as text and the bean's background resource; the
     * caller sizes and places it.
     */
    public View makeChipLayout(GameChipBean bean) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View chipview = inflater.inflate(R.layout.layoutchip, null);//动态加载布局
        ((TextView) (chipview.findViewById(R.id.tv_amount))).setText(getCoin(String.valueOf(bean.getAmount())));
        chipview.setBackgroundResource(bean.getResId());
        return chipview;
    }

    /**
     * Each chip view added by addChipView. The tag is the area title while the chip rests on a
     * zone and "loGu" once it is sent to the collection zone. addChipView and onBetClear remove
     * entries, and closeAndReadyToBegain clears the list.
     */
    ArrayList<View> chipViews = new ArrayList<>();

    /**
     * Places a 24 dp chip at startView's left and top, then animates its translation to endView's
     * screen position plus a random offset that keeps the chip inside endView. A time of 0 places
     * it at once. When isPreOrder is set, the chip is also recorded as pending.
     */
    public void addChipView(View startView, View endView,
                            GameChipBean bean, final boolean isOtherBet, long time, boolean isPreOrder) {

        int[] loc = new int[2];
        endView.getLocationOnScreen(loc);

        int[] guLoc = new int[2];
        startView.getLocationOnScreen(guLoc);

        float translationXBy = loc[0] - guLoc[0];
        float translationyBy = loc[1] - guLoc[1];

        Random random = new Random();

        final View chiPView = makeChipLayout(bean);
        // 通过RelativeLayout定义筹码大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        params.topMargin = startView.getTop();
        params.leftMargin = startView.getLeft();
        chiPView.setLayoutParams(params);

        loGameRoot.addView(chiPView);
        chiPView.setTag(bean.getArea());
        chipViews.add(chiPView);

        if (isPreOrder) {
            chipViewsPreOrder.add(chiPView);
        }

        try {
            // nextInt needs a positive bound. If endView is not wider and taller than 24 dp, it
            // throws, and the catch leaves the chip at its start point.
            final int bX = random.nextInt(endView.getWidth() - DpUtil.dp2px(24));
            int byY = random.nextInt(endView.getHeight() - DpUtil.dp2px(24));
            //end停顿可以是下注按钮的位置，或者发牌的区域，处理起来更好看
            chiPView.animate().translationX(translationXBy + bX).translationY(translationyBy + byY).setDuration(time).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    if(gamemusic) { //音效是否开启
                        if (isOtherBet) {
                            playAddChipMusic();
                        }
                    }

                    // The chip counts toward its zone only when it lands. Above 30, the earliest
                    // chip of that area in chipViews is removed and the count is held at 30, so
                    // the 31st landing removes the oldest chip.
                    Integer tag = (Integer) endView.getTag();
                    if (tag == null) {
                        tag = 0;
                    }
                    tag++;
                    endView.setTag(tag);
                    final ArrayList<View> views = new ArrayList<>();
                    // 同一区域筹码超过30个时，移除最早的一个
                    if (tag > 30) {
                        for (View iterator : chipViews) {
                            if (bean.getArea().equals(iterator.getTag())) {
                                endView.setTag(tag - 1);
                                views.add(iterator);
                                break;
                            }
                        }
                    }
                    for (View v : views) {
                        loGameRoot.removeView(v);
                        chipViews.remove(v);
                    }
                    views.clear();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
        } catch (Exception ignored) {

        }
    }

    /**
     * Deals four face-down cards from loStartLicensing to the views tagged licensingViewTag1 to
     * licensingViewTag4, with start delays of 0, 300, 600 and 900 ms.
     */
    private void onLicensing() {
        View loPoker = mRootView.findViewById(R.id.loStartLicensing);

        for (int i = 1; i < 5; i++) {
            ImageView licensingView = mRootView.findViewWithTag("licensingViewTag" + i);
            addLicensingView(loPoker, licensingView, (i - 1) * 300, i);
        }
    }

    /**
     * Turns the card from 0 to 180 degrees around its centre in 400 ms with an overshoot, and
     * swaps to the face image when FlipCardAnimation reports the content change. fillAfter false
     * leaves no transform once the flip is done.
     */
    private void onLicensing3D(ImageView targetView, int resid) {
        int centerX = targetView.getWidth() / 2;
        int centerY = targetView.getHeight() / 2;
        FlipCardAnimation cardAnimation = new FlipCardAnimation(
                0, 180, centerX, centerY);
        cardAnimation.setInterpolator(new AnticipateOvershootInterpolator());
        cardAnimation.setDuration(400);
        cardAnimation.setFillAfter(false);
        cardAnimation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {
            @Override
            public void contentChange() {
                targetView.setImageResource(resid);
            }
        });
        targetView.startAnimation(cardAnimation);
    }

    /**
     * Reveals both hands. xianResultList cards take the even slots 0, 2 and 4, and
     * zhuangResultList cards the odd slots 1, 3 and 5. A slot already dealt is flipped through
     * handler after slot times 500 ms. A slot beyond the dealt cards is dealt sideways by
     * addLicensingView2 after 2 s, which moves the result tips from 2500 to 4500 ms. Each card
     * also sets its small result image at once. If nothing was dealt yet, onLicensing deals four
     * cards first.
     */
    private void onLicensingOpen() {
        if (licensingList.isEmpty()) {
            onLicensing();
        }
        View loPoker = mRootView.findViewById(R.id.loStartLicensing);

        if(gamemusic) { //音效是否开启
                mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
        }
        //闲
        int size = licensingList.size();
        int index = 0;
        int delayRoot = 2500;
        // Example with three xian cards and two zhuang cards after four were dealt: slots 0 and 2
        // flip at 0 and 1000 ms, slots 1 and 3 flip at 500 and 1500 ms, and slot 4 is posted 2000
        // ms later with a 2000 ms start delay.
        for (String xianName : xianResultList) {
            // Suit names are replaced by ASCII prefixes and lowercased to form poker_ resource
            // names. getIdentifier returns 0 when no such mipmap exists, which leaves that card
            // image empty.
            xianName = xianName.replace("黑桃", "spade_").replace("红心", "heart_").replace("梅花", "flower_").replace("方块", "rectangle_").toLowerCase();

            final int resid = mContext.getResources().getIdentifier("poker_" + xianName, "mipmap", mContext.getPackageName());
            if (index >= size) {
                ImageView targetView = mRootView.findViewWithTag("licensingViewTag" + (index + 1));
                int finalIndex = index;
                targetView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addLicensingView2(loPoker, targetView, finalIndex * 500, resid, false);
                    }
                }, 2000);
                delayRoot = 4500;
            } else {
                ImageView targetView = licensingList.get(index);
                Message message = handler.obtainMessage();
                message.obj = targetView;
                message.arg1 = resid;
                handler.sendMessageDelayed(message, index * 500);
            }
            ImageView targetView = mRootView.findViewWithTag("licensingViewResultTag" + (index + 1));
            targetView.setImageResource(resid);
            index += 2;
        }
        //庄
        index = 1;
        for (String zhuangName : zhuangResultList) {
            zhuangName = zhuangName.replace("黑桃", "spade_").replace("红心", "heart_").replace("梅花", "flower_").replace("方块", "rectangle_").toLowerCase();

            final int resid = mContext.getResources().getIdentifier("poker_" + zhuangName, "mipmap", mContext.getPackageName());

            if (index >= size) {
                ImageView targetView = mRootView.findViewWithTag("licensingViewTag" + (index + 1));
                targetView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses size times 500 as the start delay whatever the slot, which gives
                        // 2000 ms when four cards were dealt.
                        addLicensingView2(loPoker, targetView, size * 500, resid, true);
                    }
                }, 2000);
                delayRoot = 4500;
            } else {
                ImageView targetView = licensingList.get(index);
                Message message = handler.obtainMessage();
                message.obj = targetView;
                message.arg1 = resid;
                handler.sendMessageDelayed(message, index * 500);
            }
            ImageView targetView = mRootView.findViewWithTag("licensingViewResultTag" + (index + 1));
            targetView.setImageResource(resid);
            index += 2;
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_SHOWRESULTTIPS, delayRoot);
        }
    }

    /**
     * Bound at construction to the current thread's looper, the main thread here. obj carries the
     * card view and arg1 the face resource for onLicensing3D.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {//主线程处理消息
            //翻开对应的牌
            onLicensing3D((ImageView) msg.obj, msg.arg1);
        }
    };
    int shaiziMusic = 0;
    /**
     * False only in GAMESTATUS_PLAYING. Together with isOpening, it makes onOpenAward drop a
     * repeated award for a round already being opened.
     */
    boolean isClose = false;

    /**
     * Applies a state's entry steps once. PLAYING clears the cards and shows the start tips.
     * DRAWING drops pending bets and deals four cards. DRAWED reveals the hands. CLOSE shows a
     * 4-to-0 countdown, clears the confirm popups and reloads round data so totals and balance
     * refresh.
     */
    private void setGameStatus(int status) {
        if (status == gameStatus) {
            return;
        }
        gameStatus = status;
        switch (status) {
            case GAMESTATUS_PLAYING://开始玩游戏
                isClose = false;
                removeLicensing();
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            case GAMESTATUS_DRAWING://发牌中
                isClose = true;
                onBetClear();
                setReBetStatus(false);
                loStartGameTips.setVisibility(View.GONE);
                if(gamemusic){ //音效是否开
                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                }
                onLicensing();
                break;
            case GAMESTATUS_DRAWED://发牌完成（已获得开奖结果）
                isClose = true;
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                onLicensingOpen();
                loStartGameTips.setVisibility(View.GONE);
                break;
            case GAMESTATUS_CLOSE://重置中
                isClose = true;
                setReBetStatus(false);
                setCoin(balance);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                // IntEvaluator truncates, and a null interpolator means linear timing, so the
                // value is already 0 once more than three quarters of the 4000 ms have passed. The
                // switch to PLAYING therefore happens at about 3 s, and later frames reporting 0
                // are ignored by the same-state check.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(4, 0);
                valueAnimator.setInterpolator(null);
                valueAnimator.setDuration(4000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int i = (int) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText(i+"");
                        if (i == 0) {
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(GAMESTATUS_PLAYING);
                        }
                    }
                });
                valueAnimator.start();
                clearAllConfirm();
                loadData(false); // 为了刷新彩金和余额
                break;
            default:
                break;
        }
    }

    /**
     * Applies mData to the view; isInit also fills the area labels and restores this round's
     * chips. mFinishTime is set to now plus the server's remaining time, and mTimer is replaced so
     * its ticks drive updateTimeUI for betLeftTime seconds. A missing key, such as a null
     * sealingTim unboxed to int, throws into the outer catch and skips every later step.
     */
    @SuppressLint("DefaultLocale")
    private void showView(boolean isInit) {
        if (isInit) {
            updateDestInfo();
        }

        try {
            SpUtil.getInstance().getIntValue("current_amount", 2);
            SpUtil.getInstance().getIntValue("current_resid", R.mipmap.ic_chip_1);

            mWay = parseKey(mData, "name");

            mSealingTim = mData.getInteger("sealingTim");
            betLeftTime = mData.getInteger("time");

            long currentTime = System.currentTimeMillis() / 1000;
            mFinishTime = currentTime + betLeftTime;

            if (mTimer != null) {
                mTimer.cancel();
            }
            // Ticks once a second, and onFinish does nothing. After betLeftTime seconds,
            // updateTimeUI is only called again after the next showView.
            mTimer = new CountDownTimer(betLeftTime * 1000, 1000) {//倒计时
                @Override
                public void onTick(long l) {//每隔1s会返回一个值
                    long serverTime = System.currentTimeMillis() / 1000;

                    // Seconds left to bet (mFinishTime minus now minus mSealingTim), formatted by
                    // TimeUtil.secToTime and passed to the confirm dialog when it is showing.
                    final String counts = TimeUtil.secToTime((int) (mFinishTime - serverTime - mSealingTim));
                    FragmentManager manager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        manager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        manager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    if (bettingConfirmFragment != null && bettingConfirmFragment.isAdded()
                            && manager.findFragmentByTag("BettingConfirm") != null) {
                        bettingConfirmFragment.onTimer(mData, counts);
                    }
                    updateTimeUI();
                }

                @Override
                public void onFinish() {

                }
            };
            mTimer.start();

            JSONObject result = mData.getJSONObject("lastResult");
            String resultStr = parseKey(result, "open_result");
            // open_result is a comma-separated list, and its first field is shown as the last
            // result; an empty string still yields one empty field.
            List<String> resArr = new ArrayList<>(Arrays.asList(resultStr.split(",")));

            tvGameHistorys.setText(resArr.get(0));

            try {
                // left_coin is raw: the view shows it divided by 10, while the user bean keeps the
                // raw float text.
                double coin = mData.getFloat("left_coin");
                balance = String.format(Locale.ENGLISH, "%.2f", (double) coin / 10);
                setCoin(balance);
                AppConfig.getInstance().getUserBean().setCoin(coin+"");
            } catch (Exception e) {
            }
            // 加载自己和其他人投注列表
            onLoadHistroy2();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the 百家乐 entry of mData's ways. For each option it fills the area's labels, stores the
     * option bean on the frame and records title to st in waysLanguageMap. A positive betmine is
     * restored as a submitted bet with a popup whose buttons are hidden, and each betlist amount
     * is redrawn from loGu without animation.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        //动态赋值彩金文案
        JSONArray ways = mData.getJSONArray("ways");
        for (int i = 0; i < ways.size(); i++) {
                JSONObject item = ways.getJSONObject(i);
                String way = item.getString("name");
                JSONArray option = item.getJSONArray("options");
                if (way != null && way.equals("百家乐")) {//判断当前彩种为百家乐时
                    for (int j = 0; j < option.size(); j++) {
                        JSONObject optJson = (JSONObject) option.get(j);
                        String title = optJson.getString("title");
                        String st = optJson.getString("st");
                        String value = optJson.getString("value");
                        String betall = optJson.getString("betall");
                        String betmine = optJson.getString("betmine");
                        JSONArray betlist = optJson.getJSONArray("betlist");
                        LotteryOptionBean betBean = JSON.parseObject(option.getString(j), LotteryOptionBean.class);
                        waysLanguageMap.put(title, st);
                        //设置投注的总金额betall和倍率value，项目上方名称st（闲胜、闲对等）
                        // 看之前有没有投注过，有就自己把自己选中显示出来
                        View loAmCon = null;
                        if (title != null && title.equals("百家乐_闲胜")) {
                            totalBet1.setText(getCoin(betall));//投注金额
                            totalBet1.setTag(betall);
                            betTitle1.setText(st);//投注项目名称
                            betRate1.setText("X" + value);//投注倍率
                            betBolder1.setTag(betBean);
                            mineBet1.setText(st);//修改投注项目名称
                            loAmCon = betBolder1;
                        } else if (title != null && title.equals("百家乐_闲对")) {
                            totalBet2.setText(getCoin(betall));//投注金额
                            totalBet2.setTag(betall);
                            betTitle2.setText(st);//投注项目名称
                            betRate2.setText("X" + value);//投注倍率
                            betBolder2.setTag(betBean);
                            mineBet2.setText(st);//修改投注项目名称
                            loAmCon = betBolder2;
                        } else if (title != null && title.equals("百家乐_和")) {
                            totalBet3.setText(getCoin(betall));//投注金额
                            totalBet3.setTag(betall);
                            betTitle3.setText(st);//投注项目名称
                            betRate3.setText("X" + value);//投注倍率
                            betBolder3.setTag(betBean);
                            mineBet3.setText(st);//修改投注项目名称
                            loAmCon = betBolder3;
                        } else if (title != null && title.equals("百家乐_超级6点")) {
                            totalBet4.setText(getCoin(betall));//投注金额
                            totalBet4.setTag(betall);
                            betTitle4.setText(st);//投注项目名称
                            betRate4.setText("X" + value);//投注倍率
                            betBolder4.setTag(betBean);
                            mineBet4.setText(st);//修改投注项目名称
                            loAmCon = betBolder4;
                        } else if (title != null && title.equals("百家乐_庄胜")) {
                            totalBet5.setText(getCoin(betall));//投注金额
                            totalBet5.setTag(betall);
                            betTitle5.setText(st);//投注项目名称
                            betRate5.setText("X" + value);//投注倍率
                            betBolder5.setTag(betBean);
                            mineBet5.setText(st);//修改投注项目名称
                            loAmCon = betBolder5;
                        } else if (title != null && title.equals("百家乐_庄对")) {
                            totalBet6.setText(getCoin(betall));//投注金额
                            totalBet6.setTag(betall);
                            betTitle6.setText(st);//投注项目名称
                            betRate6.setText("X" + value);//投注倍率
                            betBolder6.setTag(betBean);
                            mineBet6.setText(st);//修改投注项目名称
                            loAmCon = betBolder6;
                        }
                        // betmine must be an integer string; otherwise the parse throws and lands
                        // in showView's catch.
                        int betmineInt = Integer.valueOf(betmine);
                        if (betmineInt > 0 && loAmCon != null) {
                            ArrayList<LotteryOptionBean> arrayList = betOrderList.get(loAmCon.getId());
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            }
                            betBean.setAmount(betmineInt);
                            arrayList.add(betBean);
                            betOrderList.put(loAmCon.getId(), arrayList);
                            // makeConfirmView shows the popup's buttons, so they are hidden again:
                            // a bet already on the server has nothing to confirm or clear.
                            setupConfirmView(makeConfirmView(loAmCon));
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                        if (betlist != null) {
                            for (Object o : betlist) {
                                GameChipBean gameChipBean = new GameChipBean();
                                gameChipBean.setAmount(Integer.valueOf(o.toString()));
                                gameChipBean.setArea(title);
                                // The second argument plays the add-chip sound only when the
                                // area's betlist has exactly one entry.
                                onAddChipToOrderedArea(gameChipBean, betlist.size() - 1 == 0);
                            }
                        }
                    }
                }
         }

    }
    // 加载投注页数据
    private void loadData(boolean isInit) {
        // Fetches the round for this type and host uid. On code 0, info[0] becomes mData and
        // showView applies it; otherwise the server message is shown as a toast and mData stays
        // unchanged.
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    mData = JSON.parseObject(info[0]);
                    showView(isInit);
                } else {
                    ToastUtils.show(msg);
                    FragmentManager manager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        manager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        manager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    if (manager != null) {
                        try {
                            SubLotteryFragmentBaijiale.this.getActivity();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps the area to its zone and total view, with unknown titles using area 1. startViewIndex 0
     * to 4 picks a top-five avatar as the start point; any other value picks vPlayer.
     */
    private void onChipStart(GameChipBean bean, boolean isStart) {
        if (bean == null) {
            return;
        }

        View loBet = loBet1;
        TextView tvTotal = totalBet1;

        switch (bean.getArea()) {
            case "百家乐_闲胜":
                loBet = loBet1;
                tvTotal = totalBet1;
                break;
            case "百家乐_闲对":
                loBet = loBet2;
                tvTotal = totalBet2;
                break;
            case "百家乐_和":
                loBet = loBet3;
                tvTotal = totalBet3;
                break;
            case "百家乐_超级6点":
                loBet = loBet4;
                tvTotal = totalBet4;
                break;
            case "百家乐_庄胜":
                loBet = loBet5;
                tvTotal = totalBet5;
                break;
            case "百家乐_庄对":
                loBet = loBet6;
                tvTotal = totalBet6;
                break;
            default:
                break;
        }

        View startViewTarget = vPlayer;
        int position = bean.getStartViewIndex();

        switch (position) {
            case 0:
                startViewTarget = vTop1;
                break;
            case 1:
                startViewTarget = vTop2;
                break;
            case 2:
                startViewTarget = vTop3;
                break;
            case 3:
                startViewTarget = vTop4;
                break;
            case 4:
                startViewTarget = vTop5;
                break;
            default:
                break;
        }

        // false applies a confirmed bet: the raw total tag grows by the amount, so "300" plus 100
        // shows getCoin("400"). A chip is drawn only for other users, because this user's chip was
        // drawn when the bet was placed. true only draws a pending chip.
        if (!isStart) {
            Object oldCount = tvTotal.getTag();
            int oldCountInt = 0;
            if (oldCount != null) {
                oldCountInt = Integer.valueOf(String.valueOf(oldCount));
            }
            oldCountInt += bean.getAmount();
            tvTotal.setText(getCoin(String.valueOf(oldCountInt)));
            tvTotal.setTag(oldCountInt);
            if (!bean.getUid().equals(AppConfig.getInstance().getUid())) {
                addChipView(startViewTarget, loBet, bean, true, 500, false);
            }
        } else {
            addChipView(startViewTarget, loBet, bean, true, 500, true);
        }
    }

    /**
     * 把已投注的筹码放到对应的投注区域
     *
     * @param mGameChipBean
     * @param musicPlay
     */
    public void onAddChipToOrderedArea(GameChipBean mGameChipBean, boolean musicPlay) {
        // Redraws a bet already on the server: the chip appears at once on its zone from loGu and
        // is not marked pending.
        if (mGameChipBean == null) {
            return;
        }

        View loBet = loBet1;
        switch (mGameChipBean.getArea()) {
            case "百家乐_闲胜":
                loBet = loBet1;
                break;
            case "百家乐_闲对":
                loBet = loBet2;
                break;
            case "百家乐_和":
                loBet = loBet3;
                break;
            case "百家乐_超级6点":
                loBet = loBet4;
                break;
            case "百家乐_庄胜":
                loBet = loBet5;
                break;
            case "百家乐_庄对":
                loBet = loBet6;
                break;
        }
        addChipView(loGu, loBet, mGameChipBean, musicPlay, 0, false);
    }

    /**
     * Creates a 35 by 48 dp face-down card at loStartLicensing, tilted 20 degrees about the X
     * axis. Its pivot sits 40 dp from the left for cards 1 and 3 and at -8 dp for cards 2 and 4.
     * The card slides to viewByTag after time ms and plays the deal sound. It joins licensingList,
     * so the caller's order decides slot indexes.
     */
    public void addLicensingView(final View loStartLicensing, final View viewByTag, long time, final int index) {
        int[] loc = new int[2];
        viewByTag.getLocationOnScreen(loc);

        int[] guLoc = new int[2];
        loStartLicensing.getLocationOnScreen(guLoc);

        final float translationXBy = loc[0] - guLoc[0];
        final float translationyBy = loc[1] - guLoc[1];
        final ImageView cardView = new ImageView(mContext);
        cardView.setPivotY(DpUtil.dp2px(48) / 3.0f);
        cardView.setRotationX(20);
        if (index == 1 || index == 3) {
            cardView.setPivotX(DpUtil.dp2px(40));
        } else {
            cardView.setPivotX(DpUtil.dp2px(-8));
        }
        cardView.setImageResource(R.mipmap.poker_back);
        // 通过RelativeLayout定义牌的大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(35), DpUtil.dp2px(48));
        params.topMargin = loStartLicensing.getTop();
        params.leftMargin = loStartLicensing.getLeft() + DpUtil.dp2px(2);
        cardView.setLayoutParams(params);

        loGameRoot.addView(cardView);
        licensingList.add(cardView);
        cardView.animate().translationX(translationXBy).translationY(translationyBy)
                .setDuration(300).setStartDelay(time).setInterpolator(new AccelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if(gamemusic) { //音效是否开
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
     * Deals an extra card: a 37 by 48 dp back slides to 36 dp below viewByTag after time ms while
     * turning -90 degrees, then flips to resId. setPivotX and setPivotY take pixels, so 0.5 puts
     * the pivot half a pixel from the top-left corner.
     */
    public void addLicensingView2(final View loStartLicensing, final View viewByTag, long time, final int resId, boolean last) {
        int[] loc = new int[2];
        viewByTag.getLocationOnScreen(loc);

        int[] guLoc = new int[2];
        loStartLicensing.getLocationOnScreen(guLoc);

        final float translationXBy = loc[0] - guLoc[0];
        final float translationyBy = loc[1] - guLoc[1] + DpUtil.dp2px(36);
        final ImageView cardView = new ImageView(mContext);
        cardView.setImageResource(R.mipmap.poker_back);

        // 通过RelativeLayout定义牌的大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(37), DpUtil.dp2px(48));
        params.topMargin = loStartLicensing.getTop();
        params.leftMargin = loStartLicensing.getLeft();
        cardView.setLayoutParams(params);

        loGameRoot.addView(cardView);
        licensingList.add(cardView);

        cardView.setPivotX(0.5f);//将提供的浮点值设置为中心点的浮点位置,x轴
        cardView.setPivotY(0.5f);//y轴
        if (!last) {
            cardView.animate().translationX(translationXBy).translationY(translationyBy)//前两个是位移动画，后两个是旋转动画
                    .setDuration(300).setStartDelay(time).rotation(-90).setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if(gamemusic) {//音效是否开
                                mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                            }

                            int centerX = cardView.getWidth() / 2;
                            int centerY = cardView.getHeight() / 2;
                            FlipCardAnimation cardAnimation = new FlipCardAnimation(
                                    0, 180, centerX, centerY);
                            cardAnimation.setInterpolator(new AnticipateOvershootInterpolator());
                            cardAnimation.setDuration(400);
                            cardAnimation.setFillAfter(false);
                            cardAnimation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {
                                @Override
                                public void contentChange() {
                                    cardView.setImageResource(resId);
                                }
                            });
                            cardView.startAnimation(cardAnimation);

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        } else {
            cardView.animate().translationX(translationXBy).translationY(translationyBy)
                    .setDuration(300).setStartDelay(time).rotation(-90).setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if(gamemusic) { //音效是否开启
                                mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                            }
                            int centerX = cardView.getWidth() / 2;
                            int centerY = cardView.getHeight() / 2;
                            FlipCardAnimation cardAnimation = new FlipCardAnimation(
                                    0, 180, centerX, centerY);
                            cardAnimation.setInterpolator(new AnticipateOvershootInterpolator());
                            cardAnimation.setDuration(400);
                            cardAnimation.setFillAfter(false);
                            cardAnimation.setOnContentChangeListener(new FlipCardAnimation.OnContentChangeListener() {
                                @Override
                                public void contentChange() {
                                    cardView.setImageResource(resId);
                                }
                            });
                            cardView.startAnimation(cardAnimation);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        }
    }

    /**
     * Runs one second after the losing chips reached loGu. It refreshes the top five, the bet
     * records and the result list, then sends each chip tagged "loGu" to a random winning area.
     * Chips whose picked area has a count of 0 or null are skipped and stay hidden at loGu. Each
     * arrival shows the stored balance again.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> winList) {
                loadTop5Users();
                loadTZJLData(1);
                // | binds tighter than &&, so this reads as getType() not null and the type being
                // one of 10, 28, 29, 30 or 31.
                if (getType() != null && getType().equals("10") | getType().equals("28") | getType().equals("29") | getType().equals("30") | getType().equals("31")) {
                    loadKJZLData(0);
                } else {
                    loadKJZLData("4", 0);
                }
                int winSize = winList.size();
                Random random = new Random();

                int index = 0;

                for (View iterator : chipViews) {
                    if (iterator.getTag().equals("loGu")) {
                        // winList holds the winning titles that survived the loser step.
                        String viewTag = winList.get(random.nextInt(winSize));
                        View targetView = loBet1;
                        switch (viewTag) {
                            case "百家乐_闲胜":
                                targetView = loBet1;
                                break;
                            case "百家乐_闲对":
                                targetView = loBet2;
                                break;
                            case "百家乐_和":
                                targetView = loBet3;
                                break;
                            case "百家乐_超级6点":
                                targetView = loBet4;
                                break;
                            case "百家乐_庄胜":
                                targetView = loBet5;
                                break;
                            case "百家乐_庄对":
                                targetView = loBet6;
                                break;
                        }

                        // Only areas with at least one counted chip receive winnings, so chips
                        // never fly to an empty zone.
                        Integer betCount = (Integer) targetView.getTag();
                        if (betCount == null) {
                            betCount = 0;
                        }
                        if (betCount == 0) {
                            continue;
                        }

                        int[] betViewlocation = new int[2];
                        targetView.getLocationOnScreen(betViewlocation);

                        int[] loc = new int[2];
                        iterator.getLocationOnScreen(loc);

                        final float translationXBy = betViewlocation[0] - loc[0];
                        final float translationyBy = betViewlocation[1] - loc[1];

                        try {
                            int bX = random.nextInt(targetView.getWidth() - DpUtil.dp2px(24));
                            int byY = random.nextInt(targetView.getHeight() - DpUtil.dp2px(24));
                            final int finalIndex = index;
                            iterator.animate().translationXBy(translationXBy + bX).translationYBy(translationyBy + byY).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    iterator.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {

                                    if(gamemusic) { //音效是否开启
                                        if (finalIndex == (chipViews.size() - 1)) {
                                            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                                        }
                                    }
                                    //改变金额
                                    onMoneyChange(balance);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                        } catch (Exception ignored) {

                        }
                    }
                    index++;
                }
    }

    /**
     * Splits chipViews into size + 1 runs of chipViews.size() / (size + 1) chips each. Run k below
     * size flies to winner k's avatar, or to vPlayer when that uid is not in the top five; the
     * rest go to vPlayer. Each chip is removed from its parent on arrival, and the table reset
     * follows 6 s later.
     */
    public void onWinnerChips() {
        final int size = winUsersArray.size();

        // For 10 chips and 2 winners, itemSize is 3: chips 0 to 2 go to winner 0, chips 3 to 5 to
        // winner 1, and chips 6 to 9 to vPlayer. With no winners, itemSize equals the chip count
        // and all chips go to vPlayer.
        final int itemSize = chipViews.size() / (size + 1);

        int index1 = 0;
        int index2 = 0;
        for (View iterator : chipViews) {
            if (index2 == itemSize) {
                index1++;
                index2 = 0;
            }
            View targetView = vPlayer;
            if (index1 < size) {
                JSONObject resultObj = winUsersArray.get(index1);
                String uid = resultObj.getString("uid");
                int indexObj = top5IDArray.indexOf(uid);
                switch (indexObj) {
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
                    default:
                        break;
                }
            }


            int[] loc = new int[2];
            iterator.getLocationOnScreen(loc);

            int[] guLoc = new int[2];
            targetView.getLocationOnScreen(guLoc);

            final float translationXBy = guLoc[0] - loc[0];
            final float translationyBy = guLoc[1] - loc[1];
            final int index = index2;
            iterator.animate().translationXBy(translationXBy).translationYBy(translationyBy).setDuration(500).setInterpolator(
                    new AccelerateInterpolator()
            ).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    if(gamemusic) { //音效是否开启
                        // The close sound plays on the last chip of each run, where index2 equals
                        // itemSize minus 1.
                        if (index == itemSize - 1) {
                            mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                        }
                    }

                    try {
                        if (iterator != null) {
                            iterator.setVisibility(View.GONE);

                            if (((ViewGroup) iterator.getParent()) != null) {
                                ((ViewGroup) iterator.getParent()).removeView(iterator);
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
            index2++;
        }

        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN, 6000);//页面自动关闭
        }
    }

    /**
     * Animates a card back to x equal to half the screen width and y 0 in its parent's coordinates
     * while undoing its rotation, starting after time ms. On end the card leaves licensingList and
     * its parent. The caller starts the returned set.
     */
    public AnimatorSet removeLicensingView(final View targetView, View loPoker, long time) {

        //移动到发牌中心
        ScreenDimenUtil util = ScreenDimenUtil.getInstance();
        int centerX = util.getScreenWdith() / 2;
        int[] loc = {centerX, 0};
        loPoker.getLocationOnScreen(loc);

        int[] guLoc = new int[2];
        targetView.getLocationOnScreen(guLoc);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(
                ObjectAnimator.ofFloat(targetView, "x", centerX),
                ObjectAnimator.ofFloat(targetView, "y", 0),
                ObjectAnimator.ofFloat(targetView, "rotation", 0));
        animSet.setDuration(500).setStartDelay(time);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if(gamemusic) { //音效是否开
                    mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                }

                licensingList.remove(targetView);
                ((ViewGroup) targetView.getParent()).removeView(targetView);
            }
        });
        return animSet;
    }

    /**
     * Collects the dealt cards 100 ms apart and clears the six small result images; runs when a
     * new round starts PLAYING.
     */
    private void removeLicensing() {
        View loPoker = mRootView.findViewById(R.id.loStartLicensing);

        final AnimatorSet set = new AnimatorSet();
        final ArrayList<Animator> animators = new ArrayList<>();
        long delay = 0;
        for (final ImageView view : licensingList) {
            animators.add(removeLicensingView(view, loPoker, delay));
            delay += 100;
        }
        set.playTogether(animators);
        set.start();

        ImageView view;
        for (int i = 1; i < 7; i++) {
            view = mRootView.findViewWithTag("licensingViewResultTag" + i);
            view.setImageResource(0);
        }
    }

    //下注成功的通知
    public void onLotteryBet(JSONObject data) {
        if (isOpening) {
            Message message = Message.obtain();
            message.obj = data;
            message.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(message, 200);
            return;
        }
        // Any bet notice starts a new winner list, so profit notices from the last award are
        // discarded here.
        if (winUsersArray.size() > 0) {
            winUsersArray.clear();
        }
         String type = data.getString("lotteryType");
        try {
            if (!type.equals(mType)) {//判断当前类型是否相同
                return;
            }
            // Notices for another type or issue, or ones that fail to read, are dropped. A notice
            // re-posted from the previous round is therefore dropped once mData holds a newer
            // issue.
            if (!getData().getString("issue").equals(data.getString("issue"))) {//判断当前期号是否相同
                return;
            }
        } catch (Exception ignored) {
            return;
        }
        JSONArray way = data.getJSONArray("way");//接收订单关键词
        JSONArray amount = data.getJSONArray("money");
        String uid = data.getString("uid");//当前下注的用户id
        // The sender's top-five rank picks the chip's start point, and -1 means vPlayer.
        int startViewIndex = top5IDArray.indexOf(uid);

        for (int i = 0; i < way.size(); i++) {
            String area = way.getString(i);
            int money = amount.getInteger(i);//金额
            GameChipBean mGameChipBean = new GameChipBean();
            mGameChipBean.setUid(uid);

                String betArea = null;
                if (area.contains("百家乐_庄胜")) {
                    betArea = "百家乐_庄胜";
                } else if (area.contains("百家乐_庄对")) {
                    betArea = "百家乐_庄对";
                } else if (area.contains("百家乐_和")) {
                    betArea = "百家乐_和";
                } else if (area.contains("百家乐_超级6点")) {
                    betArea = "百家乐_超级6点";
                } else if (area.contains("百家乐_闲胜")) {
                    betArea = "百家乐_闲胜";
                } else if (area.contains("百家乐_闲对")) {
                    betArea = "百家乐_闲对";
                }
                if (betArea != null) {
                    mGameChipBean.setArea(betArea);
                    mGameChipBean.setAmount(money);
                    mGameChipBean.setStartViewIndex(startViewIndex);

                    if (uid.equals(AppConfig.getInstance().getUid())) {
                        setReBetStatus(true);
                    }
                    addChip(mGameChipBean, false);
                }
        }
    }

    //下注成功的通知
    public void onLotteryBetCach(JSONObject data) {
        if (isOpening) {
            return;
        }
        if (!isFinance) {
            String type = data.getString("lotteryType");
            if (!type.equals(mType)) {
                return;
            }
            String area = data.getString("way");
            int money = data.getIntValue("totalMoney");
            final String uid = data.getString("uid");
            GameChipBean mGameChipBean = new GameChipBean();
            mGameChipBean.setUid(uid);

            String betArea = area;
            if (area.contains("百家乐_庄胜")) {
                betArea = "百家乐_庄胜";
            } else if (area.contains("百家乐_庄对")) {
                betArea = "百家乐_庄对";
            } else if (area.contains("百家乐_和")) {
                betArea = "百家乐_和";
            } else if (area.contains("百家乐_超级6点")) {
                betArea = "百家乐_超级6点";
            } else if (area.contains("百家乐_闲胜")) {
                betArea = "百家乐_闲胜";
            } else if (area.contains("百家乐_闲对")) {
                betArea = "百家乐_闲对";
            }
            mGameChipBean.setArea(betArea);
            mGameChipBean.setAmount(money);
            mGameChipBean.setStartViewIndex(-1);
            if (uid.equals(AppConfig.getInstance().getUid())) {
                //自己的加入上次投注列表
                betsPreOrder.add(mGameChipBean);
                setReBetStatus(false);
            }
            addChip(mGameChipBean, true);
        } else {
            Message message = Message.obtain();
            message.obj = data;
            message.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    //收到开奖总结
    public void onLotteryProfit(JSONObject obj) {
        final String uid = obj.getString("uid");
        obj.getString("winWay");
        if (top5IDArray.contains(uid)) {
            winUsersArray.add(obj);
        }
    }

    //同步数据
    public void onLotterySync(JSONObject json) {
        JSONObject object = json.getJSONObject("lotteryInfo");
        if (object == null) {
            return;
        }
        if (object.getString("lotteryType").equals(mType)) {
            betLeftTime = object.getInteger("time");
            mSealingTim = object.getInteger("sealingTim");

            long currentTime = System.currentTimeMillis() / 1000;
            mFinishTime = currentTime + betLeftTime;

        }
    }

    //开奖
    public void onOpenAward(final JSONObject data) {

        if (isOpening && isClose) {
            return;
        }
        loadBalanceData();

        // Awards that arrive before the way names are loaded are retried every second, but only
        // while repeatCount is below 4, then dropped. Drawing needs waysLanguageMap to resolve the
        // winner's label.
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
            // Each retry waits 1000 ms, so an award is held at most about four seconds for the way
            // labels.
            repeatCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(data);
                }
            }, 1000);
            return;
        } else {
            repeatCount = 0;
        }
        if (waysLanguageMap.size() < 1) {
            return;
        }

        String type = data.getString("lotteryType");
        if (type.equals(getType())) {
            resultOBJ = data;
            String winArea = "";
            JSONObject bjlObj = data.getJSONObject("bjl");
            String whoWin = bjlObj.getString("whoWin");//whoWin=0 庄赢 1闲赢 2和

            if (whoWin.equals("0")) {
                winArea = "百家乐_庄胜";
            } else if (whoWin.equals("1")) {
                winArea = "百家乐_闲胜";
            } else if (whoWin.equals("2")) {
                winArea = "百家乐_和";
            }

            // whoWin 0, 1 and 2 select 百家乐_庄胜, 百家乐_闲胜 and 百家乐_和; the chosen label, split on
            // commas, fills the last-result list.
            String waysWin = waysLanguageMap.get(winArea);
            String[] whoWinArray = waysWin.split(",");
            if (lastOpenResultListAdapter != null) {
                lastOpenResultListAdapter.setList(Arrays.asList(whoWinArray));
            }

            xianResultList.clear();
            zhuangResultList.clear();

            String result = data.getString("result");
            // result has two parts split on '|', each written as a name, a colon and
            // comma-separated cards. "a:x1,x2|b:y1,y2,y3" gives xian [x1, x2] and zhuang [y1, y2,
            // y3].
            String[] hands = result.split("\\|");
            String xian = hands[0];
            String[] sxian = xian.split(":");
            String[] xxian = sxian[1].split(",");
            xianResultList.addAll(Arrays.asList(xxian));

            String zhuang = hands[1];
            String[] szhuang = zhuang.split(":");
            String[] xzhuang = szhuang[1].split(",");
            zhuangResultList.addAll(Arrays.asList(xzhuang));

            // Set before DRAWED, so updateTimeUI and bet echoes treat the round as closed while
            // the cards open. The loser-clearing step is queued 4500 ms later with winWays as JSON
            // text.
            isFinance = true;
            isOpening = true;
            final JSON winWays = data.getJSONArray("winWays");
            setGameStatus(GAMESTATUS_DRAWED);
            Message message = Message.obtain();
            message.obj = winWays.toJSONString();
            message.what = MESSAGE_WHAT_ONLOSERCLEARCHIPS;
            mHandler.sendMessageDelayed(message, 4500);
        }
    }

    /**
     * Replays saved bets as pending taps while PLAYING, so they still need the popup's submit. An
     * unknown area hands the whole list to an inherited fallback and stops; entries before it stay
     * replayed.
     */
    @Override
    public void onLotteryRebet(final List<GameChipBean> data) {
        if (gameStatus != GAMESTATUS_PLAYING) {
            return;
        }
        betAgain = true;
        // bets is cleared before the loop; the tvReBet caller passes a clone, so the loop still
        // iterates the old entries.
        bets.clear();
        for (final GameChipBean object : data) {
            switch (object.getArea()) {
                case "百家乐_闲胜":
                    onBetClick(betBolder1, object.getAmount());
                    break;
                case "百家乐_闲对":
                    onBetClick(betBolder2, object.getAmount());
                    break;
                case "百家乐_和":
                    onBetClick(betBolder3, object.getAmount());
                    break;
                case "百家乐_超级6点":
                    onBetClick(betBolder4, object.getAmount());
                    break;
                case "百家乐_庄胜":
                    onBetClick(betBolder5, object.getAmount());
                    break;
                case "百家乐_庄对":
                    onBetClick(betBolder6, object.getAmount());
                    break;
                default:
                    onLotteryReBetFromOldVersionDialog(data);
                    return;
            }
        }
    }

    /**
     * balance here is already divided by 10. It is shown, and the bet records are reloaded.
     */
    @Override
    public void onMoneyChange(String balance) {
        this.balance = balance;
        setCoin(balance);
        loadTZJLData(1);
    }
    /**
     * Shows the balance converted through exchangeLocalMoney, or the plain string if conversion
     * throws.
     */
    private void setCoin(String balance) {
        try {
            mMoneyView.setText(AppConfig.getInstance().exchangeLocalMoney(balance,true));
        } catch (Exception e) {
            mMoneyView.setText(balance);
        }
    }

    /**
     * Returns "" when the object is null or lacks the key. A key that is present with a JSON null
     * still yields null from getString.
     */
    private String parseKey(JSONObject jsonObject, String key) {
        String value;
        if (jsonObject == null) {
            value = "";
        } else {
            if (jsonObject.containsKey(key)) {
                value = jsonObject.getString(key);
            } else {
                value = "";
            }
        }
        return value;
    }

    private void playAddChipMusic() {
        // Plays the add-chip sound at most once per 300 ms window: chips landing at 0, 100 and 350
        // ms sound at 0 and 350 ms.
        long currentTime = System.currentTimeMillis();
        // 300ms内只播放一次
        if (currentTime - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = currentTime;
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
    }

    /**
     * True while a Betting request is in flight, so a second submit tap is ignored; both callbacks
     * reset it.
     */
    private boolean isCallback = false;

    /**
     * Returns the popup for this area, creating it and adding it to loContent on first use. Its
     * top is the area's vertical centre minus 110 dp minus loRecorddheight. When the area's left
     * plus 65 dp exceeds the screen width, left is the area's left minus 16 dp; otherwise it is
     * left plus width/2 minus 29 dp, so an 80 dp area gets left plus 11 dp. The previous popup's
     * buttons are hidden, and this popup's buttons become the current ones.
     */
    public View makeConfirmView(View view) {
        View confirmView = confirmViews.get(view.getId());
        if (confirmView == null) {
            confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutliveconfirm, null);
            confirmViews.put(view.getId(), confirmView);

            int[] loc = new int[2];
            view.getLocationInWindow(loc);
            int gap = DpUtil.dp2px(21);
            if (loc[0] + DpUtil.dp2px(65) > DisplayHelper.getScreenWidthPix(mContext)) {
                gap = DpUtil.dp2px(8);
            } else {
                gap = -view.getWidth() / 2 + gap;
            }
            RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            confirmParams.topMargin = loc[1] + view.getHeight() / 2 - DpUtil.dp2px(110) - loRecorddheight;
            confirmParams.leftMargin = loc[0] - gap - DpUtil.dp2px(8);
            confirmView.setLayoutParams(confirmParams);
            loContent.addView(confirmView);

        }

        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }
        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }

        final ImageView btnBetSure = confirmView.findViewById(R.id.ivCancel);
        final ImageView btnCancel = confirmView.findViewById(R.id.ivSure);

        ivConfirmCancel = btnBetSure;
        ivConfirmSure = btnCancel;

        btnBetSure.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);

        btnBetSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBetClear();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBetPush();
            }
        });
        return confirmView;
    }

    /**
     * Removes all confirm popups and forgets submitted bets; runs when the round resets.
     */
    public void clearAllConfirm() {
        betOrderList.clear();
        int confirmViewCounts = confirmViews.size();
        final ArrayList<View> arrayList = new ArrayList<>();
        for (int i = 0; i < confirmViewCounts; i++) {
            View view = confirmViews.valueAt(i);
            arrayList.add(view);
        }
        for (View view : arrayList) {
            loContent.removeView(view);
        }
        confirmViews.clear();
    }

    /**
     * Shows the area's pending plus submitted total on the popup. Returns the popup when that
     * total is 0, so onBetClear can remove it, and null otherwise. The view must be in
     * confirmViews: indexOfValue compares by identity, and -1 would make keyAt fail.
     */
    public View setupConfirmView(View view) {
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        View confirmView = view;
        int betId = confirmViews.keyAt(confirmViews.indexOfValue(view));
        ArrayList<LotteryOptionBean> preOrderBets = betPreOrderList.get(betId);
        ArrayList<LotteryOptionBean> orderBets = betOrderList.get(betId);
        int amount = 0;
        if (preOrderBets != null) {
            for (LotteryOptionBean bean : preOrderBets) {
                amount += bean.getAmount();
            }
        }
        if (orderBets != null) {
            for (LotteryOptionBean bean : orderBets) {
                amount += bean.getAmount();
            }
        }
        tvMoney.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(amount)));
        if (amount == 0) {
            confirmView = view;
        } else {
            confirmView = null;
        }
        return confirmView;
    }

    /**
     * Area taps count only while PLAYING. The first manual tap of a round that is not a rebet
     * clears the saved bets once, and the amount comes from the selected chip.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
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
            Animation animationHide = new AlphaAnimation(1, 0);
            animationHide.setDuration(200);
            mRootView.startAnimation(animationHide);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.GONE);
                    ((LiveActivity) mContext).openChatWindow();
                }
            }, 100);
        } else if (id == R.id.ivRightChip) {
            // The arrows scroll one item past the last visible chip or before the first visible
            // chip.
            try {
                int position = ((LinearLayoutManager) recyclerViewChip.getLayoutManager()).findLastVisibleItemPosition();
                recyclerViewChip.scrollToPosition(position + 1);
            } catch (Exception ignored) {

            }
        } else if (id == R.id.ivLeftChip) {
            try {
                int position = ((LinearLayoutManager) recyclerViewChip.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerViewChip.scrollToPosition(position - 1);
            } catch (Exception ignored) {

            }
        } else if (id == R.id.betBolder1 || id == R.id.betBolder2 || id == R.id.betBolder3
                || id == R.id.betBolder4 || id == R.id.betBolder5 || id == R.id.betBolder6) {
            if (gameStatus != GAMESTATUS_PLAYING) {
                return;
            }
            if (!betAgain) {
                if (!betClear) {
                    bets.clear();
                    betClear = true;
                }
            }
            onBetClick(view, chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount());
        }
    }

    /**
     * 下注按钮点击事件
     */
    public void onBetClick(View view, float money) {
        if (mData == null) {
            return;
        }

        if (Float.parseFloat(balance) < money) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        setReBetStatus(true);
        LotteryOptionBean bean = null;
        try {
            // The option bean is cloned so each tap keeps its own amount. The clone goes into
            // betPreOrderList under the frame id, the popup total is refreshed, and onBet echoes
            // it as a chip.
            bean = ((LotteryOptionBean) view.getTag()) == null ? null : ((LotteryOptionBean) view.getTag()).clone();
        } catch (CloneNotSupportedException e) {
        }
        if (bean == null) {
            return;
        }
        ArrayList<LotteryOptionBean> arrayList = betPreOrderList.get(view.getId());
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.add(bean);
        betPreOrderList.put(view.getId(), arrayList);

        bean.setAmount((int) money);

        setupConfirmView(makeConfirmView(view));
        onBet(bean, money);
    }

    /**
     * 提交下注
     */
    public void onBetPush() {
        if (isCallback) {
            return;
        }
        List<LotteryOptionBean> mBetList = new ArrayList<>();
        // 遍历数组获取下注的内容
        for (int i = 0; i < betPreOrderList.size(); i++) {
            mBetList.addAll(betPreOrderList.valueAt(i));
        }

        //选择下注内容列表
        if (mBetList.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }

        double mCoin = 0;
        // 余额需要除以10
        if (AppConfig.getInstance().getUserBean() != null) {
            // The user bean holds the raw coin, so it is divided by 10 before being compared with
            // the summed amount.
            mCoin = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0;
        }
        // 请求投注接口
        JSONArray strAmount = new JSONArray();
        JSONArray strWay = new JSONArray();
        // 按title合并同一区域的投注金额，并判断余额是否足够
        float amount = 0;
        Map<String, Float> map = new HashMap<>();
        for (LotteryOptionBean bean : mBetList) {
            amount += bean.getAmount();
            float value = bean.getAmount();
            String key = bean.getTitle();
            Float oldValue = map.get(key);//获取先前相同的key的value值
            if (oldValue != null) {
                value += oldValue;
                map.put(key, value);
            } else {
                map.put(key, value);
            }
        }
        // strAmount and strWay come from the same map iteration, so their positions stay paired.
        for (String key : map.keySet()) {
            Float value = map.get(key);
            strAmount.add(value);
            //Title用于下注投注，st显示样式解析的时候需要
            strWay.add(String.format(Locale.ENGLISH, "%s", key));
        }
        if (mCoin < amount) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        String liveID = "0";
        String type;
        String issue;
        if (mContext instanceof LiveAudienceActivity) {
            liveID = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            liveID = ((LiveAnchorActivity) mContext).getLiveUid();
        }
        if (mContext instanceof LotteryActivity) {
            type = ((LotteryActivity) mContext).getLotteryType();
            issue = ((LotteryActivity) mContext).getLotteryIssue();
        } else {
            type = getType();
            issue = getData().getString("issue");
        }
        isCallback = true;
        final String finalIssue = issue;
        HttpUtil.Betting(type, strAmount.toString(), strWay.toString(), (System.currentTimeMillis() / 1000), finalIssue,
                mWay, liveID, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] data) {
                        isCallback = false;
                        if (code == 0) {
                            // betsPreOrder and chipViewsPreOrder are emptied before onBetClear, so
                            // it neither lowers the zone counts nor removes these chips. They stay
                            // as placed bets while the pending entries move into betOrderList and
                            // keep their popups.
                            bets.addAll(betsPreOrder);
                            betsPreOrder.clear();
                            for (int i = 0, size = betPreOrderList.size(); i < size; i++) {
                                int index = betPreOrderList.keyAt(i);
                                ArrayList<LotteryOptionBean> arrayList = betOrderList.get(index);
                                if (arrayList == null) {
                                    arrayList = new ArrayList<>();
                                }
                                arrayList.addAll(betPreOrderList.get(index));
                                betOrderList.put(index, arrayList);
                            }
                            chipViewsPreOrder.clear();
                            onBetClear();//投注列表清除
                            mBetList.clear();

                            issueBet = finalIssue;
                            String coin = JSON.parseObject(data[0]).getString("left_coin");

                            // A returned balance higher than the stored one is not applied, and
                            // the method stops there.
                            if (Float.parseFloat(coin) > Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin())) {
                                return;
                            }
                            AppConfig.getInstance().getUserBean().setCoin(coin);

                            // left_coin is raw; it is shown divided by 10, either in the host
                            // LotteryActivity or through onMoneyChange.
                            String balance = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(coin) / 10.0);
                            if (mContext instanceof LotteryActivity) {
                                ((LotteryActivity) mContext).setMoney(balance);
                            } else {
                                onMoneyChange(balance);
                            }
                        } else {
                            ToastUtils.show(msg);
                            // A refused or failed submit drops all pending bets and their chips.
                            onBetClear();
                        }
                    }

                    @Override
                    public void onError(Response<JsonBean> response) {
                        super.onError(response);
                        isCallback = false;
                        response.message();
                        onBetClear();
                    }
                });
    }

    /**
     * 本地缓存
     *
     * @param bean
     * @param amount
     */
    public void onBet(LotteryOptionBean bean, float amount) {

        JSONArray strAmount = new JSONArray();
        JSONArray strWay = new JSONArray();

        if (mWay != null && (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中")
                || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            strAmount.add(amount);
        }
        if (mWay != null && !(mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中")
                || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            strAmount.add(amount);
        }
        //Title用于下注投注，st显示样式解析的时候需要
        strWay.add(String.format(Locale.ENGLISH, "%s", bean.getTitle()));
        // Saved as current_betmoney, which getChipList puts first next time. The object mimics a
        // bet notice, with way as the JSON text of the title array.
        SpUtil.getInstance().setIntValue("current_betmoney", (int) amount);
        JSONObject object = new JSONObject();
        object.put("way", strWay.toString());
        object.put("totalMoney", amount);
        object.put("lotteryType", mType);
        object.put("uid", AppConfig.getInstance().getUid());
        onLotteryBetCach(object);
    }

    /**
     * 清除下注
     */
    public void onBetClear() {
        for (GameChipBean item : betsPreOrder) {
            View betView = loBet1;
            switch (item.getArea()) {
                case "百家乐_闲胜":
                    betView = loBet1;
                    break;
                case "百家乐_闲对":
                    betView = loBet2;
                    break;
                case "百家乐_和":
                    betView = loBet3;
                    break;
                case "百家乐_超级6点":
                    betView = loBet4;
                    break;
                case "百家乐_庄胜":
                    betView = loBet5;
                    break;
                case "百家乐_庄对":
                    betView = loBet6;
                    break;
            }
            // A zone whose tag is not an Integer is skipped by the catch.
            try {
                betView.setTag(((Integer) betView.getTag()) - 1);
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

        betPreOrderList.clear();
        // 遍历数组移除没有投注的区域
        int confirmViewCounts = confirmViews.size();
        final ArrayList<View> arrayList = new ArrayList<>();
        // setupConfirmView returns the popup only when its area total is 0, so only those are
        // collected for removal.
        for (int i = 0; i < confirmViewCounts; i++) {
            View view = confirmViews.valueAt(i);
            view = setupConfirmView(view);
            if (view != null) {
                arrayList.add(view);
            }
        }
        for (View view : arrayList) {
            loContent.removeView(view);
            confirmViews.remove(confirmViews.keyAt(confirmViews.indexOfValue(view)));

        }

        // 清除跳动的筹码
        for (View view : chipViewsPreOrder) {
            loGameRoot.removeView(view);
            chipViews.remove(view);
        }
        chipViewsPreOrder.clear();
    }

    /**
     * Binds the views, sets the award delay used by LiveActivity to 2000 ms (onDestroy resets it
     * to 0), and posts a BetStatus with status "0" on EventBus. mSealingTim is zeroed before the
     * first loadData, which also fills the labels, and loadTop5Users runs alongside it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LiveActivity.LotteryAwardDelayTime = 2000;
        betStatus = new BetStatus();
        betStatus.setStatus("0");
        EventBus.getDefault().post(betStatus);

        loContent = mRootView.findViewById(R.id.loContent);
        loStartGameTips = mRootView.findViewById(R.id.loStartGameTips);
        mloGameHistorys = mRootView.findViewById(R.id.loGameHistorys);
        loResultTips = mRootView.findViewById(R.id.loResultTips);
        loToStartGameTips = mRootView.findViewById(R.id.loToStartGameTips);
        tvToStartGameCountDown = mRootView.findViewById(R.id.tvToStartGameCountDown);
        tvResultTipsArea = mRootView.findViewById(R.id.tvResultTipsArea);
        tvStartGameCountDown = mRootView.findViewById(R.id.tvStartGameCountDown);
        tvReBet = mRootView.findViewById(R.id.tvReBet);
        tvGameHistorys = mRootView.findViewById(R.id.tvGameHistorys);//上期开奖结果
        // Passes a clone because onLotteryRebet clears bets before looping over its argument.
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理再次投注逻辑
                onLotteryRebet((List<GameChipBean>) bets.clone());
            }
        });
        loBet1 = mRootView.findViewById(R.id.loBet1);
        loBet2 = mRootView.findViewById(R.id.loBet2);
        loBet3 = mRootView.findViewById(R.id.loBet3);
        loBet4 = mRootView.findViewById(R.id.loBet4);
        loBet5 = mRootView.findViewById(R.id.loBet5);
        loBet6 = mRootView.findViewById(R.id.loBet6);
        totalBet1 = mRootView.findViewById(R.id.totalBet1);
        totalBet2 = mRootView.findViewById(R.id.totalBet2);
        totalBet3 = mRootView.findViewById(R.id.totalBet3);
        totalBet4 = mRootView.findViewById(R.id.totalBet4);
        totalBet5 = mRootView.findViewById(R.id.totalBet5);
        totalBet6 = mRootView.findViewById(R.id.totalBet6);
        mineBet1 = mRootView.findViewById(R.id.mineBet1);
        mineBet2 = mRootView.findViewById(R.id.mineBet2);
        mineBet3 = mRootView.findViewById(R.id.mineBet3);
        mineBet4 = mRootView.findViewById(R.id.mineBet4);
        mineBet5 = mRootView.findViewById(R.id.mineBet5);
        mineBet6 = mRootView.findViewById(R.id.mineBet6);
        betTitle1 = mRootView.findViewById(R.id.betTitle1);
        betTitle2 = mRootView.findViewById(R.id.betTitle2);
        betTitle3 = mRootView.findViewById(R.id.betTitle3);
        betTitle4 = mRootView.findViewById(R.id.betTitle4);
        betTitle5 = mRootView.findViewById(R.id.betTitle5);
        betTitle6 = mRootView.findViewById(R.id.betTitle6);
        betRate1 = mRootView.findViewById(R.id.betRate1);
        betRate2 = mRootView.findViewById(R.id.betRate2);
        betRate3 = mRootView.findViewById(R.id.betRate3);
        betRate4 = mRootView.findViewById(R.id.betRate4);
        betRate5 = mRootView.findViewById(R.id.betRate5);
        betRate6 = mRootView.findViewById(R.id.betRate6);
        vTop1 = mRootView.findViewById(R.id.vTop1);
        vTop2 = mRootView.findViewById(R.id.vTop2);
        vTop3 = mRootView.findViewById(R.id.vTop3);
        vTop4 = mRootView.findViewById(R.id.vTop4);
        vTop5 = mRootView.findViewById(R.id.vTop5);
        topImgViews.add(vTop1);
        topImgViews.add(vTop2);
        topImgViews.add(vTop3);
        topImgViews.add(vTop4);
        topImgViews.add(vTop5);
        betBolder1 = mRootView.findViewById(R.id.betBolder1);
        betBolder2 = mRootView.findViewById(R.id.betBolder2);
        betBolder3 = mRootView.findViewById(R.id.betBolder3);
        betBolder4 = mRootView.findViewById(R.id.betBolder4);
        betBolder5 = mRootView.findViewById(R.id.betBolder5);
        betBolder6 = mRootView.findViewById(R.id.betBolder6);
        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);
        betBolder4.setOnClickListener(this);
        betBolder5.setOnClickListener(this);
        betBolder6.setOnClickListener(this);
        ivLeftChip = mRootView.findViewById(R.id.ivLeftChip);
        ivRightChip = mRootView.findViewById(R.id.ivRightChip);
        ivLeftChip.setOnClickListener(this);
        ivRightChip.setOnClickListener(this);

        //第三张牌的结果位预先旋转
        ImageView bigTarget = mRootView.findViewWithTag("licensingViewResultTag5");
        // Result slots 5 and 6 hold the extra cards, which are dealt turned -90 degrees, so their
        // result images are turned the same way.
        bigTarget.animate().rotation(-90).setDuration(0).start();

        bigTarget = mRootView.findViewWithTag("licensingViewResultTag6");
        bigTarget.animate().rotation(-90).setDuration(0).start();

        //游戏音乐
        initMusic();
        // gamemusic is read after initMusic, and each play call checks it first.
        gamemusic = SpUtil.getInstance().getBooleanValue("gamemusic", true);
        vMusic = mRootView.findViewById(R.id.vMusic);
        vMusic.setImageResource(gamemusic ? R.mipmap.game_music_open : R.mipmap.game_music_close);
        vMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gamemusic = !gamemusic;
                SpUtil.getInstance().setBooleanValue("gamemusic", gamemusic);
                vMusic.setImageResource(gamemusic ? R.mipmap.game_music_open : R.mipmap.game_music_close);
            }
        });
        //充值
        mRootView.findViewById(R.id.money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeActivity.forward(mContext);
            }
        });
        vPlayer = mRootView.findViewById(R.id.vPlayer);
        loGameRoot = mRootView.findViewById(R.id.loGameRoot);
        loGu = mRootView.findViewById(R.id.loGu);
        // 筹码显示余额
        mMoneyView = mRootView.findViewById(R.id.money);
        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);

        // 筹码选择区域
        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        chipAdapter = new GameChipAdapter(0, getChipList());//投注的筹码区域
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);
        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the custom chip opens the amount dialog only if that chip is already
                // selected, so the first tap just selects it.
                if (position == editAmoutPos) {
                    if (chipAdapter.getCurrentPos() == editAmoutPos) {
                        showAmountDialog();
                    }
                }
                chipAdapter.setCurrentPos(position);
                SpUtil.getInstance().setIntValue("current_position", position);
            }
        });
        //游戏历史记录
        mloGameHistorys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });

        mSealingTim = 0;
        loadData(true);
        loadTop5Users();
    }

    /**
     * Shows the custom amount dialog. A confirmed amount replaces the custom chip through
     * modifyLastChip; cancel changes nothing.
     */
    public void showAmountDialog() {
        NewBetDialog.showDialog(new NewBetDialog.ClickCallback() {
            @Override
            public void onConfirm(int amount) {
                modifyLastChip(amount);
            }

            @Override
            public void onCancel() {
            }
        }, getChildFragmentManager());
    }

    /**
     * Order matters here. Pending mHandler messages are removed and mHandler is set to null, so
     * later sends are skipped by their null checks. gamemusic is set to false before the SoundPool
     * is released, so animation callbacks that still end skip their play call.
     */
    @Override
    public void onDestroy() {
        LiveActivity.LotteryAwardDelayTime = 0;
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mTimer != null) {
            mTimer.cancel();
        }
        gamemusic = false;
        mSoundPool.autoPause();// 暂停所有的音效
        mSoundPool.release();// 回收所有音效资源
        mSoundPool = null;// 避免内存泄漏
        HttpUtil.cancel("getBetViewInfo");
        FragmentManager fm = null;
        if (mContext instanceof LiveAudienceActivity) {
            fm = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fm = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        // Dismisses the fragment tagged LotteryBetFragment if the host still shows one.
        if (fm != null) {
            LotteryBetFragment lotteryConfirntDlg = ((LotteryBetFragment) fm.findFragmentByTag("LotteryBetFragment"));
            if (lotteryConfirntDlg != null) {
                lotteryConfirntDlg.dismiss();
            }
        }
        super.onDestroy();
    }


    public void UpdateShowInfo(String open_result) {

    }

    @Override
    public JSONObject getData() {
        return mData;
    }

    private int betLeftTime;

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    public String getType() {
        return mType;
    }

    /**
     * Sets the type and host uid that every request and notice filter here compares against.
     */
    @Override
    public void setTypeAndLiveID(String type, String liveUid) {
        mType = type;
        mLiveUid = liveUid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_lottery4;
    }

    /**
     * Full width, 405 dp tall and pinned to the bottom, with a slide-up animation.
     * FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges. The soft keyboard stays
     * hidden.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        //设置动画从底部进入
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DpUtil.dp2px(405);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(layoutParams);
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    public void setReBetStatus(boolean enable) {
        try {
            // Enables rebet only when cards are not being dealt, the caller allows it, saved bets
            // exist, no rebet is in progress and nothing was submitted for the current issue.
            // After a submit in issue A, issueBet is A and the button stays off until mData holds
            // a different issue. A missing mData or any exception disables it.
            if (getData() != null) {
                String issue = getData().getString("issue");
                // 本期未投注过且有上次投注记录时才可再次投注
                if (!isFinance && enable && !bets.isEmpty() && !betAgain && !issueBet.equals(issue)) {
                    tvReBet.setEnabled(true);
                } else {
                    tvReBet.setEnabled(false);
                }
            } else {
                tvReBet.setEnabled(false);
            }
        } catch (Exception e) {
            tvReBet.setEnabled(false);
        }
    }
}
