/*
 * Lists strings as HTML-rendered text rows, one row per entry in a private list that setList
 * replaces and setNull empties. Rows are bound only in the payload form of onBindViewHolder. The
 * type string is stored for callers and plays no part in binding.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;

import java.util.ArrayList;
import java.util.List;

public class LuckyRecordAdapter extends RecyclerView.Adapter<LuckyRecordAdapter.Vh> {
    private Context mContext;
    private LayoutInflater mInflater;
    private String mType;
    private List<String> mList=new ArrayList<>();

    public LuckyRecordAdapter(Context context) {


        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public String getType() {
        return mType;
    }


    /**
     * Because this overload is overridden, RecyclerView calls it for every bind, with or without
     * payloads. The row text is therefore set here, and the two-argument override below stays
     * empty.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position, @NonNull List<Object> payloads) {
        vh.setData(mList.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {

    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_lucky_record, parent, false));
    }

    public void setType(String type) {
        mType = type;
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView content;


        public Vh(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);

        }

        @SuppressLint("SetTextI18n")
        void setData(String str, int position) {
            // Html.fromHtml parses each string's markup, so tags in the data become styling
            // instead of visible text.
            content.setText(Html.fromHtml(str));

        }
    }

    /**
     * Copies the given elements into the adapter's own list. Neither this method nor setNull
     * notifies the RecyclerView, so the shown rows change only after a notify call made elsewhere.
     */
    public void setList(List<String> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void setNull() {
        mList.clear();
    }
}
