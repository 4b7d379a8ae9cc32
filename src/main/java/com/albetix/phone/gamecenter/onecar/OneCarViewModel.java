/*
 * Turns game-content JSON into a flat list of bet options for the one-car screen. It keeps only
 * options whose name is in mSupportName and tags each item with a view type looked up by its title
 * in typeDefMap. Both static tables are filled once when the class loads and are shared by every
 * instance. initGameContentData posts the result to lotteryOptionsData, so observers receive it on
 * the main thread.
 */
package com.albetix.phone.gamecenter.onecar;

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

public class OneCarViewModel extends BaseGameCenterOldStyleViewModel {

    private static final List<String> mSupportName = new ArrayList<>();
    /**
     * Maps an item title to its view type; titles not found here fall back to ONECAR_OPTIONS_2 in
     * initGameContentData.
     */
    private static final Map<String, ItemTypesInfo> typeDefMap = new HashMap<>();

    static {
        // 冠军
        mSupportName.add("冠军");

        ItemTypesInfo type = ItemTypesInfo.ONECAR_OPTIONS_1;
        // 大小 单双
        typeDefMap.put("冠军_大", type);
        typeDefMap.put("冠军_小", type);
        typeDefMap.put("冠军_双", type);
        typeDefMap.put("冠军_单", type);
        // 大单 大双 小单 小双
        typeDefMap.put("冠军_大单", type);
        typeDefMap.put("冠军_大双", type);
        typeDefMap.put("冠军_小单", type);
        typeDefMap.put("冠军_小双", type);

        // 龙虎
        type = ItemTypesInfo.ONECAR_OPTIONS_3;
        typeDefMap.put("冠军_龙", type);
        typeDefMap.put("冠军_虎", type);
    }

    @Override
    public void timeDelayUpdate(int step) {

    }

    @Override
    protected void initGameContentData(JSONObject resultObj) {
        JSONArray waysArr = resultObj.getJSONArray("ways");
        List<LotteryOptionBean> data = new ArrayList<>();
        for (Object o : waysArr) {
            JSONObject wayObj = (JSONObject) o;
            // The options value is taken as text and parsed into an array here; each option's data
            // field is parsed the same way below.
            JSONArray options = JSON.parseArray(wayObj.getString("options"));
            for (Object optionItem : options) {
                JSONObject option = (JSONObject) optionItem;
                if (mSupportName.contains(option.getString("name"))) {
                    LotteryOptionBean[] items = JSON.parseObject(option.getString("data"), LotteryOptionBean[].class);
                    // 给个默认类型
                    for (LotteryOptionBean item : items) {
                        // For example, an item titled 冠军_龙 gets ONECAR_OPTIONS_3 and 冠军_大 gets
                        // ONECAR_OPTIONS_1, while any title missing from the map gets
                        // ONECAR_OPTIONS_2.
                        ItemTypesInfo viewType = typeDefMap.get(item.getTitle());
                        if (viewType == null) {
                            viewType = ItemTypesInfo.ONECAR_OPTIONS_2;
                        }
                        item.type = viewType;
                    }
                    data.addAll(Arrays.asList(items));
                }
            }
        }
        // The list is empty when no supported option is found, and it still replaces any earlier
        // value.
        lotteryOptionsData.postValue(data);
    }
}
