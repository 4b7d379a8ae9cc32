/*
 * Root Gson model; getMiddleBean returns the tab bar's middle section, or null.
 */
package com.albetix.phone.home

import com.google.gson.annotations.SerializedName

data class MainPageConfigBean(
    @SerializedName("MainPage")
    var mainPage: MainPage?
) {
    fun getMiddleBean(): Middle? {
        return mainPage?.tabbar?.middle
    }

}
