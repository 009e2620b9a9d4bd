/*
 * Captures a tagged page's WebView resources and records each one as an entry in a JSON payload
 * through sendEvent. Resources go either to files under a per-tag cache directory
 * (interceptRequest) or to byte maps in the callback's in-memory cache (loadResource). When the
 * page finishes, onFinish schedules preload on the callback's executor. preload stores the
 * payload, archives it into a per-tag file, checks size and memory limits, and uploads it with
 * retries; most of its exits end in cleanupAndReport, which deletes the files and reports timing
 * and size. A static deque shared by all instances holds the tag of the last successful upload,
 * which onFinish and handleWebView consult.
 */
package com.bytedance.sdk.openadsdk.preload.cache;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.OOo.OO.oooO.o;
import com.bytedance.sdk.component.net.core.HttpClient;
import com.bytedance.sdk.component.net.core.MediaType;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.RequestBody;
import com.bytedance.sdk.component.net.core.Response;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.components.AdManager;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.media.ByteUtils;
import com.bytedance.sdk.openadsdk.net.task.RequestTask;
import com.bytedance.sdk.openadsdk.webcache.RequestInfo;
import com.bytedance.sdk.openadsdk.webcache.ResourceInterceptor;
import com.bytedance.sdk.openadsdk.webcache.WebResourceCache;
import com.bytedance.sdk.openadsdk.preload.zip.FileUtils;
import com.bytedance.sdk.openadsdk.webcache.util.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView URL 缓存类
 * <p>
 * 继承自{@link WebEvent}
 *
 */
public class PageResourceCache extends WebEvent {
    /**
     * Shared by every instance; after a successful upload it is emptied and then holds only that
     * upload's tag, so later pages with the same tag skip uploading.
     */
    private static final ConcurrentLinkedDeque<String> loadingKeys = new ConcurrentLinkedDeque<>();
    private final String cacheKey = oooOOOo0.oooOOOo0(new byte[]{}, 158);
    /**
     * Filled lazily by getCachePath and reused afterwards; it stays null until that method first
     * succeeds.
     */
    private String cachePath;
    /**
     * Set when preload starts; reportStats subtracts it from the current time to get the elapsed
     * milliseconds.
     */
    private long startTime;

    public PageResourceCache(ResourceInterceptor resourceInterceptor, String eventName, String tag, JSONObject payload, String cachePath, String requestId) {
        super(resourceInterceptor, eventName, tag, payload, cachePath, requestId);
    }

    /**
     * Returns false, so the early return near the top of preload never fires.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * 写资源文件
     *
     * @param filePath        缓存路径
     * @param writeStringData 目标文件路径
     * @return boolean 是否写入成功
     */
    private boolean writeFile(String filePath, String writeStringData) {
        // An empty source path or any Throwable from zipDirectory becomes false, which preload
        // turns into a failed upload result.
        try {
            if (TextUtils.isEmpty(filePath)) return false;
            StreamUtils.zipDirectory(filePath, writeStringData);
            return true;
        } catch (Throwable e) {
            LogUtils.error(e);
        }
        return false;
    }

    /**
     * 标记加载结束，并做相关清理
     */

    private void cleanupAndReport(File file, String absoluteFilePath, Context context, long totalMemory, long maxAdjustedMemory) {
        // Deletes the given path and the archive file first, so storage is released even when the
        // stats report fails; file is null when called from the network check or from onFinish.
        try {
            //删除缓存路径及文件
            FileUtils.delete(absoluteFilePath);
            if (file != null && file.exists()) file.delete();

            // The count is read before it is decremented, and it is decremented only while
            // positive so it never goes negative. The shared cache directory is removed only when
            // the count was already zero before this call; for example, a count of 1 drops to 0
            // and the directory is kept, and the next call sees 0 and deletes it.
            AtomicInteger createdCount1 = WebResourceCache.createdCount;
            int createdCount = createdCount1.get();
            if (createdCount > 0) createdCount1.decrementAndGet();
            if (createdCount == 0)
                FileUtils.delete(WebResourceCache.getCacheDir(context));
            //上报耗时毫秒
            reportStats(tag, eventName, startTime, requestId, totalMemory, maxAdjustedMemory);
        } catch (Exception e) {
            // Any failure is logged; if it happens before the report line, no stats are sent for
            // this load.
            LogUtils.error(e);
        }
    }

