// Stand-in for the bundled ad SDK class com.bytedance.pangle.DirNames: only the members its callers use.
package com.bytedance.pangle;

public class DirNames {
    public static java.lang.Object baseDirSuffix;
    public static java.lang.Object downloadDirSuffix;
    public static java.lang.Object pluginDirSuffix;
}
