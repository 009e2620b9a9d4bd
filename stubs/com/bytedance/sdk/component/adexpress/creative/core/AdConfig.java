// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.core.AdConfig: only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.core;

public class AdConfig {
    public AdConfig() { }
}
