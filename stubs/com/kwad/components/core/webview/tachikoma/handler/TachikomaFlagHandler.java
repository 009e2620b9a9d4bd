// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma.handler;

public class TachikomaFlagHandler {
    public static class FlagModel {
        public boolean enabled;
        public int count;
    }
}
