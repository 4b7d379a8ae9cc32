/*
 * Title-bar listener that forwards every CommonTitleBar click, with the view, action code and
 * action name unchanged, to the static PopularizeActivity.dispatchTitleBar along with the stored
 * activity.
 */
package com.albetix.phone.activity;

import android.view.View;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class PopularizeTitleBarListener
        implements CommonTitleBar.OnTitleBarListener {

    public final PopularizeActivity activity;

    public PopularizeTitleBarListener(PopularizeActivity popularizeActivity) {
        activity = popularizeActivity;
    }

    @Override
    public final void onClicked(View v, int action, String actionName) {
        PopularizeActivity.dispatchTitleBar(activity, v, action, actionName);
    }
}
