/*
 * Resolves one process-wide identifier, trying the live value first, then a copy cached in
 * SdkSettings, then the ad configuration. setIdentifier and the configuration path in
 * getIdentifier both assign identifier and then call update, which persists it. getRequestId and
 * getRequestInfoJson reduce an AppLogWrapper to a string: two recognized types map to fixed
 * constants, and any other type falls back to the wrapper's vf config, which toJson serializes.
 * createUserInfo and buildJsonParams build the same record from a given id, taking the version
 * code from getVersionCode.
 */
package com.bytedance.sdk.openadsdk.core.device;

import ad.text.codec.strings.bytes.Decoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.strings.guard.codec.StringDecoder;
import com.bytedance.embedapplog.cy.vf;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;
import com.bytedance.sdk.openadsdk.config.ad.model.AdConfigData;
import com.bytedance.sdk.openadsdk.tools.SdkStats;
import com.bytedance.sdk.openadsdk.token.TokenManager;
import com.bytedance.sdk.openadsdk.util.AppLogWrapper;

import org.json.JSONObject;

/**
 * 广告信息帮助类
 */
public class AdInfoHelper {
    /**
     * Set only by setIdentifier with a non-empty id; while it is false, getIdentifier still
     * consults the ad configuration.
     */
    private static volatile boolean initialized;

    /**
     * Last value read from the SdkSettings cache; starts empty, so the isEmpty checks treat it as
     * absent.
     */
    private static volatile String cachedIdentifier = "";
    /**
     * Live identifier; whenever it is non-empty, getIdentifier returns it before looking at any
     * cache.
     */
    private static volatile String identifier = "";
    
