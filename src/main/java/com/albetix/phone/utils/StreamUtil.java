/*
 * Copies every remaining byte from one stream to another through Android's FileUtils and returns
 * how many bytes were copied.
 */
package com.albetix.phone.utils;

import android.os.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtil {
    public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        return FileUtils.copy(inputStream, outputStream);
    }
}
