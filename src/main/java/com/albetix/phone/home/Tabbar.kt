/*
 * Groups the background value, middle item and Normal tab entries that Gson reads from JSON.
 */
package com.albetix.phone.home

import com.google.gson.annotations.SerializedName

data class Tabbar(
    @SerializedName("bg_normal")
    var bgNormal: String?,
    @SerializedName("middle")
    var middle: Middle?,
    @SerializedName("normal")
    var normal: List<Normal>?
)
