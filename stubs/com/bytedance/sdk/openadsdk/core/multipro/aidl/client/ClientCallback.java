// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.client.ClientCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.client;

public class ClientCallback {
    public ClientCallback() { }
    public void release() { }
}
