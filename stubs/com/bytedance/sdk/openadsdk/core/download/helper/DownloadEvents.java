// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DownloadEvents: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DownloadEvents {
    public DownloadEvents() { }
    public static class Callback {
        public Callback() { }
    }
}
