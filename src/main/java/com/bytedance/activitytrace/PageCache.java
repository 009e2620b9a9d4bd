/*
 * Process-wide holder that makes one ActivityTracker and one BatteryMonitor and shares them with
 * one loader per AppState. init must run before getInstance, which otherwise throws
 * IllegalArgumentException. collect picks the loader for a state and lets it fill the builder.
 * Only TASK, ACTIVITY and PROCESS have loaders; for any other state the builder is returned
 * unchanged.
 */
package com.bytedance.activitytrace;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.vf.device.CrashReportBuilder;
import com.bytedance.vf.core.AppState;

import java.util.HashMap;
import java.util.Map;

public class PageCache {
    @SuppressLint("StaticFieldLeak")
    private static volatile PageCache instance;
    private Context context;
    private ActivityTracker deviceInfo;
    private BatteryMonitor fileStore;
    /**
     * Filled lazily by getLoader. Every loader gets the same tracker and battery monitor.
     */
    private Map<AppState, BaseLoader> loaders = new HashMap<>();

    private PageCache(@NonNull Context context) {
        this.context = context;
        this.deviceInfo = new ActivityTracker(context);
        this.fileStore = new BatteryMonitor(this.context);
    }

    public static PageCache getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 195));
        }
        return instance;
    }

    /**
     * Later calls keep the first instance and ignore their context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new PageCache(context);
        }
    }

    // Loaders are created on first use and cached per state
    @Nullable
    private BaseLoader getLoader(AppState appState) {
        BaseLoader baseLoader = this.loaders.get(appState);
        if (baseLoader != null) {
            return baseLoader;
        }
        // States without a case leave the loader null. Nothing is cached for them, so the switch
        // runs again on each call.
        switch (appState) {
            case TASK:
                baseLoader = new TaskReporter(this.context, this.deviceInfo,
                        this.fileStore);
                break;
            case ACTIVITY:
                baseLoader = new ActivityReporter(this.context, this.deviceInfo,
                        this.fileStore);
                break;
            case PROCESS:
                baseLoader = new ProcessReporter(this.context, this.deviceInfo,
                        this.fileStore);
                break;
            default:
                break;
        }
        if (baseLoader != null) {
            this.loaders.put(appState, baseLoader);
        }
        return baseLoader;
    }

    /**
     * A null state, or one without a loader, returns the given builder as is, even when it is
     * null. Otherwise returns build's result, which is a new builder when null was passed.
     */
    public CrashReportBuilder collect(AppState appState, CrashReportBuilder crashReportBuilder) {
        if (appState == null) {
            return crashReportBuilder;
        }
        BaseLoader loader = getLoader(appState);
        return loader != null ? loader.build(crashReportBuilder) : crashReportBuilder;
    }
}
