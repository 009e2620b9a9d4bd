/*
 * Fills a crash report builder with process, device and runtime data shared by every report,
 * tagged with an AppState. build makes a builder when none is passed, then runs putBaseInfo and
 * then putServiceData, so service reporter entries are added after the base fields. Subclasses can
 * override needsState and needsProcess to leave out the activity trace or the logcat lines; both
 * return true here. The constructor sets every field except settings, which is read from the
 * runtime config holder when the object is created.
 */
package com.bytedance.activitytrace;

import guard.strings.cipher.table.StringCipher;

import android.content.Context;
import android.os.Process;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.vf.device.CrashReportBuilder;
import com.bytedance.looper.monitor.LogcatReader;
import com.bytedance.process.memory.ProcessMonitor;
import com.bytedance.process.memory.StorageInfo;
import com.bytedance.vf.core.AppState;
import com.bytedance.vf.core.InitConfig;
import com.bytedance.vf.core.RuntimeState;
import com.bytedance.crash.core.ServiceInfoReporter;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public abstract class BaseLoader {
    public Context context;
    public ActivityTracker config;
    public BatteryMonitor storage;
    /**
     * Read once when the loader is created; putBaseInfo takes the device, extra and int params
     * from this object.
     */
    public InitConfig settings = RuntimeState.getConfigHolder().getConfig();
    public AppState type;

    public BaseLoader(AppState appState, Context context, ActivityTracker crashInfo, BatteryMonitor mem) {
        this.type = appState;
        this.context = context;
        this.config = crashInfo;
        this.storage = mem;
    }

    /**
     * Merges the maps from every service info reporter registered for this state into one JSON
     * object. A null reporter list writes nothing, and reporters returning null are skipped. When
     * two reporters share a key, JSONObject.put keeps the later value. A failure while copying one
     * map is swallowed, and the entries already copied from that map stay.
     */
    private void putServiceData(CrashReportBuilder crashReportBuilder) {
        List<ServiceInfoReporter> reporters = RuntimeState.getEventRegistry().getServiceInfoReporters(this.type);
        if (reporters != null) {
            JSONObject jSONObject = new JSONObject();
            for (ServiceInfoReporter serviceInfoReporter : reporters) {
                Map serviceInfo = serviceInfoReporter.getServiceInfo(this.type);
                if (serviceInfo != null) {
                    try {
                        for (String str : (Set<String>) serviceInfo.keySet()) {
                            jSONObject.put(str, serviceInfo.get(str));
                        }
                    } catch (Throwable unused) {
                    }
                }
            }
            // Written even when no reporter gave data, as long as the reporter list was non-null.
            crashReportBuilder.put(StringCipher.decode(new byte[]{}, 159), jSONObject);
        }
    }

    /**
     * Copies up to four entries from the config holder's info map into the builder; a null map
     * adds nothing.
     */
    public void putCachedValues(CrashReportBuilder crashReportBuilder) {
        Map cachedInfo = RuntimeState.getConfigHolder().buildInfoMap();
        if (cachedInfo != null) {
            if (cachedInfo.containsKey(StringDecoder.decode(new byte[]{}, 63))) {
                crashReportBuilder.put(StringDecoder.decode(new byte[]{}, 34),
                        cachedInfo.get(StringDecoder.decode(new byte[]{}, 13)));
            }
            if (cachedInfo.containsKey(StringCipher.decode(new byte[]{}, 233))) {
                crashReportBuilder.put(StringDecoder.decode(new byte[]{}, 94),
                        cachedInfo.get(StringDecoder.decode(new byte[]{}, 178)));
            }
            // Numeric values are stored as integers, anything else as given
            if (cachedInfo.containsKey(StringCipher.decode(new byte[]{}, 93))) {
                try {
                    crashReportBuilder.put(StringCipher.decode(new byte[]{}, 27),
                            Integer.valueOf(Integer.parseInt(cachedInfo.get(StringCipher.decode(new byte[]{}, 100)).toString())));
                } catch (Exception unused) {
                    crashReportBuilder.put(StringDecoder.decode(new byte[]{}, 206),
                            cachedInfo.get(StringDecoder.decode(new byte[]{}, 113)));
                }
            }
            if (cachedInfo.containsKey(StringCipher.decode(new byte[]{}, 224))) {
                try {
                    crashReportBuilder.put(StringCipher.decode(new byte[]{}, 32),
                            Integer.valueOf(Integer.parseInt(cachedInfo.get(StringCipher.decode(new byte[]{},
                                    182)).toString())));
                } catch (Exception unused2) {
                    crashReportBuilder.put(StringCipher.decode(new byte[]{}, 25),
                            cachedInfo.get(StringDecoder.decode(new byte[]{}, 115)));
                }
            }
        }
    }

    /**
     * Adds logcat lines read with the session store's buffer size and level; putBaseInfo calls it
     * only when needsProcess is true.
     */
    public void putNetworkType(CrashReportBuilder crashReportBuilder) {
        crashReportBuilder.putList(LogcatReader.readLogcat(RuntimeState.getSessionStore().getBufferSize(), RuntimeState.getSessionStore().getLevel()));
    }

    /**
     * Writes the fields in a fixed order, so a later put with the same key replaces an earlier
     * one. The custom data and the random id come last.
     */
    public void putBaseInfo(CrashReportBuilder crashReportBuilder) {
        // The activity trace is added only when the subclass wants state and a tracker exists.
        if (needsState()) {
            ActivityTracker crashInfo = this.config;
            if (crashInfo != null) {
                crashReportBuilder.putActivityTrace(crashInfo);
            }
        }
        crashReportBuilder.putTime(RuntimeState.getInitTime());
        ActivityTracker crashInfo2 = this.config;
        boolean z = false;
        // The background flag is false when the tracker reports foreground. Otherwise it is true
        // only if ProcessMonitor also says the app is not in the foreground. For example, with a
        // null tracker and a foreground process check, it stays false.
        if (!(crashInfo2 != null && crashInfo2.isInForeground())) {
            if (!ProcessMonitor.isAppInForeground(this.context)) {
                z = true;
            } else {
                z = false;
            }
        }
        crashReportBuilder.put(StringCipher.decode(new byte[]{}, 184), Boolean.valueOf(z));
        crashReportBuilder.put(StringCipher.decode(new byte[]{}, 155), Integer.valueOf(Process.myPid()));
        // The level from the last battery broadcast, or 0 if none has arrived yet.
        crashReportBuilder.put(StringDecoder.decode(new byte[]{}, 24),
                Integer.valueOf(this.storage.getBatteryPercent()));
        crashReportBuilder.putCommonParams(this.settings.getDeviceParams());
        crashReportBuilder.putIntMap(RuntimeState.getParamCache());
        crashReportBuilder.putCodeMessage(RuntimeState.getMode(), RuntimeState.getAppId());
        crashReportBuilder.putExtraParams(this.settings.getExtraParams());
        crashReportBuilder.putJson(StorageInfo.collectStorageInfo(this.context));
        if (needsProcess()) {
            putNetworkType(crashReportBuilder);
        }
        crashReportBuilder.putCounts(this.settings.getIntParams());
        String sdkName = RuntimeState.getSdkName();
        if (sdkName != null) {
            crashReportBuilder.put(StringDecoder.decode(new byte[]{}, 174), sdkName);
        }
        if (RuntimeState.isDebugEnabled()) {
            crashReportBuilder.put(StringDecoder.decode(new byte[]{}, 70), Integer.valueOf(1));
        }
        crashReportBuilder.putAll(RuntimeState.getEventRegistry().getCustomData());
        // A new random UUID is made on every call, so each built report gets its own id.
        crashReportBuilder.put(StringDecoder.decode(new byte[]{}, 255), UUID.randomUUID().toString());
    }

    /**
     * When passed a builder, fills and returns that same instance.
     */
    public CrashReportBuilder build(CrashReportBuilder crashReportBuilder) {
        if (crashReportBuilder == null) {
            crashReportBuilder = new CrashReportBuilder();
        }
        putBaseInfo(crashReportBuilder);
        putServiceData(crashReportBuilder);
        return crashReportBuilder;
    }

    public String getEventName() {
        return this.type.getName();
    }

    /**
     * Hook for subclasses: returning false leaves out the logcat lines.
     */
    public boolean needsProcess() {
        return true;
    }

    /**
     * Hook for subclasses: returning false leaves out the activity trace.
     */
    public boolean needsState() {
        return true;
    }
}
