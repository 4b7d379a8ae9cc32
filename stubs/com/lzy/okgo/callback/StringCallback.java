/* Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written for this app from its callers; requests go out for real through okhttp. */
package com.lzy.okgo.callback;

/** Hands the response body on as a String. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
