// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.loader.PreloadLoadTask: the
// load task of a preloaded item, which goes ahead without a confirmation; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click.loader;

public class PreloadLoadTask extends com.bytedance.sdk.openadsdk.core.fc.loader.ConfigurableLoadTask {
    public PreloadLoadTask() { }
    @Override
    public boolean execute() { return false; }
}
