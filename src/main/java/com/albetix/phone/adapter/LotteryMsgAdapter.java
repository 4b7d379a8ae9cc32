/*
 * Shows a growing feed of JSON lottery messages in a RecyclerView and keeps the view scrolled to
 * the newest one. insertItem appends a message, notifies that slot and then scrolls to it, using
 * the RecyclerView and LinearLayoutManager captured in onAttachedToRecyclerView. That means the
 * adapter must be attached before the first insert. Each row renders "ct" as HTML and "tm" seconds
 * as a local HH:mm:ss time.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LotteryMsgAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private List<JSONObject> mList;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    public LotteryMsgAdapter(Context context) {
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void insertItem(JSONObject jsonObject) {
        // A null message is ignored and leaves the list unchanged.
        if (jsonObject == null) {
            return;
        }
        // This is the count before adding, so it is also the new message's index.
        int size = mList.size();
        mList.add(jsonObject);
        notifyItemInserted(size);
        // mLayoutManager and mRecyclerView are only set in onAttachedToRecyclerView, so this line
        // needs the adapter to be attached first.
        int lastItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
        // The view jumps when the previous last row was fully visible and smooth-scrolls
        // otherwise. On the first insert size is 0 and size - 1 is -1, which matches the
        // NO_POSITION returned when no row is fully visible, so it jumps to position 0.
        if (lastItem != size - 1) {
            mRecyclerView.smoothScrollToPosition(size);
        } else {
            mRecyclerView.scrollToPosition(size);
        }
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
        }
        // All rows go at once, so a whole-set change is reported instead of a range removal.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mLayoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        if (vh instanceof Vh) {
            ((Vh) vh).setData(mList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_smooth_scroll, parent, false));
    }

    static class Vh extends RecyclerView.ViewHolder  {
        private TextView contentView;
        private TextView time;
        public Vh(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.newsDate);
        }

        void setData(JSONObject jsonObject) {
            contentView.setText(Html.fromHtml(jsonObject.getString("ct")));
            // "tm" is unboxed to an int, so every message must carry it. The seconds are widened
            // to long milliseconds before formatting.
            int tm = jsonObject.getInteger("tm");
            SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss");
            String date=sdf.format(new Date(tm * 1000L));
            time.setText(date);
        }


    }

    public void scrollToBottom() {
        // Does nothing on an empty list, where the last index would be -1.
        if (mList.size() > 0) {
            mRecyclerView.smoothScrollToPosition(mList.size() - 1);
        }
    }
}
