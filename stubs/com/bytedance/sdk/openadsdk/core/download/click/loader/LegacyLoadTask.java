// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.loader.LegacyLoadTask: the load task
// of a click in legacy mode; it asks as the plain task does (interaction.click.loader.DefaultLoadTask).
package com.bytedance.sdk.openadsdk.core.download.click.loader;

public class LegacyLoadTask extends com.bytedance.sdk.openadsdk.core.interaction.click.loader.DefaultLoadTask {
    public LegacyLoadTask() { }
}
