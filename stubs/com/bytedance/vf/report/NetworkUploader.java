// Stand-in for the bundled ad SDK class com.bytedance.vf.report.NetworkUploader: the monitor's report upload; only the members its callers use.
package com.bytedance.vf.report;

public class NetworkUploader {
    public static boolean available;
    /** The upload address for a report key: the key itself, as no report server is reached from here. */
    public static java.lang.String resolveEndpoint(java.lang.String key) { return key; }
    public static boolean shouldCompress() { return false; }
    // No report server is reached from here: every upload answers as not sent.
    public static com.bytedance.vf.report.NetworkUploader.Response upload(java.lang.String type, java.lang.String body) { return new Response(); }
    public static com.bytedance.vf.report.NetworkUploader.Response upload(java.lang.String type, java.lang.String body, boolean encrypted) { return upload(type, body); }
    public static boolean shouldEncrypt() { return false; }
    public static class Response {
        public Response() { }
        public boolean isSuccess() { return false; }
    }
}
