/*
 * Turns a game-content result into tab names and per-tab option lists, then publishes them through
 * LiveData. Each entry of "ways" becomes one tab if its first option has a "data" object; that
 * object's "text" and "num" arrays are parsed into beans tagged by item type. All three LiveData
 * are set with postValue, so parsing may run off the main thread. The countdown hook does nothing
 * here.
 */
package com.albetix.phone.gamecenter.marksix;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.ItemTypesInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarkSixViewModel extends BaseGameCenterOldStyleViewModel {
    /**
     * Tab names; index i matches page i of contentData.
     */
    public MutableLiveData<List<String>>   tabsData    = new MutableLiveData<>();
    /**
     * One option list per tab, text options first, then number options.
     */
    public MutableLiveData<ArrayList<ArrayList<LotteryOptionBean>>> contentData    = new MutableLiveData<>();


    /**
     * The whole result, posted unchanged after the parsed lists.
     */
    public MutableLiveData<JSONObject> gameContentData    = new MutableLiveData<>();


    @Override
    protected void initGameContentData(JSONObject result) {
        //名字是 "ways" ，里面有一个数组， options ，数组里面是一个 data的json串， data里面有2个数据，num和text

        JSONArray ways = result.getJSONArray("ways");
        ArrayList<ArrayList<LotteryOptionBean>> data = new ArrayList<>();
        ArrayList<String> tabs = new ArrayList<>();
        for(JSONObject way: (Iterable<JSONObject>) (Iterable) ways ) {
            JSONArray options = way.getJSONArray("options") ;
            // A way with an empty options array is skipped and produces no tab.
            if (options.size() > 0 ) {
                ArrayList<LotteryOptionBean> beanList = new ArrayList<>();
                // Only the first entry of options is read; later entries are ignored.
                JSONObject item = ((JSONObject) options.get(0)).getJSONObject("data") ;
                if (item != null) {
                    String wayName = way.getString("name");
                    String jsonStr = item.toJSONString();

                    // Each array is parsed in its own try, so a missing or malformed "text" still
                    // lets "num" options be added, and the reverse; on failure nothing from that
                    // array is added, since addAll comes after the tagging loop.
                    try {
                        LotteryOptionBean[] textOptions =  JSON.parseObject(item.getString("text"),LotteryOptionBean[].class);
                        for (LotteryOptionBean bean : textOptions) {
                            bean.type = ItemTypesInfo.MARK_SIX_TEXT;
                        }
                        beanList.addAll(Arrays.asList(textOptions));
                    }catch (Exception e) {}

                    try {
                        LotteryOptionBean[] numOptions =  JSON.parseObject(item.getString("num"),LotteryOptionBean[].class);
                        for (LotteryOptionBean bean : numOptions) {
                            bean.type = ItemTypesInfo.MARK_SIX_NUMBER;
                        }
                        beanList.addAll(Arrays.asList(numOptions));
                    }catch (Exception e) {}
                    // A tab and its page are added only when "data" exists, so they stay paired.
                    tabs.add(way.getString("name"));
                    data.add(beanList);
                }
            }
        }
        // postValue delivers on the main thread later; observers may see contentData before
        // tabsData.
        contentData.postValue(data);
        tabsData.postValue(tabs);
        gameContentData.postValue(result);
    }

    @Override
    public void timeDelayUpdate(int secondsRemaining) {

    }
}
