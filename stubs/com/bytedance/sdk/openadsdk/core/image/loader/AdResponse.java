// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.image.loader.AdResponse: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.image.loader;

public class AdResponse {
    public AdResponse() { }
    public boolean isAvailable() { return false; }
}
