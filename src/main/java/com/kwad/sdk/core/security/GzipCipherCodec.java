/*
 * Provides gzip compression and symmetric cipher helpers for report payloads. ReportEncryptor
 * gzips and then encrypts outgoing data, and decrypts and then gunzips incoming data. Compression
 * copies through a 1 KB buffer between byte-array streams, and each stream is closed quietly in a
 * finally block.
 */
package com.kwad.sdk.core.security;

import obfuscation.support.strings.codec.impl.Decoder;

import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 压缩解压缩, 加解密工具类
 */
public final class GzipCipherCodec {

    public static final Charset UTF_8 = Charset.forName(Decoder.decode(new byte[]{}, 237));

    /**
     * options is a Cipher mode such as ENCRYPT_MODE or DECRYPT_MODE. Any exception, including a
     * key of unsupported length or bad padding, yields an empty array instead of propagating.
     */
    private static byte[] crypt(final byte[] key, final byte[] aSrc, final int options) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, Decoder.decode(new byte[]{}, 113));
            Cipher cipher =
                    Cipher.getInstance(Decoder.decode(new byte[]{}, 239));
            cipher.init(options, keySpec);
            return cipher.doFinal(aSrc);
        } catch (Exception e) {
            // ignore
            return new byte[0];
        }
    }

    public static byte[] gzip(final byte[] source) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new ByteArrayInputStream(source);
            out = new ByteArrayOutputStream();
            compressStream(in, out);
            // finish in compressStream has already written the gzip trailer, so the bytes are
            // complete here. The later flush does not change the returned copy.
            byte[] result = ((ByteArrayOutputStream) out).toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

    private static void compressStream(final InputStream inputStream, final OutputStream outputStream)
            throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            // Closing gzipOutputStream in finally also closes the wrapped stream. gzip closes it
            // again, which has no effect on a ByteArrayOutputStream.
            gzipOutputStream = new GZIPOutputStream(outputStream);
            byte[] buf = new byte[1024];
            int byteCount;
            while ((byteCount = inputStream.read(buf, 0, buf.length)) != -1) {
                gzipOutputStream.write(buf, 0, byteCount);
            }
            // finish writes the gzip trailer without closing the underlying stream, so the caller
            // can still read the complete buffer.
            gzipOutputStream.finish();
            gzipOutputStream.flush();
        } finally {
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    public static byte[] encrypt(final byte[] key, final byte[] src) {
        return crypt(key, src, Cipher.ENCRYPT_MODE);
    }

    private static void decompressStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        GZIPInputStream gzipInputStream = null;
        try {
            // The constructor reads the gzip header and throws IOException when the input is not
            // gzip data, for example the empty array from a failed decrypt.
            gzipInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, byteCount);
            }
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
        }
    }

    /**
     * Turns the string key into bytes as UTF-8, whereas encrypt takes raw key bytes.
     */
    public static byte[] decrypt(final String key, final byte[] src) {
        return crypt(key.getBytes(UTF_8), src, Cipher.DECRYPT_MODE);
    }

    public static byte[] gunzip(final byte[] compressed) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new ByteArrayInputStream(compressed);
            out = new ByteArrayOutputStream();
            decompressStream(in, out);
            byte[] result = ((ByteArrayOutputStream) out).toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

}
