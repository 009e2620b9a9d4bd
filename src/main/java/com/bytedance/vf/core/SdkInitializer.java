/*
 * Starts the SDK only once: the public init methods all funnel into initInternal. It checks its
 * arguments, resolves the application context, fills RuntimeState and the page cache and sets up
 * the crash handler. It then posts database setup, report start-up and optional ANR monitoring to
 * the handler from HandlerHolder. The three init methods are synchronized on the class, and the
 * initialized flag makes later calls return at once. registerHandler and putParams forward to the
 * shared event registry, and dispatchInit queues a device-info upload on the handler.
 */
package com.bytedance.vf.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.monitor.core.anr.AnrMonitor;
import com.bytedance.looper.monitor.HandlerHolder;
import com.bytedance.activitytrace.PageCache;
import com.bytedance.monitor.core.crash.CrashCallback;
import com.bytedance.vf.handler.CrashHandler;
import com.bytedance.monitor.core.database.DatabaseManager;
import com.bytedance.process.memory.ProcessMonitor;
import com.bytedance.monitor.core.report.ReportLauncher;
import com.bytedance.monitor.device.DeviceInfo;
import com.bytedance.deviceinfo.DeviceInfoReporter;

import stringcrypt.runtime.decoder.impl.internal.Decoder;

import java.util.Map;

public final class SdkInitializer {

    private static boolean initialized = false;
    private static boolean debugEnabled = false;
    private static boolean reportEnabled = false;
    private static boolean anrEnabled = false;

    /**
     * Short form with debugging off; reportEnabled controls both the crash callback and reporting.
     */
    public static synchronized void init(
            @NonNull Context context,
            @NonNull InitConfig config,
            boolean reportEnabled,
            boolean anrMonitorEnabled) {
        initFull(context, config, reportEnabled, false, anrMonitorEnabled);
    }

    public static synchronized void initFull(
            @NonNull Context context,
            @NonNull InitConfig config,
            boolean reportEnabled,
            boolean debugEnabled,
            boolean anrMonitorEnabled) {
        // reportEnabled is passed for both intercepEnabled and reportEnable, so the two always
        // match when init goes through this method.
        initInternal(context, config, reportEnabled, reportEnabled, debugEnabled, anrMonitorEnabled);
    }

    public static synchronized void initInternal(
            @NonNull Context context,
            @NonNull InitConfig config,
            boolean intercepEnabled,
            boolean reportEnable,
            boolean debugEnable,
            boolean anrMonitorEnable) {

        // Once an init has completed, later calls are ignored whatever their flags.
        if (initialized) {
            return;
        }

        if (context == null) {
            throw new IllegalArgumentException(Decoder.decode(new byte[]{}, 194));
        }
        if (config == null) {
            throw new IllegalArgumentException(Decoder.decode(new byte[]{}, 169));
        }

        Context appContext = context;
        // An Application is already the application context; any other context, such as an
        // Activity, is swapped for its application context so the static state never holds a
        // shorter-lived object.
        if (!(context instanceof Application)) {
            appContext = context.getApplicationContext();
        }

        // When this check is true the method returns before any state is set, so initialized stays
        // false and a later call runs every step again.
        if (ProcessMonitor.isSupported(appContext)) {
            return;
        }

        // 初始化context和config
        RuntimeState.init(appContext, config);
        PageCache.init(appContext);

        // Either flag fetches the crash handler singleton and turns the static reporting flag on,
        // but only intercepEnabled installs the callback; for example, intercepEnabled false and
        // reportEnable true sets reportEnabled without a callback.
        if (intercepEnabled || reportEnable) {
            CrashHandler crashHandler = CrashHandler.getInstance();
            if (intercepEnabled) {
                crashHandler.setCallback(new CrashCallback(appContext));
            }
            reportEnabled = true;
        }
        debugEnabled = debugEnable;
        initialized = true;
        anrEnabled = anrMonitorEnable;

        // 异步启动上报所需要的服务
        final Context runContext = appContext;
        // This work runs later on the handler, so init returns before the database and reporting
        // are ready; inside the task the database is set up before the report launcher starts.
        HandlerHolder.getHandler().post(new Runnable() {

            @Override
            public void run() {
                // 数据库初始化
                DatabaseManager.getInstance().init(runContext);

                // 上报初始化
                ReportLauncher.start(runContext);

                // The captured parameter is read here, not the static anrEnabled field.
                if (anrMonitorEnable) {
                    AnrMonitor.create(runContext).start();
                }
            }

        });
    }

    public static void registerHandler(CrashFilter callback) {
        RuntimeState.getEventRegistry().register(callback);
    }

    /**
     * Null or empty maps return before the registry is touched.
     */
    public static void putParams(Map<? extends String, ? extends String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        RuntimeState.getEventRegistry().putParams(params);
    }

    /**
     * deviceInfo is captured now and uploaded only when the handler runs the task, not during this
     * call.
     */
    public static void dispatchInit(final DeviceInfo deviceInfo) {
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DeviceInfoReporter.upload(deviceInfo);
            }
        });
    }

}
