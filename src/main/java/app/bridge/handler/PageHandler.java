/*
 * Adds page open, close, update and host-event callbacks to BaseHandler. The public loader field
 * starts null until something assigns it.
 */
package app.bridge.handler;

import ad.manager.AdSlot2;
import ad.manager.BridgeHost;

public abstract class PageHandler extends BaseHandler {
    public Loader loader;

    public abstract void onPageOpen(AdSlot2 request);

    public abstract void onPageClose();

    public abstract void onPageUpdate(String adData, String backup, String title, String url);

    public abstract void onPageEvent(AdSlot2 request, BridgeHost host);
}
