/*
 * Builds the flat option list for the wheel game from the "ways" array in the content JSON. Unlike
 * the sic bo model, it keeps every way and chooses a layout type for each option by its title.
 * Titles found in typeDefMap get their mapped type, and all others get WHEEL_OPTIONS_4.
 */
package com.albetix.phone.gamecenter.wheel;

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

public class WheelViewModel extends BaseGameCenterOldStyleViewModel {

    /*    选项title与对应的样式类型    */
    private static Map<String, ItemTypesInfo> typeDefMap = new HashMap<>();
    static {
        ItemTypesInfo wheelOptions2 = ItemTypesInfo.WHEEL_OPTIONS_2;
        typeDefMap.put("点数_1-12", wheelOptions2);
        typeDefMap.put("点数_13-24", wheelOptions2);
        typeDefMap.put("点数_25-36", wheelOptions2);

        ItemTypesInfo wheelOptions1 = ItemTypesInfo.WHEEL_OPTIONS_1;
        typeDefMap.put("颜色_黑色", wheelOptions1);
        typeDefMap.put("颜色_红色", wheelOptions1);
        typeDefMap.put("点数_大", wheelOptions1);
        typeDefMap.put("点数_小", wheelOptions1);

        typeDefMap.put("点数_0", ItemTypesInfo.WHEEL_OPTIONS_3);
    }

    @Override
    protected void initGameContentData(JSONObject object) {
        JSONArray ways = object.getJSONArray("ways");
        List<LotteryOptionBean> list = new ArrayList<>();
        // Each element of "ways" is cast to JSONObject, so an element of any other type throws
        // ClassCastException.
        for (JSONObject way : (Iterable<JSONObject>) (Iterable) ways) {
            LotteryOptionBean[] array = JSON.parseObject(way.getString("options"), LotteryOptionBean[].class);
            for (LotteryOptionBean optionsBean : array) {
                // For example, "点数_13-24" maps to WHEEL_OPTIONS_2, "颜色_红色" to WHEEL_OPTIONS_1 and
                // "点数_0" to WHEEL_OPTIONS_3. A title that is missing from the map falls through to
                // WHEEL_OPTIONS_4.
                ItemTypesInfo item = typeDefMap.get(optionsBean.getTitle());
                if (item != null) {
                    optionsBean.type = item;
                }else {
                    //其余选项
                    optionsBean.type = ItemTypesInfo.WHEEL_OPTIONS_4;
                }

            }
            // Options are appended in server order, so the list keeps both the order of the ways
            // and the order of the options within each way.
            list.addAll(Arrays.asList(array));
        }
        lotteryOptionsData.postValue(list);
    }

    @Override
    public void timeDelayUpdate(int sec) {

    }
}
