package com.bytedance.sdk.openadsdk.core.settings2;

import obfuscation.strings.runtime.table.primary.PrimaryStringDecoder;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.client.HttpClientManager;
import com.bytedance.sdk.component.panglearmor.sensor.SensorConfig;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.config.remote.SettingsLoader;
import com.bytedance.sdk.openadsdk.core.web.blank.BlankPageChecker;
import com.bytedance.sdk.openadsdk.core.dj.cache.AdFileCache;
import com.bytedance.sdk.openadsdk.core.device.DeviceStateManager;
import com.bytedance.sdk.openadsdk.core.settings4.AdSettingsLoader;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager.BundleListener;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;
import com.bytedance.sdk.openadsdk.core.settings.SdkLimits;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlGuard;
import com.bytedance.sdk.openadsdk.core.settings3.AdSettingsCache;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore.ConfigEditor;
import com.bytedance.sdk.openadsdk.core.uv.LogConfig;
import com.bytedance.sdk.openadsdk.core.uv.LogHelper;
import com.bytedance.sdk.openadsdk.tools.SdkStats;
import com.obfuscation.strings.secondary.SecondaryStringDecoder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSettings implements ConfigSource {
    private static final String logTag = null;
    private boolean enabled;
    private String baseUrl;
    private boolean fullScreenEnabled;
    private long heartbeatMs;
    private CacheSettings cacheConfig;
    private JSONObject configJson;
    private String extraKey;
    private String adId;
    private JSONObject adConfig;
    private String sessionId;
    private JSONObject deviceConfig;
    private NativeExpressConfig nativeConfig;
    private boolean isPreloaded;
    private JSONObject extraConfig;
    private String baseUrl3;
    private BlankPageChecker adInfo;
    private String appName4;
    private ExtraJson adSlotConfig;
    private int minDelay = Integer.MAX_VALUE;
    private int cacheDays = Integer.MAX_VALUE;
    private int lowerBound = Integer.MIN_VALUE;
    private int upperBound = Integer.MIN_VALUE;
    private int bestScore = Integer.MIN_VALUE;
    private int currentIndex = -1;
    private int lastIndex = Integer.MIN_VALUE;
    private String cacheKeyPrefix = null;
    public int featureLevel = 0;
    private int loadTimeoutMs = Integer.MIN_VALUE;
    private int retryLimit = Integer.MAX_VALUE;
    public int limit = 10;
    private int autoPlayFlag = Integer.MAX_VALUE;
    private LogConfig adSlotInfo = null;
    private com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig dislikeInfo = null;
    private boolean featureEnabled = false;
    private int networkMode = Integer.MAX_VALUE;
    private JSONObject extraConfig2 = null;
    private String extraConfigJson = "";
    private int configVersion = Integer.MAX_VALUE;
    private int backupCount = Integer.MAX_VALUE;
    private long lastUpdateTime = 0L;
    private Set<String> allowedSlots = new ConcurrentSkipListSet<>();
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private Set<String> filteredIds = new ConcurrentSkipListSet<>();
    private int delayCount = Integer.MAX_VALUE;
    private int fallbackThreshold = Integer.MAX_VALUE;
    private long maxCacheBytes = 2147483647L;
    private int maxCount2 = Integer.MAX_VALUE;
    private int maxSize = Integer.MAX_VALUE;
    private int adFlag = Integer.MAX_VALUE;
    private int bannerFlag = Integer.MAX_VALUE;
    private int defaultRequestCount = 0;
    private long defaultSyncTime = 0L;
    private int requestCount = 0;
    private long syncTime = 0L;
    private int adMode = Integer.MAX_VALUE;
    private JSONObject interactionConfig = null;
    private JSONObject deepLinkConfig = null;
    private int bufferCount = 3;
    private final int defaultPageCount = com.bytedance.sdk.openadsdk.config.defaults.SdkDefaults.getDefaultPageCount();
    private int pageCount = defaultPageCount;
    private int fetchRetryCount = Integer.MAX_VALUE;
    private int position = Integer.MAX_VALUE;
    private String appName2 = null;
    private String appPackage = null;
    private int cachePath = Integer.MAX_VALUE;
    private int appName = Integer.MAX_VALUE;
    private int statusCode = Integer.MAX_VALUE;
    private int orientation = 0;
    private float clickRatio = 0.0F;
    private float ratio2 = 0.0F;
    private boolean layoutFlag = false;
    private float fontSize = 8.5F;
    private float scale = 7.3F;
    private String cacheKey = null;
    private String pageUrl = null;
    private String queryKey = SecondaryStringDecoder.decode(new byte[]{}, 22);
    private int batchSize2 = Integer.MAX_VALUE;
    private int level = Integer.MAX_VALUE;
    private int bannerCount = 3;
    private int jumpCount = 2;
    private float ratio = -1.0F;
    private float aspectRatio = 2.1474836E09F;
    private JSONObject cachedJson = null;
    private int cacheFlag = Integer.MAX_VALUE;
    private int connectionCount = 2;
    private JSONObject extInfo = null;
    private JSONObject bidData = null;
    private boolean refreshEnabled = false;
    private int prefetchCount = 3;
    private int jumpMode = 0;
    private int waterfallCount = 1;
    private int cacheMode = Integer.MAX_VALUE;
    private JSONObject configData = null;
    private int impressionCount = 0;
    private int frameWidth = 0;
    private int frameHeight = 0;
    private String cacheKey2 = null;
    private int windowCount = 1;
    private boolean trackingEnabled = false;
    private JSONObject extraData = null;
    private int taskCount = 1;
    private String queueKey = PrimaryStringDecoder.decode(new byte[]{}, 217);
    private int trackCount = 0;
    private CacheStore cacheStore = new CacheStore();
    private int offsetCount = 0;
    private int actionType = 0;
    private String actionValue = "";
    private int pollInterval = -1;
    private long jsTime = -1L;
    private int yieldCount = 0;
    private long cacheExpireMillis = 2147483647L;
    private int autoCount = Integer.MAX_VALUE;
    private int adEnabledFlag = Integer.MAX_VALUE;
    private int batchSize = Integer.MAX_VALUE;
    private int cachedToken = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;
    private JSONObject settingsJson = null;
    public volatile KeyValueStore jsBridge = null;
    private JSONObject metaData = null;
    private boolean autoPlayEnabled = false;
    private boolean doneFlag = false;
    private boolean endCardEnabled = false;
    public int clickTimes = 0;
    private AdTypeConfig adTypeConfig = new AdTypeConfig();
    private boolean collectEnabled = true;
    private boolean debugMode = false;
    private int adType = 0;
    private int maxCount = Integer.MAX_VALUE;
    private boolean initDone = false;
    private int attemptCount = 0;
    private int attempts = 0;
    private Map<String, Object> settingValues = new HashMap<>();

    /**
     * Applies a settings JSON payload to the instance fields and hands the pieces on to the
     * caches, stores and sub-configs.
     */
    @Override
    public void applySettings(JSONObject json) {
        this.cacheKey = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 239), SecondaryStringDecoder.decode(new byte[]{}, 104));
        this.pageUrl = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 140), "");
        this.appName2 = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 178), PrimaryStringDecoder.decode(new byte[]{}, 109));
        this.appPackage = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 82), SecondaryStringDecoder.decode(new byte[]{}, 219));
        this.sessionId = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 162));
        this.configJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 208));
        this.heartbeatMs = json.optLong(PrimaryStringDecoder.decode(new byte[]{}, 165));
        JSONObject cacheObj = json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 218));
        ConfigEditor editor = new ConfigEditor();
        if (cacheObj != null) {
            editor.setCacheTimeout(cacheObj.optLong(PrimaryStringDecoder.decode(new byte[]{}, 20)) * 1000);
            editor.setMaxRequests(cacheObj.optInt(PrimaryStringDecoder.decode(new byte[]{}, 119)));
            editor.setScale((float) cacheObj.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 15)));
        }
        this.fetchRetryCount = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 28), 5);
        this.position = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 237), 3600);
        this.extraKey = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 164), logTag);
        this.cachedEnabled = json.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 134));
        JSONObject userJson = json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 62));
        if (userJson != null) {
            editor.setUserToken(userJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 110)));
            editor.setUserId(userJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 150)));
        } else {
            AppConfigStore.getInstance().resetCache();
        }
        this.cacheFlag = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 212), 1);
        this.refreshEnabled = json.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 236), false);
        parseConfig(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 126)));
        JSONObject aspectJson = json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 93));
        this.cachedJson = aspectJson;
        if (aspectJson != null) {
            this.aspectRatio = (float) aspectJson.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 234), 1.0d);
            if (this.cachedJson.has(SecondaryStringDecoder.decode(new byte[]{}, 163))) {
                this.ratio = (float) this.cachedJson.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 69));
            } else {
                this.ratio = this.aspectRatio;
            }
        } else {
            this.aspectRatio = 1.0f;
        }
        this.appName4 = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 40));
        this.adSlotConfig = ExtraJson.wrap(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 65)));
        this.configVersion = parseSwitchValue(json);
        LogUtils.log(SecondaryStringDecoder.decode(new byte[]{}, 206), new StringBuilder(PrimaryStringDecoder.decode(new byte[]{}, 33)).append(this.configVersion).toString());
        this.delayCount = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 40), 0);
        this.fallbackThreshold = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 144), Integer.MAX_VALUE);
        this.backupCount = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 199), 1);
        this.cachePath = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 78), 100);
        AdSettingsCache.getInstance().parseConfig(json);
        JSONObject adJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 189));
        if (adJson != null) {
            this.adId = adJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 5), SecondaryStringDecoder.decode(new byte[]{}, 112));
            this.strategy = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 22), 1);
            this.baseUrl3 = adJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 172), PrimaryStringDecoder.decode(new byte[]{}, 168));
            this.enabled = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 227), false);
            this.fullScreenEnabled = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 214), false);
            this.interstitialFlag = adJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 20), false) ? 1 : 0;
            this.appName = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 35), 5000);
            this.statusCode = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 108), 500);
            this.orientation = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 39), 300);
            this.clickRatio = (float) adJson.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 18), 4.5d);
            this.ratio2 = (float) adJson.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 220), 1.0d);
            this.layoutFlag = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 246), false);
            String nativeStr = adJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 66));
            if (!TextUtils.isEmpty(nativeStr)) {
                this.nativeConfig = NativeExpressConfig.parse(nativeStr);
            }
            this.batchSize2 = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 58), 1);
            editor.setFlag(adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 160), false));
            this.lowerBound = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 219), 0);
            this.bestScore = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 7), 1);
            this.upperBound = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 7), -1);
            this.level = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 198), 3);
            this.bannerCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 237), 3);
            this.jumpCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 252), 2);
            this.queryKey = adJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 57), SecondaryStringDecoder.decode(new byte[]{}, 103));
            this.queueKey = adJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 123), SecondaryStringDecoder.decode(new byte[]{}, 254));
            this.networkMode = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 49), 1);
            editor.setServerPort(adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 204), 40001));
            HttpClientManager.getInstance().setEnabled(this.networkMode != 2);
            this.adFlag = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 109), 0);
            this.maxCount2 = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 20), 10);
            this.maxCacheBytes = adJson.optLong(PrimaryStringDecoder.decode(new byte[]{}, 238), 5000);
            this.maxSize = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 123), 100);
            this.bannerFlag = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 97), 1);
            this.currentIndex = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 56), -1);
            this.lastIndex = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 41), 0);
            this.syncTime = adJson.optLong(PrimaryStringDecoder.decode(new byte[]{}, 110), this.defaultSyncTime);
            this.requestCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 182), this.defaultRequestCount);
            this.autoPlayFlag = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 161), 1);
            this.featureLevel = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 186), 0);
            this.loadTimeoutMs = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 135), 1000);
            this.retryLimit = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 1), 0);
            this.attemptCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 59), 0);
            this.interactionConfig = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 99));
            this.deepLinkConfig = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 178));
            this.bufferCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 58), 5);
            this.deviceConfig = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 156));
            this.adConfig = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 9));
            this.cacheMode = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 233), 0);
            this.configData = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 167));
            this.extraConfig = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 195));
            editor.setConnectTimeout(adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 95), 14));
            editor.setCacheCount(adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 128), 1));
            editor.setDebugMode(adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 0), 0));
            editor.setCacheSize(adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 121), 0));
            editor.setCacheKey(adJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 205), ""));
            editor.setVersionCode(this.extraConfig);
            editor.setBatchSize(adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 131), 100));
            JSONObject pollJson = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 143));
            if (pollJson != null) {
                this.autoPlayEnabled = pollJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 102));
                this.metaData = pollJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 240));
                this.doneFlag = pollJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 144));
            }
            JSONObject endCardJson = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 128));
            if (endCardJson != null) {
                this.endCardEnabled = endCardJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 201));
                this.fontSize = (float) endCardJson.optDouble(SecondaryStringDecoder.decode(new byte[]{}, 18));
                this.scale = (float) endCardJson.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 43));
            }
            this.pageCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 204), this.defaultPageCount);
            this.adMode = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 165), 0);
            this.cacheKeyPrefix = adJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 194), "");
            this.prefetchCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 162), 3);
            this.limit = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 53), 10);
            this.pollInterval = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 100), 5);
            this.jsTime = adJson.optLong(PrimaryStringDecoder.decode(new byte[]{}, 159), 0L);
            this.adInfo = BlankPageChecker.fromJson(adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 235)));
            this.jumpMode = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 174), 0);
            this.waterfallCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 220), 1);
            this.impressionCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 231), 0);
            this.adSlotInfo = LogConfig.fromJsonObject(adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 42)));
            this.dislikeInfo = com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig.parseJson(adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 99)));
            this.featureEnabled = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 233), false);
            JSONObject frameJson = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 58));
            if (frameJson != null) {
                this.frameWidth = frameJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 27), 0);
                this.frameHeight = frameJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 94), 0);
                this.cacheKey2 = frameJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 120), "");
            }
            this.windowCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 248), 1);
            this.bidData = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 223));
            AdSettingsLoader.loadSettings();
            this.trackingEnabled = adJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 64), false);
            this.cacheConfig = CacheSettings.parse(adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 182)));
            this.extraData = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 66));
            this.settingsJson = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 114));
            SensorConfig.getInstance().applyJson(this.settingsJson);
            this.taskCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 95), 1);
            this.trackCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 2), 0);
            this.offsetCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 224), 0);
            this.adType = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 55), 0);
            this.baseUrl = adJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 49), "");
            this.actionType = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 106), 0);
            if (this.actionType == 1) {
                this.actionValue = adJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 235), "");
            }
            JSONObject keyJson = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 213));
            if (keyJson != null) {
                String keyId = keyJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 70), "");
                String keyValue = keyJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 169), "");
                // Both parts are only taken over together.
                if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(keyValue)) {
                    this.remoteKeyId = keyId;
                    this.remoteKeyValue = keyValue;
                }
            }
            SettingsLoader.fetchConfig(this.remoteKeyId, this.remoteKeyValue);
            this.maxCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 202), 0);
            this.yieldCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 230), 0);
            this.cacheExpireMillis = adJson.optLong(PrimaryStringDecoder.decode(new byte[]{}, 48), 3000L);
            this.autoCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 10), 0);
            this.adEnabledFlag = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 109), 0);
            this.batchSize = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 114), 0);
            this.cachedToken = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 252), 2);
            this.concurrency = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 173), 1);
            getPrefs().edit().putBoolean(SecondaryStringDecoder.decode(new byte[]{}, 21), adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 18), false)).apply();
            this.clickTimes = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 168), 0);
            this.collectEnabled = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 125), true);
            this.adTypeConfig = AdTypeConfig.parse(adJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 13)));
            this.cacheStore = CacheStore.parse(adJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 147)));
            this.initDone = adJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 231), false);
            this.attempts = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 71), 0);
            this.downloadEnabled = adJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 207), false);
            this.enabledSource = adJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 146), false);
            this.retryThreshold = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 105), 1);
            this.loadLimit = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 109), 1);
            this.isPreloaded = adJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 51), false);
            this.hookEnabled = adJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 224), true);
            this.insertCount = adJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 150), 1);
            JSONObject flagJson = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 191));
            if (flagJson != null) {
                this.debugMode2 = flagJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 63), false);
                this.gestureEnabled = flagJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 73), false);
                this.readyFlag = flagJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 176), false);
            }
            DeviceStateManager.refresh();
            this.debugMode = adJson.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 161), false);
            int optInt = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 236));
            MultiWebview.setMaxWebViewCount(optInt);
            getSettingsStore().put(SecondaryStringDecoder.decode(new byte[]{}, 208), optInt);
            new AdFileCache().update(adJson);
        }
        JSONObject switchJson = json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 130));
        if (switchJson != null) {
            editor.setEnabled(switchJson.optInt(SecondaryStringDecoder.decode(new byte[]{}, 219), 1));
        }
        editor.commit();
        WebUrlGuard.updateConfig(json);
        GlobalAdConfig.parseCacheConfig(json);
        AdControlConfig.applyConfig(json);
        SettingsCache.parseSettings(json);
        ConfigManager2.loadConfig(json);
        new com.bytedance.sdk.openadsdk.core.thread.NamedTaskRunner(PrimaryStringDecoder.decode(new byte[]{}, 244)).execute(new Runnable() {
            @Override
            public void run() {
                ConfigManager.load(json, new BundleListener() {
                    @Override
                    public void onBundleAdded(ConfigManager.Bundle2 bundle) {
                        ConfigManager.addBundle(jsBridge, bundle);
                    }

                    @Override
                    public void onBundleRemoved(ConfigManager.Bundle2 bundle) {
                        ConfigManager.removeBundle(jsBridge, bundle);
                    }
                });
            }
        });
        SdkLimits.load(json);
        this.lastUpdateTime = System.currentTimeMillis();
        this.allowedSlots.clear();
        JSONArray array = json.optJSONArray(SecondaryStringDecoder.decode(new byte[]{}, 70));
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                String item = array.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    this.allowedSlots.add(item);
                }
            }
        }
        synchronized (this.allowedHosts) {
            this.allowedHosts.clear();
            JSONArray array1 = json.optJSONArray(PrimaryStringDecoder.decode(new byte[]{}, 68));
            if (array1 != null) {
                int length = array1.length();
                for (int i = 0; i < length; i++) {
                    String item = array1.optString(i);
                    if (!TextUtils.isEmpty(item)) {
                        this.allowedHosts.add(item);
                    }
                }
            }
        }
        synchronized (this.filteredIds) {
            this.filteredIds.clear();
            JSONArray array1 = json.optJSONArray(PrimaryStringDecoder.decode(new byte[]{}, 142));
            if (array1 != null) {
                int length = array1.length();
                for (int i = 0; i < length; i++) {
                    String item = array1.optString(i);
                    if (!TextUtils.isEmpty(item)) {
                        this.filteredIds.add(item);
                    }
                }
            }
        }
        JSONObject extraObj = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 94));
        if (extraObj != null) {
            this.extraConfigJson = extraObj.toString();
        } else {
            this.extraConfigJson = "";
        }
        this.extraConfig2 = extraObj;
        try {
            JSONObject keysJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 104));
            if (keysJson != null) {
                this.rawConfigJson = keysJson.toString();
                this.settingValues.clear();
                Iterator<String> iterator = keysJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = keysJson.opt(key);
                    this.settingValues.put(key, value);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        if (AdSettingsCache.getInstance().isModeEnabled()) {
            saveConfigs(json);
        } else if (!AdSdkManager.getInstance().shouldSkipSettingsSave()) {
            saveConfigs(json);
        }
        SdkStats.record(15, this.appName2);
        if (SdkStats.isEnabled()) {
            JSONObject streamJson = null;
            if (adJson != null) {
                streamJson = adJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 72));
            }
            if (streamJson != null) {
                if (streamJson.has(PrimaryStringDecoder.decode(new byte[]{}, 139))) {
                    try {
                        String host = new URL(streamJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 33))).getHost();
                        if (!TextUtils.isEmpty(host)) {
                            AdSdkManager.getInstance().setToolsHost(host);
                        }
                    } catch (MalformedURLException e) {
                        // ignore
                    }
                }
                if (!TextUtils.isEmpty(AdSdkManager.getInstance().getToolsHost())) {
                    if (streamJson.has(SecondaryStringDecoder.decode(new byte[]{}, 1))) {
                        AdSdkManager.getInstance().setToolsOption(streamJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 79)));
                    }
                    if (streamJson.has(PrimaryStringDecoder.decode(new byte[]{}, 120))) {
                        AdSdkManager.getInstance().setToolsConfig(streamJson.optString(SecondaryStringDecoder.decode(new byte[]{}, 4)));
                    }
                }
            }
        }
        this.connectionCount = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 6), this.connectionCount);
        JSONObject extInfoJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 177));
        this.extInfo = extInfoJson;
        if (extInfoJson != null) {
            com.bykv.vk.openvk.component.video.config.VideoConfig.apply(extInfoJson);
        }
        onSettingsApplied();
        persist();
        LogHelper.submitConfig(this.adSlotInfo);
        runInitTask();
    }
}
