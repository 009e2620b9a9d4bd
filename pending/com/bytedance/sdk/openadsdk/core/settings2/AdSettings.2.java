package com.bytedance.sdk.openadsdk.core.settings2;

import guard.strings.codec.cipher.OpenOptions;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.component.store.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlGuard;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.settings.ApiResponse;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager2;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.core.web.blank.BlankPageChecker;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig;
import com.bytedance.sdk.openadsdk.core.settings3.AdSettingsCache;
import com.bytedance.sdk.openadsdk.core.slot.SlotSettings;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONObject;

public class AdSettings implements ConfigSource {

    private ApiResponse config;
    private boolean enabled;
    private String altBaseUrl;
    private String extInfo;
    private boolean fullScreenEnabled;
    private long heartbeatMs;
    private CacheConfig cacheConfig;
    private JSONObject configJson;
    private int attemptCount;
    private String extraKey;
    private String extraAppInfo;
    private String adId;
    private JSONObject adConfig;
    private String sessionId;
    private JSONObject deviceConfig;
    private NativeExpressConfig nativeConfig;
    private boolean isPreloaded;
    private JSONObject extraConfig;
    private String baseUrl;
    private BlankPageChecker adInfo;
    private String appLabel;
    private ExtraJson adSlotConfig;
    private int maxRetry = Integer.MAX_VALUE;
    private Set<String> blockedIds = Collections.synchronizedSet(new HashSet<>());
    private int eiCount = Integer.MAX_VALUE;
    private int minHeight = Integer.MAX_VALUE;
    private int minDelay = Integer.MAX_VALUE;
    private int cacheDays = Integer.MAX_VALUE;
    private String channelTag = null;
    private int minCount = Integer.MAX_VALUE;
    private int gCount = Integer.MAX_VALUE;
    private int dMax = Integer.MIN_VALUE;
    private int qMax = Integer.MIN_VALUE;
    private int scoreThreshold = Integer.MIN_VALUE;
    private int currentIndex = -1;
    private int lastIndex = Integer.MIN_VALUE;
    private String cachedKeyPrefix = null;
    public int vfCount = 0;
    private int bzMax = Integer.MIN_VALUE;
    private int beLimit = Integer.MAX_VALUE;
    public int mode = 10;
    private int autoPlayFlag = Integer.MAX_VALUE;
    private SlotSettings adSlotInfo = null;
    private DislikeConfig dislikeInfo = null;
    private boolean fFlag = false;
    private int limitLevel = Integer.MAX_VALUE;
    private String extraConfigJson = "";
    private int nfLimit = Integer.MAX_VALUE;
    private int bkCount = Integer.MAX_VALUE;
    private long swTime = 0L;
    private Set<String> allowedSlots = new ConcurrentSkipListSet<>();
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private Set<String> afIds = new ConcurrentSkipListSet<>();
    private int bestScore = Integer.MAX_VALUE;
    private long maxCacheBytes = 2147483647L;
    private int itemLimit = Integer.MAX_VALUE;
    private int rvLimit = Integer.MAX_VALUE;
    private int maxSize = Integer.MAX_VALUE;
    private int bannerFlag = Integer.MAX_VALUE;
    private int apCount = 0;
    private long srTime = 0L;
    private int adMode = Integer.MAX_VALUE;
    private JSONObject interactionConfig = null;
    private JSONObject deepLinkConfig = null;
    private int ibCount = 3;
    private int hpCount = hpDefault;
    private int fgCount = Integer.MAX_VALUE;
    private int position = Integer.MAX_VALUE;
    private String cachedChannel = null;
    private int cachePath = Integer.MAX_VALUE;
    private int appName = Integer.MAX_VALUE;
    private int statusCode = Integer.MAX_VALUE;
    private int orientation = 0;
    private float crRatio = 0.0f;
    private float secondRatio = 0.0f;
    private boolean lqFlag = false;
    private float fontSize = 8.5f;
    private float scale = 7.3f;
    private String cacheKey = null;
    private String pageUrl = null;
    private String defaultLabel = StringDecoder.decode(new byte[] {}, 22);
    private int secondaryBatch = Integer.MAX_VALUE;
    private int level = Integer.MAX_VALUE;
    private int bmCount = 3;
    private int jjCount = 2;
    private float ratio = -1;
    private float aspectRatio = 2.147483647E9f;
    private JSONObject cachedJson = null;
    private int cacheFlag = Integer.MAX_VALUE;
    private int cCount = 2;
    private JSONObject extJson = null;
    private JSONObject bidData = null;
    private boolean rrFlag = false;
    private int pfCount = 3;
    private int jmCount = 0;
    private int wfCount = 1;
    private int retryLimit = Integer.MAX_VALUE;
    private JSONObject configData = null;
    private int ikCount = 0;
    private int gfCount = 0;
    private int hvCount = 0;
    private String hintText = null;
    private int xwCount = 1;
    private boolean endCardEnabled = true;
    private boolean ztFlag = false;
    private JSONObject extraData = null;
    private int tcCount = 1;
    private String qgKey = OpenOptions.decode(new byte[] {}, 217);
    private int trCount = 0;
    private CacheStore cacheStore = new CacheStore();
    private int ofCount = 0;
    private int actionType = 0;
    private String ssValue = "";
    private int pollInterval = -1;
    private long jsTime = -1L;
    private int pendingCount = 0;
    private long cacheExpireMillis = 2147483647L;
    private int auCount = Integer.MAX_VALUE;
    private int adEnabledFlag = Integer.MAX_VALUE;
    private int batchSize = Integer.MAX_VALUE;
    private int cachedToken = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;
    private JSONObject settingsJson = null;
    public volatile KeyValueStore settingsStore = null;
    private JSONObject metaData = null;
    private boolean autoPlayEnabled = false;
    private boolean doneFlag = false;
    private boolean secondaryFlag = false;
    public int clickTimes = 0;
    private AdTypeConfig adTypeConfig = new AdTypeConfig();
    private boolean dcFlag = true;

