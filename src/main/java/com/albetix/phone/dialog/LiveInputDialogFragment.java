/*
 * Chat input at the bottom of the room, in the dialog_live_chat_input layout. The send button and
 * the keyboard's send action both call send(), which trims the text and passes it to the hosting
 * LiveActivity as a danmu or a chat line, then clears the input. The danmu switch shows the price
 * as the input's hint. keyboardup focuses the input when the dialog is created. onDestroy resets
 * isMore and asks the room to lay out for a hidden keyboard.
 */
package com.albetix.phone.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.albetix.phone.R;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.databinding.DialogLiveChatInputBinding;

/**
 * Chat input of the live room (tag "LiveInputDialogFragment"). Sends a chat line, or a paid
 * danmu when the switch is on (price in the "danmuPrice" argument, unit "coinName").
 * isMore is true while the extra panel under the input is open, which keeps the dialog up when
 * the keyboard goes down (LiveActivity.onKeyBoardHeightChanged).
 */
public class LiveInputDialogFragment extends AbsDialogFragment {

    /**
     * Static, so it outlives each instance; onActivityCreated and onDestroy both reset it so a new
     * dialog never starts with the panel open.
     */
    public static boolean isMore = false;

    private DialogLiveChatInputBinding mBinding;
    private String mDanmuPrice;
    private String mCoinName;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_chat_input;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // ADJUST_RESIZE keeps the input above the keyboard, and STATE_ALWAYS_VISIBLE asks for the
        // keyboard as soon as the window gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setWindowLayout(window, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding = DialogLiveChatInputBinding.bind(mRootView);
        Bundle args = getArguments();
        if (args != null) {
            mDanmuPrice = args.getString("danmuPrice");
            mCoinName = args.getString("coinName");
        }
        isMore = false;
        mBinding.bottomMoreView.setVisibility(View.GONE);
        mBinding.btnSend.setOnClickListener(v -> send());
        mBinding.btnMoreMessage.setOnClickListener(v -> {
            // The flag changes before the panel's visibility, so the room reads the new value when
            // the keyboard height changes.
            isMore = !isMore;
            mBinding.bottomMoreView.setVisibility(isMore ? View.VISIBLE : View.GONE);
        });
        mBinding.danmu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The hint is the price followed by the unit, e.g. "10" and a coin name shown
            // together. It is cleared when the switch is off or no price was given.
            if (isChecked && !TextUtils.isEmpty(mDanmuPrice)) {
                mBinding.input.setHint(mDanmuPrice + (mCoinName == null ? "" : mCoinName));
            } else {
                mBinding.input.setHint(null);
            }
        });
        mBinding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action, so the keyboard does not run its
                // default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        keyboardup();
    }

    private void send() {
        // Text is sent only through a LiveActivity host; otherwise the input is left as it is.
        if (mBinding == null || !(mContext instanceof LiveActivity)) {
            return;
        }
        // Trimmed so an input of only spaces is treated as empty and not sent.
        String content = mBinding.input.getText() == null ? "" : mBinding.input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        LiveActivity activity = (LiveActivity) mContext;
        if (mBinding.danmu.isChecked()) {
            activity.sendDanmuMessage(content);
        } else {
            activity.sendChatMessage(content, false);
        }
        // Cleared only after a send was handed to the activity; ignored input stays in place.
        mBinding.input.setText("");
    }

    /** Focuses the input and raises the keyboard. */
    public void keyboardup() {
        if (mBinding == null) {
            return;
        }
        mBinding.input.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request that the system can decline.
            imm.showSoftInput(mBinding.input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onDestroy() {
        // Reset before the room is told, so it no longer treats the extra panel as open.
        isMore = false;
        // The room moves its chat back down; the room views may already be gone when it closes.
        if (mContext instanceof LiveActivity && !((LiveActivity) mContext).isFinishing()) {
            try {
                ((LiveActivity) mContext).onKeyBoardHide(0);
            } catch (RuntimeException ignored) {
            }
        }
        super.onDestroy();
    }
}
