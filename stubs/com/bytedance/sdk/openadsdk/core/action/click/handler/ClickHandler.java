// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.action.click.handler.ClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.action.click.handler;

public interface ClickHandler {
    boolean handleAction(java.util.Map<java.lang.String, java.lang.Object> a0);
}
