// Stand-in for the ad SDK's device info contract that its basic and full device info implement.
package com.kwad.sdk.core.device;

import android.content.Context;

public interface DeviceInfoProvider {
    String getInfo(Context context);
    String getPrefix();
    String getUserAgent(Context context);
    void setEnabled(boolean enabled);
}
