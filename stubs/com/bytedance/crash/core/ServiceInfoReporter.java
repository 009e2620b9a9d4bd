// Stand-in for the bundled ad SDK class com.bytedance.crash.core.ServiceInfoReporter: only the members its callers use.
package com.bytedance.crash.core;

public class ServiceInfoReporter {
    public java.util.Map getServiceInfo(com.bytedance.vf.core.AppState a0) { return new java.util.HashMap<>(); }
}
