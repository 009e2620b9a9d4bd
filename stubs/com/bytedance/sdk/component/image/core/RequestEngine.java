// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.RequestEngine: what the image engine's
// requests share (caches, local sources, network client, decoder, requests waiting per key); only the members its
// callers use.
package com.bytedance.sdk.component.image.core;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.sdk.component.image.BitmapSource;
import com.bytedance.sdk.component.image.CachePolicy;
import com.bytedance.sdk.component.image.CacheSource;
import com.bytedance.sdk.component.image.HttpClient;
import com.bytedance.sdk.component.image.KeyGenerator;
import com.bytedance.sdk.component.image.KeyValueCache;
import com.bytedance.sdk.component.image.RequestOptions;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestEngine {
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<>(32);
    private final KeyValueCache memoryCache = new KeyValueCache();
    private final KeyValueCache diskCache = new KeyValueCache();
    private final Collection<BitmapSource> sources = new CopyOnWriteArrayList<>();
    private final Collection<CacheSource> cacheSources = new CopyOnWriteArrayList<>();
    private final Map<String, List<RequestContext>> pendingRequests = new HashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final HttpClient httpClient = new HttpClient();
    private final KeyGenerator keyGenerator = new KeyGenerator();
    private final BitmapDecoder decoder = new BitmapDecoder();
    private int httpErrors;

    public HttpClient getHttpClient() { return httpClient; }
    public ExecutorService getExecutor() { return executor; }
    public synchronized void onHttpError() { httpErrors++; }
    public BitmapDecoder getDecoder(RequestContext request) { return decoder; }
    public KeyValueCache getDiskCache(RequestOptions options) { return diskCache; }
    public KeyValueCache getMemoryCache(RequestOptions options) { return memoryCache; }
    public LruCache<String, Bitmap> getBitmapCache(RequestOptions options) { return bitmapCache; }
    public Collection<BitmapSource> getSources() { return sources; }
    public Collection<CacheSource> getCacheSources() { return cacheSources; }
    public Map<String, List<RequestContext>> getPendingRequests() { return pendingRequests; }
    public KeyGenerator getKeyGenerator() { return keyGenerator; }
    /** The cache a policy reads: memory first; the one it writes back to: the disk copy. */
    public KeyValueCache getCache(CachePolicy policy) { return memoryCache; }
    public KeyValueCache getTargetCache(CachePolicy policy) { return diskCache; }
}
