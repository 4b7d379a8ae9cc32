/*
 * Lets the user record a lock pattern for the signed-in account, with a skip link shown only on
 * the first visit. onCheckStart opens the screen only while this user's isFirstMine flag is still
 * true, and main sets that flag to false, so the screen opens by itself once per user until the
 * flag is reset. Each completed gesture runs the helper's setting validation and updates the views
 * and message. When the locker view later clears and the helper reports finished, the user's
 * setLock flag is stored as true and RESULT_OK is returned.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.utils.PatternHelper;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

public class PatternSettingActivity extends AbsActivity {

    private TextView textMsg;
    private TextView tvIgnore;
    private PatternIndicatorView patternIndicatorView;
    private PatternLockerView patternLockerView;
    PatternHelper patternHelper;

    /**
     * 设置完成时 , 记录已设置手势锁并关闭界面
     */
    private void finishIfNeeded() {
        // Unlike the checking screen, isOk is not tested here; once the helper reports finished,
        // the lock is recorded.
        if (patternHelper.isFinish()) {
            SpUtil.getInstance().setBooleanValue("setLock"+AppConfig.getInstance().getUserBean().getId(), true);
            // A caller that started this screen for a result gets RESULT_OK only on this path; the
            // skip link finishes without setting any result.
            setResult(RESULT_OK);
            finish();
        }
    }

    private boolean isPatternOk(List<Integer> pattern) {
        patternHelper.validateForSetting(pattern);
        return patternHelper.isOk();
    }

    public static void onCheckStart(Context context) {
        // Defaults to true, so a user with no stored flag is treated as a first visit and the
        // screen opens.
        boolean isFirstMine = SpUtil.getInstance().getBooleanValue("isFirstMine"+AppConfig.getInstance().getUserBean().getId(), true);
        if (isFirstMine) {
            context.startActivity(new Intent(context, PatternSettingActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patternsetting;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.activity_patternsettings_title));
        tvIgnore = (TextView) findViewById(R.id.tvIgnore);
        // Read before the flag is cleared below; swapping the two steps would hide the skip link
        // even on the first visit.
        if (SpUtil.getInstance().getBooleanValue("isFirstMine"+AppConfig.getInstance().getUserBean().getId(), true)) {
            tvIgnore.setVisibility(View.VISIBLE);
            tvIgnore.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // From here on onCheckStart will not open this screen for this user until the checking
        // screen sets the flag back to true.
        SpUtil.getInstance().setBooleanValue("isFirstMine"+AppConfig.getInstance().getUserBean().getId(), false);

        patternIndicatorView = (PatternIndicatorView) findViewById(R.id.patternIndicatorView);
        patternLockerView = (PatternLockerView) findViewById(R.id.patternLockerView);
        textMsg = (TextView) findViewById(R.id.textMsg);

        patternLockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(@NonNull PatternLockerView view) {
            }

            @Override
            public void onChange(@NonNull PatternLockerView view, @NonNull List<Integer> pattern) {
            }

            @Override
            public void onComplete(@NonNull PatternLockerView view, @NonNull List<Integer> pattern) {
                boolean retry = !isPatternOk(pattern);
                view.updateStatus(retry);
                patternIndicatorView.updateState(pattern, retry);
                updateMsg();
            }

            @Override
            public void onClear(@NonNull PatternLockerView view) {
                finishIfNeeded();
            }
        });

        textMsg.setText(R.string.activity_patternsettings_pattern);
        // Built after the listener is attached; the listener only uses it for gestures drawn after
        // main returns.
        patternHelper = new PatternHelper(getApplicationContext());

    }

    private void updateMsg() {
        textMsg.setText(patternHelper.getMessage());
        // A pass shows the message in colorAccent, a failure in pk_red.
        textMsg.setTextColor(patternHelper.isOk() ?
                ContextCompat.getColor(this, R.color.colorAccent) : ContextCompat.getColor(this, R.color.pk_red));
    }
}
