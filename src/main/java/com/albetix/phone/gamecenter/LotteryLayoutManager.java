/*
 * Lays out lottery options in a grid, 420 spans wide by default, where each item's width in spans
 * is read from the list given to setList.
 */
package com.albetix.phone.gamecenter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.albetix.phone.bean.LotteryOptionBean;

import java.util.List;

/**
 * Grid layout manager whose span sizes come from the option item types.
 */
public class LotteryLayoutManager extends GridLayoutManager {
    /**
     * Kept by reference, not copied, so it must hold the same items in the same order as the
     * adapter's list; later changes to this list are seen directly.
     */
    private List<LotteryOptionBean> mList;

    public LotteryLayoutManager(Context context) {
        super(context, 420);
        init();
    }

    public LotteryLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        init();
    }

    public LotteryLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        init();
    }

    public LotteryLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mList != null) {
                    // Item widths are spanSize out of the span count. With 420 spans, a spanSize
                    // of 210 fills half a row. When no list is set or the bean is null, NONE's
                    // span size is used. A position beyond the list throws from get.
                    LotteryOptionBean bean = mList.get(position);
                    if(bean != null){
                        return bean.type.spanSize;
                    }
                }
                return ItemTypesInfo.NONE.spanSize;
            }
        });
    }

    public void setList(List<LotteryOptionBean> list) {
        mList = list;
    }

}
