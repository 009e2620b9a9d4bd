// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.core;

public class LoadedPlugin {
    public String getId() { return null; }
    public String getVersion() { return null; }
    public String getMd5() { return null; }
    public String getSourcePath() { return null; }
    public void load(android.content.Context context, String str) throws com.kwad.library.solder.lib.ext.PluginError.LoadError {}
    public com.kwad.library.solder.lib.ext.PluginConfig environment = com.kwad.library.solder.lib.PluginManager.getInstance().getConfig();
    protected com.kwad.library.solder.lib.model.PluginInfo pluginInfo;
    protected java.io.File dexDir;
    public boolean isLoaded() { return false; }
    public String getFilePath() { return null; }
    public void setPluginId(String p0) {}
    public void setVersion(String p0) {}
    public void setInstallPath(String p0) {}
    public com.kwad.library.solder.lib.core.LoadedPlugin setPluginInfo(com.kwad.library.solder.lib.model.PluginInfo p0) { return null; }
    public LoadedPlugin() {}
    public LoadedPlugin(String p0) {}
}
