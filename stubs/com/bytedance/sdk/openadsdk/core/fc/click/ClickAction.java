// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.click.ClickAction: the base of a click's
// action (OpenUrlAction): the ad, its tag and link kind, and the load state it reads; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.click;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.device.UrlParamUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ClickAction {
    protected final Context context;
    protected final AdInfo2 adInfo;
    protected final String tag;
    protected final boolean isDeepLink;
    protected boolean started;
    protected final AtomicInteger loadState = new AtomicInteger();
    protected final AtomicBoolean loading = new AtomicBoolean();

    public ClickAction(Context context, AdInfo2 adInfo, String tag, boolean isDeepLink) {
        this.context = context;
        this.adInfo = adInfo;
        this.tag = tag;
        this.isDeepLink = isDeepLink;
    }

    public abstract boolean openLink();

    public Context getContext() {
        return context;
    }

    // The link's query values, for the report.
    public Map<String, Object> buildParamMap(String url) {
        Map<String, String> params = UrlParamUtils.parseParams(url);
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }

    // Hands the event to the host's event handler; none is registered here, so the caller reports it itself.
    public boolean trySendEvent(String tag, String label, AdInfo2 adInfo) {
        return false;
    }

    public void reportFailure(AdInfo2 adInfo, String tag, String label, Throwable error) {
        AdEventReporter.reportThrowable(adInfo, tag, label, error);
    }
}
