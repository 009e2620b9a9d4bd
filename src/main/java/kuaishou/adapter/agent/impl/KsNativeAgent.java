package kuaishou.adapter.agent.impl;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou plugin's self-rendered native ads by request key. */
public class KsNativeAgent {
    public final HashMap<String, KsNativeAd> adMap = new HashMap<>();
    public final AdExposureFailedReason ecpmInfo = new AdExposureFailedReason();
}
