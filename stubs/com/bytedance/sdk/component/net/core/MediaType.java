// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.MediaType: only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class MediaType {
    private static final MediaType sInstance = new MediaType();
    public MediaType() { }
    public java.lang.String getSubtype() { return ""; }
    public java.lang.String getType() { return ""; }
    public static com.bytedance.sdk.component.net.core.MediaType parse(java.lang.String a0) { return sInstance; }
}
