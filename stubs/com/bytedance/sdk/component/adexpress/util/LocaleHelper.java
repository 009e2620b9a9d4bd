// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.util.LocaleHelper: only the members its callers use.
package com.bytedance.sdk.component.adexpress.util;

public class LocaleHelper {
    public static <T> T getLanguageCode(java.lang.Object a0) { return null; }
}
