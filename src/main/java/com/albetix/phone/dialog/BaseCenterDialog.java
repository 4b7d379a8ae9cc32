/*
 * Applies the window setup shared by centred pop-ups. onCreateDialog drops the title bar before
 * any content is set. onStart runs each time the dialog becomes visible: it applies the cancel
 * rule from isCancelable to both back presses and outside touches, then makes the window full
 * width, as tall as its content, centred, over a transparent background.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the centred, untitled, transparent pop-ups (e.g. LotteryAwardCenterDialog). Subclasses
 * build their content in onCreateView; isCancelable false keeps them open on back and outside
 * touches until they dismiss themselves.
 */
public abstract class BaseCenterDialog extends DialogFragment {

    /**
     * Only read in onStart, so a subclass must set it before the dialog starts; a later change
     * waits for the next onStart.
     */
    protected boolean isCancelable = true;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features have to be requested before the content view is set, which is why this
        // happens here and not in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(isCancelable);
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
