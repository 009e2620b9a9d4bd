// Stand-in for the bundled ad SDK class com.bytedance.pangle.Zeus: only the members its callers use.
package com.bytedance.pangle;

public class Zeus {
    private static final Zeus sInstance = new Zeus();
    public com.bytedance.pangle.Zeus applicationInfo;
    public java.lang.String sourceDir;
    public Zeus() { }
    public static com.bytedance.pangle.Zeus getAppApplication() { return sInstance; }
    public static com.bytedance.pangle.plugin.Plugin getPlugin(java.lang.String a0) { return null; }
    public static boolean hasInit() { return false; }
    public static <T> T loadPlugin(java.lang.String a0) { return null; }
    public com.bytedance.pangle.Zeus getResources() { return this; }
    public <T> T getPackageName() { return null; }
    public android.content.SharedPreferences getSharedPreferences(java.lang.String a0, int a1) { return null; }
    public com.bytedance.pangle.Zeus getPackageManager() { return this; }
    public android.content.pm.ApplicationInfo getApplicationInfo() { return null; }
    public <T> T getFilesDir() { return null; }
    public static java.lang.Object isPluginInstalled(java.lang.Object a0) { return null; }
    public static java.lang.Object isPluginLoaded(java.lang.Object a0) { return null; }
    public static void unInstallPlugin(java.lang.Object a0) { }
    public int getIdentifier(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { return 0; }
    public com.bytedance.pangle.Zeus getPackageInfo(java.lang.Object a0, int a1) { return this; }
}