    /**
     * 标记加载结束，并做相关清理
     */
    public static void finishLoad(PageResourceCache webResourceCache, File file, String cacheDir, Context context, long totalMemory, long maxAdjustedMemory) {
        // Static entry point used by the runnable in onFinish for tags that were already uploaded.
        webResourceCache.cleanupAndReport(file, cacheDir, context, totalMemory, maxAdjustedMemory);
    }

    /**
     * 预加载
     */

    public void preload() {
        File cacheFile = null;
        this.startTime = System.currentTimeMillis();
        Context context = AppContextHolder.getContext();
        long totalAdjustedMemory = 0;
        long totalMemory = 0;
        long maxAdjustedMemory = 0;
        // Resolving the path before the checks means cachePath is filled even when preload returns
        // early.
        String resourcePath = getCachePath(context);
        if (isEnabled()) {
            return;
        }
        //网络条件不满足时直接清理并上报
        if (AppContextHolder.getSettings().getPreloadNetworkMode() == 1) {
            if (!ContextUtils.isWifi(context)) {
                cleanupAndReport(cacheFile, WebResourceCache.getCacheDir(context), context, -1, -1);
                return;
            }
        }
        //判断是否可以进行预加载
        if (!WebResourceCache.isEnabled()) {
            // Returns without cleanup or a stats report, leaving any cached files in place.
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        // maxMemory minus totalMemory is how much the heap can still grow, and adding freeMemory
        // gives the total still usable. For example, max 512 MB, total 200 MB and free 50 MB gives
        // 312 + 50 = 362 MB.
        maxAdjustedMemory = runtime.maxMemory() - runtime.totalMemory();
        totalAdjustedMemory = runtime.freeMemory() + maxAdjustedMemory;
        try {
            String payloadStr = payload.toString();
            byte[] payloadBytes = payloadStr.getBytes(StandardCharsets.UTF_8);
            // A setting of 1 keeps the payload in the in-memory cache; any other value writes it
            // to disk under resourcePath first.
            boolean echoCache = (AppContextHolder.getSettings().getEchoMode() == 1);
            if (!echoCache) {
                //未开启echo时，先将数据写入缓存路径
                if (!FileUtils.saveStream(new ByteArrayInputStream(payloadBytes), resourcePath, oooOOOo0.oooOOOo0(new byte[]{}, 200), -2147483648L)) {
                    // Every exit from this try, including success, is signalled by
                    // UploadResultException, so the handler below sees a single outcome type.
                    throw new UploadResultException(false);
                }
            }
            String cacheFileDir = WebResourceCache.getCacheDir(context);
            File dir = new File(cacheFileDir);
            if (!dir.exists()) dir.mkdirs();
            // The archive is named after the tag inside the shared cache directory. Deleting it
            // and creating it again guarantees an empty file before it is written.
            String echoFilePath = cacheFileDir + File.separator + tag + oooOOOo0.oooOOOo0(new byte[]{}, 94);
            cacheFile = new File(echoFilePath);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            cacheFile.createNewFile();
            String absoluteFilePath = cacheFile.getAbsolutePath();
            if (echoCache) {
                HashMap<String, byte[]> map = new HashMap<>();
                // The payload bytes are put into the callback cache beside the resource maps that
                // loadResource fills, so the zipEntries call below archives both together.
                map.put(o.oooOOOo0(new byte[]{}, 143), payloadBytes);
                // 直接存入内存缓存
                callback.getCache().put(o.oooOOOo0(new byte[]{}, 109), map);
                if (TextUtils.isEmpty(resourcePath)) {
                    throw new UploadResultException(false);
                }

                if (!StreamUtils.zipEntries(callback.getCache(), absoluteFilePath)) {
                    throw new UploadResultException(false);
                }
            } else {
                // On the disk path, the whole per-tag directory (the payload plus the intercepted
                // resource files) is zipped into the archive.
                if (!writeFile(resourcePath, absoluteFilePath)) {
                    throw new UploadResultException(false);
                }
            }
            // 从缓存文件读取内容
            byte[] originalData = FileUtils.readBytes(absoluteFilePath);

            // The archive length is cast to int, and this is the value later reported as the size.
            int finalCacheFileSize = (int) new File(absoluteFilePath).length();
            totalMemory = finalCacheFileSize;

            // Converts the megabyte setting to bytes; for example, 5 MB gives 5 × 1048576 =
            // 5242880 bytes.
            long maxUploadSize = AppContextHolder.getSettings().getMaxUploadSizeMb() * 1048576L;
            if (totalMemory > maxUploadSize) {
                throw new UploadResultException(false);
            }

            // 内存校验
            if (totalMemory > totalAdjustedMemory - 1048576L) {
                throw new UploadResultException(false);
            }

            // The transformed bytes are checked again because their length can differ from the
            // file length; a null result is reported with size 0.
            byte[] result = trimBytes(originalData, finalCacheFileSize);
            if (result == null || result.length > maxUploadSize) {
                throw new UploadResultException(false, true, result == null ? 0L : result.length);
            }

            // 上传校验
            int maxRetryCount = AppContextHolder.getSettings().getUploadRetryCount();
            // Status 200 is returned only after the server has also confirmed the upload in its
            // response body; every other outcome is reported as a failure.
            int uploadStatus = uploadAndVerify(result, maxRetryCount, cacheFile);

            if (uploadStatus == 200) {
                throw new UploadResultException(true, result.length);
            } else {
                throw new UploadResultException(false, result.length);
            }
        } catch (UploadResultException e) {
            LogUtils.error(e);
            try {
                // 上传成功时只保留当前tag
                if (e.success) {
                    while (loadingKeys.size() > 0) {
                        loadingKeys.pollLast();
                    }
                    if (!TextUtils.isEmpty(tag)) {
                        loadingKeys.push(tag);
                    }
                }
            } catch (Exception ignore) {
            }
        } catch (IOException e) {
            LogUtils.error(e);
        }
        // Cleans up the per-tag directory rather than the shared one, and reports the archive size
        // together with the usable memory measured earlier.
        cleanupAndReport(cacheFile, resourcePath, context, totalMemory, totalAdjustedMemory);
    }

    @Override
    public void handleUrl(String url) {
    }

    @Override
    public void onFinish() {
        // A tag that has already been uploaded only gets cleanup, with a null file and the shared
        // cache directory, and no new upload.
        if (loadingKeys.contains(tag)) { //已上传过的tag直接清理
            callback.execute(new Runnable() {
                @Override
                public void run() {
                    finishLoad(PageResourceCache.this, null, WebResourceCache.getCacheDir(AppContextHolder.getContext()), AppContextHolder.getContext(), -1, -1);
                }
            });
            return;
        }
    // compareAndSet lets only one preload run at a time for this instance. requestDone is set
    // before preload so that handleWebView stops relying on the hit counter. requestSent is reset
    // only when preload returns normally; if preload throws, the flag stays true and later
    // onFinish calls schedule nothing.
    if (requestSent.compareAndSet(false, true)) {
        callback.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 标记已开始预加载
                    requestDone.set(true);
                    // 执行预加载流程
                    preload();
                    // 完成一轮预加载后重置发送标志，准备接受下一次请求
                    requestSent.set(false);
                } catch (Throwable e) {
                    LogUtils.error(e);
                }
            }
        });
    }
    }

    @Override
    public void handleUrlWithTag(final String baseUrl, final String tag) {
        // Reports the base URL and the tag through the event reporter; no caching takes place
        // here.
        AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult buildReport() throws Exception {
                JSONObject extra = new JSONObject();
                try {
                    extra.put(oooOOOo0.oooOOOo0(new byte[]{}, 71), baseUrl);
                    extra.put(o.oooOOOo0(new byte[]{}, 253), tag);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
                return ReportData.create().setType(oooOOOo0.oooOOOo0(new byte[]{}, 63))
                        .setData(extra.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 251));
    }

    /**
     * 埋点上报
     *
     * @param tag    标签
     * @param evevt  事件
     * @param time   开始时间
     * @param reqId  请求ID
     * @param size   资源大小
     * @param memory 空余内存
     */
    public void reportStats(String tag, String evevt, long time, String reqId, long size, long memory) {
        // Each call queues one report. The duration is computed when the report is built, so it
        // covers the time from the start of preload until then.
        AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult buildReport() throws Exception {
                JSONObject extra = new JSONObject();
                try {
                    extra.put(oooOOOo0.oooOOOo0(new byte[]{}, 169), tag);
                    extra.put(o.oooOOOo0(new byte[]{}, 98), evevt);
                    extra.put(oooOOOo0.oooOOOo0(new byte[]{}, 88), System.currentTimeMillis() - time);
                    extra.put(oooOOOo0.oooOOOo0(new byte[]{}, 67), reqId);
                    extra.put(o.oooOOOo0(new byte[]{}, 186), size);
                    extra.put(o.oooOOOo0(new byte[]{}, 37), memory);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
                return ReportData.create().setType(o.oooOOOo0(new byte[]{}, 189)).setData(extra.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 129));
    }

    /**
     * 拦截请求
     */
    @Override
    public void interceptRequest(Context context, String tag, RequestInfo requestInfo,
                                 WebResourceResponse webResourceResponse, MediaType resourceType,
                                 Map<String, Object> extraMessage) {
        // Stores the response body as a file in the per-tag directory; the file name is the URL
        // hash, a fixed separator and the subtype, and one specific subtype is renamed first.
        try {
            if (!WebResourceCache.isEnabled()) return;
            String cachePath = getCachePath(context);
            String url = requestInfo.getUrl().toString();
            String type = resourceType.getSubtype();
            if (TextUtils.equals(type.toLowerCase(), oooOOOo0.oooOOOo0(new byte[]{}, 5))) {
                type = oooOOOo0.oooOOOo0(new byte[]{}, 206);
            }
            File file = new File(cachePath);
            if (!file.exists()) file.mkdirs();
            //缓存文件名
            final String cacheKey = HashUtils.hash(url) + oooOOOo0.oooOOOo0(new byte[]{}, 116) + type;
            file = new File(cachePath, cacheKey);
            // An existing file for the same URL and type is replaced rather than appended to.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            String filePath = file.getAbsolutePath();
            //保存资源内容
            boolean zipSuccess = FileUtils.saveStream(webResourceResponse.getData(), cachePath, cacheKey, AppContextHolder.getSettings().getMaxResourceSizeMb());
            // Only a successful save adds an entry to the payload, so the payload lists just the
            // resources that were actually stored.
            if (zipSuccess) {
                //发送事件
                sendEvent(payload, tag, resourceType, cacheKey, url, requestInfo.getHeaders(), extraMessage);
            }
        } catch (Exception e) {
            LogUtils.error(e);
            String msg = e.getMessage();
        }
    }

    /**
     * 加载资源到内存缓存
     */
    @Override
    public void loadResource(Context context, String tag, RequestInfo requestInfo,
                             WebResourceResponse webResourceResponse, MediaType resourceType,
                             Map<String, Object> extraMessage) {
        // In-memory counterpart of interceptRequest: the bytes go into a map in the callback
        // cache, keyed by subtype and created on first use.
        if (!WebResourceCache.isEnabled()) return;
        String url = requestInfo.getUrl().toString();
        String type = resourceType.getSubtype();
        if (TextUtils.equals(type.toLowerCase(), o.oooOOOo0(new byte[]{}, 161))) {
            type = o.oooOOOo0(new byte[]{}, 103);
        }
        StringBuilder builder = new StringBuilder().append(HashUtils.hash(url));
        byte[] encoded = new byte[1];
        encoded[0] = 88;
        final String cacheKey = O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOoOOOOo(encoded, 227, builder, type);
        if (!TextUtils.isEmpty(type)) {
            HashMap<String, byte[]> cache = callback.getCache().get(type);
            if (cache == null) {
                cache = new HashMap<>();
                callback.getCache().put(type, cache);
            }

            // The whole stream is read into boxed bytes and then copied to an array. The size
            // limit is checked only after the full read, so an oversize body is read completely
            // but not stored.
            int BUFF_LENGTH = 1024;
            ArrayList<Byte> list = new ArrayList<>();
            byte[] temp = new byte[BUFF_LENGTH];
            InputStream inputStream = webResourceResponse.getData();
            try {
                int len;
                while ((len = inputStream.read(temp)) != -1) {
                    for (int i = 0; i < len; i++) {
                        list.add(temp[i]);
                    }
                }
                byte[] data = new byte[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    data[i] = list.get(i);
                }
                long maxSize = AppContextHolder.getSettings().getMaxResourceSizeMb() * 1048576L;
                // For example, a 2 MB limit accepts bodies up to 2097152 bytes; a larger body is
                // dropped and produces no event.
                if (list.size() <= maxSize) {
                    cache.put(cacheKey, data);
                    sendEvent(payload, tag, resourceType, cacheKey, url, requestInfo.getHeaders(), extraMessage);
                }
            } catch (Exception e) {
                LogUtils.error(e);
            } finally {
                // Closing happens in finally so the stream is released even when reading fails.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LogUtils.error(e);
                    }
                }
            }
        }
    }

    /**
     * 根据返回结果判断WebView是否准备就绪
     */
    @Override
    public boolean handleWebView(WebView webView) {
        // Reports ready when there is no WebView or the tag has already been uploaded. Before
        // preload has started, it is ready only if the callback's hit counter is positive;
        // afterwards it is always ready.
        if (webView == null || loadingKeys.contains(tag)) {
            return true;
        }
        if (requestDone == null || !requestDone.get()) {
            return callback.getHitCounter().get() > 0;
        }
        return true;
    }

    @Override
    public boolean handleRequest(MediaType resourceType) {
        // Builds a key from the type and subtype, each trimmed and lowercased, joined by a fixed
        // separator, and checks it against the configured set. Any exception, such as a null part,
        // yields false.
        try {
            Set<String> typeSet = AppContextHolder.getSettings().getCacheableTypes();
            String type = resourceType.getType();
            String cur = type.trim().toLowerCase() + o.oooOOOo0(new byte[]{}, 99) + resourceType.getSubtype().trim().toLowerCase();
            new StringBuilder(oooOOOo0.oooOOOo0(new byte[]{}, 82)).append(typeSet).append(oooOOOo0.oooOOOo0(new byte[]{}, 124)).append(cur);
            return typeSet.contains(cur);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return false;
    }

    @Override
    public void handleResponse(RequestInfo requestInfo, WebResourceResponse webResourceResponse, MediaType resourceType, ResultCallback callBack) {
        // Always reports success without a replacement response.
        callBack.onResult(true, null);
    }

    @Override
    public void prepare() {
        // Resets four payload arrays to empty, so entries from an earlier run under these keys are
        // discarded.
        try {
            payload.putOpt(o.oooOOOo0(new byte[]{}, 7), new JSONArray());
            payload.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 104), new JSONArray());
            payload.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 1), new JSONArray());
            payload.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 126), new JSONArray());
        } catch (JSONException e) {
            LogUtils.error(e);
        }
    }

    @Override
    public void sendEvent(JSONObject payload, String tag, MediaType resourceType,
                          String cacheKey, String url, Map<String, String> headers,
                          Map<String, Object> extraMessage) {
        // Each entry holds the cache key, the URL and, when present, the headers. The target array
        // is chosen by the first substring that matches the lowercased MIME type, in the order
        // shown. A type that matches none is dropped, and a null type goes to a separate array.
        JSONObject loadStatus = new JSONObject();
        try {
            loadStatus.putOpt(o.oooOOOo0(new byte[]{}, 253), cacheKey);
            loadStatus.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 234), url);
            if (headers != null) {
                loadStatus.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 247), new JSONObject(headers));
            }

            if (resourceType != null) {
                String typeLower = resourceType.toString().toLowerCase();
                if (typeLower.contains(oooOOOo0.oooOOOo0(new byte[]{}, 116))) {
                    appendToArray(loadStatus, payload, o.oooOOOo0(new byte[]{}, 102));
                } else if (typeLower.contains(oooOOOo0.oooOOOo0(new byte[]{}, 121)) || typeLower.contains(o.oooOOOo0(new byte[]{}, 72))) {
                    appendToArray(loadStatus, payload, oooOOOo0.oooOOOo0(new byte[]{}, 240));
                } else if (typeLower.contains(oooOOOo0.oooOOOo0(new byte[]{}, 104))) {
                    appendToArray(loadStatus, payload, o.oooOOOo0(new byte[]{}, 36));
                } else if (typeLower.contains(oooOOOo0.oooOOOo0(new byte[]{}, 138))) {
                    appendToArray(loadStatus, payload, o.oooOOOo0(new byte[]{}, 62));
                }
            } else {
                appendToArray(loadStatus, payload, o.oooOOOo0(new byte[]{}, 113));
            }
        } catch (JSONException e) {
            LogUtils.error(e);
        }
    }

    /**
     * Reads the array from the given payload but always writes to this.payload. When both are the
     * same object, the entry is appended in place; otherwise the key in this.payload is set to the
     * array that was read.
     */
    private void appendToArray(JSONObject loadStatus, JSONObject payload, String key) {
        try {
            JSONArray jsonArray = payload.optJSONArray(key);
            if (jsonArray == null) {
                JSONArray newArray = new JSONArray();
                newArray.put(loadStatus);
                this.payload.putOpt(key, newArray);
            } else {
                jsonArray.put(loadStatus);
                this.payload.putOpt(key, jsonArray);
            }
        } catch (JSONException e) {
            LogUtils.error(e);
        }
    }

    /**
     * Delegates to ByteUtils.transform, limited to the given length.
     */
    private byte[] trimBytes(byte[] input, int length) {
        return ByteUtils.transform(input, length);
    }

    /**
     * Returns the cached value if one is set. The fallback path, built from separators and the
     * tag, is not stored, so the next call tries the normal path again.
     */
    private String getCachePath(Context context) {
        if (this.cachePath != null) {
            return this.cachePath;
        }
        try {
            return this.cachePath = WebResourceCache.getCacheDir(context) + File.separator + tag;
        } catch (Exception e) {
            LogUtils.error(e);
            StringBuilder builder = new StringBuilder();
            String separator = File.separator;
            builder.append(separator);
            O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOO0O00O(new byte[]{}, 64, builder, separator);
            return builder.append(tag).toString();
        }
    }

    /**
     * Sends the data as a multipart body named after the archive file. The URL is the upload host,
     * a fixed path, the app id and a suffix. Success requires HTTP 200 plus a body code of 0 and a
     * message equal to a fixed string; anything else, including an exception, goes to retryVerify.
     */
    private int uploadAndVerify(byte[] data, int retry, File cacheFile) {
        int requestCode = -1;
        try {
            HttpClient client = AdManager.getInstance().getNetworkProvider().getHttpClient();
            MediaType mediaType = MediaType.parse(oooOOOo0.oooOOOo0(new byte[]{}, 23));
            RequestBody multipartBody = RequestBody.create(mediaType, data, oooOOOo0.oooOOOo0(new byte[]{}, 82), cacheFile.getName());

            String param =  AppContextHolder.getSettings().getUploadHost();
            String API_PATH = o.oooOOOo0(new byte[]{}, 223);
            String baseUrl = AdSdkManager.getInstance().getAppId();
            String FULL_API_PATH = API_PATH + baseUrl + oooOOOo0.oooOOOo0(new byte[]{}, 103);
            String currentUrl = param + FULL_API_PATH;

            Request request = new Request.Builder()
                    .url(currentUrl)
                    .body(multipartBody)
                    .build();

            Response call = client.newCall(request).execute();
            int resultCode = call.code();

            if (resultCode == 200) {
                JSONObject jsonObject = new JSONObject(call.body());
                int sCode = jsonObject.optInt(o.oooOOOo0(new byte[]{}, 170));
                String message = jsonObject.optString(o.oooOOOo0(new byte[]{}, 51));
                if (sCode == 0 && TextUtils.equals(oooOOOo0.oooOOOo0(new byte[]{}, 79), message)) {
                    requestCode = 200;
                } else {
                    requestCode = retryVerify(data, retry, cacheFile);
                }
            } else {
                requestCode = retryVerify(data, retry, cacheFile);
            }
            return requestCode;
        } catch (Throwable ex) {
            LogUtils.error(ex);
            String msg = ex.getMessage();
        }
        return retryVerify(data, retry, cacheFile);
    }

    private int retryVerify(byte[] data, int retry, File cacheFile) {
        // Each retry lowers the count by one, so a starting count of 2 allows at most 3 attempts
        // in total before -1 is returned.
        if (retry <= 0) return -1;
        return uploadAndVerify(data, retry - 1, cacheFile);
    }

}
