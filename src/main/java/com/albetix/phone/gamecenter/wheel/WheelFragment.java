/*
 * Shows the wheel game in the old style. It reports the WHEEL game type, takes a WheelViewModel
 * scoped to the host activity, pads the options list, and can hand over to the new-style screen.
 */
package com.albetix.phone.gamecenter.wheel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ryan.baselib.util.DensityUtils;
import com.albetix.phone.activity.CenterLotteryActivity5;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;

public class WheelFragment extends BaseGameCenterPOldStyleFragment {
    @Override
    protected String getGameType() {
        return GameType.WHEEL.type;
    }

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        // Because the scope is the activity, every fragment in this activity shares one
        // WheelViewModel.
        return new ViewModelProvider(requireActivity()).get(WheelViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        // Converts 12dp to pixels through DensityUtils and uses it for all four sides of
        // rvContent.
        int padding = DensityUtils.dp2px(context, 12);
        // Runs after super.onViewCreated, so this padding is set last and replaces any padding
        // given during the base setup.
        mRootBinding.rvContent.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void switchToNewStyle() {
        Intent intent = new Intent(requireContext(), CenterLotteryActivity5.class);
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        // Finishing drops the old-style screen, so going back does not return to it.
        requireActivity().finish();
    }
}
