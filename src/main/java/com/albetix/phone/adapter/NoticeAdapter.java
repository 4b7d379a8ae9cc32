/*
 * Shows each notice title on a button whose selected state follows the bean's checked flag. A tap
 * rewrites the checked flag on every bean so only the tapped one is true. It then redraws all rows
 * and reports the tapped bean and position to the listener.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.NoticeBean;

import java.util.List;

/**
 * Notice titles as buttons (item_notice_view). A tap checks that notice only and tells the
 * listener, which shows its content.
 */
public class NoticeAdapter extends RefreshAdapter<NoticeBean> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    public void refreshList(List<NoticeBean> list) {
        // Same as setList: the shared list is cleared, the new rows are copied in, and all rows
        // are redrawn.
        setList(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_notice_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        NoticeBean bean = mList.get(position);
        Vh holder = (Vh) vh;
        holder.mButton.setText(bean.getTitle());
        holder.mButton.setSelected(bean.isChecked());
        // A new listener is attached on each bind. It reads the holder's adapter position at tap
        // time, not a captured one, so it stays correct after rows move.
        holder.mButton.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // getAdapterPosition gives -1 while the holder has no position. Such taps are ignored,
            // as are positions past the list end.
            if (pos < 0 || pos >= mList.size()) {
                return;
            }
            for (int i = 0; i < mList.size(); i++) {
                // For example, with three notices and a tap on position 1, the flags become false,
                // true, false.
                mList.get(i).setChecked(i == pos);
            }
            // A full redraw is needed because the previously selected row, wherever it is, must
            // lose its selected state too.
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mList.get(pos), pos);
            }
        });
    }

    static class Vh extends RecyclerView.ViewHolder {
        final Button mButton;

        Vh(View itemView) {
            super(itemView);
            mButton = itemView.findViewById(R.id.btn_notice);
        }
    }
}
