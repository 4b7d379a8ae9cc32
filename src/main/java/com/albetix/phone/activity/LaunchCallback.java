/*
 * Handles the domain result during launch and decides how the app leaves the launcher screen.
 * Static flags on LauncherActivity let only the first callback act, and let only the first of
 * several competing outcomes start the next screen. For a non-empty domain that has not been
 * handled yet, it starts the RenvaRio install-parameter lookup and a five-second fallback.
 * Non-"Android" channels call RenvaRio.start before the lookup. Whichever finishes first calls
 * lanchActivity with the shared GLSurfaceView, and tracking events mark progress and the null-host
 * failure.
 */
package com.albetix.phone.activity;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renvario.statisticslib.RenvaRio;
import com.renvario.statisticslib.interfaces.AppInstallListener;
import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.interfaces.CommonCallback;

class LaunchCallback extends CommonCallback<String> {
    @Override
    public void callback(String domain) {
        // isFinishedCallback is static, so a second delivery returns here, even one to a new
        // instance.
        if(LauncherActivity.isFinishedCallback){
            return;
        }

        // Set before the host check, so a call that stops early below still blocks every later
        // one.
        LauncherActivity.isFinishedCallback = true;

        if(activity.mainHandler!=null){
            // Queued whatever happens next, including the null-host return: message 1212 goes to
            // the activity's own handler after 5000 ms.
            activity.mainHandler.sendEmptyMessageDelayed(1212, 5000);
        }

        AbstractGrowingIO.getInstance().track("login_4");

        // With no host, neither the install lookup nor the fallback timer is started from here.
        if(AppConfig.getHost()==null){
            AbstractGrowingIO.getInstance().track("login_error1");
            return;
        }

        // An empty domain, or one already handled, only sets the flag. No RenvaRio call and no
        // timeout are started.
        if(TextUtils.isEmpty(domain)||activity.issuccessgetDomain){
            activity.issuccessgetDomain = true;
        }
        else{
            // Channels other than "Android" call RenvaRio.start first and then getStart whether
            // start fails or succeeds. The "Android" channel calls getStart directly.
            if(!AppConfig.DefaultChannelStr.equals("Android")){
                String deviceId = AppConfig.getInstance().getPhoneDeviceId();
                RenvaRio.start(MyApplicationAssistant.getInstance().getApplication(), deviceId, AppConfig.DefaultChannelStr, AppConfig.getHost(),
                        new AppInstallListener() {
                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                                //获取安装参数
                                RenvaRio.getStart(MyApplicationAssistant.getInstance().getApplication(), rendererUtil, AppConfig.getInstance().getPhoneDeviceId(), AppConfig.getHost(),
                                        new AppInstallListener() {

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                                // isCallbackGetOpChannel is the shared "already
                                                // launched" flag. The first of onFail, onSuccess or
                                                // the timeout to reach this check calls
                                                // lanchActivity; later ones only set the flag again.
                                                if (!LauncherActivity.isCallbackGetOpChannel) {
                                                    activity.lanchActivity(rendererUtil);
                                                }
                                                LauncherActivity.isCallbackGetOpChannel = true;
                                            }

                                            @Override
                                            public void onSuccess(String channels, String pageInfo) {
                                                // Success starts the next screen exactly as failure
                                                // does; channels and pageInfo are not read here.
                                                if (!LauncherActivity.isCallbackGetOpChannel) {
                                                    activity.lanchActivity(rendererUtil);
                                                }
                                                LauncherActivity.isCallbackGetOpChannel = true;
                                            }
                                        });
                            }

                            @Override
                            public void onSuccess(String channels, String pageInfo) {
                                RenvaRio.getStart(MyApplicationAssistant.getInstance().getApplication(), rendererUtil, AppConfig.getInstance().getPhoneDeviceId(), AppConfig.getHost(),
                                        new AppInstallListener() {

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                                if (!LauncherActivity.isCallbackGetOpChannel) {
                                                    activity.lanchActivity(rendererUtil);
                                                }
                                                LauncherActivity.isCallbackGetOpChannel = true;
                                            }

                                            @Override
                                            public void onSuccess(String channels, String pageInfo) {
                                                if (!LauncherActivity.isCallbackGetOpChannel) {
                                                    activity.lanchActivity(rendererUtil);
                                                }
                                                LauncherActivity.isCallbackGetOpChannel = true;
                                            }
                                        });
                            }
                        });
            }else{
                //获取安装参数
                RenvaRio.getStart(MyApplicationAssistant.getInstance().getApplication(), rendererUtil, AppConfig.getInstance().getPhoneDeviceId(), AppConfig.getHost(),
                        new AppInstallListener(){
                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                                if(!LauncherActivity.isCallbackGetOpChannel){
                                    activity.lanchActivity(rendererUtil);
                                }
                                LauncherActivity.isCallbackGetOpChannel = true;
                            }

                            @Override
                            public void onSuccess(String channels, String pageInfo) {
                                if(!LauncherActivity.isCallbackGetOpChannel){
                                    activity.lanchActivity(rendererUtil);
                                }
                                LauncherActivity.isCallbackGetOpChannel = true;
                            }
                        });
            }

            //注意，需要个超时机制，超过5秒就强制进跳转
            if(LauncherActivity.mMainHandler==null){
                // Created lazily on the main looper and kept static, so the fallback Runnable
                // always runs on the UI thread.
                LauncherActivity.mMainHandler = new Handler(Looper.getMainLooper());
            }
            // Fallback: if neither getStart listener has answered within 5000 ms, this starts the
            // next screen anyway; if one already did, the flag stops a second start.
            LauncherActivity.mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!LauncherActivity.isCallbackGetOpChannel){
                        activity.lanchActivity(rendererUtil);
                    }
                    LauncherActivity.isCallbackGetOpChannel = true;
                }
            }, 5000);
            // Set as soon as the asynchronous calls have been started, before any of them has
            // answered.
            MyApplicationAssistant.getInstance().setGo(true);

            AbstractGrowingIO.getInstance().track("login_5");
        }
    }

    /**
     * Both are kept only to pass on: activity for its handlers and lanchActivity, rendererUtil for
     * getStart and lanchActivity.
     */
    final LauncherActivity activity;
    final GLSurfaceView rendererUtil;
    LaunchCallback(LauncherActivity activity, GLSurfaceView rendererUtil) {
        this.activity = activity;
        this.rendererUtil = rendererUtil;
    }
}
