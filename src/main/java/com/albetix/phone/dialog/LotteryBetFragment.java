/*
 * Shows a bottom dialog where the user picks a stake, either with one of six chips or by typing
 * it, for a set of lottery options handed in by setOptionBeanSet. Each edit of the stake field
 * runs updateTips, which parses the stake into mCostMoney and shows the option count and the
 * payout. The Bet button runs bet, which checks the balance and opens a confirmation dialog. On
 * confirmation, placeBet sends the request through HttpUtil.Betting and passes the new balance
 * back to whichever host activity or sub-lottery fragment is present. setOptionBeanSet must be
 * called before bet, because bet reads mOptionBeanSet and mWay.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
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
    /**
     * Public flag that the shown code only ever clears, when the Cancel button is pressed.
     */
    public boolean isShowed = false;
    /**
     * Stake for each option, parsed from the text field by updateTips and read by bet and
     * placeBet; it keeps its last value when the text is not a number.
     */
    private float mCostMoney = 0;
    private TextView mChipNum1, mChipNum2, mChipNum3, mChipNum4, mChipNum5, mChipNum6;
    /**
     * The chip currently lifted by 15 px; it is lowered again when another chip is chosen.
     */
    private View mLastView;
    /**
     * The selected options, stored by reference from setOptionBeanSet; null until that call.
     */
    private Set<LotteryOptionBean> mOptionBeanSet;
    private TextView mSelectedChipNum;
    private TextView mTips;
    /**
     * Found by tag only when the host is one of the two live activities; mSubLotteryKuaisan is
     * looked up only when this one is absent.
     */
    private SubLotteryFragment mSubLottery;
    private SubLotteryFragmentKuaisan mSubLotteryKuaisan;
    /**
     * Root view whose position on screen decides whether resetMenueTop lifts the window.
     */
    private View mianView;
    private String mWay;
    /**
     * Set before the request is sent and cleared in both callbacks, so a second confirmation while
     * a request is pending sends nothing.
     */
    private boolean isbetting = false;
    /**
     * Becomes true once the views are bound, so setOptionBeanSet can call updateTips without mTips
     * or mBetMoneyView being null.
     */
    private boolean mInit;
    private FinishBitEvent mFinishBit;

    public void setFinishBitEvent(FinishBitEvent event) {
        mFinishBit = event;
    }

    /**
     * Converts the amount with exchangeLocalMoney(coin, true); if that call throws, the input
     * string is returned unchanged.
     */
    private String getCoin(String coin) {
        try {
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, true);
        } catch (Exception e) {

        }
        return coin;
    }

    //下注
    private void placeBet(Dialog dialog, String title) {
        // Amounts and titles travel as two parallel JSON arrays; titles gets one entry per option,
        // in the set's iteration order.
        JSONArray jsonArray = new JSONArray();
        JSONArray titles = new JSONArray();
        // A combination play sends one stake, e.g. stake 5 with three options gives [5.0] plus
        // three titles; any other play gives [5.0,5.0,5.0]. When mWay is null, neither branch adds
        // an amount and the array stays empty.
        if (mWay != null && (mWay.contains("连肖") ||
                mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            jsonArray.add(mCostMoney);
        }
        for (LotteryOptionBean option : mOptionBeanSet) {
            if (mWay == null || mWay.contains("连肖") ||
                    mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码")) {

            } else {
                jsonArray.add(mCostMoney);
            }
            titles.add(String.format(Locale.ENGLISH, "%s", option.getTitle()));
        }

        // The live uid of the hosting live activity; an empty string for any other host.
        String roomNumber = mContext instanceof LiveAudienceActivity
                ? ((LiveAudienceActivity) mContext).getLiveUid() : mContext instanceof LiveAnchorActivity ? ((LiveAnchorActivity) mContext).getLiveUid() : "";
        String type = "";
        String issue = "";
        // Type and issue come from LotteryActivity first, then from the game of
        // GameCenterOldStyleActivity, then from mSubLottery, then from mSubLotteryKuaisan; with
        // none of them both stay empty.
        if (mContext instanceof LotteryActivity) {
            type = ((LotteryActivity) mContext).getLotteryType();
            issue = ((LotteryActivity) mContext).getLotteryIssue();
        } else if (mContext instanceof GameCenterOldStyleActivity) {
            type = ((GameCenterOldStyleActivity) mContext).getIntent().getStringExtra("type");
            issue = ((GameCenterOldStyleActivity) mContext).getIssue();
        } else if (mSubLottery != null) {
            type = mSubLottery.getType();
            issue = mSubLottery.getData().getString("issue");
        } else if (mSubLotteryKuaisan != null) {
            type = mSubLotteryKuaisan.getType();
            issue = mSubLotteryKuaisan.getData().getString("issue");
        }
        // This guard runs after the request data has been gathered, so a repeated confirmation
        // only builds those arrays again and returns.
        if (isbetting) return;
        isbetting = true;
        // The timestamp is sent in whole seconds.
        HttpUtil.Betting(type, jsonArray.toString(), titles.toString(),
                System.currentTimeMillis() / 1000, issue, mWay, roomNumber, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        isbetting = false;
                        if (code == 0) {
                            ToastUtils.show(WordUtil.getString(R.string.BetSuccessAlert));
                            // info[0] is parsed as a JSON object, and its left_coin becomes the
                            // user's stored balance.
                            String coin = JSON.parseObject(info[0]).getString("left_coin");
                            AppConfig.getInstance().getUserBean().setCoin(coin);

                            // The displayed balance is the stored coin divided by 10, with two
                            // decimals: "1234" becomes "123.40".
                            String reg = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(coin) / 10.0);
                            // Only the first host that matches gets the new balance: a
                            // LotteryActivity, then a GameCenterOldStyleActivity, then a
                            // sub-lottery fragment.
                            if (mContext instanceof LotteryActivity) {
                                ((LotteryActivity) mContext).setMoney(reg);
                            } else if (mContext instanceof GameCenterOldStyleActivity) {
                                ((GameCenterOldStyleActivity) mContext).setMoney(reg);
                            } else {
                                if (mSubLottery != null) {
                                    mSubLottery.onMoneyChange(reg);
                                } else if (mSubLotteryKuaisan != null) {
                                    mSubLotteryKuaisan.onMoneyChange(reg);
                                }
                            }
                        } else {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onError(Response<JsonBean> response) {
                        super.onError(response);
                        isbetting = false;
                        response.message();
                    }
                });
    }

    //重置筹码位置
    private void resetMenueTop() {
        // Runs 200 ms after focus arrives, then reads the main view's position on screen at that
        // moment.
        mBetMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mianView != null) {
                    Dialog dialog = getDialog();
                    if ((dialog != null) && (dialog.getWindow() != null)) {
                        int[] location = new int[2];
                        mianView.getLocationOnScreen(location);
                        int y = location[1];
                        int screenHeight = ScreenDimenUtil.getInstance().getScreenHeight();
                        // When the view's top is less than 250 px above the screen bottom, the
                        // window is raised 255 dp from the bottom. For example, with a screen 2000
                        // px high and y = 1800 the gap is 200, so the window is raised.
                        if (screenHeight - y < 250) {
                            Window window = LotteryBetFragment.this.getDialog().getWindow();
                            WindowManager.LayoutParams p = window.getAttributes();
                            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            p.height = DpUtil.dp2px(120);
                            p.y = DpUtil.dp2px(255);
                            p.gravity = Gravity.BOTTOM;
                            window.setAttributes(p);
                        }
                    }

                }
            }
        }, 200);

    }

    @SuppressLint("DefaultLocale")
    public void bet() {
        // A null or empty selection stops here with a warning, before the balance is checked.
        if (mOptionBeanSet == null || mOptionBeanSet.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }
        double ye = 0;
        if (AppConfig.getInstance().getUserBean() != null) {
            // Balance is the stored coin divided by 10. With no user bean it stays 0, so only a
            // zero stake can pass the check below.
            ye = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0;
        }
        // The balance is compared with the total cost: one stake for a combination play, one
        // stake per option otherwise.
        double total = mCostMoney;
        if (mWay != null && !(mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            // Example: a stake of 10 on three options needs 30, so a balance of 25 shows the
            // no-balance toast.
            total = (double) mCostMoney * mOptionBeanSet.size();
        }
        if (ye < total) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        StringBuilder betStr = new StringBuilder();
        // Each option becomes one line of the confirmation text: its stTitle and st joined by "_",
        // then the stake converted by getCoin.
        for (LotteryOptionBean optionBean : mOptionBeanSet) {
            String val = optionBean.getStTitle() + "_" + optionBean.getSt();
            betStr.append(String.format(Locale.ENGLISH, "「%s」-%s %s\n", val, getCoin(String.valueOf(mCostMoney)), ""));
        }
        String title = WordUtil.getString(R.string.LobbyBetConfirm_title);
        String msg = betStr.toString();

        // placeBet runs only from the confirmation dialog's callback, so nothing is sent unless
        // the user confirms.
        DialogUitl.showSimpleDialog(mContext, title, msg, true,
                (dialog, content) -> placeBet(dialog, content));

    }

    @Override
    protected boolean canCancel() {
        // Back presses and outside touches do not close the dialog; only the Cancel button
        // dismisses it.
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lottery_bet;
    }

    //初始化ui
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RelativeLayout mChip1 = mRootView.findViewById(R.id.chip1);
        RelativeLayout mChip2 = mRootView.findViewById(R.id.chip2);
        RelativeLayout mChip3 = mRootView.findViewById(R.id.chip3);
        RelativeLayout mChip4 = mRootView.findViewById(R.id.chip4);
        RelativeLayout mChip5 = mRootView.findViewById(R.id.chip5);
        RelativeLayout mChip6 = mRootView.findViewById(R.id.chip6);
        mianView = mRootView.findViewById(R.id.main);

        // The window starts 120 dp high at the bottom, in place of the WRAP_CONTENT height that
        // setWindowAttributes set.
        if (getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = DpUtil.dp2px(120);
            p.gravity = Gravity.BOTTOM;
            window.setAttributes(p);
        }

        mChipNum1 = mRootView.findViewById(R.id.chip_num_1);
        mChipNum2 = mRootView.findViewById(R.id.chip_num_2);
        mChipNum3 = mRootView.findViewById(R.id.chip_num_3);
        mChipNum4 = mRootView.findViewById(R.id.chip_num_4);
        mChipNum5 = mRootView.findViewById(R.id.chip_num_5);
        mChipNum6 = mRootView.findViewById(R.id.chip_num_6);
        mBetMoneyView = mRootView.findViewById(R.id.betMoney);
        TextView btnMin = mRootView.findViewById(R.id.btnBetMin);
        TextView btnOK = mRootView.findViewById(R.id.btnBet);
        TextView btnCancel = mRootView.findViewById(R.id.btnBetCancel);
        mTips = mRootView.findViewById(R.id.tips);

        mChip1.setOnClickListener(this);
        mChip2.setOnClickListener(this);
        mChip3.setOnClickListener(this);
        mChip4.setOnClickListener(this);
        mChip5.setOnClickListener(this);
        mChip6.setOnClickListener(this);
        btnMin.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        //默认选中第一个筹码
        mSelectedChipNum = mChipNum1;
        mLastView = mChip1;
        // The first chip starts lifted. Its text is copied into the field before the TextWatcher
        // is attached, so updateTips at the end of this method computes the first tips.
        mChip1.setTranslationY(mChip1.getTranslationY() - 15);

        mBetMoneyView.setText(mSelectedChipNum.getText());

        mBetMoneyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable editable) {
                updateTips();
            }
        });
        // Gaining focus may raise the window through resetMenueTop; losing focus puts it back at
        // the bottom with y = 0.
        mBetMoneyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (getDialog().getWindow() != null) {
                    if (b) {
                        resetMenueTop();
                    } else {
                        Window window = getDialog().getWindow();
                        WindowManager.LayoutParams p = window.getAttributes();
                        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        p.height = DpUtil.dp2px(120);
                        p.y = 0;
                        p.gravity = Gravity.BOTTOM;
                        window.setAttributes(p);
                    }
                }
            }
        });

        // The stake is reset to 0 here and parsed again from the field by the updateTips call
        // below.
        mCostMoney = 0;
        mInit = true;
        FragmentManager supportFragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            supportFragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            supportFragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        // Sub-lottery fragments are looked up only inside the two live activities, and
        // mSubLotteryKuaisan only when mSubLottery is absent.
        if (supportFragmentManager != null) {
            // Each cast succeeds only if the fragment under that tag has the matching type.
            mSubLottery = (SubLotteryFragment) supportFragmentManager.findFragmentByTag("SubLotteryFragment");
            if (mSubLottery == null) {
                mSubLotteryKuaisan = (SubLotteryFragmentKuaisan) supportFragmentManager.findFragmentByTag("SubLotteryFragment3");
            }
        }
        updateTips();
    }

    //筹码点击
    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chip1 || view.getId() == R.id.chip2 || view.getId() == R.id.chip3 ||
                view.getId() == R.id.chip4 || view.getId() == R.id.chip5 || view.getId() == R.id.chip6) {

            // The previous chip is lowered before the new one is lifted. Clicking the lifted chip
            // again sets it to 0 and then to -15, so the offset never grows past 15 px.
            mLastView.setTranslationY(0);
            mLastView = view;
            view.setTranslationY(view.getTranslationY() - 15);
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
                // This chip always puts "1000" into the field, whatever its own label says.
                mBetMoneyView.setText("1000");
            } else if (view.getId() == R.id.chip6) {
                mSelectedChipNum = mChipNum6;
                // This chip stakes the whole balance (coin / 10, two decimals); with no user bean
                // the field is left as it was.
                if (AppConfig.getInstance().getUserBean() != null) {
                    mBetMoneyView.setText(String.format(Locale.ENGLISH,
                            "%.2f", Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0));
                }
            }
        } else if (view.getId() == R.id.btnBetMin) {
            // The minimum button sets a stake of 1 and lowers the lifted chip, but mLastView still
            // points to that chip, so the next chip click lowers it again with no visible effect.
            mBetMoneyView.setText("1");
            mLastView.setTranslationY(0);
        } else if (view.getId() == R.id.btnBet) {
            bet();
        } else if (view.getId() == R.id.btnBetCancel) {
            isShowed = false;
            dismiss();
            if (mContext instanceof LotteryActivity) {
                ((LotteryActivity) mContext).resetViewFrame(false);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog around this fragment's own layout, calling switchLanguage before the
        // layout is inflated.
        mContext = getActivity();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = inflater.inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged "Betting" when the fragment is destroyed.
        HttpUtil.cancel("Betting");
        super.onDestroy();
    }

    @Override
    public void onOptionsMenuClosed(@NonNull Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    /**
     * Before the views exist, only the fields are stored; the updateTips call in onActivityCreated
     * shows them later.
     */
    public void setOptionBeanSet(Set<LotteryOptionBean> set, String way) {
        this.mOptionBeanSet = set;
        this.mWay = way;
        if (mInit) {
            updateTips();
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // This assignment replaces every other window flag. FLAG_NOT_TOUCH_MODAL passes touches
        // outside the dialog on to the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
    }


    @SuppressLint("DefaultLocale")
    public void updateTips() {//根据筹码金额更新提示
        // With no selection yet, the tips show zeros for count, stake and profit.
        if (mOptionBeanSet == null) {
            String content = WordUtil.getString(R.string.LobbyLotteryVC_selectedCount_total_profit, "0", "0", "", "0", "");
            mTips.setText(content);
            return;
        }
        int count = mOptionBeanSet.size();
        String betMoneyText = mBetMoneyView.getText().toString();
        // An empty field parses to a stake of 0, and a stake of 0 leaves the tips text as it was.
        if (betMoneyText.equals(""))
            betMoneyText = "0";
        try {
            // Text that is not a number makes parseFloat throw, so mCostMoney keeps its previous
            // value.
            mCostMoney = Float.parseFloat(betMoneyText);
        } catch (Exception ignored) {

        }
        // Tips are rewritten only for a positive stake.
        if (mCostMoney > 0) {
            float min = 0, max = 0;
            // min and max start at 0, so with positive odds min stays 0 and the single-amount
            // template shows max. For example, a stake of 10 with values "1.98" and "2/3.5" gives
            // 19.8 and 35, so 35 is shown.
            for (LotteryOptionBean pei : mOptionBeanSet) {
                String val = pei.getValue();
                if (val != null) {
                    // For a value of the form "a/b", the part after the slash is used, so "2/3.5"
                    // gives 3.5.
                    if (val.contains("/")) {
                        val = val.split("/")[1];
                    }
                    // A value that is not a number throws here, since this parse is outside the
                    // try above.
                    float profit = Float.parseFloat(val);
                    float p = mCostMoney * profit;
                    if (p < min) min = p;
                    if (p > max) max = p;
                }
            }
            String content;
            // The template's {1} to {5} placeholders are filled by string replacement; in this
            // template {4} and {5} are emptied.
            if (min == max || min == 0) {
                content = WordUtil.getString(R.string.LobbyLotteryVC_selectedCount_total_profitXML)
                        .replace("{1}", String.format(Locale.ENGLISH, "%d", count))
                        .replace("{2}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(mCostMoney))))
                        .replace("{3}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(max))))
                        .replace("{4}", "")
                        .replace("{5}", "");
            } else {
                content = WordUtil.getString(R.string.LobbyLotteryVC_selectedCount_total_profitXML1)
                        .replace("{1}", String.format(Locale.ENGLISH, "%d", count))
                        .replace("{2}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(mCostMoney))))
                        .replace("{3}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(min))))
                        .replace("{4}", String.format(Locale.ENGLISH, "%s", getCoin(String.valueOf(max))))
                        .replace("{5}", "");
            }
            // The filled template is rendered as HTML, so its markup styles the numbers.
            mTips.setText(Html.fromHtml(content));
        }

    }

    /**
     * Callback that the host registers with setFinishBitEvent.
     */
    public interface FinishBitEvent {
        void finishBit();
    }

    /**
     * Static route into the private placeBet for code in the same package; it sends the bet
     * without running the balance check in bet.
     */
    static void onBetConfirmed(LotteryBetFragment fragment, Dialog dialog, String content) {
        fragment.placeBet(dialog, content);
    }
}
