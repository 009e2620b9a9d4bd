// Stand-in for the bundled ad SDK class com.bytedance.vf.core.EventRegistry: only the members its callers use.
package com.bytedance.vf.core;

public class EventRegistry {
    public EventRegistry() { }
    public com.bytedance.vf.core.CrashFilter getAppContext() { return null; }
    public java.util.List<java.lang.Object> getReporter() { return new java.util.ArrayList<>(); }
    public com.bytedance.vf.core.CrashFilter getCrashFilter() { return null; }
    public java.util.List<java.lang.Object> getHandlers() { return new java.util.ArrayList<>(); }
    public void register(com.bytedance.vf.core.CrashFilter a0) { }
    public void putParams(java.util.Map a0) { }
    public java.util.List<com.bytedance.crash.core.ServiceInfoReporter> getServiceInfoReporters(com.bytedance.vf.core.AppState a0) { return new java.util.ArrayList<>(); }
    public <T> T getCustomData() { return null; }
}
