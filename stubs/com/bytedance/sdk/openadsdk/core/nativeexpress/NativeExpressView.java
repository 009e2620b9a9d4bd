// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView {
    public static int MIN_EVENT_INTERVAL;
    public NativeExpressView() { }
}
