// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.LinkOpener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class LinkOpener {
    public LinkOpener() { }
}
