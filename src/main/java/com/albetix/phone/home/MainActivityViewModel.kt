/*
 * Loads the home page config on an IO coroutine, preferring JSON stored in shared preferences
 * under "MainPageConfigs" and falling back to the bundled raw resource. The result is cached in
 * mConfig and passed to ICallback on the main scope. The tab index lookups read only that cache,
 * so before init finishes they see no config. onCleared cancels the private scope.
 */
package com.albetix.phone.home

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.albetix.phone.R
import com.albetix.phone.utils.SpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainActivityViewModel : ViewModel() {

    private val TAG = "MainActivityViewModel"

    private var mConfig: MainPageConfigBean? = null

    private val viewModelScope = MainScope()

    interface ICallback {
        fun onLoadSuccess(bean: MainPageConfigBean)
    }

    /**
     * Any error opening or parsing the resource returns null; if preferences are also empty, init
     * never calls the callback.
     */
    private fun getConfigFromAssets(context: Context): MainPageConfigBean? {
        try {
            val open = context.resources.openRawResource(R.raw.home_config)
            val json = open.use { String(it.readBytes()) }
            return Gson().fromJson(json, MainPageConfigBean::class.java)
        } catch (e: Throwable) {
            return null
        }
    }

    private fun getConfigFromServer() {

    }

    private fun getConfigFromSp(): MainPageConfigBean? {
        val json = SpUtil.getInstance().getStringValue("MainPageConfigs")
        if (json.isNullOrEmpty()) {
            return null
        }
        return Gson().fromJson(json, MainPageConfigBean::class.java)
    }

    fun getGameTabIndex(): Int {
        mConfig?.let {
            it.mainPage?.let {
                it.tabbar?.let {
                    it.normal?.forEachIndexed { index, normal ->
                        if (normal?.nav == "nav://gamepage") {
                            return index
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * Example: with 4 normal tabs and middle buttons [a, b], "b" gives 5, and an accepted nav
     * matching no button gives 6.
     */
    fun getMiddleTabIndex(tabNav: String?): Int {
        return if (MainPageHolderNav.contains(tabNav).not()) {
            -1
        } else {
            // middle buttons are counted after the normal tabs
            var index = mConfig?.mainPage?.tabbar?.normal?.size ?: 0
            mConfig?.mainPage?.tabbar?.middle?.buttons?.forEach {
                if (it.nav == tabNav) {
                    return index
                }
                index += 1
            }
            return index
        }

    }

    /**
     * 初始化
     */
    fun init(context: Context, callback: ICallback) {
        viewModelScope.launch(Dispatchers.IO) {
            //优先使用sp里的
            val configFromSp = getConfigFromSp() ?: getConfigFromAssets(context)
            // If neither source yields a config, mConfig stays null and the callback is skipped.
            if (configFromSp != null) {
                mConfig = configFromSp
                // The callback is launched on MainScope so that it runs on the main thread rather
                // than the IO thread.
                viewModelScope.launch {
                    callback.onLoadSuccess(configFromSp)
                }
            }
            getConfigFromServer()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops a pending load and its callback.
        viewModelScope.cancel()
    }

}
