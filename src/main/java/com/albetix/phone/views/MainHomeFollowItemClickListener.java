/*
 * Adapts HomeFollowAdapter's typed item click to MainHomeFollowViewHolder.watchLiveItem, passing
 * the stored holder with the LiveBean and its position; no cast is needed because the adapter
 * interface is already typed.
 */
package com.albetix.phone.views;

import com.albetix.phone.adapter.HomeFollowAdapter;
import com.albetix.phone.bean.LiveBean;

public final class MainHomeFollowItemClickListener implements HomeFollowAdapter.OnItemClickListener {

   public final MainHomeFollowViewHolder holder;

   public MainHomeFollowItemClickListener(MainHomeFollowViewHolder holder){
      this.holder = holder;
   }

   @Override
   public final void onItemClick(LiveBean liveBean, int position) {
      MainHomeFollowViewHolder.watchLiveItem(this.holder, liveBean, position);
   }
}
