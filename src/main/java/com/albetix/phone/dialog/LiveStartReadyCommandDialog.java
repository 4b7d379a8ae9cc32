/*
 * Bottom sheet where the user picks toy and user-defined commands to send, then gets the picked
 * ids back through the listener. onActivityCreated binds the views in initView, then loadData
 * fetches the command set once and caches it. setAdapterData marks items as selected from the id
 * lists and fills the grid with the combined list. Item clicks, the select-all toggle and
 * setAdapterData all read and write two shared id lists: cmdList for toy-list items and
 * usercmdList for command-list items. The send button passes both lists to onConfirm.
 */
package com.albetix.phone.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.albetix.phone.R;
import com.albetix.phone.activity.ControlCommandEditActivity;
import com.albetix.phone.adapter.LiveCommandAdapter;
import com.albetix.phone.adapter.OnDialogClickListener;
import com.albetix.phone.bean.ControlCommandBean;
import com.albetix.phone.bean.ToyListBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveStartReadyCommandDialog extends AbsDialogFragment {

    private RecyclerView mRecyclerView;
    private TextView tvSelect;
    private TextView tvSend;
    private ProgressBar mLoading;
    private OnDialogClickListener listener;
    /**
     * Selected toy-list ids as decimal strings; this is the caller's list itself, mutated in place
     * and handed back in onConfirm, so it must support add, remove and clear.
     */
    private List<String> cmdList;
    /**
     * Selected command-list ids; starts empty for each dialog instance, so only cmdList carries a
     * preselection in.
     */
    private List<String> usercmdList = new ArrayList<>();
    private LiveCommandAdapter adapter;
    private ConstraintLayout clBack;
    /**
     * Parsed server response, null until the first successful load; once set, loadData reuses it
     * instead of requesting again.
     */
    private ControlCommandBean controlCommandList;
    private ImageView ivEdit;

    public LiveStartReadyCommandDialog(List<String> cmdList,OnDialogClickListener listener) {
        this.cmdList = cmdList;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_start_command;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * Shows the spinner, then either fetches and parses the data for this type or, with a cached
     * response, rebuilds selection from the current id lists straight away.
     */
    public void loadData(String type){
        mLoading.setVisibility(View.VISIBLE);
        if (controlCommandList == null) {
            HttpUtil.getLiveToyInfo(type, null, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        // An empty info array or a non-zero code leaves the grid untouched; only
                        // onFinish hides the spinner.
                        if (info.length > 0) {
                            Gson gson = new Gson();
                            controlCommandList = gson.fromJson(info[0], ControlCommandBean.class);
                            // A null toy list shows an empty grid and skips setAdapterData, whose
                            // loops would throw on the null list.
                            if (controlCommandList.getToylist() == null) {
                                adapter.setData(new ArrayList<>());
                                return;
                            }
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
        }else {
            setAdapterData();
            mLoading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because loadData touches mLoading and the adapter that it
        // assigns.
        initView();
        loadData(CommandType.TYPE_COMMAND.getValue());
    }


    @Override
    protected void setWindowAttributes(Window window) {
        // Fills the whole window and slides in from the bottom; the root layout covers the window,
        // so taps outside the content land on it.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initView() {
        tvSelect = mRootView.findViewById(R.id.tv_select_all);
        mRecyclerView = mRootView.findViewById(R.id.rv_item);
        tvSend = mRootView.findViewById(R.id.tv_send);
        mLoading = mRootView.findViewById(R.id.loading);
        clBack = mRootView.findViewById(R.id.cl_back);
        ivEdit=mRootView.findViewById(R.id.ivEdit);
        ConstraintLayout rootLayout = mRootView.findViewById(R.id.rootLayout);
        adapter = new LiveCommandAdapter(getContext());
        adapter.setOnItemClickListener((view, position, item) -> toyItemClick(view, position, item));
        initClicks(rootLayout);
    }

    private void toyItemClick(View view, int position, ToyListBean item) {
        {
            // Position -1 disables the send button and leaves both id lists unchanged.
            if (position == -1) {
                tvSend.setSelected(false);
                tvSend.setEnabled(false);
                return;
            }else {
                tvSend.setSelected(true);
                tvSend.setEnabled(true);
            }
            // Ids are kept as strings, so id 12 becomes "12"; remove matches by String equality,
            // which needs the same form as add.
            String s = String.valueOf(item.getId());
            // isSys, set in setAdapterData for toy-list items, routes the id to cmdList or
            // usercmdList; selected adds it, unselected removes it.
            if (item.isSelected()) {
                if (item.isSys()) {
                    cmdList.add(s);
                } else {
                    usercmdList.add(s);
                }
            } else {
                if (item.isSys()) {
                    cmdList.remove(s);
                } else {
                    usercmdList.remove(s);
                }
            }
        }
    }

    private void initClicks(ConstraintLayout rootLayout) {
        // Two-column vertical staggered grid.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        // The tag records whether everything is selected; the click handler casts it to boolean,
        // so it must be set before any click.
        tvSelect.setTag(false);
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to select until a toy list has been loaded.
                if (controlCommandList == null || controlCommandList.getToylist() == null) {
                    return;
                }
                // Clearing first means select-all rebuilds both lists from scratch, and deselect
                // leaves them empty.
                cmdList.clear();
                usercmdList.clear();
                if (!(boolean) v.getTag()) {
                    tvSelect.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(mContext, R.mipmap.ic_selected_all), null);
                    for (int i = 0; i < controlCommandList.getToylist().size(); i++) {
                        controlCommandList.getToylist().get(i).setSelected(true);
                        cmdList.add(String.valueOf(controlCommandList.getToylist().get(i).getId()));
                    }
                    for (int i = 0; i < controlCommandList.getCmd_list().size(); i++) {
                        controlCommandList.getCmd_list().get(i).setSelected(true);
                        usercmdList.add(String.valueOf(controlCommandList.getCmd_list().get(i).getId()));
                    }
                    tvSelect.setTag(true);
                } else {
                    tvSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_unselected), null);
                    for (int i = 0; i < controlCommandList.getToylist().size(); i++) {
                        controlCommandList.getToylist().get(i).setSelected(false);
                    }
                    for (int i = 0; i < controlCommandList.getCmd_list().size(); i++) {
                        controlCommandList.getCmd_list().get(i).setSelected(false);
                    }
                    tvSelect.setTag(false);
                }
                // Item flags changed above, so the adapter gets a fresh combined list: toy items
                // first, then commands.
                ArrayList<ToyListBean> controlCommandBeans = new ArrayList<>();
                controlCommandBeans.addAll(controlCommandList.getToylist());
                controlCommandBeans.addAll(controlCommandList.getCmd_list());
                adapter.setData(controlCommandBeans);
            }
        });
        // Dismisses on taps outside the content; the send button reuses this handler through
        // performClick.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        clBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then hands both id lists to the listener.
                rootLayout.performClick();
                listener.onConfirm(cmdList,usercmdList);
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without sending; the cached response stays on this instance for a later
                // loadData.
                Intent intent = new Intent(getActivity(), ControlCommandEditActivity.class);
                startActivity(intent);
                dismiss();

            }
        });

    }

    /**
     * Clears every flag, flags toy items as system, then reselects each item whose id appears in
     * the matching id list, scanning every pair of list entry and item.
     */
    private void setAdapterData(){
        for (ToyListBean bean : controlCommandList.getToylist()) {
            bean.setSys(true);
            bean.setSelected(false);
        }
        for (ToyListBean bean : controlCommandList.getCmd_list()) {
            bean.setSelected(false);
        }
        // Counts matches across both lists; an id listed twice counts twice.
        int num = 0;
        for (int i = 0; i < cmdList.size(); i++) {
            for (int z = 0; z < controlCommandList.getToylist().size(); z++) {
                // Integer.parseInt throws NumberFormatException on a non-numeric entry, so every
                // id string must hold a decimal integer.
                if (controlCommandList.getToylist().get(z).getId()==Integer.parseInt(cmdList.get(i))) {
                    controlCommandList.getToylist().get(z).setSelected(true);
                    num++;
                }
            }
        }
        for (int j = 0 ; j<usercmdList.size();j++) {
            for (int k = 0; k < controlCommandList.getCmd_list().size(); k++) {
                if (controlCommandList.getCmd_list().get(k).getId() == Integer.parseInt(usercmdList.get(j))) {
                    controlCommandList.getCmd_list().get(k).setSelected(true);
                    num++;
                }
            }
        }
        // Compared against the combined count of toys and user commands, and only when something
        // matched. The click toggles on the tag: from false it selects every item in both lists.
        if (num > 0 && num == controlCommandList.getToylist().size() + controlCommandList.getCmd_list().size()) {
            // Example: toy ids 1 and 2, command id 7, cmdList ["1","2"], usercmdList ["7"]: num is
            // 3, which equals 2 + 1, so the click refills both lists with every id, sets the tag
            // to true and shows the selected icon.
            tvSelect.performClick();
        }
        // The click above already set this data; setting it again keeps the same toy-then-command
        // order for adapter positions.
        ArrayList<ToyListBean> controlCommandBeans = new ArrayList<>();
        controlCommandBeans.addAll(controlCommandList.getToylist());
        controlCommandBeans.addAll(controlCommandList.getCmd_list());
        adapter.setData(controlCommandBeans);

    }

    /**
     * Static entry point that runs the same item-click handling as the adapter listener.
     */
    static void onToyItemClick(LiveStartReadyCommandDialog dialog, View view, int position, ToyListBean item) {
        dialog.toyItemClick(view, position, item);
    }

    /** Same as the root layout's click: closes the dialog. */
    static void onRootClick(LiveStartReadyCommandDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Same as the back button's click: closes the dialog. */
    static void onBackClick(LiveStartReadyCommandDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Same as the edit button's click. */
    static void onEditClick(LiveStartReadyCommandDialog dialog, View view) {
        dialog.ivEdit.performClick();
    }

    /** Same as the send button's click. */
    static void onSendClick(LiveStartReadyCommandDialog dialog, ConstraintLayout rootLayout, View view) {
        // Same order as the send listener: dismiss through the root layout, then confirm.
        rootLayout.performClick();
        dialog.listener.onConfirm(dialog.cmdList, dialog.usercmdList);
    }
}
