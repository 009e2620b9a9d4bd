/*
 * Counts how often each ad id is shown per day and reports whether today's count has reached the
 * configured frequency limit. Counts live in a key-value store as a JSON object keyed by ad id,
 * with the key taken from todayKey's date format. Any parse, store or format error is swallowed:
 * recording then does nothing, and the limit check answers false.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.obfuscator.text.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AdFrequency {

    private static void incrementCount(String adId) {
        if (TextUtils.isEmpty(adId)) return;

        KeyValueStore kv = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 165));
        try {
            String historyStr = kv.getString(adId, "");

            JSONObject history;
            if (TextUtils.isEmpty(historyStr)) {
                history = new JSONObject();
            } else {
                history = new JSONObject(historyStr);
            }

            String today = todayKey();
            // A stored entry for an earlier day yields 0 here, so the first show on a new day
            // counts as 1.
            int count = history.optInt(today, 0);
            count++;

            // Only today's count is stored; earlier days are dropped
            history = new JSONObject();
            history.put(today, count);

            kv.putString(adId, history.toString());
        } catch (Exception e) {
        }
    }
    public static void recordShow(String adId) {
        incrementCount(adId);
    }

    public static boolean isLimitReached(String adId) {
        if (TextUtils.isEmpty(adId)) return false;

        try {
            KeyValueStore kv = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 61));
            String historyStr = kv.getString(adId, "");
            if (TextUtils.isEmpty(historyStr)) return false;

            int limit = AppContextHolder.getInstance().getFrequencyLimit();
            // A zero or negative limit means no limit; for a limit of 3, a stored count of 3
            // returns true and 2 returns false.
            if (limit <= 0) return false;

            JSONObject history = new JSONObject(historyStr);
            String today = todayKey();
            int count = history.optInt(today, 0);

            return count >= limit;
        } catch (Exception e) {
            return false;
        }
    }
    @SuppressLint("SimpleDateFormat")
    private static String todayKey() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 152));
            return sdf.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            // A null key makes the put in incrementCount throw, and that exception is swallowed,
            // so nothing is recorded.
            return null;
        }
    }
}
