// Stand-in for promptlibrary's PromptDialog (me.leefeng.promptlibrary), written for this app: shows a
// short success message that goes away by itself.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.widget.Toast;

public class PromptDialog {

    private final Activity mActivity;

    public PromptDialog(Activity activity) {
        mActivity = activity;
    }

    public void showSuccess(String msg) {
        if (mActivity.isFinishing()) return;
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
