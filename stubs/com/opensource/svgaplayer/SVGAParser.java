/* Stand-in for SVGAPlayer's parser (an animation renderer, not served by any registry): the renderer is not rebuilt.
   It reads the stream and hands back an entity of a fixed square size, or reports an error for an empty stream. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.utils.SVGARect;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        boolean readable;
        try {
            readable = inputStream != null && inputStream.read() != -1;
            if (closeInputStream && inputStream != null) inputStream.close();
        } catch (IOException e) {
            readable = false;
        }
        boolean ok = readable;
        mMain.post(() -> {
            if (ok) {
                callback.onComplete(new SVGAVideoEntity(cacheKey, new SVGARect(750, 750)));
            } else {
                callback.onError();
            }
        });
    }
}
