// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.model.ZipEndRecord: the zip end record's entry count
// and central directory offset.
package com.bytedance.pangle.util.zip.model;

public class ZipEndRecord {
    private int entryCount;
    private long centralDirectoryOffset;

    public int getEntryCount() { return entryCount; }
    public void setEntryCount(int entryCount) { this.entryCount = entryCount; }
    public long getCentralDirectoryOffset() { return centralDirectoryOffset; }
    public void setCentralDirectoryOffset(long centralDirectoryOffset) { this.centralDirectoryOffset = centralDirectoryOffset; }
}
