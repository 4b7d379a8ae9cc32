/*
 * Lists the app's contact entries from AppConfig and, on save, sends each edited value to the
 * server in parallel, closing once every request has answered. mPendingCount tracks the requests
 * still in flight. It goes up before each updateContacts call and goes down either in the
 * getBaseInfo callback that follows a success or in onError. The adapter and the save loop both
 * read the same AppConfig list.
 */
package com.albetix.phone.activity;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.ContactInfoAdapter;
import com.albetix.phone.bean.APPListBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;

public class EditContactActivity extends AbsActivity implements View.OnClickListener {

    private XRecyclerView recyclerView;
    private ContactInfoAdapter mAdapter;
    /**
     * Number of updates not yet answered. The screen finishes when this drops back to zero.
     */
    private int mPendingCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_contact;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.activity_edit_profile_mycontact));
        findViewById(R.id.btn_save).setOnClickListener(this);

        recyclerView = findViewById(R.id.xRecyclerView);
        mAdapter = new ContactInfoAdapter(AppConfig.getInstance().getAppListItemList(), mContext);
        recyclerView.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onClick(View v) {
        if (!canClick()) return;
        // Requests run in parallel. The screen closes once all of them have completed.
        for (int index = 0; index < AppConfig.getInstance().getAppListItemList().size(); index++) {
            // The list and its size are read from AppConfig on every pass.
            APPListBean appListBean = AppConfig.getInstance().getAppListItemList().get(index);
            // A "-" entry is skipped. If it is the last entry and nothing is pending, the screen
            // closes right away.
            if (appListBean.getContentEdit().equals("-")) {
                // Example: for entries [a, "-"], a raises the count to 1, so the trailing "-" does
                // not finish. The screen closes when a's callback brings the count back to 0.
                if (index == AppConfig.getInstance().getAppListItemList().size() - 1 && mPendingCount == 0) finish();
                continue;
            }
            // The local value is updated only after the server confirms it.
            final String newInfo = appListBean.getContentEdit();
            mPendingCount++;
            // Each entry sends its edited value together with its own id.
            HttpUtil.updateContacts(appListBean.getContentEdit(), appListBean.getId(), new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // A nonzero code skips the local update but still refreshes user info and
                    // counts the request as done.
                    if (code == 0) appListBean.setInfo(newInfo);
                    HttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
                        @Override
                        public void callback(UserBean userBean) {
                            // The count goes down only after the getBaseInfo refresh calls back,
                            // not when updateContacts answers.
                            if (--mPendingCount == 0)
                                finish();
                        }
                    });
                }

                @Override
                public Dialog createLoadingDialog() {
                    return DialogUitl.loadingDialog(mContext);
                }

                @Override
                public boolean showLoadingDialog() {
                    return true;
                }

                @Override
                public void onError() {
                    // Errors count as completed, so a failed entry does not keep the screen open.
                    if (--mPendingCount == 0)
                        finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests under the "updateFields" tag before the activity is torn down.
        HttpUtil.cancel("updateFields");
        super.onDestroy();
    }
}
