/*
 * Renders each lottery result row by taking the winning player from who_win and showing that
 * player's cards as poker images, the hand type text and a colored winner label. The constructor
 * fills the four suit maps, and only getData reads them: convert calls it once per card to turn a
 * card name into a mipmap id. Card images are found by view tags tvPai0, tvPai1 and so on, so the
 * item layout needs one tagged ImageView for each card index used.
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

public class LotteryResultZhaJinHuaAdapter extends BaseQuickAdapter<LotteryResBean, BaseViewHolder> {
    /**
     * Fixed for the life of the adapter. When true, each bound row shows the issue view and gets
     * the result background. When false, those views stay as the layout defines them.
     */
    boolean isResult;

    /**
     * Each suit map gets 13 keys: the suit name followed by A, 2 to 10, J, Q or K. Each key maps
     * to poker<rank>_<suit>_2x, where rank runs 1 to 13 and the suit number is 1 to 4 in the order
     * the maps are filled.
     */
    public LotteryResultZhaJinHuaAdapter(int layoutResId, boolean isResult) {
        super(layoutResId);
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
     * Field initializers run before the constructor body, so these maps already exist when the
     * constructor fills them, even though they are declared below it.
     */
    Map<String, Integer> heimap = new HashMap<>();
    Map<String, Integer> hongmap = new HashMap<>();

    Map<String, Integer> meimap = new HashMap<>();
    Map<String, Integer> fangmap = new HashMap<>();


    /**
     * Picks a map by the card name's first character, then looks up the full name in that map. A
     * first character that matches no case returns 0. A name missing from the chosen map unboxes
     * null into int and throws NullPointerException. An empty string throws from substring.
     */
    private Integer getData(String str) {
        int res = 0;
        switch (str.substring(0, 1)) {
            case "黑":
                res = heimap.get(str);
                break;
            case "红":
                res = hongmap.get(str);
                break;
            case "梅":
                res = meimap.get(str);
                break;
            case "方":
                res = fangmap.get(str);
                break;
        }
        return res;
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryResBean bean) {
        if (isResult) {
            holder.setGone(R.id.tvIssue, false);
            holder.setBackgroundRes(R.id.tvTxt1, R.drawable.bg_zhajinhua_result);
        }
        holder.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, bean.getIssue()));
        String str = "";
        List<String> pais = new ArrayList<>();
        String paistr = "";
        int resId = R.color.blue;
        // who_win 0, 1 or 2 selects player1, player2 or player3, with a blue, red or yellow label.
        // For example, who_win 1 with cards [红心A, 黑桃K] sets tvPai0 to poker1_2_2x and tvPai1 to
        // poker13_1_2x, and colors the label red.
        switch (bean.getWho_win()) {
            case 0:
                str = WordUtil.getString(R.string.zjhplayer1);
                pais = bean.getVs().getPlayer1().getPai();
                paistr = bean.getVs().getPlayer1().getPai_type_str();
                break;
            case 1:
                str = WordUtil.getString(R.string.zjhplayer2);
                pais = bean.getVs().getPlayer2().getPai();
                paistr = bean.getVs().getPlayer2().getPai_type_str();
                resId = R.color.red;
                break;
            case 2:
                str = WordUtil.getString(R.string.zjhplayer3);
                pais = bean.getVs().getPlayer3().getPai();
                paistr = bean.getVs().getPlayer3().getPai_type_str();
                resId = R.color.yellow;
                break;
            default:
                // Any other who_win clears every tvPai image, walking the tags from 0 until one is
                // not found. pais then stays empty, and the label and hand type text become empty
                // strings in the default blue.
                for (int i = 0; holder.itemView.findViewWithTag("tvPai" + i) != null; i++) {
                    ((ImageView) holder.itemView.findViewWithTag("tvPai" + i)).setImageDrawable(null);
                }
                break;
        }
        // Card i goes to the view tagged "tvPai" + i. A hand with more cards than tagged views
        // reaches a null view and throws.
        for (int i = 0; i < pais.size(); i++) {

            ((ImageView) holder.itemView.findViewWithTag("tvPai" + i)).setImageResource(getData(pais.get(i)));
        }
        holder.setText(R.id.tvPaiStr, paistr);
        holder.setText(R.id.tvTxt1, str);
        // resId is a color resource id, so it is resolved against the adapter's context before it
        // is applied as a text color.
        holder.setTextColor(R.id.tvTxt1, ContextCompat.getColor(mContext, resId));
    }
}
