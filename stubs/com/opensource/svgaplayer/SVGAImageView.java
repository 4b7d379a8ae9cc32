/* Stand-in for SVGAPlayer's view (an animation renderer, not served by any registry): an ImageView that takes the
   animation and keeps a flag while it "plays". */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity mVideoItem;
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
    }

    public void startAnimation() {
        mAnimating = mVideoItem != null;
    }

    public boolean isAnimating() {
        return mAnimating;
    }
}
