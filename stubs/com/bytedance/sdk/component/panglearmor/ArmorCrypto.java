// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.ArmorCrypto: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class ArmorCrypto {
    private static final ArmorCrypto sInstance = new ArmorCrypto();
    public ArmorCrypto() { }
    public static com.bytedance.sdk.component.panglearmor.ArmorCrypto getInstance() { return sInstance; }
    public static boolean isAvailable() { return false; }
    public <T> T decryptString(java.lang.String a0) { return null; }
    public byte[] encrypt(byte[] a0) { return null; }
    public byte[] decrypt(byte[] a0) { return null; }
}
