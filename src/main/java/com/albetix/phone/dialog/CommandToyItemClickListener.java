/*
 * Adapts the adapter's item-click callback to CommandToyDialog.onToySelected. It passes along the
 * stored dialog plus the clicked view, its list position and that row's ToyListBean, all
 * unchanged.
 */
package com.albetix.phone.dialog;

import android.view.View;

import com.albetix.phone.adapter.OnItemClickListener;
import com.albetix.phone.bean.ToyListBean;

public final class CommandToyItemClickListener
implements OnItemClickListener {
    public final CommandToyDialog dialog;

    public CommandToyItemClickListener(CommandToyDialog commandToyDialog) {
        this.dialog = commandToyDialog;
    }

    @Override
    public final void onItemClick(View view, int position, ToyListBean toyListBean) {
        CommandToyDialog.onToySelected(this.dialog, view, position, toyListBean);
    }
}
