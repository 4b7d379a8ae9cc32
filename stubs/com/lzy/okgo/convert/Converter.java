/* Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written for this app from its callers; requests go out for real through okhttp. */
package com.lzy.okgo.convert;

/** Turns a raw okhttp response into the callback's type, on the worker thread. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
