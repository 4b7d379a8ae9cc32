/*
 * Old-style game-center screen for baccarat. It gives the base fragment its game type key and an
 * activity-scoped view model. It can also switch to the new-style activity, closing the current
 * one.
 */
package com.albetix.phone.gamecenter.bacaarat;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.albetix.phone.activity.CenterLotteryActivity2;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;

public class BaccaratFragment extends BaseGameCenterPOldStyleFragment {
    @Override
    protected String getGameType() {
        return GameType.BACAARAT.type;
    }

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        // Scoping the provider to the hosting activity means every fragment in that activity that
        // asks for this class gets the same view model instance.
        return new ViewModelProvider(this.requireActivity()).get(BaccaratViewModel.class);
    }

    @Override
    protected void switchToNewStyle() {
        Intent intent = new Intent(requireContext(), CenterLotteryActivity2.class);
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        // Finishing right after starting the new activity takes this screen off the back stack, so
        // pressing Back does not return to the old style.
        requireActivity().finish();
    }
}
