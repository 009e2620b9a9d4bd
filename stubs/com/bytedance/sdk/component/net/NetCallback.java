// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.NetCallback: only the members its callers use.
package com.bytedance.sdk.component.net;

public class NetCallback {
    public NetCallback() { }
    public void onFailure(int a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void onSuccess(com.bytedance.sdk.component.net.AdLoadResult a0) { }
}
