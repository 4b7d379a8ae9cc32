/*
 * Builds the settings list from saved flags and utility values each time the screen resumes, and
 * routes row taps by row id to other screens or actions. showList reads the per-user lock flag,
 * puts SettingBean rows in display order and installs a fresh SettingAdapter, while onItemClick
 * switches on the tapped row's id. The cache and logout rows act in place, and the others start
 * activities.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.SettingAdapter;
import com.albetix.phone.bean.SettingBean;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.GlideCatchUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.VersionUtil;
import com.albetix.phone.utils.WordUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: the rows of SettingAdapter (pattern lock switch and, while it is on, changing the
 * pattern; language; clear cache; version; log out as the last row).
 */
public class SettingActivity extends AbsActivity implements OnItemClickListener<SettingBean> {

    /**
     * Row ids only need to be distinct, since they are matched solely in onItemClick against the
     * ids that row assigns.
     */
    private static final int ID_LANGUAGE = 13;
    private static final int ID_VERSION = 16;
    private static final int ID_CACHE = 18;
    private static final int ID_LOGOUT = 19;
    private static final int ID_LOCK = 2113;
    private static final int ID_LOCK_UPDATE = 2114;

    private RecyclerView mRecyclerView;
    private SettingAdapter mAdapter;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.setting));
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rebuilt on every return, so the lock switch follows what the pattern screens saved
        showList();
    }

    private void showList() {
        // The lock flag is stored per user under "setLock" plus the user id, so each account has
        // its own switch, and an absent value means off.
        boolean locked = SpUtil.getInstance().getBooleanValue(
                "setLock" + AppConfig.getInstance().getUserBean().getId(), false);
        // Built before the check so the adapter always receives it through setLockUpdateBean, even
        // when the row is left out of the list.
        SettingBean lockUpdate = row(ID_LOCK_UPDATE, R.string.setting_lock_update);
        List<SettingBean> list = new ArrayList<>();
        list.add(row(ID_LOCK, R.string.setting_lock));
        if (locked) {
            list.add(lockUpdate);
        }
        list.add(row(ID_LANGUAGE, R.string.swichLanguage));
        list.add(row(ID_CACHE, R.string.setting_clear_cache));
        list.add(row(ID_VERSION, R.string.setting_version));
        SettingBean logout = row(ID_LOGOUT, R.string.setting_logout);
        logout.setLast(true);
        list.add(logout);
        // Version and cache size are read once per rebuild, and after clearing, onItemClick pushes
        // the new size through setCacheString instead of rebuilding.
        mAdapter = new SettingAdapter(mContext, list, VersionUtil.getVersion(), GlideCatchUtil.getInstance().getCacheSize());
        mAdapter.setLockUpdateBean(lockUpdate);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private static SettingBean row(int id, int name) {
        SettingBean bean = new SettingBean();
        bean.setId(id);
        bean.setName(WordUtil.getString(name));
        return bean;
    }

    @Override
    public void onItemClick(SettingBean bean, int position) {
        switch (bean.getId()) {
            case ID_LOCK:
                startActivity(new Intent(mContext, PatternSettingActivity.class));
                break;
            case ID_LOCK_UPDATE:
                startActivity(new Intent(mContext, PatternUpdateActivity.class));
                break;
            case ID_LANGUAGE:
                startActivity(new Intent(mContext, LanguageActivity.class));
                break;
            case ID_CACHE:
                // Clears first, then re-reads the size, and refreshes only the tapped row, leaving
                // the rest of the list as bound.
                GlideCatchUtil.getInstance().clearImageAllCache();
                mAdapter.setCacheString(GlideCatchUtil.getInstance().getCacheSize());
                mAdapter.notifyItemChanged(position);
                break;
            case ID_LOGOUT:
                // The callback ignores isSuccess: sign-off, the move to login and finish run
                // whatever value arrives.
                AppConfig.getInstance().clearLoginInfo(mContext, new CommonCallback<Boolean>() {
                    @Override
                    public void callback(Boolean isSuccess) {
                        // finish comes last, so this screen closes only after the login screen has
                        // been started.
                        MobclickAgent.onProfileSignOff();
                        LoginActivity.forward();
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }
}
