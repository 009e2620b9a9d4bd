// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.ArmorEncryptor: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class ArmorEncryptor {
    private static final ArmorEncryptor sInstance = new ArmorEncryptor();
    public ArmorEncryptor() { }
    public static boolean isAvailable() { return false; }
    public static com.bytedance.sdk.component.panglearmor.ArmorEncryptor getInstance() { return sInstance; }
    public <T> T encrypt(byte[] a0) { return null; }
}
