/*
 * Keeps the viewer list as ordered LiveUserGiftBean entries, with at most one entry for each
 * non-empty id. indexOf does a linear search by id and backs every add, move, remove and guard
 * update. Each row is a RoundedImageView built in code, drawn with a gold border of width 3 when
 * guardType is above 0. Bulk changes and insertItem notify the whole data set, while removeItem
 * and onGuardChanged notify a single row.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.bean.LiveUserGiftBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.ClickUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's viewer strip: round avatars, guards ringed. A user appears once; insertItem moves
 * a known uid to the front. A tap goes to the listener.
 */
public class LiveUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<LiveUserGiftBean> mList = new ArrayList<>();
    private OnItemClickListener<UserBean> mOnItemClickListener;

    public LiveUserAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<UserBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list. Within the incoming list the first bean for an id wins and later
     * ones are skipped. A null list leaves the adapter empty.
     */
    public void refreshList(List<LiveUserGiftBean> list) {
        mList.clear();
        if (list != null) {
            for (LiveUserGiftBean bean : list) {
                if (bean != null && indexOf(bean.getId()) < 0) {
                    mList.add(bean);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An existing entry for the id is removed and the bean is put at index 0, so a returning
     * viewer moves to the front. For example, [a, b, c] with b inserted becomes [b, a, c].
     */
    public void insertItem(LiveUserGiftBean bean) {
        if (bean == null) {
            return;
        }
        int index = indexOf(bean.getId());
        if (index >= 0) {
            mList.remove(index);
        }
        mList.add(0, bean);
        notifyDataSetChanged();
    }

    /**
     * Appends only ids not yet present. An existing entry keeps its position and is not replaced
     * by the newer bean.
     */
    public void insertList(List<LiveUserGiftBean> list) {
        if (list == null) {
            return;
        }
        for (LiveUserGiftBean bean : list) {
            if (bean != null && indexOf(bean.getId()) < 0) {
                mList.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An unknown, null or empty uid matches nothing, so the list and the view stay unchanged.
     */
    public void removeItem(String uid) {
        int index = indexOf(uid);
        if (index >= 0) {
            mList.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * The stored bean is changed in place, and notifying the row redraws its border on the next
     * bind.
     */
    public void onGuardChanged(String uid, int guardType) {
        int index = indexOf(uid);
        if (index >= 0) {
            mList.get(index).setGuardType(guardType);
            notifyItemChanged(index);
        }
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty uid never matches, so beans without an id are never treated as duplicates
     * and can be added more than once.
     */
    private int indexOf(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return -1;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (uid.equals(mList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The avatar is 32dp square, with an eighth of that, 4dp, as the margin on each side. At a
        // density of 3 these are 96 px and 12 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, mContext.getResources().getDisplayMetrics());
        int margin = size / 8;
        RoundedImageView iv = new RoundedImageView(mContext);
        iv.setOval(true);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(margin, 0, margin, 0);
        iv.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(iv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LiveUserGiftBean bean = mList.get(position);
        RoundedImageView iv = (RoundedImageView) holder.itemView;
        // The border width is set for both cases on every bind, so a recycled view does not keep a
        // previous viewer's guard ring.
        iv.setBorderWidth(bean.getGuardType() > 0 ? 3f : 0f);
        iv.setBorderColor(Color.parseColor("#FFD700"));
        // The thumbnail is preferred, and the full avatar is used when the thumbnail is null or
        // empty.
        ImgLoader.displayOBJ(!TextUtils.isEmpty(bean.getAvatarThumb()) ? bean.getAvatarThumb() : bean.getAvatar(), iv);
        iv.setOnClickListener(v -> {
            // The position is taken at tap time and range-checked, so a row removed or moved since
            // binding reports the bean now at that position, or nothing.
            int pos = holder.getAdapterPosition();
            if (ClickUtil.canClick() && mOnItemClickListener != null && pos >= 0 && pos < mList.size()) {
                mOnItemClickListener.onItemClick(mList.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
