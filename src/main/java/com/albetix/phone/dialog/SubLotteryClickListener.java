/*
 * Unlike the other listeners here, this one calls the fragment's own instance onClick directly, so
 * that method decides what each view does.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class SubLotteryClickListener
implements View.OnClickListener {
    public final SubLotteryFragment fragment;

    public SubLotteryClickListener(SubLotteryFragment subLotteryFragment) {
        this.fragment = subLotteryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onClick(view);
    }
}
