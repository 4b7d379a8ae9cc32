/*
 * Runs a game inside a WebView and offers floating controls to rotate the screen, leave, open the
 * exchange screen, contact support or top up. enterGame asks the server for the game URL and the
 * player's balance on that platform. It keeps that balance and the platform name in static fields,
 * then starts this activity. On first creation, main loads the URL and shows the balance in a tip
 * dialog. The static mLoading flag guards against repeated entry requests, and leaving with
 * auto-exchange on asks the server to move all funds back.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.custom.AttachWebViewButton;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.L;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

import java.lang.reflect.Method;

import me.leefeng.promptlibrary.PromptDialog;

import ru.oleg543.utils.Window;

public class GameWebActivity extends AbsActivity implements View.OnClickListener {
    private AttachWebViewButton mBtnExit;
    private WebView mWebView;
    private RelativeLayout mMainLayout;
    private PromptDialog mPromptDialog;
    /**
     * Posts the runnable that re-enables the rotation lock one second after a manual rotation.
     */
    private Handler deleyHander = new Handler();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_web;
    }
    /**
     * Shared across instances; set while an enterGame request is pending.
     */
    public static boolean mLoading;
    /**
     * Balance and name of the matched platform, read by main for the tip dialog. They are static
     * so that the static enterGame can pass them to the instance.
     */
    private static float mPlatMoney;
    private static String platName;

    private View.OnSystemUiVisibilityChangeListener mOnSystemUiVisibilityChangeListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Hides the navigation bar again whenever the system reports it visible, meaning the
            // HIDE_NAVIGATION bit is clear.
            if((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0 ){
                hidenNavigationBar();
            }
        }
    };

    @SuppressLint({"DefaultLocale", "SetJavaScriptEnabled"})
    @Override
    protected void main() {
        mWebView = (WebView)findViewById(R.id.gameWebView);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing the pay scheme open the charge screen and are not loaded. All
                // other URLs load in the WebView as usual.
                if(url.contains("phonelive://pay")){
                    ChargeActivity.forward(mContext);
                    return true;
                }else {
                    return false;
                }
            }
        });
        mMainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
        mBtnExit = (AttachWebViewButton)findViewById(R.id.floatingActionButton);
        mBtnExit.setOnClickEvent(this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);        //将图片调整到适合webview的大小
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);        //支持通过JS打开新窗口
        String url = getIntent().getStringExtra("url");
        // Runs only on first creation. After recreation, the WebView state comes from
        // onRestoreInstanceState, and the tip dialog is not shown again.
        if (mSavedInstanceState == null) {
            mWebView.loadUrl(url);
            //提示余额
            String money = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(mPlatMoney),true);
            DialogUitl.showSimpleTipDialog(mContext, WordUtil.getString(R.string.GameToolClass_gameName_balance, platName, money));

            // Clears the flag once the game screen is up, in addition to the clear in enterGame's
            // success callback.
            mLoading = false;
        }
        // Keeps the screen on while the game is shown.
        Window.addFlags(getWindow(), WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    protected boolean isStatusBarWhite() {
        return true;
    }
    /**
     * With auto-exchange on, fires the recover-all request and leaves the screen at once, without
     * waiting for the reply, whose toast comes later.
     */
    private void backHome(){
        if(SpUtil.getInstance().getBooleanValue("autoExchange")){
            HttpUtil.backAllCoin(new HttpCallback() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        ToastUtils.show(WordUtil.getString(R.string.gameMoneySwitchBack));
                    }else{
                        ToastUtils.show(WordUtil.getString(R.string.gameMoneySwitchBackError));
                    }
                }
            });
        }
        onBackPressed();
    }
    private void forwardExchange(){
        Intent it = new Intent(mContext, GameCapitalExchangeActivity.class);
        mContext.startActivity(it);
    }
    private void forwardCharge(){
        ChargeActivity.forward(mContext);
    }
    /**
     * Opens support only when a chat URL is available and a user is logged in. The {uid} and
     * {name} placeholders are filled with the current user's id and nickname.
     */
    private void kefuAction() {
        //跳转客服中心
        AppConfig.getInstance().getChatServerUrl(new CommonCallback<String>() {

            @Override
            public void callback(String chatServerUrl) {
                if (TextUtils.isEmpty(chatServerUrl)) {
                    return;
                }
                if (AppConfig.getInstance().getUserBean() != null) {
                    String url = chatServerUrl.replace("{uid}", AppConfig.getInstance().getUid()).replace("{name}", AppConfig.getInstance().getUserBean().getUserNiceName());
                    WebViewActivity.forwardWithTitle(mContext, url, WordUtil.getString(R.string.activity_login_connectkefu1));
                }
            }
        }, mContext);
    }

    private void rotationScreen() {
        // Sets the lock flag before flipping orientation; the runnable clears it one second later.
        // An undefined orientation requests nothing, but the flag is still set and later cleared.
        AppConfig.getInstance().setDisableLock(true);
        int orientation = getResources().getConfiguration().orientation; //获取屏幕方向
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        deleyHander.postDelayed(runnable, 1000);
    }
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            AppConfig.getInstance().setDisableLock(false);
        }
    };

    public static void enterGame(final Context context, final String gametype, final String platCode) {
        // A call made while a request is pending only shows a busy toast and resets the flag. The
        // next call then sends a new request.
        if (mLoading) {
            ToastUtils.show(WordUtil.getString(R.string.GameToolClass_EnterGame));
            mLoading = false;
            return;
        }
        mLoading = true;
        HttpUtil.enterGame(gametype, platCode, SpUtil.getInstance().getBooleanValue("autoExchange"),new HttpCallback() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUitl.loadingDialog(context);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                mLoading = false;
                // Requires code 0 and at least one payload entry. A parse error or missing field
                // is caught and shows the entry-error toast. If the error comes from the platform
                // loop, the game screen has already been started.
                if (code == 0 && info.length > 0) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        String url = jsonObject.getString("url");
                        forward(context, url);
                        //获取当前平台余额,再toast提示
                        JSONArray jsArray = jsonObject.getJSONArray("platArray");
                        for (int i = 0; i < jsArray.size(); i++) {
                            JSONObject platItem = (JSONObject) jsArray.get(i);
                            // Takes the first entry whose "plat" equals gametype, not platCode,
                            // and stops there.
                            if(!platItem.getString("plat").equals(gametype)){
                                continue;
                            }
                            mPlatMoney = platItem.getFloatValue("coin");
                            platName = platItem.getString("name");
                            break;
                        }
                    } catch (Exception   e) {
                        ToastUtils.show(WordUtil.getString(R.string.GameToolClass_EnterGameError));
                        L.e(e.getMessage());
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }
    public static void forward(Context context, String url) {
        Intent intent = new Intent(context, GameWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    /**
     * Draws content under the bars and hides the navigation bar. IMMERSIVE_STICKY makes a swipe
     * reveal the bars only for a moment.
     */
    private void hidenNavigationBar(){
        int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOption |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOption |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOption |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOption |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOption);
    }
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.imgBtnRotationScreen){
            rotationScreen();
        }else if(v.getId()== R.id.imgBtnBackHome){
            backHome();
        }else if(v.getId()== R.id.imgForwardExchange){
            forwardExchange();
        }else if(v.getId()== R.id.imgContact){
            kefuAction();
        }else if(v.getId()== R.id.imgForwardCharge){
            forwardCharge();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }
    @Override
    public void setStatusBar() {
        getWindow().setStatusBarColor(Color.BLACK);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity teardown.
        if(mWebView!= null) mWebView.destroy();
        super.onDestroy();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's history, so recreation restores the page instead of reloading the
        // intent URL.
        mWebView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mWebView.restoreState(savedInstanceState);
    }

    public static boolean isHarmonyOs() {
        // True when either check passes. Each check returns false on any Throwable, including when
        // the class or method is absent.
        return isHarmonyOsByBrand() || isHarmonyOsByApiVersion();
    }

    public static boolean isHarmonyOsByBrand() {
        // 方式一
        try {
            // Calls the static getOsBrand on the vendor BuildEx class by reflection. The brand
            // must equal "harmony", ignoring case.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand", new Class[0]).invoke(buildExClass, new Object[0]);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isHarmonyOsByApiVersion() {
        // 方式二
        try {
            // Reads the "hw_sc.build.os.apiversion" property through the hidden static
            // Build.getString. The value must parse as an integer of at least 8; an empty or
            // non-numeric value throws and gives false.
            Class<?> cls = Class.forName("android.os.Build");
            Method method = cls.getDeclaredMethod("getString", new Class[]{String.class});
            method.setAccessible(true);
            String harmonyVersion = (String) method.invoke(null, new Object[]{"hw_sc.build.os.apiversion"});
            // 如果没有抛出异常，则走这里
            return Integer.parseInt(harmonyVersion) >= 8 ;
        } catch (Throwable e) {
            return false;
        }
    }
}
