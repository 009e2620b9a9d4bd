// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.core.RequestMetrics: only the members its callers use.
package com.bytedance.sdk.component.network.core;

public class RequestMetrics {
    public RequestMetrics() { }
    public void markRequestStart() { }
    public void markConnected() { }
    public void setSendTime(long a0) { }
    public void setReceiveTime(long a0) { }
    public void markDispatched() { }
    public void markExecuteStart() { }
}
