// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.MediaType: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class MediaType {
    private static final MediaType sInstance = new MediaType();
    public MediaType() { }
    public com.bytedance.sdk.component.net.http.MediaType type() { return this; }
    public <T> T subtype() { return null; }
    public <T> T charset() { return null; }
    public static com.bytedance.sdk.component.net.http.MediaType parse(java.lang.String a0) { return sInstance; }
    public java.nio.charset.Charset charset(int a0) { return null; }
    public java.nio.charset.Charset charset(java.nio.charset.Charset a0) { return null; }
}
