/*
 * Binds each lottery history record, a JSON object, to an item_lottery_history row. The row shows
 * the blue and red sides' cards, each side's hand type, which side won and the issue. For each
 * row, convert reads vs.blue and vs.red and copies each side's "pai" array into a string list. It
 * then gives each list to a new horizontal LotteryResultNiuniuAdapter, so rebinding a row replaces
 * both nested adapters.
 */
package com.albetix.phone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class LotteryNiuParentAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public LotteryNiuParentAdapter() {
        super(R.layout.item_lottery_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

        JSONObject jsonObjectblue = item.getJSONObject("vs").getJSONObject("blue");

        JSONObject jsonObjectred = item.getJSONObject("vs").getJSONObject("red");



        JSONArray bluepai = jsonObjectblue.getJSONArray("pai");

        JSONArray redpai = jsonObjectred.getJSONArray("pai");

        List<String> bluePaiList = new ArrayList<>();
        List<String> redPaiList = new ArrayList<>();
        // The double cast lets the JSONArray be iterated as strings; each element is cast as it is
        // read, so a non-string card entry throws ClassCastException.
        for (String name: (Iterable<String>) (Iterable) bluepai) {
            bluePaiList.add(name);
        }
        for (String name: (Iterable<String>) (Iterable) redpai) {
            redPaiList.add(name);
        }
        // 获取牌型
        String blueNiu = jsonObjectblue.getString("niu");
        String redNiu = jsonObjectred.getString("niu");

        RecyclerView blueRecyclerView = helper.getView(R.id.lastRecyclerViewniu1);

        RecyclerView redRecyclerView = helper.getView(R.id.lastRecyclerViewniu2);

        // New layout managers are set on every bind, together with the fresh adapters built from
        // this record's cards.
        blueRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        redRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        LotteryResultNiuniuAdapter blueNiuniuAdapter = new LotteryResultNiuniuAdapter(bluePaiList, R.layout.item_niu);
        blueRecyclerView.setAdapter(blueNiuniuAdapter);

        LotteryResultNiuniuAdapter redNiuniuAdapter = new LotteryResultNiuniuAdapter(redPaiList, R.layout.item_niu);
        redRecyclerView.setAdapter(redNiuniuAdapter);

        TextView image_win_i1 = helper.getView(R.id.image_win_i1);
        TextView image_win_i2 = helper.getView(R.id.image_win_i2);
        // Only the first character of open_result_another decides the winner, so the field must be
        // non-empty. The blue mark shows when that character occurs anywhere in the localized blue
        // label; red shows in every other case.
        String winwier = item.getString("open_result_another").substring(0, 1);
        if (winwier.contains(WordUtil.getString(R.string.OpenAward_NiuNiu_Blue))) {
            image_win_i1.setVisibility(View.VISIBLE);
            image_win_i2.setVisibility(View.GONE);
        } else {
            image_win_i1.setVisibility(View.GONE);
            image_win_i2.setVisibility(View.VISIBLE);
        }

        // Both hand-type labels are shown for every record: blue's "niu" goes in win_t1 and red's
        // in win_t2.
        helper.setVisible(R.id.win_t1, true);
        helper.setVisible(R.id.win_t2, true);
        helper.setText(R.id.win_t1, blueNiu);
        helper.setText(R.id.win_t2, redNiu);
        // The issue value is filled into the OpenHistory_DateNow format string for the row's
        // heading.
        helper.setText(R.id.open_time, WordUtil.getString(R.string.OpenHistory_DateNow, item.getString("issue")));
    }
}
