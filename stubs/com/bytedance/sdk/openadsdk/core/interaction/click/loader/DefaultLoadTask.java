// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.loader.DefaultLoadTask: the
// plain load task: it asks for confirmation only when forced or when the network rule (AbstractLoadTask.shouldLoad) does
// not let the load go ahead directly; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click.loader;

public class DefaultLoadTask extends com.bytedance.sdk.openadsdk.core.fc.loader.ConfigurableLoadTask {
    public DefaultLoadTask() { }
    @Override
    public boolean execute() { return !skipDialog && (forceFlag || !shouldLoad()); }
}
