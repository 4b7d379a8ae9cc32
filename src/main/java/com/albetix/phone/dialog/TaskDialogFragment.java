/*
 * Shows a bottom sheet with a pager of tasks and a title line naming the current page's group and
 * its position, such as "Daily  2/3". Building the root view also starts the User.getTaskList
 * request. Its callback fills mGroups and sets the pager adapter, and page changes then reuse
 * mGroups to relabel the title. The request is tagged so that onDestroy can cancel it by that tag.
 */
package com.albetix.phone.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.TaskAdapter;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Task centre (from the room's "task" icon or a "task://?title_group_id=" link): the tasks of
 * the group titleGroupId (all when empty), one page per task "group" (TaskAdapter), each task
 * with its progress and reward button (TaskInfoAdapter). Data: User.getTaskList.
 */
public class TaskDialogFragment extends AbsDialogFragment {

    /** Group of tasks to show; null or empty shows every group. */
    public String titleGroupId;

    private ViewPager mViewPager;
    private TextView mTitle;
    /**
     * Holds the distinct "group" values of the loaded tasks in the order they are first seen;
     * showTitle looks it up by pager position.
     */
    private final List<String> mGroups = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 0; // built in createRootView
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // The height is 460 dp scaled by screen density, so at density 2.0 the window is 920 px
        // tall and sits at the bottom.
        setWindowLayout(window, WindowManager.LayoutParams.MATCH_PARENT,
                (int) (460 * getResources().getDisplayMetrics().density), Gravity.BOTTOM);
    }

    @Override
    protected View createRootView() {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mTitle = new TextView(requireContext());
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(16);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setPadding(pad, pad, pad, pad);
        root.addView(mTitle);
        mViewPager = new ViewPager(requireContext());
        // Views built in code have no id, so this gives the pager a generated one.
        mViewPager.setId(View.generateViewId());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // A height of 0 with weight 1 lets the pager fill all the height left under the title.
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Loading starts only once mViewPager and mTitle exist, because the callback writes into
        // both.
        loadData();
        return root;
    }

    private void showTitle(int position) {
        // Covers the empty case: when no tasks are loaded, showTitle(0) leaves the title blank
        // instead of throwing.
        if (position >= 0 && position < mGroups.size()) {
            // Position counts from zero, so with three groups, page 1 reads "<group>  2/3".
            mTitle.setText(mGroups.get(position) + "  " + (position + 1) + "/" + mGroups.size());
        }
    }

    private void loadData() {
        HttpClient.getInstance().get("User.getTaskList", "getTaskList")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("title_group_id", titleGroupId == null ? "" : titleGroupId)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Drops the response if the dialog was removed in the meantime, since
                        // requireContext below would throw when the fragment is not added.
                        if (!isAdded() || mViewPager == null) {
                            return;
                        }
                        // A non-zero code or a missing info array shows the server message and
                        // leaves any earlier pages as they were.
                        if (code != 0 || info == null) {
                            ToastUtils.show(msg);
                            return;
                        }
                        List<JSONObject> list = new ArrayList<>();
                        mGroups.clear();
                        for (String s : info) {
                            JSONObject o = JSON.parseObject(s);
                            // Entries that parse to null are skipped, so they never reach the
                            // adapter.
                            if (o == null) {
                                continue;
                            }
                            list.add(o);
                            String group = o.getString("group");
                            // The contains check keeps each group only once, in order of first
                            // appearance.
                            if (!mGroups.contains(group)) {
                                mGroups.add(group);
                            }
                        }
                        mViewPager.setAdapter(new TaskAdapter(requireContext(), list));
                        // ViewPager does not call onPageSelected for the first page after
                        // setAdapter, so the first title is set here.
                        showTitle(0);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels requests carrying the tag used in loadData before the fragment is destroyed.
        HttpUtil.cancel("getTaskList");
        super.onDestroy();
    }
}
