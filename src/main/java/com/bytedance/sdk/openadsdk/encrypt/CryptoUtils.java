/*
 * Builds random strings from a fixed alphabet and encrypts text with a symmetric cipher, returning
 * Base64 text. KeyManager takes its key and IV from randomString, and EncryptedBroadcaster passes
 * them to encrypt.
 */
package com.bytedance.sdk.openadsdk.encrypt;

import android.util.Base64;

import com.secure.strings.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import runtime.core.strings.codec.impl.TextDecoder;

public class CryptoUtils {
  /**
   * The default length is 16, and KeyManager takes both the key and the IV from this overload.
   */
  public static String randomString() {
    return randomString(16);
  }

  public static String randomString(int i) {
    String decode = StringDecoder.decode(new byte[]{}, 214);
    Random random = new SecureRandom();
    StringBuffer stringBuffer = new StringBuffer();
    for (int i2 = 0; i2 < i; i2++) {
      // nextInt(62) picks indices 0 to 61, so the decoded alphabet must hold at least 62
      // characters.
      stringBuffer.append(decode.charAt(random.nextInt(62)));
    }
    return stringBuffer.toString();
  }

  public static String encrypt(String str, String str2, String str3) {
    try {
      IvParameterSpec ivParameterSpec = new IvParameterSpec(str2.getBytes(StandardCharsets.UTF_8));
      SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(StandardCharsets.UTF_8), TextDecoder.decode(new byte[]{}, 111));
      Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 226));
      // Mode 1 is Cipher.ENCRYPT_MODE. Any failure, such as a key or IV length the algorithm
      // rejects, goes to the catch and yields null.
      cipher.init(1, secretKeySpec, ivParameterSpec);
      // Flag 2 is Base64.NO_WRAP, so the result is one line.
      return Base64.encodeToString(cipher.doFinal(str3.getBytes()), 2);
    } catch (Exception e) {
      LogUtils.error(StringDecoder.decode(new byte[]{}, 186), TextDecoder.decode(new byte[]{}, 132), e);
      return null;
    }
  }
}
