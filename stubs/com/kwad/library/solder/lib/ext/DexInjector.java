// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.ext;

/** Adds a plug-in's dex files to a class loader; this host's JVM runs no dex, so there is nothing to add. */
public class DexInjector {
    public static void inject(ClassLoader classLoader, java.io.File dexDir) {}
}
