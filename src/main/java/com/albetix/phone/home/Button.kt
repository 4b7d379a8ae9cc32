/*
 * Holds one middle tab-bar button as Gson reads it from JSON, plus local icon ids filled in after
 * parsing by initMainButtonByConfig.
 */
package com.albetix.phone.home

import com.google.gson.annotations.SerializedName

data class Button(
        @SerializedName("icon_normal")
        var iconNormal: String?,
        @SerializedName("icon_selected")
        var iconSelected: String?,
        @SerializedName("nav")
        var nav: String?, //nav://startlive
        @SerializedName("text_color_normal")
        var textColorNormal: String?, //#FFFFFF
        @SerializedName("text_color_selected")
        var textColorSelected: String?, //#999999
        @SerializedName("title")
        var title: String? //开播

) {
        /**
         * Stays null for routes initMainButtonByConfig does not match; being a body property, it
         * is outside equals and copy.
         */
        var localResNormal : Int ?=null
        var localResSelect : Int ?=null
}
