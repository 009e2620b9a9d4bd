/*
 * Script handler that answers each call with a snapshot of app, SDK and device details and ignores
 * the request text. buildDefault gathers every value fresh on each call from the config service,
 * shared preferences, an optional extension component and device utilities, so each response
 * reflects the current network and screen state. The handler keeps no state, so onDestroy has
 * nothing to release.
 */
package com.kwad.sdk.core.webview.handlers;

import android.content.Context;

import androidx.annotation.NonNull;

import codec.text.strings.runtime.alt.AltStringDecoder;
import com.codec.text.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.screen.ScreenUtils2;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.ExtComponent;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.SharedPrefsUtils;

public final class AppInfoHandler implements ScriptHandler {
    @Override
    public final void handle(final String str, @NonNull final ResponseCallback responseCallback) {
        responseCallback.onSuccess(AppInfo.buildDefault());
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 128);
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Serializable set of app, SDK and device values; buildDefault assigns every field, and ext is
     * the only one that can stay null.
     */
    @KsJson
    public static final class AppInfo extends JsonParseable {
        public String apiVersion;

        public int apiVersionCode;
        public int platform;
        public int sdkVersionCode;
        public int sdkType;
        public String sdkSource;
        public String packageName;
        public String appKey;
        public String appVersion;

        public String appName;
        public String appId;
        public String extraInfo;
        public String uuid;
        public String ext;
        public String networkType;
        public String cpuModel;
        public String model;

        public String ramInfo;
        public String osVersion;
        public int screenDensity;
        public String language;
        public String locale;
        public boolean debugMode;
        public String deviceId;

        public int screenWidth;
        public int screenHeight;
        public String macAddress;
        public String oaid;
        public String imei;
        public String imsi;
        public int statusBarHeight;

        public int titleBarHeight;

        public static AppInfo buildDefault() {
            final AppInfo appInfo = new AppInfo();
            appInfo.packageName = AltStringDecoder.decode(new byte[]{}, 184);
            // The SDK version code, and the sdkType and platform values set below, are fixed
            // constants rather than values read at runtime.
            appInfo.sdkVersionCode = 3037605;
            appInfo.appKey = AltStringDecoder.decode(new byte[]{}, 200);
            appInfo.sdkSource = AltStringDecoder.decode(new byte[]{}, 173);
            // The config service is looked up again for each value instead of being held in a
            // local variable.
            appInfo.apiVersion = ServiceProvider.get(ConfigService.class).getApiVersion();
            appInfo.apiVersionCode = ServiceProvider.get(ConfigService.class).getApiVersionCode();
            appInfo.sdkType = 1;
            // This one Context from the config service is reused for every lookup below that needs
            // it.
            final Context context = ServiceProvider.get(ConfigService.class).getContext();
            appInfo.appVersion = AppUtils.getVersionName(context);
            appInfo.appName = ServiceProvider.get(ConfigService.class).getAppName();
            appInfo.appId = ServiceProvider.get(ConfigService.class).getAppId();
            appInfo.extraInfo = "";
            appInfo.uuid = SharedPrefsUtils.getUuid();
            // The extension component is optional; when it is absent, ext stays null and the other
            // fields are unaffected.
            final ExtComponent component = ComponentManager.get(ExtComponent.class);
            if (component != null) {
                appInfo.ext = component.getExt();
            }
            // The integer network type is stored as its decimal string, so for example 4 becomes
            // "4".
            appInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            appInfo.cpuModel = DeviceInfoUtils.getCpuModel();
            appInfo.model = DeviceInfoUtils.getModel();
            appInfo.ramInfo = DeviceInfoUtils.getRamInfo();
            appInfo.platform = 1;
            appInfo.osVersion = DeviceInfoUtils.getOsVersion();
            appInfo.screenDensity = DeviceInfoUtils.getScreenDensity();
            appInfo.language = DeviceInfoUtils.getLanguage();
            appInfo.locale = DeviceInfoUtils.getLocale();
            appInfo.debugMode = ServiceProvider.get(ConfigService.class).isDebugMode();
            appInfo.deviceId = DeviceIdUtils.getDeviceId();
            appInfo.screenWidth = DeviceInfoUtils.getScreenWidth(context);
            appInfo.screenHeight = DeviceInfoUtils.getScreenHeight(context);
            appInfo.macAddress = DeviceIdUtils.getMacAddress(context);
            appInfo.oaid = DeviceIdUtils.getOaid();
            appInfo.imei = DeviceIdUtils.getImei(context);
            appInfo.imsi = DeviceIdUtils.getImsi(context);
            appInfo.statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
            // The title bar height is 50 dp converted to pixels for this device, for example 150
            // px at a density factor of 3.
            appInfo.titleBarHeight = ScreenUtils2.dip2px(context, 50.0f);
            return appInfo;
        }
    }
}
