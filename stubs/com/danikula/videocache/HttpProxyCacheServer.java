// Stand-in for AndroidVideoCache (com.danikula.videocache): no local caching proxy; urls are
// played straight from their source.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private final int maxCacheFilesCount;

    private HttpProxyCacheServer(Builder builder) {
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    /**
     * Returns the url unchanged, unlike the library, which gives a local proxy url.
     */
    public String getProxyUrl(String url) {
        return url;
    }

    public void shutdown() {
    }

    public static final class Builder {
        private int maxCacheFilesCount = 100;

        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
