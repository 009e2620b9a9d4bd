/*
 * Finds the ZIP end-of-central-directory record at the end of a file and reads the central
 * directory's size and offset from it. findEndRecord first reads only the last 22 bytes, which is
 * where a record with no comment sits. If no record is found there, it reads up to 65535 more
 * bytes. readEndRecordBlock loads that tail into a little-endian buffer, and findEndRecordIndex
 * scans the buffer backwards. The returned buffer starts at the record, and both getters read
 * relative to its position and require little-endian order.
 */
package com.bytedance.pangle.util.verify;

import android.util.Pair;

import com.guard.text.codec.TextDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

public class ZipUtils {
    /**
     * This is the largest 16-bit unsigned value, so it is the longest comment an end record can
     * declare.
     */
    private static final long UINT16_MAX_VALUE = 65535;


    /**
     * Returns the buffer index of the record, or -1. A candidate is accepted only if its
     * comment-length field at +20 equals the number of bytes after the 22-byte record. Example:
     * with capacity 30, commentLength 0 tests index 8, and commentLength 8 tests index 0, which
     * needs the field to read 8.
     */
    private static int findEndRecordIndex(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        int capacity = byteBuffer.capacity();
        if (capacity < 22) {
            return -1;
        }
        int lastPossibleIndex = capacity - 22;
        int maxCommentLength = Math.min(lastPossibleIndex, (int) UINT16_MAX_VALUE);
        // Walk backwards until a signature is found whose comment length field matches its distance to the end
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            int index = lastPossibleIndex - commentLength;
            if (byteBuffer.getInt(index) == 101010256 && readUnsignedShort(byteBuffer, index + 20) == commentLength) {
                return index;
            }
        }
        return -1;
    }

    private static void checkLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 159));
        }
    }


    /**
     * Reads the size field at offset 12 from the buffer's position, so the buffer must start at
     * the record, as the slice from findEndRecord does.
     */
    public static long getCentralDirectorySize(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        return readUnsignedInt(byteBuffer, byteBuffer.position() + 12);
    }

    public static Pair<ByteBuffer, Long> findEndRecord(RandomAccessFile randomAccessFile) throws IOException {
        if (randomAccessFile.length() < 22) {
            return null;
        }
        Pair<ByteBuffer, Long> result = readEndRecordBlock(randomAccessFile, 0);
        if (result != null) {
            return result;
        }
        // The second pass widens the window to the maximum comment length.
        return readEndRecordBlock(randomAccessFile, (int) UINT16_MAX_VALUE);
    }

    private static long readUnsignedInt(ByteBuffer byteBuffer, int offset) {
        // The mask keeps the value unsigned: a getInt result of -1 becomes 4294967295.
        return byteBuffer.getInt(offset) & 4294967295L;
    }

    private static Pair<ByteBuffer, Long> readEndRecordBlock(RandomAccessFile randomAccessFile, int maxCommentSize) throws IOException {
        if (maxCommentSize < 0 || maxCommentSize > ((int) UINT16_MAX_VALUE)) {
            throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 89) + maxCommentSize);
        }
        long length = randomAccessFile.length();
        if (length < 22) {
            return null;
        }
        // The buffer spans the last 22 bytes plus up to maxCommentSize bytes before them, capped
        // by file length. Example: a 1000-byte file with maxCommentSize 65535 reads all 1000 bytes
        // from offset 0, while with 0 it reads 22 bytes from offset 978.
        ByteBuffer buffer = ByteBuffer.allocate(((int) Math.min(maxCommentSize, length - 22)) + 22);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferOffset = length - buffer.capacity();
        randomAccessFile.seek(bufferOffset);
        randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        int eocdIndex = findEndRecordIndex(buffer);
        if (eocdIndex == -1) {
            return null;
        }
        ((Buffer) buffer).position(eocdIndex);
        ByteBuffer slice = buffer.slice();
        // slice() starts in big-endian order, so little-endian order is set again to pass
        // checkLittleEndian in the getters.
        slice.order(ByteOrder.LITTLE_ENDIAN);
        // The second element is the record's absolute offset in the file.
        return Pair.create(slice, Long.valueOf(bufferOffset + eocdIndex));
    }

    public static final boolean hasZip64Locator(RandomAccessFile randomAccessFile, long eocdOffset) throws IOException {
        // The ZIP64 locator is 20 bytes long and directly precedes the end record.
        long locatorOffset = eocdOffset - 20;
        if (locatorOffset < 0) {
            return false;
        }
        randomAccessFile.seek(locatorOffset);
        // RandomAccessFile.readInt is big-endian, so this constant is the locator signature's
        // bytes in file order.
        return randomAccessFile.readInt() == 1347094023;
    }

    public static long getCentralDirectoryOffset(ByteBuffer byteBuffer) {
        checkLittleEndian(byteBuffer);
        return readUnsignedInt(byteBuffer, byteBuffer.position() + 16);
    }

    private static int readUnsignedShort(ByteBuffer byteBuffer, int offset) {
        return byteBuffer.getShort(offset) & 65535;
    }

    /**
     * Ignores null and swallows any Throwable from close, errors included.
     */
    public static void closeQuietly(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (Throwable unused) {
        }
    }
}
