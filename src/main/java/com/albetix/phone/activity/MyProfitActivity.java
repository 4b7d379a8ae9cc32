/*
 * main wires the views and fetches the cashable balance. A withdrawal goes through only when an
 * account is chosen and the amount field holds a whole number, and a successful one clears the
 * field and fetches the balance again. The balance request is tagged "getProfit" so onDestroy can
 * cancel it. The chosen account lives in mSelectedAccount, set only by UpdateSelectBank.
 */
package com.albetix.phone.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.dialog.SelectBankFragment;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

/**
 * The anchor's earnings (votes): shows what can be cashed out, lets the user pick a withdraw
 * account in SelectBankFragment (which reports back through UpdateSelectBank) and requests a
 * withdrawal of the entered amount (HttpUtil.withdraw).
 */
public class MyProfitActivity extends AbsActivity {

    private TextView mProfit;
    private TextView mAccount;
    private EditText mAmount;
    /**
     * Null until SelectBankFragment reports a choice, and null again after it reports a deletion;
     * withdraw refuses to run while null.
     */
    private CashAccountBean mSelectedAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.profit_title));
        mProfit = findViewById(R.id.profit);
        mAccount = findViewById(R.id.account);
        mAmount = findViewById(R.id.amount);
        // A new fragment is shown on each tap of the account text.
        mAccount.setOnClickListener(v -> new SelectBankFragment().show(getSupportFragmentManager(), "SelectBankFragment"));
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> withdraw());
        loadProfit();
    }

    private void loadProfit() {
        HttpClient.getInstance().get("User.getProfit", "getProfit")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Success needs code 0 and a nonempty info array; only info[0] is read, as
                        // a JSON object whose "votes" field is converted to local money for
                        // display. Any other reply shows the server message.
                        if (code == 0 && info != null && info.length > 0) {
                            JSONObject obj = JSON.parseObject(info[0]);
                            mProfit.setText(AppConfig.getInstance().exchangeLocalMoney(obj.getString("votes"), true));
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    /** Called by SelectBankFragment with the chosen account, or null after it was deleted. */
    public void UpdateSelectBank(CashAccountBean bean) {
        mSelectedAccount = bean;
        if (bean == null) {
            mAccount.setText(WordUtil.getString(R.string.WithdrawActivitySelectBankAccount));
        } else {
            mAccount.setText(bean.getBankName() + " " + bean.getAccount() + " " + bean.getUserName());
        }
    }

    private void withdraw() {
        // Checks run in order: account, then empty amount, then number format; each failure stops
        // before any request is sent.
        if (mSelectedAccount == null) {
            ToastUtils.show(WordUtil.getString(R.string.WithdrawActivitySelectBankAccount));
            return;
        }
        String text = mAmount.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            mAmount.requestFocus();
            return;
        }
        int amount;
        try {
            // Only whole numbers within int range parse; "12.5" or "99999999999" throws and just
            // focuses the field.
            amount = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            mAmount.requestFocus();
            return;
        }
        HttpUtil.withdraw(amount, mSelectedAccount.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The server message is shown whether or not the withdrawal succeeded.
                ToastUtils.show(msg);
                if (code == 0) {
                    mAmount.setText("");
                    // Reloads the balance so the shown amount reflects the withdrawal.
                    loadProfit();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any balance request still running under the "getProfit" tag given in loadProfit.
        HttpUtil.cancel("getProfit");
        super.onDestroy();
    }
}
