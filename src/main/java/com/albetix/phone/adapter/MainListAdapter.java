/*
 * Binds ranking rows from the shared list into item_main_list views. Each row shows its order,
 * which is its position plus one, then an avatar that prefers the thumbnail URL, the user name,
 * and an amount text taken from the overridable getAmount. Taps go through canClick before they
 * reach the listener held by RefreshAdapter. updateItem only asks RecyclerView to rebind the rows
 * of one uid.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ListBean;
import com.albetix.phone.glide.ImgLoader;

/**
 * Ranking rows (order, avatar, name, amount, live mark) of item_main_list. A row click goes to
 * the listener with the row's bean.
 */
public class MainListAdapter extends RefreshAdapter<ListBean> {

    public MainListAdapter(Context context) {
        super(context);
    }

    /**
     * A follow change of toUid redraws that user's rows.
     */
    public void updateItem(String toUid, int isAttention) {
        // A null or empty uid returns without notifying any row.
        if (TextUtils.isEmpty(toUid)) {
            return;
        }
        // Every matching row is notified, not only the first, so a user listed twice is redrawn in
        // both places through onBindViewHolder.
        for (int i = 0; i < mList.size(); i++) {
            if (toUid.equals(mList.get(i).getUid())) {
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new Vh(mInflater.inflate(R.layout.item_main_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    /**
     * The amount shown for a row; the profit list shows the total in local money.
     */
    protected String getAmount(ListBean bean) {
        // Subclasses override this to change the amount text. MainRankListAdapter shows the raw
        // coin figure unless its type is 1.
        return AppConfig.getInstance().exchangeLocalMoney(bean.getTotalcoin(), true);
    }

    class Vh extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView mOrder;
        final ImageView mAvatar;
        final TextView mName;
        final TextView mVotes;
        final View mFollow;
        final View mLiving;
        /**
         * mBean and mPosition are reset on every bind, so a recycled holder reports the row it
         * shows now.
         */
        ListBean mBean;
        int mPosition;

        Vh(View itemView) {
            super(itemView);
            mOrder = itemView.findViewById(R.id.order);
            mAvatar = itemView.findViewById(R.id.avatar);
            mName = itemView.findViewById(R.id.name);
            mVotes = itemView.findViewById(R.id.votes);
            mFollow = itemView.findViewById(R.id.btn_follow);
            mLiving = itemView.findViewById(R.id.ivLivingbg);
            itemView.setOnClickListener(this);
        }

        void setData(ListBean bean, int position) {
            mBean = bean;
            mPosition = position;
            // The rank comes from list order, not from a bean field: position 0 shows "1",
            // position 9 shows "10".
            mOrder.setText(String.valueOf(position + 1));
            // The full avatar is used only when the thumbnail is null; an empty thumbnail string
            // is not null and is still passed on.
            ImgLoader.displayOBJ(bean.getAvatarThumb() != null ? bean.getAvatarThumb() : bean.getAvatar(), mAvatar);
            mName.setText(bean.getUserNiceName());
            mVotes.setText(getAmount(bean));
            // Both optional views are null-checked because findViewById returns null when the
            // inflated layout lacks the id. The follow button is hidden on every bind.
            if (mFollow != null) {
                mFollow.setVisibility(View.GONE);
            }
            if (mLiving != null) {
                // The live mark is set both ways, so a recycled holder never keeps the mark of a
                // previous live user.
                mLiving.setVisibility(bean.isLive() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when canClick refuses them, or before the first bind, while mBean
            // is still null.
            if (!canClick() || mBean == null) {
                return;
            }
            if (mOnItemClickListener != null) {
                // mPosition is the position at bind time. It can be stale if rows were inserted
                // above since then without a rebind.
                mOnItemClickListener.onItemClick(mBean, mPosition);
            }
        }
    }
}
