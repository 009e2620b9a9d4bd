/*
 * Loads a component class either from the host's own class loader or from a plugin fetched through
 * SolderHelper, instantiates it by name and hands the instance to the subclass through
 * onCompoLoaded. init starts the clock and calls loadPlugin. The plugin listener then reports each
 * stage with the time elapsed since init and with the shared failReason, which later callbacks
 * overwrite and carry forward. Subclasses supply the plugin coordinates, scene and tag through the
 * abstract getters.
 */
package com.kwad.components.core.report;

import stringguard.runtime.codec.text.core.StringDecoder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.SdkConfig;
import com.kwad.components.core.commercial.AdEventReporter;
import com.kwad.components.core.commercial.EventReporter;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.LoadedPlugin;
import com.kwad.library.solder.helper.SolderHelper;
import com.kwad.library.solder.lib.PluginManager;
import com.kwad.library.solder.lib.config.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.stringguard.codec.text.StringCipher;

public abstract class BaseOfflineCompoLoader<T extends IOfflineCompo<?>> {
    /**
     * Set only by init when the loader is enabled; every duration is measured from it, so a report
     * made before init counts from zero.
     */
    private long startTime;
    /**
     * Starts empty, is replaced by onInstallStart and onUpdateSkipped, and is attached to most
     * reports; onLoaded also compares it to decide the isUpdate flag.
     */
    private String failReason = "";

    public abstract boolean isEnabled();

    public abstract String getTag();

    public abstract String getScene();

    public abstract String getPluginPackage();

    public abstract String getPluginVersion();

    public abstract String getIdcHost();

    public abstract String getPluginSign();

    public abstract String getExtraInfo();

    public abstract String getCompoClassName();

    /**
     * Receives each successfully created instance; isUpdate is always false on the bundled path.
     */
    public abstract void onCompoLoaded(Context context, boolean isUpdate, T compo);

    /**
     * Uses elapsedRealtime, which is monotonic, so wall-clock changes cannot skew the reported
     * milliseconds.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    /**
     * Builds the plugin description with enable on and forceUpdate off; the download URL comes
     * from resolving the subclass's host through IdcManager.
     */
    private PluginInfo createSolderConfig() {
        PluginInfo info = new PluginInfo();
        info.pluginPackage = getPluginPackage();
        info.enable = true;
        info.forceUpdate = false;
        info.downloadUrl = IdcManager.getInstance().resolveUrl(getIdcHost());
        info.version = getPluginVersion();
        info.sign = getPluginSign();
        // Extra info is attached and flagged only while the SDK flag is on; otherwise both fields
        // keep their defaults.
        if (SdkConfig.extraInfoEnabled) {
            info.extraInfo = getExtraInfo();
            info.hasExtraInfo = true;
        }
        // A missing sign, package, version or host only raises error 6001; the info is still
        // returned and loading goes ahead with it.
        if (TextUtils.isEmpty(getPluginSign()) || TextUtils.isEmpty(getPluginPackage()) || TextUtils.isEmpty(getPluginVersion()) || TextUtils.isEmpty(getIdcHost())) {
            EventReporter.reportError(getScene(), getDuration(), 6001, StringCipher.decode(new byte[]{}, 214), this.failReason);
        }
        return info;
    }

