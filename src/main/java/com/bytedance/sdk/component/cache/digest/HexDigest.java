/*
 * Turns a string's message digest, or any byte range, into lowercase hexadecimal text with two
 * characters per byte. md5Hex hashes the string's bytes and hands the digest to toHex(byte[]),
 * which delegates to the range version that does the conversion.
 */
package com.bytedance.sdk.component.cache.digest;

import protect.strings.cipher.codec.runtime.Decoder;

import com.shield.text.codec.StringDecoder;

import java.security.MessageDigest;

public class HexDigest {
    /**
     * Lookup table mapping each 4-bit value 0 to 15 to its lowercase hex digit.
     */
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns null for null or empty input and also when any exception is thrown, such as an
     * unknown algorithm or charset name, so callers cannot tell these cases apart.
     */
    public static String md5Hex(String str) {
        try {
            if (str == null || str.length() == 0) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance(Decoder.decode(new byte[]{}, 111));
            instance.update(str.getBytes(StringDecoder.decode(new byte[]{}, 158)));
            return toHex(instance.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes != null) {
            return toHex(bytes, 0, bytes.length);
        }
        throw new NullPointerException(Decoder.decode(new byte[]{}, 104));
    }

    /**
     * Output is exactly length * 2 characters, the high nibble of each byte first.
     */
    public static String toHex(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullPointerException(Decoder.decode(new byte[]{}, 42));
        } else if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        } else {
            char[] chars = new char[(length * 2)];
            int outIndex = 0;
            for (int index = 0; index < length; index++) {
                // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 becomes 255,
                // whose high and low nibbles are both 15, giving "ff".
                int value = bytes[index + offset] & 0xff;
                int next = outIndex + 1;
                char[] digits = hexDigits;
                chars[outIndex] = digits[value >> 4];
                outIndex = next + 1;
                chars[next] = digits[value & 15];
            }
            return new String(chars, 0, chars.length);
        }
    }
}
