// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.event.listener.DownloadEventListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.event.listener;

public class DownloadEventListener {
    public DownloadEventListener() { }
    public boolean onEvent(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) { return false; }
}
