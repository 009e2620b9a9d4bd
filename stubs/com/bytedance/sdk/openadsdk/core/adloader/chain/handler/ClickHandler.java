// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.adloader.chain.handler.ClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.adloader.chain.handler;

public interface ClickHandler {
    boolean handle(java.util.Map<java.lang.String, java.lang.Object> a0);
}
