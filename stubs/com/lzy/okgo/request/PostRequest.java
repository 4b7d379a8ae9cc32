/* Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written for this app from its callers; requests go out for real through okhttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.ProgressRequestBody;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

/** POST: the params go into a form body. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag)
                .post(new ProgressRequestBody(form.build())).build();
    }
}
