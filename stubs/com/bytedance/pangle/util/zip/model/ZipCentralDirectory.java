// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.model.ZipCentralDirectory: only the members its callers use.
package com.bytedance.pangle.util.zip.model;

public class ZipCentralDirectory {
    public ZipCentralDirectory() { }
    public void setEntries(java.util.ArrayList a0) { }
}
