/*
 * Runs a remote configuration load and reports the end through an attribution listener's onFinish.
 * start checks a stored boolean and finishes at once when it is set; otherwise it asks the service
 * locator's config source for a login string, stores it, and, if it is non-empty, fetches a URL
 * built from a device setting plus that string on a background executor. The response JSON gives a
 * code and a data string: code zero stores and reports the parsed fields, any other code sends an
 * event carrying the data. The callback field is read only when a path ends, so setCallback
 * belongs before start.
 */
package app.splash.config;

import ad.text.decode.StringDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore;
import analytics.dispatch.EventDispatcher;
import app.ads.manager.AdManager;
import app.sdk.core.base.report.listener.AttributionResultListener;
import app.net.core.callback.listener.LoginListener;
import app.net.core.ServiceLocator;
import app.net.http.client.HttpClientManager;
import app.net.http.client.RequestData;
import net.jalvovia.client.request.BackgroundExecutor;

import android.text.TextUtils;

import com.welvoro.device.DeviceUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class RemoteConfigLoader {

    private static RemoteConfigLoader instance;
    /**
     * May be null; each place that finishes checks it before calling onFinish.
     */
    private AttributionResultListener callback;

    private RemoteConfigLoader() {}

    public static RemoteConfigLoader getInstance() {
        if (instance == null) {
            instance = new RemoteConfigLoader();
        }
        return instance;
    }

    public void setCallback(AttributionResultListener cb) {
        this.callback = cb;
    }

    public void start() {
        startLoad();
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 192));
    }

    /**
     * The disabled check runs before any network work, so a set flag ends loading with one
     * onFinish and no request.
     */
    private void startLoad() {
        if (isSplashDisabled()) {
            AppLog.debugTraced(com.text.codec.util.StringDecoder.decode(new byte[]{}, 112), com.text.codec.util.StringDecoder.decode(new byte[]{}, 161));
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        ServiceLocator.configSource.fetch(new LoginListener() {
            @Override
            public void onResult(String loginInfo) {
                // The result is stored before the emptiness check, so an empty or null result is
                // written to preferences too.
                PrefsStore.putString2(com.text.codec.util.StringDecoder.decode(new byte[]{}, 252), loginInfo);
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 138),
                    TextHelper.appendBytesStringReturn(new byte[]{}, 33, new StringBuilder(), loginInfo));

                if (!TextUtils.isEmpty(loginInfo)) {
                    fetchConfigWithRetry(loginInfo);
                    return;
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    private boolean isSplashDisabled() {
        return PrefsStore.getBoolean2(StringDecoder.decode(new byte[]{}, 125), false);
    }

    /**
     * Traced: retryCount starts at 4 and drops by one per non-200 attempt; four failures leave 0
     * and reach the finish check below, while success on the third attempt breaks with retryCount
     * at 2.
     */
    private void fetchConfigWithRetry(final String uniqueKey) {
        BackgroundExecutor.ExecutorHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String url;
                RequestData resp = null;
                // up to four attempts, two seconds apart
                int retryCount = 4;
                while (retryCount > 0) {
                    try {
                        // The URL is rebuilt on each attempt from the device setting, with its
                        // default, plus the key.
                        url = DeviceUtils.readSetting(com.text.codec.util.StringDecoder.decode(new byte[]{}, 136),
                            com.text.codec.util.StringDecoder.decode(new byte[]{}, 222)) + uniqueKey;
                        resp = HttpClientManager.getInstance().getString(url);

                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 204),
                            StringDecoder.decode(new byte[]{}, 28) + url);

                        // Only a value of 200 counts as success; any other value is a failed
                        // attempt.
                        if (resp.getTimeout() == 200) break;

                        retryCount--;
                        // The wait also follows the last failed attempt, so four failures spend
                        // about 8 seconds sleeping before finishing.
                        Thread.sleep(2000L);
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 167),
                            com.text.codec.util.StringDecoder.decode(new byte[]{}, 15));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // every attempt failed
                if (retryCount <= 0) {
                    if (callback != null) {
                        callback.onFinish();
                    }
                    return;
                }

                try {
                    String responseStr = resp.getHost();
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 139),
                        StringDecoder.decode(new byte[]{}, 86) + responseStr);

                    if (responseStr != null) {
                        JSONObject json = new JSONObject(responseStr);
                        // optInt gives 0 for a missing or non-numeric field, so a body without it
                        // takes the success branch; optString likewise gives an empty string,
                        // which parseConfig then fails to parse and skips.
                        int code = json.optInt(com.text.codec.util.StringDecoder.decode(new byte[]{}, 43));
                        String data = json.optString(StringDecoder.decode(new byte[]{}, 2));

                        if (code == 0) {
                            parseConfig(data);
                        } else {
                            EventDispatcher.getInstance().event(
                                AdManager.getInstance4().getContext(),
                                StringDecoder.decode(new byte[]{}, 84),
                                data
                            );
                        }

                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }
        });
    }

    /**
     * Each field reads as an empty string when absent. Steps run in order and the final boolean is
     * written only if all earlier ones succeed; parseConfig catches its own errors, so the caller
     * still finishes.
     */
    private void parseConfig(String data) {
        try {
            JSONObject info = new JSONObject(data);
            String adId = info.optString(StringDecoder.decode(new byte[]{}, 71));
            String adName = info.optString(StringDecoder.decode(new byte[]{}, 156));
            String reportValue = info.optString(com.text.codec.util.StringDecoder.decode(new byte[]{}, 193));
            String loadKey = info.optString(com.text.codec.util.StringDecoder.decode(new byte[]{}, 39));
            String extraValue = info.optString(StringDecoder.decode(new byte[]{}, 147));

            PrefsStore.putInt2(StringDecoder.decode(new byte[]{}, 190), 1);
            AdManager.getInstance4().reportLoad(loadKey, adId, 0);
            PrefsStore.getStore().putString(com.text.codec.util.StringDecoder.decode(new byte[]{}, 55), data);

            reportEvent(adId, adName, reportValue, loadKey, extraValue);
            PrefsStore.putBoolean2(com.text.codec.util.StringDecoder.decode(new byte[]{}, 42), true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one event carrying the five values under their own keys; failures are caught so
     * parseConfig carries on and sets its final flag.
     */
    private void reportEvent(String adId, String adName, String reportValue,
                             String loadKey, String extraValue) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decode(new byte[]{}, 180), adId);
            params.put(StringDecoder.decode(new byte[]{}, 24), adName);
            params.put(com.text.codec.util.StringDecoder.decode(new byte[]{}, 2), reportValue);
            params.put(com.text.codec.util.StringDecoder.decode(new byte[]{}, 121), loadKey);
            params.put(StringDecoder.decode(new byte[]{}, 68), extraValue);
            EventDispatcher.getInstance().event(
                AdManager.getInstance4().getContext(),
                com.text.codec.util.StringDecoder.decode(new byte[]{}, 214),
                params
            );
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
