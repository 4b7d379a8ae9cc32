package com.albetix.phone.dialog;

import com.albetix.phone.custom.MultiLineRadioGroup;

/**
 * Forwards each checked change of the MultiLineRadioGroup, with the group and its int argument, to
 * the fragment's static handler.
 */
public final class GameOrderCheckedChangeListener implements MultiLineRadioGroup.OnCheckedChangeListener {
    public final GameOrderDialogFragment fragment;

    public GameOrderCheckedChangeListener(GameOrderDialogFragment gameOrderDialogFragment) {
        this.fragment = gameOrderDialogFragment;
    }

    @Override // com.albetix.phone.custom.MultiLineRadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(MultiLineRadioGroup multiLineRadioGroup, int i) {
        GameOrderDialogFragment.onGroupCheckedChanged(this.fragment, multiLineRadioGroup, i);
    }
}
