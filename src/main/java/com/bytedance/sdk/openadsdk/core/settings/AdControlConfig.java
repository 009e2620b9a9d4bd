/*
 * Holds ad control settings. Global switches, counts, intervals, timeouts and four lists of
 * inclusive integer ranges live in static fields shared by all callers, while each instance
 * carries one ad slot's own strategy values. parseConfig fills the statics from a nested object of
 * a server response, saveConfig writes them to a key-value store as ints and as sets of "start,
 * separator, end" strings, and loadConfig reads the same fields back with the same defaults.
 * Per-ad getters reach an instance through AdInfo2.getAdControlConfig and fall back to fixed
 * values when the ad or its config is null.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import stringguard.runtime.codec.text.TextDecoder;

import com.stringguard.runtime.decode.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//广告控制配置：解析、保存和读取广告开关、次数与范围设置
public class AdControlConfig {


    /**
     * Until parseConfig or loadConfig runs, every static int here is 0, so isVideoFlag,
     * isNormalFlag, isBannerFlag and isSplashFlag all report false and the counts and timeout read
     * 0.
     */
    private static int videoFlag; //默认开启视频广告
    private static int normalFlag; //默认开启非视频广告
    private static int retryLimit; //穿山甲重试次数，默认3次
    private static int maxShowCount; //默认2次
    private static int maxRequestCount; //最大穿山甲请求次数；
    private static int videoLimit; //视频穿山甲重试次数，默认0次
    private static int normalLimit; //非视频穿山甲重试次数，默认3次
    private static int videoInterval; //视频广告展示间隔，默认3s
    private static int normalInterval; //非视频广告展示间隔，默认3s
    private static int bannerFlag; //banner广告开关，默认开启banner广告
    private static int maxConcurrency; //最大并发数量，默认3个
    private static int splashFlag; //开屏广告开关，默认开启
    private static int timeoutMs; //超时设置，默认5s
    private static int delayMs; //详细设置延迟
    /**
     * Each entry is a two-element {start, end} pair checked inclusively by the range lookups;
     * parseConfig and loadConfig only add pairs, they never reorder or validate start <= end.
     */
    private static final ArrayList<int[]> fallbackRanges = new ArrayList<>();
    private static final ArrayList<int[]> videoRanges = new ArrayList<>();
    private static final ArrayList<int[]> normalRanges = new ArrayList<>();
    private static final ArrayList<int[]> splashRanges = new ArrayList<>();
    /**
     * Per-ad values set once in the constructor from a strategy object and reached only through
     * resolve(AdInfo2).
     */
    private final int sourceId; //广告位源Id
    private final int priority; //广告优先级
    private final int retryCount; //广告策略重试次数
    private final int delayMsOfAd; //广告策略设置的延迟时间(单位：毫秒)
    private final int cacheTime; //广告策略设置的缓存时间（1：开启）
    private final String tag; //广告策略设置的标签

    /**
     * Missing or non-numeric keys fall back through optInt, so an empty strategy object yields
     * sourceId -1 and 0 for priority, retry count, delay and cache time.
     */
    public AdControlConfig(JSONObject adStrategy) {
        this.sourceId = adStrategy.optInt(StringDecoder.decode(new byte[]{}, 253), -1);
        this.priority = adStrategy.optInt(TextDecoder.decode(new byte[]{}, 70), 0);
        this.retryCount = adStrategy.optInt(TextDecoder.decode(new byte[]{}, 199), 0);
        this.delayMsOfAd = adStrategy.optInt(TextDecoder.decode(new byte[]{}, 217), 0);
        this.cacheTime = adStrategy.optInt(TextDecoder.decode(new byte[]{}, 220), 0);
        this.tag = adStrategy.optString(TextDecoder.decode(new byte[]{}, 172), TextDecoder.decode(new byte[]{}, 34));
    }

    //获取详细设置延迟（秒）
    public static int getDelaySeconds() {
        // Integer division truncates toward zero, so 2500 ms gives 2 and anything under 1000 gives
        // 0.
        return delayMs / 1000;
    }

    //获取穿山甲重试次数，默认3次
    public static int getRetryLimit() {
        return retryLimit;
    }

    //广告请求次数
    public static int getMaxRequestCount() {
        return maxRequestCount;
    }

    //是不是允许banner广告
    public static boolean isBannerFlag() {
        return bannerFlag == 1;
    }

    //是否允许开屏广告
    public static boolean isSplashFlag() {
        return splashFlag == 1;
    }

    //是否允许非视频广告
    public static boolean isNormalFlag() {
        return normalFlag == 1;
    }

    //获取最大并发数量
    public static int getMaxConcurrency() {
        return maxConcurrency;
    }

    //获取超时设置
    public static int getTimeoutMs() {
        return timeoutMs;
    }

    //从下发的配置中解析广告参数，开关类取值不在0和1之间时按开启处理
    public static void parseConfig(JSONObject response) {
        // When the nested object is absent nothing is changed, so the statics keep whatever an
        // earlier parse or load set.
        JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, 81));
        if (data != null) {
            try {
                // Flags outside 0..1 are forced to 1, so a value of 5 or -1 turns the switch on,
                // while a missing key also defaults to 1.
                videoFlag = data.optInt(StringDecoder.decode(new byte[]{}, 144), 1);
                if (videoFlag < 0 || videoFlag > 1) {
                    videoFlag = 1;
                }
                normalFlag = data.optInt(StringDecoder.decode(new byte[]{}, 126), 1);
                if (normalFlag < 0 || normalFlag > 1) {
                    normalFlag = 1;
                }
                retryLimit = data.optInt(TextDecoder.decode(new byte[]{}, 68), 3);
                maxShowCount = data.optInt(TextDecoder.decode(new byte[]{}, 135), 2);
                maxRequestCount = data.optInt(TextDecoder.decode(new byte[]{}, 43), 5);
                videoLimit = data.optInt(StringDecoder.decode(new byte[]{}, 150), 0);
                normalLimit = data.optInt(StringDecoder.decode(new byte[]{}, 17), 3);
                videoInterval = data.optInt(TextDecoder.decode(new byte[]{}, 180), 3);
                normalInterval = data.optInt(StringDecoder.decode(new byte[]{}, 229), 3);
                bannerFlag = data.optInt(StringDecoder.decode(new byte[]{}, 1), 1);
                if (bannerFlag < 0 || bannerFlag > 1) {
                    bannerFlag = 1;
                }
                maxConcurrency = data.optInt(TextDecoder.decode(new byte[]{}, 69), 3);
                splashFlag = data.optInt(StringDecoder.decode(new byte[]{}, 187), 1);
                if (splashFlag < 0 || splashFlag > 1) {
                    splashFlag = 1;
                }
                timeoutMs = data.optInt(StringDecoder.decode(new byte[]{}, 185), 5000);
                delayMs = data.optInt(TextDecoder.decode(new byte[]{}, 47), 0);
                // A missing or empty array adds the 0..500 pair to the current list without
                // clearing it; a non-empty array replaces the list.
                JSONArray rangesArray = data.optJSONArray(TextDecoder.decode(new byte[]{}, 0));
                if (rangesArray == null || rangesArray.length() <= 0) {
                    fallbackRanges.add(new int[]{0, 500});
                } else {
                    fallbackRanges.clear();
                    for (int i = 0; i < rangesArray.length(); i++) {
                        JSONArray item = rangesArray.optJSONArray(i);
                        // Only inner arrays of exactly two elements are kept; a non-numeric
                        // element becomes 0 through optInt(index).
                        if (item != null && item.length() == 2) {
                            fallbackRanges.add(new int[]{item.optInt(0), item.optInt(1)});
                        }
                    }
                }
                JSONArray videos = data.optJSONArray(TextDecoder.decode(new byte[]{}, 124));
                if (videos == null || videos.length() <= 0) {
                    videoRanges.add(new int[]{0, 500});
                } else {
                    videoRanges.clear();
                    for (int i = 0; i < videos.length(); i++) {
                        JSONArray item = videos.optJSONArray(i);
                        if (item != null && item.length() == 2) {
                            videoRanges.add(new int[]{item.optInt(0), item.optInt(1)});
                        }
                    }
                }
                JSONArray normals = data.optJSONArray(TextDecoder.decode(new byte[]{}, 75));
                if (normals == null || normals.length() <= 0) {
                    normalRanges.add(new int[]{0, 500});
                } else {
                    normalRanges.clear();
                    for (int i = 0; i < normals.length(); i++) {
                        JSONArray item = normals.optJSONArray(i);
                        if (item != null && item.length() == 2) {
                            normalRanges.add(new int[]{item.optInt(0), item.optInt(1)});
                        }
                    }
                }
                // The early return after adding the default splash pair ends the method, which is
                // harmless only because splash ranges are the last thing parsed.
                JSONArray splash = data.optJSONArray(TextDecoder.decode(new byte[]{}, 17));
                if (splash == null || splash.length() <= 0) {
                    splashRanges.add(new int[]{0, 500});
                    return;
                }
                splashRanges.clear();
                for (int i = 0; i < splash.length(); i++) {
                    JSONArray item = splash.optJSONArray(i);
                    if (item != null && item.length() == 2) {
                        splashRanges.add(new int[]{item.optInt(0), item.optInt(1)});
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    //获取穿山甲展示次数
    public static int getMaxShowCount() {
        return maxShowCount;
    }

    //获取当前广告源id的延迟时间
    public static int getDelayMs(AdInfo2 ad) {
        // Delay in milliseconds from the ad's own strategy, 0 when the ad or its config is null.
        AdControlConfig config = resolve(ad);
        return config == null ? 0 : config.delayMsOfAd;
    }

    //获取当前广告位的缓存时间
    public static int getCacheTime(AdInfo2 ad) {
        AdControlConfig config = resolve(ad);
        return config == null ? 0 : config.cacheTime;
    }

    //获取当前广告位id
    public static int getSourceId(AdInfo2 ad) {
        AdControlConfig config = resolve(ad);
        return config == null ? -1 : config.sourceId;
    }

    //获取展示间隔
    public static int getIntervalFor(boolean isVideo) {
        return isVideo ? videoInterval : normalInterval;
    }

    /**
     * Single null guard shared by all per-ad getters; a null return makes each caller use its own
     * default.
     */
    private static AdControlConfig resolve(AdInfo2 ad) {
        if (ad == null) {
            return null;
        }
        return ad.getAdControlConfig();
    }

    //获取广告的标签
    public static String getTag(AdInfo2 ad) {
        AdControlConfig config = resolve(ad);
        // Without a config a fixed decoded string is returned instead of the stored tag.
        return config == null ? TextDecoder.decode(new byte[]{}, 27) : config.tag;
    }

    /**
     * With enforceFlag set the global video switch must be on; either way the ad needs priority
     * exactly 1 and a source id above 0, so an ad without config (priority 0, id -1) is never
     * allowed.
     */
    private static boolean isVideoAllowed(AdInfo2 ad, boolean enforceFlag) {
        if (enforceFlag && videoFlag != 1) {
            return false;
        }
        return getPriority(ad) == 1 && getSourceId(ad) > 0;
    }

    /**
     * Same shape as the video check, but gated by the global non-video switch when enforceFlag is
     * set.
     */
    private static boolean isNormalAllowed(AdInfo2 ad, boolean enforceFlag) {
        if (enforceFlag && normalFlag != 1) {
            return false;
        }
        return getPriority(ad) == 1 && getSourceId(ad) > 0;
    }

    /**
     * Bounds are inclusive on both ends and an empty list gives false; for example, with a 0..500
     * pair, id 500 matches and 501 does not.
     */
    private static boolean isInRangeOf(boolean isVideo, int adnId) {
        if (isVideo) {
            for (int[] range : splashRanges) {
                if (adnId >= range[0] && adnId <= range[1]) {
                    return true;
                }
            }
        } else {
            for (int[] range : normalRanges) {
                if (adnId >= range[0] && adnId <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    //保存广告的配置参数
    public static void saveConfig(KeyValueStore views) {
        // Any exception from the store stops the remaining writes, since the catch swallows it
        // after the first failure.
        try {
            views.put(TextDecoder.decode(new byte[]{}, 226), videoFlag);
            views.put(TextDecoder.decode(new byte[]{}, 109), normalFlag);
            views.put(StringDecoder.decode(new byte[]{}, 114), retryLimit);
            views.put(StringDecoder.decode(new byte[]{}, 255), maxShowCount);
            views.put(StringDecoder.decode(new byte[]{}, 253), maxRequestCount);
            views.put(TextDecoder.decode(new byte[]{}, 251), videoLimit);
            views.put(StringDecoder.decode(new byte[]{}, 62), normalLimit);
            views.put(TextDecoder.decode(new byte[]{}, 237), videoInterval);
            views.put(TextDecoder.decode(new byte[]{}, 21), normalInterval);
            views.put(TextDecoder.decode(new byte[]{}, 142), bannerFlag);
            views.put(StringDecoder.decode(new byte[]{}, 142), maxConcurrency);
            views.put(TextDecoder.decode(new byte[]{}, 160), splashFlag);
            views.put(TextDecoder.decode(new byte[]{}, 196), timeoutMs);
            views.put(StringDecoder.decode(new byte[]{}, 65), delayMs);
            // An empty list writes nothing, so a stale set already in the store survives. Pairs
            // become strings such as start, separator, end, and the HashSet drops duplicates and
            // loses their order.
            if (!fallbackRanges.isEmpty()) {
                HashSet<String> defaults = new HashSet<>();
                for (int[] range : fallbackRanges) {
                    if (range != null && range.length == 2) {
                        defaults.add(range[0] + StringDecoder.decode(new byte[]{}, 143) + range[1]);
                    }
                }
                views.put(TextDecoder.decode(new byte[]{}, 36), defaults);
            }
            if (!videoRanges.isEmpty()) {
                HashSet<String> video = new HashSet<>();
                for (int[] range : videoRanges) {
                    if (range != null && range.length == 2) {
                        video.add(range[0] + StringDecoder.decode(new byte[]{}, 248) + range[1]);
                    }
                }
                views.put(StringDecoder.decode(new byte[]{}, 247), video);
            }
            if (!normalRanges.isEmpty()) {
                HashSet<String> normal = new HashSet<>();
                for (int[] range : normalRanges) {
                    if (range != null && range.length == 2) {
                        normal.add(range[0] + TextDecoder.decode(new byte[]{}, 78) + range[1]);
                    }
                }
                views.put(StringDecoder.decode(new byte[]{}, 84), normal);
            }
            if (!splashRanges.isEmpty()) {
                HashSet<String> splash = new HashSet<>();
                for (int[] range : splashRanges) {
                    if (range != null && range.length == 2) {
                        splash.add(range[0] + TextDecoder.decode(new byte[]{}, 165) + range[1]);
                    }
                }
                views.put(StringDecoder.decode(new byte[]{}, 198), splash);
            }
        } catch (Exception ignored) {
        }
    }

    //写入JSON
    public void writeJson(JSONObject dest) {
        // A JSONException from any put skips the remaining keys, leaving dest partly filled.
        try {
            dest.put(TextDecoder.decode(new byte[]{}, 7), sourceId);
            dest.put(TextDecoder.decode(new byte[]{}, 167), priority);
            dest.put(TextDecoder.decode(new byte[]{}, 139), retryCount);
            dest.put(StringDecoder.decode(new byte[]{}, 46), delayMsOfAd);
            dest.put(StringDecoder.decode(new byte[]{}, 19), cacheTime);
            dest.put(TextDecoder.decode(new byte[]{}, 35), tag);
        } catch (JSONException ignored) {
        }
    }

    //获取当前广告位的重试次数
    public static int getRetryCount(AdInfo2 ad) {
        AdControlConfig config = resolve(ad);
        return config == null ? 0 : config.retryCount;
    }

    //判断某个广告位是否允许开屏广告
    public static boolean isSplashAllowed(AdInfo2 ad, boolean enforceFlag) {
        // With enforceFlag set the global splash switch must be on; the ad then needs its per-ad
        // gate value exactly 1 and a source id above 0.
        if (enforceFlag && splashFlag != 1) {
            return false;
        }
        return getCacheTime(ad) == 1 && getSourceId(ad) > 0;
    }

    //判断某种类型的广告是否开启了
    public static boolean isAnyAllowed(boolean isVideo, AdInfo2 ad, boolean enforceFlag) {
        // True if the ad passes the video or non-video check chosen by isVideo, the banner check,
        // or the splash check, each with the same enforceFlag.
        return isAllowedForType(isVideo, ad, enforceFlag) || isBannerAllowed(ad, enforceFlag) || isSplashAllowed(ad, enforceFlag);
    }

    //是不是允许视频广告
    public static boolean isVideoFlag() {
        return videoFlag == 1;
    }

    //获取穿山甲重试次数
    public static int getLimit(boolean isVideo) {
        return isVideo ? videoLimit : normalLimit;
    }

    //判定是否在范围区域内
    public static boolean isInAnyRange(boolean byAdlist, boolean isVideo, int adnId) {
        // byAdlist picks which pair of range lists is searched; isVideo then picks one list within
        // that pair.
        return byAdlist ? isInRangeList(isVideo, adnId) : isInRangeOf(isVideo, adnId);
    }

    /**
     * Video ids are searched in videoRanges and others in fallbackRanges, with the same inclusive
     * test and false on an empty list.
     */
    private static boolean isInRangeList(boolean isVideo, int adnId) {
        if (isVideo) {
            for (int[] range : videoRanges) {
                if (adnId >= range[0] && adnId <= range[1]) {
                    return true;
                }
            }
        } else {
            for (int[] range : fallbackRanges) {
                if (adnId >= range[0] && adnId <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断到了固定时间
    public static boolean isTimeReached(int time, AdInfo2 ad, boolean isVideo) {
        // time is in seconds and is compared against the ad delay minus the display interval. With
        // a 10000 ms delay and a 3 s video interval, this is true from time 7, since 7000 >= 10000
        // - 3000. A delay of 0 or less, including no config, always gives false.
        return getDelayMs(ad) > 0 && time * 1000 >= getDelayMs(ad) - getIntervalFor(isVideo) * 1000;
    }

    //判断是否到了延迟时间
    public static boolean isReadyAt(int time, AdInfo2 ad) {
        // Same seconds-to-milliseconds comparison without subtracting the interval; a 10000 ms
        // delay becomes true at time 10.
        return getDelayMs(ad) > 0 && time * 1000 >= getDelayMs(ad);
    }

    //读取广告的配置参数
    public static void loadConfig(KeyValueStore views) {
        try {
            // Flags read back here are not clamped to 0..1 the way parseConfig clamps them.
            videoFlag = views.getInt(TextDecoder.decode(new byte[]{}, 247), 1);
            normalFlag = views.getInt(StringDecoder.decode(new byte[]{}, 234), 1);
            retryLimit = views.getInt(StringDecoder.decode(new byte[]{}, 140), 3);
            maxShowCount = views.getInt(StringDecoder.decode(new byte[]{}, 226), 2);
            maxRequestCount = views.getInt(StringDecoder.decode(new byte[]{}, 1), 5);
            videoLimit = views.getInt(StringDecoder.decode(new byte[]{}, 147), 0);
            normalLimit = views.getInt(TextDecoder.decode(new byte[]{}, 153), 3);
            videoInterval = views.getInt(StringDecoder.decode(new byte[]{}, 72), 3);
            normalInterval = views.getInt(TextDecoder.decode(new byte[]{}, 143), 3);
            bannerFlag = views.getInt(StringDecoder.decode(new byte[]{}, 185), 1);
            maxConcurrency = views.getInt(StringDecoder.decode(new byte[]{}, 96), 3);
            splashFlag = views.getInt(StringDecoder.decode(new byte[]{}, 121), 1);
            timeoutMs = views.getInt(StringDecoder.decode(new byte[]{}, 197), 5000);
            delayMs = views.getInt(TextDecoder.decode(new byte[]{}, 245), 0);
            // A null or empty stored set leaves the current list untouched; otherwise the list is
            // cleared and rebuilt from the stored strings.
            Set<String> loaded = views.getStringSet(TextDecoder.decode(new byte[]{}, 44), null);
            if (loaded != null && !loaded.isEmpty()) {
                fallbackRanges.clear();
                for (String str : loaded) {
                    // String.split treats the separator as a regular expression, and strings that
                    // do not split into exactly two parts are skipped.
                    String[] parts = str.split(StringDecoder.decode(new byte[]{}, 243));
                    if (parts.length == 2) {
                        // Integer.parseInt throws on a non-numeric part, and the outer catch then
                        // abandons the load, leaving this list partly rebuilt and the later lists
                        // unread.
                        fallbackRanges.add(new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])});
                    }
                }
            }
            Set<String> videoSet = views.getStringSet(StringDecoder.decode(new byte[]{}, 115), null);
            if (videoSet != null && !videoSet.isEmpty()) {
                videoRanges.clear();
                for (String str : videoSet) {
                    String[] parts = str.split(StringDecoder.decode(new byte[]{}, 0));
                    if (parts.length == 2) {
                        videoRanges.add(new int[]{
                                Integer.parseInt(parts[0]),
                                Integer.parseInt(parts[1])
                        });
                    }
                }
            }
            Set<String> normalSet = views.getStringSet(StringDecoder.decode(new byte[]{}, 73), null);
            if (normalSet != null && !normalSet.isEmpty()) {
                normalRanges.clear();
                for (String str : normalSet) {
                    String[] parts = str.split(StringDecoder.decode(new byte[]{}, 229));
                    if (parts.length == 2) {
                        normalRanges.add(new int[]{
                                Integer.parseInt(parts[0]),
                                Integer.parseInt(parts[1])
                        });
                    }
                }
            }
            Set<String> splashSet = views.getStringSet(StringDecoder.decode(new byte[]{}, 239), null);
            if (splashSet != null && !splashSet.isEmpty()) {
                splashRanges.clear();
                for (String str : splashSet) {
                    String[] parts = str.split(StringDecoder.decode(new byte[]{}, 67));
                    if (parts.length == 2) {
                        splashRanges.add(new int[]{
                                Integer.parseInt(parts[0]),
                                Integer.parseInt(parts[1])
                        });
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    //获取某个广告位当前的优先级
    public static int getPriority(AdInfo2 ad) {
        // Priority 0 is returned when the ad or its config is null, which fails the priority == 1
        // test in the video and non-video checks.
        AdControlConfig config = resolve(ad);
        return config == null ? 0 : config.priority;
    }

    //判断某种类型的广告是否开启了
    public static boolean isAllowedForType(boolean isVideo, AdInfo2 ad, boolean enforceFlag) {
        // Dispatches to the video or non-video check by isVideo; the banner and splash checks are
        // not included here.
        return isVideo ? isVideoAllowed(ad, enforceFlag) : isNormalAllowed(ad, enforceFlag);
    }

    //是不是允许banner广告
    public static boolean isBannerAllowed(AdInfo2 ad, boolean enforceFlag) {
        // With enforceFlag set the global banner switch must be on; the ad then needs its per-ad
        // retry count exactly 1 and a source id above 0, so any other retry count fails.
        if (enforceFlag && bannerFlag != 1) {
            return false;
        }
        return getRetryCount(ad) == 1 && getSourceId(ad) > 0;
    }

}
