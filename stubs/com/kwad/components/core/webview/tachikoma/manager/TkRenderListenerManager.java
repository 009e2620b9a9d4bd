// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma.manager;

import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the TK template renders (the engine is not rebuilt: none is told here). */
public class TkRenderListenerManager {
    private static final TkRenderListenerManager INSTANCE = new TkRenderListenerManager();
    public final List<TkRenderListener> listeners = new CopyOnWriteArrayList<>();

    public static TkRenderListenerManager getInstance() { return INSTANCE; }

    public void addListener(TkRenderListener listener) { listeners.add(listener); }

    public void removeListener(TkRenderListener listener) { listeners.remove(listener); }
}
