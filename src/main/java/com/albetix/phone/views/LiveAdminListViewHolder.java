/*
 * Lists the admins of a live room. Each onShow requests the list for mLiveUid, parses the answer
 * with parseUsers, hands it to the adapter and shows the count in mText. The adapter keeps its own
 * copy of the users and draws each one as a plain text row built in code. The lifecycle listener
 * cancels the request when the host is destroyed.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.AppConfig;
import com.albetix.phone.interfaces.LifeCycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's admin list (anchor side). Loaded from the server each time it is shown.
 */
public class LiveAdminListViewHolder extends AbsLivePageViewHolder {

    private static final String TAG = "getAdminList";
    /**
     * Set only after super(...) has run init, so it is read in onShow, never in init.
     */
    private final String mLiveUid;
    private TextView mText;
    private AdminAdapter mAdapter;

    public LiveAdminListViewHolder(Context context, ViewGroup parentView, String liveUid) {
        super(context, parentView);
        mLiveUid = liveUid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_admin_list;
    }

    @Override
    public void init() {
        super.init();
        mText = findViewById(R.id.text);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AdminAdapter();
        recyclerView.setAdapter(mAdapter);
        mLifeCycleListener = new LifeCycleAdapter() {
            @Override
            public void onDestroy() {
                HttpUtil.cancel(TAG);
            }
        };
    }

    @Override
    protected void onShow() {
        HttpClient.getInstance().get("Live.getAdminList", TAG)
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("liveuid", mLiveUid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // A failed or empty answer leaves the previous list and count on screen.
                        if (code != 0 || info == null || info.length == 0) {
                            return;
                        }
                        List<UserBean> list = parseUsers(info);
                        mAdapter.setList(list);
                        if (mText != null) {
                            // Shows the number of admins parsed, for example "2" for two users.
                            mText.setText(list.size() + "");
                        }
                    }
                });
    }

    /**
     * info[0] may hold {"list": [...]} or be one user object per element.
     */
    private static List<UserBean> parseUsers(String[] info) {
        // If info[0] is an object with a "list" key, that array is the result, and a null array
        // gives an empty list. Anything else, including an object without "list", falls through,
        // and every element, info[0] too, is parsed as one user; elements that throw are skipped.
        try {
            JSONObject obj = JSON.parseObject(info[0]);
            if (obj != null && obj.containsKey("list")) {
                JSONArray arr = obj.getJSONArray("list");
                return arr == null ? new ArrayList<>() : arr.toJavaList(UserBean.class);
            }
        } catch (Exception e) {
            // not an object with a list
        }
        List<UserBean> list = new ArrayList<>();
        for (String s : info) {
            try {
                list.add(JSON.parseObject(s, UserBean.class));
            } catch (Exception e) {
                // skip a malformed entry
            }
        }
        return list;
    }

    private class AdminAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<UserBean> mList = new ArrayList<>();

        void setList(List<UserBean> list) {
            mList.clear();
            // A null list clears the rows.
            if (list != null) {
                mList.addAll(list);
            }
            // Redraws every row, since the whole list is replaced.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(mContext);
            // Turns 12 dp into pixels for the screen, for example 36 px at a density of 3.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the text
            // view.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The row text is the nickname, two spaces, then "ID:" and the id.
            UserBean bean = mList.get(position);
            ((TextView) holder.itemView).setText(bean.getUserNiceName() + "  ID:" + bean.getId());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
