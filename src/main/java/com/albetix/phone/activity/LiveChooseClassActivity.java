/*
 * Lets the user pick a live category and returns it to the caller. main reads the preselected
 * "classID" extra and fetches the config. It marks the matching LiveClassBean as checked, then
 * binds the list to a LiveReadyClassAdapter. A tap puts the chosen id and name in the result
 * intent with RESULT_OK and finishes.
 */
package com.albetix.phone.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.adapter.LiveReadyClassAdapter;
import com.albetix.phone.bean.ConfigBean;
import com.albetix.phone.bean.LiveClassBean;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

/**
 * 选择直播分类
 */

public class LiveChooseClassActivity extends AbsActivity implements OnItemClickListener<LiveClassBean> {

    private RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_choose_class;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.live_class_choose));
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Defaults to 0 when the caller passes no id; then no class is checked unless one has id
        // 0.
        final int checkedClassId = getIntent().getIntExtra("classID", 0);
        HttpUtil.getConfig(false, new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean bean) {
                // A missing config or class list leaves the RecyclerView without an adapter, so
                // the screen stays empty.
                if (bean == null) {
                    return;
                }
                List<LiveClassBean> list = bean.getLiveClass();
                if (list == null) {
                    return;
                }
                int count = list.size();
                LiveClassBean classBean;
                int classID;
                // Every item's flag is written, not only the match's, so any earlier check state
                // on the beans is overwritten.
                for (int i = 0; i < count; i++) {
                    classBean = list.get(i);
                    classID = classBean.getId();
                    if (classID == checkedClassId) {
                        classBean.setChecked(true);
                    } else {
                        classBean.setChecked(false);
                    }
                }
                LiveReadyClassAdapter adapter = new LiveReadyClassAdapter(mContext, list);
                adapter.setOnItemClickListener(LiveChooseClassActivity.this);
                mRecyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onItemClick(LiveClassBean bean, int position) {
        Intent intent = new Intent();
        // Callers read back the same "classID" key they passed in, plus "className".
        intent.putExtra("classID", bean.getId());
        intent.putExtra("className", bean.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
