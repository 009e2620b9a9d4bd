/*
 * Provides three stateless helpers that turn bytes or text into an encoded string: a keyed MAC
 * digest, a public-key encryption, and a symmetric encrypt-or-decrypt that uses a fixed IV.
 * Algorithm names come from decoded strings on each call. Every result except a decrypted one
 * passes through EncodingUtils.encode; decrypted output comes back as plain text. The methods
 * share only the static IV, and they report failure differently: null from the first two and an
 * empty string from the symmetric one.
 */
package com.bytedance.sdk.openadsdk.core.crypto;

import strings.protection.runtime.codec.internal.Decoder;

import android.util.Base64;

import com.obfuscation.text.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.EncodingUtils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    // Fixed IV shared by encryption and decryption in aesCrypt
    private static final byte[] iv = Decoder.decode(new byte[]{}, 206).getBytes();

    /**
     * Key and content are both read as UTF-8, so the same strings give the same digest on any
     * platform. A missing algorithm or a rejected key is printed and yields null. A null argument
     * throws out of the method, because only those two checked exceptions are caught.
     */
    public static String hmacToString(String content, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, Decoder.decode(new byte[]{}, 137));
            Mac mac = Mac.getInstance(StringDecoder.decode(new byte[]{}, 128));
            mac.init(secretKey);
            byte[] hash = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return EncodingUtils.encode(hash);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The key string must be Base64 of an X.509-encoded public key. Any failure returns null,
     * including a key that decodes but fails the RSAPublicKey cast.
     */
    public static String rsaEncrypt(byte[] content, String rsa2048PublicKeyString) {
        try {
            byte[] publicKeyBytes = Base64.decode(rsa2048PublicKeyString, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, 39));
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(x509EncodedKeySpec);

            Cipher cipher = Cipher.getInstance(Decoder.decode(new byte[]{}, 33));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return EncodingUtils.encode(cipher.doFinal(content));
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Both directions use the static IV, so decryption only recovers text encrypted here with the
     * same key. Encryption returns encoded ciphertext, but decryption expects raw ciphertext
     * bytes, so an encoded result must be turned back into bytes before it is passed in. Any
     * failure returns an empty string rather than null, such as a key of a length the cipher
     * rejects.
     */
    public static String aesCrypt(boolean isEncrypt, byte[] bytes, String key) {
        // Uses the platform default charset, unlike hmacToString. A null key throws here, outside
        // the try.
        byte[] keyBytes = key.getBytes();
        try {
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, 247));
            Cipher cipher = Cipher.getInstance(Decoder.decode(new byte[]{}, 86));
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            if (isEncrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            }
            byte[] encrypted = cipher.doFinal(bytes);
            return isEncrypt ? EncodingUtils.encode(encrypted) : new String(encrypted);
        } catch (Exception e) {
            return "";
        }
    }
}
