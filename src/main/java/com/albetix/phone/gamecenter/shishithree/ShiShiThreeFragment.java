/*
 * Reuses ShiShiFragment as it is and changes only the game type it reports, SHISHI_THREE.
 */
package com.albetix.phone.gamecenter.shishithree;

import com.albetix.phone.gamecenter.GameType;
import com.albetix.phone.gamecenter.shishi.ShiShiFragment;

public class ShiShiThreeFragment extends ShiShiFragment {

    @Override
    protected String getGameType() {
        return GameType.SHISHI_THREE.type;
    }

}
