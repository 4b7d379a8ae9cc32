/*
 * Forwards each click to the static WebFragment.onCloseClick with the fragment captured at
 * construction and the clicked view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class WebFragmentClickListener
implements View.OnClickListener {
    public final WebFragment fragment;

    public WebFragmentClickListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onClick(View view) {
        WebFragment.onCloseClick(this.fragment, view);
    }
}
