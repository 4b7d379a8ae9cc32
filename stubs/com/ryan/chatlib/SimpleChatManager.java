// Stand-in for ryan chatlib's SimpleChatManager, written for this app: buffers incoming messages and
// appends them to the adapter every bufferTime ms. When the list is at the bottom it follows new messages;
// when the user has scrolled up it draws a "new messages" pill over the list instead, which scrolls to the
// bottom and calls OnNewsClickListener when tapped.
package com.ryan.chatlib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SimpleChatManager<T> {

    public interface OnNewsClickListener {
        void onNewsClick();
    }

    private final RecyclerView mRecyclerView;
    private final BaseChatAdapter<T> mAdapter;
    private final int mBufferTime;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mBuffer = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mPill = new RectF();
    private OnNewsClickListener mNewsClickListener;
    private boolean mHideNewMessageView;
    private int mUnread;
    private boolean mReleased;

    private final Runnable mFlush = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    SimpleChatManager(RecyclerView recyclerView, BaseChatAdapter<T> adapter, int bufferTime) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mBufferTime = Math.max(0, bufferTime);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * recyclerView.getResources().getDisplayMetrics().scaledDensity);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                drawNewsPill(c);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (mUnread > 0 && !rv.canScrollVertically(1)) {
                    mUnread = 0;
                    rv.invalidate();
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (!pillShown() || !mPill.contains(e.getX(), e.getY())) return false;
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    runToBottom();
                    if (mNewsClickListener != null) mNewsClickListener.onNewsClick();
                }
                return true;
            }
        });
    }

    public void setHidenNewMessageView(boolean hidden) {
        mHideNewMessageView = hidden;
        mRecyclerView.invalidate();
    }

    public void setOnNewsClickListener(OnNewsClickListener listener) {
        mNewsClickListener = listener;
    }

    void send(T item) {
        if (mReleased) return;
        mBuffer.add(item);
        mHandler.removeCallbacks(mFlush);
        mHandler.postDelayed(mFlush, mBufferTime);
    }

    private void flush() {
        if (mBuffer.isEmpty()) return;
        boolean atBottom = !mRecyclerView.canScrollVertically(1);
        List<T> batch = new ArrayList<>(mBuffer);
        mBuffer.clear();
        if (batch.size() == 1) {
            mAdapter.addItem(batch.get(0));
        } else {
            mAdapter.addItemList(batch);
        }
        if (atBottom) {
            scrollToLast();
        } else {
            mUnread += batch.size();
            mRecyclerView.invalidate();
        }
    }

    void runToBottom() {
        mUnread = 0;
        scrollToLast();
        mRecyclerView.invalidate();
    }

    private void scrollToLast() {
        int count = mAdapter.getItemCount();
        if (count > 0) mRecyclerView.scrollToPosition(count - 1);
    }

    void clear() {
        mHandler.removeCallbacks(mFlush);
        mBuffer.clear();
        mUnread = 0;
        int count = mAdapter.getItemCount();
        if (count > 0) mAdapter.removeItems(0, count);
        mRecyclerView.invalidate();
    }

    void release() {
        mReleased = true;
        mHandler.removeCallbacks(mFlush);
        mBuffer.clear();
    }

    private boolean pillShown() {
        return mUnread > 0 && !mHideNewMessageView;
    }

    private void drawNewsPill(Canvas c) {
        if (!pillShown()) {
            mPill.setEmpty();
            return;
        }
        String text = mUnread + " \u2193";
        float density = mRecyclerView.getResources().getDisplayMetrics().density;
        float w = mPaint.measureText(text) + 24 * density;
        float h = 24 * density;
        float cx = mRecyclerView.getWidth() / 2f;
        float bottom = mRecyclerView.getHeight() - 6 * density;
        mPill.set(cx - w / 2, bottom - h, cx + w / 2, bottom);
        mPaint.setColor(0xCC000000);
        c.drawRoundRect(mPill, h / 2, h / 2, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        c.drawText(text, cx, mPill.centerY() - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
