/*
 * Counts activity launches and sends a report after a number of them. trackLaunch reads the
 * intent's exclude-from-recents flag on the caller's thread. It then posts the counter update to
 * the ThreadPool handler, so updates run one after another on that handler's thread. Every launch
 * increments a total. Flagged launches also increment a second counter, and when that counter
 * reaches ten the total is reported and both counters are reset to zero.
 */
package com.bytedance.sdk.openadsdk.core.device;

import shield.runtime.strings.codec.impl.Decoder;

import android.content.Intent;

import com.guard.text.util.StringDecoder;
import com.bytedance.sdk.component.store.prefs.KeyValueStore;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.net.task.RequestTask;

import org.json.JSONObject;

public class LaunchTracker {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LaunchTracker instance;
    private KeyValueStore prefs;

    /**
     * Created on first use. It is only called from the posted runnable, which runs on the handler
     * thread.
     */
    private KeyValueStore getPrefs() {
        if (prefs == null) {
            prefs = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 31));
        }
        return prefs;
    }

    public static LaunchTracker getInstance() {
        if (instance == null) {
            synchronized (LaunchTracker.class) {
                if (instance == null) {
                    instance = new LaunchTracker();
                }
            }
        }
        return instance;
    }

    public void trackLaunch(Intent intent) {
        // Read before posting, so the runnable captures only this boolean and not the intent.
        final boolean excludedFromRecents = (intent.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) == Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        ThreadPool.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A missing counter defaults to 0, so the first launch stores 1.
                int totalCount = getPrefs().getInt(Decoder.decode(new byte[]{}, 24), 0) + 1;
                if (excludedFromRecents) {
                    int taskCount = getPrefs().getInt(Decoder.decode(new byte[]{}, 70), 0) + 1;
                    // every tenth such launch reports the total and resets both counters
                    if (taskCount >= 10) {
                        // The total already includes this launch. Example: a stored total of 24
                        // makes this 25, 25 is reported, and 0 is then written back.
                        reportCount(totalCount);
                        totalCount = 0;
                        taskCount = 0;
                    }
                    getPrefs().putInt(Decoder.decode(new byte[]{}, 65), taskCount);
                }
                getPrefs().putInt(StringDecoder.decode(new byte[]{}, 240), totalCount);
            }
        });
    }

    /**
     * The payload is built lazily in build() as a one-field JSON object holding the count, passed
     * as the source name. Errors while setting up the request are swallowed.
     */
    private void reportCount(final int countVal) {
        try {
            RequestTask reportTask = new RequestTask() {
                @Override
                public TaskResult build() throws Exception {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 84), countVal);
                    return ReportData.create().setType(Decoder.decode(new byte[]{}, 8)).setSourceName(json.toString());
                }
            };
            AdEventReporter.getInstance().requestWithCallback(reportTask, StringDecoder.decode(new byte[]{}, 145));
        } catch (Throwable th) {
        }
    }
}
