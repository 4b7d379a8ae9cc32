// Stand-in for CommonTitleBar (com.wuhenzhizao.titlebar), written for this app: a bar with a left (back)
// image button, a centred title and a right image button; clicks go to OnTitleBarListener with action codes
// (ACTION_LEFT_BUTTON = 2 is "back", as the app's listeners expect).
// Optional layout attributes, matched by name when the app declares them in its res/values attrs: centerText (string),
// centerTextColor (color), leftType (0 hides the left button), leftImageResource, rightImageResource.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout {

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_CENTER_TEXT = 9;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final ImageButton mLeftImageButton;
    private final ImageButton mRightImageButton;
    private final TextView mCenterText;
    private OnTitleBarListener mListener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);

        mLeftImageButton = new ImageButton(context);
        mLeftImageButton.setBackgroundColor(0);
        mLeftImageButton.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(size, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(mLeftImageButton, lp);

        mCenterText = new TextView(context);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine();
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setTextColor(0xFF333333);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mCenterText, lp);

        mRightImageButton = new ImageButton(context);
        mRightImageButton.setBackgroundColor(0);
        mRightImageButton.setPadding(pad, pad, pad, pad);
        lp = new LayoutParams(size, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(mRightImageButton, lp);

        int leftImage = resAttr(attrs, "leftImageResource");
        int rightImage = resAttr(attrs, "rightImageResource");
        int left = find(attrs, "leftType");
        if (leftImage != 0) {
            mLeftImageButton.setImageResource(leftImage);
        } else {
            mLeftImageButton.setImageDrawable(new BackArrow(mCenterText.getCurrentTextColor()));
        }
        // Only a leftType of 0 hides the left button; any other value, or none, gives the image
        // button, whereas CommonTitleBar also has text and custom-view left types.
        mLeftImageButton.setVisibility(left >= 0 && attrs.getAttributeIntValue(left, -1) == 0 ? GONE : VISIBLE);
        if (rightImage != 0) {
            mRightImageButton.setImageResource(rightImage);
        } else {
            mRightImageButton.setVisibility(GONE);
        }
        int text = find(attrs, "centerText");
        if (text >= 0) {
            int res = attrs.getAttributeResourceValue(text, 0);
            if (res != 0) {
                mCenterText.setText(res);
            } else {
                mCenterText.setText(attrs.getAttributeValue(text));
            }
        }
        int color = find(attrs, "centerTextColor");
        if (color >= 0) {
            int res = attrs.getAttributeResourceValue(color, 0);
            mCenterText.setTextColor(res != 0 ? context.getResources().getColor(res, context.getTheme())
                    : attrs.getAttributeIntValue(color, 0xFF333333));
        }

        mLeftImageButton.setOnClickListener(v -> fire(v, ACTION_LEFT_BUTTON));
        mRightImageButton.setOnClickListener(v -> fire(v, ACTION_RIGHT_BUTTON));
        mCenterText.setOnClickListener(v -> fire(v, ACTION_CENTER_TEXT));
    }

    /** Index of the layout attribute with this name (any namespace), or -1. */
    private static int find(AttributeSet attrs, String name) {
        if (attrs == null) return -1;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return i;
        }
        return -1;
    }

    private static int resAttr(AttributeSet attrs, String name) {
        int i = find(attrs, name);
        return i < 0 ? 0 : attrs.getAttributeResourceValue(i, 0);
    }

    private void fire(View v, int action) {
        if (mListener != null) mListener.onClicked(v, action, null);
    }

    public void setListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public ImageButton getLeftImageButton() {
        return mLeftImageButton;
    }

    public ImageButton getRightImageButton() {
        return mRightImageButton;
    }

    public TextView getCenterTextView() {
        return mCenterText;
    }

    /** A plain "<" arrow for the left button when the layout gives no image. */
    private static final class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BackArrow(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path p = new Path();
            p.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.2f);
            p.lineTo(b.left + b.width() * 0.3f, b.centerY());
            p.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.8f);
            canvas.drawPath(p, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
