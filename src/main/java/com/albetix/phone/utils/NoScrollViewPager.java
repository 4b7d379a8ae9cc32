package com.albetix.phone.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that ignores swipes; pages change only through setCurrentItem. The same pager as
 * the one in views, under the name the lottery screen uses.
 */
public class NoScrollViewPager extends com.albetix.phone.views.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
