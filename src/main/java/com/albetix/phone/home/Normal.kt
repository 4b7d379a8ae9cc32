/*
 * Gson maps the snake_case JSON keys named in each annotation onto the nullable fields of one tab
 * entry.
 */
package com.albetix.phone.home

import com.google.gson.annotations.SerializedName

data class Normal(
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
) {
    /**
     * Declared outside the constructor, so copy(), equals() and hashCode() ignore it; it stays
     * null until set.
     */
    var localResNormal: Int? = null
    var localResSelect: Int? = null
}
