// Stand-in for the Pangle (CSJ) ad SDK's TTAdLoadType. Not the real SDK.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