    /**
     * Returns null for a null wrapper, a constant for each of two type values, otherwise the
     * config's vf field, or a fixed fallback when the config or vf is empty.
     */
    public static String getRequestId(AppLogWrapper appLog) {
        if (appLog != null) {
            String type = appLog.getType();
            if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 185))) {
                return StringDecoder.decode(new byte[]{}, 174);
            }
            if (TextUtils.equals(type, Decoder.decode(new byte[]{}, 176))) {
                return StringDecoder.decode(new byte[]{}, 98);
            }
            vf config = appLog.getAppLogConfig();
            if (config != null && !TextUtils.isEmpty(config.vf)) {
                return config.vf;
            } else {
                return Decoder.decode(new byte[]{}, 246);
            }
        } else {
            return null;
        }
    }
    
    /**
     * Unlike getRequestId, a null wrapper yields a constant rather than null; an empty vf and a
     * failed toJson both give the same fallback.
     */
    public static String getRequestInfoJson(AppLogWrapper appLog) {
        if (appLog != null) {
            String type = appLog.getType();
            if (TextUtils.equals(type, Decoder.decode(new byte[]{}, 209))) {
                return Decoder.decode(new byte[]{}, 5);
            }
            if (TextUtils.equals(type, Decoder.decode(new byte[]{}, 94))) {
                return StringDecoder.decode(new byte[]{}, 129);
            }
            vf config = appLog.getAppLogConfig();
            if (config != null && !TextUtils.isEmpty(config.vf)) {
                JSONObject json = toJson(config);
                if (json != null) {
                    return json.toString();
                } else {
                    return Decoder.decode(new byte[]{}, 245);
                }
            } else {
                return Decoder.decode(new byte[]{}, 245);
            }
        } else {
            return StringDecoder.decode(new byte[]{}, 188);
        }
    }
    
    /**
     * Does nothing while identifier is empty, so callers must assign the field first; it stores
     * the plain value and its EncodeUtils.hash under two separate keys.
     */
    private static void update() {
        if (!TextUtils.isEmpty(identifier)) {
            String encodedIdentifier = EncodeUtils.hash(identifier);
            SdkSettings.getInstance().putTimedString(Decoder.decode(new byte[]{}, 88), identifier);
            SdkSettings.getInstance().putTimedString(StringDecoder.decode(new byte[]{}, 65), encodedIdentifier);
        }
    }
    
    /**
     * Null or empty ids are ignored, leaving initialized false; a Throwable from recording or
     * persisting is swallowed, possibly after the fields were already assigned.
     */
    public static void setIdentifier(String id) {
        try {
            if (!TextUtils.isEmpty(id)) {
                initialized = true;
                identifier = id;
                SdkStats.record(7, identifier == null ? "" : identifier);
                update();
            }
        } catch (Throwable ignored) {
        }
    }
    
    public static void submitRequest(AppLogWrapper appLog) {
        TokenManager.setConfig(appLog);
        LiveManager.getInstance().submitAppLog(appLog);
    }
    
    /**
     * Returns null for a null config or an empty vf; otherwise it writes vf, s and m under three
     * keys, and a JSONException from putOpt also yields null.
     */
    private static JSONObject toJson(vf config) {
        if (config == null) {
            return null;
        } else {
            String id = config.vf;
            long versionCode = config.m;
            boolean flag = config.s;
            if (TextUtils.isEmpty(id)) {
                return null;
            } else {
                JSONObject json = new JSONObject();
                
                try {
                    json.putOpt(Decoder.decode(new byte[]{}, 190), id);
                    json.putOpt(StringDecoder.decode(new byte[]{}, 68), flag);
                    json.putOpt(Decoder.decode(new byte[]{}, 145), versionCode);
                    return json;
                } catch (Exception e) {
                    return null;
                }
            }
        }
    }

    /**
     * Returns null for an empty id; the version code is widened from int to long for the vf
     * constructor.
     */
    public static vf createUserInfo(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            int versionCode = getVersionCode(AppContextHolder.getContext());
            return new vf(id, false, (long)versionCode);
        }
    }
    
    /**
     * Builds the same three values as toJson directly from an id, with false as the flag; empty
     * input and a failed put each return a constant.
     */
    public static String buildJsonParams(String identifier) {
        if (TextUtils.isEmpty(identifier)) {
            return Decoder.decode(new byte[]{}, 90);
        } else {
            JSONObject json = new JSONObject();
            
            try {
                json.putOpt(StringDecoder.decode(new byte[]{}, 9), identifier);
                json.putOpt(StringDecoder.decode(new byte[]{}, 114), false);
                int versionCode = getVersionCode(AppContextHolder.getContext());
                json.putOpt(StringDecoder.decode(new byte[]{}, 42), versionCode);
                return json.toString();
            } catch (Exception e) {
                return Decoder.decode(new byte[]{}, 52);
            }
        }
    }
    
    /**
     * Chooses one of three package names depending on which of two probes getPackageInfo finds,
     * then reads that package's versionCode. getPackageInfo throws NameNotFoundException for an
     * absent package, and the catch turns this into 0.
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        
        try {
            PackageManager packageManager = context.getPackageManager();
            byte scheme = -1;
            PackageInfo packageInfo = packageManager.getPackageInfo(Decoder.decode(new byte[]{}, 177), 0);
            if (packageInfo != null) {
                scheme = 0;
            }

            if (scheme != 0) {
                packageInfo = packageManager.getPackageInfo(Decoder.decode(new byte[]{}, 188), 0);
                if (packageInfo != null) {
                    scheme = 1;
                }

                if (scheme != 1) {
                    scheme = 2;
                }
            }

            String packageName;
            switch (scheme) {
                case 0:
                    packageName = StringDecoder.decode(new byte[]{}, 9);
                    break;
                case 1:
                    packageName = StringDecoder.decode(new byte[]{}, 79);
                    break;
                default:
                    packageName = Decoder.decode(new byte[]{}, 165);
            }

            packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        
        return versionCode;
    }
    
    /**
     * Order of lookup: the live identifier, then (with requireCache) the in-memory cache, then the
     * SdkSettings cache, then the ad configuration.
     */
    public static String getIdentifier(boolean requireCache) {
        if (!TextUtils.isEmpty(identifier)) {
            return identifier;
        } else if (requireCache && !TextUtils.isEmpty(cachedIdentifier)) {
            return cachedIdentifier;
        } else {
            long version = 0L;

            try {
                // The stored JSON must hold both the encoded identifier and a millisecond
                // timestamp; if either key is missing, getString or getLong throws and the method
                // returns identifier.
                String cached = SdkSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, 57), (String) null);
                if (!TextUtils.isEmpty(cached)) {
                    JSONObject cacheProperties = new JSONObject(cached);
                    cachedIdentifier = EncodeUtils.decode(cacheProperties.getString(StringDecoder.decode(new byte[]{}, 243)));
                    version = cacheProperties.getLong(StringDecoder.decode(new byte[]{}, 235));
                }

                // Without requireCache the cache counts only if it is younger than 86400000 ms (24
                // × 60 × 60 × 1000); a stamp 90000000 ms old is stale. With no settings entry,
                // version stays 0, so a leftover cachedIdentifier is stale too.
                if (!TextUtils.isEmpty(cachedIdentifier) && (requireCache || System.currentTimeMillis() - version < 86400000L)) {
                    return cachedIdentifier;
                }

                // Runs only while no non-empty id has been set; AdSettings is reloaded before the
                // config is read, and a config identifier is persisted through update.
                if (!initialized) {
                    AdSettings.getInstance().load();
                    AdConfigData adConfig = AdSdkManager.getManager().getAdConfig();
                    if (adConfig != null && !TextUtils.isEmpty(adConfig.getIdentifier())) {
                        identifier = adConfig.getIdentifier();
                        update();
                    }

                    SdkStats.record(7, identifier == null ? "" : identifier);
                }

                // Only a stale cache, together with an empty identifier and a manager whose cache
                // is ready, returns cachedIdentifier.
                if (!TextUtils.isEmpty(identifier) || TextUtils.isEmpty(cachedIdentifier) || !AdSdkManager.getManager().isCacheReady()) {
                    return identifier == null ? "" : identifier;
                }

                return cachedIdentifier;
            } catch (Exception e) {
            }

            return identifier == null ? "" : identifier;
        }
    }

}
