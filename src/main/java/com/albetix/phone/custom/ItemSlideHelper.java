/*
 * Lets a RecyclerView row slide sideways by changing its scrollX, which uncovers a strip whose
 * width the Callback supplies for each view holder. onInterceptTouchEvent picks the row under the
 * finger on down and decides whether a mostly horizontal move is a drag. It also closes an open
 * row when the list starts scrolling or a touch is released. Once it returns true, onTouchEvent
 * receives the gesture, hands it to the GestureDetector for flings and otherwise moves the row
 * with horizontalDrag. On release the row snaps fully open or shut through one ObjectAnimator at a
 * time. Both paths share mTargetView, mLastX, mIsDragging and mExpandAndCollapseAnim, and
 * mTargetView goes back to null once the row ends up closed.
 */
package com.albetix.phone.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSlideHelper implements RecyclerView.OnItemTouchListener, GestureDetector.OnGestureListener {

    /**
     * Length of a snap in milliseconds; flings shorten it in proportion to their speed.
     */
    private final int DEFAULT_DURATION = 150;
    //reused objects and variables
    private View mTargetView;
    private int mActivePointerId;
    /**
     * Holds the down position during interception, then is moved to each new x in onTouchEvent so
     * drags use per-event steps.
     */
    private int mLastX;
    private int mLastY;
    private boolean mIsDragging;

    private GestureDetectorCompat mGestureDetector;
    /**
     * Non-null only while a snap animator exists; it blocks a second snap and makes both touch
     * handlers swallow events.
     */
    private Animator mExpandAndCollapseAnim;//展开与收缩动画

    private int mTouchSlop;
    private int mMaxVelocity;
    private int mMinVelocity;

    private Callback mCallback;

    /**
     * Reads the scaled touch slop and fling velocity limits once, so the thresholds follow screen
     * density.
     */
    public ItemSlideHelper(Context context, Callback callback) {
        this.mCallback = callback;
        mGestureDetector = new GestureDetectorCompat(context, this);// 创建手势识别器
        ViewConfiguration vc = ViewConfiguration.get(context);// 创建ViewConfiguration
        this.mTouchSlop = vc.getScaledTouchSlop();
        this.mMaxVelocity = vc.getScaledMaximumFlingVelocity(); // 取出系统常量(最小滑动距离、最大和最小滑动速度)值
        this.mMinVelocity = vc.getScaledMinimumFlingVelocity();
    }

    /**
     * 当手指左右移动时，scrollX移动
     */
    private void horizontalDrag(int distance) {
        // A positive distance means the finger moved left and opens the row. The new scrollX is
        // clamped to 0..range: for example, range 200, scrollX 150 and distance 80 give 230, which
        // is stored as 200.
        if (mCallback == null || mCallback.useLeftScroll()) {//默认使用leftScroll
            int oldScrollX = mTargetView.getScrollX();
            int oldScrollY = mTargetView.getScrollY();
            int newScrollX = oldScrollX + distance;
            if (newScrollX <= 0) {
                mTargetView.scrollTo(0, oldScrollY);
            } else {
                int range = getHorizontalRange();
                if (Math.abs(newScrollX) < range) {
                    mTargetView.scrollTo(newScrollX, oldScrollY);
                } else {
                    mTargetView.scrollTo(range, oldScrollY);
                }
            }
        } else if (distance > 0) {
            // Reached only when useLeftScroll is false and the finger moved left: the row stays
            // put, and every such move event reports its holder, so onLeftScroll can be called
            // many times in one gesture.
            RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(mTargetView);
            mCallback.onLeftScroll(holder);
        }
    }

    /**
     * Tests a point against the uncovered strip, whose left edge is the row width minus scrollX
     * and whose width is the range; with width 1080, scrollX 200 and range 200 it spans x 880 to
     * 1080 between the row's top and bottom.
     */
    private boolean inView(int x, int y) {
        if (mTargetView == null) {
            return false;
        }
        int left = mTargetView.getWidth() - mTargetView.getScrollX();
        int top = mTargetView.getTop();
        int right = left + getHorizontalRange();
        int bottom = mTargetView.getBottom();
        Rect rect = new Rect(left, top, right, bottom);
        return rect.contains(x, y);
    }

    private boolean isCollapsed() {
        return mTargetView != null && mTargetView.getScrollX() == 0;
    }

    private boolean isExpanded() {
        int range = getHorizontalRange();
        // A row with nothing to reveal sits at scrollX 0, which would also equal its range;
        // returning false keeps it from counting as open.
        if (range == 0) {
            return false;
        }
        return mTargetView != null && mTargetView.getScrollX() == range;
    }

    /**
     * 当手指抛出开关子View时，平滑展开或收缩
     */
    private boolean smoothHorizontalExpandOrCollapse(float velocityX) {
        int scrollX = mTargetView.getScrollX();
        int range = getHorizontalRange();

        // Only one snap runs at a time; a call made while the animator exists is refused with
        // false.
        if (mExpandAndCollapseAnim != null) {
            return false;
        }

        int newScrollX;
        int duration;
        // Velocity 0 means a plain release that snaps to the nearer end: with range 200 and
        // scrollX 120, 120 is past 100, so the row opens.
        if (velocityX == 0) {
            if (scrollX > range / 2) {
                newScrollX = range;
            } else {
                newScrollX = 0;
            }
            duration = DEFAULT_DURATION;
        } else {
            // A positive velocity (finger moving right) closes the row and a negative one opens
            // it, so the 75 passed by onInterceptTouchEvent always closes.
            if (velocityX > 0) {
                newScrollX = 0;
            } else {
                newScrollX = range;
            }
            // Faster flings give shorter snaps: with max velocity 8000 and velocity 4000 the
            // duration is (1 - 0.5) * 150 = 75 ms.
            duration = (int) ((1 - Math.abs(velocityX) / mMaxVelocity) * DEFAULT_DURATION);
        }

        // Already at the target: nothing is animated, and the caller learns that no snap started.
        if (newScrollX == scrollX) {
            return false;
        }

        mExpandAndCollapseAnim = ObjectAnimator.ofInt(mTargetView, "scrollX", newScrollX);
        mExpandAndCollapseAnim.setDuration(duration);

        mExpandAndCollapseAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Frees the slot for the next snap; a row that ended closed is also released so
                // the next down searches afresh.
                mExpandAndCollapseAnim = null;
                if (isCollapsed()) {
                    mTargetView = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Only frees the animator slot; the row stays engaged wherever it stopped.
                mExpandAndCollapseAnim = null;
            }
        });

        mExpandAndCollapseAnim.start();
        return true;
    }

    /**
     * 获取当前SwipeView可以横向滑动的范围
     */
    public int getHorizontalRange() {
        // Returns 0 when the Callback has no holder for the current row, which makes isExpanded
        // false and clamps every drag to 0.
        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(mTargetView);
        if (holder == null) return 0;
        return mCallback.getHorizontalRange(holder);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    /**
     * 仅当速度在有效范围内且未启动平滑动画时返回true
     */
    @Override
    public boolean onFling(MotionEvent mDownEvent, MotionEvent e2, float velocityX, float velocityY) {
        // If a snap starts, this returns false, so onTouchEvent still runs its release branch,
        // where the second snap request is refused. If no snap starts, a closed row is released
        // and true tells onTouchEvent the gesture is done.
        boolean newSchemeDeal = false;
        if (Math.abs(velocityX) > mMinVelocity && Math.abs(velocityX) < mMaxVelocity) {
            if (!smoothHorizontalExpandOrCollapse(velocityX)) {
                if (isCollapsed()) {
                    mTargetView = null;
                }
                newSchemeDeal = true;
            }
        }
        return newSchemeDeal;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        int scrollState = rv.getScrollState();
        // Any list scroll closes an engaged row and drops it, and nothing is intercepted while the
        // list moves.
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            if (mTargetView != null) {
                smoothHorizontalExpandOrCollapse(75.0f);
                mTargetView = null;
            }
            return false;
        }
        // While a snap runs, every event is intercepted so the row's children get none, and
        // onTouchEvent ignores them as well.
        if (mExpandAndCollapseAnim != null && mExpandAndCollapseAnim.isRunning()) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {//down时保存位置信息
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                mLastX = (int) ev.getX();
                mLastY = (int) ev.getY();

                // While a row is engaged, no new target is looked up on down; the existing row
                // keeps handling the gesture.
                if (mTargetView != null) {
                    //点击在展开区域内时不拦截，否则拦截事件
                    return !inView(x, y);
                }

                mTargetView = mCallback.findTargetView(x, y);//查找当前点击的targetView
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Deltas are measured from the down position, so the slop test uses the total
                // travel since the finger landed.
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;

                if (Math.abs(deltaY) > Math.abs(deltaX)) {//垂直滑动时不拦截
                    return false;
                } else {
                    // Returning true hands the rest of the gesture to onTouchEvent, which moves
                    // the row only while mIsDragging holds.
                    mIsDragging = Math.abs(deltaX) >= mTouchSlop && mTargetView != null;
                }
                return mIsDragging;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // An open row is closed on every release, whether or not the touch lands inside
                // its strip.
                if (isExpanded()) {
                    boolean doNothing = !inView(x, y);//点击在展开区域外时拦截事件
                    smoothHorizontalExpandOrCollapse(75.0f);
                    mTargetView = null;
                    return doNothing;
                }
                // A row that is not open is let go at the end of each gesture.
                mTargetView = null;
                break;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {
        if (mExpandAndCollapseAnim != null && mExpandAndCollapseAnim.isRunning()) {
            return;
        }
        if (mTargetView == null) {
            return;
        }
        if (mGestureDetector.onTouchEvent(ev)) {//fling动作处理完毕，重置状态
            mIsDragging = false;
            return;
        }

        final int x = (int) ev.getX();
        final int y = (int) ev.getY();

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moved left: mLastX 500 and x 470 give 30, which adds 30
                // to scrollX. mLastX is then advanced, so the next move counts only its own step.
                int normalX = (int) (mLastX - ev.getX());
                if (mIsDragging) {
                    horizontalDrag(normalX);
                }
                mLastX = x;
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mIsDragging) {
                    // Snaps to the nearer end. If no snap was needed and the row sits closed, it
                    // is released here, since no onAnimationEnd will run to do it.
                    if (!smoothHorizontalExpandOrCollapse(0) && isCollapsed()) {
                        mTargetView = null;
                    }
                    mIsDragging = false;
                }
                break;
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Supplies what the helper cannot work out itself: the holder for a row view, its strip width
     * in pixels, the row under a point in RecyclerView coordinates, and whether rows slide or
     * instead report leftward moves through onLeftScroll.
     */
    public interface Callback {
        RecyclerView.ViewHolder getChildViewHolder(View itemView);

        int getHorizontalRange(@NonNull RecyclerView.ViewHolder holder);

        View findTargetView(float x, float y);

        boolean useLeftScroll();

        void onLeftScroll(@NonNull RecyclerView.ViewHolder holder);
    }

}
