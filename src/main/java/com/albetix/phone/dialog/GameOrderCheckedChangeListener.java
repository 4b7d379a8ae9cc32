/*
 * Adapts MultiLineRadioGroup check changes to the static
 * GameOrderDialogFragment.onGroupCheckedChanged, passing the fragment bound at construction first,
 * then the group and checked id unchanged.
 */
package com.albetix.phone.dialog;

import com.albetix.phone.custom.MultiLineRadioGroup;

public final class GameOrderCheckedChangeListener implements MultiLineRadioGroup.OnCheckedChangeListener {
    /**
     * Fixed at construction and passed as the first argument on every forwarded change.
     */
    public final GameOrderDialogFragment fragment;

    public GameOrderCheckedChangeListener(GameOrderDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.albetix.phone.custom.MultiLineRadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
        GameOrderDialogFragment.onGroupCheckedChanged(this.fragment, group, checkedId);
    }
}
