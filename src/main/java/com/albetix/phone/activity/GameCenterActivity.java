/*
 * Hosts a GameViewHolder that builds the game list inside the root layout and loads its data once
 * when the screen is created.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.albetix.phone.R;
import com.albetix.phone.views.GameViewHolder;

public class GameCenterActivity extends AbsActivity {

    private GameViewHolder mainGameViewHolder;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, GameCenterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_center;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void main() {

        mainGameViewHolder = new GameViewHolder(mContext, (ViewGroup) findViewById(R.id.root));
        mainGameViewHolder.addToParent();
        mainGameViewHolder.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after main on first start, so every time the screen becomes visible
        // the holder is asked to refresh balances.
        mainGameViewHolder.onBlanceNeedUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes this screen.
     */
    public void backCurrentPager() {
        finish();
    }
}
