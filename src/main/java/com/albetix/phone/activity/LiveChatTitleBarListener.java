/*
 * Title-bar listener that hands every CommonTitleBar click, including the view, action code and
 * action name, to the static LiveChatActivity.dispatchTitleBarAction along with the stored
 * activity.
 */
package com.albetix.phone.activity;

import android.view.View;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class LiveChatTitleBarListener
        implements CommonTitleBar.OnTitleBarListener
{

    public final LiveChatActivity activity;

    public LiveChatTitleBarListener(LiveChatActivity liveChatActivity) {
        activity = liveChatActivity;
    }

    @Override
    public final void onClicked(View v, int action, String actionName)
    {
        LiveChatActivity.dispatchTitleBarAction(activity, v, action, actionName);
    }
}
