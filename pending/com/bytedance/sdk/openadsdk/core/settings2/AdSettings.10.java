package com.bytedance.sdk.openadsdk.core.settings2;

import obfuscator.runtime.strings.cipher.impl.StringCipher;

import com.guard.strings.util.StringDecoder;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.settings.ApiResponse;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.RewardAdHelper;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Ad slot settings read from the server configuration.
 */
public class AdSettings implements ConfigSource {

    private ApiResponse config;
    private int ffThreshold = Integer.MAX_VALUE;
    private String appName4;
    private int minCount = Integer.MAX_VALUE;
    private int minDelay = Integer.MAX_VALUE;
    private int cacheDays = Integer.MAX_VALUE;
    private int currentIndex = -1;
    private int peakValue = Integer.MIN_VALUE;
    private int lastPeakValue = Integer.MIN_VALUE;
    private boolean parseEnabled = true;
    private volatile int cacheLimit = Integer.MAX_VALUE;

    private Map<String, Object> extras = new HashMap<>();

    public void setOrientation(int orientation) {
        if (cacheLimit != orientation) {
            cacheLimit = orientation;
            getSettingsStore().putInt(StringCipher.decode(new byte[]{},199), cacheLimit);
        }
    }

    @Override
    public void parseConfig2(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject dynamicExpressInt = json.optJSONObject(StringDecoder.decode(new byte[]{},211));
        if (dynamicExpressInt != null) {
            parseEnabled = dynamicExpressInt.optBoolean(StringCipher.decode(new byte[]{},141), true);
        }
        if (parseEnabled) {
            JSONObject info = json.optJSONObject(StringCipher.decode(new byte[]{},2));
            if (info != null) {
                config = ApiResponse.fromJson(info);
                LiveManager.getInstance().onSettingsUpdated();
            }
        }
    }

    public <T> T getExtra(String key, T defValue) {
        try {
            if (!extras.containsKey(key)) {
                return defValue;
            }
            Object value = extras.get(key);
            if (value == null) {
                return defValue;
            }
            return (T) value;
        } catch (Exception e) {
            // fall back to the default value
        }
        return defValue;
    }

    public void setSortOrder(int sort) {
        this.ffThreshold = sort;
    }

    public boolean isBlocked2(String slotId) {
        return getCachedAdConfig(slotId).blocked;
    }

    public boolean isClickable(String slotId) {
        return getCachedAdConfig(slotId).clickable;
    }

    public boolean isRewardAllowed(AdInfo2 adInfo, int scene) {
        AdConfigEntry entry = AppContextHolder.getSettings().getCachedAdConfig(String.valueOf(scene));
        int type = RewardAdHelper.getAdType(adInfo);
        if (type == 4) {
            return entry.rewardVideo == 1;
        } else {
            return entry.rewardEnabled == 1;
        }
    }

    public int getValueByType(String value, int type) {
        switch (type) {
            case 0:
            case 9:
                return getTimeoutForNative(value);
            default:
                return getTimeoutForOthers(value);
        }
    }

    private static boolean isValidType(int type) {
        switch (type) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public int getPriority(int type) {
        AdConfigEntry adConfigEntry = getCachedAdConfig(String.valueOf(type));
        int p = adConfigEntry.priority;
        if (p > 0 && p <= 5) {
            return p;
        }
        return 1;
    }

    public boolean isFullScreen(String slotId) {
        return getCachedAdConfig(String.valueOf(slotId)).fullScreen == 1;
    }

    public boolean isEmptyKey(String scene) {
        if (scene == null) {
            return true;
        }
        AdConfigEntry slot = AppContextHolder.getSettings().getAdConfig(scene);
        return slot.status == 0;
    }

    public int getRetryCount(String slot) {
        return getCachedAdConfig(slot).retryCount;
    }

    public boolean isSkippable(int type) {
        return getCachedAdConfig(String.valueOf(type)).skippable;
    }

    public int getTimeout(int type) {
        return Math.max(getCachedAdConfig(String.valueOf(type)).timeout, 0);
    }

    public boolean isAutoPlay(String slot) {
        return getCachedAdConfig(slot).getAutoPlay() == 1;
    }

    public int getInterval(int type) {
        return getCachedAdConfig(String.valueOf(type)).interval;
    }

    public int getType(int type) {
        int t = getAdConfig(String.valueOf(type)).type;
        // only types 0 to 4 are known, anything else falls back to 2
        if (t != 0 && t != 1 && t != 2 && t != 3 && t != 4) {
            return 2;
        }
        return t;
    }

    public int getMaxLength(String slot) {
        return getAdConfig(slot).maxLength;
    }

    public int getMinLength(int type) {
        return Math.max(getCachedAdConfig(String.valueOf(type)).minLength, 0);
    }

    public boolean isRewardVideo(int type) {
        return getCachedAdConfig(String.valueOf(type)).rewardVideo == 1;
    }

    public int getRequestTimeout(String slot) {
        if (slot == null) {
            return 1500;
        }
        AdConfigEntry entry = AppContextHolder.getSettings().getCachedAdConfig(slot);
        return entry.requestTimeout;
    }

    public boolean hasType(int type) {
        return getType(type) != 0;
    }

    public boolean isNetworkAllowed(String slot) {
        AdConfigEntry entry = AppContextHolder.getSettings().getCachedAdConfig(String.valueOf(slot));
        switch (entry.networkType) {
            case 1:
                return ContextUtils.isWifi(AppContextHolder.getContext());
            case 2:
                return ContextUtils.getMobileNetworkType(AppContextHolder.getContext()) != 0;
            default:
                return false;
        }
    }

    public long getCacheTime(String slotId) {
        return getCachedAdConfig(slotId).cacheTime;
    }
}
