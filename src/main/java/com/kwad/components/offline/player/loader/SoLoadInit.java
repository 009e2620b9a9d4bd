/*
 * Starts a one-time load of a native-library plugin through SolderLoader and reports the outcome
 * to a SoLoadListener. loadSolder first checks whether the device is arm64, and that choice sets
 * the package name, plugin name, class-loader name and dependency map. It puts these into a
 * PluginInfo with a resolved package URL and a fixed version, then passes it to SolderLoader.load.
 * A static flag shared by all callers makes later calls return at once, and the anonymous callback
 * passes the loader's success or failure on as listener.onLoaded or listener.onFailed.
 */
package com.kwad.components.offline.player.loader;

import obfuscation.strings.runtime.decoder.primary.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obfuscation.strings.secondary.AltStringDecoder;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginClassLoader;
import com.kwad.library.solder.lib.config.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginLoadCallback;
import com.kwad.library.solder.lib.model.LoadedPlugin;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only static state and one static entry point, so no instance is ever needed.
 */
public final class SoLoadInit {

    /**
     * A process-wide guard that loadSolder reads and sets; nothing here ever resets it, so once it
     * is true every later call returns without loading.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Each dependency-map key is formed once, at class initialization, by passing two decoded
     * strings to StringUtil.format. The fifteen keys below are built the same way, and both ABI
     * branches put a value under each of the sixteen.
     */
    private static final String mapKey00 = StringUtil.format(StringDecoder.decode(new byte[]{}, 25),
            StringDecoder.decode(new byte[]{}, 47));

    private static final String mapKey01 = StringUtil.format(StringDecoder.decode(new byte[]{}, 43),
            AltStringDecoder.decode(new byte[]{}, 147));

    private static final String mapKey02 = StringUtil.format(StringDecoder.decode(new byte[]{}, 193),
            AltStringDecoder.decode(new byte[]{}, 138));

