/*
 * Title-bar listener that forwards every CommonTitleBar click, with its view, action code and
 * action name unchanged, to the static GameCapitalExchangeActivity.handleTitleBarAction along with
 * the stored activity.
 */
package com.albetix.phone.activity;

import android.view.View;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class GameCapitalExchangeTitleBarListener
        implements CommonTitleBar.OnTitleBarListener
{

    public final GameCapitalExchangeActivity activity;

    public GameCapitalExchangeTitleBarListener(GameCapitalExchangeActivity gameCapitalExchangeActivity) {
        activity = gameCapitalExchangeActivity;
    }

    @Override
    public final void onClicked(View v, int action, String actionName)
    {
        GameCapitalExchangeActivity.handleTitleBarAction(activity, v, action, actionName);
    }
}
