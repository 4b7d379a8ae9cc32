/*
 * Click handler holding one GameAdapter and passing it, together with each clicked view, to the
 * static GameAdapter.dispatchViewClick.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class GameClickListener implements View.OnClickListener {
    public final GameAdapter adapter;

    public GameClickListener(GameAdapter gameAdapter) {
        this.adapter = gameAdapter;
    }

    @Override
    public final void onClick(View view) {
        GameAdapter.dispatchViewClick(this.adapter, view);
    }
}
