// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.ArmorDecoder: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class ArmorDecoder {
    private static final ArmorDecoder sInstance = new ArmorDecoder();
    public ArmorDecoder() { }
    public static com.bytedance.sdk.component.panglearmor.ArmorDecoder getInstance() { return sInstance; }
    public <T> T decode(java.lang.String a0) { return null; }
}
