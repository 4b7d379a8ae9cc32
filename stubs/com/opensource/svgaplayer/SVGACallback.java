// Stand-in for SVGAPlayer's (com.opensource.svgaplayer) playback callback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
