// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.core;

public interface PluginRepository {
    void removePlugin(String id, String version);
    String getPluginFilePath(String id, String version);
    String installPlugin(com.kwad.library.solder.lib.core.LoadedPlugin plugin) throws com.kwad.library.solder.lib.ext.PluginError.InstallError;
    void deleteFileByName(String fileName);
    String getFilePathByName(String fileName);
    java.io.File createCacheFile(String id, boolean fixed) throws java.io.IOException;
    void checkFreeSpace() throws java.io.IOException;
    boolean verifyPlugin(String id, String version, String md5);
}
