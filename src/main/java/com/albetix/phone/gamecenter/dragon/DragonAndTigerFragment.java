/*
 * Old-style game-center screen for dragon-tiger. It supplies its game type key and an
 * activity-scoped view model. Switching style opens CenterLotteryActivity3 with the same lottery
 * type and then closes this activity.
 */
package com.albetix.phone.gamecenter.dragon;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.albetix.phone.activity.CenterLotteryActivity3;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;

public class DragonAndTigerFragment extends BaseGameCenterPOldStyleFragment {
    @Override
    protected String getGameType() {
        return GameType.DRAGON_TIGER.type;
    }

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        return new ViewModelProvider(this.requireActivity()).get(DragonAndTigerViewModel.class);
    }

    @Override
    protected void switchToNewStyle() {
        Intent intent = new Intent(requireContext(), CenterLotteryActivity3.class);
        // The new-style activity reads the type under the "lottery_type" key, so that key must
        // match on both sides.
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }
}
