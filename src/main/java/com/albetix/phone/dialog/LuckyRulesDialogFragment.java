/*
 * Shows a full-screen, cancelable dialog that renders an HTML rules string given through setData,
 * with enter and exit animations. setData has to be called before onActivityCreated, because
 * initView reads the string once in loadData and nothing refreshes the views afterwards. On API 21
 * and 22 the markup goes into a scrollable TextView through Html.fromHtml; on every other version
 * a WebView is inflated from a ViewStub and loads the markup directly. The close icon and the
 * backdrop both go through dismissDialog, which fades the backdrop and dismisses only when the
 * rules panel's exit animation ends.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.phone.R;

public class LuckyRulesDialogFragment extends AbsDialogFragment {


    /**
     * Backdrop root view: its alpha is animated between 0 and 0.6, and tapping it closes the
     * dialog.
     */
    private RelativeLayout rlMain;
    private RelativeLayout rlRules;
    private ImageView ivClose;
    private TextView tv_content;
    /**
     * HTML rules markup; when it is null or empty, loadData does nothing and both content views
     * stay blank.
     */
    private String data;
    /**
     * Stub that holds the WebView layout. A ViewStub can be inflated only once, so loadData must
     * not run twice on the same view tree.
     */
    private ViewStub tv_contentWeb;

    @Override
    protected boolean canCancel() {
        return true;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_rules;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog3;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        fullScreen(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // Plain assignment replaces any flags already in the params, leaving only
        // FLAG_LAYOUT_NO_LIMITS, which lets the window extend past the screen decorations.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here, after the dialog's root view exists.
        initView();

    }


    private void initView() {
        rlMain = mRootView.findViewById(R.id.rl_main);
        rlRules = mRootView.findViewById(R.id.rl_top2);
        ivClose = mRootView.findViewById(R.id.iv_close);
        tv_content = mRootView.findViewById(R.id.tv_content);
        tv_contentWeb = mRootView.findViewById(R.id.tv_contentWeb);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Lets long rules text scroll inside the TextView; only the API 21/22 path uses it.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        loadData();
        startAnimator();
    }

    private void loadData() {
        if (!TextUtils.isEmpty(data)) {
            final int version = Build.VERSION.SDK_INT;
            // Exactly API 21 and 22 take the TextView path; every other SDK level, lower or
            // higher, takes the WebView path.
            if (version == 21 || version == 22) {
                tv_content.setText(Html.fromHtml(data));
            } else {
                // inflate() swaps the stub for its layout and returns the inflated root, and the
                // WebView is looked up inside that root.
                WebView webView = (WebView) tv_contentWeb.inflate().findViewById(R.id.webView);
                // Any exception from the background or encoding setup is ignored, so the markup
                // still loads.
                try {
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.getBackground().setAlpha(0);
                    webView.getSettings().setDefaultTextEncodingName("UTF-8");
                } catch (Exception e) {
                }

                // With a null base URL, the string is loaded as UTF-8 text/html.
                webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            }

        }
    }

    /**
     * Takes effect only if called before the fragment's activity is created.
     */
    public void setData(String data) {
        this.data = data;
    }

    private void startAnimator() {
        // Defers the animations until the dialog is actually on screen, so they are not played
        // before the window appears.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //第一步 内容视图 加载动画
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_enter);
                animation.setInterpolator(new AccelerateInterpolator());
                rlRules.startAnimation(animation);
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
        // The fade-out and the panel's exit animation run at the same time, both over the same
        // views.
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
                // The dialog is dismissed only after pop_exit finishes, so the panel stays visible
                // while it animates out.
                LuckyRulesDialogFragment.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rlRules.startAnimation(animation);
    }

}
