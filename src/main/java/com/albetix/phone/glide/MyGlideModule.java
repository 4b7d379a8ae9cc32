/*
 * Configures the app-wide Glide instance through its annotation-processed module. It sets a 300 MB
 * in-memory resource cache, replaces the disk-cache and source executors with pools sized here,
 * and registers a loader so a MyDptFile can be used as a Glide model and read as an InputStream.
 */
package com.albetix.phone.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    /**
     * 不解析 AndroidManifest 中声明的 GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        final int cpuCount = Runtime.getRuntime().availableProcessors();
        // At least two threads, otherwise one more than the core count: 8 cores gives 9 threads, 1
        // core gives 2.
        final int diskAndNetworkExecutorThreadCount = Math.max(2, cpuCount + 1);
        //加大内存缓存300MB
        builder.setMemoryCache(new LruResourceCache(300 * 1024 * 1024));
        // Disk-cache work gets a fixed pool of 4 threads, built with the source-executor factory
        // and the same thread name as the source pool.
        builder.setDiskCacheExecutor(GlideExecutor.newSourceExecutor(4, "Glide-Source",
                GlideExecutor.UncaughtThrowableStrategy.DEFAULT));
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(diskAndNetworkExecutorThreadCount, "Glide-Source",
                GlideExecutor.UncaughtThrowableStrategy.DEFAULT));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // append places this loader after any already registered, covering the MyDptFile to
        // InputStream pair.
        registry.append(MyDptFile.class, InputStream.class, new DptModelLoader.DptLoaderFactory());
    }
}
