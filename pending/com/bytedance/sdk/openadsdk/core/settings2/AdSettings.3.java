package com.bytedance.sdk.openadsdk.core.settings2;

import ad.text.format.TextHelper;
import shield.runtime.text.codec.impl.Decoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.config.defaults.SettingDefaults;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.DeviceInfoProvider;
import com.bytedance.sdk.openadsdk.core.app.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadUtils;
import com.bytedance.sdk.openadsdk.core.deviceinfo.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.uv.LogConfig;
import com.bytedance.sdk.openadsdk.core.mode.SdkMode;
import com.bytedance.sdk.openadsdk.core.settings.ApiResponse;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.values.ValueReader;
import com.shield.text.codec.StringDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONObject;

public class AdSettings implements ConfigSource {

    private ApiResponse config;
    private boolean enabled;
    private volatile KeyValueStore downloader;
    private long heartbeatMs;
    private int attemptCount;
    private SharedPreferences prefs;
    public volatile KeyValueStore configStore;
    private boolean isPreloaded;
    private ExtraJson adSlotConfig;
    private int minHeight = Integer.MAX_VALUE;
    private int minDelay = Integer.MAX_VALUE;
    private int cacheDays = Integer.MAX_VALUE;
    private String cachedChannel = null;
    private int minCount = Integer.MAX_VALUE;
    private int lowerLimit = Integer.MIN_VALUE;
    private int maxSplashCount = Integer.MIN_VALUE;
    private int bestScore = Integer.MIN_VALUE;
    private String cacheKeyPrefix = null;
    public int notifyFlag = 0;
    private int maxLimit = Integer.MAX_VALUE;
    private LogConfig adSlotInfo = null;
    private DislikeConfig dislikeInfo = null;
    private int countLimit = Integer.MAX_VALUE;
    private long blacklistTime = 0L;
    private Set<String> allowedSlots = new ConcurrentSkipListSet<String>();
    private Set<String> whitelistIds = new ConcurrentSkipListSet<String>();
    private int displayCount = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int adFlag = Integer.MAX_VALUE;
    private int bannerFlag = Integer.MAX_VALUE;
    private int storedCount = 0;
    private long defaultFetchTime = 0L;
    private int requestCount = 0;
    private long fetchTime = 0L;
    private int cacheDayValue = 3;
    private final int unsetFlag = SettingDefaults.unsetValue();
    private int pollFlag = unsetFlag;
    private int fetchLimit = Integer.MAX_VALUE;
    private String appId = null;
    private int statusCode = Integer.MAX_VALUE;
    private float ratio = 0f;
    private String cacheKey = null;
    private int retryCount = 3;
    private float aspectRatio = 2.1474836E09F;
    private JSONObject cachedJson = null;
    private int cacheFlag = Integer.MAX_VALUE;
    private int level = 2;
    private int cacheMode = Integer.MAX_VALUE;
    private boolean liveEnabled = true;
    private boolean debugEnabled = false;
    private JSONObject extraData = null;
    private int shownCount = 0;
    private int clickCount = 0;
    private long cacheExpireMillis = 2147483647L;
    private int maxCount = Integer.MAX_VALUE;
    private int adEnabledFlag = Integer.MAX_VALUE;
    private int batchSize = Integer.MAX_VALUE;
    private int cachedToken = Integer.MAX_VALUE;
    private volatile int cacheLimit = Integer.MAX_VALUE;
    private volatile SharedPreferences adPrefs = null;
    private Object lock = new Object();
    private boolean endCardEnabled = false;
    private boolean debugMode = false;
    private int interstitialFlag = Integer.MAX_VALUE;

    private SharedPreferences getPrefs() {
        if (this.prefs == null) {
            this.prefs = PluginFileLocator.openPrefs(AppContextHolder.getContext(), getPrefsName(), 0);
        }
        return this.prefs;
    }

    private KeyValueStore getConfigStore() {
        if (this.configStore == null) {
            this.configStore = RequestClient.buildRequest(getSdkPrefsName());
        }
        return this.configStore;
    }

    public static String getPrefsName() {
        return StringDecoder.decode(new byte[]{}, 95);
    }

    public static String getSdkPrefsName() {
        if (SdkMode.isAlternate()) {
            return StringDecoder.decode(new byte[]{}, 200);
        }
        return StringDecoder.decode(new byte[]{}, 191);
    }

    private String withKeyPrefix(String key) {
        return StringDecoder.decode(new byte[]{}, 161).concat(String.valueOf(key));
    }

    public static void applySettings() {
        AdSettings settings = AppContextHolder.getSettings();
        if (settings != null) {
            boolean allowed = settings.isAllowed();
            if (ValueReader.wrap(AdSdkManager.getCacheManager().getStore()).booleanValue(1) != allowed) {
                AdSdkManager.getCacheManager().getStore().apply(TextHelper.createAdBuilder(10, Void.class).addArg(0, new ParamBuilder().put(Decoder.decode(new byte[]{}, 137), AdDownloadUtils.getDownloadPath(allowed))).build());
            }
            if (settings.liveEnabled && settings.config != null) {
                LiveManager.getInstance().start();
            }
            DeviceInfoProvider.refresh();
            DeviceInfoCollector.getInstance().init(AppContextHolder.getContext());
        }
    }

    public static String getEditorPrefsName() {
        if (SdkMode.isAlternate()) {
            return StringDecoder.decode(new byte[]{}, 69);
        }
        return Decoder.decode(new byte[]{}, 162);
    }

    public LogConfig getAdSlotInfo() {
        return adSlotInfo;
    }

