/*
 * Binds one draw result per list row by turning the dragon and tiger card names into card images
 * and showing the open result as colored text. Four suit maps are filled once in the constructor
 * and are only read afterwards, by getData, which chooses a map from the first character of the
 * card name. Each card image goes to the view tagged tvPai0 or tvPai1, in dragon-then-tiger order.
 * When isResult is true, every row hides its issue label and gives tvTxt1 a different background.
 */
package com.albetix.phone.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryResultLongHuAdapter extends BaseQuickAdapter<LotteryResBean, BaseViewHolder> {
    /**
     * Each map keys a suit-prefixed card name, such as 黑桃A or 红心10, to its card image. J, Q and K
     * map to the images numbered 11, 12 and 13.
     */
    Map<String, Integer> heimap = new HashMap();
    Map<String, Integer> hongmap = new HashMap();
    Map<String, Integer> meimap = new HashMap();
    Map<String, Integer> fangmap = new HashMap();
    boolean isResult;


    public LotteryResultLongHuAdapter(int layoutResId, boolean isResult) {
        super(layoutResId);
        this.isResult=isResult;
        //黑桃
        heimap.put("黑桃A", R.mipmap.poker1_1_2x);
        heimap.put("黑桃2", R.mipmap.poker2_1_2x);
        heimap.put("黑桃3", R.mipmap.poker3_1_2x);
        heimap.put("黑桃4", R.mipmap.poker4_1_2x);
        heimap.put("黑桃5", R.mipmap.poker5_1_2x);
        heimap.put("黑桃6", R.mipmap.poker6_1_2x);
        heimap.put("黑桃7", R.mipmap.poker7_1_2x);
        heimap.put("黑桃8", R.mipmap.poker8_1_2x);
        heimap.put("黑桃9", R.mipmap.poker9_1_2x);
        heimap.put("黑桃10", R.mipmap.poker10_1_2x);
        heimap.put("黑桃J", R.mipmap.poker11_1_2x);
        heimap.put("黑桃Q", R.mipmap.poker12_1_2x);
        heimap.put("黑桃K", R.mipmap.poker13_1_2x);

        //红心
        hongmap.put("红心A", R.mipmap.poker1_2_2x);
        hongmap.put("红心2", R.mipmap.poker2_2_2x);
        hongmap.put("红心3", R.mipmap.poker3_2_2x);
        hongmap.put("红心4", R.mipmap.poker4_2_2x);
        hongmap.put("红心5", R.mipmap.poker5_2_2x);
        hongmap.put("红心6", R.mipmap.poker6_2_2x);
        hongmap.put("红心7", R.mipmap.poker7_2_2x);
        hongmap.put("红心8", R.mipmap.poker8_2_2x);
        hongmap.put("红心9", R.mipmap.poker9_2_2x);
        hongmap.put("红心10", R.mipmap.poker10_2_2x);
        hongmap.put("红心J", R.mipmap.poker11_2_2x);
        hongmap.put("红心Q", R.mipmap.poker12_2_2x);
        hongmap.put("红心K", R.mipmap.poker13_2_2x);

        //梅花
        meimap.put("梅花A", R.mipmap.poker1_3_2x);
        meimap.put("梅花2", R.mipmap.poker2_3_2x);
        meimap.put("梅花3", R.mipmap.poker3_3_2x);
        meimap.put("梅花4", R.mipmap.poker4_3_2x);
        meimap.put("梅花5", R.mipmap.poker5_3_2x);
        meimap.put("梅花6", R.mipmap.poker6_3_2x);
        meimap.put("梅花7", R.mipmap.poker7_3_2x);
        meimap.put("梅花8", R.mipmap.poker8_3_2x);
        meimap.put("梅花9", R.mipmap.poker9_3_2x);
        meimap.put("梅花10", R.mipmap.poker10_3_2x);
        meimap.put("梅花J", R.mipmap.poker11_3_2x);
        meimap.put("梅花Q", R.mipmap.poker12_3_2x);
        meimap.put("梅花K", R.mipmap.poker13_3_2x);

        //方块
        fangmap.put("方块A", R.mipmap.poker1_4_2x);
        fangmap.put("方块2", R.mipmap.poker2_4_2x);
        fangmap.put("方块3", R.mipmap.poker3_4_2x);
        fangmap.put("方块4", R.mipmap.poker4_4_2x);
        fangmap.put("方块5", R.mipmap.poker5_4_2x);
        fangmap.put("方块6", R.mipmap.poker6_4_2x);
        fangmap.put("方块7", R.mipmap.poker7_4_2x);
        fangmap.put("方块8", R.mipmap.poker8_4_2x);
        fangmap.put("方块9", R.mipmap.poker9_4_2x);
        fangmap.put("方块10", R.mipmap.poker10_4_2x);
        fangmap.put("方块J", R.mipmap.poker11_4_2x);
        fangmap.put("方块Q", R.mipmap.poker12_4_2x);
        fangmap.put("方块K", R.mipmap.poker13_4_2x);
    }

    /**
     * Chooses the suit map by the first character of the name and returns that map's image id. A
     * name starting with any other character returns 0. Names must be non-empty, and a name with a
     * known suit character must be one of the constructor's keys; otherwise substring or the
     * unboxing of a null get result throws.
     */
    private Integer getData(String type) {
        int result = 0;
        String substring = type.substring(0, 1);

        switch (substring) {
            case "黑":
                result = heimap.get(type);
                break;
            case "红":
                result = hongmap.get(type);
                break;
            case "梅":
                result = meimap.get(type);
                break;
            case "方":
                result = fangmap.get(type);
                break;
        }

        return result;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryResBean item) {
        // Nothing undoes these changes when isResult is false. This works only because the flag is
        // fixed for the adapter's lifetime, so recycled rows never switch modes.
        if (isResult){
            helper.setGone(R.id.tvIssue,false);
            helper.setBackgroundRes(R.id.tvTxt1,R.drawable.bg_zhajinhua_result);
        }

        helper.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));

        // Index 0 is the dragon card and index 1 is the tiger card, matching the views tagged
        // tvPai0 and tvPai1. getVs and both of its sides must be present, or this throws before
        // any image is set.
        List<String> data = new ArrayList<>();
        data.add(item.getVs().getDragon().getPai());
        data.add(item.getVs().getTiger().getPai());

        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = (ImageView)helper.itemView.findViewWithTag("tvPai" + i);
            imageView.setImageResource(getData(data.get(i)));
        }


        // The text comes from open_result, but the color is chosen from open_result_zh: 龙 gives
        // red, 虎 gives green, and any other value gives white. Calling equals on the literal means
        // a null value also gives white.
        helper.setText(R.id.tvTxt1, WordUtil.getString(R.string.lh_win, item.getOpen_result()));
        if ("龙".equals(item.getOpen_result_zh())) {
            helper.setTextColor(R.id.tvTxt1, ContextCompat.getColor(mContext, R.color.red));
        } else if ("虎".equals(item.getOpen_result_zh())) {
            helper.setTextColor(R.id.tvTxt1, ContextCompat.getColor(mContext, R.color.green));
        } else {
            helper.setTextColor(R.id.tvTxt1, ContextCompat.getColor(mContext, R.color.white));

        }
    }
}
