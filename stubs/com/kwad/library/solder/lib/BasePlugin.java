// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;

/** A plug-in file under its path: its info, config and the folder of its native libraries. */
public class BasePlugin {
    protected final String path;
    protected PluginInfo pluginInfo = new PluginInfo();
    protected PluginConfig pluginConfig = PluginManager.getInstance().getConfig();
    protected File dexDir;

    public BasePlugin(String path) {
        this.path = path;
    }

    public void load(Context context, String path) throws PluginError.LoadError {
        dexDir = new File(path).getAbsoluteFile().getParentFile();
    }

    public Object getLoaderInfo() { return pluginInfo; }
}
