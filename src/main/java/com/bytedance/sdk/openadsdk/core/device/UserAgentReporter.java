/*
 * Reads the user agent of a new SSWebView on the app context, escapes it and stores it in
 * AdSdkUtils. It then saves the stored value to SdkSettings as a timed string; any exception drops
 * the update silently.
 */
package com.bytedance.sdk.openadsdk.core.device;

import stringguard.runtime.codec.text.primary.StringDecoder;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;

public final class UserAgentReporter implements Runnable {
    @Override
    public void run() {
        try {
            String userAgent = new SSWebView(AppContextHolder.getContext()).getUserAgentString();
            String escapedUserAgent = AdSdkUtils.escapeString(userAgent);
            AdSdkUtils.setUserAgent(escapedUserAgent);
            SdkSettings.getInstance().putTimedString(StringDecoder.decode(new byte[] {}, 149), AdSdkUtils.getUserAgent());
        } catch (Exception unused) {
        }
    }
}
