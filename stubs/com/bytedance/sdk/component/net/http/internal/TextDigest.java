// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.internal.TextDigest: only the members its callers use.
package com.bytedance.sdk.component.net.http.internal;

public class TextDigest {
    private static final TextDigest sInstance = new TextDigest();
    public TextDigest() { }
    public static com.bytedance.sdk.component.net.http.internal.TextDigest of(java.lang.String a0) { return sInstance; }
    public <T> T value() { return null; }
}
