/*
 * Shows the room's red packets in a bottom sheet and lets the user grab one. The RecyclerView is
 * built in code, and createRootView starts loadData (Red.getRedList) straight away, so setStream
 * should be called before the dialog is shown. Both this request and the grab request (Red.robRed)
 * send that stream. A successful grab updates the coin stored on the AppConfig user, toasts the
 * amount won, and reloads the list. onDestroy cancels both requests by their tags.
 */
package com.albetix.phone.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.databinding.ItemRedPackBinding;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Red packets of the room (tag "LiveRedPackListDialogFragment"): who sent each, when, and a
 * button to grab it (Red.robRed); the amount won is shown in the coin unit set by setCoinName.
 */
public class LiveRedPackListDialogFragment extends AbsDialogFragment {

    /**
     * Room stream sent with every request built by request; when it is null an empty string is
     * sent instead.
     */
    private String mStream;
    /**
     * Appended directly to the won amount in the grab toast, with no space: win "5" and coin name
     * "coins" show "5coins". When it is null, nothing is appended.
     */
    private String mCoinName;
    /**
     * Holds one parsed JSON object per packet. It is cleared and refilled in place on each
     * successful load, so the adapter always reads this same list.
     */
    private final List<JSONObject> mList = new ArrayList<>();
    /**
     * Assigned in createRootView before the first loadData call; loadData still checks it for null
     * before notifying.
     */
    private RecyclerView.Adapter<RedPackHolder> mAdapter;

    public void setStream(String stream) {
        mStream = stream;
    }

    public void setCoinName(String coinName) {
        mCoinName = coinName;
    }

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
        // Full width, anchored to the bottom, with a height of 360dp in pixels. At a density of
        // 3.0 that is 1080 px.
        setWindowLayout(window, WindowManager.LayoutParams.MATCH_PARENT,
                (int) (360 * getResources().getDisplayMetrics().density), Gravity.BOTTOM);
    }

    @Override
    protected View createRootView() {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new RecyclerView.Adapter<RedPackHolder>() {
            @NonNull
            @Override
            public RedPackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RedPackHolder(ItemRedPackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RedPackHolder holder, int position) {
                JSONObject item = mList.get(position);
                holder.binding.name.setText(item.getString("user_nicename"));
                holder.binding.time.setText(item.getString("time"));
                holder.binding.type.setText(item.getString("des"));
                String avatar = item.getString("avatar");
                if (avatar != null) {
                    ImgLoader.displayAvatar(avatar, holder.binding.avatar);
                }
                // The listener captures the item bound to this row. After a reload,
                // notifyDataSetChanged rebinds the rows, so each button then grabs its new item.
                holder.binding.btnRob.setOnClickListener(v -> rob(item));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        // The adapter is attached before loadData runs, so the notify in the response reaches a
        // list that is already showing.
        recyclerView.setAdapter(mAdapter);
        loadData();
        return recyclerView;
    }

    /**
     * Builds the shared GET request with uid, token and stream. Callers add their own parameters,
     * and the tag they choose is the one onDestroy cancels.
     */
    private GetRequest<JsonBean> request(String service, String tag) {
        return HttpClient.getInstance().get(service, tag)
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("stream", mStream == null ? "" : mStream);
    }

    private void loadData() {
        request("Red.getRedList", "getRedList").execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On a non-zero code or a missing info array, the current list stays unchanged and
                // the server message is toasted.
                if (code != 0 || info == null) {
                    ToastUtils.show(msg);
                    return;
                }
                mList.clear();
                // Each info entry is the JSON text of one packet; entries that parse to null are
                // skipped rather than added.
                for (String s : info) {
                    JSONObject o = JSON.parseObject(s);
                    if (o != null) {
                        mList.add(o);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void rob(JSONObject item) {
        // The packet is identified to the server by its "id" field, sent as redid.
        request("Red.robRed", "robRed").params("redid", item.getString("id")).execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info == null || info.length == 0) {
                    ToastUtils.show(msg);
                    return;
                }
                // The first info entry carries the amount won ("win") and, optionally, a "coin"
                // value that replaces the coin stored on the current user.
                JSONObject obj = JSON.parseObject(info[0]);
                String win = obj.getString("win");
                UserBean u = AppConfig.getInstance().getUserBean();
                if (u != null && obj.getString("coin") != null) {
                    u.setCoin(obj.getString("coin"));
                }
                ToastUtils.show(win + (mCoinName == null ? "" : mCoinName));
                // Reloads after every successful grab so the list reflects the server's current
                // state.
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels both tags so no callback touches the list after the dialog is gone.
        HttpUtil.cancel("getRedList");
        HttpUtil.cancel("robRed");
        super.onDestroy();
    }

    /**
     * Keeps the generated item binding so onBindViewHolder can reach the row's views without
     * lookups.
     */
    static class RedPackHolder extends RecyclerView.ViewHolder {
        final ItemRedPackBinding binding;

        RedPackHolder(ItemRedPackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
