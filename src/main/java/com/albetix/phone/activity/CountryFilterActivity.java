/*
 * Keeps three user-chosen regions, for live, game and pay, in static fields backed by SpUtil
 * code/name string pairs, and shows a six-column country grid for picking one. Each getter
 * rebuilds its region from the stored strings while its field is null. Each setter updates the
 * field and, unless given null, stores both strings. The "page" extra decides which static list
 * feeds the grid and what a tap does: pages 1 and 2 set live and game, page 3 sets pay, page 4
 * only posts an event. Every tap then closes the screen.
 */
package com.albetix.phone.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.R;
import com.albetix.phone.adapter.CountryFileterAdapter;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.utils.SpUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CountryFilterActivity extends AbsActivity {


    /**
     * Static caches shared across the process. Null means the region was not yet loaded or never
     * chosen.
     */
    private static CountryDataBean selectedLiveRegion;
    private static CountryDataBean selectedGameRegion;
    private static CountryDataBean selectedPayRegion;
    /**
     * This field is never persisted. When set, it wins over the stored live region in
     * getBetterRegion.
     */
    public static CountryDataBean wachingLiveRegion;

    /**
     * 获取当前使用观看直播的国家代码
     */
    public static String getBetterRegion() {
        String code = "";
        if (wachingLiveRegion != null) {
            // When neither the watching region nor a stored live region exists, the initial value
            // of code is returned unchanged.
            code = wachingLiveRegion.getCountryCode();
        } else if (CountryFilterActivity.getSelectedLiveRegion() != null) {
            code = CountryFilterActivity.getSelectedLiveRegion().getCountryCode();
        }
        return code;
    }


    /**
     * 用户设置筛选国家的
     */
    private static final String SElECTEDLIVE_RegionCode = "SElECTEDLIVE_RegionCode";
    /**
     * Keys come in code/name pairs. A getter rebuilds a region only when both strings are non-null
     * and the code is non-empty.
     */
    private static final String SElECTEDLIVE_RegionName = "SElECTEDLIVE_RegionName";
    private static final String SElECTEDGameRegionCODE = "SElECTEDGameRegionCODE";
    private static final String SElECTEDGameRegionNAME = "SElECTEDGameRegionNAME";
    private static final String SElECTEDPAY_RegionCode = "SElECTEDPAY_RegionCode";
    private static final String SElECTEDPAY_RegionName = "SElECTEDPAY_RegionName";

    /**
     * 直播切换国家
     */
    public static CountryDataBean getSelectedLiveRegion() {
        if (selectedLiveRegion == null) {
            String regionCode = SpUtil.getInstance().getStringValue(SElECTEDLIVE_RegionCode);
            String regionName = SpUtil.getInstance().getStringValue(SElECTEDLIVE_RegionName);
            // If the stored code is empty, the field stays null, so every later call reads storage
            // again.
            if (regionCode != null && regionName != null && regionCode.length() > 0) {
                selectedLiveRegion = new CountryDataBean();
                selectedLiveRegion.setCountryCode(regionCode);
                selectedLiveRegion.setName(regionName);
            }
        }
        return selectedLiveRegion;
    }

    public static void setSelectedGameRegion(CountryDataBean selectedRegion) {
        CountryFilterActivity.selectedGameRegion = selectedRegion;
        // Null clears only the cached field and leaves the stored strings in place. The next
        // getSelectedGameRegion call therefore restores the old selection from SpUtil.
        if (selectedRegion == null) {
            return;
        }
        SpUtil.getInstance().setStringValue(SElECTEDGameRegionCODE, selectedRegion.getCountryCode());
        SpUtil.getInstance().setStringValue(SElECTEDGameRegionNAME, selectedRegion.getName());
    }

    /**
     * 游戏切换国家
     */
    public static CountryDataBean getSelectedGameRegion() {
        if (selectedGameRegion == null) {
            String GameregionCode = SpUtil.getInstance().getStringValue(SElECTEDGameRegionCODE);
            String GameregionName = SpUtil.getInstance().getStringValue(SElECTEDGameRegionNAME);
            if (GameregionCode != null && GameregionName != null && GameregionCode.length() > 0) {
                selectedGameRegion = new CountryDataBean();
                selectedGameRegion.setCountryCode(GameregionCode);
                selectedGameRegion.setName(GameregionName);
            }
        }
        return selectedGameRegion;
    }


    public static void setSelectedLiveRegion(CountryDataBean selectedRegion) {

        CountryFilterActivity.selectedLiveRegion = selectedRegion;
        // Same rule as the game setter: null clears the field, but getSelectedLiveRegion will
        // reload the stored live pair.
        if (selectedRegion == null) {
            return;
        }
        SpUtil.getInstance().setStringValue(SElECTEDLIVE_RegionCode, selectedRegion.getCountryCode());
        SpUtil.getInstance().setStringValue(SElECTEDLIVE_RegionName, selectedRegion.getName());
    }

    public static void setSelectedPayRegion(CountryDataBean selectedRegion) {
        CountryFilterActivity.selectedPayRegion = selectedRegion;
        // A null pay region likewise leaves the stored pay pair for getSelectedPayRegion to
        // restore.
        if (selectedRegion == null)  return;

        SpUtil.getInstance().setStringValue(SElECTEDPAY_RegionCode, selectedRegion.getCountryCode());
        SpUtil.getInstance().setStringValue(SElECTEDPAY_RegionName, selectedRegion.getName());
    }

    public static CountryDataBean getSelectedPayRegion() {
        if (selectedPayRegion == null) {
            String regionCode = SpUtil.getInstance().getStringValue(SElECTEDPAY_RegionCode);
            String regionName = SpUtil.getInstance().getStringValue(SElECTEDPAY_RegionName);
            if (regionCode != null && regionName != null && regionCode.length() > 0) {
                selectedPayRegion = new CountryDataBean();
                selectedPayRegion.setCountryCode(regionCode);
                selectedPayRegion.setName(regionName);
            }
        }
        return selectedPayRegion;
    }


    private CountryFileterAdapter mAdapter;
    private XRecyclerView cffrecyclerView;

    /**
     * Public static lists that main() hands to the adapter. mDataListPay feeds page 3, and
     * mDataList feeds every other page.
     */
    public static ArrayList<CountryDataBean> mDataList = new ArrayList<>();
    public static ArrayList<CountryDataBean> mDataListPay = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_countryfilter;
    }

    @Override
    protected void main() {
        cffrecyclerView = findViewById(R.id.xRecyclerView);
        // A missing extra gives 0. That uses mDataList, and a tap then saves nothing and only
        // closes the screen.
        final int numPage = getIntent().getIntExtra("page", 0);

        if (numPage == 3){
            mAdapter = new CountryFileterAdapter(mDataListPay, mContext);
        }else {
            mAdapter = new CountryFileterAdapter(mDataList, mContext);
        }
        mAdapter.setOnItemClickListener(new CountryFileterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryDataBean countryDataBean) {
                // Pages 1 and 2 set both the live and game regions to the same country. Each
                // setter is followed by its own event, so subscribers to either event see the new
                // value.
                if (numPage == 1 || numPage == 2){
                    setSelectedLiveRegion(countryDataBean);
                    EventBus.getDefault().post(new FirstEvent("FirstEvent"));
                    setSelectedGameRegion(countryDataBean);
                    EventBus.getDefault().post(new SecondEvent("SecondEvent"));
                }else if (numPage == 3){
                    setSelectedPayRegion(countryDataBean);
                    EventBus.getDefault().post(new ThirdEvent("ThirdEvent"));
                }else if (numPage == 4){
                    // Page 4 stores nothing, and the chosen bean is not carried in the event.
                    EventBus.getDefault().post(new FourEvent("FourEvent"));
                }
                finish();
            }
        });
        cffrecyclerView.setAdapter(mAdapter);
        // Six columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        cffrecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * CacheEvent is static and can be built without an activity. The four event classes below are
     * inner classes, so each instance keeps a reference to the activity that posted it.
     */
    public static class CacheEvent {
        private String messgae;
        public CacheEvent(String msg) {
            messgae = msg;
        }
        public String getMessgae() {
            return messgae;
        }
    }

    public class FirstEvent{
        private String messgae;
        public FirstEvent(String msg){
            messgae = msg;
        }
        public String getMessgae() {
            return messgae;
        }
    }

    public class SecondEvent{
        private String messgae;
        public SecondEvent(String msg){
            messgae = msg;
        }
        public String getMessgae() {
            return messgae;
        }
    }

    public class ThirdEvent{
        private String messgae;
        public ThirdEvent(String msg){
            messgae = msg;
        }
        public String getMessgae() {
            return messgae;
        }
    }


    public class FourEvent{
        private String messgae;
        public FourEvent(String msg){
            messgae = msg;
        }
        public String getMessgae() {
            return messgae;
        }
    }
}
