// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicStyleView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.view;

public interface DynamicStyleView {
}
