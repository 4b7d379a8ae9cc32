/*
 * Builds framework dialogs in code and wires their callbacks. Confirm dialogs all go through
 * confirmDialog, input dialogs through inputDialog, and the list dialogs map the chosen row back
 * to a resource id or a type number. In confirmDialog and inputDialog the positive button's
 * listener is installed in onShow, once the buttons exist, so a click runs custom code instead of
 * the builder's automatic dismiss. Every dialog except loadingDialog is shown here, and a null
 * callback is tolerated throughout.
 */
package com.albetix.phone.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albetix.phone.bean.CoinBean;
import com.albetix.phone.bean.SupportWithdrawTypeBean;

/**
 * The app's small dialogs, built in code on the framework AlertDialog: loading, confirm, tip,
 * text input and single-choice lists. Button labels are the system OK/Cancel.
 */
public class DialogUitl {

    /** Input type for the input dialogs: digits only. */
    public static final int INPUT_TYPE_NUMBER = 1;

    /**
     * content is the dialog's message for confirm dialogs and the trimmed typed text for input
     * dialogs.
     */
    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String content);
    }

    /**
     * Only confirmDialog looks for this subtype, calling onCancelClick from its cancel listener.
     */
    public interface SimpleCallback2 extends SimpleCallback {
        void onCancelClick();
    }

    public interface StringArrayDialogCallback {
        void onItemClick(String text, int tag);
    }

    /**
     * Used by showVerifyDialog to receive the confirmed package.
     */
    public interface ChargeCallback {
        void onConfirmClick(CoinBean bean);
    }

    /** A round spinner on a transparent, non-cancelable dialog; the caller shows it. */
    public static Dialog loadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        dialog.setContentView(bar);
        // Neither back nor an outside touch closes the dialog, so the caller must dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner visible, without the dialog
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public static void showSimpleDialog(Context context, String content, SimpleCallback callback) {
        showSimpleDialog(context, null, content, true, callback);
    }

    /** Confirm/cancel; cancel (or backing out) tells a SimpleCallback2 through onCancelClick. */
    public static void showSimpleDialog(Context context, String content, boolean cancelable, SimpleCallback2 callback) {
        // The callback is passed on as a plain SimpleCallback; confirmDialog recovers
        // SimpleCallback2 with an instanceof check.
        showSimpleDialog(context, null, content, cancelable, callback);
    }

    public static void showSimpleDialog(Context context, String title, String content, boolean cancelable, SimpleCallback callback) {
        confirmDialog(context, title, content, cancelable, false, callback);
    }

    /** Like showSimpleDialog; with singleButton only the confirm button is shown. */
    public static void showSimpleDialog1(Context context, String title, String content, boolean cancelable, boolean singleButton, SimpleCallback callback) {
        confirmDialog(context, title, content, cancelable, singleButton, callback);
    }

    private static void confirmDialog(Context context, String title, String content, boolean cancelable,
                                      boolean singleButton, final SimpleCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(content)
                .setCancelable(cancelable);
        // A null or empty title leaves the dialog without a title bar.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The null listeners are placeholders; the real positive behaviour is attached in the show
        // listener below.
        builder.setPositiveButton(android.R.string.ok, null);
        if (!singleButton) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        final AlertDialog dialog = builder.create();
        // An outside touch follows the same flag as the back key.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnShowListener(d -> {
            // getButton only returns the buttons once the dialog is shown. Replacing the click
            // listener bypasses the automatic dismiss, so the dismiss is done explicitly.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                // The dialog is dismissed rather than cancelled, so confirming never triggers
                // onCancelClick.
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirmClick(dialog, content);
                }
            });
            if (!singleButton) {
                // cancel() is used instead of dismiss() so the cancel listener runs and a
                // SimpleCallback2 hears onCancelClick.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> dialog.cancel());
            }
        });
        // This runs for the Cancel button, for back, and for an outside touch when cancelable.
        dialog.setOnCancelListener(d -> {
            if (callback instanceof SimpleCallback2) {
                ((SimpleCallback2) callback).onCancelClick();
            }
        });
        dialog.show();
    }

    /** A message with one OK button. */
    public static void showSimpleTipDialog(Context context, String content) {
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A text field (digits only with inputType 1, at most maxLength characters). Confirm hands the
     * typed text to the callback and leaves closing the dialog to it.
     */
    public static void showSimpleInputDialog(Context context, String title, String hint, int inputType, int maxLength, SimpleCallback callback) {
        inputDialog(context, title, null, hint, inputType, maxLength, callback);
    }

    /** The input dialog for a bet amount; message is shown above the field. */
    public static void showBetInputDialog(Context context, String title, String message, String hint, int inputType, int maxLength, SimpleCallback callback) {
        inputDialog(context, title, message, hint, inputType, maxLength, callback);
    }

    private static void inputDialog(Context context, String title, String message, String hint, int inputType,
                                     int maxLength, final SimpleCallback callback) {
        int pad = DisplayHelper.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // The top gets half the side padding and the bottom none.
        box.setPadding(pad, pad / 2, pad, 0);
        if (!TextUtils.isEmpty(message)) {
            TextView tv = new TextView(context);
            tv.setText(message);
            box.addView(tv);
        }
        final EditText input = new EditText(context);
        input.setHint(hint);
        input.setSingleLine(true);
        input.setGravity(Gravity.CENTER_VERTICAL);
        // Any other inputType value keeps the default text input.
        if (inputType == INPUT_TYPE_NUMBER) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // A maxLength of zero or less means no length limit.
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        box.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(box)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Confirm does not close the dialog when a callback exists, so the callback can keep it
        // open, for example on a bad amount, and must dismiss it itself. Cancel keeps the
        // builder's default dismiss.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (callback != null) {
                // The text is trimmed, so "  12 " arrives as "12" and blank input arrives as "".
                callback.onConfirmClick(dialog, input.getText().toString().trim());
            } else {
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    /** A list of string resources; the callback gets the text and its resource id. */
    public static void showStringArrayDialog(Context context, final Integer[] stringIds, final StringArrayDialogCallback callback) {
        // The resource ids are resolved up front; the callback gets the same Integer id for the
        // chosen row.
        final String[] texts = new String[stringIds.length];
        for (int i = 0; i < stringIds.length; i++) {
            texts[i] = context.getString(stringIds[i]);
        }
        new AlertDialog.Builder(context)
                .setItems(texts, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        // which indexes texts and stringIds in the same order, so the text and the
                        // id always match.
                        callback.onItemClick(texts[which], stringIds[which]);
                    }
                })
                .show();
    }

    /** The withdraw account types; the callback gets the type's name and its type number. */
    public static void showCashTypeDialog(Context context, final SupportWithdrawTypeBean[] types, final StringArrayDialogCallback callback) {
        final String[] texts = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            texts[i] = types[i].getName();
        }
        new AlertDialog.Builder(context)
                .setItems(texts, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        // The callback receives the bean's type number, not the row index.
                        callback.onItemClick(texts[which], types[which].getType());
                    }
                })
                .show();
    }

    /** Asks to confirm buying a coin package (coins for money); confirm hands the package on. */
    public static void showVerifyDialog(Context context, final ChargeCallback callback, final CoinBean bean) {
        // For a package with coin 600 and money 6, the message reads "600 / 6", followed by the
        // description on a new line when one is present.
        String content = bean.getCoin() + " / " + bean.getMoney();
        if (!TextUtils.isEmpty(bean.getDes())) {
            content = content + "\n" + bean.getDes();
        }
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (callback != null) {
                        callback.onConfirmClick(bean);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
