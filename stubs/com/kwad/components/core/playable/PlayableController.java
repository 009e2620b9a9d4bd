// Stand-in for the ad SDK's playable-ad controller: keeps the page-load listeners handed to it.
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableController {
    private final List<Object> pageLoadListeners = new CopyOnWriteArrayList<>();

    public void addPageLoadListener(JsPageLoadHandler.PageLoadListener listener) { pageLoadListeners.add(listener); }
    public void removePageLoadListener(JsPageLoadHandler.PageLoadListener listener) { pageLoadListeners.remove(listener); }
    public void addPageLoadListener(JsPageLoadHandler.Listener listener) { pageLoadListeners.add(listener); }
    public void removePageLoadListener(JsPageLoadHandler.Listener listener) { pageLoadListeners.remove(listener); }
}
