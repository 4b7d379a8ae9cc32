/*
 * Adds a USDT address account. A paste action copies clipboard text into the address field, and
 * submit requires a non-empty address. The text of the checked radio button (the network type) is
 * sent in the slot where other screens send the holder name, with "USDT" as the bank name and the
 * fixed value 6. On success it posts BankCardUpdateEvent and closes.
 */
package com.albetix.phone.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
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

public class AddUSDTAccountActivity extends AbsActivity implements View.OnClickListener {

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
    private Button mBtnAdd;
    RadioGroup rgType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_usdt_account;
    }

    @Override
    protected void main() {
        rgType = findViewById(R.id.rgType);
        mBankAccount = findViewById(R.id.bank_account);
        mBtnAdd = findViewById(R.id.btn_add_bank_account);
        View pasteInfo = findViewById(R.id.tvPaste);
        pasteInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = CommonUtil.getPasteInfo(getApplicationContext());
                // Empty clipboard text leaves the address field unchanged.
                if (!TextUtils.isEmpty(txt)){
                    mBankAccount.setText(txt);
                }
            }
        });
        mBtnAdd.setOnClickListener(this);
        mBankAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_bank_account) {//添加账号
            String account = mBankAccount.getText().toString();
            // Only the address is checked; the type always comes from whichever radio button is
            // checked.
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show(WordUtil.getString(R.string.AddBankAccountActivity_input_bank_number));
                return;
            }
            // The button's visible label is itself the value sent as the network type, so editing
            // that text changes what the server receives.
            RadioButton radioButton = findViewById(rgType.getCheckedRadioButtonId());
            String bankType = radioButton.getText().toString();
            //传递给服务器
            HttpUtil.addCashAccount(mBankAccount.getText().toString(), bankType, "", "USDT", "", "", 6, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // A null info ends the callback with no toast; otherwise the server message is
                    // shown whether or not the save succeeded.
                    if (info == null) {
                        return;
                    }
                    if (code == 0 && info.length > 0) {
                        EventBus.getDefault().post(new BankCardUpdateEvent());
                        AddUSDTAccountActivity.this.finish();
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
