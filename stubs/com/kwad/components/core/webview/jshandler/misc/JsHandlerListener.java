// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler.misc;

/** The page a JS handler may close; DismissHandler's dismiss call closes it. */
public interface JsHandlerListener {
    void close();

    default void onDismiss() { close(); }
}
