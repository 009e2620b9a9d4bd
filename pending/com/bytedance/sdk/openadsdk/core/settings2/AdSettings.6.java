package com.bytedance.sdk.openadsdk.core.settings2;

import strings.codec.table.decoder.StringDecoder;
import android.text.TextUtils;

import com.strings.codec.alt.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.settings.ApiResponse;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlGuard;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings implements ConfigSource {

    private static final String DEFAULT_EXTRA_KEY = null;

    private int maxSize = Integer.MAX_VALUE;
    private String adId;
    private boolean enabled;
    private String appPackage = null;
    private String sessionId;
    private long heartbeatMs;

    private int position = Integer.MAX_VALUE;
    private final int defaultHpCount = com.bytedance.sdk.openadsdk.common.device.DeviceLimits.getDefaultLimit();
    private int hpCount = defaultHpCount;
    private int fgCount = Integer.MAX_VALUE;
    private String pageUrl = null;
    private int ibCount = 3;
    private String qkKey = TextDecoder.decode(new byte[]{}, 22);
    private int batchSize2 = Integer.MAX_VALUE;
    private int level = Integer.MAX_VALUE;
    private int bmCount = 3;
    private int jjCount = 2;
    private String extraKey;
    private String cacheKey = null;
    private int dMax = Integer.MIN_VALUE;
    private int bestScore = Integer.MIN_VALUE;
    private int qMax = Integer.MIN_VALUE;
    private String qgKey = StringDecoder.decode(new byte[]{}, 217);
    private int i3Level = Integer.MAX_VALUE;
    private int maxRetry = Integer.MAX_VALUE;
    private Set<String> blockedIds = Collections.synchronizedSet(new HashSet<String>());
    private int eiCount = Integer.MAX_VALUE;
    private int minHeight = Integer.MAX_VALUE;
    private int minDelay = Integer.MAX_VALUE;
    private int gCount = Integer.MAX_VALUE;
    private String cachedChannel = null;
    private int minCount = Integer.MAX_VALUE;
    private int cacheDays = Integer.MAX_VALUE;
    private int currentIndex = -1;
    private int lastIndex = Integer.MIN_VALUE;
    private String cacheKeyPrefix = null;
    public int vfCount = 0;
    private int bzMax = Integer.MIN_VALUE;
    private int beLimit = Integer.MAX_VALUE;
    public int limit = 10;
    private int autoPlayFlag = Integer.MAX_VALUE;
    private com.bytedance.sdk.openadsdk.core.uv.LogConfig adSlotInfo = null;
    private com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig dislikeInfo = null;
    private boolean fFlag = false;
    private JSONObject extraConfig2 = null;
    private String extraConfigJson = "";
    private ApiResponse config;
    private String baseUrl;
    private String fallbackUrl;
    private boolean fullScreenEnabled;
    private CacheConfig cacheConfig;
    private JSONObject configJson;
    private int attemptCount;
    private String appName3;
    private JSONObject adConfig;
    private JSONObject deviceConfig;
    private NativeExpressConfig nativeConfig;
    private boolean isPreloaded;
    private JSONObject extraConfig;
    private String baseUrl3;
    private String appName4;
    private ExtraJson adSlotConfig;
    private int configVersion = Integer.MAX_VALUE;
    private int bkCount = Integer.MAX_VALUE;
    private long swTime = 0L;
    private Set<String> allowedSlots = new ConcurrentSkipListSet<>();
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private Set<String> afIds = new ConcurrentSkipListSet<>();
    private int deCount = Integer.MAX_VALUE;
    private long maxCacheBytes = 2147483647L;
    private int maxCount2 = Integer.MAX_VALUE;
    private int adFlag = Integer.MAX_VALUE;
    private int bannerFlag = Integer.MAX_VALUE;
    private int dbCount = 0;
    private long jrTime = 0L;
    private int apCount = 0;
    private long srTime = 0L;
    private int adMode = Integer.MAX_VALUE;
    private JSONObject interactionConfig = null;
    private JSONObject deepLinkConfig = null;
    private int cachePath = Integer.MAX_VALUE;
    private int appName = Integer.MAX_VALUE;
    private int statusCode = Integer.MAX_VALUE;
    private int orientation = 0;
    private float crRatio = 0.0F;
    private float ratio2 = 0.0F;
    private boolean lqFlag = false;
    private float fontSize = 8.5F;
    private float scale = 7.3F;
    private volatile boolean initFlag = false;
    private float ratio = -1.0F;
    private float aspectRatio = 2.1474836E09F;
    private JSONObject cachedJson = null;
    private int cacheFlag = Integer.MAX_VALUE;
    private int cCount = 2;
    private JSONObject extInfo = null;
    private JSONObject bidData = null;
    private boolean rrFlag = false;
    private int pfCount = 3;
    private int jmCount = 0;
    private int wfCount = 1;
    private int cacheMode = Integer.MAX_VALUE;
    private JSONObject configData = null;
    private int ikCount = 0;
    private String defaultStr = null;
    private int gfCount = 0;
    private int hvCount = 0;
    private String cacheKey2 = null;
    private int xwCount = 1;
    private boolean xkFlag = true;
    private boolean ztFlag = false;
    private JSONObject extraData = null;
    private int tcCount = 1;
    private int trCount = 0;
    private CacheStore cacheStore = new CacheStore();
    private int ofCount = 0;
    private int actionType = 0;
    private String ssValue = "";
    private int pollInterval = -1;
    private long jsTime = -1L;
    private int yyCount = 0;
    private long cacheExpireMillis = 2147483647L;
    private int auCount = Integer.MAX_VALUE;
    private int adEnabledFlag = Integer.MAX_VALUE;
    private int batchSize = Integer.MAX_VALUE;
    private int cachedToken = Integer.MAX_VALUE;
    private int concurrency = Integer.MAX_VALUE;
    private volatile int cacheLimit = Integer.MAX_VALUE;
    private JSONObject settingsJson = null;

    @Override
    public synchronized void reload() {
        getSettingsStore();
        this.initFlag = true;

        this.maxSize = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 52), 100);
        this.adId = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 155));
        this.strategy = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 221), 1);
        this.baseUrl3 = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 238));
        this.enabled = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 84), false);
        this.appPackage = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 233), TextDecoder.decode(new byte[]{}, 39));
        this.sessionId = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 252), "");
        this.heartbeatMs = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 197), 0L);

        this.position = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 134), 3600);
        this.fgCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 212), 5);
        this.fallbackUrl = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 123), this.defaultStr);
        this.appName4 = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 77), this.defaultStr);
        this.adSlotConfig = ExtraJson.fromString(this.jsBridge.get(StringDecoder.decode(new byte[]{}, 233), this.defaultStr));
        this.configVersion = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 188), 1);
        this.adFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 128), 0);
        this.maxCount2 = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 85), 10);
        this.maxCacheBytes = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 32), 5000L);
        this.maxSize = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 122), 100);
        this.bannerFlag = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 195), 1);
        this.currentIndex = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 17), -1);
        this.lastIndex = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 73), 0);
        this.apCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 136), this.dbCount);
        this.srTime = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 131), this.jrTime);
        this.vfCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 135), 0);
        this.bzMax = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 88), 1000);
        this.beLimit = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 99), 0);
        this.nativeConfig = NativeExpressConfig.fromString(this.jsBridge.get(TextDecoder.decode(new byte[]{}, 235), ""));
        MultiWebview.setMaxWebViewCount(this.jsBridge.get(StringDecoder.decode(new byte[]{}, 19), 0));
        String configJsonText = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 52), "");
        if (!TextUtils.isEmpty(configJsonText)) {
            try {
                this.configJson = new JSONObject(configJsonText);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        String interactionConfigText = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 63), "");
        if (!TextUtils.isEmpty(interactionConfigText)) {
            try {
                this.interactionConfig = new JSONObject(interactionConfigText);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        String adConfigText = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 201), "");
        if (!TextUtils.isEmpty(adConfigText)) {
            try {
                this.adConfig = new JSONObject(adConfigText);
            } catch (Exception e) {
            }
        }
        String deviceConfigText = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 64), "");
        if (!TextUtils.isEmpty(deviceConfigText)) {
            try {
                this.deviceConfig = new JSONObject(deviceConfigText);
            } catch (Exception e) {
                LogUtils.logMessage(StringDecoder.decode(new byte[]{}, 34), new StringBuilder(StringDecoder.decode(new byte[]{}, 199)).append(e.getMessage()).toString());
            }
        }
        this.cacheMode = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 168), 0);
        String configDataText = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 217), "");
        if (!TextUtils.isEmpty(configDataText)) {
            try {
                this.configData = new JSONObject(configDataText);
            } catch (Exception e) {
                LogUtils.logMessage(TextDecoder.decode(new byte[]{}, 225), new StringBuilder(StringDecoder.decode(new byte[]{}, 19)).append(e.getMessage()).toString());
            }
        }
        String extraConfigText  = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 199), "");
        if (!TextUtils.isEmpty(extraConfigText)) {
            try {
                this.extraConfig = new JSONObject(extraConfigText);
            } catch (Exception e) {
                LogUtils.logMessage(TextDecoder.decode(new byte[]{}, 236), new StringBuilder(TextDecoder.decode(new byte[]{}, 120)).append(e.getMessage()).toString());
            }
        }
        String deepLinkText = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 202), "");
        if (!TextUtils.isEmpty(deepLinkText)) {
            try {
                this.deepLinkConfig = new JSONObject(deepLinkText);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        this.ibCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 224), 5);
        this.adMode = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 49), 0);
        this.autoPlayFlag = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 4), 1);
        this.hpCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 49), this.defaultHpCount);
        this.limit = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 113), 10);
        this.deCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 73), 0);
        this.appName3 = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 112), this.defaultStr);
        this.jsTime = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 196), 0L);
        this.pollInterval = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 247), 5);
        this.aspectRatio = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 38), 1.0f);
        this.bkCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 212), 0);
        this.cachePath = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 6), 100);
        this.appName = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 201), 5000);
        this.statusCode = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 205), 500);
        this.orientation = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 54), 300);
        this.crRatio = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 123), 4.5f);
        this.lqFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 176), false);
        this.ratio2 = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 27), 1.0f);
        this.endCardEnabled = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 66), false);
        this.fontSize = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 143), 8.5f);
        this.scale = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 103), 7.3f);
        this.fullScreenEnabled = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 185), false);
        this.interstitialFlag = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 246), 0);
        this.level = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 224), 3);
        this.bmCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 77), 3);
        this.jjCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 127), 2);
        this.extraKey = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 226), DEFAULT_EXTRA_KEY);
        this.cachedEnabled = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 218), false);
        this.swTime = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 151), 0L);
        this.allowedSlots.clear();
        this.cacheKeyPrefix = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 92), "");
        this.cacheKey = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 70));
        this.pageUrl = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 108), "");
        this.qkKey = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 227), TextDecoder.decode(new byte[]{}, 181));
        this.batchSize2 = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 131), 1);
        this.dMax = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 203), 0);
        this.bestScore = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 243), 1);
        this.qMax = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 115), -1);
        this.qgKey = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 4), TextDecoder.decode(new byte[]{}, 46));
        this.i3Level = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 105), 1);
        com.bytedance.sdk.component.net.client.HttpClientManager.getInstance().setEnabled(this.i3Level != 2);
        this.maxRetry = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 73), 0);
        Set<String> blockedIdSet = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 244), Collections.synchronizedSet(new HashSet<String>()));
        this.blockedIds.clear();
        if (blockedIdSet != null && blockedIdSet.size() != 0) {
            for (String item : blockedIdSet) {
                this.blockedIds.add(item);
            }
        }
        this.eiCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 83), 0);
        this.minHeight = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 214), 2);
        this.minDelay = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 32), 5);
        this.gCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 92), 0);
        this.cachedChannel = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 206), TextDecoder.decode(new byte[]{}, 217));
        this.minCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 45), 0);
        this.cacheDays = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 43), 0);
        Set<String> allowedSlotSet = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 51), Collections.synchronizedSet(new HashSet<String>()));
        if (allowedSlotSet != null && !allowedSlotSet.isEmpty()) {
            for (String item : allowedSlotSet) {
                this.allowedSlots.add(item);
            }
        }
        synchronized (this.allowedHosts) {
            this.allowedHosts.clear();
            Set<String> allowedHostSet = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 65), Collections.synchronizedSet(new HashSet<String>()));
            if (allowedHostSet != null && !allowedHostSet.isEmpty()) {
                for (String item : allowedHostSet) {
                    this.allowedHosts.add(item);
                }
            }
        }
        synchronized (this.afIds) {
            this.afIds.clear();
            Set<String> afIdSet = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 123), Collections.synchronizedSet(new HashSet<String>()));
            if (afIdSet != null && !afIdSet.isEmpty()) {
                for (String item : afIdSet) {
                    this.afIds.add(item);
                }
            }
        }
        this.extraConfigJson = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 66), "");
        if (!TextUtils.isEmpty(this.extraConfigJson)) {
            try {
                this.extraConfig2 = new JSONObject(this.extraConfigJson);
            } catch (JSONException e) {
                LogUtils.logThrowable(StringDecoder.decode(new byte[]{}, 229), e);
            }
        }
        String bidDataText = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 57), "");
        if (!TextUtils.isEmpty(bidDataText)) {
            try {
                this.bidData = new JSONObject(bidDataText);
                com.bytedance.sdk.openadsdk.core.settings4.AdSettingsLoader.loadSettings();
            } catch (JSONException e) {
                LogUtils.logThrowable(TextDecoder.decode(new byte[]{}, 228), e);
            }
        }
        this.ratio = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 128), 0.0f);
        this.cacheFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 57), 1);
        this.cCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 149), 2);
        this.rrFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 27), false);
        this.pfCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 10), 3);
        this.adSlotInfo = com.bytedance.sdk.openadsdk.core.uv.LogConfig.fromJsonString(this.jsBridge.get(TextDecoder.decode(new byte[]{}, 242), this.defaultStr));
        this.dislikeInfo = com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig.parse(this.jsBridge.get(TextDecoder.decode(new byte[]{}, 141), ""));
        this.fFlag = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 64), false);
        this.xkFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 165), true);
        this.ztFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 177), false);
        String extraDataText = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 70), "");
        if (!TextUtils.isEmpty(extraDataText)) {
            try {
                this.extraData = new JSONObject(extraDataText);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String settingsJsonText = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 180), "");
        if (!TextUtils.isEmpty(settingsJsonText)) {
            try {
                this.settingsJson = new JSONObject(settingsJsonText);
                com.bytedance.sdk.component.panglearmor.sensor.SensorConfig.getInstance().applyJson(this.settingsJson);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String cacheConfigText = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 99), "");
        if (!TextUtils.isEmpty(cacheConfigText)) {
            try {
                this.cacheConfig = CacheConfig.fromJson(new JSONObject(cacheConfigText));
            } catch (JSONException e) {
            }
        }
        this.gfCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 189), 0);
        this.hvCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 166), 0);
        this.cacheKey2 = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 178), "");
        this.xwCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 38), 1);
        this.trCount = getPrefs().getInt(StringDecoder.decode(new byte[]{}, 246), 0) ;
        this.ofCount = getPrefs().getInt(StringDecoder.decode(new byte[]{}, 15), 0) ;
        this.adType = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 70), 0);
        this.baseUrl = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 135), "");
        if ((this.actionType = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 241), 0)) == 1) {
            this.ssValue = getConfigStore().get(StringDecoder.decode(new byte[]{}, 252), "");
        }
        this.cwKey = getPrefs().getString(StringDecoder.decode(new byte[]{}, 36), "");
        this.ejKey = getPrefs().getString(TextDecoder.decode(new byte[]{}, 60), "");
        com.bytedance.sdk.openadsdk.core.config.remote.SettingsLoader.fetchConfig(this.cwKey, this.ejKey);
        this.tcCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 68), 1);
        String configText = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 171), this.defaultStr);
        if (!TextUtils.isEmpty(configText)) {
            this.config = ApiResponse.parse(configText);
        }
        this.clickTimes = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 74), 0);
        this.jmCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 161), 0);
        this.wfCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 127), 1);
        this.ikCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 66), 0);
        this.dcFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 147), true);
        this.adTypeConfig = AdTypeConfig.parse(this.jsBridge.get(StringDecoder.decode(new byte[]{}, 143), ""));
        this.cacheStore = CacheStore.parse(this.jsBridge.get(TextDecoder.decode(new byte[]{}, 87), ""));
        this.debugMode = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 241), false);
        this.maxCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 170), 0);
        this.yyCount = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 89), 0);
        this.cacheExpireMillis = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 109), 3000L);
        this.auCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 61), 0);
        this.adEnabledFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 77), 0);
        this.batchSize = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 76), 0);
        this.cachedToken = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 39), 2);
        this.concurrency = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 163), 1);
        this.cacheLimit = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 105), 1);
        this.attemptCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 16), 0);
        this.initDone = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 30), false);
        this.attempts = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 77), 0);
        this.dxFlag = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 42), false);
        this.isPreloaded = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 145), false);
        this.enabledSource = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 248), false);
        this.knThreshold = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 80), 1);
        this.loadLimit = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 229), 1);
        this.hookEnabled = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 125), true);
        this.iiCount = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 145), 1);
        this.debugMode2 = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 54), false);
        this.ggFlag = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 4), false);
        this.readyFlag = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 181), false);

        WebUrlGuard.loadConfig(this.jsBridge);
        GlobalAdConfig.loadCacheConfig(this.jsBridge);
        com.bytedance.sdk.openadsdk.core.settings.SettingsCache.loadSettings(this.jsBridge);
        ConfigManager2.loadConfig(this.jsBridge);
        ConfigManager.restore(this.jsBridge);
        AdControlConfig.loadConfig(this.jsBridge);
        String extInfoText = this.jsBridge.get(StringDecoder.decode(new byte[]{}, 183), "");
        if (!TextUtils.isEmpty(extInfoText)) {
            try {
                com.bykv.vk.openvk.component.video.settings.VideoSettings.apply(this.extInfo = new JSONObject(extInfoText));
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        String cachedJsonText = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 122), "");
        if (!TextUtils.isEmpty(cachedJsonText)) {
            try {
                this.cachedJson = new JSONObject(cachedJsonText);
            } catch (Exception e) {
            }
        }
        // Copies every entry of the stored JSON object into extras.
        try {
            this.rawConfigJson = this.jsBridge.get(TextDecoder.decode(new byte[]{}, 75), "");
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
        applySettings();
    }

}
