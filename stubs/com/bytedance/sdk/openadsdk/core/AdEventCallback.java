// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdEventCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdEventCallback extends com.bytedance.sdk.openadsdk.core.multipro.aidl.client.ClientCallback implements android.os.IInterface {
    public android.os.IBinder asBinder() { return null; }
    public AdEventCallback() { }
    public void onEvent() { }
    public void onEvent(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onStats(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onLog(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onEvent(long a0, java.lang.String a1, java.lang.String a2) { }
    public void onEvent(java.lang.String a0, java.lang.String a1) { }
}
