// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.ui.dialog;

public class DialogShowManager {
    public static boolean getInstance() { return false; }
}
