// Stand-in for myDialog's MyAlertInputDialog (com.hb.dialog.myDialog), written for this app: an AlertDialog
// with a title, one EditText and two buttons whose click listeners the caller supplies.
package com.hb.dialog.myDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MyAlertInputDialog {

    private final Context mContext;
    private AlertDialog mDialog;
    private EditText mEditText;
    private String mTitle;
    private String mPositiveText;
    private String mNegativeText;
    private View.OnClickListener mPositive;
    private View.OnClickListener mNegative;

    public MyAlertInputDialog(Context context) {
        mContext = context;
    }

    public MyAlertInputDialog builder() {
        mEditText = new EditText(mContext);
        mEditText.setSingleLine();
        return this;
    }

    public MyAlertInputDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    /** The text shown in the empty input (here the currency the amount is in). */
    public MyAlertInputDialog setEditText(String hint) {
        mEditText.setHint(hint);
        return this;
    }

    public MyAlertInputDialog setEditType(int inputType) {
        mEditText.setInputType(inputType);
        return this;
    }

    public MyAlertInputDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveText = text;
        mPositive = listener;
        return this;
    }

    public MyAlertInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeText = text;
        mNegative = listener;
        return this;
    }

    public String getResult() {
        return mEditText.getText().toString();
    }

    public void show() {
        FrameLayout box = new FrameLayout(mContext);
        int pad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        box.addView(mEditText);
        AlertDialog.Builder b = new AlertDialog.Builder(mContext).setView(box);
        if (mTitle != null) b.setTitle(mTitle);
        if (mPositiveText != null) b.setPositiveButton(mPositiveText, null);
        if (mNegativeText != null) b.setNegativeButton(mNegativeText, null);
        mDialog = b.create();
        mDialog.show();
        // listeners are attached to the buttons so the dialog stays open unless the caller dismisses it
        Button positive = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setOnClickListener(v -> {
                if (mPositive != null) {
                    mPositive.onClick(v);
                } else {
                    dismiss();
                }
            });
        }
        Button negative = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setOnClickListener(v -> {
                if (mNegative != null) mNegative.onClick(v);
                dismiss();
            });
        }
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
