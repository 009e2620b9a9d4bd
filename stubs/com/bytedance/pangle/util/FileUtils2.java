// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FileUtils2: only the members its callers use.
package com.bytedance.pangle.util;

public class FileUtils2 {
    public FileUtils2() { }
    public static boolean hash(java.lang.String a0) { return false; }
    public static boolean hash(byte[] a0) { return false; }
    public static java.lang.String getFileMd5(java.io.File a0) { return ""; }
}
