/*
 * Keeps a bounded, persisted set of template records by delegating storage to the TemplateCache
 * singleton and evicting the oldest records after each write. A record is stored directly when the
 * caller supplies both a version and a url. When the id is new and either is missing, the record
 * is built from a JSON descriptor fetched over HTTP, using a request created by the shared
 * AdConfig. addTemplateEntry defers this work to a scheduled task. addMaterial runs it on the
 * caller's thread and reports the outcome through Callback2. After a write, TemplateCacheManager
 * may be asked to refresh, depending on the resource cache state.
 */
package com.bytedance.sdk.component.adexpress.cache;

import stringguard.runtime.text.codec.impl.Decoder;

import android.text.TextUtils;

import com.textcodec.runtime.support.StringDecoder;
import com.bytedance.sdk.component.adexpress.creative.model.TemplateData;
import com.bytedance.sdk.component.adexpress.creative.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.util.ScheduleHelper;
import com.bytedance.sdk.component.adexpress.creative.core.AdConfig;
import com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.fetch.UrlRequest;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class MaterialCache {
    /**
     * Outcome channel for addMaterial, which makes exactly one call per invocation: onSuccess when
     * the record already exists or was stored, and onFailure when the descriptor is missing,
     * unreadable, incomplete or cannot be saved.
     */
    public interface Callback2 {
        public void onFailure();

        public void onSuccess();
    }

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MaterialCache instance;
    /**
     * Reset to false at the end of each eviction pass in trimCache.
     */
    private AtomicBoolean trimming = new AtomicBoolean(false);

    /**
     * Returns every stored record whose group matches key, as answered by
     * TemplateCache.queryByGroup.
     */
    public Set<TemplateData> getEntries(String key) {
        return TemplateCache.getInstance().queryByGroup(key);
    }

    // Evicts the oldest entries once the stored count exceeds the configured limit.
    private void trimCache() {
        // Without a config there is no limit to compare against, so nothing is evicted.
        if (DatabaseHolder.getInstance().getAdConfig() == null) {
            return;
        }

        int maxCount = DatabaseHolder.getInstance().getAdConfig().getMaxCount();
        // A zero or negative limit is treated as 100.
        if (maxCount <= 0) {
            maxCount = 100;
        }

        List<TemplateData> data = TemplateCache.getInstance().loadAll();
        // Nothing is evicted while the stored count is at or below the limit, including when the
        // store is empty.
        if (data == null || data.isEmpty() || maxCount >= data.size()) {
            if (data != null) {
                data.size();
            }
            return;
        }

        // TreeMap orders by timestamp ascending, so iteration visits the oldest records first.
        // Records with equal timestamps collapse to the one put last.
        TreeMap<Long, TemplateData> treeMap = new TreeMap<>();
        for (TemplateData templateData : data) {
            treeMap.put(templateData.getTimestamp(), templateData);
        }

        HashSet<String> set = new HashSet<>();
        int i = 0;
        // Trims down to 75% of the limit to leave headroom. For example, with 130 records and a
        // limit of 100, target is 130 - 75 = 55, leaving 75 records. The cast truncates any
        // fraction.
        int target = (int) (((float) data.size()) - (maxCount * 0.75F));
        for (Map.Entry<Long, TemplateData> entry : treeMap.entrySet()) {
            if (entry == null || i >= target) {
                break;
            }
            long key = entry.getKey();
            TemplateData templateData2 = entry.getValue();
            if (templateData2 != null) {
                // Keys are collected first so removal happens in one batch after iteration.
                set.add(templateData2.getKey());
            }
            i++;
        }

        removeEntries(set);
        trimming.set(false);
    }

    private MaterialCache() {
    }

    /**
     * Double-checked locking: the synchronized block is entered only while no instance exists yet.
     */
    public static MaterialCache getInstance() {
        if (instance == null) {
            synchronized (MaterialCache.class) {
                if (instance == null) {
                    instance = new MaterialCache();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null key returns null without querying the store.
     */
    public TemplateData getEntry(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return TemplateCache.getInstance().getEntry(key);
    }

    /**
     * Fetches url with a request built from AdConfig and returns the parsed body only for a
     * successful response with a body. In every other case (no config, null response, failure
     * status, JSON parse error) it calls onFailure itself and returns null, so callers must not
     * notify the callback again.
     */
    private JSONObject loadJsonOrCallback(String url, Callback2 callback) {
        if (DatabaseHolder.getInstance().getAdConfig() == null) {
            callback.onFailure();
            return null;
        }
        UrlRequest request = DatabaseHolder.getInstance().getAdConfig().newRequest();
        request.setUrl(url);
        HttpResponse response = request.execute();
        if (response != null) {
            try {
                if (response.isSuccessful() && response.getBody() != null) {
                    return new JSONObject(response.getBody());
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        callback.onFailure();
        return null;
    }

    /**
     * Static bridge the scheduled task in addTemplateEntry uses to reach the synchronized
     * saveMaterial; arguments are passed through in order.
     */
    public static void saveFromTask(MaterialCache cache, String id, String name, String url, String version, String source, String fallbackKey) {
        cache.saveMaterial(id, name, url, version, source, fallbackKey);
    }

    /**
     * Stamps the new record with the current time, making it the newest and therefore the last
     * candidate for eviction, then saves it and runs an eviction pass.
     */
    private void storeEntry(String fallbackKey, String id, String url, String name, String version, String source) {
        TemplateData entry = new TemplateData()
                .setId(fallbackKey)
                .setKey(id)
                .setName(url)
                .setUrl(name)
                .setVersion(version)
                .setSource(source)
                .setTimestamp(Long.valueOf(System.currentTimeMillis()));
        TemplateCache.getInstance().save(entry, false);
        trimCache();
    }

    /**
     * A null template or an empty id is logged and dropped. Otherwise the write is scheduled with
     * a delay of 10 and runs on the scheduler instead of the caller's thread.
     */
    public void addTemplateEntry(TemplateInfo template, String key) {
        if (template == null) {
            LogUtils.w(Decoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 102));
            return;
        }
        String id = template.id;
        String name = template.name;
        String url = template.url;
        String version = template.md5;
        String src = template.version;
        String defaultKey = DatabaseHolder.getInstance().getAdConfig() != null ? DatabaseHolder.getInstance().getAdConfig().getDefaultKey() : "";
        // An empty key falls back to the config's default key, or to "" when no config is loaded.
        String fallbackKey = TextUtils.isEmpty(key) ? defaultKey : key;
        if (TextUtils.isEmpty(id)) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 144));
            return;
        }
        ScheduleHelper.schedule(new NamedTask(StringDecoder.decode(new byte[]{}, 39)) {
            @Override
            public void run() {
                MaterialCache.saveFromTask(MaterialCache.this, id, name, url, src, version, fallbackKey);
            }
        }, 10);
    }

    /**
     * Synchronized so the existence check and the write for one id cannot interleave with another
     * save. An existing record is replaced only when both version and url are given. A new id with
     * either missing is filled from the descriptor at name.
     */
    private synchronized void saveMaterial(String id, String name, String url, String version, String source, String fallbackKey) {
        TemplateData entry = getEntry(id);
        if (entry != null) {
            if (TextUtils.isEmpty(version)) {
                return;
            } else if (TextUtils.isEmpty(url)) {
                return;
            } else {
                storeEntry(fallbackKey, id, url, name, version, source);
            }
        } else {
            if (TextUtils.isEmpty(version)) {
                saveFromJson(name, fallbackKey, id);
            } else if (TextUtils.isEmpty(url)) {
                saveFromJson(name, fallbackKey, id);
            } else {
                storeEntry(fallbackKey, id, url, name, version, source);
            }
        }

        boolean exists = CreativeStore.hasResource(source);
        // Refresh runs when resource caching is off, or when the referenced resource is already
        // held by CreativeStore.
        if (!ResourceCache.isCacheEnabled() || exists) {
            TemplateCacheManager.getInstance().doRefresh(true);
        }
    }

    /**
     * Silent counterpart of saveFromJsonWithCallback: any missing input, failed fetch or empty
     * field simply stops without storing anything.
     */
    private void saveFromJson(String url, String fallbackKey, String id) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JSONObject json = fetchJsonFromCache(url);
        if (json == null) {
            return;
        }
        String name = json.optString(Decoder.decode(new byte[]{}, 113));
        String md5 = json.optString(Decoder.decode(new byte[]{}, 204));
        String version = json.optString(Decoder.decode(new byte[]{}, 123));
        // All three descriptor fields must be non-empty, because optString yields "" for absent
        // keys.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(md5) || TextUtils.isEmpty(version)) {
            return;
        }
        TemplateData entry = new TemplateData()
                .setId(fallbackKey)
                .setKey(id)
                .setName(name)
                .setUrl(url)
                .setVersion(version)
                .setSource(md5)
                .setTimestamp(Long.valueOf(System.currentTimeMillis()));
        TemplateCache.getInstance().save(entry, false);
        trimCache();
        // The manager is refreshed only once the resource named by the descriptor's checksum field
        // is present.
        if (CreativeStore.hasResource(md5)) {
            entry.setSource(md5);
            TemplateCacheManager.getInstance().doRefresh(true);
        }
    }

    /**
     * Performs the same HTTP fetch and parse as loadJsonOrCallback but reports failure only by
     * returning null.
     */
    private JSONObject fetchJsonFromCache(String url) {
        AdConfig config = DatabaseHolder.getInstance().getAdConfig();
        if (config == null) {
            return null;
        }
        UrlRequest request = config.newRequest();
        request.setUrl(url);
        HttpResponse response = request.execute();
        if (response != null) {
            try {
                if (response.isSuccessful() && response.getBody() != null) {
                    return new JSONObject(response.getBody());
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return null;
    }

    /**
     * Any Throwable from the bulk delete is swallowed, so an eviction pass never throws to the
     * code that saved the record.
     */
    public void removeEntries(Set<String> list) {
        try {
            TemplateCache.getInstance().removeAll(list);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Synchronous form of saveMaterial that reports through callback, with the same branching
     * rules. The final refresh check runs after the callback has already been notified.
     */
    public synchronized void addMaterial(final String id, final String name, final String url, final String version, final String source, final String fallbackKey, Callback2 callback) {
        TemplateData entry = getEntry(id);
        if (entry != null) {
            if (TextUtils.isEmpty(version)) {
                callback.onSuccess();
                return;
            } else if (TextUtils.isEmpty(url)) {
                callback.onSuccess();
                return;
            } else {
                storeEntry(fallbackKey, id, url, name, version, source);
                callback.onSuccess();
            }
        } else {
            if (TextUtils.isEmpty(version)) {
                saveFromJsonWithCallback(name, fallbackKey, id, callback);
            } else if (TextUtils.isEmpty(url)) {
                saveFromJsonWithCallback(name, fallbackKey, id, callback);
            } else {
                storeEntry(fallbackKey, id, url, name, version, source);
                callback.onSuccess();
            }
        }

        boolean exists = CreativeStore.hasResource(source);
        if (!ResourceCache.isCacheEnabled() || exists) {
            TemplateCacheManager.getInstance().doRefresh(true);
        }
    }

    /**
     * Requires a non-empty url, a readable descriptor with three non-empty fields, an open
     * database and a non-empty id before saving. Each early exit reports onFailure exactly once.
     */
    private void saveFromJsonWithCallback(String url, String fallbackKey, String id, Callback2 callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFailure();
            return;
        }
        JSONObject json = loadJsonOrCallback(url, callback);
        if (json == null) {
            return;
        }
        String name = json.optString(StringDecoder.decode(new byte[]{}, 134));
        String md5 = json.optString(Decoder.decode(new byte[]{}, 201));
        String version = json.optString(Decoder.decode(new byte[]{}, 61));
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(md5) || TextUtils.isEmpty(version)) {
            callback.onFailure();
            return;
        }
        TemplateData entry = new TemplateData()
                .setId(fallbackKey)
                .setKey(id)
                .setName(name)
                .setUrl(url)
                .setVersion(version)
                .setSource(md5)
                .setTimestamp(Long.valueOf(System.currentTimeMillis()));

        // Refuses to save while DatabaseHolder has no database open.
        if (entry == null || DatabaseHolder.getInstance().getDatabase() == null) {
            callback.onFailure();
            return;
        }
        if (TextUtils.isEmpty(entry.getKey())) {
            callback.onFailure();
            return;
        }
        TemplateCache.getInstance().save(entry, false);
        trimCache();
        if (CreativeStore.hasResource(md5)) {
            entry.setSource(md5);
            TemplateCacheManager.getInstance().doRefresh(true);
        }
        // Success is reported after the save and eviction pass, whether or not a refresh was
        // triggered.
        callback.onSuccess();
    }
}
