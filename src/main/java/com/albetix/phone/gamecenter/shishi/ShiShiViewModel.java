/*
 * Splits game-content JSON into the shishi screen's two-level layout: one left tab and one wrapper
 * bean per way. Each bean holds inner tab titles and a matching list of option pages. tabsData and
 * optionsData are posted together and stay index-aligned, so left tab i opens page i.
 * getSelectOptions walks the current optionsData value to collect the beans marked selected.
 */
package com.albetix.phone.gamecenter.shishi;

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

public class ShiShiViewModel extends BaseGameCenterOldStyleViewModel {

    /**
     * Way names in order, one for each entry in optionsData.
     */
    public MutableLiveData<List<String>> tabsData = new MutableLiveData<>();
    public MutableLiveData<List<ShiShiOptionsWrapperBean>> optionsData = new MutableLiveData<>();

    @Override
    public void timeDelayUpdate(int step) {

    }

    @Override
    protected void initGameContentData(JSONObject resultObj) {
        JSONArray waysArr = resultObj.getJSONArray("ways");
        ArrayList<String> tabs = new ArrayList<>();
        ArrayList<ShiShiOptionsWrapperBean> options = new ArrayList<>();

        for (Object o : waysArr) {
            JSONObject wayObj = (JSONObject) o;
            String title = wayObj.getString("name");
            JSONArray optionsArr = wayObj.getJSONArray("options");
            ShiShiOptionsWrapperBean bean = new ShiShiOptionsWrapperBean();
            ArrayList<String> tabTitles = new ArrayList<>();
            ArrayList<ArrayList<LotteryOptionBean>> optionsItems = new ArrayList<>();
            ArrayList<LotteryOptionBean> optionsTempItems = new ArrayList<>();

            int type = 1;
            for (Object optionItem : optionsArr) {
                JSONObject optionsObj = (JSONObject) optionItem;
                // An option with a data field becomes its own inner page titled by its name. An
                // option without one is a single item, collected for the extra page below.
                boolean fullCount = optionsObj.get("data") != null;
                if (fullCount) {
                    type = 1;
                    tabTitles.add(optionsObj.getString("name"));
                    LotteryOptionBean[] items = JSON.parseObject(optionsObj.getString("data"), LotteryOptionBean[].class);
                    for (LotteryOptionBean item : items) {
                        // Every item from either branch uses the MARK_SIX_TEXT view type.
                        item.type = ItemTypesInfo.MARK_SIX_TEXT;
                    }
                    optionsItems.add(new ArrayList<>(Arrays.asList(items)));
                } else {
                    type = 2;
                    // The whole option object is serialized again and parsed as one
                    // LotteryOptionBean.
                    LotteryOptionBean item = JSON.parseObject(optionsObj.toJSONString(), LotteryOptionBean.class);
                    item.type = ItemTypesInfo.MARK_SIX_TEXT;
                    optionsTempItems.add(item);

                }
            }
            // Bare items form one extra page titled by the way's name, added whenever any
            // option was bare. For example, [A with data, x, y] gives page A plus page <way name>
            // holding x and y.
            if (!optionsTempItems.isEmpty()) {
                tabTitles.add(title);
                optionsItems.add(optionsTempItems);
            }
            bean.tabs = tabTitles;
            bean.options = optionsItems;
            // A way with no options still adds a left tab and a bean with empty lists.
            tabs.add(title);
            options.add(bean);
        }
        // postValue may be called from a background thread; observers receive both values on the
        // main thread.
        tabsData.postValue(tabs);
        optionsData.postValue(options);
    }

    /**
     * Returns an empty list when optionsData has no value yet; otherwise items come in way order,
     * then page order, then item order. Because getValue is used, a value that has been posted but
     * not yet dispatched is not seen.
     */
    public ArrayList<LotteryOptionBean> getSelectOptions() {
        ArrayList<LotteryOptionBean> items = new ArrayList<>();
        List<ShiShiOptionsWrapperBean> list = optionsData.getValue();
        if (list != null) {
            for (ShiShiOptionsWrapperBean bean : list) {
                for (ArrayList<LotteryOptionBean> selectOptions : bean.options) {
                    for (LotteryOptionBean option : selectOptions) {
                        if (option.isSelected) {
                            items.add(option);
                        }
                    }
                }
            }
        }

        return items;
    }

}
