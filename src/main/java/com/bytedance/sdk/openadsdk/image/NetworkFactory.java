/*
 * Builds the image loader's configuration: a disk cache sized from the heap limit, a monitored
 * executor, and a network fetcher that performs synchronous GET requests through the ad manager's
 * HTTP client. The fetcher turns each response or failure into a FetchResult, with optional timing
 * and response headers. getContext supplies the application context, and createRequestManager
 * hands a context and such a config to RequestManagerFactory.
 */
package com.bytedance.sdk.openadsdk.image;

import encoded.strings.primary.table.decoder.StringDecoder;

import android.content.Context;

import com.encoded.strings.secondary.TextDecoder;
import com.bytedance.sdk.component.imageloader.FetchRequest;
import com.bytedance.sdk.component.imageloader.LoaderConfig;
import com.bytedance.sdk.component.imageloader.NetworkFetcher;
import com.bytedance.sdk.component.imageloader.RequestManager;
import com.bytedance.sdk.component.imageloader.http.FetchResult;
import com.bytedance.sdk.component.imageloader.impl.RequestManagerFactory;
import com.bytedance.sdk.component.cache.lru.DiskCacheConfig;
import com.bytedance.sdk.component.imageloader.impl.util.CloseUtils;
import com.bytedance.sdk.component.network.client.Headers;
import com.bytedance.sdk.component.network.client.HttpClient;
import com.bytedance.sdk.component.network.client.HttpRequest;
import com.bytedance.sdk.component.network.client.HttpResponse;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.components.AdManager;
import com.bytedance.sdk.openadsdk.media.MediaCache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NetworkFactory {
    @ATSMethod
    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    @ATSMethod
    public static RequestManager createRequestManager(Context ctx, LoaderConfig client) {
        return RequestManagerFactory.create(ctx, client);
    }

    @ATSMethod
    public static LoaderConfig createHttpClient() {
        // 磁盘缓存
        long maxMem = Runtime.getRuntime().maxMemory();
        // Takes one sixteenth of the maximum heap, clamped between 5242880 and 10485760. A 256 MB
        // heap gives 16 MB, which is lowered to 10 MB. A 64 MB heap gives 4 MB, which is raised to
        // 5 MB. The long is cut to an int before dividing, so a limit of Long.MAX_VALUE becomes
        // -1, then 0, and ends at 5242880.
        int cacheSize = Math.max(Math.min(Long.valueOf(maxMem).intValue() / 16, 10485760), 5242880);
        // The computed cacheSize goes first, the product 10 × 1024 × 1024 × 4 evaluates to
        // 41943040, and files are placed in the directory from MediaCache.getImageCacheDir.
        DiskCacheConfig diskCacheConfig = new DiskCacheConfig(cacheSize, 0, 10 * 1024 * 1024 * 4, true, true,
                new File(MediaCache.getImageCacheDir()));
        LoaderConfig client = new com.bytedance.sdk.component.imageloader.impl.config.LoaderConfigBuilder()
                .setDiskCacheConfig(diskCacheConfig)
                .setExecutor(MonitoredThread.getExecutor())
                .setNetworkFetcher(new NetworkFetcher() {
                    @Override
                    public FetchResult call(FetchRequest req) {
                        // Captured before the client lookup and request build, so a recorded start
                        // time includes building the request.
                        long start = System.currentTimeMillis();
                        HttpClient syncClient = AdManager.getInstance().getNetwork().getHttpClient();
                        HttpRequest request = new HttpRequest.Builder()
                                .url(req.getUrl())
                                .get()
                                .addHeader(TextDecoder.decode(new byte[]{}, 205), TextDecoder.decode(new byte[]{50}, 88))
                                .build();
                        // A tracker exists only when the request asks for timing. Every later use
                        // checks for null, and setTiming is then passed null.
                        com.bytedance.sdk.component.imageloader.http.RequestTiming tracker = req.needTiming() ? new com.bytedance.sdk.component.imageloader.http.RequestTiming() : null;
                        if (tracker != null) {
                            tracker.setStartTime(start);
                        }
                        HttpResponse res = null;
                        try {
                            res = syncClient.newCall(request).execute();
                            if (tracker != null) {
                                tracker.setResponseTime(System.currentTimeMillis());
                            }
                            // Fires only once execute has returned a response, before the body is
                            // read.
                            if (req.getCallback() != null) {
                                req.getCallback().onStateChanged(3, null);
                            }
                            // 按需收集响应头
                            Map<String, String> headers = new HashMap<>();
                            // Response headers are copied only on request, and null names are
                            // skipped. A repeated header name keeps its last value, because put
                            // overwrites.
                            if (req.needResponseHeaders()) {
                                Headers hdrs = res.headers();
                                int size = hdrs.size();
                                for (int i = 0; i < size; i++) {
                                    String key = hdrs.name(i);
                                    String val = hdrs.value(i);
                                    if (key != null) {
                                        headers.put(key, val);
                                    }
                                }
                            }
                            byte[] data = res.body().bytes();
                            // This length entry is added even when headers were not requested. It
                            // holds 0 if bytes returns null.
                            headers.put(TextDecoder.decode(new byte[]{}, 194), String.valueOf(data != null ? data.length : 0));
                            FetchResult resp = new FetchResult<>(res.code(), data, "", headers);
                            if (tracker != null) {
                                tracker.setEndTime(System.currentTimeMillis());
                            }
                            resp.setTiming(tracker);
                            return resp;
                        } catch (Throwable t) {
                            LogUtils.error(StringDecoder.decode(new byte[]{}, 28), t.getMessage());
                            if (tracker != null) {
                                tracker.setEndTime(System.currentTimeMillis());
                            }
                            FetchResult errObj = new FetchResult<>(0, t, TextDecoder.decode(new byte[]{}, 29));
                            errObj.setTiming(tracker);
                            return errObj;
                        } finally {
                            // Runs on both paths. On success it runs after the body bytes are
                            // read; on failure res is still null if execute threw.
                            CloseUtils.closeQuietly(res);
                        }
                    }
                }).build();
        return client;
    }
}
