/*
 * Verifies plugin signatures with a public key parsed once, when the singleton is created. A
 * Base64 token is decrypted with that key, and the trimmed text must equal the expected digest,
 * which verifyFile computes with FileDigestUtils. A key that fails to parse marks the verifier
 * invalid, and every later check then returns false.
 */
package com.qq.e.comm.managers.plugin;

import textcodec.runtime.decode.core.stringdecoder.Decoder;

import textcodec.runtime.append.core.builder.TextAppender;

import android.text.TextUtils;
import android.util.Base64;

import com.strings.codec.decode.StringDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * SDK内置的验签程序
 * 
 */
public class PluginSignatureVerifier {

	public PublicKey publicKey;
	/**
	 * Set once in the constructor; it is false when parsePublicKey threw, and verify then rejects
	 * every input.
	 */
	public final boolean publicKeyValid;

	public PluginSignatureVerifier() {
		boolean bValid = true;
		try {
			String publicKeyString = StringDecoder.decode(new byte[]{}, 245);
			publicKey = parsePublicKey(publicKeyString);
		} catch (Throwable e) {
			bValid = false;
		}
		publicKeyValid = bValid;
	}

	public static PluginSignatureVerifier getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * INSTANCE is created on the first call to getInstance, and JVM class initialization ensures
	 * it is created only once.
	 */
	public static final class SingletonHolder {
		public static final PluginSignatureVerifier INSTANCE = new PluginSignatureVerifier();
	}

	public boolean verify(String signToken, String expectedDigest) {
		if (TextUtils.isEmpty(expectedDigest)) {
			return false;
		}

		if (!publicKeyValid) {
			return false; // 公钥不可用时校验不通过
		}

		String digest = null;
		if (publicKey != null) {
			byte[] signBytes = Base64.decode(signToken, Base64.DEFAULT);
			try {
				Cipher cipher = Cipher.getInstance(new String(EMPTY_BYTES, Decoder.decode(new byte[]{}, 216)));
				cipher.init(Cipher.DECRYPT_MODE, publicKey);
				byte[] realDigestBytes = cipher.doFinal(signBytes);
				digest = new String(realDigestBytes, Decoder.decode(new byte[]{}, 76)).trim();
			} catch (Throwable t) {
				digest = null;
			}
		}
		boolean bVerifyResult = expectedDigest.equals(digest);
		StringBuilder sb = new StringBuilder();
		TextAppender.appendWithBoolean(new byte[]{}, 38, sb, bVerifyResult);
		TextAppender.appendWithString(new byte[]{}, 149, sb, expectedDigest);
		TextAppender.appendWithString(new byte[]{}, 116, sb, digest);
		return bVerifyResult;
	}

	public boolean verifyFile(String token, File file) {
		return file != null && file.exists() ? verify(token, FileDigestUtils.fileDigestHex(file)) : false;
	}
	
	public static final byte[] EMPTY_BYTES = {};

	/**
	 * Each checked failure is rewrapped as a plain Exception with its own message; the constructor
	 * catches it and marks the key invalid.
	 */
	public final PublicKey parsePublicKey(String key) throws Exception {
		PublicKey pubKey = null;
		try {
			byte[] buffer = Base64.decode(key, Base64.DEFAULT);
			KeyFactory keyFactory = KeyFactory.getInstance(Decoder.decode(new byte[]{}, 0));
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
			pubKey = keyFactory.generatePublic(keySpec);
		} catch (NoSuchAlgorithmException e) {
			throw new Exception(StringDecoder.decode(new byte[]{}, 207));
		} catch (InvalidKeySpecException e) {
			throw new Exception(Decoder.decode(new byte[]{}, 116));
		} catch (NullPointerException e) {
			throw new Exception(Decoder.decode(new byte[]{}, 70));
		}
		return pubKey;
	}

}
