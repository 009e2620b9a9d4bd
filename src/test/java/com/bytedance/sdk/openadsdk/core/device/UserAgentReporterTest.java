package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's user agent is the web view's, taken by its reporter task and kept for the device info. */
@RunWith(RobolectricTestRunner.class)
public class UserAgentReporterTest {
    @Test
    public void reporterKeepsTheWebViewUserAgent() {
        // the SDK's host hands in its context at the SDK's start
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        String webViewAgent = new WebView(RuntimeEnvironment.getApplication()).getSettings().getUserAgentString();

        new UserAgentReporter().run();

        assertFalse(AdSdkUtils.getUserAgent().isEmpty());
        assertEquals(webViewAgent, AdSdkUtils.getUserAgent());
    }
}
