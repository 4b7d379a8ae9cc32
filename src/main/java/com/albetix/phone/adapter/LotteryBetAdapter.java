/*
 * Shows bet options in a RecyclerView, inflating item_bet_option for each row and reporting taps
 * to an ActionListener with the option and its position. One click listener is built in the
 * constructor and shared by every row. Each bind tags the row view with its holder, so that
 * listener can read the row's current position at tap time. The adapter works on the list passed
 * in, so removeItem changes the caller's list as well.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;

import java.util.List;

/**
 * 投注选项适配器
 */
public class LotteryBetAdapter extends RecyclerView.Adapter<LotteryBetAdapter.Vh> {

    private LayoutInflater mInflater;
    private List<LotteryOptionBean> mList;
    private View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;

    public LotteryBetAdapter(Context context, List<LotteryOptionBean> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag only exists once a row has been bound, and taps are dropped while no
                // ActionListener is set.
                Object tag = v.getTag();
                if (tag != null && mActionListener != null) {
                    // The tag is the view holder; its current adapter position is read at click time.
                    int position = ((Vh) tag).getAdapterPosition();
                    // NO_POSITION (-1) is returned while a row is being removed or before a
                    // pending data change is laid out; indexing mList with it would throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mActionListener.onItemClick(mList.get(position), position);
                }
            }
        };
    }


    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_bet_option, parent, false));
    }

    /**
     * Left empty because this class overrides the payload overload below, which RecyclerView calls
     * for every bind, so this version is not reached.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position, @NonNull List<Object> payloads) {
        // Only the first payload is passed on; a full bind has an empty payload list and passes
        // null.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        vh.setData(mList.get(position), position, payload);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        TextView mOption;
        TextView mDes;
        TextView mRate;
        View mBtnDelete;
        public Vh(@NonNull View itemView) {
            super(itemView);
            mOption = itemView.findViewById(R.id.option);
            mDes = itemView.findViewById(R.id.des);
            mRate = itemView.findViewById(R.id.rate);
            mBtnDelete = itemView.findViewById(R.id.btn_delete);
        }

        void setData(LotteryOptionBean bean, int position, Object payload) {
            // The holder tag is read by the shared listener, which is attached again on every
            // bind.
            itemView.setTag(this);
            itemView.setOnClickListener(mOnClickListener);
        }
    }

    public void removeItem(int position) {
        // The position must be within [0, size). Only that one slot is notified, so the rows after
        // it shift up with an animation.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    public interface ActionListener {
        void onItemClick(LotteryOptionBean bean, int position);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

}
