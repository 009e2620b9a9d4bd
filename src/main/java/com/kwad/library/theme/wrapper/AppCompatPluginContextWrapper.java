/*
 * Presents an androidx ContextThemeWrapper to plugin code under a plugin name: the application
 * context, class loader, resources, system services and theme it hands out each pass through
 * PluginWrappers with that name. The wrapped context is returned as both base and delegated
 * context, and component callbacks go straight to it. A theme resource id, read from the wrapped
 * context at construction and replaced by setTheme, feeds the theme that getTheme builds and
 * caches.
 */
package com.kwad.library.theme.wrapper;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;

@SuppressLint({"RestrictedApi"})
public final class AppCompatPluginContextWrapper extends ContextThemeWrapper implements PluginContext {
    private final ContextThemeWrapper baseContext;
    private Resources.Theme cachedTheme;
    private String pluginName;
    private int themeResId;

    // The superclass starts with the wrapped context's own theme id. The reflective read then sets
    // themeResId; if it throws or yields null, the id stays 0 and construction carries on.
    public AppCompatPluginContextWrapper(ContextThemeWrapper contextThemeWrapper, String str) {
        super(contextThemeWrapper, contextThemeWrapper.getThemeResId());
        this.baseContext = contextThemeWrapper;
        this.pluginName = str;
        try {
            Object field = ReflectUtils.getField(contextThemeWrapper, StringDecoder.decode(new byte[0], 208), StringDecoder.decode(new byte[0], 114));
            if (field != null) {
                this.themeResId = ((Integer) field).intValue();
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final Context getApplicationContext() {
        return PluginWrappers.wrapApplicationContext(this.baseContext.getApplicationContext(), this.pluginName);
    }

    @Override
    public final Context getBaseContext() {
        return this.baseContext;
    }

    @Override
    public final ClassLoader getClassLoader() {
        return PluginWrappers.wrapClassLoader(super.getClassLoader(), this.pluginName);
    }

    @Override
    public final Context getDelegatedContext() {
        return this.baseContext;
    }

    @Override
    public final Resources getResources() {
        return PluginWrappers.wrapResources(this.baseContext.getResources(), this.pluginName);
    }

    @Override
    public final Object getSystemService(String str) {
        // The service is wrapped with this wrapper passed in, not the base context.
        return PluginWrappers.wrapSystemService(this.baseContext.getSystemService(str), str, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme;
        try {
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
            theme = null;
        }
        Resources.Theme theme2 = this.cachedTheme;
        // A theme is built only when none is cached or when the cached one is the very object
        // super returned; otherwise the earlier result is kept. On the first call the cache is
        // null, so createTheme gets super's theme (null if super threw), no old theme, and
        // themeResId.
        if (theme2 == null || theme2 == theme) {
            this.cachedTheme = PluginWrappers.createTheme(theme, theme2, this.themeResId, this.pluginName);
        }
        return this.cachedTheme;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public final void setTheme(int i) {
        // The id is stored here because createTheme is handed this field, not the superclass's
        // theme id.
        this.themeResId = i;
        super.setTheme(i);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.baseContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
