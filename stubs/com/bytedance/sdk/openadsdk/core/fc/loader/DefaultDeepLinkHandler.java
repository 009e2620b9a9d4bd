// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.loader.DefaultDeepLinkHandler: the load task
// its callers pick when a click needs the user's confirmation (AdClickHandler.createHandler): it asks, unless told to skip
// the dialog; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.loader;

public class DefaultDeepLinkHandler extends ConfigurableLoadTask {
    public DefaultDeepLinkHandler() { }
    @Override
    public boolean execute() { return !skipDialog; }
}
