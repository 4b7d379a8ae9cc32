/*
 * Lets Glide load images from MyDptFile models, where the file on disk is either a plain image or
 * an encrypted one. The fetcher reads the first 8 bytes of the file and caches a format label per
 * absolute path in a shared static map. A recognised GIF, PNG, JPEG or WEBP header streams the
 * file directly, while an UNKNOWN header starts an AesLoadTask on a new thread.
 * loadDataInBackground, reachable through dispatchLoadData, does the decryption. Read and decrypt
 * failures fall back to the model's placeholder, loaded through Glide and re-encoded as PNG, or to
 * onLoadFailed when the model has no placeholder.
 */
package com.albetix.phone.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.ObjectKey;
import com.albetix.phone.MyApplicationAssistant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class DptModelLoader implements ModelLoader<MyDptFile, InputStream> {
    private static final String TAG = "mylog_DptModelLoader";

    /**
     * Maps an absolute file path to its header label, shared by every fetcher and thread. Entries
     * are never removed, so a file replaced at the same path keeps its first label.
     */
    private static final Map<String, String> memoryCache = new ConcurrentHashMap<>();

    /**
     * Writes each byte as two uppercase hex digits, so 8 header bytes give 16 characters. A
     * negative byte such as 0x89 formats as "89", not as a sign-extended value.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * Classifies a file by its leading magic bytes: a PNG header 0x89 0x50 0x4E 0x47 becomes
     * "89504E47…" and matches the second test. The tests run in order and the first match wins;
     * any RIFF header counts as WEBP here. A file that yields fewer than 8 bytes from one read
     * throws IOException instead of returning UNKNOWN.
     */
    public static String getImageFormat(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] header = new byte[8];
            if (fis.read(header) != 8) {
                throw new IOException("Failed to read image header");
            }
            String hex = bytesToHex(header);

            if (hex.startsWith("47494638")) return "GIF";
            if (hex.startsWith("89504E47")) return "PNG";
            if (hex.startsWith("FFD8FF")) return "JPEG";
            if (hex.startsWith("52494646")) return "WEBP";

            return "UNKNOWN";
        }
    }

    private String getImageFormat(InputStream inputStream) throws IOException {
        // 检测前8字节文件头
        byte[] header = new byte[8];

        int bytesRead = inputStream.read(header);
        if (bytesRead != 8) {
            throw new IOException("Failed to read image header");
        }

        String hex = bytesToHex(header);

        // 根据文件头判断图片格式
        if (hex.startsWith("47494638")) return "GIF";   // GIF
        if (hex.startsWith("89504E47")) return "PNG";   // PNG
        if (hex.startsWith("FFD8FF")) return "JPEG";   // JPEG/JPG
        if (hex.startsWith("52494646") && hex.substring(8, 12).equals("57454250")) return "WEBP";  // WEBP

        return "UNKNOWN";
    }

    /**
     * A loader holds no state apart from the static format map, so building a new instance each
     * time still shares every cached label.
     */
    public static class DptLoaderFactory implements ModelLoaderFactory<MyDptFile, InputStream> {
        @NonNull
        @Override
        public ModelLoader<MyDptFile, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new DptModelLoader();
        }

        @Override
        public void teardown() {

        }
    }


    /**
     * ObjectKey makes the model object itself the cache key, so Glide treats two models as one
     * image only when their equals and hashCode agree. Width, height and options are ignored.
     */
    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull MyDptFile model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new DPtDataFetcher(model));
    }

    @Override
    public boolean handles(@NonNull MyDptFile model) {
        return true;
    }

    /**
     * One fetcher serves one load of one model; fileStream is set only on the plain-file path.
     */
    public static class DPtDataFetcher implements DataFetcher<InputStream> {

        private MyDptFile file;
        private InputStream fileStream;

        public DPtDataFetcher(MyDptFile modle) {
            this.file = modle;
        }

        /**
         * Reuses the bitmap of a BitmapDrawable as it is, and draws any other drawable into a new
         * ARGB_8888 bitmap of its intrinsic size. The max with 1 covers drawables that report -1,
         * so a color drawable gives a 1x1 bitmap. The old bounds are restored afterwards so other
         * users of the drawable see it unchanged.
         */
        private static Bitmap drawableToBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Rect bounds = drawable.copyBounds();
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(bounds);
            return bitmap;
        }

        /**
         * Decrypts the whole file with ImgLoader.AES_KEY and hands the resulting stream to Glide.
         * A null result or any exception falls back to the placeholder. On success the path's
         * cache entry is rewritten from the header of the file on disk, not from the decrypted
         * data. If the placeholder attempt throws, it is tried once more, and a second exception
         * leaves this method.
         */
        private void loadDataInBackground(String fileName, DataCallback callback) {
            try {

                InputStream inputStream = CXAESUtil.decryptFileToInputStream(file.getFile(), ImgLoader.AES_KEY);
                if (inputStream != null) {
                    String format = getImageFormat(file.getFile());
                    memoryCache.put(fileName, format);
                    callback.onDataReady(inputStream);
                    return;
                } else {
                    handlePlaceholder(callback);
                    return;
                }


            } catch (Exception e) {
                try {
                    handlePlaceholder(callback);
                } catch (Exception e1) {
                    handlePlaceholder(callback);
                }

            }

        }

        /**
         * Picks the placeholder source in this order: the placeholder Drawable, then the resource
         * id (0 means none), then plain failure. Loading through the application context keeps the
         * request independent of any Activity.
         */
        private void handlePlaceholder(DataCallback<? super InputStream> callback) {
            if (file.getPlaceholderDrawable() != null) {
                Glide.with(MyApplicationAssistant.getInstance().getApplication()).load(file.getPlaceholderDrawable()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onLoadFailed(new IOException("Failed to load placeholder image"));
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        // A placeholder that is not a BitmapDrawable is drawn onto a bitmap. The
                        // bitmap is re-encoded as PNG at quality 100 because this fetcher can only
                        // hand back an InputStream.
                        Bitmap bitmap = drawableToBitmap(resource);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        InputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
                        callback.onDataReady(inputStream);
                    }
                });
            } else if (file.getPlaceholder() != 0) {
                Glide.with(MyApplicationAssistant.getInstance().getApplication()).load(file.getPlaceholder()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onLoadFailed(new IOException("Failed to load placeholder image"));
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        Bitmap bitmap = drawableToBitmap(resource);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        InputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
                        callback.onDataReady(inputStream);
                    }
                });
            } else {
                callback.onLoadFailed(new IOException("No placeholder available"));
            }
        }

        /**
         * Format labels are cached per absolute path, so the header is read from disk only on the
         * first load of each path. Example: a file starting 89504E47 is labelled PNG and streamed
         * from disk, while one matching no known header is labelled UNKNOWN and treated as
         * encrypted.
         */
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            if (file == null || file.getFile() == null) {
                handlePlaceholder(callback);
                return;
            }

            String fileName = file.getFile().getAbsolutePath();
            String format = memoryCache.get(fileName);
            if (format == null) {
                try {
                    // A read failure here, including a file under 8 bytes, goes to the
                    // placeholder.
                    format = getImageFormat(file.getFile());
                } catch (IOException e) {
                    handlePlaceholder(callback);
                    return;
                }
                memoryCache.put(fileName, format);
            }
            // UNKNOWN is the only label that goes to AesLoadTask; every recognised format skips
            // decryption.
            if (format.equals("UNKNOWN")) {
                // Decrypt file on a background thread
                new Thread(new AesLoadTask(this, fileName, callback)).start();
            } else {
                try {
                    // Stored in the field so that cleanup can close it after Glide has read the
                    // data.
                    fileStream = new FileInputStream(file.getFile());
                    callback.onDataReady(fileStream);
                } catch (FileNotFoundException e) {
                    handlePlaceholder(callback);
                }
            }

        }

        /**
         * Static entry point that lets other code run the private decrypting step on a given
         * fetcher; spData is used as the path key in the format map.
         */
        public static void dispatchLoadData(DPtDataFetcher dPtDataFetcher, String spData, DataCallback callback) {
            dPtDataFetcher.loadDataInBackground(spData, callback);
        }

        /**
         * Closes only the stream opened for a plain file; decrypted and placeholder streams are
         * not tracked here. Close errors are ignored and the field is reset, so a second cleanup
         * does nothing.
         */
        @Override
        public void cleanup() {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException ignored) {
                }
                fileStream = null;
            }
        }

        @Override
        public void cancel() {

        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        /**
         * Reports MEMORY_CACHE for every result, whichever path produced the stream.
         */
        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.MEMORY_CACHE;
        }
    }
}
