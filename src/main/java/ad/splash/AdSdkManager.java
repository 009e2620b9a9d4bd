package ad.splash;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.manager.AdManager2;

/** Starts the Pangle SDK once, with the account's app id. */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public void initAds(String appId) {
        if (TTAdSdk.isInitSuccess() || appId == null || appId.isEmpty()) {
            return;
        }
        TTAdSdk.init(AdManager2.getContext().getApplication(), new TTAdConfig.Builder().appId(appId).build());
    }
}
