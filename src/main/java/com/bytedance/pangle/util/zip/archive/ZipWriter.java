/*
 * Serialises a ZipArchive's central directory and end record into a RandomAccessFile, starting at
 * its current file pointer. write builds both parts in memory. writeCentralEntries emits a 46-byte
 * header plus the name and extra bytes for each entry. writeEndRecord then uses the buffered byte
 * count as the directory size and the starting file pointer as its offset. The buffer is written
 * with a single call, so the file is not touched until both parts are built.
 */
package com.bytedance.pangle.util.zip.archive;

import strings.encrypted.primary.decoder.impl.StringDecoder;

import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipCentralEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

public class ZipWriter {
    public void write(ZipArchive zipArchive, RandomAccessFile randomAccessFile) throws IOException {
        if (zipArchive == null || randomAccessFile == null) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 48));
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The directory starts at the current pointer, so this becomes the end record's offset
            // field. The int cast keeps only the low 32 bits.
            long startSize = randomAccessFile.getFilePointer();
            writeCentralEntries(zipArchive, byteArrayOutputStream);
            // At this point size() counts only the central entries, because the end record has not
            // been appended yet.
            writeEndRecord(zipArchive, byteArrayOutputStream.size(), (int) startSize,
                    byteArrayOutputStream);
            randomAccessFile.write(byteArrayOutputStream.toByteArray());
        } catch (Throwable th) {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
            throw th;
        }
        byteArrayOutputStream.close();

    }

    private void writeCentralEntries(ZipArchive zipArchive, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // When there is no directory or it has no entries, nothing is written here.
        if (zipArchive.getCentralDirectory() == null || zipArchive.getCentralDirectory().getEntries() == null
                || zipArchive.getCentralDirectory().getEntries().size() <= 0) {
            return;
        }
        for (ZipCentralEntry zipCentralEntry : zipArchive.getCentralDirectory().getEntries()) {
            writeCentralEntry(zipCentralEntry, byteArrayOutputStream, zipArchive.getFieldWriter());
        }
    }

    private void writeCentralEntry(ZipCentralEntry zipCentralEntry, ByteArrayOutputStream byteArrayOutputStream, ZipFieldWriter zipFieldWriter) throws IOException {
        if (zipCentralEntry == null) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 131));
        }
        byte[] twoZeroBytes = {0, 0};
        zipFieldWriter.writeInt(byteArrayOutputStream, 33639248);
        // Version made by, version needed and flags are all written as zero.
        zipFieldWriter.writeShort(byteArrayOutputStream, 0);
        zipFieldWriter.writeShort(byteArrayOutputStream, 0);
        zipFieldWriter.writeShort(byteArrayOutputStream, 0);
        zipFieldWriter.writeShort(byteArrayOutputStream, zipCentralEntry.getCompressionMethod());
        // Fixed DOS modification time and date
        zipFieldWriter.writeShort(byteArrayOutputStream, 2081);
        zipFieldWriter.writeShort(byteArrayOutputStream, 545);
        // CRC, sizes and the local header offset are narrowed to int, keeping their low 32 bits.
        zipFieldWriter.writeInt(byteArrayOutputStream, (int) zipCentralEntry.getCrc32());
        zipFieldWriter.writeInt(byteArrayOutputStream, (int) zipCentralEntry.getCompressedSize());
        zipFieldWriter.writeInt(byteArrayOutputStream, (int) zipCentralEntry.getUncompressedSize());
        byte[] bytes = new byte[0];
        // A null or whitespace-only name is written with length 0 and no name bytes.
        if (zipCentralEntry.getName() != null
                && zipCentralEntry.getName().trim().length() > 0) {
            bytes = encodeName(zipCentralEntry.getName());
        }
        zipFieldWriter.writeShort(byteArrayOutputStream, bytes.length);
        int extraLength = zipCentralEntry.getExtraLength();
        zipFieldWriter.writeShort(byteArrayOutputStream, extraLength);
        // The comment length is zero, so no comment bytes follow the entry.
        zipFieldWriter.writeShort(byteArrayOutputStream, 0);
        // Disk number start, internal attributes and external attributes, all zero
        byteArrayOutputStream.write(twoZeroBytes);
        byteArrayOutputStream.write(twoZeroBytes);
        byteArrayOutputStream.write(twoZeroBytes);
        byteArrayOutputStream.write(twoZeroBytes);
        zipFieldWriter.writeInt(byteArrayOutputStream, (int) zipCentralEntry.getLocalHeaderOffset());
        if (bytes.length > 0) {
            byteArrayOutputStream.write(bytes);
        }
        if (extraLength > 0) {
            // The extra area keeps the entry's recorded length but is filled with zero bytes.
            byteArrayOutputStream.write(new byte[extraLength]);
        }
    }

    private void writeEndRecord(ZipArchive zipArchive, int centralDirectorySize, int centralDirectoryOffset, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        zipArchive.getFieldWriter().writeInt(byteArrayOutputStream, 101010256);
        // Disk number and central-directory disk are both zero.
        zipArchive.getFieldWriter().writeShort(byteArrayOutputStream, 0);
        zipArchive.getFieldWriter().writeShort(byteArrayOutputStream, 0);
        int size = zipArchive.getCentralDirectory().getEntries().size();
        // The entry count is written twice: once as entries on this disk and once as the total.
        zipArchive.getFieldWriter().writeShort(byteArrayOutputStream, size);
        zipArchive.getFieldWriter().writeShort(byteArrayOutputStream, size);
        zipArchive.getFieldWriter().writeInt(byteArrayOutputStream, centralDirectorySize);
        zipArchive.getFieldWriter().writeInt(byteArrayOutputStream, centralDirectoryOffset);
        // With a zero comment length, the record is exactly 22 bytes.
        zipArchive.getFieldWriter().writeShort(byteArrayOutputStream, 0);
    }

    private byte[] encodeName(String name) {
        return name.getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 2)));
    }
}
