// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.encrypt.KeyInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.encrypt;

public class KeyInfo {
    public java.lang.Object encryptedKey;
    public java.lang.Object iv;
    public java.lang.Object key;
    public KeyInfo() { }
}
