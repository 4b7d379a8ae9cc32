/*
 * Shows a list that mixes title rows and bet buttons, telling them apart by each bean's isTitle
 * flag, and keeps the chosen beans in a set. A tap on a button recolors its texts, then the shared
 * click handler toggles the selection and asks the ActionListener whether to accept it. Only
 * accepted picks enter the set, which setData reads back to style each button on bind.
 * randomSelecte fills the set with random picks through the same listener, using getNumber for
 * non-repeating indices, and setSelectedSet lets a caller hand in its own set for the adapter to
 * read and change in place.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 投注选项 Adapter
 * 支持记录选中的项
 */

public class LotteryWayOptionAdapter extends RecyclerView.Adapter {

    private static final int VIEW_Title = 1 ;
    private static final int VIEW_BetButton = 2 ;

    /**
     * Passed unchanged to every listener call so the receiver knows which sub-list a pick came
     * from.
     */
    private int mSubIndex;
    /**
     * When optionListAll is also set, this makes randomSelecte pick from each sub-list instead of
     * from mList.
     */
    public boolean isVShow;
    private Set<LotteryOptionBean> mSelectedOption;
    private List<LotteryOptionBean> mList;
    private ActionListener mActionListener;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    /**
     * Sub-lists used only for random picks; setting them does not change what is displayed.
     */
    private List<List<LotteryOptionBean>> optionListAll;


    public LotteryWayOptionAdapter(Context context) {
        mSelectedOption = new HashSet<>();
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mOnClickListener = v -> handleOptionClick(v);
    }

    /**
     * The view is the button's layout, whose tag is the adapter position set in setData. Its
     * selected flag is flipped first, then the listener receives the new state with random=false.
     */
    private void handleOptionClick(View v){
        int position;
        Object tag = v.getTag();
        if(v.isSelected()){
            v.setSelected(false);
        }else{
            v.setSelected(true);
        }
        if(tag != null){
            position = (int) tag;
            if(mActionListener != null){
                LotteryOptionBean bean = mList.get(position);
                boolean intercept = mActionListener.onItemClick(bean,mSubIndex, v.isSelected(),false);
                // A false return means the pick is refused: besides the view reset, the set is
                // left as it was.
                if(!intercept){
                    v.setSelected(false); // 拦截了点击事件，将状态恢复
                    return;
                }
                // The set follows the view's new state only after acceptance, so set and view
                // agree for accepted clicks.
                if(v.isSelected()){
                    mSelectedOption.add(bean);
                }else{
                    mSelectedOption.remove(bean);
                }
            }
        }
    }
    /**
     * Clearing then rebinding every row makes setData show all buttons unselected; with a set from
     * setSelectedSet, the caller's set is emptied as well.
     */
    public void clearAllSelected(){
        if(mSelectedOption!=null){
            if(mSelectedOption.size()>0){
                mSelectedOption.clear();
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
        // Title beans get the title layout and all others a bet button; onBindViewHolder relies on
        // the same type to cast the holder.
        if(mList.get(position).getIsTitle()){
            return VIEW_Title;
        }
        return  VIEW_BetButton;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch(getItemViewType(position)){
            case VIEW_Title:
                //标题
                ((ViewHolderTitle)viewHolder).title.setText(mList.get(position).getSt());
                break;
            case VIEW_BetButton:
                //投注按钮
                ((Vh)viewHolder).setData(mList.get(position),position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch(viewType){
            case VIEW_Title:
                //标题
                return new ViewHolderTitle(mInflater.inflate(R.layout.item_homebet_title,viewGroup,false));
            case VIEW_BetButton:
                //投注按钮
                return new Vh(mInflater.inflate(R.layout.item_lottery_option2,viewGroup,false));
            default:
                return new ViewHolderTitle(mInflater.inflate(R.layout.item_homebet_title,viewGroup,false));
        }
    }

    //标题
    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        private TextView  title;
        private TextView  more;
        public ViewHolderTitle(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            more = itemView.findViewById(R.id.more);
        }
    }

    public class Vh extends RecyclerView.ViewHolder{
        RelativeLayout mLayout;
        TextView mName;

        TextView mRate;
        public Vh(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mRate = itemView.findViewById(R.id.rate);
            mLayout =itemView.findViewById(R.id.mainLayout);
            // The color is chosen from the state before the shared handler flips it: an unselected
            // view gets the selected color, because the handler will select it next.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(view.isSelected()){
                        settextColoreSelected(false);
                    }else{
                        settextColoreSelected(true);
                    }
                    mOnClickListener.onClick(view);
                }
            });
        }

        @SuppressLint("SetTextI18n")
        void setData(LotteryOptionBean bean, int position){
            // This position tag is what handleOptionClick reads, refreshed on each bind since
            // holders are recycled.
            mLayout.setTag(position);
            mName.setText(bean.getSt());
            String nameChar = mName.getText().toString();
            mRate.setText(bean.getValue());
            mLayout.setSelected(false);
            // Selection is rebuilt from set membership on every bind rather than kept in the view,
            // so recycled holders show the right state.
            if(mSelectedOption!=null){
                if(mSelectedOption.contains(bean)){
                    mLayout.setSelected(true);
                    settextColoreSelected(true);
                }else{
                    mLayout.setSelected(false);
                    settextColoreSelected(false);
                }
            }
        }

