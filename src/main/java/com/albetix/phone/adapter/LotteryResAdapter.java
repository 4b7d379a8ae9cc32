/*
 * Lists past draws: each row shows the issue label and a horizontal nested list of result values
 * drawn by LotteryResultAdapter. The type decides parsing: "other" reads results_data as a JSON
 * array and skips nulls, while any other type splits open_result on commas. setType must be called
 * before rows bind, because getType().equals runs during binding. setList does not notify, so the
 * caller must refresh the list.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LotteryResAdapter extends RecyclerView.Adapter<LotteryResAdapter.Vh> {

    private List<LotteryResBean> mList = new ArrayList();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Result type string; it must be non-null before binding and is also passed to each nested
     * result adapter.
     */
    private String mType;

    public LotteryResAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public String getType() {
        return mType;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_lottery_res_history, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the binding
     * whatever the payloads are.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position, @NonNull List<Object> payloads) {
        vh.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        TextView date;
        RecyclerView resListView;

        public Vh(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            resListView = itemView.findViewById(R.id.recyclerView);
        }

        @SuppressLint("SetTextI18n")
        void setData(LotteryResBean item, int position) {
            String time = item.getIssue();
            date.setText(WordUtil.getString(R.string.GameOrderDialogFragment_time,time));

            List<String> resList = new ArrayList();
            // Parses the stored JSON text into a list; entries that are JSON null are skipped, and
            // other values are turned into their string form.
            if (getType().equals("other")) {
                String results_data = item.getResults_data();
                if (results_data != null) {
                    resList.clear();
                    JSONArray objects = JSON.parseArray(results_data);
                    if (objects != null) {
                        for (Object object : objects) {
                            if (object!=null) {
                                String _result = String.valueOf(object);
                                resList.add(_result);
                            }
                        }
                    }
                }
            } else {
                String results = item.getOpen_result();
                // "3,7,9" gives ["3","7","9"] as a fixed-size list; an empty open_result gives one
                // empty string, so the nested list is still set.
                resList = Arrays.asList(results.split(","));

            }

            LotteryResultAdapter resAdapter;

            resListView.setHasFixedSize(true);
            resListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // A new nested adapter is made on every bind; with no values the adapter is cleared,
            // so a recycled row does not keep another draw's numbers.
            if (resList != null && resList.size() > 0) {
                resAdapter = new LotteryResultAdapter(mContext, getType(), resList);
                resListView.setAdapter(resAdapter);
            } else {
                resListView.setAdapter(null);
            }
        }
    }

    /**
     * Copies the given items into the adapter's own list without notifying RecyclerView.
     */
    public void setList(List<LotteryResBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void setType(String type) {
        mType = type;
    }
}
