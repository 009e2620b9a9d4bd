/*
 * Static helpers around the app's reward listener. One passes a RewardInfo's type to
 * onExtraRewardVerify, one creates a default RewardInfo, and one uses reflection to check whether
 * the listener's class has a method with a given name.
 */
package com.kwad.components.ad.reward.webbridge;

import ad.text.decode.util.strings.Decoder;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

public final class RewardListenerHelper {
    public static void notifyExtraReward(RewardInfo rewardInfo, KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener != null && rewardInfo != null) {
            try {
                // Any Throwable from the app's listener is caught and ignored, so it does not
                // reach the caller.
                listener.onExtraRewardVerify(rewardInfo.getType());
            } catch (Throwable ignored) {
            }
        }
    }

    public static RewardInfo createStatus() {
        return new RewardInfo(1);
    }

    public static boolean hasExtraRewardMethod(KsRewardVideoAd.RewardAdInteractionListener listener) {
        if (listener == null) {
            return false;
        }
        try {
            // getMethods lists public methods, inherited ones included, and only the name is
            // matched, whatever the parameters.
            for (Method method : listener.getClass().getMethods()) {
                if (Decoder.decode(new byte[]{}, 218).equals(method.getName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

}
