package com.albetix.phone.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.albetix.phone.interfaces.LifeCycleAdapter;
import com.albetix.phone.utils.ClickUtil;

/**
 * Base of every view holder: inflates getLayoutId() for the parent (not attached), then runs
 * init(). Subclass fields set after super(...) are therefore not yet set while init runs.
 * addToParent/removeFromParent attach and detach the content view.
 */
public abstract class AbsViewHolder {

    protected Context mContext;
    protected ViewGroup mParentView;
    protected View mContentView;
    /**
     * Set by subclasses that need the host's lifecycle; the host registers it through
     * getLifeCycleListener().
     */
    protected LifeCycleAdapter mLifeCycleListener;

    public AbsViewHolder(Context context, ViewGroup parentView) {
        mContext = context;
        mParentView = parentView;
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    protected abstract int getLayoutId();

    public abstract void init();

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int res) {
        return (T) mContentView.findViewById(res);
    }

    public View getContentView() {
        return mContentView;
    }

    public ViewGroup getParentView() {
        return mParentView;
    }

    /**
     * Adds the content view to the parent, unless it is already attached somewhere.
     */
    public void addToParent() {
        if (mParentView != null && mContentView != null && mContentView.getParent() == null) {
            mParentView.addView(mContentView);
        }
    }

    public void removeFromParent() {
        if (mContentView == null) {
            return;
        }
        ViewParent parent = mContentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mContentView);
        }
    }

    public LifeCycleAdapter getLifeCycleListener() {
        return mLifeCycleListener;
    }

    protected boolean canClick() {
        return ClickUtil.canClick();
    }

    /**
     * Whether a lottery sync request is still waiting for its answer. Holders without a lottery
     * clock never have one.
     */
    public boolean isLotterySyncPending() {
        return false;
    }

    public void release() {
    }
}
