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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.albetix.phone.utils.NumberExtKt;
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

public class SubLotteryFragmentZhajinhua extends BaseSubLotteryFragment implements View.OnClickListener {
    /**
     * Cancel button of the confirm bubble made most recently; makeConfirmView repoints it at the
     * new bubble after hiding the old one, and onBetClear hides it and sets it to null.
     */
    public ImageView ivConfirmCancel;
    public RelativeLayout loContent;
    private View loToStartGameTips;
    private View loStartGameTips;
    private TextView tvToStartGameCountDown;
    private TextView tvReBet;
    /**
     * Shows whole seconds until mFinishTime, clamped at 0; this count includes the sealing window,
     * so it keeps running after betting has locked.
     */
    private TextView tvStartGameCountDown;//下注时间
    private TextView tvResultTipsArea;
    private View loResultTips;
    private RelativeLayout loGameRoot;
    private RelativeLayout mloGameHistorys;
    private ImageView ivGameHistorys;
    public ImageView ivConfirmSure;

    private View loGu;
    private JSONObject mData;
    private String mType;
    private String mLiveUid;
    private TextView mMoneyView;
    private CountDownTimer mTimer;
    private RecyclerView recyclerViewChip;
    private GameChipAdapter chipAdapter;
    /**
     * Seconds before mFinishTime at which betting locks; updateTimeUI starts drawing once the
     * remaining time falls below this value.
     */
    private int mSealingTim;//封盘时间
    /**
     * Round end as epoch seconds, computed as the current second plus the server's "time" value in
     * showView and onLotterySync.
     */
    private long mFinishTime;//结束时间
    /**
     * Display balance as a two-decimal string of left_coin divided by 10; onBetClick parses it
     * with Float.parseFloat, so it must stay a plain number.
     */
    private String balance;//余额
    private int betLeftTime;
    /**
     * Unconfirmed own bets, keyed by the id of the betBolder view that was tapped; onBetPush
     * copies them into betOrderList on success and onBetClear empties them.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray<>();
    /**
     * Confirmed own bets per betBolder id, rebuilt from "betmine" on first load and cleared by
     * clearAllConfirm at CLOSE.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray<>();
    /**
     * One confirm bubble per betBolder id; setupConfirmView finds a bubble's key through this
     * array, so every bubble passed to it must be registered here.
     */
    public SparseArray<View> confirmViews = new SparseArray<>();
    /**
     * Chip views drawn for own pending bets; onBetClear removes exactly these from the table, so
     * onBetPush empties this list first to keep confirmed chips on screen.
     */
    public ArrayList<View> chipViewsPreOrder = new ArrayList<>();
    /**
     * Own pending chips; onBetClear decrements the target area's chip count once per entry, and
     * onBetPush moves them into bets on success.
     */
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList<>();
    /**
     * Every chip view on the table; a chip's tag is its area label, or "loGu" once it has been
     * gathered to the centre.
     */
    ArrayList<View> chipViews = new ArrayList<>();
    /**
     * Message codes for mCallback; the result sequence runs 7, then 4, then 5, then 3, with delays
     * of 1 s, 1 s and 6 s between them.
     */
    private final int MESSAGE_WHAT_ONLOTTERYBET = 2;
    private final int MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3;
    private final int MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4;
    private final int MESSAGE_WHAT_ONWINNERCHIPS = 5;
    private final int MESSAGE_WHAT_REMOVEPAI = 6;
    private final int MESSAGE_WHAT_ONLOSERCLEARCHIPS = 7;

    /**
     * True from sealing or award start until the CLOSE countdown reaches 0; it disables rebet and
     * makes onLotteryBetCach defer new bets.
     */
    private boolean isFinance = false;//结算中
    /**
     * Set by onOpenAward and cleared with isFinance; while set, further awards are ignored and
     * pending bets are dropped.
     */
    private boolean isOpening = false;//开奖数据已确定，正在执行动画等OnLotteryProfit
    private JSONObject resultOBJ;//开奖结果数据

    private ArrayList<String> mLastResultList = new ArrayList<>();
    /**
     * Uids of the round's top five, in the same order as topImgViews, so an index here picks the
     * matching avatar view.
     */
    private ArrayList<String> top5IDArray = new ArrayList<>();//本局排行榜uid数组
    /**
     * Award payloads for top-five users, filled by onLotteryProfit and used by onWinnerChips to
     * send chips to their avatars; onLotteryBet empties it.
     */
    private ArrayList<JSONObject> winUsersArray = new ArrayList<>();//中奖玩家
    private ArrayList<CircleImageView> topImgViews = new ArrayList<>();//头像View

    private boolean gamemusic = true;//musicswitch
    private ImageView vMusic;
    private SoundPool mSoundPool = null;
    /**
     * Maps keys 1 to 5 to SoundPool sample ids: add chip, collect chip, deal card, flip card and
     * opening.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<>();
    private LinearLayout betBolder1;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;
    private View betTopBolder1;
    private View betTopBolder2;
    private View betTopBolder3;
    private TextView betTitle1;
    private TextView betTitle2;
    private TextView betTitle3;
    private TextView betRate1;
    private TextView betRate2;
    private TextView betRate3;
    private TextView totalBet1;
    private TextView totalBet2;
    private TextView totalBet3;
    private TextView mineBet1;
    private TextView mineBet2;
    private TextView mineBet3;

    private CircleImageView vTop1;
    private CircleImageView vTop2;
    private CircleImageView vTop3;
    private CircleImageView vTop4;
    private CircleImageView vTop5;
    private View vPlayer;
    private View loBet1;
    private View loBet2;
    private View loBet3;
    public ImageView ivLeftChip;
    public ImageView ivRightChip;
    private ImageView vRule;

    /**
     * Status values 0, 2, 3 and 4; setGameStatus ignores a request for the status already set.
     */
    private final int GAMESTATUS_PLAYING = 0;
    private final int GAMESTATUS_DRAWING = 2;
    private final int GAMESTATUS_DRAWED = 3;
    private final int GAMESTATUS_CLOSE = 4;
    /**
     * Written by setGameStatus and read by onClick and onLotteryRebet to allow betting only in
     * PLAYING.
     */
    private volatile int gameStatus = GAMESTATUS_PLAYING;
    /**
     * Own confirmed chips from the latest successful push; the rebet button replays a copy of this
     * list.
     */
    private ArrayList<GameChipBean> bets = new ArrayList<>();
    /**
     * betAgain marks a rebet in this round, betClear marks that bets was already cleared by the
     * round's first manual tap; both reset in DRAWED.
     */
    private boolean betAgain = false;
    private boolean betClear = false;

    //存放所有的牌号
    public ArrayList<String> paiResultList = new ArrayList<>();
    /**
     * The three cards of the winning area, shown in the result views tagged
     * licensingViewResultTag1 to 3.
     */
    public ArrayList<String> paiWinResultList = new ArrayList<>();
    /**
     * Maps each option title to its "st" label; being empty also means the first load has not
     * filled the table, which blocks drawing and delays onOpenAward.
     */
    private HashMap<String, String> waysLanguageMap = new HashMap<>();//接口ways各种玩法对应的语言map
    /**
     * Card views currently dealt, in deal call order, so index 0 to 8 match licensingViewTag1 to 9
     * and the order of paiResultList.
     */
    private ArrayList<ImageView> licensingList = new ArrayList<>();
    int shaiziMusic = 0;

    public SubLotteryFragmentZhajinhua() {
    }

