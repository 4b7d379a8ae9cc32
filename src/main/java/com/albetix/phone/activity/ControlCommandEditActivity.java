/*
 * Shows control commands from the server in a two-column grid and lets the user add or edit them
 * through dialogs. main() builds the adapter and click handlers before its first loadData call,
 * because the response handler writes straight into the adapter. Each add or edit success callback
 * refetches the whole list with the same command type instead of patching the adapter locally.
 * Each request shows the loading bar, and onFinish hides it again.
 */
package com.albetix.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ControlCommandBean;
import com.albetix.phone.bean.ToyListBean;
import com.albetix.phone.dialog.CommandType;
import com.albetix.phone.dialog.ControlCommandAddDialog;
import com.albetix.phone.dialog.ControlCommandEditDialog;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class ControlCommandEditActivity extends AbsActivity implements ControlCommandAddDialog.OnAddCommendSuccessListener, ControlCommandEditDialog.OnEditCommendSuccessListener {

    private RecyclerView mRecyclerView;
    private ProgressBar mLoading;
    private ImageView ivAdd;
    private BaseQuickAdapter adapter;
    /**
     * Last parsed server response. setAdapterData reads its toy list and cmd_list from here.
     */
    private ControlCommandBean controlCommandList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_controlcommandedit;
    }

    /**
     * The type goes straight to getLiveToyInfo. Every call in this class passes the TYPE_COMMAND
     * value.
     */
    public void loadData(String type) {
        mLoading.setVisibility(View.VISIBLE);
        HttpUtil.getLiveToyInfo(type, null, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only the first info element is parsed. A nonzero code or an empty info array
                // leaves the grid as it was.
                if (code == 0 && info.length > 0) {
                    Gson gson = new Gson();
                    controlCommandList = gson.fromJson(info[0], ControlCommandBean.class);
                    // With no toy list only the cmd_list entries are shown.
                    if (controlCommandList.getToylist() == null) {
                        adapter.setNewData(controlCommandList.getCmd_list());
                    } else {
                        setAdapterData();
                    }
                }
            }

            @Override
            public void onFinish() {
                if (mLoading != null) {
                    mLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new list with the toy entries first, each marked as a system entry, then the
     * cmd_list entries. Example: 2 toys and 3 commands give 5 cells, and only the first two show
     * the tvFlag badge.
     */
    private void setAdapterData() {
        ArrayList<ToyListBean> arrayList = new ArrayList<>();
        List<ToyListBean> toylist = controlCommandList.getToylist();
        for (ToyListBean toyListBean : toylist) {
            // This mutates the parsed beans themselves, which the adapter then holds.
            toyListBean.setSys(true);
        }
        arrayList.addAll(toylist);
        // When cmd_list is null or empty, only the toy entries are shown.
        if (controlCommandList.getCmd_list() != null && !controlCommandList.getCmd_list().isEmpty()) {
            arrayList.addAll(controlCommandList.getCmd_list());
        }
        adapter.setNewData(arrayList);
    }


    @Override
    protected void main() {
        super.main();
        mLoading = findViewById(R.id.loading);
        ivAdd = findViewById(R.id.ivAdd);
        findViewById(R.id.cl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView = findViewById(R.id.rv_item);
        adapter = new BaseQuickAdapter<ToyListBean, BaseViewHolder>(R.layout.item_live_commandedit) {
            @Override
            protected void convert(BaseViewHolder helper, ToyListBean item) {
                helper.setText(R.id.tv_title, item.getGiftname());
                // The cost is shown after conversion through exchangeLocalMoney.
                helper.setText(R.id.tv_coin, AppConfig.getInstance().exchangeLocalMoney(item.getNeedcoin(), true));
                // The shock time arrives as a string and is truncated, not rounded, to whole
                // seconds. For example, "2.9" shows as 2 followed by the seconds label. A value
                // parseDouble cannot read throws here.
                helper.setText(R.id.tv_time, (int) Double.parseDouble(item.getShocktime()) + getResources().getString(R.string.second));
                // The badge appears only for entries that setAdapterData marked with setSys(true).
                helper.setVisible(R.id.tvFlag, item.isSys());
            }
        };
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean itself goes to the edit dialog, which reports back through
                // onEditCommendSuccess.
                ToyListBean item = (ToyListBean) adapter.getItem(position);
                ControlCommandEditDialog controlCommandEditDialog = new ControlCommandEditDialog();
                controlCommandEditDialog.setData(item);
                controlCommandEditDialog.setListener(ControlCommandEditActivity.this);
                controlCommandEditDialog.show(getSupportFragmentManager(), "ControlCommandEditDialog");
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlCommandAddDialog controlCommandAddDialog = new ControlCommandAddDialog();
                controlCommandAddDialog.setListener(ControlCommandEditActivity.this);
                controlCommandAddDialog.show(getSupportFragmentManager(), "ControlCommandAddDialog");
            }
        });
        // The first load runs only after the adapter is attached, since onSuccess calls
        // adapter.setNewData.
        loadData(CommandType.TYPE_COMMAND.getValue());
    }

    @Override
    public void onAddCommendSuccess(ToyListBean toyListBean) {
        // The added bean passed in is not used. The list is fetched again from the server instead.
        loadData(CommandType.TYPE_COMMAND.getValue());
    }

    @Override
    public void onEditCommendSuccess() {
        loadData(CommandType.TYPE_COMMAND.getValue());
    }
}
