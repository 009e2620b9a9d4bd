/*
 * Adds checked reads on top of BaseReader, used by the resource chunk parser to walk binary
 * headers. The expect methods read one value and throw IOException with a formatted message when
 * it does not match. Other methods read int arrays or skip bytes, looping until the requested
 * count is reached or the stream stops.
 */
package com.bytedance.pangle.res.patch;

import com.stringcodec.shared.decoding.StringDecoder;

import encodedstrings.runtime.text.core.impl.TextDecoder;

import java.io.IOException;

/**
 * 二进制阅读器
 */
public class BinaryReader extends BaseReader {

    public BinaryReader(BufferInputStream in) {
        super(in);
    }

    /**
     * Reads one int. If it differs from nonLimitSign and is at least minValue, it must equal
     * minValue exactly or IOException is thrown; otherwise another int is read with -1 as the
     * sign. For example, with minValue 8, reading 8 returns, 12 throws and 3 reads the next int.
     */
    public void readIntAtLeast(int minValue, int nonLimitSign) throws IOException {
        int value = readInt();
        if (value != nonLimitSign && value >= minValue) {
            if (value != minValue) {
                throw new IOException(String.format(TextDecoder.decode(new byte[]{}, 166), minValue, value));
            }
        } else {
            readIntAtLeast(minValue, -1);
        }
    }

    @Override
    public final int skipBytes(int n) throws IOException {
        // super.skipBytes may skip fewer bytes than asked, so it is called again for the rest; a
        // result of 0 or less stops the loop, and the returned total can then be below n.
        int totalSkipped = 0;
        while (totalSkipped < n) {
            int skipped = super.skipBytes(n - totalSkipped);
            if (skipped <= 0) {
                break;
            }
            totalSkipped += skipped;
        }
        return totalSkipped;
    }

    public int[] readIntArray(int count) throws IOException {
        // A negative count throws NegativeArraySizeException; the elements are filled in stream
        // order.
        final int[] intArray = new int[count];
        for (int i = 0; i < count; i++) {
            intArray[i] = readInt();
        }
        return intArray;
    }

    public void skipInt() throws IOException {
        skipBytes(4);
    }

    /**
     * Passes when the value equals either of the two accepted constants.
     */
    public void expectInt(int expected1, int expected2) throws IOException {
        int value = readInt();
        if (value != expected1 && value != expected2) {
            throw new IOException(String.format(TextDecoder.decode(new byte[]{}, 250), expected1, expected2, value));
        }
    }

    public void expectShort(short val) throws IOException {
        short read = readShort();
        if (read != val) {
            throw new IOException(String.format(StringDecoder.decode(new byte[]{}, 155), val, read));
        }
    }

    public void expectByte(byte val) throws IOException {
        byte read = readByte();
        if (read != val) {
            throw new IOException(String.format(TextDecoder.decode(new byte[]{}, 116), val, read));
        }
    }
}
