// Stand-in for the GDT ad SDK's short-named manager "a" that the SDK's own files call: the same one object as
// GDTManager (b() is its instance, a() the app id, c() the plugin holder, d() whether it is initialised,
// g the worker threads). Not the real SDK.
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a {
    public static final ExecutorService g = Executors.newSingleThreadExecutor();
    private final PluginHolder pluginHolder = new PluginHolder();
    Context context;
    String appId;

    public static a b() {
        return GDTManager.getInstance();
    }

    public String a() {
        return appId;
    }

    public PluginHolder c() {
        return pluginHolder;
    }

    public boolean d() {
        return appId != null;
    }
}
