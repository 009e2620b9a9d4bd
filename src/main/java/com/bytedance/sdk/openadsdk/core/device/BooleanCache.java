/*
 * Stores Boolean values in a key-value store as small JSON records that hold the value and the
 * time it was written, and reads them back filtered by age. put writes a record and raises the
 * loaded flag, so the next getEntries call reloads everything through loadEntries. That reload
 * drops records older than three days from storage and refills the shared in-memory cache; later
 * getEntries calls return copies of that cache until the next put. get reads one record straight
 * from storage. Holder owns the single store and, at class initialisation, copies entries from a
 * legacy file into it, re-keying them with buildKey.
 */
package com.bytedance.sdk.openadsdk.core.device;

import ad.text.format.TextHelper;
import shield.runtime.strings.codec.impl.Decoder;

import android.net.Uri;
import android.text.TextUtils;

import com.guard.text.util.StringDecoder;
import com.bytedance.sdk.component.codec.Base64Codec;
import com.bytedance.sdk.component.store.prefs.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AtsPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BooleanCache {
    /**
     * Starts true so the first getEntries call loads from storage. put sets it to true again, and
     * getEntries clears it after a reload.
     */
    private static AtomicBoolean loaded = new AtomicBoolean(true);
    /**
     * Holds the result of the last successful loadEntries. It is cleared and refilled in place,
     * and only replaced by a new map when it is null.
     */
    public static volatile Map<String, Boolean> cache = new ConcurrentHashMap<>();

    private BooleanCache() {
    }

    /**
     * Returns records no older than ttl milliseconds. Example: a record written one hour ago is
     * left out when ttl is 30 minutes, but stays in storage, while a four-day-old record is
     * deleted. The cache is only refreshed when storage is non-empty. If any record fails to
     * parse, the loop stops and the partial result is returned with the cache left unchanged.
     */
    public static Map<String, Boolean> loadEntries(long ttl) {
        Map<String, Boolean> result = new HashMap<>();
        try {
            Map<String, ?> entries = Holder.getStorage().getAll();
            if (entries != null && !entries.isEmpty()) {
                for (Map.Entry<String, ?> entry : entries.entrySet()) {
                    String key = entry.getKey();
                    JSONObject json = new JSONObject(entry.getValue().toString());

                    long timestamp = json.getLong(Decoder.decode(new byte[]{}, 188));
                    long currentTime = System.currentTimeMillis();
                    long age = currentTime - timestamp;
                    // entries older than three days are dropped
                    if (age > 259200000L) {
                        remove(key);
                    } else if (age <= ttl) {
                        Object value = json.get(Decoder.decode(new byte[]{}, 93));
                        // Any text other than "true" in any letter case parses to false.
                        result.put(key, Boolean.parseBoolean(value.toString()));
                    }
                }
                if (cache == null) {
                    cache = new ConcurrentHashMap<>();
                } else {
                    cache.clear();
                }
                cache.putAll(result);
            }
        } catch (Throwable th3) {
        }
        return result;
    }

    /**
     * Empty keys are ignored. A null value is stored as an empty string, which get and loadEntries
     * later parse as false. Storage failures are swallowed.
     */
    public static void put(String key, Boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            String valueStr = value == null ? "" : value.toString();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, 121), valueStr);
            json.put(StringDecoder.decode(new byte[]{}, 250), System.currentTimeMillis());
            String jsonStr = json.toString();
            Holder.getStorage().put(key, jsonStr);
            // Marks the in-memory cache as stale so the next getEntries call rereads storage.
            loaded.set(true);
        } catch (Throwable ignored2) {
        }
    }

    /**
     * The flag is checked both outside and inside the class lock, so only one thread reloads after
     * a put. ttl is applied only on that reload: later calls return a copy of the cache built with
     * the reloading call's ttl, and it is not filtered again by their own ttl.
     */
    public static Map<String, Boolean> getEntries(long ttl) {
        try {
            if (loaded.get()) {
                synchronized (BooleanCache.class) {
                    if (loaded.get()) {
                        Map<String, Boolean> result = loadEntries(ttl);
                        loaded.set(false);
                        return result;
                    }
                }
            }
            return new HashMap<>(cache);
        } catch (Throwable th) {
            return new HashMap<>();
        }
    }

    /**
     * Returns null when the key is missing, the stored text is empty, or the text is not valid
     * JSON.
     */
    private static JSONObject getJson(String key) {
        String valueStr = Holder.getStorage().getString(key, "");
        if (TextUtils.isEmpty(valueStr)) {
            return null;
        }
        try {
            return new JSONObject(valueStr);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Bypasses the in-memory cache and reads storage directly. Returns null for an empty key, a
     * missing record, an expired record or any failure. Example: with ttl 60000, a record written
     * 90 seconds ago gives null.
     */
    public static Boolean get(String key, long ttl) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {

            JSONObject json = getJson(key);
            if (json == null) {
                return null;
            }
            long timestamp = json.getLong(Decoder.decode(new byte[]{}, 6));
            long currentTime = System.currentTimeMillis();
            if (currentTime - timestamp > ttl) {
                return null;
            }
            String value = json.getString(Decoder.decode(new byte[]{}, 99));
            return Boolean.parseBoolean(value);
        } catch (Throwable th) {
            return null;
        }
    }

    private static void remove(String key) {
        Holder.getStorage().remove(key);
    }

    /**
     * Joins the scheme, a separator and the host, then an optional port and the path. The query
     * and fragment are not included, and a null uri gives an empty string.
     */
    public static String buildKey(Uri uri) {
        if (uri == null) {
            return "";
        }
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(uri.getScheme()).append(StringDecoder.decode(new byte[]{}, 15)).append(uri.getHost());

        // getPort returns -1 when the URI has no port, so only explicit positive ports are
        // appended.
        int port = uri.getPort();
        if (port > 0) {
            TextHelper.appendBytesAndInt(new byte[]{-70}, 164, keyBuilder, port);
        }

        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            keyBuilder.append(path);
        }

        return keyBuilder.toString();
    }

    public static final class Holder {
        private static final KeyValueStore storage = AtsPreferences.getStore(StringDecoder.decode(new byte[]{}, 186));

        static {
            // Migration is attempted only when the legacy file exists and is non-empty.
            File filePath = AtsPreferences.getFile(Decoder.decode(new byte[]{}, 60));
            if (filePath.exists() && filePath.length() > 0) {
                storage.migrate(new KeyValueStore.MigrateCallback<Map<String, ?>>() {
                    @Override
                    public void onMigrate(Map<String, ?> oldEntries) {
                        final KeyValueStore storage = getStorage();
                        // When the marker key is already present, the callback returns without
                        // changing the store.
                        boolean hasMigration = storage.contains(Decoder.decode(new byte[]{}, 55));
                        LogUtils.debug(Decoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 122));
                        if (hasMigration) {
                            return;
                        }
                        // Otherwise the store is emptied before the legacy entries are copied in.
                        storage.clear();

                        final Base64Codec codec = new Base64Codec();
                        // Keys containing a certain substring are skipped, as are entries whose
                        // value is null or whose key decodes to null.
                        for (String key : oldEntries.keySet()) {
                            if (!key.contains(Decoder.decode(new byte[]{}, 84))) {
                                Object value = oldEntries.get(key);
                                if (value != null) {
                                    String valueStr = String.valueOf(codec.decodeValue(value));
                                    String keyStr = codec.decode(key);
                                    if (keyStr != null) {
                                        if (keyStr.contains(Decoder.decode(new byte[]{}, 220))) {
                                            try {
                                                Uri uri = Uri.parse(keyStr);
                                                JSONObject json = new JSONObject(valueStr);
                                                // The value copied is the field of the old JSON
                                                // object named by the full decoded key. It is stored
                                                // under buildKey of that key, so the query and
                                                // fragment are dropped. An entry that fails to parse
                                                // is skipped alone.
                                                Object jsonVal = json.opt(keyStr);
                                                String stringVal = String.valueOf(jsonVal);
                                                storage.put(buildKey(uri), stringVal);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        /**
         * The one store that every read, write and removal in BooleanCache goes through.
         */
        public static KeyValueStore getStorage() {
            return storage;
        }
    }
}
