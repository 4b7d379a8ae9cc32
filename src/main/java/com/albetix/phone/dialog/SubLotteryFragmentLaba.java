/*
 * Runs a three-reel slot game in a bottom-anchored dialog: the player picks a line count and a
 * stake, each spin goes to the server, and the returned icon grid and win data drive the reel
 * animation in LaBaGameView. A spin result flows from onBet through gameRun and onResultWin into
 * the view, whose updateResult and finish callbacks land in updateResultDisplay and onFinshGame.
 * Those two methods branch on freeTimeNum to decide whether to show a win panel, play the next
 * queued free spin or start another automatic bet. Panels open through showDialogWindow and close
 * through delayed handler messages, and the shared isShowDialog flag tells each path whether a
 * panel is already up. Server coin amounts are divided by ten before they are shown or compared
 * with the stake.
 */
package com.albetix.phone.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.bean.BetStatus;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LaBaBean;
import com.albetix.phone.bean.WinPosListBean;
import com.albetix.phone.custom.LaBaGameView;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SubLotteryFragmentLaba extends BaseSubLotteryFragment implements OnClickListener {
    private ImageView mBetAuto;
    private ImageView mbetStart;
    private TextView mMoneyView;
    private TextView mlb_total_money;
    private TextView mlb_win_money;
    private TextView mlb_bet_money_textV;
    private TextView mlb_bet_lines_textV;
    private ImageView mlb_edit_cut_line;
    private ImageView mlb_edit_add_line;
    private ImageView mlb_edit_cut_bet;
    private ImageView mlb_edit_add_bet;
    private TextView mlb_jactpot;
    private TextView mlb_freetime;

    /**
     * Spendable balance in display units, formatted with two decimals (server coin divided by
     * ten); onBet parses it to check the stake.
     */
    private String balance = "0";
    /**
     * Win of the spin now playing, in display units rounded to a whole number; "0" when nothing
     * was won.
     */
    private String winMoney = "0";

    private View lb_show_window;
    private View bg_show_window;
    private RelativeLayout mlb_show_window_bigWin;
    private TextView mlb_bigWinDesIcon;
    private RelativeLayout mlb_show_window_freeWinBg;
    private TextView mlb_freeWinDesIcon;
    private RelativeLayout mlb_show_window_freeSpins;
    private TextView mlb_freeSpinsDesIcon;

    LaBaGameView labaView;

    /**
     * True from a successful bet response until the reel view reports finish; the auto toggle only
     * starts a bet itself when this is false.
     */
    private boolean isRunningBet = false;
    private boolean isAuto = false;
    /**
     * Stake per spin in display units: linesCurrent times the chosen betMoneys entry divided by
     * ten.
     */
    private double betMoneyTotal = 0;
    /**
     * -1 means a normal spin with no free spins, a positive value counts the free spins still to
     * play, and 0 means the last free spin has just been played.
     */
    private int freeTimeNum = -1;
    /**
     * Free spins granted by the bet that triggered them; it equals freeTimeNum only while the
     * triggering spin is shown, which is how the free-spins panel is detected.
     */
    private int freeTimeTotalNum = 0;
    /**
     * Queue of server results for the granted free spins, consumed from the front by autoBetFree
     * and cleared once freeTimeNum reaches 0.
     */
    private ArrayList<JSONObject> free_win_res = new ArrayList<>();
    /**
     * Total win of the whole bet, free spins included, divided by ten; shown in the big-win panel
     * and the panel that follows the last free spin.
     */
    private String totalWinDes = "0";

    private boolean isBigWin = false;
    private boolean gamemusic = true;
    private SoundPool mSoundPool = null;
    /**
     * Maps 1 to the roll sound, 2 to the small-win sound and 3 to the big-win sound, as loaded in
     * initMusic.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<>();
    private ImageView vMusic;
    /**
     * Number of paylines, kept between 1 and 5 by the wrap-around in onClick.
     */
    private int linesCurrent = 5;
    /**
     * Raw stake values; the chosen entry is sent as the bet id, and its integer division by ten is
     * what the player sees (for example "500" shows as 50).
     */
    private List<String> betMoneys = Arrays.asList("20", "50", "100", "200", "500", "1000", "10000");
    private int betMoneyIndex = 0;
    /**
     * Blocks a second bet request until the current spin finishes or the request fails; onResume
     * and onPause also clear it.
     */
    private boolean isOnBet = false;
    private TextView mtv_history_records;
    private String mLiveUid;
    private JSONObject mData;
    /**
     * Time of the last non-first view-info fetch, used to skip fetches less than ten seconds
     * apart.
     */
    private long lastTime = 0;

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_lottery8;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(405);
        params.gravity = Gravity.BOTTOM;
        // FLAG_NOT_TOUCH_MODAL lets touches outside this 405dp bottom panel reach the window
        // behind it.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * True while a result panel is up; handler messages 1 to 3 hide a panel only when this is set,
     * and onFinshGame uses it to pick short or long delays.
     */
    boolean isShowDialog = false;

    /**
     * Messages 1 to 3 close the free-spins, big-win and free-win-total panels; 1 then also shows
     * the small counter and schedules 4, which plays the next queued free spin, and 5 places
     * another bet only if auto mode is still on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    if (isShowDialog)
                        hidenDialogWindow(1);

                    displayFreeSmall();
                    // The 400ms gap gives the free-spins panel time to finish its 300ms slide out
                    // before the first free spin starts.
                    handler.sendEmptyMessageDelayed(4, 400);
                    break;
                }
                case 2: {
                    if (isShowDialog)
                        hidenDialogWindow(0);
                    break;
                }
                case 3: {
                    if (isShowDialog)
                        hidenDialogWindow(2);
                    break;
                }
                case 4:
                    autoBetFree();
                    break;
                case 5:
                    if (isAuto)
                        onBet();
                    break;
            }
        }
    };


    /**
     * Plays the next free spin from the queue; at least one queued result is required, since
     * get(0) throws on an empty list.
     */
    private void autoBetFree() {
        JSONObject win_res = free_win_res.get(0);
        free_win_res.remove(0);
        // Shows the win of the spin just finished before gameRun replaces winMoney with the new
        // spin's value.
        if (Double.parseDouble(winMoney) > 0) {
            setCoin(mlb_win_money, winMoney);
        } else {
            setCoin(mlb_win_money, "0");
        }
        // Stake, line and auto controls stay disabled for the whole free-spin run; onFinshGame
        // enables them again only when freeTimeNum reaches 0.
        mBetAuto.setEnabled(false);
        mbetStart.setEnabled(false);
        mbetStart.setImageResource(R.mipmap.lb_bet_start_disable);
        mlb_edit_add_bet.setEnabled(false);
        mlb_edit_add_line.setEnabled(false);
        mlb_edit_cut_bet.setEnabled(false);
        mlb_edit_cut_line.setEnabled(false);
        gameRun(win_res);
        // The counter drops after the spin has been handed to the view; for example, with 3 free
        // spins it goes 3 to 2, 1 and 0 across three calls, and the finish at 0 ends the run.
        freeTimeNum--;

    }

    /**
     * Shows the remaining free-spin count in the small counter, with the "free" image in front of
     * the digits.
     */
    private void displayFreeSmall() {
        displayJactpot(freeTimeNum + "", mlb_freetime, "lb_5freespins2_", 0, true);
    }

    /**
     * Turns each character of jactpotDes into an HTML img tag whose source is the id of the mipmap
     * named prexFix plus that character, then lets Html.fromHtml load those ids as drawables; px
     * enlarges each image, and freeSmall chooses the short "free" prefix instead of the "free
     * spins" suffix.
     */
    private void displayJactpot(String jactpotDes, TextView jacObj, String prexFix, int px, final boolean freeSmall) {
        String numDes = "";
        for (int i = 0; i < jactpotDes.length(); i++) {
            String digit = jactpotDes.substring(i, i + 1);
            numDes += "<img src='" + mContext.getResources().getIdentifier(prexFix + digit, "mipmap", mContext.getPackageName()) + "'>";
        }
        // For the free-spins image set, a panel gets "N free spins" after the digits while the
        // small counter gets "free N" before them.
        if (prexFix.equals("lb_5freespins2_")) {
            if (!freeSmall)
                numDes += " <img src='" + R.mipmap.lb_5freespins2_free + "'> <img src='" + R.mipmap.lb_5freespins2_spins + "'>";
            else
                numDes = "<img src='" + R.mipmap.lb_5freespins2_free + "'> " + numDes;
        }
        try {
            jacObj.setText(Html.fromHtml(numDes, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // The img source is the resource id written into the tag above, so it is
                    // parsed back to an int.
                    int resId = Integer.parseInt(source);

                    try {
                        Drawable drawable = getResources().getDrawable(resId, null);
                        int padding = freeSmall ? -6 : 0;
                        // Width grows by px and height by px times the integer ratio of height to
                        // width; for a 40x60 image with px 10 the ratio is 1 and the bounds become
                        // 50x70, while any image wider than tall gets ratio 0 and keeps its
                        // height.
                        drawable.setBounds(0, padding, drawable.getIntrinsicWidth() + px, drawable.getIntrinsicHeight() + px * (drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()));
                        return drawable;
                    } catch (Exception ex) {
                    }
                    return null;
                }
            }, null));
        } catch (Exception e) {
        }
    }

    /**
     * On the first load it takes the balance from left_coin; on every load it refreshes the
     * history and draws the pool value with jackpot digit images.
     */
    @SuppressLint({"DefaultLocale", "NonConstantResourceId"})
    private void showView(boolean first) {
        try {
            if (first) {

                double coin = mData.getFloat("left_coin");
                // For example left_coin 1234 gives a balance of "123.40", while the undivided
                // value is kept on the user bean.
                balance = String.format(Locale.ENGLISH, "%.2f", coin / 10);
                setCoin(mMoneyView, balance);
                AppConfig.getInstance().getUserBean().setCoin(coin + "");
            }

            onLoadHistroy2();
            displayJactpot(mData.getString("pool"), mlb_jactpot, "lb_bigwin_jackpot_", 10, false);
        } catch (Exception e) {
        }
    }

    /**
     * Starts one spin from a single server result: plays the roll sound, records the win in
     * display units and the big-win flag, and passes the icons and win positions to the reel view.
     */
    private void gameRun(JSONObject win_res) {
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
        String money = win_res.getString("win_money");
        JSONArray icon_id_list = win_res.getJSONArray("icon_id_list");
        String win_pos_list = win_res.getString("win_pos_list");
        isBigWin = win_res.getBooleanValue("big_win");
        // A win_money of "1250" becomes winMoney "125"; the division by ten matches how balance is
        // derived.
        winMoney = String.format(Locale.ENGLISH, "%.0f", Float.parseFloat(money) / 10.0);

        onResultWin(icon_id_list, JSON.parseArray(win_pos_list, WinPosListBean.class));
    }

    /**
     * Reverses showDialogWindow for panel 0 (big win), 1 (free spins) or 2 (free-spin total):
     * fades the backdrop, slides the panel to 660dp over 300ms, then resets its offset, clears its
     * digits and hides the container.
     */
    private void hidenDialogWindow(int what) {
        isShowDialog = false;
        bg_show_window.animate().alpha(0f).setDuration(300).start();

        if (what == 0) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mlb_show_window_bigWin, "translationY", DpUtil.dp2px(660));
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    mlb_show_window_bigWin.setTranslationY(0);
                    mlb_bigWinDesIcon.setText("");
                    lb_show_window.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.start();

        } else if (what == 1) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mlb_show_window_freeSpins, "translationY", DpUtil.dp2px(660));
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mlb_show_window_freeSpins.setTranslationY(0);
                    mlb_freeSpinsDesIcon.setText("");
                    lb_show_window.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.start();
        } else if (what == 2) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mlb_show_window_freeWinBg, "translationY", DpUtil.dp2px(660));
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mlb_show_window_freeWinBg.setTranslationY(0);
                    mlb_freeWinDesIcon.setText("");
                    lb_show_window.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.start();
        }
    }

    /**
     * Refreshes both history lists on every call, but fetches the view info only on the first call
     * or when at least ten seconds have passed since the last non-first fetch.
     */
    public void loadData(boolean first) {
        loadTZJLData(1);
        loadKJZLData(0);
        if (!first) {
            long curTime = System.currentTimeMillis();
            // lastTime starts at 0 and the first call never sets it, so the first non-first call
            // always fetches.
            if ((curTime - lastTime) < 10000)
                return;
            lastTime = curTime;
        }
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // mData holds the server view info; getData returns it and showView reads
                    // left_coin and pool from it.
                    mData = JSON.parseObject(info[0]);
                    showView(first);
                } else {
                    ToastUtils.show(msg);
                    if (mContext instanceof LiveAudienceActivity)
                        ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    else if (mContext instanceof LiveAnchorActivity)
                        ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The counter stays hidden until a spin grants free spins.
        mlb_freetime = mRootView.findViewById(R.id.lb_freetime);
        mlb_freetime.setVisibility(View.GONE);
        mlb_jactpot = mRootView.findViewById(R.id.lb_jactpot);

        mlb_edit_cut_line = mRootView.findViewById(R.id.lb_edit_cut_line);
        mlb_edit_cut_line.setOnClickListener(this);
        mlb_edit_add_line = mRootView.findViewById(R.id.lb_edit_add_line);
        mlb_edit_add_line.setOnClickListener(this);
        mlb_bet_lines_textV = mRootView.findViewById(R.id.lb_bet_lines_textV);

        mlb_edit_cut_bet = mRootView.findViewById(R.id.lb_edit_cut_bet);
        mlb_edit_cut_bet.setOnClickListener(this);
        mlb_edit_add_bet = mRootView.findViewById(R.id.lb_edit_add_bet);
        mlb_edit_add_bet.setOnClickListener(this);
        mlb_bet_money_textV = mRootView.findViewById(R.id.lb_bet_money_textV);

        mBetAuto = mRootView.findViewById(R.id.betAuto);
        mBetAuto.setOnClickListener(this);
        mbetStart = mRootView.findViewById(R.id.betStart);
        mbetStart.setOnClickListener(this);

        mlb_total_money = mRootView.findViewById(R.id.lb_total_money);
        mlb_win_money = mRootView.findViewById(R.id.lb_win_money);


        lb_show_window = mRootView.findViewById(R.id.lb_show_window);
        bg_show_window = mRootView.findViewById(R.id.bg_show_window);

        //BigWin_Scene_Node
        mlb_show_window_bigWin = mRootView.findViewById(R.id.lb_show_window_bigWin);
        mlb_bigWinDesIcon = mRootView.findViewById(R.id.lb_bigWinDesIcon);

        //FreeWinBg
        mlb_show_window_freeWinBg = mRootView.findViewById(R.id.lb_show_window_freeWinBg);
        mlb_freeWinDesIcon = mRootView.findViewById(R.id.lb_freeWinDesIcon);

        //freeSpinsBg
        mlb_show_window_freeSpins = mRootView.findViewById(R.id.lb_show_window_freeSpins);
        mlb_freeSpinsDesIcon = mRootView.findViewById(R.id.lb_freeSpinsDesIcon);

        labaView = mRootView.findViewById(R.id.labaView);
        // The reel view calls back through updateResult, which shows wins, panels and sounds, and
        // finish, which releases the bet flags and decides what runs next.
        labaView.setListener(new LaBaGameView.LaBaListener() {
            @Override
            public void finish() {
                Date date = new Date();
                String dateFormat = date.toString();
                int a = freeTimeNum;
                onFinshGame();
            }

            @Override
            public void updateResult() {
                updateResultDisplay();
            }
        });
        // Posts a BetStatus with status "0" to EventBus subscribers when the dialog is created.
        betStatus = new BetStatus();
        betStatus.setStatus("0");
        EventBus.getDefault().post(betStatus);


        mlb_bet_money_textV.setText(String.valueOf(Integer.parseInt(betMoneys.get(betMoneyIndex)) / 10));
        mlb_bet_lines_textV.setText(String.valueOf(linesCurrent));

        // With the defaults of 5 lines and "20" the stake is 5 times 2, so the total shows 10.
        betMoneyTotal = linesCurrent * (Integer.parseInt(betMoneys.get(betMoneyIndex)) / 10);
        updateBetTotalMoney();

        mtv_history_records = mRootView.findViewById(R.id.tv_history_records);
        mRootView.findViewById(R.id.tv_history_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof LiveAudienceActivity) {
                    new MyBetFragment().show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "MyBetFragment");
                } else if (mContext instanceof LiveAnchorActivity) {
                    new MyBetFragment().show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "MyBetFragment");
                }
            }
        });
        initMusic();
        // The sound setting is stored under "gamemusic" in SpUtil, so the toggle below persists
        // between openings.
        gamemusic = SpUtil.getInstance().getBooleanValue("gamemusic", true);
        vMusic = mRootView.findViewById(R.id.vMusic_old);
        vMusic.setImageResource(gamemusic ? R.mipmap.lb_music_on : R.mipmap.lb_music_off);
        vMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gamemusic = !gamemusic;
                SpUtil.getInstance().setBooleanValue("gamemusic", gamemusic);
                vMusic.setImageResource(gamemusic ? R.mipmap.lb_music_on : R.mipmap.lb_music_off);
            }
        });
        mRootView.findViewById(R.id.iv_money).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeActivity.forward(mContext);
            }
        });
        mRootView.findViewById(R.id.money).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeActivity.forward(mContext);
            }
        });

        mMoneyView = mRootView.findViewById(R.id.money);

        // The reels are seeded with the fixed strips before the first server fetch, and labaView
        // must already be found for that.
        onLoadLotteryData();
        loadData(true);
    }

    /**
     * Sends one bet with the current stake and lines after checking the balance; on success it
     * shows a balance reduced by the stake, stores the server balance for later display and starts
     * the first result on the reels.
     */
    public void onBet() {

        // A second tap or an auto trigger while a request or spin is active is ignored.
        if (isOnBet) return;
        double mCostMoney = betMoneyTotal;
        double moneys = Float.parseFloat(balance);
        // Both sides are in display units; for example a balance of "8.00" against a stake of 10
        // stops auto mode, re-enables the start button and shows the no-balance toast.
        if (moneys < mCostMoney) {
            isAuto = false;
            mBetAuto.setImageResource(R.mipmap.lb_auto);
            mbetStart.setEnabled(true);
            mbetStart.setImageResource(R.mipmap.lb_bet_start);
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        setCoin(mlb_win_money, "0");
        winMoney = "0";
        mtv_history_records.setEnabled(false);
        isOnBet = true;
        String betId = betMoneys.get(betMoneyIndex);
        // The server receives the line count minus one, so 5 lines are sent as "4" and 1 line as
        // "0".
        String count = String.valueOf(linesCurrent - 1);
        HttpCallback callback = new HttpCallback() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    isRunningBet = true;
                    // The stake is taken off the shown balance at once; the server's cur_money
                    // replaces balance a few lines later but reaches the screen only through
                    // onMoneyChange once free spins are over.
                    balance = String.format(Locale.ENGLISH, "%.2f", moneys - mCostMoney);
                    setCoin(mMoneyView, balance);
                    mbetStart.setEnabled(false);
                    mbetStart.setImageResource(R.mipmap.lb_bet_start_disable);
                    JSONObject obj = JSON.parseObject(info[0]);
                    String newMoney = obj.getString("cur_money");
                    freeTimeNum = obj.getIntValue("free_times");
                    freeTimeTotalNum = freeTimeNum;
                    // A bet that grants no free spins is stored as -1 so the result handlers treat
                    // it as a normal spin rather than the end of a free-spin run.
                    if (freeTimeNum == 0) {
                        freeTimeNum = -1;
                    }
                    totalWinDes = String.format(Locale.ENGLISH, "%.0f", Float.parseFloat(obj.getString("total_win")) / 10.0);
                    AppConfig.getInstance().getUserBean().setCoin(newMoney);
                    balance = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(newMoney) / 10.0);
                    JSONArray win_res = obj.getJSONArray("win_res");
                    // The first entry is always played now; when free spins are granted the
                    // remaining entries are queued for autoBetFree.
                    if (freeTimeNum > 0 || win_res.size() <= 0) {
                        for (int i = 1; i < win_res.size(); i++) {
                            free_win_res.add((JSONObject) win_res.get(i));
                        }
                        JSONObject win_history = (JSONObject) win_res.get(0);
                        gameRun(win_history);
                    } else {
                        JSONObject win_history = (JSONObject) win_res.get(0);
                        gameRun(win_history);
                    }
                } else {
                    isAuto = false;
                    mBetAuto.setImageResource(R.mipmap.lb_auto);
                    mbetStart.setEnabled(true);
                    mbetStart.setImageResource(R.mipmap.lb_bet_start);
                    isOnBet = false;
                    mtv_history_records.setEnabled(true);
                    ToastUtils.show(msg);
                }

            }

            @Override
            public void onError(Response<JsonBean> response) {
                // Only the in-flight flag and the history button are restored here; the start and
                // auto button states are left as they were.
                super.onError(response);
                isOnBet = false;
                mtv_history_records.setEnabled(true);
                String message = response.message();
                ToastUtils.show(response.message());
            }
        };

        HttpUtil.LB_Betting(betId, count, callback);
    }


    /**
     * Handles the stake and line steppers, the auto toggle and the start button; the close, red
     * pack, gift, game center and chat ids are handled here too, with casts to the hosting
     * activity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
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
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0f);
            animation.setDuration(200);
            mRootView.startAnimation(animation);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.GONE);
                    ((LiveActivity) mContext).openChatWindow();
                }
            }, 100);
        } else if (id == R.id.lb_edit_cut_line) {
            // Lines wrap around: stepping down from 1 gives 5 and stepping up from 5 gives 1, and
            // each change recomputes the total stake.
            if (linesCurrent == 1) {
                linesCurrent = 5;
            } else
                linesCurrent--;

            betMoneyTotal = linesCurrent * (Integer.parseInt(betMoneys.get(betMoneyIndex)) / 10);
            updateBetTotalMoney();
            mlb_bet_lines_textV.setText(String.valueOf(linesCurrent));
        } else if (id == R.id.lb_edit_add_line) {
            if (linesCurrent == 5) {
                linesCurrent = 1;
            } else
                linesCurrent++;
            betMoneyTotal = linesCurrent * (Integer.parseInt(betMoneys.get(betMoneyIndex)) / 10);
            updateBetTotalMoney();
            mlb_bet_lines_textV.setText(String.valueOf(linesCurrent));
        } else if (id == R.id.lb_edit_cut_bet) {
            // The stake index wraps too: stepping down from "20" goes to "10000" (shown as 1000),
            // and stepping up from "10000" returns to "20".
            if (betMoneyIndex == 0) {
                betMoneyIndex = betMoneys.size() - 1;
            } else
                betMoneyIndex--;
            betMoneyTotal = linesCurrent * (Integer.parseInt(betMoneys.get(betMoneyIndex)) / 10);
            updateBetTotalMoney();

            mlb_bet_money_textV.setText(String.valueOf(Integer.parseInt(betMoneys.get(betMoneyIndex)) / 10));
        } else if (id == R.id.lb_edit_add_bet) {
            if (betMoneyIndex == betMoneys.size() - 1) {
                betMoneyIndex = 0;
            } else
                betMoneyIndex++;
            betMoneyTotal = linesCurrent * ((Integer.parseInt(betMoneys.get(betMoneyIndex))) / 10);
            updateBetTotalMoney();
            mlb_bet_money_textV.setText(String.valueOf(Integer.parseInt(betMoneys.get(betMoneyIndex)) / 10));
        } else if (id == R.id.betAuto) {
            // Turning auto on disables the manual start and begins a bet at once if no spin is
            // running; otherwise onFinshGame chains the next bet when the current spin ends.
            isAuto = !isAuto;
            if (isAuto) {
                mBetAuto.setImageResource(R.mipmap.lb_stopauto);
                mbetStart.setImageResource(R.mipmap.lb_bet_start_disable);
                mbetStart.setEnabled(false);
                if (!isRunningBet) {
                    onBet();
                }
            } else {
                mBetAuto.setImageResource(R.mipmap.lb_auto);
                mbetStart.setImageResource(R.mipmap.lb_bet_start);
                mbetStart.setEnabled(true);
            }
        } else if (id == R.id.betStart) {
            onBet();
        }
    }

    private void updateBetTotalMoney() {
        setCoin(mlb_total_money, String.format(Locale.ENGLISH, "%.0f", betMoneyTotal));
    }

    /**
     * SoundPool plays at most three streams at once; the load ids are kept in soundID so gameRun
     * and the result handlers can play them by key.
     */
    private void initMusic() {
        try {
            mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 3);
            soundID.put(1, mSoundPool.load(mContext, R.raw.lb_roll, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.lb_win, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.lb_bigwin, 1));
        } catch (Exception ex) {
        }

    }

    /**
     * Updates the screen when the reels stop, before finish: a normal or final free spin shows the
     * server balance, opens the big-win or free-total panel and plays the win sound, while a spin
     * during free spins updates the counter and shows the free-spins or big-win panel.
     */
    private void updateResultDisplay() {
        if (freeTimeNum <= 0) {
            onMoneyChange(balance);
            // A big win on a normal spin shows the whole bet total, not just this spin's win.
            if (isBigWin && freeTimeNum == -1) {
                isShowDialog = true;
                showDialogWindow(0, totalWinDes, false);
            } else if (freeTimeNum == 0) {
                if (Double.parseDouble(totalWinDes) > 0) {
                    isShowDialog = true;
                    showDialogWindow(2, totalWinDes, false);
                }
                mlb_freetime.setVisibility(View.GONE);
            }


            // The history button, disabled in onBet, becomes usable again only when no free spins
            // remain.
            if (freeTimeNum == -1 || freeTimeNum == 0) {
                mtv_history_records.setEnabled(true);
            }
            if (Double.parseDouble(winMoney) > 0) {
                if (!isBigWin) {
                    if (gamemusic) {
                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                    }//小赢
                } else {
                    if (gamemusic) {
                        mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);

                    }//大赢
                }
                setCoin(mlb_win_money, winMoney);
            } else {
                setCoin(mlb_win_money, "0");
            }
        } else {
            mlb_freetime.setVisibility(View.VISIBLE);
            // The triggering spin announces how many free spins were won instead of showing its
            // own win.
            if (freeTimeTotalNum == freeTimeNum && freeTimeTotalNum > 0) {
                displayFreeSmall();
                isShowDialog = true;
                showDialogWindow(1, freeTimeNum + "", false);
            } else {
                displayFreeSmall();
                if (Double.parseDouble(winMoney) > 0) {
                    if (isBigWin) {
                        isShowDialog = true;
                        // Passing true makes showDialogWindow close this big-win panel after one
                        // second so the free-spin run can carry on.
                        showDialogWindow(0, winMoney, true);
                        if (gamemusic)
                            mSoundPool.play(soundID.get(3), 1, 1, 0, 0, 1);

                    } else {
                        if (gamemusic)
                            mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);

                    }
                    setCoin(mlb_win_money, winMoney);
                } else {
                    setCoin(mlb_win_money, "0");

                }
            }
        }
    }

    /**
     * Runs when the reels finish: clears the bet flags, then either closes the result panels and
     * re-enables or repeats betting, or continues the free-spin run.
     */
    private void onFinshGame() {


        isRunningBet = false;
        isOnBet = false;

        // Marks that this method opened a panel itself because updateResultDisplay had not, which
        // calls for a longer wait before the panel closes and before any auto bet.
        boolean isDalayed = false;
        if (freeTimeNum <= 0) {
            onMoneyChange(balance);
            if (isBigWin && freeTimeNum == -1) {
                if (!isShowDialog) {
                    isDalayed = true;
                    showDialogWindow(0, totalWinDes, false);
                }
                // A panel already open since updateResult closes after 10ms; one opened here stays
                // for 1600ms.
                handler.sendEmptyMessageDelayed(2, isShowDialog ? 10 : 1600);
            } else if (freeTimeNum == 0) {
                if (!isShowDialog && Double.parseDouble(totalWinDes) > 0) {
                    isDalayed = true;
                    showDialogWindow(2, totalWinDes, false);
                }

                // Controls locked by autoBetFree are released only after the whole free-spin run,
                // and the queue is emptied.
                mBetAuto.setEnabled(true);
                mlb_edit_add_bet.setEnabled(true);
                mlb_edit_add_line.setEnabled(true);
                mlb_edit_cut_bet.setEnabled(true);
                mlb_edit_cut_line.setEnabled(true);
                free_win_res.clear();
                mlb_freetime.setVisibility(View.GONE);
                // The bitwise | binds before ?:, so the delay is 10ms when a panel was already
                // open or the run won nothing, and 1600ms otherwise.
                handler.sendEmptyMessageDelayed(3, isShowDialog | (Double.parseDouble(totalWinDes) <= 0) ? 10 : 1600);
            }


            if (freeTimeNum == -1 || freeTimeNum == 0) {
                mtv_history_records.setEnabled(true);
            }
            if (Double.parseDouble(winMoney) > 0) {
                setCoin(mlb_win_money, winMoney);
            } else {
                setCoin(mlb_win_money, "0");
            }
            // Without auto the start button is released; with auto the next bet starts now when no
            // panel is involved, after 10ms when one was already open, or after 800ms when one was
            // opened here.
            if (!isAuto) {
                mbetStart.setEnabled(true);
                mbetStart.setImageResource(R.mipmap.lb_bet_start);
            } else {
                if (!isShowDialog && !isDalayed) {
                    onBet();
                } else {
                    if (isShowDialog) {
                        handler.sendEmptyMessageDelayed(5, 10);
                    } else {
                        handler.sendEmptyMessageDelayed(5, 800);
                    }
                }
            }

            // Setting the flag after scheduling lets the delayed handler messages close the panel
            // this method opened.
            if (!isShowDialog && isDalayed) {
                isShowDialog = isDalayed;
            }
        } else {
            // While free spins remain, the triggering spin shows the free-spins panel and message
            // 1 starts the run after it closes; later spins go straight to the next queued result.
            mlb_freetime.setVisibility(View.VISIBLE);
            if (freeTimeTotalNum == freeTimeNum && freeTimeTotalNum > 0) {
                displayFreeSmall();
                if (!isShowDialog) {
                    showDialogWindow(1, freeTimeNum + "", false);
                }
                handler.sendEmptyMessageDelayed(1, isShowDialog ? 10 : 1600);

            } else {
                displayFreeSmall();
                autoBetFree();
            }
        }
    }

    /**
     * Fixed reel strips of 32 symbols each, built from a 16-symbol sequence repeated twice; the
     * number after "lb_cell_" is both the symbol id and part of its image name.
     */
    private String[] labalist1 = {"lb_cell_5", "lb_cell_1", "lb_cell_4", "lb_cell_6", "lb_cell_0", "lb_cell_7", "lb_cell_2", "lb_cell_3", "lb_cell_2", "lb_cell_3", "lb_cell_5", "lb_cell_1", "lb_cell_0", "lb_cell_4", "lb_cell_7", "lb_cell_6", "lb_cell_5", "lb_cell_1", "lb_cell_4", "lb_cell_6", "lb_cell_0", "lb_cell_7", "lb_cell_2", "lb_cell_3", "lb_cell_2", "lb_cell_3", "lb_cell_5", "lb_cell_1", "lb_cell_0", "lb_cell_4", "lb_cell_7", "lb_cell_6"};
    private String[] labalist2 = {"lb_cell_0", "lb_cell_3", "lb_cell_1", "lb_cell_2", "lb_cell_6", "lb_cell_7", "lb_cell_4", "lb_cell_5", "lb_cell_3", "lb_cell_2", "lb_cell_6", "lb_cell_1", "lb_cell_4", "lb_cell_5", "lb_cell_7", "lb_cell_0", "lb_cell_0", "lb_cell_3", "lb_cell_1", "lb_cell_2", "lb_cell_6", "lb_cell_7", "lb_cell_4", "lb_cell_5", "lb_cell_3", "lb_cell_2", "lb_cell_6", "lb_cell_1", "lb_cell_4", "lb_cell_5", "lb_cell_7", "lb_cell_0"};
    private String[] labalist3 = {"lb_cell_1", "lb_cell_4", "lb_cell_7", "lb_cell_2", "lb_cell_3", "lb_cell_5", "lb_cell_0", "lb_cell_6", "lb_cell_2", "lb_cell_5", "lb_cell_7", "lb_cell_4", "lb_cell_3", "lb_cell_0", "lb_cell_1", "lb_cell_6", "lb_cell_1", "lb_cell_4", "lb_cell_7", "lb_cell_2", "lb_cell_3", "lb_cell_5", "lb_cell_0", "lb_cell_6", "lb_cell_2", "lb_cell_5", "lb_cell_7", "lb_cell_4", "lb_cell_3", "lb_cell_0", "lb_cell_1", "lb_cell_6",};

    /**
     * Seeds the three reels before any server result; all three strips are read with labalist1's
     * length, so they must stay the same size.
     */
    public void onLoadLotteryData() {

        List<LaBaBean> list1 = new ArrayList<LaBaBean>();
        List<LaBaBean> list2 = new ArrayList<LaBaBean>();
        List<LaBaBean> list3 = new ArrayList<LaBaBean>();

        for (int i = 0; i < labalist1.length; i++) {
            LaBaBean laBaBean = new LaBaBean();
            laBaBean.setId(labalist1[i].replace("lb_cell_", "") + "");
            int pic = mContext.getResources().getIdentifier(labalist1[i], "mipmap", mContext.getPackageName());
            laBaBean.setPic(pic);
            list1.add(laBaBean);

            LaBaBean laBaBean2 = new LaBaBean();
            laBaBean2.setId(labalist2[i].replace("lb_cell_", "") + "");
            int pic2 = mContext.getResources().getIdentifier(labalist2[i], "mipmap", mContext.getPackageName());
            laBaBean2.setPic(pic2);
            list2.add(laBaBean2);

            LaBaBean laBaBean3 = new LaBaBean();
            laBaBean3.setId(labalist3[i].replace("lb_cell_", "") + "");
            int pic3 = mContext.getResources().getIdentifier(labalist3[i], "mipmap", mContext.getPackageName());
            laBaBean3.setPic(pic3);
            list3.add(laBaBean3);
        }

        labaView.setNewDatas(list1, list2, list3);

    }

    /**
     * Splits the server icon list into three columns and hands them to the reel view, marking a
     * win whenever any win position is present.
     */
    private void onResultWin(JSONArray icon_id_list, List<WinPosListBean> win_pos_list) {
        List<LaBaBean> list1 = new ArrayList<LaBaBean>();
        List<LaBaBean> list2 = new ArrayList<LaBaBean>();
        List<LaBaBean> list3 = new ArrayList<LaBaBean>();

        for (int i = 0; i < icon_id_list.size(); i++) {
            String id = icon_id_list.getString(i);
            LaBaBean laBaBean = new LaBaBean();
            laBaBean.setId(id);
            int pic = mContext.getResources().getIdentifier("lb_cell_" + id, "mipmap", mContext.getPackageName());
            laBaBean.setPic(pic);
            // The list is read row by row in a 3x3 grid, so index modulo 3 picks the column: 0, 3
            // and 6 go to the first reel, 1, 4 and 7 to the second, and 2, 5 and 8 to the third;
            // any index from 9 up is dropped.
            switch (i) {
                case 0:
                case 3:
                case 6: {
                    list1.add(laBaBean);
                    break;
                }
                case 1:
                case 4:
                case 7: {
                    list2.add(laBaBean);
                    break;
                }
                case 2:
                case 5:
                case 8: {
                    list3.add(laBaBean);
                    break;
                }
            }
        }

        labaView.setResultDatas(list1, list2, list3, win_pos_list.size() > 0, win_pos_list);
    }

    /**
     * Shows the amount converted by AppConfig.exchangeLocalMoney, or the raw string if that
     * conversion throws.
     */
    private void setCoin(TextView view, String money) {
        try {
            view.setText(AppConfig.getInstance().exchangeLocalMoney(money, true));
        } catch (Exception ex) {
            view.setText(money);
        }
    }

    /**
     * Opens panel 0 (big win), 1 (free spins) or 2 (free-spin total): shows the container, fades
     * in the backdrop, slides the panel to 330dp over 300ms and draws num with that panel's digit
     * images.
     */
    private void showDialogWindow(int what, String num, boolean isHiden) {
        lb_show_window.setVisibility(View.VISIBLE);
        bg_show_window.animate().alpha(1f).setDuration(300).start();
        if (what == 0) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mlb_show_window_bigWin, "translationY", DpUtil.dp2px(330));
            objectAnimator.setDuration(300);
            objectAnimator.start();


            displayJactpot(num, mlb_bigWinDesIcon, "lb_bigwin_jackpot_", 10, false);

        } else if (what == 1) {

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mlb_show_window_freeSpins, "translationY", DpUtil.dp2px(330));
            objectAnimator.setDuration(300);
            objectAnimator.start();

            displayJactpot(num, mlb_freeSpinsDesIcon, "lb_5freespins2_", 0, false);

        } else if (what == 2) {

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mlb_show_window_freeWinBg, "translationY", DpUtil.dp2px(330));
            objectAnimator.setDuration(300);
            objectAnimator.start();

            displayJactpot(num, mlb_freeWinDesIcon, "lb_freewin3_", 10, false);

        }

        // Only a big-win panel can close itself; this sends message 2 after 1000ms, and it takes
        // effect only while isShowDialog is true.
        if (isHiden && what == 0) {
            handler.sendEmptyMessageDelayed(2, 1000);
        }


    }

    @Override
    public void onLotteryRebet(List<GameChipBean> list) {

    }

    /**
     * Stores and shows the new balance, then reloads the history list passed 1, which is why each
     * finished bet refreshes it.
     */
    @Override
    public void onMoneyChange(String balance) {
        this.balance = balance;
        setCoin(mMoneyView, balance);
        loadTZJLData(1);
    }

    /**
     * Drops pending handler messages first so no delayed panel or bet step runs after teardown,
     * frees the sound pool, cancels the view-info request and closes a LotteryBetFragment left
     * open in the host activity.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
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

        if (fragmentManager != null) {
            LotteryBetFragment fragment = (LotteryBetFragment) fragmentManager.findFragmentByTag("LotteryBetFragment");
            if (fragment != null)
                fragment.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public void setTypeAndLiveID(String type, String liveUid) {
        mType = type;
        mLiveUid = liveUid;
    }

    @Override
    public JSONObject getData() {
        return mData;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the in-flight guard so betting is possible again after returning to the screen.
        isOnBet = false;
    }

    /**
     * Leaving the screen stops auto mode and resets the spin flags and buttons, so no chained bet
     * starts while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        isOnBet = false;
        isRunningBet = false;
        isAuto = false;
        mBetAuto.setImageResource(R.mipmap.lb_auto);
        mbetStart.setImageResource(R.mipmap.lb_bet_start);
        mbetStart.setEnabled(true);
    }
}
