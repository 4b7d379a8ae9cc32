/*
 * Floating, draggable panel that inflates a toggle image and a row of image buttons, and passes
 * their clicks on to one replaceable listener. Touch moves drag the panel inside its parent.
 * Releasing it while the row is hidden snaps it to a screen edge through setViewSidePosition, and
 * so does the end of every show or hide animation. The toggle rotates the image by 180 degrees and
 * fades the row out or in. It is triggered once, half a second after construction. The context
 * must be an Activity, since it is cast to one.
 */
package com.albetix.phone.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albetix.phone.R;

public class AttachWebViewButton extends LinearLayout implements View.OnClickListener {
    // 数值标明是否存在拖拽
    private boolean isDrug = false;
    private float mLastRawX;
    private float mLastRawY;
    private Context mContext;
    private ImageView floatingActionButton;
    private View view;
    // 可拖动区域宽度
    private int mRootMeasuredWidth;

    private ImageView imgBtnRotationScreen;
    private ImageView imgBtnBackHome;
    private ImageView imgForwardExchange;
    private ImageView imgContact;
    private ImageView imgForwardCharge;
    private LinearLayout llBtnLayout;
    /**
     * The no-op default makes clicks passed on before setOnClickEvent do nothing instead of
     * failing.
     */
    private OnClickListener mOnClickListener = view -> {
    };

    public AttachWebViewButton(Context context) {
        this(context, null);
    }

