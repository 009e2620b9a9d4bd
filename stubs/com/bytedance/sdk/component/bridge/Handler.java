// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.Handler: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class Handler extends com.bytedance.sdk.component.bridge.SyncHandler {
    public Handler() { }
    public java.lang.String getName() { return ""; }
    public <T> T getLevel() { return null; }
    public com.bytedance.sdk.component.bridge.InterceptResult checkInterception(com.bytedance.sdk.component.bridge.Handler a0) { return null; }
}
