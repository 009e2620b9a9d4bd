// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.model.ZipCentralEntry: only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class ZipCentralEntry extends com.bytedance.pangle.util.zip.model.ZipCentralEntry {
    public java.lang.String getName() { return ""; }
    public <T> T getHeaderLength() { return null; }
    public int getExtraLength() { return 0; }
    public <T> T getRecordLength() { return null; }
    public void setExtraLength(int a0) { }
    public <T> T getExtraLengthOffset() { return null; }
    public <T> T getNameLength() { return null; }
    public <T> T getDataLength() { return null; }
    public void setLocalHeaderOffset(long a0) { }
}
