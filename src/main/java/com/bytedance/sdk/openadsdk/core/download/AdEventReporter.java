/*
 * Reports ad events to the host's TTAdInteractionListener after a configured delay. An event goes
 * out only if the config allows preloading, a listener exists and a persisted rate limit permits
 * it. reportEvent builds a map of tag, label, type and package, plus an encoded JSON of detail,
 * extra and optional info, and posts it on the ThreadPool handler. checkFrequency keeps the rate
 * limit as a separator-joined list of timestamps in the shared key-value store, read and written
 * through loadRecord and saveRecord.
 */
package com.bytedance.sdk.openadsdk.core.download;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.download.helper.DownloadHelper;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import strings.codec.runtime.tables.primary.StringTableDecoder;

public class AdEventReporter implements AdEventListener {
    /**
     * Supplies the preload switch, the delay in seconds and the maximum event count for the rate
     * window.
     */
    private ImageConfig config;

    public AdEventReporter(ImageConfig config) {
        this.config = config;
    }

    /**
     * Returning true means the report was scheduled, not delivered. The window is 1440 minutes,
     * one day, and checkFrequency stores the attempt's time even when it refuses, so refused
     * attempts still count.
     */
    @Override
    public boolean reportEvent(final String eventTag, final String eventLabel, final String packageName, final int eventType, final String extraInfo, String reserved, int reservedFlag, final String optionalInfo, final String detail) {
        if (!this.config.isPreloadEnabled()) {
            return false;
        }
        long retryDelay = this.config.getRetryDelay();
        final TTAdInteractionListener adInteractionListener = DownloadHelper.getAdInteractionListener();
        if (adInteractionListener == null) {
            return false;
        }
        if (!checkFrequency(1440L, this.config.getBatchSize())) {
            return false;
        }
        ThreadPool.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.decode(new byte[]{}, 240), eventTag);
                hashMap.put(StringTableDecoder.decode(new byte[]{}, 212), eventLabel);
                hashMap.put(StringDecoder.decode(new byte[]{}, 223), eventType);
                hashMap.put(StringTableDecoder.decode(new byte[]{}, 49), packageName);
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, 207), detail);
                    jSONObject.put(StringTableDecoder.decode(new byte[]{}, 58), extraInfo);
                    // putOpt leaves the key out when optionalInfo is null.
                    jSONObject.putOpt(StringDecoder.decode(new byte[]{}, 245), optionalInfo);
                } catch (Exception ignored) {
                }
                // Installation is checked when the task runs, after the delay. The event code sent
                // is 102 if the package is installed and 101 otherwise.
                boolean isAppInstalled = AdSdkUtils.isAppInstalled(AppContextHolder.getContext(), packageName);
                String encodedJson = EncodeUtils.encode(jSONObject.toString());
                hashMap.put(StringTableDecoder.decode(new byte[]{}, 149), encodedJson);
                adInteractionListener.onAdEvent(isAppInstalled ? 102 : 101, hashMap);
            }
        }, retryDelay * 1000L);
        return true;
    }

    /**
     * Always declines, so callers never get a fallback report from this class.
     */
    @Override
    public boolean reportEventFallback(String eventTag, String eventLabel, String packageName, String extraInfo, int eventType, String reserved, String detail) {
        return false;
    }

    // Stores the times of recent events; a new one is allowed once the oldest of the
    // last maxCount recorded events lies more than periodMinutes in the past.
    public boolean checkFrequency(long periodMinutes, int maxCount) {
        try {
            boolean allowed = false;
            long periodMillis = -1;
            try {
                // Converts minutes to milliseconds; 1440 minutes gives 86,400,000 ms.
                periodMillis = 60 * periodMinutes * 1000;
            } catch (Exception e) {
                LogUtils.logDetail(StringDecoder.decode(new byte[]{}, 56), StringTableDecoder.decode(new byte[]{}, 7), e.getMessage());
                maxCount = -1;
            }
            // A zero or negative period or count refuses the event without touching the store.
            if (periodMillis < 0 || maxCount < 0 || periodMillis == 0 || maxCount == 0) {
                return false;
            }
            String stored = loadRecord();
            StringBuilder builder = new StringBuilder();
            long currentTimeMillis = System.currentTimeMillis();
            // An empty record means a first call: the current time is stored alone and the event
            // is allowed.
            if (TextUtils.isEmpty(stored)) {
                builder.append(currentTimeMillis);
                saveRecord(builder.toString());
                return true;
            }
            String[] records = stored.split(StringTableDecoder.decode(new byte[]{}, 200));
            int length = records.length;
            // With fewer than maxCount entries, all are kept, the current time is appended and the
            // event is allowed. The parseLong on the last entry makes a corrupt record throw, and
            // the outer catch then returns false.
            if (length < maxCount) {
                Long.parseLong(records[length - 1]);
                for (int index = 0; index < length; index++) {
                    builder.append(records[index]);
                    builder.append(StringDecoder.decode(new byte[]{}, 31));
                }
                builder.append(currentTimeMillis);
                saveRecord(builder.toString());
                return true;
            }
            // Example: with maxCount 3 and stored times t1 to t5, start is 2, so the event is
            // allowed only if now minus t3 exceeds the period. The rewrite keeps t4 and t5 and
            // then appends now, so a full record stays at maxCount entries.
            int start = length - maxCount;
            if (currentTimeMillis - Long.valueOf(Long.parseLong(records[start])).longValue() > periodMillis) {
                allowed = true;
            }
            for (int index = start; index < length; index++) {
                String record = records[index];
                if (index != start && !TextUtils.isEmpty(record)) {
                    builder.append(record);
                    builder.append(StringDecoder.decode(new byte[]{}, 94));
                }
            }
            builder.append(currentTimeMillis);
            saveRecord(builder.toString());
            return allowed;
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
    }

    /**
     * Returns an empty string when nothing is stored, which checkFrequency treats as a first call.
     */
    public static String loadRecord() {
        return CacheHolder.getStore().getString(StringDecoder.decode(new byte[]{}, 156), "");
    }

    /**
     * Overwrites the whole record; checkFrequency always passes the full rebuilt list.
     */
    public static void saveRecord(String record) {
        CacheHolder.getStore().putString(StringDecoder.decode(new byte[]{}, 168), record);
    }
}
