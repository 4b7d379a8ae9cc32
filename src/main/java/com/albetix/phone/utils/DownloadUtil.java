/*
 * Streams an HTTP response into a temporary file next to the target, reports progress in whole
 * percents, then renames the file into place. OkHttp runs the request off the main thread, and
 * every callback is posted to the main looper. All instances share one lazily created
 * OkHttpClient.
 */
package com.albetix.phone.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into dir/fileName on a background thread; the callback runs on the main thread.
 * The file is written under a temporary name and renamed when complete.
 */
public class DownloadUtil {

    private static OkHttpClient sClient;

    public interface Callback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onError(Throwable e);
    }

    /**
     * Synchronized so that two downloads starting at once still build only one client.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public void download(String tag, final File dir, final String fileName, String url, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).tag(tag).build();
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(dir, fileName);
                File temp = new File(dir, fileName + ".tmp");
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException. It then takes the
                    // same catch as a stream error, which deletes the partial temp file and
                    // reports onError.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // contentLength is -1 when the server sends no length. In that case no
                            // progress is posted, only success or error.
                            if (total > 0) {
                                final int progress = (int) (done * 100 / total);
                                // Posts only when the integer percent changes. With a total of
                                // 1,000,000 bytes read in 8192-byte chunks, each 1% step covers
                                // 10,000 bytes, so some reads post nothing.
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    main.post(() -> callback.onProgress(progress));
                                }
                            }
                        }
                    }
                    // renameTo does not reliably replace an existing file, so the old target is
                    // removed first. A failed rename is still reported as an error.
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("rename failed");
                    }
                    main.post(() -> callback.onSuccess(target));
                } catch (final Exception e) {
                    // Removes whatever part of the temp file was written before the failure.
                    temp.delete();
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }
}
