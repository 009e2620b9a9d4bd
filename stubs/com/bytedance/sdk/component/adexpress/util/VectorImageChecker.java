// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.util.VectorImageChecker: only the members its callers use.
package com.bytedance.sdk.component.adexpress.util;

public class VectorImageChecker {
    public static boolean isVectorImage(byte[] a0) { return false; }
}
