/*
 * Names each inner tab from bean.tabs at the same position. TabLayoutMediator asks for one tab per
 * page, so bean.tabs must be at least as long as bean.options.
 */
package com.albetix.phone.gamecenter.shishi;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTextConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

   public final ShiShiOptionsWrapperBean bean;

    public TabTextConfigurator(ShiShiOptionsWrapperBean bean) {
      this.bean = bean;
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      tab.setText(this.bean.tabs.get(position));
   }
}
