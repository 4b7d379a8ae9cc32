/*
 * Gson model for the tab bar's middle section: its buttons, three icon strings (bg, normal, show)
 * and title.
 */
package com.albetix.phone.home

import com.google.gson.annotations.SerializedName

data class Middle(
    @SerializedName("buttons")
    var buttons: List<Button>?,
    @SerializedName("icon_bg")
    var iconBg: String?,
    @SerializedName("icon_normal")
    var iconNormal: String?,
    @SerializedName("icon_show")
    var iconShow: String?,
    @SerializedName("title")
    var title: String?
)
