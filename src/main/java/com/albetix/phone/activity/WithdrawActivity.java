/*
 * Withdrawal screen that receives the balance, the conversion rate and the minimum amount from
 * forward() as intent extras. As the user types an amount, the amount times the rate is shown in
 * local money. A bank account is picked through a SelectBankFragment opened from the account row,
 * and UpdateSelectBank stores the chosen account's id. On submit, onClick checks in turn the
 * input, the balance, the minimum and the account, and reqWithDraw requires a bound mobile number
 * before calling HttpUtil.withdraw. A successful response replaces both the shown balance and
 * mCurCoin.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.dialog.SelectBankFragment;
import com.albetix.phone.dialog.TwoButtonTipDialog;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.L;
import com.albetix.phone.utils.WordUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 提现
 */

public class WithdrawActivity extends AbsActivity implements View.OnClickListener {

    private EditText mNeedCharge;
    private TextView mLeftCoin;
    private Button mBtnWithDraw;
    private TextView mTips;
    private TextView mWithdrawBank;
    private String mBankID;
    /**
     * Balance, rate multiplier and minimum amount from the launching intent; each defaults to 0
     * when its extra is absent.
     */
    private float mCurCoin;
    private float mRate;
    private float mLimit;
    private TextView mDes;


    public static void forward(Context context, float curCoin, float rate, int limit) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        // NEW_TASK lets this be started from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("left_coin", curCoin);
        intent.putExtra("withdraw_rate", rate);
        // The limit is stored as an int extra and is read back with getIntExtra into the float
        // field mLimit.
        intent.putExtra("withdraw_limit", limit);
        context.startActivity(intent);
    }

    /**
     * Keeps the activity as a plain Context and casts it back on click; the constructor accepts
     * only a WithdrawActivity, so the cast holds.
     */
    class WithdrawBankClickHandler implements View.OnClickListener {

        private Context mContext;

        public WithdrawBankClickHandler(WithdrawActivity context) {
            this.mContext = context;
        }

        @Override
        public void onClick(View view)
        {
            ((WithdrawActivity)this.mContext).showSelectBankDialog(view);
        }
    }
    /**
     * Static forwarders that let outside code reach the private dialog and title-bar handlers.
     */
    static void onBankAccountClick(WithdrawActivity activity, View view) {
        activity.showSelectBankDialog(view);
    }

    static void onTitleBarAction(WithdrawActivity activity, View v, int action, String extra) {
        activity.handleTitleBarAction(v, action, extra);
    }

    /**
     * Opens a fresh SelectBankFragment under the tag "SelectBankFragment" each time; the clicked
     * view is not used.
     */
    private void showSelectBankDialog(View view) {
        SelectBankFragment frag= new SelectBankFragment();
        frag.show(((WithdrawActivity) mContext).getSupportFragmentManager(), "SelectBankFragment");
    }

    class WithdrawTitleBarListener implements CommonTitleBar.OnTitleBarListener {

        private Context mContext;

        public WithdrawTitleBarListener(WithdrawActivity context) {
            this.mContext = context;
        }

        @Override
        public void onClicked(View v, int action, String extra)
        {
            ((WithdrawActivity)this.mContext).handleTitleBarAction(v, action, extra);
        }
    }
    /**
     * Only the left button is handled, as a back press; other actions are ignored.
     */
    private void handleTitleBarAction(View v, int action, String extra)
    {
        // 左侧返回按钮
        if(action == CommonTitleBar.ACTION_LEFT_BUTTON)
        {
            this.onBackPressed();
        }
    }

    /**
     * Passing null stores the id "0" rather than an empty id, and blanks the label. Otherwise the
     * label keeps the last four characters of the account, so "6222021234567890" with bank "X"
     * shows "X(****7890)". An account of four characters or fewer is shown whole, and an empty one
     * gives "X(****)".
     */
    public void UpdateSelectBank(CashAccountBean bean){
        if(bean==null){
            mBankID="0";
            mWithdrawBank.setText("");
        }else{
            mBankID=bean.getId();
            String account=bean.getAccount();
            if(!account.equals("")){
                if(account.length()>4){
                    account=account.substring(account.length()-4);
                }
            }

            mWithdrawBank.setText(String.format("%s(****%s)",bean.getBankName(),account));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.publictool_WithDraw));
        mLeftCoin = (TextView) findViewById(R.id.tv_total_reward);
        mBtnWithDraw = (Button) findViewById(R.id.btn_withdraw);
        mNeedCharge = (EditText) findViewById(R.id.ed_need_charge);
        mWithdrawBank=findViewById(R.id.withdraw_bank_account);
        mDes=findViewById(R.id.des);
        mTips = (TextView) findViewById(R.id.tips);
        mBtnWithDraw.setOnClickListener(this);

        mCurCoin = getIntent().getFloatExtra("left_coin", 0);
        mRate = getIntent().getFloatExtra("withdraw_rate", 0);
        mLimit = getIntent().getIntExtra("withdraw_limit", 0);
        // The balance is converted to a display string through AppConfig using its string form.
        mLeftCoin.setText(AppConfig.getInstance().exchangeLocalMoney(mCurCoin + "", false));
        mDes.setText(WordUtil.getString(R.string.WithdrawActivityReachValueCanW,"",AppConfig.getInstance().exchangeLocalMoney(String.valueOf(mLimit),true)));
        mNeedCharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Empty text and a lone "." are skipped because Float.parseFloat would throw on
                // them. For example, typing 100 with a rate of 0.5 passes 50.0 to
                // exchangeLocalMoney for the tip.
                if (!TextUtils.isEmpty(charSequence.toString()) && !".".equals(charSequence.toString())) {
                    float coin = Float.parseFloat(charSequence.toString());
                    mTips.setText(WordUtil.getString(R.string.WithdrawActivityCanWithdrawValue, AppConfig.getInstance().exchangeLocalMoney(String.valueOf(coin * mRate), false),""));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (".".equals(editable.toString())) {
                    }
                }
            }
        });
        mWithdrawBank.setOnClickListener(new WithdrawBankClickHandler(this));
        CommonTitleBar titleBar = (CommonTitleBar)        findViewById(R.id.titlebar);
        titleBar.setListener(new WithdrawTitleBarListener(this));

    }


    @Override
    public void onClick(View v) {
        if (v == mBtnWithDraw) {

            if ("".equals(mNeedCharge.getText().toString())) {
                ToastUtils.show(WordUtil.getString(R.string.WithdrawActivityInputWithdrawValue));
                return;
            }
            int coin = 0;
            try {
                // The typed local amount is converted back to coin units and must parse as an int;
                // on failure coin stays 0 and the checks below run on 0.
                coin = Integer.parseInt(AppConfig.getInstance().exchangeCoin(mNeedCharge.getText().toString()));
            } catch (NumberFormatException e) {
                System.out.println("not a number" + e);
            }

            // The checks run in order: more than the balance, below the minimum, then no selected
            // account. The first failure shows a toast and stops.
            if (coin > mCurCoin) {
                ToastUtils.show(WordUtil.getString(R.string.WithdrawActivityNotEnough));
                return;
            }
            if (coin < mLimit) {
                ToastUtils.show(WordUtil.getString(R.string.WithdrawActivityMinWithdrawLimit,
                        AppConfig.getInstance().exchangeLocalMoney(String.valueOf(mLimit),
                                false),""));
                return;
            }
            if(mBankID==null||"".equals(mBankID)){
                ToastUtils.show(WordUtil.getString(R.string.WithdrawActivitySelectAccount));
                return;
            }
            reqWithDraw(coin,mBankID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * The parameter "name" carries the selected bank account id.
     */
    void reqWithDraw(int coin, String name) {
        // Without a bound mobile number no request is sent. The dialog's right button opens
        // BindPhoneNumberActivity, and the user must submit again afterwards.
        if(!AppConfig.getInstance().getIsBindMobile()){
            TwoButtonTipDialog twoButtonTipDialog = new TwoButtonTipDialog();
            twoButtonTipDialog.setTitle(WordUtil.getString(R.string.dialog_tip4_important_hint));
            twoButtonTipDialog.setContact(WordUtil.getString(R.string.WithDrawActivityBindPhone));
            twoButtonTipDialog.setLeft(getString(R.string.publictool_cancel));
            twoButtonTipDialog.setRight(getString(R.string.WithDrawActivityBindPhone2));
            twoButtonTipDialog.setmOnClickListener(new TwoButtonTipDialog.onClickListener() {
                @Override
                public void onLeft() {
                    twoButtonTipDialog.dismiss();
                }

                @Override
                public void onRight() {
                    startActivity(new Intent(mContext, BindPhoneNumberActivity.class));
                    twoButtonTipDialog.dismiss();
                }
            });
            twoButtonTipDialog.show(getSupportFragmentManager(), "");
            return;
        }
        HttpUtil.withdraw(coin, name, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Success requires code 0 and at least one info entry. The first entry is parsed
                // as JSON, and its "left_coin" value is shown in local money and stored in
                // mCurCoin, so later balance checks use the server's value. Parse errors are only
                // logged.
                if (code == 0 && info.length > 0) {
                    try {
                        JSONObject object = JSON.parseObject(info[0]);
                        mLeftCoin.setText(AppConfig.getInstance().exchangeLocalMoney(object.getString("left_coin"), false));
                        mCurCoin = object.getFloatValue("left_coin");
                        ToastUtils.show(WordUtil.getString(R.string.WithDrawActivityApplyWithdrawSuccess));
                    } catch (Exception e) {
                        L.e(e.getMessage());
                    }
                } else {
                    // Any other code shows the server's message.
                    ToastUtils.show(msg);
                }
            }
        });
    }
}
