/* Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written for this app from its callers; requests go out for real through okhttp. */
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Cookies per host, in memory, replaced by name; expired ones are dropped when loaded. */
public class MemoryCookieStore implements CookieStore {
    private final Map<String, List<Cookie>> mCookies = new HashMap<>();

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list = mCookies.computeIfAbsent(url.host(), k -> new ArrayList<>());
        for (Cookie cookie : cookies) {
            list.removeIf(c -> c.name().equals(cookie.name()));
            list.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> list = mCookies.get(url.host());
        if (list == null) return new ArrayList<>();
        long now = System.currentTimeMillis();
        list.removeIf(c -> c.expiresAt() < now);
        return new ArrayList<>(list);
    }
}
