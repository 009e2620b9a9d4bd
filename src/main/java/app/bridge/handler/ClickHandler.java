/*
 * Declares the click, show, hide, close, back and error callbacks that a concrete handler must add
 * to BaseHandler's lifecycle and value store.
 */
package app.bridge.handler;

import ad.manager.AdSlot2;

public abstract class ClickHandler extends BaseHandler {


    public abstract void onClick(AdSlot2 request);


    public abstract void onShow(AdSlot2 request);


    public abstract void onHide(AdSlot2 request);


    public abstract void onClose(AdSlot2 request);


    public abstract void onBack(AdSlot2 request);


    public abstract void onError(AdSlot2 request);
}
