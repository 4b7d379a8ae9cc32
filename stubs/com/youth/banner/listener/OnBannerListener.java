// Stand-in for youth banner 1.x OnBannerListener, written for this app.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
