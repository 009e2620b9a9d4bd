// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.StringUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class StringUtils {
    public StringUtils() { }
    public static java.lang.String transform(java.lang.String a0) { return a0; }
}
