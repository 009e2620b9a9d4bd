// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.Cache: only the members its callers use.
package com.bytedance.sdk.component.image;

public interface Cache {
    boolean containsKeyObject(java.lang.Object a0);
    java.lang.Object readObject(java.lang.Object a0);
    java.io.InputStream openStream(java.lang.String a0);
    boolean writeBytes(java.lang.String a0, byte[] a1);
    void trimToFraction(double a0);
}
