/*
 * Shows a coin bill history from a list handed in by the caller, one row per entry with its
 * description, time, optional anchor name, coins spent and the balance left afterwards. The
 * adapter keeps the caller's list rather than a copy, so the caller changes that list and then
 * notifies the adapter. Amounts are converted to local money, with the unit, through AppConfig
 * before display.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.BillBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;

public class BillAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * The caller's list itself; getItemCount and binding read it directly.
     */
    private ArrayList<BillBean> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public BillAdapter(ArrayList<BillBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
        inflater = LayoutInflater.from(context);

    }

    private void setCoin(TextView textView, String value, boolean showUnit) {
        try {
            value = value.replace(",", "");
            textView.setText(AppConfig.getInstance().exchangeLocalMoney(value, showUnit));
        } catch (Exception e) {
            textView.setText(value);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BillBean bean = mDataList.get(position);
        if (bean == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only creates ViewHolderContent rows.
        ViewHolderContent vh = (ViewHolderContent) holder;
        vh.title1.setText(bean.getDesc());//描述
        vh.subtitle1.setText(bean.getAddtime());//时间
        // The anchor label and name are cleared when there is no recipient nickname, so a recycled
        // row does not keep the name from another entry.
        if (!TextUtils.isEmpty(bean.getTonickname())) {
            vh.title2.setText(WordUtil.getString(R.string.dialog_rank_anchor_name));
            vh.subtitle2.setText(bean.getTonickname());//主播昵称
        } else {
            vh.title2.setText("");
            vh.subtitle2.setText("");
        }
        // The total is an object, so it is turned into a string before conversion to local money
        // with the unit.
        String coin = AppConfig.getInstance().exchangeLocalMoney(bean.getTotalcoin().toString(), true);
        vh.title3.setText(coin);//消费金币
        // The balance after the entry, already a string, goes through the same conversion.
        vh.subtitle3.setText(AppConfig.getInstance().exchangeLocalMoney(bean.getAfter_coin(), true));//剩余余额
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderContent(inflater.inflate(R.layout.item_bill_content, parent, false));
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Holds the three title and subtitle pairs of one bill row, looked up once when the row is
     * created.
     */
    public static class ViewHolderContent extends RecyclerView.ViewHolder {
        private TextView title1;
        private TextView subtitle1;
        private TextView title2;
        private TextView subtitle2;
        private TextView title3;
        private TextView subtitle3;

        public ViewHolderContent(View itemView) {
            super(itemView);
            title1 = itemView.findViewById(R.id.title1);
            subtitle1 = itemView.findViewById(R.id.subtitle1);
            title2 = itemView.findViewById(R.id.title2);
            subtitle2 = itemView.findViewById(R.id.subtitle2);
            title3 = itemView.findViewById(R.id.title3);
            subtitle3 = itemView.findViewById(R.id.subtitle3);


        }
    }

    public interface OnItemClickListener {
        void onItemClick(LiveBean bean, int position);
    }



}
