package com.bytedance.sdk.openadsdk.core.settings2;

import protection.runtime.strings.codec.impl.Decoder;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.protection.text.cipher.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.BooleanCache;
import com.bytedance.sdk.openadsdk.core.uv.LogConfig;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import org.json.JSONObject;

public class AdSettings implements ConfigSource {
    private boolean initialized;
    private long expirationTime;
    private SettingsState settingsState;
    private int retryCount;
    private String settingsVersion;
    private JSONObject renderConfig;
    private JSONObject urlConfig;
    private JSONObject metaConfig;
    private String secondaryUserAgent;
    private int cacheSize = Integer.MAX_VALUE;
    private int osType = Integer.MAX_VALUE;
    private int enabledState = Integer.MIN_VALUE;
    private int privacyState = Integer.MIN_VALUE;
    private String userAgent = null;
    private int debugSwitch = Integer.MAX_VALUE;
    public int retryInterval = 10;
    private int featureSwitch = Integer.MAX_VALUE;
    private LogConfig logConfig = null;
    private long hostsUpdateTime = 0L;
    private Set<String> blockedHosts = new ConcurrentSkipListSet<>();
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private int reportSwitch = Integer.MAX_VALUE;
    private long timeout = 2147483647L;
    private int batchSize = Integer.MAX_VALUE;
    private int sampleRate = Integer.MAX_VALUE;
    private long lastFetchTime = 0L;
    private int fetchInterval = Integer.MAX_VALUE;
    private JSONObject nativeConfig = null;
    private int maxLoadCount = 3;
    private int level = initialLevel;
    private String channel = null;
    private int loadTimeout = Integer.MAX_VALUE;
    private int showTimeout = Integer.MAX_VALUE;
    private float volumeRatio = 0.0F;
    private boolean muted = false;
    private float scoreThreshold = 7.3F;
    private String templateId = null;
    private String region = StringDecoder.decode(new byte[]{}, 22);
    private int cacheMode = Integer.MAX_VALUE;
    private int maxCacheCount = 3;
    private int maxConcurrent = 2;
    private volatile boolean loaded = false;
    private float clickRatio = -1.0F;
    private JSONObject extraConfig = null;
    private int preloadSwitch = Integer.MAX_VALUE;
    private JSONObject bootstrapConfig = null;
    private int maxRetries = 3;
    private int playableMode = 0;
    private int threadCount = 1;
    private int splashMode = Integer.MAX_VALUE;
    private int refreshMode = 0;
    private String appVersion = null;
    private int adCount = 0;
    private int slotType = 0;
    private String blockedPackages = null;
    private int logSwitch = 1;
    private JSONObject abTestConfig = null;
    private int reuseMode = 1;
    private String apiHost = Decoder.decode(new byte[]{}, 217);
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
    private boolean compressEnabled = false;
    private volatile int loadStrategy = Integer.MAX_VALUE;
    private boolean autoRefresh = true;
    private int sceneType = 0;

