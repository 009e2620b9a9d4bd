// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.webpage.launch.dispatch.ClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.webpage.launch.dispatch;

public interface ClickHandler {
    boolean launch(java.util.Map<java.lang.String, java.lang.Object> a0);
}
