/*
 * Keeps H5 resource packages cached on disk and serves WebView requests from them, as a lazily
 * created singleton. init runs once on a background task: if the preload switch is on, it loads
 * the persisted package list, starts a preload pass and re-runs preloading whenever the network
 * comes back on wifi or mobile. preloadPackages compares the server config with the packages on
 * disk, drops stale ones and downloads missing ones, adding each verified package to the persisted
 * list. shouldInterceptRequest answers a request from the package for the scene id in its URL, or
 * else tries every remembered scene in turn. The package list's monitor is the shared lock, held
 * while the list is read, written, synced or searched.
 */
package com.kwad.sdk.core.webview.cache;

import protect.lang.util.error.trace.format.ExceptionUtils;
import protect.strings.codec.runtime.core.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.textguard.decode.runtime.TextDecoder;
import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache2.CacheFileUtils;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;
import com.kwad.sdk.core.webview.download.DownloadHelper;
import com.kwad.sdk.core.webview.download.PackageVerifier;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.g.download.ApkDownloadInfo;
import com.kwad.sdk.g.download.PreloadConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreloadCache {
    private Context mContext;
    /**
     * Set before the background setup runs and even if the preload switch turns out to be off, so
     * interception can start at once with whatever lists exist.
     */
    private volatile boolean mHasInit = false;
    private long initTime;
    /**
     * Verified packages whose unpacked directory exists, mirrored to a JSON cache file; other code
     * locks on this list.
     */
    private final List<ApkDownloadInfo> preloadPackages = new CopyOnWriteArrayList<>();
    /**
     * Scene ids searched for requests that carry no scene id: rebuilt from autoInstall entries on
     * every read or write, and each scene requested by URL is appended, with duplicates allowed.
     */
    private final List<String> loadedSceneIds = new CopyOnWriteArrayList<>();
    /**
     * App ids with a download in flight: added in onStart and removed on completion or error, so a
     * repeat request for the same id is skipped meanwhile.
     */
    private final List<String> downloadingSceneIds = new CopyOnWriteArrayList<>();
    //网络恢复时重新尝试预加载
    private final NetworkMonitor.NetworkChangeListener networkListener = new NetworkMonitor.NetworkChangeListener() {
        @Override
        public void onNetworkChanged(NetworkMonitor.NetworkState state) {
            // Other states, such as no connection, are ignored.
            if (state == NetworkMonitor.NetworkState.NETWORK_WIFI
                    || state == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                preloadPackages();
            }
        }
    };
    @SuppressLint("StaticFieldLeak")
    private static volatile PreloadCache sInstance;

    private PreloadCache() {
    }

    /**
     * Double-checked locking; the field is volatile so other threads never see a half-built
     * instance.
     */
    public static PreloadCache getInstance() {
        if (sInstance == null) {
            synchronized (PreloadCache.class) {
                if (sInstance == null) {
                    sInstance = new PreloadCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * The synchronized flag check makes repeat calls no-ops; a null context returns without
     * setting the flag, so a later call can still initialise.
     */
    public final synchronized void init(final Context context) {
        if (mHasInit || context == null) {
            return;
        }
        mContext = ServiceProvider.getContext();
        mHasInit = true;
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public void doTask() {
                try {
                    if (!AppConfigManager.isEnabled(SdkConfig.enablePreloadItem)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    // Fills the lists from disk first, so requests arriving before the
                    // asynchronous download pass finishes can already hit cached packages.
                    readPackageListFile(context);
                    preloadPackages();
                    NetworkMonitor.getInstance().register(mContext, networkListener);
                } catch (Throwable t) {
                    ServiceProvider.get(ExceptionService.class).gatherException(t);
                }
            }
        });
    }

    public final long getInitTime() {
        return initTime;
    }

    public final void preloadPackages() {
        if (!AppConfigManager.isH5PreloadEnabled()) {
            return;
        }
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public void doTask() {
                try {
                    List<ApkDownloadInfo> pkgList = parseConfigPackages();
                    if (pkgList == null || pkgList.isEmpty()) {
                        return;
                    }
                    //同步本地已有
                    syncLocalPackages(pkgList);
                    //下载新增
                    for (ApkDownloadInfo downloadInfo : pkgList) {
                        // Only packageType 1 is downloaded. loadType 1 downloads on any network
                        // and loadType 2 only on wifi; a loadType 2 package seen on mobile waits
                        // for the listener to fire on wifi.
                        if (downloadInfo.packageType != 1) {
                            continue;
                        }
                        if (downloadInfo.loadType == 1
                                || (downloadInfo.loadType == 2
                                && NetworkUtils.isWifiConnected(mContext))) {
                            downloadPackage(downloadInfo);
                        }
                    }
                } catch (Throwable t) {
                    ServiceProvider.get(ExceptionService.class).gatherException(t);
                }
            }
        });
    }

    @Nullable
    public final WebResourceResponse shouldInterceptRequest(final String url, final String pageUrl) {
        // Null makes the WebView load from the network as usual.
        if (!mHasInit) {
            return null;
        }
        String sceneId = CacheFileUtils.getUrlParam(url);
        // With no scene id, the URL is tried against every remembered scene instead.
        if (!TextUtils.isEmpty(sceneId)) {
            LoadStatReporter.recordResourceTiming(pageUrl, sceneId, url);
            WebResourceResponse response = loadResponseForUrl(sceneId, url);
            LoadStatReporter.recordResourceError(pageUrl, sceneId, url);
            return response;
        } else {
            return findLoadedResponse(url);
        }
    }

    //同步本地已有
    private void syncLocalPackages(List<ApkDownloadInfo> preloadPackages) {
        // Re-reads the disk list, then, for each stored package: if the config still lists it and
        // its directory exists, it is removed from the caller's list so it is not downloaded
        // again; if the config no longer lists it, its cached file is deleted and the entry
        // dropped. Removing while iterating is allowed because CopyOnWriteArrayList iterates a
        // snapshot. The caller's list is left holding only packages still to fetch.
        synchronized (this.preloadPackages) {
            readPackageListFile(mContext);
            //删除掉已有的
            for (ApkDownloadInfo filePckg : this.preloadPackages) {
                if (preloadPackages.contains(filePckg)) {
                    //检测目录是否存在
                    String filePath = CacheFileUtils.getWrappedPath(mContext, filePckg.appName);
                    if (FileUtils.existsPath(filePath)) {
                        preloadPackages.remove(filePckg);
                    }
                } else {
                    //删除已不在配置中的
                    FileUtils.deleteFile(new File(filePckg.appIconUrl));
                    this.preloadPackages.remove(filePckg);
                }
            }
            writePackageListFile(mContext);
        }
    }

    private void downloadPackage(@NonNull final ApkDownloadInfo downloadInfo) {
        if (downloadingSceneIds.contains(downloadInfo.appId)
                || TextUtils.isEmpty(downloadInfo.packageUrl)) {
            return;
        }
        //异步下载
        DownloadHelper.startDownload(downloadInfo, new DownloadHelper.DownloadCallback() {
            @Override
            public void onStart(ApkDownloadInfo downloadInfo) {
                downloadingSceneIds.add(downloadInfo.appId);
                Logger.d(StringDecoder.decode(new byte[]{}, 154),
                        StringDecoder.decode(new byte[]{}, 81) + downloadInfo.toString());
            }

            @Override
            public void onComplete(ApkDownloadInfo downloadInfo) {
                Logger.d(TextDecoder.decode(new byte[]{}, 193),
                        StringDecoder.decode(new byte[]{}, 165) + downloadInfo.toString());
                // Only packages passing verification are added and persisted; a failed one just
                // clears its downloading mark, so the next preload pass tries it again.
                if (PackageVerifier.verify(mContext, downloadInfo)) {
                    Logger.d(TextDecoder.decode(new byte[]{}, 188),
                            StringDecoder.decode(new byte[]{}, 147) + downloadInfo.toString());
                    //下载完成后加入列表
                    preloadPackages.add(downloadInfo);
                    writePackageListFile(mContext);
                    LoadStatReporter.reportLoadState(downloadInfo, 4);
                }
                downloadingSceneIds.remove(downloadInfo.appId);
            }

            @Override
            public void onError(ApkDownloadInfo downloadInfo) {
                Logger.d(StringDecoder.decode(new byte[]{}, 156),
                        TextDecoder.decode(new byte[]{}, 95) + downloadInfo.toString());
                downloadingSceneIds.remove(downloadInfo.appId);
            }
        });
    }

    private void preloadPackageAsync(@NonNull final ApkDownloadInfo downloadInfo) {
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public void doTask() {
                if (downloadInfo != null) {
                    downloadPackage(downloadInfo);
                }
            }
        });
    }

    /**
     * The second argument is the request URL. Reports outcome 1 on a hit and 2 with stat.msg on a
     * miss or exception, each with the elapsed milliseconds.
     */
    private WebResourceResponse loadResponseForUrl(String sceneId, String pageUrl) {
        long start = System.currentTimeMillis();
        try {
            LoadStatReporter.StatMessage stat = new LoadStatReporter.StatMessage();
            // Remembering the scene lets later requests without a scene id be served from the same
            // package.
            loadedSceneIds.add(sceneId);
            WebResourceResponse response = loadResponse(sceneId, pageUrl, stat, false);
            long duration = System.currentTimeMillis() - start;
            if (response != null) {
                Logger.d(StringDecoder.decode(new byte[]{}, 159),
                        TextDecoder.decode(new byte[]{}, 125) + duration
                                + TextDecoder.decode(new byte[]{}, 230) + pageUrl);
                LoadStatReporter.reportLoad(pageUrl, sceneId, 1, "", duration);
            } else {
                Logger.d(StringDecoder.decode(new byte[]{}, 22),
                        StringDecoder.decode(new byte[]{}, 47) + stat.msg
                                + StringDecoder.decode(new byte[]{}, 97) + pageUrl);
                LoadStatReporter.reportLoad(pageUrl, sceneId, 2, stat.msg, duration);
            }
            return response;
        } catch (Throwable e) {
            Logger.printStackTraceOnly(e);
            long duration = System.currentTimeMillis() - start;
            LoadStatReporter.reportLoad(pageUrl, sceneId, 2,
                    TextDecoder.decode(new byte[]{}, 197) + ExceptionUtils.stackTraceOf(e), duration);
            return null;
        }
    }

    private WebResourceResponse loadResponse(@NonNull final String sceneId,
                                             final String pageUrl,
                                             LoadStatReporter.StatMessage stat, boolean fromPreloadList) {
        // On a miss, stat.msg records why; if the config knows the scene, a background download
        // starts so later requests can hit.
        ApkDownloadInfo pckg = findPreloadPackage(sceneId);
        if (pckg == null) {
            ApkDownloadInfo config = findConfigPackage(sceneId);
            if (config == null) {
                stat.msg = StringDecoder.decode(new byte[]{}, 246);
            } else {
                stat.msg = TextDecoder.decode(new byte[]{}, 22) + config.loadType;
                preloadPackageAsync(config);
            }
            return null;
        }
        //从已缓存的包中加载
        return ResourceInterceptor.interceptRequest(mContext, pageUrl, pckg, stat, fromPreloadList);
    }

    /**
     * Returns the first non-null response over the remembered scenes, in list order, holding the
     * package lock for the whole loop; misses here can also start background downloads.
     */
    private WebResourceResponse findLoadedResponse(String url) {
        try {
            LoadStatReporter.StatMessage stat = new LoadStatReporter.StatMessage();
            synchronized (preloadPackages) {
                for (String sceneId : loadedSceneIds) {
                    WebResourceResponse response = loadResponse(sceneId, url, stat, true);
                    if (response != null) {
                        return response;
                    }
                }
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    private List<ApkDownloadInfo> parseConfigPackages() {
        // Null when there is no config data or no preload configs; otherwise a fresh list,
        // possibly empty.
        SdkConfigData data = AppConfigManager.getConfigData();
        if (data == null) {
            return null;
        }
        List<PreloadConfig> preloadConfigs = data.h5PreloadConfigs;
        if (preloadConfigs == null) {
            return null;
        }
        List<ApkDownloadInfo> apkDownloadInfos = new ArrayList<>();
        for (PreloadConfig config : preloadConfigs) {
            if (config != null && config.apkInfoList != null) {
                for (ApkDownloadInfo downloadInfo : config.apkInfoList) {
                    // Bound before isValid so the rewritten id, name and path are what get
                    // validated.
                    bindPackageConfig(downloadInfo, config);
                    if (downloadInfo.isValid()) {
                        apkDownloadInfos.add(downloadInfo);
                    }
                }
            }
        }
        return apkDownloadInfos;
    }

    private void writePackageListFile(Context context) {
        // Even if writing fails, loadedSceneIds is rebuilt from autoInstall entries, dropping
        // scene ids added by requests.
        synchronized (preloadPackages) {
            FileOutputStream fos = null;
            try {
                //保存文件
                File listFile = CacheFileUtils.createCacheFile(context);
                String listJsonStr = JsonUtils.toJson(preloadPackages).toString();
                fos = new FileOutputStream(listFile);
                fos.write(listJsonStr.getBytes());
            } catch (Exception e) {
                Logger.e(StringDecoder.decode(new byte[]{}, 62), TextDecoder.decode(new byte[]{}, 227));
            } finally {
                IoUtils.closeQuietly(fos);
            }
            //重置已加载的场景id
            loadedSceneIds.clear();
            for (ApkDownloadInfo info : preloadPackages) {
                if (info.autoInstall) {
                    loadedSceneIds.add(info.appId);
                }
            }
        }
    }

    /**
     * A missing file or a read error leaves the in-memory list as it was; a readable file replaces
     * it, so a file holding "[]" empties the list. Entries whose directory is gone are then
     * pruned.
     */
    private void readPackageListFile(Context context) {
        synchronized (preloadPackages) {
            List<ApkDownloadInfo> list = null;
            FileInputStream fis = null;
            try {
                File listFile = CacheFileUtils.createCacheFile(context);
                if (FileUtils.exists(listFile)) {
                    fis = new FileInputStream(listFile);
                    String res = ReaderUtils.readAll(new InputStreamReader(fis));
                    list = parsePackageList(res, new ModelCreator<ApkDownloadInfo>() {
                        @Override
                        public ApkDownloadInfo create() {
                            return new ApkDownloadInfo();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(fis);
            }
            if (list != null) {
                preloadPackages.clear();
                preloadPackages.addAll(list);
            }
            loadedSceneIds.clear();
            //确定存在
            for (ApkDownloadInfo info : preloadPackages) {
                //检测目录是否存在
                String filePath = CacheFileUtils.getWrappedPath(mContext, info.appName);
                if (!FileUtils.existsPath(filePath)) {
                    preloadPackages.remove(info);
                }
                if (info.autoInstall) {
                    loadedSceneIds.add(info.appId);
                }
            }
        }
    }

    //重新构建一个id
    private void bindPackageConfig(ApkDownloadInfo downloadInfo, PreloadConfig config) {
        // The enclosing config's scene id becomes the package id, so lookups by scene id match it.
        downloadInfo.appId = config.sceneId;
        //重新构建一个名字
        if (!TextUtils.isEmpty(downloadInfo.packageUrl)) {
            String urlName = CacheFileUtils.getUrlFileName(downloadInfo.packageUrl);
            if (!TextUtils.isEmpty(urlName)) {
                downloadInfo.appName = urlName;
                downloadInfo.appIconUrl = CacheFileUtils.getCachePath(mContext, downloadInfo.appName);
            }
        }
    }

    private ApkDownloadInfo findConfigPackage(String appId) {
        // Re-parses the current config on each call, then matches the id with null-safe equality.
        List<ApkDownloadInfo> list = parseConfigPackages();
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (ApkDownloadInfo item : list) {
            if (ObjectUtils.isEquals(appId, item.appId)) {
                return item;
            }
        }
        return null;
    }

    private ApkDownloadInfo findPreloadPackage(String appId) {
        synchronized (preloadPackages) {
            // An empty id or an empty list gives null.
            if (!TextUtils.isEmpty(appId) && preloadPackages.size() > 0) {
                for (ApkDownloadInfo item : preloadPackages) {
                    if (TextUtils.equals(appId, item.appId)) {
                        return item;
                    }
                }
            }
            return null;
        }
    }

    @Deprecated
    private static List<ApkDownloadInfo> parsePackageList(String apks, @NonNull ModelCreator<ApkDownloadInfo> factory) {
        List<ApkDownloadInfo> list = new ArrayList<>();
        // Empty input gives an empty list; a parse error part way stops the loop and keeps the
        // entries read so far.
        if (TextUtils.isEmpty(apks)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(apks);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ApkDownloadInfo item = factory.create();
                item.parseJson(object);
                list.add(item);
            }
        } catch (Throwable ignore) {

        }
        return list;
    }
}
