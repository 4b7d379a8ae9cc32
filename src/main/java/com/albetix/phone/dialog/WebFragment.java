package com.albetix.phone.dialog;

import android.view.View;

/**
 * Web page in a dialog, opened from banners (http links), the room ad and the lottery rules
 * button. Arguments as WebFragment2: "web_url", "web_title_hide", "web_LanguageSupportDisable".
 */
public class WebFragment extends WebFragment2 {

    public static void onCloseClick(WebFragment fragment, View view) {
        fragment.dismissAllowingStateLoss();
    }
}
