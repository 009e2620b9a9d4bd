/*
 * Captures fields from a JSON payload and reuses them to tag per-ad tracking events. emSong logs
 * the payload and stores three of its fields in map1, but only when at least one of two checked
 * fields is non-empty. tjEvent copies map1, adds the ad's id, type, the caller's string and a
 * zero, then saves the copy under the ad id. It sends a tracking event only if a device-property
 * config enables it. tjShowEvent later reports the saved map for the same ad, so emSong, tjEvent
 * and tjShowEvent must run in that order.
 */
package com.baidu.mobads.sdk.internal;

import app.ads.manager.AdManager;
import ad.util.log.EventReporter;
import ad.util.log.AppLog;
import app.sdk.plugin.callback.EventTrackingHook;
import app.net.core.ServiceLocator;
import ad.manager.AdSlot2;
import core.text.decode.impl.cipher.StringDecoder;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.zenmeno.DeviceProps;
import com.app.startup.BaiduAdapter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public  class Inspent {

    /**
     * emSong resets this to null on each call, so it is null until a payload with at least one of
     * the two checked fields arrives.
     */
    public static HashMap map1;
    /**
     * Keyed by String.valueOf of the ad id; a later tjEvent for the same id replaces the earlier
     * entry.
     */
    private static HashMap<String, HashMap> common_maps = new HashMap<>();


    public static void emSong(JSONObject json) {
        String message = StringDecoder.decode(new byte[]{},162) + json;
        String tagPrefix = StringDecoder.decode(new byte[]{},140);
        // Log output is truncated for long lines, so long messages are written in 4000-character chunks
        if (message.length() > 4000) {
            // A 9000-character message is logged as chunks starting at 0, 4000 and 8000. The first
            // two carry 4000 characters each, and the else branch logs the last 1000. Each tag is
            // the prefix plus the chunk index.
            for (int i = 0; i < message.length(); i += 4000) {
                if (i + 4000 < message.length()) {
                    StringBuilder builder = core.text.build.util.TextBuilder.newBuilder(tagPrefix);
                    Log.i(core.text.build.util.TextBuilder.appendWithIndex(new byte[]{},75, builder, i), message.substring(i, i + 4000));
                } else {
                    StringBuilder builder = core.text.build.util.TextBuilder.newBuilder(tagPrefix);
                    Log.i(core.text.build.util.TextBuilder.appendWithIndexEnd(new byte[]{93},206, builder, i), message.substring(i, message.length()));
                }
            }
        } else {
            Log.i(com.strings.codec.util.TextDecoder.decode(new byte[]{},79), message);
        }
        String extraValue = json.optString(com.strings.codec.util.TextDecoder.decode(new byte[]{},238));
        String baseValue = json.optString(StringDecoder.decode(new byte[]{},4));
        String primaryValue = json.optString(StringDecoder.decode(new byte[]{},187));
        json.optString(StringDecoder.decode(new byte[]{},193));
        // This value is only used in the emptiness check below and is never stored in the map.
        String fallbackValue = json.optString(com.strings.codec.util.TextDecoder.decode(new byte[]{},255));
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{},37),baseValue);
        hashMap.put(com.strings.codec.util.TextDecoder.decode(new byte[]{},95),primaryValue);
        hashMap.put(com.strings.codec.util.TextDecoder.decode(new byte[]{},152),extraValue);
        // The reset keeps data from an earlier payload from surviving when the new payload has
        // neither field.
        map1 = null;
        if (TextUtils.isEmpty(primaryValue) && TextUtils.isEmpty(fallbackValue)) {
            AppLog.warn(BaiduAdapter.TAG, com.strings.codec.util.TextDecoder.decode(new byte[]{},154) + hashMap);
        } else {
            map1 = hashMap;
        }
    }
    /**
     * Returns true only when the property is non-empty JSON, has the checked key and its int value
     * is 1. If getInt cannot convert the value, the JSONException is caught and the method returns
     * false.
     */
    private static boolean isReportData() {
        String prop = DeviceProps.getProp(StringDecoder.decode(new byte[]{},12));
        if (TextUtils.isEmpty(prop)) {
            AppLog.info(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{},124));
            return false;
        }
        try {
            JSONObject config = new JSONObject(prop);
            if (config.has(StringDecoder.decode(new byte[]{},91))) {
                int flag = config.getInt(com.strings.codec.util.TextDecoder.decode(new byte[]{},137));
                AppLog.info(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{},128) + flag);
                return flag == 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void tjEvent(AdSlot2 ad, String str) {
        // The copy keeps the per-ad fields out of map1, which is shared by every ad.
        HashMap hashMap = map1 == null ? null : new HashMap(map1);
        if (hashMap != null) {
            String adId = String.valueOf(ad.getAdId());
            hashMap.put(StringDecoder.decode(new byte[]{},163), adId);
            String type = ad.getType();
            hashMap.put(StringDecoder.decode(new byte[]{},73), type);
            hashMap.put(com.strings.codec.util.TextDecoder.decode(new byte[]{},64), str);
            hashMap.put(com.strings.codec.util.TextDecoder.decode(new byte[]{},37), 0);
            // The map is stored before the report check, so tjShowEvent can find it even when no
            // tracking event is sent.
            common_maps.put(adId, hashMap);
            if (isReportData()) {
                // If no tracker is registered, the event is silently skipped.
                EventTrackingHook tracker = ServiceLocator.mainThreadRef;
                if (tracker != null) {
                    Application application = AdManager.getInstance().getApplication();
                    tracker.trackEvent(application, StringDecoder.decode(new byte[]{},210), hashMap);
                }
            }
        }
    }

    public static void tjShowEvent(AdSlot2 ad) {
        // No report is made if tjEvent never ran for this ad id or if map1 was null when it ran.
        HashMap hashMap = common_maps.get(String.valueOf(ad.getAdId()));
        if (hashMap != null) {
            EventReporter.report(AdManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{},120), hashMap);
        }
    }

}
