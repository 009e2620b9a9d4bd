// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.layout.SizeDistributor: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class SizeDistributor {
    public static <T> T distribute(float a0) { return null; }
}
