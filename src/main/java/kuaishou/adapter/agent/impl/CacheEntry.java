package kuaishou.adapter.agent.impl;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

import ad.manager.AdSlot2;

/**
 * The Kuaishou plugin's SDK state: the SDK is started once with the app id that the engine's parameters carry,
 * and a loaded ad reaches its request here, straight away or, when the request bids, once its price has won.
 */
public final class CacheEntry {
    public static boolean initialized;

    private CacheEntry() {
    }

    public static synchronized void initSdk(Context context, String appId) {
        if (!initialized) {
            initialized = KsAdSDK.init(context, appId);
        }
    }

    /** A loaded ad: a plain request is ready with it; a bidding one offers its price, and a lost bid runs onLoss. */
    static void deliver(final AdSlot2 slot, final Object ad, int ecpm, final Runnable onLoss) {
        slot.onLoaded();
        if (!slot.isBidding()) {
            slot.notifyAdReady(ad);
            return;
        }
        slot.setBidCallback(new AdSlot2.AdBidCallback() {
            @Override
            public void onWin() {
                slot.notifyAdReady(ad);
            }

            @Override
            public void onFail() {
                onLoss.run();
            }
        });
        slot.submitEcpm(ecpm);
    }
}
