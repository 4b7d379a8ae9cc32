/*
 * Shows the room's contribution ranking in a WebView that init builds in code and appends to the
 * content view. onShow loads the ranking page once, passing the room's uid and the viewer's uid
 * and token in the query. The chrome client drives the progress bar until loading completes.
 * release detaches and destroys the WebView and drops the reference, after which onShow loads
 * nothing.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.interfaces.LifeCycleAdapter;

/**
 * The room's contribution ranking, a web page of the API host shown in a WebView built in code
 * below the title bar. The page loads when the holder is first shown.
 */
public class LiveContributeViewHolder extends AbsLivePageViewHolder {

    private final String mLiveUid;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private boolean mLoaded;

    public LiveContributeViewHolder(Context context, ViewGroup parentView, String liveUid) {
        super(context, parentView);
        mLiveUid = liveUid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_contribute;
    }

    @Override
    public void init() {
        super.init();
        mProgressBar = findViewById(R.id.progressbar);
        // Built here rather than in the layout and appended to the content view, whose root must
        // be a ViewGroup for the cast below.
        mWebView = new WebView(mContext);
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    // The bar stays visible until progress reaches 100, then is removed from
                    // layout.
                    mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        ((ViewGroup) mContentView).addView(mWebView);
        mLifeCycleListener = new LifeCycleAdapter() {
            @Override
            public void onDestroy() {
                release();
            }
        };
    }

    @Override
    protected void onShow() {
        // mLoaded keeps later shows from reloading, and a null WebView after release skips
        // loading.
        if (!mLoaded && mWebView != null) {
            mLoaded = true;
            mWebView.loadUrl(AppConfig.getHost() + "/Appapi/contribute/index?uid=" + mLiveUid
                    + "&touid=" + AppConfig.getInstance().getUid()
                    + "&token=" + AppConfig.getInstance().getToken());
        }
    }

    @Override
    public void release() {
        if (mWebView != null) {
            // The view is taken out of its parent before destroy, and the field is cleared so a
            // second release or a later onShow does nothing.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }
}
