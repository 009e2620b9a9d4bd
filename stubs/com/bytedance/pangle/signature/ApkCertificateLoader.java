// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.ApkCertificateLoader: the reader of an APK's
// signature scheme v2 block. Not written here: it finds no block, so a check that needs it fails.
package com.bytedance.pangle.signature;

import java.io.RandomAccessFile;
import java.security.cert.Certificate;

public class ApkCertificateLoader {
    public static Certificate[][] loadCertificates(RandomAccessFile apk, String path) throws SignatureNotFoundException {
        throw new SignatureNotFoundException(2);
    }
}
