/*
 * Forwards swipe-to-refresh to the static MyBetFragment.startRefresh with the fragment and the
 * endless-scroll listener captured at construction. Both arguments are the same objects on every
 * refresh.
 */
package com.albetix.phone.dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albetix.phone.custom.EndLessOnScrollListener;

public final class MyBetRefreshListener
implements SwipeRefreshLayout.OnRefreshListener {
    public final MyBetFragment fragment;
    public final EndLessOnScrollListener scrollListener;

    public MyBetRefreshListener(MyBetFragment myBetFragment, EndLessOnScrollListener endLessOnScrollListener) {
        this.fragment = myBetFragment;
        this.scrollListener = endLessOnScrollListener;
    }

    @Override
    public final void onRefresh() {
        MyBetFragment.startRefresh(this.fragment, this.scrollListener);
    }
}
