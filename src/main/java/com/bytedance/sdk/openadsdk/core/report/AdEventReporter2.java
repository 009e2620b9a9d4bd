/*
 * Starts an ad event report by recording the start time and registering a lifecycle callback whose
 * results are reported later, and it persists the last reported ad for reuse. getInstance returns
 * a lazily created singleton, and saveAdInfo2 is the public entry that AdEventReporter2$1$1 calls.
 */
package com.bytedance.sdk.openadsdk.core.report;

import cipher.text.codec.runtime.strings.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.json.JSONObject;

public class AdEventReporter2 {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AdEventReporter2 instance;

    private AdEventReporter2() {

    }

    private static void saveAdInfo(AdInfo2 ad, String match) {
        if (ad == null || TextUtils.isEmpty(match)){
            return;
        }
        KeyValueStore store = CacheHolder.getStore();
        // The timestamp is written before the JSON check, so a null toJson still updates the time
        // but leaves the stored JSON and match from the previous save.
        store.putLong(com.text.codec.runtime.StringDecoder.decode(new byte[0], 239), System.currentTimeMillis());
        JSONObject json = ad.toJson();
        if(json == null){
            return;
        }
        String jsonStr = json.toString();
        store.putString(StringDecoder.decode(new byte[0], 225), jsonStr);
        store.putString(com.text.codec.runtime.StringDecoder.decode(new byte[0], 9), match);
    }

    public static void saveAdInfo2(AdInfo2 ad, String match) {
        saveAdInfo(ad, match);
    }


    public static AdEventReporter2 getInstance() {
        if (instance == null) {
            synchronized (AdEventReporter2.class) {
                if (instance == null) {
                    instance = new AdEventReporter2();
                }
            }
        }
        return instance;
    }

    public void reportEvent(AdInfo2 ad, String match, boolean unknown) {
        // A null ad or an empty match starts nothing, so no callback or timing is created.
        if (ad == null || TextUtils.isEmpty(match)) {
            return;
        }

        final long startTime = System.currentTimeMillis();
        ActivityLifecycleWatcher watcher = new ActivityLifecycleWatcher();
        // unknown becomes the callback's replay flag, which chooses basic rather than detailed
        // reports.
        AdEventReporter2$1 callback = new AdEventReporter2$1(this, unknown,match,ad,startTime);
        watcher.register(callback);
    }
}
