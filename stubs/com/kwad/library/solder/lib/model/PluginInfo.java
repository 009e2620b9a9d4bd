// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.model;

public class PluginInfo {
    public java.util.List<String> parentFirstClasses = new java.util.ArrayList<>();
    public java.util.List<String> parentFirstPrefixes = new java.util.ArrayList<>();
    public Object downloadUrl;
    public boolean enable;
    public String pluginId;
    public String version;
    public boolean forceUpdate;
    public String checksum;
    public java.util.HashMap soFiles;
    public Object loaderInfo;
    public java.util.Map<String, String> fileHashes = new java.util.HashMap<>();
    public ClassLoader classLoader;
    public boolean wifiOnly;
    public boolean wifiOnlyOnRetry;
}
