/*
 * Adds view show, hide and host-event callbacks to BaseHandler, each receiving the request.
 */
package app.bridge.handler;

import ad.manager.AdSlot2;
import ad.manager.BridgeHost;

public abstract class ViewHandler extends BaseHandler {

    public abstract void onViewEvent(AdSlot2 request, BridgeHost host);

    public abstract void onViewShow(AdSlot2 msg);

    public abstract void onViewHide(AdSlot2 msg);
}
