/*
 * Carries the same six nullable fields and JSON keys as Normal, read by Gson, but has no extra
 * local resource fields in its body.
 */
package com.albetix.phone.home

import com.google.gson.annotations.SerializedName

data class ShakingFloatingButton(
    @SerializedName("icon_normal")
    var iconNormal: String?,
    @SerializedName("icon_selected")
    var iconSelected: String?,
    @SerializedName("nav")
    var nav: String?,
    @SerializedName("text_color_normal")
    var textColorNormal: String?,
    @SerializedName("text_color_selected")
    var textColorSelected: String?,
    @SerializedName("title")
    var title: String?
)
