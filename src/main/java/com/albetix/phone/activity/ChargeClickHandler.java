/*
 * Click listener that forwards each click, with the stored ChargeNoticeCallback and the clicked
 * view, to the static ChargeNoticeCallback.showImportNotice.
 */
package com.albetix.phone.activity;

import android.view.View;

public final class ChargeClickHandler implements View.OnClickListener {

    public final ChargeNoticeCallback activity;

    public ChargeClickHandler(ChargeNoticeCallback callback) {
        activity = callback;
    }

    @Override
    public final void onClick(View v) {
        ChargeNoticeCallback.showImportNotice(activity, v);
    }
}
