/*
 * Resolves resource URLs requested by a WebView to files in the template cache directory, using
 * the CreativeModel currently held by TemplateCacheManager. Its top-level model and per-key
 * sub-templates list the resources. createWebResponse tries three lookups in order and labels the
 * response with how the file was found, or whether the URL is listed at all. Records read through
 * getEntry or loadEntries have their timestamps bumped and saved again, which pushes them back in
 * MaterialCache's oldest-first eviction. The class also offers JSON config validators and a
 * cleanup that deletes the cache directory.
 */
package com.bytedance.sdk.component.adexpress.cache;

import stringguard.runtime.text.codec.impl.Decoder;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.textcodec.runtime.support.StringDecoder;
import com.bytedance.sdk.component.adexpress.creative.model.CreativeModel;
import com.bytedance.sdk.component.adexpress.creative.model.TemplateData;
import com.bytedance.sdk.component.adexpress.creative.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.common.ResourceRequest;
import com.bytedance.sdk.component.adexpress.util.ScheduleHelper;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.CacheFileUtil;
import com.bytedance.sdk.component.utils.FileUtil;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceCache {
    /**
     * Serializes the background saves queued by saveEntryAsync.
     */
    public static Object lock = new Object();

    public static boolean isCacheEnabled() {
        return TemplateCacheManager.getInstance().isCached();
    }

    public static String getCacheRoot() {
        return TemplateCache.getTableName();
    }

    public static CreativeModel getCacheConfig() {
        return TemplateCacheManager.getInstance().getCurrentModel();
    }

    /**
     * Clears CreativeStore, then deletes the cache directory's parent, or the directory itself
     * when it has no parent. Every error is swallowed.
     */
    public static void cleanExpiredCache() {
        try {
            CreativeStore.clear();
            File file = TemplateCacheManager.getCacheDir();
            if (file != null && file.exists()) {
                if (file.getParentFile() != null) {
                    FileUtil.deleteFile(file.getParentFile());
                } else {
                    FileUtil.deleteFile(file);
                }
            }
        } catch (Throwable th) {
        }
    }

    public static void refreshEntries(Set<TemplateData> entries) {
        touchEntries(entries);
    }

    @Deprecated
    private static String getDefaultPath() {
        // Template id of the top-level model, or null when no model is loaded.
        CreativeModel model = getCacheConfig();
        if (model == null) {
            return null;
        }

        return model.getTemplateId();
    }

    /**
     * True only when caching is enabled, a model is loaded and one of its top-level resources has
     * this url. TextUtils.equals also matches two nulls.
     */
    private static boolean hasResource(String url) {
        if (!isCacheEnabled()) {
            return false;
        }

        CreativeModel model = getCacheConfig();
        if (model == null) {
            return false;
        }

        List<CreativeModel.CreativeResource> extras = model.getResources();
        if (extras != null) {
            for (CreativeModel.CreativeResource item : extras) {
                if (item != null && TextUtils.equals(url, item.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same membership test, but against the sub-template registered under key. A missing
     * sub-template gives false.
     */
    private static boolean hasResourceForKey(String url, String key) {
        if (!isCacheEnabled()) {
            return false;
        }

        CreativeModel model = getCacheConfig();
        if (model == null) {
            return false;
        }

        Map<String, CreativeModel> models = model.getSubTemplates();
        if (models.size() == 0) {
            return false;
        }

        model = models.get(key);
        if (model == null) {
            return false;
        }

        List<CreativeModel.CreativeResource> extras = model.getResources();
        for (CreativeModel.CreativeResource item : extras) {
            if (item != null && TextUtils.equals(url, item.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps url to a file through the config's extras pairs, where second is the URL and first is a
     * name relative to the cache directory. The first match wins, and whether the file exists is
     * not checked.
     */
    private static File findCachedFileByKey(String url) {
        CreativeModel model = getCacheConfig();
        CreativeModel.TemplateConfig2 config = model == null ? null : model.getConfig();
        if (config == null) {
            return null;
        }
        List<Pair<String, String>> items = config.getExtras();
        if (items != null && items.size() > 0) {
            for (Pair<String, String> item : items) {
                String u = item.second;
                if (u != null && u.equals(url)) {
                    return new File(TemplateCacheManager.getCacheDir(), item.first);
                }
            }
        }
        return null;
    }

    /**
     * The first resource whose url matches decides the outcome. Its file, named from the url, is
     * returned only when CacheFileUtil.fileMd5 of that file equals the resource's getFileName
     * value. On a mismatch, null is returned without looking at later entries.
     */
    private static File getValidResourceFile(String url) {
        if (!isCacheEnabled()) {
            return null;
        }
        List<CreativeModel.CreativeResource> resources = getCacheConfig().getResources();
        for (CreativeModel.CreativeResource resource : resources) {
            if (resource.getUrl() != null && resource.getUrl().equals(url)) {
                String fileName = CacheFileUtil.toFileName(resource.getUrl());
                File diskFile = new File(TemplateCacheManager.getCacheDir(), fileName);
                String localMd5 = CacheFileUtil.fileMd5(diskFile);
                if (resource.getFileName() != null && resource.getFileName().equals(localMd5)) {
                    return diskFile;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Same checksum-verified lookup as getValidResourceFile, limited to the sub-template stored
     * under nodeKey.
     */
    private static File findResourceFile(String nodeKey, String url) {
        CreativeModel config = getCacheConfig();
        if (config == null || !isCacheEnabled()) {
            return null;
        }

        Map<String, CreativeModel> models = config.getSubTemplates();
        if (models.size() == 0) {
            return null;
        }

        CreativeModel model = models.get(nodeKey);
        if (model == null) {
            return null;
        }

        List<CreativeModel.CreativeResource> resources = model.getResources();
        for (CreativeModel.CreativeResource resource : resources) {
            if (resource.getUrl() != null && resource.getUrl().equals(url)) {
                String fileName = CacheFileUtil.toFileName(resource.getUrl());
                File diskFile = new File(TemplateCacheManager.getCacheDir(), fileName);
                String localMd5 = CacheFileUtil.fileMd5(diskFile);
                if (resource.getFileName() != null && resource.getFileName().equals(localMd5)) {
                    return diskFile;
                }
                return null;
            }
        }
        return null;
    }

    public static void initCache() {
        // Called only for its side effect of constructing the manager singleton.
        TemplateCacheManager.getInstance();
    }

    public static void addTemplate(TemplateInfo entry) {
        // entry must not be null, because its fallbackKey is read before addTemplateEntry does its
        // own null check.
        MaterialCache.getInstance().addTemplateEntry(entry, entry.fallbackKey);
    }

    /**
     * Returns the group's records. If there are any, their timestamps are refreshed either on a
     * task scheduled with delay 5 (flag true) or inline before returning. The same set is
     * returned, so its records carry the new timestamps.
     */
    public static Set<TemplateData> loadEntries(String fallbackKey, boolean flag) {
        Set<TemplateData> entries = MaterialCache.getInstance().getEntries(fallbackKey);
        if (entries == null || entries.size() <= 0) {
            return entries;
        }
        if (flag) {
            ScheduleHelper.schedule(new NamedTask(Decoder.decode(new byte[]{}, 117)) {
                @Override
                public void run() {
                    refreshEntries(entries);
                }
            }, 5);
        } else {
            touchEntries(entries);
        }
        return entries;
    }

    public static boolean hasNonEmptyValue(JSONObject dict) {
        if (dict == null) {
            return false;
        }
        // The value is converted with toString, so a non-string value such as a number also counts
        // as non-empty.
        Object opt = dict.opt(Decoder.decode(new byte[]{}, 116));
        return (opt == null || TextUtils.isEmpty(opt.toString())) ? false : true;
    }

    public static boolean hasNonEmptyField(JSONObject record) {
        if (record == null) {
            return false;
        }
        Object opt = record.opt(StringDecoder.decode(new byte[]{}, 241));
        return (opt == null || TextUtils.isEmpty(opt.toString())) ? false : true;
    }

    /**
     * The config is valid only when its array exists and is non-empty, and every element is an
     * object whose field is non-empty. Any exception also yields false.
     */
    public static boolean isResourceListValid(JSONObject config) {
        if (config == null) {
            return false;
        }
        try {
            String arrayKey = Decoder.decode(new byte[]{}, 89);
            JSONArray list = config.optJSONArray(arrayKey);
            if (list == null || list.length() <= 0) {
                return false;
            }
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) {
                    return false;
                }
                String fieldKey = Decoder.decode(new byte[]{}, 11);
                Object value = item.opt(fieldKey);
                if (value == null || TextUtils.isEmpty(value.toString())) {
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Stamps each record with the current time and saves it with the true flag. A failure partway
     * through silently skips the remaining records.
     */
    private static void touchEntries(Set<TemplateData> list) {
        try {
            for (TemplateData entry : list) {
                entry.setTimestamp(Long.valueOf(System.currentTimeMillis()));
                TemplateCache.getInstance().save(entry, true);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * The timestamp is updated on the returned object at once, while persisting it is deferred to
     * a background task.
     */
    public static TemplateData getEntry(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        TemplateData entry = MaterialCache.getInstance().getEntry(key);
        if (entry != null) {
            entry.setTimestamp(Long.valueOf(System.currentTimeMillis()));
            saveEntryAsync(entry);
        }
        return entry;
    }

    /**
     * An empty id selects the top-level template id. Otherwise the sub-template's id is returned,
     * or null when there are no sub-templates or none under this id.
     */
    public static String getResourcePath(String id) {
        CreativeModel model = getCacheConfig();
        if (model == null) {
            return null;
        }

        if (!TextUtils.isEmpty(id)) {
            Map<String, CreativeModel> models = model.getSubTemplates();
            if (models == null || models.size() <= 0) {
                return null;
            }
            model = models.get(id);
            if (model == null) {
                return null;
            }
            return model.getTemplateId();
        } else {
            return getDefaultPath();
        }
    }

    private static void saveEntryAsync(TemplateData entry) {
        // Scheduled with delay 10; the save holds lock so it never overlaps another queued save.
        ScheduleHelper.schedule(new NamedTask(StringDecoder.decode(new byte[]{}, 197)) {
            @Override
            public void run() {
                synchronized (lock) {
                    TemplateCache.getInstance().save(entry, true);
                }
            }
        }, 10);
    }

    // Looks the file up by fallback key, then by mapped name, then by URL and checksum.
    public static ExpressResponse2 createWebResponse(String url, ResourceRequest.ResourceInfo resourceInfo, String type, String fallbackKey) {
        // Type codes record which lookup produced the file: 1 for the per-key checksum lookup, 3
        // for the extras mapping, 2 for the top-level checksum lookup.
        ExpressResponse2 response = new ExpressResponse2();
        File file = null;
        if (!TextUtils.isEmpty(fallbackKey)) {
            file = findResourceFile(fallbackKey, url);
            if (file != null) {
                response.setType(1);
            }
        }

        if (file == null) {
            file = findCachedFileByKey(url);
            if (file != null) {
                response.setType(3);
            }
        }

        if (file == null) {
            file = getValidResourceFile(url);
            if (file != null) {
                response.setType(2);
            }
        }

        // An unlisted URL overwrites the type with 4 (per-key) or 6 (top-level) even when a file
        // was found. For example, a file found through the extras mapping first gets type 3, then
        // type 4 when the URL is absent from sub-template fallbackKey, yet it is still served.
        if (!TextUtils.isEmpty(fallbackKey)) {
            if (!hasResourceForKey(url, fallbackKey)) {
                response.setType(4);
            }
        } else {
            if (!hasResource(url)) {
                response.setType(6);
            }
        }

        response.getType();

        // The body uses the MIME type from resourceInfo. If opening the file fails, the error is
        // logged and the response is returned without a body.
        if (file != null) {
            try {
                String mimeType = resourceInfo.getType();
                String encoding = Decoder.decode(new byte[]{}, 222);
                response.setResponse(new WebResourceResponse(mimeType, encoding, new FileInputStream(file)));
            } catch (Throwable th) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 252), th);
            }
        }
        return response;
    }
}
