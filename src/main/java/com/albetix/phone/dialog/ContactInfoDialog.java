/*
 * Centered dialog of 280 by 220 dp that shows one string and offers copy and close controls. The
 * string must be given through setValues before the view is created, because onActivityCreated
 * writes it to the label only once. Back and outside taps do not close it, so the close control is
 * the only way out. mContext and mRootView are declared again here, hiding the inherited fields,
 * and are assigned by this class's onCreateDialog.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.albetix.phone.R;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

public class ContactInfoDialog extends AbsDialogFragment {
    protected Context mContext;
    protected View mRootView;
    /**
     * Empty by default, so the label is blank and an empty string is copied if setValues is never
     * called.
     */
    private String values = "";

    public ContactInfoDialog() {
    }

    @Override
    protected boolean canCancel() {
        // The dialog can only be closed through the cloce_t control.
        return false;
    }

    @Override
    protected int getDialogStyle() {

        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contactinfo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.cloce_t).setOnClickListener(view -> closeDialog(view));

        mRootView.findViewById(R.id.copy_t).setOnClickListener(view -> copyValues(view));
        ((TextView) (mRootView.findViewById(R.id.phone_t))).setText(values);
    }

    private void closeDialog(View view) {
        ContactInfoDialog.this.dismiss();
    }

    private void copyValues(View view) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies exactly the string shown, under the clip label "Label", then shows a success
        // toast.
        cm.setPrimaryClip(ClipData.newPlainText("Label", values));
        ToastUtils.show(WordUtil.getString(R.string.publictool_copy_success));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window dialogWindow = dialog.getWindow();

        setWindowAttributes(dialogWindow);
        return dialog;
    }

    public void setValues(String values) {
        this.values = values;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(280);
        params.height = DpUtil.dp2px(220);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    static void onCloseClick(ContactInfoDialog dialog, View view) {
        dialog.closeDialog(view);
    }

    static void onCopyClick(ContactInfoDialog dialog, View view) {
        dialog.copyValues(view);
    }
}
