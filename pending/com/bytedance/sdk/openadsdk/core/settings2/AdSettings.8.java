package com.bytedance.sdk.openadsdk.core.settings2;

import protect.strings.codec.tables.main.OpenOptions;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.shield.text.decode.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.CoreContext;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;
import com.bytedance.sdk.openadsdk.tools.SdkStats;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings implements ConfigSource {

    private int maxRetry = Integer.MAX_VALUE;

    private Set<String> blockedIds = Collections.synchronizedSet(new HashSet<>());

    private int eiCount = Integer.MAX_VALUE;

    private int minHeight = Integer.MAX_VALUE;

    private int minDelay = Integer.MAX_VALUE;

    private int cacheDays = Integer.MAX_VALUE;

    private String cachedChannel = null;

    private int minCount = Integer.MAX_VALUE;

    private int gCount = Integer.MAX_VALUE;

    private int dMax = Integer.MIN_VALUE;

    private int bestScore = Integer.MIN_VALUE;

    private int currentIndex = -1;

    private String cacheKeyPrefix = null;

    private int beLimit = Integer.MAX_VALUE;

    private final Map<String, AdConfigEntry> adCache = new ConcurrentHashMap<>();

    private int configVersion = Integer.MAX_VALUE;

    private int cacheMode = Integer.MAX_VALUE;

    private NativeExpressConfig nativeConfig;

    private String baseUrl;

    private String ssValue = "";

    private volatile SharedPreferences defaultPrefs = null;
    private volatile SharedPreferences adPrefs = null;

    public AdConfigEntry getCachedAdConfig(String slotId) {
        if (slotId == null) {
            return parseSlotConfig(new JSONObject());
        }
        AdConfigEntry entry = adCache.get(slotId);
        if (entry == null) {
            entry = loadFromDefaultPrefs(slotId);
        }
        if (entry == null) {
            JSONObject empty = new JSONObject();
            try {
                empty.put(StringDecoder.decode(new byte[]{}, 43), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseSlotConfig(empty);
        }
        return entry;
    }

    private AdConfigEntry loadFromDefaultPrefs(String slotId) {
        KeyValueStore downloader = getDownloader();
        AdConfigEntry entry = null;
        try {
            String savedJson = "";

            if (downloader == null) {
                if (defaultPrefs == null) {
                    defaultPrefs = PluginFileLocator.getSharedPreferences(
                            CoreContext.getContext(),
                            getTypeName(),
                            0
                    );
                }
                savedJson = defaultPrefs.getString(prefixKey(slotId), "");
            } else {
                savedJson = downloader.getString(prefixKey(slotId), "");
            }

            if (!TextUtils.isEmpty(savedJson)) {
                entry = parseSlotConfig(new JSONObject(savedJson));
                adCache.put(slotId, entry);
            }
        } catch (Throwable throwable) {
            LogUtils.log(OpenOptions.decode(new byte[]{}, 206), new StringBuilder(OpenOptions.decode(new byte[]{}, 17))
                    .append(throwable.getMessage()).toString());
        }
        return entry;
    }

    private AdConfigEntry loadFromAdPrefs(String slotId) {
        AdConfigEntry entry = null;
        try {
            initEditor();
            String savedJson = adPrefs.getString(prefixKey(slotId), null);
            if (!TextUtils.isEmpty(savedJson)) {
                entry = parseSlotConfig(new JSONObject(savedJson));
                adCache.put(slotId, entry);
            }
        } catch (Throwable throwable) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 66),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 145)).append(throwable.getMessage()).toString());
        }
        return entry;
    }

    private int parseSwitchValue(JSONObject response) {
        int switchValue = response.optInt(StringDecoder.decode(new byte[]{}, 76), 1);
        configVersion = switchValue;
        if (switchValue != 0 && switchValue != 1) {
            return 1;
        }
        return switchValue;
    }

    private boolean containsBlockedId(String adCode) {
        if (TextUtils.isEmpty(adCode)) {
            return false;
        }

        if (!TextUtils.isEmpty(baseUrl)) {
            baseUrl = getSettingsStore().getString(StringDecoder.decode(new byte[]{},
                    199), "");
        }

        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        String[] blockedArray = baseUrl.split(StringDecoder.decode(new byte[]{},
                245));
        if (0 == blockedArray.length) {
            return false;
        }
        for (String blockedId : blockedArray) {
            if (adCode.equals(blockedId)) {
                return true;
            }
        }
        return false;
    }

    private void parseConfig(JSONObject response) {
        if (response != null) {
            maxRetry = response.optInt(StringDecoder.decode(new byte[]{}, 13), 0);
            JSONArray blockedArray = response.optJSONArray(OpenOptions.decode(new byte[]{}, 227));
            blockedIds.clear();
            if (blockedArray != null && blockedArray.length() != 0) {
                for (int i = 0; i < blockedArray.length(); i++) {
                    String id = blockedArray.optString(i);
                    if (!TextUtils.isEmpty(id)) {
                        blockedIds.add(id);
                    }
                }
            }
            eiCount = response.optInt(OpenOptions.decode(new byte[]{}, 25), 0);
            minHeight = response.optInt(StringDecoder.decode(new byte[]{}, 191), 2);
            minDelay = response.optInt(OpenOptions.decode(new byte[]{}, 191), 5);
            gCount = response.optInt(StringDecoder.decode(new byte[]{}, 142), 0);
            cachedChannel = response.optString(OpenOptions.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 215));
            minCount = response.optInt(StringDecoder.decode(new byte[]{}, 2), 0);
            cacheDays = response.optInt(OpenOptions.decode(new byte[]{}, 145), 0);
        } else {
            maxRetry = 0;
            blockedIds.clear();
            eiCount = 0;
            minHeight = 2;
            minDelay = 5;
            gCount = 0;
            cachedChannel = OpenOptions.decode(new byte[]{}, 255);
            minCount = 0;
            cacheDays = 0;
        }
    }

    private void saveConfigs(JSONObject response) {
        JSONArray configsArray = response.optJSONArray(OpenOptions.decode(new byte[]{}, 4));
        if (configsArray == null) {
            return;
        }
        int length = configsArray.length();
        if (length <= 0) {
            return;
        }
        adCache.clear();
        initEditor();
        KeyValueStore downloader = getDownloader();
        SharedPreferences.Editor adEditor = null;
        SharedPreferences.Editor defaultEditor;
        if (downloader == null) {
            if (defaultPrefs == null) {
                defaultPrefs = PluginFileLocator.getSharedPreferences(
                        CoreContext.getContext(),
                        getTypeName(),
                        0
                );
            }
            defaultEditor = defaultPrefs.edit();
        } else {
            defaultEditor = null;
        }
        for (int i = 0; i < length; i++) {
            JSONObject item = configsArray.optJSONObject(i);
            AdConfigEntry slotConfig = parseSlotConfig(item);
            if (slotConfig != null) {
                adCache.put(slotConfig.slotId, slotConfig);
                // Qualifying entries are also kept in the second preferences file
                if (SdkSettings.getInstance().isSuccessCode(slotConfig.getStatus())) {
                    if (adEditor == null && adPrefs != null) {
                        adEditor = adPrefs.edit();
                    }
                    if (adEditor != null) {
                        adEditor.putString(prefixKey(slotConfig.slotId), item.toString());
                    }
                }
                if (downloader != null) {
                    downloader.putString(prefixKey(slotConfig.slotId), item.toString());
                } else if (defaultEditor != null) {
                    defaultEditor.putString(prefixKey(slotConfig.slotId), item.toString());
                }
                SdkStats.record(slotConfig.slotId, item);
            }
        }
        try {
            if (adEditor != null) {
                adEditor.commit();
            }
            if (defaultEditor != null) {
                defaultEditor.commit();
            }
        } catch (Throwable t) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 153),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 63)).append(t.getMessage()).toString());
        }
    }

    public int getUnitValue(int adtype) {
        return getAdConfig(String.valueOf(adtype)).unitValue;
    }

    public int getMaxVersionValue(String str) {
        return getAdConfig(String.valueOf(str)).maxVersion;
    }

    public boolean hasAdConfig(String slotId) {
        try {
            AdConfigEntry entry = CoreContext.getSettings().getAdConfig(String.valueOf(slotId));
            if (entry != null && entry.adConfig != null) {
                return true;
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    public int getNativeTimeout(String str) {


        if (nativeConfig == null) {
            return 5000;
        }
        int result = 5000;
        int resBackLimit = 5000;
        // Map the key to a slot by its hash, then read that slot's value
        switch (str.hashCode()) {
            case -1364000502:
                if (str.equals(StringDecoder.decode(new byte[]{}, 232))) {
                    resBackLimit = 2;
                    break;
                }
            case -764631662:
                if (str.equals(StringDecoder.decode(new byte[]{}, 6))) {
                    resBackLimit = 3;
                    break;
                }
            case -712491894:
                if (str.equals(OpenOptions.decode(new byte[]{}, 159))) {
                    resBackLimit = 0;
                    break;
                }
            case 1912999166:
                if (str.equals(OpenOptions.decode(new byte[]{}, 214))) {
                    resBackLimit = 4;
                    break;
                }
            case -1695837674:
                if (str.equals(OpenOptions.decode(new byte[]{}, 5))) {
                    resBackLimit = 1;
                    break;
                }
            default:
                break;
        }
        switch (resBackLimit) {
            case 0:
                result = nativeConfig.getTimeout(OpenOptions.decode(new byte[]{}, 101));
                break;
            case 1:
                result = nativeConfig.getTimeout(StringDecoder.decode(new byte[]{}, 237));
                break;
            case 2:
                result = nativeConfig.getTimeout(StringDecoder.decode(new byte[]{}, 175));
                break;
            case 3:
                result = nativeConfig.getTimeout(OpenOptions.decode(new byte[]{}, 107));
                break;
            case 4:
                result = nativeConfig.getTimeout(StringDecoder.decode(new byte[]{}, 177));
                break;
            default:
                result = 5000;
                break;
        }
        return result > 0 ? result : 5000;
    }

    public AdConfigEntry getAdConfig(String slotId) {
        if (slotId == null) {
            return parseSlotConfig(new JSONObject());
        }
        AdConfigEntry entry = adCache.get(slotId);
        if (entry == null) {
            entry = loadFromAdPrefs(slotId);
        }
        if (entry == null) {
            JSONObject empty = new JSONObject();
            try {
                empty.put(OpenOptions.decode(new byte[]{}, 207), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseSlotConfig(empty);
        }
        return entry;
    }

    public int getNativeSecondaryTimeout(String str) {


        if (nativeConfig == null) {
            return 5000;
        }
        int result = 5000;
        int resBackLimit = 5000;
        switch (str.hashCode()) {
            case -1695837674:
                if (str.equals(OpenOptions.decode(new byte[]{}, 44))) {
                    resBackLimit = 1;
                    break;
                }
            case -1364000502:
                if (str.equals(StringDecoder.decode(new byte[]{}, 235))) {
                    resBackLimit = 2;
                    break;
                }
            case -764631662:
                if (str.equals(StringDecoder.decode(new byte[]{}, 112))) {
                    resBackLimit = 3;
                    break;
                }
            case -712491894:
                if (str.equals(StringDecoder.decode(new byte[]{}, 121))) {
                    resBackLimit = 0;
                    break;
                }
            case 1912999166:
                if (str.equals(OpenOptions.decode(new byte[]{}, 108))) {
                    resBackLimit = 4;
                    break;
                }
            default:
                break;
        }
        switch (resBackLimit) {
            case 0:
                result = nativeConfig.getSecondaryTimeout(StringDecoder.decode(new byte[]{}, 246));
                break;
            case 1:
                result = nativeConfig.getSecondaryTimeout(StringDecoder.decode(new byte[]{}, 152));
                break;
            case 2:
                result = nativeConfig.getSecondaryTimeout(OpenOptions.decode(new byte[]{}, 233));
                break;
            case 3:
                result = nativeConfig.getSecondaryTimeout(OpenOptions.decode(new byte[]{}, 150));
                break;
            case 4:
                result = nativeConfig.getSecondaryTimeout(StringDecoder.decode(new byte[]{}, 164));
                break;
            default:
                result = 5000;
                break;
        }
        return result > 0 ? result : 5000;
    }
}