    public List<String> getPendingUrls() {
        // The host list is only used within two days of its last update
        if (hostsUpdateTime + 172800000L < System.currentTimeMillis()) {
            return null;
        }
        Map<String, Boolean> recentEntries = BooleanCache.getEntries(86400000L);
        List<String> list = new ArrayList<>();
        synchronized (allowedHosts) {
            for (String host : allowedHosts) {
                if (!recentEntries.containsKey(host.replaceAll(Decoder.decode(new byte[]{}, 89), ""))) {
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
                    firstOrder = Integer.parseInt(firstUri.getQueryParameter(Decoder.decode(new byte[]{}, 159)));
                    secondOrder = Integer.parseInt(secondUri.getQueryParameter(Decoder.decode(new byte[]{}, 91)));
                } catch (Throwable e) {
                    return 0;
                }
                return firstOrder - secondOrder;
            }
        });
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.set(i,
                    list.get(i)
                    .replaceAll(Decoder.decode(new byte[]{}, 86), ""));
        }
        return list;
    }

    public boolean isEnabled() {
        if (enabledState == Integer.MIN_VALUE) {
            enabledState = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 71), 0);
        }
        return enabledState == 1;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getApiHost() {
        if (TextUtils.isEmpty(apiHost)) {
            apiHost = getSettingsStore().getString(Decoder.decode(new byte[]{}, 76),
                    Decoder.decode(new byte[]{}, 59));
        }
        if (TextUtils.isEmpty(apiHost)) {
            apiHost = Decoder.decode(new byte[]{}, 68);
        }
        return apiHost;
    }

    public boolean isPrimarySwitchOn() {
        return featureSwitches.primary;
    }

    public String getTemplateId() {
        if (TextUtils.isEmpty(templateId)) {
            templateId = getSettingsStore().getString(StringDecoder.decode(new byte[]{}, 164),
                    Decoder.decode(new byte[]{}, 90));
        }
        return templateId;
    }

    public boolean isPlayableEnabled() {
        return playableMode != 1;
    }

    public boolean isBelowSdkThreshold() {
        return Build.VERSION.SDK_INT < sdkThreshold;
    }

    public JSONObject getMetaConfig() {
        return metaConfig;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean isReportEnabled() {
        if (reportSwitch == Integer.MAX_VALUE) {
            reportSwitch = 1;
        }
        return reportSwitch == 1;
    }

    public boolean isPreload() {
        if (preloadSwitch == Integer.MAX_VALUE) {
            preloadSwitch = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 206), 1);
        }
        return preloadSwitch == 1;
    }

    public boolean isSecondarySwitchOn() {
        return featureSwitches.secondary;
    }

    public boolean isFeatureEnabled() {
        if (featureSwitch == Integer.MAX_VALUE) {
            featureSwitch = getSettingsStore()
                    .getInt(Decoder.decode(new byte[]{}, 190), 1);
        }
        return featureSwitch != 0;
    }

    public int getBatchSize() {
        if (batchSize == Integer.MAX_VALUE) {
            batchSize = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 250), 10);
        }
        return batchSize;
    }

    public JSONObject getRenderConfig() {
        return renderConfig;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public long getTimeout() {
        if (timeout == 2147483647L) {
            timeout = getSettingsStore().getLong(Decoder.decode(new byte[]{}, 107), 5000L);
        }
        return timeout;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public int getLoadStrategy() {
        if (loadStrategy == Integer.MAX_VALUE) {
            loadStrategy = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 55), 1);
        }
        return loadStrategy;
    }

    public int getSampleRate() {
        if (sampleRate == Integer.MAX_VALUE) {
            sampleRate = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 208), 100);
        }
        return sampleRate;
    }

    public int getUploadType() {
        return uploadType;
    }

    public int getCacheMode() {
        if (cacheMode == Integer.MAX_VALUE) {
            cacheMode = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 112), 1);
        }
        return cacheMode;
    }

    public JSONObject getUrlConfig() {
        return urlConfig;
    }

    public int getMaxCacheCount() {
        if (this.maxCacheCount == Integer.MAX_VALUE) {
            this.maxCacheCount = getSettingsStore()
                    .getInt(Decoder.decode(new byte[]{}, 132), 3);
        }
        int maxCacheCount = this.maxCacheCount;
        if (maxCacheCount < 0) {
            return 3;
        }
        return maxCacheCount;
    }

    public String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = getSettingsStore().getString(StringDecoder.decode(new byte[]{}, 9), "");
        }
        return userAgent;
    }

    public boolean isReuseEnabled() {
        return SdkConstants.isAvailable() && reuseMode == 1;
    }

    public boolean isLandingPageEnabled() {
        return landingPageEnabled;
    }

    public boolean isDebugEnabled() {
        if (debugSwitch == Integer.MAX_VALUE) {
            debugSwitch = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 84), 0);
        }
        return debugSwitch == 1;
    }

    public boolean isLogEnabled() {
        if (logSwitch == 1) {
            logSwitch = getSettingsStore().getInt(Decoder.decode(new byte[]{}, 110), 1);
        }
        return logSwitch == 1;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getSecondaryUserAgent() {
        if (TextUtils.isEmpty(secondaryUserAgent)) {
            secondaryUserAgent = getSettingsStore().getString(StringDecoder.decode(new byte[]{}, 62),
                    Decoder.decode(new byte[]{}, 59));
        }
        return secondaryUserAgent;
    }

    public JSONObject getBootstrapConfig() {
        if (bootstrapConfig == null) {
            try {
                String json = getSettingsStore()
                        .getString(StringDecoder.decode(new byte[]{}, 94), "");
                if (!TextUtils.isEmpty(json)) {
                    bootstrapConfig = new JSONObject(json);
                }
            } catch (Throwable e) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, 245),
                        e.getMessage());
            }
        }
        return bootstrapConfig;
    }

    public float getScoreThreshold() {
        if (scoreThreshold == 0.0F) {
            scoreThreshold = getSettingsStore().getFloat(StringDecoder.decode(new byte[]{}, 176), 7.3F);
        }
        return scoreThreshold;
    }

    public int getOSType() {
        if (osType == Integer.MAX_VALUE) {
            osType = getSettingsStore()
                    .getInt(StringDecoder.decode(new byte[]{}, 137), 0);
        }
        return osType;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public String[] getBlockedPackages() {
        String blockedPackages = this.blockedPackages;
        if (blockedPackages != null && blockedPackages.length() > 0) {
            return this.blockedPackages.split(Decoder.decode(new byte[]{}, 192));
        }
        return null;
    }

    public int getThreadCount() {
        int threadCount = this.threadCount;
        return threadCount <= 0 ? 1 : threadCount;
    }

    public JSONObject getNativeConfig() {
        return nativeConfig;
    }

    public long getExpirationTime() {
        if (expirationTime == 0L) {
            expirationTime = getSettingsStore().getLong(StringDecoder.decode(new byte[]{}, 186), 0L);
        }
        return expirationTime;
    }

    public int getRetryInterval() {
        if (retryInterval == 10) {
            retryInterval = getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 74), 10);
        }
        return retryInterval;
    }

    public String getRegion() {
        if (TextUtils.isEmpty(region)) {
            region = getSettingsStore().getString(Decoder.decode(new byte[]{}, 38),
                    Decoder.decode(new byte[]{}, 157));
        }
        if (TextUtils.isEmpty(region)) {
            region = Decoder.decode(new byte[]{}, 74);
        }
        return region;
    }
}
