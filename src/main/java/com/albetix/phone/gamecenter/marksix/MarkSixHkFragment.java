/*
 * Mark-six screen variant that reports the HK game type to its base class and, once the base view
 * is built, hides the title bar's button for opening the new game style.
 */
package com.albetix.phone.gamecenter.marksix;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albetix.phone.gamecenter.GameType;

public class MarkSixHkFragment extends MarkSixFragment {

    @Override
    protected String getGameType() {
        return GameType.MARK_SIX_HK.type;
    }

    /**
     * HK六合彩：在标题栏上隐藏"开启新玩法"按钮
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootBinding.titleBar.getBinding().openNewgame.setVisibility(View.GONE);
    }
}
