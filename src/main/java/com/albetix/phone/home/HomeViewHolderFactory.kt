/*
 * Turns a parsed main-page config into the home screen's page view holders and bottom tab buttons,
 * matching each entry by its nav route. Normal tab entries get a page holder and a TabButtonV2,
 * with fixed local icons and localized titles written onto the entry just before its button is
 * built. Middle buttons are prepared the same way by initMainButtonByConfig, and only video routes
 * among them get placeholder pages. Because config objects are mutated in place, titles from the
 * config are replaced for known routes.
 */
package com.albetix.phone.home

import android.content.Context
import android.view.ViewGroup

import com.albetix.phone.R
import com.albetix.phone.custom.TabButtonV2
import com.albetix.phone.views.AbsMainViewHolder
import com.albetix.phone.views.MainGameViewHolder
import com.albetix.phone.views.MainHomeChargeViewHolder
import com.albetix.phone.views.MainHomeViewHolder
import com.albetix.phone.views.MainMeViewHolder
import com.albetix.phone.views.MainViewStubViewHolder

/**
 * Orders holders as normal entries first, then middle video buttons; a missing config level just
 * skips its part, so the list is never null but may be empty.
 */
internal fun getMainViewHolderListByConfig(
    configBean: MainPageConfigBean,
    context: Context,
    viewGroup: ViewGroup
): List<AbsMainViewHolder>? {
    val list = arrayListOf<AbsMainViewHolder>()
    // Null array entries are dropped, and entries whose route has no holder are skipped.
    configBean.mainPage?.tabbar?.normal?.filterNotNull()
        ?.mapNotNull { getMainViewHolder(it, context, viewGroup) }
        ?.let { list.addAll(it) }
    // Only SHORT_VIDEO_PAGE and LONG_VIDEO_PAGE get a stub page; other middle routes such as
    // START_LIVE or SHORT_SKIT_PAGE give null and are dropped.
    configBean.mainPage?.tabbar?.middle?.buttons?.mapNotNull {
        when (it.nav) {
            SHORT_VIDEO_PAGE -> MainViewStubViewHolder(context, viewGroup)
                .apply { this.setText("short video") }

            LONG_VIDEO_PAGE -> MainViewStubViewHolder(context, viewGroup)
                .apply { this.setText("long video") }

            else -> null
        }
    }?.let { list.addAll(it) }

    return list
}


/**
 * A null or unrecognised nav gives null, which callers drop.
 */
internal fun getMainViewHolder(
    normal: Normal,
    context: Context,
    viewGroup: ViewGroup
): AbsMainViewHolder? {
    return when (normal.nav) {
        HOME_PAGE -> MainHomeViewHolder(context, viewGroup)
        CHARGE_PAGE -> MainHomeChargeViewHolder(context, viewGroup)
        MINE_PAGE -> MainMeViewHolder(context, viewGroup)
        GAME_PAGE -> MainGameViewHolder(context, viewGroup)
        else -> null
    }
}

/**
 * Every non-null entry yields a button in config order, including unknown routes, which keep their
 * configured title and icon URLs; the first button starts checked.
 */
internal fun createTabByConfig(configBean: MainPageConfigBean, context: Context): List<TabButtonV2>? {
    return configBean.mainPage?.tabbar?.normal?.filterNotNull()?.mapNotNull {
        // Must run before getMainTabButton, which reads the title and local ids set here.
        addDefLocalIcon(it, context)
        // 添加固定的图标
        getMainTabButton(it, context)
    }?.apply {
        this.firstOrNull()?.setChecked(true)
    }
}

/**
 * For the four known routes, sets both local icons and overwrites the title with a localized
 * string; any other route is left unchanged.
 */
private fun addDefLocalIcon(normal: Normal, context: Context) {
    when (normal.nav) {
        HOME_PAGE -> {
            normal.localResSelect = R.mipmap.main_bottomtab_home_sel
            normal.localResNormal = R.mipmap.main_bottomtab_home_normal
            normal.title = context.getString(R.string.main_home)
        }

        CHARGE_PAGE -> {
            normal.localResSelect = R.mipmap.main_bottomtab_circle_sel
            normal.localResNormal = R.mipmap.main_bottomtab_circle_normal
            normal.title = context.getString(R.string.Bet_Charge_Title)
        }

        MINE_PAGE -> {
            normal.localResSelect = R.mipmap.main_bottomtab_mine_sel
            normal.localResNormal = R.mipmap.main_bottomtab_mine_normal
            normal.title = context.getString(R.string.main_me)
        }

        GAME_PAGE -> {
            normal.localResSelect = R.mipmap.main_bottomtab_play_sel
            normal.localResNormal = R.mipmap.main_bottomtab_play_normal
            normal.title = context.getString(R.string.main_game)
        }

    }
}

/**
 * Null when any config level is absent.
 */
internal fun getMainTabBgUrl(configBean: MainPageConfigBean): String? {
    return configBean.mainPage?.tabbar?.bgNormal
}

/**
 * Local ids are passed alongside the icon URLs and are null for routes addDefLocalIcon ignores.
 */
private fun getMainTabButton(normal: Normal, context: Context): TabButtonV2 {
    return TabButtonV2(context).apply {
        this.setTabData(
            normal.title,
            normal.iconNormal,
            normal.iconSelected,
            normal.textColorSelected,
            normal.textColorNormal,
            normal.localResNormal,
            normal.localResSelect
        )
    }
}


/**
 * Mutates the buttons in place and returns the same list; both video routes keep their configured
 * title, while START_LIVE and TREASURE_CHEST use one image for both states.
 */
internal fun initMainButtonByConfig(middleBean: Middle, context: Context): List<Button>? {
    middleBean.buttons?.forEach { b ->
        when (b.nav) {
            START_LIVE -> {
                b.localResSelect = R.mipmap.main_bottom_openlive
                b.localResNormal = R.mipmap.main_bottom_openlive
                b.title = context.getString(R.string.activity_main_start_broadcast)
            }

            TREASURE_CHEST -> {
                b.localResSelect = R.mipmap.main_bottom_baoxian
                b.localResNormal = R.mipmap.main_bottom_baoxian
                b.title = context.getString(R.string.baoxiang)
            }

            SHORT_SKIT_PAGE -> {
                b.localResSelect = R.mipmap.main_bottomtab_circle_sel
                b.localResNormal = R.mipmap.main_bottomtab_circle_normal
                b.title = context.getString(R.string.video_short)
            }

            LONG_VIDEO_PAGE -> {
                b.localResSelect = R.mipmap.main_bottomtab_play_sel
                b.localResNormal = R.mipmap.main_bottomtab_play_normal
            }

            SHORT_VIDEO_PAGE -> {
                b.localResSelect = R.mipmap.main_bottomtab_home_sel
                b.localResNormal = R.mipmap.main_bottomtab_home_normal
            }

        }
    }
    return middleBean.buttons
}
