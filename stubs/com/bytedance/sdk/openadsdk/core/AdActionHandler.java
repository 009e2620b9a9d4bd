// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdActionHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdActionHandler {
    public AdActionHandler() { }
    public static void dispatchAction(java.lang.Object a0, java.lang.String a1) { }
    public static void handle(java.lang.Object ad, java.lang.String match) { dispatchAction(ad, match); }
}
