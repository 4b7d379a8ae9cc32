/* Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written for this app from its callers; requests go out for real through okhttp. */
package com.lzy.okgo.cache;

/** How responses are cached; this app only asks for none. */
public enum CacheMode {
    NO_CACHE
}
