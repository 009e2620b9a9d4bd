// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.preload.cache.UploadResultException: only the members its callers use.
package com.bytedance.sdk.openadsdk.preload.cache;

public class UploadResultException extends java.lang.Throwable {
    public boolean success;
    public UploadResultException() { }
    public UploadResultException(boolean a0) { }
}
