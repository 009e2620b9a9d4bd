// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.collect.signing.scheme.verify.reader.SignerCertificateReader: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.collect.signing.scheme.verify.reader;

public class SignerCertificateReader {
    public static <T> T read(com.bytedance.sdk.component.panglearmor.filesource.ApkDataSource a0, java.lang.Object a1) { return null; }
}
