/*
 * Handles the anchor's periodic live-status reply. Code 0 does nothing. Any other code with a
 * non-empty message shows a simple dialog, and confirming it through either static entry point
 * ends the live via LiveAnchorActivity.endLive.
 */
package com.albetix.phone.views;

import android.app.Dialog;
import android.text.TextUtils;

import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.utils.DialogUitl;

class LiveStatusCheckCallback extends HttpCallback {
    final LiveRoomTick outer;

    LiveStatusCheckCallback(LiveRoomTick outer) {
        this.outer = outer;
    }

    /**
     * Static entry point that forwards to the private confirm handler, giving other classes access
     * to it.
     */
    public static void dispatchConfirm(LiveStatusCheckCallback callback, Dialog dialog, String text) {
        callback.onDialogConfirmed(dialog, text);
    }

    /**
     * Casts the tick holder's context to LiveAnchorActivity. LiveRoomTick only creates this
     * callback after an instanceof check on that context.
     */
    private void onDialogConfirmed(Dialog dialog, String text) {

        ((LiveAnchorActivity) this.outer.holder.mContext).endLive();
    }




    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // Code 0 needs no action; an error with an empty message is also dropped without a dialog.
        if (code == 0) {
        } else {
            if (!TextUtils.isEmpty(msg)) {
                DialogUitl.showSimpleDialog(this.outer.holder.mContext, msg, new LiveRoomConfirmCallback(this));
            }
        }
    }

    /** Used by LiveRoomConfirmCallback. */
    static void handleDialogConfirm(LiveStatusCheckCallback callback, Dialog dialog, String text) {
        callback.onDialogConfirmed(dialog, text);
    }
}
