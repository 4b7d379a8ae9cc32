/*
 * Turns game-content JSON into option beans for the old-style game center. Each entry of the
 * "ways" array carries an "options" string that is parsed into LotteryOptionBean items. Each item
 * is tagged with an item type by title keyword, and the items from all ways are posted as one list
 * to lotteryOptionsData.
 */
package com.albetix.phone.gamecenter.jinhua;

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

public class JinHuaViewModel extends BaseGameCenterOldStyleViewModel {

    /**
     * Maps a title keyword to an item type. A bean whose title contains no key keeps the type it
     * had after parsing.
     */
    private static final Map<String, ItemTypesInfo> typeDefMap = new HashMap<String, ItemTypesInfo>() {
        {
            put("猜胜负", ItemTypesInfo.JINHUA_OPTIONS_1);
            put("牌型",ItemTypesInfo.JINHUA_OPTIONS_2);
        }
    };

    @Override
    protected void initGameContentData(JSONObject data) {
        JSONArray ways = data.getJSONArray("ways");
        List<LotteryOptionBean> newBeans = new ArrayList<>();
        for (JSONObject wayData : (Iterable<JSONObject>) (Iterable) ways) {
            LotteryOptionBean[] beans = JSON.parseObject(wayData.getString("options"), LotteryOptionBean[].class);
            for (LotteryOptionBean bean : beans) {
                // A title that contains both keys ends up with whichever match comes last in
                // HashMap iteration order.
                for (Map.Entry<String, ItemTypesInfo> entry : typeDefMap.entrySet()) {
                    if (bean.getTitle().contains(entry.getKey())) {
                        bean.type = entry.getValue();
                    }
                }
            }
            newBeans.addAll(Arrays.asList(beans));
        }
        // postValue lets this run off the main thread; observers get the whole list at once.
        lotteryOptionsData.postValue(newBeans);
    }

    @Override
    public void timeDelayUpdate(int sec) {

    }
}
