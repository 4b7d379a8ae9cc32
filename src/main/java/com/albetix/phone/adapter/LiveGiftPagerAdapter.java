/*
 * Splits a gift list into pages of eight, builds one grid RecyclerView per page up front, and
 * hands those prebuilt views to a ViewPager. Every page gets its own LiveGiftAdapter, and all of
 * them share one listener. That listener records the page of the last checked gift in mPage, so a
 * later cancel can be routed back to that page's adapter, and it forwards each check to the outer
 * ActionListener. The set of page views is fixed once the constructor finishes, and release passes
 * release on to every page adapter.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.albetix.phone.R;
import com.albetix.phone.bean.LiveGiftBean;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftPagerAdapter extends PagerAdapter {

    /**
     * Gifts per page; the grid uses half of it as its column count, so a full page is two rows of
     * four.
     */
    private static final int GIFT_COUNT = 8;
    private List<RecyclerView> mViewList;
    private ActionListener mActionListener;
    /**
     * Page index of the last checked gift; it stays -1 until a gift is checked.
     */
    private int mPage;

    public LiveGiftPagerAdapter(Context context, List<LiveGiftBean> list) {
        int count = list.size();
        // Ceiling division: 19 gifts give 19/8 = 2 full pages plus a remainder of 3, so 3 pages;
        // an empty list gives zero pages and no views.
        int pageCount = count / GIFT_COUNT;
        if (count % GIFT_COUNT > 0) {
            pageCount++;
        }
        mPage = -1;
        mViewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        LiveGiftAdapter.ActionListener actionListener = new LiveGiftAdapter.ActionListener() {
            @Override
            public void onItemChecked(LiveGiftBean bean) {
                // Remembered so onCancel knows which page's adapter holds the current selection.
                mPage = bean.getPage();
                if (mActionListener != null) {
                    mActionListener.onItemChecked(bean);
                }
            }

            @Override
            public void onCancel() {
                // The bounds check covers the initial -1 as well as any index outside the pages
                // built here.
                if (mPage >= 0 && mPage < mViewList.size()) {
                    LiveGiftAdapter adapter = (LiveGiftAdapter) mViewList.get(mPage).getAdapter();
                    if (adapter != null) {
                        adapter.cancelChecked();
                    }
                }
            }
        };
        for (int i = 0, index = 0, size; i < pageCount; i++) {
            RecyclerView view = (RecyclerView) inflater.inflate(R.layout.view_gift_page, null, false);
            view.setHasFixedSize(true);
            view.setLayoutManager(new GridLayoutManager(context, GIFT_COUNT / 2, GridLayoutManager.VERTICAL, false));
            // The page end is clamped to count, so with 19 gifts the third page takes indices 16
            // to 18.
            size = index + GIFT_COUNT;
            if (size > count) {
                size = count;
            }
            List<LiveGiftBean> itemList = new ArrayList<>();
            for (int j = index; j < size; j++) {
                LiveGiftBean bean = list.get(j);
                // Writes the page index into the caller's own bean, which onItemChecked later
                // reads back.
                bean.setPage(i);
                itemList.add(bean);
            }
            LiveGiftAdapter adapter = new LiveGiftAdapter(inflater,itemList,"");
            adapter.setActionListener(actionListener);
            view.setAdapter(adapter);
            mViewList.add(view);
            index = size;
        }
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are created once in the constructor and reused; destroyItem only detaches them
        // from the container, so they stay in mViewList.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    public void release() {
        if (mViewList != null) {
            for (RecyclerView view : mViewList) {
                LiveGiftAdapter adapter = (LiveGiftAdapter) view.getAdapter();
                if (adapter != null) {
                    adapter.release();
                }
            }
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener {
        void onItemChecked(LiveGiftBean bean);
    }

}
