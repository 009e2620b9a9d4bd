// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.loader.LegacyLoadTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.loader;

public class LegacyLoadTask {
    public LegacyLoadTask() { }
}
