/*
 * Shows a pattern lock screen the user must pass before going on, and blocks the back key. Each
 * completed gesture goes through isPatternOk, which runs the shared PatternHelper's checking
 * validation. onComplete then marks the locker and indicator views as right or wrong and shows the
 * helper's message. Only when the locker view clears does finishIfNeeded act on the helper's
 * result: a finished pass closes the screen, while a finished fail, like the forget link, drops
 * this user's lock flags and logs out. The helper is created at the end of main, so every listener
 * call relies on main having run first.
 */
package com.albetix.phone.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.PatternHelper;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PatternCheckingActivity extends AbsActivity {

    private TextView textMsg;
    private TextView tvForgetPw;
    private PatternIndicatorView patternIndicatorView;
    private PatternLockerView patternLockerView;
    /**
     * Created only at the end of main; every method below dereferences it, so none of them may run
     * before main has finished.
     */
    PatternHelper patternHelper = null;

    /**
     * 验证通过时 , 关闭当前界面
     */
    private void finishIfNeeded() {
        // Until the helper reports isFinish this does nothing, so after an unfinished attempt the
        // user simply draws again.
        if (patternHelper.isFinish()) {
            // A finished attempt that did not pass takes the else branch.
            if (patternHelper.isOk()) {
                finish();
                //解锁成功，将是否第一次进入的状态置为false
                MyApplicationAssistant.getInstance().firstEnterAPP = false;
            } else {
                //验证失败，清除手势锁设置并退出登录
                SpUtil.getInstance().setBooleanValue("setLock"+AppConfig.getInstance().getUserBean().getId(), false);
                // Flags are kept per user by appending the user id, e.g. id 42 gives the keys
                // setLock42 and isFirstMine42. Setting isFirstMine back to true lets
                // PatternSettingActivity.onCheckStart open the setting screen again for this user.
                SpUtil.getInstance().setBooleanValue("isFirstMine"+AppConfig.getInstance().getUserBean().getId(), true);
                logout();
            }
        }
    }


    /**
     * Runs the checking validation on the drawn cell list and returns the helper's pass state. The
     * helper keeps that state, so finishIfNeeded and updateMsg later read the same result.
     */
    private boolean isPatternOk(List<Integer> pattern) {
        patternHelper.validateForChecking(pattern);
        return patternHelper.isOk();
    }


    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //如果是返回键,直接消费掉
            return true;
        }
        // Every other key is reported as not handled.
        return false;
    }

    private void logout() {
        // The callback runs its steps whatever isSuccess holds, so sign-off, the jump to
        // LoginActivity and closing this screen happen even when the callback receives false.
        AppConfig.getInstance().clearLoginInfo(mContext, new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean isSuccess) {
                MobclickAgent.onProfileSignOff();
                LoginActivity.forward();
                // Cleared here as well, so the logout path leaves the same first-entry state as a
                // successful unlock.
                MyApplicationAssistant.getInstance().firstEnterAPP = false;
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patternchecking;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.activity_patterncheck_title));
        // Hiding the back button, together with onKeyDown, leaves unlocking, or forgetting and
        // logging out, as the only ways off this screen.
        findViewById(R.id.btn_back).setVisibility(View.GONE);

        patternIndicatorView = (PatternIndicatorView) findViewById(R.id.patternIndicatorView);
        patternLockerView = (PatternLockerView) findViewById(R.id.patternLockerView);
        textMsg = (TextView) findViewById(R.id.textMsg);

        tvForgetPw = (TextView) findViewById(R.id.tvForgetPw);
        // The forget link takes the same reset-and-logout path as a failed check, without any
        // drawing.
        tvForgetPw.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtil.getInstance().setBooleanValue("setLock"+AppConfig.getInstance().getUserBean().getId(), false);
                SpUtil.getInstance().setBooleanValue("isFirstMine"+AppConfig.getInstance().getUserBean().getId(), true);
                logout();
            }
        });

        patternLockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(@NonNull PatternLockerView view) {
            }

            @Override
            public void onChange(@NonNull PatternLockerView view, @NonNull List<Integer> pattern) {
            }

            @Override
            public void onComplete(@NonNull PatternLockerView view, @NonNull List<Integer> pattern) {
                // retry is true when the pattern fails; updateStatus and updateState take that
                // flag to show the error state on both views.
                boolean retry = !isPatternOk(pattern);
                view.updateStatus(retry);
                patternIndicatorView.updateState(pattern, retry);
                updateMsg();
            }

            @Override
            public void onClear(@NonNull PatternLockerView view) {
                // Completion only gives feedback; the choice to close or log out waits until the
                // drawn pattern has been cleared from the view.
                finishIfNeeded();
            }
        });

        textMsg.setText(R.string.activity_patternsettings_verify);
        patternHelper = new PatternHelper(getApplicationContext());
    }

    private void updateMsg() {
        textMsg.setText(patternHelper.getMessage());
        textMsg.setTextColor(patternHelper.isOk() ?
                ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.colorAccent));
    }
}
