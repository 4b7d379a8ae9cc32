/*
 * Handles the server's reply to a login request. On code 0 with a non-empty payload, it parses the
 * first entry as the user record, stores it in AppConfig and SpUtil, and records the login. For a
 * new registration it also sets a device flag and reports the account. Code 1008 resets the device
 * token and retries a guest login after a delay, limited by the shared HttpUtil.numberTryLogin
 * counter. Every other outcome passes false to the callback and shows a toast when showError is
 * set.
 */
package com.albetix.phone.http;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LauncherActivity;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.SpDeviceUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

class LoginHttpCallback extends HttpCallback {


    /**
     * May be null; every path checks it before calling.
     */
    final CommonCallback callback;
    final Activity currentContext;
    final boolean showError;

    LoginHttpCallback(CommonCallback callback, Activity currentContext, boolean showError) {
        this.callback = callback;
        this.currentContext = currentContext;
        this.showError = showError;
    }

    @Override
    public void onError() {
        if (callback != null) {
            callback.callback(false);
        }
        if (showError) {
            ToastUtils.show(WordUtil.getString(R.string.loginActivity_login_error));
        }
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        try {
            // A zero code with an empty info array fails this test, and since the code is not 1008
            // it is reported as a failure.
            if (code == 0 && info.length > 0) {
                JSONObject userJson = JSON.parseObject(info[0]);
                UserBean bean = JSON.toJavaObject(userJson, UserBean.class);
                AppConfig.getInstance().setUserBean(bean);

                // Keeps the raw, unparsed JSON string of the first entry under the key userInfo.
                SpUtil.getInstance().setStringValue("userInfo", info[0]);
                String uid = userJson.getString("id");
                String token = userJson.getString("token");
                String deviceId = userJson.getString("acd_device");

                AppConfig.getInstance().setDeviceIdWangyi(deviceId);
                userJson.getString("ali_device");
                Boolean dfk = userJson.getBoolean("dfk");
                Boolean dsm = userJson.getBoolean("dsm");
                AppConfig.getInstance().setLoginInfo(uid, token, true);
                // 标记上报


                if (userJson.getIntValue("isreg") == 1) {
                    SpDeviceUtil.getInstance().setStringValue("new_user_register", "1");
                    HttpUtil.reportOP(uid, !(dsm | dfk));
                }

                if (callback != null) {
                    callback.callback(true);
                }
            } else {
                // The counter is static and shared by every login attempt. At 3 one more retry
                // runs; at 4 the server message is shown instead.
                if (code == 1008 && HttpUtil.numberTryLogin < 4) {

                    HttpUtil.numberTryLogin += 1;
                    LauncherActivity.resetTokenDevice(new CommonCallback<Boolean>() {
                        @Override
                        public void callback(Boolean success) {
                            if (success) {
                                // The Handler binds to the calling thread's Looper. The retry
                                // waits 1000 ms when errors are shown and 1500 ms otherwise.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Passing the same callback and showError lets the retried
                                        // login report to the original caller.
                                        HttpUtil.guestlogin(currentContext, showError, callback);
                                    }
                                }, showError ? 1000 : 1500);
                            } else {
                                if (callback != null) {
                                    callback.callback(false);
                                }
                                if (showError) {
                                    ToastUtils.show(msg);
                                }
                            }
                        }
                    });


                } else {

                    if (callback != null) {
                        callback.callback(false);
                    }
                    if (showError) {
                        ToastUtils.show(msg);
                    }
                }
            }
        } catch (Exception e) {

            if (callback != null) {
                callback.callback(false);
            }
            if (showError) {
                ToastUtils.show(WordUtil.getString(R.string.loginActivity_login_error));
            }

        }
    }
}
