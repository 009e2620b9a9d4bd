// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.archive.ZipFieldWriter: only the members its callers use.
package com.bytedance.pangle.util.zip.archive;

public class ZipFieldWriter {
    public void writeInt(java.io.ByteArrayOutputStream a0, int a1) { }
    public void writeShort(java.io.ByteArrayOutputStream a0, int a1) { }
}
