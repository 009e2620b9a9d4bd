// Stand-in for the bundled ad SDK class com.bytedance.vf.report.NetworkUploader: only the members its callers use.
package com.bytedance.vf.report;

public class NetworkUploader {
    public static boolean available;
    public static boolean shouldCompress() { return false; }
    public static com.bytedance.vf.report.NetworkUploader.Response upload(java.lang.String a0, java.lang.String a1) { return null; }
    public static boolean shouldEncrypt() { return false; }
    public static class Response {
        public Response() { }
        public boolean isSuccess() { return false; }
    }
}
