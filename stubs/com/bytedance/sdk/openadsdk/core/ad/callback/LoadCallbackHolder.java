// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallbackHolder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class LoadCallbackHolder {
    public LoadCallbackHolder() { }
}
