package com.albetix.phone.views;

import android.app.Dialog;

import com.albetix.phone.dialog.TipDialog2;

/**
 * Stateless. On "yes", MainHomeChargeViewHolder.PayConfigCallback.dismissDialog gets the dialog.
 */
public final class MainHomeChargeTipListener implements TipDialog2.TipOnClickListener {

   public MainHomeChargeTipListener() {
   }

   @Override
   public final void onYes(Dialog dialog) {
      MainHomeChargeViewHolder.PayConfigCallback.dismissDialog(dialog);
   }
}
