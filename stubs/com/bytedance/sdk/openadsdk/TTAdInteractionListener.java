// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.TTAdInteractionListener: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdInteractionListener {
    public TTAdInteractionListener() { }
    public void onAdEvent(int a0, java.util.HashMap a1) { }
}
