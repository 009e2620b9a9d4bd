/*
 * Keeps in-memory tallies of ad events, grouped first by ad type and then by an extra key taken
 * from the ad, and turns them into nested JSON. recordEvent checks that reporting is not switched
 * off and works out the two grouping keys. It then matches the event name against a fixed set of
 * decoded names and calls one of eleven count helpers. Each helper passes its own decoded tracking
 * key to incrementCount, so every tally lives in the one static map. toJson reads that map without
 * clearing it, so each snapshot holds every count recorded so far.
 */
package com.bytedance.sdk.openadsdk.stats.counter;

import encoded.strings.support.decode.core.ByteStringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.pitaya.EventReportService;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发送事件计数器
 */
public class EventCounter {

    /**
     * Ad type -> extra key -> tracking key -> count. incrementCount creates the inner maps on
     * first use, and no shown code removes entries, so the map only grows.
     */
    private static Map<String, Map<String, Map<String, Integer>>> counters = new HashMap<>();

    /**
     * The count helpers differ only in the tracking key they pass, and each one decodes that key
     * again on every call.
     */
    private static void countFirst(String adType, String extra) {
        incrementCount(adType, extra, ByteStringDecoder.decode(new byte[]{}, 149));
    }

    private static void countSecond(String adType, String extra) {
        incrementCount(adType, extra, ByteStringDecoder.decode(new byte[]{}, 1));
    }

    private static void countThird(String adType, String extra) {
        incrementCount(adType, extra, StringDecoder.decode(new byte[]{}, 99));
    }

    private static void countFourth(String adType, String extra) {
        incrementCount(adType, extra, StringDecoder.decode(new byte[]{}, 204));
    }

    private static void countFifth(String adType, String extra) {
        incrementCount(adType, extra, ByteStringDecoder.decode(new byte[]{}, 7));
    }

    private static void countSixth(String adType, String extra) {
        incrementCount(adType, extra, ByteStringDecoder.decode(new byte[]{}, 182));
    }

    private static void countSeventh(String adType, String extra) {
        incrementCount(adType, extra, ByteStringDecoder.decode(new byte[]{}, 37));
    }

    private static void countEighth(String adType, String extra) {
        incrementCount(adType, extra, StringDecoder.decode(new byte[]{}, 87));
    }

    private static void countNinth(String adType, String extra) {
        incrementCount(adType, extra, ByteStringDecoder.decode(new byte[]{}, 174));
    }

    private static void countTenth(String adType, String extra) {
        incrementCount(adType, extra, ByteStringDecoder.decode(new byte[]{}, 140));
    }

    private static void countEleventh(String adType, String extra) {
        incrementCount(adType, extra, ByteStringDecoder.decode(new byte[]{}, 187));
    }

    /**
     * Counts one occurrence of event for ad. A null or empty name is ignored, and a name that
     * matches no case falls through the switch uncounted.
     */
    public static void recordEvent(String event, AdInfo2 ad) {
        if (TextUtils.isEmpty(event)) {
            return;
        }

        // A missing service does not stop counting; only a service that exists and reports itself
        // disabled does.
        EventReportService ers = AutoService.getService(EventReportService.class);
        if (ers != null && !ers.isEnabled()) {
            return;
        }

        // A failure from here on, while resolving keys or decoding names, is logged and that event
        // is dropped without a count.
        try {
            String adType = String.valueOf(AdSdkUtils.getAdType(ad));
            // The fallback argument comes from the same decode call that countFirst uses for its
            // tracking key.
            String extra = AdSdkUtils.getExtraOrDefault(ad, ByteStringDecoder.decode(new byte[]{}, 149));

            // 事件名在运行时解码，按其哈希值分支后再比较全文
            switch (event.hashCode()) {
                // The equals check inside each case is needed because different strings can share
                // a hashCode. A name whose hash matches but whose text differs is not counted.
                case -2093321865:
                    if (event.equals(StringDecoder.decode(new byte[]{}, 37))) {
                        countFourth(adType, extra);
                    }
                    break;
                case -1643912491:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 3))) {
                        countSixth(adType, extra);
                    }
                    break;
                case -1643892427:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 97))) {
                        countFifth(adType, extra);
                    }
                    break;
                case 3529469:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 63))) {
                        countEleventh(adType, extra);
                    }
                    break;
                case 211925867:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 200))) {
                        countFirst(adType, extra);
                    }
                    break;
                case 224898501:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 9))) {
                        countThird(adType, extra);
                    }
                    break;
                case 566194974:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 96))) {
                        countTenth(adType, extra);
                    }
                    break;
                case 578633749:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 52))) {
                        countSecond(adType, extra);
                    }
                    break;
                case 1409113254:
                    if (event.equals(StringDecoder.decode(new byte[]{}, 9))) {
                        countNinth(adType, extra);
                    }
                    break;
                case 1912965437:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 5))) {
                        countEighth(adType, extra);
                    }
                    break;
                case 1925938071:
                    if (event.equals(ByteStringDecoder.decode(new byte[]{}, 205))) {
                        countSeventh(adType, extra);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * 加一次计数
     *
     * @param adType       广告类型
     * @param extra        第二级分组键
     * @param trackingType 计数键
     */
    private static void incrementCount(String adType, String extra, String trackingType) {
        // Walks down the three levels and creates an empty map wherever a level is missing, so the
        // final put always has a map to write into. Example: the first call with ("3", "a", "k")
        // creates both inner maps and stores 1, and a second identical call reads 1 and stores 2.
        Map<String, Map<String, Integer>> countGroup = counters.get(adType);
        if (countGroup == null) {
            countGroup = new HashMap<>();
            counters.put(adType, countGroup);
        }

        Map<String, Integer> typeGroup = countGroup.get(extra);
        if (typeGroup == null) {
            typeGroup = new HashMap<>();
            countGroup.put(extra, typeGroup);
        }

        // A null lookup means this tracking key has not yet been seen under this ad type and extra
        // pair. Counting then starts at 1 instead of unboxing null.
        Integer count = typeGroup.get(trackingType);
        if (count == null) {
            typeGroup.put(trackingType, 1);
        } else {
            typeGroup.put(trackingType, count + 1);
        }
    }

    /**
     * 获取计数
     */
    public static JSONObject toJson() {
        // Returns a new JSONObject that mirrors counters level by level and leaves the maps
        // unchanged, so later events add to the same totals. Before any count is recorded it
        // returns an empty object.
        JSONObject json = new JSONObject();
        if (counters.isEmpty()) {
            return json;
        }

        // If a put throws, the loops stop and the partly built result is returned. An ad type
        // whose inner loop failed is left out entirely, because json0 is only added after its
        // inner loop finishes.
        try {
            // 广告类型 -> {...}
            for (Map.Entry<String, Map<String, Map<String, Integer>>> et0 : counters.entrySet()) {
                String key0 = et0.getKey();
                Map<String, Map<String, Integer>> value0 = et0.getValue();
                JSONObject json0 = new JSONObject();

                // These null checks turn a missing inner map into an empty object instead of
                // dropping its key.
                if (value0 != null) {
                    for (Map.Entry<String, Map<String, Integer>> et1 : value0.entrySet()) {
                        String key1 = et1.getKey();
                        Map<String, Integer> value1 = et1.getValue();
                        JSONObject json1 = new JSONObject();

                        if (value1 != null) {
                            // 计数键 -> 计数
                            for (Map.Entry<String, Integer> et2 : value1.entrySet()) {
                                json1.put(et2.getKey(), et2.getValue());
                            }
                        }

                        json0.put(key1, json1);
                    }
                }

                json.put(key0, json0);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }

        return json;
    }
}
