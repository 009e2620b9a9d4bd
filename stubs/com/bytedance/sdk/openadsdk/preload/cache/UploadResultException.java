// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.preload.cache.UploadResultException: the end of a page
// cache upload, with whether it succeeded, whether the data was too large and its size.
package com.bytedance.sdk.openadsdk.preload.cache;

public class UploadResultException extends java.lang.Throwable {
    public boolean success;
    public boolean oversized;
    public long size;
    public UploadResultException(boolean success) { this.success = success; }
    public UploadResultException(boolean success, long size) { this(success); this.size = size; }
    public UploadResultException(boolean success, boolean oversized, long size) { this(success, size); this.oversized = oversized; }
}
