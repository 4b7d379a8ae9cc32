package com.albetix.phone.dialog;

import android.view.View;

/**
 * Tip with a text and two buttons: the left one only closes, the right one runs the listener
 * (which closes the dialog itself when it is done). The card is TwoButtonTipDialog's, without a title.
 */
public class ConfirmTipDialog extends TwoButtonTipDialog {

    public interface onClickListener {
        void onRight();
    }

    private onClickListener mOnClickListener;

    public void setmOnClickListener(onClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    View.OnClickListener leftListener() {
        return new ConfirmTipDialogDismissClickListener(this);
    }

    @Override
    View.OnClickListener rightListener() {
        return new ConfirmTipDialogRightClickListener(this);
    }

    public static void onDismissClick(ConfirmTipDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    public static void onRightClick(ConfirmTipDialog dialog, View view) {
        if (dialog.mOnClickListener != null) {
            dialog.mOnClickListener.onRight();
        } else {
            dialog.dismissAllowingStateLoss();
        }
    }
}
