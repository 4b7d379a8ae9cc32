/*
 * Bottom-sheet dialog where the player picks a stake with chips or typed text, sees the option
 * count and payout, and submits a bet. The host passes in the selected options and play way
 * through setOptionBeanSet. Typing or chip taps rerun updateTips, which parses the stake into
 * mCostMoney and renders the payout range. bet checks the selection and balance, then the
 * confirmation dialog calls submitBet, which posts the amount and number arrays with
 * HttpUtil.Betting. On success the new balance is pushed to whichever host screen or sub-lottery
 * fragment is present.
 */
package com.albetix.phone.gamecenter.marksix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.activity.LotteryActivity;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.dialog.AbsDialogFragment;
import com.albetix.phone.dialog.SubLotteryFragment;
import com.albetix.phone.dialog.SubLotteryFragmentKuaisan;
import com.albetix.phone.gamecenter.GameCenterOldStyleActivity;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.CustomEditText;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.Locale;
import java.util.Set;

public class LotteryBetFragment extends AbsDialogFragment implements View.OnClickListener {
    private CustomEditText mBetMoneyView;
    private FinishBitEvent mFinishBit;
    /**
     * The "main" view, whose position on screen decides whether resetMenueTop lifts the dialog.
     */
    private View mianView;

    public interface FinishBitEvent {
        void finishBit();
    }

    public void setFinishBitEvent(FinishBitEvent finishBit) {
        mFinishBit = finishBit;
    }

    /**
     * Cleared only by the cancel button here; other code reads and sets it.
     */
    public boolean isShowed = false;
    private TextView mChipNum1, mChipNum2, mChipNum3, mChipNum4, mChipNum5, mChipNum6;
    private TextView mSelectedChipNum;
    /**
     * The chip currently raised by 15 px; onClick lowers it before raising the newly tapped one.
     */
    private View mLastView;
    /**
     * The caller's set is kept by reference, so options added or removed later are what
     * updateTips, bet and submitBet see.
     */
    private Set<LotteryOptionBean> mOptionBeanSet;
    /**
     * Becomes true at the end of onActivityCreated, once mTips and mBetMoneyView exist; before
     * that, updateTips would touch null views.
     */
    private boolean mInit;

    /**
     * May be called before the dialog is built; in that case the tip refresh is deferred to the
     * updateTips call at the end of onActivityCreated.
     */
    public void setOptionBeanSet(Set<LotteryOptionBean> optionBeanSet, String way) {
        mWay = way;
        mOptionBeanSet = optionBeanSet;
        if (mInit) {
            updateTips();
        }

    }

    private SubLotteryFragment mSubLottery;
    private SubLotteryFragmentKuaisan mSubLotteryKuaisan;
    /**
     * Play-way name. Its markers decide whether the stake is charged once in total or once per
     * selected option.
     */
    private String mWay;

    private TextView mTips;
    /**
     * Per-option stake from the last input that parsed, as set in updateTips and read by bet and
     * submitBet.
     */
    private float mCostMoney = 0f;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lottery_bet;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views come from mRootView, which onCreateDialog inflates, so this relies on
        // onCreateDialog having run first.
        RelativeLayout chip1 = mRootView.findViewById(R.id.chip1);
        RelativeLayout chip2 = mRootView.findViewById(R.id.chip2);
        RelativeLayout chip3 = mRootView.findViewById(R.id.chip3);
        RelativeLayout chip4 = mRootView.findViewById(R.id.chip4);
        RelativeLayout chip5 = mRootView.findViewById(R.id.chip5);
        RelativeLayout chip6 = mRootView.findViewById(R.id.chip6);
        mianView = mRootView.findViewById(R.id.main);

