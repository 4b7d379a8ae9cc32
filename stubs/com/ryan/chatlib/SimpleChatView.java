// Stand-in for ryan chatlib's SimpleChatView, written for this app: a RecyclerView for chat messages.
// setAdapter(adapter).setBufferTime(ms).setUp() wires the adapter and a SimpleChatManager; messages sent
// with sendSingleMsg are buffered, appended, and followed to the bottom.
package com.ryan.chatlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleChatView<T, A extends BaseChatAdapter<T>> extends RecyclerView {

    public SimpleChatManager<T> mSimpleChatManager;

    public SimpleChatView(Context context) {
        super(context);
    }

    public SimpleChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Builder setAdapter(A adapter) {
        return new Builder(adapter);
    }

    public void sendSingleMsg(T msg) {
        if (mSimpleChatManager != null) mSimpleChatManager.send(msg);
    }

    public void runToBottom() {
        if (mSimpleChatManager != null) mSimpleChatManager.runToBottom();
    }

    public void clearData() {
        if (mSimpleChatManager != null) mSimpleChatManager.clear();
    }

    public void release() {
        if (mSimpleChatManager != null) mSimpleChatManager.release();
    }

    public class Builder {
        private final A mAdapter;
        private int mBufferTime = 100;

        Builder(A adapter) {
            mAdapter = adapter;
        }

        public Builder setBufferTime(int bufferTime) {
            mBufferTime = bufferTime;
            return this;
        }

        public SimpleChatView<T, A> setUp() {
            if (getLayoutManager() == null) {
                LinearLayoutManager lm = new LinearLayoutManager(getContext());
                lm.setStackFromEnd(true);
                setLayoutManager(lm);
            }
            SimpleChatView.super.setAdapter(mAdapter);
            if (mSimpleChatManager != null) mSimpleChatManager.release();
            mSimpleChatManager = new SimpleChatManager<>(SimpleChatView.this, mAdapter, mBufferTime);
            return SimpleChatView.this;
        }
    }
}
