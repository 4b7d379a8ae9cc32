/*
 * Bottom-bar selection listener that forwards each selected Button entry, together with the stored
 * activity, to the static MainActivity.onBottomButtonSelect.
 */
package com.albetix.phone.activity;

import com.albetix.phone.custom.MainBottomView;
import com.albetix.phone.home.Button;

public final class MainBottomSelectHandler implements MainBottomView.OnSelectListener {

    public final MainActivity activity;

    public MainBottomSelectHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onSelect(Button pageConfig) {
        MainActivity.onBottomButtonSelect(activity, pageConfig);
    }
}
