/*
 * Binds an email address to the logged-in account in two steps. getCode checks the typed address
 * and asks the server to mail a code; bindEmail sends the address, the typed code, uid and token
 * and closes the screen on success. The code button and mCodeRequested are shared by getCode and
 * the mCountDown runnable. A request locks them, a sent code starts the countdown on mHandler, and
 * a failure or the end of the countdown unlocks them. onDestroy stops the countdown and cancels
 * the bind request.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.databinding.ActivityBindEmailNumberBinding;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

/**
 * Binds an email address to the account: ask a code for the address
 * (HttpUtil.getRegisterCodeByEmail), then send address and code (User.bindEmail). Built like
 * BindPhoneNumberActivity, with a 60 s countdown on the code button.
 */
public class BindEmailActivity extends AbsActivity {

    /**
     * Length of the resend countdown in seconds; mCount starts from it each time a code is sent.
     */
    private static final int TOTAL = 60;
    private ActivityBindEmailNumberBinding mBinding;
    /**
     * Bound to the main looper so every countdown tick changes the button text on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCount = TOTAL;
    /**
     * True from the moment a code is asked for until the request fails or the countdown ends;
     * while true, getCode only shows a warning.
     */
    private boolean mCodeRequested;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, BindEmailActivity.class));
    }

    /**
     * Static entry point used by BindEmailBindClickHandler; the clicked view is not used.
     */
    public static void onBindClick(BindEmailActivity activity, View view) {
        activity.bindEmail();
    }

    /**
     * Static entry point used by BindEmailGetCodeClickHandler; the clicked view is not used.
     */
    public static void onGetCodeClick(BindEmailActivity activity, View view) {
        activity.getCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_email_number;
    }

    @Override
    protected void main() {
        // Binds to the first child of the content frame, which is the layout given by getLayoutId.
        mBinding = ActivityBindEmailNumberBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBinding.tvVerify.setOnClickListener(new BindEmailBindClickHandler(this));
        mBinding.tvSendVerify.setOnClickListener(new BindEmailGetCodeClickHandler(this));
        mBinding.btnBack.setOnClickListener(v -> finish());
    }

    private String email() {
        return mBinding.tvEmail.getText().toString().trim();
    }

    private void getCode() {
        if (mCodeRequested) {
            ToastUtils.show(WordUtil.getString(R.string.loginActivity_sendingcodewarning));
            return;
        }
        String email = email();
        // The address must be non-empty and match the platform's email pattern before any request
        // is made.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mBinding.tvEmail.setError(WordUtil.getString(R.string.activity_login_inputEmail));
            mBinding.tvEmail.requestFocus();
            return;
        }
        // Set before the request goes out, so taps made while it is pending are refused.
        mCodeRequested = true;
        mBinding.tvCodeVerify.requestFocus();
        HttpUtil.getRegisterCodeByEmail(email, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    ToastUtils.show(WordUtil.getString(R.string.loginActivity_sendsuccess));
                    // The button is disabled and the first tick is posted at once, so the label
                    // reads 59s straight away.
                    mBinding.tvSendVerify.setEnabled(false);
                    mCount = TOTAL;
                    mHandler.post(mCountDown);
                } else {
                    // A refused send clears the flag so the user can ask again; the server's
                    // message explains why.
                    mCodeRequested = false;
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError() {
                mCodeRequested = false;
                ToastUtils.show(WordUtil.getString(R.string.loginActivity_senderrorretry));
            }
        });
    }

    /**
     * Each tick lowers mCount and reposts itself one second later. Starting from 60, the ticks
     * show 59s down to 1s, and the tick that reaches 0 restores the resend text, enables the
     * button and clears mCodeRequested, about 59 s after the send.
     */
    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            mCount--;
            if (mCount > 0) {
                mBinding.tvSendVerify.setText(mCount + "s");
                mHandler.postDelayed(this, 1000);
            } else {
                mCodeRequested = false;
                mBinding.tvSendVerify.setText(R.string.loginActivity_resend);
                mBinding.tvSendVerify.setEnabled(true);
            }
        }
    };

    private void bindEmail() {
        String email = email();
        // This step only refuses an empty address; the trimmed text is sent as typed.
        if (TextUtils.isEmpty(email)) {
            mBinding.tvEmail.setError(WordUtil.getString(R.string.activity_login_inputEmail));
            mBinding.tvEmail.requestFocus();
            return;
        }
        String code = mBinding.tvCodeVerify.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            mBinding.tvCodeVerify.setError(WordUtil.getString(R.string.activity_login_inputcode));
            mBinding.tvCodeVerify.requestFocus();
            return;
        }
        // Tagged "bindEmail" so that onDestroy can cancel a request still pending when the screen
        // closes.
        HttpClient.getInstance().get("User.bindEmail", "bindEmail")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("email", email)
                .params("code", code)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // The server's message is shown on success and on failure alike; only code
                        // 0 closes the screen.
                        ToastUtils.show(msg);
                        if (code == 0) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown tick so it cannot touch the views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        HttpUtil.cancel("bindEmail");
        super.onDestroy();
    }
}
