/*
 * Builds the two pages of a vertical-tab VIP screen from one JSONObject: page 0 shows the user's
 * level, progress toward the next level and up to three reward slots, and page 1 lists the parsed
 * "list" entries in a one-column RecyclerView. The same object serves as both the tab source
 * (TabAdapter) and the pager (PagerAdapter), and getCount is fixed by the two-entry title array.
 * Claiming a reward calls HttpUtil.getFengLuVIPReward and, on success, shows the server message
 * and asks the hosting WangZheVIPActivity to reload, so the context must be that activity.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.WangZheVIPActivity;
import com.albetix.phone.bean.WangzheVIPBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class WangzheVIPPagerAdapter extends PagerAdapter implements TabAdapter {

    private Context mContext;
    private String[] mTitles;
    /**
     * Raw response kept for instantiateItem; page 0 reads level, leve_c_cur, leve_c_start,
     * leve_c_end and reward_list from it every time the page is built.
     */
    public JSONObject dataModel;
    /**
     * Rows for the second page, filled once in the constructor from the "list" field and left
     * empty when parsing yields nothing.
     */
    private ArrayList<WangzheVIPBean> mDataList = new ArrayList<>();
    /**
     * Replaced by a new adapter each time page 1 is instantiated.
     */
    private  WangzheVIPAdapter mAdapter;

    LayoutInflater mInflater;
    public WangzheVIPPagerAdapter(Context context,  JSONObject data) {
        mContext=context;
        dataModel=data;
        mInflater = LayoutInflater.from(context);
        // Exactly two titles, so the pager always has two pages and the tab bar two tabs.
        mTitles = new String[]{WordUtil.getString(R.string.VIPVC_KingRights),WordUtil.getString(R.string.VIPVC_KingDetailRule)};
        // data must not be null, since getString is called on it directly; the null check below
        // keeps mDataList empty when the parse returns null.
        List list = JSON.parseArray(data.getString("list"),WangzheVIPBean.class);
        if (list != null) {
            mDataList.addAll(list);
        }
    }
    /**
     * Formats an epoch time in milliseconds with the given SimpleDateFormat pattern, the default
     * locale and the device time zone; callers holding seconds must multiply by 1000 first, as
     * instantiateItem does.
     */
    public static String getDate2String(long timeStamp, String format) {
        Date d = new Date(timeStamp);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(d);
    }
    /**
     * Sends one claim request keyed by the reward's reward_type read as a string; when that key is
     * missing no request is sent.
     */
    private void getReward(JSONObject reward) {
        String type = reward.getString("reward_type");
        if (type != null) {
            HttpUtil.getFengLuVIPReward(type,  new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // Shows the server's message, then casts mContext to WangZheVIPActivity to
                    // reload; the cast throws if the adapter was built with any other context.
                    ToastUtils.show(msg);
                    ((WangZheVIPActivity)mContext).reloadData();
                }
                // Nothing happens on error, so the claim button keeps the state it was drawn with.
                @Override
                public void onError() {
                }
            });
        }
    }
    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // Builds the tab label from mTitles with text size 13 and two fixed text colors; position
        // must be 0 or 1 or the array lookup throws.
        return new ITabView.TabTitle.Builder().setContent(mTitles[position])//文字内容
                .setTextSize(13)//文字大小
                .setTextColor(Color.parseColor("#ffffff"),Color.parseColor("#000000"))
                .build();
    }

    /**
     * No icon, badge or background resource is supplied for any tab.
     */
    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public int getBackground(int position) {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the inflated root view itself, because instantiateItem returns the same
        // view it adds to the container.
        return view == object;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 0 builds the level and reward page; any other position builds the rules list.
        if (position==0) {
            // Inflated without a parent and added to the container manually below, so layout
            // params declared on the XML root are not applied.
            View view = mInflater.inflate(R.layout.view_wangzhevip,null);
            TextView titlevipTex1 = view.findViewById(R.id.titlevip1);
            TextView titlevipTex2 = view.findViewById(R.id.titlevip2);

            TextView titlevip3 = view.findViewById(R.id.titlevip3);
            ProgressBar processProgress = view.findViewById(R.id.processProgress);

            TextView leveTex1 = view.findViewById(R.id.leveTex1);
            TextView leveTex2 = view.findViewById(R.id.leveTex2);

            TextView subtitleleftV = view.findViewById(R.id.subtitleleft);
            TextView subtitleV = view.findViewById(R.id.subtitleV);

            // When dataModel is null the page is added showing only its layout defaults.
            if (dataModel!=null) {
                // Numeric fields arrive as strings and are parsed below; a missing or non-numeric
                // level, cur, start or end makes the parse calls throw.
                String levelInt = dataModel.getString("level");
                String cur = dataModel.getString("leve_c_cur");
                String start = dataModel.getString("leve_c_start");
                String end = dataModel.getString("leve_c_end");

                titlevipTex1.setText(WordUtil.getString(R.string.view_wangzhevip_king_v1, String.format(Locale.ENGLISH, "%s", levelInt)));

                titlevipTex2.setText(WordUtil.getString(R.string.view_wangzhevip_current_king_levelking_v1, String.format(Locale.ENGLISH, "%s", levelInt)));

                // Amount still needed for the next level, e.g. end "1000" and cur "650" give
                // 350.0, which is then shown as local currency text.
                Double differenceDb = Double.parseDouble(end)-Double.parseDouble(cur);

                // If currency conversion or the level parse throws, the fallback shows the
                // difference rounded to a whole number instead, e.g. 349.6 shows as 350.
                try {
                    String text = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(differenceDb), true);
                    titlevip3.setText(WordUtil.getString(R.string.VIPVC_Charge_UpKingLeve,text,String.format(Locale.ENGLISH, "%s", Integer.parseInt(levelInt)+1)));
                } catch (Exception e) {
                    titlevip3.setText(WordUtil.getString(R.string.VIPVC_Charge_UpKingLeve,String.format(Locale.ENGLISH, "%s", Math.round(differenceDb)),String.format(Locale.ENGLISH, "%s", Integer.parseInt(levelInt)+1)));
                }

                titlevip3.setText(WordUtil.getString(R.string.VIPVC_Charge_UpKingLeve,String.format(Locale.ENGLISH, "%s", AppConfig.getInstance().exchangeLocalMoney(String.valueOf(differenceDb), true)),String.format(Locale.ENGLISH, "%s", Integer.parseInt(levelInt)+1)));

                // The bar spans the level's start-to-end range rounded to an int, e.g. start 500
                // and end 1000 give a max of 500.
                processProgress.setMax((int) Math.round(Double.parseDouble(end)-Double.parseDouble(start)));

                // Progress is the current value's offset from start, so with start 500 and cur 650
                // the bar is at 150 of 500.
                processProgress.setProgress((int) Math.round(Double.parseDouble(cur)-Double.parseDouble(start)));

                leveTex1.setText("V" + levelInt);
                // The next-level label is the current level plus one, e.g. level "3" shows V3 and
                // V4.
                leveTex2.setText("V" + String.valueOf(Integer.parseInt(levelInt) + 1));

                subtitleleftV.setText(WordUtil.getString(R.string.view_wangzhevip_king_v1, String.format(Locale.ENGLISH, "%s", levelInt)));
                subtitleV.setText(WordUtil.getString(R.string.VIPVC_KingLeve_Rights, String.format(Locale.ENGLISH, "%s", levelInt)));

                // reward_list must be present; only its first three entries map to the three fixed
                // slots in the layout.
                JSONArray reward_list = dataModel.getJSONArray("reward_list");
                for (int i = 0; i < reward_list.size(); i++) {
                    JSONObject reward = reward_list.getJSONObject(i);

                    // Each slot index selects its own background, amount, title and claim-button
                    // views from the inflated page.
                    final TextView title0 ;
                    final TextView title1 ;
                    final TextView title2 ;
                    RelativeLayout bgView;
                    if (i==0) {
                        bgView = view.findViewById(R.id.giftbgView1);
                        title0 = view.findViewById(R.id.gift1MoneyV);
                        title1 = view.findViewById(R.id.gift1TitleV);
                        title2 = view.findViewById(R.id.textLingqu1);
                        // The click re-reads the entry at the fixed index 0 from reward_list
                        // rather than using the loop variable, so the button always claims its own
                        // slot's reward.
                        title2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject object = reward_list.getJSONObject(0);
                                getReward(object);
                            }
                        });
                    }else if (i==1){
                        bgView = view.findViewById(R.id.giftbgView2);
                        title0 = view.findViewById(R.id.gift2MoneyV);
                        title1 = view.findViewById(R.id.gift2TitleV);
                        title2 = view.findViewById(R.id.textLingqu2);
                        title2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject object = reward_list.getJSONObject(1);
                                getReward(object);
                            }
                        });
                    }else if (i==2){
                        bgView = view.findViewById(R.id.giftbgView3);
                        title0 = view.findViewById(R.id.gift3MoneyV);
                        title1 = view.findViewById(R.id.gift3TitleV);
                        title2 = view.findViewById(R.id.textLingqu3);
                        title2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject object = reward_list.getJSONObject(2);
                                getReward(object);
                            }
                        });
                    }else{
                        // Entries past the third have no views in the layout and are skipped.
                        bgView = null;
                        title0 =null;
                        title1 =null;
                        title2 =null;
                        continue;
                    }
                    // Only slots that have a reward entry are made visible here.
                    bgView.setVisibility(View.VISIBLE);
                    String money =reward.getString("reward_money");
                    String reward_title = reward.getString("reward_title");
                    // The reward amount is converted to local currency text before display.
                    String textMoney = AppConfig.getInstance().exchangeLocalMoney(money, true);
                    title0.setText(textMoney);
                    title1.setText(reward_title);
                    // reward_can_get decides the button: 1 keeps the claim listener and shows the
                    // claimable text, 0 shows the cannot-get text, any other value shows the next
                    // claim time for reward_type 1 or the already-claimed text, and null leaves
                    // the button as inflated with its listener attached.
                    Integer bool = reward.getInteger("reward_can_get");
                    int reward_type = reward.getIntValue("reward_type");
                    // reward_next_time is in seconds and is multiplied by 1000 below before
                    // getDate2String formats it.
                    long reward_next_time = reward.getIntValue("reward_next_time");
                    if (bool != null && bool == 1) {
                        title2.setBackgroundResource(R.mipmap.kingv_button_bgs2);
                        title2.setText(WordUtil.getString(R.string.tasktoget));
                    } else {
                        if (bool != null) {
                            // The listener is removed so a slot that cannot be claimed never sends
                            // a request.
                            title2.setOnClickListener(null);
                            title2.setBackgroundResource(R.mipmap.kingv_button_bg2);
                            if (bool == 0) {
                                title2.setText(WordUtil.getString(R.string.VIPVC_CantGet));
                            } else if (reward_type == 1) {
                                // Shows the next claim moment as month-day and hour:minute in the
                                // device time zone.
                                title2.setText(WordUtil.getString(R.string.VIPVC_NextTime, getDate2String(reward_next_time * 1000, "MM-dd HH:mm")));

                            } else {
                                title2.setText(WordUtil.getString(R.string.redDetails_already_got));
                            }
                        }
                    }
                }

            }
            // Adds the built page to the pager container; destroyItem removes the same view later.
            container.addView(view);
            return view;
        }else{
            View view = mInflater.inflate(R.layout.view_wangzhevipdes,null);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // A fresh WangzheVIPAdapter over mDataList is created each time this page is
            // instantiated and laid out as a single-column grid.
            mAdapter = new WangzheVIPAdapter(mDataList,mContext);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            container.addView(view);
            return view;
        }
    }

    public void onTabSelected(int position) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added, matching the view-as-key rule of
        // isViewFromObject.
        container.removeView((View) object);
    }
}
