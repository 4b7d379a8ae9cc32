/*
 * A MarkSixFragment variant that reports the MARK_SIX_MC game type and hides the title bar's
 * openNewgame control once the base view setup has run.
 */
package com.albetix.phone.gamecenter.marksix;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albetix.phone.gamecenter.GameType;

public class MarkSixMcFragment extends MarkSixFragment {
    @Override
    protected String getGameType() {
        return GameType.MARK_SIX_MC.type;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GONE also removes the control from layout, so it takes no space in the title bar.
        mRootBinding.titleBar.getBinding().openNewgame.setVisibility(View.GONE);
    }
}
