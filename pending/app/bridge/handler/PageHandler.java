package app.bridge.handler;

import ad.core.bridge.manager.AdRequest;
import ad.manager.BridgeHost;

public abstract class PageHandler extends BaseHandler {
    public Loader loader;

    public abstract void onPageOpen(AdRequest request);

    public abstract void onPageClose();

    public abstract void onPageUpdate(String adData, String backup, String title, String url);

    public abstract void onPageEvent(AdRequest request, BridgeHost host);
}
