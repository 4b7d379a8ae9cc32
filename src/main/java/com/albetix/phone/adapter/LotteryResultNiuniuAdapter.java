/*
 * Shows a list of card names as card images, one image per row, through four suit maps that are
 * filled in the constructor and keyed by suit-prefixed names. convert resolves each name with
 * getData and also adjusts the image's horizontal margins. The first row sits flush, while later
 * rows keep the layout's own spacing. The layout margins are saved in the view's tag the first
 * time the view is bound, so a recycled view can restore them after it has been zeroed at position
 * 0.
 */
package com.albetix.phone.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryResultNiuniuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Map<String, Integer> heimap = new HashMap();
    Map<String, Integer> hongmap = new HashMap();
    Map<String, Integer> meimap = new HashMap();
    Map<String, Integer> fangmap = new HashMap();


    /**
     * The list is passed to the base adapter, which binds one row per string through convert.
     */
    public LotteryResultNiuniuAdapter(List<String> data, int layoutResId) {
        super(layoutResId, data);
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
     * Same lookup as in the dragon-tiger adapter. The first character picks the suit map, an
     * unknown character gives 0, and names must be non-empty and present in the chosen map.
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
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.itemView.findViewById(R.id.niu_i);
        // The cast holds only if niu_i is the row's root view, because only a direct child of the
        // RecyclerView carries RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
        // The margins are captured only on the first bind of this view, before any zeroing.
        // Without this step, a view that was once shown at position 0 and then recycled would keep
        // zero margins.
        if (imageView.getTag(R.id.niu_i) == null) {
            imageView.setTag(R.id.niu_i, new int[]{layoutParams.leftMargin, layoutParams.rightMargin});
        }
        int[] margins = (int[]) imageView.getTag(R.id.niu_i);
        // For example, with layout side margins of 8 and 8, position 0 gets 0 and 0 and position 3
        // gets 8 and 8 again. The top and bottom margins are always kept.
        boolean first = helper.getAbsoluteAdapterPosition() == 0;
        layoutParams.setMargins(first ? 0 : margins[0], layoutParams.topMargin, first ? 0 : margins[1], layoutParams.bottomMargin);
        imageView.setLayoutParams(layoutParams);
        // The Integer from getData is unboxed here. An id of 0, from an unknown suit character,
        // leaves the image without a drawable.
        helper.setImageResource(R.id.niu_i, getData(item));

    }

}
