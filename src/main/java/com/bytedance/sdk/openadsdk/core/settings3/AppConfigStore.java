/*
 * Holds SDK settings in one named SharedPreferences file, read through typed getters and written
 * in batches through ConfigEditor. Each access first asks AdSettingsCache whether to go through
 * ContentProviderPrefs instead of the local file. Failures fall back to the caller's default or
 * are swallowed. Many getters cache the stored value in a volatile field, with -1, null or a
 * non-positive batch size marking "not loaded", so storage is read once and later calls are served
 * from memory. ConfigEditor setters change those fields at once and queue the change; only commit
 * persists it, so reads see new values before storage does.
 */
package com.bytedance.sdk.openadsdk.core.settings3;

import obfuscation.runtime.strings.decode.primary.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.component.storage.ContentProviderPrefs;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.obfuscation.strings.decode.TextDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppConfigStore {
    /**
     * -1 in the cached int, long and float fields means not yet loaded. If -1 is itself the stored
     * value, the getter reads storage again on every call.
     */
    private volatile int maxRequests = -1;

    private volatile long cacheTimeout = -1;

    private volatile float scale = -1f;

    private volatile int connectTimeout = -1;

    private volatile int cacheSize = -1;

    private volatile int cacheCount = -1;

    private volatile int debugMode = -1;

    /**
     * Starts at 0 rather than -1 because getBatchSize reloads whenever the value is zero or
     * negative.
     */
    private volatile int batchSize = 0;
    private volatile int enabledFlag = -1;
    /**
     * Public, and no getter here reads it; only setCacheKey writes it.
     */
    public String cacheKey;
    private volatile int serverPort = -1;
    private volatile String userId;
    private volatile String userToken;
    /**
     * Local store, used whenever AdSettingsCache does not send access through
     * ContentProviderPrefs.
     */
    private volatile SharedPreferences prefs;
    private volatile int versionCode = -1;

    private static String prefsName() {
        return StringDecoder.decode(new byte[]{}, 100);
    }

    /**
     * Opens the private preferences file during construction, so the application context must
     * already be available from AppContextHolder.
     */
    public AppConfigStore() {
        prefs = PluginFileLocator.getSharedPreferences(
                AppContextHolder.getContext(),
                prefsName(),
                Context.MODE_PRIVATE
        );
    }

    /**
     * Loads from storage with default 0 on the first call; ConfigEditor.setVersionCode can later
     * replace the cached value directly.
     */
    public int getVersionCode() {
        if (versionCode == -1) {
            versionCode = getInt(StringDecoder.decode(new byte[]{}, 142), 0);
        }
        return versionCode;
    }

    public static String getPrefsName() {
        return prefsName();
    }

    public static AppConfigStore getInstance() {
        return Holder.getInstance();
    }

    /**
     * Reads from ContentProviderPrefs when AdSettingsCache reports remote mode, otherwise from the
     * local file. Any Throwable, including one from the mode check itself, returns def. The other
     * typed getters below follow the same pattern.
     */
    public String getString(String key, String def) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                return ContentProviderPrefs.getString(prefsName(), key, def);
            }

            return prefs.getString(key, def);
        } catch (Throwable ignored) {
            // do nothing
        }

        return def;
    }

    public boolean getBoolean(String key, boolean def) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                return ContentProviderPrefs.getBoolean(prefsName(), key, def);
            }

            return prefs.getBoolean(key, def);
        } catch (Throwable ignored) {
            // do nothing
        }

        return def;
    }

    public long getLong(String key, long def) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                return ContentProviderPrefs.getLong(prefsName(), key, def);
            }

            return prefs.getLong(key, def);
        } catch (Throwable ignored) {
            // do nothing
        }

        return def;
    }

    public float getFloat(String key, float def) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                return ContentProviderPrefs.getFloat(prefsName(), key, def);
            }

            return prefs.getFloat(key, def);
        } catch (Throwable ignored) {
            // do nothing
        }

        return def;
    }

    public int getInt(String key, int def) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                return ContentProviderPrefs.getInt(prefsName(), key, def);
            }

            return prefs.getInt(key, def);
        } catch (Throwable ignored) {
            // do nothing
        }

        return def;
    }

    /**
     * Writes at once rather than through ConfigEditor. The local path uses apply, so the disk
     * write is asynchronous, and errors are dropped silently.
     */
    public void putString(String key, String value) {
        try {
            if (AdSettingsCache.getInstance().checkRemote()) {
                ContentProviderPrefs.putString(prefsName(), key, value);
            } else {
                prefs.edit().putString(key, value).apply();
            }
        } catch (Throwable ignored) {
            // do nothing
        }
    }

    /**
     * Defaults to 1 when nothing is stored, so the feature counts as enabled until some other
     * value is saved.
     */
    public boolean isEnabled() {
        if (enabledFlag == -1) {
            enabledFlag = getInt(TextDecoder.decode(new byte[]{}, 213), 1);
        }

        return enabledFlag == 1;
    }

    public int getDebugMode() {
        if (debugMode == -1) {
            debugMode = getInt(TextDecoder.decode(new byte[]{}, 47), 0);
        }

        return debugMode;
    }

    /**
     * Not cached, so each call reads storage.
     */
    public boolean isLogEnabled() {
        return getBoolean(StringDecoder.decode(new byte[]{}, 221), false);
    }

    public int getConnectTimeout() {
        if (connectTimeout == -1) {
            connectTimeout = getInt(TextDecoder.decode(new byte[]{}, 80), 14);
        }

        return connectTimeout;
    }

    public int getCacheCount() {
        if (cacheCount == -1) {
            cacheCount = getInt(TextDecoder.decode(new byte[]{}, 34), 1);
        }

        return cacheCount;
    }

    /**
     * Defaults to 100. A stored value of 0 or below is never kept, so storage is queried on every
     * call until a positive size is found.
     */
    public int getBatchSize() {
        if (batchSize <= 0) {
            batchSize = getInt(TextDecoder.decode(new byte[]{}, 78), 100);
        }

        return batchSize;
    }

    /**
     * Defaults to 40001 when unset; the value stays cached after the first read.
     */
    public int getServerPort() {
        if (serverPort == -1) {
            serverPort = getInt(StringDecoder.decode(new byte[]{}, 189), 40001);
        }

        return serverPort;
    }

    /**
     * Caches the empty string when nothing is stored, so later calls skip storage. That lasts
     * until a setter resets the field to null.
     */
    public String getUserId() {
        if (userId == null) {
            userId = getString(TextDecoder.decode(new byte[]{}, 171), "");
        }

        return userId;
    }

    public String getUserToken() {
        if (userToken == null) {
            userToken = getString(StringDecoder.decode(new byte[]{}, 185), "");
        }

        return userToken;
    }

    public int getMaxRequests() {
        if (maxRequests == -1) {
            maxRequests = getInt(StringDecoder.decode(new byte[]{}, 92), 50);
        }

        return maxRequests;
    }

    /**
     * The default -1 equals the not-loaded mark, so without a stored scale every call reads
     * storage again. The comparison is exact float equality.
     */
    public float getScale() {
        if (scale == -1f) {
            scale = getFloat(StringDecoder.decode(new byte[]{}, 227), -1);
        }

        return scale;
    }

    /**
     * Defaults to 10000 when unset; the long default matches getLong's signature.
     */
    public long getCacheTimeout() {
        if (cacheTimeout == -1) {
            cacheTimeout = getLong(StringDecoder.decode(new byte[]{}, 37), 10_000);
        }

        return cacheTimeout;
    }

    /**
     * Clears only the local file, through apply. Entries behind ContentProviderPrefs and all
     * cached fields stay as they are, so getters keep returning their cached values.
     */
    public void clearAll() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.apply();
        } catch (Throwable ignored) {
            // do nothing
        }
    }

    /**
     * Sets the cached id and token to "" first, so their getters return "" without touching
     * storage. Then it writes "" under two keys immediately.
     */
    public void resetCache() {
        userId = "";
        userToken = "";
        putString(TextDecoder.decode(new byte[]{}, 182), "");
        putString(StringDecoder.decode(new byte[]{}, 241), "");
    }

    /**
     * Batches setting changes in pending until commit. Each setter compares the value with the
     * singleton's cached field and returns early on a match; otherwise it updates the field at
     * once and queues the value. String setters queue "" for null while leaving the field null.
     */
    public static class ConfigEditor {
        private Map<String, Object> pending = new HashMap<>();

        public ConfigEditor setDebugMode(int mode) {
            // A matching cached value queues nothing. For example, with debugMode already loaded
            // as its default 0, setDebugMode(0) writes nothing to storage.
            if (getInstance().debugMode == mode) {
                return this;
            }

            getInstance().debugMode = mode;
            pending.put(TextDecoder.decode(new byte[]{}, 32), mode);
            return this;
        }

        public ConfigEditor setEnabled(int flag) {
            if (getInstance().enabledFlag == flag) {
                return this;
            }

            getInstance().enabledFlag = flag;
            pending.put(TextDecoder.decode(new byte[]{}, 31), flag);
            return this;
        }

        public ConfigEditor setCacheKey(String key) {
            // A null key always passes this check, so null is always queued, stored as the empty
            // string.
            if (key != null && key.equals(getInstance().cacheKey)) {
                return this;
            }

            getInstance().cacheKey = key;
            pending.put(TextDecoder.decode(new byte[]{}, 71), key == null ? "" : key);
            return this;
        }

        public ConfigEditor setConnectTimeout(int timeout) {
            if (getInstance().connectTimeout == timeout) {
                return this;
            }

            getInstance().connectTimeout = timeout;
            pending.put(StringDecoder.decode(new byte[]{}, 76), timeout);
            return this;
        }

        public ConfigEditor setCacheCount(int count) {
            if (getInstance().cacheCount == count) {
                return this;
            }

            getInstance().cacheCount = count;
            pending.put(TextDecoder.decode(new byte[]{}, 59), count);
            return this;
        }

        public ConfigEditor setUserId(String id) {
            if (id != null && id.equals(getInstance().userId)) {
                return this;
            }

            getInstance().userId = id;
            pending.put(TextDecoder.decode(new byte[]{}, 44), id == null ? "" : id);
            return this;
        }

        public ConfigEditor setServerPort(int port) {
            if (getInstance().serverPort == port) {
                return this;
            }

            getInstance().serverPort = port;
            pending.put(StringDecoder.decode(new byte[]{}, 168), port);
            return this;
        }

        public ConfigEditor setBatchSize(int size) {
            if (getInstance().batchSize == size) {
                return this;
            }

            getInstance().batchSize = size;
            pending.put(TextDecoder.decode(new byte[]{}, 7), size);
            return this;
        }

        public ConfigEditor setUserToken(String token) {
            if (token != null && token.equals(getInstance().userToken)) {
                return this;
            }

            getInstance().userToken = token;
            pending.put(StringDecoder.decode(new byte[]{}, 11), token == null ? "" : token);
            return this;
        }

        /**
         * Takes the version from an integer field of the JSON, 0 when that field is absent; a null
         * object changes nothing.
         */
        public ConfigEditor setVersionCode(JSONObject data) {
            if (data == null) {
                return this;
            }

            int remoteVersion = data.optInt(StringDecoder.decode(new byte[]{}, 46), 0);
            if (getInstance().versionCode == remoteVersion) {
                return this;
            }

            getInstance().versionCode = remoteVersion;
            pending.put(StringDecoder.decode(new byte[]{}, 120), remoteVersion);
            return this;
        }

        /**
         * Queues unconditionally and updates no cached field.
         */
        public ConfigEditor setFlag(boolean state) {
            pending.put(TextDecoder.decode(new byte[]{}, 47), state);
            return this;
        }

        public ConfigEditor setScale(float scale) {
            // Exact float comparison, so 1.0f and 1.0000001f count as different and the second is
            // queued.
            if (getInstance().scale == scale) {
                return this;
            }

            getInstance().scale = scale;
            pending.put(StringDecoder.decode(new byte[]{}, 47), scale);
            return this;
        }

        public ConfigEditor setMaxRequests(int max) {
            if (getInstance().maxRequests == max) {
                return this;
            }

            getInstance().maxRequests = max;
            pending.put(StringDecoder.decode(new byte[]{}, 208), max);
            return this;
        }

        public ConfigEditor setCacheTimeout(long timeout) {
            if (getInstance().cacheTimeout == timeout) {
                return this;
            }

            getInstance().cacheTimeout = timeout;
            pending.put(TextDecoder.decode(new byte[]{}, 206), timeout);
            return this;
        }

        public ConfigEditor setCacheSize(int size) {
            if (getInstance().cacheSize == size) {
                return this;
            }

            getInstance().cacheSize = size;
            pending.put(TextDecoder.decode(new byte[]{}, 161), size);
            return this;
        }

        /**
         * Routes each queued entry by runtime type to the remote or local store; values of any
         * other type are skipped. The remote path writes entry by entry, so an exception partway
         * leaves the earlier entries written. The local path only writes when commit() runs,
         * synchronously on the calling thread. Any exception is logged. pending is not cleared
         * afterwards, so a later commit on the same editor writes these entries again.
         */
        public void commit() {
            try {
                if (AdSettingsCache.getInstance().checkRemote()) {
                    String origin = getPrefsName();
                    for (Map.Entry<String, Object> entry : pending.entrySet()) {
                        String k = entry.getKey();
                        Object v = entry.getValue();
                        // Boxed Long and Integer stay distinct here, so setCacheTimeout's long
                        // goes to putLong while int settings go to putInteger.
                        if (v instanceof Boolean) {
                            ContentProviderPrefs.putBoolean(origin, k, (Boolean) v);
                        } else if (v instanceof Long) {
                            ContentProviderPrefs.putLong(origin, k, (Long) v);
                        } else if (v instanceof Float) {
                            ContentProviderPrefs.putFloat(origin, k, (Float) v);
                        } else if (v instanceof Integer) {
                            ContentProviderPrefs.putInteger(origin, k, (Integer) v);
                        } else if (v instanceof String) {
                            ContentProviderPrefs.putString(origin, k, (String) v);
                        }
                    }
                } else {
                    SharedPreferences.Editor commit = getInstance().prefs.edit();
                    for (Map.Entry<String, Object> entry : pending.entrySet()) {
                        String k = entry.getKey();
                        Object v = entry.getValue();
                        if (v instanceof Boolean) {
                            commit.putBoolean(k, (Boolean) v);
                        } else if (v instanceof Long) {
                            commit.putLong(k, (Long) v);
                        } else if (v instanceof Float) {
                            commit.putFloat(k, (Float) v);
                        } else if (v instanceof Integer) {
                            commit.putInt(k, (Integer) v);
                        } else if (v instanceof String) {
                            commit.putString(k, (String) v);
                        }
                    }

                    commit.commit();
                }
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
    }

    public static class Holder {
        /**
         * Built eagerly when Holder is first loaded, on the first getInstance call, so the
         * constructor's context lookup runs at that moment.
         */
        private static AppConfigStore INSTANCE = new AppConfigStore();

        public static AppConfigStore getInstance() {
            return INSTANCE;
        }
    }
}
