// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.internal.TextDigest: the MD5 digest of a
// text, in hex; only the members its callers use.
package com.bytedance.sdk.component.net.http.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextDigest {
    private final String value;

    private TextDigest(String value) { this.value = value; }

    public static TextDigest of(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return new TextDigest(hex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String value() { return value; }
}
