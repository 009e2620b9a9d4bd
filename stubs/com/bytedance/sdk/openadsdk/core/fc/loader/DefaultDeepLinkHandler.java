// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.loader.DefaultDeepLinkHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.loader;

public class DefaultDeepLinkHandler {
    public DefaultDeepLinkHandler() { }
}
