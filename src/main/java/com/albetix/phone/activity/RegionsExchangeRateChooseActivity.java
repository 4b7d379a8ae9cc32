/*
 * Lists the regions available for currency exchange, sorted by their region value, and lets the
 * user filter them by text or jump to a first letter. loadDatas fills dataList once, and the
 * search watcher swaps filtered copies into the adapter. A tap has two outcomes. In bank-region
 * mode, set by the isAddBankRegion extra, it returns the item to the caller. Otherwise it asks the
 * server to switch the user's exchange region and stores the reply in AppConfig.
 */
package com.albetix.phone.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.RegionsExchangeRateBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 汇率地区选择
 */
public class RegionsExchangeRateChooseActivity extends AbsActivity {
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private EditText etSearch;

    /**
     * Full sorted list from the server, and null until loadDatas succeeds. Search results are
     * separate lists, so this one is never filtered in place.
     */
    private List<RegionsExchangeRateBean> dataList;

    /**
     * Maps the first character of a region to the adapter position of the first item starting with
     * it. It is filled in loadDatas and read by the side bar.
     */
    HashMap<String, Integer> letters = new HashMap<>();

    /**
     * When true, a tap returns the chosen item to the caller instead of changing the exchange
     * region.
     */
    private boolean isAddbankRegion; //用于添加银行时的地区选择

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regionsexchangeratechoose;
    }

    @Override
    protected void main() {
        super.main();

        isAddbankRegion = getIntent().getBooleanExtra("isAddBankRegion",false);

        etSearch = (EditText) findViewById(R.id.etSearch);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new BaseQuickAdapter<RegionsExchangeRateBean, BaseViewHolder>(R.layout.item_regionsexchangeratechoose) {
            @Override
            protected void convert(BaseViewHolder helper, RegionsExchangeRateBean item) {
                ImageView imageView = helper.itemView.findViewById(R.id.ivIcon);
                ImgLoader.display(item.getRegion_icon(), imageView, R.mipmap.icon_default);
                helper.setText(R.id.tvRegion, item.getRegion_name());
                helper.setText(R.id.tvRegionCurreny, "(" + item.getRegion_curreny() + ")");
                // The check mark is drawn only on the row whose region equals the one stored in
                // AppConfig. Every other row, and all rows when no exchange info is stored, get
                // resource 0, which clears a mark left on a recycled row.
                if(AppConfig.getInstance().getRegion_exchange_info() != null){
                    String currentRegion = AppConfig.getInstance().getRegion_exchange_info().getString("region");

                    if(item.getRegion().equals(currentRegion)){
                        helper.setImageResource(R.id.selectedImg,R.mipmap.selectedlanguage);
                    }else{
                        helper.setImageResource(R.id.selectedImg,0);
                    }

                }else{
                    helper.setImageResource(R.id.selectedImg,0);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyWord = etSearch.getText()
                        .toString();
                // An empty box restores the full list.
                if (TextUtils.isEmpty(keyWord)) {
                    //显示全部数据
                    adapter.setNewData(dataList);
                } else {
                    try {
                        // Before the list has loaded, typing changes nothing.
                        if(dataList != null && dataList.size() > 0){
                            List<RegionsExchangeRateBean> searchResultList = new ArrayList<>();
                            for(RegionsExchangeRateBean item : dataList){
                                String region_curreny = item.getRegion_curreny();
                                // Matches the keyword, as typed or upper-cased, inside the region
                                // or the currency, case-sensitively. Example: "us" fails as typed,
                                // but its upper-cased form "US" matches a region of US or a
                                // currency of USD.
                                if(item.getRegion().contains(keyWord) || (!TextUtils.isEmpty(region_curreny) && region_curreny.contains(keyWord))
                                        || item.getRegion().contains(keyWord.toUpperCase()) || (!TextUtils.isEmpty(region_curreny) && region_curreny.contains(keyWord.toUpperCase()))){
                                    searchResultList.add(item);
                                }
                            }

                            // Each keystroke shows a new list and leaves dataList unchanged.
                            adapter.setNewData(searchResultList);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter, so the position points into whatever
                // filtered list is on screen.
                RegionsExchangeRateBean item = (RegionsExchangeRateBean) adapter.getItem(position);

                if(isAddbankRegion){
                    //传递选择的item返回
                    Intent resultIntent = new Intent();
                    // The caller reads the chosen bean from the data extra together with
                    // RESULT_OK.
                    resultIntent.putExtra("data", item);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    return;
                }

                if(AppConfig.getInstance().getRegion_exchange_info() != null){
                    String currentRegion = AppConfig.getInstance().getRegion_exchange_info().getString("region");

                    // Picking the region already in use does nothing and leaves the screen open.
                    if(item.getRegion().equals(currentRegion)){
                       return;
                    }
                }

                HttpUtil.changeExchangeRateRegion(item.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if(code == 0){
                            adapter.notifyDataSetChanged();

                            // On code 0, info[0] becomes the stored exchange info, which the
                            // adapter and other screens read through AppConfig, and the picker
                            // closes.
                            JSONObject obj = JSON.parseObject(info[0]);
                            AppConfig.getInstance().setRegion_exchange_info(obj);

                            finish();
                        }else {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });



        loadDatas();

    }

    /*获取汇率*/
    private void loadDatas() {
        HttpUtil.getRegionsExchangeRate(new HttpCallback() {

            @Override
            public void onError() {
                // A failed request shows a generic error message with the request name appended.
                ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting) + "11getRegionsExchangeRate");
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {

                    // Arrays.toString joins the elements as [a, b, ...]. When each element is a
                    // JSON object string this forms a JSON array, and an empty info gives [] and
                    // an empty list.
                    String contentData = Arrays.toString(info);
                    List<RegionsExchangeRateBean> bean = JSON.parseArray(contentData, RegionsExchangeRateBean.class);
                    dataList = new ArrayList<>(bean);

                    // String.compareTo sorts by character code, so upper-case values come before
                    // lower-case ones.
                    Collections.sort(dataList, new Comparator<RegionsExchangeRateBean>() {
                        @Override
                        public int compare(RegionsExchangeRateBean s1, RegionsExchangeRateBean s2) {
                            return s1.getRegion().compareTo(s2.getRegion());
                        }
                    });


                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();

                    ArrayList<String> letterList = new ArrayList<String>();
                    int index = 0;
                    // Because the list is sorted, the first time a character is seen is its lowest
                    // index. Example: regions CA, CN, US give C at 0 and U at 2.
                    for (RegionsExchangeRateBean item : dataList) {
                        String s = item.getRegion().substring(0, 1);
                        if (!letters.containsKey(s)) {
                            letters.put(s, index);
                            letterList.add(s);
                        }
                        index++;
                    }

                    QuickSideBarView quickSideBarView = findViewById(R.id.quickSideBarView);
                    quickSideBarView.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
                        @Override
                        public void onLetterChanged(String letter, int position, float y) {
                            // Letters with no matching region are ignored.
                            if (letters.containsKey(letter)) {
                                recyclerView.scrollToPosition(letters.get(letter));
                            }
                        }

                        @Override
                        public void onLetterTouching(boolean touching) {

                        }
                    });
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }



}
