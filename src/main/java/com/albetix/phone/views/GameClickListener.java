/*
 * Forwards each click to GameViewHolder.showNoticeDialog, with the holder and the StringBuilder
 * fixed at construction; the builder is passed by reference.
 */
package com.albetix.phone.views;

import android.view.View;

public final class GameClickListener implements View.OnClickListener {
   public final GameViewHolder holder;
   public final StringBuilder text;

   public GameClickListener(GameViewHolder holder, StringBuilder text) {
      this.holder = holder;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      GameViewHolder.showNoticeDialog(this.holder, this.text, view);
   }
}
