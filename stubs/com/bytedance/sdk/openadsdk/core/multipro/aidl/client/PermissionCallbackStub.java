// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.client.PermissionCallbackStub: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.client;

public class PermissionCallbackStub {
    public PermissionCallbackStub() { }
    public PermissionCallbackStub(com.bytedance.sdk.openadsdk.core.device.PermissionRequester.PermissionCallback a0) { }
}
