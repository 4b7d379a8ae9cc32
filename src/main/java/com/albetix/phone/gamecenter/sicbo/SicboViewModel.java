/*
 * Turns the game content JSON into the flat option list for the sic bo board. An entry of "ways"
 * is kept only if its name is a key in typeDefMap. Each option in a kept entry gets that entry's
 * layout type, except the sum titles in line4NList, which get SICBO_LINE_4_N.
 */
package com.albetix.phone.gamecenter.sicbo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.bean.LiveReceiveGiftBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.ItemTypesInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 骰宝 游戏
 */
public class SicboViewModel extends BaseGameCenterOldStyleViewModel {

    /*    按钮name与对应的样式类型    */
    private static final Map<String, ItemTypesInfo> typeDefMap = new HashMap<>();
    /**
     * These are option titles inside "猜总和" that use the four-per-row layout instead of the way's
     * own type.
     */
    private static final List<String> line4NList = new ArrayList<>();
    static {
        typeDefMap.put("猜单骰", ItemTypesInfo.SICBO_LINE_6_1);
        typeDefMap.put("猜对子", ItemTypesInfo.SICBO_LINE_6_2);
        typeDefMap.put("猜围骰", ItemTypesInfo.SICBO_LINE_6_3);

        typeDefMap.put("猜总和", ItemTypesInfo.SICBO_LINE_7_N);

        line4NList.add("总和_大");
        line4NList.add("总和_小");
        line4NList.add("总和_双");
        line4NList.add("总和_单");
    }


    @Override
    protected void initGameContentData(JSONObject object) {
        JSONArray ways = object.getJSONArray("ways");
        List<LotteryOptionBean> list = new ArrayList<>();
        // The raw cast treats every element of "ways" as a JSONObject, so an element of any other
        // type throws ClassCastException.
        for (JSONObject way : (Iterable<JSONObject>) (Iterable) ways) {
            String name = way.getString("name");
            ItemTypesInfo infoEnum = typeDefMap.get(name);
            if (infoEnum != null) {
                LotteryOptionBean[] array = JSON.parseObject(way.getString("options"), LotteryOptionBean[].class);
                for (LotteryOptionBean optionsBean : array) {
                    // For example, under "猜总和" the title "总和_大" becomes SICBO_LINE_4_N and any
                    // other title becomes SICBO_LINE_7_N. Under "猜对子", every option becomes
                    // SICBO_LINE_6_2.
                    if (Objects.equals(name, "猜总和")) {
                        if (line4NList.contains(optionsBean.getTitle())) {
                            //猜总和_1行4个
                            optionsBean.type = ItemTypesInfo.SICBO_LINE_4_N;
                            // Skips the assignment below, which would otherwise overwrite
                            // SICBO_LINE_4_N.
                            continue;
                        }
                    }
                    optionsBean.type = infoEnum;
                }
                // Options are appended in server order, way by way, including the ones given the
                // four-per-row type.
                list.addAll(Arrays.asList(array));
            }
        }
        lotteryOptionsData.postValue(list);
    }

    @Override
    public void timeDelayUpdate(int sec) {

    }

    @Override
    public void onSendCommandOrToy(LiveReceiveGiftBean bean) {

    }
}
