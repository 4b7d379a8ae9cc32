/*
 * Adds a non-bank cash account of the kind named by the "type" extra. The account field's label
 * and hint are built from that type, and a paste action copies clipboard text into the field.
 * Submit checks the holder name and account, then sends both with the type as the bank name and
 * the "tag" extra as the numeric argument. On success it posts BankCardUpdateEvent and closes.
 */
package com.albetix.phone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.albetix.phone.R;
import com.albetix.phone.event.BankCardUpdateEvent;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

public class AddOtherAccountActivity extends AbsActivity implements View.OnClickListener {

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager im = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null && im.isActive() && activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    im.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
        }
    }

    private TextView mBankAccount;
    RadioGroup rgType;
    private EditText bank_realNameLabel;
    private TextView bank_accountLabel;
    /**
     * Display type from the launching intent, shown in the field label and hint and sent to the
     * server as the bank name.
     */
    private String typeBank;
    private Button mBtnAdd;
    private EditText bank_account;
    /**
     * Defaults to 0 when the launching intent has no "tag" extra; it fills the numeric slot that
     * the other add-account screens fill with a constant.
     */
    private int tagBank;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_other_account;
    }

    @Override
    protected void main() {
        Intent intent = getIntent();
        typeBank = intent.getStringExtra("type");
        tagBank = intent.getIntExtra("tag", 0);

        rgType = findViewById(R.id.rgType);
        mBankAccount = findViewById(R.id.bank_account);
        mBtnAdd = findViewById(R.id.btn_add_bank_account);
        bank_realNameLabel = findViewById(R.id.bank_realNameLabel);
        View pasteInfo = findViewById(R.id.tvPaste);
        pasteInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = CommonUtil.getPasteInfo(getApplicationContext());
                // Empty clipboard text leaves the field unchanged instead of clearing it.
                if (!TextUtils.isEmpty(txt)) {
                    mBankAccount.setText(txt);
                }
            }
        });
        bank_accountLabel = findViewById(R.id.bank_accountLabel);
        // Same view id as mBankAccount, so both fields refer to one view; the label and hint set
        // here belong to that input.
        bank_account = findViewById(R.id.bank_account);
        bank_accountLabel.setText(WordUtil.getString(R.string.activity_add_other_account_address, typeBank));
        bank_account.setHint(WordUtil.getString(R.string.activity_add_other_account_address_tips, typeBank));
        mBtnAdd.setOnClickListener(this);
        mBankAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_bank_account) {//添加账号
            String name = bank_realNameLabel.getText().toString();
            String accountOther = mBankAccount.getText().toString();

            // TextUtils.isEmpty treats null and "" alike, but a name made only of spaces passes.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(WordUtil.getString(R.string.AddBankAccountActivity_input_real_name));
                return;
            }
            if (TextUtils.isEmpty(accountOther)) {
                ToastUtils.show(WordUtil.getString(R.string.AddBankAccountActivity_input_bank_number));
                return;
            }

            // Currency, province and branch go out as empty strings; only the account, holder
            // name, type and tag carry data.
            HttpUtil.addCashAccount(mBankAccount.getText().toString(), bank_realNameLabel.getText().toString(), "", typeBank, "", "", tagBank, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // A null info ends the callback silently; success needs code 0 and a non-empty
                    // info, and the message is toasted in either case.
                    if (info == null) {
                        return;
                    }
                    if (code == 0 && info.length > 0) {
                        EventBus.getDefault().post(new BankCardUpdateEvent());
                        AddOtherAccountActivity.this.finish();
                    }
                    ToastUtils.show(msg);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
