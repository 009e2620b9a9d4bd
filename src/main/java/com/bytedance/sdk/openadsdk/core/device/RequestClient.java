/*
 * Builds network requests through one NetClient configured from AdSettings. The ClientHolder
 * nested class creates that shared client on first use, normally from buildRequest. The shared
 * client therefore reads the settings and the disabled flag only at that moment. buildRequest
 * appends a network suffix to the URI unless requests are disabled or the device is offline.
 */
package com.bytedance.sdk.openadsdk.core.device;

import ad.text.format.TextHelper;

import android.annotation.SuppressLint;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

public final class RequestClient {

    /**
     * Volatile so that a disable call on any thread is seen by appendSuffix, and nothing here sets
     * it back to false. The shared client copies the value only when it is created, so disabling
     * later changes suffixing but not the client already built.
     */
    private static volatile boolean disabled = false;

    public static class ClientHolder {
        @SuppressLint("StaticFieldLeak")
        public final static com.bytedance.sdk.component.client.core.NetClient client;

        static {
            client = RequestClient.getClient();
        }

    }

    /**
     * Each call builds a new client; only ClientHolder.client is reused.
     */
    public static com.bytedance.sdk.component.client.core.NetClient getClient() {
        return createClient();
    }

    private static com.bytedance.sdk.component.client.core.NetClient createClient() {
        com.bytedance.sdk.openadsdk.core.settings2.AdSettings settings = AppContextHolder.getSettings();
        settings.getCacheSize();
        // The concurrency limit is taken from the settings' click count value.
        return new com.bytedance.sdk.component.client.core.NetClient().setContext(AppContextHolder.getContext()).setType(1).setMaxConcurrent(settings.getClickCount()).setDisabled(disabled);
    }

    private static String appendSuffix(String uri) {
        if (disabled) {
            return uri;
        }
        if (com.bytedance.sdk.component.utils.NetworkUtils.isOffline(AppContextHolder.getContext())) {
            return uri;
        }
        return TextHelper.newBuilderFrom(uri).append(com.bytedance.sdk.component.utils.NetworkUtils.getNetworkSuffix(AppContextHolder.getContext())).toString();
    }

    public static com.bytedance.sdk.component.kv.store.KeyValueStore buildRequest(String uri) {
        return ClientHolder.client.request(appendSuffix(uri)).build();
    }

    public static void disable() {
        disabled = true;
    }

    public static int getFixedCode() {
        return 3;
    }

}
