// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.encrypt.KeyInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.encrypt;

public class KeyInfo {
    public java.lang.String encryptedKey;
    public java.lang.String iv;
    public java.lang.String key;
    public KeyInfo() { }
}
