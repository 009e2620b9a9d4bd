/*
 * Keeps the SDK's remote settings in memory and in local storage. applySettings(JSONObject) takes
 * a server payload, copies values into fields, hands nested parts to other config holders and
 * stores per-slot entries through saveConfigs. It then ends with persist(), which writes the
 * fields to a key-value store and a preferences file. reload() reads stored fields back through
 * getSettingsStore() and then calls the static applySettings() to act on them. Many getters are
 * lazy: a field starts at a marker such as Integer.MAX_VALUE, and the first call that still sees
 * the marker reads the store and keeps the result. Per-slot lookups go from the in-memory adCache
 * to a preferences-backed store, and finally to defaults parsed from an almost empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import ad.text.format.TextHelper;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import com.bytedance.sdk.component.net.client.HttpClientManager;
import com.bytedance.sdk.component.panglearmor.ArmorSupport;
import com.bytedance.sdk.component.panglearmor.sensor.SensorConfig;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.config.defaults.SettingDefaults;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CoreContext;
import com.bytedance.sdk.openadsdk.core.DeviceInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.app.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.RewardAdHelper;
import com.bytedance.sdk.openadsdk.core.config.remote.SettingsLoader;
import com.bytedance.sdk.openadsdk.core.data.config.DataConfig;
import com.bytedance.sdk.openadsdk.core.device.AdInfoJson;
import com.bytedance.sdk.openadsdk.core.device.BooleanCache;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo4;
import com.bytedance.sdk.openadsdk.core.device.DeviceStateManager;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.core.deviceinfo.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig;
import com.bytedance.sdk.openadsdk.core.dj.cache.AdFileCache;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.mode.SdkMode;
import com.bytedance.sdk.openadsdk.core.model.ModelInfo;
import com.bytedance.sdk.openadsdk.core.model.ModelMeta;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ApiResponse;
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
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;
import com.bytedance.sdk.openadsdk.core.settings4.AdSettingsLoader;
import com.bytedance.sdk.openadsdk.core.slot.SlotSettings;
import com.bytedance.sdk.openadsdk.core.uv.LogConfig;
import com.bytedance.sdk.openadsdk.core.uv.LogHelper;
import com.bytedance.sdk.openadsdk.core.web.blank.BlankPageChecker;
import com.bytedance.sdk.openadsdk.runtime.info.RuntimeInfo;
import com.bytedance.sdk.openadsdk.tools.SdkStats;
import com.bytedance.sdk.openadsdk.values.ValueReader;
import com.text.codec.decoder.StringDecoder;
import guard.strings.codec.cipher.OpenOptions;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import obfuscation.strings.runtime.table.primary.PrimaryStringDecoder;
import obfuscator.runtime.strings.cipher.impl.StringCipher;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import shield.runtime.text.codec.impl.Decoder;
import stringcodec.runtime.decode.cipher.impl.SecondaryStringDecoder;
import text.codec.primary.strings.TextDecoder;

/**
 * A single instance comes from getInstance. reload, applySettings(JSONObject) and parseConfig2 are
 * the ConfigSource entry points, and the fields below are plain mutable state that these methods
 * and the lazy getters write.
 */
public class AdSettings implements ConfigSource {
    /**
     * Volatile, so the unlocked first check in getInstance cannot see a reference to an instance
     * whose constructor has not finished on another thread.
     */
    private static volatile AdSettings sInstance;

    /**
     * Double-checked locking: after the first call the unlocked null test returns at once. The
     * second test, inside the class lock, makes sure that two threads racing on the first call
     * build only one instance.
     */
    public static AdSettings getInstance() {
        if (sInstance == null) {
            synchronized (AdSettings.class) {
                if (sInstance == null) {
                    sInstance = new AdSettings();
                }
            }
        }
        return sInstance;
    }

    private static volatile boolean sInitialized;
    private static volatile boolean sFetching;
    private static final String NULL_KEY = null;
    private ModelMeta modelMeta;
    private boolean loadedFromCache;
    private volatile KeyValueStore kvStore;
    private String appVersion;
    private String channel;
    private boolean debugEnabled;
    private long lastFetchTime;
    private SettingsState settingsState;
    private JSONObject rawSettings;
    private int settingsVersion;
    private String deviceKey;
    private String userAgent;
    private String region;
    private SharedPreferences sharedPreferences;
    public volatile KeyValueStore secondaryStore;
    private JSONObject feedConfig;
    private String abTestVersion;
    private JSONObject splashConfig;
    private NativeExpressConfig nativeExpressConfig;
    private boolean privacyMode;
    private JSONObject rewardConfig;
    private String templateVersion;
    private DataConfig dataConfig;
    private String publisherId;
    private ModelInfo modelInfo;
    private int fetchInterval = Integer.MAX_VALUE;
    private Set<String> blockedSlots = Collections.synchronizedSet(new HashSet<>());
    private int maxRetryCount = Integer.MAX_VALUE;
    private int maxCacheCount = Integer.MAX_VALUE;
    private int loadTimeout = Integer.MAX_VALUE;
    private int refreshInterval = Integer.MAX_VALUE;
    private String templateUrl = null;
    private int maxPreloadCount = Integer.MAX_VALUE;
    private int maxConcurrent = Integer.MAX_VALUE;
    private int lastResultCode = Integer.MIN_VALUE;
    private int lastErrorCode = Integer.MIN_VALUE;
    private int lastStatus = Integer.MIN_VALUE;
    /**
     * -1 marks the value as not yet read. isEnabledForDevice loads it from the store on first use,
     * and reload and applySettings assign it with -1 as their default. A missing key therefore
     * leaves it unread, and the getter asks the store again each time.
     */
    private int currentIndex = -1;
    private int lastEventType = Integer.MIN_VALUE;
    private String extraInfo = null;
    public int requestCount = 0;
    private int lastReason = Integer.MIN_VALUE;
    private int splashTimeout = Integer.MAX_VALUE;
    /**
     * Starts at 10 rather than at the Integer.MAX_VALUE that getBatchSize and isEnabledFlag test,
     * so neither getter reads the store until that value is assigned. reload and applySettings set
     * it with a default of 0, and isEnabledFlag is true only when it is 1.
     */
    public int batchSize = 10;
    private int clickLimit = Integer.MAX_VALUE;
    private com.bytedance.sdk.openadsdk.core.uv.LogConfig logConfig = null;
    private com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig dislikeConfig = null;
    private boolean forceRefresh = false;
    private int innerCloseLimit = Integer.MAX_VALUE;
    private final Map<String, SlotSettings> slotSettings = new ConcurrentHashMap<>();
    private Map<String, com.bytedance.sdk.component.adexpress.creative.model.CreativeModel> creativeModels = new HashMap<>();
    private Set<String> reportedIds = Collections.synchronizedSet(new HashSet<>());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private JSONObject bidConfig = null;
    private String settingsHash = "";
    private int maxExposureCount = Integer.MAX_VALUE;
    private int maxShowCount = Integer.MAX_VALUE;
    private long lastSaveTime = 0L;
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private Set<String> allowedSlots = new ConcurrentSkipListSet<>();
    private Set<String> whitelistIds = new ConcurrentSkipListSet<>();
    private int videoTimeout = Integer.MAX_VALUE;
    private int imageTimeout = Integer.MAX_VALUE;
    /**
     * The 2147483647L start value is the not-yet-read marker for getTimeoutMillis3, which then
     * loads the stored value with a default of 3000 ms. reload and applySettings also assign it
     * with the same 3000 ms default.
     */
    private long cacheExpireMillis = 2147483647L;
    private int maxVideoCache = Integer.MAX_VALUE;
    private int maxImageCache = Integer.MAX_VALUE;
    private int playableTimeout = Integer.MAX_VALUE;
    private int webViewTimeout = Integer.MAX_VALUE;
    private int retryCount = 0;
    private long lastRetryTime = 0L;
    private int reportCount = 0;
    private long lastReportTime = 0L;
    private int maxBatchSize = Integer.MAX_VALUE;
    private JSONObject interactionConfig = null;
    private JSONObject eventConfig = null;
    private int preloadCount = 3;
    /**
     * Taken once from SystemInfo when the instance is built; threadCount starts from it.
     */
    private final int defaultThreadCount = com.bytedance.sdk.openadsdk.env.system.SystemInfo.getDefaultLimit();
    /**
     * getThreadCount clamps this to at least 1, so a zero or negative value from the default
     * source still gives one thread.
     */
    private int threadCount = defaultThreadCount;
    private final String defaultLabel = TextDecoder.decode(new byte[]{}, 113);
    private int maxTemplateCount = Integer.MAX_VALUE;
    private int templateTimeout = Integer.MAX_VALUE;
    private String templateHost = null;
    private String cdnHost = null;
    private int maxQueueSize = Integer.MAX_VALUE;
    private int maxHistory = Integer.MAX_VALUE;
    private int maxWebViewCount = Integer.MAX_VALUE;
    private int verifyMode = 0;
    private float clickRatio = 0.0F;
    private float heightRatio = 0.0F;
    private boolean lazyLoad = false;
    private float nativeWeight = 8.5F;
    private float webWeight = 7.3F;
    private String endpoint = null;
    private String reportUrl = null;
    private String defaultScheme = StringDecoder.decode(new byte[]{}, 22);
    private int maxSplashCount = Integer.MAX_VALUE;
    private int maxDailyCount = Integer.MAX_VALUE;
    private int maxRetryAttempts = 3;
    private int minRetryAttempts = 2;
    private volatile boolean refreshing = false;
    private float minScore = -1.0F;
    private float maxScore = 2.1474836E09F;
    private JSONObject abConfig = null;
    private int maxClickInterval = Integer.MAX_VALUE;
    /**
     * Starts at 2, not at the Integer.MAX_VALUE marker that getConcurrency2 tests, so that getter
     * reads the store only when the field holds the marker. reload and applySettings assign it
     * with a default of 1.
     */
    private int concurrency = 2;
    private JSONObject overlayConfig = null;
    private JSONObject sdkConfig = null;
    private boolean transparentMode = false;
    private int preloadFactor = 3;
    private int jumpMode = 0;
    private int webMode = 1;
    private int expireLimit = Integer.MAX_VALUE;
    private JSONObject zoneConfig = null;
    private int installCount = 0;
    private String installChannel = null;
    private int guideMode = 0;
    private int hoverMode = 0;
    private String homeRoute = null;
    private int windowMode = 1;
    private boolean keepAlive = true;
    private boolean zoomEnabled = false;
    private JSONObject guideConfig = null;
    private int templateCount = 1;
    private String defaultQuery = TextDecoder.decode(new byte[]{}, 217);
    private int traceLevel = 0;
    private ConfigBundle configBundle = new ConfigBundle();
    private int offsetX = 0;
    private int lineCount = 0;
    private String sessionSeed = "";
    private String fallbackName = TextDecoder.decode(new byte[]{}, 136);
    private String fallbackValue = StringDecoder.decode(new byte[]{}, 220);
    private int exposureIndex = -1;
    private long jsTime = -1L;
    private int yieldCount = 0;
    private long frameInterval = 2147483647L;
    private int audioLimit = Integer.MAX_VALUE;
    private int offsetLimit = Integer.MAX_VALUE;
    private int errorLimit = Integer.MAX_VALUE;
    private int downloadLimit = Integer.MAX_VALUE;
    private int jitterLimit = Integer.MAX_VALUE;
    private volatile int keepAliveLimit = Integer.MAX_VALUE;
    private volatile SharedPreferences metaPrefs = null;
    private JSONObject trackingConfig = null;
    private volatile SharedPreferences cachePrefs = null;
    /**
     * Guards only the creation of adPrefs in initEditor; no other method in this class locks on
     * it.
     */
    private Object lock = new Object();
    public volatile KeyValueStore metaStore = null;
    private JSONObject optionsConfig = null;
    private boolean logEnabled = false;
    private boolean injectEnabled = false;
    private boolean interceptWeb = false;
    public int cycleCount = 0;
    private SettingsExtras settingsExtras = new SettingsExtras();
    private boolean compressEnabled = true;
    private boolean downloadNotify = false;
    private int rebootCount = 0;
    private int maxJumpCount = Integer.MAX_VALUE;
    private boolean yieldEnabled = false;
    private int updateType = 0;
    private Map<String, Object> extraParams = new HashMap<>();
    private String configToken = "";
    private Boolean easyMode = null;
    private Boolean lowMemoryMode = null;
    private boolean dexLoaded = false;
    private boolean keepScreenOn = false;
    private boolean gestureGuide = false;
    private boolean crossClick = false;
    private int queueOverflowLimit = Integer.MAX_VALUE;
    private volatile boolean fetchQueued = false;
    private volatile int pendingLimit = Integer.MAX_VALUE;
    private volatile int majorVersion = Integer.MAX_VALUE;
    private boolean jsEnabled = true;
    private int volumeMode = 1;
    private int instanceIndex = 0;

