// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.tk;

public class TkLoggerReporter {
    public static Object get() { return null; }
}
