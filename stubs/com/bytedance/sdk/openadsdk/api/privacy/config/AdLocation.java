// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.privacy.config.AdLocation: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.privacy.config;

public interface AdLocation {
    default <T> T getLatitude() { return null; }
    default <T> T getLongitude() { return null; }
}
