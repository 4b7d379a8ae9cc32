/*
 * Shows a game menu built from JSON objects and keeps one checked position, which changes that
 * row's icon, background, text color and text size. A tap on a row reads the row's position from
 * its tag, moves the check there, redraws all rows and reports the new position to the
 * ActionListener. setCheckPosition moves the check without reporting it. release empties the list
 * and drops both listeners.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;
import com.albetix.phone.glide.ImgLoader;

import java.util.List;

public class GameMenuAdapter extends RecyclerView.Adapter<GameMenuAdapter.Vh> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<JSONObject> mList;
    private int mCheckedPosition = 0;
    private View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;

    public GameMenuAdapter(Context context, LayoutInflater inflater, List<JSONObject> list) {
        mContext = context;
        mInflater = inflater;
        mList = list;
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row position written in setData, so a row that has not been bound
                // yet ignores taps.
                Object tag = v.getTag();
                if (tag != null) {
                    int pos = (int) tag;
                    // Tapping the row that is already checked changes nothing and does not call
                    // the listener.
                    if (mCheckedPosition == pos) {
                        return;
                    }
                    mCheckedPosition = pos;
                    notifyDataSetChanged();
                    if (mActionListener != null) {
                        mActionListener.onItemChecked(mCheckedPosition);
                    }
                }
            }
        };
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below, which this class
     * overrides to do all the work while ignoring the payloads.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List<Object> payloads) {
        holder.setData(mList.get(position), position);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_game_menu, parent, false));
    }

    class Vh extends RecyclerView.ViewHolder {

        LinearLayout menuLayout;

        ImageView mIcon;
        TextView mName;
        View viewTop;
        public Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            viewTop = itemView.findViewById(R.id.viewTop);
            menuLayout = itemView.findViewById(R.id.menuLayout);
            // The listener is read when the holder is created, so holders made after release get
            // no click handling, while older holders keep the shared listener.
            menuLayout.setOnClickListener(mOnClickListener);
        }

        void setData(JSONObject obj, int position) {

            // The top spacer appears only on the first row.
            viewTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            String meunIcon = obj.getString("meunIcon");
            String meunIconSelected = obj.getString("meunIconSelected");
            // A missing selected icon falls back to the normal one; if the normal icon is empty
            // the image is cleared even when a selected icon exists, e.g. meunIcon "" with
            // meunIconSelected "a.png" shows no image.
            if (TextUtils.isEmpty(meunIconSelected)) {
                meunIconSelected = meunIcon;
            }
            if (!TextUtils.isEmpty(meunIcon) && !TextUtils.isEmpty(meunIconSelected)) {
                ImgLoader.display(position == mCheckedPosition ? meunIconSelected : meunIcon, mIcon, R.mipmap.icon_default);
            } else {
                mIcon.setImageDrawable(null);
            }
            boolean showName = obj.getBoolean("show_name");
            mName.setText(obj.getString("meunName"));
            mName.setVisibility(showName ? View.VISIBLE : View.GONE);
            // The tag is rewritten on every bind because rows are recycled across positions and
            // the click handler relies on it.
            menuLayout.setTag(position);
            menuLayout.setBackgroundResource(position == mCheckedPosition ? R.mipmap.bg_gamemenu_check: R.mipmap.bg_gamemenu_uncheck);
            mName.setTextColor(ContextCompat.getColor(mContext, position == mCheckedPosition ? android.R.color.white : R.color.ff483f9d));
            // The checked row uses white text at 12 sp, and the other rows use the ff483f9d color
            // at 10 sp.
            mName.setTextSize(position == mCheckedPosition ? 12f : 10f);


        }
    }

    public void release() {
        if (mList != null) {
            mList.clear();
        }
        mOnClickListener = null;
        mActionListener = null;
    }

    public void setCheckPosition(int pos) {
        // An unchanged position returns without redrawing, and unlike a tap this path never calls
        // the ActionListener.
        if (mCheckedPosition == pos) {
            return;
        }
        mCheckedPosition = pos;
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener {
        public void onItemChecked(int pos);
    }

}
