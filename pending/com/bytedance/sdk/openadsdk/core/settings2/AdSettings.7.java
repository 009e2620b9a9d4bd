package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import com.textcodec.runtime.util.StringDecoder;
import stringcodec.runtime.decode.cipher.impl.SecondaryStringDecoder;
import com.bytedance.sdk.component.panglearmor.ArmorSupport;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;
import com.bytedance.sdk.openadsdk.core.web.blank.BlankPageChecker;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdInfoJson;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings implements ConfigSource {
    private static final String logTag = null;
    private int maxRetry = Integer.MAX_VALUE;
    private Set<String> blockedIds = Collections.synchronizedSet(new HashSet<>());
    private ExtraJson adSlotConfig;
    private int minDelay = Integer.MAX_VALUE;
    private int bestScore = Integer.MIN_VALUE;
    private int currentIndex = -1;
    private String cacheKeyPrefix = null;
    private JSONObject extraConfig2 = null;
    private String extraConfigJson = "";
    private String appName4;
    private int maxCount2 = Integer.MAX_VALUE;
    private int adFlag = Integer.MAX_VALUE;
    private int bannerFlag = Integer.MAX_VALUE;
    private int switchDefault = 0;
    private int switchValue = 0;
    private int sampleRate = Integer.MAX_VALUE;
    private String appPackage = null;
    private int statusCode = Integer.MAX_VALUE;
    private String baseUrl3;
    private int orientation = 0;
    private float scale = 7.3F;
    private BlankPageChecker adInfo;
    private int level = Integer.MAX_VALUE;
    private float ratio = -1.0F;
    private SettingsState store;
    private int limitValue = 2;
    private int defaultCount = 1;
    private int cacheMode = Integer.MAX_VALUE;
    private JSONObject configJson;

    private JSONObject configData = null;



    private int initialCount = 1;
    private boolean primaryToggle = true;

    private boolean secondaryToggle = false;
    private boolean enabled;
    private int cacheSize = 0;
    private JSONObject extraConfig;

    private int pollInterval = -1;

    private long expireTime = -1L;

    private int pendingCount = 0;
    private int activeState = Integer.MAX_VALUE;
    public int clickTimes = 0;
    private boolean loadOnInit = true;
    private boolean pendingReload = false;
    private int adType = 0;
    private int maxCount = Integer.MAX_VALUE;
    private Boolean cachedEnabled = null;
    private Boolean enabledFlag = null;
    private volatile int priority = Integer.MAX_VALUE;

    public boolean isStatusValid() {
        int status = this.getStatus();
        return (status == 40001 || status == 40002 || status == 4) && ArmorSupport.isSupported();
    }

    public int getMaxCount3() {
        if (this.maxCount == Integer.MAX_VALUE) {
            this.maxCount = this.getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 239), 0);
        }

        int maxCount = this.maxCount;
        if (maxCount == Integer.MAX_VALUE) {
            maxCount = 0;
        }

        return maxCount;
    }

    public int getSampleRate() {
        if (this.sampleRate == Integer.MAX_VALUE) {
            this.sampleRate = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 110), 5);
        }

        return this.sampleRate;
    }

    public int getStatus() {
        return AppConfigStore.getInstance().getServerPort();
    }

    public long getExpireTime() {
        if (this.expireTime == -1L) {
            this.expireTime = this.getSettingsStore().getLong(SecondaryStringDecoder.decode(new byte[]{}, 246), 0L);
        }

        return this.expireTime;
    }

    public boolean isEnabled() {
        return this.enabled = this.getSettingsStore().getBoolean(StringDecoder.decode(new byte[]{}, 21), false);
    }

    public int getCount() {
        return this.clickTimes = this.getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 247), 0);
    }

    public int getLimit2() {
        return this.limitValue;
    }

    public SettingsState getStore() {
        return this.store;
    }

    public boolean isFlagEnabled() {
        if (!TextUtils.isEmpty(SdkConstants.version) && SdkConstants.version.compareTo(SdkConstants.baselineVersion) < 0) {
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

    public boolean isActive() {
        if (this.activeState == Integer.MAX_VALUE) {
            this.activeState = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 254), 0);
        }

        return this.activeState == 1;
    }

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


    public boolean isFlagOn() {
        if (this.switchValue == this.switchDefault) {
            this.switchValue = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 86), this.switchDefault);
        }

        return this.switchValue == 1;
    }

    public float getRatio2() {
        if (this.ratio < 0.0F) {
            this.ratio = this.getSettingsStore().getFloat(SecondaryStringDecoder.decode(new byte[]{}, 141), (float) 0);
        }

        return this.ratio;
    }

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
            this.cacheSize = this.getPrefs().getInt(StringDecoder.decode(new byte[]{}, 71), 0);
        }

        return this.cacheSize;
    }

    public boolean isPollEnabled2() {
        return this.getMaxCount2() == 1;
    }

    public int getMinLevel() {
        if (this.level == Integer.MAX_VALUE) {
            this.level = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 145), 3);
        }

        return this.level < 0 ? 3 : this.level;
    }


    public int getMinCount2() {
        if (this.maxRetry == Integer.MAX_VALUE) {
            this.maxRetry = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 13), 0);
        }

        return this.maxRetry;
    }

    public int getPriority() {
        if (this.priority == Integer.MAX_VALUE) {
            this.priority = this.getSettingsStore().getInt(SecondaryStringDecoder.decode(new byte[]{}, 210), 1);
        }

        return this.priority;
    }

    public boolean isLoadOnInit() {
        return this.loadOnInit;
    }

    private static AdConfigEntry parseSlotConfig(JSONObject json) {
        if (json == null) {
            return null;
        } else {
            String slotId = json.optString(StringDecoder.decode(new byte[]{}, 14));
            boolean featureOn = AdInfoJson.getBooleanConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 98), false);
            long timestamp = AdInfoJson.getLongConfig(json, StringDecoder.decode(new byte[]{}, 202), 0L);
            boolean alternateOn = AdInfoJson.getBooleanConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 81), false);
            int displayMode = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 198), 1);
            int primaryType = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 173), 1);
            int secondaryType = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 114), 0);
            int renderMode = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 101), 2);
            int interactionMode = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 242), 1);
            int startDelay = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 252), 0);
            int minInterval = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 42), 0);
            int repeatMode = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 160), 1);
            int offset = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 5), 0);
            int waitTime = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 65), 0);
            int styleMode = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 93), 1);
            int shortTimeout = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 120), 1500);
            boolean extendedOn = AdInfoJson.getBooleanConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 19), false);
            int retryLimit = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 1), 2);
            int percent = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 94), 100);
            int longTimeout = AdInfoJson.getIntConfig(json, SecondaryStringDecoder.decode(new byte[]{}, 157), 2000);
            int extraCount = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 145), 0);
            int threshold = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 149), -1);
            int extraMode = AdInfoJson.getIntConfig(json, StringDecoder.decode(new byte[]{}, 163), 0);

            if (!isValidType(primaryType)) {
                primaryType = 1;
            }

            if (!isValidType(secondaryType)) {
                secondaryType = 0;
            }

            return AdConfigEntry.builder().slotId(slotId).displayMode(displayMode).primaryType(primaryType).renderMode(renderMode).interactionMode(interactionMode).minInterval(minInterval).repeatMode(repeatMode).offset(offset).secondaryType(secondaryType).styleMode(styleMode).startDelay(startDelay).shortTimeout(shortTimeout).longTimeout(longTimeout).retryLimit(retryLimit).percent(percent).waitTime(waitTime).extendedOn(extendedOn).extraCount(extraCount).timestamp(timestamp).featureOn(featureOn).alternateOn(alternateOn).threshold(threshold).extraMode(extraMode);
        }
    }

    public boolean hasSlotPayload(String slotId) {
        try {
            AdConfigEntry entry = AppContextHolder.getSettings().getSlotConfig(String.valueOf(slotId));
            return entry != null && entry.payload != null ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    public String getAppPackage() {
        if (TextUtils.isEmpty(this.appPackage) && TextUtils.isEmpty(this.appPackage = this.getSettingsStore().getString(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 112)))) {
            this.appPackage = SecondaryStringDecoder.decode(new byte[]{}, 176);
        }

        return this.appPackage;
    }

    public boolean isBlocked(String slotId) {
        if (TextUtils.isEmpty(slotId)) {
            return false;
        } else if (!slotId.equals(StringDecoder.decode(new byte[]{}, 209)) && !slotId.equals(SecondaryStringDecoder.decode(new byte[]{}, 127))) {
            if (this.adType == 0) {
                this.adType = this.getSettingsStore().getInt(StringDecoder.decode(new byte[]{}, 187), 0);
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

    public boolean isSlotFlagOn(String slotId) {
        return slotId == null ? true : AppContextHolder.getSettings().getSlotConfig(slotId).mode == 1;
    }
}
