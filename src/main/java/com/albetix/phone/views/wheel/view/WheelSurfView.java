/*
 * The frame stacks PanView, which draws segments from the shared mBuilder, then an oval go button,
 * then a GO label over it. setConfig replaces mBuilder and redraws, and startRotate animates only
 * PanView's rotation, carrying the angle in mCurrentAngle to the next spin. While mRotating is
 * set, go taps are ignored and startRotate returns at once. The flag clears in onAnimationEnd just
 * before rotateEnd reports the 1-based segment and its label.
 */
package com.albetix.phone.views.wheel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetix.phone.views.wheel.listener.RotateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Prize wheel: a disc of equal segments (colour, icon, text) with a go button in the middle.
 * Tapping go reports rotateBefore; the owner then calls startRotate with the winning segment.
 */
public class WheelSurfView extends FrameLayout {

    /**
     * A spin ends at TURNS full turns plus the stop angle and starts below 360, so it travels
     * between four and six turns.
     */
    private static final int TURNS = 5;
    /**
     * This is the spin length in milliseconds, and the decelerating interpolator does most of the
     * turning early.
     */
    private static final long DURATION = 4000;

    private final PanView mPanView;
    private final ImageView mGoView;
    private Builder mBuilder = new Builder();
    private RotateListener mRotateListener;
    private boolean mRotating;
    /**
     * Holds the last animated angle in degrees, which may exceed 360, so startRotate reduces it
     * modulo 360 before reuse.
     */
    private float mCurrentAngle;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPanView = new PanView(context);
        addView(mPanView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGoView = new ImageView(context);
        GradientDrawable goBg = new GradientDrawable();
        goBg.setShape(GradientDrawable.OVAL);
        goBg.setColor(Color.parseColor("#ff5a3c"));
        mGoView.setBackground(goBg);
        // Converts 64 dp to pixels, and the label uses the same size so it sits exactly over the
        // button.
        int size = (int) (context.getResources().getDisplayMetrics().density * 64);
        addView(mGoView, new LayoutParams(size, size, Gravity.CENTER));
        TextView goText = new TextView(context);
        goText.setText("GO");
        goText.setTextColor(Color.WHITE);
        goText.setGravity(Gravity.CENTER);
        // The label lies on top of the button and is not clickable, so taps reach mGoView.
        goText.setClickable(false);
        addView(goText, new LayoutParams(size, size, Gravity.CENTER));
        mGoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRotating && mRotateListener != null) {
                    mRotateListener.rotateBefore(mGoView);
                }
            }
        });
    }

    public void setConfig(Builder builder) {
        // A null builder resets to defaults: one segment and type 0, so PanView draws only its
        // background.
        mBuilder = builder == null ? new Builder() : builder;
        // A value of 0 means no main image, which leaves the current background unchanged.
        if (mBuilder.mMainImgRes != 0) {
            mPanView.setBackgroundResource(mBuilder.mMainImgRes);
        }
        mPanView.invalidate();
    }

    public void setRotateListener(RotateListener listener) {
        mRotateListener = listener;
    }

    /**
     * Spins a few turns and stops with segment {@code pos} (1-based, counted around the wheel and
     * wrapped by the segment count) under the pointer at the top.
     */
    public void startRotate(int pos) {
        if (mRotating) {
            return;
        }
        final int count = mBuilder.segmentCount();
        // Reduces pos into 0..count-1, even for zero or negative values. With 6 segments, pos 1
        // and pos 7 give 0, and pos 0 gives 5.
        final int index = ((pos - 1) % count + count) % count;
        float segment = 360f / count;
        // Segment i is drawn centred at i * segment clockwise from the top; turning the disc back
        // by that angle brings it under the pointer.
        float stopAt = (360f - index * segment) % 360f;
        // The disc looks the same at x and x mod 360, so starting from the reduced angle causes no
        // visible jump and keeps values small.
        float start = mCurrentAngle % 360f;
        // With 6 segments and index 2, segment is 60 and stopAt is 240, so the animation ends at
        // 2040.
        float end = TURNS * 360f + stopAt;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stored every frame so the next spin continues from where the disc stopped.
                mCurrentAngle = (float) animation.getAnimatedValue();
                mPanView.setRotation(mCurrentAngle);
                if (mRotateListener != null) {
                    mRotateListener.rotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before rotateEnd so the listener may start another spin from inside that
                // callback.
                mRotating = false;
                if (mRotateListener != null) {
                    String des = "";
                    // A missing or short label array gives an empty label instead of an index
                    // error.
                    if (mBuilder.mDeses != null && index < mBuilder.mDeses.length) {
                        des = mBuilder.mDeses[index];
                    }
                    mRotateListener.rotateEnd(index + 1, des);
                }
            }
        });
        mRotating = true;
        animator.start();
    }

    /**
     * Turns icon i by i segment angles so that every icon, drawn upright at the top and rotated
     * with its segment, faces the centre the same way.
     */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> source) {
        List<Bitmap> result = new ArrayList<>();
        // A null or empty input gives an empty list.
        if (source == null || source.isEmpty()) {
            return result;
        }
        // With 4 icons, the turns are 0, 90, 180 and 270 degrees, matching each segment's centre.
        float segment = 360f / source.size();
        for (int i = 0; i < source.size(); i++) {
            Bitmap bitmap = source.get(i);
            if (bitmap == null) {
                // Null entries keep their place so indices still match segments, and onDraw skips
                // them.
                result.add(null);
                continue;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(segment * i);
            // The matrix turns the image, and the result is sized to fit the turned bounds, with
            // filtering on.
            result.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
        return result;
    }

    /**
     * Wheel settings. Arrays are indexed by segment, clockwise from the top.
     */
    public static class Builder {
        /**
         * Sets the colour of each segment and the segment count when mTypeNum is not positive.
         * Colours repeat cyclically when there are fewer colours than segments.
         */
        private Integer[] mColors;
        /**
         * Holds a second text line drawn under each label.
         */
        private String[] mNums;
        /**
         * Holds the labels drawn on the disc, which are also passed to rotateEnd.
         */
        private String[] mDeses;
        private List<Bitmap> mIcons;
        private int mMainImgRes;
        private int mType;
        /**
         * Sets an explicit segment count, which overrides the colour array length when positive.
         */
        private int mTypeNum;

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        public Builder setmNums(String[] nums) {
            mNums = nums;
            return this;
        }

        public Builder setmDeses(String[] deses) {
            mDeses = deses;
            return this;
        }

        public Builder setmIcons(List<Bitmap> icons) {
            mIcons = icons;
            return this;
        }

        public Builder setmMainImgRes(int mainImgRes) {
            mMainImgRes = mainImgRes;
            return this;
        }

        /**
         * 1 draws coloured segments with icons and texts; other values draw only the background
         * image.
         */
        public Builder setmType(int type) {
            mType = type;
            return this;
        }

        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        /**
         * Returns the same instance. The wheel keeps this reference, so later setter calls still
         * change it on its next redraw.
         */
        public Builder build() {
            return this;
        }

        /**
         * The count is never zero, so the divisions in startRotate and onDraw cannot divide by
         * zero. With mTypeNum 0 and 8 colours it returns 8, and with nothing set it returns 1.
         */
        int segmentCount() {
            if (mTypeNum > 0) {
                return mTypeNum;
            }
            if (mColors != null && mColors.length > 0) {
                return mColors.length;
            }
            return 1;
        }
    }

    /**
     * The rotating disc.
     */
    private class PanView extends View {
        private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        PanView(Context context) {
            super(context);
            mTextPaint.setColor(Color.parseColor("#e4370e"));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(context.getResources().getDisplayMetrics().density * 12);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Any type other than 1, including the default 0, leaves only the background drawn by
            // super.onDraw.
            if (mBuilder.mType != 1) {
                return;
            }
            int count = mBuilder.segmentCount();
            float size = Math.min(getWidth(), getHeight());
            // Before layout the size is 0, so nothing is drawn.
            if (size <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The radius is 85% of half the shorter side, which leaves a margin around the disc.
            float radius = size / 2f * 0.85f;
            mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float segment = 360f / count;
            for (int i = 0; i < count; i++) {
                // Segment i is centred at i * segment clockwise from the top (-90 degrees).
                float startAngle = -90f - segment / 2f + i * segment;
                if (mBuilder.mColors != null && mBuilder.mColors.length > 0) {
                    // Colours cycle when there are fewer of them than segments, so 3 colours over
                    // 6 segments give c0 c1 c2 c0 c1 c2.
                    mArcPaint.setColor(mBuilder.mColors[i % mBuilder.mColors.length]);
                    // With useCenter true, drawArc fills a pie slice out to the centre.
                    canvas.drawArc(mRect, startAngle, segment, true, mArcPaint);
                }
                canvas.save();
                // Text is placed at the top and the canvas is turned, so each label sits in its
                // segment. restore undoes the turn before the next segment and the icon.
                canvas.rotate(i * segment, cx, cy);
                // Labels sit at 78% of the radius from the centre, and the number sits 1.2 text
                // sizes lower.
                float y = cy - radius * 0.78f;
                if (mBuilder.mDeses != null && i < mBuilder.mDeses.length && mBuilder.mDeses[i] != null) {
                    canvas.drawText(mBuilder.mDeses[i], cx, y, mTextPaint);
                }
                if (mBuilder.mNums != null && i < mBuilder.mNums.length && mBuilder.mNums[i] != null) {
                    canvas.drawText(mBuilder.mNums[i], cx, y + mTextPaint.getTextSize() * 1.2f, mTextPaint);
                }
                canvas.restore();
                if (mBuilder.mIcons != null && i < mBuilder.mIcons.size()) {
                    Bitmap icon = mBuilder.mIcons.get(i);
                    if (icon != null) {
                        // The icon list is already turned by rotateBitmaps, so it is placed
                        // centred on the segment without rotating the canvas.
                        double rad = Math.toRadians(i * segment - 90f);
                        // The icon centre lies at 45% of the radius, and the icon fills a square
                        // of side 0.32 radius. For example, i = 0 gives -90 degrees, which puts
                        // the icon straight above the centre.
                        float r = radius * 0.45f;
                        float ix = (float) (cx + r * Math.cos(rad));
                        float iy = (float) (cy + r * Math.sin(rad));
                        float half = radius * 0.16f;
                        RectF dst = new RectF(ix - half, iy - half, ix + half, iy + half);
                        // A null source rect draws the whole bitmap scaled into dst.
                        canvas.drawBitmap(icon, null, dst, null);
                    }
                }
            }
        }
    }
}
