// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.model.ZipEndRecord: only the members its callers use.
package com.bytedance.pangle.util.zip.model;

public class ZipEndRecord {
    public ZipEndRecord() { }
    public void setCentralDirectoryOffset(long a0) { }
    public void setEntryCount(java.lang.Object a0) { }
}
