package com.app.startup;

import analytics.dispatch.AnalyticsBridge;
import analytics.sdk.LifecycleServiceImpl;
import app.analytics.core.LifecycleBridge;
import app.net.core.ObjectMapHolder;
import app.sdk.plugin.callback.ActivityResultModule;
import app.sdk.plugin.callback.EventTrackingHook;
import app.sdk.plugin.callback.ForegroundModule;
import app.sdk.plugin.callback.SdkLifecycleAdapter;
import app.sdk.plugin.callback.ToggleCallback;

import android.util.SparseArray;

import java.util.HashMap;

/** The table of the @ServiceImpl classes, as ModuleRegistry is of its module: each under the service type it implements. */
public final class ServiceImplRegistry implements ObjectMapHolder {
    private static final HashMap<Class,SparseArray<Object>> componentMap = new HashMap();
    static {
        SparseArray<Object> tracking = new SparseArray<>();
        tracking.put(0, new AnalyticsBridge());
        componentMap.put(EventTrackingHook.class, tracking);
        SparseArray<Object> pay = new SparseArray<>();
        pay.put(0, new com.service.impl.pay.AppServiceImpl());
        componentMap.put(ActivityResultModule.class, pay);
        SparseArray<Object> toggle = new SparseArray<>();
        toggle.put(0, new app.service.impl.AppServiceImpl());
        componentMap.put(ToggleCallback.class, toggle);
        SparseArray<Object> lifecycle = new SparseArray<>();
        lifecycle.put(0, new app.lifecycle.service.LifecycleServiceImpl());
        lifecycle.put(1, new LifecycleBridge());
        componentMap.put(SdkLifecycleAdapter.class, lifecycle);
        SparseArray<Object> foreground = new SparseArray<>();
        foreground.put(0, new LifecycleServiceImpl());
        componentMap.put(ForegroundModule.class, foreground);
    }

    @Override
    public HashMap<Class,SparseArray<Object>> getMap(){
        return componentMap;
    }
}
