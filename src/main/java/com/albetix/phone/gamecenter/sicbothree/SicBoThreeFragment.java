/*
 * Has the same sic bo screen, view model and style switch as SicBoFragment, but reports the
 * SIC_BO_THREE game type.
 */
package com.albetix.phone.gamecenter.sicbothree;

import com.albetix.phone.gamecenter.GameType;
import com.albetix.phone.gamecenter.sicbo.SicBoFragment;

/**
 * 骰宝 样式 三
 */
public class SicBoThreeFragment extends SicBoFragment {

    @Override
    protected String getGameType() {
        return GameType.SIC_BO_THREE.type;
    }
}
