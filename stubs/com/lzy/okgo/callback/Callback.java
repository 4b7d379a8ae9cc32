/* Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written for this app from its callers; requests go out for real through okhttp. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** A request's callback: onStart, then onSuccess or onError, then onFinish, all on the main thread. */
public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
