// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.inject.handler.api.ComponentHandler: only the members its callers use.
package com.bytedance.sdk.component.inject.handler.api;

public interface ComponentHandler {
    boolean handle(java.util.Map<java.lang.String, java.lang.Object> a0, java.util.Map<java.lang.String, java.lang.Object> a1, com.bytedance.sdk.component.inject.handler.HandlerContext a2);
}
