/*
 * Keeps template records in the shared ResourceCache, each found by a group string plus a second
 * lookup value, and keeps their number bounded. preload builds the group from the source and the
 * model name. A background task then runs saveOrFetch, which writes the record at once when the
 * model carries a payload, or otherwise downloads the payload through fetchRemote and saves it
 * when the response arrives. Every write is followed by trimCache, which deletes the records with
 * the oldest update times once the count passes the configured size. getCachedContent reads a
 * record back and refreshes its update time, which keeps read records at the newest end of that
 * ordering.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import ad.text.format.TextHelper;
import runtime.strings.codec.core.impl.Decoder;

import android.text.TextUtils;

import com.strings.secure.decode.StringDecoder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.net.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.fetch.UrlRequest;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.components.AdManager;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责缓存模版素材：保存、删除、更新、查询，缓存中没有素材数据时从网络拉取
 */
public class NativeExpressCache {

    /**
     * Lazily created by getInstance; volatile so a thread that sees it non-null outside the lock
     * also sees the fully built object.
     */
    private static volatile NativeExpressCache instance;

    /**
     * Builds a record stamped with the current time and saves it with false as the second
     * argument, where touchRecord passes true; it then trims, so every direct save can evict older
     * records.
     */
    private void saveRecord(String tplUrl, String tplId, String version, String payload, String group) {
        CacheEntry cacheRecord = new CacheEntry();
        cacheRecord.setUrl(tplUrl).setVersion(version).setPayload(payload).setTemplateId(tplId).setGroup(group).setUpdateTime(System.currentTimeMillis());
        ResourceCache.getInstance().save(cacheRecord, false);
        trimCache();
    }

    /**
     * Static pass-through that lets the anonymous callback in fetchRemote reach the private
     * trimCache.
     */
    public static void trimCache(NativeExpressCache expressCache) {
        expressCache.trimCache();
    }

