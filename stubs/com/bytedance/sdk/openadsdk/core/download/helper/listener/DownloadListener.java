// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.listener.DownloadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper.listener;

public class DownloadListener {
    public DownloadListener() { }
    public boolean onEvent(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) { return false; }
}
