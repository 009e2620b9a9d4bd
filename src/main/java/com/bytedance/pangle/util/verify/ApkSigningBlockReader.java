/*
 * Locates the APK signing block of an archive, reports whether it holds an entry with either of
 * two scheme IDs, and returns a hash of the whole block. getSignatureInfo drives the flow:
 * readSigningBlock finds the end record, rejects Zip64 archives and checks that the central
 * directory ends exactly at the end record. readSigningBlockAt then reads the block that sits just
 * before the central directory, and containsSignatureBlock walks its length-prefixed entries. The
 * static reason field is shared state: containsSignatureBlock writes it on a match and
 * getSignatureInfo returns it.
 */
package com.bytedance.pangle.util.verify;

import textcodec.runtime.decode.impl.core.Decoder;
import textcodec.runtime.format.impl.core.MessageFormatter;

import android.util.Pair;

import com.textcodec.lite.util.StringDecoder;
import com.bytedance.pangle.util.FileUtils2;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 分析 apk v2 签名信息,以及 get apk signature
 *
 */
public class ApkSigningBlockReader {
    /**
     * Set by containsSignatureBlock only when an ID matches and read by getSignatureInfo; being
     * static, it keeps its value across calls.
     */
    private static String reason = "";

    /**
     * Opens the file and reads the block found from the central directory offset, closing the file
     * in finally whether or not a check throws; only the buffer is returned and the block offset
     * is dropped.
     */
    private static ByteBuffer readSigningBlock(File apk) throws Exception {
        RandomAccessFile apkRaf = null;
        ByteBuffer result;
        try {
            apkRaf = new RandomAccessFile(apk, Decoder.decode(new byte[]{}, 11));
            Pair<ByteBuffer, Long> footer = findFooter(apkRaf);
            ByteBuffer eocd = footer.first;
            long eocdOffset = footer.second;
            if (ZipUtils.hasZip64Locator(apkRaf, eocdOffset)) {
                throw new Exception(Decoder.decode(new byte[]{}, 8));
            }
            // The central directory offset is where the signing block must end.
            long centralDirOffset = checkBlockSize(eocd, eocdOffset);
            Pair<ByteBuffer, Long> signingBlockAt = readSigningBlockAt(apkRaf, centralDirOffset);
            result = signingBlockAt.first;
        } finally {
            if (apkRaf != null) {
                apkRaf.close();
            }
        }
        return result;
    }

    /**
     * Returns {hash, reason, exceptionMsg}. The hash covers the entire block array, header size
     * and footer included, and is computed only when an ID matches; any exception keeps the values
     * assigned so far, so a failure before the hash yields an empty one.
     */
    public static String[] getSignatureInfo(File apk) {
        String signature = "";
        String exceptionMsg = "";
        try {
            ByteBuffer signingBlock = readSigningBlock(apk);
            boolean verityV2 = containsSignatureBlock(signingBlock);
            if (verityV2) {
                byte[] signatureBlock = signingBlock.array();
                signature = FileUtils2.hash(signatureBlock);
                exceptionMsg = "";
            } else {
                exceptionMsg = Decoder.decode(new byte[]{}, 190);
            }
        } catch (Exception ex) {
            // failures leave the values gathered so far
        }
        return new String[]{signature, reason, exceptionMsg};
    }

