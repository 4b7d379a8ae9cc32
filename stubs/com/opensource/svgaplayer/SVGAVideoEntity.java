// Stand-in for SVGAPlayer's (com.opensource.svgaplayer) decoded animation: only its view box
// size and frame count are kept (there is no renderer).
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {
    private final SVGARect videoSize;
    private final int frames;

    public SVGAVideoEntity(double width, double height, int frames) {
        this.videoSize = new SVGARect(0, 0, width, height);
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFrames() {
        return frames;
    }
}
