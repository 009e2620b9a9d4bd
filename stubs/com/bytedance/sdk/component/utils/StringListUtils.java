// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.StringListUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class StringListUtils {
    public static java.util.ArrayList<java.lang.String> getStringList(android.content.Context a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
