/*
 * An EditText that consumes the Back key release itself, dropping focus and hiding the soft
 * keyboard. The Back press (ACTION_DOWN) and every other key go through normal pre-IME handling.
 */
package com.albetix.phone.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Returning true marks this Back release as handled, so neither the IME nor the activity
        // also processes it and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            // 清除焦点
            this.clearFocus();

            // 隐藏键盘

            InputMethodManager manager = (InputMethodManager) getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            manager.hideSoftInputFromWindow(this.getWindowToken(), 0);
            return true;
        } else {
            // 如果不是back键正常响应
            return super.onKeyPreIme(keyCode, event);
        }
    }
}
