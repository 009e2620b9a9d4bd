/*
 * Collects per-page timing values into JSON objects keyed by a page identifier and sends load
 * reports through CommercialReporter. The record methods and onWebMessage add timestamped fields
 * to the object from getOrCreateStat. When onWebMessage receives one particular message type, it
 * merges the page's own stats, reports success or failure through reportWebViewLoad and drops the
 * entry. Package load reports measure time since the moment stored in ApkDownloadInfo's download
 * id. The static map and flag are shared by all callers without synchronization.
 */
package com.kwad.sdk.core.webview.cache2;

import ad.text.format.TextHelper;

import shield.core.strings.impl.codec.Decoder;

import android.text.TextUtils;

import com.guard.runtime.strings.StringDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.PreloadCache;
import com.kwad.sdk.g.download.ApkDownloadInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class LoadStatReporter {
    /**
     * Entries appear lazily through getOrCreateStat and leave through removeStat; a page that
     * never reports keeps its entry.
     */
    public static final Map<String, JSONObject> statCache = new HashMap<>();
    public static boolean isFirstLoad = true;

    public static void reportLoadState(ApkDownloadInfo apkDownloadInfo, int i) {
        // DownloadHelper stores the start time as the download id, so this is elapsed
        // milliseconds; a stored 1000 with now at 4500 reports "3500".
        long currentTimeMillis = System.currentTimeMillis() - apkDownloadInfo.getDownloadId();
        CommercialReporter.report(Decoder.decode(new byte[]{}, 100),
            new HybridLoadMsg().setSceneId(apkDownloadInfo.appId).setH5Version(apkDownloadInfo.version).setLoadType(apkDownloadInfo.loadType).setState(i)
                .setPackageUrl(apkDownloadInfo.packageUrl).setInterval(String.valueOf(currentTimeMillis)));
    }

    /**
     * The key is a fixed prefix plus str2 and the value is the current time; a repeated call with
     * the same str2 overwrites the earlier time.
     */
    public static void recordTime(String str, String str2) {
        JsonUtils.putValue(getOrCreateStat(str), Decoder.decode(
            new byte[]{}, 107) + str2,
            System.currentTimeMillis());
    }

    private static void reportLoadSuccess(String str, String str2) {
        reportWebViewLoad(str, str2, 0x1, "");
    }

    /**
     * Failure passes str2 as the reason and an empty string as the stats key, with state 2.
     */
    public static void reportLoadFailure(String str, String str2) {
        reportWebViewLoad(str, "", 0x2, str2);
    }

    /**
     * When str3 contains the marker, only the text after the last occurrence of a second marker is
     * kept; if that second marker is absent, lastIndexOf gives -1 and +1 keeps the whole string.
     * The final key is a fixed prefix, str2, a fixed middle and that text.
     */
    public static void recordResourceTiming(String str, String str2, String str3) {
        if (str3.contains(Decoder.decode(new byte[]{}, 204))) {
            str3 = str3.substring(str3.lastIndexOf(Decoder.decode(new byte[]{}, 198)) + 1);
        }
        String str4 = str3;
        JSONObject orCreateStat = getOrCreateStat(str);
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 89));
        sb.append(str2);
        JsonUtils.putValue(orCreateStat, TextHelper.appendBytesStringTwo(new byte[]{}, 220, sb, str4), System.currentTimeMillis());
    }

    /**
     * Same key scheme as recordResourceTiming, built from different fixed parts.
     */
    public static void recordResourceError(String str, String str2, String str3) {
        if (str3.contains(Decoder.decode(new byte[]{}, 242))) {
            str3 = str3.substring(str3.lastIndexOf(StringDecoder.decode(new byte[]{}, 13)) + 1);
        }
        String str4 = str3;
        JSONObject orCreateStat = getOrCreateStat(str);
        StringBuilder sb = new StringBuilder(Decoder.decode(new byte[]{}, 178));
        sb.append(str2);
        JsonUtils.putValue(orCreateStat, TextHelper.appendBytesStringTwo(new byte[]{}, 197, sb, str4), System.currentTimeMillis());
    }

    /**
     * Never returns null; a missing entry is created, stored and returned, so later writes land in
     * the map.
     */
    private static JSONObject getOrCreateStat(String str) {
        Map<String, JSONObject> map = statCache;
        JSONObject jSONObject = map.get(str);
        if (jSONObject != null) {
            return jSONObject;
        }
        JSONObject jSONObject2 = new JSONObject();
        map.put(str, jSONObject2);
        return jSONObject2;
    }

    private static void removeStat(String str) {
        statCache.remove(str);
    }

    public static void recordPageFirstLoad(String str) {
        JSONObject orCreateStat = getOrCreateStat(str);
        long initTime = PreloadCache.getInstance().getInitTime();
        // -1 marks that PreloadCache has no init time yet; otherwise this is the milliseconds
        // elapsed since it.
        long j = initTime <= 0 ? -0x1 : System.currentTimeMillis() - initTime;
        JsonUtils.putValue(orCreateStat, StringDecoder.decode(new byte[]{}, 11), System.currentTimeMillis());
        JsonUtils.putValue(orCreateStat, StringDecoder.decode(new byte[]{}, 11), j);
        // 1 for the first page recorded since the class loaded, 2 for every later page.
        JsonUtils.putValue(orCreateStat, Decoder.decode(new byte[]{}, 255), isFirstLoad ? 0x1 : 0x2);
        isFirstLoad = false;
    }

    /**
     * Same timing as reportLoadState, but sent with state 0, the fail state i2 and the reason str.
     */
    public static void reportLoadError(ApkDownloadInfo apkDownloadInfo, int i, int i2, String str) {
        long currentTimeMillis = System.currentTimeMillis() - apkDownloadInfo.getDownloadId();
        CommercialReporter.report(Decoder.decode(new byte[]{}, 36), new HybridLoadMsg().setSceneId(apkDownloadInfo.appId).setH5Version(apkDownloadInfo.version).setLoadType(apkDownloadInfo.loadType).setState(0).setPackageUrl(apkDownloadInfo.packageUrl).setFailState(i2).setInterval(String.valueOf(currentTimeMillis)).setFailReason(str));
    }

    /**
     * i == 2 picks the second event name; intervals above 60000 ms or below zero become -1, so
     * 75000 is reported as "-1".
     */
    public static void reportLoad(String str, String str2, int i, String str3, long j) {
        String decode = Decoder.decode(new byte[]{}, 22);
        if (i == 0x2) {
            decode = Decoder.decode(new byte[]{}, 162);
        }
        if (j > 60000 || j < 0) {
            j = -0x1;
        }
        CommercialReporter.reportAlt(decode, new HybridLoadMsg().setSceneId(str2).setUrl(str).setState(i).setInterval(String.valueOf(j)).setFailReason(str3));
    }

    /**
     * Every message stamps a key of fixed prefix plus type str3. Only for one fixed type with a
     * non-empty payload does it parse str4, read a status, a reason and a nested JSON string whose
     * keys are copied into the stats, overwriting same-named keys. A missing status reads as 0 and
     * counts as failure. Nothing is reported when str is empty.
     */
    public static void onWebMessage(String str, String str2, String str3, String str4) {
        JSONObject orCreateStat = getOrCreateStat(str2);
        JsonUtils.putValue(orCreateStat, Decoder.decode(new byte[]{}, 156) + str3, System.currentTimeMillis());
        if (str3.equals(StringDecoder.decode(new byte[]{}, 221)) && !TextUtils.isEmpty(str4)) {
            try {
                JSONObject jSONObject = new JSONObject(str4);
                int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 237));
                String optString = jSONObject.optString(Decoder.decode(new byte[]{}, 185), "");
                String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 213), "");
                if (!TextUtils.isEmpty(optString2)) {
                    JSONObject jSONObject2 = new JSONObject(optString2);
                    Iterator<String> keys = jSONObject2.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        orCreateStat.put(next, jSONObject2.opt(next));
                    }
                }
                if (!TextUtils.isEmpty(str)) {
                    if (optInt == 0x1) {
                        reportLoadSuccess(str, str2);
                    } else {
                        reportLoadFailure(str, optString);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            } finally {
                // Runs even after a parse error, so the page's stats are discarded once this
                // message type arrives.
                removeStat(str2);
            }
        }
    }

    /**
     * The interval encodes what was found: -3 means no stats for the key, -2 means no positive
     * start time under the fixed field, and -1 means elapsed time over 100000 ms or negative.
     * Otherwise it is elapsed milliseconds, e.g. a start of 2000 with now at 5000 gives 3000. The
     * whole stats object is sent as JSON text and then removed.
     */
    private static void reportWebViewLoad(String str, String str2, int i, String str3) {
        long j;
        JSONObject jSONObject = statCache.get(str2);
        if (jSONObject == null) {
            j = -0x3;
        } else {
            long optLong = jSONObject.optLong(Decoder.decode(new byte[]{}, 152));
            if (optLong <= 0) {
                j = -0x2;
            } else {
                long currentTimeMillis = System.currentTimeMillis() - optLong;
                if (currentTimeMillis > 100000 || currentTimeMillis < 0) {
                    currentTimeMillis = -0x1;
                }
                j = currentTimeMillis;
            }
        }
        String decode = Decoder.decode(new byte[]{}, 66);
        if (i == 0x2) {
            decode = StringDecoder.decode(new byte[]{}, 76);
        }
        String jSONObject2 = jSONObject != null ? jSONObject.toString() : "";
        CommercialReporter.report(decode, new WebViewLoadMsg().setUrl(str).setState(i).setCostTime(jSONObject2).setInterval(String.valueOf(j)).setFailReason(str3));
        removeStat(str2);
    }

    public static final class StatMessage {
        public String msg;
    }
}