    public boolean isAdEnabled() {
        if (adEnabledFlag == Integer.MAX_VALUE) {
            adEnabledFlag = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 11), 0);
        }
        return adEnabledFlag == 1;
    }

    public String getChannel() {
        if (TextUtils.equals(cachedChannel, Decoder.decode(new byte[]{}, 135))) {
            cachedChannel = getSettingsStore().getString(Decoder.decode(new byte[]{}, 101), Decoder.decode(new byte[]{}, 115));
        }
        return cachedChannel;
    }

    public Set<String> getWhitelist() {
        if (whitelistIds.size() == 0) {
            return null;
        }
        return whitelistIds;
    }

    public JSONObject getExtraJson() {
        if (cachedJson == null) {
            String json = getSettingsStore().getString(Decoder.decode(new byte[]{}, 39), "");
            try {
                cachedJson = new JSONObject(json);
            } catch (Exception unused) {
            }
        }
        return cachedJson;
    }

    public int getClickCount() {
        if (clickCount == 0) {
            clickCount = getPrefs().getInt(Decoder.decode(new byte[]{}, 112), 0);
        }
        return clickCount;
    }

    public boolean isUserFlag() {
        return attemptCount == 1;
    }

    public boolean isBannerEnabled() {
        if (bannerFlag == Integer.MAX_VALUE) {
            bannerFlag = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 230), 1);
        }
        return bannerFlag != 0;
    }

    public boolean isNotifyEnabled() {
        if (notifyFlag == 0) {
            notifyFlag = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 51), 0);
        }
        return notifyFlag == 1;
    }

    public int getMaxAdCount() {
        if (minHeight == Integer.MAX_VALUE) {
            minHeight = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 180), 2);
        }
        return minHeight;
    }

    // Entries are only returned within 48 hours of the last update.
    public List<String> getBlacklist() {
        if (blacklistTime + 48 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            return null;
        }
        List<String> arrayList = new ArrayList<>();
        for (String slotId : allowedSlots) {
            arrayList.add(slotId);
        }
        return arrayList;
    }

    public boolean isAdFlagEnabled() {
        if (adFlag == Integer.MAX_VALUE) {
            adFlag = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 151), 0);
        }
        return adFlag == 1;
    }

    public int getTimeoutMillis() {
        if (statusCode == Integer.MAX_VALUE) {
            statusCode = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 179), 500);
        }
        return statusCode;
    }

    public boolean isLoaded() {
        return isPreloaded;
    }

    public boolean isInterstitialEnabled() {
        if (interstitialFlag == Integer.MAX_VALUE) {
            interstitialFlag = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 210), 0);
        }
        return interstitialFlag == 1;
    }

    public boolean isSplashEnabled() {
        if (cacheLimit == Integer.MAX_VALUE) {
            cacheLimit = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 143), 1);
        }
        return cacheLimit == 1;
    }

    public boolean isDebug() {
        return debugEnabled;
    }

    public int getMaxSplashCount() {
        if (maxSplashCount == Integer.MIN_VALUE) {
            maxSplashCount = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 110), -1);
        }
        return maxSplashCount;
    }

    public boolean isRateValid() {
        if (aspectRatio == 2.1474836E09F) {
            aspectRatio = getSettingsStore().getFloat(StringDecoder.decode(new byte[]{}, 230), 1.0f);
        }
        return (int) aspectRatio == 1.0f;
    }

    public int getMinSplashTimeout() {
        if (minCount == Integer.MAX_VALUE) {
            minCount = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 160), 0);
        }
        return minCount;
    }

    public String getCachedToken() {
        if (TextUtils.isEmpty(storedToken)) {
            storedToken = getPrefs().getString(Decoder.decode(new byte[]{}, 135), "");
        }
        return storedToken;
    }

    public boolean isPollEnabled() {
        if (pollFlag == unsetFlag) {
            pollFlag = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 214), unsetFlag);
        }
        return pollFlag == 1;
    }

    public void initEditor() {
        if (this.adPrefs == null) {
            synchronized (lock) {
                if (this.adPrefs == null) {
                    this.adPrefs = PluginFileLocator.openPrefs(AppContextHolder.getContext(), getEditorPrefsName(), 0);
                }
            }
        }
    }

    public KeyValueStore getDownloader() {
        if (this.downloader == null) {
            this.downloader = RequestClient.buildRequest(getTypeName());
        }
        if (RequestClient.getFixedCode() != 1) {
            return null;
        }
        return this.downloader;
    }

    public JSONObject getExtra() {
        return extraData;
    }

    public boolean isEnabledFlag() {
        if (batchSize == Integer.MAX_VALUE) {
            batchSize = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 105), 0);
        }
        return batchSize == 1;
    }

    public String getCachedDeviceId() {
        if (TextUtils.isEmpty(this.storedDeviceId)) {
            this.storedDeviceId = getPrefs().getString(StringDecoder.decode(new byte[]{}, 102), "");
        }
        return this.storedDeviceId;
    }

    public int getCacheDays() {
        int value = this.cacheDayValue;
        if (value == 3) {
            value = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 125), 5);
        }
        this.cacheDayValue = value;
        if (value <= 0 || value > 100) {
            return 5;
        }
        return value;
    }

    public long getDefaultFetchTime() {
        if (fetchTime == defaultFetchTime) {
            fetchTime = getSettingsStore().getLong(Decoder.decode(new byte[]{}, 41), defaultFetchTime);
        }
        return fetchTime;
    }

    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            appId = AppInfoProvider.getInstance().getAppId();
        }
        return appId;
    }

    public ExtraJson getAdSlotConfig() {
        if (adSlotConfig == null) {
            adSlotConfig = ExtraJson.fromString(getSettingsStore().getString(StringDecoder.decode(new byte[]{}, 58), ""));
        }
        return adSlotConfig;
    }

    public DislikeConfig getDislikeInfo() {
        return dislikeInfo;
    }

    public int getShownCount() {
        return shownCount;
    }
}
