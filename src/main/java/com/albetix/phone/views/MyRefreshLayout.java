/*
 * Pull-to-refresh layout that installs MyClassicHeader and a listener ending each refresh as soon
 * as it starts, via refreshComplete(0). A pull therefore triggers no loading, and
 * isEnabledKeepRefreshView returning false keeps the header from staying open during the refresh.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.util.AttributeSet;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class MyRefreshLayout extends ClassicSmoothRefreshLayout {
    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyle, int attrsArrayResId) {
        super.init(context, attrs, defStyle, attrsArrayResId);
        // Raw type: the header's indicator type parameter is left unchecked here.
        MyClassicHeader header = new MyClassicHeader(context);
        setHeaderView(header);

        setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                refreshComplete(0);
            }
        });
    }

    @Override
    public boolean isEnabledKeepRefreshView() {
        return false;
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }
}
