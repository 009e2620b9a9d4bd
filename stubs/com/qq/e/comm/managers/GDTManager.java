// Stand-in for the GDT ad SDK's GDTManager: holds the app id once initialised; there is no plugin, so the
// plugin holder hands out no factory. Not the real SDK.
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class GDTManager extends a {
    public static final ExecutorService executor = g;
    private static final GDTManager INSTANCE = new GDTManager();

    public static GDTManager getInstance() {
        return INSTANCE;
    }

    void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public boolean isInitialized() {
        return d();
    }

    public String getAppId() {
        return a();
    }

    public PluginHolder getPluginHolder() {
        return c();
    }
}
