/*
 * Binds one draw-result row per LotteryResBean, showing a blue and a red hand of card strings as
 * card images alongside their point totals, the issue label and the outcome text. The constructor
 * fills four suit maps from card name to mipmap id, and getData picks the map by the card's first
 * character. The isResult flag is fixed at construction and switches every row to the result
 * layout.
 */
package com.albetix.phone.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.utils.WordUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryResultBaiJiaLeAdapter extends BaseQuickAdapter<LotteryResBean, BaseViewHolder> {

    /**
     * Card name to mipmap lookups, one per suit, keyed by suit word plus rank (A, 2 to 10, J, Q,
     * K). Drawable names follow pokerRank_Suit, with rank 1 to 13 and suit index 1 for 黑桃, 2 for
     * 红心, 3 for 梅花 and 4 for 方块. The maps are built once in the constructor and afterwards only
     * read by getData.
     */
    Map<String, Integer> heimap = new HashMap<>();
    Map<String, Integer> hongmap = new HashMap<>();
    Map<String, Integer> meimap = new HashMap<>();
    Map<String, Integer> fangmap = new HashMap<>();
    /**
     * Set only by the constructor, so all rows of one adapter share the same layout mode.
     */
    boolean isResult;

    public LotteryResultBaiJiaLeAdapter(int layoutRes, boolean isResult) {
        super(layoutRes);
        this.isResult = isResult;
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
     * Chooses the suit map from the first character of pai, so "红心Q" is looked up in hongmap and
     * yields poker12_2_2x. r stays 0 when that character matches no suit, and a known suit with an
     * unknown rank gives the map's null. pai must be non-empty for substring(0, 1).
     */
    private Integer getData(String pai) {
        Integer r = 0;
        switch (pai.substring(0, 1)) {
            case "黑":
                r = heimap.get(pai);
                break;
            case "红":
                r = hongmap.get(pai);
                break;
            case "梅":
                r = meimap.get(pai);
                break;
            case "方":
                r = fangmap.get(pai);
                break;
        }
        return r;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryResBean item) {
        // In this adapter library setGone takes a visibility flag, so result mode hides the issue
        // and tvTxt1 and shows tvTxt2 with its own background. With isResult false, these views
        // keep their layout state.
        if (isResult) {
            helper.setGone(R.id.tvIssue, false);
            helper.setGone(R.id.tvTxt1, false);
            helper.setGone(R.id.tvTxt2, true);
            helper.setBackgroundRes(R.id.tvTxt2, R.drawable.bg_zhajinhua_result);
        }
        helper.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));

        // The layout must hold an ImageView tagged tvBlue0, tvBlue1, and so on for each card; card
        // i goes to the view tagged with index i.
        List<String> blue = item.getVs().getBlue().getPai();
        for (int i = 0; i < blue.size(); i++) {
            ImageView view = helper.itemView.findViewWithTag("tvBlue" + i);
            view.setBackgroundResource(getData(blue.get(i)));
        }
        // A recycled row may have shown more cards, so views from the first unused index onward
        // are cleared until no view has the next tag. With two blue cards, tvBlue0 and tvBlue1 get
        // card faces, tvBlue2 is cleared, and the scan stops at the first missing tag.
        ImageView spare;
        for (int i = blue.size(); (spare = helper.itemView.findViewWithTag("tvBlue" + i)) != null; i++) {
            spare.setBackgroundResource(0);
        }
        // The red hand uses the same tagging and clearing with tvRed tags.
        List<String> red = item.getVs().getRed().getPai();
        for (int i = 0; i < red.size(); i++) {
            ImageView view = helper.itemView.findViewWithTag("tvRed" + i);
            view.setBackgroundResource(getData(red.get(i)));
        }
        for (int i = red.size(); (spare = helper.itemView.findViewWithTag("tvRed" + i)) != null; i++) {
            spare.setBackgroundResource(0);
        }

        helper.setText(R.id.tvBlueDian, WordUtil.getString(R.string.xianjia, item.getVs().getBlue().getDian()));
        helper.setText(R.id.tvRedDian, WordUtil.getString(R.string.zhuangjia, item.getVs().getRed().getDian()));
        helper.setText(R.id.tvTxt1, item.getOpen_result());
        helper.setText(R.id.tvTxt2, item.getOpen_result());
        // The colour comes from getOpen_result_zh, while the text shown comes from getOpen_result.
        // 庄胜 is red and 闲胜 green; any other value resets to white, so a recycled row does not keep
        // the previous colour.
        if ("庄胜".equals(item.getOpen_result_zh())) {
            helper.setTextColor(R.id.tvTxt1, ContextCompat.getColor(mContext, R.color.red));
        } else if ("闲胜".equals(item.getOpen_result_zh())) {
            helper.setTextColor(R.id.tvTxt1, ContextCompat.getColor(mContext, R.color.green));
        } else {
            helper.setTextColor(R.id.tvTxt1, ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
