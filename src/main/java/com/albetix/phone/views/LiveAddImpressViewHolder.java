/*
 * Shows the labels the server offers for a target user, lets the viewer toggle each one and sends
 * the checked ones back. onShow clears the old labels and fetches new ones for mToUid. showImpress
 * builds one text view per label, and its taps flip the same bean held in mList, so save reads the
 * current state straight from mList. A successful save hides the page, and release cancels both
 * requests by their tags.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ImpressBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.LifeCycleAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the viewer tag a user (setToUid) with impressions: the labels come from the server, a tap
 * toggles one, and save sends the checked ids.
 */
public class LiveAddImpressViewHolder extends AbsLivePageViewHolder {

    /**
     * These request tags let release cancel the fetch and the save.
     */
    private static final String TAG_GET = "getImpressList";
    private static final String TAG_SET = "setImpress";
    private ViewGroup mImpressGroup;
    private String mToUid;
    /**
     * Assigned only after the superclass constructor has run init, so init must not touch it.
     */
    private final List<ImpressBean> mList = new ArrayList<>();

    public LiveAddImpressViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_impress;
    }

    @Override
    public void init() {
        super.init();
        mImpressGroup = findViewById(R.id.loImpress);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // Lets the host cancel pending requests when it is destroyed.
        mLifeCycleListener = new LifeCycleAdapter() {
            @Override
            public void onDestroy() {
                release();
            }
        };
    }

    public void setToUid(String toUid) {
        mToUid = toUid;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_save && canClick()) {
            save();
        }
    }

    @Override
    protected void onShow() {
        // Cleared before the request so labels of an earlier user never show while the new ones
        // load. With no target uid the page stays empty.
        mList.clear();
        mImpressGroup.removeAllViews();
        if (TextUtils.isEmpty(mToUid)) {
            return;
        }
        HttpClient.getInstance().get("User.getUserLabel", TAG_GET)
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("touid", mToUid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code != 0 || info == null || info.length == 0) {
                            return;
                        }
                        List<ImpressBean> list = new ArrayList<>();
                        // The answer is expected as info[0] = {"list": [...]}. If that parse
                        // throws, each info element is read as one label and unreadable ones are
                        // dropped. A missing list leaves the result empty.
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            JSONArray arr = obj.getJSONArray("list");
                            if (arr != null) {
                                list = arr.toJavaList(ImpressBean.class);
                            }
                        } catch (Exception e) {
                            for (String s : info) {
                                try {
                                    list.add(JSON.parseObject(s, ImpressBean.class));
                                } catch (Exception ignore) {
                                    // skip a malformed entry
                                }
                            }
                        }
                        showImpress(list);
                    }
                });
    }

    private void showImpress(List<ImpressBean> list) {
        mList.clear();
        mList.addAll(list);
        mImpressGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (final ImpressBean bean : mList) {
            final TextView tv = (TextView) inflater.inflate(R.layout.view_impress_item, mImpressGroup, false);
            tv.setText(bean.getName());
            updateItem(tv, bean);
            tv.setOnClickListener(v -> {
                // Flips check between 1 and 0 on the bean in mList, which save later reads.
                bean.setCheck(bean.isChecked() ? 0 : 1);
                updateItem(tv, bean);
            });
            mImpressGroup.addView(tv);
        }
    }

    private void updateItem(TextView tv, ImpressBean bean) {
        int color = Color.GRAY;
        try {
            if (!TextUtils.isEmpty(bean.getColor())) {
                // Accepts the color with or without a leading '#', so "ff6600" becomes "#ff6600".
                // A missing or unparsable value falls back to gray.
                color = Color.parseColor(bean.getColor().startsWith("#") ? bean.getColor() : "#" + bean.getColor());
            }
        } catch (Exception e) {
            color = Color.GRAY;
        }
        // Checked labels invert: white text on the label color. Unchecked ones show colored text
        // on a transparent background.
        tv.setTextColor(bean.isChecked() ? Color.WHITE : color);
        tv.setBackgroundColor(bean.isChecked() ? color : Color.TRANSPARENT);
    }

    private void save() {
        // Joins checked ids with commas in list order, so checked ids 3 and 7 give "3,7". With
        // none checked, an empty labels value is sent.
        StringBuilder ids = new StringBuilder();
        for (ImpressBean bean : mList) {
            if (bean.isChecked()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(bean.getId());
            }
        }
        HttpClient.getInstance().get("User.setUserLabel", TAG_SET)
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("touid", mToUid)
                .params("labels", ids.toString())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // The server message is shown whatever the code, but the page closes only
                        // on code 0.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(msg);
                        }
                        if (code == 0) {
                            hide();
                        }
                    }
                });
    }

    @Override
    public void release() {
        HttpUtil.cancel(TAG_GET);
        HttpUtil.cancel(TAG_SET);
    }
}
