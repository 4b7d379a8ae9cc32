/*
 * Shows a grid of bet options in which tapping an option's name toggles its selected state and
 * tapping its info icon shows the option's description in a toast. The constructor derives one
 * cell size in pixels from the column count. setData then sizes each name view from that value,
 * with special shapes for 6- or 7-item lists and for the 40-item list whose title contains 点数. A
 * click writes the new state into the bean and hands the bean to the ActionListener. Row positions
 * reach the click handler through view tags set at bind time, and clearSelection resets every bean
 * flag and rebinds so the views follow.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注选项列表
 */

public class LotteryOptionAdapter extends RecyclerView.Adapter<LotteryOptionAdapter.Vh> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LotteryOptionBean> mList;
    private ActionListener mActionListener;
    private View.OnClickListener mOnClickListener;
    /**
     * Cell size in pixels, computed once in the constructor; setData uses it as the height of
     * every cell, and also as the width for ordinary lists.
     */
    private int width = 0;
    private int columns;
    /**
     * Number of ways on the surrounding pager; when it is above 1, the cells of 6- and 7-item
     * lists are made shorter by dp_10.
     */
    private int subMenusCounts;

    public LotteryOptionAdapter(Context context, int columns,int subMenusCounts) {
        mContext = context;
        this.columns = columns;
        this.subMenusCounts=subMenusCounts;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        // The outer test is true for every columns value, so one of the four branches below always
        // sets width. Example: on a 1080 px screen where 20dp is 60 px, columns 5 gives 1080/5 -
        // 60 = 156 px, while columns 3 falls under the first branch and gives 1080/4 - 60 = 210
        // px.
        if(columns!=7||columns!=6){
            if(columns<=4){
                width = ScreenDimenUtil.getInstance().getScreenWdith() / 4 - DpUtil.dp2px(20);
            }else if(columns==14){

                width = ScreenDimenUtil.getInstance().getScreenWdith() / columns +DpUtil.dp2px(20);
            }else if(columns==7){
                width = ScreenDimenUtil.getInstance().getScreenWdith() / columns - DpUtil.dp2px(8);

            }else{
                width = ScreenDimenUtil.getInstance().getScreenWdith() / columns - DpUtil.dp2px(20);

            }
        }

        // One listener instance is shared by every holder; it tells the name view from the info
        // icon by view id.
        mOnClickListener = v -> handleOptionClick(v);
    }

    /**
     * The tag read here is the adapter position that setData stored on both views; an icon with no
     * tag does nothing, and a name view with no tag is only toggled.
     */
    private void handleOptionClick(View v){
        int position;
        Object tag = v.getTag();
        if(v.getId() != R.id.iv_desc){
            // The view's own selected state is flipped first, and the bean flag is set to match it
            // only inside the listener check below.
            if(v.isSelected()){
                v.setSelected(false);
            }else{
                v.setSelected(true);
            }

            if(tag != null){
                position = (int) tag;
                if(mActionListener != null){
                    LotteryOptionBean bean = mList.get(position);
                    bean.isSelected = v.isSelected();
                    mActionListener.onItemClick(bean);
                }
            }
        }else{  // 描述
            if(tag != null){
                position = (int) tag;
                // The icon is visible only for beans with a non-empty description, so the toast
                // normally has text to show.
                ToastUtils.show(mList.get(position).getDesc());
            }
        }
    }

    public void clearSelection(){
        for(LotteryOptionBean bean: mList){
            bean.isSelected = false;
        }
        // Rebinding every row makes setData push the cleared flags onto the name views through
        // setSelected.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }



    @Override
    public void onBindViewHolder(@NonNull Vh optionHolder, int position) {
        optionHolder.setData(mList.get(position),position);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_lottery_option,viewGroup,false));
    }


    class Vh extends RecyclerView.ViewHolder{
        RelativeLayout mLayout;
        TextView mName;
        TextView mRate;
        ImageView icon_desc;
        public Vh(View itemView) {
            super(itemView);
            icon_desc = itemView.findViewById(R.id.iv_desc);
            mName = itemView.findViewById(R.id.name);
            mRate = itemView.findViewById(R.id.rate);
            // Both clickable views share the adapter-wide listener, which reads positions from
            // view tags rather than from the holder.
            mName.setOnClickListener(mOnClickListener);
            icon_desc.setOnClickListener(mOnClickListener);
        }

        @SuppressLint("SetTextI18n")
        void setData(LotteryOptionBean bean, int position){
            if(!TextUtils.isEmpty(bean.getDesc())){
                //有描述显示图标
                icon_desc.setVisibility(View.VISIBLE);
            }else{
                icon_desc.setVisibility(View.GONE);
            }
            // Tags are refreshed on every bind because recycled holders move between positions.
            icon_desc.setTag(position);
            mName.setTag(position);
            mName.setText(bean.getSt());
            mRate.setText(bean.getValue());
            mName.setSelected(bean.isSelected);
            // Six- and seven-item lists match the grids the pager builds for them: 3 per row for
            // six items, and for seven items 3 on the first row then 4 per row. That is why
            // positions above 2 in a seven-item list get a quarter of the screen width instead of
            // a third.
            if((mList.size()==6||mList.size()==7)){

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mName.getLayoutParams();
                // Height is the constructor width, reduced by dp_10 when there is more than one
                // way; the width below is set separately, so these cells need not be square.
                if(subMenusCounts>1){
                    layoutParams.height = width-mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
                }else{
                    layoutParams.height = width;
                }
                if(mList.size()==7&&position>2){
                    layoutParams.width = ScreenDimenUtil.getInstance().getScreenWdith() / 4 - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20);
                }else{
                    layoutParams.width = ScreenDimenUtil.getInstance().getScreenWdith() / 3 - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20);
                }
                mName.setLayoutParams(layoutParams);
            }else if(mList.size()==40 && bean.getTitle() != null && !TextUtils.isEmpty(bean.getTitle()) && bean.getTitle().contains("点数")){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mName.getLayoutParams();
                //点数玩法的格子宽度按位置区分：前3个每行3个，最后2个每行2个，其余每行7个
                if(position<=2){
                    layoutParams.width = ScreenDimenUtil.getInstance().getScreenWdith() / 3 - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
                }else if(position>=38){
                    layoutParams.width = ScreenDimenUtil.getInstance().getScreenWdith() / 2 - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30);
                }else{
                    layoutParams.width = ScreenDimenUtil.getInstance().getScreenWdith() / 7 - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_8);
                }
                // Height still comes from the constructor width; the pager gives this list 6
                // columns, so the height is a sixth of the screen minus 20dp.
                layoutParams.height = width;
                mName.setLayoutParams(layoutParams);
            }else{
                if(width != 0){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mName.getLayoutParams();
                    layoutParams.height = width;
                    layoutParams.width = width;
                    mName.setLayoutParams(layoutParams);
                }
            }
            // Seven-column grids get 2dp top and right margins on the info icon; other column
            // counts keep the icon's existing margins.
            if(columns==7){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon_desc.getLayoutParams();
                layoutParams.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2);
                layoutParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2);
                icon_desc.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list are
     * not seen until setList is called again.
     */
    public void setList(List<LotteryOptionBean> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener{
        void onItemClick(LotteryOptionBean bean);
    }

    /** Used by LotteryOptionClickListener. */
    static void onOptionClick(LotteryOptionAdapter adapter, View v) {
        // Runs the same private handler as a tap, so tag and listener rules are identical.
        adapter.handleOptionClick(v);
    }
}
