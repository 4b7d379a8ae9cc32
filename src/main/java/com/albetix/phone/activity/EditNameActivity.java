/*
 * Lets the user change their nickname and shows the rename cost in local money. The field is
 * prefilled from the "sign" extra and capped at 20 characters. Saving sends the trimmed name
 * through updateFields. On a success code with data, it updates the cached UserBean, returns the
 * name in the result intent and closes.
 */
package com.albetix.phone.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

public class EditNameActivity extends AbsActivity implements View.OnClickListener {

    private EditText mEditText;
    private TextView mTextPrice;

    /**
     * If the conversion throws, the raw coin string is returned, so the price text still renders.
     */
    private String getCoin(String coin) {
        try {
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, true);
        } catch (Exception e) {
        }
        return coin;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.EditNameActivity_edit_profile_update_nickname));
        mEditText = findViewById(R.id.edit);
        mTextPrice = findViewById(R.id.editprice);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        findViewById(R.id.btn_save).setOnClickListener(this);
        String sign = getIntent().getStringExtra("sign");
        if (!TextUtils.isEmpty(sign)) {
            // Truncated so that setSelection(sign.length()) stays within what the 20-character
            // filter lets into the field. A 25-character sign would otherwise select past the end.
            if (sign.length() > 20) {
                sign = sign.substring(0, 20);
            }
            mEditText.setText(sign);
            mEditText.setSelection(sign.length());
        }
        // Built on every start but used only when the cost is positive. A zero or negative cost
        // shows the free-change text instead.
        String change = WordUtil.getString(R.string.EditNameActivity_edit_profile_sale_des, "", getCoin(String.valueOf(AppConfig.getInstance().getUserBean().getChangeNameCost())));
        if (AppConfig.getInstance().getUserBean().getChangeNameCost() <= 0) {
            mTextPrice.setText(R.string.EditNameActivity_edit_profile_name_1);
        } else {
            mTextPrice.setText(change);
        }
    }

    @Override
    public void onClick(View v) {
        if (!canClick()) return;
        // Trimmed first, so whitespace-only input counts as empty and is rejected.
        final String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(WordUtil.getString(R.string.EditNameActivity_edit_profile_name_hint));
            return;
        }
        // the nickname is JSON-escaped so quotes or backslashes cannot break the payload
        HttpUtil.updateFields("{\"user_nicename\":" + JSON.toJSONString(content) + "}", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // A success code with an empty info array leaves the screen open and shows no
                    // toast.
                    if (info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        // The toast text comes from the msg field of the first info element, not
                        // from the outer msg.
                        ToastUtils.show(obj.getString("msg"));
                        UserBean bean = AppConfig.getInstance().getUserBean();
                        if (bean != null) {
                            bean.setUserNiceName(content);
                        }
                        // The launching intent is sent back, with "sign" replaced by the new name
                        // for the caller.
                        Intent intent = getIntent();
                        intent.putExtra("sign", content);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // On failure the server message is shown and the screen stays open for another
                    // try.
                    ToastUtils.show(msg);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancels a pending nickname update if the screen is left before it answers.
        HttpUtil.cancel("updateFields");
        super.onDestroy();
    }
}
