/*
 * Builds the baccarat bet option list from the server result. Each element of the "ways" array
 * holds its options as a JSON string. That string is parsed into beans and appended in array
 * order. Then every bean is tagged with the baccarat item type, and the whole list is posted to
 * the shared options LiveData.
 */
package com.albetix.phone.gamecenter.bacaarat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.ItemTypesInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaccaratViewModel extends BaseGameCenterOldStyleViewModel {
    @Override
    protected void initGameContentData(JSONObject result) {
        JSONArray wayResult = result.getJSONArray("ways");
        List<LotteryOptionBean> allOptions = new ArrayList<>();
        // The double cast lets fastjson's untyped array be walked as JSON objects; an element that
        // is not an object would throw ClassCastException here.
        for (JSONObject wayRes : (Iterable<JSONObject>) (Iterable) wayResult) {
            LotteryOptionBean[] wayOptions = JSON.parseObject(wayRes.getString("options"), LotteryOptionBean[].class);
            List<LotteryOptionBean> beans = Arrays.asList(wayOptions);
            allOptions.addAll(beans);
        }
        for (LotteryOptionBean item : allOptions) {
            item.type = ItemTypesInfo.BACAARAT_OPTIONS;
        }
        // postValue hands the list to observers on the main thread, so this method may run off it.
        lotteryOptionsData.postValue(allOptions);
    }

    @Override
    public void timeDelayUpdate(int s) {

    }
}
