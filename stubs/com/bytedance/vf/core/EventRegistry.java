// Stand-in for the bundled ad SDK class com.bytedance.vf.core.EventRegistry: keeps the custom params put in for the
// reports; only the members its callers use.
package com.bytedance.vf.core;

public class EventRegistry {
    public EventRegistry() { }
    public com.bytedance.vf.core.CrashFilter getAppContext() { return null; }
    public java.util.List<java.lang.Object> getReporter() { return new java.util.ArrayList<>(); }
    public com.bytedance.vf.core.CrashFilter getCrashFilter() { return null; }
    public java.util.List<java.lang.Object> getHandlers() { return new java.util.ArrayList<>(); }
    public void register(com.bytedance.vf.core.CrashFilter a0) { }
    private final java.util.Map<java.lang.String, java.lang.String> customData = new java.util.concurrent.ConcurrentHashMap<>();
    public void putParams(java.util.Map<? extends java.lang.String, ? extends java.lang.String> params) { customData.putAll(params); }
    public java.util.List<com.bytedance.crash.core.ServiceInfoReporter> getServiceInfoReporters(com.bytedance.vf.core.AppState a0) { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.lang.String> getCustomData() { return customData; }
}
