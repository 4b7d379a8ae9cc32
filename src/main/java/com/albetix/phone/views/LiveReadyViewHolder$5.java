package com.albetix.phone.views;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.adapter.LotteryAdapter;
import com.albetix.phone.bean.LotteryBean;
import com.albetix.phone.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the ready screen's lottery list ("lotteryList" in info[0]); fills the lottery row,
 * whose taps come back through handleLotteryItemClick.
 */
public class LiveReadyViewHolder$5 extends HttpCallback {

    final LiveReadyViewHolder holder;

    LiveReadyViewHolder$5(LiveReadyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code != 0 || info == null || info.length == 0) {
            return;
        }
        List<LotteryBean> list = new ArrayList<>();
        try {
            JSONObject obj = JSON.parseObject(info[0]);
            LotteryBean[] beans = JSON.parseObject(obj.getString("lotteryList"), LotteryBean[].class);
            if (beans != null) {
                for (LotteryBean bean : beans) {
                    if (!"0".equals(bean.getLotteryType())) { // "0" is the room's way into the game center, not a game
                        list.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
        LotteryAdapter adapter = new LotteryAdapter(holder.mContext, list);
        adapter.setOnItemClickListener(new LiveLotteryItemClickListener(this));
        holder.mBinding.recyclerView.setAdapter(adapter);
    }

    public static void handleLotteryItemClick(LiveReadyViewHolder$5 callback, LotteryBean bean, int position) {
        if (bean != null) {
            callback.holder.onLotterySelected(bean);
        }
    }
}
