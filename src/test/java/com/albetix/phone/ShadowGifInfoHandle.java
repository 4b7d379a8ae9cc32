package com.albetix.phone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable decodes GIFs in native code that no JVM build of the library carries. Under
 * Robolectric (robolectric.properties instruments pl.droidsonroids.gif) its native calls do nothing; this
 * shadow skips the native library load and gives every GIF one 1x1 frame, so a GIF shows as a blank frame.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFileDescriptor(java.io.FileDescriptor fd, long offset, boolean closeOriginal) {
        return 0L;
    }

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return 1;
    }
}
