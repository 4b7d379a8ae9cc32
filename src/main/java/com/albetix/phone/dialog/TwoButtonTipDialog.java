/*
 * Shows a centred card with an optional title, a text and up to two buttons. The caller fills the
 * fields through the setters before the dialog is shown, because they are only read when
 * onCreateView builds the card. Each button gets a listener object that calls the static
 * onLeftClick or onRightClick with this dialog. Those methods either hand the click to the
 * caller's listener or dismiss. onStart then clears the window background so that only the rounded
 * card is drawn.
 */
package com.albetix.phone.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Centred tip with a title, a text and two buttons. The caller decides what each button does
 * (and whether it dismisses) through setmOnClickListener; without a listener both buttons close.
 */
public class TwoButtonTipDialog extends DialogFragment {

    /**
     * Once a listener is set, neither button dismisses on its own, so onLeft and onRight must
     * close the dialog themselves if that is wanted.
     */
    public interface onClickListener {
        void onLeft();

        void onRight();
    }

    private String mTitle;
    private String mContact;
    private String mLeft;
    private String mRight;
    /**
     * Null makes both buttons fall back to dismissAllowingStateLoss.
     */
    private onClickListener mOnClickListener;

    public void setTitle(String title) {
        mTitle = title;
    }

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
        // getDialog() is null when the fragment is not shown as a dialog, so the window is looked
        // up only when a dialog exists.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Without this, the default dialog frame would show around the card's 10dp rounded
            // corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The no-title feature must be requested before the returned view becomes the dialog's
            // content, because it cannot be requested once content is set.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // The fields are read here, so a setter called after the view exists changes nothing on
        // screen until the view is rebuilt.
        return buildView(requireContext(), mTitle, mContact, mLeft, mRight, leftListener(), rightListener());
    }

    /** What the left button runs; ConfirmTipDialog routes its buttons through its own listeners. */
    View.OnClickListener leftListener() {
        return new TwoButtonTipDialogLeftClickListener(this);
    }

    /**
     * Package-private like leftListener, so a subclass can replace what the right button runs.
     */
    View.OnClickListener rightListener() {
        return new TwoButtonTipDialogRightClickListener(this);
    }

    /**
     * The view argument is unused; only the listener's presence decides between forwarding and
     * dismissing.
     */
    public static void onLeftClick(TwoButtonTipDialog dialog, View view) {
        if (dialog.mOnClickListener != null) {
            dialog.mOnClickListener.onLeft();
        } else {
            // The state-loss variant avoids an exception when the click arrives after the host has
            // saved its state.
            dialog.dismissAllowingStateLoss();
        }
    }

    public static void onRightClick(TwoButtonTipDialog dialog, View view) {
        if (dialog.mOnClickListener != null) {
            dialog.mOnClickListener.onRight();
        } else {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Converts dp to pixels and truncates the result, for example 10dp at density 1.5 gives 15px
     * and 16dp at density 2.0 gives 32px.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The card shared by the tip dialogs: optional title, the text, then a button row. A button
     * whose text is empty is left out.
     */
    static View buildView(Context context, String title, String content, String left, String right,
                          View.OnClickListener onLeft, View.OnClickListener onRight) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setMinimumWidth(dp(context, 280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 10));
        card.setBackground(bg);
        int pad = dp(context, 16);
        // The bottom padding is half of the others because the buttons below carry their own 10dp
        // padding.
        card.setPadding(pad, pad, pad, pad / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(17);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, pad / 2);
            card.addView(titleView);
        }
        TextView contentView = new TextView(context);
        // The content view is always added, unlike the title, so a null or empty content still
        // takes up a line.
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(15);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextIsSelectable(true);
        card.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        // The row is added even when both labels are empty, which leaves only its top padding.
        card.addView(buttons);
        if (!TextUtils.isEmpty(left)) {
            buttons.addView(button(context, left, Color.GRAY, onLeft));
        }
        if (!TextUtils.isEmpty(right)) {
            buttons.addView(button(context, right, Color.parseColor("#FF5A7E"), onRight));
        }
        return card;
    }

    private static TextView button(Context context, String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        int pad = dp(context, 10);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        // A zero width with weight 1 splits the row evenly between two buttons, or gives a single
        // button the whole row.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
