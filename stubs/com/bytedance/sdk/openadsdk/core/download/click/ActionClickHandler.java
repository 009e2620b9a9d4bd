// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.ActionClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click;

public class ActionClickHandler {
    public ActionClickHandler() { }
    public void setAutoDownload(boolean a0) { }
}
