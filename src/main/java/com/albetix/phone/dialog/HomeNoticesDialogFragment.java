/*
 * Shows a full-screen notice dialog: a list of notices parsed from a JSON array, plus a WebView
 * that renders the HTML content of the selected notice. setJson stores the array before display.
 * initView, run from onActivityCreated, creates the WebView, wires the list, parses the stored
 * JSON and plays the enter animation. Tapping the close icon or rl_main runs an exit animation
 * whose end dismisses the dialog and passes true to the public callback. onCreateDialog inflates
 * the layout and builds the Dialog directly, applying language, cancel and window settings.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.NoticeAdapter;
import com.albetix.phone.bean.NoticeBean;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.interfaces.OnItemClickListener;

import java.util.List;

public class HomeNoticesDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private NoticeAdapter noticeAdapter;
    /**
     * Raw notice array from setJson. initView parses it only when non-empty, because parseJson
     * needs the adapter that initView creates first.
     */
    private String json;
    private ImageView ivClose;
    private WebView webView;
    private RelativeLayout rlContent, rlMain;
    private LinearLayout loWeb;
    /**
     * Receives true from the end of dismissDialog's exit animation, right after dismiss is called.
     */
    public CommonCallback<Boolean> callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_simple_notice;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog3;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {
        noticeAdapter = new NoticeAdapter(mContext);
        ivClose = mRootView.findViewById(R.id.iv_close);
        loWeb = mRootView.findViewById(R.id.loWeb);
        rlContent = mRootView.findViewById(R.id.rl_content);
        rlMain = mRootView.findViewById(R.id.rl_main);
        try {
            // The WebView is created in code and added to loWeb. If this block throws, webView may
            // stay null, which is why both load paths check it first.
            webView = new WebView(mContext);
            LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            loWeb.addView(webView, webParams);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            DisplayMetrics mDisplayMetrics = mContext.getResources().getDisplayMetrics();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
            int height = mDisplayMetrics.heightPixels;
            // Gives the WebView the larger half of the screen height: 1921 px gives 961.
            params.height = height - height / 2;
            webView.setLayoutParams(params);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
        } catch (Exception e) {
        }

        ivClose.setOnClickListener(this);
        rlMain.setOnClickListener(this);

        recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        noticeAdapter.setOnItemClickListener(new OnItemClickListener<NoticeBean>() {
            @Override
            public void onItemClick(NoticeBean bean, int position) {
                // Wraps the notice HTML with styles that scale images to full width and remove the
                // body's side and top margins. It loads with a null base URL.
                String head = "<html><header><style type=\"text/css\"> " + "img {width:100%;height:auto;}" + "body {margin-right:0px;margin-left:0px;margin-top:0px;word-wrap:break-word;}" + "</style></header>" + bean.getContent() + "</html>";
                if (webView != null) {
                    webView.loadDataWithBaseURL(null, head, "text/html", "utf-8", null);
                }
            }
        });
        recyclerView.setAdapter(noticeAdapter);
        if (!TextUtils.isEmpty(json)) {
            parseJson(json);
        }
        startAnimator();
    }

    private void dismissDialog() {
        // Fades rl_main from alpha 0.3 to 0 over 250 ms while rl_content plays pop_exit. Dismissal
        // waits for the pop_exit end, so the dialog is dismissed only when rlContent exists.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.30f, 0.0f).setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (rlMain != null)
                    rlMain.setAlpha((float) valueAnimator.getAnimatedValue());
            }
        });
        valueAnimator.start();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_exit);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
                if (HomeNoticesDialogFragment.this.callback != null) {
                    callback.callback(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (rlContent != null)
            rlContent.startAnimation(animation);
    }

    private void startAnimator() {
        // Mirror of the exit: rl_content plays pop_enter while rl_main fades from 0 to 0.3 over
        // 250 ms.
        if (rlContent != null && rlMain != null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_enter);
            animation.setInterpolator(new AccelerateInterpolator());
            rlContent.startAnimation(animation);

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 0.30f).setDuration(250);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    rlMain.setAlpha((float) valueAnimator.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mContext and mRootView are set here, before onActivityCreated uses them. switchLanguage
        // runs before the layout is inflated, and canCancel controls both back-key cancel and
        // touch-outside cancel.
        mContext = getActivity();
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        setWindowAttributes(window);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Fills the whole window, centered, with no custom animation.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Both the close icon and rl_main take the animated dismiss path.
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.rl_main:
                dismissDialog();
                break;
        }
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Returns early on a null or empty list. Otherwise it marks the first notice as checked, hands
     * the list to the adapter and loads that notice's HTML. It uses loadData with the charset in
     * the MIME type, and a load failure is swallowed.
     */
    public void parseJson(String json) {
        List<NoticeBean> noticeList = JSON.parseArray(json, NoticeBean.class);
        if (noticeList == null || noticeList.size() == 0) return;
        noticeList.get(0).setChecked(true);
        noticeAdapter.refreshList(noticeList);
        String content = noticeList.get(0).getContent();
        if (!TextUtils.isEmpty(content)) {
            String htmlData = "<html><header><style type=\"text/css\"> " + "img {width:100%;height:auto;}" + "body {margin-right:0px;margin-left:0px;margin-top:0px;word-wrap:break-word;}" + "</style></header>" + content + "</html>";
            if (webView != null) {
                try {
                    webView.loadData(htmlData, "text/html; charset=UTF-8", null);
                } catch (Exception e) {
                }
            }
        }
    }
}
