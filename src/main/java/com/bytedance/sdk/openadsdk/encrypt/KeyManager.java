/*
 * Creates one random key and IV per singleton, joins them into a string, encrypts that string with
 * an embedded public key and caches the result as a KeyInfo. getKeyInfo drives generateKeyInfo,
 * which retries encryptWithPublicKey. That method gets the key through getPublicKey, which parses
 * publicKeyBase64 and caches the parsed key, and encryptBytes does the cipher work. Both caches
 * live on the singleton, so every caller shares the same key material.
 */
package com.bytedance.sdk.openadsdk.encrypt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.secure.strings.codec.StringDecoder;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import runtime.core.strings.codec.impl.TextDecoder;

/**
 * 密钥管理器
 */
public class KeyManager {
  private static volatile KeyManager instance;
  private static String encodedTag;
  /**
   * It is public and not final, and parsePublicKey reads it each time no parsed key is cached yet.
   */
  public static String publicKeyBase64;
  private PublicKey cachedPublicKey;
  private KeyInfo cachedKeyInfo;

  static {
    encodedTag = TextDecoder.decode(new byte[]{}, 111);

    publicKeyBase64 = StringDecoder.decode(new byte[]{}, 248);
    }

    private KeyManager() {
        this.cachedPublicKey = null;
    }

    /**
     * 获取单例实例
     */
    public static KeyManager getInstance() {
        if (instance == null) {
            synchronized (KeyManager.class) {
                if (instance == null) {
                    instance = new KeyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取密钥信息
     */
    public KeyInfo getKeyInfo(Context context) {
        // This is the fast path without locking: once set, the same KeyInfo is returned for the
        // life of the singleton.
        if (this.cachedKeyInfo != null) {
            return this.cachedKeyInfo;
        }

        synchronized (this) {
            // Whatever generateKeyInfo returns is cached, including a KeyInfo whose encryptedKey
            // is still empty after every attempt.
            this.cachedKeyInfo = generateKeyInfo(context);
            return this.cachedKeyInfo;
        }
    }

    /**
     * 生成密钥信息
     */
  private KeyInfo generateKeyInfo(Context context) {
    KeyInfo keyInfo = new KeyInfo();
    keyInfo.iv = CryptoUtils.randomString();
    keyInfo.key = CryptoUtils.randomString();
    // The plaintext is the IV, then a decoded separator, then the key.
    String str = keyInfo.iv + StringDecoder.decode(new byte[]{}, 32) + keyInfo.key;
    // Retry loop with decreasing counter
    int retryCounter = 2;
    // The counter runs 2, 1, 0, which allows at most three attempts. Each failure returns null and
    // leaves encryptedKey empty, and the loop exits as soon as one attempt succeeds.
    while (retryCounter >= 0 &&
           TextUtils.isEmpty(keyInfo.encryptedKey)) {
      byte[] encrypted = encryptWithPublicKey(context, str);
      if (encrypted != null && encrypted.length > 0) {
          // Flag 2 is Base64.NO_WRAP, which gives a single-line string.
          keyInfo.encryptedKey = Base64.encodeToString(encrypted, 2);
      }
      retryCounter--;
    }
    return keyInfo;
  }

    /**
     * 使用公钥加密
     */
    private byte[] encryptWithPublicKey(Context context, String str) {
        try {
            PublicKey publicKey = getPublicKey(context);
            return encryptBytes(publicKey, str.getBytes());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取公钥（带缓存）
     */
  private PublicKey getPublicKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
    // A failed parse throws before the assignment, so the next call parses again.
    if (this.cachedPublicKey == null) {
      this.cachedPublicKey = parsePublicKey(context);
    }
    return this.cachedPublicKey;
  }

    /**
     * 解析公钥
     */
    private PublicKey parsePublicKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(TextDecoder.decode(new byte[]{}, 39));
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * 用公钥加密字节数据
     */
    private byte[] encryptBytes(PublicKey publicKey, byte[] dataBytes)
            throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(TextDecoder.decode(new byte[]{}, 31));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedBytes = cipher.doFinal(dataBytes);
        return encryptedBytes;
    }

}
