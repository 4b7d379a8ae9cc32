/*
 * Shows a fixed list of the strings "0" through "99" as single text rows. The list is built once
 * in the constructor and offers no way to change it afterwards.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;

import java.util.ArrayList;
import java.util.List;

public class MainHomeTestAdapter extends RecyclerView.Adapter<MainHomeTestAdapter.Vh> {

    private LayoutInflater mInflater;
    private List<String> mList;

    public MainHomeTestAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        // Each entry is its own index as text, so row 42 shows "42", and getItemCount always
        // returns 100.
        for (int i = 0; i < 100; i++) {
            mList.add(String.valueOf(i));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_test, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        // Binding only replaces the text, so a recycled holder needs no other reset.
        vh.setData(mList.get(position));
    }


    class Vh extends RecyclerView.ViewHolder {

        TextView mTextView;

        public Vh(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text);
        }

        void setData(String text) {
            mTextView.setText(text);
        }
    }
}
