package com.albetix.phone.adapter;

import android.view.View;

import com.albetix.phone.bean.ToyListBean;

/**
 * Click on a toy or command row; view is the clicked row.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, ToyListBean bean);
}
