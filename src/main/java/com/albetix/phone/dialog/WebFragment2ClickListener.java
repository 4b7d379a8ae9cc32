/*
 * Routes the back button's clicks to WebFragment2.onBackButtonClick, which dismisses the stored
 * dialog fragment. The view is passed along but not used.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class WebFragment2ClickListener
implements View.OnClickListener {
    public final WebFragment2 fragment;

    public WebFragment2ClickListener(WebFragment2 webFragment2) {
        this.fragment = webFragment2;
    }

    @Override
    public final void onClick(View view) {
        WebFragment2.onBackButtonClick(this.fragment, view);
    }
}
