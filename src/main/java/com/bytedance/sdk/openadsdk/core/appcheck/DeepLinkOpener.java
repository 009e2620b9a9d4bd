/*
 * Decides whether an ad click should open a deep link and, if so, fetches the link from a service
 * and launches it with an intent. performOpen reads the ad config's state and uses resolveStatus
 * to choose a path. One path is an immediate request through requestDeepLink, answered by
 * DeepLinkOpener$1. The other is a delayed request through requestDeepLinkDelayed, answered by
 * DeepLinkListener. Both paths show a waiting toast first, and the listener or launchUrl cancels
 * it. The config state is shared: launchUrl sets it to 1 after a successful launch and to 0 on
 * failure, and performOpen branches on it.
 */
package com.bytedance.sdk.openadsdk.core.appcheck;

import com.obfuscation.strings.util.StringDecoder;
import stringcrypt.runtime.codec.bytes.decode.TextDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import java.util.HashMap;

import org.json.JSONObject;

public class DeepLinkOpener {

    /**
     * Process-wide flag, reached here only through isEnabled and setEnabled.
     */
    private static volatile boolean enabled;

    /**
     * Turned into an event type name in launchUrl unless the ad is a fallback type.
     */
    private int sourceType;

    private boolean confirmRequired;

    private String fallbackName;

    private Toast toast;

    private final AdInfo2 ad;

    /**
     * Cached from the ad by performOpen on first use; resolveStatus reads the ad's config afresh
     * instead.
     */
    private AdConfig adModel;

    private final Context context;

