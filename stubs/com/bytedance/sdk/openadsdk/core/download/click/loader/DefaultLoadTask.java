// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.loader.DefaultLoadTask: the plain
// load task (interaction.click.loader.DefaultLoadTask) under the name the click handler uses.
package com.bytedance.sdk.openadsdk.core.download.click.loader;

public class DefaultLoadTask extends com.bytedance.sdk.openadsdk.core.interaction.click.loader.DefaultLoadTask {
    public DefaultLoadTask() { }
}