    /**
     * Opens the result history dialog for this lottery type; mContext must be a FragmentActivity
     * or the cast throws.
     */
    private void HistoryBet() {
        LotteryResHistoryFragment fragment = new LotteryResHistoryFragment();
        fragment.setType(getType());
        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "LotteryResHistory");
    }

    /**
     * Does nothing until updateDestInfo has filled waysLanguageMap; then it marks settlement and
     * switches to DRAWING, which drops own unconfirmed bets.
     */
    private void begainAnimationShaigu() {
        if(waysLanguageMap.size()<1) return;
        isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }

    /**
     * Resets the table after payout: area chip counts go back to 0, backgrounds and win flags
     * return to idle, totals read 0, and the "mine" labels show the area titles again.
     */
    private void closeAndReadyToBegain() {
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        betBolder1.setBackgroundResource(R.mipmap.bet_left);
        betBolder2.setBackgroundResource(R.mipmap.bet_middle);
        betBolder3.setBackgroundResource(R.mipmap.bet_right);
        betTopBolder1.setBackgroundResource(R.mipmap.bet_golden_flower_left);
        betTopBolder2.setBackgroundResource(R.mipmap.bet_golden_flower_middle);
        betTopBolder3.setBackgroundResource(R.mipmap.bet_golden_flower_right);
        mRootView.findViewById(R.id.winflag1).setVisibility(View.INVISIBLE);
        mRootView.findViewById(R.id.winflag2).setVisibility(View.INVISIBLE);
        mRootView.findViewById(R.id.winflag3).setVisibility(View.INVISIBLE);

        totalBet1.setText("0");
        totalBet2.setText("0");
        totalBet3.setText("0");

        mineBet1.setText(betTitle1.getText());
        mineBet2.setText(betTitle2.getText());
        mineBet3.setText(betTitle3.getText());
        // Empties the list only; the chip views themselves are taken off the table when their
        // payout animations in onWinnerChips end.
        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    private void closeShaiguBoxAnimation() {
        setGameStatus(GAMESTATUS_CLOSE);
    }

    /**
     * Builds the chip row: the last staked amount first when above 0, then 2, 10, 100, 200, 500
     * and 1000 skipping a duplicate of it, then the editable amount. Example: current_betmoney 100
     * and amount 5000 give [100, 2, 10, 200, 500, 1000, 5000] with editAmoutPos 6; current 5000
     * gives [5000, 2, 10, 100, 200, 500, 1000] with editAmoutPos 0.
     */
    private List<ChipBean> getChipList() {
        int currentBetMoney = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List<ChipBean> list = new ArrayList<>();
        if (currentBetMoney > 0) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(currentBetMoney);
            list.add(chipBean);
        }
        if (currentBetMoney != 2) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(2);
            list.add(chipBean);
        }
        if (currentBetMoney != 10) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(10);
            list.add(chipBean);
        }
        if (currentBetMoney != 100) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(100);
            list.add(chipBean);
        }
        if (currentBetMoney != 200) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(200);
            list.add(chipBean);
        }
        if (currentBetMoney != 500) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(500);
            list.add(chipBean);
        }
        if (currentBetMoney != 1000) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(1000);
            list.add(chipBean);
        }

        int amount = SpUtil.getInstance().getIntValue("amount", 5000);
        // When the editable amount equals the last stake it is not added twice; the first chip
        // becomes the editable one instead.
        if (currentBetMoney != amount) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(amount);
            list.add(chipBean);
            editAmoutPos = list.size() - 1;
        } else {
            editAmoutPos = 0;
        }

        return list;
    }
    /**
     * Index of the chip whose amount the user can edit; the adapter and the item click listener
     * both compare positions against it.
     */
    private int editAmoutPos;

    /**
     * Converts an amount to the local money string, returning the raw value if the conversion
     * throws.
     */
    private String getCoin(String value) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(value, false);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Creates a SoundPool of up to five streams on the music stream and loads the five effects;
     * any failure is swallowed.
     */
    private void initMusic() {
        // 在代码中设置音效文件属性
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

    /**
     * Refreshes only the balance field from the server, dividing left_coin by 10 to two places,
     * for example 12345 becomes "1234.50"; the label is updated later when CLOSE calls
     * setCoin(balance).
     */
    private void loadBalanceData() {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    JSONObject data = JSON.parseObject(info[0]);
                    double leftCoin = data.getFloat("left_coin");
                    balance = String.format(Locale.ENGLISH, "%.2f", leftCoin / 10);
                }
            }
        });
    }

    /**
     * Fetches the round info; on success it stores mData and rebuilds the view, with first
     * deciding whether the three areas are filled from the payload, and on failure it shows the
     * server message.
     */
    private void loadData(final boolean first) {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    mData = JSON.parseObject(info[0]);
                    showView(first);
                }
                else {
                    ToastUtils.show(msg);

                    FragmentManager fragmentManager = null;
                    if (mContext instanceof LiveAudienceActivity)
                        fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    else if (mContext instanceof LiveAnchorActivity)
                        fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();

                    if(fragmentManager!=null) {
                        try {
                            getActivity();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });


        // These two reloads start right away, alongside the request above, without waiting for its
        // response.
        if (!first) {
            loadTZJLData(1);
            loadKJZLData(0);
        }
    }


    /**
     * Loads up to five top bettors; their uids go into top5IDArray in order and each photo longer
     * than three characters is loaded into the avatar at the same index while the activity is
     * alive.
     */
    private void loadTop5Users() {
        HttpUtil.getBetTop5Info(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        // The old list is kept when the response is empty and cleared only when
                        // new entries arrived.
                        top5IDArray.clear();
                        for (int i = 0; i < info.length; i++) {
                            if (i < 5 && i < info.length) {
                                JSONObject data = JSON.parseObject(info[i]);
                                String uid = String.valueOf(data.getLongValue("uid"));
                                top5IDArray.add(uid);
                                String photo = data.getString("photo");//头像
                                CircleImageView avatar = topImgViews.get(i);
                                if (null != photo && photo.length() > 3) {
                                    if (mContext != null) {
                                        if (getActivity() != null && !getActivity().isDestroyed())
                                            ImgLoader.displayAvatar(photo, avatar);
                                    }
                                }
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Persists the new editable amount and changes that chip in place, so both the current row and
     * the next getChipList show it.
     */
    private void modifyLastChip(int amount) {
        SpUtil.getInstance().setIntValue("amount", amount);

        ((ChipBean) chipAdapter.getData().get(editAmoutPos)).setAmount(amount);
        chipAdapter.notifyDataSetChanged();
    }

    /**
     * Gathers every chip tagged with the losing area to the centre of loGu and retags it "loGu",
     * which is how onWinnerChipsToWinArea later finds the chips to hand out.
     */
    private void onChipPutTheFailed(final String area) {
        try {
            int[] locationBet = new int[2];
            View v = loBet1;
            switch (area) {
                case "玩家一":
                    v = loBet1;
                    break;
                case "玩家二":
                    v = loBet2;
                    break;
                case "玩家三":
                    v = loBet3;
                    break;
            }
            v.getLocationOnScreen(locationBet);
            final Random random = new Random();
            //开始动画
            int[] locationGu = new int[2];
            loGu.getLocationOnScreen(locationGu);
            //找到该区域的筹码，回收到庄家手中
            int i = 0;
            for (View chip : chipViews) {
                if ((chip.getTag()).equals(area)) {

                    chip.setTag("loGu");
                    int[] locationChip = new int[2];
                    chip.getLocationOnScreen(locationChip);
                    // Offset from the chip's screen position to loGu's centre; translationXBy adds
                    // it to the chip's current translation.
                    final float destX = locationGu[0] - locationChip[0] + loGu.getWidth() / 2;
                    final float destY = locationGu[1] - locationChip[1] + loGu.getHeight() / 2;
                    final int finalI = i;
                    chip.animate()
                            .translationXBy(destX)
                            .translationYBy(destY)
                            .setDuration(500)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The collect sound plays only if the chip at the last index
                                    // of chipViews belongs to this area.
                                    if (gamemusic && finalI == chipViews.size() - 1)
                                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                                    chip.setVisibility(View.GONE);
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

                i++;
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Moves one chip toward its area: startViewIndex 0 to 4 picks a top-five avatar and any other
     * value, such as -1, starts from the player icon.
     */
    private void onChipStart(GameChipBean chipBean, boolean isPreOrder) {
        if (chipBean == null) return;

        View vBetTarget = loBet1;
        TextView tvBetTarget = totalBet1;
        switch (chipBean.getArea()) {
            case "玩家一":
                vBetTarget = loBet1;
                tvBetTarget = totalBet1;
                break;
            case "玩家二":
                vBetTarget = loBet2;
                tvBetTarget = totalBet2;
                break;
            case "玩家三":
                vBetTarget = loBet3;
                tvBetTarget = totalBet3;
                break;
        }

        View vOdd1 = vPlayer;
        switch (chipBean.getStartViewIndex()) {
            case 0:
                vOdd1 = vTop1;
                break;
            case 1:
                vOdd1 = vTop2;
                break;
            case 2:
                vOdd1 = vTop3;
                break;
            case 3:
                vOdd1 = vTop4;
                break;
            case 4:
                vOdd1 = vTop5;
                break;
        }

        // A broadcast bet adds its amount to the area's total text, for example "120" plus 30
        // becomes "150", and draws a chip unless the bet is the user's own; a pending bet only
        // draws the chip.
        if (!isPreOrder) {//非预览
            String totalString = tvBetTarget.getText().toString();
            if (totalString.length() <= 0)
                totalString = "0";

            final long money = (long) (double) NumberExtKt.parseFormattedNumber(totalString);
            tvBetTarget.setText("" + (money + chipBean.getAmount()));

            // The user's own chip was already drawn when the bet was pending, so drawing it again
            // would double it.
            if (!chipBean.getUid().equals(AppConfig.getInstance().getUid()))//自己的筹码已在预下注时添加
                addChipView(vOdd1, vBetTarget, chipBean, true, 500, false);
        } else addChipView(vOdd1, vBetTarget, chipBean, true, 500, true);//如果是自己
    }

    /**
     * Deals nine face-down cards from loStartLicensing to the views tagged licensingViewTag1 to 9,
     * 300 ms per card; the delays deal cards 1, 4, 7 first, then 2, 5, 8, then 3, 6, 9, one card
     * to each group of three per pass.
     */
    private void onLicensing() {
        View startLicensingView=mRootView.findViewById(R.id.loStartLicensing);
        //刷新所有牌为背面
        if(licensingList.size()>1) return;


        for (int i = 1; i < 10; i++) {

            long delay = 0;
            switch (i) {
                case 3:
                    delay = 1800;
                    break;
                case 2:
                    delay = 900;
                    break;
                case 5:
                    delay = 1200;
                    break;
                case 7:
                    delay = 600;
                    break;
                case 4:
                    delay = 300;
                    break;
                case 6:
                    delay = 2100;
                    break;
                case 8:
                    delay = 1500;
                    break;
                case 9:
                    delay = 2400;
                    break;
            }
            // Cards are matched to their slots by view tag rather than id, so the layout must
            // carry these nine tags.
            ImageView tmpImageView=(ImageView)mRootView.findViewWithTag("licensingViewTag"+i);
            addLicensingView(startLicensingView,tmpImageView, 300,delay,i);
        }
    }
    /**
     * Flips a card: scaleX shrinks to 0 over 150 ms after the delay, the face image is swapped in
     * at that point, then scaleX grows back to 1 over 150 ms.
     */
    private void onLicensing3D(final ImageView licensingView,final int resourceID,final long startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(licensingView,"scaleX",0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(licensingView,"scaleX",1f);
        anim1.setDuration(150).setStartDelay(startDelay);
        anim2.setDuration(150);
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                licensingView.setImageResource(resourceID);
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.playSequentially(anim1, anim2);
        animatorSet.start();
    }

    /**
     * Places the nine face-down cards instantly with zero duration and delay; addLicensingView
     * plays no deal sound for a zero duration.
     */
    private void onLicensingNoAnimate() {
        View startLicensingView=mRootView.findViewById(R.id.loStartLicensing);
        //刷新所有牌为背面
        if(licensingList.size()>1) return;
        for (int i = 1; i < 10; i++) {
            ImageView tmpImageView=(ImageView)mRootView.findViewWithTag("licensingViewTag"+i);
            addLicensingView(startLicensingView,tmpImageView, 0,0,i);
        }
    }

    /**
     * Turns the result card names into drawables and flips each card 150 ms after the previous, so
     * the ninth starts 1200 ms in. Example: "红心Q" becomes "poker_heart_q" after suit mapping and
     * lower-casing; a name with no matching drawable gives resource id 0.
     */
    private void onLicensingOpen() {

        if(licensingList.isEmpty()) onLicensing();//如果牌还没有启动发牌过程,则先执行发牌逻辑

        mRootView.findViewById(R.id.loStartLicensing);
        if(gamemusic)mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
        int i = 0;
        long startDelay=0;
        // Needs at least as many dealt cards as result names, since each name flips the card at
        // the same index.
        for (String info:paiResultList) {
            info= info.replace("黑桃", "spade_");
            info= info.replace("红心", "heart_");
            info= info.replace("梅花", "flower_");
            info= info.replace("方块", "rectangle_");
            String paiNumberStr="poker_"+(info.toLowerCase());
            int resId = mContext.getResources().getIdentifier(paiNumberStr, "mipmap",mContext.getPackageName());
            onLicensing3D(licensingList.get(i),resId,startDelay);
            startDelay+=150;//开牌的间隔
            i++;
        }
        // Exactly three winning cards are read, so paiWinResultList must hold at least three
        // entries.
        for (int j = 0; j < 3; j++) {
            String info=paiWinResultList.get(j);
            info= info.replace("黑桃", "spade_");
            info= info.replace("红心", "heart_");
            info= info.replace("梅花", "flower_");
            info= info.replace("方块", "rectangle_");
            String paiNumberStr="poker_"+(info.toLowerCase());
            int resId = mContext.getResources().getIdentifier(paiNumberStr, "mipmap",mContext.getPackageName());
            ImageView tmpImageView=(ImageView)mRootView.findViewWithTag("licensingViewResultTag"+(j+1));
            tmpImageView.setImageResource(resId);
        }
    }

    /**
     * Returns "" when the object is null or lacks the key, so callers can split the result without
     * a null check.
     */
    private String parseKey(JSONObject jsonObj, String valueKey) {
        if (jsonObj != null && jsonObj.containsKey(valueKey))
            return jsonObj.getString(valueKey);
        else
            return "";
    }
    public void UpdateShowInfo(String leftCoinStr){
    }

    /**
     * Time of the last add-chip sound, used to space sounds at least 300 ms apart.
     */
    long lastPlayAddChipTime = 0;

    /**
     * Throttles the add-chip sound: chips landing at 0, 100 and 350 ms sound at 0 and 350 only;
     * the time is stored even when music is off.
     */
    private void playAddChipMusic() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastPlayAddChipTime < 300) return;

        lastPlayAddChipTime = currentTime;
        if (gamemusic) mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
    }

    /**
     * Sends every dealt card to the top centre, starting 100 ms apart, and clears the three result
     * card images; each card leaves licensingList and the table when its own animation ends.
     */
    private void removeLicensing() {
        //移除所有发牌动画生成的牌
        View startLicensingView=mRootView.findViewById(R.id.loStartLicensing);
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();
        long delay = 0;
        for (ImageView licensingView : this.licensingList) {
            AnimatorSet tmpAnimatorSet= removeLicensingView(licensingView, startLicensingView, delay);
            animatorList.add(tmpAnimatorSet);
            delay += 100;
        }
        animatorSet.playTogether(animatorList);
        animatorSet.start();
        for(int i=1;i<4;i++){
            ((ImageView)mRootView.findViewWithTag("licensingViewResultTag"+i)).setImageResource(0);
        }
    }

    /**
     * Shows the balance in local money, falling back to the raw string if the conversion throws.
     */
    private void setCoin(String coin) {
        try {
            mMoneyView.setText(AppConfig.getInstance().exchangeLocalMoney(coin, true));
        } catch (Exception e) {
            mMoneyView.setText(coin);
        }
    }

    //页面要有四种状态
    boolean isClose;

    /**
     * Switches the round state and runs that state's entry work once; a request for the current
     * state returns at once, so callers may repeat it.
     */
    private void setGameStatus(final int status) {
        if (status == gameStatus) return;
        gameStatus = status;
        switch (status) {
            // Betting opens: cards are dealt face down, the next-round countdown is hidden and the
            // betting tips shown.
            case GAMESTATUS_PLAYING:
                isClose = false;
                onLicensing();
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            // Sealing: own unconfirmed bets and their chips are dropped because they can no longer
            // be pushed.
            case GAMESTATUS_DRAWING:
                isClose = true;
                onBetClear();
                setReBetStatus(false);
                break;
            // Result known: rebet flags reset for the next round and the dealt cards flip to show
            // the hands.
            case GAMESTATUS_DRAWED:
                isClose = true;
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                if (gamemusic)mSoundPool.play(soundID.get(5), 1, 1, 0, 0, 1);
                onLicensingOpen();
                loStartGameTips.setVisibility(View.GONE);//清除下注提示
                break;
            // After payout: cards are cleared, the refreshed balance shown, a 4-second next-round
            // countdown runs, confirmed bubbles are removed and the round info is reloaded.
            case GAMESTATUS_CLOSE:
                isClose = true;
                setReBetStatus(false);
                removeLicensing();
                setCoin(balance);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);//清除结果提示

                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");

                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                // Counts 4 down to 0 over 4000 ms at a linear rate; reaching 0 clears the
                // settlement flags and reopens betting.
                ValueAnimator scaleAnimator = ValueAnimator.ofInt(4, 0);
                scaleAnimator.setInterpolator(null);
                scaleAnimator.setDuration(1000 * 4);
                scaleAnimator.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int current = (Integer) animation.getAnimatedValue();
                                tvToStartGameCountDown.setText("" + current);
                                if (current == 0) {
                                    isFinance = false;
                                    isOpening = false;
                                    setGameStatus(GAMESTATUS_PLAYING);
                                }
                            }
                        });
                scaleAnimator.start();
                clearAllConfirm();
                loadData(false);
                break;
        }
    }


    /**
     * Applies mData to the screen; the whole body sits in one try, so a missing "sealingTim" or
     * "time" stops the rest of the update without an error.
     */
    @SuppressLint("DefaultLocale")
    private void showView(final boolean first) {
        // The three areas, own bets and existing chips are filled from the payload only on the
        // first load.
        if (first) updateDestInfo();
        try {
            int amount = SpUtil.getInstance().getIntValue("current_amount", 2);
            int resId = SpUtil.getInstance().getIntValue("current_resid", R.mipmap.ic_chip_1);
            mWay = parseKey(mData, "name");
            mSealingTim = mData.getInteger("sealingTim");//封盘时间
            betLeftTime = mData.getInteger("time");//剩余时间
            // Example: time 30 at epoch second 1000 gives a finish of 1030.
            mFinishTime = System.currentTimeMillis() / 1000 + betLeftTime;//结束时间
            if (mTimer != null) {
                mTimer.cancel();
            }

            onLoadHistroy2();

            // Ticks once a second for the round's remaining time; each tick sends the time left
            // before sealing to the open BettingConfirm dialog and updates the countdown. Example:
            // finish in 30 s with a 5 s sealing time shows 25 s in that dialog.
            mTimer = new CountDownTimer(betLeftTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long currentTime = System.currentTimeMillis() / 1000;
                    long surplusTime = mFinishTime - currentTime - mSealingTim;//剩余时间
                    String surplusTimeFormat = TimeUtil.secToTime((int) surplusTime);
                    FragmentManager fragmentManager = null;
                    if (mContext instanceof LiveAudienceActivity)
                        fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    else if (mContext instanceof LiveAnchorActivity)
                        fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    if (bettingConfirmFragment != null && bettingConfirmFragment.isAdded() && fragmentManager.findFragmentByTag("BettingConfirm") != null)
                        bettingConfirmFragment.onTimer(mData, surplusTimeFormat);
                    updateTimeUI();
                }

                @Override
                public void onFinish() {
                }
            };
            mTimer.start();



            // The first comma-separated part of the last result picks the history icon by the area
            // label it contains; an empty result splits to one empty string and keeps the first
            // image.
            String oldResult = parseKey(mData.getJSONObject("lastResult"), "open_result");

            int resId2 = R.mipmap.zhajinhua_result_bg01;

            ArrayList<String> oldResultList = new ArrayList<>(Arrays.asList(oldResult.split(",")));

            if (oldResultList.get(0).contains("玩家一"))
                resId2 = R.mipmap.zhajinhua_result_bg01;
            else if (oldResultList.get(0).contains("玩家二"))
                resId2 = R.mipmap.zhajinhua_result_bg02;
            else if (oldResultList.get(0).contains("玩家三"))
                resId2 = R.mipmap.zhajinhua_result_bg03;

            ivGameHistorys.setImageResource(resId2);


            //刷新发牌区域
            if (licensingList.isEmpty()&&first) onLicensingNoAnimate();
            //刷新余额
            double leftCoin = mData.getFloat("left_coin");
            // left_coin is divided by 10 for display, for example 2500 becomes "250.00".
            balance = String.format(Locale.ENGLISH, "%.2f", leftCoin / 10);
            setCoin(balance);


            // The user bean keeps the undivided value; onBetPush divides it by 10 again when
            // checking funds.
            AppConfig.getInstance().getUserBean().setCoin("" + leftCoin);
        } catch (Exception e) {
        }
    }

    /**
     * Fills the three areas from the way named "炸金花": each option whose title contains the area's
     * "猜胜负_" key sets the area's total, label, odds and option bean, own stakes rebuild confirmed
     * bubbles, and existing stakes are placed as chips.
     */
    private void updateDestInfo() {
        setReBetStatus(true);

        JSONArray ways = mData.getJSONArray("ways");
        for (int i = 0; i < ways.size(); i++) {
            JSONObject way = ways.getJSONObject(i);
            String name = way.getString("name");
            JSONArray waysArray = way.getJSONArray("options");
            if (name != null && name.equals("炸金花")) {

                for (int j = 0; j < waysArray.size(); j++) {
                    JSONObject jsonObj = (JSONObject) waysArray.get(j);
                    String title = jsonObj.getString("title");
                    String st = jsonObj.getString("st");
                    String value = jsonObj.getString("value");
                    String betall = jsonObj.getString("betall");//押注总额
                    String betmine = jsonObj.getString("betmine");//我自己的押注
                    JSONArray betlist = jsonObj.getJSONArray("betlist");


                    LotteryOptionBean optionBean = JSON.parseObject(waysArray.getString(j), LotteryOptionBean.class);

                    View targetView = null;

                    // Every option's title is recorded here, which also marks the table as loaded
                    // for begainAnimationShaigu and onOpenAward.
                    waysLanguageMap.put(title, st);

                    if (title != null && title.contains("猜胜负_玩家一")) {
                        targetView = betBolder1;
                        totalBet1.setText(getCoin(betall));
                        totalBet1.setTag(betall);
                        betTitle1.setText(st);
                        betRate1.setText("X" + value);
                        // The option bean kept on the area view is what onBetClick clones for each
                        // tap.
                        betBolder1.setTag(optionBean);
                        mineBet1.setText(st);
                    }
                    else if (title != null && title.contains("猜胜负_玩家二")) {
                        targetView = betBolder2;
                        totalBet2.setText(getCoin(betall));
                        totalBet2.setTag(betall);
                        betTitle2.setText(st);
                        betRate2.setText("X" + value);
                        betBolder2.setTag(optionBean);
                        mineBet2.setText(st);
                    }
                    else if (title != null && title.contains("猜胜负_玩家三")) {
                        targetView = betBolder3;
                        totalBet3.setText(getCoin(betall));
                        totalBet3.setTag(betall);
                        betTitle3.setText(st);
                        betRate3.setText("X" + value);
                        betBolder3.setTag(optionBean);
                        mineBet3.setText(st);
                    }

                    int betAmount = Integer.valueOf(betmine);
                    // A positive own stake becomes a confirmed entry with a bubble; its buttons
                    // are hidden because nothing is pending to confirm or cancel.
                    if (betAmount > 0 && targetView != null) {//如果有下注
                        ArrayList<LotteryOptionBean> betDatas = betOrderList.get(targetView.getId());
                        if (betDatas == null) betDatas = new ArrayList<>();
                        optionBean.setAmount(betAmount);
                        betDatas.add(optionBean);
                        betOrderList.put(targetView.getId(), betDatas);
                        setupConfirmView(makeConfirmView(targetView));

                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }


                    // Each listed stake becomes a chip placed instantly from loGu; the title is
                    // cut down to the bare area label so onAddChipToOrderedArea can map it.
                    if (betlist != null) {
                        for (Object object : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(object.toString()));
                            String personAreaName = "玩家一";
                            if (!title.contains("玩家一")) {
                                personAreaName = "玩家二";
                                if (!title.contains("玩家二")) {
                                    personAreaName = "玩家三";
                                    if (title.contains("玩家三")) title = personAreaName;
                                } else title = personAreaName;
                            } else title = personAreaName;
                            chipBean.setArea(title);
                            // The sound flag is true only when the list holds exactly one stake.
                            onAddChipToOrderedArea(chipBean, betlist.size() - 1 == 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs each tick: below the sealing time it starts drawing, with a stake window still open it
     * shakes the counter once on reaching 5 s, and in settlement it resets the table while the
     * betting tips are still visible.
     */
    private void updateTimeUI() {
        long currentTime = System.currentTimeMillis() / 1000;
        long surplusTime = mFinishTime - currentTime;//剩余时间
        // Example: finish in 4 s with a 10 s sealing time counts as sealed, so the 5 s shake only
        // happens when sealing is under 5 s.
        if (surplusTime < mSealingTim) {//封盘达成
            last5 = false;
            if (gameStatus != GAMESTATUS_DRAWED) begainAnimationShaigu();
        } else if (!isFinance) {
            if (surplusTime <= 5) {
                if (!last5)
                    CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                last5 = true;
            }
        } else if (loStartGameTips.getVisibility() == View.VISIBLE) {
            closeAndReadyToBegain();
        }

        tvStartGameCountDown.setText("" + Math.max(surplusTime, 0));
    }

    /**
     * Entry point for placing a chip on its area; it only forwards to onChipStart.
     */
    public void addChip(GameChipBean chipBean, boolean isPreOrder) {
        onChipStart(chipBean, isPreOrder);
    }

    /**
     * Creates a 24 dp chip at the start view's top and left in loGameRoot and moves it by the
     * screen distance to the end view plus a random offset inside it. The end view's tag counts
     * chips in that area; past 30 the oldest chip of the area is removed so the table holds at
     * most 30 per area.
     */
    public void addChipView(View vStart, View vEnd, final GameChipBean chipBean, final boolean isLaster, long duration, final boolean isPreOrder) {
        int[] locationEnd = new int[2];
        vEnd.getLocationOnScreen(locationEnd);

        int[] locationStart = new int[2];
        vStart.getLocationOnScreen(locationStart);
        final float destX = locationEnd[0] - locationStart[0];
        final float destY = locationEnd[1] - locationStart[1];


        final Random random = new Random();

        View vChip = makeChipLayout(chipBean);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        layoutParams.topMargin = vStart.getTop();
        layoutParams.leftMargin = vStart.getLeft();
        vChip.setLayoutParams(layoutParams);
        loGameRoot.addView(vChip);
        //给这个元素设置tag
        vChip.setTag(chipBean.getArea());
        chipViews.add(vChip);

        //预下注的筹码另存，清除预下注时移除
        if (isPreOrder) chipViewsPreOrder.add(vChip);
        try {

            //在下注区域选择一个随机的坐标
            int randomX = random.nextInt(vEnd.getWidth() - DpUtil.dp2px(24));
            int randomY = random.nextInt(vEnd.getHeight() - DpUtil.dp2px(24));
            //开始动画
            vChip.animate()
                    .translationX(destX + randomX)
                    .translationY(destY + randomY)
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // 动画结束后的操作
                            if (gamemusic && isLaster)
                                playAddChipMusic();
                            Integer tag = (Integer) vEnd.getTag();
                            if (tag == null) tag = 0;
                            vEnd.setTag(++tag);
                            // Example: the 31st chip raises the count to 31, the first listed chip
                            // of that area is removed and the count drops back to 30.
                            if (tag > 30) {
                                //找到下注的筹码
                                ArrayList<View> tmpChipViews = new ArrayList<>();
                                for (View chip : chipViews) {
                                    if ((chipBean.getArea()).equals(chip.getTag())) {
                                        vEnd.setTag(--tag);//移除一个减一个
                                        tmpChipViews.add(chip);
                                        break;
                                    }
                                }

                                for (View chip : tmpChipViews) {
                                    loGameRoot.removeView(chip);
                                    chipViews.remove(chip);
                                }
                                tmpChipViews.clear();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // 动画被取消后的操作

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            // 动画重复时的操作
                        }
                    })
                    .start();
        } catch (Exception ex) {
        }
    }
    //从庄家到发牌
    public void addLicensingView(View vStart, View vEnd, long duration,long startDelay,int paiIndex) {
        // Deals one face-down card from the dealer spot to its slot; the card stays invisible
        // until its delayed animation starts, then spins once while travelling.
        int[] locationEnd = new int[2];
        vEnd.getLocationOnScreen(locationEnd);

        int[] locationStart = new int[2];
        vStart.getLocationOnScreen(locationStart);
        final float destX = locationEnd[0] - locationStart[0];
        final float destY = locationEnd[1] - locationStart[1];
        final ImageView licensionView=(new ImageView(mContext));
        // Tilts the card back 40 degrees about a pivot a third of its height down.
        licensionView.setPivotY(DpUtil.dp2px(70)/3f);
        licensionView.setRotationX(40);
        int pivotX=30;
        // Cards 1 to 3 pivot at 75 dp, cards 4 to 6 at 30 dp and cards 7 to 9 at -20 dp, giving
        // each group of three its own tilt.
        if(paiIndex<=3) pivotX=75;//前三张旋转心在左边
        else if(paiIndex>6) pivotX=-20;//后三张旋转心在右边
        licensionView.setPivotX(DpUtil.dp2px(pivotX));
        licensionView.setImageResource(R.mipmap.poker_back);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(55), DpUtil.dp2px(70));
        layoutParams.topMargin = vStart.getTop();
        layoutParams.leftMargin = vStart.getLeft();
        licensionView.setLayoutParams(layoutParams);
        loGameRoot.addView(licensionView);
        this.licensingList.add(licensionView);
        licensionView.setVisibility(View.INVISIBLE);//先不显示
        //开始动画
        licensionView.animate()
                .translationX(destX )
                .translationY(destY)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .rotation(360)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        licensionView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A zero duration means an instant layout, which stays silent.
                        if (gamemusic && duration!=0) {
                            mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                        }
                    }
                }).start();
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    //清除所有确认view
    public void clearAllConfirm() {
        // Drops confirmed bets and every confirm bubble; the bubbles are collected first and
        // removed from the layout in a second pass.
        betOrderList.clear();
        ArrayList<View> tmpAlist = new ArrayList<>();
        for (int i = 0; i < confirmViews.size(); i++) {
            tmpAlist.add(confirmViews.valueAt(i));
        }
        for (View v : tmpAlist) loContent.removeView(v);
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
        return R.layout.dialog_sub_lottery6;
    }

    @Override
    public String getType() {
        return mType;
    }

    /**
     * Inflates one chip showing its amount on its chip background; the caller sizes, places and
     * tags it.
     */
    public View makeChipLayout(GameChipBean chipBean) {
        View confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutchip, null);

        TextView tvbetTotalMoney = confirmView.findViewById(R.id.tv_amount);
        tvbetTotalMoney.setText(chipBean.getAmount() + "");

        confirmView.setBackgroundResource(chipBean.getResId());

        return confirmView;
    }

    //创建一个确认view
    public View makeConfirmView(View target) {
        // Returns the area's bubble, creating it once per area id above the target: near the right
        // edge it shifts by a fixed 8 dp, otherwise it centres on the target. Example: a 120 dp
        // target gives offset -60 + 21 = -39 dp, so leftMargin is x + 31 dp.
        View confirmView = confirmViews.get(target.getId());
        if (confirmView == null) {
            confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutliveconfirm, null);
            confirmViews.put(target.getId(), confirmView);

            //设置确认view的位置
            int[] location = new int[2];
            target.getLocationInWindow(location);
            int offset = 0;
            if (location[0] + DpUtil.dp2px(65) > DisplayHelper.getScreenWidthPix(mContext))
                offset = DpUtil.dp2px(8);
            else offset = -target.getWidth() / 2 + DpUtil.dp2px(21);


            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The bubble is 110 dp tall, so its top sits 110 dp above the target's middle, less
            // loRecorddheight.
            layoutParams.topMargin = location[1] + target.getHeight() / 2 - DpUtil.dp2px(110) - loRecorddheight;//110是这个确认view的高度
            layoutParams.leftMargin = location[0] - offset - DpUtil.dp2px(8);
            confirmView.setLayoutParams(layoutParams);

            loContent.addView(confirmView);
        }

        // Only the newest bubble keeps visible buttons; the previous one's are hidden before the
        // fields are repointed.
        if (ivConfirmCancel != null)
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        if (ivConfirmSure != null)
            ivConfirmSure.setVisibility(View.INVISIBLE);

        ImageView ivCancel = confirmView.findViewById(R.id.ivCancel);
        ImageView ivSure = confirmView.findViewById(R.id.ivSure);
        ivConfirmCancel = ivCancel;
        ivConfirmSure = ivSure;
        ivConfirmCancel.setVisibility(View.VISIBLE);
        ivConfirmSure.setVisibility(View.VISIBLE);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBetClear();
            }
        });
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBetPush();
            }
        });
        return confirmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the award delay for the live activity while this table is open; onDestroy sets it
        // back to 0.
        LiveActivity.LotteryAwardDelayTime = 1500;
        betStatus = new BetStatus();
        betStatus.setStatus("0");
        // Posts a bet status of "0" on the EventBus when the table opens.
        EventBus.getDefault().post(betStatus);
        loContent = mRootView.findViewById(R.id.loContent);
        loStartGameTips = mRootView.findViewById(R.id.loStartGameTips);
        mloGameHistorys= mRootView.findViewById(R.id.loGameHistorys);

        ivGameHistorys = mRootView.findViewById(R.id.ivGameHistorys);
        loResultTips = mRootView.findViewById(R.id.loResultTips);
        loToStartGameTips = mRootView.findViewById(R.id.loToStartGameTips);
        tvToStartGameCountDown = mRootView.findViewById(R.id.tvToStartGameCountDown);
        tvResultTipsArea = mRootView.findViewById(R.id.tvResultTipsArea);
        tvStartGameCountDown = mRootView.findViewById(R.id.tvStartGameCountDown);
        tvReBet = mRootView.findViewById(R.id.tvReBet);
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy is passed because onLotteryRebet clears bets before replaying the list.
                List<GameChipBean> data = (List<GameChipBean>) bets.clone();

                onLotteryRebet(data);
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
        topImgViews.add(vTop1);
        topImgViews.add(vTop2);
        topImgViews.add(vTop3);
        topImgViews.add(vTop4);
        topImgViews.add(vTop5);

        betBolder1 = mRootView.findViewById(R.id.betBolder1);
        betBolder2 = mRootView.findViewById(R.id.betBolder2);
        betBolder3 = mRootView.findViewById(R.id.betBolder3);
        betTopBolder1 = mRootView.findViewById(R.id.betTopBolder1);
        betTopBolder2 = mRootView.findViewById(R.id.betTopBolder2);
        betTopBolder3 = mRootView.findViewById(R.id.betTopBolder3);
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

        // Sounds are loaded before any state change can play them.
        initMusic();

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

        mRootView.findViewById(R.id.money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeActivity.forward(mContext);
            }
        });
        vPlayer = mRootView.findViewById(R.id.vPlayer);

        loGameRoot = mRootView.findViewById(R.id.loGameRoot);
        loGu = mRootView.findViewById(R.id.loGu);

        mMoneyView = mRootView.findViewById(R.id.money);

        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);

        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));


        // The chip list must be built before reading editAmoutPos, since getChipList sets it.
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);

        recyclerViewChip.setAdapter(chipAdapter);

        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //再次点击可编辑金额的筹码时弹出金额输入框
                if (position == editAmoutPos && chipAdapter.getCurrentPos() == editAmoutPos) {
                    showAmountDialog();
                }

                chipAdapter.setCurrentPos(position);
                SpUtil.getInstance().setIntValue("current_position", position);
            }
        });

        mloGameHistorys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryBet();
            }
        });


        // Sealing time is 0 until the first response arrives; loadData runs last so every view it
        // touches is already bound.
        mSealingTim = 0;
        loadData(true);
        loadTop5Users();
    }

    /**
     * Places an existing stake on its area instantly from loGu, zero duration, counting it in the
     * area tag like any other chip.
     */
    public void onAddChipToOrderedArea(GameChipBean chipBean, boolean isLaster) {
        if (chipBean == null) return;
        //拿到chip的区域
        View vTarget = loBet1;
        switch (chipBean.getArea()) {
            case "玩家一":
                vTarget = loBet1;
                break;
            case "玩家二":
                vTarget = loBet2;
                break;
            case "玩家三":
                vTarget = loBet3;
                break;
        }

        addChipView(loGu, vTarget, chipBean, isLaster, 0, false);
    }

    /**
     * Records the stake as the last bet amount, so the next chip row puts it first, and hands a
     * pending bet to onLotteryBetCach. The way field is a one-element JSON array string such as
     * ["猜胜负_玩家二"], which onLotteryBetCach matches by substring.
     */
    public void onBet(LotteryOptionBean optionBean, float betAmount) {

        JSONArray amounts = new JSONArray();
        JSONArray ways = new JSONArray();
        if(this.mWay!=null){
        if (this.mWay.contains("连肖") || this.mWay.contains("连尾")
                || this.mWay.contains("不中") || this.mWay.contains("特码连肖")
                || this.mWay.contains("连码"))
            amounts.add(betAmount);//复合投注成员就1位
        }
        if (this.mWay!=null&&(!this.mWay.contains("连肖") && !this.mWay.contains("连尾")
                && !this.mWay.contains("不中") && !this.mWay.contains("特码连肖")
                && !this.mWay.contains("连码")))
            amounts.add(betAmount);//单个投注在这里
        ways.add(String.format(Locale.ENGLISH, "%s", optionBean.getTitle()));
        SpUtil.getInstance().setIntValue("current_betmoney", (int) betAmount);

        JSONObject betObj = new JSONObject();
        betObj.put("way", ways.toString());
        betObj.put("totalMoney", betAmount);//投注的额度
        betObj.put("lotteryType", mType);
        betObj.put("uid", AppConfig.getInstance().getUid());


        onLotteryBetCach(betObj);
    }

    /**
     * Undoes all pending state: area chip counts drop once per pending chip, the bubble buttons
     * hide, pending entries go, bubbles with no confirmed stake are removed, and pending chip
     * views leave the table.
     */
    public void onBetClear() {

        for (GameChipBean chipBean : betsPreOrder) {
            //拿到chip的区域
            View vTarget = loBet1;
            switch (chipBean.getArea()) {
                case "玩家一":
                    vTarget = loBet1;
                    break;
                case "玩家二":
                    vTarget = loBet2;
                    break;
                case "玩家三":
                    vTarget = loBet3;
                    break;
            }
            try {
                // An area whose tag was never set holds no count; the resulting exception is
                // ignored.
                vTarget.setTag(((Integer) vTarget.getTag()) - 1);
            } catch (Exception ignore) {
            }
        }

        betsPreOrder.clear();

        if (ivConfirmCancel != null)
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        if (ivConfirmSure != null)
            ivConfirmSure.setVisibility(View.INVISIBLE);

        ivConfirmCancel = null;
        ivConfirmSure = null;

        betPreOrderList.clear();
        int size = confirmViews.size();
        ArrayList<View> tmpAlist = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // After the pending map is cleared, a bubble's sum is its confirmed total, so a
            // non-null return marks a bubble with nothing left to show.
            View v = setupConfirmView(confirmViews.valueAt(i));
            if (v != null)
                tmpAlist.add(v);
        }
        for (View v : tmpAlist) {
            loContent.removeView(v);
            // The key is found from the bubble itself, since keys shift as entries are removed.
            confirmViews.remove(confirmViews.keyAt(confirmViews.indexOfValue(v)));
        }

        for (View v : chipViewsPreOrder) {
            loGameRoot.removeView(v);
            chipViews.remove(v);
        }
        chipViewsPreOrder.clear();
    }

    /**
     * Handles a tap on an area with a chip amount: it needs loaded data and enough display
     * balance, clones the area's option, adds it to the pending list, refreshes the bubble and
     * sends the pending bet on.
     */
    public void onBetClick(View v, float amount) {

        if (mData == null) {
            return;
        }
        // Both values are in display units, meaning left_coin divided by 10.
        if (Float.parseFloat(balance) < amount) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        setReBetStatus(true);

        LotteryOptionBean optionBean = null;
        try {
            // Cloning keeps the amount on a copy, so the option bean held by the area view stays
            // unchanged between taps.
            if ((LotteryOptionBean) v.getTag() != null)
                optionBean = ((LotteryOptionBean) v.getTag()).clone();
        } catch (CloneNotSupportedException e) {
        }
        if (optionBean == null) return;

        ArrayList<LotteryOptionBean> betDatas = betPreOrderList.get(v.getId());
        if (betDatas == null) betDatas = new ArrayList<>();
        betDatas.add(optionBean);
        betPreOrderList.put(v.getId(), betDatas);

        optionBean.setAmount((int) amount);

        View view = makeConfirmView(v);
        view = setupConfirmView(view);

        onBet(optionBean, amount);
    }

    /**
     * Set while a bet request is in flight so repeated taps on sure do not send a second request.
     */
    private boolean isCallback = false;
    /**
     * Submits all pending bets in one request, summed per option title. Example: two 10 stakes on
     * one title and one 100 on another give amounts [20, 100] and matching ways; both arrays come
     * from one loop over the map, so their order agrees.
     */
    public void onBetPush() {
        if (isCallback) return;

        List<LotteryOptionBean> betOptionBeans = new ArrayList<>();

        for (int i = 0; i < betPreOrderList.size(); i++) {
            ArrayList<LotteryOptionBean> betDatas = betPreOrderList.valueAt(i);
            betOptionBeans.addAll(betDatas);
        }
        if (betOptionBeans.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }

        // This local balance comes from the user bean divided by 10 and shadows the field.
        double balance = 0;
        if (AppConfig.getInstance().getUserBean() != null)
            balance = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0;

        JSONArray amounts = new JSONArray();
        JSONArray ways = new JSONArray();

        float totalMoney = 0;
        Map<String, Float> amountMap = new HashMap<>();
        for (LotteryOptionBean betOptionBean : betOptionBeans) {
            totalMoney += betOptionBean.getAmount();

            Float amount = (float) (0 + betOptionBean.getAmount());
            String key = betOptionBean.getTitle();

            Float totalAmount = amountMap.get(key);
            if (totalAmount != null) amountMap.put(key, totalAmount + amount);
            else amountMap.put(key, amount);
        }

        for (String key : amountMap.keySet()) {
            amounts.add(amountMap.get(key));
            ways.add(String.format(Locale.ENGLISH, "%s", key));
        }

        if (balance < totalMoney) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        String liveUid = "0";
        if (mContext instanceof LiveAudienceActivity)
            liveUid = ((LiveAudienceActivity) mContext).getLiveUid();
        else if (mContext instanceof LiveAnchorActivity)
            liveUid = ((LiveAnchorActivity) mContext).getLiveUid();

        String type;
        String issue;
        // In the lottery activity the type and issue come from it; otherwise they come from this
        // table's type and data.
        if (mContext instanceof LotteryActivity) {
            LotteryActivity activity = (LotteryActivity) mContext;
            type = activity.getLotteryType();
            issue = activity.getLotteryIssue();
        } else {
            type = getType();
            issue = getData().getString("issue");
        }

        isCallback = true;
        String finalIssue = issue;
        HttpUtil.Betting(type, amounts.toString(), ways.toString(), System.currentTimeMillis() / 1000, issue, mWay, liveUid, new HttpCallback() {
            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                isCallback = false;
                String msg = response.message();
                onBetClear();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                isCallback = false;
                if (code == 0) {
                    //预下注的筹码
                    bets.addAll(betsPreOrder);
                    betsPreOrder.clear();
                    //预下注转为已下注
                    for (int i = 0; i < betPreOrderList.size(); i++) {
                        int key = betPreOrderList.keyAt(i);
                        ArrayList<LotteryOptionBean> current = betOrderList.get(key);
                        if (current == null) current = new ArrayList<>();
                        current.addAll(betPreOrderList.get(key));
                        betOrderList.put(key, current);
                    }
                    // Clearing this list before onBetClear keeps the just-confirmed chips on the
                    // table, and betsPreOrder is already empty, so area counts stay as they are.
                    chipViewsPreOrder.clear();

                    onBetClear();
                    betOptionBeans.clear();
                    // Recording the issue makes setReBetStatus keep rebet disabled for the rest of
                    // this round.
                    issueBet = finalIssue;

                    JSONObject obj = JSON.parseObject(info[0]);
                    String newBalance = obj.getString("left_coin");
                    // The returned balance is applied only when it does not exceed the stored one.
                    if (Float.parseFloat(newBalance) >
                            Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()))
                        return;
                    AppConfig.getInstance().getUserBean().setCoin(newBalance);
                    // Example: "12345" shows as "1234.50".
                    String money = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(newBalance) / 10.0);
                    if (mContext instanceof LotteryActivity) {
                        ((LotteryActivity) mContext).setMoney(money);
                    } else onMoneyChange(money);
                } else {
                    ToastUtils.show(msg);
                    onBetClear();
                }
            }
        });
    }

    /**
     * Area taps place the selected chip only in PLAYING; the first manual tap of a round empties
     * last round's bets unless a rebet already ran.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.betBolder1 || id == R.id.betBolder2 || id == R.id.betBolder3
                || id == R.id.betBolder4 || id == R.id.betBolder5 || id == R.id.betBolder6) {
            if (gameStatus != GAMESTATUS_PLAYING) return;


            if (!betAgain && !betClear) {
                bets.clear();
                betClear = true;
            }
            ChipBean chipBean = chipAdapter.getItem(chipAdapter.getCurrentPos());

            onBetClick(v, chipBean.getAmount());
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
            // Fades the table out over 200 ms, then hides it after 100 ms and opens the chat
            // window.
            Animation animation = new AlphaAnimation(1, 0);
            animation.setDuration(200);//设置动画持续时间
            mRootView.startAnimation(animation);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.GONE);
                    ((LiveActivity) mContext).openChatWindow();
                }
            }, 100);
        } else if (id == R.id.ivRightChip) {//右键
            try {
                // The arrows scroll the chip row one item past the last or before the first
                // visible chip; errors are ignored.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                recyclerViewChip.scrollToPosition(lastPosition + 1);
            } catch (Exception e) {
            }
        } else if (id == R.id.ivLeftChip) {//左键
            try {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                recyclerViewChip.scrollToPosition(firstPosition - 1);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Handler messages are cleared before the field is set to null, so no chained result step
        // runs after this point.
        LiveActivity.LotteryAwardDelayTime = 0;

        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Music is turned off before the pool is released so ending animations do not call play on
        // it.
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;

        // Cancels the in-flight round info request.
        HttpUtil.cancel("getBetViewInfo");

        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity)
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        else if (mContext instanceof LiveAnchorActivity)
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        if (fragmentManager != null) {
            LotteryBetFragment lotteryBetFragment = (LotteryBetFragment) fragmentManager.findFragmentByTag("LotteryBetFragment");
            if (lotteryBetFragment != null) lotteryBetFragment.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Runs the result sequence: losing areas' chips gather at the centre, 1 s later the winning
     * areas light up and receive them, 1 s later chips pay out, and 6 s later the table resets.
     * With the 3 s wait after the award and the 4 s CLOSE countdown, betting reopens about 15 s
     * after onOpenAward.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT_ONLOTTERYBET:
                    onLotteryBet((JSONObject) msg.obj);
                    break;
                case MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN:
                    closeAndReadyToBegain();
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA:
                    resultOBJ.getJSONObject("bjl");
                    JSONArray winWays = resultOBJ.getJSONArray("winWays");

                    StringBuilder winString = new StringBuilder();
                    String winWayEnString = "";
                    // With more than one "猜胜负" entry the last one decides the history icon.
                    for (int i = 0; i < winWays.size(); i++) {
                        if (winWays.getString(i).contains("猜胜负")) {
                            winWayEnString = winWays.getString(i);
                            if (winWayEnString.equals("猜胜负_玩家一")) {
                                winString.append(waysLanguageMap.get(winWayEnString) + " ");
                                betBolder1.setBackgroundResource(R.mipmap.bet_bolder_6_win_left);
                                betTopBolder1.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            } else if (winWayEnString.equals("猜胜负_玩家二")) {
                                winString.append(waysLanguageMap.get(winWayEnString) + " ");
                                betBolder2.setBackgroundResource(R.mipmap.bet_bolder_6_win);
                                betTopBolder2.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            } else if (winWayEnString.equals("猜胜负_玩家三")) {
                                winString.append(waysLanguageMap.get(winWayEnString) + " ");
                                betBolder3.setBackgroundResource(R.mipmap.bet_bolder_6_win_right);
                                betTopBolder3.setBackgroundResource(R.mipmap.bg_game_zhajinhua_fapaiwin);
                            }
                        }
                    }

                    List<String> oldResultList = Arrays.asList(winWayEnString.split(","));

                    int resId = R.mipmap.zhajinhua_result_bg01;

                    if (oldResultList.get(0).contains("玩家一"))
                        resId = R.mipmap.zhajinhua_result_bg01;
                    else if (oldResultList.get(0).contains("玩家二"))
                        resId = R.mipmap.zhajinhua_result_bg02;
                    else if (oldResultList.get(0).contains("玩家三"))
                        resId = R.mipmap.zhajinhua_result_bg03;

                    ivGameHistorys.setImageResource(resId);

                    tvResultTipsArea.setText(winString.toString());

                    // msg.obj holds the winning area labels built in the losers step.
                    onWinnerChipsToWinArea((ArrayList<String>) msg.obj);

                    if (mHandler != null)
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ONWINNERCHIPS, 1000);
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPS:
                    onWinnerChips();
                    break;
                // Removes all dealt cards at once, without animation.
                case MESSAGE_WHAT_REMOVEPAI:
                    for(ImageView licensingView:licensingList){
                        loGameRoot.removeView(licensingView);
                    }
                    licensingList.clear();
                    break;
                case MESSAGE_WHAT_ONLOSERCLEARCHIPS:
                    // The award's winWays as a JSON string; an area label absent from it marks a
                    // losing area.
                    String listtstrz = (String) msg.obj;
                    // 没有出现在中奖结果里的区域就是失败的区域
                    List<String> streList = new ArrayList<String>();
                    streList.add("玩家一");
                    streList.add("玩家二");
                    streList.add("玩家三");

                    if (!listtstrz.contains("玩家一")) {
                        onChipPutTheFailed("玩家一");
                        streList.remove("玩家一");
                    }

                    if (!listtstrz.contains("玩家二")) {
                        onChipPutTheFailed("玩家二");
                        streList.remove("玩家二");
                    }


                    if (!listtstrz.contains("玩家三")) {
                        onChipPutTheFailed("玩家三");
                        streList.remove("玩家三");
                    }


                    Message message = Message.obtain();
                    message.obj = streList;
                    message.what = MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA;

                    mHandler.sendMessageDelayed(message, 1000);
                    break;
            }
            return true;
        }
    };

    private Handler mHandler = new WeakRefHandler(mCallback);
    public String issueBet = "";

    /**
     * Makes the 5-second shake happen once per round; it is reset when sealing is reached.
     */
    boolean last5=false;
    /**
     * Handles a bet broadcast: while the result is playing it is re-sent every 200 ms until the
     * round reopens, then it is filtered by type and issue and each way becomes a chip from the
     * bettor's avatar or the player icon.
     */
    public void onLotteryBet(JSONObject data) {
        //开奖过程中的下注延后处理
        if (isOpening && isClose) {
            Message message = Message.obtain();
            message.obj = data;
            message.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(message, 200);
            return;
        }

        if (winUsersArray.size() > 0) winUsersArray.clear();
        String type = data.getString("lotteryType");

        try {
            if (!type.equals(mType))
                return;
            String issue = getData().getString("issue");//当局期号
            String betIssue = data.getString("issue");
            // If reading either issue throws, the check is skipped and the bet is still shown.
            if (!issue.equals(betIssue))
                return;
        } catch (Exception e) {
        }

        String uid = data.getString("uid");

        int startIndex = top5IDArray.indexOf(uid);
        JSONArray ways = data.getJSONArray("way");
        JSONArray money = data.getJSONArray("money");
        for (int i = 0; i < ways.size(); i++) {

            String siteName = ways.getString(i);
            int betScore = money.getInteger(i);

            GameChipBean chipBean = new GameChipBean();
            chipBean.setUid(uid);
            //判断是玩家一二三
            String personAreaName = "玩家一";
            if (!siteName.contains("玩家一")) {
                personAreaName = "玩家二";
                if (!siteName.contains("玩家二")) {
                    personAreaName = "玩家三";
                    // A way naming no area is skipped.
                    if (!siteName.contains("玩家三")) personAreaName = null;
                }
            }

            if (personAreaName == null) continue;
            chipBean.setArea(personAreaName);
            chipBean.setAmount(betScore);
            chipBean.setStartViewIndex(startIndex);

            if (uid.equals(AppConfig.getInstance().getUid())) {//如果是自己
                setReBetStatus(true);
            }
            addChip(chipBean, false);//addView 和改变目的地的显示
        }
    }

    /**
     * Draws the user's own pending bet; during settlement it is re-sent through the handler 1 s
     * later under the broadcast bet code, and during opening it is dropped.
     */
    public void onLotteryBetCach(JSONObject data) {//预下注阶段
        //开奖过程中不执行下注
        if (isOpening) return;
        if (isFinance) {
            Message message = Message.obtain();
            message.obj = data;
            message.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(message, 1000);
            return;
        }


        String type = data.getString("lotteryType");
        if (!type.equals(mType))
            return;


        String siteName = data.getString("way");//title
        int betScore = data.getIntValue("totalMoney");
        String uid = data.getString("uid");



        GameChipBean chipBean = new GameChipBean();
        chipBean.setUid(uid);
        //判断是玩家一二三
        String personAreaName = "玩家一";
        // The area label replaces the way string, for example ["猜胜负_玩家二"] becomes "玩家二".
        if (!siteName.contains("玩家一")) {
            personAreaName = "玩家二";
            if (!siteName.contains("玩家二")) {
                personAreaName = "玩家三";
                if (siteName.contains("玩家三")) siteName = personAreaName;
            } else siteName = personAreaName;
        } else siteName = personAreaName;


        chipBean.setArea(siteName);
        chipBean.setAmount(betScore);
        // A start index of -1 makes the chip fly from the player icon.
        chipBean.setStartViewIndex(-1);

        if (uid.equals(AppConfig.getInstance().getUid())) {//如果是自己
            betsPreOrder.add(chipBean);
            // A pending bet disables rebet until the push completes.
            setReBetStatus(false);
        }
        addChip(chipBean, true);//addView 和改变目的地的显示

    }

    /**
     * Keeps the award payloads of top-five users so their avatars receive chips at payout.
     */
    public void onLotteryProfit(JSONObject data) {
        String uid = data.getString("uid");
        data.getString("winWay");
        if (top5IDArray.contains(uid)) winUsersArray.add(data);
    }

    /**
     * Replays the last confirmed chips as new taps during PLAYING; an area outside the three
     * labels hands the whole list to onLotteryReBetFromOldVersionDialog and stops.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> oldBets) {
        if (gameStatus != GAMESTATUS_PLAYING) return;

        // Setting this first stops onClick from clearing bets during the replay.
        betAgain = true;//用来改变betClear的状态
        bets.clear();

        for (GameChipBean chipBean : oldBets) {
            View tmp = null;
            switch (chipBean.getArea()) {
                case "玩家一":
                    tmp = betBolder1;
                    break;
                case "玩家二":
                    tmp = betBolder2;
                    break;
                case "玩家三":
                    tmp = betBolder3;
                    break;
                default:
                    onLotteryReBetFromOldVersionDialog(oldBets);
                    return;
            }

            onBetClick(tmp, chipBean.getAmount());
        }
    }

    /**
     * Re-aligns the round timing from a sync payload of the same type; the running timer picks up
     * the new finish time on its next tick.
     */
    public void onLotterySync(JSONObject data) {
        JSONObject currentData = data.getJSONObject("lotteryInfo");
        if (currentData == null) return;
        String type = currentData.getString("lotteryType");
        if (type.equals(mType)) {
            betLeftTime = currentData.getInteger("time");
            mSealingTim = currentData.getInteger("sealingTim");
            mFinishTime = System.currentTimeMillis() / 1000 + betLeftTime;//结束时间
        }
    }

    /**
     * Takes a display-unit balance, shows it and reloads the TZJL data.
     */
    @Override
    public void onMoneyChange(String newBalance) {
        balance = newBalance;
        setCoin(balance);

        loadTZJLData(1);
    }

    /**
     * Takes a raw balance, stores it on the user bean and shows it divided by 10.
     */
    public void onMoneyChangePB(String newBalance) {

        AppConfig.getInstance().getUserBean().setCoin(newBalance);
        onMoneyChange(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(newBalance) / 10.0));
    }

    /**
     * Starts the result: while the table is not loaded it retries every second up to four times,
     * then sets the settlement flags, shows the hand types, parses the nine cards and the winning
     * hand, flips the cards and starts the message chain after 3 s.
     */
    public void onOpenAward(final JSONObject data) {

        if (isOpening) return;

        loadBalanceData();

        // repeatCount is static, so all instances share one retry budget; it resets once an award
        // proceeds.
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {//waysLanguageMap还未初始化时一秒后重试
            repeatCount++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(data);
                }
            }, 1000);
            return;
        }
        repeatCount = 0;

        String type = data.getString("lotteryType");
        if (!type.equals(getType()))
            return;
        resultOBJ = data;//开奖数据
        isFinance = true;
        isOpening = true;

        JSONArray resultJSONArray = data.getJSONArray("winWays");

        mRootView.findViewById(R.id.winflag1).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.winflag2).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.winflag3).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.winflag1).bringToFront();
        mRootView.findViewById(R.id.winflag2).bringToFront();
        mRootView.findViewById(R.id.winflag3).bringToFront();

        int size = resultJSONArray.size();
        // Defaults to the first area when no "猜胜负" entry matches.
        int resultArea=0;//0,1,2 对应三位玩家
        for (int i = 0; i < size; i++) {
            String offString = resultJSONArray.getString(i);
            if(offString.contains("猜胜负")){
                String keyTmp = resultJSONArray.getString(i);
                if (keyTmp.equals("猜胜负_玩家一"))
                    resultArea=0;
                else if (keyTmp.equals("猜胜负_玩家二"))
                    resultArea=1;
                else if (keyTmp.equals("猜胜负_玩家三"))
                    resultArea=2;
            }
        }
        //补充pai_type_str
        JSONArray pai_type_str_array = data.getJSONObject("zjh").getJSONArray("pai_type_str");
        for (int i = 0; i < pai_type_str_array.size(); i++) {
            String pai_type_str = pai_type_str_array.getString(i);
            ((TextView) mRootView.findViewWithTag("winflag_text"+(i+1))).setText(pai_type_str);
        }

        //计算发牌

        paiResultList.clear();
        paiWinResultList.clear();
        // Each of the three segments gives three cards: "玩家二:梅花4,红心Q,梅花K(散牌)" splits at ":" to
        // "梅花4,红心Q,梅花K(散牌)", then at "(" to "梅花4,红心Q,梅花K", then at commas.
        String[] splitAreaArray=data.getString("result").split("\\|");//"result": "玩家一:方块3,黑桃A,红心8(炸弹对)|玩家二:梅花4,红心Q,梅花K(散牌)|玩家三:方块9,方块J,梅花9(散牌)"
        paiResultList.addAll(Arrays.asList(splitAreaArray[0].split(":")[1].split("\\(")[0].split(",")));
        paiResultList.addAll(Arrays.asList(splitAreaArray[1].split(":")[1].split("\\(")[0].split(",")));
        paiResultList.addAll(Arrays.asList(splitAreaArray[2].split(":")[1].split("\\(")[0].split(",")));
        paiWinResultList.addAll(Arrays.asList(splitAreaArray[resultArea].split(":")[1].split("\\(")[0].split(",")));

        // Top five is reloaded so payout targets match this round's ranking.
        loadTop5Users();

        setGameStatus(GAMESTATUS_DRAWED);
        Message message = Message.obtain();
        message.obj = resultJSONArray.toJSONString();
        message.what = MESSAGE_WHAT_ONLOSERCLEARCHIPS;

        // 3 s leaves time for the flips, which finish about 1.5 s in.
        mHandler.sendMessageDelayed(message, 3000);
    }
    static int repeatCount;

    /**
     * Pays out: chips are split into winners + 1 equal shares, share n going to winner n's avatar
     * and the rest to the player icon. Example: 10 chips and 2 winners give shares of 3, so chips
     * 0 to 2 go to the first winner, 3 to 5 to the second and 6 to 9 to the player.
     */
    public void onWinnerChips() {

        if(getType()!=null) {
            // These five types load KJZL data with one argument; other and null types pass "4".
            if (getType().equals("10") | getType().equals("28") | getType().equals("29") | getType().equals("30") | getType().equals("31"))
                loadKJZLData(0);
            else loadKJZLData("4", 0);
        }
        else loadKJZLData("4", 0);
        loadTZJLData(1);

        int winUsersSize = winUsersArray.size();
        int elementInx = 0;
        int userInx = 0;
        int key = chipViews.size() / (winUsersSize + 1);//每份筹码的数量

        for (View chip : chipViews) {
            if (elementInx == key) {
                userInx++;
                elementInx = 0;
            }

            //筹码飞向中奖用户的头像，其余飞向玩家
            View vTarget = vPlayer;
            if (userInx < winUsersSize) {
                JSONObject winUserObj = winUsersArray.get(userInx);
                String uid = winUserObj.getString("uid");
                // A winner outside the top five has index -1, so the chip goes to the player icon.
                int startIndex = top5IDArray.indexOf(uid);
                switch (startIndex) {
                    case 0:
                        vTarget = vTop1;
                        break;
                    case 1:
                        vTarget = vTop2;
                        break;
                    case 2:
                        vTarget = vTop3;
                        break;
                    case 3:
                        vTarget = vTop4;
                        break;
                    case 4:
                        vTarget = vTop5;
                        break;
                }
            }

            final int finalI = elementInx;
            final int finalkey = key;
            int[] locationGu = new int[2];
            chip.getLocationOnScreen(locationGu);

            int[] locationBet = new int[2];
            vTarget.getLocationOnScreen(locationBet);
            final float destX = locationBet[0] - locationGu[0];
            final float destY = locationBet[1] - locationGu[1];

            chip.animate()
                    .translationXBy(destX)
                    .translationYBy(destY)
                    .setDuration(500)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            try {
                                // The collect sound plays on the last chip of each share.
                                if (gamemusic && finalI == finalkey - 1)
                                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                                if (chip != null) {
                                    chip.setVisibility(View.GONE);
                                    if (((ViewGroup) chip.getParent()) != null)
                                        ((ViewGroup) chip.getParent()).removeView(chip);
                                }
                                // Each chip's end refreshes the balance label through
                                // onMoneyChange.
                                onMoneyChange(balance);
                            } catch (Exception e) {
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


            elementInx++;
        }


        if (mHandler != null) {
            // The table resets 6 s after payout starts.
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN, 6000);
        }

    }

    /**
     * Sends each chip gathered at the centre to a randomly chosen winning area, skipping an area
     * whose chip count is 0; the chips keep their "loGu" tag.
     */
    public void onWinnerChipsToWinArea(final ArrayList<String> streArrayListStringList) {

        int strLength = streArrayListStringList.size();

        final Random random = new Random();
        int i = 0;
        for (final View chip : chipViews) {
            if ((chip.getTag()).equals("loGu")) {//筹码停留在中央
                int selectedArea = random.nextInt(strLength);
                String title = streArrayListStringList.get(selectedArea);

                View targetView = loBet1;
                switch (title) {
                    case "玩家一":
                        targetView = loBet1;
                        break;
                    case "玩家二":
                        targetView = loBet2;
                        break;
                    case "玩家三":
                        targetView = loBet3;
                        break;

                }

                Integer tagSize = (Integer) targetView.getTag();
                if (tagSize == null) tagSize = 0;

                //下注区没有筹码时不执行动画
                if (tagSize == 0) {
                    continue;
                }

                int[] locationBet = new int[2];
                targetView.getLocationOnScreen(locationBet);

                int[] locationGu = new int[2];
                chip.getLocationOnScreen(locationGu);

                final float destX = locationBet[0] - locationGu[0];
                final float destY = locationBet[1] - locationGu[1];
                final int finalI = i;

                try {
                    //在下注区域选择一个随机的坐标
                    int randomX = random.nextInt(targetView.getWidth() - DpUtil.dp2px(24));
                    int randomY = random.nextInt(targetView.getHeight() - DpUtil.dp2px(24));
                    //开始动画
                    chip.animate()
                            .translationXBy(destX + randomX)
                            .translationYBy(destY + randomY)
                            .setDuration(500)
                            .setInterpolator(new AccelerateInterpolator())
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // Gathered chips were hidden when they reached the centre, so
                                    // they are shown again as they move.
                                    chip.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // 动画结束后的操作
                                    if (gamemusic && finalI == chipViews.size() - 1)
                                        mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    // 动画被取消后的操作
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                    // 动画重复时的操作
                                }
                            })
                            .start();

                } catch (Exception ex) {
                }
            }
            i++;
        }
    }

    /**
     * Builds, without starting, an animation that moves a card to half the screen width and y 0 in
     * its parent over 500 ms after the delay; at its end the card leaves licensingList and the
     * table.
     */
    public AnimatorSet removeLicensingView(View v, View startView, long delay) {
        //定义目标的coordinate
        int[] locationBet = new int[2];
        int destX = locationBet[0] = ScreenDimenUtil.getInstance().getScreenWdith()/2;
        locationBet[1] = 0;

        //定义起始的coordinate
        int[] locationGu = new int[2];
        startView.getLocationOnScreen(locationBet);
        v.getLocationOnScreen(locationGu);
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animationX = ObjectAnimator.ofFloat(v, "x", destX);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(v, "y", 0f);
        animatorSet.playTogether(animationX, animationY);


        animatorSet.setDuration(500)
                .setStartDelay(delay);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (gamemusic) mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);
                licensingList.remove(v);
                loGameRoot.removeView(v);
            }
        });

        return animatorSet;
    }

    /**
     * Enables rebet only when opened, outside settlement, with last bets kept, no rebet yet, and
     * no push recorded for the current issue. Example: a push in issue "100" keeps rebet off in
     * that issue and allows it in "101"; missing data or an exception disables it.
     */
    public void setReBetStatus(boolean open) {
        try {
            if (getData() != null) {
                String issue = getData().getString("issue");
                if (isFinance || !open || bets.isEmpty() || betAgain || issueBet.equals(issue))
                    tvReBet.setEnabled(false);
                else {
                    tvReBet.setEnabled(true);
                }
            } else {
                tvReBet.setEnabled(false);
            }
        } catch (Exception e) {
            tvReBet.setEnabled(false);
        }
    }

    /**
     * Must be called before the dialog is created, since the first load reads the type and the
     * live uid.
     */
    @Override
    public void setTypeAndLiveID(String type, String liveUid) {
        mType = type;
        mLiveUid = liveUid;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DpUtil.dp2px(405);
        layoutParams.gravity = Gravity.BOTTOM;

        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        window.setAttributes(layoutParams);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    //设置确认view的金额
    public View setupConfirmView(View target) {
        //拿到所有下注项目
        TextView tvMoney = target.findViewById(R.id.tvMoney);

        // The bubble must be registered in confirmViews, because its key is found by value.
        // Example: pending 10 and 10 with confirmed 100 shows 120; a zero sum returns the bubble
        // so the caller can remove it.
        int key = confirmViews.keyAt(confirmViews.indexOfValue(target));
        ArrayList<LotteryOptionBean> lotteryOptionBeans = betPreOrderList.get(key);
        ArrayList<LotteryOptionBean> lotteryOptionBeansConfiemd = betOrderList.get(key);
        int sum = 0;
        if (lotteryOptionBeans != null)
            for (LotteryOptionBean bean : lotteryOptionBeans)
                sum += bean.getAmount();

        if (lotteryOptionBeansConfiemd != null)
            for (LotteryOptionBean bean : lotteryOptionBeansConfiemd)
                sum += bean.getAmount();

        tvMoney.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(sum)));

        return sum == 0 ? target : null;
    }

    /**
     * Asks for a new editable chip amount; confirming stores it through modifyLastChip and
     * cancelling changes nothing.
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
}
