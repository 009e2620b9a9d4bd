package kuaishou.adapter.agent.impl;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import java.util.HashMap;

import ad.manager.AdSlot2;
import ad.manager.BridgeHost;

/**
 * The Kuaishou plugin's splash ads by request key (the cold-start splash keeps its ad under the splash id), and
 * the splash view that shows one: shown, clicked and its end reach the request.
 */
public class KsSplashAgent {
    public static final AdExposureFailedReason ecpmInfo = new AdExposureFailedReason();
    public static String splashId;
    private static KsSplashAgent instance;

    public final HashMap<String, KsSplashScreenAd> adMap = new HashMap<>();

    public KsSplashAgent() {
        instance = this;
    }

    public static synchronized KsSplashAgent getInstance() {
        if (instance == null) {
            new KsSplashAgent();
        }
        return instance;
    }

    public void createSplash(final AdSlot2 adSlot, BridgeHost bridgeHost, KsSplashScreenAd splashAd) {
        Activity activity = bridgeHost == null ? null : bridgeHost.getActivity();
        if (activity == null) {
            adSlot.reportOpenError("", "no activity to show the splash in");
            return;
        }
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                adSlot.notifyClicked();
            }

            @Override
            public void onAdShowError(int code, String message) {
                adSlot.reportOpenError(String.valueOf(code), message);
            }

            @Override
            public void onAdShowEnd() {
                adSlot.notifyDismiss();
                adSlot.notifyClosed();
            }

            @Override
            public void onAdShowStart() {
                KsGroupAgent.tjShowEvent(adSlot);
                adSlot.notifyShown();
            }

            @Override
            public void onSkippedAd() {
                onAdShowEnd();
            }
        });
        bridgeHost.showView(view, adSlot.getSlotType());
    }
}
