// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.AdUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click;

public class AdUtils {
    public AdUtils() { }
}
