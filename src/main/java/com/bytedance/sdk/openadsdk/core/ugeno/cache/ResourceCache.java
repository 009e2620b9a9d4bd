/*
 * Keeps one process-wide disk cache of template resources and serves those files to web views in
 * place of network loads. updateAsync runs three steps on a worker thread. It loads the saved
 * model from a file in the cache directory into the shared resourceInfo reference, recomputes the
 * ready flag from file checks, then calls updateResources. updateResources compares the configured
 * template with the held one, downloads and validates files, saves the new model and passes the
 * download list to removeUnusedResources. buildWebResponse reads ready and resourceInfo to answer
 * a request from a cached file whose MD5 matches the recorded value.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

import com.protection.strings.secondary.StringDecoder;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.adexpress.web.WebResourceHelper;
import com.bytedance.sdk.component.adexpress.creative.cache.BaseResourceCache;
import com.bytedance.sdk.component.adexpress.creative.cache.CacheDirectory;
import com.bytedance.sdk.component.adexpress.creative.model.CreativeModel;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.FileUtil;
import com.bytedance.sdk.component.utils.Md5Utils;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ugeno.x.TemplateModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * 资源缓存中心
 */
public class ResourceCache extends BaseResourceCache {
    /**
     * Resolved lazily by getCacheDir and shared by all callers; volatile so a directory set on one
     * thread is visible on others.
     */
    private static volatile File cacheDir;
    /**
     * Double-checked singleton; volatile so no thread can see a partly constructed instance.
     */
    private static volatile ResourceCache instance;
    /**
     * 当前正在使用的资源信息。
     */
    private static AtomicReference<TemplateModel> resourceInfo = new AtomicReference<TemplateModel>(null);
    /**
     * Set while updateResources runs; a call that finds it set returns without doing any work.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Becomes true only when refreshReady finds every listed file valid; while it is false,
     * findResourceFile returns nothing.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);

    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Fills resourceInfo from the saved model file only when no model is held yet, so a newer
     * in-memory model is never replaced by the disk copy. Any error, such as malformed JSON, is
     * logged and leaves resourceInfo unchanged.
     */
    private void loadResourceInfo() {
        FileInputStream fis = null;
        try {
            if (resourceInfo.get() != null) {
                return;
            }
            File dir = getCacheDir();
            File resourceFile = new File(dir, StringDecoder.decode(new byte[]{}, 192));
            long fileLen = resourceFile.length();
            // 文件存在，且大于0.
            if (fileLen > 0 && resourceFile.exists() && resourceFile.isFile()) {
                byte[] buffer = new byte[(int) fileLen];
                fis = new FileInputStream(resourceFile);
                // 由于 fis.read 方法每次调用不保证一定将数据读出，返回的数值代表成功读出多少字节
                fis.read(buffer);
                String jsonString = new String(buffer, StringDecoder.decode(new byte[]{}, 159));
                TemplateModel model = TemplateModel.fromJsonObject(new JSONObject(jsonString));
                resourceInfo.set(model);
            }
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 23), e);
        } finally {
            // The stream is closed here so it is released even when reading or parsing throws.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Static entry point used by the background task in updateAsync.
     */
    public static void initResourceInfo(ResourceCache resourceCache) {
        resourceCache.loadResourceInfo();
    }

    /**
     * 删除缓存资源文件，并清空当前资源信息
     */
    public void clearCache() {
        // Passes the current model, which may be null, then forgets it so later lookups find
        // nothing and nothing is served.
        BaseResourceCache.deleteFiles(getCacheDir(), resourceInfo.get(), StringDecoder.decode(new byte[]{}, 224));
        resourceInfo.set(null);
    }

    /**
     * 各个文件都已经下载并通过校验后，true
     */
    public boolean isReady() {
        return this.ready != null && this.ready.get();
    }

    /**
     * 异步读取缓存列表，并更新资源。
     */
    public void updateAsync() {
        // Order matters: the disk model must be loaded before refreshReady checks it, and
        // updateResources compares against it to decide whether to download. Errors are swallowed
        // so the worker task ends quietly.
        MonitoredThread.execute( new NamedTask(StringDecoder.decode(new byte[]{}, 160)) {

            @Override
            public void run() {
                try {
                    // 读取本地资源加载到内存
                    initResourceInfo(ResourceCache.this);
                    // 设置ready状态
                    ResourceCache.this.refreshReady();
                    // 尝试更新资源。
                    ResourceCache.this.updateResources();
                } catch (Throwable ignore) {
                }
            }
        });
    }

    /**
     * 按配置下载资源，校验通过后保存入缓存。
     * 同一时间仅允许一次更新。
     */
    public void updateResources() {
        try {
            if (loading.get()) {
                return;
            }
            loading.set(true);

            // The template comes from config entry 2; an invalid result means nothing is
            // configured, and the flag is released without downloading.
            TemplateModel newTemplateModel = new TemplateModel(AppContextHolder.getInstance().getConfig(2));
            TemplateModel oldTemplate = resourceInfo.get();
            if (!newTemplateModel.isValid()) {
                loading.set(false);
                // 配置无效，无需下载。
                return;
            }
            // 与当前资源版本号相同不予下载。
            if (!BaseResourceCache.needsUpdate(oldTemplate, newTemplateModel.getTitle())) {
                loading.set(false);
                return;
            }

            // 在主线程执行清理。
            ActivityFlags.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main thread, where Android requires WebView work to run; the
                    // download below does not wait for it.
                    WebViewPool.getInstance().clearAll();
                }
            });


            // A null list marks a failed download, so the flag is released and the held model
            // stays as it was.
            List<CreativeModel.CreativeResource> downList = downloadResources(newTemplateModel, oldTemplate);
            boolean downloadSuccess = downList != null;
            if (downList == null) {
                loading.set(false);
            }
            // The new model replaces the old one only when the download succeeded and every listed
            // file passes validation; otherwise refreshReady below rechecks the old model.
            if (downloadSuccess && validateResources(newTemplateModel.getResources())) {
                // 将最新的，下载成功的数据保存下来。
                resourceInfo.set(newTemplateModel);
                // 将新的对象信息保存到本地。
                BaseResourceCache.saveModel(getCacheDir(), resourceInfo.get(), StringDecoder.decode(new byte[]{}, 154));
                // 删除本地保存的多余资源。
                removeUnusedResources(downList);
            }
            // 重新设置ready
            this.refreshReady();
            loading.set(false);
        } catch (Throwable ignore) {
        }
    }

    // 根据缓存文件的校验结果刷新ready状态
    public void refreshReady() {
        // When no valid model is held, the ready flag keeps its previous value.
        TemplateModel model = resourceInfo.get();
        if (model != null && model.isValid()) {
            // 检测缓存中的文件是否正常。
            boolean validate_res = validateResources(model.getResources());
            // A single bad file clears the whole cache, so ready becomes false and requests fall
            // back to the network.
            if (!validate_res) {
                // 删除全部缓存资源
                clearCache();
            }
            ready.set(validate_res);
        }
    }

    /**
     * Also deletes the parent of the cache directory when there is one, which removes any sibling
     * folders under it. getCacheDir may return null if setup failed, hence the null check.
     */
    public void deleteCache() {
        try {
            clearCache();
            File dir = getCacheDir();
            if (dir != null && dir.exists()) {
                if (dir.getParentFile() != null) {
                    FileUtil.deleteFile(dir.getParentFile());
                } else {
                    FileUtil.deleteFile(dir);
                }
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }


    /**
     * 资源缓存目录。
     */
    @Override
    public File getCacheDir() {
        // The directory is created once and reused. If creating it throws, cacheDir stays null and
        // the next call tries again.
        if (cacheDir == null) {
            try {
                File dir = CacheDirectory.getRoot();
                dir = new File(dir, protection.strings.core.codec.primary.StringDecoder.decode(new byte[]{}, 46));
                dir = new File(dir, protection.strings.core.codec.primary.StringDecoder.decode(new byte[]{}, 122));
                dir.mkdirs();
                cacheDir = dir;
            } catch (Throwable e) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 8), e);
            }
        }
        return cacheDir;
    }

    /**
     * 资源就绪时，根据资源url返回资源File。并且会校验文件的特征码，侧面验证资源完整性。
     */
    private File findResourceFile(String url) {
        // Returns null unless the cache is ready, the URL is listed, and the file's MD5 equals the
        // value stored in the resource's file-name field.
        File val = null;
        if (isReady()) {
            TemplateModel resource = resourceInfo.get();
            if (resource == null) {
                return null;
            }
            List<CreativeModel.CreativeResource> resourceList = resource.getResources();
            for (CreativeModel.CreativeResource res : resourceList) {
                if (res.getUrl() == null) {
                    continue;
                }
                if (res.getUrl().equals(url)) {
                    //缓存文件名称
                    String filename = Md5Utils.getMd5(res.getUrl());
                    File resFile = new File(getCacheDir(), filename);
                    String codeNow = Md5Utils.getFileMd5(resFile);//文件形成的md5值
                    if (res.getFileName() != null && res.getFileName().equals(codeNow)) {
                        val = resFile;
                    }
                    // 找到后跳出循环
                    break;
                }
            }
        }
        return val;
    }

    /**
     * Returns null so the web view loads the URL itself in three cases: an empty URL, the BYPASS
     * type, or no verified cached file. The stream opened here is handed to the response for the
     * web view to read, and any error is logged and yields null.
     */
    public WebResourceResponse buildWebResponse(WebView webView, WebResourceHelper.ResourceType type, String url) {
        WebResourceResponse webResourceResponse = null;
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            if (type == WebResourceHelper.ResourceType.BYPASS) {
                return null;
            }
            File target = findResourceFile(url);
            if (target == null) {
                return null;
            }
            // The MIME type comes from the resource type.
            webResourceResponse = new WebResourceResponse(type.getType(), protection.strings.core.codec.primary.StringDecoder.decode(new byte[]{}, 16), new FileInputStream(target));
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 234), protection.strings.core.codec.primary.StringDecoder.decode(new byte[]{}, 95), e);
        }
        return webResourceResponse;
    }
}
