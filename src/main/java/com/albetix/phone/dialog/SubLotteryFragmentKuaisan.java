/*
 * Runs the betting table for a round-based game inside a bottom dialog. It loads the round with
 * getBetViewInfo, counts down to a sealing time, lets the user stake chips on six areas and
 * submits them with Betting, then animates the draw, the result and the payout before the next
 * round. A volatile gameStatus moves through PLAYING, DRAWING, DRAWED, CLOSE and back to PLAYING,
 * while isFinance and isOpening hold back incoming bets during settlement. Bets stay in pending
 * lists (betPreOrderList, betsPreOrder, chipViewsPreOrder) and move to placed ones (betOrderList,
 * bets) only after the server accepts them. Outside events arrive through onLotteryBet,
 * onOpenAward, onLotteryProfit and onLotterySync, and mHandler chains the settlement steps one
 * second apart.
 */
package com.albetix.phone.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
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
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DisplayHelper;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.TimeUtil;
import com.albetix.phone.utils.WordUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SubLotteryFragmentKuaisan extends BaseSubLotteryFragment implements View.OnClickListener {
    /**
     * Retry counter for onOpenAward while the area labels are not yet parsed. Being static, it is
     * shared by every instance of this class, and it is reset to 0 once a result is handled.
     */
    static int repeatCount;
    public ImageView backtoOld;
    /**
     * Shown balance as a two-decimal string: the raw left_coin divided by 10, so 12345 becomes
     * "1234.50". onBetClick parses it to refuse chips the user cannot cover, and several payout
     * steps push it back into the money view.
     */
    private String balance;
    private LinearLayout betBolder1;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;
    private LinearLayout betBolder4;
    private LinearLayout betBolder5;
    private LinearLayout betBolder6;
    private int betLeftTime;
    private TextView betRate1;
    private TextView betRate2;
    private TextView betRate3;
    private TextView betRate4;
    private TextView betRate5;
    private TextView betRate6;
    private TextView betTitle1;
    private TextView betTitle2;
    private TextView betTitle3;
    private TextView betTitle4;
    private TextView betTitle5;
    private TextView betTitle6;
    private GameChipAdapter chipAdapter;
    private boolean gamemusic;
    private GifImageView gifGu;
    public ImageView ivConfirmCancel;
    public ImageView ivConfirmSure;
    public ImageView ivLeftChip;
    public ImageView ivRightChip;
    private LotteryResultBetAdapter lastOpenResultListAdapter;
    private View loBet1;
    private View loBet2;
    private View loBet3;
    private View loBet4;
    private View loBet5;
    private View loBet6;
    public RelativeLayout loContent;
    private RelativeLayout loGameRoot;
    private View loGu;
    private View loResultTips;
    private View loStartGameTips;
    private View loToStartGameTips;
    private View loWFSM;
    private JSONObject mData;
    /**
     * Round end in epoch seconds, set to the current time plus the server's remaining time.
     * updateTimeUI subtracts mSealingTim from what is left to get the visible countdown, and
     * onLotterySync may move it while the timer keeps running.
     */
    private long mFinishTime;
    private RecyclerView mLastResultView;
    private TextView mMoneyView;
    /**
     * Seconds before mFinishTime at which betting closes and the draw begins. It is zeroed before
     * the first load and then taken from mData or a sync event.
     */
    private int mSealingTim;
    private CountDownTimer mTimer;
    private TextView mineBet1;
    private TextView mineBet2;
    private TextView mineBet3;
    private TextView mineBet4;
    private TextView mineBet5;
    private TextView mineBet6;
    private RelativeLayout mloGameHistorys;
    private RecyclerView recyclerViewChip;
    private TextView totalBet1;
    private TextView totalBet2;
    private TextView totalBet3;
    private TextView totalBet4;
    private TextView totalBet5;
    private TextView totalBet6;
    private TextView tvReBet;
    private TextView tvResultTipsArea;
    private TextView tvResultTipsNum;
    private TextView tvStartGameCountDown;
    private TextView tvToStartGameCountDown;
    private ImageView vDrawBg;
    private ImageView vDrawPlaying;
    private ImageView vMusic;
    private View vPlayer;
    private CircleImageView vTop1;
    private CircleImageView vTop2;
    private CircleImageView vTop3;
    private CircleImageView vTop4;
    private CircleImageView vTop5;
    /**
     * Pending bets not yet submitted, keyed by the id of the tapped area view (betBolder1 to
     * betBolder6). Each tap adds a cloned LotteryOptionBean that carries the chip amount, so two
     * taps on one area give two entries.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray();
    /**
     * Bets the server has accepted, plus the stake reported as betmine when the round loads, keyed
     * like betPreOrderList. setupConfirmView adds both lists together to show an area's total.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray();

    /**
     * Set when the draw starts or a result arrives, and cleared when the next round's countdown
     * reaches 0. While it is set, local chips are postponed, rebet stays off, and the timer resets
     * the table if the betting tips are still showing.
     */
    private boolean isFinance = false;
    /**
     * Set while a result is being shown. Repeat onOpenAward calls and local chips are dropped
     * during this time, and incoming bets are retried while betting is also closed.
     */
    private boolean isOpening = false;


    private ArrayList<String> mLastResultList = new ArrayList();
    /**
     * Uids of the top users in server order. Index i here matches topImgViews entry i and the vTop
     * view that a chip starts from or flies back to, and a uid that is missing yields -1, which
     * falls back to vPlayer.
     */
    private ArrayList<String> top5IDArray = new ArrayList();
    /**
     * Profit events, kept only for users in top5IDArray. onWinnerChips shares the table's chips
     * among them, and onLotteryBet empties the list whenever a new bet arrives.
     */
    private ArrayList<JSONObject> winUsersArray = new ArrayList();
    private ArrayList<CircleImageView> topImgViews = new ArrayList();

    /**
     * Every chip view on the table, in the order it was added. A chip's tag is its area title, or
     * "loGu" once a losing chip has been gathered, and the payout steps pick chips by that tag.
     */
    ArrayList<View> chipViews = new ArrayList();

    /**
     * Message codes for mHandler. Codes 4 and 5 chain the payout steps one second apart, code 3
     * resets the table, and code 2 replays a bet through onLotteryBet.
     */
    private final int MESSAGE_WHAT_ONLOTTERYBET = 2;
    private final int MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3;
    private final int MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4;
    private final int MESSAGE_WHAT_ONWINNERCHIPS = 5;
    private SoundPool mSoundPool = null;
    /**
     * Maps keys 1 to 4 to the SoundPool sample ids loaded in initMusic, from game_addchip,
     * game_closechip, game_yaogu and game_opening in that order.
     */
    private HashMap<Integer, Integer> soundID = new HashMap();

    private final int GAMESTATUS_PLAYING = 0;
    private final int GAMESTATUS_DRAWING = 2;
    private final int GAMESTATUS_DRAWED = 3;
    private final int GAMESTATUS_CLOSE = 4;

    /**
     * Current phase. Only setGameStatus writes it, and taps on the areas and rebets are accepted
     * only in GAMESTATUS_PLAYING.
     */
    private volatile int gameStatus = GAMESTATUS_PLAYING;

    /**
     * Chips from the last accepted submission, kept for the rebet button. The first manual tap of
     * a new round clears it, and so does a rebet before it replays the chips.
     */
    private ArrayList<GameChipBean> bets = new ArrayList();

    /**
     * betAgain marks that a rebet was made this round, and betClear marks that bets was already
     * cleared by a manual tap. DRAWED resets both for the next round.
     */
    private boolean betAgain = false;
    private boolean betClear = false;
    /**
     * Issue of the last accepted submission. Rebet stays disabled while this equals the current
     * round's issue, so chips cannot be replayed into the issue they were placed in.
     */
    public String issueBet = "";

    /**
     * Maps each area title to its display label and is filled by updateDestInfo. While it is
     * empty, both the draw animation and onOpenAward wait, because the round data has not been
     * parsed yet.
     */
    private HashMap<String, String> waysLanguageMap = new HashMap();

    /**
     * Index of the chip whose amount the user can edit. Tapping that chip while it is already
     * selected opens the amount dialog.
     */
    private int editAmoutPos = 0;
    /**
     * True while a Betting request is in flight, so a second tap on confirm is ignored until the
     * reply or the error arrives.
     */
    private boolean isCallback = false;

    /**
     * Opens the result history sheet for this game type. mContext must be an AppCompatActivity,
     * because the fragment manager is taken through that cast.
     */
    private void HistoryBet() {

        LotteryResHistoryFragment lotteryBetFragment = new LotteryResHistoryFragment();
        lotteryBetFragment.setType(getType());
        lotteryBetFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "LotteryResHistory");

    }

    /**
     * Runs on every tick once sealing time is reached, and setGameStatus ignores the repeat calls
     * because the status is already DRAWING. Without labels from updateDestInfo it does nothing,
     * so the draw waits for the round data.
     */
    private void begainAnimationShaigu() {
        if (waysLanguageMap.size() < 1) {
            return;
        }
        isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }

    /**
     * Resets the table after a payout. The per-area chip counts kept in the loBet tags and the
     * totals go back to 0, the winning highlights return to the normal backgrounds, and the mine
     * labels get the area titles back. chipViews is cleared here because onWinnerChips only
     * detached the views. The method ends by entering GAMESTATUS_CLOSE.
     */
    private void closeAndReadyToBegain() {
        loBet1.setTag(Integer.valueOf(0));
        loBet2.setTag(Integer.valueOf(0));
        loBet3.setTag(Integer.valueOf(0));
        loBet4.setTag(Integer.valueOf(0));
        loBet5.setTag(Integer.valueOf(0));
        loBet6.setTag(Integer.valueOf(0));

        betBolder1.setBackgroundResource(R.mipmap.yfks_zm_di_zuoshang);
        betBolder2.setBackgroundResource(R.mipmap.yfks_zm_di_zuoxia);
        betBolder3.setBackgroundResource(R.mipmap.yfks_zm_di_zhongshang);
        betBolder4.setBackgroundResource(R.mipmap.yfks_zm_di_zhongxia);
        betBolder5.setBackgroundResource(R.mipmap.yfks_zm_di_youshang);
        betBolder6.setBackgroundResource(R.mipmap.yfks_zm_di_youxia);

        totalBet1.setText("0");
        totalBet2.setText("0");
        totalBet3.setText("0");
        totalBet4.setText("0");
        totalBet5.setText("0");
        totalBet6.setText("0");
        totalBet1.setTag(Integer.valueOf(0));
        totalBet2.setTag(Integer.valueOf(0));
        totalBet3.setTag(Integer.valueOf(0));
        totalBet4.setTag(Integer.valueOf(0));
        totalBet5.setTag(Integer.valueOf(0));
        totalBet6.setTag(Integer.valueOf(0));

        mineBet1.setText(betTitle1.getText());
        mineBet2.setText(betTitle2.getText());
        mineBet3.setText(betTitle3.getText());
        mineBet4.setText(betTitle4.getText());
        mineBet5.setText(betTitle5.getText());
        mineBet6.setText(betTitle6.getText());

        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    private void closeShaiguBoxAnimation() {
        setGameStatus(GAMESTATUS_CLOSE);
    }

    /**
     * Builds the chip amounts. The last bet amount comes first if it is positive, then the fixed
     * amounts 2, 10, 100, 200, 500 and 1000 minus any equal to it, then the stored custom amount.
     * Example: a last bet of 100 and a custom amount of 5000 give [100, 2, 10, 200, 500, 1000,
     * 5000] with editAmoutPos 6. If the last bet equals the custom amount, the custom entry is not
     * added again and editAmoutPos points at index 0.
     */
    private List<ChipBean> getChipList() {
        int chipCurrentAmount = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List list = new ArrayList();
        if (chipCurrentAmount > 0) {
            ChipBean chipAmount = new ChipBean();
            chipAmount.setAmount(chipCurrentAmount);
            list.add(chipAmount);
        }
        if (chipCurrentAmount != 2) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(2);
            list.add(chipBean);
        }
        if (chipCurrentAmount != 10) {
            ChipBean chipBean2 = new ChipBean();
            chipBean2.setAmount(10);
            list.add(chipBean2);
        }
        if (chipCurrentAmount != 100) {
            ChipBean chipBean3 = new ChipBean();
            chipBean3.setAmount(100);
            list.add(chipBean3);
        }
        if (chipCurrentAmount != 200) {
            ChipBean chipBean4 = new ChipBean();
            chipBean4.setAmount(200);
            list.add(chipBean4);
        }
        if (chipCurrentAmount != 500) {
            ChipBean chipBean5 = new ChipBean();
            chipBean5.setAmount(500);
            list.add(chipBean5);
        }
        if (chipCurrentAmount != 1000) {
            ChipBean chipBean6 = new ChipBean();
            chipBean6.setAmount(1000);
            list.add(chipBean6);
        }
        int myAmount = SpUtil.getInstance().getIntValue("amount", 5000);
        if (chipCurrentAmount != myAmount) {
            ChipBean chipBean7 = new ChipBean();
            chipBean7.setAmount(myAmount);
            list.add(chipBean7);
            editAmoutPos = list.size() - 1;
        } else {
            editAmoutPos = 0;
        }
        return list;
    }

    /**
     * Converts a raw amount to local money text for the labels. If the conversion throws, the raw
     * string is shown unchanged.
     */
    private String getCoin(String coin) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(coin, false);
        } catch (Exception e) {
        }
        return coin;
    }

    /**
     * Creates a SoundPool for up to four streams at once and loads the four samples under keys 1
     * to 4. Any failure is swallowed, so the keys loaded before the failure are the only ones
     * present.
     */
    private void initMusic() {
        try {
            mSoundPool = new SoundPool(4, 3, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.game_yaogu, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the round info again only to refresh the balance string. It does not touch the money
     * view; that happens when the close animation ends, or through onMoneyChange when a payout
     * chip lands.
     */
    private void loadBalanceData() {
        String lotType= getType();
        String uid = mLiveUid;
        HttpUtil.getBetViewInfo(lotType, uid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    double coin = obj.getFloat("left_coin").floatValue();
                    balance = String.format(Locale.ENGLISH, "%.2f", coin / 10);
                }
            }
        });
    }


    /**
     * Fetches the current round into mData and then calls showView. A nonzero code only shows the
     * server message as a toast. isFist true also builds the areas through updateDestInfo, which
     * appends the restored bets and chips, so it runs only on the first load.
     */
    private void loadData(final boolean isFist) {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 0) {
                    mData = JSON.parseObject(data[0]);
                    showView(isFist);
                } else {
                    ToastUtils.show(msg);
                    FragmentManager fragmentManager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    if (fragmentManager != null)
                        try {
                            getActivity();
                        } catch (Exception e) {
                        }
                }
            }
        });
    }

    /**
     * Rebuilds top5IDArray from at most five returned users and loads their photos into the avatar
     * views by index. A photo of three characters or fewer is skipped, and no image is loaded once
     * the activity is gone. The ids are cleared only on a successful, non-empty reply, so a failed
     * call keeps the previous ids.
     */
    private void loadTop5Users() {
        String lotType= getType();
        String uid = mLiveUid;
        HttpUtil.getBetTop5Info(lotType, uid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    top5IDArray.clear();
                    for (int i = 0; i < info.length; i++) {
                        if (i < 5 && i < info.length) {
                            JSONObject user = JSON.parseObject(info[i]);
                            String id = String.valueOf(user.getLongValue("uid"));
                            top5IDArray.add(id);
                            String avatar = user.getString("photo");
                            CircleImageView imgView = topImgViews.get(i);
                            if (avatar != null && avatar.length() > 3) {
                                if (mContext != null && getActivity() != null && !getActivity().isDestroyed()) {
                                    ImgLoader.displayAvatar(avatar, imgView);
                                }
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Saves the custom amount and rewrites the chip at editAmoutPos, so getChipList shows the new
     * amount next time as well.
     */
    private void modifyLastChip(int amount) {
        SpUtil.getInstance().setIntValue("amount", amount);
        ((ChipBean) chipAdapter.getData().get(editAmoutPos)).setAmount(amount);
        chipAdapter.notifyDataSetChanged();
    }

    /**
     * Gathers the chips of an area that did not win. Each chip tagged with type slides for 500ms
     * toward the center of loGu, is retagged "loGu" so onWinnerChipsToWinArea can pick it up
     * later, and is hidden when its move ends.
     */
    private void onChipPutTheFailed(final String type) {
        try {
            View endView;
            int[] endLoc = new int[2];
            int idx = -1;
            switch (type) {
                case "总和_大":
                    idx = 0;
                    break;
                case "总和_小":
                    idx = 1;
                    break;
                case "总和_单":
                    idx = 2;
                    break;
                case "总和_双":
                    idx = 3;
                    break;
                case "豹子_1":
                    idx = 4;
                    break;
                case "豹子_6":
                    idx = 5;
                    break;
            }
            switch (idx) {
                case 0:
                    endView = loBet1;
                    break;
                case 1:
                    endView = loBet2;
                    break;
                case 2:
                    endView = loBet3;
                    break;
                case 3:
                    endView = loBet4;
                    break;
                case 4:
                    endView = loBet5;
                    break;
                case 5:
                    endView = loBet6;
                    break;
                default:
                    endView = loBet1;
                    break;
            }
            endView.getLocationOnScreen(endLoc);

            Random random = new Random();
            int[] loGuLoc = new int[2];
            loGu.getLocationOnScreen(loGuLoc);

            // endMsg is the chip's position in the whole chipViews list, so the closing sound
            // plays only if the last chip in that list belongs to this area.
            int endMsg = 0;
            for (View chipView : chipViews) {
                if (chipView.getTag().equals(type)) {
                    chipView.setTag("loGu");
                    int[] statLoc = new int[2];
                    chipView.getLocationOnScreen(statLoc);
                    // The shift is added with translationXBy, so it stacks on the translation left
                    // by the chip's earlier flight. Example: loGu at (400, 300) with size 80x80
                    // and a chip at (100, 500) give a shift of (340, -160).
                    float diffX = loGuLoc[0] - statLoc[0];
                    diffX = diffX + loGu.getWidth() / 2;
                    float diffY = loGuLoc[1] - statLoc[1];
                    diffY = diffY + loGu.getHeight() / 2;
                    final int finEndMsg = endMsg;
                    chipView.animate().translationXBy(diffX).translationYBy(diffY).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && finEndMsg == (chipViews.size() - 1)) {
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                            }
                            chipView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
                endMsg++;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps the chip's area to its drop zone and total label, and its start index to a top avatar,
     * or vPlayer otherwise. For a server-confirmed chip (isCache false), it adds the amount to the
     * total kept in the label tag and animates only other users' chips, because the user's own
     * chips were already animated when tapped. A pending local chip (isCache true) is animated but
     * leaves the total unchanged.
     */
    private void onChipStart(GameChipBean gameChipBean, boolean isCache) {

        if (gameChipBean == null) {
            return;
        }
        View endView = loBet1;
        TextView totalView = totalBet1;
        switch (gameChipBean.getArea()) {
            case "总和_大":
                endView = loBet1;
                totalView = totalBet1;
                break;
            case "总和_小":
                endView = loBet2;
                totalView = totalBet2;
                break;
            case "总和_单":
                endView = loBet3;
                totalView = totalBet3;
                break;
            case "总和_双":
                endView = loBet4;
                totalView = totalBet4;
                break;
            case "豹子_1":
                endView = loBet5;
                totalView = totalBet5;
                break;
            case "豹子_6":
                endView = loBet6;
                totalView = totalBet6;
                break;
        }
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
        if (!isCache) {
            // The tag may hold the betall string set by updateDestInfo or an Integer from an
            // earlier chip, so it is parsed through String.valueOf. Example: a tag of "300" plus a
            // 100 chip stores 400 and shows the converted 400.
            Integer totalStr = 0;
            if(totalView.getTag() != null){
                totalStr = Integer.valueOf(String.valueOf(totalView.getTag()));
            }
            totalStr = Integer.valueOf(totalStr.intValue() + gameChipBean.getAmount());
            totalView.setText(getCoin(String.valueOf(totalStr.intValue())));
            totalView.setTag(totalStr);

            if (!gameChipBean.getUid().equals(AppConfig.getInstance().getUid())) {
                addChipView(startView, endView, gameChipBean, true, 500, false);
            }
        } else {
            addChipView(startView, endView, gameChipBean, true, 500, true);
        }

    }

    /**
     * Returns the value for key as a string, or an empty string when the object is null or does
     * not have the key.
     */
    private String parseKey(final JSONObject resultObj, final String key) {
        return resultObj != null && resultObj.containsKey(key) ? resultObj.getString(key) : "";
    }

    /**
     * Time of the last add-chip sound, in milliseconds, used to throttle playback.
     */
    long lastPlayAddChipTime = 0;

    /**
     * Plays the add-chip sound at most once every 300ms. Example: chips landing at 0, 100 and
     * 350ms play the sound at 0 and at 350; the landing at 100 is silent.
     */
    private void playAddChipMusic() {
        long now = System.currentTimeMillis();
        long space = now - lastPlayAddChipTime;
        if (space < 300) {
            return;
        }
        lastPlayAddChipTime = now;
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
    }

    /**
     * Shows the balance in local money. If the conversion throws, the raw text is shown instead.
     */
    private void setCoin(String coin) {
        try {
            mMoneyView.setText(AppConfig.getInstance().exchangeLocalMoney(coin, true));
        } catch (Exception e) {
            mMoneyView.setText(coin);
        }
    }

    /**
     * Switches the phase and runs the entry actions for it. Setting the current status again does
     * nothing, which absorbs the calls made on every tick. DRAWING is also refused right after
     * DRAWED, so a late timer tick cannot restart the draw while a result is on screen.
     */
    private void setGameStatus(int status) {
        if (status == gameStatus) {
            return;
        }
        if (status == GAMESTATUS_DRAWING && gameStatus == GAMESTATUS_DRAWED) {
            return;
        }
        gameStatus = status;
        switch (gameStatus) {
            case GAMESTATUS_PLAYING:
                // Entering PLAYING reopens betting: the next-round countdown and the result tags
                // are hidden, the betting countdown and the cover view are shown, and the GIF is
                // hidden.
                isClose = false;
                loToStartGameTips.setVisibility(View.GONE);
                mRootView.findViewById(R.id.loResultTags).setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                vDrawPlaying.setVisibility(View.VISIBLE);
                gifGu.setVisibility(View.GONE);
                setReBetStatus(true);
                break;
            case GAMESTATUS_DRAWING:
                // Closing betting discards any unsubmitted chips and confirm buttons through
                // onBetClear before the draw animation starts.
                isClose = true;
                onBetClear();
                setReBetStatus(false);
                loStartGameTips.setVisibility(View.GONE);
                if (gamemusic) {
                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                }

                AnimationSet animationSet = new AnimationSet(true);
                // Type 1 is Animation.RELATIVE_TO_SELF, so the cover rises by 1.5 times its own
                // height while it fades out over 500ms. The looping sound and the GIF start only
                // after that animation ends.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.5f);
                translateAnimation.setDuration(500);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(500);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        vDrawPlaying.setVisibility(View.GONE);
                        if (gamemusic) {
                            // A loop value of -1 repeats the sample until it is stopped. The
                            // stream id is kept in shaiziMusic so that DRAWED and CLOSE can stop
                            // it.
                            shaiziMusic = mSoundPool.play(soundID.get(3), 1, 1, 0, -1, 1);
                        }
                        gifGu.setVisibility(View.VISIBLE);
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });
                vDrawPlaying.startAnimation(animationSet);
                break;
            case GAMESTATUS_DRAWED:
                isClose = true;
                setReBetStatus(false);
                // Resetting betAgain and betClear here makes the first manual tap of the next
                // round clear the rebet list again.
                betAgain = false;
                betClear = false;
                loStartGameTips.setVisibility(View.GONE);
                if (mSoundPool != null) {
                    mSoundPool.stop(shaiziMusic);
                }
                if (gamemusic) {
                    mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
                }
                gifGu.setVisibility(View.GONE);
                mRootView.findViewById(R.id.loResultTags).setVisibility(View.VISIBLE);
                if (lastOpenResultListAdapter != null) {
                    // Reads the three values that onOpenAward put into the adapter list, so that
                    // list must hold at least three numeric entries. Each value sets the
                    // ImageViews tagged resultTag0 to resultTag2 and resultTips0 to resultTips2
                    // and is added to the total. Example: a result of "2,5,6" shows 13. Values
                    // other than 1 to 6 keep the first images.
                    List<String> listResult = lastOpenResultListAdapter.getList();
                    int total = 0;
                    for (int i = 0; i < 3; i++) {
                        ImageView ivTag = mRootView.findViewWithTag("resultTag" + i);

                        ImageView ivKJBG = mRootView.findViewWithTag("resultTips" + i);

                        int rid = R.mipmap.shaizi_result_1;
                        int rKJBG = R.mipmap.kuaisan_bg01;
                        total = total + Integer.valueOf(listResult.get(i)).intValue();
                        switch (listResult.get(i)) {
                            case "1":
                                rid = R.mipmap.shaizi_result_1;
                                rKJBG = R.mipmap.kuaisan_bg01;
                                break;
                            case "2":
                                rid = R.mipmap.shaizi_result_2;
                                rKJBG = R.mipmap.kuaisan_bg02;
                                break;
                            case "3":
                                rid = R.mipmap.shaizi_result_3;
                                rKJBG = R.mipmap.kuaisan_bg03;
                                break;
                            case "4":
                                rid = R.mipmap.shaizi_result_4;
                                rKJBG = R.mipmap.kuaisan_bg04;
                                break;
                            case "5":
                                rid = R.mipmap.shaizi_result_5;
                                rKJBG = R.mipmap.kuaisan_bg05;
                                break;
                            case "6":
                                rid = R.mipmap.shaizi_result_6;
                                rKJBG = R.mipmap.kuaisan_bg06;
                                break;
                        }
                        ivTag.setImageResource(rid);
                        ivKJBG.setImageResource(rKJBG);
                    }
                    tvResultTipsNum.setText(total + "");
                }
                loResultTips.setVisibility(View.VISIBLE);
                loResultTips.bringToFront();
                break;
            case GAMESTATUS_CLOSE:
                // Entering CLOSE lowers the cover with the reverse animation. At the same time it
                // drops every placed bet and confirm panel and reloads the round data, so showView
                // restarts the timer for the next issue while the animation runs.
                isClose = true;
                setReBetStatus(false);
                if (mSoundPool != null) {
                    mSoundPool.stop(shaiziMusic);
                }
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);

                AnimationSet setCalose = new AnimationSet(true);
                TranslateAnimation anim1Calose = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.5f, 1, 0.0f);
                anim1Calose.setDuration(500);
                AlphaAnimation anim2Calose = new AlphaAnimation(0.0f, 1.0f);
                anim2Calose.setDuration(500);
                setCalose.addAnimation(anim1Calose);
                setCalose.addAnimation(anim2Calose);
                setCalose.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        setCoin(balance);
                        vDrawPlaying.setVisibility(View.VISIBLE);
                        loToStartGameTips.setVisibility(View.VISIBLE);

                        mRootView.findViewById(R.id.loResultTags).setVisibility(View.GONE);
                        tvToStartGameCountDown.setText("4");
                        CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f,1.0f, 16, 2000, 1);
                        // A linear animator from 4 to 0 over 4000ms drives the next-round
                        // countdown; a null interpolator means linear. At 0 it clears isFinance
                        // and isOpening and reopens betting. If 0 is reported more than once,
                        // setGameStatus ignores the repeat because the status is already PLAYING.
                        ValueAnimator animator = ValueAnimator.ofInt(4, 0);
                        animator.setInterpolator(null);
                        animator.setDuration(4000);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int number = (int) animation.getAnimatedValue();
                                tvToStartGameCountDown.setText(number + "");
                                if (number == 0) {
                                    isFinance = false;
                                    isOpening = false;
                                    setGameStatus(GAMESTATUS_PLAYING);
                                }
                            }
                        });
                        animator.start();
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });
                vDrawPlaying.startAnimation(setCalose);
                clearAllConfirm();
                loadData(false);
                break;
        }
    }

    /**
     * Records whether the warning shake has already run this round, so it fires only once in the
     * last five seconds before sealing.
     */
    boolean last5 = false;

    /**
     * Applies mData. It reads the sealing and remaining times, restarts the countdown, shows the
     * last result and the balance, and reloads the history. Any parsing error stops the method
     * silently. Example: a time of 60 and a sealingTim of 10 show 50 at first and start the draw
     * once fewer than 10 seconds remain.
     */
    @SuppressLint({"DefaultLocale"})
    private void showView(boolean isFist) {
        if (isFist) {
            updateDestInfo();
        }
        try {
            SpUtil.getInstance().getIntValue("current_amount", 2);
            SpUtil.getInstance().getIntValue("current_resid", R.mipmap.ic_chip_1);

            mWay = parseKey(mData, "name");
            mSealingTim = mData.getInteger("sealingTim").intValue();
            betLeftTime = mData.getInteger("time").intValue();
            mFinishTime = (System.currentTimeMillis() / 1000) + betLeftTime;

            // The old timer is cancelled first because showView runs again after every round
            // through loadData(false). Two running timers would call updateTimeUI twice per
            // second.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // The timer only sets the pace of the ticks. Each tick recomputes the time left from
            // mFinishTime, so onLotterySync can move the end time without restarting the timer.
            mTimer = new CountDownTimer(betLeftTime * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    long now = System.currentTimeMillis() / 1000;
                    String time = TimeUtil.secToTime((int) ((mFinishTime - now) - mSealingTim));
                    FragmentManager fragmentManager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }


                    // An open betting-confirm sheet gets mData and the remaining time text on
                    // every tick, but only while its tag is still found in the fragment manager.
                    if (bettingConfirmFragment != null && bettingConfirmFragment.isAdded()) {
                        Fragment f = fragmentManager.findFragmentByTag("BettingConfirm");
                        if (f != null) {
                            bettingConfirmFragment.onTimer(mData, time);
                        }

                    }

                    updateTimeUI();
                }

                public void onFinish() {
                }
            };
            mTimer.start();

            JSONObject obj = mData.getJSONObject("lastResult");
            String opening = parseKey(obj, "open_result");
            ArrayList<String> result = new ArrayList(Arrays.asList(opening.split(",")));
            mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
            lastOpenResultListAdapter = new LotteryResultBetAdapter(mContext, getType(),result);
            mLastResultView.setAdapter(lastOpenResultListAdapter);

            try {
                // The raw coin goes into the user bean, and the displayed balance is that value
                // divided by 10.
                double coin = mData.getFloat("left_coin").floatValue();
                balance = String.format(Locale.ENGLISH, "%.2f", coin / 10);
                setCoin(balance);
                AppConfig.getInstance().getUserBean().setCoin(coin+"");
            } catch (Exception e) {

            }
            onLoadHistroy();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the six areas from the "ways" array. The 猜大小 way fills areas 1 to 4 with their label
     * (st), odds and option bean, and the 猜豹子 way fills areas 5 and 6 with the way label in front.
     * onBetClick later clones the option bean stored in each area's tag. The method also restores
     * the user's earlier stake and redraws the chips listed in betlist.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        JSONArray ways = mData.getJSONArray("ways");
        for (int j = 0; j < ways.size(); j++) {
            JSONObject way = ways.getJSONObject(j);
            String name = way.getString("name");
            JSONArray options = way.getJSONArray("options");
            if (name != null && name.equals("猜大小")) {
                for (int i = 0; i < options.size(); i++) {
                    JSONObject o = (JSONObject) options.get(i);
                    String title = o.getString("title");
                    String st = o.getString("st");
                    waysLanguageMap.put(title, st);
                    String betValue = o.getString("value");
                    String betAll = o.getString("betall");
                    String betMine = o.getString("betmine");
                    JSONArray betlist = o.getJSONArray("betlist");
                    String option = options.getString(i);
                    LotteryOptionBean item = JSON.parseObject(option, LotteryOptionBean.class);

                    View betBolder = null;
                    if (title != null && title.equals("总和_大")) {
                        betBolder = betBolder1;
                        totalBet1.setText(getCoin(betAll));
                        totalBet1.setTag(betAll);
                        betTitle1.setText(st);
                        betRate1.setText("X" + betValue);
                        betBolder1.setTag(item);
                        mineBet1.setText(st);
                    } else if (title != null && title.equals("总和_小")) {
                        betBolder = betBolder2;
                        totalBet2.setText(getCoin(betAll));
                        totalBet2.setTag(betAll);
                        betTitle2.setText(st);
                        betRate2.setText("X" + betValue);
                        betBolder2.setTag(item);
                        mineBet2.setText(st);
                    } else if (title != null && title.equals("总和_单")) {
                        betBolder = betBolder3;
                        totalBet3.setText(getCoin(betAll));
                        totalBet3.setTag(betAll);
                        betTitle3.setText(st);
                        betRate3.setText("X" + betValue);
                        betBolder3.setTag(item);
                        mineBet3.setText(st);
                    } else if (title != null && title.equals("总和_双")) {
                        betBolder = betBolder4;
                        totalBet4.setText(getCoin(betAll));
                        totalBet4.setTag(betAll);
                        betTitle4.setText(st);
                        betRate4.setText("X" + betValue);
                        betBolder4.setTag(item);
                        mineBet4.setText(st);
                    }
                    // betmine must parse as an integer. A positive value counts as a stake already
                    // submitted, so it goes into betOrderList rather than the pending list, and
                    // the confirm buttons are hidden.
                    int amount = Integer.valueOf(betMine).intValue();
                    if (amount > 0 && betBolder != null) {
                        ArrayList<LotteryOptionBean> betList = betOrderList.get(betBolder.getId());
                        if (betList == null) {
                            betList = new ArrayList();
                        }
                        item.setAmount(amount);
                        betList.add(item);
                        betOrderList.put(betBolder.getId(), betList);
                        setupConfirmView(makeConfirmView(betBolder));
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }

                    // Each betlist entry becomes one chip dropped from loGu with zero duration.
                    // The add-chip sound is requested only when the list has exactly one entry.
                    if (betlist != null) {
                        for (Object item1 : betlist) {
                            GameChipBean gameChipBean = new GameChipBean();
                            gameChipBean.setAmount(Integer.valueOf(item1.toString()));
                            gameChipBean.setArea(title);
                            onAddChipToOrderedArea(gameChipBean, betlist.size() - 1 == 0);

                        }
                    }

                }
            } else if (name != null && name.equals("猜豹子")) {
                for (int i = 0; i < options.size(); i++) {
                    JSONObject o = (JSONObject) options.get(i);
                    String title = o.getString("title");
                    String st = o.getString("st");
                    String waySt = way.getString("st");
                    String betValue = o.getString("value");
                    String betAll = o.getString("betall");
                    String betMine = o.getString("betmine");
                    JSONArray betlist = o.getJSONArray("betlist");
                    String option = options.getString(i);
                    LotteryOptionBean item = JSON.parseObject(option, LotteryOptionBean.class);

                    // Areas 5 and 6 use the way label followed by the option label, both in the
                    // area titles and in the result text built by onOpenAward.
                    waysLanguageMap.put(title, waySt + st);
                    View betBolder = null;
                    if (title != null && title.equals("豹子_1")) {
                        betBolder = betBolder5;
                        totalBet5.setText(getCoin(betAll));
                        totalBet5.setTag(betAll);
                        betTitle5.setText(waySt + st);
                        betRate5.setText("X" + betValue);
                        betBolder5.setTag(item);
                        mineBet5.setText(waySt + st);
                    } else if (title != null && title.equals("豹子_6")) {
                        betBolder = betBolder6;
                        totalBet6.setText(getCoin(betAll));
                        totalBet6.setTag(betAll);
                        betTitle6.setText(waySt + st);
                        betRate6.setText("X" + betValue);
                        betBolder6.setTag(item);
                        mineBet6.setText(waySt + st);
                    }

                    int amount = Integer.valueOf(betMine).intValue();
                    if (amount > 0 && betBolder != null) {
                        ArrayList<LotteryOptionBean> betList = betOrderList.get(betBolder.getId());
                        if (betList == null) {
                            betList = new ArrayList();
                        }
                        item.setAmount(amount);
                        betList.add(item);
                        betOrderList.put(betBolder.getId(), betList);
                        setupConfirmView(makeConfirmView(betBolder));
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }

                    if (betlist != null) {
                        for (Object item1 : betlist) {
                            GameChipBean gameChipBean = new GameChipBean();
                            gameChipBean.setAmount(Integer.valueOf(item1.toString()));
                            gameChipBean.setArea(title);
                            onAddChipToOrderedArea(gameChipBean, betlist.size() - 1 == 0);

                        }
                    }
                }
            }
        }
    }


    /**
     * isClose is true in every phase except PLAYING, and onLotteryBet checks it together with
     * isOpening. shaiziMusic holds the stream id of the looping draw sound.
     */
    boolean isClose = false;
    int shaiziMusic = 0;
    /**
     * Runs on each timer tick, with r as the seconds left to mFinishTime. If r is below
     * mSealingTim, the draw starts. Otherwise, outside settlement, an r below mSealingTim + 5
     * shakes the countdown once. During settlement, if the betting tips are still visible, the
     * table is reset. The label shows r minus mSealingTim and never goes below 0. Example: r 33
     * with sealing 30 shows 3 and shakes, and at r 29 it shows 0 and the draw begins.
     */
    private void updateTimeUI() {
        long now = System.currentTimeMillis() / 1000;
        long finish = mFinishTime;
        if (finish - now < mSealingTim) {
            last5 = false;
            begainAnimationShaigu();
        } else if(!isFinance){
            if ((finish - now) < mSealingTim + 5) {
                if (!last5) {
                    CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6f,1.0f, 16, 2000, 1);
                }
                last5 = true;
            }
        }else{
            if(loStartGameTips.getVisibility()==View.VISIBLE){
                closeAndReadyToBegain();
            }
        }
        tvStartGameCountDown.setText((Math.max((finish - now) - mSealingTim, 0) + ""));
    }


    public void UpdateShowInfo(final String js_info) {
    }


    /**
     * Entry point for animating a chip. isCache marks a local pending chip, and false marks one
     * the server confirmed.
     */
    public void addChip(GameChipBean gameChipBean, boolean isCache) {
        onChipStart(gameChipBean, isCache);
    }


    /**
     * Creates a 24dp chip at the origin's top and left margins and adds it to loGameRoot and
     * chipViews, and also to chipViewsPreOrder when it is pending. It then moves the chip to the
     * destination plus a random offset that keeps it inside the destination. The delay argument is
     * the length of the animation. When the animation ends, the destination's tag counts the new
     * chip.
     */
    public void addChipView(final View orignView, final View destination, final GameChipBean gameChipBean, final boolean controlMusic, long delay, final boolean isCache) {
        View v;
        int[] destViewLoc = new int[2];
        destination.getLocationOnScreen(destViewLoc);
        int[] origiViewLoc = new int[2];
        orignView.getLocationOnScreen(origiViewLoc);

        float diffX = destViewLoc[0] - origiViewLoc[0];
        float diffY = destViewLoc[1] - origiViewLoc[1];
        Random ra = new Random();
        v = makeChipLayout(gameChipBean);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        layoutParams.topMargin = orignView.getTop();
        layoutParams.leftMargin = orignView.getLeft();
        v.setLayoutParams(layoutParams);
        loGameRoot.addView(v);
        v.setTag(gameChipBean.getArea());
        chipViews.add(v);
        if (isCache) {
            chipViewsPreOrder.add(v);
        }
        try {
            // nextInt needs a positive bound, so a destination no wider or taller than 24dp throws
            // here. The catch then leaves the chip at its start, still listed in chipViews but not
            // counted in the destination's tag.
            int offsetX = ra.nextInt(destination.getWidth() - DpUtil.dp2px(24));
            int offsetY = ra.nextInt(destination.getHeight() - DpUtil.dp2px(24));
            v.animate().translationX(diffX + offsetX).translationY(diffY + offsetY).setDuration(delay).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (gamemusic && controlMusic) {
                        playAddChipMusic();
                    }
                    // This tag is the per-area chip count read by onBetClear and
                    // onWinnerChipsToWinArea. closeAndReadyToBegain resets it to 0.
                    Integer chipCount = (Integer) destination.getTag();
                    if (chipCount == null) {
                        chipCount = 0;
                    }
                    int count = chipCount.intValue() + 1;
                    destination.setTag(Integer.valueOf(count));

                    // keep at most 30 chips per area: drop the oldest one of this area
                    ArrayList<View> tempDeleteChipes = new ArrayList();
                    if (count > 30) {
                        for (View chip : chipViews) {
                            if (gameChipBean.getArea().equals(chip.getTag())) {
                                // Putting the previous count back keeps the area's count at 30
                                // when one old chip is removed to make room for the new one.
                                destination.setTag(chipCount);
                                tempDeleteChipes.add(chip);
                                break;
                            }
                        }
                    }
                    for (View chip : tempDeleteChipes) {
                        loGameRoot.removeView(chip);
                        chipViews.remove(chip);
                    }
                    tempDeleteChipes.clear();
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
    protected boolean canCancel() {
        return false;
    }


    /**
     * Drops every placed bet and every confirm panel at the end of a round. Pending bets in
     * betPreOrderList are left to onBetClear, which DRAWING has already run.
     */
    public void clearAllConfirm() {
        betOrderList.clear();
        int len = confirmViews.size();
        ArrayList<View> tempDeleteView = new ArrayList();
        for (int i = 0; i < len; i++) {
            tempDeleteView.add(confirmViews.valueAt(i));
        }
        for (View view : tempDeleteView) {
            loContent.removeView(view);
        }
        confirmViews.clear();
    }

    @Override
    public JSONObject getData() {
        return this.mData;
    }

    @Override
    protected

    int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected

    int getLayoutId() {
        return R.layout.dialog_sub_lottery3;
    }

    /**
     * Inflates a chip labelled with the converted amount and uses the bean's getResId2 image as
     * its background.
     */
    public View makeChipLayout(GameChipBean chip) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layoutchip2, null);
        TextView tv_amount = v.findViewById(R.id.tv_amount);
        tv_amount.setText(getCoin(String.valueOf(chip.getAmount())));
        v.setBackgroundResource(chip.getResId2());
        return v;
    }



    /**
     * One confirm panel per area, keyed by the same area view id as betPreOrderList and
     * betOrderList.
     */
    public SparseArray<View> confirmViews = new SparseArray();

    /**
     * Returns the area's confirm panel, creating it and placing it above the area the first time.
     * The previous pair of confirm buttons is hidden, and the new panel's buttons become
     * ivConfirmCancel and ivConfirmSure, so only the last tapped area shows buttons.
     */
    public View makeConfirmView(View bindClickView) {
        View confirmView = confirmViews.get(bindClickView.getId());
        if (confirmView == null) {
            confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutliveconfirm, null);
            confirmViews.put(bindClickView.getId(), confirmView);
            int[] pos = new int[2];
            bindClickView.getLocationInWindow(pos);
            int dp65 = DpUtil.dp2px(65);
            int dp8 = DpUtil.dp2px(8);
            int dp110 = DpUtil.dp2px(110);
            int screenWidth = DisplayHelper.getScreenWidthPix(mContext);
            int arrowPosX = pos[0] + dp65;
            // Example at 1dp = 1px: an area at x 100 with width 200 on a 360 screen gives
            // arrowPosX 165, so marginLeft is -100 + 21 = -79 and leftMargin is 100 + 79 - 8 =
            // 171. loRecorddheight is subtracted from the top margin.
            int marginLeft = arrowPosX > screenWidth ? dp8 : -bindClickView.getWidth() / 2 + DpUtil.dp2px(21);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (pos[1] + (bindClickView.getHeight() / 2)) - dp110 - loRecorddheight;
            lp.leftMargin = pos[0] - marginLeft - dp8;
            confirmView.setLayoutParams(lp);
            loContent.addView(confirmView);
        }
        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }
        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }
        ImageView ivCancelT = confirmView.findViewById(R.id.ivCancel);
        ImageView ivSureT = confirmView.findViewById(R.id.ivSure);
        ivConfirmCancel = ivCancelT;
        ivConfirmSure = ivSureT;
        ivCancelT.setVisibility(View.VISIBLE);
        ivSureT.setVisibility(View.VISIBLE);
        ivCancelT.setOnClickListener(new View.OnClickListener() {
            @Override
            public

            void onClick(View v) {
                onBetClear();
            }
        });
        ivSureT.setOnClickListener(new View.OnClickListener() {
            @Override
            public

            void onClick(View v) {
                onBetPush();
            }
        });
        return confirmView;
    }

    /**
     * Binds the views, sets up sound, the chip list and the click handlers, then starts loading. A
     * BetStatus of "0" is posted on EventBus here, and onDestroy posts "1". topImgViews is filled
     * in the order vTop1 to vTop5 so that index i matches top5IDArray entry i. mSealingTim is
     * zeroed before loadData(true) reads the real value.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hidenWindowNotification = true;
        betStatus= new BetStatus();
        betStatus.setStatus("0");
        EventBus.getDefault().post(betStatus);
        loContent = mRootView.findViewById(R.id.loContent);
        loStartGameTips = mRootView.findViewById(R.id.loStartGameTips);
        mloGameHistorys = mRootView.findViewById(R.id.loGameHistorys);
        loResultTips = mRootView.findViewById(R.id.loResultTips);

        loToStartGameTips = mRootView.findViewById(R.id.loToStartGameTips);

        tvToStartGameCountDown = mRootView.findViewById(R.id.tvToStartGameCountDown);

        tvResultTipsArea = mRootView.findViewById(R.id.tvResultTipsArea);
        tvResultTipsNum = mRootView.findViewById(R.id.tvResultTipsNum);
        tvStartGameCountDown = mRootView.findViewById(R.id.tvStartGameCountDown);
        tvReBet = mRootView.findViewById(R.id.tvReBet);
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a copy because onLotteryRebet clears bets before it walks through the
                // list it receives.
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

        initMusic();


        // The music flag is saved under "gamemusic" and checked before every sound plays, so
        // switching it off silences later sounds without stopping ones already playing.
        gamemusic = SpUtil.getInstance().getBooleanValue("gamemusic", true);

        vMusic = mRootView.findViewById(R.id.vMusic);
        vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
        mRootView.findViewById(R.id.loMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gamemusic = !gamemusic;
                SpUtil.getInstance().setBooleanValue("gamemusic", gamemusic);
                vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
            }
        });
        mRootView.findViewById(R.id.money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeActivity.forward(mContext);
            }
        });
        vDrawBg = mRootView.findViewById(R.id.vDrawBg);
        vDrawPlaying = mRootView.findViewById(R.id.vDrawPlaying);
        gifGu = mRootView.findViewById(R.id.gifGu);
        // If the GIF cannot be decoded, gifGu is left without a drawable, and the draw phase shows
        // an empty view.
        try {
            GifDrawable gifDrawable = new GifDrawable(this.getResources(), R.mipmap.shaizi_animation);
            gifGu.setImageDrawable(gifDrawable);
        } catch (IOException e) {
        }
        vPlayer = mRootView.findViewById(R.id.vPlayer);
        loGameRoot = mRootView.findViewById(R.id.loGameRoot);
        loGu = mRootView.findViewById(R.id.loGu);


        mMoneyView = mRootView.findViewById(R.id.money);
        mLastResultView = mRootView.findViewById(R.id.lastRecyclerView);

        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);

        mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
        // This first adapter holds an empty list. showView replaces it with the last result once
        // the round has loaded.
        LotteryResultBetAdapter mResultAdapter = new LotteryResultBetAdapter(mContext,getType(), mLastResultList);
        mLastResultView.setAdapter(mResultAdapter);
/**
 * chip 处理
 */
        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);
        // Tapping the editable chip while it is already selected opens the amount dialog. Any tap
        // then makes that position the selected chip.
        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == editAmoutPos && chipAdapter.getCurrentPos() == editAmoutPos) {
                    showAmountDialog();
                }
                chipAdapter.setCurrentPos(position);
            }
        });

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
     * Drops an already-placed chip from loGu into its area instantly, with zero duration, and
     * leaves the totals unchanged. An unknown area falls back to loBet1.
     */
    public

    void onAddChipToOrderedArea(GameChipBean chip, boolean controlMusic) {
        if (chip == null) {
            return;
        }
        View endView = loBet1;
        switch (chip.getArea()) {
            case "总和_大":
                endView = loBet1;
                break;
            case "总和_小":
                endView = loBet2;
                break;
            case "总和_单":
                endView = loBet3;
                break;
            case "总和_双":
                endView = loBet4;
                break;
            case "豹子_1":
                endView = loBet5;
                break;
            case "豹子_6":
                endView = loBet6;
                break;
        }
        addChipView(loGu, endView, chip, controlMusic, 0, false);
    }


    public ArrayList<View> chipViewsPreOrder = new ArrayList();
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList();

    /**
     * 点击下注
     *
     * @param bet
     * @param amount
     */
    public void onBet(LotteryOptionBean bet, float amount) {
        // Saves the amount as the chip to preselect next time and builds a local bet event. The
        // way is a JSON array string such as ["总和_大"], followed by the amount, the game type and
        // the user's own uid. onLotteryBetCach then animates it as pending; nothing reaches the
        // server until onBetPush.
        JSONArray amountArray = new JSONArray();
        JSONArray wayArray = new JSONArray();

        if (mWay != null && (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            amountArray.add(Float.valueOf(amount));
        }
        if (mWay != null && (!(mWay.contains("连肖") || mWay.contains("连尾") ||
                mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码")))) {
            amountArray.add(Float.valueOf(amount));
        }

        wayArray.add(String.format(Locale.ENGLISH, "%s", bet.getTitle()));

        /**
         * 当前投注金额跟随
         */
        SpUtil.getInstance().setIntValue("current_betmoney", (int) amount);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("way", wayArray.toString());
        jsonObject.put("totalMoney", amount);
        jsonObject.put("lotteryType", getType());
        jsonObject.put("uid", AppConfig.getInstance().getUid());

        onLotteryBetCach(jsonObject);/**直接投进 chipsView */
    }


    /**
     * Undoes all pending bets. It takes one off an area's chip count for each pending chip, hides
     * and forgets the current confirm buttons, and clears the pending lists. It then removes the
     * confirm panels whose total is now 0 and the pending chip views. Panels of areas with placed
     * bets stay and show the placed total.
     */
    public void onBetClear() {
        for (GameChipBean chipBean : betsPreOrder) {
            View v = loBet1;
            switch (chipBean.getArea()) {
                case "总和_大":
                    v = loBet1;
                    break;
                case "总和_小":
                    v = loBet2;
                    break;
                case "总和_单":
                    v = loBet3;
                    break;
                case "总和_双":
                    v = loBet4;
                    break;
                case "豹子_1":
                    v = loBet5;
                    break;
                case "豹子_6":
                    v = loBet6;
                    break;
            }
            try {
                // The area tag may be missing or not an Integer before any chip has landed there;
                // the failed decrement is ignored.
                v.setTag(Integer.valueOf(((Integer)v.getTag()).intValue() - 1));
            } catch (Exception e) {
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
        int size = confirmViews.size();
        ArrayList<View> tempDeleteConfirms = new ArrayList();
        for (int i = 0; i < size; i++) {
            View view = setupConfirmView(confirmViews.valueAt(i));
            if (view != null) {
                tempDeleteConfirms.add(view);
            }
        }
        // Panels are collected first and removed afterwards, because removing entries from the
        // SparseArray while walking it by index would shift the indexes.
        for (View view : tempDeleteConfirms) {
            loContent.removeView(view);
            confirmViews.remove(confirmViews.keyAt(confirmViews.indexOfValue(view)));
        }
        for (View chip : chipViewsPreOrder) {
            loGameRoot.removeView(chip);
            chipViews.remove(chip);
        }
        chipViewsPreOrder.clear();
    }

    /**
     * Adds one pending bet of the given amount to the tapped area. It refuses the bet when the
     * shown balance is lower, then clones the option bean from the area's tag so each tap is a
     * separate entry. The bet is stored under the view id, the panel total is refreshed, and onBet
     * animates the chip. Example: a balance of "15.00" refuses a 20 chip.
     */
    public void onBetClick(View view, float amount) {
        if (mData == null) {
            return;
        }
        double coin = Float.parseFloat(balance);
        if (coin < amount) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        setReBetStatus(true);
        LotteryOptionBean item = null;
        try {
            item = view.getTag() != null ? ((LotteryOptionBean) view.getTag()).clone() : null;
        } catch (CloneNotSupportedException e) {
        }
        if (item == null) {
            return;
        }
        int area = view.getId();

        ArrayList<LotteryOptionBean> betList = betPreOrderList.get(area);
        if (betList == null) {
            betList = new ArrayList();
        }
        betList.add(item);
        betPreOrderList.put(area, betList);
        item.setAmount((int) amount);
        setupConfirmView(makeConfirmView(view));
        onBet(item, amount);
    }

    /**
     * Submits all pending bets in one request, with amounts summed per option title. The balance
     * check uses the user bean's coin divided by 10. Example: 10 and 10 on one area and 100 on
     * another send [20, 100] with the two titles, a total of 120, so a balance of 100 is refused
     * with a toast.
     */
    public

    void onBetPush() {
        if (isCallback) {
            return;
        }
        List<LotteryOptionBean> betList = new ArrayList();
        int size = betPreOrderList.size();
        for (int i = 0; i < size; i++) {
            betList.addAll(betPreOrderList.valueAt(i));
        }
        if (betList.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }
        AppConfig appConfig = AppConfig.getInstance();
        double coin = appConfig.getUserBean() != null ? Float.parseFloat(appConfig.getUserBean().getCoin()) / 10.0d : 0.0d;
        JSONArray lotteryAmounts = new JSONArray();
        JSONArray lotteryBetInfos = new JSONArray();
        float totalAmount = 0.0f;
        Map<String, Float> moneyMap = new HashMap();
        for (LotteryOptionBean bet : betList) {
            totalAmount += bet.getAmount();
            float amount = (((float) bet.getAmount()) + 0.0f);
            String betType = bet.getTitle();
            Float current = moneyMap.get(betType);
            if (current != null) {
                moneyMap.put(betType, Float.valueOf(current.floatValue() + amount));
            } else {
                moneyMap.put(betType, Float.valueOf(amount));
            }
        }
        // Both arrays are filled in the same keySet pass, so amounts and titles stay matched by
        // index. The order across titles follows the HashMap.
        for (String key : moneyMap.keySet()) {
            lotteryAmounts.add(moneyMap.get(key));
            lotteryBetInfos.add(String.format(Locale.ENGLISH, "%s", key));
        }
        if (coin < totalAmount) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        String uid = "0";
        if (mContext instanceof LiveAudienceActivity) {
            uid = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            uid = ((LiveAnchorActivity) mContext).getLiveUid();
        }
        String lottryType;
        String issue;
        // A LotteryActivity host supplies its own type and issue. Otherwise they come from this
        // fragment's type and from mData.
        if (mContext instanceof LotteryActivity) {
            lottryType = ((LotteryActivity) mContext).getLotteryType();
            issue = ((LotteryActivity) mContext).getLotteryIssue();
        } else {
            lottryType = getType();
            issue = getData().getString("issue");
        }
        isCallback = true;
        HttpUtil.Betting(lottryType, lotteryAmounts.toString(), lotteryBetInfos.toString(), (System.currentTimeMillis() / 1000), issue, mWay, uid, new HttpCallback() {
            @Override
            public void onError(Response<JsonBean> response) {
                // A failed request releases isCallback and undoes all pending bets.
                super.onError(response);
                isCallback = false;
                response.message();
                onBetClear();
            }

            @SuppressLint({"DefaultLocale"})
            public void onSuccess(int code, String msg, String[] info) {
                // On acceptance, the pending chips become bets for a later rebet, and the pending
                // option lists are merged into betOrderList. betsPreOrder and chipViewsPreOrder
                // are emptied before onBetClear, so that call keeps the chips and the area counts
                // and only hides the buttons and refreshes the panels.
                isCallback = false;
                if (code == 0) {
                    bets.addAll(betsPreOrder);
                    betsPreOrder.clear();
                    int size = betPreOrderList.size();
                    for (int i = 0; i < size; i++) {
                        int key = betPreOrderList.keyAt(i);
                        ArrayList<LotteryOptionBean> betOrder = betOrderList.get(key);
                        if (betOrder == null) {
                            betOrder = new ArrayList();
                        }
                        betOrder.addAll(betPreOrderList.get(key));
                        betOrderList.put(key, betOrder);
                    }
                    chipViewsPreOrder.clear();
                    onBetClear();
                    betList.clear();
                    // Recording the issue disables rebet until a new issue starts.
                    issueBet = issue;

                    JSONObject obj = JSON.parseObject(info[0]);
                    String leftCoin = obj.getString("left_coin");
                    // A left_coin higher than the stored coin is not applied; only an equal or
                    // lower value replaces the balance.
                    if (Float.parseFloat(leftCoin) > Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin())) {
                        return;
                    }
                    AppConfig.getInstance().getUserBean().setCoin(leftCoin);
                    String balance = String.format(Locale.ENGLISH, "%.2f", (Float.parseFloat(leftCoin) / 10.0));
                    if (mContext instanceof LotteryActivity) {
                        ((LotteryActivity) mContext).setMoney(balance);
                    } else {
                        onMoneyChange(balance);
                    }
                } else {
                    ToastUtils.show(msg);
                    onBetClear();
                }
            }
        });
    }


    /**
     * Taps on the areas count only in PLAYING. The first manual tap of a round empties bets, so
     * after the next accepted submit the rebet list holds only this round's chips; after a rebet,
     * betAgain keeps the list. The tap bets the amount of the selected chip.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.betBolder1:
            case R.id.betBolder2:
            case R.id.betBolder3:
            case R.id.betBolder4:
            case R.id.betBolder5:
            case R.id.betBolder6:
                if (gameStatus != GAMESTATUS_PLAYING) {
                    return;
                }
                if (!betAgain && !betClear) {
                    bets.clear();
                    betClear = true;
                }
                onBetClick(v, this.chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount());
                break;
            case R.id.ivLeftChip:
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                    // The arrow buttons scroll the chip list by one position past the first or
                    // last visible item.
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    recyclerViewChip.scrollToPosition(first - 1);
                } catch (Exception e) {
                }
                break;
            case R.id.ivRightChip:
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                    int last = linearLayoutManager.findLastVisibleItemPosition();
                    recyclerViewChip.scrollToPosition(last + 1);
                } catch (Exception e) {
                }
                break;
            default:
                if (v.getId() == R.id.btn_close) {
                    dismiss();
                } else if (v.getId() == R.id.btn_red_pack) {
                    ((LiveActivity) mContext).openRedPackSendWindow();
                    dismiss();
                } else if (v.getId() == R.id.btn_gift) {
                    ((LiveAudienceActivity) mContext).openGiftWindow();
                } else if (v.getId() == R.id.game_center) {
                    ((LiveAudienceActivity) mContext).openLotteryWindow();
                    dismiss();
                } else if (v.getId() == R.id.btn_chat) {
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200);
                    mRootView.startAnimation(animation);
                    mRootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRootView.setVisibility(View.GONE);
                            ((LiveActivity) mContext).openChatWindow();
                        }
                    }, 100);
                }

                break;
        }
    }

    /**
     * Tears down the fragment: the handler, the timer and the sound pool are stopped, pending
     * getBetViewInfo requests are cancelled, any open LotteryBetFragment is dismissed, and a
     * BetStatus of "1" is posted.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        // mHandler is set to null because every deferred post in this class checks it for null
        // first, so callbacks that still run after this point post nothing.
        mHandler = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        FragmentManager fragmentManager = null;
        // Clearing gamemusic first stops animation callbacks that end later from playing on the
        // released pool.
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        HttpUtil.cancel("getBetViewInfo");
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            LotteryBetFragment lotteryBetFragment = (LotteryBetFragment) fragmentManager.findFragmentByTag("LotteryBetFragment");
            if (lotteryBetFragment != null) {
                lotteryBetFragment.dismiss();
            }
        }
        if (hidenWindowNotification) {
            betStatus.setStatus("1");
            EventBus.getDefault().post(betStatus);
        }
        super.onDestroy();
    }

    /**
     * Runs the deferred steps. It is declared above mHandler because field initializers run in
     * order, and mHandler is built from it.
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
                    onWinnerChipsToWinArea((ArrayList<String>) msg.obj);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ONWINNERCHIPS, 1000);
                    }
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPS:
                    onWinnerChips();
                    break;
            }
            return true;
        }
    };

    private Handler mHandler = new WeakRefHandler(mCallback);


    /**
     * Handles a bet broadcast. While a result is shown and betting is closed, it retries itself
     * every 200ms. Bets for another type or issue, or bets that arrive before mData exists, are
     * dropped. Each way and money pair becomes one confirmed chip flying from the bettor's top
     * avatar, or from vPlayer if the bettor is not in the top five. A way that matches none of the
     * six areas is skipped.
     */
    public

    void onLotteryBet(JSONObject obj) {
        if (isOpening && isClose) {
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = MESSAGE_WHAT_ONLOTTERYBET;
            if (mHandler != null) {
                mHandler.sendMessageDelayed(msg, 200);
            }
            return;
        }
        // Any new bet empties the winners collected by onLotteryProfit.
        if (winUsersArray.size() > 0) {
            winUsersArray.clear();
        }
        String lottryType = obj.getString("lotteryType");
        String fromUid = obj.getString("uid");
        int startViewIndex = top5IDArray.indexOf(fromUid);

        try {
            if (!lottryType.equals(mType)) {
                return;
            }
            if (!getData().getString("issue").equals(obj.getString("issue"))) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        JSONArray betWays = obj.getJSONArray("way");
        JSONArray amounts = obj.getJSONArray("money");
        for (int i = 0; i < betWays.size(); i++) {
            String betWay = betWays.getString(i);

            int amount = amounts.getInteger(i).intValue();
            betWays.toString();
            amounts.toString();

            GameChipBean gameChipBean = new GameChipBean();
            gameChipBean.setUid(fromUid);
            String toArea = null;
            if (betWay.contains("总和_大")) {
                toArea = "总和_大";
            } else if (betWay.contains("总和_小")) {
                toArea = "总和_小";
            } else if (betWay.contains("总和_单")) {
                toArea = "总和_单";
            } else if (betWay.contains("总和_双")) {
                toArea = "总和_双";
            } else if (betWay.contains("豹子_1")) {
                toArea = "豹子_1";
            } else if (betWay.contains("豹子_6")) {
                toArea = "豹子_6";
            }
            if (toArea != null) {
                gameChipBean.setArea(toArea);
                gameChipBean.setAmount(amount);
                gameChipBean.setStartViewIndex(startViewIndex);
                if (fromUid.equals(AppConfig.getInstance().getUid())) {
                    setReBetStatus(true);
                }
                addChip(gameChipBean, false);
            }

        }
    }

    /**
     * Places the user's own pending chip on the table. During a result the chip is dropped. During
     * settlement it is posted as MESSAGE_WHAT_ONLOTTERYBET after one second, so onLotteryBet then
     * handles it like a broadcast. A chip with the user's own uid is added to betsPreOrder and
     * disables rebet.
     */
    public void onLotteryBetCach(JSONObject obj) {
        if (isOpening) {
            return;
        }

        if (isFinance) {
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = MESSAGE_WHAT_ONLOTTERYBET;
            if (mHandler != null) {
                mHandler.sendMessageDelayed(msg, 1000);
            }
            return;
        }

        String lottryType = obj.getString("lotteryType");
        if (!lottryType.equals(mType)) {
            return;
        }

        String betWay = obj.getString("way");
        int amount = obj.getIntValue("totalMoney");
        String uid = obj.getString("uid");

        GameChipBean gameChipBean = new GameChipBean();
        gameChipBean.setUid(uid);
        // toArea starts as the whole way text, and the contains checks shorten the JSON array text
        // built in onBet to the area title.
        String toArea = betWay;
        if (betWay.contains("总和_大")) {
            toArea = "总和_大";
        } else if (betWay.contains("总和_小")) {
            toArea = "总和_小";
        } else if (betWay.contains("总和_单")) {
            toArea = "总和_单";
        } else if (betWay.contains("总和_双")) {
            toArea = "总和_双";
        } else if (betWay.contains("豹子_1")) {
            toArea = "豹子_1";
        } else if (betWay.contains("豹子_6")) {
            toArea = "豹子_6";
        }
        gameChipBean.setArea(toArea);
        gameChipBean.setAmount(amount);
        gameChipBean.setStartViewIndex(-1);
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(gameChipBean);
            setReBetStatus(false);
        }
        addChip(gameChipBean, true);
    }

    /**
     * Keeps the profit event only for users in the top five, since only they have an avatar for
     * chips to fly to.
     */
    public

    void onLotteryProfit(JSONObject bean) {
        String uid = bean.getString("uid");
        bean.getString("winWay");
        if (top5IDArray.contains(uid)) {
            winUsersArray.add(bean);
        }
    }

    /**
     * Replays a list of chips as new pending bets through onBetClick, and each one is checked
     * against the balance. An area outside the six passes the whole list to
     * onLotteryReBetFromOldVersionDialog and stops, after any chips already replayed.
     */
    @Override
    public

    void onLotteryRebet(List<GameChipBean> obj) {
        if (gameStatus != GAMESTATUS_PLAYING) {
            return;
        }
        betAgain = true;
        bets.clear();
        for (GameChipBean item : obj) {
            View to;
            switch (item.getArea()) {
                case "总和_大":
                    to = betBolder1;
                    break;
                case "总和_小":
                    to = betBolder2;
                    break;
                case "总和_单":
                    to = betBolder3;
                    break;
                case "总和_双":
                    to = betBolder4;
                    break;
                case "豹子_1":
                    to = betBolder5;
                    break;
                case "豹子_6":
                    to = betBolder6;
                    break;
                default:
                    onLotteryReBetFromOldVersionDialog(obj);
                    return;
            }
            onBetClick(to, item.getAmount());
        }
    }

    /**
     * Realigns the countdown with the server for this game type. The running timer reads
     * mFinishTime on each tick, so the new end time applies from the next tick on.
     */
    public

    void onLotterySync(JSONObject bean) {
        JSONObject resultObj = bean.getJSONObject("lotteryInfo");
        if (resultObj == null) {
            return;
        }
        String lotteryType = resultObj.getString("lotteryType");
        if (lotteryType.equals(mType)) {
            betLeftTime = resultObj.getInteger("time").intValue();
            mSealingTim = resultObj.getInteger("sealingTim").intValue();
            mFinishTime = (System.currentTimeMillis() / 1000) + betLeftTime;
        }
    }


    /**
     * Stores and shows the balance string, then reloads the betting record list through
     * loadTZJLData(1).
     */
    @Override
    public

    void onMoneyChange(String balance) {
        this.balance = balance;
        setCoin(balance);
        loadTZJLData(1);
    }

    /**
     * Takes the raw coin, stores it in the user bean and shows it divided by 10, so "1234" becomes
     * "123.40".
     */
    public

    void onMoneyChangePB(String coin) {
        AppConfig.getInstance().getUserBean().setCoin(coin);
        String balance = String.format(Locale.ENGLISH, "%.2f", (Float.parseFloat(coin) / 10.0));
        onMoneyChange(balance);
    }


    /**
     * Starts settlement for a drawn result. If the labels are not loaded yet, it retries every
     * second up to four times and then goes ahead anyway. For this game type it shows the result,
     * enters DRAWED, highlights each winning area and lists its label, and gathers the chips of
     * every other area at loGu. One second later it spreads those chips over the winning areas.
     */
    public

    void onOpenAward(JSONObject obj) {
        if (isOpening) {
            return;
        }
        // The balance is refetched so the payout and the close animation show the amount after
        // settlement.
        loadBalanceData();
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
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
            String result = obj.getString("result");
            List<String> lotteryResults = Arrays.asList(result.split(","));
            if (lastOpenResultListAdapter != null) {
                lastOpenResultListAdapter.setList(lotteryResults);
            }
            isFinance = true;
            isOpening = true;
            JSONArray winWays = obj.getJSONArray("winWays");
            setGameStatus(GAMESTATUS_DRAWED);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < winWays.size(); i++) {
                String way = winWays.getString(i);
                if (way.equals("总和_大")) {
                    stringBuilder.append(waysLanguageMap.get(way) + " ");
                    betBolder1.setBackgroundResource(R.mipmap.yfks_zm_di_zuoshang_win);
                } else if (way.equals("总和_小")) {
                    stringBuilder.append(waysLanguageMap.get(way) + " ");
                    betBolder2.setBackgroundResource(R.mipmap.yfks_zm_di_zuoxia_win);
                } else if (way.equals("总和_单")) {
                    stringBuilder.append(waysLanguageMap.get(way) + " ");
                    betBolder3.setBackgroundResource(R.mipmap.yfks_zm_di_zhongshang_win);
                } else if (way.equals("总和_双")) {
                    stringBuilder.append(waysLanguageMap.get(way) + " ");
                    betBolder4.setBackgroundResource(R.mipmap.yfks_zm_di_zhongxia_win);
                } else if (way.equals("豹子_1")) {
                    stringBuilder.append(waysLanguageMap.get(way) + " ");
                    betBolder5.setBackgroundResource(R.mipmap.yfks_zm_di_youshang_win);
                } else if (way.equals("豹子_6")) {
                    stringBuilder.append(waysLanguageMap.get(way) + " ");
                    betBolder6.setBackgroundResource(R.mipmap.yfks_zm_di_youxia_win);
                }
            }
            tvResultTipsArea.setText(stringBuilder.toString());

            String openWasys = winWays.toJSONString();
            // noWays starts with all six areas, and each area missing from winWays is removed,
            // leaving the winning areas for onWinnerChipsToWinArea. The checks are substring tests
            // on the JSON text of winWays.
            ArrayList<String> noWays = new ArrayList();
            noWays.add("总和_大");
            noWays.add("总和_小");
            noWays.add("总和_单");
            noWays.add("总和_双");
            noWays.add("豹子_1");
            noWays.add("豹子_6");
            if (!openWasys.contains("总和_大")) {
                onChipPutTheFailed("总和_大");
                noWays.remove("总和_大");
            }
            if (!openWasys.contains("总和_小")) {
                onChipPutTheFailed("总和_小");
                noWays.remove("总和_小");
            }
            if (!openWasys.contains("总和_单")) {
                onChipPutTheFailed("总和_单");
                noWays.remove("总和_单");
            }
            if (!openWasys.contains("总和_双")) {
                onChipPutTheFailed("总和_双");
                noWays.remove("总和_双");
            }
            if (!openWasys.contains("豹子_1")) {
                onChipPutTheFailed("豹子_1");
                noWays.remove("豹子_1");
            }
            if (!openWasys.contains("豹子_6")) {
                onChipPutTheFailed("豹子_6");
                noWays.remove("豹子_6");
            }

            Message msg = Message.obtain();
            msg.obj = noWays;
            msg.what = MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA;
            if (mHandler != null) {
                mHandler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    /**
     * Last payout step. It reloads the history and the results, refreshes the top list, and flies
     * every chip to a winner's avatar or to vPlayer, then schedules the table reset one second
     * later. Example: 10 chips and 2 top winners give groups of 10 / 3 = 3, so chips 0 to 2 go to
     * the first winner, 3 to 5 to the second, and 6 to 9 to vPlayer. A winner whose uid is no
     * longer in top5IDArray also sends its group to vPlayer.
     */
    public

    void onWinnerChips() {
        onLoadHistroy();
        loadTZJLData(1);

        // These five type codes call loadKJZLData(0); every other type passes "4" as well.
        if (getType() != null && ( (getType().equals("10")) | (getType().equals("28")) | (getType().equals("29")) | (getType().equals("30")) | (getType().equals("31")))) {

            loadKJZLData(0);
        } else {

            loadKJZLData("4", 0);
        }


        loadTop5Users();
        // chips are split evenly between the winners, the rest fly to the player
        int playerCount = winUsersArray.size();
        int chipsTotal = chipViews.size() / (playerCount + 1);
        int index = 0;
        int playerIndex = 0;
        for (View chip : chipViews) {
            if (index == chipsTotal) {
                playerIndex++;
                index = 0;
            }
            View endView = vPlayer;
            if (playerIndex < playerCount) {
                String name = winUsersArray.get(playerIndex).getString("uid");
                final int startViewIndex = top5IDArray.indexOf(name);
                if (startViewIndex == 0) {
                    endView = vTop1;
                } else if (startViewIndex == 1) {
                    endView = vTop2;
                } else if (startViewIndex == 2) {
                    endView = vTop3;
                } else if (startViewIndex == 3) {
                    endView = vTop4;
                } else if (startViewIndex == 4) {
                    endView = vTop5;
                }
            }
            int[] statLoc = new int[2];
            chip.getLocationOnScreen(statLoc);
            int[] endLoc = new int[2];
            endView.getLocationOnScreen(endLoc);
            float diffX = endLoc[0] - statLoc[0];
            float diffY = endLoc[1] - statLoc[1];
            final int finalindex = index;
            final int finChipsTotal = chipsTotal;
            chip.animate().translationXBy(diffX).translationYBy(diffY).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (gamemusic && finalindex == finChipsTotal - 1) {
                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                    }
                    try {
                        // Each chip is detached from its parent but stays in chipViews until
                        // closeAndReadyToBegain clears that list one second later.
                        if (chip != null) {
                            chip.setVisibility(View.GONE);
                            if ((ViewGroup) chip.getParent() != null) {
                                ((ViewGroup) chip.getParent()).removeView(chip);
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
            index++;
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN, 1000);
        }
    }

    /**
     * Moves each chip tagged "loGu" to a random area from noArea, plus a random offset inside that
     * area. A chosen area whose chip count is 0 is skipped, so that chip stays at loGu. noArea
     * must not be empty while any chip carries the "loGu" tag, because nextInt needs a positive
     * bound. Each landing refreshes the money view from balance.
     */
    public

    void onWinnerChipsToWinArea(ArrayList<String> noArea) {
        int areasize = noArea.size();
        Random random = new Random();
        int chipsTotal = 0;
        for (View chip : chipViews) {
            if (chip.getTag().equals("loGu")) {
                String toArea = noArea.get(random.nextInt(areasize));
                View endView = loBet1;
                switch (toArea) {
                    case "总和_大":
                        endView = loBet1;
                        break;
                    case "总和_小":
                        endView = loBet2;
                        break;
                    case "总和_单":
                        endView = loBet3;
                        break;
                    case "总和_双":
                        endView = loBet4;
                        break;
                    case "豹子_1":
                        endView = loBet5;
                        break;
                    case "豹子_6":
                        endView = loBet6;
                        break;
                }
                Integer chipCount = (Integer) endView.getTag();
                if (chipCount == null) {
                    chipCount = 0;
                }
                if (chipCount.intValue() == 0) {
                    continue;
                }
                int[] destViewLoc = new int[2];
                endView.getLocationOnScreen(destViewLoc);
                int[] origiViewLoc = new int[2];
                chip.getLocationOnScreen(origiViewLoc);
                float diffX = destViewLoc[0] - origiViewLoc[0];
                float diffY = destViewLoc[1] - origiViewLoc[1];
                try {
                    int offsetX = random.nextInt(endView.getWidth() - DpUtil.dp2px(24));
                    int offsetY = random.nextInt(endView.getHeight() - DpUtil.dp2px(24));
                    final int finalI = chipsTotal;
                    chip.animate().translationXBy(diffX + offsetX).translationYBy(diffY + offsetY).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            chip.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && finalI == chipViews.size() - 1) {
                                mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                            }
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
            chipsTotal++;
        }
    }

    /**
     * Enables the rebet button only when all of these hold: no settlement is running, canRebet is
     * true, bets is not empty, no rebet was made this round, and the last accepted submission was
     * for a different issue. Missing mData or any exception disables it. Example: chips from the
     * previous issue in a fresh round enable it, and a submit in this issue sets issueBet so it
     * stays off.
     */
    public void setReBetStatus(boolean canRebet) {
        try {
            if (getData() != null) {
                String issue = getData().getString("issue");
                if (!isFinance && canRebet && !bets.isEmpty() && !betAgain && !issueBet.equals(issue)) {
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

    @Override
    protected

    void setWindowAttributes(Window window) {
        int height = DpUtil.dp2px(405);
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        // A full-width 405dp sheet at the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the sheet reach the window behind it, and
        // FLAG_LAYOUT_NO_LIMITS lets the sheet extend past the screen bounds. The soft keyboard
        // stays hidden and pans when it is shown.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Shows the sum of the pending and placed amounts for the panel's area. It returns the panel
     * only when that sum is 0, and onBetClear uses this to choose which panels to remove. v must
     * already be registered in confirmViews, because its key is found by value. Example: pending
     * 10 + 10 and placed 100 show 120 and return null.
     */
    public View setupConfirmView(View v) {
        /**改变投注面额*/
        TextView tvMoney = v.findViewById(R.id.tvMoney);
        int id = confirmViews.keyAt(confirmViews.indexOfValue(v));
        int totalMoney = 0;

        ArrayList<LotteryOptionBean> preList = (ArrayList) betPreOrderList.get(id);
        ArrayList<LotteryOptionBean> orderList = (ArrayList) betOrderList.get(id);
        if (preList != null) {
            for (LotteryOptionBean bean : preList) {
                totalMoney = totalMoney + bean.getAmount();
            }
        }
        if (orderList != null) {
            for (LotteryOptionBean bean2 : orderList) {
                totalMoney = totalMoney + bean2.getAmount();
            }
        }
        String coinString = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(totalMoney));

        tvMoney.setText(coinString);
        return totalMoney == 0 ? v : null;
    }


    /**
     * Opens the amount dialog as a child fragment. A confirmed amount replaces the editable chip
     * through modifyLastChip, and cancel changes nothing.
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
}
