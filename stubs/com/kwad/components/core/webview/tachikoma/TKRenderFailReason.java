// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
    public static int SWITCH_CLOSE;
    public static int TK_FILE_LOAD_ERROR;
}
