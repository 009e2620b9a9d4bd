// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.config;

public class PluginInfo {
    public Object pluginPackage;
    public boolean enable;
    public boolean forceUpdate;
    public Object downloadUrl;
    public Object version;
    public Object sign;
    public Object extraInfo;
    public boolean hasExtraInfo;
    public Object pluginClassLoader;
    public Object packageUrl;
    public String pluginName;
    public java.util.HashMap dependencies;
    public String classLoaderName;
    public boolean forceLoad;
}
