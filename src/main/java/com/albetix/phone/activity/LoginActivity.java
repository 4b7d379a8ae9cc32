/*
 * Login screen that accepts a phone number with an SMS code, an email address with an emailed
 * code, or a user name with a password, and also offers guest login, customer-service chat, a
 * privacy page and switching between server lines. main() wires every view, sets the country
 * picker from the locale and a network lookup, and may start an automatic login from intent
 * extras. login() may wait for an install-trace result before loginAction() sends the request, and
 * onLoginSuccess() stores the session and waits for both config and user info before opening
 * MainActivity. The flags islogining, isclickGetCode and isLoginBegain stop repeated requests, and
 * each is cleared by its response or by a delayed timeout on mHandlerDelay. On a debug build,
 * versionTextV collects line-switch logs and request errors so they can be copied.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.hbb20.CountryCodePicker;
import com.renvario.statisticslib.RenvaRio;
import com.renvario.statisticslib.interfaces.AppInstallListener;
import com.renvario.statisticslib.utils.TraceSPUtils;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.model.Response;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.event.RegSuccessEvent;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.http.ListDomainSort;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.SpDeviceUtil;
import com.albetix.phone.utils.VersionUtil;
import com.albetix.phone.utils.WordUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends AbsActivity{
    private EditText mEditPhone;
    private EditText mEditPwd;
    private View mBtnLogin;
    private TextView mLoginText;
    private TextView mBtnCode;
    /**
     * Set from the "isreg" field of a successful login response; only when it is 1 is the
     * registration flag stored and reportOP sent.
     */
    private boolean mFirstLogin;
    /**
     * Set from the "isagent" field of the login response and passed to MainActivity; it stays
     * false on a guest login unless an earlier login in this activity set it.
     */
    private boolean mShowInvite;
    private ImageView mClear;
    private TextView versionTextV;
    /**
     * Gates the log view: when true, versionTextV receives line-switch logs and request errors and
     * can be tapped to copy them.
     */
    private boolean isDebugVersion=true;
    /**
     * True from the start of an install-trace login until the response, an error or the 60 s
     * timeout clears it; while it is set, login() only warns.
     */
    private boolean islogining=false;
    /**
     * True while a code request is in flight; getCode() refuses a second request until the
     * callback or the 60 s timeout clears it.
     */
    private boolean isclickGetCode=false;

    public static final int TYPE_PHONE = 0;
    public static final int TYPE_EMAIL = 1;
    public static final int TYPE_USER_NAME = 2;
    /**
     * Chooses the field behaviour in changeLogin(), the phone-only formatting in the text watcher,
     * and the type sent to HttpUtil.login().
     */
    private  int loginType = TYPE_PHONE;

    //切换登录
    private CountryCodePicker et_country;
    private TextView tvLoginRegister;
    private TextView tvLoginRegisterEmail;
    private TextView tvLoginRegisterUsername;
    private ConstraintLayout mContentView;
    private TextView tv_standby;
    private RadioButton mradioButton;
    private TextView contactKefu;
    private TextView contactKefu1;

    //1. 入参处理
    public static void forward() {
        // Both flags are needed: NEW_TASK because the application context is not an activity,
        // CLEAR_TASK so the login screen replaces the whole existing task.
        Intent intent = new Intent(MyApplicationAssistant.getInstance().getApplication(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplicationAssistant.getInstance().getApplication().startActivity(intent);
    }

    public static void forward(String BindMobile_Number_PhoneNumber,String BindMobile_Number_CodeNumber) {
        // The two extras are read back in main(); only when both are non-empty are the fields
        // filled and login() called after 200 ms.
        Intent intent = new Intent(MyApplicationAssistant.getInstance().getApplication(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("BindMobile_Number_PhoneNumber",BindMobile_Number_PhoneNumber);
        intent.putExtra("BindMobile_Number_CodeNumber",BindMobile_Number_CodeNumber);
        MyApplicationAssistant.getInstance().getApplication().startActivity(intent);
    }
    private void forwardTip(){
        // The privacy page URL is the fixed base with the current server language code appended.
        X5WebViewActivity.forward(mContext, HtmlConfig.LOGIN_PRIVCAY+AppConfig.currentLanguageServer,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Runs the setup in order: language, tracking event, view lookups and listeners, country
     * picker, phone watcher, countdown handler, install trace, phone tab selection, then the
     * optional pre-filled login. The phone tab must be selected before the intent extras are
     * applied, because changing tabs empties both fields.
     */
    @SuppressLint("HandlerLeak")
    @Override
    protected void main() {
        AppConfig.getInstance().switchLanguage(this);

        AbstractGrowingIO.getInstance().track("login_9");

        this.guestLogin=(TextView)findViewById(R.id.tv_login_guest);
        this.mContentView = (ConstraintLayout) findViewById(R.id.login_content);
        mEditPhone = (EditText)findViewById(R.id.et_phone);
        mEditPwd = (EditText)findViewById(R.id.et_verify_code);
        mLoginText=(TextView)findViewById(R.id.tv_login_txt);
        tv_standby = (TextView) findViewById(R.id.tv_standby);//备用线路

        mradioButton = (RadioButton) findViewById(R.id.radioButton7);
        mradioButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                lineSwitchClick(view);
            }
        });

        //半透明效果
        mContentView.getBackground().setAlpha(76);

        // The tag holds the standby-line state as a Boolean; the click handler reads it and
        // checkState() writes the flipped value after sorting ends.
        tv_standby.setTag(false);

        tv_standby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog text shows the line being switched to: checked means standby is
                // active now, so the default line is announced.
                Boolean checked = (Boolean) view.getTag();
                if (checked){
                    WaitDialog.show(WordUtil.getString(R.string.loginActivity_switchdefaltline));
                } else {
                    WaitDialog.show(WordUtil.getString(R.string.loginActivity_switchstandbyline));
                }

                ListDomainSort.getSortUtil().startSort(new CommonCallback<String>() {
                    @Override
                    public void callback(String content) {
                        // The sort callback may arrive off the UI thread, so the toast and icon
                        // update go through mHandler. A posted Runnable runs on its own and never
                        // reaches handleMessage, so the countdown is not touched.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(WordUtil.getString(R.string.loginActivity_switchLinesuccess));
                                WaitDialog.dismiss();
                                checkState(!checked);
                            }
                        });
                    }
                });
            }
        });
        //手机号登录
        tvLoginRegister= (TextView) findViewById(R.id.tv_login_register);
        tvLoginRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToPhoneLoginClick(v);
            }
        });
        //邮箱登录
        tvLoginRegisterEmail= (TextView) findViewById(R.id.tv_login_register_email);
        tvLoginRegisterEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToEmailLoginClick(v);
            }
        });
        tvLoginRegisterUsername= (TextView) findViewById(R.id.tv_login_register_username);
        tvLoginRegisterUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToUsernameLoginClick(v);
            }
        });
        // The user-name tab is hidden, so only phone and email tabs can be chosen here;
        // TYPE_USER_NAME can still be set through changeLogin().
        tvLoginRegisterUsername.setVisibility(View.GONE);

        mBtnLogin = findViewById(R.id.iv_login);
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginClick(v);
            }
        });
        mLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                protocolTipClick(v);//用户协议
            }
        });
        this.guestLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guestLoginClick(v);//游客登录
            }
        });

        mBtnCode = (TextView) findViewById(R.id.tv_send_verify);
        mBtnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeClick(v);
            }
        });
        mClear = (ImageView) findViewById(R.id.iv_clear);
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPhoneClick(v);
            }
        });
        mClear.setVisibility(View.GONE);

        //版本号
        versionTextV=findViewById(R.id.versionTextV);
        versionTextV.setMovementMethod(ScrollingMovementMethod.getInstance());

        et_country = (CountryCodePicker) findViewById(R.id.ccp);
        et_country.setArrowColor(Color.WHITE);
        et_country.setContentColor(Color.WHITE);
        //动态获取当前国家
        String userCountry = java.util.Locale.getDefault().getCountry();

        // userCountry starts as the default locale's country and only sets the first phone length
        // limit. Each branch fills in a fallback when that country is empty. The language match
        // uses the full locale string, so "en" matches Locale.ENGLISH but "en_US" does not; en_US
        // falls to the last else, which also picks English and "US".
        Configuration config = this.getResources().getConfiguration();
        if(config.locale.toString().equals(Locale.TAIWAN.toString())){
            et_country.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_TRADITIONAL);
            if (userCountry.length()<1){
                userCountry = Locale.TAIWAN.getISO3Country();
            }
        } else
        if(config.locale.toString().equals(Locale.CHINA.toString())){
            et_country.changeDefaultLanguage(CountryCodePicker.Language.CHINESE_SIMPLIFIED);
            if (userCountry.length()<1){
                userCountry="CN";
            }
        } else
        if(config.locale.toString().equals(Locale.ENGLISH.toString())){
            et_country.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH);
            if (userCountry.length()<1){
                userCountry="US";
            }
        }
        else {
            // The Japanese test accepts both "ja" and "ja_JP".
            if(config.locale.toString().equals(Locale.JAPANESE.toString()) | config.locale.toString().equals(Locale.JAPAN.toString()))  {
                et_country.changeDefaultLanguage(CountryCodePicker.Language.JAPANESE);
                if (userCountry.length() < 1) {
                    userCountry = "JP";
                }
            }
            else {
                et_country.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH);
                if (userCountry.length() < 1) {
                    userCountry = "US";
                }
            }
        }

        // The country picker is chosen again once the outside IP lookup returns, and that choice
        // replaces the locale-based one. The post() puts the update on the picker's UI thread.
        AppConfig.getOutNetIP(this,0, new CommonCallback<String>() {
            @Override
            public void callback(String netIP) {
                et_country.post(new Runnable() {
                    @Override
                    public void run() {
                        //国家代码
                        if(!TextUtils.isEmpty(AppConfig.countryCode)){
                            // With a detected country code, a server language containing "zh-cn"
                            // still forces CN. With no code, any "zh" language gives CN and all
                            // other languages give US.
                            if(AppConfig.currentLanguageServer!=null && AppConfig.currentLanguageServer.contains("zh-cn")){
                                et_country.setDefaultCountryUsingNameCode("CN");
                            } else {
                                et_country.setDefaultCountryUsingNameCode(AppConfig.countryCode);
                            }
                        }else {
                            if(AppConfig.currentLanguageServer!=null && AppConfig.currentLanguageServer.contains("zh")){
                                et_country.setDefaultCountryUsingNameCode("CN");
                            } else {
                                et_country.setDefaultCountryUsingNameCode(java.util.Locale.US.getCountry());
                            }

                        }

                        // setDefaultCountryUsingNameCode only changes the default, so this reset
                        // is what moves the visible selection to it.
                        et_country.resetToDefaultCountry();

                    }
                });

            }
        });

        //限制输入框可输入的字符长度
        int maxLength = 20;
        // 13 is exactly the grouped form "xxx xxxx xxxx" (3+1+4+1+4); other countries get 20. The
        // phone watcher recomputes this limit from the picker's selected code before each edit.
        if (userCountry.equals("CN")) {
            maxLength = 13;
        }

        // 为编辑框设置过滤器
        mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        contactKefu = (TextView) findViewById(R.id.tv_login_kefu);
        contactKefu1 = (TextView) findViewById(R.id.tv_login_kefu1);
        contactKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kefuClick(v);
            }
        });
        contactKefu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kefuSecondaryClick(v);
            }
        });
        // The label holds the version and short version in brackets; log lines are appended after
        // it, so it grows during the session.
        final String version = WordUtil.getString(R.string.launchAppP_versionTitle) +"V："+ VersionUtil.getVersion() + "(" + VersionUtil.getShortVersionStr() + ")";
        versionTextV.setText(version);
        if(isDebugVersion){
            versionTextV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyVersionLogClick(v);
                }
            });
            // The line-sorting utility reports progress through this callback. onDestroy() sets it
            // back to null so the utility stops holding this screen's views.
            ListDomainSort.getSortUtil().callLogList = new ListDomainSort.CallbackLogs() {
                @Override
                public void callbackLogsStr(int logLevel, String logTxt) {
                    // Levels 0 and 1 are dropped; only level 2 and above are shown.
                    if(logLevel<2){return;}//显示2以上log
                    // Each line is stamped with Shanghai time, e.g. "... time:2000-01-01
                    // 08:00:00|123", whatever the device zone is.
                    SimpleDateFormat bjSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss|SSS");
                    bjSdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));//获取北京/上海时区 UTC、GMT+08:00
                    String timeV = bjSdf.format(new Date(System.currentTimeMillis()));
                    final String str = logTxt + "  time:" + timeV;
                    if(versionTextV!=null){
                        // The text view is not clickable until the delayed append finishes, so a
                        // copy tap cannot pick up a half-updated log.
                        versionTextV.setClickable(false);
                        versionTextV.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(versionTextV!=null){
                                    versionTextV.setText(versionTextV.getText() + str);
                                    versionTextV.setClickable(true);
                                }
                            }
                        }, 200);
                    }

                }
            };
        }

        // The phone watcher only acts in phone mode; in email and user-name modes it returns at
        // once and leaves the text as typed.
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(loginType != TYPE_PHONE){
                    return;
                }
                //限制输入框可输入的字符长度
                int maxLength = 20;
                // The limit is set again before every edit, so changing the country to or from
                // code 86 takes effect on the next keystroke.
                if (et_country.getSelectedCountryCode().equals("86")) {
                    maxLength = 13;
                }

                // 为编辑框设置过滤器
                mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(loginType != TYPE_PHONE){
                    return;
                }

                //禁止手机号码首位为0
                if (s.length() > 0 && s.charAt(0) == '0') {

                    // A leading zero is cut off and the cursor placed at 0. The setText call fires
                    // this watcher again, and that second pass does the formatting, so this pass
                    // returns.
                    mEditPhone.setText(s.subSequence(1, s.length()));
                    mEditPhone.setSelection(0);
                    return;
                }
                String phone = mEditPhone.getText().toString();
                String pwd = mEditPwd.getText().toString();
                // The login button shows as selected only when both fields have text; the password
                // watcher applies the same rule.
                mBtnLogin.setSelected(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd));
                if (!TextUtils.isEmpty(phone)) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    mClear.setVisibility(View.GONE);
                }

                // Rebuilds the text as "xxx xxxx xxxx". A character at index 3 or 8 is kept even
                // if it is a space, other spaces are dropped, and a space is inserted whenever the
                // builder reaches length 4 or 9 with a non-space last character. Example:
                // "13812345678" becomes "138 1234 5678". On the second pass over "138 1234 5678"
                // the spaces sit at 3 and 8, so the text is unchanged and the recursion stops.
                if (s.length() != 0){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i=0; i<s.length(); i++){
                        if (i==3 || i==8  || s.charAt(i) != ' '){
                            stringBuilder.append(s.charAt(i));
                            if (stringBuilder.length()==4||stringBuilder.length()==9){
                                char c = stringBuilder.charAt(stringBuilder.length()-1);
                                if (' ' == c){
                                    continue;
                                }else {
                                    stringBuilder.insert(stringBuilder.length()-1,' ');
                                }
                            }
                        }
                    }
                    if (!stringBuilder.toString().equals(s.toString())){
                        // The cursor goes just past the edited position. If a space now sits
                        // there, a typed character (before==0) moves past it and a deletion moves
                        // back over it. Otherwise a single deleted character moves back one.
                        // Example: typing the 4th digit at start 3 puts a space at index 3, so the
                        // index is 3+1+1=5, after the new digit. The result is clamped to the new
                        // length.
                        int index = start + 1;
                        if (start < stringBuilder.length() && stringBuilder.charAt(start)==' '){
                            if (before==0){
                                index++;
                            }else{
                                index--;
                            }
                        }else {
                            if (before==1){
                                index--;
                            }
                        }
                        // This setText fires the watcher again; that pass sees text already
                        // formatted and changes nothing.
                        mEditPhone.setText(stringBuilder.toString());
                        mEditPhone.setSelection(Math.min(index, stringBuilder.length()));

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextWatcher pwdWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = mEditPhone.getText().toString();
                String pwd = mEditPwd.getText().toString();
                mBtnLogin.setSelected(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd));

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEditPhone.addTextChangedListener(phoneWatcher);
        mEditPwd.addTextChangedListener(pwdWatcher);

        EventBus.getDefault().register(this);

        // Countdown for the code button, started by mGetCodeCallback with one message. Each
        // message lowers mCount and schedules the next a second later. From 60 the button shows
        // "59s" down to "1s"; when the count reaches 0 it restores the label, resets mCount to
        // TOTAL and enables the button.
        mHandler = new Handler() {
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

        //安装追踪=================================================================================
        String newChannelStr = SpDeviceUtil.getInstance().getStringValue("new_user_channel");

        // The install trace runs only while no channel is stored. On success it saves channel,
        // trace code and page info; on failure it saves just the trace code. login() runs the same
        // lookup again if the channel is still empty when the user logs in.
        if(TextUtils.isEmpty(newChannelStr)){
            RenvaRio.getStartInstallTrace(new AppInstallListener() {
                @Override
                public void onSuccess(@Nullable String channels, @Nullable String pageInfo) {
                    if(!TextUtils.isEmpty(channels)){
                        SpDeviceUtil.getInstance().setStringValue("new_user_channel",channels);
                    }
                    String param_Code = TraceSPUtils.INSTANCE.getTraceCodeStr(mContext);
                    if(!TextUtils.isEmpty(param_Code)){
                        SpDeviceUtil.getInstance().setStringValue("new_user_param_Code", param_Code);
                    }
                    if(!TextUtils.isEmpty(pageInfo)){
                        SpDeviceUtil.getInstance().setStringValue("new_user_paramDic",pageInfo);
                    }

                }

                @Override
                public void onFail(@Nullable String error) {
                    super.onFail(error);
                    String param_Code = TraceSPUtils.INSTANCE.getTraceCodeStr(mContext);
                    if(!TextUtils.isEmpty(param_Code)){
                        SpDeviceUtil.getInstance().setStringValue("new_user_param_Code", param_Code);
                    }
                }
            });
        }

        // The phone tab is selected before the fields are pre-filled: selecting it clears them.
        tvLoginRegister.performClick();

        //==========手动填充数据========================================start==
        String BindMobile_Number_PhoneNumber = getIntent().getStringExtra("BindMobile_Number_PhoneNumber");
        // Pre-filled extras cause an automatic login 200 ms later on a fresh main-thread handler;
        // the delay lets the fields and watchers settle first. getCode() clears tasks on that
        // handler, so requesting a code within those 200 ms cancels this login.
        String BindMobile_Number_CodeNumber = getIntent().getStringExtra("BindMobile_Number_CodeNumber");
        if(!TextUtils.isEmpty(BindMobile_Number_CodeNumber) && !TextUtils.isEmpty(BindMobile_Number_PhoneNumber)) {
            mEditPhone.setText(BindMobile_Number_PhoneNumber);
            mEditPwd.setText(BindMobile_Number_CodeNumber);
            mBtnLogin.setSelected(!TextUtils.isEmpty(BindMobile_Number_CodeNumber) && !TextUtils.isEmpty(BindMobile_Number_PhoneNumber));
            mHandlerDelay = null;
            mHandlerDelay = new Handler(Looper.getMainLooper());
            mHandlerDelay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    login();
                }
            }, 200);//延时200毫秒
        }
        //==========手动填充数据========================================end====
    }


    /**
     * Sets the right-hand drawable to the selected or default circle and stores the state in the
     * tag. setBounds is needed because setCompoundDrawables draws nothing at zero bounds.
     */
    private void checkState(boolean checked) {
        Drawable drawableLeft = null;
        if (checked){
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_circle_selected);
        } else {
            drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_circle_default);
        }
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tv_standby.setCompoundDrawables(null, null, drawableLeft, null);
        tv_standby.setTag(checked);
    }

    /**
     * Each static helper below passes its view to the instance handler of the same name on the
     * given activity.
     */
    static void changeToUsernameLoginClick(LoginActivity activity, View view) {
        activity.changeToUsernameLoginClick(view);
    }

    static void copyVersionLogClick(LoginActivity activity, View view) {
        activity.copyVersionLogClick(view);
    }

    static void changeToPhoneLoginClick(LoginActivity activity, View view) {
        activity.changeToPhoneLoginClick(view);
    }

    static void changeToEmailLoginClick(LoginActivity activity, View view) {
        activity.changeToEmailLoginClick(view);
    }

    static void loginClick(LoginActivity activity, View view) {
        activity.loginClick(view);
    }

    static void protocolTipClick(LoginActivity activity, View view) {
        activity.protocolTipClick(view);
    }

    static void guestLoginClick(LoginActivity activity, View view) {
        activity.guestLoginClick(view);
    }

    static void getCodeClick(LoginActivity activity, View view) {
        activity.getCodeClick(view);
    }

    static void lineSwitchClick(LoginActivity activity, View view) {
        activity.lineSwitchClick(view);
    }

    static void clearPhoneClick(LoginActivity activity, View view) {
        activity.clearPhoneClick(view);
    }

    static void kefuClick(LoginActivity activity, View view) {
        activity.kefuClick(view);
    }

    static void kefuSecondaryClick(LoginActivity activity, View view) {
        activity.kefuSecondaryClick(view);
    }

    /**
     * Flips the radio button by its selected state and mirrors that into checked; the view passed
     * in is this button, so the dialog text follows the new state. The toast and dismiss come from
     * the sort callback without a handler post.
     */
    private void lineSwitchClick(View view) {
        mradioButton.setSelected(!mradioButton.isSelected());
        mradioButton.setChecked(mradioButton.isSelected());
        if (view.isSelected()){
            WaitDialog.show(WordUtil.getString(R.string.loginActivity_switchstandbyline));
        } else {
            WaitDialog.show(WordUtil.getString(R.string.loginActivity_switchdefaltline));
        }

        ListDomainSort.getSortUtil().startSort(new CommonCallback<String>() {
            @Override
            public void callback(String content) {
                ToastUtils.show( WordUtil.getString(R.string.loginActivity_switchLinesuccess));
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Resets all tab labels and underlines first, then sets hints, input types, length limit and
     * the underline for the chosen mode. Both fields are emptied, so switching modes discards what
     * was typed. Email and user name allow 200 characters; phone uses the 13/20 rule.
     */
    private void changeLogin(int type) {
        rollBackText();
        if (type == TYPE_EMAIL){
            et_country.setVisibility(View.GONE);
            mBtnCode.setVisibility(View.VISIBLE);
            mEditPwd.setHint(getResources().getString(R.string.activity_login_inputcode));
            mEditPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditPwd.setText("");
            mEditPhone.setHint(getResources().getString(R.string.activity_login_inputEmail));
            mEditPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEditPhone.setText("");
            loginType = TYPE_EMAIL;

            mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

            setUnderLine(tvLoginRegisterEmail);
        } else if (type == TYPE_PHONE){
            et_country.setVisibility(View.VISIBLE);
            mBtnCode.setVisibility(View.VISIBLE);
            mEditPwd.setHint(getResources().getString(R.string.activity_login_inputcode));
            mEditPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditPwd.setText("");
            mEditPhone.setHint(getResources().getString(R.string.activity_login_inputPhoneNum));
            mEditPhone.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            // setRawInputType keeps the numeric keyboard while leaving the phone input type set
            // just before it in place.
            mEditPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            mEditPhone.setText("");
            loginType = TYPE_PHONE;

            //限制输入框可输入的字符长度
            int maxLength = 20;
            // Same rule as the phone watcher: 13 characters for country code 86, else 20.
            if (et_country.getSelectedCountryCode().equals("86")) {
                maxLength = 13;
            }

            // 为编辑框设置过滤器
            mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

            setUnderLine(tvLoginRegister);
        } else if (type == TYPE_USER_NAME){
            et_country.setVisibility(View.GONE);
            mBtnCode.setVisibility(View.GONE);
            mEditPwd.setHint(getResources().getString(R.string.activity_login_inputPassword));
            mEditPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEditPwd.setText("");
            mEditPhone.setHint(getResources().getString(R.string.activity_login_inputUserName));
            mEditPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            mEditPhone.setText("");
            loginType = TYPE_USER_NAME;

            mEditPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

            setUnderLine(tvLoginRegisterUsername);
        }
    }

    /**
     * 手机号
     */
    private void changeToPhoneLoginClick(View view) {
        changeLogin(TYPE_PHONE);
    }

    /**
     * 邮箱
     */
    private void changeToEmailLoginClick(View view) {
        changeLogin(TYPE_EMAIL);
    }

    /**
     * Copies the whole version and log text to the clipboard so it can be pasted elsewhere.
     */
    private void copyVersionLogClick(View v){
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("测试日志", versionTextV.getText().toString());
        clipboard.setPrimaryClip(clipData);
        ToastUtils.show(WordUtil.getString(R.string.loginActivity_logsCopySuccess));
    }

    /**
     * 用户名
     */
    private void changeToUsernameLoginClick(View view) {
        changeLogin(TYPE_USER_NAME);
    }

    /**
     * 在线客服点击
     */
    private void kefuClick(View view) {
        kefuAction();
    }

    /**
     * 隐私政策
     */
    private void protocolTipClick(View view){
        forwardTip();
    }

    /**
     * 登录点击
     */
    private void loginClick(View view) {
        login();
    }

    /**
     * 获取验证码
     */
    private void getCodeClick(View view) {
        getCode();
    }

    /**
     * 清空
     */
    private void clearPhoneClick(View view) {
        // Emptying the field fires the phone watcher, which hides the clear icon and unselects the
        // login button.
        mEditPhone.setText("");
    }

    private TextView guestLogin;
    private String tempPhoneLoginTxt="";
    private String tempEmailLoginTxt="";
    /**
     * Holds the most recent delayed task (auto-login, login timeouts, code timeout). Several
     * methods replace it, and onDestroy() and getCode() clear pending tasks only on the handler it
     * refers to at that moment.
     */
    private Handler mHandlerDelay = new Handler(Looper.getMainLooper());

    /**
     * 游客登录
     */
    private void guestLoginClick(View view) {

        guestloginAction();
    }

    /**
     * Device token reset comes first; only if it succeeds is the retry counter zeroed and the
     * guest login sent. After a successful guest login, config and user info are both fetched
     * before MainActivity opens. A failed guest login only dismisses the dialog.
     */
    private void guestloginAction() {//游客登录
        WaitDialog.show(WordUtil.getString(R.string.loginActivity_login_ing));
        LauncherActivity.resetTokenDevice(new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean result) {
                if(result){
                    HttpUtil.numberTryLogin=0;
                    HttpUtil.guestlogin(LoginActivity.this,true, new CommonCallback<Boolean>() {
                        @Override
                        public void callback(Boolean result) {
                            WaitDialog.dismiss();
                            if (result) {
                                getBaseUserInfo(new CommonCallback<Boolean>() {
                                    @Override
                                    public void callback(Boolean result) {
                                        MainActivity.forward(mContext, mShowInvite);
                                    }
                                });
                            }
                        }
                    });
                }else {
                    WaitDialog.dismiss();
                    ToastUtils.show(R.string.activity_login_phoneLogin_try);
                }
            }
        });
    }

    /**
     * 获取配置和用户基本信息，两个请求都返回后回调
     */
    private void getBaseUserInfo(CommonCallback<Boolean> callback) {
        // Fires the callback once both requests have replied, in whatever order. The counter is
        // reset here and raised once per reply, so the second reply reaches 2 and triggers it. The
        // result is always true, even if a bean is null. Overlapping calls share this one counter.
        baseInfoReplyCount = 0;
        HttpUtil.getConfig(true, new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean bean) {
                baseInfoReplyCount++;
                if (baseInfoReplyCount >= 2 && callback != null) {
                    callback.callback(true);
                }
            }
        });
        HttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                baseInfoReplyCount++;
                if (baseInfoReplyCount >= 2 && callback != null) {
                    callback.callback(true);
                }
            }
        });
    }

    int baseInfoReplyCount=0;

    /**
     * 联系客服
     */
    private void kefuSecondaryClick(View view) {
        kefuAction();

    }

    /**
     * Builds the chat URL from the server value, or the stored AppConfig.Kefu when that is empty.
     * "{uid}" becomes the first 8 characters of the device id when it is longer than 8, e.g.
     * "abcdef1234" gives "abcdef12". An id of 8 or fewer characters gives an empty uid. "{name}"
     * becomes a fixed label for users who are not logged in.
     */
    private void kefuAction(){
        AppConfig.getInstance().getChatServerUrl( new CommonCallback<String>() {
            @Override
            public void callback(String kefuWeb) {
                String goWebURL = kefuWeb;
                if(TextUtils.isEmpty(goWebURL)){
                    goWebURL=AppConfig.Kefu;
                }
                String adString = "";
                if(AppConfig.getInstance().getPhoneDeviceId()!=null
                        &&AppConfig.getInstance().getPhoneDeviceId().length()>8){
                    adString=AppConfig.getInstance().getPhoneDeviceId();
                    adString=adString.substring(0,8);
                }
                goWebURL=goWebURL.replace("{uid}",adString);
                String userName="未登录用户android";
                goWebURL=goWebURL.replace("{name}",userName);
                WebViewActivity.forwardWithTitle(mContext, goWebURL, WordUtil.getString(R.string.activity_login_connectkefu1));
            }
        }, mContext); //在线客服
    }

    /**
     * Checks that both fields have text, then refuses to start a second login while one is
     * running. With a stored channel it logs in straight away. Otherwise it shows the wait dialog,
     * sets islogining and asks for the install trace. Login then starts on trace success or after
     * 5 s, whichever comes first, and isLoginBegain makes sure only one of them sends the request.
     */
    private void login() {
        String phone = mEditPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            mEditPhone.setError(WordUtil.getString(R.string.loginActivity_login_input_phone));
            mEditPhone.requestFocus();
            return;
        }

        String code = mEditPwd.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            mEditPwd.setError(WordUtil.getString(R.string.loginActivity_login_input_pwd));
            mEditPwd.requestFocus();
            return;
        }

        // A repeated tap only warns and arms a 60 s check. If the login is still pending then, the
        // "setLoginInfo" request is cancelled, the dialog closed, the flag cleared and "timeout"
        // appended to the debug log.
        if(islogining){
            ToastUtils.show(WordUtil.getString(R.string.loginActivity_login_warning));
            //60s超时
            mHandlerDelay = null;
            mHandlerDelay = new Handler(Looper.getMainLooper());
            mHandlerDelay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(islogining) {
                        HttpUtil.cancel("setLoginInfo");
                        WaitDialog.dismiss();
                        islogining=false;
                        showErrorLog(null);
                    }
                }
            },60000);
            return;
        }

        String newChannelStr = SpDeviceUtil.getInstance().getStringValue("new_user_channel");

        if(!TextUtils.isEmpty(newChannelStr)){
            loginAction();
        }else {
            islogining=true;
            WaitDialog.show(WordUtil.getString(R.string.loginActivity_login_ing));
            // The static flag is cleared before tracing so a flag left over from an earlier
            // attempt cannot block this one.
            isLoginBegain = false;
            RenvaRio.getStartInstallTrace(new AppInstallListener() {
                @Override
                public void onSuccess(@Nullable String channels, @Nullable String pageInfo) {
                    if(!TextUtils.isEmpty(channels)){
                        SpDeviceUtil.getInstance().setStringValue("new_user_channel",channels);
                    }
                    if(!TextUtils.isEmpty(pageInfo)){
                        SpDeviceUtil.getInstance().setStringValue("new_user_paramDic",pageInfo);
                    }
                    String param_Code = TraceSPUtils.INSTANCE.getTraceCodeStr(mContext);
                    if(!TextUtils.isEmpty(param_Code)){
                        SpDeviceUtil.getInstance().setStringValue("new_user_param_Code", param_Code);
                    }
                    // Example: the trace succeeds at 2 s, sets the flag and logs in, and the 5 s
                    // timer then sees the flag and returns. If the trace fails, onFail starts
                    // nothing and the timer sends the login at 5 s.
                    if (isLoginBegain) {return;}
                    isLoginBegain = true;
                    loginAction();
                }

                @Override
                public void onFail(@Nullable String error) {
                    super.onFail(error);
                    String param_Code = TraceSPUtils.INSTANCE.getTraceCodeStr(mContext);
                    if(!TextUtils.isEmpty(param_Code)){
                        SpDeviceUtil.getInstance().setStringValue("new_user_param_Code", param_Code);
                    }
                }
            });

            //5秒超时
            mHandlerDelay = new Handler(Looper.getMainLooper());
            // This fallback means a slow or failed trace delays login by at most 5 s.
            mHandlerDelay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoginBegain) {return;}
                    isLoginBegain = true;
                    loginAction();
                }
            },5000);
        }
    }
    /**
     * Static, so the value is shared by all instances of this screen; login() resets it before
     * each traced attempt.
     */
    static boolean isLoginBegain = false;

    /**
     * Spaces from the phone formatting are removed before sending, so "138 1234 5678" is sent as
     * "13812345678". onSuccess passes the response on; onError clears the dialog and islogining,
     * shows an error toast and appends details to the debug log.
     */
    void loginAction() {
        HttpUtil.login(this, mEditPhone.getText().toString().trim().replaceAll(" ",""), mEditPwd.getText().toString().trim(), loginType, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                onLoginSuccess(code, msg, info);
                mHandlerDelay = null;
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                WaitDialog.dismiss();
                mHandlerDelay = null;
                islogining=false;
                ToastUtils.show(WordUtil.getString(R.string.loginActivity_login_error));
                showErrorLog(response);
            }
        });
    }

    /**
     * 登录请求成功后执行的操作
     */
    private void onLoginSuccess(int code, String msg, String[] info) {
        // Success needs code 0 and at least one info entry; info[0] is a JSON object with id,
        // token, dfk, dsm, isreg and isagent. Any parsing or unboxing exception lands in the
        // catch, which clears islogining and the dialog without a toast.
        try {
            if (code == 0 && info.length > 0) {
                JSONObject obj = JSON.parseObject(info[0]);
                String uid = obj.getString("id");
                String token = obj.getString("token");
                Boolean dfkFlag = obj.getBoolean("dfk");
                Boolean dsmFlag = obj.getBoolean("dsm");

                mFirstLogin = obj.getIntValue("isreg") == 1;
                mShowInvite = obj.getIntValue("isagent") == 1;//是否显示邀请代理
                // The session is stored before config and user info are requested, which suggests
                // those requests rely on the new token.
                AppConfig.getInstance().setLoginInfo(uid, token, true);
                if (mFirstLogin) {
                    SpDeviceUtil.getInstance().setStringValue("new_user_register", "1");
                    // The non-short-circuit | unboxes both flags. Example: dfk=false, dsm=true
                    // gives reportOP(uid, false); the second argument is true only when both are
                    // false.
                    HttpUtil.reportOP(uid,! (dfkFlag | dsmFlag));
                }

                getBaseUserInfo(new CommonCallback<Boolean>() {
                    @Override
                    public void callback(Boolean result) {
                        islogining=false;
                        // islogining is cleared first; the screen moves to MainActivity and
                        // finishes only while mContext is still set, and the logout alert flag is
                        // cleared.
                        if(null!=mContext) {
                            MainActivity.forward(mContext, mShowInvite);
                            finish();
                            LoginInvalidActivity.isShowLogOutAlert = false;
                            WaitDialog.dismiss();
                        }
                    }
                });

            } else {
                ToastUtils.show(msg);
                islogining=false;
                WaitDialog.dismiss();
            }
        } catch (Exception e) {
            islogining=false;
            WaitDialog.dismiss();
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Refuses a second request while one is pending, then arms a 60 s timeout. It first clears
        // every pending task on the current mHandlerDelay, which can include a queued auto-login
        // or login fallback. Empty input shows a phone or email error, clears the flag and cancels
        // that timeout.
        String phone = mEditPhone.getText().toString().trim();
        if(isclickGetCode){
            ToastUtils.show(WordUtil.getString(R.string.loginActivity_sendingcodewarning));
            return;
        }
        isclickGetCode=true;

        if (mHandlerDelay != null) {
            mHandlerDelay.removeCallbacksAndMessages(null);
        }
        mHandlerDelay = null;
        mHandlerDelay = new Handler(Looper.getMainLooper());
        mHandlerDelay.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isclickGetCode) {
                    showErrorLog(null);
                    HttpUtil.cancel("getRegisterCode");
                    getCodeTimeOut();
                    WaitDialog.dismiss();
                    ToastUtils.show(WordUtil.getString(R.string.loginActivity_sendingcodetimeoutretry));
                }
            }
        },60000);

        if (TextUtils.isEmpty(phone)) {
            if (loginType == TYPE_PHONE){
                mEditPhone.setError(WordUtil.getString(R.string.loginActivity_reg_input_phone));
            } else {
                mEditPhone.setError(WordUtil.getString(R.string.activity_login_inputEmail));
            }
            mEditPhone.requestFocus();
            isclickGetCode=false;
            mHandlerDelay.removeCallbacksAndMessages(null);
            return;
        }

        phone = phone.replaceAll(" ","");

        // 请求获取短信验证码接口 -- 密码控件获取焦点
        mEditPwd.requestFocus();
        // Phone mode sends the picker's country code with the number; every other mode is sent as
        // email. The user-name tab hides the code button, so only phone and email reach this point
        // from the UI.
        WaitDialog.show(WordUtil.getString(R.string.loginActivity_sendingcode));
        if (loginType == TYPE_PHONE){
            HttpUtil.getRegisterCode(phone,et_country.getSelectedCountryCode(), mGetCodeCallback); // 获取验证码
        } else {
            HttpUtil.getRegisterCodeByEmail(phone, mGetCodeCallback);
        }
    }

    /**
     * Puts the button back to a usable "resend" state and resets the counter so the next countdown
     * starts again from TOTAL.
     */
    private void getCodeTimeOut() {
        isclickGetCode=false;
        mCount = TOTAL;
        if (mBtnCode != null) {
            mBtnCode.setText(R.string.loginActivity_resend);
            mBtnCode.setEnabled(true);
        }
    }

    /**
     * 获取验证码的 HttpCallback
     */
    private HttpCallback mGetCodeCallback = new HttpCallback() {
        // Code 0 shows the server message, disables the button and starts the countdown with one
        // message. Any other code clears focus from both fields and resets the button. The flag is
        // cleared in both cases, so the 60 s timeout that getCode() armed later does nothing.
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            WaitDialog.dismiss();
            if (code == 0) {
                ToastUtils.show(msg);
                if (mBtnCode != null) {
                    mBtnCode.setEnabled(false);
                }

                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0);
                }
            } else {
                if (mEditPhone != null) {
                    mEditPhone.clearFocus();
                }
                if (mEditPwd != null) {
                    mEditPwd.clearFocus();
                }
                getCodeTimeOut();
                ToastUtils.show(msg);
            }
            isclickGetCode =false;
        }

        @Override
        public void onError(Response<JsonBean> response) {
            WaitDialog.dismiss();
            super.onError(response);
            isclickGetCode =false;
            getCodeTimeOut();
            // The toast shows the HTTP status and the exception message; the message is null when
            // the stored exception is not a Throwable.
            if (response != null){
                Object o = response.getException();
                String str = null;
                if (o instanceof Throwable){
                    Throwable e = (Throwable) o;
                    str = e!=null?e.getMessage():null;
                }
                ToastUtils.show("code:"+response.code()+"msg:"+str);
            } else {
                ToastUtils.show(WordUtil.getString(R.string.loginActivity_senderrorretry));

            }
            showErrorLog(response);
        }
    };

    /**
     * Only on a debug build: appends the current host and either the HTTP code with the exception
     * message, or "timeout" when response is null. Timeout callers pass null for that reason.
     */
    private void showErrorLog(Response<JsonBean> response){
        if(isDebugVersion){
            String domainStrV = versionTextV.getText()+"\ndomainName:"+AppConfig.getHost();
            if(response!=null) {
                Object o = response.getException();
                String str = null;
                if (o instanceof Throwable) {
                    Throwable e = (Throwable) o;
                    str = e != null ? e.getMessage() : null;
                }
                domainStrV += ("\nerrorCode:" + response.code()+"\nerrorMsg:"+ str);
            }else{
                domainStrV += ("\ntimeout");
            }
            versionTextV.setText(domainStrV);
        }
    }

    /**
     * Restores all three tab labels and removes their underlines, so only the tab marked
     * afterwards by setUnderLine() is underlined.
     */
    private void rollBackText() {//重置为标准模式
        tvLoginRegisterUsername.setText(getResources().getString(R.string.activity_login_userName));
        tvLoginRegisterEmail.setText(getResources().getString(R.string.activity_login_email));
        tvLoginRegister.setText(getResources().getString(R.string.activity_login_phoneLogin));

        tvLoginRegisterUsername.getPaint().setUnderlineText(false);
        tvLoginRegisterEmail.getPaint().setUnderlineText(false);
        tvLoginRegister.getPaint().setUnderlineText(false);
    }

    /**
     * Changes the TextView's own Paint, so the underline stays until rollBackText() clears it.
     */
    private void setUnderLine(TextView view) {
        Paint paint = view.getPaint();
        paint.setUnderlineText(true);
        paint.setStrokeWidth(100);
    }

    /**
     * 验证码倒计时
     */
    private static final int TOTAL = 60;
    /**
     * Counts down from TOTAL (60); handleMessage and getCodeTimeOut() both reset it to TOTAL.
     */
    private int mCount = TOTAL;
    private Handler mHandler;

    public static void umRegisterMethod(){
        String registerDateStr = SpDeviceUtil.getInstance().getStringValue("umfinishedRegister");
        TextUtils.isEmpty(registerDateStr);
    }

    /**
     * Unregisters from EventBus, cancels the named in-flight requests, detaches the log callback
     * and drops pending messages on both handlers. Without this, delayed tasks and callbacks could
     * still touch views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        HttpUtil.cancel("setLoginInfo");
        HttpUtil.cancel("getQQLoginUnionID");
        HttpUtil.cancel("loginByThird");
        HttpUtil.cancel("getBaseInfo");
        ListDomainSort.getSortUtil().callLogList=null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerDelay != null) {
            mHandlerDelay.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread through EventBus. A registration elsewhere closes this screen and
     * clears the logout alert flag, as a successful login does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegSuccessEvent(RegSuccessEvent e) {//注册成功，关闭页面
        finish();
        LoginInvalidActivity.isShowLogOutAlert = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
