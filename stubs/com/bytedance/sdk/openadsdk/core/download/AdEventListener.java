// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.AdEventListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public interface AdEventListener {
}
