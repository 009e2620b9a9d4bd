package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.util.log.AppLog;

/** Hears the cold-start splash load of the Kuaishou plugin: the ad waits in the splash agent under the splash id. */
public class CacheStore implements KsLoadManager.SplashScreenAdListener {
    private final KsSplashAgent agent;

    public CacheStore(KsSplashAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onError(int code, String message) {
        AppLog.debug("ad-kuaishou", "splash " + KsSplashAgent.splashId + " failed: " + code + " " + message);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        if (ad != null) {
            agent.adMap.put(KsSplashAgent.splashId, ad);
        }
    }
}
