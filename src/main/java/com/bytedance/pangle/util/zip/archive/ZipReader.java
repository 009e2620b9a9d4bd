/*
 * Parses a ZIP file's end record and central directory into a ZipArchive. open enforces the
 * 22-byte minimum and then calls readEndRecord, which stores the entry count and the central
 * directory offset. When the count is non-zero, readCentralDirectory walks that many entries
 * starting from the stored offset. For each entry it also reads the extra-field length from the
 * entry's local header. Every multi-byte read goes through the archive's field writer, and the
 * file is closed before open returns or rethrows.
 */
package com.bytedance.pangle.util.zip.archive;

import strings.encrypted.primary.decoder.impl.StringDecoder;
import strings.encrypted.secondary.decoder.BuilderDecoder;

import com.guard.text.codec.TextDecoder;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipCentralDirectory;
import com.bytedance.pangle.util.zip.model.ZipCentralEntry;
import com.bytedance.pangle.util.zip.model.ZipEndRecord;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class ZipReader {
    private long findEndRecordOffset(RandomAccessFile randomAccessFile, ZipArchive zipArchive)
            throws IOException {
        long length = randomAccessFile.length();
        // 22 is the size of an end of central directory record without comment
        if (length < 22) {
            throw new IOException(TextDecoder.decode(new byte[]{}, 166));
        }
        long offset = length - 22;
        randomAccessFile.seek(offset);
        // The first probe covers an archive with no comment, whose record starts exactly 22 bytes
        // before the end.
        return zipArchive.getFieldWriter().readInt(randomAccessFile) == 101010256 ? offset : searchEndRecordOffset(randomAccessFile, zipArchive);
    }

    /**
     * Scans downward starting one byte below the comment-free position. It stops at offset 0 or
     * after min(file length, 65536) steps. A hit is accepted on the signature alone. Example: a
     * 100-byte file tests offsets 77 down to 0 and then throws.
     */
    private long searchEndRecordOffset(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        long length = randomAccessFile.length() - 22;
        long remaining = randomAccessFile.length() < 65536 ? randomAccessFile.length() : 65536;
        while (remaining > 0 && length > 0) {
            length--;
            randomAccessFile.seek(length);
            if (zipArchive.getFieldWriter().readInt(randomAccessFile) ==
                    101010256) {
                return length;
            }
            remaining--;
        }
        throw new IOException(TextDecoder.decode(new byte[]{}, 135));
    }

    private void readCentralDirectory(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        ZipCentralDirectory zipCentralDirectory = new ZipCentralDirectory();
        ArrayList arrayList = new ArrayList();
        long offset = zipArchive.getEndRecord().getCentralDirectoryOffset();
        long entryCount = zipArchive.getEndRecord().getEntryCount();
        randomAccessFile.seek(offset);
        // The count comes from the 16-bit total-entries field, and entries are read back to back.
        for (int i = 0; i < entryCount; i++) {
            ZipCentralEntry zipCentralEntry = new ZipCentralEntry();
            if (zipArchive.getFieldWriter().readInt(randomAccessFile)
                    == 33639248) {
                // Skips version made by, version needed and flags to reach the compression method.
                randomAccessFile.skipBytes(6);
                zipCentralEntry.setCompressionMethod(zipArchive.getFieldWriter().readShort(randomAccessFile));
                // Skips modification time and date.
                randomAccessFile.skipBytes(4);
                zipCentralEntry.setCrc32((long) zipArchive.getFieldWriter().readInt(randomAccessFile));
                zipCentralEntry.setCompressedSize((long) zipArchive.getFieldWriter().readInt(randomAccessFile));
                zipCentralEntry.setUncompressedSize((long) zipArchive.getFieldWriter().readInt(randomAccessFile));
                int nameLength = zipArchive.getFieldWriter().readShort(randomAccessFile);
                zipCentralEntry.setNameLength(nameLength);
                zipCentralEntry.setExtraLength(zipArchive.getFieldWriter().readShort(randomAccessFile));
                int commentLength = zipArchive.getFieldWriter().readShort(randomAccessFile);
                // Skips disk number start, internal attributes and external attributes (2+2+4
                // bytes) to reach the local header offset.
                randomAccessFile.skipBytes(8);
                zipCentralEntry.setLocalHeaderOffset((long) zipArchive.getFieldWriter().readInt(randomAccessFile));
                if (nameLength <= 0) {
                    throw new IOException(TextDecoder.decode(new byte[]{}, 55));
                }
                byte[] nameBytes = new byte[nameLength];
                randomAccessFile.readFully(nameBytes);
                zipCentralEntry.setName(decodeName(nameBytes));
                // Name, extra field and comment follow the fixed 46-byte header in that order.
                // Skipping all three leaves the pointer at the next entry.
                randomAccessFile.skipBytes(zipCentralEntry.getExtraLength());
                if (commentLength > 0) {
                    randomAccessFile.skipBytes(commentLength);
                }
                // The position is saved and restored because the local header lies elsewhere, and
                // the next entry must be read from here.
                long filePointer = randomAccessFile.getFilePointer();
                // Offset 28 of the local file header holds its extra field length
                randomAccessFile.seek(zipCentralEntry.getLocalHeaderOffset() + 28);
                zipCentralEntry.setLocalExtraLength(zipArchive.getFieldWriter().readShort(randomAccessFile));
                randomAccessFile.seek(filePointer);
                arrayList.add(zipCentralEntry);
            } else {
                // The entry number in the message is 1-based.
                throw new IOException(BuilderDecoder.appendDecoded(new byte[]{}, 213,
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 95)).append(i + 1)));
            }
        }
        zipCentralDirectory.setEntries(arrayList);
        zipArchive.setCentralDirectory(zipCentralDirectory);
    }

    public ZipArchive open(String path) throws IOException {
        RandomAccessFile randomAccessFile = null;
        ZipArchive zipArchive;
        try {
            randomAccessFile = new RandomAccessFile(path, StringDecoder.decode(new byte[]{}, 50));
            if (randomAccessFile.length() < 22) {
                throw new IOException(TextDecoder.decode(new byte[]{}, 219));
            }
            zipArchive = new ZipArchive(path);
            readEndRecord(randomAccessFile, zipArchive);
            // For an empty archive the central directory is never set.
            if (zipArchive.getEndRecord().getEntryCount() != 0) {
                readCentralDirectory(randomAccessFile, zipArchive);
            }
        } catch (Throwable th) {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused) {
                }
            }
            throw th;
        }
        try {
            randomAccessFile.close();
        } catch (IOException unused) {
        }
        return zipArchive;
    }

    private void readEndRecord(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        // Adding 4 skips the signature. Next come disk number, central-directory disk and entries
        // on this disk (6 bytes), and only then the total entry count.
        randomAccessFile.seek(findEndRecordOffset(randomAccessFile, zipArchive) + 4);
        ZipEndRecord zipEndRecord = new ZipEndRecord();
        randomAccessFile.skipBytes(6);
        zipEndRecord.setEntryCount(zipArchive.getFieldWriter().readShort(randomAccessFile));
        // Skips the 4-byte central directory size, which is not stored.
        randomAccessFile.skipBytes(4);
        zipEndRecord.setCentralDirectoryOffset((long) zipArchive.getFieldWriter().readInt(randomAccessFile));
        zipArchive.setEndRecord(zipEndRecord);
    }

    private String decodeName(byte[] nameBytes) {
        return new String(nameBytes, Charset.forName(TextDecoder.decode(new byte[]{}, 52)));
    }
}
