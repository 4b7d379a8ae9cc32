/* Stand-in for SVGAPlayer (an animation renderer, not served by any registry): a decoded animation, here only its
   source and its size. */
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {
    private final String cacheKey;
    private final SVGARect videoSize;

    public SVGAVideoEntity(String cacheKey, SVGARect videoSize) {
        this.cacheKey = cacheKey;
        this.videoSize = videoSize;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }
}
