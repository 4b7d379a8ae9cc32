/*
 * Gson model for the "MainPage" JSON object: floating buttons and tab bar.
 */
package com.albetix.phone.home

import com.google.gson.annotations.SerializedName

data class MainPage(
    @SerializedName("ShakingFloatingButton")
    var shakingFloatingButton: List<ShakingFloatingButton?>?,
    @SerializedName("tabbar")
    var tabbar: Tabbar?
)
