// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.filesource.SignerCert: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.filesource;

public class SignerCert {
    private final java.lang.String subject;
    private final byte[] encoded;

    public SignerCert(java.lang.String subject, byte[] encoded) {
        this.subject = subject;
        this.encoded = encoded;
    }

    public byte[] getEncoded() { return encoded; }

    public java.lang.String getSubject() { return subject; }
}
