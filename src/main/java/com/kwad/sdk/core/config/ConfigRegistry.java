/*
 * Keeps a static map from config key to a set of ConfigItem instances and moves their values
 * between a JSON object, one SharedPreferences file and the items themselves. Items enter through
 * register; updateFromJson lets the items under each key present in the JSON parse it; saveAll
 * writes every item into one editor and commits it; loadAll and loadItemFromPrefs make items read
 * their values back. The preferences object is fetched lazily and cached in a static field.
 * saveAll and loadAll are synchronized on the class, while register and updateFromJson are not.
 */
package com.kwad.sdk.core.config;

import encoded.text.runtime.support.decoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SdkUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * 配置项注册表，在 JSON、SharedPreferences 与已注册的 ConfigItem 之间同步配置值
 */
public final class ConfigRegistry {
    // 配置项注册表：key -> Set<ConfigItem>
    // 同一 key 可注册多个配置项实例
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();
    /**
     * Null until the first getPrefs call stores a value.
     */
    private static SharedPreferences prefs = null;

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            // Runs only while prefs is null, so a non-null result is fetched once and reused, and
            // a null result is simply retried on the next call.
            prefs = SdkUtils.getSharedPreferences(StringDecoder.decode(new byte[]{}, 135));
        }
        return prefs;
    }

    /**
     * 注册 ConfigItem
     */
    public static <T> void register(@NonNull ConfigItem<T> item) {
        String key = item.getKey();
        // An item with a null or empty key is dropped without notice, so it never takes part in
        // JSON updates, saving or loading.
        if (TextUtils.isEmpty(key)) return;

        Set<ConfigItem> set = getItemSet(key);
        if (set == null) {
            // A copy-on-write set lets the save and load loops iterate a snapshot while other
            // threads add items; set semantics keep one copy of an item registered twice.
            set = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, set);
        }
        set.add(item);
    }

    @WorkerThread
    public static synchronized void saveAll(Context context) {
        try {
            SharedPreferences sp = getPrefs();
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                // Every item writes into the same editor, which is committed once and
                // synchronously, hence the worker-thread requirement; if any item throws here,
                // commit is skipped and none of the values are written.
                putAllToEditor(editor);
                editor.commit();
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }


    @WorkerThread
    public static synchronized void loadAll(Context context) {
        SharedPreferences sp = getPrefs();
        if (sp != null) {
            loadAllFromPrefs(sp);
        }
    }

    /**
     * 获取指定 key 的所有 ConfigItem 集合
     *
     * @param key 配置项 key
     * @return 该 key 对应的 ConfigItem 集合，key 为空或未注册时返回 null
     */
    @Nullable
    private static Set<ConfigItem> getItemSet(String key) {
        if (!TextUtils.isEmpty(key)) {
            return itemsByKey.get(key);
        }
        return null;
    }


    /**
     * 从 JSON 更新所有注册的 ConfigItem
     */
    public static void updateFromJson(JSONObject json) {
        if (json == null) return;
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) continue;
            // Only the registry key is checked; each item then receives the whole JSON object and
            // extracts its own value from it.
            if (json.has(key)) {
                for (ConfigItem item : items) {
                    if (item != null) {
                        item.parseJson(json);
                    }
                }
            }
        }
    }

    /**
     * 写入所有注册项到指定 Editor
     */
    private static void putAllToEditor(SharedPreferences.Editor editor) {
        if (editor == null) return;
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) continue;
            for (ConfigItem item : items) {
                if (item != null) {
                    item.saveToEditor(editor);
                }
            }
        }
    }

    /**
     * 从指定 SharedPreferences 加载所有注册项
     */
    private static void loadAllFromPrefs(SharedPreferences sp) {
        if (sp == null) return;
        for (String key : itemsByKey.keySet()) {
            Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) continue;
            for (ConfigItem item : items) {
                if (item != null) {
                    try {
                        // Each item's failure is caught separately, so one bad stored value does
                        // not stop the remaining items from loading, unlike saveAll, where one
                        // failure aborts the whole write.
                        item.loadFromPrefs(sp);
                    } catch (java.lang.Exception ex) {
                        Logger.printStackTraceOnly(ex);
                    }
                }
            }
        }
    }

    /**
     * 从 SharedPreferences 加载单个 ConfigItem 的值
     *
     * @param context 上下文
     * @param item    配置项
     */
    public static void loadItemFromPrefs(Context context, ConfigItem<?> item) {
        if (item == null) return;
        SharedPreferences sp = getPrefs();
        if (sp != null) {
            try {
                // Reads through the same cached preferences as loadAll, for callers that need one
                // item refreshed without reloading the rest.
                item.loadFromPrefs(sp);
            } catch (java.lang.Exception e) {
                Logger.printStackTraceOnly(e);
            }
        }
    }

}
