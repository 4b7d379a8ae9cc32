/* Stand-in for AndroidVideoCache (not served by any registry): no local caching proxy; media is played from its own url. */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private final int maxCacheFilesCount;

    private HttpProxyCacheServer(int maxCacheFilesCount) {
        this.maxCacheFilesCount = maxCacheFilesCount;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private int maxCacheFilesCount = 100;

        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(maxCacheFilesCount);
        }
    }
}
