package app.bridge.handler;

import ad.core.bridge.manager.AdRequest;

public abstract class ResultHandler extends BaseHandler {

    public abstract void onResultOk(AdRequest msg);

    public abstract void onResultFail(AdRequest msg);

    public abstract void onResultCancel(AdRequest msg);
}
