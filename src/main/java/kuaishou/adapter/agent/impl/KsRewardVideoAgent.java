package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou plugin's reward videos by request key; shown tells whether the one on screen has started. */
public class KsRewardVideoAgent {
    public final HashMap<String, KsRewardVideoAd> adMap = new HashMap<>();
    public final AdExposureFailedReason ecpmInfo = new AdExposureFailedReason();
    public boolean shown;
}
