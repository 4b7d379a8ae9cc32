/*
 * Click listener that passes every click, with the clicked view, to the static
 * X5WebViewActivity.handleBackClick together with the activity captured at construction.
 */
package com.albetix.phone.activity;

import android.view.View;

public final class X5WebViewClickHandler
        implements View.OnClickListener
{

    public final X5WebViewActivity activity;

    public X5WebViewClickHandler(X5WebViewActivity x5WebViewActivity) {
        activity = x5WebViewActivity;
    }

    @Override
    public final void onClick(View v)
    {
        X5WebViewActivity.handleBackClick(activity, v);
    }
}
