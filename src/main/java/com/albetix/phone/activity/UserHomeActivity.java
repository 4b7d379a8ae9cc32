/*
 * Shows another user's profile. main reads the target uid from the intent, hides the follow button
 * when it is the current user, and requests User.getUserHome under the tag "getUserHome", which
 * onDestroy cancels. A successful reply fills the views through show, and follow changes the
 * follow state through HttpUtil.setAttention. mAttention holds the last known follow state and
 * drives the button's selected look.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.databinding.ViewLiveUserHomeBinding;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;

/**
 * Home page of another user (from a list row of someone who is not live): avatar, name, id,
 * signature, fans/follows, and a follow button. Data: User.getUserHome.
 */
public class UserHomeActivity extends AbsActivity {

    private static final String EXTRA_TO_UID = "toUid";
    private ViewLiveUserHomeBinding mBinding;
    private String mToUid;
    private int mAttention;

    /**
     * A null context or empty uid returns without starting anything, and a context that is not an
     * Activity needs the new-task flag to start one.
     */
    public static void forward(Context context, String toUid) {
        if (context == null || TextUtils.isEmpty(toUid)) {
            return;
        }
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra(EXTRA_TO_UID, toUid);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_user_home;
    }

    @Override
    protected void main() {
        // Binds to the view already shown in the content frame, its first child, rather than
        // inflating a new one.
        mBinding = ViewLiveUserHomeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mToUid = getIntent().getStringExtra(EXTRA_TO_UID);
        // Without a target uid nothing can be loaded, so the screen closes before any listener or
        // request is set up.
        if (TextUtils.isEmpty(mToUid)) {
            finish();
            return;
        }
        mBinding.btnBack.setOnClickListener(v -> finish());
        mBinding.idVal.setText(mToUid);
        boolean self = mToUid.equals(AppConfig.getInstance().getUid());
        mBinding.btnFollow.setVisibility(self ? View.GONE : View.VISIBLE);
        mBinding.btnFollow.setOnClickListener(v -> follow());
        HttpClient.getInstance().get("User.getUserHome", "getUserHome")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("touid", mToUid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // A nonzero code or an empty info array shows the server message and
                        // leaves the views as they are; only info[0] is parsed.
                        if (code != 0 || info == null || info.length == 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        show(JSON.parseObject(info[0]));
                    }
                });
    }

    private void show(JSONObject obj) {
        if (obj == null || mBinding == null) {
            return;
        }
        String avatar = obj.getString("avatar");
        if (!TextUtils.isEmpty(avatar)) {
            ImgLoader.displayAvatar(avatar, mBinding.avatar);
        }
        mBinding.name.setText(obj.getString("user_nicename"));
        mBinding.titleView.setText(obj.getString("user_nicename"));
        mBinding.sign.setText(obj.getString("signature"));
        mBinding.btnFans.setText(obj.getString("fans"));
        // getIntValue yields 0 for a missing field, so the button shows unselected unless
        // isattention is exactly 1.
        mAttention = obj.getIntValue("isattention");
        mBinding.btnFollow.setSelected(mAttention == 1);
    }

    private void follow() {
        HttpUtil.setAttention(mContext, 1002, mToUid, new CommonCallback<Integer>() {
            @Override
            public void callback(Integer attention) {
                // A null result keeps the previous state, and the button is redrawn from
                // mAttention either way.
                mAttention = attention == null ? mAttention : attention;
                if (mBinding != null) {
                    mBinding.btnFollow.setSelected(mAttention == 1);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels by the same tag used in main, before the base class teardown runs.
        HttpUtil.cancel("getUserHome");
        super.onDestroy();
    }
}
