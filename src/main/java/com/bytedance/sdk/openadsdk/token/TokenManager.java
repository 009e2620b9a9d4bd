/*
 * A lazily created singleton that configures and starts AppComponent with options chosen from
 * AdSdkManager's permission checks. Afterwards it forwards report, setExtraInfo and request calls
 * to a TokenClient. Instances are created through getOrCreate or setConfig. getInstance only
 * returns an existing instance and gives null before the first creation. The token is static: the
 * observer callback updates it and also stores it through SdkSettings.setAdSlotId, and getToken
 * falls back to that stored value. If setup throws, enabled stays false and every forwarding
 * method does nothing.
 */
package com.bytedance.sdk.openadsdk.token;

import guard.security.sdk.client.api.AppComponent;
import guard.security.sdk.client.api.TokenClient;
import guard.security.sdk.client.api.OpenOptions;
import guard.text.codec.core.impl.TextDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.encoded.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.AdInfoHelper;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;
import com.bytedance.sdk.openadsdk.privacy.config.model.AdConfigData;
import com.bytedance.sdk.openadsdk.util.AppLogWrapper;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TokenManager {
    private final String appId;
    /**
     * This is the default when no config is available. The constructor lowers it according to the
     * permissions, before initClient passes it into the cache key.
     */
    private volatile int timeout = 99999;
    private volatile String extraInfo;
    private volatile boolean enabled;
    private TokenClient client;

    private static volatile TokenManager instance = null;

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private static volatile String token = "";
    private static volatile AppLogWrapper config = null;

    private TokenManager(String requestId) {
        appId = AdSdkManager.getInstance().getAppId();
        AdConfigData adConfigData = AdSdkManager.getInstance().getAdConfig();
        if (adConfigData != null) {
            // Worked cases. If device id, phone state and location are all enabled but sensors are
            // not, the timeout is 810. If any one of the three is disabled, it is 290. If all four
            // are enabled, it stays 99999.
            if (adConfigData.isDeviceIdEnabled() && adConfigData.isPhoneStateEnabled() && adConfigData.isLocationEnabled()) {
                if (!adConfigData.isSensorEnabled()) {
                    timeout = 810;
                }
            } else {
                timeout = 290;
            }
            // This check runs after the first one and overrides its result. For example, 810
            // becomes 290 when the version code is at least 4600 and extended info is disabled.
            if (SdkConstants.SDK_VERSION_CODE >= 4600 && !adConfigData.isExtendedInfoEnabled()) {
                timeout = 290;
            }
        }
        // Cleared before initClient so that no extra info goes into the initial cache key. It is
        // also the value the first setExtraInfo call is compared against.
        extraInfo = null;
        // This must run last, because initClient reads appId and timeout from the lines above.
        enabled = initClient(requestId);
    }

    /**
     * Builds the cache key from the app id and the computed timeout and adds an option for each
     * permission that is missing. It then initialises and starts AppComponent and fetches the
     * client. Any Throwable is logged and turns into false, which disables this manager.
     */
    private boolean initClient(String requestId) {
        try {
            Context context = AppContextHolder.getContext();
            OpenOptions.CacheKey cacheKey = new OpenOptions.CacheKey(
                    TextDecoder.decode(new byte[]{}, 195),
                    appId,
                    TextDecoder.decode(new byte[]{}, 161), timeout
            );
            // The observer stores every loaded token in the static field. Non-empty tokens are
            // also saved through SdkSettings, so getToken can fall back to them later.
            cacheKey.setTokenObserver(new PglITokenObserver() {
                @Override
                public void onTokenLoaded(String token) {
                    setToken(token);
                    if (!TextUtils.isEmpty(token)) {
                        SdkSettings.getInstance().setAdSlotId(token);
                    }
                }
            });
            // When device info is not allowed, an option is added and no request id is set. The
            // request id is passed only when device info is allowed but network info is not.
            if (!AdSdkManager.getInstance().canCollectDeviceInfo()) {
                cacheKey.addOption(TextDecoder.decode(new byte[]{}, 124), TextDecoder.decode(new byte[]{}, 9));
            } else if (!AdSdkManager.getInstance().canUseNetworkInfo()) {
                cacheKey.setRequestId(requestId);
            }
            if (!AdSdkManager.getInstance().canVerifyOnline()) {
                cacheKey.addOption(TextDecoder.decode(new byte[]{}, 81), TextDecoder.decode(new byte[]{}, 118));
            }
            if (!AdSdkManager.getInstance().canReadAppList()) {
                cacheKey.addOption(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 140));
            }
            cacheKey.setExtraInfo(extraInfo);
            cacheKey.setMode(1);
            // init has to come before start and getClient; ensureClient then tries to obtain the
            // client straight away.
            AppComponent.init(context, cacheKey.build());
            AppComponent.start(StringDecoder.decode(new byte[]{}, 150));
            ensureClient();
            return true;
        } catch (Throwable e) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 28), TextDecoder.decode(new byte[]{}, 133), e);
            return false;
        }
    }

    /**
     * Static, so the observer and getToken share one value. The argument is returned so the call
     * can be used inline.
     */
    public static String setToken(String value) {
        token = value;
        return value;
    }

    /**
     * Double-checked locking on the volatile instance means the constructor runs at most once. The
     * requestId is used only on that first creation; later calls return the existing instance
     * whatever id they pass.
     */
    private static TokenManager createInstance(String requestId) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(requestId);
                }
            }
        }
        return instance;
    }

    public static TokenManager getInstance() {
        return instance;
    }

    /**
     * Does nothing when disabled. Otherwise ensureClient asks AppComponent again, in case
     * getClient returned null during setup.
     */
    public void report(String data) {
        if (!enabled) return;
        ensureClient();
        if (client != null) {
            client.core.report(data);
        }
    }

    private void ensureClient() {
        if (client == null) {
            client = AppComponent.getClient(StringDecoder.decode(new byte[]{}, 99));
        }
    }

    /**
     * Empty or unchanged values are ignored. The stored value is updated only when a client
     * exists, so a value given while the client is null is tried again on the next call. For
     * example, "a" followed by "a" forwards only once.
     */
    public void setExtraInfo(String info) {
        if (!enabled) return;
        ensureClient();
        if (!TextUtils.isEmpty(info) && !info.equals(extraInfo) && client != null) {
            extraInfo = info;
            client.core.setExtraInfo(info);
        }
    }

    public static String getToken() {
        // fall back to the stored token when none has been loaded yet
        if (TextUtils.isEmpty(token)) {
            // The fallback result is assigned back to the static field. Later calls return it
            // directly unless it is empty.
            token = SdkSettings.getInstance().getAdSlotId();
        }
        return token;
    }

    /**
     * Returns a new empty HashMap when the manager is disabled or no client is available, so
     * callers never receive null from this method.
     */
    public Map<String, String> request(String method, byte[] body) {
        if (!enabled) return new HashMap<>();
        ensureClient();
        if (client != null) {
            return client.core.request(method, body);
        }
        return new HashMap<>();
    }

    /**
     * Stores the log wrapper and forces creation with true. If an instance already exists it is
     * returned unchanged and not rebuilt.
     */
    public static void setConfig(AppLogWrapper logConfig) {
        config = logConfig;
        getOrCreate(true);
    }

    /**
     * There are three paths. If the app log id is not required, the instance is created with a
     * null request id. If it is required and config is set, the request id comes from
     * AdInfoHelper. If it is required and config is not set, true creates the instance with a
     * decoded fallback id and false returns null.
     */
    public static TokenManager getOrCreate(boolean requestId) {
        if (AdSdkManager.getInstance().isAppLogIdRequired()) {
            if (config != null) {
                if (instance == null) {
                    return createInstance(AdInfoHelper.getRequestId(config));
                } else {
                    return instance;
                }
            } else if (requestId) {
                return createInstance(TextDecoder.decode(new byte[]{}, 91));
            } else {
                return null;
            }
        } else {
            return createInstance(null);
        }
    }
}