        /**
         * The first color marks a selected button and the second an unselected one; both texts
         * always change together.
         */
        public void settextColoreSelected(Boolean isSelected){
           if(isSelected){
               mName.setTextColor(Color.parseColor("#FE0B78"));
               mRate.setTextColor(Color.parseColor("#FE0B78"));
           }else{
               mName.setTextColor(Color.parseColor("#333333"));
               mRate.setTextColor(Color.parseColor("#333333"));
           }
       }
    }

    /**
     * Clears the selection first. Only picks the listener accepts with random=true are kept, so a
     * listener must be set. With isVShow and optionListAll set, each sub-list gets its own picks;
     * otherwise picks come from mList. countNum must not exceed the list size, the length
     * of the index permutation.
     */
    public void randomSelecte(int countNum){
        if(mSelectedOption==null){
            return;
        }
        mSelectedOption.clear();
        // More than one pick, or isVShow, goes through the list branches; otherwise one random
        // bean is taken from mList. With isVShow set but no optionListAll, the mList branch below
        // is used even for countNum 1 or 0, and 0 picks nothing.
        if(countNum> 1 || isVShow){
            if(isVShow && optionListAll !=null){
                for(List<LotteryOptionBean> list : optionListAll){
                    if(countNum> 1){
                        // getNumber returns a shuffled permutation, so the first countNum entries
                        // are distinct indices within this sub-list.
                        int[] numbers =getNumber(list.size());
                        for (int a =0;a<countNum;a++){
                            int x = numbers[a];
                            LotteryOptionBean bean = list.get(x);
                            boolean isSelected = mActionListener.onItemClick(bean, mSubIndex,true,true);
                            if(isSelected){
                                mSelectedOption.add(bean);
                            }
                        }
                    }else{
                        // With countNum 1 or less, exactly one random index is drawn from each
                        // sub-list.
                        LotteryOptionBean bean = list.get(new Random().nextInt(list.size()));
                        boolean isSelected = mActionListener.onItemClick(bean, mSubIndex,true,true);
                        if(isSelected){
                            mSelectedOption.add(bean);
                        }
                    }

                }
                notifyDataSetChanged();
            }else{
                // Picks come from mList, which includes any title rows, as distinct indices taken
                // from a permutation of its size.
                int[] numbers =getNumber(mList.size());
                for (int a =0;a<countNum;a++){
                    int x = numbers[a];
                    LotteryOptionBean bean = mList.get(x);
                    boolean isSelected = mActionListener.onItemClick(bean, mSubIndex,true,true);
                    if(isSelected){
                        mSelectedOption.add(bean);
                    }
                }
                notifyDataSetChanged();
            }
        }else{
            new Random();
            // An empty mList makes nextInt throw, since its bound must be positive.
            int index = new Random().nextInt(mList.size());
            LotteryOptionBean bean = mList.get(index);
            boolean isSelected = mActionListener.onItemClick(bean, mSubIndex,true,true);
            if(isSelected){
                mSelectedOption.add(bean);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a random ordering of 0..length-1 by drawing without replacement: each round picks a
     * slot at or below the bound n, copies it out, and moves the last unused value into that slot.
     * Example for length 3: a=[0,1,2]; p=1 gives b[0]=1 and a=[0,2,2]; p=0 gives b[1]=0 and
     * a=[2,2,2]; then p=0 gives b[2]=2, so b=[1,0,2]. Length 0 returns an empty array.
     */
    public static int[] getNumber(int length){
        int[] a = new int[length];
        int[] b = new int[length]; //b用来储存从a中随机取出的数据
        for (int j=0;j<length;j++){
            a[j]=j;
        }
        int n = length - 1; //n为每次随机的界限
        for (int x = 0; x < length; x++){
            int p = new Random().nextInt(n+1);
            b[x]=a[p];
            // Moving a[n] into the used slot keeps the still-unpicked values in a[0..n-1], which
            // is why no index repeats.
            a[p]=a[n];
            n--;
        }
        return b;
    }
    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Copies into the adapter's own list and rebinds; the selected set is kept, so beans still in
     * it show as selected.
     */
    public void setList(List<LotteryOptionBean> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void setListArray(List<List<LotteryOptionBean>> list){
        // Stored by reference with no rebind; only randomSelecte reads it.
        optionListAll = list;
    }

    public void setSubIndex(int subIndex) {
        mSubIndex = subIndex;
    }

    public void setSelectedSet(Set<LotteryOptionBean> selectedSet){
        // A null argument keeps the current set. A non-null set is used by reference, so clicks,
        // clearAllSelected and randomSelecte change the caller's set directly, and no rebind is
        // triggered here.
        if(selectedSet != null){
            mSelectedOption = selectedSet;
        }
    }

    /**
     * Return true to accept a pick. random is true for randomSelecte calls and false for taps, and
     * isSelected is the state the view or pick would take.
     */
    public interface ActionListener{
        boolean onItemClick(LotteryOptionBean bean, int index, boolean isSelected,boolean random);
    }

    /** Used by LotteryWayOptionClickListener. */
    static void onOptionClick(LotteryWayOptionAdapter adapter, View v) {
        // Runs the same private handler as a tap, including the listener veto, but without the
        // holder's color change.
        adapter.handleOptionClick(v);
    }
}
