// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.model;

public class RewardFraudVerifyRespInfo {
    public static class FraudDataInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public boolean isFraud() { return false; }
        public Object getCode() { return null; }
        public boolean fraud;
        public int code;
    }
}
