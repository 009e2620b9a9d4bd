// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DownloadRecordBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadRecordBuilder {
    public DownloadRecordBuilder() { }
    public boolean build(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4, java.lang.String a5, int a6, java.lang.String a7, java.lang.String a8) { return false; }
    public <T> T build(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5, java.lang.String a6) { return null; }
}
