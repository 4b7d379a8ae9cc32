/*
 * Shows a fixed list of prebuilt views as pager pages, where each view serves as its own page key.
 * The list is held by reference.
 */
package com.albetix.phone.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter{
    private List<View> mListViews;

    public ViewListPagerAdapter(List<View> listView) {
        mListViews = listView;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserted at child index 0. The returned view is the key that isViewFromObject matches by
        // identity.
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }

}
