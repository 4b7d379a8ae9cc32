/*
 * Builds a vertical tab in code, with an icon above a label. setTabData stores the icon URLs,
 * local fallback images and colors for the checked and unchecked states, creates and adds the
 * ImageView and TextView, and then shows the unchecked state. setChecked picks the matching icon
 * and color, loads the icon through ImgLoader.display with the local image as fallback, and shakes
 * the icon when the tab becomes checked. setChecked uses the views created in setTabData, so
 * setTabData must run first.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvario.statisticslib.utils.ScreenUtil;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.CommonUtil;

/**
 * 自定义 TabButtonV2
 */
public class TabButtonV2 extends LinearLayout {

    public TabButtonV2(Context context) {
        this(context, null);
    }

    public TabButtonV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButtonV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Density is kept for dp2px; the 12sp text size and 26dp icon size are converted to pixels
        // once, here.
        mScale = context.getResources().getDisplayMetrics().density;
        mTextSize = ScreenUtil.sp2px(getContext(), 12);
        mIconSize = ScreenUtil.dip2px(getContext(), 26);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    private ImageView mImg;
    private TextView mText;
    private int mIconLocal;              //未选中 Icon
    private int mSelectIconLocal;        //选中 icon
    private String mIconUrl;             //未选中 URL
    private String mSelectIconUrl;       //选中icon url
    private int mTextColor;              //未选中 文本颜色
    private int mSelectTextColor;        //选中 颜色
    /**
     * Display density, used to convert dp margins to pixels.
     */
    private float mScale;
    private int mTextSize;
    private int mIconSize;
    private boolean mChecked;

    /**
     * mText and mImg are null until setTabData runs, so calling this earlier throws.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        String imgUrl;
        int imgLocal;
        if (checked) {
            imgUrl = mSelectIconUrl;
            imgLocal = mSelectIconLocal;
            mText.setTextColor(mSelectTextColor);
            // The shake runs on every call with true, including when the tab is already checked.
            CommonUtil.startShakeByPropertyAnim(mImg, 0.8f, 1f, 0f, 420);
        } else {
            imgUrl = mIconUrl;
            imgLocal = mIconLocal;
            mText.setTextColor(mTextColor);
        }
        // Both states load through the same call; only the URL and the fallback image differ.
        ImgLoader.display(imgUrl, mImg, imgLocal);
    }

    /**
     * iconLocal and selectIconLocal are unboxed into int fields, so null throws a
     * NullPointerException. Color.parseColor throws IllegalArgumentException on strings it cannot
     * parse, such as a missing '#'. Each call adds two more child views, and only the newest pair
     * is kept in mImg and mText.
     */
    public void setTabData(String text, String iconUrl, String selectIconUrl, String selectTextColor, String textColor, Integer iconLocal, Integer selectIconLocal) {
        this.mSelectIconUrl = selectIconUrl;
        mIconUrl = iconUrl;
        this.mIconLocal = iconLocal;
        this.mSelectIconLocal = selectIconLocal;
        mTextColor = Color.parseColor(textColor);
        mSelectTextColor = Color.parseColor(selectTextColor);

        mImg = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(mIconSize, mIconSize);
        // The 5dp top margin puts space between the top of the tab and the icon.
        lp.setMargins(0, dp2px(5), 0, 0);
        mImg.setLayoutParams(lp);

        mText = new TextView(getContext());
        LayoutParams lpText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpText.setMargins(0, dp2px(1), 0, 0);
        mText.setLayoutParams(lpText);
        // The pixel unit is used because mTextSize is already in pixels; the default sp unit would
        // scale it a second time.
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mText.setText(text);

        addView(mImg);
        addView(mText);
        //设置默认
        setChecked(false);
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 5dp gives 13.75 + 0.5 = 14.25, which truncates
     * to 14.
     */
    private int dp2px(int dp) {
        return (int) (dp * mScale + 0.5f);
    }

}
