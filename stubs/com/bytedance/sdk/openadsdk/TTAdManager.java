// Stand-in for the Pangle (CSJ) ad SDK's TTAdManager: creates the ad loaders. Not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
