// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.ext;

public class PluginConfig {
    public int versionCode;
    public int corePoolSize;

    public int getVersionCode() { return versionCode; }
    public int getCorePoolSize() { return corePoolSize; }
    public int getCoreSize() { return corePoolSize; }
    public String getOptimizedDirName() { return "dex_opt"; }
    public String getPluginDirName() { return null; }
    public Object getPluginFileName() { return null; }
    public boolean isForceInstall() { return false; }
    public String getFileSuffix() { return null; }
    private final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    public java.util.concurrent.ExecutorService getExecutor() { return executor; }
    public String getTempDirName() { return "temp"; }
    public String getDexDirName() { return "dex"; }
    public String getDownloadFileSuffix() { return ".tmp"; }
}
