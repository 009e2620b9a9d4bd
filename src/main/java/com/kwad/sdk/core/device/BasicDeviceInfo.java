/*
 * Identifies the host app as a single string made of a decoded lead-in, the package name, a
 * decoded separator and the app version. The other provider methods return empty strings, and the
 * enabled flag is ignored.
 */
package com.kwad.sdk.core.device;

import guard.runtime.text.cipher.core.StringCipher;

import android.content.Context;

import com.kwad.sdk.utils.SystemUtils;

public final class BasicDeviceInfo implements DeviceInfoProvider {

    @Override // com.kwad.sdk.core.device.DeviceInfoProvider
    public final String getInfo(Context context) {
        StringBuilder sb = new StringBuilder(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 178));
        sb.append(context.getPackageName());
        sb.append(StringCipher.decrypt(new byte[]{}, 77));
        sb.append(SystemUtils.getAppVersion(context));
        return sb.toString();
    }

    @Override // com.kwad.sdk.core.device.DeviceInfoProvider
    public final String getPrefix() {
        return "";
    }

    @Override // com.kwad.sdk.core.device.DeviceInfoProvider
    public final String getUserAgent(Context context) {
        return "";
    }

    @Override // com.kwad.sdk.core.device.DeviceInfoProvider
    public final void setEnabled(boolean enabled) {
    }
}
