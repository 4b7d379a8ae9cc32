/*
 * Screen for binding a phone number to the logged-in account by SMS code. main() wires the views,
 * picks the country picker's language and default region, limits and formats the phone field, and
 * builds the countdown handler. getCode() requests a code while holding the isclickGetCode flag,
 * guarded by a 60-second timeout on mHandlerDelay; mGetCodeCallback clears the flag and, on
 * success, starts the once-per-second countdown on mHandler. bindPhone() sends phone and code;
 * success marks the account as bound and closes the screen, while code 1006 offers to sign out and
 * log in with the entered values.
 */
package com.albetix.phone.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.model.Response;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class BindPhoneNumberActivity extends AbsActivity implements View.OnClickListener {


    //验证码
    private EditText mEditPwd;
    //手机号
    private EditText mEditPhone;
    //登录
    private TextView mBtnLogin;
    //发送验证码
    private TextView mBtnCode;
    /**
     * Country picker whose selected dial code goes with the code request and decides the phone
     * length limit.
     */
    private CountryCodePicker et_country;
    //手机号获取验证码点击标记
    private boolean isclickGetCode = false;
    //发送验证码倒计时
    private int mCount = TOTAL;
    private static final int TOTAL = 60;//总共的大小
    /**
     * Drives the countdown; created in main(), so a code request before main() runs would skip the
     * countdown because of the null check in onSuccess.
     */
    private Handler mHandler;
    /**
     * Holds the pending 60-second timeout for the current code request; getCode replaces it each
     * time, and onDestroy clears it while it is non-null.
     */
    private Handler mHandlerDelay = new Handler(Looper.getMainLooper());

    /**
     * Static entry point taking the activity explicitly; main() gives the click listener objects
     * this activity, and this forwards to the private handler.
     */
    public static void onBindClick(BindPhoneNumberActivity activity, View view) {
        activity.handleBindClick(view);
    }

    public static void onGetCodeClick(BindPhoneNumberActivity activity, View view) {
        activity.handleGetCodeClick(view);
    }

    /**
     * Shows the server message with a login prompt; confirming clears the stored login, signs the
     * analytics profile off, then opens login with the phone text (spaces included) and code.
     */
    private void autoLoginByMessage(String message) {
        DialogUitl.showSimpleDialog(mContext, message + WordUtil.getString(R.string.activity_bind_phone_number_Login), new DialogUitl.SimpleCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                AppConfig.getInstance().clearLoginInfo(mContext, new CommonCallback<Boolean>() {
                    @Override
                    public void callback(Boolean bean) {
                        MobclickAgent.onProfileSignOff();
                        //跳转到登陆页面将数据传过去
                        LoginActivity.forward(mEditPhone.getText().toString(), mEditPwd.getText().toString());
                    }
                });
            }
        });
    }

    /**
     * Sends the SMS code request for the typed number and the picker's dial code, with a loading
     * dialog shown until a callback or the timeout dismisses it.
     */
    private void getCode() {
        String phoneNum = mEditPhone.getText().toString().trim();
        //再次判断是否点击重新获取验证码的状态，防止倒计时的时候多次点击获取验证码
        if (isclickGetCode) {
            ToastUtils.show(WordUtil.getString(R.string.loginActivity_sendingcodewarning));
            return;
        }
        // Only empty input is rejected here; the number's length and format are left to the input
        // filter and the server.
        if (TextUtils.isEmpty(phoneNum)) {
            mEditPhone.setError(WordUtil.getString(R.string.loginActivity_reg_input_phone));
            mEditPhone.requestFocus();
            return;
        }
        isclickGetCode = true;
        // Drops any timeout left from an earlier request so only the newest request can time out.
        if (mHandlerDelay != null) {
            mHandlerDelay.removeCallbacksAndMessages(null);
        }
        mHandlerDelay = null;
        mHandlerDelay = new Handler(Looper.getMainLooper());
        mHandlerDelay.postDelayed(new Runnable() { //60秒后仍未返回则取消请求并提示超时
            @Override
            public void run() {
                // The callbacks clear the flag, so a response that comes within 60 s turns this
                // runnable into a no-op.
                if (isclickGetCode) {
                    HttpUtil.cancel("getRegisterCode");//取消下网络请求
                    getCodeTimeOut();
                    WaitDialog.dismiss();
                    ToastUtils.show(WordUtil.getString(R.string.loginActivity_sendingcodetimeoutretry));
                }
            }
        }, 60000);
        //去掉手机号中的空格
        phoneNum = phoneNum.replaceAll(" ", "");
        // Moves focus to the code field so the user can type the SMS code next.
        mEditPwd.requestFocus();
        WaitDialog.show(WordUtil.getString(R.string.loginActivity_sendingcode));
        HttpUtil.getRegisterCode(phoneNum, et_country.getSelectedCountryCode(), mGetCodeCallback);
    }

    //请求验证码的返回
    private HttpCallback mGetCodeCallback = new HttpCallback() {

        @Override
        public void onError(Response<JsonBean> response) {
            WaitDialog.dismiss();
            super.onError(response);
            // Clears the flag before resetting the button, so a new request is allowed at once.
            isclickGetCode = false;
            getCodeTimeOut();
            if (response != null) {
                Throwable throwable = response.getException();
                String message = null;
                // Server-side failures with a response show its HTTP code and exception message; a
                // null response gets the generic retry text.
                if (throwable instanceof Throwable) {
                    message = throwable != null ? throwable.getMessage() : null;
                }
                ToastUtils.show("code:" + response.code() + "msg:" + message);
            } else {
                ToastUtils.show(WordUtil.getString(R.string.loginActivity_senderrorretry));
            }

        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            WaitDialog.dismiss();
            // Code 0 means the SMS was sent: the button stays disabled and the first countdown
            // message is sent at once, showing "59s".
            if (code == 0) {
                ToastUtils.show(WordUtil.getString(R.string.loginActivity_sendsuccess));
                if (mBtnCode != null) {
                    mBtnCode.setEnabled(false);
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0);
                }
            } else {
                // Any other code is a refusal; focus is cleared and the button is reset to
                // "resend" before the server message is shown.
                if (mEditPhone != null) {
                    mEditPhone.clearFocus();
                }
                if (mEditPwd != null) {
                    mEditPwd.clearFocus();
                }
                getCodeTimeOut();
                ToastUtils.show(msg);
            }
            // Cleared on both branches, so the pending timeout will not fire its cancel and toast.
            isclickGetCode = false;
        }
    };

    //手机号点击获取验证码超时或者报错返回
    private void getCodeTimeOut() {
        isclickGetCode = false;
        mCount = TOTAL;
        if (mBtnCode != null) {
            mBtnCode.setText(R.string.loginActivity_resend);
            mBtnCode.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        canClick();
    }

    private void handleBindClick(View v) {
        bindPhone();
    }

    private void handleGetCodeClick(View v) {
        getCode();
    }

    /**
     * Checks both fields, then posts the bind request; the callback supplies its own loading
     * dialog through showLoadingDialog and createLoadingDialog.
     */
    public void bindPhone() {

        String phoneNum = mEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            mEditPhone.setError(WordUtil.getString(R.string.loginActivity_login_input_phone));
            mEditPhone.requestFocus();
            return;
        }
        //去掉手机号中的空格
        phoneNum = phoneNum.replaceAll(" ", "");
        String pwd = mEditPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            mEditPwd.setError(WordUtil.getString(R.string.loginActivity_login_input_pwd));
            mEditPwd.requestFocus();
            return;
        }
        //绑定手机号的请求
        String finalPhoneNum = phoneNum;
        HttpUtil.bindphonenumber(finalPhoneNum, pwd,
                new HttpCallback() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public Dialog createLoadingDialog() {
                        return DialogUitl.loadingDialog(mContext);
                    }

                    @Override
                    public void onError(Response<JsonBean> response) {
                        super.onError(response);
                        // Only drops the reference; a timeout runnable already posted stays queued
                        // and still checks isclickGetCode when it runs.
                        mHandlerDelay = null;
                        ToastUtils.show(WordUtil.getString(R.string.load_failure_2));
                    }

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        mHandlerDelay = null;
                        // 0 means bound: the stored user is updated with the spaceless number and
                        // the screen closes; 1006 goes to the sign-out prompt; anything else just
                        // shows the server text.
                        if (code == 0) {
                            AppConfig.getInstance().setIsBindMobile(true);
                            AppConfig.getInstance().getUserBean().setUser_login(finalPhoneNum);
                            ToastUtils.show(msg);
                            finish();
                        } else if (code == 1006) {
                            autoLoginByMessage(msg);
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    protected void main() {
        mEditPhone = findViewById(R.id.tv_phone);
        mEditPwd = findViewById(R.id.tv_code_verify);
        mBtnCode = findViewById(R.id.tv_send_verify);
        //登录
        mBtnLogin = findViewById(R.id.tv_verify);
        mBtnLogin.setOnClickListener(new BindPhoneNumberBindClickHandler(this));
        mBtnCode.setOnClickListener(new BindPhoneNumberGetCodeClickHandler(this));

        et_country = findViewById(R.id.ccp);
        et_country.setArrowColor(Color.BLACK);
        et_country.setContentColor(Color.BLACK);
        // Device region sets the first length limit below; empty regions fall back per UI language
        // in the branches that follow.
        String localcountry = Locale.getDefault().getCountry();
        //系统语言
        Configuration config = this.getResources().getConfiguration();
        // Compares full locale strings, so a UI locale such as zh_TW picks traditional Chinese
        // while plain "zh" falls to the English default branch.
        if (config.locale.toString().equals(Locale.TAIWAN.toString())) {
            et_country.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_TRADITIONAL);
            if (localcountry.length() < 1)
                localcountry = Locale.TAIWAN.getISO3Country();
        } else if (config.locale.toString().equals(Locale.CHINA.toString())) {
            et_country.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_SIMPLIFIED);
            if (localcountry.length() < 1)
                localcountry = "CN";
        } else if (config.locale.toString().equals(Locale.ENGLISH.toString())) {
            et_country.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH);
            if (localcountry.length() < 1)
                localcountry = "US";
        } else if (config.locale.toString().equals(Locale.JAPANESE.toString()) || config.locale.toString().equals(Locale.JAPAN.toString())) {
            et_country.changeDefaultLanguage(CountryCodePicker.Language.JAPANESE);
            if (localcountry.length() < 1)
                localcountry = "JP";
        } else {
            et_country.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH);
            if (localcountry.length() < 1)
                localcountry = "US";
        }

        AppConfig.getOutNetIP(this, 0, new CommonCallback<String>() {
            @Override
            public void callback(String bean) {
                // Posted to the picker's view so the selection change runs on the UI thread after
                // the lookup returns.
                et_country.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a looked-up country code, a server language containing "zh-cn"
                        // still forces CN; without one, any "zh" language picks CN and everything
                        // else picks US.
                        if (!TextUtils.isEmpty(AppConfig.countryCode)) {
                            if (AppConfig.currentLanguageServer != null && AppConfig.currentLanguageServer.contains("zh-cn")) {
                                et_country.setDefaultCountryUsingNameCode("CN");
                            } else {
                                et_country.setDefaultCountryUsingNameCode(AppConfig.countryCode);
                            }
                        } else {
                            if (AppConfig.currentLanguageServer != null && AppConfig.currentLanguageServer.contains("zh")) {
                                et_country.setDefaultCountryUsingNameCode("CN");
                            } else {
                                et_country.setDefaultCountryUsingNameCode(Locale.US.getCountry());
                            }
                        }
                        // setDefaultCountryUsingNameCode only records the default; this call
                        // applies it as the current selection.
                        et_country.resetToDefaultCountry();
                    }
                });

            }
        });
        int maxLength = 20;
        // 13 fits an 11-digit mainland number plus the two spaces the formatter inserts; other
        // regions allow 20 characters.
        if (localcountry.equals("CN"))
            maxLength = 13;
        else
            maxLength = 20;
        mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        TextWatcher phoneViewTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A leading zero is removed; the setText re-enters this watcher with the shortened
                // text, and the caret is then put at the start.
                if (s.length() > 0 && s.charAt(0) == '0') {
                    mEditPhone.setText(s.subSequence(1, s.length()));
                    mEditPhone.setSelection(0);
                    return;
                }
                // 两项都不为空时设置登录按钮选中状态
                String editPhone = mEditPhone.getText().toString();
                String editPwd = mEditPwd.getText().toString();
                // The login button looks selected only while both fields have text; the code
                // watcher below repeats this check.
                mBtnLogin.setSelected(!TextUtils.isEmpty(editPhone) && !TextUtils.isEmpty(editPwd));

                if (TextUtils.isEmpty(editPhone)) {

                }
                if (s.length() == 0) {
                    return;
                }
                // 按 3-4-4 的格式插入空格
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        builder.append(s.charAt(i));
                        // Only the last character is checked because any earlier one was already
                        // placed by this loop.
                        if (builder.length() == 4 || builder.length() == 9) {
                            if (builder.charAt(builder.length() - 1) != ' ') {
                                builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Rewriting only when the result differs stops the recursion, since setText fires
                // this method again and formatted text passes unchanged.
                if (!builder.toString().equals(s.toString())) {
                    // Caret goes after the typed character, skipping forward over an inserted
                    // space or back on deletion; for "1381" start is 3, builder has a space at 3,
                    // before is 0, so index goes 4 to 5, the end of "138 1".
                    int index = start + 1;
                    if (start < builder.length() && builder.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    mEditPhone.setText(builder.toString());
                    // Clamped because deletions can leave index past the rebuilt text.
                    mEditPhone.setSelection(Math.min(index, builder.length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {// 输入文本之前的状态
                // Re-applies the length limit before each edit using the picker's current dial
                // code, so changing the country updates the limit on the next keystroke.
                int maxLength = 20;
                if (et_country.getSelectedCountryCode().equals("86"))
                    maxLength = 13;
                else
                    maxLength = 20;
                mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        TextWatcher pwdVeiwTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Same enable rule as the phone watcher, run when the code field changes.
                String editPhone = mEditPhone.getText().toString();
                String editPwd = mEditPwd.getText().toString();
                mBtnLogin.setSelected(!TextUtils.isEmpty(editPhone) && !TextUtils.isEmpty(editPwd));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEditPhone.addTextChangedListener(phoneViewTextWatcher);
        mEditPwd.addTextChangedListener(pwdVeiwTextWatcher);
        //发送验证码倒计时的Handler
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                mCount--;
                if (mCount > 0) {
                    mBtnCode.setText(mCount + "s");
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    mBtnCode.setText(R.string.loginActivity_sendmsgcode);
                    mCount = TOTAL;
                    if (mBtnCode != null) {
                        mBtnCode.setEnabled(true);
                    }
                }
            }
        };
    }



    @Override
    protected void onDestroy() {
        // Cancels requests by tag and clears both handlers so no countdown tick or timeout touches
        // views after the screen is gone.
        HttpUtil.cancel("updateFields");
        HttpUtil.cancel("getRegisterCode");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerDelay != null) {
            mHandlerDelay.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
