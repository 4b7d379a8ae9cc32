/*
 * Inflates main_view_stub_holder and caches its tvText view in init. setText writes straight to
 * that view, so it throws NullPointerException if called before init.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetix.phone.R;

public class MainViewStubViewHolder extends AbsMainChildViewHolder {


    private TextView tv;


    public MainViewStubViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_view_stub_holder;
    }

    @Override
    public void init() {
        super.init();
        tv = findViewById(R.id.tvText);
    }

    public void setText(String text){
        tv.setText(text);
    }



}
