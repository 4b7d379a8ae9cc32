/*
 * A generic base that holds the row list, an inflater from the context and an item listener, so
 * subclasses only create and bind holders. mList is one instance for the adapter's whole life.
 * setList and clearData clear it in place; insertList appends and notifies only the new range.
 * canClick defers to ClickUtil for the click handlers of subclasses.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of RefreshView lists: holds the rows, the inflater and the row click listener.
 * RefreshView replaces the rows with setList on page 1 and appends with insertList after.
 */
public abstract class RefreshAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * Never null. A list passed to the constructor is used directly, so a later setList or
     * clearData empties the caller's list as well.
     */
    protected List<T> mList;
    protected LayoutInflater mInflater;
    protected OnItemClickListener<T> mOnItemClickListener;

    public RefreshAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RefreshAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list == null ? new ArrayList<T>() : list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live list, not a copy. Any change made through it needs a notify call to show on
     * screen.
     */
    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * An alias of setList.
     */
    public void refreshData(List<T> list) {
        setList(list);
    }

    public void insertList(List<T> list) {
        // A null or empty page adds nothing and sends no notification.
        if (list == null || list.isEmpty()) {
            return;
        }
        // For example, 20 rows plus a page of 10 gives notifyItemRangeInserted(20, 10), which
        // covers rows 20 to 29.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Subclasses call this at the top of their click handlers.
     */
    protected boolean canClick() {
        return ClickUtil.canClick();
    }
}
