package com.albetix.phone.http;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.albetix.phone.activity.LoginInvalidActivity;

/**
 * Base of every api callback. The raw body is turned into a JsonBean on the worker thread; on the
 * main thread a ret of 200 hands data's code, msg and info to onSuccess(int, String, String[]);
 * code 700 (login no longer valid) opens the forced-logout alert and ends in onError(), as does any
 * other ret. A subclass may ask for a loading dialog that stays up until the request finishes.
 */
public abstract class HttpCallback extends AbsCallback<JsonBean> {
    /** data.code the server sends when the token no longer matches the account. */
    public static final int CODE_LOGIN_INVALID = 700;

    private Dialog mLoadingDialog;

    public abstract void onSuccess(int code, String msg, String[] info);

    @Override
    public JsonBean convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body() == null ? null : response.body().string();
        JSONObject obj = JSON.parseObject(body);
        if (obj == null) {
            throw new IllegalStateException("empty response");
        }
        JsonBean bean = new JsonBean();
        bean.setRet(obj.getIntValue("ret"));
        bean.setMsg(obj.getString("msg"));
        JSONObject dataObj = obj.getJSONObject("data");
        if (dataObj != null) {
            Data data = new Data();
            data.setCode(dataObj.getIntValue("code"));
            data.setMsg(dataObj.getString("msg"));
            Object info = dataObj.get("info");
            String[] infoArr;
            if (info instanceof JSONArray) {
                JSONArray arr = (JSONArray) info;
                infoArr = new String[arr.size()];
                for (int i = 0; i < arr.size(); i++) {
                    Object item = arr.get(i);
                    infoArr[i] = item == null ? null : (item instanceof String ? (String) item : JSON.toJSONString(item));
                }
            } else if (info == null) {
                infoArr = new String[0];
            } else {
                infoArr = new String[]{info instanceof String ? (String) info : JSON.toJSONString(info)};
            }
            data.setInfo(infoArr);
            bean.setData(data);
        }
        return bean;
    }

    @Override
    public void onStart(Request<JsonBean, ? extends Request> request) {
        if (showLoadingDialog()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = createLoadingDialog();
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void onSuccess(Response<JsonBean> response) {
        JsonBean bean = response.body();
        if (bean == null || bean.getRet() != 200 || bean.getData() == null) {
            onError();
            return;
        }
        Data data = bean.getData();
        if (data.getCode() == CODE_LOGIN_INVALID) {
            LoginInvalidActivity.forward(data.getMsg());
            onError();
            return;
        }
        onSuccess(data.getCode(), data.getMsg(), data.getInfo());
    }

    @Override
    public void onError(Response<JsonBean> response) {
        onError();
    }

    public void onError() {
    }

    @Override
    public void onFinish() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public Dialog createLoadingDialog() {
        return null;
    }

    public boolean showLoadingDialog() {
        return false;
    }
}
