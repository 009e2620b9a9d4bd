// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.JarSignatureLoader: only the members its callers use.
package com.bytedance.pangle.signature;

public class JarSignatureLoader {
    public static com.bytedance.pangle.signature.SignatureInfo load(java.lang.String a0, boolean a1) { return null; }
    public static <T> T loadSignatures(java.lang.String a0, boolean a1) { return null; }
}
