/*
 * Forwards each checked-state change to LiveReadyViewHolder.handleToggleChange; it works like
 * LiveReadyCheckedListener but calls a different handler, so the two are not interchangeable.
 */
package com.albetix.phone.views;

import android.widget.CompoundButton;

public final class LiveReadyToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final LiveReadyViewHolder holder;

   public LiveReadyToggleListener(LiveReadyViewHolder liveReadyViewHolder) {
      this.holder = liveReadyViewHolder;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      LiveReadyViewHolder.handleToggleChange(this.holder, button, isChecked);
   }
}
