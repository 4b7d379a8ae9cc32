package com.albetix.phone;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.alnozo.skyshield.SkyShield;
import com.albetix.phone.http.HttpClient;
import com.hjq.toast.ToastUtils;

/**
 * The app's Application: publishes itself through MyApplicationAssistant, then sets up the
 * route shield, the language, the HTTP client and toasts.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplicationAssistant.getInstance().init(this);
        // The shield's app id comes from the manifest meta-data "NMKey"; without it the shield
        // reports "no appid" when asked for routes.
        SkyShield.initApplication(this, readMetaData("NMKey"));
        AppConfig.getInstance().switchLanguage(this);
        HttpClient.getInstance();
        ToastUtils.init(this);
    }

    private String readMetaData(String key) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta != null ? meta.getString(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
