package com.albetix.phone.views;

import android.text.TextUtils;

import com.albetix.phone.http.HttpCallback;
import com.hjq.toast.ToastUtils;

/**
 * Answer of the ready screen's create-room request. A phone start goes live at once; an OBS
 * start first shows the push address, and handleLiveStart goes live with the pull code the
 * dialog returns.
 */
public class LiveReadyViewHolder$13 extends HttpCallback {

    final LiveReadyViewHolder holder;
    private final boolean obs;

    LiveReadyViewHolder$13(LiveReadyViewHolder holder, boolean obs) {
        this.holder = holder;
        this.obs = obs;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code != 0 || info == null || info.length == 0) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg);
            }
            return;
        }
        if (obs) {
            holder.showObsDialog(info[0], info);
        } else {
            holder.onRoomCreated(info, null);
        }
    }

    public static void handleLiveStart(LiveReadyViewHolder$13 callback, String[] labels, String msg) {
        callback.holder.onRoomCreated(labels, msg);
    }
}
