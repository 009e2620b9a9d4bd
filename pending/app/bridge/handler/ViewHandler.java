package app.bridge.handler;

import ad.core.bridge.manager.AdRequest;
import ad.manager.BridgeHost;

public abstract class ViewHandler extends BaseHandler {

    public abstract void onViewEvent(AdRequest request, BridgeHost host);

    public abstract void onViewShow(AdRequest msg);

    public abstract void onViewHide(AdRequest msg);
}
