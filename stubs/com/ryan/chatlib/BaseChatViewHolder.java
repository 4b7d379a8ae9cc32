// Stand-in for ryan chatlib's BaseChatViewHolder, written for this app.
package com.ryan.chatlib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {

    public BaseChatViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(Object object, int position);
}
