package com.albetix.phone.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Shows the home page's system notice text in a dialog when its bar is tapped.
 */
public class MainHomeLiveViewHolder$11 {

    final Context context;

    public MainHomeLiveViewHolder$11(Context context) {
        this.context = context;
    }

    public static void showSystemMsgDialog(MainHomeLiveViewHolder$11 owner, StringBuilder text, View view) {
        Context context = owner != null && owner.context != null ? owner.context : view.getContext();
        if (text == null || text.length() == 0) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(text.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
