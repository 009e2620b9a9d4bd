/*
 * Keeps a disk cache of web resource bundles and serves matching WebView requests from it.
 * updateCache deletes bundle directories no longer listed, then for each bundle downloads its
 * archive, unless a directory with the same bundle name and group-id MD5 already exists. It
 * extracts the archive on a background thread and reports additions and removals to a
 * BundleListener. matchEntries picks bundles whose key appears in a URL path, and interceptRequest
 * maps that path to a file under a bundle directory, streams it and counts hits and misses per
 * path in UrlStats. Serving refreshes a directory's modification time, which clearExpired uses to
 * delete entries untouched for seven days.
 */
package com.bytedance.sdk.openadsdk.core.device;

import codec.text.strings.decoding.runtime.StringDecoder;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.textcodec.util.decoding.TextDecoder;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.net.request.FileFetcher;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ArchiveUtils;
import com.bytedance.sdk.component.utils.FileUtil;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.Md5Utils;
import com.bytedance.sdk.component.net.callback.ResponseCallback;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.network.NetworkManager;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager.Bundle2;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager.BundleListener;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager.Group2;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager.Resource;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class WebResourceCache {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile WebResourceCache instance;
    /**
     * Resolved lazily by getCacheDir; stays null if resolution fails, so the next call tries
     * again.
     */
    private String cacheDir;
    /**
     * URLs whose download is in flight; cacheResource adds them and both fetch callbacks remove
     * them, so a bundle can be fetched again after either outcome. The synchronized wrapper
     * serializes those calls when they come from different threads.
     */
    private final Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Creates the sub-directory under the cache root on first use, so callers can build file paths
     * under it without checking; the mkdirs result is not checked.
     */
    private String getSubDirPath(String subDir) {
        File sub = new File(getCacheDir(), subDir);
        if (!sub.exists()) {
            sub.mkdirs();
        }
        return sub.getAbsolutePath();
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the prefix test.
     * A separator is appended to the base first: with base "/a/b", "/a/b/x" passes but "/a/bc/x"
     * does not.
     */
    private static boolean isWithinDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Sets the modification time to now so clearExpired's age check restarts; all errors are
     * swallowed.
     */
    private void touchFile(File f) {
        try {
            if (f.exists()) {
                long now = System.currentTimeMillis();
                boolean ok = f.setLastModified(now);
                if (!ok) {
                    // When setLastModified reports failure, a rename onto the same path is tried
                    // and the time is checked again; only a still-older timestamp is logged.
                    f.renameTo(f);
                    if (f.lastModified() < now) {
                        LogUtils.info(TextDecoder.decode(new byte[]{}, 34), new StringBuilder(TextDecoder.decode(new byte[]{}, 74)).append(new Date(f.lastModified())).append(StringDecoder.decode(new byte[]{}, 51)).append(f.getAbsolutePath()).toString());
                    }
                }
            }
        } catch (Throwable ignored) {
            // 静默失败
        }
    }

    /**
     * 获取单例实例
     *
     * @return WebResourceCache实例
     */
    public static WebResourceCache getInstance() {
        // Double-checked locking: the unlocked check skips synchronization once the instance
        // exists, and the locked check stops two threads from both creating one.
        if (instance == null) {
            synchronized (WebResourceCache.class) {
                if (instance == null) {
                    instance = new WebResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * 获取缓存目录路径
     *
     * @return 缓存目录路径
     */
    private String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                // The cache root sits under the plugin directory for the application context and
                // is created on first use.
                File dir = new File(PluginFileLocator.getPluginDir(AppContextHolder.getContext()), StringDecoder.decode(new byte[]{}, 27));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cacheDir = dir.getAbsolutePath();
            } catch (Throwable t) {
                // On failure the error is logged and null is returned to the caller.
                LogUtils.warn(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 98).concat(String.valueOf(t)));
            }
        }
        return cacheDir;
    }

    /**
     * 更新缓存，移除无效目录并缓存新资源
     *
     * @param list     资源组列表
     * @param listener 监听器
     */
    public void updateCache(List<Bundle2> list, BundleListener listener) {
        // Stale directories are removed first, so the loop below only deals with bundles still
        // listed.
        removeStaleDirs(list, listener);
        for (Bundle2 item : list) {
            cacheResource(item, listener);
        }
    }

    /**
     * 缓存指定资源组
     *
     * @param bundle   资源组
     * @param listener 监听器
     */
    private void cacheResource(final Bundle2 bundle, final BundleListener listener) {
        Group2 groupInfo = bundle.getFirstGroup();
        final String url = bundle.getFirstGroup().getGroupName();
        // A URL already downloading is skipped, so repeated updates do not start a second fetch
        // for it.
        if (pendingUrls.contains(url)) {
            return;
        }
        // 如果已存在且 md5 相同，则跳过并直接返回
        File parent = new File(getCacheDir());
        // Each cached directory name holds a bundle name and an MD5 part split at a separator; the
        // prefix before it identifies the bundle.
        if (parent.exists()) {
            File[] exists = parent.listFiles();
            if (exists != null && exists.length > 0) {
                for (File dir : exists) {
                    if (dir.isDirectory()) {
                        String name = dir.getName();
                        // If the separator is absent, indexOf gives -1 and substring throws, which
                        // ends this method with an exception.
                        String compareName = name.substring(0, name.indexOf(StringDecoder.decode(new byte[]{}, 175)));
                        String md5 = name.substring(name.indexOf(StringDecoder.decode(new byte[]{}, 150)) + 1);
                        if (compareName.equals(bundle.getBundleName())) {
                            // Same bundle with the MD5 of the current group id means the content
                            // is current, so nothing is downloaded.
                            if (md5.equals(Md5Utils.md5(groupInfo.getGroupId()))) {
                                return;
                            }
                            // 删除已存在的目录
                            FileUtil.deleteFile(dir);
                            // A directory of the same bundle with a different MD5 has just been
                            // deleted, so the listener learns of the removal before the new
                            // download starts.
                            if (listener != null) {
                                listener.onBundleRemoved(findEntry(bundle.getBundleName()));
                            }
                        }
                    }
                }
            }
        }
        // Marked pending before the fetch starts, so a concurrent call for the same URL returns
        // early.
        pendingUrls.add(url);
        // The archive is downloaded into the cache root under a name equal to the MD5 of its URL.
        String md5 = Md5Utils.md5(url);
        File targetFile = new File(getCacheDir(), md5);
        FileFetcher fileFetcher = NetworkManager.getInstance().getLoaderFactory().createFileFetcher();
        fileFetcher.setUrl(url);
        fileFetcher.initPaths(targetFile.getParent(), targetFile.getName());
        fileFetcher.fetch(new ResponseCallback() {
            @Override
            public void onResponse(BaseLoader baseloader, final HttpResponse response) {
                // Cleared first in both callbacks so a later update may retry the URL.
                getPendingUrls(WebResourceCache.this).remove(url);
                if (response.isSuccessful() && response.getFile() != null && response.getFile().exists()) {
                    // 在后台线程解压到资源组目录
                    MonitoredThread.execute(new NamedTask(TextDecoder.decode(new byte[]{}, 204)) {
                        @Override
                        public void run() {
                            try {
                                String path = response.getFile().getAbsolutePath();
                                // Extracted into the bundle's display-string sub-directory, which
                                // interceptRequest later reads from; the listener is told only
                                // after extraction succeeds.
                                ArchiveUtils.extract(path, getSubPath(WebResourceCache.this, bundle.toDisplayString()));
                                if (listener != null) {
                                    listener.onBundleAdded(bundle);
                                }
                            } catch (Throwable t) {
                                LogUtils.error(TextDecoder.decode(new byte[]{}, 112), new StringBuilder(StringDecoder.decode(new byte[]{}, 70)).append(getSubPath(WebResourceCache.this, bundle.toDisplayString())).toString(), t);
                            }
                            // The downloaded archive is deleted whether or not extraction worked,
                            // so only extracted directories remain.
                            try {
                                response.getFile().delete();
                            } catch (Throwable ignored) {
                            }
                        }
                    }, 5);
                } else {
                    LogUtils.warn(TextDecoder.decode(new byte[]{}, 226), new StringBuilder(TextDecoder.decode(new byte[]{}, 114)).append(url).toString());
                }
            }

            @Override
            public void onFailure(BaseLoader baseloader, IOException error) {
                // A network failure is only logged; the bundle stays uncached until the next
                // update.
                getPendingUrls(WebResourceCache.this).remove(url);
                LogUtils.warn(TextDecoder.decode(new byte[]{}, 177), new StringBuilder(TextDecoder.decode(new byte[]{}, 252)).append(url).toString());
            }
        });
    }

    /**
     * 移除无效的目录
     *
     * @param list     资源组列表
     * @param listener 监听器
     */
    public void removeStaleDirs(List<Bundle2> list, BundleListener listener) {
        // A directory is kept only when its name prefix equals the name of some bundle in the
        // list; the rest are deleted and reported. With an empty list, every directory is removed.
        File parent = new File(getCacheDir());
        if (parent.exists()) {
            File[] exist = parent.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });
            if (exist != null) {
                for (File dir : exist) {
                    String compareName = dir.getName().substring(0, dir.getName().indexOf(StringDecoder.decode(new byte[]{}, 145)));
                    boolean isChanged = false;
                    for (Bundle2 bundle : list) {
                        if (bundle.getBundleName().equals(compareName)) {
                            isChanged = true;
                            break;
                        }
                    }
                    if (!isChanged) {
                        FileUtil.deleteFile(dir);
                        if (listener != null) {
                            listener.onBundleRemoved(findEntry(compareName));
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据名称查找资源组实体
     *
     * @param name 资源组名称
     * @return 资源组实体，如果未找到则返回null
     */
    public static Bundle2 findEntry(String name) {
        // Linear scan of the configured bundles; returns the first one with this exact name, or
        // null when none matches or the list is empty.
        Bundle2 bundleEntry = null;
        if (ConfigManager.getBundles().isEmpty()) {
            return bundleEntry;
        }
        for (Bundle2 re : ConfigManager.getBundles()) {
            if (re.getBundleName().equals(name)) {
                bundleEntry = re;
                break;
            }
        }
        return bundleEntry;
    }

    /**
     * 刷新文件的修改时间并交给缓存组件处理
     *
     * @param file 目标文件
     */
    private void removeFile(File file) {
        // The touch comes first so the served entry's age is reset even if the component call
        // below throws.
        touchFile(file);
        try {
            AdSdkManager.getComponents().getWebResourceCache().removeFile(file);
        } catch (Throwable ignored) {

        }
    }

    /**
     * 匹配URL对应的资源组实体
     *
     * @param url URL地址
     * @return 匹配的资源组实体列表
     */
    public List<Bundle2> matchEntries(String url) {
        // Returns null when the feature is off, no bundles are configured, the path is empty or
        // the URL cannot be parsed; otherwise a possibly empty list.
        if (!ConfigManager.enabled) {
            return null;
        }
        if (ConfigManager.getBundles().isEmpty()) {
            return null;
        }
        ArrayList<Bundle2> entries = new ArrayList<>();
        try {
            URL parsed = new URL(url);
            String path = parsed.getPath();
            if (path != null && !path.isEmpty()) {
                for (Bundle2 bundle : ConfigManager.getBundles()) {
                    // Plain substring test on the path only, so a key matches anywhere in it and
                    // host or query never count.
                    if (path.contains(bundle.getBundleKey())) {
                        entries.add(bundle);
                    }
                }
                return entries;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 拦截请求，尝试从缓存中获取响应
     *
     * @param response 原始响应
     * @param url      请求URL
     * @param list     资源组列表
     * @param urls     URL统计信息
     * @return 缓存的响应或原始响应
     */
    public WebResourceResponse interceptRequest(final WebResourceResponse response, String url, List<Bundle2> list, Map<String, UrlStats> urls) {
        FileInputStream fis;
        File cacheFile = null;
        Bundle2 bundle = null;
        UrlStats finalUrlStats;
        WebResourceResponse newResponse;
        try {
            URL parsed = new URL(url);
            String path = parsed.getPath(); // 取路径部分，不包含域名
            UrlStats urlStats = null;
            // Stats are keyed by path and stored in the map on first sight; without a map a
            // throwaway instance is counted instead.
            if (urls != null) {
                urlStats = urls.get(path);
                if (urlStats == null) {
                    urlStats = new UrlStats(path);
                    urls.put(path, urlStats);
                }
            } else {
                urlStats = new UrlStats(path);
            }
            finalUrlStats = urlStats;
            String contentType = TextDecoder.decode(new byte[]{}, 147);
            for (Bundle2 re : list) {
                // The part of the path from the bundle key on, with every occurrence of the key
                // removed, becomes the file path: "/static/js/app.js" with key "/static/" gives
                // "js/app.js". A key absent from the path makes substring throw, and the outer
                // catch returns the original response.
                String cacheFilePath = path.substring(path.indexOf(re.getBundleKey())).replace(re.getBundleKey(), "");
                File bundleDir = new File(getSubDirPath(re.toDisplayString()));
                cacheFile = new File(bundleDir, cacheFilePath);
                // The file is used only if it resolves inside the bundle directory and exists; the
                // first bundle in list order that satisfies both wins.
                if (isWithinDir(bundleDir, cacheFile) && cacheFile.exists()) {
                    bundle = re;
                    break;
                }
            }
            // 没有命中本地缓存
            if (bundle == null) {
                // A miss is counted and the caller's response comes back unchanged.
                finalUrlStats.recordFailure();
                return response;
            }
            fis = new FileInputStream(cacheFile);
            // When a response was passed in, only its body is replaced with the cached file; no
            // success is counted on this path.
            if (response != null) {
                try {
                    response.setData(fis);
                    removeFile(new File(getSubDirPath(bundle.toDisplayString())));
                } catch (Exception e) {
                }
                return response;
            }
            // The content type comes from the resource whose checksum equals the file name, else
            // the default set above.
            for (Resource resource : bundle.getFirstGroup().getResources2()) {
                String checksum = resource.getChecksum();
                if (TextUtils.equals(checksum, cacheFile.getName())) {
                    contentType = resource.getLocalPath();
                    break;
                }
            }
            newResponse = new WebResourceResponse(contentType, StringDecoder.decode(new byte[]{}, 201), fis);
        } catch (Exception e) {
            return response;
        }
        try {
            // If counting throws, the new response is returned without its bundle directory being
            // touched.
            finalUrlStats.recordSuccess();
        } catch (Exception e) {
            return newResponse;
        }
        try {
            // The body is assigned again and the bundle directory touched; errors here still
            // return the new response.
            newResponse.setData(fis);
            removeFile(new File(getSubDirPath(bundle.toDisplayString())));
        } catch (Exception e) {
        }
        return newResponse;
    }

    /**
     * 清除过期的缓存项
     *
     * @param listener 监听器
     */
    public void clearExpired(BundleListener listener) {
        // The outer catch also covers a null listing when the directory is missing, leaving
        // nothing deleted.
        try {
            File parent = new File(getCacheDir());
            File[] files = parent.listFiles();
            for (File file : files) {
                // 604800000 ms is 7 × 24 × 3600 × 1000, so entries last modified seven or more
                // days ago are deleted; plain files and directories alike.
                if (System.currentTimeMillis() - file.lastModified() >= 604800000L) {
                    try {
                        FileUtil.deleteFile(file);
                        String name = file.getName();
                        // The bundle name is the prefix before the separator; a failure for one
                        // entry is caught inside the loop, so the others are still checked.
                        String originName = name.substring(0, name.indexOf(TextDecoder.decode(new byte[]{}, 22)));
                        if (listener != null) {
                            listener.onBundleRemoved(findEntry(originName));
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * URL统计信息类
     */
    public static class UrlStats {
        /**
         * Atomic counters, so increments from concurrent requests are not lost.
         */
        private final AtomicInteger successCount = new AtomicInteger(0);
        private final AtomicInteger failCount = new AtomicInteger(0);
        private final String url;

        /**
         * 构造函数
         *
         * @param url URL地址
         */
        public UrlStats(String url) {
            this.url = url;
        }

        /**
         * 获取失败计数
         *
         * @return 失败计数
         */
        public int getFailCount() {
            return failCount.get();
        }

        /**
         * 获取URL
         *
         * @return URL地址
         */
        public String getUrl() {
            return url;
        }

        /**
         * 获取成功计数
         *
         * @return 成功计数
         */
        public int getSuccessCount() {
            return successCount.get();
        }

        /**
         * 记录失败
         */
        public void recordFailure() {
            failCount.incrementAndGet();
        }

        /**
         * 记录成功
         */
        public void recordSuccess() {
            successCount.incrementAndGet();
        }

    }

    /**
     * Static access to the private helper for the anonymous fetch callback and task.
     */
    public static String getSubPath(WebResourceCache client, String subDir) {
        return client.getSubDirPath(subDir);
    }

    /**
     * Static access to the pending set so the fetch callbacks can clear their URL.
     */
    public static Set getPendingUrls(WebResourceCache webResourceCache) {
        return webResourceCache.pendingUrls;
    }


}
