/*
 * Shows a profile card for the user passed as "toUid", as seen in the room passed as "liveUid".
 * The toUid is displayed at once, the rest comes from Live.getPop and is filled in by show, and
 * the dialog closes without a request when toUid is empty. For a positive "action" in a
 * LiveActivity host, show reveals a settings button whose chosen item is carried out by
 * LiveActivity. The report button stays hidden. onDestroy cancels the request by tag.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.databinding.DialogLiveUserBinding;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;

/**
 * User card of the live room (tag "LiveUserDialogFragment"): avatar, name, id, city, fans,
 * follows, votes and spending of "toUid" as seen in the room "liveUid" (Live.getPop).
 */
public class LiveUserDialogFragment extends AbsDialogFragment {

    private DialogLiveUserBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_user;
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
        // The width is 300dp in pixels, taken from the window's display density: at 2.0 that is
        // 600 px. The height wraps the content.
        setWindowLayout(window, (int) (300 * window.getContext().getResources().getDisplayMetrics().density),
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding = DialogLiveUserBinding.bind(mRootView);
        mBinding.btnClose.setOnClickListener(v -> dismiss());
        // Settings stays hidden unless show finds a permitted action; nothing in this class shows
        // the report button.
        mBinding.btnSetting.setVisibility(View.GONE);
        mBinding.btnReport.setVisibility(View.GONE);
        Bundle args = getArguments();
        String liveUid = args != null ? args.getString("liveUid") : null;
        String toUid = args != null ? args.getString("toUid") : null;
        // Without a target user there is nothing to load, so the dialog closes before any request.
        if (TextUtils.isEmpty(toUid)) {
            dismiss();
            return;
        }
        // The id comes from the arguments, so it appears before the server answers.
        mBinding.idVal.setText(toUid);
        HttpClient.getInstance().get("Live.getPop", "getPop")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("liveuid", liveUid == null ? "" : liveUid)
                .params("touid", toUid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (mBinding == null) {
                            return;
                        }
                        // A failed or empty response leaves only the id on screen and toasts the
                        // server message.
                        if (code != 0 || info == null || info.length == 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        show(JSON.parseObject(info[0]));
                    }
                });
    }

    private void show(JSONObject obj) {
        if (obj == null) {
            return;
        }
        String avatar = obj.getString("avatar");
        if (!TextUtils.isEmpty(avatar)) {
            ImgLoader.displayAvatar(avatar, mBinding.avatar);
        }
        mBinding.name.setText(obj.getString("user_nicename"));
        mBinding.city.setText(obj.getString("city"));
        mBinding.fans.setText(obj.getString("fans"));
        mBinding.follow.setText(obj.getString("follows"));
        mBinding.votes.setText(obj.getString("votestotal"));
        mBinding.consume.setText(obj.getString("consumption"));
        // The anchor (action 30) or a room admin (40) may mute or kick this user out of the room;
        // the anchor also makes or removes room admins ("isadmin") and opens the admin list.
        final String toUid = obj.getString("id");
        final String name = obj.getString("user_nicename");
        // Any positive action other than 30 gets only the mute and kick items.
        if (obj.getIntValue("action") > 0 && getActivity() instanceof LiveActivity) {
            // Decides both the admin item's label and the value sent when it is chosen.
            final boolean admin = obj.getIntValue("isadmin") == 1;
            Integer[] items = obj.getIntValue("action") == 30
                    ? new Integer[]{R.string.live_setting_shut, R.string.live_setting_kick,
                    admin ? R.string.live_setting_admin_cancel : R.string.live_setting_admin, R.string.live_setting_admin_list}
                    : new Integer[]{R.string.live_setting_shut, R.string.live_setting_kick};
            mBinding.btnSetting.setVisibility(View.VISIBLE);
            // Item tags are the string resource ids themselves, and the callback compares the
            // picked tag against them.
            mBinding.btnSetting.setOnClickListener(v -> DialogUitl.showStringArrayDialog(mContext, items, (text, tag) -> {
                        // The host is checked again because by the time an item is picked the
                        // dialog may no longer be attached.
                        if (!(getActivity() instanceof LiveActivity)) {
                            return;
                        }
                        LiveActivity activity = (LiveActivity) getActivity();
                        if (tag == R.string.live_setting_shut) {
                            activity.setShutUp(toUid, WordUtil.getString(R.string.live_setting_shut_msg, name));
                        } else if (tag == R.string.live_setting_kick) {
                            activity.kickUser(toUid, WordUtil.getString(R.string.live_setting_kick_msg, name));
                        } else if (tag == R.string.live_setting_admin_list) {
                            activity.openAdminListWindow();
                        } else {
                            activity.sendSetAdminMessage(admin ? 0 : 1, toUid, WordUtil.getString(admin
                                    ? R.string.live_setting_admin_cancel_msg : R.string.live_setting_admin_msg, name));
                        }
                        // The card closes after any choice.
                        dismiss();
                    }));
        }
        // Tapping the impressions of the room's anchor lets a viewer tag the anchor.
        String liveUid = getArguments() != null ? getArguments().getString("liveUid") : null;
        // Tagging is offered only when the card shows the room's anchor and the anchor is not the
        // current user.
        if (toUid != null && toUid.equals(liveUid) && !toUid.equals(AppConfig.getInstance().getUid())
                && getActivity() instanceof LiveActivity) {
            mBinding.impressGroup.setOnClickListener(v -> {
                ((LiveActivity) getActivity()).openAddImpressWindow(toUid);
                dismiss();
            });
        }
    }

    @Override
    public void onDestroy() {
        // Stops a pending Live.getPop so show is not called after destruction.
        HttpUtil.cancel("getPop");
        super.onDestroy();
    }
}
