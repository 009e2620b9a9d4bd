// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.FileVerifier: only the members its callers use.
package com.bytedance.pangle.signature;

public class FileVerifier {
    public static void verify(java.lang.String a0, java.io.RandomAccessFile a1, int a2, int a3) { }
}
