/*
 * Shows a web page in a bottom-anchored dialog about seventy percent of the screen tall.
 * onActivityCreated wires the views and installs a WebViewClient that handles a close scheme, a
 * consumed url prefix and links to installed apps. It then loads the url from the arguments, with
 * a language parameter appended. The inner WebChromeClients sets the title and stores a
 * file-chooser callback before opening an image picker. onActivityResult later hands the picked
 * Uris to whichever callback is set and then clears it.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;
import com.albetix.phone.utils.ScreenDimenUtil;

import java.util.List;

public class WebFragment2 extends AbsDialogFragment {

    /**
     * The url exactly as read from the arguments, before any language parameter is added.
     * onReceivedTitle compares page titles against it.
     */
    private String UrlLoad;
    private WebView mWebView;
    private TextView mTitle;
    private RelativeLayout mTitleView;
    private boolean mHideTitleView;
    /**
     * Request code shared by openImageChooserActivity and both result handlers. Results carrying
     * any other code are ignored.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Single-Uri callback stored by the openFileChooser variants. onActivityResult uses it only
     * when uploadMessageAboveL is null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Uri-array callback from onShowFileChooser. It takes priority over uploadMessage and is set
     * back to null once it has received a value.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_web2;
    }

    /**
     * Relies on mRootView already being inflated by the base class. The client and settings are
     * installed before loadUrl, so the first page load already uses them. Missing arguments
     * dismiss the dialog.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mWebView = mRootView.findViewById(R.id.webView);
        mTitle = mRootView.findViewById(R.id.title);
        mTitleView = mRootView.findViewById(R.id.titleView);
        mRootView.findViewById(R.id.btnBack).setOnClickListener(new WebFragment2ClickListener(this));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("backtohome://")) {
                    dismiss();
                    return true;
                }
                // Urls containing this prefix are consumed: nothing is loaded and no app is
                // opened.
                if (url.contains(AppConfig.COS + "web.com/")) {
                    return true;
                }
                // Other schemes go to an installed app when one matches. When none matches,
                // returning false lets the WebView try the url.
                if (openApp(url)) {
                    return true;
                }
                return false;
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClients());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Argument keys: web_url gives the page, web_LanguageSupportDisable skips the language
            // parameter, and web_title_hide hides the title bar.
            String url = UrlLoad = bundle.getString("web_url");
            boolean languageSupportDisable = bundle.getBoolean("web_LanguageSupportDisable");
            // Adds the language code unless the url already has &l= or the caller disabled it. For
            // example, page?a=1 becomes page?a=1&l=<code>, and a bare page becomes page?l=<code>.
            if(!url.contains("&l=") && !languageSupportDisable) {
                url = url + (url.contains("?") ? "&l=" : "?l=") + AppConfig.currentLanguageServer;
            }
            mHideTitleView = bundle.getBoolean("web_title_hide");
            mWebView.loadUrl(url);
            if (mHideTitleView) {
                mTitleView.setVisibility(View.GONE);
            }
        } else {
            dismiss();
        }
    }

    /**
     * Static bridge used by WebFragment2ClickListener. The view is passed on, but dismissFromBack
     * ignores it.
     */
    public static void onBackButtonClick(WebFragment2 dialogFragment, View view) {
        dialogFragment.dismissFromBack(view);
    }

    /**
     * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, the same
     * default-category matching that startActivity applies to implicit intents.
     */
    private boolean isInstall(Intent intent) {
        List<ResolveInfo> resolveInfos = MyApplicationAssistant.getInstance().getApplication()
                .getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    private void dismissFromBack(View v) {
        dismiss();
    }

    /**
     * Builds the Uri array for the array callback. A cancelled pick or a missing intent yields
     * null. A multi-item clip gives one Uri per item, and null items leave null slots. A non-null
     * data string then replaces all of that with a single-element array.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null && clipData.getItemCount() > 0) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        if (item != null) {
                            results[i] = item.getUri();
                        }
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so a later chooser result cannot reach this callback a second time.
        uploadMessageAboveL = null;
    }

    /**
     * An inner class, so its callbacks write straight to the dialog's title views and
     * upload-callback fields.
     */
    public class WebChromeClients extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title != null) {
                mTitle.setText(title);
                if (UrlLoad != null && UrlLoad.length() > 0 && title.contains(UrlLoad)) {
                    mTitle.setText("");
                }
            } else {
                mTitleView.setVisibility(View.GONE);
            }
        }

        // android 5.0以上通过：
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // Returning true means the app now answers this callback, which happens in
            // onActivityResultAboveL.
            uploadMessageAboveL = filePathCallback;

            openImageChooserActivity();//自定义的一个方法：打开文件选择器
            return true;
        }

        // 旧版 WebView 的文件选择回调
        public void openFileChooser(ValueCallback valueCallback,
                                    String acceptType) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile,String acceptType,String capture){
            uploadMessage = uploadFile;
            openImageChooserActivity();
        }
    }

    /**
     * 打开文件选择器
     */
    private void openImageChooserActivity() {
        // Every file input gets this image-only picker, whatever the page requested. The result
        // comes back through this fragment's onActivityResult with FILE_CHOOSER_RESULT_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);//filter the type of data
        intent.setType("image/*");
        //then receive the data (result- onActivityResult callback)
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private boolean openApp(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;

        }
        try {
            if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (isInstall(intent)) {
                        startActivity(intent);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With neither callback set, no chooser is waiting, so nothing is delivered.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Used only on the single-Uri path: null when the pick was cancelled or no intent came
            // back, otherwise the intent's data Uri.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The array callback wins when both callbacks are set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Guarded because mWebView stays null if onActivityCreated never ran.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus 30 percent of it, rounded down. For example, 2340 px
        // gives 2340 - floor(702.0) = 1638. With gravity BOTTOM, the top strip stays uncovered.
        params.height = (int) (ScreenDimenUtil.getInstance().getScreenHeight() - Math.floor(ScreenDimenUtil.getInstance()
                .getScreenHeight() * 0.3));
        params.gravity = Gravity.BOTTOM;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        fullScreen(window);
        window.setAttributes(params);
    }

}
