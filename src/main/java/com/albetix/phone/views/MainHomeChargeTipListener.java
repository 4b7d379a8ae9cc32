/*
 * Implements just the yes action of the tip listener here, passing the Dialog through untouched;
 * with no fields or arguments, any two instances behave identically.
 */
package com.albetix.phone.views;

import android.app.Dialog;

import com.albetix.phone.dialog.NoticeTipDialog;

/**
 * Stateless. On "yes", MainHomeChargeViewHolder.PayConfigCallback.dismissDialog gets the dialog.
 */
public final class MainHomeChargeTipListener implements NoticeTipDialog.TipOnClickListener {

   public MainHomeChargeTipListener() {
   }

   @Override
   public final void onYes(Dialog dialog) {
      MainHomeChargeViewHolder.PayConfigCallback.dismissDialog(dialog);
   }
}
