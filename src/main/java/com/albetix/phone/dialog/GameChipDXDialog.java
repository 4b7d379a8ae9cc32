/*
 * Shows a bottom-anchored dialog that animates a stream of chip images flying from one view toward
 * another. After the views are looked up, onResume posts a message delayed by one second, and the
 * handler's dispatch runs addChipView from the player area to the loDa area. Each call creates 20
 * chips at one start point in the root layout and sends them, staggered, to random spots offset
 * from the target.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albetix.phone.R;

import java.util.ArrayList;
import java.util.Random;

public class GameChipDXDialog extends AbsDialogFragment {

    FrameLayout loXiao, loDa, loBaozi, loPlayer;
    RelativeLayout loRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gamechipdx;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    /**
     * Every chip image created by addChipView, in creation order; entries are only appended.
     */
    ArrayList<ImageView> chipList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        loXiao = mRootView.findViewById(R.id.loXiao);
        loDa = mRootView.findViewById(R.id.loDa);
        loBaozi = mRootView.findViewById(R.id.loBaozi);
        loPlayer = mRootView.findViewById(R.id.loPlayer);
        loRoot = mRootView.findViewById(R.id.loRoot);
    }

    public void addChipView(View from, View to) {
        int[] toLocation = new int[2];
        to.getLocationOnScreen(toLocation);
// 获取 from 视图的屏幕坐标
        int[] fromLocation = new int[2];
        from.getLocationOnScreen(fromLocation);
// 计算from 视图到to 视图的位移
        float toX = toLocation[0] - fromLocation[0];
        float toY = toLocation[1] - fromLocation[1];

        Random random = new Random();
// 添加平移动画
        for (int i = 0; i < 20; i++) {
            ImageView chip = new ImageView(mContext);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // All chips start at the same point, 20 px above and 20 px right of loPlayer's
            // top-left corner in its parent.
            params.topMargin = loPlayer.getTop() - 20;
            params.leftMargin = loPlayer.getLeft() + 20;
            chip.setLayoutParams(params);
            chip.setImageResource(R.mipmap.ic_chip_50); // 替换为你的筹码图片
            // 将新筹码添加到布局中
            loRoot.addView(chip);
            chipList.add(chip); // 添加到列表尾部
            // The random extra offset is in [0, width - 50) and [0, height - 50) of the source
            // view; a 200 px wide source gives 0 to 149 px.
            int toX1 = random.nextInt(from.getWidth() - 50); // 减50是确保筹码不会超出列表边界
            int toY1 = random.nextInt(from.getHeight() - 50); // 同上
            // The start delay of i * 100 ms staggers the chips: the last one (i = 19) starts at
            // 1900 ms and lands at 2900 ms.
            chip.animate()
                    .translationX(toX + toX1)
                    .translationY(toY + toY1)
                    .setDuration(1000) // 设置动画时间
                    .setStartDelay(i * 100) // 设置延迟开始
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            // Any message dispatched here starts one batch of 20 chips, after the default dispatch
            // has run.
            addChipView(loPlayer, loDa);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules one batch a second later, so returning to the dialog adds another
        // batch.
        handler.sendMessageDelayed(handler.obtainMessage(), 1000);
    }
}
