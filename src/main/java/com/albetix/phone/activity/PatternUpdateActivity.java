/*
 * Changes the lock pattern in two stages on one screen, with the back key blocked. mode starts at
 * MODE_VERIFY, where each completed gesture goes through the helper's update validation. After a
 * pass, clearing the view switches mode to MODE_SETTING, changes the message and resets the
 * indicator. In MODE_SETTING gestures go through the setting validation, and the screen closes
 * once the helper reports both a pass and finished.
 */
package com.albetix.phone.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.albetix.phone.R;
import com.albetix.phone.utils.PatternHelper;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

public class PatternUpdateActivity extends AbsActivity {

    private static final int MODE_VERIFY = 0;
    private static final int MODE_SETTING = 1;

    private TextView textMsg;
    private PatternIndicatorView patternIndicatorView;
    private PatternLockerView patternLockerView;
    PatternHelper patternHelper = null;

    /**
     * Only moves forward, from MODE_VERIFY to MODE_SETTING; nothing sets it back.
     */
    private int mode = MODE_VERIFY;

    private void finishIfNeeded() {
        // A failed gesture leaves mode unchanged, so the user redraws in the same stage.
        if (patternHelper.isOk()) {
            if (mode == MODE_VERIFY) {
                mode = MODE_SETTING;
                textMsg.setText(R.string.activity_patternsettings_title);
                // A null pattern with no error resets the indicator, so the new pattern starts
                // from an empty preview.
                patternIndicatorView.updateState(null, false);
            } else if (mode == MODE_SETTING && patternHelper.isFinish()) {
                // In the setting stage a pass is not enough; the helper must also report finished
                // before the screen closes.
                finish();
            }
        }
    }

    private boolean isPatternOk(List<Integer> pattern) {
        // The same helper instance serves both stages; mode picks which validation produces its
        // next result.
        if (mode == MODE_VERIFY) {
            patternHelper.validateForUpdate(pattern);
        } else {
            patternHelper.validateForSetting(pattern);
        }
        return patternHelper.isOk();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patternupdate;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.activity_patterncheck_title));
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

        // Shows the verify prompt first, to match the starting MODE_VERIFY.
        textMsg.setText(R.string.activity_patternsettings_verify);
        patternHelper = new PatternHelper(getApplicationContext());
    }

    private void updateMsg() {
        textMsg.setText(patternHelper.getMessage());
        textMsg.setTextColor(patternHelper.isOk() ?
                ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.colorAccent));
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
}
