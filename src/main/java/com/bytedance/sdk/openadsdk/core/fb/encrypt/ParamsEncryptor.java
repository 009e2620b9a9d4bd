/*
 * Packs two client identifiers, a numeric id and a content string into JSON, then encrypts it
 * under GCM with a fresh random 16-byte key and wraps that key with RSA using a built-in public
 * key. reportEncrypted drives the flow: randomBytes makes the key, encryptRsa parses the public
 * key and enciphers the key in chunks through doFinalInBlocks, and encryptGcm enciphers the JSON.
 * Both results are Base64 without line breaks and go to the reporter as two reports, the wrapped
 * key first.
 */
package com.bytedance.sdk.openadsdk.core.fb.encrypt;

import stringguard.runtime.text.codec.impl.StringDecoder;

import android.text.TextUtils;
import android.util.Base64;

import com.stringguard.runtime.codec.StringCodec;
import com.bytedance.sdk.openadsdk.core.report.ClientInfo;
import com.bytedance.sdk.openadsdk.core.report.EventReporter;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class ParamsEncryptor {

    /**
     * Returns silently when reporter is null; any encryption failure throws before either report
     * call runs.
     */
    public static void  reportEncrypted(EventReporter reporter, int id, String content) throws Exception {
        if (reporter == null) {
            return;
        }

        // Only elements 0 and 1 are read, so the returned array must hold at least two entries.
        String[] clientId = ClientInfo.getIds(false);
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, 207), clientId[0]);
        json.put(StringDecoder.decode(new byte[]{}, 104), clientId[1]);
        json.put(StringDecoder.decode(new byte[]{}, 82), String.valueOf(id));
        json.put(StringDecoder.decode(new byte[]{}, 179), content);

        String strJson = json.toString();

        byte[] key = randomBytes(16);
        String reportKey = encryptRsa(key, StringDecoder.decode(new byte[]{}, 96));
        // getBytes() uses the platform default charset.
        String reportContent = encryptGcm(strJson.getBytes(), key);

        reporter.report(StringDecoder.decode(new byte[]{}, 92), reportKey);
        reporter.report(StringDecoder.decode(new byte[]{}, 28), reportContent);
    }

    public static String encryptGcm(byte[] data, byte[] key) throws Exception {
        Cipher encryptor = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 145));
        SecretKey secretKey = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, 7));
        // the IV is the first 12 bytes of the key
        AlgorithmParameterSpec gcmidx = new GCMParameterSpec(128, Arrays.copyOf(key, 12));
        encryptor.init(Cipher.ENCRYPT_MODE, secretKey, gcmidx);

        // For GCM, doFinal appends the 128-bit authentication tag, so the result is 16 bytes
        // longer than data.
        byte[] ivBytes = encryptor.doFinal(data);
        return Base64.encodeToString(ivBytes, Base64.NO_WRAP);
    }


    public static String encryptRsa(byte[] key, String publicKey) throws Exception {
        // A null key or empty public key yields null instead of throwing.
        if (key == null || TextUtils.isEmpty(publicKey)) {
            return null;
        }

        RSAPublicKey rsaPublicKey = parsePublicKey(publicKey);

        Cipher encryptor = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 58));
        encryptor.init(Cipher.ENCRYPT_MODE, rsaPublicKey);

        // With a 2048-bit modulus this gives 256 - 66 = 190 bytes per block, so a 16-byte key fits
        // in one block.
        int maxBlockSize = rsaPublicKey.getModulus().bitLength() / 8 - 66;
        byte[] encryptedKey = doFinalInBlocks(key, encryptor, maxBlockSize);
        return Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
    }

    /**
     * Expects Base64 of an X.509-encoded key; the cast throws ClassCastException if the key is not
     * RSA.
     */
    private static RSAPublicKey parsePublicKey(String str) throws Exception {
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        KeyFactory factory = KeyFactory.getInstance(StringCodec.decode(new byte[]{}, 51));
        PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(bytes));
        return (RSAPublicKey) publicKey;
    }

    /**
     * Enciphers src in consecutive chunks with one doFinal call each and concatenates the outputs;
     * an empty src returns an empty array, and maxBlockSize must be positive or the loop never
     * ends.
     */
    private static byte[] doFinalInBlocks(byte[] src, Cipher cipher, int maxBlockSize) throws Exception {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            int blockIndex = 0;
            while (true) {
                int remaining = src.length - blockIndex * maxBlockSize;
                if (remaining <= 0) {
                    break;
                }
                // Example: 400 bytes with blocks of 190 give chunks of 190, 190 and 20 bytes.
                byte[] block = cipher.doFinal(src, blockIndex * maxBlockSize, Math.min(remaining, maxBlockSize));
                out.write(block, 0, block.length);
                blockIndex++;
            }
            return out.toByteArray();
        }
    }

    /**
     * Builds a new SecureRandom per call and fills a fresh array of size bytes.
     */
    public static byte[] randomBytes(int size) {
        final SecureRandom random = new SecureRandom();
        final byte[] raw = new byte[size];
        random.nextBytes(raw);
        return raw;
    }
}
