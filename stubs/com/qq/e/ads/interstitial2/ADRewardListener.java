// Stand-in for the GDT ad SDK's ADRewardListener. Not the real SDK.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
