/*
 * Dex class loader for a plugin that looks in its own dex before its parent for most classes.
 * Names on a parent-first list, or under a listed prefix, use the standard parent-first delegation
 * instead. When the plugin has no native library of a given name and the parent is also a
 * BaseDexClassLoader, the lookup is retried on the parent. Either list may be null, which disables
 * that rule.
 */
package com.kwad.library.plugin.loader;

import runtime.logging.core.base.output.console.Logger2;
import ad.text.format.TextHelper;
import runtime.strings.codec.base.core.Decoder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.guard.text.codec.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

public final class PluginClassLoader2 extends BaseDexClassLoader {

    /**
     * Same loader passed to super as parent; kept for the findLibrary fallback, which needs it
     * typed.
     */
    private final ClassLoader parentLoader;
    private final List<String> parentFirstClasses;
    private final List<String> parentFirstPrefixes;

    public PluginClassLoader2(ClassLoader classLoader, String dexPath, @Nullable File optimizedDir, String librarySearchPath, List<String> parentFirstClasses, List<String> parentFirstPrefixes) {
        super(dexPath, optimizedDir, librarySearchPath, classLoader);
        this.parentLoader = classLoader;
        this.parentFirstClasses = parentFirstClasses;
        this.parentFirstPrefixes = parentFirstPrefixes;
        // Walk up to the root class loader.
        ClassLoader root = classLoader;
        while (true) {
            ClassLoader parent = root.getParent();
            if (parent == null) {
                break;
            }
            root = parent;
        }
        // The root loader found by the loop is used only for this log entry.
        Logger2.log(StringDecoder.decode(new byte[]{}, 28), new StringBuilder(StringDecoder.decode(new byte[]{}, 244)).append(root.getClass().getName()).toString());
    }

    @Override // dalvik.system.BaseDexClassLoader, java.lang.ClassLoader
    public final String findLibrary(String name) {
        // super returns null when nothing is found, and isEmpty treats null and an empty path
        // alike.
        String libraryPath = super.findLibrary(name);
        if (TextUtils.isEmpty(libraryPath) && (this.parentLoader instanceof BaseDexClassLoader)) {
            new StringBuilder(Decoder.decode(new byte[]{}, 149)).append(name).append(StringDecoder.decode(new byte[]{}, 139));
            return ((BaseDexClassLoader) this.parentLoader).findLibrary(name);
        }
        return libraryPath;
    }

    // Listed classes and prefixes are loaded parent-first; everything else is looked up here first.
    @Override // java.lang.ClassLoader
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        List<String> classes = this.parentFirstClasses;
        // Exact name match; super.loadClass then applies the normal parent-first delegation.
        if (classes != null && classes.contains(name)) {
            Logger2.log(Decoder.decode(new byte[]{}, 46), new StringBuilder(Decoder.decode(new byte[]{}, 166)).append(name).append(Decoder.decode(new byte[]{}, 207)).toString());
            return super.loadClass(name, resolve);
        }
        List<String> prefixes = this.parentFirstPrefixes;
        if (prefixes != null) {
            for (String prefix : prefixes) {
                // A fixed suffix is appended to each prefix before matching, so names are compared
                // with prefix plus suffix rather than the bare prefix.
                if (name.startsWith(TextHelper.newBuilderFrom(prefix).append(Decoder.decode(new byte[]{}, 80)).toString())) {
                    return super.loadClass(name, resolve);
                }
            }
        }
        // Returning an already defined class avoids defining it a second time, which would fail.
        Class<?> loadedClass = findLoadedClass(name);
        if (loadedClass != null) {
            return loadedClass;
        }
        try {
            // findClass searches only this loader's own dex path.
            return findClass(name);
        } catch (ClassNotFoundException e) {
            try {
                // The one-argument loadClass is used here, so the resolve flag is not passed to
                // the parent.
                return getParent().loadClass(name);
            } catch (ClassNotFoundException parentError) {
                // The parent's exception is thrown with the plugin-side failure attached as
                // suppressed, so both lookups show in the trace.
                parentError.addSuppressed(e);
                throw parentError;
            }
        }
    }
}
