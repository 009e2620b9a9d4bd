// Stand-in for the bundled ad SDK class com.bytedance.pangle.install.ElfFile: only the members its callers use.
package com.bytedance.pangle.install;

public class ElfFile {
    public static boolean open(java.io.File a0) { return false; }
}
