/*
 * Helpers for reading from an InputStream. readUpTo calls read repeatedly until len bytes arrive
 * or the stream ends. readFully and readFullyRange turn a short read into EOFException.
 * checkNotNull and checkBounds validate arguments before any read happens.
 */
package com.bytedance.pangle.res.patch;

import com.stringcodec.shared.decoding.StringDecoder;

import encodedstrings.runtime.builder.core.BuilderDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class StreamUtils {

    /**
     *  尝试读取输入流，返回实际读取的字节数
     * @param in 输入流
     * @param b 数据
     * @param off 偏移
     * @param len 长度
     */
    public static int readUpTo(InputStream in, byte[] b, int off, int len) throws IOException {
        checkNotNull(in);
        checkNotNull(b);

        // A negative len is rejected on its own, since off + len could then pass the bounds check.
        if (len < 0) {
            throw new IndexOutOfBoundsException(String.format(StringDecoder.decode(new byte[]{}, 137), len));
        }

        // For example, off 4 and len 8 on a 10-byte array give end 12, which is over 10, so
        // IndexOutOfBoundsException is thrown.
        checkBounds(off, off + len, b.length);

        int total = 0;
        // A single read may return fewer bytes than asked, so reading continues at off + total
        // until len bytes arrive or read returns -1.
        while (total < len) {
            int result = in.read(b, off + total, len - total);
            if (result == -1) {
                break;
            }
            total += result;
        }
        return total;
    }

    public static <T> T checkNotNull(T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    /**
     * 读取数据
     * @param in 输入流
     * @param b 目标缓冲区
     */
    public static void readFully(InputStream in, byte[] b) throws IOException {
        readFullyRange(in, b, 0, b.length);
    }

    /**
     * 读取数据
     * @param in 输入流
     * @param b 目标缓冲区
     */
    public static void readFullyRange(InputStream in, byte[] b, int off, int len) throws IOException {
        int read = readUpTo(in, b, off, len);
        // A short read at end of stream becomes EOFException; its message is built from the byte
        // count actually read and len.
        if (read != len) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 19));
            builder.append(read);
            BuilderDecoder.appendWithValue(new byte[]{}, 73, builder, len);
            throw new EOFException(BuilderDecoder.finishWithSuffix(new byte[]{}, 174, builder));
        }
    }

    public static void checkBounds(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message joins the three numbers with no separator; for example, 4, 12 and 10
            // give "41210".
            throw new IndexOutOfBoundsException("" + start + end + size);
        }
    }
}
