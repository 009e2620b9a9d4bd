// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.s: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class s {
    public static void startActivity(android.content.Context a0, android.content.Intent a1, boolean a2) { }
}
