/*
 * A bottom-sheet dialog where the user reviews the chosen lottery options, picks a stake
 * multiplier and submits one bet request. The host fills it through setters before it is shown,
 * and setList reads the amount list by index, so setAmount must come first. onCreateDialog
 * inflates and sizes the window, then onActivityCreated runs initView, which wires the
 * BettingAdapter, the multiplier radio buttons and the close and confirm buttons. Confirm calls
 * bet(), which checks the balance, builds JSON arrays of amounts and selections, finds the lottery
 * id and issue from the host, and sends the request while isBetting blocks repeats. On a reply it
 * updates the stored coin and the shown balance, then closes the dialog once.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.activity.LotteryActivity;
import com.albetix.phone.adapter.BettingAdapter;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.gamecenter.ItemTypesInfo;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.CodeUtils;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;
import com.albetix.phone.views.ConstraintHeightListView;
import com.albetix.phone.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BettingConfirmFragment extends AbsDialogFragment {

    private ImageView           ivClose;
    private ConstraintHeightListView mRecyclerView;
    private Button      btn_confirm;
    private List<LotteryOptionBean> list;
    /**
     * Chip amounts for each option, indexed in step with the list given to setList.
     */
    private ArrayList<Integer> amount;
    private String              balance;
    private String              title;
    private String              mwayName;
    private TextView tv_balance, tv_tips, tv_bet_num;
    /**
     * Amount of the last option whose title contains "_"; when above zero, bet saves it as
     * current_betmoney instead of the computed cost.
     */
    private int                 mChipMoneys = 0;
    private int                 mCostMoney  = 0;
    private BettingAdapter bettingAdapter;
    /**
     * Makes dismissVC call dismiss at most once after each initView.
     */
    private boolean             isDismissVC = false;
    private String              mLiveUid    = null;
    /**
     * True while a Betting request is pending; both onSuccess and onError clear it.
     */
    private boolean             isBetting   = false;
    private RadioGroup          radioGroup;
    private RadioButton         rb1, rb2, rb3, rb4, rb5;
    /**
     * Play-way name set through setTitle; it decides whether bet sends one total amount or one
     * amount per option.
     */
    private String              mWay;
    private SubLotteryInterface subLotteryInterface;

    /**
     * Found by fragment tag in initView, and tried before subLotteryInterface when bet looks up
     * the lottery id and issue.
     */
    private SubLotteryInterface mSubLottery;

    private void dismissVC() {
        if (isDismissVC == false) {
            dismiss();
        }
        isDismissVC = true;
    }

    /**
     * Converts through exchangeLocalMoney; if that throws, the input string is returned unchanged.
     */
    private String getCoin(String coin) {
        try {
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, true);
        } catch (Exception e) {
        }
        return coin;
    }

    private void initView() {
        isDismissVC = false;
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        ivClose = mRootView.findViewById(R.id.iv_close);
        tv_tips = mRootView.findViewById(R.id.tv_tips);
        tv_bet_num = mRootView.findViewById(R.id.tv_bet_num);
        tv_balance = mRootView.findViewById(R.id.tv_balance);
        btn_confirm = mRootView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener((v) -> {
            bet();
        });
        radioGroup = mRootView.findViewById(R.id.radio_group);
        rb1 = mRootView.findViewById(R.id.rb01);
        rb2 = mRootView.findViewById(R.id.rb02);
        rb3 = mRootView.findViewById(R.id.rb03);
        rb4 = mRootView.findViewById(R.id.rb04);
        rb5 = mRootView.findViewById(R.id.rb05);


        // The balance text is HTML, with the value wrapped by getRedStr, so it goes through
        // Html.fromHtml.
        String strBalance = WordUtil.getString(R.string.LobbyBetConfirm_balance) + "：" + CodeUtils.getRedStr(getCoin(balance));

        tv_balance.setText(Html.fromHtml(strBalance));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        mRecyclerView.setHasFixedSize(true);
        bettingAdapter = new BettingAdapter(mContext, amount);
        bettingAdapter.setTitle(title);
        mRecyclerView.setAdapter(bettingAdapter);
        bettingAdapter.setList(list);
        // Runs when the adapter's contents change: it updates the total and resizes the window to
        // fit the rows.
        bettingAdapter.setListener(new BettingAdapter.refreshListener() {
            @Override
            public void refresh() {
                showTotalAmount();

                if (getDialog() != null && getDialog().getWindow() != null) {
                    // Under four rows the height grows 85 dp per row on top of 220 dp, e.g. 2 rows
                    // give dp2px(390) and 3 rows give dp2px(475); four or more are capped at 510
                    // dp, matching setWindowAttributes.
                    int mDialogHeight = bettingAdapter.getItemCount() < 4 ? DpUtil.dp2px((bettingAdapter.getItemCount() * 85) + 220) : DpUtil.dp2px(510);
                    WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
                    getDialog().getWindow().setLayout(lp.width, mDialogHeight);
                    getDialog().getWindow().getDecorView().requestLayout();
                }
            }
        });
        ivClose.setOnClickListener((v) -> {
            dismiss();
        });
        // The tagged fragment is looked up only inside the two live activities; elsewhere
        // mSubLottery stays null and bet falls back to LotteryActivity or subLotteryInterface.
        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            // A fragment with this tag must implement SubLotteryInterface, or this cast throws
            // ClassCastException.
            mSubLottery = (SubLotteryInterface) fragmentManager.findFragmentByTag("SubLotteryFragment");
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb01 to rb05 map to multiples 1, 2, 5, 10 and 20; any other id leaves the
                // multiple as it was.
                if (checkedId == R.id.rb01)
                    bettingAdapter.changeMultiple(1);
                else if (checkedId == R.id.rb02)
                    bettingAdapter.changeMultiple(2);
                else if (checkedId == R.id.rb03)
                    bettingAdapter.changeMultiple(5);
                else if (checkedId == R.id.rb04)
                    bettingAdapter.changeMultiple(10);
                else if (checkedId == R.id.rb05)
                    bettingAdapter.changeMultiple(20);
            }
        });

        // Shows the starting total before the user changes anything.
        showTotalAmount();
    }

    private void showTotalAmount() {
        tv_bet_num.setText(bettingAdapter.getAmount());
    }


    @SuppressLint("DefaultLocale")
    public void bet() {
        // Nothing selected: warn and send nothing.
        List<LotteryOptionBean> datas = bettingAdapter.getList();
        if (datas == null || datas.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }
        // The user's coin is divided by 10 before comparing, e.g. coin "1000" allows a cost up to
        // 100. With no user bean, money stays 0, so any positive cost fails the check below. A
        // non-numeric coin string makes parseFloat throw.
        double money = 0f;
        if (AppConfig.getInstance().getUserBean() != null) {
            money = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0;
        }
        mCostMoney = bettingAdapter.getCostMoney();
        // The chosen bet money is saved before the balance check, so it is kept even when the bet
        // is refused.
        if (mChipMoneys > 0) {
            SpUtil.getInstance().setIntValue("current_betmoney", mChipMoneys);
        } else {
            SpUtil.getInstance().setIntValue("current_betmoney", mCostMoney);
        }

        if (money < mCostMoney) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        JSONArray jAmounts = new JSONArray();
        JSONArray jSelects = new JSONArray();
        // For way names containing any of the listed words, the amounts array holds the single
        // total cost. For all other ways, the loop below adds one amount per option. If mWay is
        // null, the amounts array stays empty.
        if (mWay != null) {
            if (mWay.contains("连肖") || mWay.contains("连尾") ||
                    mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码")) {
                jAmounts.add(mCostMoney);   //连肖、连尾、不中 移除对应的金额
            }
        }
        for (LotteryOptionBean option : datas) {
            if (mWay != null) {
                if (!mWay.contains("连肖") && !mWay.contains("连尾") &&
                        !mWay.contains("不中") && !mWay.contains("特码连肖") && !mWay.contains("连码")) {
                    // Example: option amounts 10 and 20 with multiple 2 give [20, 40].
                    jAmounts.add(option.getAmount() * bettingAdapter.getMultiple());     //非连肖、非连尾、非不中 保留对应的金额
                }
            }

            // Each selection is sent as its title text, in the same order as the amounts.
            jSelects.add(String.format(Locale.ENGLISH, "%s", option.getTitle()));
        }

        // The server gets the timestamp in whole seconds.
        long timeStamp = System.currentTimeMillis();
        timeStamp = timeStamp / 1000;

        String liveUserId;
        String lotteryId;
        String issue;
        // Live pages give their own uid; otherwise the uid from setLiveUid is used, which may be
        // null.
        if (mContext instanceof LiveAudienceActivity) {
            liveUserId = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            liveUserId = ((LiveAnchorActivity) mContext).getLiveUid();
        } else {
            liveUserId = mLiveUid;
        }
        // Lottery id and issue are taken in order from LotteryActivity, the tagged fragment, then
        // the injected interface, and are empty strings when none exists.
        if (mContext instanceof LotteryActivity) {
            lotteryId = ((LotteryActivity) mContext).getLotteryType();
            issue = ((LotteryActivity) mContext).getLotteryIssue();
        } else if (mSubLottery != null) {
            lotteryId = mSubLottery.getType();
            JSONObject mData = mSubLottery.getData();
            issue = mData.getString("issue");
        } else if (subLotteryInterface != null) {
            lotteryId = subLotteryInterface.getType();
            JSONObject mData = subLotteryInterface.getData();
            issue = mData.getString("issue");
        } else {
            lotteryId = "";
            issue = "";
        }

        if (isBetting) {
            return;     //接口执行中,拒绝重复调用
        }
        // The flag is set before the call and cleared in both callbacks, so only one request is in
        // flight at a time.
        isBetting = true;
        HttpUtil.Betting(lotteryId, jAmounts.toJSONString(), jSelects.toString(), timeStamp, issue, mWay, liveUserId, new HttpCallback() {
            @Override
            public boolean showLoadingDialog() {
                return false;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUitl.loadingDialog(mContext);
            }

            @Override
            public void onError(Response<JsonBean> res) {
                super.onError(res);
                // Clearing the flag lets the user press confirm again; the dialog stays open on a
                // network error.
                isBetting = false;
                String msg = res.message();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                isBetting = false;
                // Code 0 means success; any other code shows the server's message.
                if (code == 0) {
                    ToastUtils.show(WordUtil.getString(R.string.BetSuccessAlert));
                    // The first info entry holds left_coin. It is stored raw on the user bean and
                    // shown divided by 10 with two decimals, e.g. "1234" becomes "123.40".
                    JSONObject data = JSON.parseObject(info[0]);
                    String money = data.getString("left_coin");
                    AppConfig.getInstance().getUserBean().setCoin(money);
                    money = String.format(Locale.ENGLISH, "%.2f", (Float.parseFloat(money) / 10.0));
                    // The new balance goes to the same host that supplied the lottery id.
                    if (mContext instanceof LotteryActivity) {
                        ((LotteryActivity) mContext).setMoney(money);
                    } else if (mSubLottery != null) {
                        mSubLottery.onMoneyChange(money);
                    } else if (subLotteryInterface != null) {
                        subLotteryInterface.onMoneyChange(money);
                    }
                    String strBalance = WordUtil.getString(R.string.LobbyBetConfirm_balance) + "：" + CodeUtils.getRedStr(getCoin(money));
                    tv_balance.setText(Html.fromHtml(strBalance));
                } else {
                    ToastUtils.show(msg);
                }
                // The dialog closes after any server reply, and exceptions during dismissal are
                // swallowed.
                try {
                    dismissVC();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_betting_confirm;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The language is switched before inflating, so the layout's strings load in the selected
        // language.
        mContext = getActivity();
        AppConfig.getInstance().switchLanguage(mContext);   //根据设置的语言,切换成对应语言的界面
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        fullScreen(window);
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // setWindowAttributes later assigns flags outright, leaving only FLAG_LAYOUT_NO_LIMITS
            // in the final window flags.
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            window.setAttributes(params);
        }
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request tagged "Betting" when the fragment is destroyed.
        HttpUtil.cancel("Betting");
    }

    /**
     * Shows the "betting open" tip; the null check covers calls made before initView has found the
     * view.
     */
    public void onFinish() {
        if (tv_tips != null) {
            String flag = WordUtil.getString(R.string.LotteryBetVC_TimeTitle) + ":" + WordUtil.getString(R.string.LobbyLotteryVC_betOpen);
            tv_tips.setText(flag);
        }
    }

    /**
     * Builds "name-issue" text plus the caller's countdown text; a null info leaves the tip
     * unchanged.
     */
    public void onTimer(JSONObject info, String txt) {
        if (info != null) {
            String name = info.getString("name");
            String issue = info.getString("issue");
            String flag = name + "-" + WordUtil.getString(R.string.OpenHistory_DateNow, issue) + txt;
            if (tv_tips != null) {
                tv_tips.setText(flag);
            }
        }
    }

    public void setAmount(ArrayList<Integer> amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Each option gets amount.get(p), so amount must be set and hold at least as many entries as
     * the list. The loop stops after the first title without "_", so amounts after that point are
     * not assigned. mTypeSt gets the first full title, then the part after "_" of later ones, e.g.
     * "A_1", "A_2" give "A_1,2".
     */
    public void setList(List<LotteryOptionBean> list) {
        this.list = null;
        if (bettingAdapter != null) {
            bettingAdapter.clearList();
        }
        StringBuilder mTypeSt = new StringBuilder();
        StringBuilder mOptionKey = new StringBuilder();

        for (int p = 0; p < list.size(); p++) {
            LotteryOptionBean bean = list.get(p);
            ItemTypesInfo itm = bean.type;
            bean.setAmount(this.amount.get(p));
            int mAmount = bean.getAmount();
            Locale locale = Locale.ENGLISH;
            if (bean.getTitle().contains("_")) {
                mChipMoneys = this.amount.get(p);
                if (mTypeSt.length() < 1) {
                    mTypeSt.append(bean.getTitle());
                    mOptionKey.append(bean.getSt());
                } else {
                    mTypeSt.append(String.format(locale, ",%s", bean.getTitle().split("_")[1]));
                    mOptionKey.append(String.format(locale, ",%s", bean.getSt()));
                }
            } else {
                break;
            }
        }
        // The list is kept here and handed to the adapter in initView.
        this.list = list;
    }

    public void setLiveUid(String liveUid) {
        mLiveUid = liveUid;
    }

    public void setSubLotteryInterface(SubLotteryInterface subLotteryInterface) {
        this.subLotteryInterface = subLotteryInterface;
    }

    /**
     * Sets mWay, the play way used by bet; setTitleSt sets the header text given to the adapter.
     */
    public void setTitle(String title) {
        mWay = title;
    }

    public void setTitleSt(String title) {
        this.title = title;
    }

    /**
     * Uses the same height rule as the refresh listener. Because it reads list, setList must be
     * called before the dialog is created for the first size to match.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (list != null && list.size() < 4) {
            params.height = DpUtil.dp2px(list.size() * 85 + 220);
        } else {
            params.height = DpUtil.dp2px(510);
        }
        params.gravity = Gravity.BOTTOM;
        // This assignment replaces every earlier flag with FLAG_LAYOUT_NO_LIMITS alone.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
    }

    public void setmWayName(String mWayName) {
        mwayName = mWayName;
    }
}
