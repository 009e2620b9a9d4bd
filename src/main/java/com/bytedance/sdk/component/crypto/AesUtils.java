/*
 * Encrypts and decrypts strings with a symmetric cipher. The key and IV are the raw bytes of the
 * given strings. Ciphertext is passed in and out as Base64 text. Both methods log any failure and
 * return null instead of throwing.
 */
package com.bytedance.sdk.component.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import obfuscation.text.codec.runtime.impl.TextDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    /**
     * Mode 1 on init is Cipher.ENCRYPT_MODE. The key must be non-null, since it is read before the
     * try block and an exception there is not caught here.
     */
    public static String encrypt(String str, String iv, String key) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), TextDecoder.decode(new byte[]{}, 40));
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 199));
            cipher.init(1, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            // Flag 0 is Base64.DEFAULT, so the output can contain line breaks.
            return Base64.encodeToString(cipher.doFinal(str.getBytes(StringDecoder.decode(new byte[]{}, 116))), 0);
        } catch (Throwable th) {
            LogUtils.logMessage(th.getMessage());
            return null;
        }
    }

    public static String decrypt(String str, String iv, String key) {
        // Null or empty input returns null before any decoding.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            byte[] bArrDecode = Base64.decode(str, 0);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, 115));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 216));
            // Mode 2 on init is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            // The plaintext bytes are turned into a String with the platform default charset.
            return new String(cipher.doFinal(bArrDecode));
        } catch (Throwable th) {
            LogUtils.logMessage(th.getMessage());
            return null;
        }
    }
}
