/*
 * Computes a message digest of a file's contents or of a string's bytes, then turns the digest
 * bytes into text using a 16-entry lookup table, two table entries per byte.
 */
package com.qq.e.comm.managers.plugin;

import textcodec.runtime.decode.core.stringdecoder.Decoder;

import com.strings.codec.decode.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileDigestUtils {

	/**
	 * Returns an empty string for a null or missing file, and also when any step throws, so a read
	 * failure looks the same as an absent file.
	 */
	public static String fileDigestHex(File file) {
		if (file == null || !file.exists()) {
			return "";
		}
		FileInputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance(Decoder.decode(new byte[]{}, 229));
			in = new FileInputStream(file);
			byte[] buffer = new byte[1024 * 16];
			int len = 0;
			// Reads in 16 KiB chunks and feeds only the filled part of the buffer to the digest;
			// the loop ends once read returns zero or -1.
			while ((len = in.read(buffer)) > 0) {
				digest.update(buffer, 0, len);
			}
			byte[] digestBytes = digest.digest();

			return bytesToHex(digestBytes);
		} catch (Exception ex) {
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static String digestHex(String val) {
		String digest = null;
		try {
			digest = new String(val);
			digest = bytesToHex(MessageDigest.getInstance(Decoder.decode(new byte[]{}, 224)).digest(
			digest.getBytes(Decoder.decode(new byte[]{}, 128))));
		} catch (Exception e) {
		}
		return digest;
	}

	public static String bytesToHex(byte[] b) {
		StringBuffer buf = new StringBuffer();
		int val;
		for (int i = 0; i < b.length; i++) {
			// Java bytes are signed, so adding 256 maps -128..-1 to 128..255; for example, byte -1
			// becomes 255, giving j = 15 and k = 15, so the last table entry is appended twice.
			val = ((int) b[i]);
			if (val < 0) {
				val += 256;
			}
			int j = val / 16;
			int k = val % 16;
			buf.append(HEX_DIGITS[j] + HEX_DIGITS[k]);
		}
		return buf.toString();
	}

	public static final String[] HEX_DIGITS = { Decoder.decode(new byte[]{}, 142),
			StringDecoder.decode(new byte[]{79}, 63), StringDecoder.decode(new byte[]{-94}, 178),
			Decoder.decode(new byte[]{}, 234),
			Decoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{107}, 15),
			StringDecoder.decode(new byte[]{108}, 21), Decoder.decode(new byte[]{}, 106),
			Decoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{43}, 25),
			StringDecoder.decode(new byte[]{17}, 46), StringDecoder.decode(new byte[]{18}, 46),
			Decoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{42}, 119),
			Decoder.decode(new byte[]{}, 54),
			Decoder.decode(new byte[]{}, 164) };
}
