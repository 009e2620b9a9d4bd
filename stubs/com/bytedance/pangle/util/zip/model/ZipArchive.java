// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.model.ZipArchive: only the members its callers use.
package com.bytedance.pangle.util.zip.model;

public class ZipArchive extends com.bytedance.pangle.util.align.model.ZipArchive {
    public ZipArchive() { }
    public ZipArchive(java.lang.String a0) { }
    public com.bytedance.pangle.util.zip.model.ZipArchive getEndRecord() { return this; }
    public void setCentralDirectory(com.bytedance.pangle.util.zip.model.ZipCentralDirectory a0) { }
    public void setEndRecord(com.bytedance.pangle.util.zip.model.ZipEndRecord a0) { }
    public long getCentralDirectoryOffset() { return 0; }
    public long getEntryCount() { return 0; }
}
