/*
 * Forwards left tab clicks to ShiShiFragment.onTabItemClick, together with the fragment and
 * content binding captured at construction, so the static handler can move the pager and update
 * the fragment's selected index.
 */
package com.albetix.phone.gamecenter.shishi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albetix.phone.databinding.LayoutShishiContentBinding;

public final class TabItemClickListener implements BaseQuickAdapter.OnItemClickListener {

   public final ShiShiFragment fragment;
   public final LayoutShishiContentBinding binding;

    public TabItemClickListener(ShiShiFragment fragment, LayoutShishiContentBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      ShiShiFragment.onTabItemClick(this.fragment, this.binding, adapter, view, position);
   }
}
