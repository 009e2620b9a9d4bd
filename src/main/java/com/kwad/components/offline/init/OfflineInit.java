/*
 * Initializes an offline component as an IObiwanOfflineCompo when onCompoLoaded is called, using
 * the one shared instance held by InitHolder. On successful init the component is wrapped in an
 * ObiwanCompoAdapter, registered as the OfflineCompoService and set behind the SDK logger, and its
 * version is reported. After that, every config update or refresh reapplies the logger switch and
 * pushes configs into the adapter. The getters describe the component to the loader.
 */
package com.kwad.components.offline.init;

import strings.runtime.codec.core.impl.Decoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codec.strings.util.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.report.BaseOfflineCompoLoader;
import com.kwad.components.core.offline.loader.OfflineInvoker;
import com.kwad.components.core.offline.services.obiwan.OfflineCompoService;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.logging.SdkLogger;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

public final class OfflineInit extends BaseOfflineCompoLoader {

    private OfflineInit() {
    }

    /**
     * 初始化离线组件
     */
    @InvokeBy(invokerClass = OfflineInvoker.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Delegates to the init inherited from BaseOfflineCompoLoader, on the single shared
        // instance.
        getInstance().init(context);
    }

    private static OfflineInit getInstance() {
        return InitHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean fromAsset, IOfflineCompo offlineCompo) {
        // The cast throws ClassCastException if the loaded component is not an
        // IObiwanOfflineCompo, and nothing here catches it.
        final IObiwanOfflineCompo compo = (IObiwanOfflineCompo) offlineCompo;
        compo.init(context, new InitParams(), new InitCallBack() {
            @Override
            public void onError(int errorCode) {
                // A failed init only reaches reportFailure, so no adapter is registered and the
                // logger is left as it was.
                reportFailure(errorCode);
            }

            @Override
            public void onSuccess(boolean fromAsset) {
                try {
                    final ObiwanCompoAdapter logWrapper = new ObiwanCompoAdapter(compo);
                    ComponentRegistry.register(OfflineCompoService.class, logWrapper);
                    // The logger is installed here without checking enableObiwan. The flag is
                    // checked only when the config listener below fires.
                    SdkLogger.setLogger(new OfflineLogger(logWrapper.getLog()));
                    reportVersion();
                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public void onConfigUpdated(@NonNull SdkConfigData sdkConfigData) {
                            updateConfigs();
                        }

                        @Override
                        public void onConfigRefresh() {
                            updateConfigs();
                        }

                        private void updateConfigs() {
                            // Rereads enableObiwan on every update or refresh. When it is off, the
                            // SDK logger is set to null; when it is on, a new OfflineLogger over
                            // the adapter's log is installed.
                            SdkLogger.setLogger(AppConfigManager.isEnabled(SdkConfig.enableObiwan)
                                    ? new OfflineLogger(logWrapper.getLog())
                                    : null);
                            logWrapper.updateConfigs();
                        }
                    });
                } catch (Throwable t) {
                    // A throw anywhere in the success path, including registration or listener
                    // setup, is reported here rather than passed back to the component.
                    ServiceProvider.reportSdkCaughtException(t);
                }
            }

        });
    }

    @Override
    public final String getTag() {
        return Decoder.decode(new byte[]{}, 120);
    }

    @Override
    public final boolean isEnabled() {
        return AppConfigManager.getBoolean(SdkConfig.enableObiwan);
    }

    @Override
    public final String getScene() {
        return StringDecoder.decode(new byte[]{}, 89);
    }

    @Override
    public final String getPluginPackage() {
        return Decoder.decode(new byte[]{}, 113);
    }

    @Override
    public final String getPluginVersion() {
        return Decoder.decode(new byte[]{}, 255);
    }

    @Override
    public final String getIdcHost() {
        return Decoder.decode(new byte[]{}, 250);
    }

    @Override
    public final String getPluginSign() {
        return Decoder.decode(new byte[]{}, 124);
    }

    @Override
    public final String getExtraInfo() {
        return StringDecoder.decode(new byte[]{}, 222);
    }

    @Override
    public final String getCompoClassName() {
        return Decoder.decode(new byte[]{}, 219);
    }

    public static final class InitHolder {
        /**
         * Built when InitHolder is first initialized, which the JVM does once and thread-safely on
         * the first getInstance call. The private constructor keeps this the only instance.
         */
        private static final OfflineInit INSTANCE = new OfflineInit();

        public static OfflineInit getInstance() {
            return INSTANCE;
        }
    }
}
