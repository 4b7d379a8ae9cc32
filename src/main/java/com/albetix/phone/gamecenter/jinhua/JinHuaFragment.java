/*
 * Plugs the JinHua game into the old-style game center screen. It reports the JINHUA type, takes
 * its view model from the activity scope so it lasts as long as the activity, and can hand off to
 * the new-style screen.
 */
package com.albetix.phone.gamecenter.jinhua;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.albetix.phone.activity.CenterLotteryActivity4;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;

public class JinHuaFragment extends BaseGameCenterPOldStyleFragment {


    @Override
    protected String getGameType() {
        return GameType.JINHUA.type;
    }

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        return new ViewModelProvider(requireActivity()).get(JinHuaViewModel.class);
    }

    @Override
    protected void switchToNewStyle() {
        // The current type goes along as "lottery_type". Finishing afterwards means the old-style
        // screen is replaced rather than left behind the new one.
        Intent intent = new Intent(requireContext(), CenterLotteryActivity4.class);
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }
}
