// Stand-in for SVGAPlayer's (com.opensource.svgaplayer) parser: reads an SVGA 2.x file (a zlib
// stream of a MovieEntity protobuf) for its view box and frame count, on a worker thread, and
// reports on the main thread. Anything else (e.g. 1.x zip files) reports onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is not used here, while SVGAPlayer's parser uses it for its cache and assets.
     */
    public SVGAParser(Context context) {
    }

    /**
     * The cacheKey is ignored here, so nothing is cached, unlike SVGAPlayer's parser, which keys
     * its cache with it.
     */
    public void decodeFromInputStream(InputStream in, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        // Each call starts its own new thread, whereas SVGAPlayer's parser runs decodes on its
        // shared thread pool.
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = parse(new InflaterInputStream(in).readAllBytes());
            } catch (Exception ignored) {
            } finally {
                if (closeInputStream) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            SVGAVideoEntity result = entity;
            handler.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }).start();
    }

    /** MovieEntity field 2 = MovieParams {1: float viewBoxWidth, 2: float viewBoxHeight, 4: int32 frames}. */
    private static SVGAVideoEntity parse(byte[] b) {
        int[] pos = {0};
        while (pos[0] < b.length) {
            long tag = varint(b, pos);
            int field = (int) (tag >>> 3), wire = (int) (tag & 7);
            if (field == 2 && wire == 2) {
                int len = (int) varint(b, pos), end = pos[0] + len;
                float w = 0, h = 0;
                int frames = 0;
                while (pos[0] < end) {
                    long t = varint(b, pos);
                    int f = (int) (t >>> 3), wt = (int) (t & 7);
                    if (wt == 5) {
                        float v = Float.intBitsToFloat(fixed32(b, pos));
                        if (f == 1) w = v;
                        else if (f == 2) h = v;
                    } else {
                        long v = skip(b, pos, wt);
                        if (f == 4 && wt == 0) frames = (int) v;
                    }
                }
                return w > 0 && h > 0 ? new SVGAVideoEntity(w, h, frames) : null;
            }
            skip(b, pos, wire);
        }
        return null;
    }

    private static long skip(byte[] b, int[] pos, int wire) {
        switch (wire) {
            case 0: return varint(b, pos);
            case 1: pos[0] += 8; return 0;
            case 2: pos[0] += (int) varint(b, pos); return 0;
            case 5: pos[0] += 4; return 0;
            default: throw new IllegalArgumentException("wire " + wire);
        }
    }

    private static int fixed32(byte[] b, int[] pos) {
        int p = pos[0];
        pos[0] += 4;
        return (b[p] & 0xff) | (b[p + 1] & 0xff) << 8 | (b[p + 2] & 0xff) << 16 | (b[p + 3] & 0xff) << 24;
    }

    private static long varint(byte[] b, int[] pos) {
        long r = 0;
        for (int s = 0; s < 64; s += 7) {
            byte x = b[pos[0]++];
            r |= (long) (x & 0x7f) << s;
            if (x >= 0) return r;
        }
        throw new IllegalArgumentException("varint");
    }
}
