/*
 * Forwards each click to MainGameViewHolder.showNoticeDialog with the holder and StringBuilder
 * fixed at construction; it mirrors GameClickListener but targets a different holder type.
 */
package com.albetix.phone.views;

import android.view.View;

public final class MainGameClickListener implements View.OnClickListener {
   public final MainGameViewHolder holder;
   public final StringBuilder text;

   public MainGameClickListener(MainGameViewHolder holder, StringBuilder text) {
      this.holder = holder;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      MainGameViewHolder.showNoticeDialog(this.holder, this.text, view);
   }
}
