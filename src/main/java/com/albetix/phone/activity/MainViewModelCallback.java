/*
 * View-model callback that, on onLoadSuccess, passes the loaded MainPageConfigBean and the
 * MainActivity stored at construction to the static MainActivity.onPageConfigLoaded.
 */
package com.albetix.phone.activity;

import com.albetix.phone.home.MainActivityViewModel;
import com.albetix.phone.home.MainPageConfigBean;

public final class MainViewModelCallback
        implements MainActivityViewModel.ICallback {

    public final MainActivity activity;

    public MainViewModelCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onLoadSuccess(MainPageConfigBean taskConfig) {
        MainActivity.onPageConfigLoaded(activity, taskConfig);
    }
}
