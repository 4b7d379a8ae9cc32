/*
 * Displays chat-style lottery messages in a RecyclerView, keeping its own list of LiveChatBean
 * items that grows through addItem and addItemList and shrinks through removeItems. Each row
 * inflates item_smooth_scroll and shows the bean's lottery message, a JSON object. Its "ct" field
 * is rendered as HTML, and its "tm" field, in seconds, is shown as a local HH:mm:ss time. Every
 * list change is paired with a matching range notification so RecyclerView can animate inserts and
 * removals.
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
import com.ryan.baselib.util.ListUtils;
import com.ryan.chatlib.BaseChatAdapter;
import com.ryan.chatlib.BaseChatViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.LiveChatBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LotteryChatMsgAdapter extends BaseChatAdapter<LiveChatBean> {

    private LayoutInflater mInflater;
    private List<LiveChatBean> mList;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    public LotteryChatMsgAdapter(Context context) {
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The cast requires the attached RecyclerView to use a LinearLayoutManager or none yet;
        // any other layout manager throws ClassCastException here.
        mLayoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseChatViewHolder vh, int position) {
        ((Vh) vh).bindData(mList.get(position).getLotteryNewMsg(), position);
    }

    @NonNull
    @Override
    public BaseChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_smooth_scroll, parent, false));
    }

    @Override
    public void removeItems(int startIndex, int endIndex) {
        // Removes the half-open range [startIndex, endIndex). For example, startIndex = 2 and
        // endIndex = 5 drops positions 2, 3 and 4, a count of 3.
        mList.subList(startIndex, endIndex).clear();
        notifyItemRangeRemoved(startIndex, endIndex-startIndex);
    }

    static class Vh extends BaseChatViewHolder {
        private TextView contentView;
        private TextView time;
        public Vh(View itemView) {
            super (itemView);
            contentView = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.newsDate);
        }

        @Override
        public void bindData(Object object, int position) {
            JSONObject jsonObject = (JSONObject) object;
            contentView.setText(Html.fromHtml(jsonObject.getString("ct")));
            // Multiplying by 1000L makes the product a long, so seconds become milliseconds
            // without int overflow. For example, tm = 3600 becomes 3,600,000 ms, shown as 01:00:00
            // when the default time zone is UTC.
            int tm = jsonObject.getInteger("tm");
            SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss");
            String date=sdf.format(new Date(tm * 1000L));
            time.setText(date);
        }


    }

    @Override
    public void addItem(LiveChatBean liveChatBean) {
        mList.add(liveChatBean);
        // The new bean is appended last, so its index is the new count minus one.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void addItemList(List<LiveChatBean> list) {
        int preSize = getItemCount();
        int nowSize = ListUtils.isEmpty(list) ? 0 : list.size();
        if (nowSize > 0) mList.addAll(list);

        // When the list is null or empty, nowSize is 0 and the range notification inserts nothing.
        notifyItemRangeInserted(preSize, nowSize);
    }
}
