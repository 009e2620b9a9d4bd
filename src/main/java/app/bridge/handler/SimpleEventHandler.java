/*
 * Subclasses must implement only onLoad and onFinish; every other event hook is an empty default
 * that may be overridden. Its onClose and onBack share ClickHandler's signatures, but the two
 * classes are unrelated.
 */
package app.bridge.handler;

import ad.manager.AdSlot2;
import ad.manager.BridgeHost;

public abstract class SimpleEventHandler extends BaseHandler {

    public abstract void onLoad(AdSlot2 request);

    public void onOpen(AdSlot2 request) {

    }

    public void onUpdate(AdSlot2 request) {

    }

    public void onHostEvent(AdSlot2 request, BridgeHost host) {

    }

    public void onDismiss(AdSlot2 request) {

    }

    public void onClose(AdSlot2 request) {


    }


    public void onBack(AdSlot2 request) {


    }


    public abstract void onFinish(AdSlot2 request);
}
