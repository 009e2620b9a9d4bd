// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.ViewFactory: only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public interface ViewFactory {
    default android.view.View createView(android.content.Context a0) { return null; }
}
