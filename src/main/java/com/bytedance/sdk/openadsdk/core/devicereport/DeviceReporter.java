/*
 * Collects device, app and SDK configuration values into a JSON body, posts it and applies a
 * plugin list from the reply. register() schedules the shared instance on MonitoredThread, and
 * run() then builds the request body from buildDeviceParams, which embeds buildSettingsJson. The
 * call is asynchronous. A failed request records event 1007 for each plugin key in the SDK config.
 * A successful reply whose status field equals 3 has its payload decoded and the array inside
 * passed to PluginCache.updatePlugins.
 */
package com.bytedance.sdk.openadsdk.core.devicereport;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.network.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.fetch.HttpRequest;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.network.AdManager;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.guard.core.text.TextDecoder;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import shield.runtime.strings.codec.impl.StringDecoder;

public class DeviceReporter extends NamedTask {
    /**
     * Fills the fields in a fixed order inside one try block, so the first throw ends filling and
     * leaves the later fields out. For example, an empty Build.SUPPORTED_ABIS makes the ABI line
     * throw, so the last three fields are missing.
     */
    private JSONObject buildDeviceParams() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{103, 101, 67, 76, 52, 103, 61, 61, 10}, 231), AdInfoHelper.getIdentifier(false));
            json.put(StringDecoder.decode(new byte[0], 232), ContextUtils.getNetworkType(AppContextHolder.getContext()));
            json.put(TextDecoder.decode(new byte[0], 0), 1);
            json.put(StringDecoder.decode(new byte[0], 131), Build.VERSION.SDK_INT);
            json.put(StringDecoder.decode(new byte[0], 84), SdkConstants.SDK_KEY);
            json.put(TextDecoder.decode(new byte[0], 233), TextDecoder.decode(new byte[0], 186));
            json.put(TextDecoder.decode(new byte[0], 164), AdSdkUtils.getPackageName2());
            json.put(StringDecoder.decode(new byte[0], 148), AdSdkUtils.getVersionName());
            json.put(TextDecoder.decode(new byte[0], 230), AdSdkUtils.getVersionCode());
            json.put(TextDecoder.decode(new byte[0], 199), Build.MANUFACTURER);
            long currentMillis = System.currentTimeMillis();
            // Integer division truncates to whole seconds, so 12,999 ms gives 12. The same value
            // is sent and fed into the signature, so the two must stay in step.
            long timeSeconds = currentMillis / 1000;
            String sessionId = AdSdkManager.getInstance().getSessionId();
            json.put(StringDecoder.decode(new byte[0], 85), timeSeconds);
            json.put(TextDecoder.decode(new byte[0], 60), sessionId);
            // Signature input: session id, timestamp in seconds and SDK key
            String str = "";
            // With a null session id the hash is taken over the empty string instead of failing.
            // Otherwise session "abc" at 12 seconds hashes "abc12" followed by the key.
            if (sessionId != null) {
                str = sessionId.concat(String.valueOf(timeSeconds)).concat(SdkConstants.SDK_KEY);
            }
            json.put(StringDecoder.decode(new byte[0], 80), HashUtils.md5(str));
            json.put(TextDecoder.decode(new byte[0], 69), SdkConstants.SDK_VERSION);
            json.put(StringDecoder.decode(new byte[0], 35), AdSettings.getInstance().getSettingsJson());
            json.put(StringDecoder.decode(new byte[0], 47), AppInfoProvider.getAppId());
            json.put(StringDecoder.decode(new byte[0], 246), 1);
            json.put(TextDecoder.decode(new byte[0], 252), Build.SUPPORTED_ABIS[0]);
            // buildSettingsJson may throw JSONException, which the catch below absorbs; that drops
            // this field and the ones after it.
            json.put(TextDecoder.decode(new byte[0], 236), buildSettingsJson());
            json.put(TextDecoder.decode(new byte[0], 225), AdSdkManager.getInstance().isEnabled() ? 1 : 0);
        } catch (Throwable th) {
            // Parameters are best effort; whatever was filled in so far is sent
        }
        return json;
    }

    /**
     * Maps each plugin key to its config, stamping each object entry with its current switch state
     * by name. The stamp is written into the object returned by getConfigJson itself. Empty keys
     * are skipped. A non-object value gives null, which putOpt ignores, so that entry is left out.
     */
    private JSONObject buildSettingsJson() throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject configs = AdSdkManager.getInstance().getConfigJson();
        boolean isNestedKeys = AppContextHolder.getSettings().isNestedKeysEnabled();
        if (configs != null) {
            Iterator<String> it = configs.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key)) {
                    JSONObject pluginConfig = configs.optJSONObject(key);
                    if (pluginConfig != null) {
                        pluginConfig.put(StringDecoder.decode(new byte[0], 96), AdSdkManager.getInstance().getSwitchConfig().getStateByName(key));
                    }
                    // When nested keys are off, every key keeps its own name. When they are on,
                    // only the one special key is rerouted, and only if its value is an object.
                    if (!isNestedKeys || !key.equals(TextDecoder.decode(new byte[0], 188))) {
                        result.putOpt(key, pluginConfig);
                    } else if (pluginConfig != null) {
                        // This entry is reported under the device tag instead of its own key
                        result.putOpt(PluginCache.getDeviceTag(), pluginConfig);
                    }
                }
            }
        }
        return result;
    }

    public static DeviceReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void run() {
        HttpRequest request = AdManager.getInstance().getFetcher().newRequest();
        request.setUrl(AdSdkUtils.getUrlWithParams(StringDecoder.decode(new byte[0], 223)));
        request.addHeader(StringDecoder.decode(new byte[0], 194), AdSdkUtils.getUserAgentOrLoad());
        request.setBodyText(EncodeUtils.encode(buildDeviceParams()));
        // enqueue returns at once, and the callbacks below run later, after run() has finished.
        request.enqueue(new ResponseCallback() {
            @Override
            public void onFailure(BaseLoader baseLoader, IOException exception) {
                // getConfigJson may return null, as buildSettingsJson allows. The resulting
                // exception, like any other, is swallowed so the failure report cannot escape the
                // callback.
                try {
                    Iterator<String> it = AdSdkManager.getInstance().getConfigJson().keys();
                    while (it.hasNext()) {
                        PluginCache.getInstance().reportEvent(it.next(), 1007);
                    }
                } catch (Throwable th) {
                }
            }

            @Override
            public void onResponse(BaseLoader baseLoader, HttpResponse httpResponse) {
                // Null responses, non-success codes and empty bodies are ignored, and the current
                // plugins stay as they are.
                if (httpResponse != null && httpResponse.isSuccessful() && !TextUtils.isEmpty(httpResponse.getBodyString())) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpResponse.getBodyString());
                        // Only status 3 carries a plugin list. Any other value, including a
                        // missing field read as 0, changes nothing.
                        if (jsonObject.optInt(StringDecoder.decode(new byte[0], 132)) == 3) {
                            String decryptString = EncodeUtils.decode(jsonObject.optString(TextDecoder.decode(new byte[0], 12)));
                            // An empty decoded payload is skipped. A payload that is not valid
                            // JSON throws JSONException, which is caught below.
                            if (!TextUtils.isEmpty(decryptString)) {
                                PluginCache.getInstance().updatePlugins(new JSONObject(decryptString).optJSONArray(StringDecoder.decode(new byte[0], 156)));
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        });
    }

    /**
     * When ContextUtils.isAllowed is false nothing is scheduled, so no request is sent.
     */
    public void register() {
        if (ContextUtils.isAllowed(AppContextHolder.getContext())) {
            MonitoredThread.schedule(this);
        }
    }

    private DeviceReporter() {
        super(StringDecoder.decode(new byte[0], 236));
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, under JVM class initialization, so
         * getInstance returns this same object each time.
         */
        private static final DeviceReporter INSTANCE = new DeviceReporter();

        public static DeviceReporter getInstance() {
            return INSTANCE;
        }
    }
}
