/*
 * A DialogFragment base that adds a loading indicator and toasts. At most one QMUITipDialog
 * loading tip is tracked in tipDialog: showLoadToast dismisses any earlier tip before showing a
 * new one, and cancelLoadToast cancels the tip and clears the field. Toast text goes to
 * ToastUtils, and an empty message is dropped first.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.albetix.phone.R;
import com.albetix.phone.utils.WordUtil;

public class BaseDialogFragment extends DialogFragment {

    private View contentView;
    private QMUITipDialog tipDialog;

    public void cancelLoadToast() {
        // Clearing the field means a second call, or a later showLoadToast, finds nothing to
        // cancel.
        if (tipDialog != null) tipDialog.cancel();
        tipDialog = null;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private Toast toast;



    public void showToast(String toast) {
        // A null or empty message is dropped here, so it never reaches ToastUtils.
        if (TextUtils.isEmpty(toast)) return;
        showToast(toast, Toast.LENGTH_SHORT);
    }

    public void showToast(String toast, int duration) {
        ToastUtils.show(toast);
    }

    protected void showLoadToast() {
        showLoadToast(WordUtil.getString(R.string.on_loading));
    }

    public void showLoadToast(String msg) {
        // The previous tip is dismissed first, so repeated calls leave only one loading dialog
        // visible.
        if (tipDialog != null) tipDialog.dismiss();
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        tipDialog.show();
    }
}