    public DeepLinkOpener(AdInfo2 ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    public static Context getContext(DeepLinkOpener opener) {
        return opener.context;
    }

    public static String getFallbackName(DeepLinkOpener opener) {
        return opener.fallbackName;
    }

    public static boolean getConfirmRequired(DeepLinkOpener opener) {
        return opener.confirmRequired;
    }

    public static AdInfo2 getAd(DeepLinkOpener opener) {
        return opener.ad;
    }

    public static Toast getToast(DeepLinkOpener opener) {
        return opener.toast;
    }

    public static Toast setToast(DeepLinkOpener opener, Toast toast) {
        opener.toast = toast;
        return toast;
    }

    public DeepLinkOpener setConfirmRequired(boolean required) {
        this.confirmRequired = required;
        return this;
    }

    /**
     * Returns 0 when nothing can be opened (no ad, no config or an empty deep-link URL). It
     * returns 1 when the caller should fall back (config type not 1, or the install checker
     * unsupported), and 2 once a request has been sent. Example: type 1, supported, with a
     * non-empty link, gives 2 after requestDeepLink.
     */
    private int resolveStatus(OpenCallback openCallback) {
        if (ad == null) {
            return 0;
        }
        AdConfig adModel = this.ad.getAdConfig();
        if (adModel == null) {
            return 0;
        }
        if (adModel.getType() != 1) {
            return 1;
        }
        if (!AppInstallChecker.getInstance().isSupported()) {
            return 1;
        }
        if (TextUtils.isEmpty(adModel.getDeepLinkUrl())) {
            return 0;
        }
        requestDeepLink(openCallback, adModel);
        return 2;
    }

    public static void openDeepLink(DeepLinkOpener dlManager, String dlUrl, AdConfig adModel, OpenCallback callback) {
        dlManager.launchUrl(dlUrl, adModel, callback);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DeepLinkOpener.enabled = enabled;
    }

    public DeepLinkOpener setFallbackName(String name) {
        this.fallbackName = name;
        return this;
    }

    public DeepLinkOpener setSourceType(int value) {
        this.sourceType = value;
        return this;
    }

    public boolean performOpen(final OpenCallback openCallback) {
        // Lazily cached; once set, it is not refreshed from the ad on later calls.
        if (adModel == null) {
            adModel = ad != null ? ad.getAdConfig() : null;
        }
        if (adModel == null) {
            return false;
        }

        int state = adModel.getState();

        // State 2 tries the deep link first; a status of 1 falls back to the delayed request,
        // which needs a non-empty web URL.
        if (state == 2) {
            int status = resolveStatus(openCallback);
            if (status == 0) {
                return false;
            }
            if (status == 2) {
                return true;
            }
            if (TextUtils.isEmpty(adModel.getWebUrl())) {
                return false;
            }
            // Requests with mode 2 and a 2000 ms delay argument.
            requestDeepLinkDelayed(openCallback, adModel, 2000L);
            return true;
        }

        // State 1 proceeds only when confirmation is required. An empty app URL returns true
        // without any request; otherwise only status 2 counts as handled, and 0 or 1 fall through
        // to false.
        if (state == 1 && confirmRequired) {
            if (TextUtils.isEmpty(adModel.getAppUrl())) {
                return true;
            }
            int status = resolveStatus(openCallback);
            if (status == 2) {
                return true;
            }
        }
        return false;
    }

    private void showToast() {
        // The toast is built on TaskExecutor, so this.toast can still hold the previous value, or
        // null, when a caller reads it right after this call.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = ToastHelper.makeToast(DeepLinkOpener.this.context, TextDecoder.decode(new byte[]{}, 164),
                            Toast.LENGTH_LONG, 17, 0, 0);
                    toast.show();
                } catch (Throwable t) {
                    LogUtils.e(new StringBuilder(StringDecoder.decode(new byte[]{}, 221)).append(t.getMessage()).toString());
                }
            }
        });
    }

    private void requestDeepLink(OpenCallback openCallback, AdConfig adModel) {
        showToast();
        // openCallback is passed twice: to the DeepLinkListener base for errors, and to the
        // subclass for AppInstallChecker.
        DeepLinkOpener$1 deepLinkListener = new DeepLinkOpener$1(this, openCallback, adModel, this.toast, openCallback);
        // Mode 1 with a 2000 ms argument; the delayed path uses mode 2 and the caller's delay.
        AppContextHolder.getInstance().fetch(adModel, ad.getSessionKey(), ad.getRequestKey(),
                deepLinkListener, 1, 2000L);
    }

    private void requestDeepLinkDelayed(OpenCallback openCallback, AdConfig adModel, long delayMs) {
        showToast();
        DeepLinkListener deepLinkListener = new DeepLinkListener(openCallback, adModel, this.toast);
        AppContextHolder.getInstance().fetch(adModel, ad.getSessionKey(), ad.getRequestKey(),
                deepLinkListener, 2, delayMs);
    }

    private void launchUrl(String url, final AdConfig adModel, final OpenCallback openCallback) {
        final Context context = this.context;
        if (this.toast != null) {
            toast.cancel();
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 214));
        intent.setData(uri);
        // FLAG_ACTIVITY_NEW_TASK lets the launch start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Events are tagged with the fallback name for fallback-type ads, and otherwise with the
        // name derived from sourceType.
        final String typeName = AdTypeChecker.isFallbackType(ad) ? fallbackName : AdSdkUtils.getNameFromType(sourceType);

        ActivityLauncher.launch(context, intent, new ActivityLauncher.LaunchCallback() {
            @Override
            public void onSuccess() {
                // State 1 records the launch, so the next performOpen call takes its state-1
                // branch.
                adModel.setState(1);
                // Three reports, each tagged with typeName, are sent before the caller's
                // onSuccess.
                AdEventReporter.reportThrowable(ad, typeName, StringDecoder.decode(new byte[]{}, 2), (Throwable) null);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(TextDecoder.decode(new byte[]{}, 229), TextDecoder.decode(new byte[]{}, 170));
                AdEventReporter.reportWithDeviceInfo(ad, typeName, StringDecoder.decode(new byte[]{}, 206), hashMap);
                AdEventReporter2.getInstance().reportEvent(ad, typeName, false);
                if (openCallback != null) {
                    openCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // State 0 matches neither performOpen branch, so later calls return false until
                // something sets the state again.
                adModel.setState(0);
                if (openCallback != null) {
                    openCallback.onFailure();
                }
            }
        }, TextUtils.equals(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 94)));
    }

    /**
     * Fetch callback for the delayed path and base class of DeepLinkOpener$1. It keeps the toast
     * passed at construction and the config whose state it resets on error.
     */
    public class DeepLinkListener implements ValidityChecker.ResponseCallback<JSONObject> {
        private final AdConfig ad;

        private final OpenCallback callback;

        private final Toast toast;

        public DeepLinkListener(OpenCallback openCallback, AdConfig adModel, Toast toast) {
            this.callback = openCallback;
            this.ad = adModel;
            this.toast = toast;
        }

        @Override
        public void onError(int code, String body) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, 28),
                    new StringBuilder(TextDecoder.decode(new byte[]{}, 45)).append(code).append(TextDecoder.decode(new byte[]{}, 62)).append(body).toString());
            // Resetting to 0 makes later performOpen calls return false for this config, as on
            // launchUrl's failure path.
            ad.setState(0);
            if (this.toast != null) {
                toast.cancel();
            }
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }

        @Override
        public void onResponse(JSONObject jSONObject) {
            String dlUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 245));

            // A non-empty link is launched directly through launchUrl, and an empty one is treated
            // as error 605.
            if (!TextUtils.isEmpty(dlUrl)) {
                DeepLinkOpener.openDeepLink(DeepLinkOpener.this, dlUrl, ad, this.callback);
            } else {
                onError(605, StringDecoder.decode(new byte[]{}, 182));
            }
        }
    }

    public interface OpenCallback {
        void onSuccess();

        void onFailure();
    }

}
