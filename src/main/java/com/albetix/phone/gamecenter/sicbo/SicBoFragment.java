/*
 * Shows the sic bo game in the old style. It reports the SIC_BO game type, gets a SicboViewModel
 * scoped to the host activity, and can hand over to the new-style screen.
 */
package com.albetix.phone.gamecenter.sicbo;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.albetix.phone.activity.CenterLotteryActivity1;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;

/**
 * 骰宝
 */
public class SicBoFragment extends BaseGameCenterPOldStyleFragment {

    @Override
    protected String getGameType() {
        return GameType.SIC_BO.type;
    }

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        // Because the scope is the activity, every fragment in that activity shares one
        // SicboViewModel.
        return new ViewModelProvider(requireActivity()).get(SicboViewModel.class);
    }

    @Override
    protected void switchToNewStyle() {
        Intent intent = new Intent(requireContext(), CenterLotteryActivity1.class);
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        // Finishing removes the old-style screen, so going back does not return to it.
        requireActivity().finish();
    }
}
