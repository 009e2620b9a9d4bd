// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.CacheSource: only the members its callers use.
package com.bytedance.sdk.component.image;

public class CacheSource {
    public CacheSource() { }
    public byte[] get(java.lang.String a0) { return null; }
}
