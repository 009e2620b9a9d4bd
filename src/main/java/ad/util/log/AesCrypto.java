/*
 * Encrypts a string into Base64 text and decrypts such text back, using one symmetric cipher whose
 * algorithm and transformation names are decoded at run time. Both directions build a 16-byte key
 * from the caller's key string with padKey and reuse those same bytes as the initialization
 * vector, so a message decrypts only with the same key string. Failures never reach the caller as
 * exceptions; the public methods return an empty string instead.
 */
package ad.util.log;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    /**
     * Charset used to turn the key and the plaintext into bytes.
     */
    private static Charset CHARSET = Charset.forName(net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 55));
    private static final String keyPrefix = com.text.codec.core.StringDecoder.decode(new byte[]{}, 183);
    private static final String transformName = net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 67);
    /**
     * Length in bytes of the derived key, which also serves as the IV.
     */
    private static final int BLOCK_SIZE = 16;

    public static String encrypt(String message, String key) {
        byte[] encrypted = encryptBytes(message, key);
        // encryptBytes returns null on any failure, including a null message or key.
        if (null == encrypted) {
            return "";
        }
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
        return new String(Base64.encode(encrypted, 2));
    }

    /**
     * Copies at most the first 16 key bytes and fills any shortfall with the character '0'; for
     * example, "abc" becomes a, b, c followed by thirteen '0' bytes, and longer keys are cut off.
     */
    private static byte[] padKey(String key){
        byte sourceKey[] = key.getBytes(CHARSET);
        byte totalKey[] = new byte[BLOCK_SIZE];
        for (int i=0; i<BLOCK_SIZE; ++i) {
            if (sourceKey.length > i) {
                totalKey[i] = sourceKey[i];
            }else{
                totalKey[i] = '0';
            }
        }
        return totalKey;
    }

    public static String decrypt(String base64Message, String keyStr) {
        // Null or empty input returns "" before any decoding.
        if(TextUtils.isEmpty(base64Message)) {
            return "";
        }
        try {
            byte[] base64Decoded = Base64.decode(base64Message.getBytes(), 2);
            if (null != base64Decoded) {
                byte[] decoded = decryptBytes(base64Decoded, keyStr);
                if (null != decoded) {
                    return new String(decoded);
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    private static byte[] encryptBytes(String message, String keyStr) {
        try {
            byte[] key = padKey(keyStr);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 51));
            // The IV is rebuilt from the same key bytes, so decryptBytes must derive it in exactly
            // the same way.
            IvParameterSpec iv = new IvParameterSpec(key);
            Cipher cipher = Cipher.getInstance(com.text.codec.core.StringDecoder.decode(new byte[]{}, 142));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            byte[] encrypted = cipher.doFinal(message.getBytes(CHARSET));
            return encrypted;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] decryptBytes(byte[] encrypted, String keyStr) {
        try {
            byte[] key = padKey(keyStr);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 114));
            IvParameterSpec iv = new IvParameterSpec(key);
            Cipher cipher = Cipher.getInstance(com.text.codec.core.StringDecoder.decode(new byte[]{}, 250));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            // Any exception thrown here is caught and turned into a null result.
            byte[] decrypted = cipher.doFinal(encrypted);
            return decrypted;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

}
