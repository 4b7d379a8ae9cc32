/*
 * Shows a flat list of LotteryOptionBean options in a RecyclerView and hands view creation and
 * binding to OptionsItemFactory, using each item's type.itemType ordinal as the view type. Taps
 * and random picks both go through ActionListener.onItemClick, which decides whether a bean joins
 * mSelectedOption. The adapter keeps that set in step and redraws the whole list after each
 * change. The listener must be set before clicks do anything and before randomSelecte, which calls
 * it without a null check.
 */
package com.albetix.phone.gamecenter.marksix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.gamecenter.OptionsItemFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LotteryOptionAdapter extends RecyclerView.Adapter {

    private int mSubIndex;
    public boolean isVShow;
    private LayoutInflater mInflater;
    /**
     * Can be swapped for the caller's own set through setSelectedSet, after which every add,
     * remove and clear here changes that shared set.
     */
    private Set<LotteryOptionBean> mSelectedOption = new HashSet<>();
    private List<LotteryOptionBean> mList = new ArrayList<>();
    /**
     * Read only by randomSelecte when isVShow is true; stored by reference, not copied.
     */
    private List<List<LotteryOptionBean>> optionListAll;
    private ActionListener mActionListener;

    private static final int VIEW_Title = 1;

    private static final int VIEW_BetButton = 2;
    private View.OnClickListener mOnClickListener;

    public LotteryOptionAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // A single listener is shared by all bound items, so it tells them apart only by the
        // Integer position each clicked view carries as its tag.
        mOnClickListener = v -> handleItemClick(v);
    }

    static void onOptionClick(LotteryOptionAdapter adapter, View v) {
        adapter.handleItemClick(v);
    }

    /*
     * 处理选项点击事件
     */
    private void handleItemClick(View v) {
        // The tag is unboxed as the list position. Untagged views are ignored, and with no
        // listener the click changes nothing.
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        if (mActionListener != null) {
            int position = (int) tag;
            LotteryOptionBean optionBean = mList.get(position);
            //标记选中
            optionBean.isSelected = !optionBean.isSelected;
            if (mActionListener != null) {
                // The flag is flipped before the listener is asked, so the listener receives the
                // requested new state with isRandom false. On refusal the flag is set to false
                // rather than restored, and no redraw happens.
                boolean change = mActionListener.onItemClick(optionBean, mSubIndex, optionBean.isSelected,false);
                if (change) {
                    if (optionBean.isSelected) {
                        mSelectedOption.add(optionBean);
                    } else {
                        mSelectedOption.remove(optionBean);
                    }
                    notifyDataSetChanged();
                } else {
                    optionBean.isSelected = false;
                }
            }
        }
    }


    /**
     * Only beans in mList get their flags reset; beans reachable only through optionListAll keep
     * theirs.
     */
    public void clearAllSelected() {
        if (mSelectedOption != null && mSelectedOption.size() > 0) {
            mSelectedOption.clear();
        }
        if (mList != null) {
            for (LotteryOptionBean item : mList) {
                item.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null type or itemType throws a NullPointerException, and the catch block rethrows it.
        LotteryOptionBean item = mList.get(position);
        try {
            return item.type.itemType.ordinal();
        }catch (Exception e){
            item.toString();
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LotteryOptionBean bean = mList.get(position);
        int type = getItemViewType(position);
        OptionsItemFactory.onBindViewHolder(type,holder, position, bean, mOnClickListener);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return OptionsItemFactory.onCreateViewHolder(parent, viewType);
    }


    /**
     * Clears mSelectedOption but leaves bean flags as they are, then offers each pick to the
     * listener with isSelected and isRandom true, and keeps it only if the listener accepts. With
     * isVShow and groups, it takes num distinct beans per group, or one bean when num is 1 or
     * less. Otherwise it takes num distinct beans from mList, except that num of 1 or less without
     * isVShow picks a single bean.
     */
    public void randomSelecte(int num) {
        if (mSelectedOption != null) {
            mSelectedOption.clear();
            if (num > 1 || isVShow) {
                int[] numArr;
                if (isVShow && optionListAll != null) {
                    for (List list : optionListAll) {
                        if (num > 1) {
                            // numArr holds size distinct indices (0..size-1), so num above
                            // size throws ArrayIndexOutOfBoundsException.
                            numArr = getNumber(list.size());
                            for (int i = 0; i < num; i++) {
                                LotteryOptionBean optionBean = (LotteryOptionBean) list.get(numArr[i]);
                                boolean change = mActionListener.onItemClick(optionBean, mSubIndex, true,true);
                                if (change) {
                                    mSelectedOption.add(optionBean);
                                } 
                            }
                        } else {
                            LotteryOptionBean optionBean = (LotteryOptionBean) list.get(new Random().nextInt(list.size()));
                            boolean change = mActionListener.onItemClick(optionBean, mSubIndex, true,true);
                            if (change) {
                                mSelectedOption.add(optionBean);
                            } 
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    numArr = getNumber(mList.size());
                    for (int i = 0; i < num; i++) {
                        LotteryOptionBean optionBean = (LotteryOptionBean) mList.get(numArr[i]);
                        boolean change = mActionListener.onItemClick(optionBean, mSubIndex, true,true);
                        if (change) {
                            mSelectedOption.add(optionBean);
                        } 
                    }
                    notifyDataSetChanged(); 
                }
            } else {
                new Random();
                // An empty mList makes nextInt(0) throw IllegalArgumentException.
                int position = new Random().nextInt(mList.size());
                LotteryOptionBean optionBean = (LotteryOptionBean) mList.get(position);
                boolean change = mActionListener.onItemClick(optionBean, mSubIndex, true,true);
                if (change) {
                    mSelectedOption.add(optionBean);
                } 
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns a random permutation of 0..n-1. Each step takes a random slot of the shrinking
     * prefix and moves the last live value into it. With n=3, picking slots 1, 0 and 0 turns old
     * into [0,2,2] and then [2,2,2], and the result is [1,0,2]; n of 0 gives an empty array.
     */
    public static int[] getNumber(int n) {
        int[] old = new int[n];
        int index = 0;
        for (int i = 0; i < n; i++) {
            old[i] = i;
        }
        int[] newarr = new int[n];
        int total = n - 1;
        for (int i = 0; i < n; i++) {
            index = new Random().nextInt(total + 1);
            newarr[i] = old[index];
            old[index] = old[total];
            total -= 1;
        }
        return newarr;
    }


    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list stay
     * hidden until the next setList; the bean objects themselves are shared.
     */
    public void setList(List<LotteryOptionBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    public void setListArray(List<List<LotteryOptionBean>> list) {
        this.optionListAll = list;
    }

    /**
     * A null set is ignored, so the current one stays.
     */
    public void setSelectedSet(Set<LotteryOptionBean> selectedSet) {
        if (selectedSet != null) {
            this.mSelectedOption = selectedSet;
        }
    }


    public void setSubIndex(int mSubIndex) {
        this.mSubIndex = mSubIndex;
    }

    public interface ActionListener {
        //返回true的话，允许选中
        boolean onItemClick(LotteryOptionBean optionBean, int subIndex, boolean isSelected,boolean isRandom);

    }


}
