// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.model.ZipArchive: only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class ZipArchive {
    public ZipArchive() { }
    public com.bytedance.pangle.util.align.model.ZipArchive getFile() { return this; }
    public com.bytedance.pangle.util.align.model.ZipArchive getCentralDirectory() { return this; }
    public com.bytedance.pangle.util.align.model.ZipArchive getFieldWriter() { return this; }
    public <T> T getAbsolutePath() { return null; }
    public java.util.List<com.bytedance.pangle.util.align.model.ZipCentralEntry> getEntries() { return new java.util.ArrayList<>(); }
    public void writeShort(java.io.RandomAccessFile a0, int a1) { }
    public void removeEntries(java.util.Set a0) { }
    public void writeInt(java.io.ByteArrayOutputStream a0, int a1) { }
    public void writeShort(java.io.ByteArrayOutputStream a0, int a1) { }
    public int readInt(java.io.RandomAccessFile a0) { return 0; }
    public <T> T readShort(java.io.RandomAccessFile a0) { return null; }
}