    // Runs the engine load on a background task.
    private void runInitTask() {
        // Called last in applySettings(JSONObject), after persist(), so the engine load is started
        // only once the new settings have been written; applySettings does not wait for it.
        com.bytedance.sdk.component.thread.MonitoredThread.execute(new com.bytedance.sdk.component.thread.NamedTask("") {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.pitaya.engine.EngineLoader.load();
            }
        });
    }

    // Picks one of two names depending on the runtime state.
    public static String getTypeName() {
        // The returned name is also the store name getDownloader builds from, and the preferences
        // file that loadFromDefaultPrefs and saveConfigs fall back to. A change in runtime state
        // therefore changes which per-slot storage those paths use, unless the store or file was
        // already opened.
        if (com.bytedance.sdk.openadsdk.core.runtime.state.RuntimeState.isEnabled()) {
            return TextDecoder.decode(new byte[]{}, 44);
        }
        return TextDecoder.decode(new byte[]{}, 50);
    }

    /**
     * Parsed server response. reload fills it from stored text only when that text is non-empty,
     * and parseConfig2 replaces it from a nested object. The static applySettings() starts
     * LiveManager only while it is non-null.
     */
    private ApiResponse config;
    private boolean enabled;
    private String altBaseUrl;
    private JSONObject extInfo;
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
    /**
     * Holds a BlankPageChecker despite its name. getPageChecker parses it lazily from the store,
     * applySettings(JSONObject) builds it from a nested object, and persist() stores its
     * toString() text.
     */
    private BlankPageChecker adInfo;
    private String appLabel;
    private ExtraJson adSlotConfig;
    /**
     * Integer.MAX_VALUE here, as on many int fields in this class, means the value has not been
     * read. getMinCount2 loads it on first use, and parseConfig, reload and applySettings
     * overwrite it with real values, default 0.
     */
    private int maxRetry = Integer.MAX_VALUE;
    /**
     * Replaced as a whole by parseConfig and reload (cleared, then refilled), and refilled lazily
     * by getBlockedKeys only while empty. As a Collections.synchronizedSet, single calls lock on
     * the set, but iteration by callers needs that lock taken by hand.
     */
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
    private float scoreThreshold = Integer.MIN_VALUE;
    private int lastIndex = Integer.MIN_VALUE;
    private String cachedKeyPrefix = null;
    public int vfCount = 0;
    private int bzMax = Integer.MIN_VALUE;
    private int beLimit = Integer.MAX_VALUE;
    public int mode = 10;
    private int autoPlayFlag = Integer.MAX_VALUE;
    private LogConfig adSlotInfo = null;
    private DislikeConfig dislikeInfo = null;
    private boolean fFlag = false;
    private int limitLevel = Integer.MAX_VALUE;
    private String extraConfigJson = "";
    private int nfLimit = Integer.MAX_VALUE;
    private int bkCount = Integer.MAX_VALUE;
    private long swTime = 0L;
    /**
     * Cleared and refilled from the stored set by reload while holding the set's own lock;
     * persist() writes it out as a set.
     */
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
    private JSONObject deepLinkConfig = null;
    private int ibCount = 3;
    /**
     * Starts from DeviceLimits. reload uses defaultHpCount, from the same source, as its fallback
     * when the key is absent.
     */
    private int hpCount = com.bytedance.sdk.openadsdk.common.device.DeviceLimits.getDefaultLimit();
    private boolean dxFlag = false;
    private int knThreshold = 1;
    private int loadLimit = 1;
    private boolean hookEnabled = true;
    private int iiCount = 1;
    private boolean readyFlag = false;
    private String cwKey = "";
    private String ejKey = "";
    private String rawConfigJson = "";
    private String storedToken;
    private String storedDeviceId;
    private int fgCount = Integer.MAX_VALUE;
    private int position = Integer.MAX_VALUE;
    private String cachedChannel = null;
    /**
     * cachePath, appName and statusCode are ints despite their names. getPageSize reads cachePath
     * with a default of 100, and getTimeoutMillis reads statusCode with a default of 500; both
     * treat Integer.MAX_VALUE as not yet read.
     */
    private int cachePath = Integer.MAX_VALUE;
    private int appName = Integer.MAX_VALUE;
    private int statusCode = Integer.MAX_VALUE;
    /**
     * 0 doubles as the not-yet-read marker for getTimeoutSeconds, which then loads it with a
     * default of 300. reload and applySettings also default to 300, so a stored 0 makes the getter
     * re-read the store on every call.
     */
    private int orientation = 0;
    private float crRatio = 0.0f;
    private float secondRatio = 0.0f;
    private boolean lqFlag = false;
    private float fontSize = 8.5f;
    private float scale = 7.3f;
    private String cacheKey = null;
    private String pageUrl = null;
    private int secondaryBatch = Integer.MAX_VALUE;
    private int level = Integer.MAX_VALUE;
    private int bmCount = 3;
    private int jjCount = 2;
    /**
     * -1 marks it unread for getRatio2, which treats any negative value as unread and reloads it
     * with a default of 0.
     */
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
    /**
     * -1 marks it unread for getPollInterval (store default 5); reload and applySettings both use
     * 5 when the key is missing.
     */
    private int pollInterval = -1;
    private int pendingCount = 0;
    private int auCount = Integer.MAX_VALUE;
    private int adEnabledFlag = Integer.MAX_VALUE;
    private int cachedToken = Integer.MAX_VALUE;
    private JSONObject settingsJson = null;
    public volatile com.bytedance.sdk.component.store.kv.KeyValueStore settingsStore = null;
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
        // baseUrl is written only when it is non-empty and different from one fixed value;
        // otherwise the earlier stored value under that key stays as it was.
        if (!com.guard.text.codec.StringDecoder.decode(new byte[] {}, 11).equals(baseUrl) && !TextUtils.isEmpty(baseUrl)) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 198), baseUrl);
        }

        // Preference writes collect in spEditor and land together when apply() runs further down;
        // the key-value store puts in between take effect one at a time.
        SharedPreferences.Editor spEditor = getPrefs().edit();
        spEditor.putString(OpenOptions.decode(new byte[] {}, 212), adId);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 29), cachedChannel);
        spEditor.putString(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 5), cachedChannel);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 233), sessionId);
        // JSON fields are written as toString() text. Those guarded by a null check leave the
        // previous entry for their key unchanged when null, while those written through a ternary
        // store an empty string instead.
        if (configJson != null) {
            this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 142), configJson.toString());
        }

        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 250), heartbeatMs);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 6), position);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 208), appLabel);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 62), adSlotConfig != null ? adSlotConfig.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 185), adInfo != null ? adInfo.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 253), nfLimit);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 212), bestScore);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 57), rvLimit);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 214), maxCacheBytes);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 120), itemLimit);
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                252), maxSize);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 170), bannerFlag);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 159), currentIndex);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 231), lastIndex);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 182), srTime);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 89), apCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 160), autoPlayFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 117), vfCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 178), bzMax);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {},
                17), adMode);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 54), beLimit);
        if (interactionConfig != null) {
            this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 70), interactionConfig.toString());
        }
        if (deviceConfig != null) {
            this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 20), deviceConfig.toString());
        }
        if (adConfig != null) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 188), adConfig.toString());
        }
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {},
                214), retryLimit);
        if (configData != null) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 137), configData.toString());
        }
        if (extraConfig != null) {
            this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 250), extraConfig.toString());
        }
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 229), deepLinkConfig == null ? "" : deepLinkConfig.toString());
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                191), ibCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 101), hpCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 11), mode);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 85), maxRetry);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 138), blockedIds);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 152), eiCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 29), gCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 242), minHeight);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 53), minDelay);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 103), channelTag);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 235), minCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 0), cacheDays);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 112), bkCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 110), cachePath);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 101), appName);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 215), statusCode);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 61), orientation);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 47), crRatio);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 68), secondRatio);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 74), fontSize);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 53), scale);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 134), lqFlag);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 39), fullScreenEnabled);
        // The unread marker Integer.MAX_VALUE is stored as 0, so the stored value is always a real
        // 0 or 1.
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 160), interstitialFlag == Integer.MAX_VALUE ? 0 : interstitialFlag);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 26), level);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 20), bmCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 201), jjCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 99), enabled);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 163), swTime);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 247),
                allowedSlots);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 109),
                allowedHosts);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 223), afIds);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 86), extraKey);
        // cachedEnabled is a Boolean that may still be null before any payload arrives; null is
        // stored as false.
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 227), cachedEnabled != null ? cachedEnabled : false);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 38), cachedKeyPrefix);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 23), cacheKey);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 134), pageUrl);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 43), defaultLabel);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 202), secondaryBatch);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 4), extraConfigJson);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 4),
                this.bidData != null ? bidData.toString() : "");
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 199),
                clickTimes);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 124),
                dcFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                57), adTypeConfig.toString());
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 97), cacheStore.toString());
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 94), debugMode);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 176), fgCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 89), initDone);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {},
                90), attemptCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 207), isPreloaded);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 181), dxFlag);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 199), enabledSource);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 46),
                knThreshold);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {},
                32), loadLimit);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 122), hookEnabled);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 124), iiCount);
        if (extInfo != null) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 143), extInfo.toString());
        }
        if (!TextUtils.isEmpty(extraAppInfo)) {
            this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 184), extraAppInfo);
        }
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 34), this.nativeConfig != null ? nativeConfig.toString() : "");
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {},
                158), ratio);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 89), jsTime);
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
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 28), endCardEnabled);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 143), ztFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 225), cacheConfig != null ? cacheConfig.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 239), extraData != null ? extraData.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 223),
                settingsJson != null ? settingsJson.toString() : "");
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 55), gfCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 182), hvCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 62), hintText);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 164), xwCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                8), tcCount);
        spEditor.putInt(OpenOptions.decode(new byte[] {}, 35), trCount);
        spEditor.putInt(OpenOptions.decode(new byte[] {}, 211), ofCount);
        spEditor.putString(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 106), cwKey);
        spEditor.putString(OpenOptions.decode(new byte[] {}, 253), ejKey);
        // SharedPreferences.apply updates the in-memory preferences at once and writes to disk in
        // the background, so getPrefs readers in this process see the new values immediately.
        spEditor.apply();
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 69), actionType);
        // ssValue goes to the config store only for actionType 1. It is stored under one key when
        // AdSettingsCache mode is on, and under another when that mode is off and the manager is
        // disabled; in the remaining case nothing is written. reload reads ssValue back only when
        // actionType is 1.
        if (actionType == 1) {
            if (AdSettingsCache.getInstance().isModeEnabled()) {
                getConfigStore().put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 9), ssValue);
            } else if (!AdSdkManager.getInstance().isEnabled()) {
                getConfigStore().put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 50), ssValue);
            }
        }
        // config is written only when non-null, so a null config leaves the previously stored text
        // under this key.
        if (config != null) {
            this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 163),
                    config.toString());
        }
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 122), adType);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 167), altBaseUrl);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 127), jmCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 249), wfCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 58), ikCount);
        if (extJson != null) {
            this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 134), extJson.toString());
        }
        if (cachedJson != null) {
            this.settingsStore.put(OpenOptions.decode(new byte[] {}, 52), cachedJson.toString());
        }
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 245), qgKey);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 199), limitLevel);
        this.settingsStore.put(OpenOptions.decode(new byte[] {},
                58), maxCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 249), pendingCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 129), cacheExpireMillis);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 209), auCount);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 220), adEnabledFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 212), batchSize);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 175), cachedToken);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 31), concurrency);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 58), attemptCount);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 179), autoPlayEnabled);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 252), doneFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 207), secondaryFlag);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 23),
                metaData != null ? metaData.toString() : "");
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 232), dMax);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 208), scoreThreshold);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 33), qMax);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 166), rawConfigJson);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 116), debugMode2);
        this.settingsStore.put(OpenOptions.decode(new byte[] {}, 230), gestureEnabled);
        this.settingsStore.put(com.guard.text.codec.StringDecoder.decode(new byte[] {}, 103), readyFlag);
        // Each helper saves its own state into the same store. reload calls the matching loaders
        // in the same order, so a helper added to one side needs its counterpart on the other.
        WebUrlGuard.registerConfig(this.settingsStore);
        GlobalAdConfig.saveCacheConfig(this.settingsStore);
        SettingsCache.saveTo(this.settingsStore);
        ConfigManager2.saveConfig(this.settingsStore);
        ConfigManager.persistEnabled(this.settingsStore);
        AdControlConfig.saveConfig(this.settingsStore);

    }
    /**
     * Store returned by getDownloader. It is built on the first call from getTypeName(), but is
     * handed out only while RequestClient reports fixed code 1.
     */
    private volatile KeyValueStore downloader;
    /**
     * Preferences file named by getPrefsName and opened lazily by getPrefs. It holds the values
     * persist() writes through spEditor, and reload reads trCount, ofCount, cwKey and ejKey back
     * from it.
     */
    private SharedPreferences prefs;
    /**
     * Key-value store named by getSdkPrefsName and built by getConfigStore. persist() writes
     * ssValue there, and reload and getCachedToken2 read from it.
     */
    public volatile KeyValueStore configStore;
    private int lowerLimit = Integer.MIN_VALUE;
    private String cacheKeyPrefix = null;
    public int notifyFlag = 0;
    private int maxLimit = Integer.MAX_VALUE;
    private int countLimit = Integer.MAX_VALUE;
    private long blacklistTime = 0L;
    private int displayCount = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int adFlag = Integer.MAX_VALUE;
    private int storedCount = 0;
    private long defaultFetchTime = 0L;
    private long fetchTime = 0L;
    private int cacheDayValue = 3;
    /**
     * Marker value from SettingDefaults that isPollEnabled compares pollFlag against. Because the
     * store default is the same marker, a missing key keeps the flag unread.
     */
    private final int unsetFlag = SettingDefaults.unsetValue();
    private int pollFlag = unsetFlag;
    private int fetchLimit = Integer.MAX_VALUE;
    private String appId = null;
    private int cacheMode = Integer.MAX_VALUE;
    private boolean liveEnabled = true;
    private int shownCount = 0;
    private int clickCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    /**
     * Read by isSplashEnabled (unread while Integer.MAX_VALUE, store default 1) and written by
     * setOrientation and reload. Volatile, so a write on one thread is seen by the next read on
     * another.
     */
    private volatile int cacheLimit = Integer.MAX_VALUE;
    private volatile SharedPreferences adPrefs = null;
    private boolean debugMode = false;
    private int interstitialFlag = Integer.MAX_VALUE;

    /**
     * Opens the preferences file once with mode 0 (Context.MODE_PRIVATE) through PluginFileLocator
     * and reuses it afterwards. reload, persist and several getters depend on it.
     */
    private SharedPreferences getPrefs() {
        if (this.prefs == null) {
            this.prefs = PluginFileLocator.openPrefs(AppContextHolder.getContext(), getPrefsName(), 0);
        }
        return this.prefs;
    }

    /**
     * Built on first use and then reused. The name comes from getSdkPrefsName at that first call,
     * so later SdkMode changes do not switch the cached store.
     */
    private KeyValueStore getConfigStore() {
        if (this.configStore == null) {
            this.configStore = RequestClient.buildRequest(getSdkPrefsName());
        }
        return this.configStore;
    }

    /**
     * The same name serves both the preferences file in getPrefs and the key-value store in
     * getSettingsStore.
     */
    public static String getPrefsName() {
        return com.shield.text.codec.StringDecoder.decode(new byte[]{}, 95);
    }

    /**
     * Chooses between two fixed names by SdkMode.isAlternate on every call; callers that cache the
     * store keep whichever name was current at their first call.
     */
    public static String getSdkPrefsName() {
        if (SdkMode.isAlternate()) {
            return com.shield.text.codec.StringDecoder.decode(new byte[]{}, 200);
        }
        return com.shield.text.codec.StringDecoder.decode(new byte[]{}, 191);
    }

    private String withKeyPrefix(String key) {
        return com.shield.text.codec.StringDecoder.decode(new byte[]{}, 161).concat(String.valueOf(key));
    }

    /**
     * Acts on the instance held by AppContextHolder and does nothing while none is set. reload
     * calls it last, after all fields are loaded.
     */
    public static void applySettings() {
        AdSettings settings = AppContextHolder.getSettings();
        if (settings != null) {
            boolean allowed = settings.isAllowed();
            // The cache store's boolean at index 1 is compared with isAllowed(). Only when they
            // differ is a download-path update applied, so repeated calls with an unchanged value
            // do no work.
            if (ValueReader.wrap(AdSdkManager.getCacheManager().getStore()).booleanValue(1) != allowed) {
                AdSdkManager.getCacheManager().getStore().apply(TextHelper.createAdBuilder(10, Void.class).addArg(0, new ParamBuilder().put(Decoder.decode(new byte[]{}, 137), AdDownloadUtils.getDownloadPath(allowed))).build());
            }
            // liveEnabled starts true, and config is non-null only after reload or parseConfig2
            // has found one. LiveManager therefore starts only once a response has been loaded.
            if (settings.liveEnabled && settings.config != null) {
                LiveManager.getInstance().start();
            }
            // Device info is refreshed and the collector initialised on every call, whether or not
            // the branches above ran.
            DeviceInfoProvider.refresh();
            DeviceInfoCollector.getInstance().init(AppContextHolder.getContext());
        }
    }

    /**
     * Name of the preferences file behind adPrefs, chosen by SdkMode on each call. initEditor
     * opens it once, so only the mode at that first call counts.
     */
    public static String getEditorPrefsName() {
        if (SdkMode.isAlternate()) {
            return com.shield.text.codec.StringDecoder.decode(new byte[]{}, 69);
        }
        return Decoder.decode(new byte[]{}, 162);
    }

    public LogConfig getAdSlotInfo() {
        return adSlotInfo;
    }

    /**
     * Unread while Integer.MAX_VALUE; store default 0, and only 1 gives true. reload and
     * applySettings set the field directly, so after either of them the store is not consulted.
     */
    public boolean isAdEnabled() {
        if (adEnabledFlag == Integer.MAX_VALUE) {
            adEnabledFlag = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 11), 0);
        }
        return adEnabledFlag == 1;
    }

    /**
     * Reads the store only when cachedChannel equals one fixed marker string; null or any other
     * value is returned as is. parseConfig and reload assign the field from the payload or the
     * store.
     */
    public String getChannel() {
        if (TextUtils.equals(cachedChannel, Decoder.decode(new byte[]{}, 135))) {
            cachedChannel = getSettingsStore().getString(Decoder.decode(new byte[]{}, 101), Decoder.decode(new byte[]{}, 115));
        }
        return cachedChannel;
    }

    /**
     * An empty set is returned as null, so callers must handle null; a non-empty set is returned
     * as the live field, not a copy.
     */
    public Set<String> getWhitelist() {
        if (whitelistIds.size() == 0) {
            return null;
        }
        return whitelistIds;
    }

    /**
     * Parses the stored text once. When the key is missing, the empty default makes new JSONObject
     * throw; the error is ignored and the field stays null, so the next call tries again.
     * applySettings sets cachedJson directly, null included.
     */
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

    /**
     * 0 is both the unread marker and the store default, so while the stored count is 0 every call
     * reads the preferences again.
     */
    public int getClickCount() {
        if (clickCount == 0) {
            clickCount = getPrefs().getInt(Decoder.decode(new byte[]{}, 112), 0);
        }
        return clickCount;
    }

    /**
     * attemptCount comes from reload or applySettings (default 0); only the value 1 counts.
     */
    public boolean isUserFlag() {
        return attemptCount == 1;
    }

    /**
     * Unread while Integer.MAX_VALUE; store default 1, and any value other than 0 counts as
     * enabled.
     */
    public boolean isBannerEnabled() {
        if (bannerFlag == Integer.MAX_VALUE) {
            bannerFlag = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 230), 1);
        }
        return bannerFlag != 0;
    }

    /**
     * notifyFlag 0 is both the unread marker and the store default, so a stored 0 is re-read on
     * every call; only 1 gives true.
     */
    public boolean isNotifyEnabled() {
        if (notifyFlag == 0) {
            notifyFlag = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 51), 0);
        }
        return notifyFlag == 1;
    }

    /**
     * Returns minHeight. It is unread while Integer.MAX_VALUE with store default 2, and
     * parseConfig sets it from the response with the same default.
     */
    public int getMaxAdCount() {
        if (minHeight == Integer.MAX_VALUE) {
            minHeight = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 180), 2);
        }
        return minHeight;
    }

    // Entries are only returned within 48 hours of the last update.
    public List<String> getBlacklist() {
        if (blacklistTime + 48 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            return null;
        }
        // Builds a new list from allowedSlots, so callers may change the result without touching
        // the set.
        List<String> arrayList = new ArrayList<>();
        for (String slotId : allowedSlots) {
            arrayList.add(slotId);
        }
        return arrayList;
    }

    public boolean isAdFlagEnabled() {
        if (adFlag == Integer.MAX_VALUE) {
            adFlag = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 151), 0);
        }
        return adFlag == 1;
    }

    /**
     * Returns statusCode, unread while Integer.MAX_VALUE, with store default 500; reload and
     * applySettings use 500 too.
     */
    public int getTimeoutMillis() {
        if (statusCode == Integer.MAX_VALUE) {
            statusCode = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 179), 500);
        }
        return statusCode;
    }

    public boolean isLoaded() {
        return isPreloaded;
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 0. applySettings turns a boolean into 1 or
     * 0, and only 1 gives true.
     */
    public boolean isInterstitialEnabled() {
        if (interstitialFlag == Integer.MAX_VALUE) {
            interstitialFlag = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 210), 0);
        }
        return interstitialFlag == 1;
    }

    /**
     * Uses cacheLimit, which setOrientation also writes. It is unread while Integer.MAX_VALUE with
     * store default 1, and only 1 gives true.
     */
    public boolean isSplashEnabled() {
        if (cacheLimit == Integer.MAX_VALUE) {
            cacheLimit = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 143), 1);
        }
        return cacheLimit == 1;
    }

    public boolean isDebug() {
        return debugEnabled;
    }

    public int getMaxSplashCount() {
        if (maxSplashCount == Integer.MIN_VALUE) {
            maxSplashCount = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 110), -1);
        }
        return maxSplashCount;
    }

    public boolean isRateValid() {
        if (aspectRatio == 2.1474836E09F) {
            aspectRatio = getSettingsStore().getFloat(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 230), 1.0f);
        }
        return (int) aspectRatio == 1.0f;
    }

    /**
     * Returns minCount, unread while Integer.MAX_VALUE, with store default 0; parseConfig also
     * sets it from the response.
     */
    public int getMinSplashTimeout() {
        if (minCount == Integer.MAX_VALUE) {
            minCount = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 160), 0);
        }
        return minCount;
    }

    /**
     * Read from preferences while the field is null or empty, so an empty stored token means a
     * preferences read on every call.
     */
    public String getCachedToken() {
        if (TextUtils.isEmpty(storedToken)) {
            storedToken = getPrefs().getString(Decoder.decode(new byte[]{}, 135), "");
        }
        return storedToken;
    }

    /**
     * pollFlag starts at the SettingDefaults marker, and the store default is that same marker. A
     * missing key therefore stays unread and is fetched again on the next call; only a stored 1
     * gives true.
     */
    public boolean isPollEnabled() {
        if (pollFlag == unsetFlag) {
            pollFlag = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 214), unsetFlag);
        }
        return pollFlag == 1;
    }

    /**
     * Opens adPrefs once under lock; the volatile field and the second null check inside the lock
     * keep two threads from opening it twice. loadFromAdPrefs and saveConfigs call this before
     * touching adPrefs.
     */
    public void initEditor() {
        if (this.adPrefs == null) {
            synchronized (lock) {
                if (this.adPrefs == null) {
                    this.adPrefs = PluginFileLocator.openPrefs(AppContextHolder.getContext(), getEditorPrefsName(), 0);
                }
            }
        }
    }

    /**
     * Builds the store on the first call, but returns null unless RequestClient.getFixedCode() is
     * 1. Callers then use the preferences file named by getTypeName instead.
     */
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

    /**
     * Shares batchSize with getBatchSize. When unread, it loads the value with default 0, and only
     * 1 gives true.
     */
    public boolean isEnabledFlag() {
        if (batchSize == Integer.MAX_VALUE) {
            batchSize = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 105), 0);
        }
        return batchSize == 1;
    }

    /**
     * Read from the preferences file while empty, so an empty stored id is looked up again on
     * every call.
     */
    public String getCachedDeviceId() {
        if (TextUtils.isEmpty(this.storedDeviceId)) {
            this.storedDeviceId = getPrefs().getString(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 102), "");
        }
        return this.storedDeviceId;
    }

    /**
     * 3 is the unread marker and the store default is 5. The field keeps the raw stored value, but
     * anything outside 1..100 gives 5: a stored 0 or 150 returns 5, while 30 returns 30. A stored
     * 3 is re-read on every call.
     */
    public int getCacheDays() {
        int value = this.cacheDayValue;
        if (value == 3) {
            value = getSettingsStore().getInt(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 125), 5);
        }
        this.cacheDayValue = value;
        if (value <= 0 || value > 100) {
            return 5;
        }
        return value;
    }

    /**
     * defaultFetchTime is 0, so the value counts as unread while it is 0 and is read from the
     * store with 0 as default; a stored 0 is therefore re-read on every call.
     */
    public long getDefaultFetchTime() {
        if (fetchTime == defaultFetchTime) {
            fetchTime = getSettingsStore().getLong(Decoder.decode(new byte[]{}, 41), defaultFetchTime);
        }
        return fetchTime;
    }

    /**
     * Fetched from AppInfoProvider while empty, then kept; this method does not store it anywhere.
     */
    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            appId = AppInfoProvider.getInstance().getAppId();
        }
        return appId;
    }

    /**
     * Parsed from the store on the first call with ExtraJson.fromString; reload and applySettings
     * replace it directly.
     */
    public ExtraJson getAdSlotConfig() {
        if (adSlotConfig == null) {
            adSlotConfig = ExtraJson.fromString(getSettingsStore().getString(com.shield.text.codec.StringDecoder.decode(new byte[]{}, 58), ""));
        }
        return adSlotConfig;
    }

    public DislikeConfig getDislikeInfo() {
        return dislikeInfo;
    }

    public int getShownCount() {
        return shownCount;
    }
    private boolean initialized;
    private long expirationTime;
    private JSONObject renderConfig;
    private JSONObject urlConfig;
    private JSONObject metaConfig;
    private String secondaryUserAgent;
    private int cacheSize = Integer.MAX_VALUE;
    private int osType = Integer.MAX_VALUE;
    private int enabledState = Integer.MIN_VALUE;
    private int privacyState = Integer.MIN_VALUE;
    private int debugSwitch = Integer.MAX_VALUE;
    public int retryInterval = 10;
    private int featureSwitch = Integer.MAX_VALUE;
    private long hostsUpdateTime = 0L;
    private Set<String> blockedHosts = new ConcurrentSkipListSet<>();
    private int reportSwitch = Integer.MAX_VALUE;
    private long timeout = 2147483647L;
    private int sampleRate = Integer.MAX_VALUE;
    private int maxLoadCount = 3;
    private int showTimeout = Integer.MAX_VALUE;
    private float volumeRatio = 0.0F;
    private boolean muted = false;
    private String templateId = null;
    private volatile boolean loaded = false;
    private int preloadSwitch = Integer.MAX_VALUE;
    private JSONObject bootstrapConfig = null;
    private int maxRetries = 3;
    private int playableMode = 0;
    private int splashMode = Integer.MAX_VALUE;
    private int refreshMode = 0;
    private int adCount = 0;
    private int slotType = 0;
    private String blockedPackages = null;
    private int logSwitch = 1;
    private JSONObject abTestConfig = null;
    private int reuseMode = 1;
    private String apiHost = protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 217);
    private int networkType = 0;
    private long startTime = -1L;
    private int sdkThreshold = 0;
    private int syncMode = Integer.MAX_VALUE;
    private volatile int uploadMode = Integer.MAX_VALUE;
    private boolean verbose = false;
    private boolean strictMode = false;
    private FeatureSwitches featureSwitches = new FeatureSwitches();
    private boolean landingPageEnabled = false;
    private int uploadType = 0;
    private boolean gestureEnabled = false;
    private volatile int loadStrategy = Integer.MAX_VALUE;
    private boolean autoRefresh = true;
    private int sceneType = 0;

    public List<String> getPendingUrls() {
        // The host list is only used within two days of its last update
        if (hostsUpdateTime + 172800000L < System.currentTimeMillis()) {
            return null;
        }
        // One map of BooleanCache entries from the last 86400000 ms (24 hours) is taken before the
        // loop. A host is left out when that map holds its name after a fixed pattern has been
        // removed.
        Map<String, Boolean> recentEntries = BooleanCache.getEntries(86400000L);
        List<String> list = new ArrayList<>();
        // Locks allowedHosts because reload and applySettings clear and refill it inside the same
        // lock, so the loop sees either the old set or the new one, never a half-filled one.
        synchronized (allowedHosts) {
            for (String host : allowedHosts) {
                if (!recentEntries.containsKey(host.replaceAll(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 89), ""))) {
                    list.add(host);
                }
            }
        }
        // Order by the numeric query parameter; unparsable entries compare as equal
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                int firstOrder;
                int secondOrder;
                try {
                    Uri firstUri = Uri.parse(first);
                    Uri secondUri = Uri.parse(second);
                    firstOrder = Integer.parseInt(firstUri.getQueryParameter(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 159)));
                    secondOrder = Integer.parseInt(secondUri.getQueryParameter(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 91)));
                } catch (Throwable e) {
                    return 0;
                }
                return firstOrder - secondOrder;
            }
        });
        // After sorting, a second fixed pattern is stripped from each entry in place; the sort
        // itself ran on the unstripped strings.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.set(i,
                    list.get(i)
                    .replaceAll(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 86), ""));
        }
        return list;
    }

    /**
     * Unread while Integer.MIN_VALUE; store default 0, and only 1 gives true.
     */
    public boolean isEnabled() {
        if (enabledState == Integer.MIN_VALUE) {
            enabledState = getSettingsStore().getInt(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 71), 0);
        }
        return enabledState == 1;
    }

    public int getSceneType() {
        return sceneType;
    }

    /**
     * While the field is empty, the store is read with a fixed default; if that also gives an
     * empty string, a second built-in value is used. Once non-empty, the value is kept for the
     * life of the instance.
     */
    public String getApiHost() {
        if (TextUtils.isEmpty(apiHost)) {
            apiHost = getSettingsStore().getString(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 76),
                    protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 59));
        }
        if (TextUtils.isEmpty(apiHost)) {
            apiHost = protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 68);
        }
        return apiHost;
    }

    public boolean isPrimarySwitchOn() {
        return featureSwitches.primary;
    }

    public String getTemplateId() {
        if (TextUtils.isEmpty(templateId)) {
            templateId = getSettingsStore().getString(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 164),
                    protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 90));
        }
        return templateId;
    }

    /**
     * True for any playableMode other than 1; the field starts at 0.
     */
    public boolean isPlayableEnabled() {
        return playableMode != 1;
    }

    /**
     * Compares SDK_INT with sdkThreshold; at its start value of 0 this is false on every device.
     */
    public boolean isBelowSdkThreshold() {
        return Build.VERSION.SDK_INT < sdkThreshold;
    }

    public JSONObject getMetaConfig() {
        return metaConfig;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * Never reads the store: the unread marker is replaced by 1, so this is true unless another
     * value is assigned.
     */
    public boolean isReportEnabled() {
        if (reportSwitch == Integer.MAX_VALUE) {
            reportSwitch = 1;
        }
        return reportSwitch == 1;
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 1; only 1 gives true.
     */
    public boolean isPreload() {
        if (preloadSwitch == Integer.MAX_VALUE) {
            preloadSwitch = getSettingsStore().getInt(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 206), 1);
        }
        return preloadSwitch == 1;
    }

    public boolean isSecondarySwitchOn() {
        return featureSwitches.secondary;
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 1. Any non-zero value counts as on, so 2
     * or -1 enable it too.
     */
    public boolean isFeatureEnabled() {
        if (featureSwitch == Integer.MAX_VALUE) {
            featureSwitch = getSettingsStore()
                    .getInt(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 190), 1);
        }
        return featureSwitch != 0;
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 10; the field is shared with
     * isEnabledFlag, so whichever reads first fills it.
     */
    public int getBatchSize() {
        if (batchSize == Integer.MAX_VALUE) {
            batchSize = getSettingsStore().getInt(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 250), 10);
        }
        return batchSize;
    }

    public JSONObject getRenderConfig() {
        return renderConfig;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * 2147483647L marks the value as unread; the store default is 5000 ms.
     */
    public long getTimeout() {
        if (timeout == 2147483647L) {
            timeout = getSettingsStore().getLong(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 107), 5000L);
        }
        return timeout;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    /**
     * Volatile field, unread while Integer.MAX_VALUE, with store default 1.
     */
    public int getLoadStrategy() {
        if (loadStrategy == Integer.MAX_VALUE) {
            loadStrategy = getSettingsStore().getInt(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 55), 1);
        }
        return loadStrategy;
    }

    /**
     * Unread while Integer.MAX_VALUE, with store default 100.
     */
    public int getSampleRate() {
        if (sampleRate == Integer.MAX_VALUE) {
            sampleRate = getSettingsStore().getInt(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 208), 100);
        }
        return sampleRate;
    }

    public int getUploadType() {
        return uploadType;
    }

    /**
     * Shares cacheMode with isCacheMode. This getter uses store default 1 and returns the number,
     * while reload and applySettings set the field with default 0.
     */
    public int getCacheMode() {
        if (cacheMode == Integer.MAX_VALUE) {
            cacheMode = getSettingsStore().getInt(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 112), 1);
        }
        return cacheMode;
    }

    public JSONObject getUrlConfig() {
        return urlConfig;
    }

    /**
     * Unread while Integer.MAX_VALUE, store default 3. A negative value gives 3 but stays in the
     * field: a stored -1 returns 3, while 0 is returned as 0.
     */
    public int getMaxCacheCount() {
        if (this.maxCacheCount == Integer.MAX_VALUE) {
            this.maxCacheCount = getSettingsStore()
                    .getInt(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 132), 3);
        }
        int maxCacheCount = this.maxCacheCount;
        if (maxCacheCount < 0) {
            return 3;
        }
        return maxCacheCount;
    }

    /**
     * Read from the store while empty with default "", so a missing key means a store read on
     * every call.
     */
    public String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = getSettingsStore().getString(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 9), "");
        }
        return userAgent;
    }

    /**
     * Needs both SdkConstants.isAvailable() and a reuseMode of 1; reuseMode starts at 1.
     */
    public boolean isReuseEnabled() {
        return SdkConstants.isAvailable() && reuseMode == 1;
    }

    public boolean isLandingPageEnabled() {
        return landingPageEnabled;
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 0; only 1 turns it on.
     */
    public boolean isDebugEnabled() {
        if (debugSwitch == Integer.MAX_VALUE) {
            debugSwitch = getSettingsStore().getInt(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 84), 0);
        }
        return debugSwitch == 1;
    }

    /**
     * 1 is both the start value and the store default, and the store is read whenever the field is
     * 1. While logging is on, each call therefore hits the store; once the store yields another
     * value, that value is kept and this returns false.
     */
    public boolean isLogEnabled() {
        if (logSwitch == 1) {
            logSwitch = getSettingsStore().getInt(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 110), 1);
        }
        return logSwitch == 1;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Read from the store while empty, with a built-in default.
     */
    public String getSecondaryUserAgent() {
        if (TextUtils.isEmpty(secondaryUserAgent)) {
            secondaryUserAgent = getSettingsStore().getString(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 62),
                    protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 59));
        }
        return secondaryUserAgent;
    }

    /**
     * Parsed only while null and only from non-empty stored text. A parse failure is logged and
     * the field stays null, so the next call tries again.
     */
    public JSONObject getBootstrapConfig() {
        if (bootstrapConfig == null) {
            try {
                String json = getSettingsStore()
                        .getString(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 94), "");
                if (!TextUtils.isEmpty(json)) {
                    bootstrapConfig = new JSONObject(json);
                }
            } catch (Throwable e) {
                LogUtils.log(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 245),
                        e.getMessage());
            }
        }
        return bootstrapConfig;
    }

    public float getScoreThreshold() {
        if (scoreThreshold == 0.0F) {
            scoreThreshold = getSettingsStore().getFloat(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 176), 7.3F);
        }
        return scoreThreshold;
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 0.
     */
    public int getOSType() {
        if (osType == Integer.MAX_VALUE) {
            osType = getSettingsStore()
                    .getInt(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 137), 0);
        }
        return osType;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    /**
     * Splits the field on a fixed separator, which String.split treats as a regular expression. A
     * null or empty field gives null rather than an empty array.
     */
    public String[] getBlockedPackages() {
        String blockedPackages = this.blockedPackages;
        if (blockedPackages != null && blockedPackages.length() > 0) {
            return this.blockedPackages.split(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 192));
        }
        return null;
    }

    /**
     * Clamps to at least 1: 0 gives 1, -3 gives 1, and 4 stays 4.
     */
    public int getThreadCount() {
        int threadCount = this.threadCount;
        return threadCount <= 0 ? 1 : threadCount;
    }

    public JSONObject getNativeConfig() {
        return nativeConfig;
    }

    /**
     * 0 is both the unread marker and the store default, so with no stored value every call reads
     * the store.
     */
    public long getExpirationTime() {
        if (expirationTime == 0L) {
            expirationTime = getSettingsStore().getLong(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 186), 0L);
        }
        return expirationTime;
    }

    /**
     * 10 is both marker and default, so a stored 10 or a missing key is re-read on every call; any
     * other value is kept.
     */
    public int getRetryInterval() {
        if (retryInterval == 10) {
            retryInterval = getSettingsStore().getInt(com.protection.text.cipher.StringDecoder.decode(new byte[]{}, 74), 10);
        }
        return retryInterval;
    }

    /**
     * Same two-step fallback as getApiHost: the store with a built-in default, then a second
     * built-in value if the result is still empty.
     */
    public String getRegion() {
        if (TextUtils.isEmpty(region)) {
            region = getSettingsStore().getString(protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 38),
                    protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 157));
        }
        if (TextUtils.isEmpty(region)) {
            region = protection.runtime.strings.codec.impl.Decoder.decode(new byte[]{}, 74);
        }
        return region;
    }
   /**
    * Static, so the value latched by isSdkEnabled is shared by every instance in the process.
    */
   private static volatile boolean enabledCache;
   private static volatile boolean enabledLoaded;
   /**
    * The null default that getExtraKey and reload use when the key is missing.
    */
   private static final String DEFAULT_EXTRA_KEY = null;
   private JSONObject settingsData;
   private int lowerBound = Integer.MIN_VALUE;
   private final Map<String, SlotSettings> slotSettingsMap = new ConcurrentHashMap<>();
   private int configVersion = Integer.MAX_VALUE;
   private int sampleMode = Integer.MAX_VALUE;
   private long timestamp = 0L;
   private Set<String> keys = new ConcurrentSkipListSet<>();
   private long maxDuration = 2147483647L;
   private JSONObject pendingJson = null;
   private final int runtimeCode = RuntimeInfo.getCode();
   private final String label = strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 113);
   private String appName2 = null;
   private String appPackage = null;
   private float ratio2 = 0.0F;
   private float scaleFactor = 8.5F;
   private String fallbackText = com.strenc.runtime.text.StringDecoder.decode(new byte[0], 22);
   private int priority = Integer.MAX_VALUE;
   private volatile boolean initFlag = false;
   private float maxRatio = 2.1474836E09F;
   private boolean optionEnabled = false;
   private int maxAttempts = 3;
   private int version = 1;
   private int counter = 0;
   private int offset = 0;
   private String tokenValue = "";
   private int capacity = Integer.MAX_VALUE;
   private volatile SharedPreferences lazyPreferences = null;
   public volatile com.bytedance.sdk.component.store.kv.KeyValueStore jsBridge = null;
   private JSONObject optionsJson = null;
   private boolean initDone = false;
   private boolean loading = false;
   private boolean debugMode2 = false;
   private volatile boolean enabledSource = false;
   private int strategy = 1;

   public boolean isDone() {
      return this.doneFlag;
   }

   /**
    * 0 turns it off everywhere. 1 turns it off on devices that DeviceInfo4 reports as vendor A or
    * B, and on elsewhere. Any other value, including -1 for a missing key, turns it on; -1 is also
    * the unread marker, so a missing key is re-read on each call.
    */
   public boolean isEnabledForDevice() {
      if(this.currentIndex == -1) {
         this.currentIndex = this.getSettingsStore().getInt(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 189), -1);
      }

      if(this.currentIndex == 0) {
         return false;
      } else {
         return this.currentIndex != 1 || !DeviceInfo4.isVendorA() && !DeviceInfo4.isVendorB();
      }
   }

   /**
    * Unread while Integer.MAX_VALUE with store default 0; reload and applySettings assign the
    * field directly.
    */
   public int getRetryLimit() {
      if(this.retryLimit == Integer.MAX_VALUE) {
         this.retryLimit = this.getSettingsStore().getInt(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 32), 0);
      }

      return this.retryLimit;
   }

   /**
    * Returns deepLinkConfig, parsed from non-empty stored text only while null. A parse error is
    * logged and the field stays null for the next try.
    */
   public JSONObject getExtraJson2() {
      if(this.deepLinkConfig == null) {
         String json = this.getSettingsStore().getString(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 218), "");
         if(!TextUtils.isEmpty(json)) {
            try {
               this.deepLinkConfig = new JSONObject(json);
            } catch (Exception e) {
               LogUtils.error(e);
            }
         }
      }

      return this.deepLinkConfig;
   }

   public boolean isModeFlag() {
      return this.mode == 1;
   }

   /**
    * Uses the orientation field as a timeout value. 0 is the unread marker and the store default
    * is 300.
    */
   public int getTimeoutSeconds() {
      if(this.orientation == 0) {
         this.orientation = this.getSettingsStore().getInt(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 47), 300);
      }

      return this.orientation;
   }

   public int getRetryCount2() {
      return this.retryCount;
   }

   public ApiResponse getConfig() {
      return this.config;
   }

   /**
    * Returns cacheExpireMillis, unread while 2147483647L, with store default 3000 ms.
    */
   public long getTimeoutMillis3() {
      if(this.cacheExpireMillis == 2147483647L) {
         this.cacheExpireMillis = this.getSettingsStore().getLong(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 254), 3000L);
      }

      return this.cacheExpireMillis;
   }

   public boolean isDebugMode() {
      return this.debugMode2;
   }

   /**
    * Empty unless actionType is 1. In that case the token is read from the config store while the
    * field is empty, and kept once it is non-empty.
    */
   public String getCachedToken2() {
      if(this.actionType != 1) {
         return "";
      } else if(!TextUtils.isEmpty(this.tokenValue)) {
         return this.tokenValue;
      } else {
         this.tokenValue = this.getConfigStore().getString(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 162), this.tokenValue);
         return this.tokenValue;
      }
   }

   /**
    * lastIndex is unread while Integer.MIN_VALUE with store default 0; any non-zero value counts.
    */
   public boolean hasTypeCode() {
      if(this.lastIndex == Integer.MIN_VALUE) {
         this.lastIndex = this.getSettingsStore().getInt(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 82), 0);
      }

      return this.lastIndex != 0;
   }

   /**
    * Unread while Integer.MAX_VALUE with store default 0; only 1 gives true.
    */
   public boolean isAdMode() {
      if(this.adMode == Integer.MAX_VALUE) {
         this.adMode = this.getSettingsStore().getInt(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 171), 0);
      }

      return this.adMode == 1;
   }

   /**
    * Returns configData, which stays null until reload parses it or applySettings finds the nested
    * object.
    */
   public JSONObject getExtraParams() {
      return this.configData;
   }

   /**
    * ratio2 is unread while 0. The store default is 1.0, which reload and applySettings use as
    * well.
    */
   public float getRatio() {
      if(this.ratio2 == 0.0F) {
         this.ratio2 = this.getSettingsStore().getFloat(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 115), 1.0F);
      }

      return this.ratio2;
   }

   /**
    * Unread while Integer.MAX_VALUE with store default 0; true only for 1.
    */
   public boolean isSampleMode() {
      if(this.sampleMode == Integer.MAX_VALUE) {
         this.sampleMode = this.getSettingsStore().getInt(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 198), 0);
      }

      return this.sampleMode == 1;
   }

   /**
    * Returns configVersion: unread while Integer.MAX_VALUE, store default 1. applySettings sets it
    * to 0 or 1 through parseSwitchValue.
    */
   public int getMaxCount2() {
      if(this.configVersion == Integer.MAX_VALUE) {
         this.configVersion = this.getSettingsStore().getInt(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 123), 1);
      }

      return this.configVersion;
   }

   /**
    * Returns cachePath as a count: unread while Integer.MAX_VALUE, store default 100.
    * applySettings and reload also default it to 100.
    */
   public int getPageSize() {
      if(this.cachePath == Integer.MAX_VALUE) {
         this.cachePath = this.getSettingsStore().getInt(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 2), 100);
      }

      return this.cachePath;
   }

   public CacheStore getEventSink() {
      return this.cacheStore;
   }

   /**
    * Unread while Integer.MAX_VALUE with store default 1. A negative value is replaced by 1 in the
    * field as well, so -2 becomes 1, while 0 passes through.
    */
   public int getConcurrency2() {
      if(this.concurrency == Integer.MAX_VALUE) {
         this.concurrency = this.getSettingsStore().getInt(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 91), 1);
      }

      if(this.concurrency < 0) {
         this.concurrency = 1;
      }

      return this.concurrency;
   }

   /**
    * Returns pageUrl, read from the store while empty.
    */
   public String getSlotId() {
      if(TextUtils.isEmpty(this.pageUrl)) {
         this.pageUrl = this.getSettingsStore().getString(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 90), "");
      }

      return this.pageUrl;
   }

   /**
    * Returns a float despite the name: crRatio, where 0 marks it unread and the store default is
    * 4.5.
    */
   public float isTtlEnabled() {
      if(this.crRatio == 0.0F) {
         this.crRatio = this.getSettingsStore().getFloat(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 171), 4.5F);
      }

      return this.crRatio;
   }

   /**
    * Returns bidData, which reload and applySettings fill and persist() stores as text.
    */
   public JSONObject getSessionInfo() {
      return this.bidData;
   }

   /**
    * Unread while -1, with store default 5.
    */
   public int getPollInterval() {
      if(this.pollInterval == -1) {
         this.pollInterval = this.getSettingsStore().getInt(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 69), 5);
      }

      return this.pollInterval;
   }

   /**
    * The main store, built on first use from getPrefsName and kept in jsBridge. reload,
    * applySettings and many lazy getters go through it.
    */
   public com.bytedance.sdk.component.store.kv.KeyValueStore getSettingsStore() {
      if(this.jsBridge == null) {
         this.jsBridge = RequestClient.buildRequest(getPrefsName());
      }

      return this.jsBridge;
   }

   /**
    * false is the unread marker, so once true the field stays true; while false, the store is read
    * on every call (default false). reload sets the field directly.
    */
   public boolean isSplashEnabled2() {
      if(!this.endCardEnabled) {
         this.endCardEnabled = this.getSettingsStore().getBoolean(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 168), false);
      }

      return this.endCardEnabled;
   }

   /**
    * Returns sessionId, read from the store while empty.
    */
   public String getAdSource() {
      if(TextUtils.isEmpty(this.sessionId)) {
         this.sessionId = this.getSettingsStore().getString(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 175), "");
      }

      return this.sessionId;
   }

   /**
    * Read from the store while empty. DEFAULT_EXTRA_KEY is null, so a missing key leaves null, and
    * the store is read again on the next call.
    */
   public String getExtraKey() {
      if(TextUtils.isEmpty(this.extraKey)) {
         this.extraKey = this.getSettingsStore().getString(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 67), DEFAULT_EXTRA_KEY);
      }

      return this.extraKey;
   }

   /**
    * Delegates to AppConfigStore; the static applySettings() compares this value with a stored
    * flag.
    */
   public boolean isAllowed() {
      return AppConfigStore.getInstance().isEnabled();
   }

   /**
    * Returns minDelay: unread while Integer.MAX_VALUE, store default 5.
    */
   public int getPollCount() {
      if(this.minDelay == Integer.MAX_VALUE) {
         this.minDelay = this.getSettingsStore().getInt(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 103), 5);
      }

      return this.minDelay;
   }

   public boolean isLoading() {
      return this.loading;
   }

   public boolean isInitDone() {
      return this.initDone;
   }

   /**
    * Shares cacheMode with getCacheMode but reads a different key, with default 0, and is true
    * only at 1. It uses jsBridge directly, so getSettingsStore must have run before this method.
    */
   public boolean isCacheMode() {
      if(this.cacheMode == Integer.MAX_VALUE) {
         this.cacheMode = this.jsBridge.getInt(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 140), 0);
      }

      return this.cacheMode == 1;
   }

   public AdTypeConfig getListenerHub() {
      return this.adTypeConfig;
   }

   // The first value seen is kept for the rest of the process.
   public synchronized boolean isSdkEnabled() {
      if(!enabledLoaded) {
         enabledCache = this.enabledSource;
         enabledLoaded = true;
      }

      return enabledCache;
   }

   /**
    * Parsed on the first call while null; an empty stored string is passed to
    * BlankPageChecker.parse as is.
    */
   public BlankPageChecker getPageChecker() {
      if(this.adInfo == null) {
         this.adInfo = BlankPageChecker.parse(this.getSettingsStore().getString(strguard.runtime.codec.core.OpenOptions.decode(new byte[0], 28), ""));
      }

      return this.adInfo;
   }

   /**
    * Sets appName2 to a built-in value. applySettings(JSONObject) overwrites it from the payload
    * and reports it to SdkStats.
    */
   public void useFallbackUrl() {
      this.appName2 = com.strenc.runtime.text.StringDecoder.decode(new byte[0], 72);
   }

   /**
    * Returns cacheDays: unread while Integer.MAX_VALUE, store default 0. parseConfig sets it from
    * the response.
    */
   public int getQueueSize() {
      if(this.cacheDays == Integer.MAX_VALUE) {
         this.cacheDays = this.getSettingsStore().getInt(com.strenc.runtime.text.StringDecoder.decode(new byte[0], 1), 0);
      }

      return this.cacheDays;
   }

   public boolean isReady2() {
      return this.initFlag;
   }

   /**
    * strategy starts at 1, and reload and applySettings set it with default 1.
    */
   public boolean isSingleStrategy() {
      return this.strategy == 1;
   }
    /**
     * Taken from DeviceLimits once; reload falls back to it for hpCount when the key is absent.
     */
    private final int defaultHpCount = com.bytedance.sdk.openadsdk.common.device.DeviceLimits.getDefaultLimit();
    private String qkKey = com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 22);
    private int batchSize2 = Integer.MAX_VALUE;
    private int i3Level = Integer.MAX_VALUE;
    public int limit = 10;
    private JSONObject extraConfig2 = null;
    private String fallbackUrl;
    private String appName3;
    private String baseUrl3;
    private String appName4;
    private int deCount = Integer.MAX_VALUE;
    private int maxCount2 = Integer.MAX_VALUE;
    private int dbCount = 0;
    private long jrTime = 0L;
    private String defaultStr = null;
    private String cacheKey2 = null;
    private boolean xkFlag = true;
    private int yyCount = 0;

    /**
     * Synchronized on the instance, so two reloads cannot interleave. Reads stored fields back
     * through jsBridge, mostly with the same defaults applySettings(JSONObject) uses, and ends
     * with the static applySettings() to act on the loaded values.
     */
    @Override
    public synchronized void reload() {
        // Creates jsBridge if needed; every read below goes through that field directly.
        getSettingsStore();
        // Set before any read, so isReady2 reports true even if a later step throws.
        this.initFlag = true;

        this.maxSize = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 52), 100);
        this.adId = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 123), strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 155));
        this.strategy = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 221), 1);
        this.baseUrl3 = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 37), strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 238));
        this.enabled = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 84), false);
        this.appPackage = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 233), com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 39));
        this.sessionId = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 252), "");
        this.heartbeatMs = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 197), 0L);

        this.position = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 134), 3600);
        this.fgCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 212), 5);
        this.fallbackUrl = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 123), this.defaultStr);
        this.appName4 = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 77), this.defaultStr);
        // defaultStr is null, so a missing key passes null to ExtraJson.fromString.
        this.adSlotConfig = ExtraJson.fromString(this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 233), this.defaultStr));
        this.configVersion = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 188), 1);
        this.adFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 128), 0);
        this.maxCount2 = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 85), 10);
        this.maxCacheBytes = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 32), 5000L);
        this.maxSize = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 122), 100);
        this.bannerFlag = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 195), 1);
        this.currentIndex = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 17), -1);
        this.lastIndex = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 73), 0);
        this.apCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 136), this.dbCount);
        this.srTime = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 131), this.jrTime);
        this.vfCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 135), 0);
        this.bzMax = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 88), 1000);
        this.beLimit = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 99), 0);
        this.nativeConfig = NativeExpressConfig.fromString(this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 235), ""));
        // Applied to MultiWebview at once instead of being kept in a field;
        // applySettings(JSONObject) likewise passes its value straight on.
        MultiWebview.setMaxWebViewCount(this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 19), 0));
        // JSON fields follow one pattern: read the text with an empty default, parse only when
        // non-empty, and on a parse error keep the previous object and log or ignore the error.
        String configJsonText = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 52), "");
        if (!TextUtils.isEmpty(configJsonText)) {
            try {
                this.configJson = new JSONObject(configJsonText);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        String interactionConfigText = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 63), "");
        if (!TextUtils.isEmpty(interactionConfigText)) {
            try {
                this.interactionConfig = new JSONObject(interactionConfigText);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        String adConfigText = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 201), "");
        if (!TextUtils.isEmpty(adConfigText)) {
            try {
                this.adConfig = new JSONObject(adConfigText);
            } catch (Exception e) {
            }
        }
        String deviceConfigText = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 64), "");
        if (!TextUtils.isEmpty(deviceConfigText)) {
            try {
                this.deviceConfig = new JSONObject(deviceConfigText);
            } catch (Exception e) {
                LogUtils.logMessage(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 34), new StringBuilder(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 199)).append(e.getMessage()).toString());
            }
        }
        this.cacheMode = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 168), 0);
        String configDataText = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 217), "");
        if (!TextUtils.isEmpty(configDataText)) {
            try {
                this.configData = new JSONObject(configDataText);
            } catch (Exception e) {
                LogUtils.logMessage(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 225), new StringBuilder(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 19)).append(e.getMessage()).toString());
            }
        }
        String extraConfigText  = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 199), "");
        if (!TextUtils.isEmpty(extraConfigText)) {
            try {
                this.extraConfig = new JSONObject(extraConfigText);
            } catch (Exception e) {
                LogUtils.logMessage(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 236), new StringBuilder(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 120)).append(e.getMessage()).toString());
            }
        }
        String deepLinkText = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 202), "");
        if (!TextUtils.isEmpty(deepLinkText)) {
            try {
                this.deepLinkConfig = new JSONObject(deepLinkText);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        this.ibCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 224), 5);
        this.adMode = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 49), 0);
        this.autoPlayFlag = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 4), 1);
        this.hpCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 49), this.defaultHpCount);
        this.limit = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 113), 10);
        this.deCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 73), 0);
        this.appName3 = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 112), this.defaultStr);
        this.jsTime = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 196), 0L);
        this.pollInterval = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 247), 5);
        this.aspectRatio = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 38), 1.0f);
        this.bkCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 212), 0);
        this.cachePath = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 6), 100);
        this.appName = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 201), 5000);
        this.statusCode = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 205), 500);
        this.orientation = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 54), 300);
        this.crRatio = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 123), 4.5f);
        this.lqFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 176), false);
        this.ratio2 = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 27), 1.0f);
        this.endCardEnabled = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 66), false);
        this.fontSize = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 143), 8.5f);
        this.scale = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 103), 7.3f);
        this.fullScreenEnabled = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 185), false);
        this.interstitialFlag = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 246), 0);
        this.level = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 224), 3);
        this.bmCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 77), 3);
        this.jjCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 127), 2);
        this.extraKey = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 226), DEFAULT_EXTRA_KEY);
        this.cachedEnabled = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 218), false);
        this.swTime = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 151), 0L);
        // allowedSlots is cleared here and refilled further down from the stored set, without a
        // lock, unlike allowedHosts and afIds.
        this.allowedSlots.clear();
        this.cacheKeyPrefix = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 92), "");
        this.cacheKey = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 23), strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 70));
        this.pageUrl = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 108), "");
        this.qkKey = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 227), com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 181));
        this.batchSize2 = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 131), 1);
        this.dMax = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 203), 0);
        this.bestScore = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 243), 1);
        this.qMax = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 115), -1);
        this.qgKey = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 4), com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 46));
        this.i3Level = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 105), 1);
        // An i3Level of 2 turns the HTTP client off and any other value turns it on;
        // applySettings(JSONObject) makes the same call based on networkMode.
        com.bytedance.sdk.component.net.client.HttpClientManager.getInstance().setEnabled(this.i3Level != 2);
        this.maxRetry = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 73), 0);
        // blockedIds is cleared and refilled from the stored set; an absent key gives the empty
        // default and leaves it empty.
        Set<String> blockedIdSet = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 244), Collections.synchronizedSet(new HashSet<String>()));
        this.blockedIds.clear();
        if (blockedIdSet != null && blockedIdSet.size() != 0) {
            for (String item : blockedIdSet) {
                this.blockedIds.add(item);
            }
        }
        this.eiCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 83), 0);
        this.minHeight = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 214), 2);
        this.minDelay = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 32), 5);
        this.gCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 92), 0);
        this.cachedChannel = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 206), com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 217));
        this.minCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 45), 0);
        this.cacheDays = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 43), 0);
        Set<String> allowedSlotSet = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 51), Collections.synchronizedSet(new HashSet<String>()));
        if (allowedSlotSet != null && !allowedSlotSet.isEmpty()) {
            for (String item : allowedSlotSet) {
                this.allowedSlots.add(item);
            }
        }
        // Cleared and refilled inside the set's lock, so getPendingUrls, which iterates under the
        // same lock, sees the old or the new contents whole.
        synchronized (this.allowedHosts) {
            this.allowedHosts.clear();
            Set<String> allowedHostSet = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 65), Collections.synchronizedSet(new HashSet<String>()));
            if (allowedHostSet != null && !allowedHostSet.isEmpty()) {
                for (String item : allowedHostSet) {
                    this.allowedHosts.add(item);
                }
            }
        }
        synchronized (this.afIds) {
            this.afIds.clear();
            Set<String> afIdSet = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 123), Collections.synchronizedSet(new HashSet<String>()));
            if (afIdSet != null && !afIdSet.isEmpty()) {
                for (String item : afIdSet) {
                    this.afIds.add(item);
                }
            }
        }
        this.extraConfigJson = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 66), "");
        if (!TextUtils.isEmpty(this.extraConfigJson)) {
            try {
                this.extraConfig2 = new JSONObject(this.extraConfigJson);
            } catch (JSONException e) {
                LogUtils.logThrowable(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 229), e);
            }
        }
        // AdSettingsLoader.loadSettings runs only when the stored bid text parsed;
        // applySettings(JSONObject) also calls it right after setting bidData.
        String bidDataText = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 57), "");
        if (!TextUtils.isEmpty(bidDataText)) {
            try {
                this.bidData = new JSONObject(bidDataText);
                com.bytedance.sdk.openadsdk.core.settings4.AdSettingsLoader.loadSettings();
            } catch (JSONException e) {
                LogUtils.logThrowable(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 228), e);
            }
        }
        this.ratio = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 128), 0.0f);
        this.cacheFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 57), 1);
        this.cCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 149), 2);
        this.rrFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 27), false);
        this.pfCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 10), 3);
        this.adSlotInfo = com.bytedance.sdk.openadsdk.core.uv.LogConfig.fromJsonString(this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 242), this.defaultStr));
        this.dislikeInfo = com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig.parse(this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 141), ""));
        this.fFlag = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 64), false);
        this.xkFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 165), true);
        this.ztFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 177), false);
        String extraDataText = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 70), "");
        if (!TextUtils.isEmpty(extraDataText)) {
            try {
                this.extraData = new JSONObject(extraDataText);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String settingsJsonText = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 180), "");
        if (!TextUtils.isEmpty(settingsJsonText)) {
            try {
                this.settingsJson = new JSONObject(settingsJsonText);
                // SensorConfig receives the object only when it parsed.
                com.bytedance.sdk.component.panglearmor.sensor.SensorConfig.getInstance().applyJson(this.settingsJson);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String cacheConfigText = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 99), "");
        if (!TextUtils.isEmpty(cacheConfigText)) {
            try {
                this.cacheConfig = CacheConfig.fromJson(new JSONObject(cacheConfigText));
            } catch (JSONException e) {
            }
        }
        this.gfCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 189), 0);
        this.hvCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 166), 0);
        this.cacheKey2 = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 178), "");
        this.xwCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 38), 1);
        // These two counters, and the two key strings below, come from the preferences file,
        // matching the spEditor writes in persist().
        this.trCount = getPrefs().getInt(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 246), 0) ;
        this.ofCount = getPrefs().getInt(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 15), 0) ;
        this.adType = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 70), 0);
        this.baseUrl = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 135), "");
        // actionType is assigned inside the condition, and ssValue is read from the config store
        // only for 1.
        if ((this.actionType = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 241), 0)) == 1) {
            this.ssValue = getConfigStore().get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 252), "");
        }
        this.cwKey = getPrefs().getString(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 36), "");
        this.ejKey = getPrefs().getString(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 60), "");
        // SettingsLoader.fetchConfig is called with whatever keys were stored, including empty
        // strings when none were.
        com.bytedance.sdk.openadsdk.core.config.remote.SettingsLoader.fetchConfig(this.cwKey, this.ejKey);
        this.tcCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 68), 1);
        // config is replaced only when stored text exists, so a missing key keeps the object
        // already in memory.
        String configText = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 171), this.defaultStr);
        if (!TextUtils.isEmpty(configText)) {
            this.config = ApiResponse.parse(configText);
        }
        this.clickTimes = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 74), 0);
        this.jmCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 161), 0);
        this.wfCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 127), 1);
        this.ikCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 66), 0);
        this.dcFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 147), true);
        this.adTypeConfig = AdTypeConfig.parse(this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 143), ""));
        this.cacheStore = CacheStore.parse(this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 87), ""));
        this.debugMode = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 241), false);
        this.maxCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 170), 0);
        this.yyCount = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 89), 0);
        this.cacheExpireMillis = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 109), 3000L);
        this.auCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 61), 0);
        this.adEnabledFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 77), 0);
        this.batchSize = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 76), 0);
        this.cachedToken = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 39), 2);
        this.concurrency = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 163), 1);
        this.cacheLimit = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 105), 1);
        this.attemptCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 16), 0);
        this.initDone = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 30), false);
        this.attempts = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 77), 0);
        this.dxFlag = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 42), false);
        this.isPreloaded = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 145), false);
        this.enabledSource = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 248), false);
        this.knThreshold = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 80), 1);
        this.loadLimit = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 229), 1);
        this.hookEnabled = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 125), true);
        this.iiCount = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 145), 1);
        this.debugMode2 = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 54), false);
        this.gestureEnabled = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 4), false);
        this.readyFlag = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 181), false);

        // These loaders mirror the savers at the end of persist(), in the same order.
        WebUrlGuard.registerLoader(this.jsBridge);
        GlobalAdConfig.loadCacheConfig(this.jsBridge);
        com.bytedance.sdk.openadsdk.core.settings.SettingsCache.loadFrom(this.jsBridge);
        ConfigManager2.loadConfig(this.jsBridge);
        ConfigManager.restore(this.jsBridge);
        AdControlConfig.loadConfig(this.jsBridge);
        // extInfo is assigned inside the call's argument, and VideoSettings receives it only when
        // the text parsed.
        String extInfoText = this.jsBridge.get(strings.codec.table.decoder.StringDecoder.decode(new byte[]{}, 183), "");
        if (!TextUtils.isEmpty(extInfoText)) {
            try {
                com.bykv.vk.openvk.component.video.settings.VideoSettings.apply(this.extInfo = new JSONObject(extInfoText));
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String cachedJsonText = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 122), "");
        if (!TextUtils.isEmpty(cachedJsonText)) {
            try {
                this.cachedJson = new JSONObject(cachedJsonText);
            } catch (Exception e) {
            }
        }
        // Copies every entry of the stored JSON object into extras.
        try {
            this.rawConfigJson = this.jsBridge.get(com.strings.codec.alt.TextDecoder.decode(new byte[]{}, 75), "");
            // Empty stored text makes the constructor throw and leaves extras unchanged. An empty
            // object also leaves it unchanged, because the map is cleared only when there is at
            // least one key.
            JSONObject extrasJson = new JSONObject(this.rawConfigJson);
            if (extrasJson.length() > 0) {
                this.extras.clear();
                Iterator<String> keys = extrasJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = extrasJson.opt(key);
                    this.extras.put(key, value);
                }
            }
        } catch (Exception e) {
        }
        // Runs last, so the static method sees fields such as config and liveEnabled after they
        // are loaded.
        applySettings();
    }
    private static final String logTag = null;
    private int switchDefault = 0;
    private int switchValue = 0;
    private SettingsState store;
    private int limitValue = 2;
    private int defaultCount = 1;



    private int initialCount = 1;
    private boolean primaryToggle = true;

    private boolean secondaryToggle = false;

    private long expireTime = -1L;
    private int activeState = Integer.MAX_VALUE;
    private boolean loadOnInit = true;
    private boolean pendingReload = false;
    private int adType = 0;
    private Boolean cachedEnabled = null;
    private Boolean enabledFlag = null;

    /**
     * True only for statuses 40001, 40002 or 4, and only when ArmorSupport reports support. For
     * example, a payload without the port key sets the port to 40001, so this is true on a
     * supported device; a port of 500 gives false.
     */
    public boolean isStatusValid() {
        int status = this.getStatus();
        return (status == 40001 || status == 40002 || status == 4) && ArmorSupport.isSupported();
    }

    /**
     * Treats Integer.MAX_VALUE as unread and reads the store with default 0. If the store itself
     * holds Integer.MAX_VALUE, 0 is returned while the field keeps that value.
     */
    public int getMaxCount3() {
        if (this.maxCount == Integer.MAX_VALUE) {
            this.maxCount = this.getSettingsStore().getInt(com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 239), 0);
        }

        int maxCount = this.maxCount;
        if (maxCount == Integer.MAX_VALUE) {
            maxCount = 0;
        }

        return maxCount;
    }

    /**
     * Comes from AppConfigStore's server port, which applySettings(JSONObject) sets through
     * ConfigEditor with a default of 40001.
     */
    public int getStatus() {
        return AppConfigStore.getInstance().getServerPort();
    }

    /**
     * -1 marks the value as unread; the store default is 0.
     */
    public long getExpireTime() {
        if (this.expireTime == -1L) {
            this.expireTime = this.getSettingsStore().getLong(SecondaryStringDecoder.decode(new byte[]{}, 246), 0L);
        }

        return this.expireTime;
    }

    /**
     * Reads the store on every call, default 0, and overwrites clickTimes with what it finds.
     */
    public int getCount() {
        return this.clickTimes = this.getSettingsStore().getInt(com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 247), 0);
    }

    public int getLimit2() {
        return this.limitValue;
    }

    public SettingsState getStore() {
        return this.store;
    }

    /**
     * Returns false when the SDK version string sorts before the baseline string. Otherwise
     * enabledFlag, once set, is returned as is. On first use it copies cachedEnabled, loading that
     * from the store (default false) if no payload has set it.
     */
    public boolean isFlagEnabled() {
        if (!TextUtils.isEmpty(String.valueOf(SdkConstants.version)) && String.valueOf(SdkConstants.version).compareTo(SdkConstants.baselineVersion) < 0) {
            return false;
        } else {
            Boolean enabledFlag = this.enabledFlag;
            if (enabledFlag != null) {
                return enabledFlag;
            } else {
                if (this.cachedEnabled == null) {
                    this.cachedEnabled = this.getSettingsStore().getBoolean(SecondaryStringDecoder.decode(new byte[]{}, 93), false);
                }

                return this.enabledFlag = this.cachedEnabled;
            }
        }
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 0; only 1 gives true.
     */
    public boolean isActive() {
        if (this.activeState == Integer.MAX_VALUE) {
            this.activeState = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 254), 0);
        }

        return this.activeState == 1;
    }

    /**
     * Parsed from the store only while null. applySettings replaces it, null included, and
     * persist() skips writing a null value.
     */
    public JSONObject getConfigJson() {
        if (this.configJson == null) {
            String jsonText = this.getSettingsStore().getString(SecondaryStringDecoder.decode(new byte[]{}, 103), "");
            if (!TextUtils.isEmpty(jsonText)) {
                try {
                    this.configJson = new JSONObject(jsonText);
                } catch (Exception e) {
                    // malformed JSON leaves the config unset
                }
            }
        }

        return this.configJson;
    }

    /**
     * Refills from the store only while the set is empty, so an empty stored set means a store
     * read on every call; the live set is returned, not a copy.
     */
    public Set<String> getBlockedKeys() {
        if (this.blockedIds.isEmpty()) {
            Set<String> set = this.getSettingsStore().getStringSet(SecondaryStringDecoder.decode(new byte[]{}, 235), Collections.synchronizedSet(new HashSet<>()));
            if (set != null && set.size() != 0) {
                Iterator<String> iterator = set.iterator();

                while (iterator.hasNext()) {
                    String blockedId = iterator.next();
                    this.blockedIds.add(blockedId);
                }
            }
        }

        return blockedIds;
    }


    /**
     * switchDefault is 0, both the unread marker and the store default. Only 1 gives true, and a
     * stored 0 is re-read on every call.
     */
    public boolean isFlagOn() {
        if (this.switchValue == this.switchDefault) {
            this.switchValue = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 86), this.switchDefault);
        }

        return this.switchValue == 1;
    }

    /**
     * Any negative value counts as unread. The store default is 0, so after one read the field
     * stays non-negative unless the store holds a negative value.
     */
    public float getRatio2() {
        if (this.ratio < 0.0F) {
            this.ratio = this.getSettingsStore().getFloat(SecondaryStringDecoder.decode(new byte[]{}, 141), (float) 0);
        }

        return this.ratio;
    }

    /**
     * Only while extraConfig2 is null: re-reads extraConfigJson from the store and parses it. An
     * empty or bad value leaves the field null for the next call.
     */
    public JSONObject getExtraJson3() {
        if (this.extraConfig2 == null) {
            this.extraConfigJson = this.getSettingsStore().getString(SecondaryStringDecoder.decode(new byte[]{}, 252), "");
            if (!TextUtils.isEmpty(this.extraConfigJson)) {
                try {
                    this.extraConfig2 = new JSONObject(this.extraConfigJson);
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        }

        return this.extraConfig2;
    }

    public int getCacheSize() {
        if (this.cacheSize == 0) {
            this.cacheSize = this.getPrefs().getInt(com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 71), 0);
        }

        return this.cacheSize;
    }

    /**
     * True when getMaxCount2, which reads configVersion, gives 1; applySettings sets configVersion
     * to 0 or 1 through parseSwitchValue.
     */
    public boolean isPollEnabled2() {
        return this.getMaxCount2() == 1;
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 3. A negative value returns 3 but stays in
     * the field, so -1 gives 3 and 0 gives 0.
     */
    public int getMinLevel() {
        if (this.level == Integer.MAX_VALUE) {
            this.level = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 145), 3);
        }

        return this.level < 0 ? 3 : this.level;
    }


    /**
     * Returns maxRetry, unread while Integer.MAX_VALUE, with store default 0.
     */
    public int getMinCount2() {
        if (this.maxRetry == Integer.MAX_VALUE) {
            this.maxRetry = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 13), 0);
        }

        return this.maxRetry;
    }

    /**
     * Unread while Integer.MAX_VALUE with store default 1. There is no range check here, unlike
     * getPriority(int).
     */
    public int getPriority() {
        if (this.priority == Integer.MAX_VALUE) {
            this.priority = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 210), 1);
        }

        return this.priority;
    }

    public boolean isLoadOnInit() {
        return this.loadOnInit;
    }

    /**
     * Returns null only for a null object. Otherwise every field has a default, so an empty object
     * gives a full entry with an empty slot id, since optString returns "" for a missing key.
     */
    private static AdConfigEntry parseSlotConfig(JSONObject json) {
        if (json == null) {
            return null;
        } else {
            String slotId = json.optString(com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 14));
            boolean featureOn = AdInfoJson.getBooleanConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 98), false);
            long timestamp = AdInfoJson.getLongConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 202), 0L);
            boolean alternateOn = AdInfoJson.getBooleanConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 81), false);
            int displayMode = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 198), 1);
            int primaryType = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 173), 1);
            int secondaryType = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 114), 0);
            int renderMode = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 101), 2);
            int interactionMode = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 242), 1);
            int startDelay = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 252), 0);
            int minInterval = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 42), 0);
            int repeatMode = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 160), 1);
            int offset = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 5), 0);
            int waitTime = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 65), 0);
            int styleMode = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 93), 1);
            int shortTimeout = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 120), 1500);
            boolean extendedOn = AdInfoJson.getBooleanConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 19), false);
            int retryLimit = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 1), 2);
            int percent = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 94), 100);
            int longTimeout = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 157), 2000);
            int extraCount = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 145), 0);
            int threshold = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 149), -1);
            int extraMode = AdInfoJson.getIntConfig(json, com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 163), 0);

            // Types outside 0 to 2 are replaced: a primary type of 7 becomes 1, and a secondary
            // type of 5 becomes 0.
            if (!isValidType(primaryType)) {
                primaryType = 1;
            }

            if (!isValidType(secondaryType)) {
                secondaryType = 0;
            }

            return AdConfigEntry.builder().slotId(slotId).displayMode(displayMode).primaryType(primaryType).renderMode(renderMode).interactionMode(interactionMode).minInterval(minInterval).repeatMode(repeatMode).offset(offset).secondaryType(secondaryType).styleMode(styleMode).startDelay(startDelay).shortTimeout(shortTimeout).longTimeout(longTimeout).retryLimit(retryLimit).percent(percent).waitTime(waitTime).extendedOn(extendedOn).extraCount(extraCount).timestamp(timestamp).featureOn(featureOn).alternateOn(alternateOn).threshold(threshold).extraMode(extraMode);
        }
    }

    /**
     * Any exception, including one from a missing settings instance, gives false. Otherwise this
     * is true only when the entry and its payload are both non-null.
     */
    public boolean hasSlotPayload(String slotId) {
        try {
            AdConfigEntry entry = AppContextHolder.getSettings().getAdConfig(String.valueOf(slotId));
            return entry != null && entry.payload != null ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Two fallbacks: while empty, the store is read with a fixed default; if that is empty too, a
     * second built-in value is used.
     */
    public String getAppPackage() {
        if (TextUtils.isEmpty(this.appPackage) && TextUtils.isEmpty(this.appPackage = this.getSettingsStore().getString(com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 87), com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 112)))) {
            this.appPackage = SecondaryStringDecoder.decode(new byte[]{}, 176);
        }

        return this.appPackage;
    }

    /**
     * Empty ids and two fixed ids are never blocked. adType 0 is the unread marker. After loading,
     * 0 blocks nothing, 2 blocks every other id, and any other value blocks only the ids that
     * containsBlockedId finds; applySettings sets adType from the payload.
     */
    public boolean isBlocked(String slotId) {
        if (TextUtils.isEmpty(slotId)) {
            return false;
        } else if (!slotId.equals(com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 209)) && !slotId.equals(SecondaryStringDecoder.decode(new byte[]{}, 127))) {
            if (this.adType == 0) {
                this.adType = this.getSettingsStore().getInt(com.textcodec.runtime.util.StringDecoder.decode(new byte[]{}, 187), 0);
            }

            if (this.adType == 0) {
                return false;
            } else if (this.adType == 2) {
                return true;
            } else {
                return this.containsBlockedId(slotId);
            }
        } else {
            return false;
        }
    }

    /**
     * A null slotId counts as on; otherwise the mode of the entry from getAdConfig must be 1.
     */
    public boolean isSlotFlagOn(String slotId) {
        return slotId == null ? true : AppContextHolder.getSettings().getAdConfig(slotId).mode == 1;
    }

    /**
     * Per-slot entries in memory, keyed by slot id. saveConfigs clears and refills it, and both
     * lookup paths add any entries they load from storage. Defaults built for unknown slots are
     * not cached, so those lookups read storage on every call.
     */
    private final Map<String, AdConfigEntry> adCache = new ConcurrentHashMap<>();

    private volatile SharedPreferences defaultPrefs = null;

    /**
     * Three tiers: adCache, then the downloader store or the default preferences file, then an
     * entry parsed from an object holding only the slot id. A null id skips the cache and returns
     * the entry for an empty object.
     */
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
                empty.put(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 43), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseSlotConfig(empty);
        }
        return entry;
    }

    /**
     * Reads from the downloader store when getDownloader returns one, else from the preferences
     * file named by getTypeName, the same choice saveConfigs makes when writing. Any Throwable,
     * including a JSON parse error, is logged and gives null; only successfully parsed entries
     * enter adCache.
     */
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
            LogUtils.log(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 206), new StringBuilder(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 17))
                    .append(throwable.getMessage()).toString());
        }
        return entry;
    }

    /**
     * Calls initEditor first because adPrefs is opened lazily. That file holds only entries that
     * passed isSuccessCode in saveConfigs, so other slots fall through to defaults in getAdConfig.
     */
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
            LogUtils.log(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 66),
                    new StringBuilder(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 145)).append(throwable.getMessage()).toString());
        }
        return entry;
    }

    /**
     * A missing key gives 1. For values other than 0 and 1, 1 is returned while configVersion
     * keeps the raw value for the moment: for 5, the field is set to 5 and 1 is returned, which
     * applySettings then stores.
     */
    private int parseSwitchValue(JSONObject response) {
        int switchValue = response.optInt(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 76), 1);
        configVersion = switchValue;
        if (switchValue != 0 && switchValue != 1) {
            return 1;
        }
        return switchValue;
    }

    /**
     * Splits baseUrl on a fixed separator (String.split reads it as a regular expression).
     * Matching is exact and case-sensitive, and an empty list blocks nothing.
     */
    private boolean containsBlockedId(String adCode) {
        if (TextUtils.isEmpty(adCode)) {
            return false;
        }

        if (!TextUtils.isEmpty(baseUrl)) {
            baseUrl = getSettingsStore().getString(com.shield.text.decode.StringDecoder.decode(new byte[]{},
                    199), "");
        }

        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        String[] blockedArray = baseUrl.split(com.shield.text.decode.StringDecoder.decode(new byte[]{},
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

    /**
     * With a response object, each field comes from its key, with the same numeric defaults as the
     * null branch, and empty ids are skipped. With null, every field is reset to those defaults
     * and blockedIds is emptied.
     */
    private void parseConfig(JSONObject response) {
        if (response != null) {
            maxRetry = response.optInt(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 13), 0);
            JSONArray blockedArray = response.optJSONArray(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 227));
            blockedIds.clear();
            if (blockedArray != null && blockedArray.length() != 0) {
                for (int i = 0; i < blockedArray.length(); i++) {
                    String id = blockedArray.optString(i);
                    if (!TextUtils.isEmpty(id)) {
                        blockedIds.add(id);
                    }
                }
            }
            eiCount = response.optInt(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 25), 0);
            minHeight = response.optInt(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 191), 2);
            minDelay = response.optInt(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 191), 5);
            gCount = response.optInt(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 142), 0);
            cachedChannel = response.optString(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 243), com.shield.text.decode.StringDecoder.decode(new byte[]{}, 215));
            minCount = response.optInt(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 2), 0);
            cacheDays = response.optInt(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 145), 0);
        } else {
            maxRetry = 0;
            blockedIds.clear();
            eiCount = 0;
            minHeight = 2;
            minDelay = 5;
            gCount = 0;
            cachedChannel = protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 255);
            minCount = 0;
            cacheDays = 0;
        }
    }

    /**
     * Returns without changing anything when the array is missing or empty. Otherwise each parsed
     * entry replaces the cache contents, goes to one persistent store and is reported to SdkStats;
     * null items are skipped.
     */
    private void saveConfigs(JSONObject response) {
        JSONArray configsArray = response.optJSONArray(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 4));
        if (configsArray == null) {
            return;
        }
        int length = configsArray.length();
        if (length <= 0) {
            return;
        }
        // The cache is cleared only once the array is known to have entries, so a payload without
        // the array keeps the previous entries in memory.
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
        // commit() writes synchronously. A failure is only logged, and the in-memory cache keeps
        // the new entries.
        try {
            if (adEditor != null) {
                adEditor.commit();
            }
            if (defaultEditor != null) {
                defaultEditor.commit();
            }
        } catch (Throwable t) {
            LogUtils.log(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 153),
                    new StringBuilder(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 63)).append(t.getMessage()).toString());
        }
    }

    /**
     * Looks the slot up through getAdConfig, keyed by the decimal string of adtype.
     */
    public int getUnitValue(int adtype) {
        return getAdConfig(String.valueOf(adtype)).unitValue;
    }

    /**
     * String.valueOf returns a String argument unchanged, but turns null into the text "null". A
     * null argument therefore looks up a slot by that name instead of taking the null-slot
     * default.
     */
    public int getMaxVersionValue(String str) {
        return getAdConfig(String.valueOf(str)).maxVersion;
    }

    /**
     * Uses CoreContext.getSettings(), not this instance, and any exception gives false. The result
     * is true only when that slot's entry has a non-null adConfig.
     */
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

    /**
     * Needs a non-null str once nativeConfig is set, since str.hashCode() is called on it. A
     * recognised name picks one of five timeout keys in nativeConfig; with no nativeConfig the
     * result is 5000.
     */
    public int getNativeTimeout(String str) {


        if (nativeConfig == null) {
            return 5000;
        }
        // resBackLimit starts at 5000, outside 0..4, so a string the first switch does not
        // recognise reaches the default branch and gives 5000.
        int result = 5000;
        int resBackLimit = 5000;
        // Map the key to a slot by its hash, then read that slot's value
        switch (str.hashCode()) {
            case -1364000502:
                if (str.equals(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 232))) {
                    resBackLimit = 2;
                    break;
                }
            case -764631662:
                if (str.equals(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 6))) {
                    resBackLimit = 3;
                    break;
                }
            case -712491894:
                if (str.equals(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 159))) {
                    resBackLimit = 0;
                    break;
                }
            case 1912999166:
                if (str.equals(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 214))) {
                    resBackLimit = 4;
                    break;
                }
            case -1695837674:
                if (str.equals(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 5))) {
                    resBackLimit = 1;
                    break;
                }
            default:
                break;
        }
        switch (resBackLimit) {
            case 0:
                result = nativeConfig.getTimeout(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 101));
                break;
            case 1:
                result = nativeConfig.getTimeout(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 237));
                break;
            case 2:
                result = nativeConfig.getTimeout(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 175));
                break;
            case 3:
                result = nativeConfig.getTimeout(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 107));
                break;
            case 4:
                result = nativeConfig.getTimeout(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 177));
                break;
            default:
                result = 5000;
                break;
        }
        // A non-positive timeout from the config also falls back to 5000: 0 or -1 gives 5000,
        // while 3000 stays 3000.
        return result > 0 ? result : 5000;
    }

    /**
     * Like getCachedAdConfig, but the second tier is adPrefs, which holds only entries that passed
     * isSuccessCode. Both paths share adCache, so an entry loaded by either one is seen by both.
     */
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
                empty.put(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 207), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            entry = parseSlotConfig(empty);
        }
        return entry;
    }

    /**
     * Same lookup as getNativeTimeout, but it reads the secondary timeouts, with the same 5000
     * fallback for no config, unknown names and non-positive values.
     */
    public int getNativeSecondaryTimeout(String str) {


        if (nativeConfig == null) {
            return 5000;
        }
        int result = 5000;
        int resBackLimit = 5000;
        switch (str.hashCode()) {
            case -1695837674:
                if (str.equals(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 44))) {
                    resBackLimit = 1;
                    break;
                }
            case -1364000502:
                if (str.equals(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 235))) {
                    resBackLimit = 2;
                    break;
                }
            case -764631662:
                if (str.equals(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 112))) {
                    resBackLimit = 3;
                    break;
                }
            case -712491894:
                if (str.equals(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 121))) {
                    resBackLimit = 0;
                    break;
                }
            case 1912999166:
                if (str.equals(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 108))) {
                    resBackLimit = 4;
                    break;
                }
            default:
                break;
        }
        switch (resBackLimit) {
            case 0:
                result = nativeConfig.getSecondaryTimeout(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 246));
                break;
            case 1:
                result = nativeConfig.getSecondaryTimeout(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 152));
                break;
            case 2:
                result = nativeConfig.getSecondaryTimeout(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 233));
                break;
            case 3:
                result = nativeConfig.getSecondaryTimeout(protect.strings.codec.tables.main.OpenOptions.decode(new byte[]{}, 150));
                break;
            case 4:
                result = nativeConfig.getSecondaryTimeout(com.shield.text.decode.StringDecoder.decode(new byte[]{}, 164));
                break;
            default:
                result = 5000;
                break;
        }
        return result > 0 ? result : 5000;
    }
    private int upperBound = Integer.MIN_VALUE;
    public int featureLevel = 0;
    private int loadTimeoutMs = Integer.MIN_VALUE;
    private boolean featureEnabled = false;
    private int networkMode = Integer.MAX_VALUE;
    private int backupCount = Integer.MAX_VALUE;
    private long lastUpdateTime = 0L;
    private Set<String> filteredIds = new ConcurrentSkipListSet<>();
    private int delayCount = Integer.MAX_VALUE;
    private int fallbackThreshold = Integer.MAX_VALUE;
    private int defaultRequestCount = 0;
    private long defaultSyncTime = 0L;
    private long syncTime = 0L;
    private int bufferCount = 3;
    /**
     * Taken once from SdkDefaults; applySettings uses it as the default page count.
     */
    private final int defaultPageCount = com.bytedance.sdk.openadsdk.config.defaults.SdkDefaults.getDefaultPageCount();
    private int pageCount = defaultPageCount;
    private int fetchRetryCount = Integer.MAX_VALUE;
    private boolean layoutFlag = false;
    private String queryKey = com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 22);
    private int bannerCount = 3;
    private int jumpCount = 2;
    private int connectionCount = 2;
    private boolean refreshEnabled = false;
    private int prefetchCount = 3;
    private int waterfallCount = 1;
    private int impressionCount = 0;
    private int frameWidth = 0;
    private int frameHeight = 0;
    private int windowCount = 1;
    private boolean trackingEnabled = false;
    private int taskCount = 1;
    private String queueKey = PrimaryStringDecoder.decode(new byte[]{}, 217);
    private int trackCount = 0;
    private int offsetCount = 0;
    private String actionValue = "";
    private int autoCount = Integer.MAX_VALUE;
    private boolean collectEnabled = true;
    private int attempts = 0;
    /**
     * Filled by applySettings from a nested object, after clearing. getExtra reads the separate
     * extras map, which reload fills.
     */
    private Map<String, Object> settingValues = new HashMap<>();

    /**
     * Applies a settings JSON payload to the instance fields and hands the pieces on to the
     * caches, stores and sub-configs.
     */
    @Override
    public void applySettings(JSONObject json) {
        // Top-level fields come first. Each opt call supplies the default used when a key is
        // missing, so a payload without a key resets that field rather than keeping its old value.
        this.cacheKey = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 239), com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 104));
        this.pageUrl = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 140), "");
        this.appName2 = json.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 178), PrimaryStringDecoder.decode(new byte[]{}, 109));
        this.appPackage = json.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 82), com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 219));
        this.sessionId = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 162));
        // optJSONObject returns null for a missing key, so configJson is cleared in that case;
        // persist() then skips writing it.
        this.configJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 208));
        this.heartbeatMs = json.optLong(PrimaryStringDecoder.decode(new byte[]{}, 165));
        JSONObject cacheObj = json.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 218));
        // ConfigEditor collects values for AppConfigStore throughout this method and hands them
        // over in one commit() after the nested sections.
        ConfigEditor editor = new ConfigEditor();
        if (cacheObj != null) {
            // The payload gives seconds and multiplying by 1000 gives milliseconds, so 30 becomes
            // 30000; a missing key gives 0.
            editor.setCacheTimeout(cacheObj.optLong(PrimaryStringDecoder.decode(new byte[]{}, 20)) * 1000);
            editor.setMaxRequests(cacheObj.optInt(PrimaryStringDecoder.decode(new byte[]{}, 119)));
            editor.setScale((float) cacheObj.optDouble(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 15)));
        }
        this.fetchRetryCount = json.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 28), 5);
        this.position = json.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 237), 3600);
        // logTag is null, so a missing key sets extraKey to null.
        this.extraKey = json.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 164), logTag);
        // optBoolean gives false for a missing key, so cachedEnabled becomes a non-null false
        // rather than staying null.
        this.cachedEnabled = json.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 134));
        JSONObject userJson = json.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 62));
        if (userJson != null) {
            editor.setUserToken(userJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 110)));
            editor.setUserId(userJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 150)));
        } else {
            // Without the user object, AppConfigStore's cache is reset instead of a token and id
            // being set.
            AppConfigStore.getInstance().resetCache();
        }
        this.cacheFlag = json.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 212), 1);
        this.refreshEnabled = json.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 236), false);
        // parseConfig with a null object resets its fields to defaults, so a missing section also
        // empties the blocked ids.
        parseConfig(json.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 126)));
        JSONObject aspectJson = json.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 93));
        // cachedJson takes the nested object even when it is null. In that case aspectRatio falls
        // back to 1.0 and ratio keeps its old value.
        this.cachedJson = aspectJson;
        if (aspectJson != null) {
            this.aspectRatio = (float) aspectJson.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 234), 1.0d);
            if (this.cachedJson.has(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 163))) {
                this.ratio = (float) this.cachedJson.optDouble(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 69));
            } else {
                this.ratio = this.aspectRatio;
            }
        } else {
            this.aspectRatio = 1.0f;
        }
        this.appName4 = json.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 40));
        this.adSlotConfig = ExtraJson.wrap(json.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 65)));
        // parseSwitchValue also writes the raw value into configVersion; this assignment replaces
        // it with the clamped 0 or 1.
        this.configVersion = parseSwitchValue(json);
        LogUtils.log(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 206), new StringBuilder(PrimaryStringDecoder.decode(new byte[]{}, 33)).append(this.configVersion).toString());
        this.delayCount = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 40), 0);
        this.fallbackThreshold = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 144), Integer.MAX_VALUE);
        this.backupCount = json.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 199), 1);
        this.cachePath = json.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 78), 100);
        AdSettingsCache.getInstance().parseConfig(json);
        JSONObject adJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 189));
        // The whole section below is skipped when the nested object is missing. The fields it sets
        // then keep their previous values, and persist() stores them again.
        if (adJson != null) {
            this.adId = adJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 5), com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 112));
            this.strategy = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 22), 1);
            this.baseUrl3 = adJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 172), PrimaryStringDecoder.decode(new byte[]{}, 168));
            this.enabled = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 227), false);
            this.fullScreenEnabled = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 214), false);
            // Stored as 1 or 0, which replaces the Integer.MAX_VALUE unread marker that
            // isInterstitialEnabled checks.
            this.interstitialFlag = adJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 20), false) ? 1 : 0;
            this.appName = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 35), 5000);
            this.statusCode = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 108), 500);
            this.orientation = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 39), 300);
            this.clickRatio = (float) adJson.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 18), 4.5d);
            this.ratio2 = (float) adJson.optDouble(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 220), 1.0d);
            this.layoutFlag = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 246), false);
            String nativeStr = adJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 66));
            // nativeConfig is replaced only for a non-empty string. An absent key keeps the
            // previous config, along with the timeouts getNativeTimeout reads from it.
            if (!TextUtils.isEmpty(nativeStr)) {
                this.nativeConfig = NativeExpressConfig.parse(nativeStr);
            }
            this.batchSize2 = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 58), 1);
            editor.setFlag(adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 160), false));
            this.lowerBound = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 219), 0);
            this.bestScore = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 7), 1);
            this.upperBound = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 7), -1);
            this.level = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 198), 3);
            this.bannerCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 237), 3);
            this.jumpCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 252), 2);
            this.queryKey = adJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 57), com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 103));
            this.queueKey = adJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 123), com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 254));
            this.networkMode = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 49), 1);
            // The default of 40001 is one of the statuses isStatusValid accepts.
            editor.setServerPort(adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 204), 40001));
            // A networkMode of 2 turns the HTTP client off; reload makes the same call based on
            // i3Level.
            HttpClientManager.getInstance().setEnabled(this.networkMode != 2);
            this.adFlag = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 109), 0);
            this.maxCount2 = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 20), 10);
            this.maxCacheBytes = adJson.optLong(PrimaryStringDecoder.decode(new byte[]{}, 238), 5000);
            this.maxSize = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 123), 100);
            this.bannerFlag = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 97), 1);
            this.currentIndex = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 56), -1);
            this.lastIndex = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 41), 0);
            // The defaults come from defaultSyncTime and defaultRequestCount, both 0 at start.
            this.syncTime = adJson.optLong(PrimaryStringDecoder.decode(new byte[]{}, 110), this.defaultSyncTime);
            this.requestCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 182), this.defaultRequestCount);
            this.autoPlayFlag = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 161), 1);
            this.featureLevel = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 186), 0);
            this.loadTimeoutMs = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 135), 1000);
            this.retryLimit = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 1), 0);
            this.attemptCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 59), 0);
            this.interactionConfig = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 99));
            this.deepLinkConfig = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 178));
            this.bufferCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 58), 5);
            this.deviceConfig = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 156));
            this.adConfig = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 9));
            this.cacheMode = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 233), 0);
            this.configData = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 167));
            this.extraConfig = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 195));
            editor.setConnectTimeout(adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 95), 14));
            editor.setCacheCount(adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 128), 1));
            editor.setDebugMode(adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 0), 0));
            editor.setCacheSize(adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 121), 0));
            editor.setCacheKey(adJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 205), ""));
            editor.setVersionCode(this.extraConfig);
            editor.setBatchSize(adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 131), 100));
            // pollJson and endCardJson are optional; when one is missing, its fields keep their
            // earlier values.
            JSONObject pollJson = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 143));
            if (pollJson != null) {
                this.autoPlayEnabled = pollJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 102));
                this.metaData = pollJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 240));
                this.doneFlag = pollJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 144));
            }
            JSONObject endCardJson = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 128));
            if (endCardJson != null) {
                // optDouble without a default gives NaN for a missing key, so fontSize and scale
                // become NaN when the object lacks them.
                this.endCardEnabled = endCardJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 201));
                this.fontSize = (float) endCardJson.optDouble(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 18));
                this.scale = (float) endCardJson.optDouble(PrimaryStringDecoder.decode(new byte[]{}, 43));
            }
            // pageCount defaults to defaultPageCount from SdkDefaults.
            this.pageCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 204), this.defaultPageCount);
            this.adMode = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 165), 0);
            this.cacheKeyPrefix = adJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 194), "");
            this.prefetchCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 162), 3);
            this.limit = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 53), 10);
            this.pollInterval = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 100), 5);
            this.jsTime = adJson.optLong(PrimaryStringDecoder.decode(new byte[]{}, 159), 0L);
            // adInfo becomes a BlankPageChecker built from a nested object; persist() stores it as
            // text, and getPageChecker parses that text when the field is null.
            this.adInfo = BlankPageChecker.fromJson(adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 235)));
            this.jumpMode = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 174), 0);
            this.waterfallCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 220), 1);
            this.impressionCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 231), 0);
            // LogConfig and DislikeConfig are built from nested objects; LogHelper.submitConfig
            // receives this LogConfig after persist().
            this.adSlotInfo = LogConfig.fromJsonObject(adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 42)));
            this.dislikeInfo = com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig.parseJson(adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 99)));
            this.featureEnabled = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 233), false);
            JSONObject frameJson = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 58));
            if (frameJson != null) {
                this.frameWidth = frameJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 27), 0);
                this.frameHeight = frameJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 94), 0);
                this.cacheKey2 = frameJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 120), "");
            }
            this.windowCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 248), 1);
            this.bidData = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 223));
            // Called right after bidData changes; reload also calls it after parsing bidData.
            AdSettingsLoader.loadSettings();
            this.trackingEnabled = adJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 64), false);
            this.cacheConfig = CacheSettings.parse(adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 182)));
            this.extraData = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 66));
            this.settingsJson = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 114));
            // Called even when settingsJson is null; reload calls it only with a parsed object.
            SensorConfig.getInstance().applyJson(this.settingsJson);
            this.taskCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 95), 1);
            this.trackCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 2), 0);
            this.offsetCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 224), 0);
            this.adType = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 55), 0);
            this.baseUrl = adJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 49), "");
            // actionValue is taken only for actionType 1.
            this.actionType = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 106), 0);
            if (this.actionType == 1) {
                this.actionValue = adJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 235), "");
            }
            JSONObject keyJson = adJson.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 213));
            if (keyJson != null) {
                String keyId = keyJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 70), "");
                String keyValue = keyJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 169), "");
                // Both parts are only taken over together.
                if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(keyValue)) {
                    this.cwKey = keyId;
                    this.ejKey = keyValue;
                }
            }
            // Called whether or not the keys changed, so a payload without a new pair sends again
            // the pair already held.
            SettingsLoader.fetchConfig(this.cwKey, this.ejKey);
            this.maxCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 202), 0);
            this.yieldCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 230), 0);
            this.cacheExpireMillis = adJson.optLong(PrimaryStringDecoder.decode(new byte[]{}, 48), 3000L);
            this.autoCount = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 10), 0);
            this.adEnabledFlag = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 109), 0);
            this.batchSize = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 114), 0);
            this.cachedToken = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 252), 2);
            this.concurrency = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 173), 1);
            // Written straight to the preferences with apply(), not through persist().
            getPrefs().edit().putBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 21), adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 18), false)).apply();
            this.clickTimes = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 168), 0);
            this.collectEnabled = adJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 125), true);
            this.adTypeConfig = AdTypeConfig.parse(adJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 13)));
            this.cacheStore = CacheStore.parse(adJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 147)));
            this.initDone = adJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 231), false);
            this.attempts = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 71), 0);
            this.dxFlag = adJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 207), false);
            this.enabledSource = adJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 146), false);
            this.knThreshold = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 105), 1);
            this.loadLimit = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 109), 1);
            this.isPreloaded = adJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 51), false);
            this.hookEnabled = adJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 224), true);
            this.iiCount = adJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 150), 1);
            // The three flags change only when the nested object exists.
            JSONObject flagJson = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 191));
            if (flagJson != null) {
                this.debugMode2 = flagJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 63), false);
                this.gestureEnabled = flagJson.optBoolean(PrimaryStringDecoder.decode(new byte[]{}, 73), false);
                this.readyFlag = flagJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 176), false);
            }
            // DeviceStateManager is refreshed in the middle of the section, after the flags above
            // are set.
            DeviceStateManager.refresh();
            this.debugMode = adJson.optBoolean(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 161), false);
            // optInt gives 0 for a missing key. The value goes to MultiWebview and to
            // getSettingsStore() at once, without waiting for persist().
            int optInt = adJson.optInt(PrimaryStringDecoder.decode(new byte[]{}, 236));
            MultiWebview.setMaxWebViewCount(optInt);
            getSettingsStore().put(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 208), optInt);
            // A new AdFileCache is built for each payload and updated from the nested object.
            new AdFileCache().update(adJson);
        }
        JSONObject switchJson = json.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 130));
        if (switchJson != null) {
            // Default 1 when the key is missing from the switch object; with no switch object
            // nothing is set here.
            editor.setEnabled(switchJson.optInt(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 219), 1));
        }
        // Committed after the nested section, so every ConfigEditor setter above is included,
        // whether or not that section existed.
        editor.commit();
        WebUrlGuard.updateConfig(json);
        GlobalAdConfig.parseCacheConfig(json);
        AdControlConfig.parseConfig(json);
        SettingsCache.update(json);
        ConfigManager2.parseConfig(json);
        // ConfigManager.load runs on a separate named runner, and this method does not wait for
        // it. Its callbacks add or remove each bundle in jsBridge as load reports them.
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
        // The three lists are each replaced as a whole. Empty strings are skipped, and a missing
        // array leaves the list empty.
        this.allowedSlots.clear();
        JSONArray array = json.optJSONArray(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 70));
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                String item = array.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    this.allowedSlots.add(item);
                }
            }
        }
        // Filled under the set's lock, the same lock that getPendingUrls and reload use.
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
        // extraConfigJson is the text form that persist() writes, and extraConfig2 the parsed
        // form. Both are reset when the object is missing, and getExtraJson3 then re-reads the
        // store while extraConfig2 is null.
        JSONObject extraObj = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 94));
        if (extraObj != null) {
            this.extraConfigJson = extraObj.toString();
        } else {
            this.extraConfigJson = "";
        }
        this.extraConfig2 = extraObj;
        try {
            // rawConfigJson and settingValues change only when the object exists. persist() writes
            // rawConfigJson, and reload fills extras from stored raw text.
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
        // saveConfigs is skipped only when AdSettingsCache mode is off and the manager asks to
        // skip saving.
        if (AdSettingsCache.getInstance().isModeEnabled()) {
            saveConfigs(json);
        } else if (!AdSdkManager.getInstance().shouldSkipSettingsSave()) {
            saveConfigs(json);
        }
        // Reports code 15 with appName2, which was set from the payload at the top of this method.
        SdkStats.record(15, this.appName2);
        // The stream section is read only while SdkStats is enabled. A malformed URL is ignored
        // and leaves any earlier tools host in place.
        if (SdkStats.isEnabled()) {
            JSONObject streamJson = null;
            if (adJson != null) {
                streamJson = adJson.optJSONObject(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 72));
            }
            if (streamJson != null) {
                if (streamJson.has(PrimaryStringDecoder.decode(new byte[]{}, 139))) {
                    try {
                        String host = new URL(streamJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 33))).getHost();
                        if (!TextUtils.isEmpty(host)) {
                            AdSdkManager.getInstance().setToolsHost(host);
                        }
                    } catch (MalformedURLException e) {
                        // ignore
                    }
                }
                // Options and config are applied only when a tools host exists, whether it was set
                // just now or earlier.
                if (!TextUtils.isEmpty(AdSdkManager.getInstance().getToolsHost())) {
                    if (streamJson.has(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 1))) {
                        AdSdkManager.getInstance().setToolsOption(streamJson.optString(PrimaryStringDecoder.decode(new byte[]{}, 79)));
                    }
                    if (streamJson.has(PrimaryStringDecoder.decode(new byte[]{}, 120))) {
                        AdSdkManager.getInstance().setToolsConfig(streamJson.optString(com.obfuscation.strings.secondary.SecondaryStringDecoder.decode(new byte[]{}, 4)));
                    }
                }
            }
        }
        // A missing key keeps the current connectionCount, unlike most fields here.
        this.connectionCount = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 6), this.connectionCount);
        // extInfo is replaced even by null; VideoConfig receives only a non-null object.
        JSONObject extInfoJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 177));
        this.extInfo = extInfoJson;
        if (extInfoJson != null) {
            com.bykv.vk.openvk.component.video.config.VideoConfig.apply(extInfoJson);
        }
        onSettingsApplied();
        // persist() runs after every field is assigned, so what it writes matches memory; the log
        // config and the engine task follow it.
        persist();
        LogHelper.submitConfig(this.adSlotInfo);
        runInitTask();
    }
    private int ffThreshold = Integer.MAX_VALUE;
    private int peakValue = Integer.MIN_VALUE;
    private int lastPeakValue = Integer.MIN_VALUE;
    private boolean parseEnabled = true;

    /**
     * Key-to-value map read by getExtra. reload replaces its contents from rawConfigJson when that
     * text parses to a non-empty object.
     */
    private Map<String, Object> extras = new HashMap<>();

    /**
     * Writes only on a change, so repeated calls with the same value skip the store. The field is
     * cacheLimit, the one isSplashEnabled reads.
     */
    public void setOrientation(int orientation) {
        if (cacheLimit != orientation) {
            cacheLimit = orientation;
            getSettingsStore().putInt(StringCipher.decode(new byte[]{},199), cacheLimit);
        }
    }

    /**
     * A null payload is ignored. parseEnabled changes only when the nested switch object is
     * present (default true), so a false from one payload stops later payloads from updating
     * config until one turns it back on.
     */
    @Override
    public void parseConfig2(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject dynamicExpressInt = json.optJSONObject(com.guard.strings.util.StringDecoder.decode(new byte[]{},211));
        if (dynamicExpressInt != null) {
            parseEnabled = dynamicExpressInt.optBoolean(StringCipher.decode(new byte[]{},141), true);
        }
        if (parseEnabled) {
            JSONObject info = json.optJSONObject(StringCipher.decode(new byte[]{},2));
            if (info != null) {
                // config is replaced, and LiveManager notified, only when the info object exists.
                config = ApiResponse.fromJson(info);
                LiveManager.getInstance().onSettingsUpdated();
            }
        }
    }

    /**
     * Returns defValue when the key is absent or mapped to null. The cast to T is unchecked, so
     * callers must ask with the type the value was stored as; a mismatch surfaces where the caller
     * uses the result.
     */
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

    /**
     * blocked comes from the entry returned by getCachedAdConfig, so an unknown slot gives the
     * default entry's value.
     */
    public boolean isBlocked2(String slotId) {
        return getCachedAdConfig(slotId).blocked;
    }

    public boolean isClickable(String slotId) {
        return getCachedAdConfig(slotId).clickable;
    }

    /**
     * The entry is looked up by scene number. Ads whose type from RewardAdHelper is 4 check
     * rewardVideo, all others check rewardEnabled, and the checked value must be 1.
     */
    public boolean isRewardAllowed(AdInfo2 adInfo, int scene) {
        AdConfigEntry entry = AppContextHolder.getSettings().getCachedAdConfig(String.valueOf(scene));
        int type = RewardAdHelper.getAdType(adInfo);
        if (type == 4) {
            return entry.rewardVideo == 1;
        } else {
            return entry.rewardEnabled == 1;
        }
    }

    /**
     * Types 0 and 9 use the native timeout lookup; every other type uses the other one.
     */
    public int getValueByType(String value, int type) {
        switch (type) {
            case 0:
            case 9:
                return getTimeoutForNative(value);
            default:
                return getTimeoutForOthers(value);
        }
    }

    /**
     * Valid types are 0, 1 and 2; parseSlotConfig replaces any others.
     */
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

    /**
     * Accepts priorities from 1 to 5 and gives 1 for anything else: 3 stays 3, while 0 or 7 gives
     * 1.
     */
    public int getPriority(int type) {
        AdConfigEntry adConfigEntry = getCachedAdConfig(String.valueOf(type));
        int p = adConfigEntry.priority;
        if (p > 0 && p <= 5) {
            return p;
        }
        return 1;
    }

    /**
     * fullScreen must be exactly 1.
     */
    public boolean isFullScreen(String slotId) {
        return getCachedAdConfig(String.valueOf(slotId)).fullScreen == 1;
    }

    /**
     * A null scene counts as empty; otherwise the entry from getAdConfig is empty when its status
     * is 0.
     */
    public boolean isEmptyKey(String scene) {
        if (scene == null) {
            return true;
        }
        AdConfigEntry slot = AppContextHolder.getSettings().getAdConfig(scene);
        return slot.status == 0;
    }

    /**
     * Reads retryCount from the getCachedAdConfig entry; a null slot gives the entry parsed from
     * an empty object.
     */
    public int getRetryCount(String slot) {
        return getCachedAdConfig(slot).retryCount;
    }

    public boolean isSkippable(int type) {
        return getCachedAdConfig(String.valueOf(type)).skippable;
    }

    /**
     * Negative timeouts clamp to 0, so -1 gives 0.
     */
    public int getTimeout(int type) {
        return Math.max(getCachedAdConfig(String.valueOf(type)).timeout, 0);
    }

    /**
     * Only an auto-play value of 1 counts; the other values that getAutoPlayPolicy can return give
     * false.
     */
    public boolean isAutoPlay(String slot) {
        return getCachedAdConfig(slot).getAutoPlay() == 1;
    }

    // A slot's auto-play policy: the value isAutoPlay reads (1 wifi, 2 any fast network, 3 never, 4 checked, 5 wifi or 5G).
    public int getAutoPlayPolicy(int slotId) {
        return getCachedAdConfig(String.valueOf(slotId)).getAutoPlay();
    }

    /**
     * The slot id is not used: every slot gets the same muted field, which is false at start.
     */
    public boolean isMuted(int slotId) {
        return muted;
    }

    // The lazily built video layout: no settings key names it, so it stays off.
    public static class LazeLayoutConfig {
        public boolean enabled;
    }

    private final LazeLayoutConfig lazeLayoutConfig = new LazeLayoutConfig();

    public LazeLayoutConfig getLazeLayoutConfig() {
        return lazeLayoutConfig;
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

    /**
     * Uses getAdConfig, whose storage tier is adPrefs, while getMinLength uses getCachedAdConfig;
     * the two can differ for a slot stored in only one of the files.
     */
    public int getMaxLength(String slot) {
        return getAdConfig(slot).maxLength;
    }

    /**
     * Clamped at 0, so -5 gives 0.
     */
    public int getMinLength(int type) {
        return Math.max(getCachedAdConfig(String.valueOf(type)).minLength, 0);
    }

    public boolean isRewardVideo(int type) {
        return getCachedAdConfig(String.valueOf(type)).rewardVideo == 1;
    }

    /**
     * A null slot gives 1500 without a lookup; otherwise the entry's requestTimeout is returned
     * unclamped.
     */
    public int getRequestTimeout(String slot) {
        if (slot == null) {
            return 1500;
        }
        AdConfigEntry entry = AppContextHolder.getSettings().getCachedAdConfig(slot);
        return entry.requestTimeout;
    }

    /**
     * getType maps unknown values to 2, so only a stored 0 makes this false.
     */
    public boolean hasType(int type) {
        return getType(type) != 0;
    }

    // A slot whose network type is 1 (wifi, as isNetworkAllowed reads it) preloads its splash video only on wifi.
    public boolean isWifiOnlyPreload(String slot) {
        return AppContextHolder.getSettings().getCachedAdConfig(String.valueOf(slot)).networkType == 1;
    }

    /**
     * Type 1 needs wifi, type 2 needs a non-zero mobile network type, and any other type, 0
     * included, gives false.
     */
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

    public int getDailyShowLimit() {
        return this.maxDailyCount;
    }

    /**
     * Stays Integer.MAX_VALUE until applySettings(JSONObject) reads it from the nested section.
     * persist() does not store it.
     */
    public int getNetworkMode() {
        return this.networkMode;
    }

    /**
     * These overloads read the store directly on every call, with no caching, and return the given
     * default when the key is absent.
     */
    public Boolean getValue(String key, Boolean defaultValue) {
        return this.getSettingsStore().getBoolean(key, defaultValue);
    }

    public Long getValue(String key, Long defaultValue) {
        return this.getSettingsStore().getLong(key, defaultValue);
    }

    public Integer getValue(String key, Integer defaultValue) {
        return this.getSettingsStore().getInt(key, defaultValue);
    }

    public long getCacheTime(String slotId) {
        return getCachedAdConfig(slotId).cacheTime;
    }

    // The express template's mesh and custom-scale switches: no settings key in the tree names them, so both stay off.
    public boolean isMeshEnabled() {
        return false;
    }

    public boolean isCustomScaleEnabled() {
        return false;
    }

    // The device report's nested-keys switch: no key names it either, so it stays off.
    public boolean isNestedKeysEnabled() {
        return false;
    }

    // The web client's page-finished script and its web download mode: no settings key in the tree names them, so no
    // script is injected and the mode is 0.
    public String getPageScriptTemplate() {
        return "";
    }

    public int getWebDownloadMode() {
        return 0;
    }

    // The web page cache's settings: no settings key in the tree names them, so the cache and its upload stay off
    // (switches 0, no sizes, no cacheable types, no upload host).
    public int getWebCacheSwitch() {
        return 0;
    }

    public int getWifiOnlySwitch() {
        return 0;
    }

    public int getSyncCacheSwitch() {
        return 0;
    }

    public int getLoadMode() {
        return 0;
    }

    public int getPreloadNetworkMode() {
        return 0;
    }

    public int getEchoMode() {
        return 0;
    }

    public int getMaxUploadSizeMb() {
        return 0;
    }

    public int getUploadRetryCount() {
        return 0;
    }

    public int getMaxResourceSizeMb() {
        return 0;
    }

    /**
     * A new empty set on each call, so callers may change it freely.
     */
    public Set<String> getCacheableTypes() {
        return new HashSet<>();
    }

    public String getUploadHost() {
        return "";
    }
}
