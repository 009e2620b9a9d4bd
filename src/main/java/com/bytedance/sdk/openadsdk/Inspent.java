/*
 * Parses an ad response JSON into cached ad records, then turns those records into event
 * parameters for reporting. emdance reads some fields with optJSONObject/optString and finds
 * others by scanning the JSON text for markers. It maps a media id to a numeric type code, looks
 * up a style value in adStyleMap, and appends an AdInfo2 to the shared htAdInfos list when the
 * title is new. tjEvent and tjShowEvent later match an AdSlot2's extras against each cached
 * description and copy that record's fields into a map for tracking, and tjShowEvent also trims
 * the cache. setAdStyle has to fill adStyleMap before emdance runs, otherwise the style lookup
 * yields null.
 */
package com.bytedance.sdk.openadsdk;

import ad.manager.AdSlot2;
import ad.splash.AdInfo2;
import ad.splash.AssetUtils;
import ad.text.codec.core.strings.TextDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import ad.util.log.EventReporter;
import app.ads.manager.AdManager;
import app.net.core.ServiceLocator;

import android.text.TextUtils;

import com.strings.codec.util.StringDecoder;
import com.zenmeno.DeviceProps;
import com.meldeto.headline.HeadlineAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {

    /**
     * Style lookup table. Only setAdStyle writes it and getadStyle reads it, so a key never
     * registered gives null for imageUrl in emdance.
     */
    public static HashMap<String, String> adStyleMap = new HashMap<String, String>();
    /**
     * Cache of parsed ad records. emdance appends to it, tjEvent and tjShowEvent read it, and
     * tjShowEvent trims it. emdance never adds two records with the same description.
     */
    private static List<AdInfo2> htAdInfos = new ArrayList<AdInfo2>();

    /**
     * 分析 ad data json 数据
     */
    public static void emdance(JSONObject jSONObject, String entrypoint) {
        // Logs the full input JSON together with entrypoint before any parsing.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 66)).append(jSONObject.toString());
        AssetUtils.logChunked(StringDecoder.decode(new byte[]{}, 212), TextHelper.appendBytesStringReturn(new byte[]{}, 228, builder, entrypoint));
        // optString returns an empty string for a missing key, so mediaId and requestId are empty
        // rather than null when absent. An empty mediaId also enables the tag scan further down.
        JSONObject jSONObject2 = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 69));
        String mediaId = jSONObject2.optString(TextDecoder.decode(new byte[]{}, 146));
        String requestId = jSONObject2.optString(StringDecoder.decode(new byte[]{}, 187));
        // The style is searched from the last occurrence of the marker. Its value starts 4
        // characters after the match start and ends at the next terminator string; for example, a
        // match at index 20 gives text starting at index 24.
        int paramIndex = jSONObject.toString().lastIndexOf(TextDecoder.decode(new byte[]{}, 53));
        String adStyle = "";
        if(paramIndex != -1){
            String next = jSONObject.toString().substring(paramIndex + 4);
            try {
               // If the terminator is absent, indexOf returns -1 and substring throws; the catch
               // logs the remaining text and adStyle stays empty.
               adStyle = next.substring(0, next.indexOf(StringDecoder.decode(new byte[]{}, 155)));
                AssetUtils.logChunked(TextDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 64) + adStyle);
            } catch (Throwable unused) {
                AssetUtils.logChunked(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 80) + next);
            }
        } else {
            // Fallback marker: the style is the fixed 9 characters starting 7 characters past the
            // match. Text shorter than 9 characters makes substring throw, which is caught and
            // leaves adStyle empty.
            int indexOf = jSONObject.toString().indexOf(TextDecoder.decode(new byte[]{}, 83));
            if(indexOf != -1){
                String next2 = jSONObject.toString().substring(indexOf + 7);
                try {
                    AssetUtils.logChunked(StringDecoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 9) + next2);
                    adStyle = next2.toString().substring(0, 9);
                    AssetUtils.logChunked(TextDecoder.decode(new byte[]{}, 45), TextDecoder.decode(new byte[]{}, 177) + adStyle);
                } catch (Throwable unused) {
                    AssetUtils.logChunked(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 216) + next2);
                }
            }else {
                adStyle = "";
            }
        }
        // Only logs the value found 12 characters past this marker; nothing is stored. This scan
        // has no catch, so an exception from substring leaves emdance.
        int i7 = jSONObject.toString().indexOf(StringDecoder.decode(new byte[]{}, 187));
        if(i7 != -1){
            String next3 = jSONObject.toString().substring(i7 + 12);
            AssetUtils.logChunked(StringDecoder.decode(new byte[]{}, 188), TextHelper.appendBytesStringReturn(new byte[]{}, 111,new StringBuilder(), next3.substring(0, next3.indexOf(StringDecoder.decode(new byte[]{}, 160)))));
        }

        // Stays null when the marker is absent, which later selects type code 8.
        String iMediaId = null;
        int i8 = jSONObject.toString().indexOf(TextDecoder.decode(new byte[]{}, 168));
        if(i8 != -1){
            String next4 = jSONObject.toString().substring(i8 + 15);
            iMediaId = next4.substring(0, next4.indexOf(TextDecoder.decode(new byte[]{}, 58)));
            AssetUtils.logChunked(TextDecoder.decode(new byte[]{}, 109), TextHelper.appendBytesStringReturn(new byte[]{}, 87,new StringBuilder(), iMediaId));
        }
        String iTag = "";
        String appendBytesStringTwo;
        // The tag is taken from the JSON text only when the nested object gave no mediaId;
        // otherwise iTag stays empty.
        int i9 = jSONObject.toString().indexOf(TextDecoder.decode(new byte[]{}, 9));
        if(i9 != -1 && TextUtils.isEmpty(mediaId)){
            String next5 = jSONObject.toString().substring(i9 + 10);
            iTag = next5.substring(0, next5.indexOf(StringDecoder.decode(new byte[]{}, 17)));
            appendBytesStringTwo = TextHelper.appendBytesStringTwo(new byte[]{}, 162,new StringBuilder(), iTag);
            AssetUtils.logChunked(TextDecoder.decode(new byte[]{}, 63), appendBytesStringTwo);
        }
        int i10 = 2;
        // The title, found 14 characters past its marker, becomes the record's description and the
        // key used to avoid duplicates. Without a title no record is cached.
        int indexOf2 = jSONObject.toString().indexOf(StringDecoder.decode(new byte[]{}, 109));
        String iTitle = "";
        if(indexOf2 != -1){
            String next6 = jSONObject.toString().substring(indexOf2 + 14);
            iTitle = next6.substring(0, next6.indexOf(TextDecoder.decode(new byte[]{}, 182)));
            AssetUtils.logChunked(TextDecoder.decode(new byte[]{}, 198), TextHelper.appendBytesStringReturn(new byte[]{}, 68,new StringBuilder(), iTitle));
        }
        // Maps the media id to a type code. Null or empty gives 8, the known values give 7, 6, 2
        // (two values share it) or 1, and anything else gives 0. Every path assigns i10, so its
        // initial 2 is always replaced.
        if(!TextUtils.isEmpty(iMediaId)){
            if(iMediaId.equals(StringDecoder.decode(new byte[]{}, 141))){
                i10 = 7;
            }else if(iMediaId.equals(StringDecoder.decode(new byte[]{}, 209))){
                i10 = 6;
            }else if(iMediaId.equals(TextDecoder.decode(new byte[]{}, 2)) || iMediaId.equals(StringDecoder.decode(new byte[]{}, 36))){
                i10 = 2;
            }else if(iMediaId.equals(TextDecoder.decode(new byte[]{}, 236))){
                i10 = 1;
            }else {
                i10 = 0;
            }
        }else {
            i10 = 8;
        }
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 66), requestId);
        hashMap.put(TextDecoder.decode(new byte[]{}, 28), iTag);
        hashMap.put(TextDecoder.decode(new byte[]{}, 48), mediaId);
        hashMap.put(TextDecoder.decode(new byte[]{}, 190), getadStyle(adStyle));
        hashMap.put(StringDecoder.decode(new byte[]{}, 9), Integer.valueOf(i10));
        hashMap.put(StringDecoder.decode(new byte[]{}, 207), "" + adStyle);
        hashMap.put(TextDecoder.decode(new byte[]{}, 120), iTitle);
        // Records are cached only when the title is non-empty. The first record is added directly;
        // later ones are added only if no cached record has the same description.
        if (!TextUtils.isEmpty(iTitle)) {
            if (htAdInfos.size() == 0) {
                AdInfo2 adInfo22 = new AdInfo2();
                adInfo22.token = requestId;
                adInfo22.tag = iTag;
                adInfo22.extra = mediaId;
                adInfo22.imageUrl = getadStyle(adStyle);
                // url holds the type code as text and title holds the raw style text, while
                // imageUrl holds the style value looked up in adStyleMap.
                adInfo22.url = TextHelper.concatIntString(i10, "");
                adInfo22.title = TextHelper.appendTwoStrings(new StringBuilder(), adStyle, "");
                adInfo22.description = iTitle;
                htAdInfos.add(adInfo22);
                return;
            }
            int i12 = 0;
            // Scans the whole list even after a match; any equal description stops the add.
            for (int i13 = 0; i13 < htAdInfos.size(); i13++) {
                if (htAdInfos.get(i13).description.equals(iTitle)) {
                    i12 = 1;
                }
            }
            if (i12 != 0) {
                return;
            }
            AdInfo2 adInfo23 = new AdInfo2();
            adInfo23.token = requestId;
            adInfo23.tag = iTag;
            adInfo23.extra = mediaId;
            adInfo23.imageUrl = getadStyle(adStyle);
            adInfo23.url = TextHelper.concatIntString(i10, "");
            adInfo23.title = TextHelper.appendTwoStrings(new StringBuilder(), adStyle, "");
            adInfo23.description = iTitle;
            htAdInfos.add(adInfo23);
            return;
        }
        // Reached only when no title was found, so nothing is cached for this response.
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 99));
    }


    /**
     * For each cached record whose description equals a value in the slot's extras, copies its
     * fields plus eventType into a map and sends it through ServiceLocator.mainThreadRef when
     * isReportData allows. Any exception is printed and not rethrown.
     */
    public static void tjEvent(AdSlot2 adSlot2, final String eventType) {
        try {
            // Created once before the loop, so fields copied from a matching record stay in the
            // map during later iterations.
            final HashMap hashMap = new HashMap();
            for (int i2 = 0; i2 < htAdInfos.size(); i2++) {
                AdInfo2 adInfo2 = htAdInfos.get(i2);
                if (adInfo2 != null) {
                    if (adSlot2.getExtras() != null && adSlot2.getExtras().get(TextDecoder.decode(new byte[]{}, 152)) != null && adSlot2.getExtras().get(TextDecoder.decode(new byte[]{}, 189)).equals(adInfo2.description)) {
                        hashMap.put(TextDecoder.decode(new byte[]{}, 130), adInfo2.token);
                        hashMap.put(StringDecoder.decode(new byte[]{}, 113), adInfo2.tag);
                        hashMap.put(StringDecoder.decode(new byte[]{}, 0), adInfo2.extra);
                        hashMap.put(StringDecoder.decode(new byte[]{}, 36), adInfo2.imageUrl);
                        hashMap.put(StringDecoder.decode(new byte[]{}, 149), adInfo2.url);
                        hashMap.put(TextDecoder.decode(new byte[]{}, 92), adInfo2.title);
                        hashMap.put(StringDecoder.decode(new byte[]{}, 211), eventType);
                        hashMap.put(StringDecoder.decode(new byte[]{}, 44), adInfo2.description);

                    }
                    // Tracking requires the device flag to be on, a non-null mainThreadRef and at
                    // least one copied entry. isReportData re-reads the device property on every
                    // iteration.
                    if (isReportData() && ServiceLocator.mainThreadRef != null && hashMap.size() != 0) {

                        AppLog.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 195) + hashMap);
                        ServiceLocator.mainThreadRef.trackEvent(AdManager.getInstance4().getApplication(),StringDecoder.decode(new byte[]{}, 219),hashMap);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Copies each cached record that matches the slot's extras into one map and reports it through
     * EventReporter once per match. Returns the map with the last match's values, or an empty map
     * when nothing matched before the loop ended or an exception was caught.
     */
    public static HashMap tjShowEvent(AdSlot2 adSlot2) {
        HashMap hashMap = new HashMap();
        try {
            for (int i = 0; i < htAdInfos.size(); i++) {
                AdInfo2 adInfo2 = htAdInfos.get(i);
                if ((adInfo2 != null && adSlot2.getExtras() != null && adSlot2.getExtras().get(StringDecoder.decode(new byte[]{}, 195)) != null && adSlot2.getExtras().get(TextDecoder.decode(new byte[]{}, 139)).equals(adInfo2.description))) {
                    hashMap.put(TextDecoder.decode(new byte[]{}, 112), adInfo2.token);
                    hashMap.put(TextDecoder.decode(new byte[]{}, 4), adInfo2.tag);
                    hashMap.put(StringDecoder.decode(new byte[]{}, 89), adInfo2.extra);
                    hashMap.put(TextDecoder.decode(new byte[]{}, 255), adInfo2.imageUrl);
                    hashMap.put(TextDecoder.decode(new byte[]{}, 151), adInfo2.url);
                    hashMap.put(TextDecoder.decode(new byte[]{}, 69), adInfo2.title);
                    hashMap.put(TextDecoder.decode(new byte[]{}, 91), adSlot2.getClickedIds());
                    hashMap.put(TextDecoder.decode(new byte[]{}, 91), adInfo2.description);

                    EventReporter.report(AdManager.getInstance4().getApplication(), TextDecoder.decode(new byte[]{}, 117), hashMap);
                }
            }
            AppLog.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 148) + htAdInfos.size());
            // Trim the cached ad infos once the list grows large
            if (htAdInfos.size() > 500) {
                for (int i2 = 0; i2 < htAdInfos.size() / 3; i2++) {
                    htAdInfos.remove(i2);
                }
                AppLog.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 73) + htAdInfos.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Returns null when str was never registered through setAdStyle. The logging lines report only
     * the map's size, its contents and whether the key exists.
     */
    private static String getadStyle(String str) {
        AppLog.debug(TextDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 193) + adStyleMap.size());
        AppLog.debug(TextDecoder.decode(new byte[]{}, 23), TextHelper.appendBytesStringTwo(new byte[]{}, 157,new StringBuilder(), str));
        AppLog.debug(StringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 254) + adStyleMap);
        AppLog.debug(TextDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 193) + adStyleMap.containsKey(str));
        return adStyleMap.get(str);
    }

    /**
     * Returns true only when the device property parses as JSON, contains the checked key, and the
     * int read from it equals 1. An empty property, a JSONException while parsing or reading, or a
     * missing key all give false.
     */
    private static boolean isReportData() {
        boolean enabled = false;
        String deviceProp = DeviceProps.getDeviceProp(TextDecoder.decode(new byte[]{}, 48));
        if (!TextUtils.isEmpty(deviceProp)) {
            try {
                JSONObject jSONObject = new JSONObject(deviceProp);
                if (jSONObject.has(TextDecoder.decode(new byte[]{}, 184))) {
                    int i2 = jSONObject.getInt(StringDecoder.decode(new byte[]{}, 58));
                    AppLog.debugTraced(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 64) + i2);
                    if (i2 == 1) {
                        enabled = true;
                    }
                    return enabled;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog.debugTraced(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 234));
        }
        return false;
    }

    /**
     * Registers or replaces the style value for a key. A later put with the same key overwrites
     * the earlier value, and emdance reads it back through getadStyle.
     */
    public static void setAdStyle(String str, String str2) {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 114), TextHelper.appendBytesStringTwo(new byte[]{}, 80,new StringBuilder(), str));
        adStyleMap.put(str, str2);
    }


}
