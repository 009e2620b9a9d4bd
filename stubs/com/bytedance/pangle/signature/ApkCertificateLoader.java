// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.ApkCertificateLoader: only the members its callers use.
package com.bytedance.pangle.signature;

public class ApkCertificateLoader {
    public static <T> T loadCertificates(java.io.RandomAccessFile a0, java.lang.String a1) { return null; }
}
