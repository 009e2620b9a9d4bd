package com.bytedance.sdk.openadsdk.core.settings2;

import strguard.runtime.codec.core.OpenOptions;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strenc.runtime.text.StringDecoder;
import com.bytedance.sdk.component.store.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo4;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.core.web.blank.BlankPageChecker;
import com.bytedance.sdk.openadsdk.core.settings.ApiResponse;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore;
import com.bytedance.sdk.openadsdk.runtime.info.RuntimeInfo;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONObject;

public class AdSettings implements SdkSettings {
   private static volatile boolean enabledCache;
   private static volatile boolean enabledLoaded;
   private static final String DEFAULT_EXTRA_KEY = null;
   private ApiResponse config;
   private String extraKey;
   private String adId;
   private SharedPreferences sharedPreferences;
   private JSONObject settingsData;
   private String sessionId;
   private JSONObject extraData;
   private BlankPageChecker adInfo;
   private int retryLimit = Integer.MAX_VALUE;
   private int minDelay = Integer.MAX_VALUE;
   private int cacheDays = Integer.MAX_VALUE;
   private int threshold = Integer.MAX_VALUE;
   private int lowerBound = Integer.MIN_VALUE;
   private int currentIndex = -1;
   private int lastIndex = Integer.MIN_VALUE;
   private boolean logEnabled = false;
   private final Map<String, SlotSettings> slotSettingsMap = new ConcurrentHashMap<>();
   private int configVersion = Integer.MAX_VALUE;
   private int sampleMode = Integer.MAX_VALUE;
   private long timestamp = 0L;
   private Set<String> keys = new ConcurrentSkipListSet<>();
   private long maxDuration = 2147483647L;
   private int batchSize = Integer.MAX_VALUE;
   private int maxRetries = Integer.MAX_VALUE;
   private long lastFetchTime = 0L;
   private int adMode = Integer.MAX_VALUE;
   private JSONObject pendingJson = null;
   private JSONObject deepLinkConfig = null;
   private final int runtimeCode = RuntimeInfo.getCode();
   private final String label = OpenOptions.decode(new byte[0], 113);
   private int displayCount = Integer.MAX_VALUE;
   private String appName2 = null;
   private String appPackage = null;
   private int cachePath = Integer.MAX_VALUE;
   private int orientation = 0;
   private float crRatio = 0.0F;
   private float ratio2 = 0.0F;
   private boolean endCardEnabled = false;
   private float scaleFactor = 8.5F;
   private String pageUrl = null;
   private String fallbackText = StringDecoder.decode(new byte[0], 22);
   private int priority = Integer.MAX_VALUE;
   private volatile boolean initFlag = false;
   private float maxRatio = 2.1474836E09F;
   private JSONObject bidData = null;
   private boolean optionEnabled = false;
   private int maxAttempts = 3;
   private int cacheMode = Integer.MAX_VALUE;
   private JSONObject configData = null;
   private int mode = 0;
   private int retryCount = 0;
   private boolean autoRefresh = true;
   private int version = 1;
   private String defaultLabel = OpenOptions.decode(new byte[0], 217);
   private int counter = 0;
   private CacheStore cacheStore = new CacheStore();
   private int offset = 0;
   private int actionType = 0;
   private String tokenValue = "";
   private int pollInterval = -1;
   private long cacheExpireMillis = 2147483647L;
   private int capacity = Integer.MAX_VALUE;
   private int cachedToken = Integer.MAX_VALUE;
   private int concurrency = Integer.MAX_VALUE;
   private volatile SharedPreferences lazyPreferences = null;
   private JSONObject cachedJson = null;
   private Object lock = new Object();
   public volatile KeyValueStore jsBridge = null;
   private JSONObject optionsJson = null;
   private boolean doneFlag = false;
   private boolean initDone = false;
   private AdTypeConfig adTypeConfig = new AdTypeConfig();
   private boolean loading = false;
   private boolean debugMode2 = false;
   private volatile boolean enabledSource = false;
   private int strategy = 1;

