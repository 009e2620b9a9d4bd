package app.bridge.handler;

import ad.core.bridge.manager.AdRequest;
import ad.manager.BridgeHost;

public abstract class SimpleEventHandler extends BaseHandler {

    public abstract void onLoad(AdRequest request);

    public void onOpen(AdRequest request) {

    }

    public void onUpdate(AdRequest request) {

    }

    public void onHostEvent(AdRequest request, BridgeHost host) {

    }

    public void onDismiss(AdRequest request) {

    }

    public void onClose(AdRequest request) {


    }


    public void onBack(AdRequest request) {


    }


    public abstract void onFinish(AdRequest request);
}
