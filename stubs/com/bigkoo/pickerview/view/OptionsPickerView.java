// Stand-in for PickerView's OptionsPickerView, written for this app: a single-choice list dialog of the
// items' getPickerViewText() (or toString()); the submit button reports the checked item's index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private final List<T> mItems = new ArrayList<>();
    private int mSelected;
    private Dialog mDialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        mItems.clear();
        if (optionsItems != null) mItems.addAll(optionsItems);
        if (!mBuilder.restoreItem || mSelected >= mItems.size()) mSelected = 0;
    }

    public void setSelectOptions(int option1) {
        mSelected = option1;
    }

    public void show() {
        if (mItems.isEmpty()) return;
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = mItems.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        final int[] checked = {Math.min(mSelected, labels.length - 1)};
        AlertDialog.Builder b = new AlertDialog.Builder(mBuilder.context)
                .setSingleChoiceItems(labels, checked[0], (d, which) -> checked[0] = which)
                .setPositiveButton(mBuilder.submitText == null ? "OK" : mBuilder.submitText, (d, which) -> {
                    mSelected = checked[0];
                    if (mBuilder.listener != null) {
                        View v = ((AlertDialog) d).getListView();
                        // Only the one-list setPicker exists here, so options2 and options3 are
                        // always 0; the real picker also takes second and third lists and reports
                        // their positions.
                        mBuilder.listener.onOptionsSelect(mSelected, 0, 0, v);
                    }
                })
                .setNegativeButton(mBuilder.cancelText == null ? "Cancel" : mBuilder.cancelText, null);
        if (mBuilder.title != null) b.setTitle(mBuilder.title);
        mDialog = b.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
