// Stand-in for ryan chatlib's BaseChatAdapter, written for this app: the adapter a SimpleChatView appends
// buffered messages to.
package com.ryan.chatlib;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseChatAdapter<T> extends RecyclerView.Adapter<BaseChatViewHolder> {

    public abstract void addItem(T item);

    public abstract void addItemList(List<T> list);

    /** Removes rows from startIndex (inclusive) to endIndex (exclusive). */
    public abstract void removeItems(int startIndex, int endIndex);
}
