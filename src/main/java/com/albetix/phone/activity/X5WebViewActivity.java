package com.albetix.phone.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.utils.AndroidBug5497Workaround;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.ScreenDimenUtil;

public class X5WebViewActivity extends AbsActivity {
    private WebView mX5WebView;
    /**
     * Single-Uri chooser callback, set by the openFileChooser overloads and reset to null once
     * onActivityResult has delivered to it.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Array chooser callback, set by onShowFileChooser and reset to null by onActivityResultAboveL
     * after delivery.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code shared by openImageChooserActivity and the two result handlers, so they ignore
     * results from other launches.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    public static void forward(Context context, String url, boolean checkToken) {
        if (checkToken) {
            url = url + "&uid=" + AppConfig.getInstance().getUid() + "&token=" + AppConfig.getInstance().getToken();
        }

        if(url != null && !url.contains("&l=")){
            url = url + (url.contains("?") ? "&l=" : "?l=") + AppConfig.currentLanguageServer;
        }
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Same URL building as above, but started for a result so the caller gets this screen's launch
     * intent back when it finishes. context must be an Activity because of the cast, and url must
     * be non-null here.
     */
    public static void forward(Context context, String url, boolean checkToken,int Recharge_WEB_REQUEST_CODE) {
        if (checkToken) {
            url = url + "&uid=" + AppConfig.getInstance().getUid() + "&token=" + AppConfig.getInstance().getToken();
        }

        if(!url.contains("&l=")){
            url = url + (url.contains("?") ? "&l=" : "?l=") + AppConfig.currentLanguageServer;
        }
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("url", url);
        ((Activity) context).startActivityForResult(intent, Recharge_WEB_REQUEST_CODE);
    }

    private TextView mTitle;

    /**
     * Static entry that forwards a click to the private onBackClick of the given instance.
     */
    static void handleBackClick(X5WebViewActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * Goes back one page while the WebView has history. On the first page it returns RESULT_OK
     * with the original intent, which carries the "url" extra, to a caller that used
     * startActivityForResult.
     */
    private void onBackClick(View view) {
        if (mX5WebView.canGoBack()) {
            mX5WebView.goBack();
        } else {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Acts only on this screen's chooser request, and only while an array callback is waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // A multi-select result lists each picked item's URI. A null item leaves a null
                // slot at its index.
                if (clipData != null && clipData.getItemCount() > 0) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        if (item != null) {
                            results[i] = item.getUri();
                        }
                    }
                }
                // A single data URI, when present, replaces any clip-data list with a one-element
                // array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // A cancelled or empty pick passes null. Clearing the field afterwards lets the page open
        // the chooser again.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Offers any app that can return openable image content, wrapped in a system chooser dialog.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_view;
    }

    @Override
    protected void main() {
        String url = getIntent().getStringExtra("url");
        LinearLayout main = findViewById(R.id.mainLayout);
        mX5WebView = (WebView) findViewById(R.id.x5WebView);
        mTitle = findViewById(R.id.title);
        // The on-screen back button follows the same history-then-finish path as the system back
        // key.
        findViewById(R.id.btnBack).setOnClickListener(this::onBackClick);
        int statusBarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        // Pushes the content below the status bar by its height. The cast requires mainLayout's
        // parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) main.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        main.setLayoutParams(layoutParams);

        WebSettings settings = mX5WebView.getSettings();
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
        settings.setLoadWithOverviewMode(true);
        mX5WebView.setWebChromeClient(new WebChromeClients());
        mX5WebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("copy://")) {
                    CommonUtil.copyToClipBoard(mContext, url.substring(7));
                    return true;
                }
                return false;
            }
        });
        mX5WebView.loadUrl(url);
        AndroidBug5497Workaround.assistActivity(this);
	}

    public class WebChromeClients extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (title != null) {
                mTitle.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true commits to calling filePathCallback later, which
            // onActivityResultAboveL does with the picked URIs or null.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback uploadMsg, String AcceptType) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Results that arrive while no callback is pending are dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback takes priority. The single-Uri path uses getData only when the
            // result is RESULT_OK.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (mX5WebView.canGoBack()) {
            mX5WebView.goBack();
        } else {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