   public boolean isDone() {
      return this.doneFlag;
   }

   public boolean isEnabledForDevice() {
      if(this.currentIndex == -1) {
         this.currentIndex = this.getSettingsStore().getInt(OpenOptions.decode(new byte[0], 189), -1);
      }

      if(this.currentIndex == 0) {
         return false;
      } else {
         return this.currentIndex != 1 || !DeviceInfo4.isVendorA() && !DeviceInfo4.isVendorB();
      }
   }

   public int getRetryLimit() {
      if(this.retryLimit == Integer.MAX_VALUE) {
         this.retryLimit = this.getSettingsStore().getInt(OpenOptions.decode(new byte[0], 32), 0);
      }

      return this.retryLimit;
   }

   public JSONObject getExtraJson2() {
      if(this.deepLinkConfig == null) {
         String json = this.getSettingsStore().getString(OpenOptions.decode(new byte[0], 218), "");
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

   public int getTimeoutSeconds() {
      if(this.orientation == 0) {
         this.orientation = this.getSettingsStore().getInt(StringDecoder.decode(new byte[0], 47), 300);
      }

      return this.orientation;
   }

   public int getRetryCount2() {
      return this.retryCount;
   }

   public ApiResponse getConfig() {
      return this.config;
   }

   public long getTimeoutMillis3() {
      if(this.cacheExpireMillis == 2147483647L) {
         this.cacheExpireMillis = this.getSettingsStore().getLong(OpenOptions.decode(new byte[0], 254), 3000L);
      }

      return this.cacheExpireMillis;
   }

   public boolean isDebugMode() {
      return this.debugMode2;
   }

   public String getCachedToken2() {
      if(this.actionType != 1) {
         return "";
      } else if(!TextUtils.isEmpty(this.tokenValue)) {
         return this.tokenValue;
      } else {
         this.tokenValue = this.getConfigStore().getString(StringDecoder.decode(new byte[0], 162), this.tokenValue);
         return this.tokenValue;
      }
   }

   public boolean hasTypeCode() {
      if(this.lastIndex == Integer.MIN_VALUE) {
         this.lastIndex = this.getSettingsStore().getInt(OpenOptions.decode(new byte[0], 82), 0);
      }

      return this.lastIndex != 0;
   }

   public boolean isAdMode() {
      if(this.adMode == Integer.MAX_VALUE) {
         this.adMode = this.getSettingsStore().getInt(OpenOptions.decode(new byte[0], 171), 0);
      }

      return this.adMode == 1;
   }

   public JSONObject getExtraParams() {
      return this.configData;
   }

   public float getRatio() {
      if(this.ratio2 == 0.0F) {
         this.ratio2 = this.getSettingsStore().getFloat(OpenOptions.decode(new byte[0], 115), 1.0F);
      }

      return this.ratio2;
   }

   public boolean isSampleMode() {
      if(this.sampleMode == Integer.MAX_VALUE) {
         this.sampleMode = this.getSettingsStore().getInt(StringDecoder.decode(new byte[0], 198), 0);
      }

      return this.sampleMode == 1;
   }

   public int getMaxCount2() {
      if(this.configVersion == Integer.MAX_VALUE) {
         this.configVersion = this.getSettingsStore().getInt(OpenOptions.decode(new byte[0], 123), 1);
      }

      return this.configVersion;
   }

   public int getPageSize() {
      if(this.cachePath == Integer.MAX_VALUE) {
         this.cachePath = this.getSettingsStore().getInt(StringDecoder.decode(new byte[0], 2), 100);
      }

      return this.cachePath;
   }

   public boolean isLogEnabled() {
      return this.logEnabled;
   }

   public String getApiHost() {
      if(TextUtils.isEmpty(this.adId) && TextUtils.isEmpty(this.adId = this.getSettingsStore().getString(OpenOptions.decode(new byte[0], 85), OpenOptions.decode(new byte[0], 172)))) {
         this.adId = StringDecoder.decode(new byte[0], 58);
      }

      return this.adId;
   }

   public CacheStore getEventSink() {
      return this.cacheStore;
   }

   public int getConcurrency2() {
      if(this.concurrency == Integer.MAX_VALUE) {
         this.concurrency = this.getSettingsStore().getInt(StringDecoder.decode(new byte[0], 91), 1);
      }

      if(this.concurrency < 0) {
         this.concurrency = 1;
      }

      return this.concurrency;
   }

   public String getSlotId() {
      if(TextUtils.isEmpty(this.pageUrl)) {
         this.pageUrl = this.getSettingsStore().getString(OpenOptions.decode(new byte[0], 90), "");
      }

      return this.pageUrl;
   }

   public int getThreadCount() {
      if(this.cachedToken == Integer.MAX_VALUE) {
         this.cachedToken = this.getSettingsStore().getInt(StringDecoder.decode(new byte[0], 254), 2);
      }

      if(this.cachedToken <= 0) {
         this.cachedToken = 2;
      }

      return this.cachedToken;
   }

   public float isTtlEnabled() {
      if(this.crRatio == 0.0F) {
         this.crRatio = this.getSettingsStore().getFloat(OpenOptions.decode(new byte[0], 171), 4.5F);
      }

      return this.crRatio;
   }

   public JSONObject getSessionInfo() {
      return this.bidData;
   }

   public int getPollInterval() {
      if(this.pollInterval == -1) {
         this.pollInterval = this.getSettingsStore().getInt(OpenOptions.decode(new byte[0], 69), 5);
      }

      return this.pollInterval;
   }

   public KeyValueStore getSettingsStore() {
      if(this.jsBridge == null) {
         this.jsBridge = RequestClient.buildRequest(getPrefsName());
      }

      return this.jsBridge;
   }

   public boolean isSplashEnabled2() {
      if(!this.endCardEnabled) {
         this.endCardEnabled = this.getSettingsStore().getBoolean(StringDecoder.decode(new byte[0], 168), false);
      }

      return this.endCardEnabled;
   }

   public String getAdSource() {
      if(TextUtils.isEmpty(this.sessionId)) {
         this.sessionId = this.getSettingsStore().getString(OpenOptions.decode(new byte[0], 175), "");
      }

      return this.sessionId;
   }

   public String getExtraKey() {
      if(TextUtils.isEmpty(this.extraKey)) {
         this.extraKey = this.getSettingsStore().getString(StringDecoder.decode(new byte[0], 67), DEFAULT_EXTRA_KEY);
      }

      return this.extraKey;
   }

   public boolean isAllowed() {
      return AppConfigStore.getInstance().isEnabled();
   }

   public boolean isAutoRefresh() {
      return this.autoRefresh;
   }

   public int getPollCount() {
      if(this.minDelay == Integer.MAX_VALUE) {
         this.minDelay = this.getSettingsStore().getInt(StringDecoder.decode(new byte[0], 103), 5);
      }

      return this.minDelay;
   }

   public boolean isLoading() {
      return this.loading;
   }

   public boolean isInitDone() {
      return this.initDone;
   }

   public boolean isCacheMode() {
      if(this.cacheMode == Integer.MAX_VALUE) {
         this.cacheMode = this.jsBridge.getInt(OpenOptions.decode(new byte[0], 140), 0);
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

   public BlankPageChecker getPageChecker() {
      if(this.adInfo == null) {
         this.adInfo = BlankPageChecker.parse(this.getSettingsStore().getString(OpenOptions.decode(new byte[0], 28), ""));
      }

      return this.adInfo;
   }

   public void useFallbackUrl() {
      this.appName2 = StringDecoder.decode(new byte[0], 72);
   }

   public int getQueueSize() {
      if(this.cacheDays == Integer.MAX_VALUE) {
         this.cacheDays = this.getSettingsStore().getInt(StringDecoder.decode(new byte[0], 1), 0);
      }

      return this.cacheDays;
   }

   public boolean isReady2() {
      return this.initFlag;
   }

   public boolean isSingleStrategy() {
      return this.strategy == 1;
   }
}
