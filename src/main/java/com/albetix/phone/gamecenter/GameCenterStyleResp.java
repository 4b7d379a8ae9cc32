/*
 * Stores, per game type, a boolean saying whether the new style is used, under the key
 * "GAME_STYLE_" plus the type; reads default to true when nothing was stored.
 */
package com.albetix.phone.gamecenter;

import com.albetix.phone.utils.SpUtil;

public class GameCenterStyleResp {
    private static final String SP_KEY = "GAME_STYLE_";

    public static void putIsNewStyle(boolean isV2Style, String gameType) {
        SpUtil.getInstance().setBooleanValue(SP_KEY + gameType, isV2Style);
    }

    public static boolean isNewStyle(String gameType) {
        return SpUtil.getInstance().getBooleanValue(SP_KEY + gameType, true);
    }
}
