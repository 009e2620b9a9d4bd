// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.components;

public class ComponentRegistry {
    public static com.kwad.components.core.offline.api.crash.CrashReporter get(Class p0) { return null; }
    public static void register(Class p0, com.kwad.components.offline.tk.TkCompoWrapper p1) {}
    public static void register(Class p0, com.kwad.components.offline.init.ObiwanCompoAdapter p1) {}
}
