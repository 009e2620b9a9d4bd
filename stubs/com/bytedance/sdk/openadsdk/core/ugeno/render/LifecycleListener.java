// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.LifecycleListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public interface LifecycleListener {
}
