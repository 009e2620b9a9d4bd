// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma;

public class TkCloseHandler {
    public interface CloseCallback {
        void onClose();
    }
    public void onClose() {}
    public TkCloseHandler() {}
    public TkCloseHandler(com.kwad.components.core.webview.tachikoma.TkCloseHandler.CloseCallback p0) {}
}
