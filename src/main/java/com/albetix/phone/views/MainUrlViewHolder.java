/*
 * Shows a page in a WebView that init builds and loadData loads from the constructor's url, so
 * init must run before loadData. Static helpers open pages in WebViewActivity or an outside
 * browser. File inputs on the page go through ProcessImageUtil: the WebChromeClient stores the
 * pending WebView callback in a field, and the image result callback answers it once and clears
 * it. Page permission requests are granted only for url's own host. The inner WebViewClient keeps
 * a stack of visited http(s) URLs and handles all navigation itself.
 */
package com.albetix.phone.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.FragmentActivity;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.WebViewActivity;
import com.albetix.phone.interfaces.ImageResultCallback;
import com.albetix.phone.utils.ProcessImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class MainUrlViewHolder extends AbsMainChildTopViewHolder {

    /**
     * Container from the layout that the code-built WebView is added to.
     */
    private LinearLayout loWeb;
    /**
     * Picks images and asks for runtime permissions; it is built from mContext cast to
     * FragmentActivity, so this holder must live in one.
     */
    private ProcessImageUtil mImageUtil;
    private ProgressBar mProgressBar;
    // 选择本地文件的回调
    private ValueCallback<Uri> mValueCallback;
    /**
     * Pending callback from onShowFileChooser; at most one is held, and it is set to null once
     * answered.
     */
    private ValueCallback<Uri[]> mValueCallbackAndroid5;
    private WebView mWebView;
    private MyWebViewClient mWebViewClient;
    private final int CHOOSE = 100;
    private final int CHOOSE_ANDROID_5 = 200;
    /**
     * Page that loadData opens; its host is also the only origin onPermissionRequest accepts.
     */
    private String url;

    public static void forward(Context context, String url) {
        url += "&uid=" + AppConfig.getInstance().getUid() + "&token=" + AppConfig.getInstance().getToken();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Same as forward but leaves url as given, adding no uid or token.
     */
    public static void forwardWithoutLogin(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Hands url to whatever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when none does.
     */
    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * title is passed through as the "web_title_hide" string extra.
     */
    public static void forwardWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("web_title_hide", title);
        context.startActivity(intent);
    }

    private boolean isNeedExitActivity() {
        boolean isNeedExit = false;
        if (mWebView != null) {
            String url = mWebView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                isNeedExit = url.contains("g=Appapi&m=Auth&a=success") || url.contains("g=Appapi&m=Family&a=home") ||  url.contains("vipy=1#/");
            }
        }
        return isNeedExit;
    }

    /**
     * Only stores url; nothing is loaded until loadData.
     */
    public MainUrlViewHolder(Context context, ViewGroup parentView, String url) {
        super(context, parentView);
        this.url = url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_url;
    }

    @Override
    public void init() {
        super.init();
        loWeb = findViewById(R.id.loWeb);
        mProgressBar = findViewById(R.id.progressbar);
        mImageUtil = new ProcessImageUtil((FragmentActivity) mContext);
        // Both callback fields are answered here and then cleared, so each chooser request from
        // the page gets exactly one reply from this callback.
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void beforeCamera() {
            }

            @Override
            public void onSuccess(File file) {
                Uri uri = Uri.fromFile(file);
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(uri);
                    mValueCallback = null;
                }
                if (mValueCallbackAndroid5 != null) {
                    // parseResult turns RESULT_OK plus an Intent carrying the Uri into the Uri[]
                    // form this callback expects.
                    mValueCallbackAndroid5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, new Intent().setData(uri)));
                    mValueCallbackAndroid5 = null;
                }
            }

            @Override
            public void onFailure() {
                // Answering with null tells the page nothing was chosen; the fields are still
                // cleared so the next chooser starts fresh.
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(null);
                    mValueCallback = null;
                }
                if (mValueCallbackAndroid5 != null) {
                    mValueCallbackAndroid5.onReceiveValue(null);
                    mValueCallbackAndroid5 = null;
                }
            }
        });

        // Built in code with mContext and added to loWeb with MATCH_PARENT on both sides, so it
        // fills the container.
        mWebView = new WebView(mContext);
        mWebViewClient = new MyWebViewClient();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        loWeb.addView(mWebView);

        mWebView.setWebViewClient(mWebViewClient);

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; at 100 the bar is hidden, and below that it shows
                // the current value.
                if (newProgress == 100){
                    mProgressBar.setVisibility(View.GONE);
                 }else {
                    mProgressBar.setProgress(newProgress);
                 }

            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Requests from any other host are denied outright; e.g. with url on example.com,
                // an origin on sub.example.com is refused, because only exact hosts match.
                if (!isOriginOfMainUrl(request.getOrigin())) {
                    request.deny();
                    return;
                }
                // request.grant runs from the Runnable given to mImageUtil.requestPermissions
                // along with the storage, camera and audio permissions, and grants every resource
                // the page asked for.
                mImageUtil.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    new Runnable() {
                        @Override
                        public void run() {
                            request.grant(request.getResources());
                        }
                    });
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            // Not an override: this is the single-Uri form used by older WebViews; the callback is
            // kept until the image result callback answers it.
            public void openFileChooser(ValueCallback<Uri> uriValueCallback, String acceptType, String capture) {
                mValueCallback = uriValueCallback;
                mImageUtil.getImageByAlumb();
            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that filePathCallback will be answered, which
                // the image result callback does on both success and failure.
                mValueCallbackAndroid5 = filePathCallback;
                mImageUtil.getImageByAlumb(false, true);
                return true;
            }

        });
        WebSettings settings = mWebView.getSettings();
        // JavaScript, DOM storage and file and content access are enabled, while mixed http
        // content on https pages is never allowed.
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    public void loadData() {
        super.loadData();
        // mWebView is created in init, so calling this before init throws NullPointerException.
        mWebView.loadUrl(url);
    }

    /**
     * Compares hosts only, ignoring case; scheme and port are not checked. It returns false for a
     * null origin, an empty url, or a url with no host.
     */
    private boolean isOriginOfMainUrl(Uri origin) {
        if (origin == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(origin.getHost());
    }

    /**
     * Records visited pages and keeps every navigation inside this WebView.
     */
    class MyWebViewClient extends WebViewClient {
        private boolean mIsLoading;
        private String startUrl;
        private String mShowingUrl;//当前正在显示的url

        /**
         * 曾经加载过的url历史记录
         */
        private final Stack<String> mUrls = new Stack<>();
        private List<String> mTempUrls = new ArrayList<>();

        /**
         * 获取最后一个页面的url
         *
         * @return 如果有，则返回最后一个页面的url, 否则返回null
         */
        private String getLastPageUrl() {
            String url = null;
            // Reads the stack while holding the client's own lock, so size and peek are seen
            // together.
            synchronized (this) {
                if (mUrls.size() > 0) {
                    url = mUrls.peek();
                }
            }
            return url;
        }

        /**
         * 记录当前显示的url
         *
         * @param url url
         */
        private void recordUrl(String url) {
            mShowingUrl = url;
            // Skips empty urls and repeats of the top entry, compared ignoring case, so a reload
            // does not stack duplicates; mShowingUrl is updated even then.
            if (TextUtils.isEmpty(url) || url.equalsIgnoreCase(getLastPageUrl())) {
                return;
            }

            // Only http(s) addresses enter the history; other schemes are shown but never
            // recorded.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return;
            }

            // A url equal to the saved pre-redirect address is dropped once and the saved value
            // cleared, so it is not recorded twice.
            if (!TextUtils.isEmpty(mUrlBeforeRedirect) && mUrlBeforeRedirect.equals(url)) {
                mUrlBeforeRedirect = null;
                return;
            }
            mUrls.push(url);
        }

        /**
         * url重定向前的原始地址
         */
        private String mUrlBeforeRedirect;

        // 加载结束
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lets network images load once the page has finished.
            view.getSettings().setBlockNetworkImage(false);
        }

        // 开始加载页面
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recording happens when a page starts, so a page that never finishes is still in the
            // history.
            recordUrl(url);
            startUrl = url;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时拒绝加载
            handler.cancel();
        }

        /**
         * @return 如果没有历史记录, 则返回null, 否则返回上一页的url
         */
        public String popLastPageUrl() {
            // With fewer than two entries there is no earlier page: the single entry is the
            // current one.
            if (mUrls.size() < 2) {
                return null;
            }

            // The first pop drops the current page and the second removes and returns the previous
            // one, e.g. [a, b, c] returns b and leaves [a]; if b is loaded again, onPageStarted
            // pushes it back.
            mUrls.pop();
            return mUrls.pop();
        }

        @SuppressLint("LongLogTag")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView never loads a url on its own: http and https are
            // loaded here in the same view, and any other scheme, or a url with no scheme, is
            // dropped.
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
