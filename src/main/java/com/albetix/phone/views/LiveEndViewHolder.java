package com.albetix.phone.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.databinding.ViewLiveEndBinding;
import com.albetix.phone.glide.ImgLoader;

/**
 * Summary shown when a live ends: the anchor's avatar and name, then length, earnings and
 * viewer count from the end answer. Back closes the room screen.
 */
public class LiveEndViewHolder extends AbsViewHolder implements View.OnClickListener {

    private ViewLiveEndBinding mBinding;

    public LiveEndViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_end;
    }

    @Override
    public void init() {
        mBinding = ViewLiveEndBinding.bind(mContentView);
        mBinding.btnBack.setOnClickListener(this);
        // The page covers the room; touches must not reach it.
        mContentView.setClickable(true);
    }

    /**
     * obj may hold "length" (duration text), "votes" and "nums" (viewers); missing keys show "0".
     */
    public void showData(String avatar, String name, JSONObject obj) {
        ImgLoader.displayOBJ(avatar, mBinding.avatar1);
        ImgLoader.displayOBJ(avatar, mBinding.avatar2);
        mBinding.name.setText(name);
        String length = obj == null ? null : obj.getString("length");
        String votes = obj == null ? null : obj.getString("votes");
        String nums = obj == null ? null : obj.getString("nums");
        mBinding.duration.setText(length == null ? "0" : length);
        mBinding.votes.setText(votes == null ? "0" : AppConfig.getInstance().exchangeLocalMoney(votes, true));
        mBinding.watchNum.setText(nums == null ? "0" : nums);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }
}
