/*
 * Hosts a WebView that loads a URL passed in the "url" extra and adds a language parameter for the
 * app's own host. The static forward methods build that intent, with login credentials, with a
 * title, or without either. Camera, microphone and storage requests from the page are granted only
 * when the request origin's host matches the host of the first URL. File pickers from the page
 * store a pending ValueCallback, then open the album through ProcessImageUtil, whose result
 * callback delivers the file and clears the pending field. Back presses go through the WebView
 * history, and the activity closes when the history is exhausted or the current URL matches one of
 * a few exit markers.
 */
package com.albetix.phone.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.interfaces.ImageResultCallback;
import com.albetix.phone.utils.AndroidBug5497Workaround;
import com.albetix.phone.utils.ProcessImageUtil;
import com.albetix.phone.utils.WordUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class WebViewActivity extends AbsActivity {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Pending file-chooser callback for the single-Uri path; it is set by openFileChooser or
     * openImageChooserActivity and cleared once a result is delivered.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Pending file-chooser callback for the Uri[] path, set by onShowFileChooser; the WebView
     * waits for a value on it.
     */
    private ValueCallback<Uri[]> mValueCallbackAndroid5;
    /**
     * Request codes for the picker started with startActivityForResult.
     */
    private final int CHOOSE = 100;
    private final int CHOOSE_ANDROID_5 = 200;
    private ProcessImageUtil mImageUtil;
    private MyWebViewClient mWebViewClient;


    private void copy(String content) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("text", content);
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
        ToastUtils.show(getString(R.string.publictool_copy_success));
    }

    public static void forward(Context context, String url) {
        url += "&uid=" + AppConfig.getInstance().getUid() + "&token=" + AppConfig.getInstance().getToken();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void forwardWithoutLogin(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void forwardWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // Under the "web_title_hide" key this value is only the initial title; onReceivedTitle and
        // onPageFinished replace it once the page reports its own title.
        intent.putExtra("web_title_hide", title);
        context.startActivity(intent);
    }
    /**
     * Returns true when the page now showing contains one of three fixed markers, so that a back
     * press closes the activity instead of going back in history.
     */
    private boolean isNeedExitActivity() {
        boolean isNeedExit = false;
        if (mWebView != null) {
            String url = mWebView.getUrl();
            if (!TextUtils.isEmpty(url) && ((url.contains("g=Appapi&m=Auth&a=success"))||(url.contains("g=Appapi&m=Family&a=home"))||(url.contains("vipy=1#/")))) {
                isNeedExit = true;
            }
        }

        return isNeedExit;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void main() {
        mImageUtil = new ProcessImageUtil(this);
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void beforeCamera() {

            }

            // Turns the picked file into a file Uri and answers whichever callback is pending;
            // each callback is cleared after use so the WebView gets only one answer.
            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    Uri uri=Uri.fromFile(file);
                    if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(uri);
                        mValueCallback = null;
                    }
                    if (mValueCallbackAndroid5 != null) {
                        // FileChooserParams.parseResult reads the Uri from an Intent, so the file
                        // Uri is wrapped in one to build the Uri[] that the newer callback
                        // expects.
                        Intent data=new Intent();
                        data.setData(uri);
                        mValueCallbackAndroid5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(RESULT_OK,data));
                        mValueCallbackAndroid5 = null;
                    }
                } else {
                    // A null file is reported to the page as "no selection" with a null value.
                    if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(null);
                    }
                    if (mValueCallbackAndroid5 != null) {
                        mValueCallbackAndroid5.onReceiveValue(null);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(null);
                }
                if (mValueCallbackAndroid5 != null) {
                    mValueCallbackAndroid5.onReceiveValue(null);
                }
            }
        });
         String url= getIntent().getStringExtra("url");
            if(!url.contains("&l=")){
                //没有语言参数
                if(url.contains(AppConfig.getHost())){
                    url=url+(url.contains("?")?"&l=":"?l=")+AppConfig.currentLanguageServer;
                }
            }
        // Host of the starting URL, captured once. Later permission requests are checked against
        // this host, even after the page has navigated elsewhere.
        final String pageHost = Uri.parse(url).getHost();
        LinearLayout rootView = findViewById(R.id.rootView);
        mProgressBar = findViewById(R.id.progressbar);
        mWebView = new WebView(this);
        mWebViewClient = new MyWebViewClient();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        rootView.addView(mWebView);
        String title = getIntent().getStringExtra("web_title_hide");
        if (title != null && title.length() > 0) {
            setTitle(title);
        } else {
            setTitle(WordUtil.getString(R.string.loading));
        }
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                Uri requestOrigin = request.getOrigin();
                String requestHost = requestOrigin != null ? requestOrigin.getHost() : null;
                // Denies the request when either host is unknown or the two hosts differ, ignoring
                // case.
                if (pageHost == null || requestHost == null || !pageHost.equalsIgnoreCase(requestHost)) {
                    request.deny();
                    return;
                }
                 // Asks for the matching runtime permissions first, and grants every resource the
                 // page asked for only after the run callback fires.
                 mImageUtil.requestPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE,
                         Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO}, new Runnable() {
                    @Override
                    public void run() {
                        request.grant(request.getResources());
                    }
                });
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar is hidden; otherwise it shows the current percentage.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                setTitle(title);
            }

            // Legacy single-Uri chooser hook with no @Override. It stores the callback and opens
            // the album; onSuccess or onFailure above answers it.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                mValueCallback = filePathCallback;
                mImageUtil.getImageByAlumb();
            }
            // For Android >= 5.0
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,  WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself, through the image callback registered in main().
                mValueCallbackAndroid5 = filePathCallback;
                mImageUtil.getImageByAlumb(false,true);
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Blocks http subresources on https pages.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.loadUrl(url);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The returned boolean is ignored here, so every back press is fully handled by
        // pageGoBack.
        pageGoBack(mWebView, mWebViewClient);
    }

    protected boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }


    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before destroy(), then nulls the field so that
        // canGoBack and isNeedExitActivity treat it as gone.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Order matters: the exit-marker check runs before the history check, so a marked page closes
     * even when it has history. Returns true only when the WebView went back one page; both finish
     * paths return false after setting RESULT_OK with the launching intent.
     */
    public boolean pageGoBack(WebView webView, MyWebViewClient client) {
        if (client == null || webView == null) {
            return false;
        }
        if (isNeedExitActivity()) {
            setResult(RESULT_OK, getIntent());
            finish();
            return false;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        setResult(RESULT_OK, getIntent());
        finish();
        return false;
    }


    /**
     * Tracks visited http(s) URLs in a stack, routes every link into this WebView and cancels
     * loads on SSL errors.
     */
    class MyWebViewClient extends WebViewClient {
        private final Stack<String> mUrls = new Stack<>();
        private List<String> mTempUrls = new ArrayList<>();
        private boolean mIsLoading;
        private String mUrlBeforeRedirect;
        private String mShowingUrl;
        private String startUrl;


        /**
         * mShowingUrl is always updated. A URL is pushed only when it is non-empty, differs from
         * the top entry (ignoring case), starts with "http" and does not equal mUrlBeforeRedirect;
         * a match on that last field clears it instead of pushing.
         */
        private void recordUrl(String url) {
            mShowingUrl = url;
            if (TextUtils.isEmpty(url) || url.equalsIgnoreCase(getLastPageUrl())) {
                return;
            }
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return;
            }
            if (!TextUtils.isEmpty(mUrlBeforeRedirect) && (mUrlBeforeRedirect.equals(url))) {
                mUrlBeforeRedirect = null;
                return;
            }
            mUrls.push(url);
        }

        /**
         * Top of the stack, or null when it is empty; the lock is the client object itself.
         */
        private String getLastPageUrl() {
            synchronized (this) {
                return mUrls.size() > 0 ? mUrls.peek() : null;
            }
        }

        /**
         * Drops the current page and returns the one before it, which is removed as well. For
         * example, [A, B, C] returns B and leaves [A]. With fewer than two entries it returns null
         * and the stack is unchanged.
         */
        public String popLastPageUrl() {
            int size = mUrls.size();
            if (size >= 2) {
                mUrls.pop();
                return mUrls.pop();
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Turns network image loading back on once the page has finished loading.
            webView.getSettings().setBlockNetworkImage(false);
            // Only titles shorter than 30 characters replace the title bar; longer ones keep
            // whatever onReceivedTitle set.
            if (webView.getTitle() != null && webView.getTitle().length() < 30) {
                setTitle(webView.getTitle());
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            recordUrl(url);
            startUrl = url;
        }

        @SuppressLint("LongLogTag")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
           // Every URL, including non-http schemes, is loaded in this same WebView; returning true
           // stops the system from handing the link to another app.
           view.loadUrl(url);
            return true;

        }



        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书无效时拒绝加载
            handler.cancel();
        }
    }

    /**
     * Starts a system chooser for an image from external media, answered under request code
     * CHOOSE; the callback stays pending until processResult answers it.
     */
    private void openImageChooserActivity(ValueCallback<Uri> callback) {
        mValueCallback=callback;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, WordUtil.getString(R.string.choose_flie)), CHOOSE);
    }

    /**
     * Delivers the picked Uri, or null on cancel or missing data, then clears the callback so it
     * fires at most once.
     */
    private void processResult(int resultCode, Intent data) {
        if (mValueCallback == null) {
            return;
        }


        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            mValueCallback.onReceiveValue(uri);
        } else {
            mValueCallback.onReceiveValue(null);
        }

        mValueCallback = null;
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void processResultAndroid5(int resultCode, Intent data) {
        if (mValueCallbackAndroid5 == null) {
            return;
        }


        if (resultCode == Activity.RESULT_OK && data != null) {
            // parseResult pulls the Uri or Uris out of the result Intent into the Uri[] that the
            // Lollipop callback expects.
            mValueCallbackAndroid5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        } else {
            mValueCallbackAndroid5.onReceiveValue(null);
        }

        mValueCallbackAndroid5 = null;
    }

}
