/*
 * Turns NiuNiu game JSON into data for the old-style game center. initGameContentData flattens
 * every way's options into one list, tags them with a layout type by way name and inserts header
 * rows. parseLastResult builds a NiuNiuResultWrapper from the red and blue hands for the fragment
 * to display. Both publish with postValue, so they may run off the main thread.
 */
package com.albetix.phone.gamecenter.niuniu;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.ItemTypesInfo;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NiuNiuViewModel extends BaseGameCenterOldStyleViewModel {
    /**
     * A static map shared by every instance. Way names missing from it leave their options' type
     * as parsed.
     */
    private static Map<String, ItemTypesInfo> typeDefMap = new HashMap<>();
    static {
        ItemTypesInfo type = ItemTypesInfo.NIUNIU_1;
        typeDefMap.put("猜胜负", type);
        typeDefMap.put("牌1VS牌5", type);

        type = ItemTypesInfo.NIUNIU_2;
        typeDefMap.put("猜红方牛", type);
        typeDefMap.put("猜蓝方牛", type);
    }

    public MutableLiveData<NiuNiuResultWrapper> mResultData = new MutableLiveData<>();

    @Override
    protected void initGameContentData(JSONObject jsdata) {
        JSONArray arrays = jsdata.getJSONArray("ways");

        List<LotteryOptionBean> ways = new ArrayList<>();
        // The loop walks the ways from last to first, so ways [A, B, C] produce C's options, then
        // B's, then A's. Options within each way keep their JSON order.
        for(int i = arrays.size() - 1; i >= 0; i--){
            JSONObject waysList = (JSONObject)arrays.get(i);
            LotteryOptionBean[] items = JSON.parseObject(waysList.getString("options"),LotteryOptionBean[].class);
            // 设定类型
            // 在这里判断是哪种类型的布局，设置为对应的类型

            String itemName = waysList.getString("name");
            // 设置该布局的TAG
            ItemTypesInfo layoutType = typeDefMap.get(itemName);
            if(layoutType != null) {
                for(LotteryOptionBean option : items) {
                    option.type = layoutType;
                }
            }

            // The options are copied into an ArrayList because Arrays.asList has a fixed size and
            // the add(0, …) below would throw.
            List<LotteryOptionBean> optionList = new ArrayList<>(Arrays.asList(items));
            // For the two bull-guessing ways, a NIUNIU_3 header titled with the side is placed
            // first; a "猜红方牛" way with 3 options yields 4 entries, starting with the header.
            if(Objects.equals(itemName, "猜红方牛")) {
                LotteryOptionBean option = new LotteryOptionBean();
                option.type = ItemTypesInfo.NIUNIU_3;
                option.setTitle("红方牛");
                // 在头部插入一个标题
                optionList.add(0, option);
            } else if(Objects.equals(itemName, "猜蓝方牛")) {
                LotteryOptionBean option = new LotteryOptionBean();
                option.type = ItemTypesInfo.NIUNIU_3;
                option.setTitle("蓝方牛");
                // 在头部插入一个标题
                optionList.add(0, option);
            }
            ways.addAll(optionList);
        }
        lotteryOptionsData.postValue(ways);
    }

    @Override
    protected void parseLastResult(JSONObject info) {
        // Both info.vs.red and info.vs.blue must be present. Each side supplies "niu" for its text
        // and "pai" for its cards.
        JSONObject redJs = info.getJSONObject("vs").getJSONObject("red");
        JSONObject blueJs = info.getJSONObject("vs").getJSONObject("blue");
        String red = parseKey(redJs, "niu");
        String blue = parseKey(blueJs, "niu");
        NiuNiuResultWrapper wrapper = new NiuNiuResultWrapper();
        wrapper.redText = red;
        wrapper.blueText = blue;
        JSONArray blueAp = blueJs.getJSONArray("pai");
        JSONArray redAp = redJs.getJSONArray("pai");
        List<String> blueaps = new ArrayList<>();
        List<String> redaps = new ArrayList<>();
        // Every card entry is cast to String, so a non-string element throws ClassCastException.
        for (Object blueCard : blueAp) {
            blueaps.add((String) blueCard);
        }
        for (Object redCard : redAp) {
            redaps.add((String) redCard);
        }
        wrapper.blueList = blueaps;
        wrapper.redList = redaps;
        // Only the first character of open_result_another is tested against the localized blue
        // label. Blue wins only if that one-character string contains the label, so any other
        // outcome shows red as the winner.
        wrapper.isBlueWin = parseKey(info, "open_result_another")
                .substring(0, 1)
                .contains(WordUtil.getString(R.string.OpenAward_NiuNiu_Blue));
        mResultData.postValue(wrapper);
    }

    /**
     * Countdown ticks are ignored for this game.
     */
    @Override
    public void timeDelayUpdate(int time) {

    }
}
