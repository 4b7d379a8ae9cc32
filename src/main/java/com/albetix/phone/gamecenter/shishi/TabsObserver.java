/*
 * Passes each new tab list from tabsData to ShiShiFragment.setTabsList, which replaces the left
 * tab adapter's data as a whole.
 */
package com.albetix.phone.gamecenter.shishi;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class TabsObserver implements Observer {

   public final BaseQuickAdapter adapter;

    public TabsObserver(BaseQuickAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onChanged(Object t) {
      ShiShiFragment.setTabsList(this.adapter, (List)t);
   }
}
