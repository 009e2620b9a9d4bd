/*
 * Singleton loader for the TK offline component, enabled only when RuleManager allows it. The
 * static entry point records a start time and runs the inherited init. initTkCompo then measures
 * the load and starts component init with a TkInitCallBack, which reports back through
 * handleInitError, the initialized flag, dispatchEvents and startCompo. Other code subscribes to
 * load events with addListener and removeListener.
 */
package com.kwad.components.offline.tk;

import strings.runtime.codec.core.impl.Decoder;

import android.content.Context;
import android.os.SystemClock;

import com.codec.strings.util.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.report.BaseOfflineCompoLoader;
import com.kwad.components.core.offline.loader.OfflineInvoker;
import com.kwad.components.core.offline.services.tk.TkLoadListener;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.sdk.core.rule.RuleManager;
import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TkOfflineInit extends BaseOfflineCompoLoader {
    /**
     * Static, and set only by initOfflineCompo. If a component loads without that call first, this
     * stays 0 and offlineLoadCost becomes the whole elapsedRealtime.
     */
    private static long initStartTime;

    /**
     * The list is copy-on-write, so dispatchEvents iterates a snapshot and listeners can be added
     * or removed concurrently, even during a dispatch. Duplicates are kept.
     */
    private final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Package-visible so that TkInitCallBack can set it after a successful init.
     */
    final AtomicBoolean initialized = new AtomicBoolean(false);

    private TkOfflineInit() {
    }

    /**
     * 初始化离线组件
     */
    @InvokeBy(invokerClass = OfflineInvoker.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        initStartTime = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    public static TkOfflineInit getInstance() {
        return TkHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean fromAsset, IOfflineCompo offlineCompo) {
        initTkCompo(context, fromAsset, (ITkOfflineCompo) offlineCompo);
    }

    void startCompo() {
        reportVersion();
    }

    public final void addListener(TkLoadListener listener) {
        if (listener == null) return;

        try {
            if (initialized.get()) {
                // A listener that arrives late gets a synthetic event with both sources set to 1
                // and zero costs. It is then added, so it also receives any later dispatch.
                listener.onLoadEvent(1, 1, 0, 0);
            }
            listeners.add(listener);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public final void removeListener(TkLoadListener listener) {
        if (listener == null) return;

        // Removes only one occurrence, so a listener added twice keeps receiving events.
        listeners.remove(listener);
    }

    void handleInitError(int errorCode) {
        reportFailure(errorCode);
    }

    void dispatchEvents(int soSrc, int offlineSrc, long soLoadCost, long offlineLoadCost) {
        // Each listener is isolated: a throw is reported and the loop goes on to the next one.
        for (TkLoadListener listener : listeners) {
            try {
                listener.onLoadEvent(soSrc, offlineSrc, soLoadCost, offlineLoadCost);
            } catch (Throwable t) {
                ServiceProvider.reportSdkCaughtException(t);
            }
        }
    }

    private void initTkCompo(Context context, final boolean fromAsset, final ITkOfflineCompo compo) {
        final long soLoadTime = SystemClock.elapsedRealtime();
        // Time from the entry point to the component load. For example, a start at 5000 ms and a
        // load at 5400 ms gives 400.
        final long offlineLoadCost = SystemClock.elapsedRealtime() - initStartTime;

        compo.init(context, new TkInitParams(), new TkInitCallBack(TkOfflineInit.this, compo, fromAsset, soLoadTime, offlineLoadCost, context));
    }

    @Override
    public final String getTag() {
        return Decoder.decode(new byte[]{}, 99);
    }

    @Override
    public final boolean isEnabled() {
        return RuleManager.isAllowed();
    }

    @Override
    public final String getScene() {
        return StringDecoder.decode(new byte[]{}, 154);
    }

    @Override
    public final String getPluginPackage() {
        return StringDecoder.decode(new byte[]{}, 108);
    }

    @Override
    public final String getPluginVersion() {
        return Decoder.decode(new byte[]{}, 185);
    }

    @Override
    public final String getIdcHost() {
        return StringDecoder.decode(new byte[]{}, 168);
    }

    @Override
    public final String getPluginSign() {
        return Decoder.decode(new byte[]{}, 230);
    }

    @Override
    public final String getExtraInfo() {
        return StringDecoder.decode(new byte[]{}, 186);
    }

    @Override
    public final String getCompoClassName() {
        return Decoder.decode(new byte[]{}, 99);
    }

    public static final class TkHolder {
        private static final TkOfflineInit INSTANCE = new TkOfflineInit();

        public static TkOfflineInit getInstance() {
            return INSTANCE;
        }
    }
}
