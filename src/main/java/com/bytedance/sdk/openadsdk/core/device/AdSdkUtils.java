/*
 * Static helpers for the ad SDK core: lazily cached settings numbers, package, version and WebView
 * user agent; JS bridge registration; host-based URL allow checks; readers over an ad's parsed
 * extra JSON; tracking and API URL builders; video event maps; device, storage and install probes;
 * and intent helpers. Many values live in static volatile fields filled on the first successful
 * read, where 0, -1, null or empty means not yet loaded. The user agent flows from
 * getUserAgentOrLoad through loadCachedUserAgent to resetUserAgent or a background refresh.
 * putAdExtra or putAdExtraToMap must run before getAdFromIntent can rebuild the same ad.
 */
package com.bytedance.sdk.openadsdk.core.device;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.OOo.OO.oooO.o;
import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.model.MediaConfig;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.jsbridge.registry.MethodRegistry;
import com.bytedance.sdk.component.panglearmor.ArmorDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.LinkOpener;
import com.bytedance.sdk.openadsdk.core.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.SwitchStore;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.config.flags.state.FeatureFlags;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;
import com.bytedance.sdk.openadsdk.core.settings.AdModeChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdStyle;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;
import com.bytedance.sdk.openadsdk.core.settings.LinkConfig;
import com.bytedance.sdk.openadsdk.core.settings.TrackingParamConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlGuard;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;
import com.bytedance.sdk.openadsdk.core.task.CoreTask;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.EighteenthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.EighthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.EleventhBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.FifteenthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.FifthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.FirstBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.FourteenthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.FourthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.NinthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.SecondBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.SeventeenthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.SeventhBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.SixteenthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.SixthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.TenthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.ThirdBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.ThirteenthBridgeMethod;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.TwelfthBridgeMethod;
import com.bytedance.sdk.openadsdk.media.MediaProvider;
import com.bytedance.sdk.openadsdk.model.ad.data.AdModel;
import com.bytedance.sdk.openadsdk.tools.SdkStats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSdkUtils {

    /**
     * Sentinel -1 means unread. getSettingTypeCode caches any value of 0 or more, unlike the int
     * and long caches below, which treat 0 as unread.
     */
    public static volatile int cachedTypeCode = -1;
    /**
     * Guard for registerJsBridgeHandlers: once it is true, later calls return before touching
     * MethodRegistry.
     */
    private static volatile boolean initialized = false;
    /**
     * Set by loadCachedUserAgent when it schedules a refresh, and cleared only by a successful
     * resetUserAgent. While it stays true, no further stale-age refresh is queued.
     */
    private static final AtomicBoolean pendingFlag = new AtomicBoolean(false);
    /**
     * Empty means no user agent yet; getUserAgentOrLoad loads from storage while it is empty.
     */
    private static volatile String userAgent = "";
    private static long cachedMarkTime = -1L;
    /**
     * Both version fields are filled together from one PackageInfo lookup by getVersionCode or
     * getVersionName, so the first call of either normally serves the other from cache.
     */
    private static volatile String versionCode = null;
    private static volatile String versionName = null;
    private static volatile String packageName = null;
    /**
     * The numeric caches below start at 0, which their getters read as unloaded; once a positive
     * value is stored it is kept for the life of the process.
     */
    public static volatile long cachedLongA = 0L;
    /**
     * Reloaded by getCachedConfigString while it is null, empty or equal to a fixed placeholder
     * text.
     */
    public static volatile String cachedConfigString = null;
    public static volatile int cachedIntB = 0;
    public static volatile int cachedIntC = 0;
    public static volatile int cachedIntD = 0;
    public static volatile long cachedLongB = 0L;
    public static volatile long cachedLongC = 0L;
    /**
     * Written as side effects of parseVersionField and parseDomainField on every URL build, so
     * they describe only the most recent call.
     */
    public static String pathSuffix = null;
    public static String domainPart = null;

    // ---- 缓存 getter/setter ----
    public static long getCachedMarkTime() {
        return cachedMarkTime;
    }

    /**
     * Returns the cached value once it is positive; otherwise it re-reads SdkSettings with default
     * 0 and stores whatever comes back. A stored 30 is read once and then served from cachedIntB,
     * while a stored 0 or negative number makes every call hit SdkSettings again. The getter reads
     * cachedIntB despite its E suffix.
     */
    public static int getCachedIntE() {
        int v = cachedIntB;
        if (v > 0) return v;
        cachedIntB = SdkSettings.getInstance().getIntValue(o.oooOOOo0(new byte[]{}, 181), 0);
        return cachedIntB;
    }

    /**
     * Same lazy pattern over cachedIntC, with its own settings key.
     */
    public static int getCachedIntF() {
        int v = cachedIntC;
        if (v > 0) return v;
        cachedIntC = SdkSettings.getInstance().getIntValue(oooOOOo0.oooOOOo0(new byte[]{}, 119), 0);
        return cachedIntC;
    }

    /**
     * Same lazy pattern over cachedIntD.
     */
    public static int getCachedIntG() {
        int v = cachedIntD;
        if (v > 0) return v;
        cachedIntD = SdkSettings.getInstance().getIntValue(oooOOOo0.oooOOOo0(new byte[]{}, 12), 0);
        return cachedIntD;
    }

    /**
     * Long variant of the same pattern over cachedLongB: only a positive stored value stops later
     * reads.
     */
    public static long getCachedLongD() {
        long v = cachedLongB;
        if (v > 0L) return v;
        cachedLongB = SdkSettings.getInstance().getLongValue(oooOOOo0.oooOOOo0(new byte[]{}, 171), 0L);
        return cachedLongB;
    }

    /**
     * Same long pattern over cachedLongC.
     */
    public static long getCachedLongE() {
        long v = cachedLongC;
        if (v > 0L) return v;
        cachedLongC = SdkSettings.getInstance().getLongValue(o.oooOOOo0(new byte[]{}, 102), 0L);
        return cachedLongC;
    }

    /**
     * Same long pattern over cachedLongA.
     */
    public static long getCachedLongF() {
        long v = cachedLongA;
        if (v > 0L) return v;
        cachedLongA = SdkSettings.getInstance().getLongValue(o.oooOOOo0(new byte[]{}, 120), 0L);
        return cachedLongA;
    }

    /**
     * Unlike the numeric getters, the fallback text passed to getString becomes the cached value
     * when the setting is absent. A default that is neither empty nor the placeholder therefore
     * stops further reads.
     */
    public static String getCachedConfigString() {
        String v = cachedConfigString;
        if (TextUtils.isEmpty(v) || v.equals(oooOOOo0.oooOOOo0(new byte[]{}, 108))) {
            cachedConfigString = SdkSettings.getInstance().getString(o.oooOOOo0(new byte[]{}, 251), o.oooOOOo0(new byte[]{}, 237));
            return cachedConfigString;
        }
        return v;
    }

    /**
     * Reading with default -1 means an absent setting leaves the sentinel in place. The lookup
     * then repeats on each call until a real value of 0 or more is stored.
     */
    public static int getSettingTypeCode() {
        int v = cachedTypeCode;
        if (v >= 0) return v;
        cachedTypeCode = SdkSettings.getInstance().getIntValue(o.oooOOOo0(new byte[]{}, 166), -1);
        return cachedTypeCode;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Stores the given value without escaping and returns it, so a caller can assign and use it in
     * one expression.
     */
    public static String setUserAgent(String ua) {
        userAgent = ua;
        return ua;
    }

    /**
     * The fast path returns the in-memory value. Only an empty value triggers the stored-JSON
     * load, which may call resetUserAgent on the calling thread.
     */
    public static String getUserAgentOrLoad() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        return loadCachedUserAgent();
    }

    /**
     * Asks WebSettings for the platform default user agent, escapes it, and writes it both to
     * memory and, through putTimedString, to SdkSettings; it then clears pendingFlag. Any
     * Throwable leaves userAgent and pendingFlag as they were. A failed refresh therefore keeps
     * the old text, and a later stale check will not schedule another one.
     */
    private static void resetUserAgent() {
        try {
            userAgent = escapeControlChars(WebSettings.getDefaultUserAgent(AppContextHolder.getContext()));
            SdkSettings.getInstance().putTimedString(o.oooOOOo0(new byte[]{}, 219), userAgent);
            pendingFlag.set(false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Asynchronous entry: hands the refresh to a MonitoredThread task and returns at once.
     */
    public static void refreshUserAgentTask() {
        refreshUserAgentInBackground();
    }

    /**
     * Synchronous entry: runs the WebSettings query on the calling thread.
     */
    public static void refreshUserAgent() {
        resetUserAgent();
    }

    /**
     * The task name comes from a fixed key. The task body calls refreshUserAgent, so the refresh
     * and its storage write happen on the worker.
     */
    private static void refreshUserAgentInBackground() {
        NamedTask coreTask = new NamedTask(oooOOOo0.oooOOOo0(new byte[]{}, 176)) {
            @Override
            public void run() {
                AdSdkUtils.refreshUserAgent();
            }
        };
        MonitoredThread.execute(coreTask);
    }

    // 可打印 ASCII 字符原样保留，其余字符按格式转义
    private static String escapeControlChars(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int len = s.length();
        for (int i = 0; i < len; ++i) {
            char c = s.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format(oooOOOo0.oooOOOo0(new byte[]{}, 20), Integer.valueOf(c)));
            }
        }
        return sb.toString();
    }

    // ---- 包信息 ----
    @HungeonFlag
    public static String getPackageName2() {
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        Context ctx = AppContextHolder.getContext();
        if (ctx != null) {
            try {
                packageName = ctx.getPackageName();
            } catch (Throwable t) {
                LogUtils.logWarn(oooOOOo0.oooOOOo0(new byte[]{}, 26), oooOOOo0.oooOOOo0(new byte[]{}, 44), t);
            }
        }
        return packageName;
    }

    /**
     * Queries the package manager only while the cached code is empty and a context exists.
     * Failures are logged and leave the cache empty, so the next call retries. versionCode is the
     * int field turned into text: 1203 becomes "1203".
     */
    public static String getVersionCode() {
        if (TextUtils.isEmpty(versionCode) && AppContextHolder.getContext() != null) {
            try {
                String pkg = getPackageName2();
                PackageInfo pi = AppContextHolder.getContext().getPackageManager().getPackageInfo(pkg, 0);
                versionCode = String.valueOf(pi.versionCode);
                versionName = pi.versionName;
            } catch (Throwable t) {
                LogUtils.logWarn(o.oooOOOo0(new byte[]{}, 172), oooOOOo0.oooOOOo0(new byte[]{}, 129), t);
            }
        }
        return versionCode;
    }

    /**
     * Mirror of getVersionCode keyed on versionName. Because PackageInfo.versionName may be null,
     * a package without one triggers a fresh lookup on every call.
     */
    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName) && AppContextHolder.getContext() != null) {
            try {
                String pkg = getPackageName2();
                PackageInfo pi = AppContextHolder.getContext().getPackageManager().getPackageInfo(pkg, 0);
                versionCode = String.valueOf(pi.versionCode);
                versionName = pi.versionName;
            } catch (Throwable t) {
                LogUtils.logWarn(o.oooOOOo0(new byte[]{}, 122), o.oooOOOo0(new byte[]{}, 115), t);
            }
        }
        return versionName;
    }

    /**
     * Widens targetSdkVersion to long; a null context or any Throwable yields -1.
     */
    public static long getTargetSdk(Context ctx) {
        int sdk = -1;
        try {
            sdk = ctx.getApplicationInfo().targetSdkVersion;
            LogUtils.logInfo(oooOOOo0.oooOOOo0(new byte[]{}, 119), o.oooOOOo0(new byte[]{}, 191), Integer.valueOf(sdk));
        } catch (Throwable ignored) {
        }
        return sdk;
    }

    /**
     * Same as getTargetSdk for minSdkVersion, including -1 when the field cannot be read.
     */
    public static long getMinSdk(Context ctx) {
        int sdk = -1;
        try {
            sdk = ctx.getApplicationInfo().minSdkVersion;
            LogUtils.logInfo(oooOOOo0.oooOOOo0(new byte[]{}, 150), o.oooOOOo0(new byte[]{}, 231), Integer.valueOf(sdk));
        } catch (Throwable ignored) {
        }
        return sdk;
    }

    /**
     * Registers handlers in MethodRegistry under fixed names, on the first call only. The 19
     * registrations cover 18 handler classes, because FifteenthBridgeMethod is registered under
     * two names with a separate instance for each. Calling this again later will not re-register
     * anything.
     */
    public static void registerJsBridgeHandlers() {
        if (initialized) return;
        initialized = true;
        MethodRegistry bridge = MethodRegistry.getInstance();
        bridge.register(o.oooOOOo0(new byte[]{}, 132), new FirstBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 102), new SecondBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 188), new ThirdBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 49), new FourthBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 80), new FifthBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 120), new SixthBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 63), new SeventhBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 75), new EighthBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 109), new NinthBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 146), new TenthBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 19), new EleventhBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 6), new TwelfthBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 160), new ThirteenthBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 126), new FourteenthBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 49), new FifteenthBridgeMethod());
        bridge.register(oooOOOo0.oooOOOo0(new byte[]{}, 231), new FifteenthBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 10), new SixteenthBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 99), new SeventeenthBridgeMethod());
        bridge.register(o.oooOOOo0(new byte[]{}, 220), new EighteenthBridgeMethod());
    }

    /**
     * Builds WebUrlGuard.allowedSchemes from the settings config JSON. The config is turned into
     * text, a fixed regex is run over it, and group 1 of each match is added when non-empty; regex
     * failures are swallowed. If nothing was added and the text is non-empty, a single fixed
     * fallback entry is added, so the set is no longer empty and shouldAllowUrl does not reparse
     * on every call. Entries are only ever added, never cleared.
     */
    public static void loadTrustedHosts() {
        String cfg = String.valueOf(AppContextHolder.getSettings().getConfigJson());
        try {
            Matcher m = Pattern.compile(o.oooOOOo0(new byte[]{}, 96)).matcher(cfg);
            while (m.find()) {
                String host = m.group(1);
                if (!TextUtils.isEmpty(host)) {
                    WebUrlGuard.allowedSchemes.add(host);
                }
            }
        } catch (Throwable ignored) {
        }
        if (!TextUtils.isEmpty(cfg) && WebUrlGuard.allowedSchemes.isEmpty()) {
            WebUrlGuard.allowedSchemes.add(o.oooOOOo0(new byte[]{}, 230));
        }
    }

    /**
     * Compiles the fixed pattern on each call and uses find, so a match anywhere in the text
     * counts. Null text or a pattern error returns false.
     */
    public static boolean isPatternMatch(String text) {
        try {
            Pattern p = Pattern.compile(oooOOOo0.oooOOOo0(new byte[]{}, 82));
            return p.matcher(text).find();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Returns true for an empty url or a null state, and false whenever state holds 1. It also
     * returns true for URLs starting with either of the first two prefixes, or with neither of the
     * second two. Only URLs with one of the second pair of prefixes reach the host check, which
     * loads allowed hosts on demand. There, an empty host or a still-empty set allows the URL;
     * otherwise the URL is allowed only if isHostInDomain matches some non-empty entry.
     */
    public static boolean shouldAllowUrl(String url, AtomicInteger state) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (state == null) {
            return true;
        }
        if (state.get() == 1) {
            return false;
        }
        if (!url.startsWith(oooOOOo0.oooOOOo0(new byte[]{}, 220)) && !url.startsWith(oooOOOo0.oooOOOo0(new byte[]{}, 144))) {
            if (!url.startsWith(oooOOOo0.oooOOOo0(new byte[]{}, 74)) && !url.startsWith(o.oooOOOo0(new byte[]{}, 153))) {
                return true;
            }
            Set<String> hosts = WebUrlGuard.allowedSchemes;
            if (hosts.isEmpty()) {
                loadTrustedHosts();
            }
            // A URL whose host cannot be read gives null here, and the next check then allows it.
            String host = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(host)) {
                return true;
            }
            if (hosts.isEmpty()) {
                return true;
            }
            for (String allowed : hosts) {
                if (!TextUtils.isEmpty(allowed) && isHostInDomain(host, allowed)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Case-insensitive suffix match on label boundaries. For the entry example.com, both
     * example.com and a.example.com match, but badexample.com does not, because the dot is
     * required. For the entry .example.com, a.example.com matches by suffix and example.com
     * matches through substring(1).
     */
    private static boolean isHostInDomain(String host, String domain) {
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            return h.endsWith(d) || h.equals(d.substring(1));
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    // ---- 广告信息获取 ----
    public static int getAdType(AdInfo2 ad) {
        JSONObject extra = ad.getParsedExtra();
        if (extra != null) {
            return extra.optInt(o.oooOOOo0(new byte[]{}, 7), 0);
        }
        return 0;
    }

    /**
     * Prefers the link URL and falls back to the material content only when the link is empty. The
     * result can still be null or empty when both are absent, and a null ad gives "".
     * isValidIdentity relies on it being non-empty.
     */
    public static String getCreativeId(AdInfo2 ad) {
        String id;
        if (ad != null) {
            id = ad.getLinkUrl();
            if (TextUtils.isEmpty(id)) {
                AdMaterial mat = ad.getAdMaterial();
                if (mat != null) {
                    id = mat.getContent();
                }
            }
        } else {
            id = "";
        }
        return id;
    }

    /**
     * This and the next two readers each return one string field of the parsed extra, with "" as
     * default; the ad must be non-null.
     */
    public static String getStringExtra(AdInfo2 ad) {
        JSONObject extra = ad.getParsedExtra();
        if (extra != null) {
            return extra.optString(oooOOOo0.oooOOOo0(new byte[]{}, 68), "");
        }
        return "";
    }

    public static String getExtraTitle(AdInfo2 ad) {
        JSONObject extra = ad.getParsedExtra();
        if (extra != null) {
            return extra.optString(o.oooOOOo0(new byte[]{}, 121), "");
        }
        return "";
    }

    public static String getExtraKeyB(AdInfo2 ad) {
        JSONObject extra = ad.getParsedExtra();
        if (extra != null) {
            return extra.optString(oooOOOo0.oooOOOo0(new byte[]{}, 29), "");
        }
        return "";
    }

    /**
     * Unlike the fixed-default readers, the caller chooses the fallback, which is also returned
     * when the ad has no parsed extra.
     */
    public static String getExtraString(AdInfo2 ad, String defaultValue) {
        JSONObject extra = ad.getParsedExtra();
        if (extra != null) {
            return extra.optString(o.oooOOOo0(new byte[]{}, 96), defaultValue);
        }
        return defaultValue;
    }

    // The same extra value under the name its counters use.
    public static String getExtraOrDefault(AdInfo2 ad, String defaultValue) {
        return getExtraString(ad, defaultValue);
    }

    /**
     * This and the next two readers each return an int field of the parsed extra, or 0 when it is
     * absent or not numeric. getExtraInt feeds settings.getPriority in needsPermission.
     */
    public static int getExtraInt(AdInfo2 ad) {
        JSONObject extra = ad.getParsedExtra();
        if (extra != null) {
            return extra.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 213), 0);
        }
        return 0;
    }

    public static int getExtraIntB(AdInfo2 ad) {
        JSONObject extra = ad.getParsedExtra();
        if (extra != null) {
            return extra.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 66), 0);
        }
        return 0;
    }

    public static int getExtraIntC(AdInfo2 ad) {
        JSONObject extra = ad.getParsedExtra();
        if (extra != null) {
            return extra.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 14), 0);
        }
        return 0;
    }

    /**
     * Reads a double field through getDoubleValue, giving 0.0 when the extra or the field is
     * missing.
     */
    public static double getExtraPrice(AdInfo2 ad) {
        return getDoubleValue(ad.getParsedExtra());
    }

    // The ad's show time in seconds, as its reporters read it from the parsed extra.
    public static long getShowTimeSeconds(AdInfo2 ad) {
        // The narrowing cast drops the fraction, so 12.9 becomes 12 and -0.5 becomes 0.
        return (long) getExtraPrice(ad);
    }

    /**
     * Null-tolerant accessor: a null ad gives null instead of throwing.
     */
    public static JSONObject getExtraJson(AdInfo2 ad) {
        if (ad == null) {
            return null;
        }
        return ad.getParsedExtra();
    }

    /**
     * Takes the first non-empty value among description, then secondary title, else ""; the ad
     * must be non-null.
     */
    public static String getAdUrl(AdInfo2 ad) {
        if (!TextUtils.isEmpty(ad.getDescription())) {
            return ad.getDescription();
        }
        if (!TextUtils.isEmpty(ad.getSecondaryTitle())) {
            return ad.getSecondaryTitle();
        }
        return "";
    }

    /**
     * The order is item URL, then material content, then the link URL, which is returned even when
     * it is empty or null. Only a null ad returns null directly.
     */
    public static String getAdUrlFromExtra(AdInfo2 ad) {
        if (ad == null) return null;
        String url = null;
        ItemInfo item = ad.getItemInfo();
        if (item != null) {
            url = item.getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            AdMaterial mat = ad.getAdMaterial();
            if (mat != null) {
                url = mat.getContent();
            }
        }
        return TextUtils.isEmpty(url) ? ad.getLinkUrl() : url;
    }

    /**
     * Uses the item's type text when present; otherwise it uses the target URL, which may itself
     * be null.
     */
    public static String getDisplayTitle(AdInfo2 ad) {
        if (ad == null) return "";
        String title = null;
        ItemInfo item = ad.getItemInfo();
        if (item != null) {
            title = item.getType();
        }
        return TextUtils.isEmpty(title) ? ad.getTargetUrl() : title;
    }

    /**
     * Returns the first non-empty value among item title, summary and description, else "".
     */
    public static String getAppName(AdInfo2 ad) {
        if (ad.getItemInfo() != null && !TextUtils.isEmpty(ad.getItemInfo().getTitle())) {
            return ad.getItemInfo().getTitle();
        }
        if (!TextUtils.isEmpty(ad.getSummary())) {
            return ad.getSummary();
        }
        if (!TextUtils.isEmpty(ad.getDescription())) {
            return ad.getDescription();
        }
        return "";
    }

    // A request's slot type name, as its splash preload reads it.
    public static String getTypeName(com.bytedance.sdk.openadsdk.api.model.request.AdModel request) {
        return request == null ? null : request.getTypeName();
    }

    /**
     * Maps the extra's type code through getNameFromType. A missing code of 0 lands on that
     * method's default name, and any Throwable gives null.
     */
    public static String getTypeName(AdInfo2 ad) {
        if (ad == null) return null;
        try {
            int type = getAdType(ad);
            return getNameFromType(type);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Parses the model's code text as a base-10 int, so "42" gives 42. A null model, null text or
     * non-numeric text all give 0.
     */
    public static int getCodeValue(AdModel model) {
        int value = 0;
        if (model == null) {
            return 0;
        }
        try {
            value = Integer.parseInt(model.getCodeString());
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * The model must be non-null, since getPayload runs before the try. The payload is parsed as
     * JSON, and its encoding field picks the decoder for the content field: 3 uses
     * EncodeUtils.decodeString, 4 uses ArmorDecoder with null mapped to "", and any other value
     * leaves null. The decoded text is parsed again, and one field from each element of its array
     * is joined. Any exception, including null or empty decoded text, returns null; a missing
     * array returns "".
     */
    public static String getJoinedNames(AdModel model) {
        String payload = model.getPayload();
        try {
            JSONObject object = new JSONObject(payload);
            int encoding = object.optInt(o.oooOOOo0(new byte[]{}, 100));
            String content = object.optString(oooOOOo0.oooOOOo0(new byte[]{}, 115));
            String decoded;
            if (encoding == 3) {
                decoded = EncodeUtils.decodeString(content);
            } else if (encoding == 4) {
                decoded = ArmorDecoder.getInstance().decode(content);
                if (decoded == null) {
                    decoded = "";
                }
            } else {
                decoded = null;
            }
            JSONArray array = new JSONObject(decoded).optJSONArray(oooOOOo0.oooOOOo0(new byte[]{}, 55));
            StringBuilder builder = new StringBuilder();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String item = ((JSONObject) array.get(i)).optString(o.oooOOOo0(new byte[]{}, 103));
                    if (i != 0) {
                        // A separator precedes every item except the first, so items a, b and c
                        // join as a, separator, b, separator, c, with no leading or trailing
                        // separator. A non-object element raises ClassCastException, which the
                        // outer catch turns into null.
                        builder.append(new StringBuilder(oooOOOo0.oooOOOo0(new byte[]{}, 245)).append(item).toString());
                    } else {
                        builder.append(item);
                    }
                }
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    // ---- URL 构建 ----
    public static String buildTrackingUrl() {
        AdSettings settings = AppContextHolder.getSettings();
        String domain = parseDomainField(settings.getSlotId());
        String format = o.oooOOOo0(new byte[]{}, 199);
        String urlTemplate = String.format(format, domain);
        SimpleDateFormat sdf = new SimpleDateFormat(oooOOOo0.oooOOOo0(new byte[]{}, 106));
        Long ts = new Long(System.currentTimeMillis());
        String time = sdf.format(new Date(ts));
        Uri uri = Uri.parse(urlTemplate);
        return WebUrlUtils.appendAuthParam(uri.buildUpon().appendQueryParameter(oooOOOo0.oooOOOo0(new byte[]{}, 50), time).toString());
    }

    /**
     * Fills a fixed host into a fixed template and adds the auth parameter; it reads no settings.
     */
    public static String buildStaticUrl() {
        String host = o.oooOOOo0(new byte[]{}, 253);
        return WebUrlUtils.appendAuthParam(String.format(o.oooOOOo0(new byte[]{}, 16), host));
    }

    /**
     * Leaves the URL untouched for a null ad, a missing config, a mode other than 1, or an empty
     * URL. Otherwise it picks one of two joiners, depending on whether the URL already contains a
     * given substring. It then appends a fixed parameter name and a value: the literal 2 while
     * FeatureFlags is disabled, else config.getValue(). Mode 0 or 2 therefore returns the input as
     * is.
     */
    public static String appendTrackingParam(AdInfo2 ad, String url) {
        if (ad == null) {
            return url;
        }
        TrackingParamConfig config = ad.getTrackingParamConfig();
        if (config == null) {
            return url;
        }
        if (config.getMode() != 1) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        if (url.indexOf(oooOOOo0.oooOOOo0(new byte[]{}, 30)) != -1) {
            sb.append(o.oooOOOo0(new byte[]{}, 111));
        } else {
            sb.append(oooOOOo0.oooOOOo0(new byte[]{}, 181));
        }
        sb.append(oooOOOo0.oooOOOo0(new byte[]{}, 121));
        if (!FeatureFlags.getInstance().isEnabled()) {
            return sb.append(2).toString();
        }
        return sb.append(config.getValue()).toString();
    }

    /**
     * The ad must be non-null. The player id is always present. Duration and an error message are
     * added only when isVideoReuse is false; the message defaults to a fixed text when errorMsg is
     * null or empty.
     */
    public static Map<String, Object> buildEventMap(boolean isVideoReuse, AdInfo2 ad, long playerId, long duration, String errorMsg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(oooOOOo0.oooOOOo0(new byte[]{}, 200), ad.getAdId());
        map.put(o.oooOOOo0(new byte[]{}, 159), Long.valueOf(playerId));
        if (!isVideoReuse) {
            map.put(o.oooOOOo0(new byte[]{}, 25), duration);
            String defaultMsg = oooOOOo0.oooOOOo0(new byte[]{}, 136);
            String msg = TextUtils.isEmpty(errorMsg) ? defaultMsg : errorMsg;
            map.put(o.oooOOOo0(new byte[]{}, 175), msg);
        }
        return map;
    }

    /**
     * Unlike buildEventMap, a null ad is allowed; the map then holds only the player id plus size.
     * The ad id is added only when non-empty, and the media model's file path and URL only when
     * getOrCreateModel returns a model.
     */
    public static Map<String, Object> buildMapWithSize(long playerId, AdInfo2 ad, VideoPlayer player) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(oooOOOo0.oooOOOo0(new byte[]{}, 139), Long.valueOf(playerId));
        if (ad != null) {
            if (!TextUtils.isEmpty(ad.getAdId())) {
                map.put(o.oooOOOo0(new byte[]{}, 50), ad.getAdId());
            }
            MediaConfig model = VideoInfo.getOrCreateModel(ad);
            if (model != null) {
                map.put(o.oooOOOo0(new byte[]{}, 200), model.getFilePath());
                map.put(o.oooOOOo0(new byte[]{}, 72), model.getUrl());
            }
        }
        addSizeInfo(map, player);
        return map;
    }

    /**
     * The ad must be non-null. The timestamp is stored boxed as a Long, and the media URL and file
     * path are added only when a model exists.
     */
    public static Map<String, Object> buildMapWithTime(AdInfo2 ad, long timestamp, VideoPlayer player) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(o.oooOOOo0(new byte[]{}, 216), ad.getAdId());
        map.put(o.oooOOOo0(new byte[]{}, 193), Long.valueOf(timestamp));
        MediaConfig model = VideoInfo.getOrCreateModel(ad);
        if (model != null) {
            map.put(o.oooOOOo0(new byte[]{}, 210), model.getUrl());
            map.put(o.oooOOOo0(new byte[]{}, 248), model.getFilePath());
        }
        addSizeInfo(map, player);
        return map;
    }

    /**
     * Combines buildEventMap's reuse rule with the media model fields, adding the model's duration
     * cast to long. Like buildEventMap, it requires a non-null ad.
     */
    public static Map<String, Object> buildMediaEventMap(boolean isVideoReuse, AdInfo2 ad, long playerId, long duration, String errorMsg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(oooOOOo0.oooOOOo0(new byte[]{}, 93), ad.getAdId());
        map.put(oooOOOo0.oooOOOo0(new byte[]{}, 224), Long.valueOf(playerId));
        MediaConfig model = VideoInfo.getOrCreateModel(ad);
        if (model != null) {
            map.put(oooOOOo0.oooOOOo0(new byte[]{}, 45), model.getUrl());
            map.put(oooOOOo0.oooOOOo0(new byte[]{}, 195), model.getFilePath());
            map.put(o.oooOOOo0(new byte[]{}, 59), (long) model.getDuration());
        }
        if (!isVideoReuse) {
            map.put(oooOOOo0.oooOOOo0(new byte[]{}, 55), duration);
            String defaultMsg = o.oooOOOo0(new byte[]{}, 193);
            String msg = TextUtils.isEmpty(errorMsg) ? defaultMsg : errorMsg;
            map.put(o.oooOOOo0(new byte[]{}, 188), msg);
        }
        return map;
    }

    /**
     * Adds a width-by-height text, formatted with the default locale, only when the map lacks a
     * given key and a player is present. A Throwable from the player is swallowed, so the caller
     * still gets its map, just without size.
     */
    private static void addSizeInfo(Map<String, Object> map, VideoPlayer player) {
        if (!map.containsKey(o.oooOOOo0(new byte[]{}, 21)) && player != null) {
            try {
                int w = player.getWidth();
                int h = player.getHeight();
                String format = o.oooOOOo0(new byte[]{}, 183);
                map.put(oooOOOo0.oooOOOo0(new byte[]{}, 11), String.format(Locale.getDefault(), format, Integer.valueOf(w), Integer.valueOf(h)));
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Three outcomes. Empty input sets domainPart to a fixed value and returns one fixed domain.
     * Input without the marker substring is kept in domainPart, and a different fixed domain is
     * returned. Input containing the marker clears domainPart and is returned itself, so it
     * becomes the domain used in the template.
     */
    private static String parseDomainField(String domain) {
        if (TextUtils.isEmpty(domain)) {
            domainPart = o.oooOOOo0(new byte[]{}, 192);
            return o.oooOOOo0(new byte[]{}, 78);
        }
        boolean skip = domain.contains(oooOOOo0.oooOOOo0(new byte[]{}, 235));
        if (!skip) {
            domainPart = domain;
            return o.oooOOOo0(new byte[]{}, 40);
        } else {
            domainPart = null;
            return domain;
        }
    }

    /**
     * Returns "" for empty input and also when neither check substring occurs, so callers get ""
     * rather than the original URL for unmatched input. Only one branch runs, and the first check
     * takes precedence.
     */
    public static String replaceTemplateUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String rep1 = o.oooOOOo0(new byte[]{}, 24);
        String rep2 = o.oooOOOo0(new byte[]{}, 177);
        String result = "";
        if (url.contains(oooOOOo0.oooOOOo0(new byte[]{}, 89))) {
            result = url.replace(oooOOOo0.oooOOOo0(new byte[]{}, 74), rep1);
        } else if (url.contains(oooOOOo0.oooOOOo0(new byte[]{}, 79))) {
            result = url.replace(oooOOOo0.oooOOOo0(new byte[]{}, 43), rep2);
        }
        return result;
    }

    /**
     * Reads a fixed file line by line and stops at the first line containing key as a substring,
     * so a key that is a prefix of another key can match the longer one. The line is split on a
     * fixed regex and element 1 is returned. A line without that separator throws, is logged, and
     * gives null, as does a missing key or an unreadable file. Both readers are closed in finally.
     */
    public static String readBuildPropValue(Context ctx, String key) {
        FileReader fr = null;
        BufferedReader br = null;
        String value = null;
        try {
            fr = new FileReader(o.oooOOOo0(new byte[]{}, 36));
            br = new BufferedReader(fr, 4096);
            String line;
            do {
                line = br.readLine();
            } while (line != null && !line.contains(key));
            if (line != null) {
                value = line.split(oooOOOo0.oooOOOo0(new byte[]{}, 250))[1];
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
            if (fr != null) {
                try {
                    fr.close();
                } catch (Exception ignored) {
                }
            }
        }
        return value;
    }

    /**
     * A network mode from settings overrides everything: 1 gives 1, and any other value except -1
     * gives 0. With -1, the native express info takes precedence over the style: its desc is
     * parsed as an int, or 0 when empty. The style value is consulted only when that info is null.
     * Text such as "2" gives 2; non-numeric text throws NumberFormatException, which is logged and
     * yields 0.
     */
    public static int getNetworkType(AdInfo2 ad) {
        int networkType = AppContextHolder.getSettings().getNetworkMode();
        if (networkType != -1) {
            boolean isTypeOne = (networkType == 1);
            if (isTypeOne) {
                return 1;
            }
            if (networkType == 0) {
                return 0;
            }
            return 0;
        }
        try {
            AdMeta meta = com.bytedance.sdk.openadsdk.core.settings.AdConfig.getNativeExpressInfo(ad);
            AdStyle style = AdStyle.of(ad);
            if (meta != null) {
                String desc = meta.getDesc();
                return TextUtils.isEmpty(desc) ? 0 : Integer.valueOf(desc);
            }
            if (style != null) {
                String str = style.getStyleValue();
                return TextUtils.isEmpty(str) ? 0 : Integer.valueOf(str);
            }
        } catch (Exception e) {
            LogUtils.logError(o.oooOOOo0(new byte[]{}, 222), e.getMessage());
        }
        return 0;
    }

    /**
     * Visits indices maxCount-1 down to 0, reads the first line of the file whose path is a fixed
     * prefix, the index and a fixed suffix, and keeps the largest parsed int. Unreadable or
     * non-numeric files are logged and skipped. Because the maximum starts at 0, negative values
     * never win, and a run with no readable file returns 0. A maxCount of 0 or less skips the
     * loop.
     */
    public static int getMaxLogValue(int maxCount) {
        FileReader fr = null;
        BufferedReader br = null;
        int max = 0;
        for (int i = maxCount - 1; i >= 0; --i) {
            try {
                fr = new FileReader(o.oooOOOo0(new byte[]{}, 14) + i + o.oooOOOo0(new byte[]{}, 240));
                br = new BufferedReader(fr);
                String num = br.readLine();
                int val = Integer.parseInt(num);
                if (val > max) {
                    max = val;
                }
            } catch (Throwable t) {
                LogUtils.logError(o.oooOOOo0(new byte[]{}, 143), t.getMessage());
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception ignored) {
                    }
                }
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return max;
    }

    /**
     * Same file walk as getMaxLogValue, with its own prefix and suffix. Here 0 stands for no value
     * yet, so the first parsed value is taken and later smaller ones replace it. Files holding
     * 1200, 800 and 950 give 800; with no readable file the result is 0.
     */
    public static int getMinLogValue(int maxCount) {
        FileReader fr = null;
        BufferedReader br = null;
        int min = 0;
        for (int i = maxCount - 1; i >= 0; --i) {
            try {
                fr = new FileReader(o.oooOOOo0(new byte[]{}, 235) + i + oooOOOo0.oooOOOo0(new byte[]{}, 14));
                br = new BufferedReader(fr);
                String num = br.readLine();
                int val = Integer.parseInt(num);
                if (val < min || min == 0) {
                    min = val;
                }
            } catch (Throwable t) {
                LogUtils.logError(o.oooOOOo0(new byte[]{}, 94), t.getMessage());
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception ignored) {
                    }
                }
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return min;
    }

    // ---- 存储空间 ----
    public static long getStorageTotalBytes() {
        try {
            if (isTargetRom()) {
                File pluginDir = PluginFileLocator.getPluginDir(AppContextHolder.getContext(), null);
                StatFs statFs = new StatFs(pluginDir.getPath());
                long blockSize = statFs.getBlockSize();
                long blockCount = statFs.getBlockCount();
                return blockCount * blockSize;
            }
        } catch (Throwable t) {
            LogUtils.logError(oooOOOo0.oooOOOo0(new byte[]{}, 239), t.getMessage());
        }
        return 0L;
    }

    /**
     * Compares a fixed text with MediaProvider.getPackageName. Calling equals on the fixed text
     * makes a null result give false rather than throw.
     */
    private static boolean isTargetRom() {
        try {
            String target = oooOOOo0.oooOOOo0(new byte[]{}, 201);
            String actual = MediaProvider.getPackageName();
            return target.equals(actual);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Returns the total size of the data partition via the long-returning StatFs getters; any
     * failure yields 0.
     */
    public static long getTotalDataBytes() {
        try {
            File dataDir = Environment.getDataDirectory();
            StatFs stat = new StatFs(dataDir.getPath());
            long blockSize = stat.getBlockSizeLong();
            long count = stat.getBlockCountLong();
            return blockSize * count;
        } catch (Throwable t) {
            return 0L;
        }
    }

    // ---- 文件检测 ----
    public static boolean isFilePresent(String packageName) {
        File f1 = buildFileFromEnv(o.oooOOOo0(new byte[]{}, 240), packageName);
        boolean exists = f1.exists();
        if (!exists) {
            File f2 = buildFileFromEnv(oooOOOo0.oooOOOo0(new byte[]{}, 253), packageName);
            exists = f2.exists();
        }
        return exists;
    }

    /**
     * The root comes from an environment variable, with a fixed fallback when it is unset. The
     * relative part comes from oOoOOOOo, applied to a fixed prefix plus key and the package name,
     * and is resolved under that root.
     */
    private static File buildFileFromEnv(String key, String packageName) {
        String env = System.getenv(oooOOOo0.oooOOOo0(new byte[]{}, 240));
        String root = env == null ? o.oooOOOo0(new byte[]{}, 22) : env;
        String prefix = o.oooOOOo0(new byte[]{}, 71);
        StringBuilder builder = new StringBuilder(prefix).append(key);
        String path = O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOoOOOOo(new byte[]{-87}, 187, builder, packageName);
        return new File(root, path);
    }

    // ---- 设备信息 ----
    public static int getCpuCount() {
        int cores = Runtime.getRuntime().availableProcessors();
        return Math.max(cores, 0);
    }

    /**
     * Checks two fixed paths and reports true if either exists. Both are checked even after the
     * first hit, and a Throwable keeps whatever was found before it.
     */
    public static boolean isDeviceRooted() {
        boolean rooted = false;
        try {
            File f1 = new File(oooOOOo0.oooOOOo0(new byte[]{}, 139));
            if (f1.exists()) {
                rooted = true;
            }
            File f2 = new File(o.oooOOOo0(new byte[]{}, 12));
            if (f2.exists()) {
                rooted = true;
            }
        } catch (Throwable ignored) {
        }
        return rooted;
    }

    /**
     * Reads a system property, falling back to a fixed text if reading throws, and returns "" when
     * the property is null. When the property contains a fixed separator, text built from the
     * current Locale's language and country is inserted right after its last occurrence, so H + S
     * + T, with S the last separator, becomes H + S + inserted + T. The characters are then
     * filtered as in escapeControlChars, but with a different format string.
     */
    public static String getSystemUserAgent() {
        String property;
        try {
            property = System.getProperty(o.oooOOOo0(new byte[]{}, 102));
        } catch (Exception e) {
            property = o.oooOOOo0(new byte[]{}, 56);
        }
        StringBuilder sb = new StringBuilder();
        if (property == null) {
            return "";
        }
        int lastIndex = property.lastIndexOf(o.oooOOOo0(new byte[]{}, 149));
        if (lastIndex != -1 && property.length() > lastIndex) {
            int splitAt = lastIndex + 1;
            String head = property.substring(0, splitAt);
            String tail = property.substring(splitAt);
            // 在最后一个分隔符之后插入当前语言与国家
            property = head.concat(new StringBuilder(oooOOOo0.oooOOOo0(new byte[]{}, 99))
                    .append(Locale.getDefault().getLanguage()).append(o.oooOOOo0(new byte[]{}, 133))
                    .append(Locale.getDefault().getCountry()).append(o.oooOOOo0(new byte[]{}, 211)).toString())
                    .concat(tail);
        }
        // Same filter as escapeControlChars: chars 32 to 126 stay, and all others go through the
        // format.
        int len = property.length();
        for (int i = 0; i < len; ++i) {
            char c = property.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format(o.oooOOOo0(new byte[]{}, 213), Integer.valueOf(c)));
            }
        }
        return sb.toString();
    }

    /**
     * Returns a random type-4 UUID in the usual 36-character hyphenated form.
     */
    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    // ---- 应用安装检测 ----
    public static boolean isAppInstalled(Context ctx, String pkg) {
        boolean installed = false;
        if (ctx != null && !TextUtils.isEmpty(pkg)) {
            if (checkStoragePermission(ctx)) {
                PackageManager pm = ctx.getPackageManager();
                try {
                    PackageInfo pi = pm.getPackageInfo(pkg, 0);
                    installed = pi != null;
                } catch (Throwable ignored) {
                }
            } else {
                AdSettings settings = AppContextHolder.getSettings();
                boolean isDebug = settings.isDebug();
                if (isDebug) {
                    installed = isFilePresent(pkg);
                }
            }
        }
        return installed;
    }

    /**
     * Collects the distinct package names of activities matching a fixed action, queried with flag
     * 131072 (PackageManager.MATCH_ALL). It runs only when both the settings switch and the
     * manager's package query config are on; otherwise the list is empty. Order follows the query
     * result, and list.contains skips repeats.
     */
    public static List<String> getHandlerPackages() {
        ArrayList<String> list = new ArrayList<>();
        if (AppContextHolder.getSettings().isPackageQueryEnabled() && AdSdkManager.getManager().getPackageQueryConfig().isEnabled()) {
            Intent intent = new Intent(oooOOOo0.oooOOOo0(new byte[]{}, 200));
            for (ResolveInfo info : AppContextHolder.getContext().getPackageManager().queryIntentActivities(intent, 131072)) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null) {
                    String pkg = activityInfo.packageName;
                    if (!TextUtils.isEmpty(pkg) && !list.contains(pkg)) {
                        list.add(pkg);
                    }
                }
            }
        }
        return list;
    }

    // ---- JSON 解析 ----
    public static JSONObject parseJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject result = null;
        if (jsonStr != null && !jsonStr.isEmpty()) {
            try {
                result = new JSONObject(jsonStr);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        return result;
    }

    /**
     * Reads an int field with default 0; used by getTypeCodeFromUrl.
     */
    private static int getIntFromJson(JSONObject json) {
        if (json != null) {
            return json.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 248), 0);
        }
        return 0;
    }

    /**
     * Reads a long field with default 0; used by getLongFromUrl.
     */
    private static long getLongFromJson(JSONObject json) {
        if (json != null) {
            return json.optLong(o.oooOOOo0(new byte[]{}, 14), 0L);
        }
        return 0L;
    }

    /**
     * Reads a double field with default 0.0; shared by getExtraPrice and getDoubleFromUrl.
     */
    private static double getDoubleValue(JSONObject json) {
        return json != null ? json.optDouble(oooOOOo0.oooOOOo0(new byte[]{}, 153), 0.0) : 0.0;
    }

    // ---- URL 参数构建 ----
    private static String buildUrlInternal(String endpoint, boolean withParams, int mode) {
        AdSettings settings = null;
        String host;
        if (mode == 0) {
            settings = AppContextHolder.getSettings();
            host = settings.getAppId();
        } else {
            settings = AppContextHolder.getSettings();
            String apiHost = settings.getApiHost();
            host = parseVersionField(apiHost);
        }

        AdSdkManager manager = AdSdkManager.getManager();
        // The first override applies only while SdkStats is enabled and the manager has preview
        // on.
        boolean debugServerEnabled = SdkStats.isEnabled() && manager.isPreviewEnabled();
        if (debugServerEnabled && TextUtils.equals(endpoint, oooOOOo0.oooOOOo0(new byte[]{}, 65))) {
            host = manager.getFallbackUrl();
            endpoint = oooOOOo0.oooOOOo0(new byte[]{}, 66);
        }

        // The second override needs a debug config and the app's own package name equal to a fixed
        // name. It sees the endpoint as the first override left it.
        boolean isDebugApp = AdSdkManager.getManager().getDebugConfig() != null
                && getPackageName2().equals(o.oooOOOo0(new byte[]{}, 128));
        if (isDebugApp && TextUtils.equals(endpoint, oooOOOo0.oooOOOo0(new byte[]{}, 70))) {
            host = AdSdkManager.getManager().getFallbackUrl();
            endpoint = o.oooOOOo0(new byte[]{}, 95);
        }

        String url = String.format(oooOOOo0.oooOOOo0(new byte[]{}, 207), host, endpoint);

        if (WebUrlUtils.isSupported()) {
            if (!withParams) {
                url = WebUrlUtils.appendAuthParam(url);
            }
            String fileContent = WebUrlUtils.readFileText(oooOOOo0.oooOOOo0(new byte[]{}, 43));
            if (fileContent != null) {
                url = WebUrlUtils.replaceMarker(url, fileContent);
            }
        }

        return withParams ? appendSdkParams(url) : url;
    }

    /**
     * Adds three query parameters: a fixed name-value pair, a fixed SDK version text, and the app
     * version code from getVersionCode. Any exception during parsing or building returns the
     * original URL unchanged.
     */
    private static String appendSdkParams(String url) {
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(oooOOOo0.oooOOOo0(new byte[]{}, 173), oooOOOo0.oooOOOo0(new byte[]{}, 201));
            String sdkVersion = oooOOOo0.oooOOOo0(new byte[]{}, 101);
            builder.appendQueryParameter(o.oooOOOo0(new byte[]{}, 53), sdkVersion);
            String appVersion = getVersionCode();
            builder.appendQueryParameter(oooOOOo0.oooOOOo0(new byte[]{}, 148), appVersion);
            return builder.toString();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Same three-way split as parseDomainField, but it writes pathSuffix. Empty input stores a
     * fixed suffix and returns a fixed host. Input without the marker is stored, and a different
     * fixed host is returned. Input with the marker clears pathSuffix and becomes the host itself.
     */
    private static String parseVersionField(String field) {
        if (TextUtils.isEmpty(field)) {
            pathSuffix = o.oooOOOo0(new byte[]{}, 187);
            return o.oooOOOo0(new byte[]{}, 50);
        }
        boolean skip = field.contains(o.oooOOOo0(new byte[]{}, 66));
        if (!skip) {
            pathSuffix = field;
            return oooOOOo0.oooOOOo0(new byte[]{}, 238);
        } else {
            pathSuffix = null;
            return field;
        }
    }

    /**
     * Mode 0 without SDK params; when supported, only the auth parameter and the marker
     * replacement apply.
     */
    public static String getUrlWithParams(String endpoint) {
        return buildUrlInternal(endpoint, false, 0);
    }

    /**
     * Mode 0, where the flag chooses between SDK query parameters (true) and the auth parameter
     * (false).
     */
    public static String getUrlWithParamsFlag(String endpoint, boolean flag) {
        return buildUrlInternal(endpoint, flag, 0);
    }

    /**
     * Mode 1, with the host taken from the API host setting and no SDK params.
     */
    public static String getUrlWithWebParams(String endpoint) {
        return buildUrlInternal(endpoint, false, 1);
    }

    // ---- 广告类型判断 ----
    public static boolean isType9(AdInfo2 ad) {
        return ad != null && getAdType(ad) == 9;
    }

    /**
     * True for ad type codes 5, 1 or 2; a missing code of 0 and a null ad give false.
     */
    public static boolean isPlayableType(AdInfo2 ad) {
        if (ad != null) {
            int type = getAdType(ad);
            return type == 5 || type == 1 || type == 2;
        }
        return false;
    }

    /**
     * Both conditions are needed: ad type 5 and render type 7.
     */
    public static boolean isPlayableWithRenderType(AdInfo2 ad) {
        if (ad != null) {
            boolean playable = getAdType(ad) == 5;
            if (com.bytedance.sdk.openadsdk.core.settings.AdConfig.getRenderType(ad) == 7 && playable) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for ad type codes 3 or 4.
     */
    public static boolean isWebPageType(AdInfo2 ad) {
        if (ad != null) {
            int type = getAdType(ad);
            return type == 3 || type == 4;
        }
        return false;
    }

    /**
     * The extra holds a string field that is itself JSON; the result is true when a nested
     * object's code is 3 or 6. Empty or invalid text, a missing nested object (sub is null, so
     * optInt throws), or any other code yields false, with failures logged.
     */
    public static boolean isNativeVideo(AdInfo2 ad) {
        if (ad == null) {
            return false;
        }
        JSONObject extra = ad.getParsedExtra();
        if (extra == null) {
            return false;
        }
        String mediaData = extra.optString(oooOOOo0.oooOOOo0(new byte[]{}, 110));
        int code;
        try {
            JSONObject obj = new JSONObject(mediaData);
            JSONObject sub = obj.optJSONObject(oooOOOo0.oooOOOo0(new byte[]{}, 122));
            code = sub.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 130));
        } catch (Exception e) {
            LogUtils.logError(o.oooOOOo0(new byte[]{}, 124),
                    new StringBuilder(oooOOOo0.oooOOOo0(new byte[]{}, 93)).append(e.getMessage()).toString());
            return false;
        }
        return (code == 3) || (code == 6);
    }

    /**
     * True only when the slot id and ad id are equal (two nulls count as equal under
     * TextUtils.equals), the status is 3, and getCreativeId is non-empty.
     */
    public static boolean isValidIdentity(AdInfo2 ad) {
        if (ad == null) return false;
        return TextUtils.equals(ad.getSlotId(), ad.getAdId())
                && ad.getStatus() == 3
                && !TextUtils.isEmpty(getCreativeId(ad));
    }

    /**
     * An ad that DynamicConfig reports as mode one, style two is excluded first; otherwise
     * delivery types 4 and 5 count.
     */
    public static boolean isLandingPageType(AdInfo2 ad) {
        if (ad == null) return false;
        if (DynamicConfig.isModeOneStyleTwo(ad)) {
            return false;
        }
        int deliveryType = ad.getDeliveryType();
        return deliveryType == 5 || deliveryType == 4;
    }

    /**
     * A null ad gives true. Otherwise the priority for the extra's int decides: 1 is true only on
     * TV, 2 on pad, TV or foldable, 3 never, and 5 on TV or foldable. Every other value, including
     * 0 and 4, gives true.
     */
    public static boolean needsPermission(AdInfo2 ad) {
        if (ad == null) {
            return true;
        }
        int adExtraInt = getExtraInt(ad);
        AdSettings settings = AppContextHolder.getSettings();
        int permissionType = settings.getPriority(adExtraInt);
        if (permissionType != 1) {
            if (permissionType != 2) {
                if (permissionType != 3) {
                    if (permissionType != 5) {
                        return true;
                    }
                    return ContextUtils.isTvDevice(AppContextHolder.getContext())
                            || ContextUtils.isFoldable(AppContextHolder.getContext());
                }
                return false;
            }
            return ContextUtils.isPad(AppContextHolder.getContext())
                    || ContextUtils.isTvDevice(AppContextHolder.getContext())
                    || ContextUtils.isFoldable(AppContextHolder.getContext());
        }
        return ContextUtils.isTvDevice(AppContextHolder.getContext());
    }

    /**
     * Proceeds only when the ad is forced open, or when its link config has mode 2, is not yet
     * handled, and a fixed SwitchStore flag is on. The open URL is preferred; when it is empty and
     * the config's URL type is 1 with a non-empty URL, that URL is used instead. Returns true once
     * LinkOpener.open returns. A skip flag, null ad, empty URL or any Throwable gives false, so a
     * forced ad with neither URL returns false.
     */
    public static boolean tryOpenDeepLink(boolean skip, AdInfo2 ad, String source) {
        if (skip) {
            return false;
        }
        if (ad == null) {
            return false;
        }
        try {
            LinkConfig linkConfig = ad.getLinkConfig();
            boolean switchOn = SwitchStore.getInstance().getBoolean(oooOOOo0.oooOOOo0(new byte[]{}, 162), false);
            boolean matched = linkConfig != null && linkConfig.getMode() == 2 && !linkConfig.isHandled() && switchOn;
            if (!ad.isForceOpen() && !matched) {
                return false;
            }
            String url = ad.getOpenUrl();
            if (TextUtils.isEmpty(url) && linkConfig != null && linkConfig.getUrlType() == 1 && !TextUtils.isEmpty(linkConfig.getUrl())) {
                url = linkConfig.getUrl();
            }
            if (!TextUtils.isEmpty(url)) {
                LinkOpener.open(url, ad, source);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * This and the next two methods parse their argument as JSON text rather than as a URL, and
     * each reads one field; empty or non-JSON input gives 0.
     */
    public static int getTypeCodeFromUrl(String url) {
        return getIntFromJson(parseJson(url));
    }

    public static long getLongFromUrl(String url) {
        return getLongFromJson(parseJson(url));
    }

    public static double getDoubleFromUrl(String url) {
        return getDoubleValue(parseJson(url));
    }

    /**
     * On the main thread, the work is posted to ThreadPool's handler and this returns at once; on
     * any other thread, it runs inline before returning.
     */
    public static void postDeferredLaunch() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AdSdkUtils.launchDeepLinks();
                }
            });
        } else {
            launchDeepLinksSafely();
        }
    }

    public static void launchDeepLinks() {
        launchDeepLinksSafely();
    }

    /**
     * If the manager is pending, the only effect is clearing that flag, so the first call after it
     * is set consumes it and probes nothing. Otherwise, with debug enabled and a pending URL list
     * present, it visits at most getConcurrency2 URLs in order; a limit of 0 or less visits none.
     * Each URL becomes an intent with a fixed action and the URL as data. startIntent, via
     * launchIntentWithCache, then checks and caches whether it resolves; no activity is started on
     * this path.
     */
    private static void launchDeepLinksSafely() {
        AdSettings settings = AppContextHolder.getSettings();
        if (!AdSdkManager.getManager().isPending()) {
            if (!settings.isDebugEnabled()) {
                return;
            }
            List<String> urls = settings.getPendingUrls();
            if (urls == null) {
                return;
            }
            int limit = settings.getConcurrency2();
            for (int i = 0; i < limit && i < urls.size(); ++i) {
                Uri uri = Uri.parse(urls.get(i));
                Intent intent = new Intent(o.oooOOOo0(new byte[]{}, 179));
                intent.setData(uri);
                startIntent(AppContextHolder.getContext(), intent, true);
            }
        } else {
            AdSdkManager.getManager().setPending(false);
        }
    }

    /**
     * Falls back to the application context for null input, and returns false with a warning when
     * none exists. The permission is checked only when both the app's targetSdkVersion and the
     * device's SDK_INT are 30 or more; a result other than 0 (PERMISSION_GRANTED) means it is
     * missing. Below 30 on either side it returns true, so target 29 on a device at 33 passes
     * without a check.
     */
    public static boolean checkStoragePermission(Context ctx) {
        Context context = ctx;
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        if (context == null) {
            LogUtils.warn(o.oooOOOo0(new byte[]{}, 86));
            return false;
        }
        boolean missing = false;
        int targetSdk = context.getApplicationInfo().targetSdkVersion;
        if (targetSdk >= 30 && Build.VERSION.SDK_INT >= 30) {
            int permission = context.checkSelfPermission(oooOOOo0.oooOOOo0(new byte[]{}, 96));
            if (permission != 0) {
                missing = true;
            }
        }
        LogUtils.logDebug(o.oooOOOo0(new byte[]{}, 52), new StringBuilder(oooOOOo0.oooOOOo0(new byte[]{}, 215)).append(!missing).toString());
        return !missing;
    }

    /**
     * Null gives "" and an empty array gives "". {1, 2, 3} gives 1, separator, 2, separator, 3,
     * with no trailing separator.
     */
    public static String joinIntArray(int[] arr) {
        if (arr == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; ++i) {
            if (i < arr.length - 1) {
                sb.append(arr[i] + oooOOOo0.oooOOOo0(new byte[]{}, 174));
            } else {
                sb.append(arr[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Splits on a fixed regex and parses each part; unparsable parts stay 0, so parts "4", "x" and
     * "7" give {4, 0, 7}. String.split drops trailing empty parts, so a trailing separator adds no
     * 0 entry. Empty or null input gives an empty array.
     */
    public static int[] splitToIntArray(String input) {
        if (TextUtils.isEmpty(input)) {
            return new int[0];
        }
        String[] parts = input.split(oooOOOo0.oooOOOo0(new byte[]{}, 255));
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; ++i) {
            try {
                result[i] = Integer.parseInt(parts[i]);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Reads seven values from source, which must be non-null, using Bundle defaults for absent
     * keys (0, null, 0.0f, false). It copies them to a new Bundle under different keys. Six values
     * are always written; the seventh, a boolean, is written only when mode is 0, so any other
     * mode drops it.
     */
    public static Bundle copyBundle(int mode, Bundle source) {
        int value = source.getInt(oooOOOo0.oooOOOo0(new byte[]{}, 113));
        String title = source.getString(oooOOOo0.oooOOOo0(new byte[]{}, 254));
        int counter = source.getInt(o.oooOOOo0(new byte[]{}, 203));
        String data = source.getString(oooOOOo0.oooOOOo0(new byte[]{}, 61));
        float ratio = source.getFloat(o.oooOOOo0(new byte[]{}, 103));
        boolean silent = source.getBoolean(o.oooOOOo0(new byte[]{}, 52));
        boolean vibrate = source.getBoolean(o.oooOOOo0(new byte[]{}, 21));
        Bundle out = new Bundle();
        out.putInt(oooOOOo0.oooOOOo0(new byte[]{}, 167), counter);
        out.putString(o.oooOOOo0(new byte[]{}, 228), data);
        out.putString(o.oooOOOo0(new byte[]{}, 121), title);
        out.putInt(oooOOOo0.oooOOOo0(new byte[]{}, 221), value);
        out.putFloat(oooOOOo0.oooOOOo0(new byte[]{}, 163), ratio);
        out.putBoolean(o.oooOOOo0(new byte[]{}, 89), vibrate);
        if (mode == 0) {
            out.putBoolean(oooOOOo0.oooOOOo0(new byte[]{}, 105), silent);
        }
        return out;
    }

    /**
     * Takes group 1 of the first match of a fixed regex and parses it as hexadecimal seconds, so
     * "5f5e1000" gives 1,600,000,000. When the text also contains a fixed marker, 10800 seconds
     * (three hours) are added. No match, an empty group, or text too large for a long gives 0.
     */
    public static long parseHexTimestamp(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0L;
        }
        Pattern pattern = Pattern.compile(oooOOOo0.oooOOOo0(new byte[]{}, 24));
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            String hex = matcher.group(1);
            if (TextUtils.isEmpty(hex)) {
                return 0L;
            }
            try {
                long value = Long.parseLong(hex, 16);
                boolean hasT = content.contains(o.oooOOOo0(new byte[]{}, 39));
                if (hasT) {
                    value += 10800L;
                }
                return value;
            } catch (Exception e) {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * A 0 timestamp means unknown and is treated as not expired. Otherwise the seconds are scaled
     * to milliseconds and compared with now: 1,600,000,000 becomes 1,600,000,000,000 ms, and any
     * later current time returns true.
     */
    public static boolean isExpired(String content) {
        long ts = parseHexTimestamp(content);
        if (ts == 0L) {
            return false;
        }
        long now = System.currentTimeMillis();
        return now - ts * 1000L > 0L;
    }

    /**
     * Reads stored JSON holding the agent text and the time it was saved. getString and getLong
     * throw when a field is missing; that is caught and the in-memory value is returned. Empty
     * text triggers a synchronous resetUserAgent. Otherwise the cached text is returned at once.
     * When it is older than 259200000 ms (three days) and pendingFlag flips from false to true, a
     * priority-5 CoreTask calls refreshUserAgentTask, which hands the actual refresh to a further
     * MonitoredThread task.
     */
    private static String loadCachedUserAgent() {
        try {
            String json = SdkSettings.getInstance().getString(oooOOOo0.oooOOOo0(new byte[]{}, 205), "");
            String ua = null;
            long timestamp = 0L;
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                ua = obj.getString(oooOOOo0.oooOOOo0(new byte[]{}, 227));
                timestamp = obj.getLong(o.oooOOOo0(new byte[]{}, 241));
                userAgent = ua;
            }
            if (TextUtils.isEmpty(ua)) {
                resetUserAgent();
            } else if (System.currentTimeMillis() - timestamp > 259200000L && pendingFlag.compareAndSet(false, true)) {
                CoreTask coreTask = new CoreTask(o.oooOOOo0(new byte[]{}, 171));
                coreTask.setPriority(5).execute(new Runnable() {
                    @Override
                    public void run() {
                        AdSdkUtils.refreshUserAgentTask();
                    }
                });
            }
        } catch (Throwable ignored) {
        }
        return userAgent;
    }

    /**
     * Public access to the same control-char escaping that the user agent uses.
     */
    public static String escapeString(String input) {
        return escapeControlChars(input);
    }

    /**
     * Copies entries one by one. org.json's put with a null value removes the key rather than
     * storing it, and a value it rejects, such as NaN, is skipped without stopping the loop. A
     * null map gives null.
     */
    public static JSONObject mapToJson(Map<String, Object> map) {
        if (map == null) return null;
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    /**
     * True when a manager exists and is not disabled.
     */
    public static boolean isDownloadAllowed() {
        return AdSdkManager.getManager() != null && !AdSdkManager.getManager().isDisabled();
    }

    /**
     * Returns null when the package has no launch activity. Below API 33 it may add a category,
     * and setPackage(null) clears any package restriction on the intent. Flag 2097152 is
     * FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, and 268435456 is FLAG_ACTIVITY_NEW_TASK, which a
     * non-activity context needs in order to start an activity.
     */
    public static Intent getLaunchIntent(Context ctx, String packageName) {
        PackageManager pm = ctx.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 33) {
            if (!intent.hasCategory(o.oooOOOo0(new byte[]{}, 54))) {
                intent.addCategory(o.oooOOOo0(new byte[]{}, 126));
            }
        }
        intent.setPackage(null);
        intent.addFlags(2097152);
        intent.addFlags(268435456);
        return intent;
    }

    /**
     * The target is treated as a package name. When checkStoragePermission fails, it starts the
     * launch intent directly through the context. When the check passes, it first requires
     * isAppInstalled and then starts through ActivityLauncher. Each path puts its own boolean
     * extra. Returns true only after a start call returns; a missing launch intent or any
     * Throwable gives false.
     */
    public static boolean openAppOrUrl(Context ctx, String target) {
        boolean opened = false;
        if (ctx != null && !TextUtils.isEmpty(target)) {
            try {
                if (!checkStoragePermission(ctx)) {
                    Intent intent = getLaunchIntent(ctx, target);
                    if (intent == null) {
                        return opened;
                    }
                    intent.putExtra(oooOOOo0.oooOOOo0(new byte[]{}, 25), true);
                    ctx.startActivity(intent);
                    opened = true;
                } else if (isAppInstalled(ctx, target)) {
                    Intent intent = getLaunchIntent(ctx, target);
                    if (intent == null) {
                        return opened;
                    }
                    intent.putExtra(o.oooOOOo0(new byte[]{}, 50), true);
                    ActivityLauncher.startActivity(ctx, intent, null);
                    opened = true;
                }
            } catch (Throwable ignored) {
            }
        }
        return opened;
    }

    /**
     * Despite the name, this only reports whether the intent resolves to an activity and never
     * starts one; isNotification is passed on as the use-cache flag. A null intent or context, or
     * a failed permission check, gives false.
     */
    public static boolean startIntent(Context ctx, Intent intent, boolean isNotification) {
        if (intent != null && ctx != null) {
            boolean hasPermission = checkStoragePermission(ctx);
            if (!hasPermission) {
                return false;
            }
            return launchIntentWithCache(ctx, intent, isNotification);
        }
        return false;
    }

    /**
     * Same as startIntent with the cache read switched off; a fresh result is still written to
     * BooleanCache.
     */
    public static boolean startIntentNoCache(Context ctx, Intent intent) {
        if (intent != null && ctx != null) {
            boolean hasPermission = checkStoragePermission(ctx);
            if (!hasPermission) {
                return false;
            }
            return launchIntentWithCache(ctx, intent, false);
        }
        return false;
    }

    /**
     * An intent without a data URI gives false without any query. The cache key is built from the
     * URI. With useCache, a cached answer read with an 86400000 ms (one day) argument is returned
     * directly. Otherwise the package manager is queried and the result overwrites the cached
     * entry, so a later cached read reflects this check.
     */
    public static boolean launchIntentWithCache(Context ctx, Intent intent, boolean useCache) {
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        String key = BooleanCache.buildKey(uri);
        if (useCache) {
            Boolean cached = BooleanCache.get(key, 86400000L);
            if (cached != null) {
                return cached;
            }
        }
        boolean canHandle = canResolveIntent(ctx, intent);
        BooleanCache.put(key, Boolean.valueOf(canHandle));
        return canHandle;
    }

    /**
     * Queries with 65536 (PackageManager.MATCH_DEFAULT_ONLY), so only activities that accept the
     * default category count; any Throwable gives false.
     */
    private static boolean canResolveIntent(Context ctx, Intent intent) {
        try {
            PackageManager pm = ctx.getPackageManager();
            List<ResolveInfo> resolved = pm.queryIntentActivities(intent, 65536);
            if (resolved != null && resolved.size() > 0) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Passes a builder holding the package name to oOOO0oo and returns its result; a null package
     * name appears as "null" in the builder.
     */
    public static String getAppIdentifier() {
        StringBuilder builder = new StringBuilder().append(getPackageName2());
        return O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOOO0oo(new byte[]{}, 118, builder);
    }

    /**
     * Without data it adds FLAG_ACTIVITY_NEW_TASK. With data, it asks settings whether the scheme
     * is blocked. If so, it adds 805339136, which is NEW_TASK, SINGLE_TOP and CLEAR_TASK together
     * (0x10000000 | 0x20000000 | 0x8000); otherwise it adds only NEW_TASK. A null intent is
     * ignored.
     */
    public static void addIntentFlags(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            intent.addFlags(268435456);
        } else {
            boolean blocked = AppContextHolder.getSettings().isBlocked(data.getScheme());
            if (blocked) {
                intent.addFlags(805339136);
            } else {
                intent.addFlags(268435456);
            }
        }
    }

    /**
     * Maps 1 to 2, 2 to 4, and 3, 4, 7 and 8 to 5; every other code, including 0, 5 and 6, falls
     * to 3.
     */
    public static int getTypeFromCode(int code) {
        int createType;
        switch (code) {
            case 1:
                createType = 2;
                break;
            case 2:
                createType = 4;
                break;
            case 3:
            case 4:
            case 7:
            case 8:
                createType = 5;
                break;
            default:
                createType = 3;
                break;
        }
        return createType;
    }

    /**
     * Inverse of getActivityClass for its four classes: TTWebPageActivity gives 0,
     * TTNativePageActivity 2, TTVideoWebPageActivity 3, and TTVideoScrollWebPageActivity 4. Any
     * other class, or null, also gives 0, so a 0 result cannot tell those cases apart.
     */
    public static int getTypeFromClass(Class cls) {
        if (TTWebPageActivity.class.equals(cls)) {
            return 0;
        } else {
            if (TTNativePageActivity.class.equals(cls)) {
                return 2;
            } else {
                if (TTVideoWebPageActivity.class.equals(cls)) {
                    return 3;
                } else {
                    if (TTVideoScrollWebPageActivity.class.equals(cls)) {
                        return 4;
                    }
                    return 0;
                }
            }
        }
    }

    /**
     * Codes 2, 3 and 4 select the native, video web and video scroll activities; every other code,
     * including 0 and 1, opens TTWebPageActivity.
     */
    public static Class getActivityClass(int code) {
        if (code == 2) {
            return TTNativePageActivity.class;
        } else if (code == 3) {
            return TTVideoWebPageActivity.class;
        } else {
            return code == 4 ? TTVideoScrollWebPageActivity.class : TTWebPageActivity.class;
        }
    }

    /**
     * The first switch uses hashCode as a quick filter and then equals to confirm the exact name,
     * producing an index from 0 to 7, or -1. The second switch maps index 1 to 6, 2 to 2, 3 to 3,
     * 4 and 5 to 4, 6 to 5, and 7 to 7; index 0 and any unknown name give 1. A null name throws
     * NullPointerException at hashCode.
     */
    public static int getTypeFromName(String name) {
        int index;
        switch (name.hashCode()) {
            case -1695837674:
                index = name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 14)) ? 2 : -1;
                break;
            case -1364000502:
                index = name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 92)) ? 7 : -1;
                break;
            case -764631662:
                index = name.equals(o.oooOOOo0(new byte[]{}, 34)) ? 6 : -1;
                break;
            case -712491894:
                index = name.equals(o.oooOOOo0(new byte[]{}, 95)) ? 0 : -1;
                break;
            case 174971131:
                index = name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 74)) ? 4 : -1;
                break;
            case 564365438:
                index = name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 97)) ? 5 : -1;
                break;
            case 1844104722:
                index = name.equals(o.oooOOOo0(new byte[]{}, 250)) ? 3 : -1;
                break;
            case 1912999166:
                index = name.equals(oooOOOo0.oooOOOo0(new byte[]{}, 209)) ? 1 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Codes 3 and 4 share one name, and 1, 2, 6, 7, 8 and 9 each have their own. Any other code,
     * including 0 and 5, gets the default name. getTypeName(AdInfo2) relies on this for the
     * extra's type code.
     */
    public static String getNameFromType(int type) {
        String result;
        switch (type) {
            default:
                result = oooOOOo0.oooOOOo0(new byte[]{}, 191);
                break;
            case 1:
                result = oooOOOo0.oooOOOo0(new byte[]{}, 247);
                break;
            case 2:
                result = o.oooOOOo0(new byte[]{}, 120);
                break;
            case 3:
            case 4:
                result = o.oooOOOo0(new byte[]{}, 174);
                break;
            case 6:
                result = oooOOOo0.oooOOOo0(new byte[]{}, 67);
                break;
            case 7:
                result = o.oooOOOo0(new byte[]{}, 67);
                break;
            case 8:
                result = o.oooOOOo0(new byte[]{}, 95);
                break;
            case 9:
                result = oooOOOo0.oooOOOo0(new byte[]{}, 34);
                break;
        }
        return result;
    }

    /**
     * Labels exist only for codes 1 to 7; anything else returns null, so callers must handle null.
     */
    public static String getLabelForCode(int code) {
        switch (code) {
            case 1:
                return oooOOOo0.oooOOOo0(new byte[]{}, 2);
            case 2:
                return o.oooOOOo0(new byte[]{}, 176);
            case 3:
                return oooOOOo0.oooOOOo0(new byte[]{}, 70);
            case 4:
                return oooOOOo0.oooOOOo0(new byte[]{}, 251);
            case 5:
                return o.oooOOOo0(new byte[]{}, 6);
            case 6:
                return oooOOOo0.oooOOOo0(new byte[]{}, 152);
            case 7:
                return o.oooOOOo0(new byte[]{}, 47);
            default:
                return null;
        }
    }

    /**
     * Formats the install time and now with the same fixed pattern in Locale.ROOT and compares the
     * two strings lexicographically. Returns true when now's text sorts after the install text,
     * and also when anything throws. Equal texts, meaning the same formatted period, give false.
     */
    public static boolean isFirstInstallToday() {
        int diff;
        try {
            Context ctx = AppContextHolder.getContext();
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(AppContextHolder.getContext().getPackageName(), 0);
            String pattern = o.oooOOOo0(new byte[]{}, 101);
            SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.ROOT);
            String installDate = fmt.format(Long.valueOf(pi.firstInstallTime));
            String nowStr = fmt.format(Long.valueOf(System.currentTimeMillis()));
            diff = nowStr.compareTo(installDate);
        } catch (Throwable t) {
            return true;
        }
        return diff > 0;
    }

    /**
     * Returns the language of the first configured locale; any Exception is logged and gives "".
     */
    public static String getLanguage2(Context ctx) {
        try {
            String lang = ctx.getResources().getConfiguration().getLocales().get(0).getLanguage();
            return lang;
        } catch (Exception e) {
            LogUtils.logError(o.oooOOOo0(new byte[]{}, 45), e.toString());
            return "";
        }
    }

    /**
     * Resolves the app's label resource. An app whose label is literal text has labelRes 0, so
     * getString throws and "" is returned.
     */
    public static String getAppLabel(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            String pkg = ctx.getPackageName();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            int labelRes = pi.applicationInfo.labelRes;
            return ctx.getResources().getString(labelRes);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The day count is inclusive and independent of argument order. Equal instants give "1", and
     * instants 90,000,000 ms apart give 1 + 1 = "2", because integer division drops the remainder.
     */
    public static String getDayDiff(long start, long end) {
        return String.valueOf(1 + (int) (Math.abs(end - start) / 86400000L));
    }

    /**
     * Both checks are needed: timestamps under 24 hours apart can still fall on different local
     * days, and the day index comparison rules that out.
     */
    public static boolean isSameDay(long ts1, long ts2) {
        long diff = ts2 - ts1;
        return diff < 86400000L && diff > -86400000L && getDayIndex(ts1) == getDayIndex(ts2);
    }

    /**
     * Adds the default zone's offset at that instant before dividing, so the index counts local
     * days. With a +8 hour offset (28,800,000 ms), ts 57,600,000 becomes 86,400,000 and index 1,
     * while in UTC the same instant is index 0.
     */
    public static long getDayIndex(long ts) {
        long offset = TimeZone.getDefault().getOffset(ts);
        return (offset + ts) / 86400000L;
    }

    /**
     * Without load-on-init, the whole ad JSON travels inline in one extra. Otherwise the intent
     * carries only a key, hashCode followed by salt (12345 and "ab" give "12345ab"). The ad itself
     * is kept in ResourceLoader when a network is available, or as encoded JSON in a
     * KvStoreFactory store when not. getAdFromIntent reads these back in that order.
     */
    public static void putAdExtra(Intent intent, AdInfo2 ad) {
        if (ad == null) return;
        AdSettings settings = AppContextHolder.getSettings();
        if (!settings.isLoadOnInit()) {
            intent.putExtra(oooOOOo0.oooOOOo0(new byte[]{}, 129), ad.toJson().toString());
            return;
        }
        int hash = ad.hashCode();
        String salt = ad.getSalt();
        String key = hash + salt;
        intent.putExtra(oooOOOo0.oooOOOo0(new byte[]{}, 86), key);
        boolean hasNetwork = NetworkUtils.isNetworkAvailable(AppContextHolder.getContext());
        if (hasNetwork) {
            ResourceLoader.store(key, ad, AdInfo2.class);
        } else {
            KvStoreFactory.open(oooOOOo0.oooOOOo0(new byte[]{}, 76))
                    .put(key, EncodeUtils.encodeString(ad.toJson().toString()));
        }
    }

    /**
     * Same two modes as putAdExtra, but writing into a map instead of an intent; a null map or ad
     * does nothing.
     */
    public static void putAdExtraToMap(Map<String, Object> map, AdInfo2 ad) {
        if (ad == null || map == null) return;
        AdSettings settings = AppContextHolder.getSettings();
        if (!settings.isLoadOnInit()) {
            map.put(oooOOOo0.oooOOOo0(new byte[]{}, 51), ad.toJson().toString());
            return;
        }
        int hash = ad.hashCode();
        String salt = ad.getSalt();
        String key = hash + salt;
        map.put(oooOOOo0.oooOOOo0(new byte[]{}, 10), key);
        boolean hasNetwork = NetworkUtils.isNetworkAvailable(AppContextHolder.getContext());
        if (hasNetwork) {
            ResourceLoader.store(key, ad, AdInfo2.class);
        } else {
            KvStoreFactory.open(oooOOOo0.oooOOOo0(new byte[]{}, 182))
                    .put(key, EncodeUtils.encodeString(ad.toJson().toString()));
        }
    }

    /**
     * Tries inline JSON first; a parse failure is logged and the lookup continues. Next comes
     * ResourceLoader by the key extra, then the encoded JSON in the key-value store. The finally
     * block removes the store entry whether parsing succeeds or fails, so a stored ad can be read
     * from the store only once. A missing entry logs the key and returns null.
     */
    public static AdInfo2 getAdFromIntent(Intent intent) {
        if (intent == null) return null;
        AdInfo2 ad = null;
        try {
            String adStr = intent.getStringExtra(o.oooOOOo0(new byte[]{}, 179));
            if (!TextUtils.isEmpty(adStr)) {
                ad = AdInfoParser.parse(new JSONObject(adStr));
                if (ad != null) {
                    return ad;
                }
            }
        } catch (Exception e) {
            LogUtils.logWarn(oooOOOo0.oooOOOo0(new byte[]{}, 132), oooOOOo0.oooOOOo0(new byte[]{}, 157), e);
        }
        String key = intent.getStringExtra(oooOOOo0.oooOOOo0(new byte[]{}, 35));
        // A hit here returns before the store is opened, so any store copy under the same key is
        // not removed on this path.
        ad = ResourceLoader.load(key, AdInfo2.class);
        if (ad != null) {
            return ad;
        }
        KeyValueStore store = KvStoreFactory.open(o.oooOOOo0(new byte[]{}, 42));
        String json = EncodeUtils.decodeString(store.getString(key, ""));
        try {
            if (!TextUtils.isEmpty(json)) {
                return AdInfoParser.parse(new JSONObject(json));
            }
            LogUtils.logError(oooOOOo0.oooOOOo0(new byte[]{}, 178), new StringBuilder(oooOOOo0.oooOOOo0(new byte[]{}, 171)).append(key).toString());
            return null;
        } catch (Exception e) {
            LogUtils.logException(e);
            LogUtils.logWarn(oooOOOo0.oooOOOo0(new byte[]{}, 227), o.oooOOOo0(new byte[]{}, 241), e);
            return null;
        } finally {
            store.remove(key);
        }
    }
}
