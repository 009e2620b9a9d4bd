// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.model.ZipCentralEntry: only the members its callers use.
package com.bytedance.pangle.util.zip.model;

public class ZipCentralEntry {
    public ZipCentralEntry() { }
    public <T> T getCompressionMethod() { return null; }
    public int getCrc32() { return 0; }
    public int getCompressedSize() { return 0; }
    public int getUncompressedSize() { return 0; }
    public java.lang.String getName() { return ""; }
    public int getExtraLength() { return 0; }
    public int getLocalHeaderOffset() { return 0; }
    public void setCrc32(long a0) { }
    public void setCompressedSize(long a0) { }
    public void setUncompressedSize(long a0) { }
    public void setNameLength(int a0) { }
    public void setLocalHeaderOffset(long a0) { }
    public void setName(java.lang.String a0) { }
    public void writeCentralEntry(java.io.ByteArrayOutputStream a0) { }
    public void setCompressionMethod(java.lang.Object a0) { }
    public void setExtraLength(java.lang.Object a0) { }
    public void setLocalExtraLength(java.lang.Object a0) { }
}
