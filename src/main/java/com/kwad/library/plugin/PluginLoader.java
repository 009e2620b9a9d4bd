/*
 * Loads a plugin package from a file path. After the base load it creates an optimized directory
 * beside the package, builds a class loader over the package with the app's own loader as parent,
 * and then obtains resources for the same path. On API 34 and later, for apps that target 34 or
 * later, the package file and that directory are made read-only before the class loader is
 * created. I/O failures while preparing the directory become load error 4002, and resource
 * failures become 4006. Both getters return null until load has assigned the matching field.
 */
package com.kwad.library.plugin;

import runtime.logging.core.base.output.console.Logger2;
import runtime.strings.codec.base.core.Decoder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.guard.text.codec.StringDecoder;
import com.kwad.library.plugin.loader.AppClassLoader;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.plugin.resource.ResourcesHook;
import com.kwad.library.solder.lib.BasePlugin;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

public final class PluginLoader extends BasePlugin {

    private PluginClassLoader2 pluginClassLoader;
    private Resources pluginResources;

    public PluginLoader(String str) {
        super(str);
    }

    private PluginClassLoader2 createPluginClassLoader(File optimizedDir, File apkFile) {
        // Below API 26 the optimized directory must be readable and writable, otherwise none is used.
        if (Build.VERSION.SDK_INT < 26) {
            if (!optimizedDir.canRead()) {
                optimizedDir.setReadable(true);
            }
            if (!optimizedDir.canWrite()) {
                optimizedDir.setWritable(true);
            }
            if (!optimizedDir.canRead() || !optimizedDir.canWrite()) {
                // A null optimized directory lets BaseDexClassLoader use its default location;
                // from API 26 the platform ignores this argument anyway.
                optimizedDir = null;
            }
        }
        // The cast assumes this class was loaded by a BaseDexClassLoader. Native libraries are
        // searched in dexDir, and the parent-first rules come from pluginInfo.
        return new PluginClassLoader2(new AppClassLoader((BaseDexClassLoader) PluginLoader.class.getClassLoader()), apkFile.getAbsolutePath(), optimizedDir, this.dexDir.getAbsolutePath(), this.pluginInfo.parentFirstClasses, this.pluginInfo.parentFirstPrefixes);
    }

    private File createOptimizedDir(File apkFile) throws IOException {
        // The directory sits next to the package file, under the name given by pluginConfig; an
        // IOException here surfaces from load as error 4002.
        File dir = new File(apkFile.getParentFile(), pluginConfig.getOptimizedDirName());
        FileUtils.ensureDir(dir);
        return dir;
    }

    @Override // com.kwad.library.solder.lib.BasePlugin
    public final void load(Context context, String path) throws PluginError.LoadError {
        super.load(context, path);
        File file = new File(path);
        try {
            File optimizedDir = createOptimizedDir(file);
            try {
                // Android 14 refuses dynamically loaded code files that are writable for apps
                // targeting 34 or later; any failure is ignored so loading still proceeds.
                if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo().targetSdkVersion >= 34) {
                    file.setReadOnly();
                    optimizedDir.setReadOnly();
                }
            } catch (Throwable unused) {
            }
            this.pluginClassLoader = createPluginClassLoader(optimizedDir, file);
            try {
                // Exceptions from building resources are printed and rethrown as error 4006; the
                // class loader field has already been set by then.
                this.pluginResources = ResourcesHook.getResources(context, context.getResources(), path);
            } catch (Exception e) {
                Logger2.printStackTrace(e);
                throw new PluginError.LoadError(e, 4006);
            }
            new StringBuilder(StringDecoder.decode(new byte[]{}, 207)).append(this.pluginClassLoader).append(Decoder.decode(new byte[]{}, 178)).append(this.pluginResources);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }
    }

    public final Resources getResources() {
        return this.pluginResources;
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return this.pluginClassLoader;
    }
}
