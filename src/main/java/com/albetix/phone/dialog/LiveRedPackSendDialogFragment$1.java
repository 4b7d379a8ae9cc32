package com.albetix.phone.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;

/**
 * One red-packet send of LiveRedPackSendDialogFragment, in two steps run by LiveRedPackSendTaskA
 * and LiveRedPackSendTaskB: the first pays for the packet (Red.sendRed), the second, posted
 * after the server accepted it, tells the room and closes the dialog.
 */
public class LiveRedPackSendDialogFragment$1 {

    final LiveRedPackSendDialogFragment fragment;
    final String stream;
    final int type;
    final String coin;
    final String count;
    final String title;
    final int sendType;

    LiveRedPackSendDialogFragment$1(LiveRedPackSendDialogFragment fragment, String stream, int type,
                                    String coin, String count, String title, int sendType) {
        this.fragment = fragment;
        this.stream = stream;
        this.type = type;
        this.coin = coin;
        this.count = count;
        this.title = title;
        this.sendType = sendType;
    }

    public static void runFirstStep(LiveRedPackSendDialogFragment$1 task) {
        HttpClient.getInstance().get("Red.sendRed", "sendRed")
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("stream", task.stream == null ? "" : task.stream)
                .params("type", String.valueOf(task.type))
                .params("coin", task.coin)
                .params("nums", task.count)
                .params("des", task.title == null ? "" : task.title)
                .params("type_grant", String.valueOf(task.sendType))
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        task.fragment.onSendFinished();
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        if (info != null && info.length > 0) {
                            JSONObject obj = JSON.parseObject(info[0]);
                            UserBean u = AppConfig.getInstance().getUserBean();
                            if (obj != null && u != null && obj.getString("coin") != null) {
                                u.setCoin(obj.getString("coin"));
                            }
                        }
                        task.fragment.postStep(new LiveRedPackSendTaskB(task));
                    }

                    @Override
                    public void onError() {
                        task.fragment.onSendFinished();
                    }
                });
    }

    public static void runSecondStep(LiveRedPackSendDialogFragment$1 task) {
        if (task.fragment.getActivity() instanceof LiveActivity) {
            ((LiveActivity) task.fragment.getActivity()).sendRedPackMessage();
        }
        if (task.fragment.isAdded()) {
            task.fragment.dismissAllowingStateLoss();
        }
    }
}