        // Overrides the WRAP_CONTENT height from setWindowAttributes with a fixed 120 dp strip at
        // the bottom.
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            //获取dialog的window窗口对象，设置布局充满全屏
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //获取dialog布局的高
            params.height = DpUtil.dp2px(120);
            //初始化dialog的位置
            params.gravity = Gravity.BOTTOM;
            // 设置生效
            getDialog().getWindow().setAttributes(params);
        }
        mChipNum1 = mRootView.findViewById(R.id.chip_num_1);
        mChipNum2 = mRootView.findViewById(R.id.chip_num_2);
        mChipNum3 = mRootView.findViewById(R.id.chip_num_3);
        mChipNum4 = mRootView.findViewById(R.id.chip_num_4);
        mChipNum5 = mRootView.findViewById(R.id.chip_num_5);
        mChipNum6 = mRootView.findViewById(R.id.chip_num_6);
        //金额
        mBetMoneyView = mRootView.findViewById(R.id.betMoney);
        TextView btnBetMin = mRootView.findViewById(R.id.btnBetMin);
        TextView btnBet = mRootView.findViewById(R.id.btnBet);
        TextView btnBetCancel = mRootView.findViewById(R.id.btnBetCancel);
        mTips = mRootView.findViewById(R.id.tips);

        chip1.setOnClickListener(this);
        chip2.setOnClickListener(this);
        chip3.setOnClickListener(this);
        chip4.setOnClickListener(this);
        chip5.setOnClickListener(this);
        chip6.setOnClickListener(this);
        btnBetMin.setOnClickListener(this);
        btnBet.setOnClickListener(this);
        btnBetCancel.setOnClickListener(this);
        // Chip 1 starts selected and raised, and the money box starts with its label text.
        mSelectedChipNum = mChipNum1;
        mLastView = chip1;
        chip1.setTranslationY(chip1.getTranslationY() - 15);
        // The text is set before the watcher is attached, so this first value does not trigger
        // updateTips; the explicit call at the end covers it.
        mBetMoneyView.setText(mSelectedChipNum.getText());
        mBetMoneyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the setText calls from chip taps, recomputes the stake and
                // tips.
                updateTips();
            }
        });

        // Gaining focus may lift the dialog above the keyboard area. Losing focus restores the 120
        // dp bottom strip with a y offset of 0.
        mBetMoneyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (getDialog().getWindow() != null) {
                    if (hasFocus) {
                        resetMenueTop();
                    } else {
                        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                        //获取dialog的window窗口对象，设置布局充满全屏
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = DpUtil.dp2px(120);
                        params.y = 0;
                        params.gravity = Gravity.BOTTOM;
                        getDialog().getWindow().setAttributes(params);
                    }
                }
            }
        });
        // The stake is cleared before the first updateTips, so a stale value from an earlier show
        // is not used if the box text fails to parse.
        mCostMoney = 0;
        mInit = true;
        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            // Sub-lottery fragments are only looked up when hosted by a live audience or anchor
            // activity. SubLotteryFragmentKuaisan is tried only if SubLotteryFragment is absent.
            mSubLottery = (SubLotteryFragment) fragmentManager.findFragmentByTag(
                    "SubLotteryFragment");
            if (mSubLottery == null) {
                mSubLotteryKuaisan = (SubLotteryFragmentKuaisan) fragmentManager.findFragmentByTag(
                        "SubLotteryFragment3");
            }
        }

        // Fills in the tips for the initial chip value and any options passed in before the views
        // existed.
        updateTips();
    }

    // 控件离屏幕底部太近时把弹窗上移
    private void resetMenueTop() {

        // Measures after a 200 ms delay rather than at the moment focus changes. Example: with a
        // screen height of 2000 px and the main view top at 1800, the gap is 200 < 250, so the
        // window is moved up by 255 dp. A gap of 250 or more leaves it alone.
        mBetMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mianView != null && getDialog().getWindow() != null) {
                    int y;
                    // 获取控件在屏幕上的位置
                    int[] location = new int[2];
                    mianView.getLocationOnScreen(location);
                    y = location[1];
                    int height = ScreenDimenUtil.getInstance().getScreenHeight() - y;
                    if (height < 250) {
                        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                        //获取dialog的window窗口对象，设置布局充满全屏
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = DpUtil.dp2px(120);
                        params.y = DpUtil.dp2px(255);
                        params.gravity = Gravity.BOTTOM;
                        getDialog().getWindow().setAttributes(params);
                    }
                }
            }
        }, 200);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chip1 || view.getId() == R.id.chip2 || view.getId() == R.id.chip3
                || view.getId() == R.id.chip4 || view.getId() == R.id.chip5 || view.getId() == R.id.chip6) {


            // Only one chip is raised at a time: the previous one drops back to 0 before the
            // tapped one goes up 15 px.
            mLastView.setTranslationY(0);
            mLastView = view;
            mLastView.setTranslationY(mLastView.getTranslationY() - 15);
            if (view.getId() == R.id.chip1) {
                mSelectedChipNum = mChipNum1;
                mBetMoneyView.setText(mSelectedChipNum.getText());
            } else if (view.getId() == R.id.chip2) {
                mSelectedChipNum = mChipNum2;
                mBetMoneyView.setText(mSelectedChipNum.getText());
            } else if (view.getId() == R.id.chip3) {
                mSelectedChipNum = mChipNum3;
                mBetMoneyView.setText(mSelectedChipNum.getText());
            } else if (view.getId() == R.id.chip4) {
                mSelectedChipNum = mChipNum4;
                mBetMoneyView.setText(mSelectedChipNum.getText());
            } else if (view.getId() == R.id.chip5) {
                mSelectedChipNum = mChipNum5;
                // Chip 5 always writes 1000, whatever its label shows.
                mBetMoneyView.setText("1000");
            } else if (view.getId() == R.id.chip6) {
                mSelectedChipNum = mChipNum6;
                if (AppConfig.getInstance().getUserBean() != null) {
                    // Chip 6 writes a tenth of the user's coin with two decimals; for example,
                    // coin "1234" gives "123.40". Nothing is written when there is no user bean.
                    double money = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin());
                    mBetMoneyView.setText(String.format(Locale.ENGLISH, "%.2f", money / 10));
                }
            }
        } else if (view.getId() == R.id.btnBetMin) {
            // The minimum button writes 1 and lowers the raised chip, but mLastView still points
            // to it, so the next chip tap resets it again.
            mBetMoneyView.setText("1");
            mLastView.setTranslationY(0);
        } else if (view.getId() == R.id.btnBet) {
            bet();
        } else if (view.getId() == R.id.btnBetCancel) {
            isShowed = false;
            dismiss();
            // The activity is asked to reset its view frame only when the host is LotteryActivity.
            if (mContext instanceof LotteryActivity) {
                ((LotteryActivity) mContext).resetViewFrame(false);
            }
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // Assigning flags replaces any existing ones. FLAG_NOT_TOUCH_MODAL lets touches outside
        // the dialog reach the windows behind it.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(lp);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built by hand. The context is set and the language switched before
        // inflating, so the layout inflates after that switch.
        mContext = getActivity();
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        // Used for both back-press and outside-touch cancel, so only the cancel button closes the
        // dialog.
        return false;
    }

    @Override
    public void onDestroy() {
        // Cancels HTTP work under the "Betting" tag before the fragment is torn down.
        HttpUtil.cancel("Betting");
        super.onDestroy();
    }

    @SuppressLint("DefaultLocale")
    public void bet() {
        // An empty or missing selection shows a warning and stops before any balance check or
        // dialog.
        if (mOptionBeanSet == null || mOptionBeanSet.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }
        double moneyCount = 0;
        if (AppConfig.getInstance().getUserBean() != null) {
            // The balance is compared in the same units as the stake: coin "500" gives 50.0.
            moneyCount = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10f;
        }
        double totalCost = mCostMoney;
        // A way with one of these markers is charged once in total. Any other non-null way is
        // charged per option: for example, a stake of 10 on 3 options costs 30. A null way also
        // costs a single stake.
        if (mWay != null && !mWay.contains("连肖") && !mWay.contains("连尾") && !mWay.contains("不中") && !mWay.contains("特码连肖") && !mWay.contains("连码")) {
            totalCost = mCostMoney * mOptionBeanSet.size();
        }
        if (moneyCount < totalCost) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (LotteryOptionBean bean : mOptionBeanSet) {
            // One confirmation line per option shows its st title, its st value and the stake
            // after local-money conversion.
            text.append(String.format(Locale.ENGLISH, "「%s」-%s %s\n", bean.getStTitle() + "_" + bean.getSt(), getCoin(String.valueOf(mCostMoney)), ""));
        }
        // submitBet only runs from the confirmation dialog's callback, which passes the dialog and
        // its content.
        DialogUitl.showSimpleDialog(mContext, WordUtil.getString(R.string.LobbyBetConfirm_title), text.toString(), true, (dialog, content) -> submitBet(dialog, content));
    }

    /**
     * Falls back to the unconverted input string when exchangeLocalMoney throws.
     */
    private String getCoin(String coin) {

        try {
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, true);
        } catch (Exception e) {
        }
        return coin;
    }

    /**
     * Set while a Betting request is in flight, so repeated confirmations do not send a second
     * request. Both callbacks clear it.
     */
    private boolean isbetting = false;

    /**
     * Lets other classes in the package submit a bet with a dialog result without going through
     * bet.
     */
    static void confirmBet(LotteryBetFragment fragment, Dialog dialog, String content) {
        fragment.submitBet(dialog, content);
    }

    private void submitBet(Dialog dialog, String result4D) {
        JSONArray amount = new JSONArray();
        JSONArray betNo = new JSONArray();
        // Group ways send one amount for the whole bet. Other ways add one amount per option
        // inside the loop, so amount and betNo line up index by index.
        if (mWay != null && (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            amount.add(mCostMoney);
        }
        for (LotteryOptionBean bean : mOptionBeanSet) {
            if (mWay != null && !mWay.contains("连肖") && !mWay.contains("连尾") && !mWay.contains("不中") && !mWay.contains("特码连肖") && !mWay.contains("连码")) {
                amount.add(mCostMoney);
            }
            // The bet numbers are the option titles, in the set's iteration order.
            betNo.add(String.format(Locale.ENGLISH, "%s", bean.getTitle()));
        }
        String streamId = "";
        // The live uid is sent as the stream id only from a live audience or anchor screen;
        // otherwise an empty string is sent.
        if (mContext instanceof LiveAudienceActivity) {
            streamId = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            streamId = ((LiveAnchorActivity) mContext).getLiveUid();
        }
        String lotteryType = "";
        String lotteryIssue = "";
        // The type and issue come from LotteryActivity first, otherwise from SubLotteryFragment,
        // otherwise from SubLotteryFragmentKuaisan.
        if (mContext instanceof LotteryActivity) {
            lotteryType = ((LotteryActivity) mContext).getLotteryType();
            lotteryIssue = ((LotteryActivity) mContext).getLotteryIssue();
        } else if (mSubLottery != null) {
            lotteryType = mSubLottery.getType();
            com.alibaba.fastjson.JSONObject bundle = mSubLottery.getData();
            // For sub-lottery hosts the issue is read from the "issue" key of the fragment's data.
            lotteryIssue = bundle.getString("issue");
        } else if (mSubLotteryKuaisan != null) {
            lotteryType = mSubLotteryKuaisan.getType();
            com.alibaba.fastjson.JSONObject bundle = mSubLotteryKuaisan.getData();
            lotteryIssue = bundle.getString("issue");
        }
        // The guard is checked after the payload is built, so a repeated call still does that work
        // but sends nothing.
        if (isbetting) {
            return;
        }
        isbetting = true;
        // The timestamp is sent in whole seconds since the epoch.
        HttpUtil.Betting(lotteryType,
                amount.toString(),
                betNo.toString(),
                System.currentTimeMillis() / 1000,
                lotteryIssue,
                mWay,
                streamId,
                new HttpCallback() {
                    @Override
                    public void onError(Response<JsonBean> response) {
                        super.onError(response);
                        // Clearing the flag lets the player try again after a failed request.
                        isbetting = false;
                        response.message();
                    }

                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onSuccess(int code, String msg, String[] info) {
                        isbetting = false;
                        if (code == 0) {
                            ToastUtils.show(WordUtil.getString(R.string.BetSuccessAlert));
                            // The first info entry carries "left_coin". It replaces the stored
                            // coin, and a tenth of it is shown with two decimals: "2500" becomes
                            // "250.00".
                            com.alibaba.fastjson.JSONObject result = JSON.parseObject(info[0]);
                            String coin = result.getString("left_coin");
                            AppConfig.getInstance().getUserBean().setCoin(coin);
                            String money = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(coin) / 10d);
                            // Only the first matching host gets the new balance, in this order:
                            // LotteryActivity, GameCenterOldStyleActivity, SubLotteryFragment,
                            // SubLotteryFragmentKuaisan.
                            if (mContext instanceof LotteryActivity) {
                                ((LotteryActivity) mContext).setMoney(money);
                            } else if (mContext instanceof GameCenterOldStyleActivity) {
                                ((GameCenterOldStyleActivity) mContext).setMoney(money);
                            } else if (mSubLottery != null) {
                                mSubLottery.onMoneyChange(money);
                            } else if (mSubLotteryKuaisan != null) {
                                mSubLotteryKuaisan.onMoneyChange(money);
                            }
                        } else {
                            // A non-zero code shows the server message and leaves the balance
                            // untouched.
                            ToastUtils.show(msg);
                        }
                    }
                }
        );
    }

    @SuppressLint("DefaultLocale")
    public void updateTips() {
        // With no selection the tips show zeros and the stored stake is not touched.
        if (mOptionBeanSet == null) {
            mTips.setText(WordUtil.getString(R.string.LobbyLotteryVC_selectedCount_total_profit,
                    "0", "0", "", "0", ""));
            return;
        }
        int count = mOptionBeanSet.size();
        String money = mBetMoneyView.getText().toString();
        // Empty text counts as 0, and a 0 stake makes the method return early without rewriting
        // the tips.
        if (money.equals("")) {
            money = "0";
        }
        try {
            // Text that does not parse as a number leaves mCostMoney at its previous value.
            mCostMoney = Float.parseFloat(money);
        } catch (Exception e) {
        }
        // A stake of zero or less ends here, so the tip text from the previous call stays on
        // screen.
        if (mCostMoney <= 0) {
            return;
        }
        float maxProfit = 0;
        float minProfit = 0;
        for (LotteryOptionBean bean : mOptionBeanSet) {
            String val = bean.getValue();
            if (val != null) {
                // An odds value like "a/b" uses only the part after the slash.
                if (val.contains("/")) {
                    String[] valList = val.split("/");
                    val = valList[1];
                }
                // Payout is odds times stake. Example: odds "1.9" and "2/3.5" with a stake of 10
                // give 19 and 35, so min is 19 and max is 35.
                float tempValue = Float.parseFloat(val) * mCostMoney;
                // Zero marks "no minimum yet", so a zero payout does not stay as the minimum once
                // a later option gives a non-zero one.
                if (minProfit == 0 || tempValue < minProfit) {
                    minProfit = tempValue;
                }
                if (tempValue > maxProfit) {
                    maxProfit = tempValue;
                }
            }
        }
        String template = "";
        // Different payouts use the range template, with {3} as the minimum and {4} as the
        // maximum. Equal payouts use the single template, with {3} as the maximum.
        if (minProfit != maxProfit && minProfit != 0) { //有不同赔率
            template = WordUtil.getString(R.string.LobbyLotteryVC_selectedCount_total_profitXML1);
            template = template.replace("{1}", String.format(Locale.ENGLISH, "%d", count))
                    .replace("{2}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(mCostMoney))))
                    .replace("{3}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(minProfit))))
                    .replace("{4}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(maxProfit))))
                    .replace("{5}", "");
        } else {
            template = WordUtil.getString(R.string.LobbyLotteryVC_selectedCount_total_profitXML);
            template = template.replace("{1}", String.format(Locale.ENGLISH, "%d", count))
                    .replace("{2}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(mCostMoney))))
                    .replace("{3}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(maxProfit))))
                    .replace("{4}", "")
                    .replace("{5}", "");
        }
        // The templates may contain HTML markup, so the text is parsed with Html.fromHtml.
        mTips.setText(Html.fromHtml(template));
    }

    @Override
    public void onOptionsMenuClosed(@NonNull Menu menu) {
        super.onOptionsMenuClosed(menu);
    }
}
