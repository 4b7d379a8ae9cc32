/*
 * Lists the languages from AppConfig.languagesArray() as rows and switches the app language when
 * one is tapped. loadData turns each Locale into a SettingBean with a localized label, and main
 * binds that list to a SettingAdapter with this activity as the click listener. Tapping a language
 * other than the current default calls resetlanguage and rebuilds the same list in place. It then
 * refreshes the config and base user info from the server, and only after both restarts
 * MainActivity in a fresh task.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.SettingAdapter;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.SettingBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends AbsActivity implements OnItemClickListener<SettingBean> {

    private RecyclerView mRecyclerView;
    private SettingAdapter mAdapter;
    /**
     * The adapter holds this list, so onItemClick changes it in place instead of replacing it; a
     * new list would leave the adapter showing the old one.
     */
    private List<SettingBean> datasBean;

    /**
     * The label comes from the first rule that matches, in this order: simplified Chinese,
     * traditional Chinese (Hant script, Taiwan or traditional tag), Japanese, Vietnamese,
     * Indonesian, and English for anything else. For example zh_CN hits the first rule, zh_TW the
     * second, and fr_FR falls through to the English label.
     */
    private List<SettingBean> loadData() {
        List<SettingBean> list = new ArrayList<>();
        for (int i = 0; i < AppConfig.languagesArray().size() ; i++) {
            SettingBean bean = new SettingBean();
            // Every row gets the same id 113, so rows differ only by their locale.
            bean.setId(113);
            Locale local = (Locale) AppConfig.languagesArray().get(i);
            bean.setLanguageLocal(local);
            if (local.toString().contains(Locale.SIMPLIFIED_CHINESE.toString())){
                bean.setName(WordUtil.getString(R.string.zh_Hans));
            }else if (local.getScript().equals("Hant") | local.toString().contains(Locale.TAIWAN.toString()) | local.toString().contains(Locale.TRADITIONAL_CHINESE.toString())){
                bean.setName(WordUtil.getString(R.string.zh_Hant));
            }else if (local.getLanguage().equals(Locale.JAPANESE.getLanguage()) | local.toString().contains(Locale.JAPAN.toString())){
                bean.setName(WordUtil.getString(R.string.ja));
            }else if(local.getLanguage().equals("vi")){
                bean.setName(WordUtil.getString(R.string.VN));
            }else {
                // Both "id" and "in" are checked because Java has represented Indonesian with
                // either code.
                if (local.getLanguage().equals("id") | local.getLanguage().equals("in")){
                    bean.setName(WordUtil.getString(R.string.ID));
                }else{
                    bean.setName(WordUtil.getString(R.string.en));
                }
            }
            list.add(bean);
        }
        return list;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.swichLanguage));
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        datasBean = loadData();
        mAdapter = new SettingAdapter(
                mContext, datasBean, null, null);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(SettingBean bean, int position) {
        // Does nothing when the tapped locale's string contains the current default's, e.g.
        // tapping zh_CN while the default is zh_CN, or just zh.
        if (bean.getLanguageLocal().toString().contains( Locale.getDefault().toString())) return;
        AppConfig.getInstance().resetlanguage(bean.getLanguageLocal());
        // loadData runs again after the reset, so each label is looked up from resources once
        // more.
        datasBean.clear();
        datasBean.addAll(loadData());
        mAdapter.notifyDataSetChanged();
        // Base info is requested inside the config callback, so MainActivity starts only after
        // both callbacks have run.
        HttpUtil.getConfig(true, new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean configBean) {
                HttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
                    @Override
                    public void callback(UserBean userBean) {
                        Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK drops the existing back stack, including this
                        // screen, so earlier screens are recreated rather than resumed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            }
        });
    }

}
