// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressViewListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface ExpressViewListener {
}
