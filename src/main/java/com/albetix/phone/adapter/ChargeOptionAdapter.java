/*
 * Shows charge option tiles through a plain RecyclerView adapter backed by its own list, which
 * setList replaces as a whole. Binding stores each row's position as a tag on its view. One shared
 * click listener reads that tag, looks up the item and passes it to the ActionListener. The sizing
 * constructor gives every tile a fixed width and a height in the ratio 116:75. handleTagClick and
 * handleTagClickPrimary run the same shared listener for callers outside the adapter.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.ChargeItem;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

public class ChargeOptionAdapter extends RecyclerView.Adapter<ChargeOptionAdapter.Vh> {

    private View.OnClickListener mOnClickListener;
    private List<ChargeItem> mList;
    private LayoutInflater mInflater;
    private ActionListener mActionListener;
    private Context mContext;
    /**
     * A value of 0 means no resizing. Only the three-argument constructor sets it.
     */
    private int width = 0;

    public interface ActionListener {
        void onItemClick(ChargeItem item);
    }

    /**
     * Leaves mContext null and width 0, so tiles keep the size from their layout.
     */
    public ChargeOptionAdapter(Context context) {
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mOnClickListener = v -> {
            Object tag = v.getTag();
            // A row has no tag until setData has run, and without an ActionListener a click does
            // nothing.
            if (tag == null || mActionListener == null) {
                return;
            }
            // The tag holds the bound position, so a click reaches whichever item was at that
            // index when the row was last bound.
            int pos = (int) tag;
            ChargeItem item = mList.get(pos);
            mActionListener.onItemClick(item);
        };
    }

    public ChargeOptionAdapter(Context context, int deviceWidth, int span) {
        this.mContext = context;
        //计算单个宽度
        this.width = deviceWidth / span - DpUtil.dp2px(20);
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mOnClickListener = v -> {
            Object tag = v.getTag();
            if (tag == null || mActionListener == null) {
                return;
            }
            int pos = (int) tag;
            ChargeItem item = mList.get(pos);
            mActionListener.onItemClick(item);
        };
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_bag_view, parent, false));
    }


    class Vh extends RecyclerView.ViewHolder {
        TextView title;
        TextView mutile;
        ImageView iv_bag;
        RelativeLayout rlMain;

        public Vh(View itemView) {
            super(itemView);
            rlMain = itemView.findViewById(R.id.rl_main);
            iv_bag = itemView.findViewById(R.id.iv_bag);
            title = itemView.findViewById(R.id.tv_title);
            mutile = itemView.findViewById(R.id.tv_mutile);
            // Vh is an inner class, so it reads the adapter's listener and width. Both are set in
            // the constructors, before any view holder can be created.
            itemView.setOnClickListener(mOnClickListener);
            if (width != 0) {
                //单个的宽度 116 / 75
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlMain.getLayoutParams();
                layoutParams.width = width;
                // The arithmetic is integer: a width of 300 gives 300 * 116 / 75 = 464.
                layoutParams.height = width * 116 / 75;
                rlMain.setLayoutParams(layoutParams);
            }
        }

        @SuppressLint("SetTextI18n")
        void setData(ChargeItem bean, int position) {
            // Stored so the shared click listener can recover the position.
            itemView.setTag(position);
            title.setText(bean.getItem_name());
            mutile.setText(bean.getItem_num());
            if (!TextUtils.isEmpty(bean.getItem_icon())) {
                ImgLoader.display(bean.getItem_icon(), iv_bag, R.mipmap.icon_default);
            }
        }
    }

    public void setList(List<ChargeItem> mList) {
        this.mList.clear();
        // Copies the entries into the adapter's own list. Later changes to the caller's list do
        // not show until setList is called again.
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /** Used by ChargeOptionClickListener: runs the click listener bound to every row. */
    static void handleTagClick(ChargeOptionAdapter adapter, View v) {
        adapter.mOnClickListener.onClick(v);
    }

    /** Used by ChargeOptionSecondClickListener: the same row click. */
    static void handleTagClickPrimary(ChargeOptionAdapter adapter, View v) {
        adapter.mOnClickListener.onClick(v);
    }
}
