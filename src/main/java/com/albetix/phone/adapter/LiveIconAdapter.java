/*
 * Holds a list of icon beans for a RecyclerView, where each row shows an avatar image and a name,
 * and reports row clicks through an OnItemClickListener. Each bound row stores its position as the
 * view tag, and one shared click listener reads that tag to find the bean. Items are keyed by
 * their type string: insertItem skips a type already present, and removeItem drops the first
 * match, then rebinds the rows after it so their tags follow the shift. Rows are bound in the
 * payload overload of onBindViewHolder.
 */
package com.albetix.phone.adapter;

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

import com.albetix.phone.R;
import com.albetix.phone.bean.IconBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveIconAdapter extends RecyclerView.Adapter<LiveIconAdapter.Vh> {

    /**
     * Shared by every row; it resolves the clicked bean from the position tag set in setData.
     */
    private View.OnClickListener mOnClickListener;
    private LayoutInflater mInflater;
    private OnItemClickListener<IconBean> mOnItemClickListener;
    private List<IconBean> mList;

    public LiveIconAdapter(Context context) {
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    int position = (int) tag;
                    // The size check stops a tag left over from before a removal from reading past
                    // the end of the list.
                    if (mOnItemClickListener != null && mList != null && position < mList.size()) {
                        mOnItemClickListener.onItemClick(mList.get(position), position);
                    }
                }
            }
        };
    }

    @NonNull
    @NotNull
    @Override
    public Vh onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_live_icon, parent, false));
    }

    /**
     * Left empty because the payload overload below does the binding, and its super call lands
     * here.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull Vh holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Vh holder, int position, @NonNull @NotNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        Object payload = null;
        // With no payload, null is passed on; otherwise only the first payload is used.
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        holder.setData(mList.get(position), position, payload);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView Logo;
        TextView name;
        RelativeLayout mainLayout;

        public Vh(View itemView) {
            super(itemView);
            mainLayout=itemView.findViewById(R.id.main_layout);
            Logo =  itemView.findViewById(R.id.live_logo);
            name = itemView.findViewById(R.id.live_name);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(IconBean bean, int position, Object payload) {
            // Stored so the click listener can map this view back to its bean.
            itemView.setTag(position);
            ImgLoader.displayAvatar(bean.getIcon(),  Logo);
            name.setText(bean.getName());
        }
    }

    /**
     * Returns the index of the first bean whose type equals msgtype, or -1 for a null or empty
     * type or when nothing matches.
     */
    private int findItemPosition(String msgtype) {
        if (!TextUtils.isEmpty(msgtype)) {
            int count = mList.size();
            for (int i = 0; i < count; i++) {
                if (msgtype.equals(mList.get(i).getType())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void insertItem(IconBean bean) {
        if (bean == null) {
            return;
        }
        // A bean whose type is already present is ignored; a bean with a null or empty type never
        // matches, so it is always appended.
        int pos = findItemPosition(bean.getType());
        if (pos >= 0) {
            return;
        }
        int startPosition = mList.size();
        mList.add(bean);
        notifyItemInserted(startPosition);
    }

    public void removeItem(String msgtype) {
        if (TextUtils.isEmpty(msgtype)) {
            return;
        }
        int pos = findItemPosition(msgtype);
        if (pos >= 0) {
            mList.remove(pos);
            notifyItemRemoved(pos);
            // Rebinds the rows from pos onward so their position tags match the shifted list; for
            // example, removing index 1 of four moves the old rows 2 and 3 to 1 and 2.
            notifyItemRangeChanged(pos, mList.size(), "payload");
        }
    }

    public void insertList(List<IconBean> list) {
        // Appends without the type check that insertItem does, so more than one bean of a type can
        // enter this way.
        if (mList == null || list == null || list.size() <= 0) {
            return;
        }
        int startPosition = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    public void refreshList(List<IconBean> list) {
        // A null or empty list leaves the current contents untouched; clear() is the way to empty
        // the adapter.
        if (mList == null || list == null || list.size() <= 0) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        // The null check covers only the list; notifyDataSetChanged runs in either case.
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<IconBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
