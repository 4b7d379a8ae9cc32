/*
 * Reuses the whole profit ranking page (layout, refresh list, 50-row load-more and cancel on
 * destroy) and changes only which request a page sends: Home.consumeList with the same uid, token,
 * type and page parameters.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.ViewGroup;

import com.albetix.phone.AppConfig;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;

/**
 * Ranking page of user spending (contribution) for the period mType, in pages of 50.
 */
public class MainListContributeViewHolder extends MainListProfitViewHolder {

    public MainListContributeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected void requestPage(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Home.consumeList", getRequestTag())
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("type", mType)
                .params("p", String.valueOf(p))
                .execute(callback);
    }

    /**
     * A tag of its own lets this page cancel its request on destroy without touching a profit
     * page's request.
     */
    @Override
    protected String getRequestTag() {
        return "consumeList";
    }
}
