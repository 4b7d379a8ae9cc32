/*
 * Forwards each checked-state change to LiveReadyViewHolder.handleCheckedChange, passing the
 * holder stored at construction along with the button and its new state.
 */
package com.albetix.phone.views;

import android.widget.CompoundButton;

public final class LiveReadyCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final LiveReadyViewHolder holder;

   public LiveReadyCheckedListener(LiveReadyViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      LiveReadyViewHolder.handleCheckedChange(this.holder, button, isChecked);
   }
}
