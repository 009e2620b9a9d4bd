// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.AdUtils: the built
// fc.click.AdUtils under another name (the same toast on an unopened link and the same click record for a page), so its
// members answer here.
package com.bytedance.sdk.openadsdk.core.interaction.click;

public class AdUtils extends com.bytedance.sdk.openadsdk.core.fc.click.AdUtils {
    public AdUtils() { }
}
