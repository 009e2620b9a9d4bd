/*
 * Caches ad metadata for each placement, parsed from an ad response JSON, and later attaches it to
 * tracking events. afterToJson2 picks one entry from the embedded ad-data array, reads its text,
 * media and id fields, derives a material type code and stores the result in hashMaps under the
 * placement id. setAdType must run before that parse for the same placement, or the stored ad type
 * is null. tjEvent and tjShowEvent look up that cached map, add an action or an ad count to it,
 * and hand it to a reporting call. tjEvent sends only when a device-property flag equals 1.
 */
package com.kwad.sdk.core.response.model;

import app.ads.manager.AdManager;
import ad.util.log.EventReporter;
import ad.util.log.AppLog;
import app.net.core.ServiceLocator;
import ad.manager.AdSlot2;
import app.text.codec.util.decode.Decoder;

import android.text.TextUtils;

import com.guard.strings.util.StringDecoder;
import com.zenmeno.DeviceProps;
import com.adsdk.kuaishou.KuaishouAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.task.async.loader.AsyncLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {
    private static List<Object> ksAdInfos = new ArrayList<>();
    /**
     * Holds one map per placement id. tjEvent and tjShowEvent change that same instance, so keys
     * they add stay in it for later reports until afterToJson2 replaces it.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<String, HashMap>();
    /**
     * Filled by setAdType and read by getAdType while afterToJson2 builds a placement's map.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<String, String>();

    /**
     * Every error is caught and printed, so a malformed response leaves hashMaps unchanged instead
     * of propagating.
     */
    public static void afterToJson2(JSONObject json) {

        String placeId = json.optString(Decoder.decode(new byte[]{}, 170));
        String adData = json.optString(Decoder.decode(new byte[]{}, 66));

        String logString = StringDecoder.decode(new byte[]{}, 236) + json;
        AsyncLoader.log(StringDecoder.decode(new byte[]{}, 216), logString);
        // 解析adData
        try {
            // If the ad-data field is absent, optString gives "", the JSONArray constructor
            // throws, and the outer catch ends the method without storing anything.
            JSONArray jsonArray = new JSONArray(adData);
            JSONObject photoInfo = null;
            // Falls back to the last entry when none matches
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                photoInfo = object;
                if (object.toString().contains(StringDecoder.decode(new byte[]{}, 255))) {
                    break;
                }
            }
            // photoInfo is null only when the array has no entries.
            if (photoInfo == null) {
                return;
            }
            // A missing key or a non-object value throws here, and the outer catch drops the whole
            // entry.
            JSONObject photoInfoOrigin = (JSONObject) photoInfo.get(StringDecoder.decode(new byte[]{}, 134));
            JSONObject ext = (JSONObject) photoInfo.get(Decoder.decode(new byte[]{}, 211));


            //adtext
            String adtext = null;
            // Each text field is read in its own try, so a failure leaves that value null without
            // aborting the parse.
            try {
                adtext = photoInfoOrigin.optString(Decoder.decode(new byte[]{}, 6), "");
            } catch (Throwable t) {
                t.printStackTrace();
            }
            String adDescription = null;
            try {
                adDescription = photoInfoOrigin.optString(StringDecoder.decode(new byte[]{}, 0), "");
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // A null default lets TextUtils.isEmpty treat a missing icon, image or video the same
            // as an empty one.
            String icon = ext.optString(Decoder.decode(new byte[]{}, 48), null);
            String image = ext.optString(StringDecoder.decode(new byte[]{}, 241), null);
            String video = ext.optString(Decoder.decode(new byte[]{}, 3), null);
            String templateId = json.optString(StringDecoder.decode(new byte[]{}, 142));
            String pos = json.optString(Decoder.decode(new byte[]{}, 99));
            String adid = json.optString(StringDecoder.decode(new byte[]{}, 134));
            String host = json.optString(Decoder.decode(new byte[]{}, 105));

            try {
                photoInfoOrigin.get(StringDecoder.decode(new byte[]{}, 39)).toString();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            try {
                photoInfoOrigin.get(Decoder.decode(new byte[]{}, 142)).toString();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            //photoid
            String photoId = null;
            // photoId stays null when the key is missing, because get throws before the
            // assignment.
            try {
                photoId = photoInfoOrigin.get(Decoder.decode(new byte[]{}, 53)).toString();
                AppLog.debug(Decoder.decode(new byte[]{}, 210), Decoder.decode(new byte[]{}, 85) + photoId);
            } catch (Throwable t) {
                t.printStackTrace();
            }


            //materialtypeid
            int materialtypeid = 0;
            if (TextUtils.isEmpty(adtext)) {
                materialtypeid = 1;
            } else {
                if (TextUtils.isEmpty(icon)) {
                    materialtypeid = 7;
                }
                if (TextUtils.isEmpty(image)) {
                    materialtypeid = 2;
                }
            }

            // A raw map mixes String and Integer values. The ad type comes from adTypeMap, so it
            // is null unless setAdType ran earlier for this placement.
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecoder.decode(new byte[]{}, 128), adtext);
            hashMap.put(StringDecoder.decode(new byte[]{}, 28), photoId);
            hashMap.put(Decoder.decode(new byte[]{}, 230), adDescription);
            hashMap.put(StringDecoder.decode(new byte[]{}, 170), getAdType(placeId));
            hashMap.put(Decoder.decode(new byte[]{}, 60), materialtypeid);
            hashMap.put(StringDecoder.decode(new byte[]{}, 122), placeId);
            // Replaces any earlier entry for the same placement, which discards keys that the
            // event methods added.
            hashMaps.put(placeId, hashMap);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static String getAdType(String s) {
        return adTypeMap.get(s);
    }

    /**
     * Returns true only when the device property parses as JSON, contains the checked key, and
     * holds the integer 1. A missing property, malformed JSON or a failed getInt all end in false.
     */
    private static boolean isReportData() {

        String ll = Decoder.decode(new byte[]{}, 238);
        String logInfo = DeviceProps.getProperty(ll);
        if (!TextUtils.isEmpty(logInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(logInfo);
                if (jsonObject.has(Decoder.decode(new byte[]{}, 216))) {
                    int isReportData = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 219));
                    AppLog.debugTraced(KuaishouAdapter.TAG, Decoder.decode(new byte[]{}, 109) + isReportData);
                    return isReportData == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog.debugTraced(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 155));
        }
        return false;

    }

    /**
     * Call this before afterToJson2 for the placement so that its map records the ad type.
     */
    public static void setAdType(String placeId, String adType) {
        adTypeMap.put(placeId, adType);
    }

    /**
     * Nothing is sent when the flag is off or the placement has no cached map. The action is
     * written into the cached map before the service reference is checked, so it stays there even
     * if the reference is null.
     */
    public static void tjEvent(String placeId, String action, int i) {

        HashMap hashMap = hashMaps.get(placeId);
        if (isReportData() && hashMap != null) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 203), action);
            if (ServiceLocator.mainThreadRef != null && hashMap.size() != 0) {
                AppLog.debug(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 67) + hashMap);
                ServiceLocator.mainThreadRef.trackEvent(AdManager.getInstance4().getApplication(), Decoder.decode(new byte[]{}, 74), hashMap);
            }
        }
    }

    /**
     * Unlike tjEvent, this reports whenever a cached map exists, without checking the device flag,
     * and it stores the slot's ad count in the shared map first.
     */
    public static void tjShowEvent(AdSlot2 adSlot2) {
        HashMap hashMap = hashMaps.get(adSlot2.getPlaceId());
        if (hashMap != null) {
            Integer adCount = adSlot2.getAdCount();
            hashMap.put(Decoder.decode(new byte[]{}, 6), adCount);
            AppLog.debug(KuaishouAdapter.TAG, Decoder.decode(new byte[]{}, 196) + hashMap);
            EventReporter.report(AdManager.getInstance4().getApplication(), Decoder.decode(new byte[]{}, 156), hashMap);
        }
    }


}
