/*
 * Resolves a GIF to a local file and passes it to the callback, reusing a file already present
 * under fileName in the GIF directory. URLs ending in ".aes" are downloaded into a "dptCache"
 * folder under the external cache directory, named by AES-encrypting the URL, and are then
 * decrypted into the GIF directory. Other URLs are downloaded straight into the GIF directory.
 * Failures reach the callback as null, and a null callback makes the call return without work.
 */
package com.albetix.phone.utils;

import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.glide.CXAESUtil;
import com.albetix.phone.glide.DptDownload;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.CommonCallback;

import java.io.File;
import java.io.IOException;

/**
 * 缓存所有gif
 */

public class GifCacheUtil {
    public static void getFile(String fileName, String url, CommonCallback<File> commonCallback) {

        if (commonCallback == null) {
            return;
        }
        // url must be non-null, because this check runs outside the try block.
        if (url.endsWith(".aes")) {
            // 得到自定义缓存路径
            String videoPath = MyApplicationAssistant.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
            File cacheFile = new File(videoPath + File.separator + "dptCache");
            if (!cacheFile.exists()) {
                cacheFile.mkdir();
            }
            try {
                File gifFile = new File(AppConfig.getInstance().GIF_PATH());
                if (!gifFile.exists()) {
                    gifFile.mkdirs();
                }
                // 解密后的文件地址
                File content = new File(gifFile, fileName);
                // A decrypted file with this name is returned whatever url is given, so fileName
                // must be unique per URL.
                if (content.exists()) {
                    commonCallback.callback(content);
                    return;
                }
                // Encrypting the URL gives a stable name, so the same URL always maps to the same
                // cached encrypted file.
                String encryptUUID = CXAESUtil.encrypt(ImgLoader.AES_KEY, url);
                File encryptFile = new File(cacheFile, encryptUUID);// 加密文件地址
                // 有缓存文件，解密文件
                if (encryptFile.exists()) {
                    // The cached copy is decrypted on the calling thread before the callback runs.
                    File decryptFile = CXAESUtil.decryptFile(encryptFile, content.getAbsolutePath(), ImgLoader.AES_KEY);
                    commonCallback.callback(decryptFile);
                } else {
                    DptDownload.okHttpDownloadFile(url, cacheFile.getAbsolutePath(),
                            encryptUUID, new DptDownload.CallBackDownloadFile() {
                                @Override
                                public void onDownloadOk(String savePath) {
                                    // 下载成功解密文件
                                    File decryptFile = CXAESUtil.decryptFile(new File(savePath), content.getAbsolutePath(), ImgLoader.AES_KEY);
                                    commonCallback.callback(decryptFile);
                                }

                                @Override
                                public void onFailure(IOException e) {
                                    commonCallback.callback(null);
                                }
                            });
                }
            } catch (Exception e) {
                commonCallback.callback(null);
            }

        } else {
            File gifFile = new File(AppConfig.getInstance().GIF_PATH());
            if (!gifFile.exists()) {
                gifFile.mkdirs();
            }
            File musicFile = new File(gifFile, fileName);
            if (musicFile.exists()) {
                commonCallback.callback(musicFile);
            } else {
                // Plain files are saved directly under fileName; progress updates are ignored.
                new DownloadUtil().download("downloadGif", gifFile, fileName, url, new DownloadUtil.Callback() {

                    @Override
                    public void onSuccess(File file) {
                        commonCallback.callback(file);

                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallback.callback(null);

                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            }
        }
    }
}
