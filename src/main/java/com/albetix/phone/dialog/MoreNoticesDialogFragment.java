/*
 * Shows HTML notice content, given through setJson, in a WebView that is created in code, added to
 * a container and sized to about half the screen height. The dialog is built by this class's own
 * onCreateDialog. Failures in WebView setup or loading are caught, so the dialog still opens,
 * possibly without content. The close icon and the backdrop go through dismissDialog, which plays
 * the content's exit animation, then dismisses and reports Boolean.TRUE through the public
 * callback. Both backdrop animators run from 0 to 0, so rlMain's alpha stays at 0 while only the
 * content panel animates.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.interfaces.CommonCallback;

public class MoreNoticesDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private RelativeLayout rlContent;
    private RelativeLayout rlMain;
    private ImageView ivClose;

    private LinearLayout loWeb;
    private WebView webView;
    /**
     * Markup loaded as UTF-8 text/html; when it is null or empty, nothing is loaded.
     */
    private String json;

    /**
     * Called with TRUE after the exit animation has dismissed the dialog; when it is null, nothing
     * is notified.
     */
    public CommonCallback<Boolean> callback;
    @Override
    protected boolean canCancel() {
        return true;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more_notices;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog3;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // No window flags are set here, so the window keeps whatever its style provides.
        window.setAttributes(params);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private void initView() {
        ivClose = mRootView.findViewById(R.id.iv_close);
        loWeb = mRootView.findViewById(R.id.loWeb);
        // Looked up before the WebView is made, so a failure there still leaves them set for the
        // backdrop's click and the animations.
        rlContent = mRootView.findViewById(R.id.rl_content);
        rlMain = mRootView.findViewById(R.id.rl_main);
        try {
            // If this or any later setup step throws, the exception is swallowed, and webView may
            // stay null or be only partly configured.
            webView = new WebView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            loWeb.addView(webView,params);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setBackgroundColor(Color.TRANSPARENT);

            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) webView.getLayoutParams();
            //webview的高度设为屏幕高度的一半
            layoutParam.height = dm.heightPixels - dm.heightPixels/2;
            webView.setLayoutParams(layoutParam);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Scripts inside the loaded markup are allowed to run.
            webView.getSettings().setJavaScriptEnabled(true);
        }catch (Exception e){

        }
        ivClose.setOnClickListener(this);
        rlMain.setOnClickListener(this);
        // Loads only when there is markup and the WebView was created; load errors are swallowed.
        if(!TextUtils.isEmpty(json) && webView != null){
            try {
                webView.loadDataWithBaseURL(null, json, "text/html", "UTF-8", null);
            }catch (Exception e){

            }
        }

        // Unlike the other dialogs, the enter animation starts right away here instead of waiting
        // for the dialog to be shown.
        startAnimator();
    }

    public void setJson(String json) {
        this.json = json;
    }

    private void startAnimator() {
        // Skips the animations entirely when either view was not found.
        if(rlContent == null || rlMain == null){
            return;
        }
        //第一步 内容视图 加载动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_enter);
        animation.setInterpolator(new AccelerateInterpolator());
        rlContent.startAnimation(animation);
        //第二步 背景  alpha动画  0-0
        ValueAnimator animator = ValueAnimator.ofFloat(0, 0.0f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlMain.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.start();

    }


    /**
     * dialog的退出动画，alpha保持0
     * 内容视图退出动画
     */
    private void dismissDialog() {
        //第一步 背景  alpha动画  0-0
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 0.0f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The null check keeps the update listener from failing when rlMain was not found.
                if(rlMain != null) {
                    rlMain.setAlpha((Float) animation.getAnimatedValue());
                }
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
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                MoreNoticesDialogFragment.this.dismiss();
                if(callback != null){
                    callback.callback(Boolean.TRUE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // If rlContent is null, the exit animation never starts, so neither dismiss nor the
        // callback runs.
        if(rlContent != null) {
            rlContent.startAnimation(animation);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sets mContext and mRootView here, because initView later reads both of them.
        mContext = getActivity();
        // The language switch happens before the layout is inflated.
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // canCancel() returns true, so back presses and taps outside the dialog both cancel it.
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // Window attributes are applied after the content view is set.
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon and the backdrop both dismiss; clicks from any other id do nothing.
        if (id == R.id.iv_close) {
            dismissDialog();

        } else {
            if (id == R.id.rl_main) {
                dismissDialog();

            }

        }
    }
}