    private static Pair<ByteBuffer, Long> findFooter(RandomAccessFile apkRaf) throws Exception {
        Pair<ByteBuffer, Long> result = ZipUtils.findEndRecord(apkRaf); //  ZIP End of Central Directory (EOCD)
        if (result == null) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 254));
        }
        return result;
    }

    /**
     * Requires the central directory to start before the end record and to end exactly where the
     * end record starts. Example: offset 5000 and size 300 give 5300, which must equal eocdOffset
     * 5300; anything else throws.
     */
    private static long checkBlockSize(ByteBuffer eocd, long eocdOffset) throws Exception {
        long centralDirOffset = ZipUtils.getCentralDirectoryOffset(eocd);

        if (centralDirOffset > eocdOffset) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 208)).append(centralDirOffset);
            throw new Exception(MessageFormatter.appendLabeledLong(new byte[]{}, 26, builder, eocdOffset));
        }
        long centralDirSize = ZipUtils.getCentralDirectorySize(eocd);
        long calculatedCentralDirEndOffset = centralDirOffset + centralDirSize;

        if (calculatedCentralDirEndOffset != eocdOffset) {
            throw new Exception(Decoder.decode(new byte[]{}, 215));
        }
        return centralDirOffset;
    }

    /**
     * containsSignatureBlock reads lengths and IDs with getLong and getInt, so the buffer must be
     * little-endian; buffers built by readSigningBlockAt are.
     */
    private static void checkLittleEndian(ByteBuffer candidate) {
        if (candidate.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 115));
        }
    }

    /**
     * Smallest offset at which a block can end: an 8-byte leading size plus the 24-byte footer,
     * matching totalSize being at least 24 + 8.
     */
    private static final long APK_SIG_BLOCK_MIN_SIZE = 32;
    /**
     * Must equal the longs at bytes 8 and 16 of the footer.
     */
    private static final long APK_SIG_BLOCK_MAGIC_LO = 2334950737559900225L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 3617552046287187010L;

    /**
     * minOffset is the central directory offset. The block's last 24 bytes are a footer holding
     * the block size at byte 0 and the magic at bytes 8 and 16. Returns the block and its file
     * offset.
     */
    public static Pair<ByteBuffer, Long> readSigningBlockAt(RandomAccessFile apk, long minOffset) throws Exception {
        long centralDirOffset = minOffset;
        if (centralDirOffset < APK_SIG_BLOCK_MIN_SIZE) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 53) + centralDirOffset);
        }

        ByteBuffer footer = ByteBuffer.allocate(24);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        // Reads the 24 bytes just before the central directory, e.g. bytes 4072..4095 for offset
        // 4096.
        apk.seek(centralDirOffset - footer.capacity());
        apk.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
        if ((footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO) || (footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 199));
        }

        long apkSigBlockSizeInFooter = footer.getLong(0);
        // The size must at least cover the footer and leave room to add 8 within int range, so the
        // cast below cannot overflow.
        if ((apkSigBlockSizeInFooter < footer.capacity()) || (apkSigBlockSizeInFooter > (Integer.MAX_VALUE - 8))) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 232) + apkSigBlockSizeInFooter);
        }

        // The stored size excludes the leading 8-byte size field, hence +8. Example: size 1000
        // with the central directory at 4096 gives totalSize 1008 and block offset 3088.
        int totalSize = (int) (apkSigBlockSizeInFooter + 8);
        long apkSigBlockOffset = centralDirOffset - totalSize;
        if (apkSigBlockOffset < 0) {
            throw new Exception(Decoder.decode(new byte[]{}, 195) + apkSigBlockOffset);
        }
        ByteBuffer apkSigBlock = ByteBuffer.allocate(totalSize);
        apkSigBlock.order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(apkSigBlockOffset);
        apk.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity());
        // The same size is stored at the block's start; if header and footer disagree the block is
        // rejected.
        long apkSigBlockSizeInHeader = apkSigBlock.getLong(0);
        if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
            StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 188)).append(apkSigBlockSizeInHeader);
            throw new Exception(MessageFormatter.appendSeparatedLong(new byte[]{}, 173, builder, apkSigBlockSizeInFooter));
        }
        return Pair.create(apkSigBlock, apkSigBlockOffset);
    }

    /**
     * Walks the entries between the 8-byte leading size and the 24-byte footer. Each entry is an
     * 8-byte length followed by that many bytes, starting with a 4-byte ID. Returns true at the
     * first entry with either ID, setting reason; otherwise it returns false after the last entry.
     */
    private static boolean containsSignatureBlock(ByteBuffer apkSigningBlock) throws Exception {
        checkLittleEndian(apkSigningBlock);
        final int APK_SIGNATURE_SCHEME_V2_BLOCK_ID = 0x7109871a;
        final int APK_SIGNATURE_SCHEME_V2_BLOCK_ID2 = 0xf05368c0;
        // For a 1008-byte block this is bytes 8..983, 976 bytes in all.
        ByteBuffer pairs = sliceBuffer(apkSigningBlock, 8, apkSigningBlock.capacity() - 24); // FOOTER_SIZE = 24
        boolean symbol = false;
        int entryCount = 0;
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new Exception(Decoder.decode(new byte[]{}, 85) + entryCount);
            }
            long lenLong = pairs.getLong();
            // A length under 4 could not hold the ID.
            if ((lenLong < 4) || (lenLong > Integer.MAX_VALUE)) {
                StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 158)).append(entryCount);
                throw new Exception(MessageFormatter.appendSeparatedLong(new byte[]{}, 90, builder, lenLong));
            }
            int len = (int) lenLong;
            // Taken before the ID is read, so the skip below moves past the whole value and not
            // just past the 4 ID bytes.
            int nextEntryPos = pairs.position() + len;
            if (len > pairs.remaining()) {
                StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 34));
                builder.append(entryCount);
                MessageFormatter.appendLabeledInt(new byte[]{}, 185, builder, len);
                throw new Exception(builder.append(Decoder.decode(new byte[]{}, 182)).append(pairs.remaining()).toString());
            }
            int id = pairs.getInt();
            if (id == APK_SIGNATURE_SCHEME_V2_BLOCK_ID) {
                reason = Decoder.decode(new byte[]{}, 70);
                symbol = true;
                break;
            }
            if (id == APK_SIGNATURE_SCHEME_V2_BLOCK_ID2) {
                reason = Decoder.decode(new byte[]{}, 27);
                symbol = true;
                break;
            }
            ((Buffer) pairs).position(nextEntryPos);
        }
        return symbol;
    }

    /**
     * Returns a view of bytes start..end-1 that shares the buffer's content and has the same byte
     * order, since a slice otherwise starts big-endian. The source's position and limit are left
     * as they were.
     */
    private static ByteBuffer sliceBuffer(ByteBuffer buffer, int start, int end) {
        if (start < 0) {
            throw new IllegalArgumentException(Decoder.decode(new byte[]{}, 199) + start);
        }
        if (end < start) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 202)).append(end);
            throw new IllegalArgumentException(MessageFormatter.appendSeparatedInt(new byte[]{}, 105, builder, start));
        }
        int capacity = buffer.capacity();
        if (end > buffer.capacity()) {
            StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 198)).append(end);
            throw new IllegalArgumentException(MessageFormatter.appendSeparatedInt(new byte[]{}, 204, builder, capacity));
        }
        // Position and limit are saved, set to the range for slice, and restored in finally even
        // if slicing throws; position is zeroed first each time so that the later position calls
        // stay within the new limit.
        int originalLimit = buffer.limit();
        int originalPosition = buffer.position();
        try {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(end);
            ((Buffer) buffer).position(start);
            ByteBuffer result = buffer.slice();
            result.order(buffer.order());
            return result;
        } finally {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(originalLimit);
            ((Buffer) buffer).position(originalPosition);
        }
    }
}
