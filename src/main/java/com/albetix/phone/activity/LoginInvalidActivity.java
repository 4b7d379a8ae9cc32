/*
 * Shows a blocking notice that the login has become invalid, with the message taken from the
 * caller. It can be started from anywhere through the application context. Confirming it posts a
 * LoginInvalidEvent, clears the stored login and, once that finishes, opens the login screen.
 */
package com.albetix.phone.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;
import com.albetix.phone.event.LoginInvalidEvent;
import com.albetix.phone.interfaces.CommonCallback;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LoginInvalidActivity extends AbsActivity implements View.OnClickListener {
    /**
     * Guards forward so repeated invalid-login reports open only one notice while it is set.
     */
    static boolean isShowLogOutAlert;

    /**
     * 登陆失效，强制用户下线，挤掉登陆
     */
    public static void forward(String content) {
        if (isShowLogOutAlert) return;
        Intent intent = new Intent(MyApplicationAssistant.getInstance().getApplication(), LoginInvalidActivity.class);
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tip",content);
        MyApplicationAssistant.getInstance().getApplication().startActivity(intent);
        isShowLogOutAlert = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_invalid;
    }

    @Override
    protected void main() {
        TextView content = (TextView) findViewById(R.id.content);
        content.setText(getIntent().getStringExtra("tip"));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    /**
     * Left empty so the back key cannot dismiss the notice; the user must press confirm.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new LoginInvalidEvent());
        AppConfig.getInstance().clearLoginInfo(mContext, new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean isSuccess) {
                // Runs whatever value isSuccess has, so the login screen opens even if clearing
                // fails.
                LoginActivity.forward();
                LoginInvalidActivity.this.finish();
            }
        });
        // Called right after clearLoginInfo starts, without waiting for its callback.
        MobclickAgent.onProfileSignOff();
    }
}
