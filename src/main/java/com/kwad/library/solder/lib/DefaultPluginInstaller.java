/*
 * Installs and loads plugins for requests, reports each stage through the environment's callbacks,
 * and keeps loaded plugins in a concurrent map keyed by plugin id. install drives the flow: it
 * reports the start, checks for cancellation and reuses a loaded cached plugin. Otherwise it picks
 * the local copy matching the requested version, removing the others, or downloads one under the
 * wifi policy. It then calls loadPlugin, which returns a cached plugin, loads an already verified
 * installed file, or installs through the repository and loads the result. The cache is written
 * only through the synchronized cachePlugin, while getPlugin and install both read it.
 */
package com.kwad.library.solder.lib;

import stringcodec.runtime.decode.util.Decoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.crypto.runtime.StringDecoder;
import com.kwad.library.solder.lib.core.LoadedPlugin;
import com.kwad.library.solder.lib.core.PluginInstaller;
import com.kwad.library.solder.lib.core.PluginEnvironment;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.model.PluginVersion;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DefaultPluginInstaller implements PluginInstaller {
    /**
     * 已加载的插件
     */
    private final ConcurrentHashMap<String, LoadedPlugin> loadedPlugins = new ConcurrentHashMap<>();
    private final Context mContext;

    public DefaultPluginInstaller(Context context) {
        // Keeping the application context means the installer does not hold on to a shorter-lived
        // context passed by the caller.
        mContext = context.getApplicationContext();
    }

    /**
     * 缓存插件，以便下次快速加载
     */
    private synchronized void cachePlugin(String str, LoadedPlugin loadedPlugin) {
        // Only plugins that report themselves loaded enter the cache; a null or unloaded plugin is
        // dropped, so the next request for that id loads again.
        if (loadedPlugin != null && loadedPlugin.isLoaded()) {
            loadedPlugins.put(str, loadedPlugin);
        }
    }

    /**
     * 等待安装
     */
    private static void notifyWaiting(PluginRequest pluginRequest) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 67)).append(pluginRequest.getState());
        // The state changes to 7 before onWaiting, so the callback already sees the new state on
        // the request.
        pluginRequest.setState(7);
        pluginRequest.getEnvironment().getCallbacks().onWaiting(pluginRequest);
    }

    /**
     * 开始安装
     */
    private static void notifyStarted(PluginRequest pluginRequest) {
        new StringBuilder(Decoder.decode(new byte[]{}, 249)).append(pluginRequest.getState());
        pluginRequest.getEnvironment().getCallbacks().onStarted(pluginRequest);
    }

    /**
     * 安装被取消
     */
    private static void notifyCanceled(PluginRequest pluginRequest) {
        new StringBuilder(Decoder.decode(new byte[]{}, 28)).append(pluginRequest.getState());
        // The state is reset to 0 before onCanceled fires.
        pluginRequest.setState(0);
        pluginRequest.getEnvironment().getCallbacks().onCanceled(pluginRequest);
    }

    /**
     * 加载插件
     */
    private LoadedPlugin loadPlugin(PluginRequest pluginRequest) throws PluginError.InstallError, PluginError.LoadError {
        // The source file is checked before the cache, so a request whose source file is gone
        // fails with 3001 even if that plugin id is already loaded.
        notifyWaiting(pluginRequest);
        LoadedPlugin loadedPlugin = pluginRequest.newPlugin(pluginRequest.getSourceFile()).setPluginInfo(pluginRequest.getPluginInfo());
        String srcFilePath = loadedPlugin.getFilePath();
        File apkFile = new File(srcFilePath);
        new StringBuilder(Decoder.decode(new byte[]{}, 56)).append(pluginRequest.getPluginId())
                .append(StringDecoder.decode(new byte[]{}, 145)).append(srcFilePath);
        PluginEnvironment environment = pluginRequest.getEnvironment();
        if (!apkFile.exists()) {
            throw new PluginError.LoadError(Decoder.decode(new byte[]{}, 228), 3001);
        }

        String pluginId = pluginRequest.getPluginId();
        String version = pluginRequest.getVersion();
        // 插件已经加载，直接返回
        LoadedPlugin plugin = getPlugin(pluginId);
        // On a cache hit the plugin object just built from the source file is discarded,
        // completion is reported, and the cached instance is returned.
        if (plugin != null) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 47)).append(version);
            notifyCompleted(pluginRequest);
            return plugin;
        }
        loadedPlugin.setPluginId(pluginId);
        loadedPlugin.setVersion(version);
        // The installed file is loaded in place only when the repository verifies this id, version
        // and checksum and the file still exists; in every other case the code below installs it
        // again.
        if (environment.getRepository().verifyPlugin(pluginId, version, pluginRequest.getChecksum())) {
            String pFileName = environment.getRepository().getPluginFilePath(pluginId, version);
            if (FileUtils.isFileExists(pFileName)) {
                // 已安装的文件存在，直接加载
                new StringBuilder(Decoder.decode(new byte[]{}, 44)).append(pluginId);
                loadedPlugin.setInstallPath(pFileName);
                loadedPlugin.load(mContext, pFileName);
                cachePlugin(pluginId, loadedPlugin);
                notifyCompleted(pluginRequest);
                return loadedPlugin;
            }
        }

        new StringBuilder(StringDecoder.decode(new byte[]{}, 45)).append(pluginId);
        // The repository decides the install path, which is stored on the plugin before loading so
        // the plugin and cache refer to the installed file, not the source.
        String installedPath = environment.getRepository().installPlugin(loadedPlugin);
        loadedPlugin.setInstallPath(installedPath);
        loadedPlugin.load(mContext, installedPath);
        cachePlugin(pluginId, loadedPlugin);
        // The source is deleted only if it ends with the configured download suffix; a source path
        // without that suffix, such as a repository path chosen in install, is left in place.
        if (srcFilePath.endsWith(environment.getConfig().getDownloadFileSuffix())) {
            FileUtils.delete(srcFilePath);
        }
        notifyCompleted(pluginRequest);
        return loadedPlugin;
    }

    /**
     * 获取已加载的插件，尚未加载完成时返回null
     */
    @Override
    public final synchronized LoadedPlugin getPlugin(String str) {
        // A mapped entry that is not loaded is reported as null, so callers can treat null as not
        // ready.
        LoadedPlugin loadedPlugin = loadedPlugins.get(str);
        if (loadedPlugin != null && !loadedPlugin.isLoaded()) {
            return null;
        }
        return loadedPlugin;
    }

    /**
     * Runs on the calling thread; the scheduler calls it from its executor. Each branch below
     * returns after at most one failure, cancel or loaded callback.
     */
    @Override
    public final void install(@NonNull PluginRequest pluginRequest) {
        new StringBuilder(Decoder.decode(new byte[]{}, 70)).append(pluginRequest.getPluginId());
        pluginRequest.setStage(Decoder.decode(new byte[]{}, 87));
        notifyStarted(pluginRequest);
        if (pluginRequest.isCanceled()) {
            notifyCanceled(pluginRequest);
            return;
        }
        // 尝试使用已装载的插件
        LoadedPlugin pluginFromMap = this.loadedPlugins.get(pluginRequest.getPluginId());
        if (pluginFromMap != null && pluginFromMap.isLoaded()) {
            pluginRequest.setLoadedPlugin(pluginFromMap);
            new StringBuilder(Decoder.decode(new byte[]{}, 206)).append(pluginRequest.getPluginId())
                    .append(StringDecoder.decode(new byte[]{}, 116)).append(pluginFromMap.getFilePath());
            notifyLoaded(pluginRequest, pluginFromMap);
            return;
        }

        PluginInfo pluginInfo = pluginRequest.getPluginInfo();
        // Without plugin info nothing is read locally or downloaded; the request fails with 2006.
        if (pluginInfo == null) {
            String str = Decoder.decode(new byte[]{}, 84);
            notifyFailed(pluginRequest, new PluginError.LoadError(str, 2006));
            return;
        }
        // 检查已下载插件
        List<PluginVersion> localVersions = pluginRequest.getLocalVersions();
        PluginVersion currentVersionPlugin = null;
        // Every local version other than the requested one is removed from the repository; if
        // several entries match, the last one is kept.
        if (localVersions != null && !localVersions.isEmpty()) {
            for (PluginVersion pluginVersion : localVersions) {
                if (pluginRequest.getVersion().equals(pluginVersion.version)) {
                    currentVersionPlugin = pluginVersion;
                } else {
                    //清理其他版本的插件
                    pluginRequest.getEnvironment().getRepository().removePlugin(pluginRequest.getPluginId(), pluginVersion.version);
                }
            }
        }
        // 本地没有当前版本的插件，则下载
        if (currentVersionPlugin == null) {
            //非wifi不允许下载插件
            if (!NetworkUtils.isWifiConnected(mContext)) {
                // Example: off wifi, with wifiOnly false and wifiOnlyOnRetry true, a first attempt
                // with retry count 0 goes on to download, while a retry with count 1 fails with
                // 2007.
                if (pluginInfo.wifiOnly || (pluginInfo.wifiOnlyOnRetry && pluginRequest.getRetryCount() > 0)) {
                    String str2 = StringDecoder.decode(new byte[]{}, 26);
                    notifyFailed(pluginRequest, new PluginError.NotWifiDownloadError(str2, 2007));
                    return;
                }
            }
            boolean downloaded;
            try {
                //通知插件需要下载
                downloaded = pluginRequest.getEnvironment().getDownloader().download(pluginRequest);
            } catch (Throwable th) {
                // Any throwable from the downloader is wrapped as an UpdateError with code 2006.
                notifyFailed(pluginRequest, new PluginError.UpdateError(th, 2006));
                return;
            }
            // When the downloader returns false, install ends without a callback of its own, and
            // the request keeps whatever state the downloader set.
            if (!downloaded) {
                return;
            }
        } else {
            //有插件, 直接使用
            String inventoryFilePath = pluginRequest.getEnvironment().getRepository().getPluginFilePath(currentVersionPlugin.pluginId, currentVersionPlugin.version);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 199)).append(inventoryFilePath);
            // Both the installed and source paths point at the repository file, and state 2 lets
            // the check below pass.
            pluginRequest.setInstalledPath(inventoryFilePath);
            pluginRequest.setSourceFile(inventoryFilePath);
            pluginRequest.setState(2);
            pluginRequest.setVersion(currentVersionPlugin.version);
        }

        // The local-copy branch sets 2; after a download the downloader must have left 2, 3 or 4,
        // or the request fails with 2002.
        if (pluginRequest.getState() == 2 || pluginRequest.getState() == 3 || pluginRequest.getState() == 4) {
            String srcFilePath = pluginRequest.getSourceFile();
            new StringBuilder(StringDecoder.decode(new byte[]{}, 181)).append(pluginRequest.getPluginId())
                    .append(StringDecoder.decode(new byte[]{}, 81)).append(srcFilePath);
            if (TextUtils.isEmpty(srcFilePath)) {
                String str4 = StringDecoder.decode(new byte[]{}, 247);
                notifyFailed(pluginRequest, new PluginError.LoadError(str4, 2009));
                return;
            } else if (pluginRequest.isCanceled()) {
                notifyCanceled(pluginRequest);
                return;
            } else {
                try {
                    // loadPlugin has already fired onWaiting and onCompleted, setting state 8;
                    // notifyLoaded then sets 5, so callbacks arrive as waiting, completed, loaded.
                    LoadedPlugin loadedPlugin = loadPlugin(pluginRequest);
                    pluginRequest.setLoadedPlugin(loadedPlugin);
                    byte[] bytes = new byte[]{6, 105, 10, 99, 75, 5, 123, -91, -30, -25, -69, 2, 57, 6, 7,
                            -13, 22, -3, 44, 105, -47, -85, 44, -120, -63, 43, 48, 37, -105, 21};
                    new StringBuilder(StringDecoder.decode(bytes, 109)).append(pluginRequest.getPluginId())
                            .append(Decoder.decode(new byte[]{}, 29)).append(srcFilePath);
                    notifyLoaded(pluginRequest, loadedPlugin);
                } catch (PluginError.LoadError | PluginError.InstallError error) {
                    notifyFailed(pluginRequest, error);
                } catch (Throwable th3) {
                    // An unexpected throwable is logged with the source path, then reported as an
                    // InstallError 4004 carrying its message.
                    PluginLog.e(Decoder.decode(new byte[]{}, 22), Decoder.decode(new byte[]{}, 44) + srcFilePath, th3);
                    String str5 = StringDecoder.decode(new byte[]{}, 187) + th3.getMessage();
                    notifyFailed(pluginRequest, new PluginError.InstallError(str5, 4004));
                    return;
                }
            }
        } else {
            String str6 = StringDecoder.decode(new byte[]{}, 226);
            notifyFailed(pluginRequest, new PluginError.InstallError(str6, 2002));
            return;
        }
    }

    private static void notifyCompleted(PluginRequest pluginRequest) {
        new StringBuilder(Decoder.decode(new byte[]{}, 12)).append(pluginRequest.getState());
        // State 8 is set before onCompleted.
        pluginRequest.setState(8);
        pluginRequest.getEnvironment().getCallbacks().onCompleted(pluginRequest);
    }

    private static void notifyFailed(PluginRequest pluginRequest, PluginError pluginError) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 146)).append(pluginRequest.getState());
        pluginRequest.setState(6);
        // The error is stored on the request before onFailed, so it can be read back from the
        // request later.
        pluginRequest.setError(pluginError);
        pluginRequest.getEnvironment().getCallbacks().onFailed(pluginRequest, pluginError);
    }

    private static void notifyLoaded(PluginRequest pluginRequest, LoadedPlugin loadedPlugin) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 159)).append(pluginRequest.getState());
        // State 5 is set before onLoaded receives the plugin.
        pluginRequest.setState(5);
        pluginRequest.getEnvironment().getCallbacks().onLoaded(pluginRequest, loadedPlugin);
    }
}
