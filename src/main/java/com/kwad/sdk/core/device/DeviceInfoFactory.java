/*
 * Picks and configures a device-info provider. Callers asking for full info share one lazily
 * created FullDeviceInfo, and all others share one BasicDeviceInfo. Each instance is created on
 * first request and kept in its own static field.
 */
package com.kwad.sdk.core.device;

import guard.runtime.text.cipher.core.StringCipher;

import com.kwad.sdk.core.log.Logger2;

public final class DeviceInfoFactory {
    private static DeviceInfoProvider cachedInstance;
    private static DeviceInfoProvider fallbackInstance;

    public static DeviceInfoProvider getProvider(boolean showDeviceInfo, boolean isAgDeviceInfo) {
        DeviceInfoProvider provider;
        Logger2.d(StringCipher.decrypt(new byte[]{}, 251), new StringBuilder(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 110)).append(showDeviceInfo).append(StringCipher.decrypt(new byte[]{}, 18)).append(isAgDeviceInfo).toString());
        if (showDeviceInfo) {
            if (cachedInstance == null) {
                cachedInstance = new FullDeviceInfo();
            }
            provider = cachedInstance;
        } else {
            if (fallbackInstance == null) {
                fallbackInstance = new BasicDeviceInfo();
            }
            provider = fallbackInstance;
        }
        // Each call resets the flag on a shared instance, so every holder of that provider sees
        // the flag from the most recent call.
        provider.setEnabled(isAgDeviceInfo);
        Logger2.d(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 157), new StringBuilder(StringCipher.decrypt(new byte[]{}, 215)).append(provider).toString());
        return provider;
    }
}
