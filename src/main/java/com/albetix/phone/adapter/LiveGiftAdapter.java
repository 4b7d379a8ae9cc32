/*
 * Builds each gift cell in code as a vertical LinearLayout of icon, name and price, so
 * onBindViewHolder finds those views by child index 0, 1 and 2 rather than by id. The checked flag
 * lives on the LiveGiftBean objects in the list passed to the constructor, which is kept as is and
 * not copied, so a check made here is seen by any other holder of that list. A tap runs onCancel,
 * cancelChecked, the new check and onItemChecked in that order. After release, taps still move the
 * check but report nothing.
 */
package com.albetix.phone.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.bean.LiveGiftBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.ClickUtil;

import java.util.List;

/**
 * One page of the gift grid: icon, name, price. One gift can be checked at a time: a tap first
 * asks the listener to cancel the check held anywhere (onCancel), then checks the tapped gift
 * and reports it (onItemChecked). coinName follows the price.
 */
public class LiveGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<LiveGiftBean> mList;
    private final String mCoinName;
    private ActionListener mActionListener;

    public LiveGiftAdapter(LayoutInflater inflater, List<LiveGiftBean> list, String coinName) {
        mInflater = inflater;
        mList = list;
        // A null coinName becomes an empty string, so a price of 10 shows as "10" rather than
        // "10null".
        mCoinName = coinName == null ? "" : coinName;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Clears the check on this page.
     */
    public void cancelChecked() {
        // Every checked bean is cleared, not just the first. Only rows that actually change are
        // notified, so with nothing checked no notification is sent.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                mList.get(i).setChecked(false);
                notifyItemChanged(i);
            }
        }
    }

    public void release() {
        mActionListener = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        android.content.Context context = mInflater.getContext();
        // pad is 4dp in pixels and the icon is 12 times that, 48dp. At a density of 2, pad is 8 px
        // and the icon 96 px square.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        int icon = pad * 12;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new LinearLayout.LayoutParams(icon, icon));
        root.addView(iv);
        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        root.addView(name);
        TextView price = new TextView(context);
        price.setTextColor(Color.LTGRAY);
        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        root.addView(price);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveGiftBean bean = mList.get(position);
        LinearLayout root = (LinearLayout) holder.itemView;
        ImgLoader.displayOBJ(bean.getIcon(), (ImageView) root.getChildAt(0));
        ((TextView) root.getChildAt(1)).setText(bean.getName());
        ((TextView) root.getChildAt(2)).setText(bean.getPrice() + mCoinName);
        // The background is set for both states on every bind, because a recycled cell would
        // otherwise keep the highlight of its previous gift.
        root.setBackgroundColor(bean.isChecked() ? 0x33FFFFFF : Color.TRANSPARENT);
        root.setOnClickListener(v -> {
            // The position is read at click time rather than captured, because rows can move after
            // binding. It is -1 while no position is available, and the range check rejects that.
            int pos = holder.getAdapterPosition();
            if (pos < 0 || pos >= mList.size() || !ClickUtil.canClick()) {
                return;
            }
            LiveGiftBean checked = mList.get(pos);
            // Tapping the gift that is already checked does nothing, so a check cannot be removed
            // by tapping it again.
            if (checked.isChecked()) {
                return;
            }
            if (mActionListener != null) {
                // onCancel runs before the local clear so the listener can drop a check held on
                // another page first.
                mActionListener.onCancel();
            }
            cancelChecked();
            checked.setChecked(true);
            notifyItemChanged(pos);
            if (mActionListener != null) {
                mActionListener.onItemChecked(checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface ActionListener {
        void onItemChecked(LiveGiftBean bean);

        void onCancel();
    }
}
