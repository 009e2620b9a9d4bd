/*
 * Loads the ad player as an offline component through BaseOfflineCompoLoader, then initializes it
 * and publishes it to the shared component registry. initCompo fetches the one instance held by
 * InstanceHolder and calls init on it. When the base loader reports the component loaded,
 * onCompoLoaded starts the player's own init with a fresh PlayerInitConfig. On success the player
 * is registered under AdWaynePlayerComponents and its version is reported; on error the code is
 * reported as a failure. isEnabled gates loading on the device API level and a config switch, and
 * the string getters identify the component to the loader.
 */
package com.kwad.components.offline.player;

import stringguard.runtime.codec.decode.impl.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.stringguard.alt.codec.ByteStringDecoder;
import com.kwad.components.core.report.BaseOfflineCompoLoader;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.loader.OfflineCompoInvoker;
import com.kwad.components.core.offline.api.player.AdWaynePlayerComponents;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.service.ServiceProvider;

public final class PlayerOfflineCompo extends BaseOfflineCompoLoader {
    // Lets the holder class create the singleton.
    public PlayerOfflineCompo(byte marker) {
        // The marker value is unused; the call only delegates to the private constructor.
        this();
    }

    @InvokeBy(invokerClass = OfflineCompoInvoker.class, methodId = "initOC")
    public static void initCompo(Context context) {
        getCompo().init(context);
    }

    private static PlayerOfflineCompo getCompo() {
        return PlayerOfflineCompo.InstanceHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean z, IOfflineCompo iOfflineCompo) {
        // The cast requires the loaded component to implement IAdWaynePlayerOfflineCompo; any
        // other type throws ClassCastException here, before init starts.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) iOfflineCompo);
    }

    public static final class InstanceHolder {
        /**
         * Built when the JVM first initializes InstanceHolder, which happens on the first
         * getInstance call; class initialization runs once, so concurrent callers all get this
         * same object.
         */
        private static final PlayerOfflineCompo instance = new PlayerOfflineCompo((byte) 0);

        public static PlayerOfflineCompo getInstance() {
            return instance;
        }
    }

    @Override
    public final String getCompoClassName() {
        return ByteStringDecoder.decode(new byte[]{}, 229);
    }

    @Override
    public final String getTag() {
        return ByteStringDecoder.decode(new byte[]{}, 182);
    }

    @Override
    public final boolean isEnabled() {
        // Both checks must pass: with a configured minimum of 21, a device on API 19 is disabled
        // even if playerEnabled is true, and because && short-circuits, playerEnabled is only read
        // once the API check passes.
        return Build.VERSION.SDK_INT >= AppConfigManager.getInt(SdkConfig.playerMinSdkVersion) && AppConfigManager.getBoolean(SdkConfig.playerEnabled).booleanValue();
    }

    @Override
    public final String getScene() {
        return StringDecoder.decode(new byte[]{}, 207);
    }

    @Override
    public final String getPluginPackage() {
        return StringDecoder.decode(new byte[]{}, 110);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 44);
    }

    @Override
    public final String getIdcHost() {
        return StringDecoder.decode(new byte[]{}, 14);
    }

    @Override
    public final String getPluginSign() {
        return ByteStringDecoder.decode(new byte[]{}, 107);
    }

    @Override
    public final String getExtraInfo() {
        return StringDecoder.decode(new byte[]{}, 130);
    }

    private PlayerOfflineCompo() {
    }

    /**
     * These static helpers let the anonymous callback below report through the outer instance.
     */
    public static void handleInitSuccess(PlayerOfflineCompo playerOfflineCompo) {
        playerOfflineCompo.reportVersion();
    }

    public static void handleInitError(PlayerOfflineCompo playerOfflineCompo, int i) {
        playerOfflineCompo.reportFailure(i);
    }

    private void initPlayer(Context context, final IAdWaynePlayerOfflineCompo iAdWaynePlayerOfflineCompo) {
        iAdWaynePlayerOfflineCompo.init(context, new PlayerInitConfig(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean z) {
                try {
                    // Registration runs before the version report, so if registration throws, no
                    // version is reported; a throw from either step goes to
                    // reportSdkCaughtException instead of leaving the callback.
                    ComponentRegistry.register(AdWaynePlayerComponents.class, new AdWaynePlayerComponentsImpl(iAdWaynePlayerOfflineCompo));
                    PlayerOfflineCompo.handleInitSuccess(PlayerOfflineCompo.this);
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }

            @Override
            public final void onError(int i) {
                // The error code goes to reportFailure unchanged, and nothing is registered on
                // this path.
                PlayerOfflineCompo.handleInitError(PlayerOfflineCompo.this, i);
            }
        });
    }
}