    // Writes the current settings to the settings store and the shared preferences.
    private void persist() {
        getSettingsStore();
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 42), adId);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 82), attempts);
        if (!StringDecoder.decode(new byte[] {}, 11).equals(baseUrl) && !TextUtils.isEmpty(baseUrl)) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 198), baseUrl);
        }

        SharedPreferences.Editor spEditor = getPrefs().edit();
        spEditor.putString(OpenOptions.decode(new byte[] {}, 212), adId);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 29), cachedChannel);
        spEditor.putString(StringDecoder.decode(new byte[] {}, 5), cachedChannel);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 233), sessionId);
        if (configJson != null) {
            this.settingsStore.put(StringDecoder.decode(new byte[] {}, 142), configJson.toString());
        }

        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 250), heartbeatMs);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 6), position);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 208), appLabel);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 62), adSlotConfig != null ? adSlotConfig.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 185), adInfo != null ? adInfo.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 253), nfLimit);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 212), bestScore);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 57), rvLimit);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 214), maxCacheBytes);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 120), itemLimit);
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                252), maxSize);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 170), bannerFlag);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 159), currentIndex);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 231), lastIndex);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 182), srTime);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 89), apCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 160), autoPlayFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 117), vfCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 178), bzMax);
        this.settingsStore.put(StringDecoder.decode(new byte[] {},
                17), adMode);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 54), beLimit);
        if (interactionConfig != null) {
            this.settingsStore.put(StringDecoder.decode(new byte[] {}, 70), interactionConfig.toString());
        }
        if (deviceConfig != null) {
            this.settingsStore.put(StringDecoder.decode(new byte[] {}, 20), deviceConfig.toString());
        }
        if (adConfig != null) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 188), adConfig.toString());
        }
        this.settingsStore.put(StringDecoder.decode(new byte[] {},
                214), retryLimit);
        if (configData != null) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 137), configData.toString());
        }
        if (extraConfig != null) {
            this.settingsStore.put(StringDecoder.decode(new byte[] {}, 250), extraConfig.toString());
        }
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 229), deepLinkConfig == null ? "" : deepLinkConfig.toString());
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                191), ibCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 101), hpCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 11), mode);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 85), maxRetry);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 138), blockedIds);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 152), eiCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 29), gCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 242), minHeight);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 53), minDelay);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 103), channelTag);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 235), minCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 0), cacheDays);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 112), bkCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 110), cachePath);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 101), appName);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 215), statusCode);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 61), orientation);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 47), crRatio);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 68), secondRatio);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 74), fontSize);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 53), scale);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 134), lqFlag);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 39), fullScreenEnabled);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 160), interstitialFlag == Integer.MAX_VALUE ? 0 : interstitialFlag);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 26), level);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 20), bmCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 201), jjCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 99), enabled);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 163), swTime);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 247),
                allowedSlots);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 109),
                allowedHosts);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 223), afIds);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 86), extraKey);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 227), cachedEnabled != null ? cachedEnabled : false);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 38), cachedKeyPrefix);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 23), cacheKey);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 134), pageUrl);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 43), defaultLabel);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 202), secondaryBatch);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 4), extraConfigJson);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 4),
                this.bidData != null ? bidData.toString() : "");
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 199),
                clickTimes);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 124),
                dcFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                57), adTypeConfig.toString());
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 97), cacheStore.toString());
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 94), debugMode);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 176), fgCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 89), initDone);
        this.settingsStore.put(StringDecoder.decode(new byte[] {},
                90), retryAttempts);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 207), isPreloaded);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 181), dxFlag);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 199), enabledSource);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 46),
                knThreshold);
        this.settingsStore.put(StringDecoder.decode(new byte[] {},
                32), loadLimit);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 122), hookEnabled);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 124), iiCount);
        if (!TextUtils.isEmpty(extInfo)) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 143), extInfo);
        }
        if (!TextUtils.isEmpty(extraAppInfo)) {
            this.settingsStore.put(StringDecoder.decode(new byte[] {}, 184), extraAppInfo);
        }
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 34), this.nativeConfig != null ? nativeConfig.toString() : "");
        this.settingsStore.put(StringDecoder.decode(new byte[] {},
                158), ratio);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 89), jsTime);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 35), pollInterval);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 200), aspectRatio);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 99), cacheFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 101), cCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 61), rrFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 106), pfCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 240),
                adSlotInfo != null ? adSlotInfo.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 77), dislikeInfo != null ? dislikeInfo.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 53), fFlag);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 28), endCardEnabled);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 143), ztFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 225), cacheConfig != null ? cacheConfig.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 239), extraData != null ? extraData.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 223),
                settingsJson != null ? settingsJson.toString() : "");
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 55), gfCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 182), hvCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 62), hintText);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 164), xwCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                8), tcCount);
        spEditor.putInt(OpenOptions.decode(new byte[] {}, 35), trCount);
        spEditor.putInt(OpenOptions.decode(new byte[] {}, 211), ofCount);
        spEditor.putString(StringDecoder.decode(new byte[] {}, 106), cwKey);
        spEditor.putString(OpenOptions.decode(new byte[] {}, 253), ejKey);
        spEditor.apply();
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 69), actionType);
        if (actionType == 1) {
            if (AdSettingsCache.getInstance().isModeEnabled()) {
                getConfigStore().put(StringDecoder.decode(new byte[] {}, 9), ssValue);
            } else if (!AdSdkManager.getInstance().isEnabled()) {
                getConfigStore().put(StringDecoder.decode(new byte[] {}, 50), ssValue);
            }
        }
        if (config != null) {
            this.settingsStore.put(StringDecoder.decode(new byte[] {}, 163),
                    config.toString());
        }
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 122), adType);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 167), altBaseUrl);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 127), jmCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 249), wfCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 58), ikCount);
        if (extJson != null) {
            this.settingsStore.put(StringDecoder.decode(new byte[] {}, 134), extJson.toString());
        }
        if (cachedJson != null) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 52), cachedJson.toString());
        }
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 245), qgKey);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 199), limitLevel);
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                58), maxCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 249), pendingCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 129), cacheExpireMillis);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 209), auCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 220), adEnabledFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 212), batchSize);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 175), cachedToken);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 31), concurrency);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 58), attemptCount);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 179), autoPlayEnabled);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 252), doneFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 207), secondaryFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 23),
                metaData != null ? metaData.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 232), dMax);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 208), scoreThreshold);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 33), qMax);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 166), rawConfigJson);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 116), debugLevel);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 230), ggFlag);
        this.settingsStore.put(StringDecoder.decode(new byte[] {}, 103), readyFlag);
        WebUrlGuard.registerConfig(this.settingsStore);
        GlobalAdConfig.saveCacheConfig(this.settingsStore);
        SettingsCache.saveSettings(this.settingsStore);
        ConfigManager2.saveConfig(this.settingsStore);
        ConfigManager.persistEnabled(this.settingsStore);
        AdControlConfig.saveConfig(this.settingsStore);

    }


}
