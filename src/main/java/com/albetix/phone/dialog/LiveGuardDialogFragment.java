/*
 * Shows the anchor's guards in a bottom sheet 420 dp tall. onActivityCreated reads the arguments,
 * hides the buy row for the anchor, and shows the count from LiveGuardInfo. It then sets up a
 * RecyclerView over mList and requests the list. The reply replaces mList and the count. The buy
 * button asks the hosting LiveActivity to open the guard shop and closes this dialog.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.bean.LiveGuardInfo;
import com.albetix.phone.databinding.DialogGuardListBinding;
import com.albetix.phone.databinding.GuardList2Binding;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's guards (tag "LiveGuardDialogFragment"): count and list (Live.getGuardList). A
 * viewer gets a buy button that opens the guard shop. Arguments: "liveUid", "anchor".
 */
public class LiveGuardDialogFragment extends AbsDialogFragment {

    private LiveGuardInfo mLiveGuardInfo;
    private DialogGuardListBinding mBinding;
    /**
     * Raw JSON rows from the reply; the adapter reads them by key, so the list is cleared and
     * refilled in place and never replaced.
     */
    private final List<JSONObject> mList = new ArrayList<>();
    private RecyclerView.Adapter<GuardHolder> mAdapter;

    public void setLiveGuardInfo(LiveGuardInfo liveGuardInfo) {
        mLiveGuardInfo = liveGuardInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guard_list;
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
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // Fixed pixel height from dp: at density 3 the sheet is 420 * 3 = 1260 px.
        setWindowLayout(window, WindowManager.LayoutParams.MATCH_PARENT,
                (int) (420 * window.getContext().getResources().getDisplayMetrics().density), Gravity.BOTTOM);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding = DialogGuardListBinding.bind(mRootView);
        Bundle args = getArguments();
        String liveUid = args != null ? args.getString("liveUid") : null;
        // Without arguments this is false, so the buy row is shown.
        boolean anchor = args != null && args.getBoolean("anchor");
        mBinding.bottom.setVisibility(anchor ? View.GONE : View.VISIBLE);
        mBinding.btnBuy.setOnClickListener(v -> {
            if (mContext instanceof LiveActivity) {
                ((LiveActivity) mContext).openBuyGuardWindow();
            }
            // Closes even when the host is not a LiveActivity and no shop opens.
            dismiss();
        });
        if (mLiveGuardInfo != null) {
            mBinding.guardNum.setText(String.valueOf(mLiveGuardInfo.getGuardNum()));
        }
        // Pull-to-refresh is off because the list is loaded once.
        mBinding.refreshView.setRefreshEnable(false);
        RecyclerView recyclerView = mBinding.refreshView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecyclerView.Adapter<GuardHolder>() {
            @NonNull
            @Override
            public GuardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GuardHolder(GuardList2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GuardHolder holder, int position) {
                // Each row reads "user_nicename", "contribute" and "avatar"; the avatar load is
                // skipped when the key is missing.
                JSONObject item = mList.get(position);
                holder.binding.name.setText(item.getString("user_nicename"));
                holder.binding.votes.setText(item.getString("contribute"));
                String avatar = item.getString("avatar");
                if (avatar != null) {
                    ImgLoader.displayAvatar(avatar, holder.binding.avatar);
                }
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        HttpClient.getInstance().get("Live.getGuardList", "getGuardList")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("liveuid", liveUid == null ? "" : liveUid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Errors and missing data are ignored without a message, which leaves the
                        // list empty and the count from LiveGuardInfo in place.
                        if (code != 0 || info == null || mBinding == null) {
                            return;
                        }
                        // Clearing first keeps a second reply from adding duplicate rows.
                        mList.clear();
                        for (String s : info) {
                            JSONObject o = JSON.parseObject(s);
                            // Each info entry is parsed as its own object, and an entry that
                            // parses to null is dropped.
                            if (o != null) {
                                mList.add(o);
                            }
                        }
                        mBinding.guardNum.setText(String.valueOf(mList.size()));
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        HttpUtil.cancel("getGuardList");
        super.onDestroy();
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the views without looking them up.
     */
    static class GuardHolder extends RecyclerView.ViewHolder {
        final GuardList2Binding binding;

        GuardHolder(GuardList2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
