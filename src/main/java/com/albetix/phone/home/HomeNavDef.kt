/*
 * Defines the nav route strings that config entries are matched against, and the routes hosted as
 * main pages.
 */
package com.albetix.phone.home

const val HOME_PAGE = "nav://homepage"
const val CHARGE_PAGE = "nav://chargepage"
const val MINE_PAGE = "nav://personalPage"
const val GAME_PAGE = "nav://gamepage"
const val START_LIVE = "nav://startlive"
const val TREASURE_CHEST = "nav://treasure_chest"
const val SHORT_VIDEO_PAGE = "nav://shortVideo" //短视频页面
const val SHORT_SKIT_PAGE = "nav://shortSkit" // 短剧页面
const val LONG_VIDEO_PAGE = "nav://longvideo"// 长视频页面

/**
 * Built on first access; GAME_PAGE, START_LIVE and TREASURE_CHEST are not included.
 */
val MainPageHolderNav by lazy {
    arrayListOf(
        HOME_PAGE,  //首页
        CHARGE_PAGE, //充值
        MINE_PAGE, //我的
        SHORT_VIDEO_PAGE,  // 短视频页面
        SHORT_SKIT_PAGE,
        LONG_VIDEO_PAGE // 长视频
    )
}