    private static final String mapKey03 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 42),
            StringDecoder.decode(new byte[]{}, 248));

    private static final String mapKey04 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 118),
            StringDecoder.decode(new byte[]{}, 122));

    private static final String mapKey05 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 48),
            AltStringDecoder.decode(new byte[]{}, 25));

    private static final String mapKey06 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 153),
            AltStringDecoder.decode(new byte[]{}, 206));

    private static final String mapKey07 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 109),
            StringDecoder.decode(new byte[]{}, 96));

    private static final String mapKey08 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 208),
            StringDecoder.decode(new byte[]{}, 187));

    private static final String mapKey09 = StringUtil.format(StringDecoder.decode(new byte[]{}, 128),
            StringDecoder.decode(new byte[]{}, 244));

    private static final String mapKey10 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 26),
            AltStringDecoder.decode(new byte[]{}, 248));

    private static final String mapKey11 = StringUtil.format(StringDecoder.decode(new byte[]{}, 65),
            StringDecoder.decode(new byte[]{}, 111));

    private static final String mapKey12 = StringUtil.format(StringDecoder.decode(new byte[]{}, 185),
            StringDecoder.decode(new byte[]{}, 138));

    private static final String mapKey13 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 136),
            AltStringDecoder.decode(new byte[]{}, 111));

    private static final String mapKey14 = StringUtil.format(AltStringDecoder.decode(new byte[]{}, 65),
            StringDecoder.decode(new byte[]{}, 72));

    private static final String mapKey15 = StringUtil.format(StringDecoder.decode(new byte[]{}, 76),
            StringDecoder.decode(new byte[]{}, 39));

    /**
     * Either returns at once with no listener call, or starts a load whose result reaches the
     * listener only through the callback given to SolderLoader.load, so that result may come after
     * this method has returned.
     */
    public static void loadSolder(Context context, @NonNull SoLoadListener listener) {
        // Only the first call starts loading
        if (initialized.get()) {
            return;
        }
        // The flag is raised before any loading work, so a load that later fails is not retried by
        // further calls; they return without ever notifying their own listener.
        initialized.set(true);

        String pluginPackageName;
        String pluginName;
        String classLoaderName;
        // Both branches put values under the same sixteen keys, so only the values and the three
        // names differ between ABIs.
        HashMap<String, String> dependencies = new HashMap<>();

        // Values depend on the device ABI
        if (AbiUtil.isArm64(context)) {
            // The arm64 branch; every device for which AbiUtil.isArm64 is false, whatever its ABI,
            // takes the else branch instead.
            pluginPackageName = StringDecoder.decode(new byte[]{}, 86);
            pluginName = StringDecoder.decode(new byte[]{}, 243);
            dependencies.put(mapKey01, AltStringDecoder.decode(new byte[]{}, 30));
            dependencies.put(mapKey02, AltStringDecoder.decode(new byte[]{}, 115));
            dependencies.put(mapKey03, AltStringDecoder.decode(new byte[]{}, 123));
            dependencies.put(mapKey00, StringDecoder.decode(new byte[]{}, 160));
            dependencies.put(mapKey04, AltStringDecoder.decode(new byte[]{}, 90));
            dependencies.put(mapKey05, AltStringDecoder.decode(new byte[]{}, 155));
            dependencies.put(mapKey06, StringDecoder.decode(new byte[]{}, 172));
            dependencies.put(mapKey07, StringDecoder.decode(new byte[]{}, 24));
            dependencies.put(mapKey08, StringDecoder.decode(new byte[]{}, 122));
            dependencies.put(mapKey09, StringDecoder.decode(new byte[]{}, 81));
            dependencies.put(mapKey10, StringDecoder.decode(new byte[]{}, 73));
            dependencies.put(mapKey11, AltStringDecoder.decode(new byte[]{}, 197));
            dependencies.put(mapKey12, StringDecoder.decode(new byte[]{}, 233));
            dependencies.put(mapKey13, AltStringDecoder.decode(new byte[]{}, 110));
            dependencies.put(mapKey14, AltStringDecoder.decode(new byte[]{}, 9));
            dependencies.put(mapKey15, StringDecoder.decode(new byte[]{}, 123));
            classLoaderName = AltStringDecoder.decode(new byte[]{}, 193);
        } else {
            // The non-arm64 values; the puts follow the same key order as the arm64 branch, so a
            // key added to one branch must also be added here.
            pluginPackageName = AltStringDecoder.decode(new byte[]{}, 57);
            pluginName = AltStringDecoder.decode(new byte[]{}, 201);
            dependencies.put(mapKey01, AltStringDecoder.decode(new byte[]{}, 93));
            dependencies.put(mapKey02, StringDecoder.decode(new byte[]{}, 2));
            dependencies.put(mapKey03, AltStringDecoder.decode(new byte[]{}, 62));
            dependencies.put(mapKey00, StringDecoder.decode(new byte[]{}, 219));
            dependencies.put(mapKey04, StringDecoder.decode(new byte[]{}, 247));
            dependencies.put(mapKey05, AltStringDecoder.decode(new byte[]{}, 53));
            dependencies.put(mapKey06, AltStringDecoder.decode(new byte[]{}, 207));
            dependencies.put(mapKey07, AltStringDecoder.decode(new byte[]{}, 65));
            dependencies.put(mapKey08, AltStringDecoder.decode(new byte[]{}, 94));
            dependencies.put(mapKey09, StringDecoder.decode(new byte[]{}, 239));
            dependencies.put(mapKey10, AltStringDecoder.decode(new byte[]{}, 149));
            dependencies.put(mapKey11, StringDecoder.decode(new byte[]{}, 108));
            dependencies.put(mapKey12, StringDecoder.decode(new byte[]{}, 75));
            dependencies.put(mapKey13, StringDecoder.decode(new byte[]{}, 16));
            dependencies.put(mapKey14, StringDecoder.decode(new byte[]{}, 83));
            dependencies.put(mapKey15, StringDecoder.decode(new byte[]{}, 139));
            classLoaderName = StringDecoder.decode(new byte[]{}, 173);
        }
        PluginInfo pluginInfo = new PluginInfo();
        // Looks up an existing plugin class loader by a fixed name; the debug line after it logs
        // the result, which may be null.
        PluginClassLoader pluginClassLoader = com.kwad.library.solder.core.SolderLoader.findClassLoader(context, AltStringDecoder.decode(new byte[]{}, 60));
        Logger.d(StringDecoder.decode(new byte[]{}, 15),
                StringDecoder.decode(new byte[]{}, 112) + pluginClassLoader);
        // pluginClassLoader is already typed as PluginClassLoader, so this test is false only when
        // the lookup returned null, and pluginInfo.pluginClassLoader then keeps its default value.
        if (pluginClassLoader instanceof PluginClassLoader) {
            pluginInfo.pluginClassLoader = pluginClassLoader.getPluginClassLoader();
        }
        // The package name chosen above is handed to the IdcManager singleton, and the string its
        // resolveUrl returns is stored as the package URL.
        pluginInfo.packageUrl = IdcManager.getInstance().resolveUrl(pluginPackageName);
        pluginInfo.enable = true;
        pluginInfo.pluginName = pluginName;
        // The version is the same for both ABIs, and enable and forceLoad are set to true for
        // every request built here.
        pluginInfo.version = AltStringDecoder.decode(new byte[]{}, 215);
        pluginInfo.dependencies = dependencies;
        pluginInfo.classLoaderName = classLoaderName;
        pluginInfo.forceLoad = true;
        // The anonymous callback captures listener, so that object must stay usable until the
        // loader calls back.
        com.kwad.library.solder.core.SolderLoader.load(context, pluginInfo, new PluginLoadCallback() {
            @Override
            public final void onPluginLoaded(PluginRequest request, LoadedPlugin plugin) {
                // On success the loaded plugin and request are ignored; the listener only hears
                // that loading finished.
                notifyLoaded();
            }

            @Override
            public final void onPluginFailed(PluginRequest request, PluginError error) {
                // On failure the listener gets the error's code together with the error object
                // itself, so it can use either.
                handleError(error);
            }

            private void handleError(PluginError error) {
                listener.onFailed(error.getCode(), error);
            }

            private void notifyLoaded() {
                listener.onLoaded();
            }
        });
    }

}
