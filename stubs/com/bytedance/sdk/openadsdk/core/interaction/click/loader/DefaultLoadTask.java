// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.loader.DefaultLoadTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click.loader;

public class DefaultLoadTask {
    public DefaultLoadTask() { }
}
