// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.filesource.SignerCert: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.filesource;

public class SignerCert {
    public SignerCert() { }
    public <T> T getEncoded() { return null; }
    public <T> T getSubject() { return null; }
}
