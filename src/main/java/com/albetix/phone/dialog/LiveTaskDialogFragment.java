/*
 * Dialog that lists live-room tasks and lets the user claim each task's reward. onActivityCreated
 * wires the close button, shows titleStr, and sets up a one-column list whose rows show title,
 * progress and a claim button. It then calls loadData to fill that list from the server. Claiming
 * sends the task id and type; on success, the item is marked as not claimable and the list
 * redraws.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.R;
import com.albetix.phone.bean.LiveTaskBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 直播间任务dialog
 */

public class LiveTaskDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    RecyclerView mRecyclerView;
    BaseQuickAdapter mAdapter;
    /**
     * Read only once, in onActivityCreated, so it must be set before the dialog is shown; later
     * changes do not reach the title.
     */
    public String titleStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_livetask;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        // Reports the dialog as not cancelable to the base class; the close button calls dismiss
        // directly.
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.btn_close).setOnClickListener(this);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView tv = mRootView.findViewById(R.id.title);
        tv.setText(titleStr);
        mAdapter = new BaseQuickAdapter<LiveTaskBean, BaseViewHolder>(R.layout.item_livetask) {
            @Override
            protected void convert(BaseViewHolder helper, final LiveTaskBean item) {
                helper.setText(R.id.tvTitle, item.getTitle())
                        .setText(R.id.tvProcess, item.getProcess());
                TextView tv = helper.getView(R.id.tvSubmit);
                // The claim button is enabled only while the task's can_get flag is true.
                tv.setEnabled(item.isCan_get());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpUtil.getLiveTaskReward(item.getId(), item.getTask_type(), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                if (code == 0) {
                                    ToastUtils.show(msg);
                                    // Clearing the flag and then rebinding every row disables this
                                    // button, so the same reward cannot be claimed twice from this
                                    // list.
                                    item.setCan_get(false);
                                    LiveTaskDialogFragment.this.mAdapter.notifyDataSetChanged();
                                } else {
                                    // On failure the server message is shown and the item keeps
                                    // its state, so the user can retry.
                                    ToastUtils.show(msg);
                                }
                            }
                        });
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // 320 dp converted to pixels and centered; FLAG_LAYOUT_NO_LIMITS lets the window extend
        // past the screen bounds.
        params.width = DpUtil.dp2px(320);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    private void loadData() {
        HttpUtil.getLiveTaskList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    try {
                        // Arrays.toString joins the entries as "[a, b]", which is a JSON array
                        // when each entry is a JSON object, e.g. two entries give "[{...},
                        // {...}]"; a parse failure is swallowed and leaves the list as it was.
                        List<LiveTaskBean> list = JSON.parseArray(Arrays.toString(info), LiveTaskBean.class);
                        mAdapter.setNewData(list);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

}
