// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.SyncHandler: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class SyncHandler<P0> {
    public SyncHandler() { }
    public java.lang.Object decodeValue(com.bytedance.sdk.component.bridge.Handler a0) { return null; }
    public java.lang.Object invoke(java.lang.Object a0, com.bytedance.sdk.component.bridge.Context a1) { return null; }
}