    public AttachWebViewButton(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Field initialisers run after super() returns and before init, which turns this 2 into
     * pixels: at density 3 it becomes 6.
     */
    private int margin = 2;
    private float density = 0;

    public AttachWebViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // 初始化方法
    private void init(Context context){
        mContext = context;

        density = ((Activity)mContext).getResources().getDisplayMetrics().density;
        margin = (int) (margin * density);
        initView();
    }

    private void initView(){
        // Inflated with a null parent, so the root's XML layout attributes are ignored and addView
        // below applies LinearLayout's default params.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_webview_attach_button,null);
        floatingActionButton = view.findViewById(R.id.floatingActionButton);
        imgBtnRotationScreen = view.findViewById(R.id.imgBtnRotationScreen);
        imgBtnBackHome = view.findViewById(R.id.imgBtnBackHome);
        imgForwardExchange =  view.findViewById(R.id.imgForwardExchange);
        imgContact = view.findViewById(R.id.imgContact);
        imgForwardCharge = view.findViewById(R.id.imgForwardCharge);
        llBtnLayout = view.findViewById(R.id.llBtnLayout);
        imgBtnRotationScreen.setOnClickListener(this);
        imgBtnBackHome.setOnClickListener(this);
        imgForwardExchange.setOnClickListener(this);
        imgContact.setOnClickListener(this);
        imgForwardCharge.setOnClickListener(this);
        // Registering a listener makes the panel clickable, so a tap that is not a drag reaches
        // onClick with this view and goes to the external listener.
        this.setOnClickListener(this);

        this.addView(view);

        // This runs before the first layout, while getX is still 0, so the panel starts at the
        // left margin.
        setViewSidePosition();

        // The delayed call toggles once after construction: from rotation 0 the image turns to 180
        // and the row fades out.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                onClick(floatingActionButton);
            }
        },500);

    }

    //靠边事件
    private void setViewSidePosition(){
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // The edge is picked by where the panel's left side lies. With screen width 1080, toggle
        // width 100 and margin 6, a panel left of x 540 moves to x 6 and one right of it moves to
        // 974 while the row is hidden.
        int runX = (int) this.getX();
        if (runX > point.x / 2){
            int sum = floatingActionButton.getMeasuredWidth();
            // While the row is shown, the whole inflated view's width is kept on screen, not just
            // the toggle's.
            if (llBtnLayout.getVisibility() == VISIBLE) {
                sum = view.getMeasuredWidth();
            }
            this.setX(point.x - sum - margin);
        }else{
            this.setX(margin);
        }
    }

    //切换视图
    private void toggleView(){
        //旋转
        floatingActionButton.setRotation(floatingActionButton.getRotation() + 180);

        // Rotation grows by 180 each time, so 180 and 540 hide the row while 360 and 720 show it.
        if (floatingActionButton.getRotation() % 360 != 0) {
            toggleViewAim(false);
        }else {
            toggleViewAim(true);
        }
    }

    // 动画显示或隐藏
    private void toggleViewAim(boolean isShow){
        float start = 1.0f;
        float end = 0.0f;
        if (isShow) {
            start = 0.0f;
            end = 1.0f;
        }
        Animation animation = new AlphaAnimation(start,end);
        animation.setDuration(500);
        // The view keeps its end alpha after the animation, because its visibility changes only in
        // onAnimationEnd.
        animation.setFillAfter(true);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Snapping again after the visibility change lets setViewSidePosition use the
                // panel's new width.
                if (isShow) {
                    llBtnLayout.setVisibility(VISIBLE);
                } else {
                    llBtnLayout.setVisibility(INVISIBLE);
                }

                //靠边
                setViewSidePosition();
            }

            @Override
            public void onAnimationStart(Animation animation) {
                //do nothing;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //do nothing;
            }
        });

        llBtnLayout.startAnimation(set);
    }

    @Override
    public void onClick(View v) {
        // The toggle is handled here. Every other view, including this panel itself, goes to the
        // external listener, which receives the clicked view.
        if (v.getId() == R.id.floatingActionButton) {
            toggleView();
        } else if (v.getId() == R.id.imgBtnRotationScreen) {
            mOnClickListener.onClick(v);
        } else if (v.getId() == R.id.imgBtnBackHome) {
            mOnClickListener.onClick(v);
        } else if (v.getId() == R.id.imgForwardExchange) {
            mOnClickListener.onClick(v);
        } else if (v.getId() == R.id.imgContact) {
            mOnClickListener.onClick(v);
        } else if (v.getId() == R.id.imgForwardCharge) {
            mOnClickListener.onClick(v);
        } else {
            mOnClickListener.onClick(v);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取当前按压位置的坐标
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrug = false;
                mLastRawX = rawX;
                mLastRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取父容器
                ViewGroup parent = (ViewGroup) this.getParent();
                // 父容器为空时，不执行Move代码
                if (parent == null)
                    break;
                // 获取父容器的坐标
                int[] location = new int[2];
                parent.getLocationInWindow(location);
                int ly = location[1];
                int height = parent.getMeasuredHeight();
                // The allowed width extends the parent by the panel's width beyond the toggle,
                // plus the margin. With parent 1080, view 400, toggle 100 and margin 6 it is 1386.
                int width = parent.getMeasuredWidth() + view.getMeasuredWidth() - floatingActionButton.getMeasuredWidth() + margin;
                mRootMeasuredWidth = width;
                // 如果超出范围，不进行移动
                if ((rawX < 0) || (rawX > width) || (rawY < ly)
                        || (rawY > (ly + height)))
                    break;
                // 计算要移动的距离
                float distanceX = rawX - mLastRawX;
                float distanceY = rawY - mLastRawY;
                // 是否属于按压拖动判断值
                if (!isDrug) {
                    // 使用勾股定理计算两坐标点之间的间距
                    // 如果在允许的抖动范围内，不视为拖动
                    double distanceSqrt = Math.sqrt(distanceX * distanceX + distanceY * distanceY);
                    // Moves under 2 px do not count as a drag, for example dx 1 and dy 1 give
                    // about 1.41. Once set, the flag stays true until the next ACTION_DOWN.
                    if (distanceSqrt < 2) {
                        isDrug = false;
                    } else {
                        isDrug = true;
                    }
                }
                // 获取View的坐标
                float viewX = this.getX();
                float viewY = this.getY();
                // 将View移到指定位置
                float x = viewX + distanceX;
                float y = viewY + distanceY;
                // The left edge is clamped to 0 up to the allowed width minus the panel's own
                // width, and the top to 0 up to the parent height minus the panel's height.
                float maxX = mRootMeasuredWidth - this.getWidth();
                float maxY = height - this.getHeight();
                if (x < 0) {
                    x = 0;
                } else if (x > maxX) {
                    x = maxX;
                }
                if (y < 0) {
                    y = 0;
                } else if (y > maxY) {
                    y = maxY;
                }
                this.setX(x);
                this.setY(y);
                // 再次获取xy的坐标
                mLastRawX = rawX;
                mLastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // A panel dropped while the row is visible stays where it was released.
                if (llBtnLayout.getVisibility() != VISIBLE) {
                    setViewSidePosition();
                }
                break;
        }
        // A drag consumes the event, so no click fires on release. Otherwise LinearLayout's own
        // handling turns the tap into onClick.
        return isDrug ? isDrug : super.onTouchEvent(event);
    }

    /**
     * Replaces the target for passed-on clicks. Passing null makes the next passed-on click throw
     * a NullPointerException.
     */
    public void setOnClickEvent(OnClickListener listener) {
        mOnClickListener = listener;
    }
}
