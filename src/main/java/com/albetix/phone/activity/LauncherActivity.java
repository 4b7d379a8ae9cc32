package com.albetix.phone.activity;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.albetix.phone.AppConfig;
import com.albetix.phone.databinding.ActivityLauncherBinding;
import com.albetix.phone.http.ListDomainSort;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.VersionUtil;


/**
 * 启动页: runs the domain check, then LaunchCallback takes the app on to the login screen or, with a
 * saved login, to the launch ad and the main screen.
 */
public class LauncherActivity extends AppCompatActivity {

    /** Set by LaunchCallback: the domain result is handled once per process. */
    public static boolean isFinishedCallback = false;
    /** Set once lanchActivity has run for the install-trace result or its 5 s timeout. */
    public static boolean isCallbackGetOpChannel = false;
    public static Handler mMainHandler;

    boolean issuccessgetDomain = false;
    private ActivityLauncherBinding mBinding;
    private ListDomainSort.CallbackLogs mLogs;

    /** 1212: the domain check is still running after 5 s: show the log and the customer-service line. */
    Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1212 && !isFinishing()) {
                mBinding.tvLogs.setVisibility(View.VISIBLE);
                mBinding.tvCustomer.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.tvVersion.setText(VersionUtil.getVersion());
        mBinding.tvCustomer.setOnClickListener(v ->
                WebViewActivity.forwardWithTitle(this, AppConfig.Kefu, mBinding.tvCustomer.getText().toString()));
        mLogs = (logLevel, logTxt) -> runOnUiThread(() -> mBinding.tvLogs.append(logTxt + "\n"));
        ListDomainSort.getSortUtil().callLogList = mLogs;
        ListDomainSort.getSortUtil().startSort(new LaunchCallback(this, null));
    }

    /**
     * Leaves the launcher: to the login screen when nobody is logged in, else to the launch ad, which
     * goes on to the main screen.
     */
    public void lanchActivity(GLSurfaceView rendererUtil) {
        if (isFinishing()) {
            return;
        }
        boolean loggedIn = !TextUtils.isEmpty(AppConfig.getInstance().getUid())
                && !TextUtils.isEmpty(AppConfig.getInstance().getToken());
        startActivity(new Intent(this, loggedIn ? LaunchAdActivity.class : LoginActivity.class));
        finish();
    }

    /**
     * Gives this install a new device token (the device id the server binds guest accounts to) and
     * answers true once it is stored.
     */
    public static void resetTokenDevice(CommonCallback<Boolean> callback) {
        AppConfig.getInstance().resetPhoneDeviceId();
        callback.callback(true);
    }

    @Override
    protected void onDestroy() {
        // the next screen (the login screen) may have set its own log receiver by now
        if (ListDomainSort.getSortUtil().callLogList == mLogs) {
            ListDomainSort.getSortUtil().callLogList = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
