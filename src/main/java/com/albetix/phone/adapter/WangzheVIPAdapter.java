/*
 * Shows a table of VIP level rows. Each row gives the level title and three money amounts
 * converted through AppConfig's exchangeLocalMoney, and row backgrounds alternate for readability.
 * Every row uses the single content layout from onCreateViewHolder, and onBindViewHolder fills it
 * from the bean at that position.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.bean.WangzheVIPBean;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;

public class WangzheVIPAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The caller's list is kept by reference, and a null entry leaves its row unbound.
     */
    private ArrayList<WangzheVIPBean> mDataList;
    private BillAdapter.OnItemClickListener mOnItemClickListener;
    public WangzheVIPAdapter(ArrayList<WangzheVIPBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }



    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WangzheVIPBean bean = mDataList.get(position);
        if (bean == null) {
            return;
        }

        // Even rows are white and odd rows light grey (#F5F5F5), giving alternating stripes.
        if (position%2 == 0){
            ViewHolderContent vh = (ViewHolderContent) holder;
            vh.bgview.setBackgroundColor(Color.WHITE);
        }else {
            ViewHolderContent vh = (ViewHolderContent) holder;
            vh.bgview.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        ViewHolderContent vh = (ViewHolderContent) holder;
        vh.title1.setText(WordUtil.getString(R.string.kingLevelTitle,bean.getLevel()));
        // The charge amount gets a trailing "+"; the two reward columns are shown as converted
        // only.
        vh.title2.setText(AppConfig.getInstance().exchangeLocalMoney(bean.getC_charge(),true)+"+");
        vh.title3.setText(AppConfig.getInstance().exchangeLocalMoney(bean.getLevelup_reward(),true));
        vh.title4.setText(AppConfig.getInstance().exchangeLocalMoney(bean.getWeek_reward(),true));

    }



    /**
     * Converts an amount to local money, and if the conversion throws, returns the input string
     * unchanged.
     */
    private String getCoin(String contribution, boolean b) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(contribution,b);
        } catch (Exception ignored) {
        }
        return contribution;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderContent(inflater.inflate(R.layout.item_wangzhevip_content, parent, false));
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {
        private LinearLayout bgview;
        private TextView title1;
        private TextView title2;
        private TextView title3;
        private TextView title4;


        /**
         * All five views are found once here, so binding does no lookups.
         */
        public ViewHolderContent(View itemView) {
            super(itemView);
            bgview = itemView.findViewById(R.id.bgview);
            title1 = itemView.findViewById(R.id.title1);
            title2 = itemView.findViewById(R.id.title2);
            title3 = itemView.findViewById(R.id.title3);
            title4 = itemView.findViewById(R.id.title4);

        }
    }


    public void setOnItemClickListener(BillAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(LiveBean model, int position);
    }
}
