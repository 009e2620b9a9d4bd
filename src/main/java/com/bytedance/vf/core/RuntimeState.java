/*
 * Holds the SDK's process-wide state in static fields: the application context, a collector built
 * from the init config, the init timestamp, an event registry, a session store and a lazily
 * created store. init records the time and context and builds the collector from them, so
 * getAppContext, getConfigHolder and getInitTime return null or zero until it runs. getReporter
 * builds its store from appContext, so a call before init passes it a null context.
 */
package com.bytedance.vf.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.looper.monitor.AppInfoCollector;
import com.bytedance.looper.monitor.MonitorConfig;
import com.bytedance.looper.monitor.SpStore;
import com.obfuscator.strings.codec.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

public final class RuntimeState {

    private static Context appContext;
    private static volatile int mode;
    private static boolean debugEnabled;
    private static volatile String appId;
    @SuppressLint("StaticFieldLeak")
    private static AppInfoCollector configHolder;
    private static MonitorConfig sessionStore;
    private static EventRegistry eventRegistry;
    private static SpStore reporter;
    private static volatile ConcurrentHashMap<Integer, String> paramCache;
    private static long initTime;
    private static String sdkName = StringDecoder.decode(new byte[]{}, 246);

    static {
        debugEnabled = false;
        sessionStore = new MonitorConfig();
        eventRegistry = new EventRegistry();
        reporter = null;
    }

    public static int getMode() {
        return mode;
    }

    public static MonitorConfig getSessionStore() {
        return sessionStore;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static String getAppId() {
        return appId;
    }

    public static SpStore getReporter() {
        // The store is created on the first call and kept in the field, and later calls return
        // that same instance.
        if (reporter == null) {
            synchronized (RuntimeState.class) {
                reporter = new SpStore(appContext);
            }
            return reporter;
        }
        return reporter;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static EventRegistry getEventRegistry() {
        return eventRegistry;
    }

    public static String getSdkName() {
        return sdkName;
    }

    public static ConcurrentHashMap<Integer, String> getParamCache() {
        return paramCache;
    }


    public static AppInfoCollector getConfigHolder() {
        return configHolder;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static void init(Context context, InitConfig config) {
        // Epoch milliseconds, returned unchanged by getInitTime.
        initTime = System.currentTimeMillis();
        appContext = context;
        // The collector gets the context stored on the line above, together with the caller's
        // config.
        configHolder = new AppInfoCollector(context, config);
    }
}
