// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.vf: s(text) encodes a text for a request
// parameter (Base64 of its UTF-8 bytes); only the members its callers use.
package com.bytedance.sdk.component.utils;

public class vf {
    public static String s(String text) {
        return text == null ? null : android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }
}
