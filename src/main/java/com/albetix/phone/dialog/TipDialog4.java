package com.albetix.phone.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Tip with a text and two buttons: the left one only closes, the right one runs the listener
 * (which closes the dialog itself when it is done).
 */
public class TipDialog4 extends DialogFragment {

    public interface onClickListener {
        void onRight();
    }

    private String mContact;
    private String mLeft;
    private String mRight;
    private onClickListener mOnClickListener;

    public void setContact(String contact) {
        mContact = contact;
    }

    public void setLeft(String left) {
        mLeft = left;
    }

    public void setRight(String right) {
        mRight = right;
    }

    public void setmOnClickListener(onClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return TipDialog5.buildView(requireContext(), null, mContact, mLeft, mRight,
                new TipDialog4FirstClickListener(this), new TipDialog4SecondClickListener(this));
    }

    public static void onDismissClick(TipDialog4 dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    public static void onRightClick(TipDialog4 dialog, View view) {
        if (dialog.mOnClickListener != null) {
            dialog.mOnClickListener.onRight();
        } else {
            dialog.dismissAllowingStateLoss();
        }
    }
}
