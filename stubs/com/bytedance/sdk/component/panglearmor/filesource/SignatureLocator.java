// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.filesource.SignatureLocator: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.filesource;

public class SignatureLocator {
    public static com.bytedance.sdk.component.panglearmor.filesource.ApkDataSource locate(java.io.RandomAccessFile a0, int a1, long a2) { return null; }
}
