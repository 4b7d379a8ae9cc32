/*
 * Copies an HTTP response body into a file through one OkHttpClient shared by every download.
 * Folder and URL problems are reported on the caller's thread before anything is enqueued;
 * everything later arrives from the enqueued call's Callback. Each return path of
 * okHttpDownloadFile ends in either onDownloadOk or onFailure.
 */
package com.albetix.phone.glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over OkHttp into a folder. The file is written under a temporary name and
 * renamed when complete, so a half-written file is never reported. Callbacks run on OkHttp's
 * worker thread.
 */
public class DptDownload {

    /**
     * Built on first use by client() and reused afterwards, so all downloads share one connection
     * pool and dispatcher; synchronized keeps concurrent first calls from building two.
     */
    private static OkHttpClient sClient;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /**
     * Saves url to dirPath/fileName and reports the saved path, or the failure.
     */
    public static void okHttpDownloadFile(String url, String dirPath, String fileName, final CallBackDownloadFile callBack) {
        final File dir = new File(dirPath);
        // An existing folder skips mkdirs; one that cannot be made fails at once, before any
        // network work.
        if (!dir.exists() && !dir.mkdirs()) {
            callBack.onFailure(new IOException("cannot create " + dirPath));
            return;
        }
        final File target = new File(dir, fileName);
        // For fileName "a.png" the bytes go to "a.png.tmp" in the same folder, so the rename stays
        // inside one directory.
        final File temp = new File(dir, fileName + ".tmp");
        Request request;
        try {
            // Request.Builder.url rejects a malformed URL with an unchecked exception; it is
            // wrapped so callers only handle IOException.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            callBack.onFailure(new IOException("bad url: " + url, e));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a non-2xx answer.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callBack.onFailure(new IOException("HTTP " + response.code() + " for " + url));
                        return;
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    // The old file goes first because File.renameTo may not replace an existing
                    // file on every platform.
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot rename " + temp);
                    }
                } catch (IOException e) {
                    // Drops the partial temp file after a failed copy or rename.
                    temp.delete();
                    callBack.onFailure(e);
                    return;
                }
                callBack.onDownloadOk(target.getAbsolutePath());
            }
        });
    }

    public interface CallBackDownloadFile {
        void onDownloadOk(String filePath);

        void onFailure(IOException e);
    }
}
