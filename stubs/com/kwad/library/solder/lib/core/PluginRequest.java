// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.core;

public class PluginRequest {
    private int state;
    public String getPluginId() { return null; }
    public void setStatusText(String p0) {}
    public boolean shouldClearCache() { return false; }
    public Object getScheduler() { return null; }
    public boolean isCanceled() { return false; }
    public boolean isLocalInstall() { return false; }
    public String getLocalPath() { return null; }
    public void setFilePath(String p0) {}
    public void setState(int p0) { state = p0; }
    public String getDownloadUrl() { return null; }
    public boolean getExpectedChecksum() { return false; }
    public void setError(com.kwad.library.solder.lib.ext.PluginError.UpdateError p0) {}
    public int getState() { return state; }
    public com.kwad.library.solder.lib.core.PluginEnvironment getEnvironment() { return null; }
    public String getSourceFile() { return null; }
    public com.kwad.library.solder.lib.model.PluginInfo getPluginInfo() { return null; }
    public String getVersion() { return null; }
    public String getChecksum() { return null; }
    public void setStage(String p0) {}
    public void setLoadedPlugin(com.kwad.library.solder.lib.core.LoadedPlugin p0) {}
    public java.util.List getLocalVersions() { return null; }
    public int getRetryCount() { return 0; }
    public void setInstalledPath(String p0) {}
    public void setSourceFile(String p0) {}
    public void setError(com.kwad.library.solder.lib.ext.PluginError p0) {}
    public void setEnvironment(com.kwad.library.solder.lib.core.PluginEnvironment p0) {}
    public void cancel() {}
    public String getTaskDescription() { return null; }
    public com.kwad.library.solder.lib.core.LoadedPlugin newPlugin(Object p0) { return null; }
    public void setVersion(Object p0) {}
}
