/*
 * Shows the recharge result page, whose only action is a back button that closes the activity.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.albetix.phone.R;

/**
 * 充值结果
 */
public class RechargeResultActivity extends AbsActivity {

    public static void forward(Context context) {
        // A null context is ignored instead of starting anything.
        if (context != null) {
            Intent intent = new Intent(context, RechargeResultActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Static bridge used by RechargeResultClickHandler, which main attaches to the go_back view.
     */
    public static void dispatchBackClick(RechargeResultActivity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    protected void main() {

        findViewById(R.id.go_back).setOnClickListener(new RechargeResultClickHandler(this));
    }
}