    /**
     * Static pass-through used by the preload task; the five strings reach saveOrFetch in the same
     * order, so key becomes the group, value the URL, key2 the lookup value, tag the payload and
     * block the version.
     */
    public static void fetchAndSave(NativeExpressCache cache, String key, String value, String key2, String tag, String block) {
        cache.saveOrFetch(key, value, key2, tag, block);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static NativeExpressCache getInstance() {
        if (instance == null) {
            synchronized (NativeExpressCache.class) {
                if (instance == null) {
                    instance = new NativeExpressCache();
                }
            }
        }

        return instance;
    }

    public void preload(AdMeta model, String block, final String source) {
        if (model == null) {
            return;
        }
        String moduleGroup = model.getName();
        // Without a model name no group can be built, so the call is logged and dropped.
        if (TextUtils.isEmpty(moduleGroup)) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 225));
            return;
        }
        // The group joins the source, a fixed separator and the model name, so the same model name
        // under two sources gives two separate groups.
        final String tplId = TextHelper.newBuilderFrom(source).append(Decoder.decode(new byte[]{}, 79)).append(moduleGroup).toString();

        // Model getters map onto record fields by position: the title becomes the download URL,
        // getUrl the template id used for lookup, and getAdId the payload, which may be empty and
        // then forces a download.
        final String tplUrl = model.getTitle();
        final String version = model.getUrl();
        final String payload = model.getAdId();
        // An empty block is replaced by the SDK default version only for one particular source;
        // source is dereferenced only when block is empty.
        if (TextUtils.isEmpty(block) && source.equals(Decoder.decode(new byte[]{}, 132))) {
            block = AdSdkManager.getInstance().getDefaultVersion();
        }
        // Copied into a final local because the anonymous task captures it after block may have
        // been reassigned.
        final String finalBlock = block;
        // Lookup, save and any download start on a MonitoredThread task, so preload returns before
        // the record exists.
        MonitoredThread.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 217)) {
            @Override
            public void run() {
                NativeExpressCache.fetchAndSave(NativeExpressCache.this, tplId, tplUrl, version, payload, finalBlock);
            }
        }, 10);
    }

    /**
     * 缓存数量移除策略：按照更新时间进行排序，移除更新时间最早的元素，使剩余的元素为最大存储数量的75%
     */
    private void trimCache() {
        // A non-positive configured size falls back to 100 records.
        int cacheSize = AppContextHolder.getSettings().getCacheSize();
        if (cacheSize <= 0) {
            cacheSize = 100;
        }
        List<CacheEntry> records = ResourceCache.getInstance().queryAll();
        // Nothing is trimmed while the count is at or below the limit; with a limit of 100 and
        // exactly 100 records the method returns here.
        if (records == null || records.isEmpty() || cacheSize >= records.size()) {
            if (records != null) {
                records.size();
            }
            return;
        }
        // Removes enough records to leave 75% of the limit, truncated toward zero: a limit of 100
        // with 120 records gives 120 - 75 = 45; a limit of 10 with 11 records gives 11 - 7.5 =
        // 3.5, which becomes 3.
        int needRemoveCount = (int) ((float) records.size()- ((float) cacheSize * 0.75f));
        if (needRemoveCount <= 0) {
            return;
        }
        Set<String> removeList = new HashSet<>();
        // TreeMap orders by update time, so iteration runs oldest first; records sharing a
        // millisecond collapse to the last one put, so fewer than needRemoveCount may end up
        // deleted.
        Map<Long, CacheEntry> map = new TreeMap<>();
        for (CacheEntry cacheRecord : records) {
            map.put(cacheRecord.getUpdateTime(), cacheRecord);
        }
        int removed = 0;
        // Takes the first needRemoveCount entries and skips the rest, though the loop still walks
        // the whole map.
        for (Map.Entry<Long, CacheEntry> entry : map.entrySet()) {
            if (entry != null) {
                if (removed < needRemoveCount) {
                    removed++;
                } else {
                    continue;
                }
                CacheEntry cacheRecord = entry.getValue();
                if (cacheRecord != null) {
                    removeList.add(cacheRecord.getKey());
                }
            }
        }
        // Deletes every chosen record by its key in one call; any failure is swallowed inside
        // deleteRecords.
        deleteRecords(removeList);
    }

    /**
     * 查询缓存记录：已缓存且有素材数据时更新记录；
     * 未缓存时，有素材数据则直接保存，没有则从网络拉取
     */
    private void saveOrFetch(String cacheGroup, String cacheKey, String value, String key, String tag) {
        // Looks up by group and template-id value; if either is empty the result is null and
        // control falls into the not-cached branch.
        CacheEntry cacheRecord = findRecord(cacheGroup, value);

        // Already cached: the record is rewritten only when a payload was supplied. It stores url
        // from cacheKey, template id from value, version from tag, payload from key and group from
        // cacheGroup, with a fresh update time. With no payload the existing record stays as is
        // and nothing is downloaded.
        if (cacheRecord != null) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                saveRecord(cacheKey, value, tag, key, cacheGroup);
            }
            return;
        }

        // Not cached: with no payload it downloads from cacheKey, using the same field mapping as
        // the cached branch; otherwise it saves the supplied payload directly.
        if (TextUtils.isEmpty(key)) {
            fetchRemote(cacheKey, cacheGroup, value, tag, null);
        } else {
            saveRecord(cacheKey, value, tag, key, cacheGroup);
        }
    }

    private void fetchRemote(String tplUrl, final String tplId, final String tag, final String version, final Marker2 listener) {
        // URL, group and template id must all be present or no request is made; an empty version
        // is allowed.
        if (TextUtils.isEmpty(tplUrl)
                || TextUtils.isEmpty(tplId)
                || TextUtils.isEmpty(tag)) {
            return;
        }
        UrlRequest manager = AdManager.getInstance().getNetClient().newRequest();
        manager.setUrl(tplUrl);
        // The request is enqueued and answered in a later callback, so the record appears only
        // after the response; a failure writes nothing.
        manager.enqueue(new ResponseCallback() {
            @Override
            public void onFailure(BaseLoader loader, IOException e) {
                if (listener != null) {
                    e.getMessage();
                }
            }

            @Override
            public void onResponse(BaseLoader loader, HttpResponse response) {
                if (response == null) {
                    return;
                }
                // Only a successful response with a non-empty body is cached; null responses and
                // unsuccessful ones are dropped without retry.
                if (response.isSuccessful()) {
                    String payload = response.getBody();
                    if (TextUtils.isEmpty(payload)) {
                        return;
                    }
                    long updateTime = System.currentTimeMillis();
                    // 从网上拉取新数据成功，直接保存进缓存中（更新）
                    CacheEntry cacheRecord = new CacheEntry().setGroup(tplId).setTemplateId(tag).setUrl(tplUrl).setVersion(version).setPayload(payload).setUpdateTime(updateTime);
                    ResourceCache.getInstance().save(cacheRecord, false);// 缓存新数据
                    // Trims after the save, as saveRecord does, so downloaded records also respect
                    // the size limit.
                    NativeExpressCache.trimCache(NativeExpressCache.this);
                    if (listener != null) {
                        try {
                            new JSONObject(payload);
                        } catch (JSONException e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * 查询缓存的记录列表：根据cacheGroup来获取数据
     */
    public Set<CacheEntry> getRecords(String cacheGroup) {
        // Returns null, not an empty set, for an empty group; otherwise returns whatever
        // ResourceCache holds for that group.
        if (TextUtils.isEmpty(cacheGroup)) {
            return null;
        }
        Set<CacheEntry> records = ResourceCache.getInstance().findByGroup(cacheGroup);
        return records;
    }

    /**
     * 提供给外部获取缓存的方法
     */
    public String getCachedContent(String cacheKey, String cacheGroup, String cachePath) {
        // The group is built from cacheKey and cacheGroup through TextHelper, and cachePath serves
        // as the second lookup value.
        StringBuilder keyPrefix = TextHelper.newBuilderFrom(cacheKey);
        String cacheGroups = TextHelper.appendBytesStringReturn(new byte[]{-17}, 38, keyPrefix, cacheGroup);
        CacheEntry record = findRecord(cacheGroups, cachePath);
        // A miss, including an empty group or path, returns null and leaves the store untouched.
        if (record == null) {
            return null;
        }
        // Refreshing the update time on every read moves read records to the newest end of
        // trimCache's ordering.
        touchRecord(record);
        String payload = record.getContent();
        return payload;
    }

    /**
     * 从缓存中查询记录：根据cacheGroup来获取数据
     */
    private CacheEntry findRecord(String cacheGroup, String cachePath) {
        if (TextUtils.isEmpty(cacheGroup) || TextUtils.isEmpty(cachePath)) {
            return null;
        }
        CacheEntry record = ResourceCache.getInstance().findEntry(cacheGroup, cachePath);
        return record;

    }

    private void touchRecord(final CacheEntry record) {
        // The caller's record object changes at once, but the store is written later on a
        // MonitoredThread task, so getCachedContent does not wait for that write.
        record.setUpdateTime(System.currentTimeMillis());
        final String taskName = Decoder.decode(new byte[]{}, 105);
        MonitoredThread.execute(new NamedTask(taskName) {
            @Override
            public void run() {
                ResourceCache.getInstance().save(record, true);// 更新缓存记录
            }
        }, 10);
    }

    /**
     * 删除传入key对应的缓存数据
     */
    public void deleteRecords(Set<String> tags) {
        // Any Throwable from the delete is caught and discarded, so a failed trim never reaches
        // the callers of saveRecord or the download callback.
        try {
            ResourceCache.getInstance().deleteKeys(tags);
        } catch (Throwable t) {
            t.getMessage();
        }
    }

    /**
     * Empty listener type accepted by fetchRemote; saveOrFetch passes null for it.
     */
    public interface Marker2 {
    }
}
