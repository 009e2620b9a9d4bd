// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.SignatureNotFoundException: only the members its callers use.
package com.bytedance.pangle.signature;

public class SignatureNotFoundException extends java.lang.Throwable {
    public SignatureNotFoundException(int a0) { }
}
