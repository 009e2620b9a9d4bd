package app.bridge.handler;

import ad.core.bridge.manager.AdRequest;

public abstract class ClickHandler extends BaseHandler {


    public abstract void onClick(AdRequest request);


    public abstract void onShow(AdRequest request);


    public abstract void onHide(AdRequest request);


    public abstract void onClose(AdRequest request);


    public abstract void onBack(AdRequest request);


    public abstract void onError(AdRequest request);
}
