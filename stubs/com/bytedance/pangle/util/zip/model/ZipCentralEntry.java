// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.model.ZipCentralEntry: one central directory entry and
// the sizes of its local record (a 30-byte local header, the name, the local extra field, then the compressed data; the
// extra length field sits at offset 28 of the local header).
package com.bytedance.pangle.util.zip.model;

public class ZipCentralEntry {
    private static final int LOCAL_HEADER_SIZE = 30;
    private static final int EXTRA_LENGTH_OFFSET = 28;

    private String name;
    private int nameLength;
    private int compressionMethod;
    private long crc32;
    private long compressedSize;
    private long uncompressedSize;
    private int extraLength;
    private int localExtraLength;
    private long localHeaderOffset;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getNameLength() { return nameLength; }
    public void setNameLength(int nameLength) { this.nameLength = nameLength; }
    public int getCompressionMethod() { return compressionMethod; }
    public void setCompressionMethod(int compressionMethod) { this.compressionMethod = compressionMethod; }
    public long getCrc32() { return crc32; }
    public void setCrc32(long crc32) { this.crc32 = crc32; }
    public long getCompressedSize() { return compressedSize; }
    public void setCompressedSize(long compressedSize) { this.compressedSize = compressedSize; }
    public long getUncompressedSize() { return uncompressedSize; }
    public void setUncompressedSize(long uncompressedSize) { this.uncompressedSize = uncompressedSize; }
    public int getExtraLength() { return extraLength; }
    public void setExtraLength(int extraLength) { this.extraLength = extraLength; }
    public void setLocalExtraLength(int localExtraLength) { this.localExtraLength = localExtraLength; }
    public long getLocalHeaderOffset() { return localHeaderOffset; }
    public void setLocalHeaderOffset(long localHeaderOffset) { this.localHeaderOffset = localHeaderOffset; }

    public long getExtraLengthOffset() { return EXTRA_LENGTH_OFFSET; }
    public long getHeaderLength() { return LOCAL_HEADER_SIZE + nameLength + localExtraLength; }
    public long getDataLength() { return compressedSize; }
    public long getRecordLength() { return getHeaderLength() + compressedSize; }
}
