// Stand-in for the Umeng crash SDK's UMCrashUtils: only splitByByte, which the app's crash client calls. Not the real SDK.
package com.umeng.umcrash;

import java.nio.charset.StandardCharsets;

public class UMCrashUtils {
    /** The longest head of text whose UTF-8 bytes fit in maxBytes, cut between characters. */
    public static String splitByByte(String text, int maxBytes) {
        if (text == null) return null;
        int bytes = 0;
        int end = 0;
        while (end < text.length()) {
            int cp = text.codePointAt(end);
            int size = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
            if (bytes + size > maxBytes) break;
            bytes += size;
            end += Character.charCount(cp);
        }
        return text.substring(0, end);
    }
}
