/*
 * Adds ok, fail and cancel result callbacks to BaseHandler, each receiving the request.
 */
package app.bridge.handler;

import ad.manager.AdSlot2;

public abstract class ResultHandler extends BaseHandler {

    public abstract void onResultOk(AdSlot2 msg);

    public abstract void onResultFail(AdSlot2 msg);

    public abstract void onResultCancel(AdSlot2 msg);
}
