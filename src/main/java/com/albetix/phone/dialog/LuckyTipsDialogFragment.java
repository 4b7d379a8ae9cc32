/*
 * Shows the result of a prize draw in a full-screen dialog, taking its data from a PrizeBean set
 * through setLuckyBean before onActivityCreated. onActivityCreated binds the views, fills them
 * from the bean, and then registers the show listener that plays the enter animation, in that
 * order. An item_type of "nothing" shows the unlucky background with only a close icon. Any other
 * type shows the top panel with a tip made of a localized prefix, the item name and, for "money",
 * a converted amount, along with the item icon. Every close path goes through dismissDialog, which
 * fades the backdrop and dismisses once the panel's exit animation ends.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.PrizeBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.WordUtil;

/**
 * Acts as the click listener for the close and option icons.
 */
public class LuckyTipsDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private RelativeLayout rlMain;
    private ImageView ivBg;

    private ImageView ivLogo;
    private ImageView ivOption;
    private ImageView ivClose;
    private TextView tvTips;

    private RelativeLayout rlTop;
    private LinearLayout llTop;
    /**
     * When this is null, showData leaves the layout's default views untouched.
     */
    private PrizeBean luckyBean;

    @Override
    protected boolean canCancel() {
        return true;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_tips;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        // Plain assignment leaves FLAG_LAYOUT_NO_LIMITS as the only flag. Unlike the rules dialog,
        // fullScreen is not called here.
        attributes.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(attributes);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Order matters: showData and startAnimator both use the fields that initView fills in.
        showData();
        startAnimator();
    }

    private void initView() {
        rlMain = mRootView.findViewById(R.id.rl_main);
        rlTop = mRootView.findViewById(R.id.rl_top);
        llTop = mRootView.findViewById(R.id.ll_top);
        ivBg = mRootView.findViewById(R.id.iv_bg);
        ivLogo = mRootView.findViewById(R.id.iv_logo);
        ivOption = mRootView.findViewById(R.id.iv_option);
        tvTips = mRootView.findViewById(R.id.tv_tips);
        ivBg = mRootView.findViewById(R.id.iv_bg);
        ivClose = mRootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        ivOption.setOnClickListener(this);
    }

    private void showData() {
        if (luckyBean != null) {
            String item_type = luckyBean.getItem_type();
            // Only the exact, case-sensitive string "nothing" picks the unlucky layout. A null or
            // any other type takes the prize branch.
            if (!TextUtils.isEmpty(item_type) && TextUtils.equals("nothing", item_type)) {
                llTop.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
                ivBg.setImageResource(R.mipmap.bg_unlucky);
                // Only this branch makes the background close the dialog, because the close icon
                // is the only other way out here.
                ivBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
            } else {
                // In the prize branch the close icon is hidden, so ivOption is what the user taps
                // to close.
                ivClose.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                // For example, with name "Gold", type "money" and num "100", the text is the
                // localized prefix, then "Gold", then whatever getCoin returns for "100".
                StringBuilder stringBuffer = new StringBuilder();
                stringBuffer.append(WordUtil.getString(R.string.RotationResultVC_ResultContent));
                stringBuffer.append(luckyBean.getItem_name());
                // A null item_type does not match, so no amount is appended.
                if(TextUtils.equals("money", luckyBean.getItem_type())){
                    String coinName = getCoin(luckyBean.getItem_num());
                    stringBuffer.append(coinName);
                }
                tvTips.setText(stringBuffer.toString());
                ImgLoader.display(luckyBean.getItem_icon(), ivLogo, R.mipmap.icon_default);
            }
        }
    }

    /**
     * Returns exchangeLocalMoney's result, or falls back to item_num unchanged (for example "100")
     * if that call throws.
     */
    private String getCoin(String item_num) {
        String coinName  = item_num;
        try {
            coinName = AppConfig.getInstance().exchangeLocalMoney(item_num, true);
        }catch (Exception e){
        }
        return coinName;
    }

    public void setLuckyBean(PrizeBean bean) {
        this.luckyBean = bean;
    }

    private void startAnimator() {
        // The enter animation waits for the dialog to be shown.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //第一步 内容视图 加载动画
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_enter);
                animation.setInterpolator(new AccelerateInterpolator());
                // The animation runs on rlTop, not llTop, so it plays even when llTop is hidden in
                // the "nothing" case.
                rlTop.startAnimation(animation);
                //第二步 背景  alpha动画  0-0.6
                ValueAnimator animator = ValueAnimator.ofFloat(0, 0.6f).setDuration(250);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        rlMain.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                animator.start();
            }
        });

    }


    /**
     * dialog的退出动画，alpha从0.6-0
     * 内容视图退出动画
     */
    private void dismissDialog() {
        //第一步 背景  alpha动画  0.6-0
        ValueAnimator animator = ValueAnimator.ofFloat(0.6f, 0.0f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlMain.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
        //第二步  内容视图 视图动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_exit);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LuckyTipsDialogFragment.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // dismiss() runs from this animation's end callback, so the dialog closes only after rlTop
        // finishes animating out.
        rlTop.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // Only the close and option icons dismiss; clicks from any other view are ignored.
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.iv_option) {
            dismissDialog();
        }
    }
}
