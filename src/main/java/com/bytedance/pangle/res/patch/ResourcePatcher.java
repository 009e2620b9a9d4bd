/*
 * Rewrites resource IDs inside chosen uncompressed entries of a ZIP archive in place, and keeps a
 * JSON ID mapping in step with them. patchResources loads the mapping and builds a callback that
 * turns each old ID into the host application's ID for the same type and name, then hands it to
 * rewriteEntries. rewriteEntries maps the archive read-write via mapFile and locates the central
 * directory with findEndOfCentralDirectory. For each matching entry it copies the bytes out
 * through readEntryData, lets ResUtils.processEntry edit them, and writes them back at the same
 * offset. The updated mapping is then written next to the archive.
 */
package com.bytedance.pangle.res.patch;

import encoded.runtime.decoding.core.impl.Decoder;
import encoded.runtime.formatting.core.impl.MessageFormatter;

import android.text.TextUtils;

import com.textguard.codec.strings.StringDecoder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileDeleter;
import com.bytedance.pangle.util.FileUtils;
import com.bytedance.pangle.util.OffsetData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourcePatcher {
    /**
     * Returns 100 when the mapping was rewritten and saved, 200 when the archive lacks the mapping
     * entry, and 300 on any other failure, with a reason appended to error. Any Throwable lands in
     * the outer catch and yields 300, including JSON or cast errors raised inside the callback.
     */
    public int patchResources(File file, boolean useAssetFile, StringBuilder error) {
        ZipFile resourceZip = null;
        try {
            resourceZip = new ZipFile(file);

            // Even with useAssetFile set, this entry must exist in the archive, or the method
            // stops with 200 before reading anything.
            ZipEntry assetEntry = resourceZip.getEntry(Decoder.decode(new byte[]{}, 146));
            if (assetEntry == null) {
                return 200;
            }

            // the mapping is read either from a file next to the archive or from the archive entry itself
            String assetConfig = null;
            if (useAssetFile) {
                File assetFile = new File(file.getParentFile(), StringDecoder.decode(new byte[]{}, 3));
                if (assetFile.exists()) {
                    assetConfig = FileUtils.readText(assetFile);
                } else {
                    ZeusLogger.errReport(Decoder.decode(new byte[]{75, 107, 56, 52, 82, 109, 69, 50, 83, 112, 76, 71, 121, 53, 86, 103, 100, 48, 49, 79, 116, 49, 67, 107, 89, 119, 61, 61, 10}, 14), Decoder.decode(new byte[]{}, 186) + assetFile.getAbsolutePath());
                    error.append(Decoder.decode(new byte[]{122, 75, 110, 89, 109, 80, 71, 47, 51, 82, 57, 82, 87, 105, 114, 83, 56, 102, 51, 50, 68, 101, 104, 81, 109, 52, 49, 108, 72, 89, 65, 51, 78, 57, 98, 56, 53, 66, 47, 74, 101, 72, 108, 90, 10}, 31));
                    error.append(assetFile.getAbsolutePath());
                    return 300;
                }
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                FileUtils.copy(resourceZip.getInputStream(assetEntry), baos);
                assetConfig = baos.toString();
            }

            if (TextUtils.isEmpty(assetConfig)) {
                ZeusLogger.errReport(StringDecoder.decode(new byte[]{90, 63, 72, 54, 17, 70, 58, -30, -74, -69, -27, 16, 7, 61, 62, -57, 32, -44, 19}, 144), StringDecoder.decode(new byte[]{74, 47, 88, 38, 124, 39, 70, -96, -31, -3, -65, 79, 105, 68, 101, -99, 115, -97, 88, 83, -17, -39, 78, -32, -80, 64, 107, 54, -98, 73, -8, -78, -16, -95, -120, 115, -110, 16, -89, 70}, 22) + useAssetFile);
                error.append(StringDecoder.decode(new byte[]{-6, -97, -24, -106, -52, -105, -10, 16, 81, 77, 15, -1, -39, -12, -43, 45, -61, 47, -24, -29, 95, 105, -14, 66, 39, -50, -20, -23, 24, -108, 118, 44, 95, 10, 10, -42, 53, -99, 38, -111, -44, 114}, 28));
                error.append(useAssetFile);
                return 300;
            }

            // The text is parsed twice so that rules stays unchanged for lookups while
            // patchedRules, taken from the second copy, is edited and saved. Editing a single
            // object would let later lookups see keys added during this run.
            JSONObject config = new JSONObject(assetConfig);
            JSONObject patchedConfig = new JSONObject(assetConfig);
            JSONArray validTypes = (JSONArray) config.get(Decoder.decode(new byte[]{}, 109));
            final HashSet<String> validTypeSet = new HashSet<>();
            for (int i = 0; i < validTypes.length(); i++) {
                validTypeSet.add((String) validTypes.get(i));
            }
            JSONObject rules = (JSONObject) config.get(Decoder.decode(new byte[]{}, 127));
            final JSONObject patchedRules = (JSONObject) patchedConfig.get(StringDecoder.decode(new byte[]{}, 226));

            // A one-element array lets the anonymous callback increment a counter declared in the
            // enclosing method.
            final int[] updatedCount = new int[]{0};
            rewriteEntries(file, validTypeSet, new ResourceCallback2() {
                @Override
                public int remapId(int id) {
                    // Keys are a decoded prefix plus the lowercase hex ID without padding, so
                    // 0x7f010002 becomes the prefix followed by 7f010002.
                    String idStr = Decoder.decode(new byte[]{}, 122) + Integer.toHexString(id);
                    String newValue = (String) rules.opt(idStr);
                    if (newValue == null) {
                        return id;
                    }
                    // The rule value is split on a decoded separator: part 0 is passed as the
                    // resource type and part 1 as the name, both looked up in the host
                    // application's package. A value with no separator makes index 1 throw.
                    int newId = Zeus.getAppApplication().getResources().getIdentifier(newValue.split(StringDecoder.decode(new byte[]{}, 101))[1], newValue.split(StringDecoder.decode(new byte[]{}, 142))[0], Zeus.getAppApplication().getPackageName());
                    // getIdentifier returns 0 when nothing matches, so a second lookup is tried
                    // with the name rewritten by replaceAll.
                    if (newId == 0) {
                        String formatValue = newValue.split(StringDecoder.decode(new byte[]{}, 82))[1].replaceAll(Decoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 74));
                        newId = Zeus.getAppApplication().getResources().getIdentifier(formatValue, newValue.split(StringDecoder.decode(new byte[]{}, 213))[0], Zeus.getAppApplication().getPackageName());
                    }
                    // A rule that cannot be resolved leaves the ID unchanged and the mapping
                    // untouched.
                    if (newId == 0) {
                        ZeusLogger.w(Decoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 35) + newValue);
                        return id;
                    }

                    String newKey = StringDecoder.decode(new byte[]{}, 247) + Integer.toHexString(newId);
                    // The old key is dropped only if it still maps to this value; then the entry
                    // is stored under the new ID. When newId equals id, the put restores the same
                    // key.
                    if (TextUtils.equals(patchedRules.optString(idStr), newValue)) {
                        patchedRules.remove(idStr);
                    }
                    try {
                        patchedRules.put(newKey, newValue);
                    } catch (Throwable e) {
                        ZeusLogger.errReport(Decoder.decode(new byte[]{}, 82), Decoder.decode(new byte[]{}, 225), e);
                    }

                    // Only IDs that actually change are counted, so the logged total can be below
                    // the number of rules applied.
                    if (newId != id) {
                        updatedCount[0]++;
                    }
                    return newId;
                }

                @Override
                public boolean shouldProcess(String type) {
                    // The same set decides both which archive entries are opened and which types
                    // the processing code passes to remapId.
                    return validTypeSet.contains(type);
                }
            });

            ZeusLogger.d(StringDecoder.decode(new byte[]{90, 63, 72, 54, 17, 70, 58, -30, -74, -69, -27, 16, 7, 61, 62, -57, 32, -44, 19}, 240), StringDecoder.decode(new byte[]{}, 252) + updatedCount[0]);
            // persist the updated mapping next to the archive

            boolean success = FileUtils.writeText(patchedConfig.toString(), new File(file.getParentFile(), StringDecoder.decode(new byte[]{}, 62)), error);
            if (success) {
                return 100;
            } else {
                ZeusLogger.errReport(StringDecoder.decode(new byte[]{-120, -19, -102, -28, -61, -108, -24, 48, 100, 105, 55, -62, -43, -17, -20, 21, -14, 6, -63}, 185), Decoder.decode(new byte[]{100, 119, 86, 117, 70, 51, 111, 81, 90, 55, 84, 103, 114, 80, 103, 65, 73, 81, 99, 65, 56, 49, 48, 61, 10}, 32) + error.toString());
                error.append(StringDecoder.decode(new byte[]{}, 106));
                return 300;
            }
        } catch (Throwable e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 118), Decoder.decode(new byte[]{}, 132) + e.getMessage(), e);
            error.append(StringDecoder.decode(new byte[]{}, 179));
            error.append(e.getMessage());
            return 300;
        } finally {
            if (resourceZip != null) {
                FileDeleter.closeQuietly(resourceZip);
            }
        }
    }

    /**
     * Walks the central directory records one after another. All ZIP fields are read little-endian
     * because mapFile sets that byte order on the buffer.
     */
    private void rewriteEntries(File file, HashSet<String> validTypeSet, ResourceCallback2 callback) throws Throwable {
        MappedByteBuffer mappedByteBuffer = mapFile(file);

        // find end of central directory
        int end = findEndOfCentralDirectory(mappedByteBuffer);
        if (end == -1) {
            throw new Throwable(Decoder.decode(new byte[]{}, 149));
        }
        // In the end-of-central-directory record, the directory size is at +12 and its start
        // offset is at +16.
        int centralDirSize = mappedByteBuffer.getInt(end + 12);
        int centralDirOffset = mappedByteBuffer.getInt(end + 16);

        int entryOffset = centralDirOffset;

        while (entryOffset < centralDirOffset + centralDirSize) {
            // Each central directory header must start with 0x02014b50; anything else means the
            // offsets have drifted, and the walk aborts.
            if (mappedByteBuffer.getInt(entryOffset) != 0x02014b50) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 128) + mappedByteBuffer.getInt(entryOffset));
            }

            int fileNameLength = mappedByteBuffer.getShort(entryOffset + 28);
            int extraFieldLength = mappedByteBuffer.getShort(entryOffset + 30);
            // 读取entry name
            byte[] entryNameBytes = new byte[fileNameLength];
            for (int i = 0; i < fileNameLength; i++) {
                entryNameBytes[i] = mappedByteBuffer.get(entryOffset + 46 + i);
            }
            String entryName = new String(entryNameBytes);

            // 读取entry 压缩后size和源文件size
            int compressSize = mappedByteBuffer.getInt(entryOffset + 20);
            int srcSize = mappedByteBuffer.getInt(entryOffset + 24);

            // 修改命中的文件中资源ID
            if (validTypeSet.contains(entryName)) {
                // Only stored entries, where compressed and original sizes match, can be edited in
                // place, since compressed data could not be patched byte for byte.
                if (compressSize != srcSize) {
                    throw new Throwable(MessageFormatter.finishWith(new byte[]{}, 66, MessageFormatter.startWith(entryName)));
                } else {
                    // rewrite data
                    int fileOffset = mappedByteBuffer.getInt(entryOffset + 42);
                    OffsetData<Integer, byte[]> entryData = readEntryData(mappedByteBuffer, fileOffset, entryName);
                    try {
                        ResUtils.processEntry(entryName, entryData.data, callback);
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                    // write back
                    for (int i = 0; i < entryData.data.length; i++) {
                        mappedByteBuffer.put(entryData.offset + i, entryData.data[i]);
                    }
                }
            }

            // The next record begins after the fixed 46-byte header plus the name and extra field;
            // for example, a 20-byte name and no extra field move 66 bytes further on.
            int entrySize = 46 + fileNameLength + extraFieldLength;
            entryOffset += entrySize;
        }
    }

    /**
     * Returns a copy of a stored entry's data together with the absolute offset where it begins,
     * so the caller can write the edited copy back.
     */
    private static OffsetData<Integer, byte[]> readEntryData(MappedByteBuffer mappedByteBuffer, int offset, String entryName) {
        if (mappedByteBuffer.getInt(offset) != 0x04034b50) {
            StringBuilder message = new StringBuilder(Decoder.decode(new byte[]{}, 23)).append(mappedByteBuffer.getInt(offset));
            throw new RuntimeException(MessageFormatter.finishWithSuffix(new byte[]{}, 81, message, entryName));
        }
        int compressSize = mappedByteBuffer.getInt(offset + 18);
        int srcSize = mappedByteBuffer.getInt(offset + 22);

        // The local header's sizes are checked again, because the central record and the local
        // header hold separate copies of these fields.
        if (compressSize != srcSize) {
            StringBuilder message = MessageFormatter.startWith(entryName);
            MessageFormatter.appendWithInt(new byte[]{}, 206, message, compressSize);
            throw new RuntimeException(MessageFormatter.finishWithInt(new byte[]{}, 174, message, srcSize));
        }

        byte[] data = new byte[srcSize];
        // Data follows the 30-byte local header, the name and the extra field. For a header at
        // 1000 with a 20-byte name and no extra field, data starts at 1050.
        int dataOffset = offset + 30 + mappedByteBuffer.getShort(offset + 26) + mappedByteBuffer.getShort(offset + 28);
        for (int i = 0; i < data.length; i++) {
            data[i] = mappedByteBuffer.get(dataOffset + i);
        }

        return new OffsetData<>(dataOffset, data);
    }


    /**
     * Returns the offset of the end-of-central-directory record, or -1. It scans backwards from
     * the last place a 22-byte record fits, for up to 65535 steps. A signature is accepted only
     * when the comment length stored at +20 equals the distance scanned, meaning the record plus
     * its comment ends exactly at the end of the file. For a 1000-byte file with no comment, the
     * first check at 978 matches with i = 0.
     */
    private int findEndOfCentralDirectory(ByteBuffer buffer) {
        int fileSize = buffer.capacity();

        final int EOCD_MIN_SIZE = 22;
        final int MAX_COMMENT_SIZE = 65535;

        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }

        int position = fileSize - EOCD_MIN_SIZE;
        // When the file is exactly 22 bytes, position is 0 and the loop checks nothing, so -1 is
        // returned.
        int maxSearch = Math.min(position, MAX_COMMENT_SIZE);

        for (int i = 0; i < maxSearch; i++) {
            int searchPosition = position - i;
            int signature = buffer.getInt(searchPosition);
            if (signature == 0x06054b50) {
                if (buffer.getShort(searchPosition + 20) == i) {
                    return searchPosition;
                }
            }
        }

        return -1;
    }

    /**
     * Maps the whole file read-write and returns the buffer in little-endian order, as ZIP fields
     * require. Closing the RandomAccessFile afterwards does not invalidate the mapping.
     */
    public MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile raf = null;
        try {
            ZeusLogger.d(Decoder.decode(new byte[]{49, 114, 80, 99, 111, 89, 84, 75, 111, 72, 107, 61, 10}, 113), StringDecoder.decode(new byte[]{}, 136) + file.canWrite());
            // The file is made writable first because a READ_WRITE mapping needs a channel opened
            // for writing.
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            raf = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, 141));
            FileChannel fileChannel = raf.getChannel();
            long fileSize = fileChannel.size();

            MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, fileSize);
            int bufferSize = 4 * 1024 * 1024; // 4MB
            byte[] buffer = new byte[bufferSize];
            long totalBytesRead = 0;
            long remainingBytes;
            int toRead;

            // Reads through the whole mapping once in 4 MB chunks and discards the bytes;
            // totalBytesRead counts chunks, not bytes. A 10 MB file gives two full chunks here and
            // a 2 MB remainder below. Later code uses absolute get and put, so the moved position
            // does not matter.
            while ((fileSize / bufferSize) > totalBytesRead) {
                mappedByteBuffer.get(buffer);
                totalBytesRead++;
            }

            remainingBytes = fileSize % bufferSize;
            if (remainingBytes > 0) {
                toRead = (int) remainingBytes;
                byte[] remainingBuffer = new byte[toRead];
                mappedByteBuffer.get(remainingBuffer);
            }

            mappedByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return mappedByteBuffer;
        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }

}
