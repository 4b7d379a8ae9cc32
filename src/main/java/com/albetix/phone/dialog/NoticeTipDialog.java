package com.albetix.phone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

/**
 * Plain notice dialog (title, long text, one confirm button), e.g. for the system notices of
 * the home and charge pages. The confirm button hands the dialog to the listener, which decides
 * when to dismiss; without a listener it just closes.
 */
public class NoticeTipDialog extends Dialog {

    public interface TipOnClickListener {
        void onYes(Dialog dialog);

        /** Older two-button form; true for the confirm button. */
        default void onClick(boolean yes) {
        }
    }

    private final String mTitle;
    private final String mContent;
    private TipOnClickListener mTipOnClickListener;

    public NoticeTipDialog(@NonNull Context context, String title, String content) {
        super(context);
        mTitle = title;
        mContent = content;
    }

    public NoticeTipDialog setTipOnClickListener(TipOnClickListener listener) {
        mTipOnClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View card = TwoButtonTipDialog.buildView(getContext(), mTitle, mContent, null,
                getContext().getString(android.R.string.ok), null, new NoticeTipDialogConfirmClickListener(this));
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(card);
        setContentView(scroll);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(true);
    }

    public static void onConfirmClick(NoticeTipDialog dialog, View view) {
        TipOnClickListener listener = dialog.mTipOnClickListener;
        if (listener == null) {
            dialog.dismiss();
            return;
        }
        listener.onClick(true);
        listener.onYes(dialog);
    }
}
