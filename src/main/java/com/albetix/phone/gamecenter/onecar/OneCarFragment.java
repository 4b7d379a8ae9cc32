/*
 * Binds the one-car game screen to its activity-scoped view model and reports its game type. It
 * can also replace itself with the new-style lottery activity, passing the current type along
 * before it closes the host activity.
 */
package com.albetix.phone.gamecenter.onecar;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.albetix.phone.activity.CenterLotteryActivitySC;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;

public class OneCarFragment extends BaseGameCenterPOldStyleFragment {

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        // Scoped to the activity, so any fragment of the same activity that asks for
        // OneCarViewModel gets this same instance.
        return new ViewModelProvider(requireActivity()).get(OneCarViewModel.class);
    }

    @Override
    protected void switchToNewStyle() {
        Intent intent = new Intent(requireContext(), CenterLotteryActivitySC.class);
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    @Override
    protected String getGameType() {
        return GameType.ONE_CAR.type;
    }
}
