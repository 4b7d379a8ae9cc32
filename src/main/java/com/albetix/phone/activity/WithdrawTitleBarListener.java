/*
 * Title-bar listener that forwards each CommonTitleBar click, with the view, action code and
 * action name, to the static WithdrawActivity.onTitleBarAction along with the activity set in the
 * constructor.
 */
package com.albetix.phone.activity;

import android.view.View;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class WithdrawTitleBarListener
        implements CommonTitleBar.OnTitleBarListener {

    @Override
    public final void onClicked(View v, int action, String actionName) {
        WithdrawActivity.onTitleBarAction(activity, v, action, actionName);
    }

    public final WithdrawActivity activity;

    public WithdrawTitleBarListener(WithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }
}
