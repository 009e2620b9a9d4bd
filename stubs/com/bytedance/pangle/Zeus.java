// Stand-in for the bundled ad SDK class com.bytedance.pangle.Zeus: only the members its callers use.
package com.bytedance.pangle;

public class Zeus {
    /** The host's application: the process's own, as the framework finds it without being handed one. */
    public static android.app.Application getAppApplication() {
        try {
            return (android.app.Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
    public static com.bytedance.pangle.plugin.Plugin getPlugin(java.lang.String a0) { return null; }
    public static boolean hasInit() { return false; }
    public static <T> T loadPlugin(java.lang.String a0) { return null; }
    public static java.lang.Object isPluginInstalled(java.lang.Object a0) { return null; }
    public static java.lang.Object isPluginLoaded(java.lang.Object a0) { return null; }
    public static void unInstallPlugin(java.lang.Object a0) { }
}
