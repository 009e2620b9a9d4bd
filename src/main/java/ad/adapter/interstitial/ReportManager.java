/*
 * Records ad events per slot and forwards them to analytics. recordEvent works on a new thread: it
 * derives a host and content from the ad string through extractHost and extractContent, and fills
 * both a key-value map and an AdParams. It appends the AdParams to the shared list, remembers the
 * host in seenKeys, and passes the map to the EventTrackingHook when isEnabled finds a flag of 1
 * in device config. scheduleFlush later walks that list, sends each entry whose slot id matches
 * the given slot through EventReporter, and trims the list.
 */
package ad.adapter.interstitial;

import ad.util.log.ThreadUtils;
import ad.util.log.EventReporter;
import ad.util.log.AppLog;
import app.sdk.plugin.callback.EventTrackingHook;
import app.net.core.ServiceLocator;
import app.net.http.client.HttpClientManager;
import app.ads.manager.AdManager;
import ad.manager.AdSlot2;
import app.ads.gdt.AdParams;
import sdk.util.codec.text.TextDecoder;

import android.text.TextUtils;

import com.guard.text.codec.StringDecoder;
import com.zenmeno.DeviceProps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    /**
     * Hosts seen in non-empty ad strings, each stored as both key and value; written from the
     * thread each recordEvent starts.
     */
    public static HashMap<String, String> seenKeys = new HashMap<>();
    // Recorded ad events, trimmed in scheduleFlush once the list grows large.
    private static List<AdParams> reports = Collections.synchronizedList(new ArrayList<>());

    /**
     * Fetches the ad string through HttpClientManager and narrows the text in three cuts: from the
     * first start marker, up to the first end marker after it, then past the first occurrence of a
     * third marker. A missing start or end marker makes substring get -1 and throw, so the result
     * is "". A missing third marker gives indexOf -1 + 1 = 0, which keeps the whole middle
     * section.
     */
    public static String extractContent(String adString) {
        String html = HttpClientManager.getInstance().getString(adString).toString();
        String content = "";

        try {
            content = html.substring(html.indexOf(TextDecoder.decode(new byte[]{}, 191)));
            content = content.substring(0, content.indexOf(TextDecoder.decode(new byte[]{}, 88)));
            content = content.substring(content.indexOf(TextDecoder.decode(new byte[]{}, 222)) + 1);
        } catch (Exception e) {
            e.printStackTrace();
            content = "";
        }
        return content;
    }

    /**
     * Returns the live shared list, not a copy, so callers' adds and removes change the buffer
     * directly.
     */
    public static List getReports() {
        return reports;
    }

    /**
     * Posts one pass over the buffer with a 100 ms delay through ThreadUtils.postDelayed2. Only
     * entries whose slotId equals the given slot's id are reported. The pass ends by trimming the
     * buffer when it is large.
     */
    public static void scheduleFlush(final AdSlot2 adSlot) {
        ThreadUtils.postDelayed2(new Runnable() {
            public void run() {
                try {
                    // One map is reused for every matching entry; each match overwrites the same
                    // six keys before being reported.
                    HashMap<String, String> hashMap = new HashMap<>();
                    // size() is read again on every iteration, so entries appended by recordEvent
                    // threads during the loop are visited too.
                    for (int i = 0; i < ReportManager.getReports().size(); i++) {
                        try {
                            if (ReportManager.getReports().get(i) != null && adSlot.getSlotId() == ((AdParams) ReportManager.getReports().get(i)).slotId) {
                                hashMap.put(StringDecoder.decode(new byte[]{}, 244), ((AdParams) ReportManager.getReports().get(i)).host);
                                hashMap.put(TextDecoder.decode(new byte[]{}, 131), ((AdParams) ReportManager.getReports().get(i)).content);
                                hashMap.put(StringDecoder.decode(new byte[]{}, 159), ((AdParams) ReportManager.getReports().get(i)).type);
                                hashMap.put(StringDecoder.decode(new byte[]{}, 84), ((AdParams) ReportManager.getReports().get(i)).status);
                                hashMap.put(StringDecoder.decode(new byte[]{}, 227), ((AdParams) ReportManager.getReports().get(i)).codeId);
                                hashMap.put(StringDecoder.decode(new byte[]{}, 120), ((AdParams) ReportManager.getReports().get(i)).label);
                                AppLog.debug(TextDecoder.decode(new byte[]{}, 153), TextDecoder.decode(new byte[]{}, 74) + hashMap);
                                EventReporter.report(AdManager.getInstance18().getApplication(), TextDecoder.decode(new byte[]{}, 165), hashMap);
                            } else {
                                // Non-matching entries only log the map as left by the last match,
                                // or the empty map if none matched yet.
                                AppLog.debug(TextDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 1) + hashMap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception on any one entry ends the whole pass, so the trimming
                            // below is skipped that time.
                            return;
                        }
                    }
                    AppLog.debug(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 32) + ReportManager.getReports().size());
                    // Drop the oldest third once more than 500 events are buffered.
                    if (ReportManager.getReports().size() > 500) {
                        // For example, 600 entries give 200 removals at index 0, leaving 400.
                        // Removing from the front drops the oldest entries first.
                        int removeCount = ReportManager.getReports().size() / 3;
                        for (int i2 = 0; i2 < removeCount; i2++) {
                            ReportManager.getReports().remove(0);
                        }
                        AppLog.debug(TextDecoder.decode(new byte[]{}, 195), TextDecoder.decode(new byte[]{}, 48) + ReportManager.getReports().size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }, 100L);
    }

    /**
     * Builds the event on a new thread, so the HTTP fetch inside extractContent runs there and not
     * on the caller's thread.
     */
    public static void recordEvent(final AdSlot2 adSlot, final String adString, final String label) {
        new Thread(new Runnable() {
            public void run() {
                HashMap<String, String> hashMap = new HashMap<>();
                AdParams adParams = new AdParams();
                // A null or empty ad string records empty host and content, with a status marker
                // that differs from the other branch, and leaves seenKeys untouched.
                if (TextUtils.isEmpty(adString)) {
                    hashMap.put(TextDecoder.decode(new byte[]{}, 58), "");
                    hashMap.put(StringDecoder.decode(new byte[]{}, 82), "");
                    hashMap.put(TextDecoder.decode(new byte[]{}, 74), adSlot.getType());
                    hashMap.put(TextDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 85));
                    hashMap.put(TextDecoder.decode(new byte[]{}, 123), adSlot.getCodeId());
                    hashMap.put(StringDecoder.decode(new byte[]{}, 160), label);
                    adParams.host = "";
                    adParams.content = "";
                    adParams.type = adSlot.getType();
                    adParams.status = TextDecoder.decode(new byte[]{}, 252);
                    adParams.codeId = adSlot.getCodeId();
                    adParams.label = label;
                    adParams.slotId = adSlot.getSlotId();
                } else {
                    String extractHost = ReportManager.extractHost(adString);
                    hashMap.put(StringDecoder.decode(new byte[]{}, 135), extractHost);
                    String extractContent = ReportManager.extractContent(adString);
                    hashMap.put(StringDecoder.decode(new byte[]{}, 200), extractContent);
                    hashMap.put(StringDecoder.decode(new byte[]{}, 197), adSlot.getType());
                    hashMap.put(StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 250));
                    hashMap.put(StringDecoder.decode(new byte[]{}, 44), adSlot.getCodeId());
                    hashMap.put(TextDecoder.decode(new byte[]{}, 31), label);
                    adParams.host = extractHost;
                    // extractContent is called again here rather than reusing the map's value, so
                    // a second fetch takes place.
                    adParams.content = ReportManager.extractContent(adString);
                    adParams.type = adSlot.getType();
                    adParams.status = TextDecoder.decode(new byte[]{}, 241);
                    adParams.codeId = adSlot.getCodeId();
                    adParams.label = label;
                    adParams.slotId = adSlot.getSlotId();
                    // Key and value are the same string, so the result matches an unconditional
                    // put.
                    if (!ReportManager.seenKeys.containsKey(extractHost)) {
                        ReportManager.seenKeys.put(extractHost, extractHost);
                    }
                }
                // Both branches reach this append, so the entry is buffered for scheduleFlush even
                // when reporting is disabled or no hook is registered.
                ReportManager.getReports().add(adParams);
                if (ReportManager.isEnabled()) {
                    EventTrackingHook eventHook = ServiceLocator.mainThreadRef;
                    if (eventHook != null) {
                        eventHook.trackEvent(AdManager.getInstance18().getApplication(), StringDecoder.decode(new byte[]{}, 235), hashMap);
                    }
                }
            }
        }).start();
    }

    /**
     * Cuts the ad string from the first start marker. If a second marker is present, it truncates
     * at a third marker and then skips past a fourth. Otherwise it skips past a fifth. The
     * presence check and the truncation use separate markers. If the truncation marker is absent,
     * substring(0, -1) throws and "" is returned, as it is when the start marker is missing.
     */
    public static String extractHost(String adString) {
        if (TextUtils.isEmpty(adString)) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 205), TextDecoder.decode(new byte[]{}, 61));
            return "";
        }
        String host = "";

        try {
            host = adString.substring(adString.indexOf(StringDecoder.decode(new byte[]{}, 182)));
            String tmpString = "";
            if (host.contains(StringDecoder.decode(new byte[]{}, 16))) {
                host = host.substring(0, host.indexOf(StringDecoder.decode(new byte[]{}, 126)));
                tmpString = TextDecoder.decode(new byte[]{}, 163);
            } else {
                tmpString = TextDecoder.decode(new byte[]{}, 215);
            }
            // The +1 assumes a one-character separator. If tmpString is absent, indexOf gives -1
            // and the whole remainder is kept.
            host = host.substring(host.indexOf(tmpString) + 1);
        } catch (Exception e) {
            e.printStackTrace();
            host = "";
        }
        return host;
    }

    /**
     * Reads a JSON string from DeviceProps config and returns true only when the object has the
     * checked key and the integer read equals 1. An empty config, an absent key, or any other
     * integer gives false.
     */
    public static boolean isEnabled() {
        try {
            String launchInfo = DeviceProps.getConfig(TextDecoder.decode(new byte[]{}, 99));
            if (!TextUtils.isEmpty(launchInfo)) {
                JSONObject jSONObject = new JSONObject(launchInfo);
                if (jSONObject.has(StringDecoder.decode(new byte[]{}, 25))) {
                    // The key read here comes from a separate decoder call from the one checked by
                    // has. If it is missing or not numeric, getInt throws JSONException, which the
                    // catch turns into false.
                    int i = jSONObject.getInt(TextDecoder.decode(new byte[]{}, 84));
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 215) + i);
                    return i == 1;
                }
            } else {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 126));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