    private void loadPlugin(final Context context) {
        // With the bundled flag set, no PluginInfo is built and no plugin request is made.
        if (SdkConfig.bundledCompo) {
            // The component is packaged with the host, so the plugin download is skipped
            Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 198));
            // This class's own loader is used, so the component class must be compiled into the
            // host.
            loadCompoFromClass(context, false, getClass().getClassLoader());
            return;
        }
        PluginInfo createSolderConfig = createSolderConfig();
        Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 184) + createSolderConfig);
        SolderHelper.loadPlugin(context, createSolderConfig, new PluginListenerAdapter<PluginRequest, LoadedPlugin>() {
            // Stays zero until onInstallStart runs; onInstallEnd subtracts it to time the install
            // apart from the overall duration.
            public long startElapsed;

            @Override
            public final void onFail(PluginRequest request, PluginError error) {
                super.onFail(request, error);
                // The install-specific error is reported only when the request state is 1; the
                // general error below is reported in every case.
                if (request.getState() == 1) {
                    AdEventReporter.reportInstallError(BaseOfflineCompoLoader.this.getScene(), BaseOfflineCompoLoader.this.getDuration(), error.getCode(), BaseOfflineCompoLoader.this.failReason, error.getMessage());
                }
                EventReporter.reportError(BaseOfflineCompoLoader.this.getScene(), BaseOfflineCompoLoader.this.getDuration(), error.getCode(), StringCipher.decode(new byte[]{}, 18) + error.getMessage(), BaseOfflineCompoLoader.this.failReason);
                Logger2.d(BaseOfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 112) + error);
            }

            @Override
            public final void onReady(PluginRequest request) {
                super.onReady(request);
                Logger2.d(BaseOfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 30));
                EventReporter.reportPluginReady(BaseOfflineCompoLoader.this.getScene(), BaseOfflineCompoLoader.this.getDuration(), BaseOfflineCompoLoader.this.failReason);
            }

            @Override
            public final void onUpdateSkipped(PluginRequest request) {
                super.onUpdateSkipped(request);
                Logger2.d(BaseOfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 245));
                // Later reports from this loader carry this value in place of the previous
                // failReason.
                BaseOfflineCompoLoader.this.failReason = StringDecoder.decode(new byte[]{}, 66);
                EventReporter.reportUpdateSkipped(BaseOfflineCompoLoader.this.getScene(), BaseOfflineCompoLoader.this.getDuration(), request.getPluginManager().getConfig().getVersionCode());
            }

            @Override
            public final void onInstallEnd(PluginRequest request) {
                super.onInstallEnd(request);
                Logger2.d(BaseOfflineCompoLoader.this.getTag(), StringCipher.decode(new byte[]{}, 86));
                AdEventReporter.reportInstallDuration(BaseOfflineCompoLoader.this.getScene(), BaseOfflineCompoLoader.this.getDuration(), SystemClock.elapsedRealtime() - this.startElapsed, BaseOfflineCompoLoader.this.failReason);
            }

            @Override
            public final void onInstallStart(PluginRequest request) {
                super.onInstallStart(request);
                this.startElapsed = SystemClock.elapsedRealtime();
                // Records whether this install is an upgrade or a first install, so the install
                // reports and the later isUpdate check can tell the two apart.
                BaseOfflineCompoLoader.this.failReason = request.isUpgrade() ? StringCipher.decode(new byte[]{}, 186) : StringCipher.decode(new byte[]{}, 104);
                Logger2.d(BaseOfflineCompoLoader.this.getTag(), StringCipher.decode(new byte[]{}, 167));
                AdEventReporter.reportInstallStart(BaseOfflineCompoLoader.this.getScene(), BaseOfflineCompoLoader.this.getDuration(), BaseOfflineCompoLoader.this.failReason);
            }

            @Override
            public final void onLoaded(PluginRequest request, LoadedPlugin plugin) {
                super.onLoaded(request, plugin);
                Logger2.d(BaseOfflineCompoLoader.this.getTag(), StringCipher.decode(new byte[]{}, 48));
                EventReporter.reportPluginLoaded(BaseOfflineCompoLoader.this.getScene(), BaseOfflineCompoLoader.this.getDuration(), BaseOfflineCompoLoader.this.failReason);
                // isUpdate is true whenever failReason, as last set by the install or skip
                // callbacks, differs from one fixed value.
                BaseOfflineCompoLoader.this.loadCompoFromClass(context, !StringDecoder.decode(new byte[]{}, 187).equals(BaseOfflineCompoLoader.this.failReason), plugin.getPluginClassLoader());
            }

            @Override
            public final void onStart(PluginRequest request) {
                super.onStart(request);
                Logger2.d(BaseOfflineCompoLoader.this.getTag(), StringCipher.decode(new byte[]{}, 17));
                EventReporter.reportPluginStart(BaseOfflineCompoLoader.this.getScene(), BaseOfflineCompoLoader.this.getDuration(), BaseOfflineCompoLoader.this.failReason);
            }
        });
    }

    /**
     * Reports the load time before instantiating, so the timing is sent even when the class cannot
     * be created.
     */
    private void loadCompoFromClass(Context context, boolean isUpdate, ClassLoader classLoader) {
        reportLoadTime();
        String compoClassName = getCompoClassName();
        try {
            // Needs a public no-argument constructor; because the cast is checked against
            // IOfflineCompo, a class that does not implement it fails here too.
            T compo = (T) classLoader.loadClass(compoClassName).newInstance();
            Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 59) + compo.getClass().getName() + StringDecoder.decode(new byte[]{}, 180) + isUpdate + StringCipher.decode(new byte[]{}, 19) + classLoader);
            onCompoLoaded(context, isUpdate, compo);
        } catch (Throwable throwable) {
            EventReporter.reportError(getScene(), getDuration(), 4005, StringCipher.decode(new byte[]{}, 72), this.failReason);
            Logger2.e(getTag(), StringCipher.decode(new byte[]{}, 39) + compoClassName, throwable);
        }
    }

    private void reportLoadTime() {
        Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 67) + getDuration());
        // getDuration is read again here, so the logged and reported values can differ by a few
        // milliseconds.
        EventReporter.reportLoadTime(getScene(), getDuration());
    }

    /**
     * Lets the caller report a failure with fixed code 5001, appending its own errorCode to the
     * message.
     */
    public final void reportFailure(int errorCode) {
        Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 75) + getDuration());
        EventReporter.reportError(getScene(), getDuration(), 5001, StringDecoder.decode(new byte[]{}, 229) + errorCode, this.failReason);
    }

    public final void init(Context context) {
        try {
            // A disabled loader removes any installed plugin for its package instead of loading,
            // and it swallows errors from the removal.
            if (!isEnabled()) {
                try {
                    Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 236));
                    SolderHelper.removePlugin(context, getPluginPackage());
                } catch (Throwable ignored) {
                }
            } else {
                // Reset on every enabled call, so durations always count from the most recent
                // init.
                this.startTime = SystemClock.elapsedRealtime();
                EventReporter.reportInitStart(getScene(), getDuration());
                Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 83));
                loadPlugin(context);
            }
        } catch (Throwable throwable) {
            // Any exception raised synchronously while loading goes to the SDK's exception
            // reporter instead of reaching the caller.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public final void reportVersion() {
        Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 192) + getDuration());
        // The version comes from the PluginManager singleton's config, not from this loader's
        // plugin info.
        EventReporter.reportVersion(getScene(), getDuration(), PluginManager.getInstance().getConfig().getVersionCode());
    }
}
