// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ContextQueryUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ContextQueryUtils {
    public static java.util.ArrayList<java.lang.String> queryList(android.content.Context a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
