/*
 * Builds the dragon-tiger bet option list from the server result. It flattens each way's
 * JSON-encoded options and picks each option's item type by looking up its exact title in a static
 * table. Titles missing from the table fall back to a generic wheel type, so new server titles
 * still render.
 */
package com.albetix.phone.gamecenter.dragon;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.ItemTypesInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DragonAndTigerViewModel extends BaseGameCenterOldStyleViewModel {
    /**
     * Keyed by the exact option title. The three main outcomes share one type, and the four
     * odd/even outcomes share a second.
     */
    private static Map<String, ItemTypesInfo> typeDefMap = new HashMap<>();

    static {
        ItemTypesInfo mainType = ItemTypesInfo.DRAGON_OPTIONS_1;
        typeDefMap.put("龙虎_龙", mainType);
        typeDefMap.put("龙虎_和", mainType);
        typeDefMap.put("龙虎_虎", mainType);

        ItemTypesInfo oddEvenType = ItemTypesInfo.DRAGON_OPTIONS_2;
        typeDefMap.put("龙虎_龙单", oddEvenType);
        typeDefMap.put("龙虎_龙双", oddEvenType);
        typeDefMap.put("龙虎_虎双", oddEvenType);
        typeDefMap.put("龙虎_虎单", oddEvenType);
    }

    @Override
    protected void initGameContentData(JSONObject result) {
        JSONArray wayResult = result.getJSONArray("ways");
        List<LotteryOptionBean> allOptions = new ArrayList<>();
        for (JSONObject wayRes : (Iterable<JSONObject>) (Iterable) wayResult) {
            LotteryOptionBean[] wayOptions = JSON.parseObject(wayRes.getString("options"), LotteryOptionBean[].class);
            for (LotteryOptionBean item : wayOptions) {
                // HashMap.get returns null for an unknown or null title, so both go to the
                // fallback. For example, "龙虎_龙单" gets DRAGON_OPTIONS_2, while any title outside
                // the seven keys gets WHEEL_OPTIONS_4.
                ItemTypesInfo titleType = typeDefMap.get(item.getTitle());
                if (titleType != null) {
                    item.type = titleType;
                } else {
                    item.type = ItemTypesInfo.WHEEL_OPTIONS_4;
                }
            }
            // Arrays.asList wraps the same bean objects, so the types set in the loop above carry
            // into the posted list.
            List<LotteryOptionBean> beans = Arrays.asList(wayOptions);
            allOptions.addAll(beans);
        }
        lotteryOptionsData.postValue(allOptions);
    }

    @Override
    public void timeDelayUpdate(int s) {

    }

}
