// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.theme.wrapper;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

/**
 * What a plug-in context hands out. No plug-in resources or class loader are loaded on this host, so the host's own
 * are handed on; a layout inflater is bound to the plug-in context that asked for it.
 */
public final class PluginWrappers {
    private PluginWrappers() {
    }

    public static Context wrapApplicationContext(Context context, String pluginName) {
        return context;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginName) {
        return classLoader;
    }

    public static Resources wrapResources(Resources resources, String pluginName) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name) && service instanceof LayoutInflater) {
            return ((LayoutInflater) service).cloneInContext(context);
        }
        return service;
    }

    public static Resources.Theme createTheme(Resources.Theme theme, Resources.Theme cachedTheme, int themeResId, String pluginName) {
        return theme != null ? theme : cachedTheme;
    }
}
