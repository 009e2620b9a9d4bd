/*
 * Receives the result of a TK offline component's init for TkOfflineInit, carrying the load source
 * and timings captured when init started. On success it registers a TkCompoWrapper as the
 * TkOfflineService, marks the owner initialized, notifies its listeners, reports timings and the
 * version, and subscribes to config changes. Errors go to the owner.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.codec.strings.util.StringDecoder;
import com.kwad.components.core.offline.services.tk.TkOfflineService;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.SolderEnv;
import com.kwad.sdk.SdkCore;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

final class TkInitCallBack implements InitCallBack {

    /**
     * Records whether the offline component came from assets. The onSuccess parameter of the same
     * name is a different value, and it feeds soSource instead.
     */
    private final boolean fromAsset;
    /**
     * This is the elapsedRealtime reading taken just before compo.init. Costs are computed as the
     * current time minus this value.
     */
    private final long soLoadTime;
    private final long offlineLoadCost;
    private final Context context;
    private final ITkOfflineCompo compo;
    private final TkOfflineInit owner;

    TkInitCallBack(TkOfflineInit owner, ITkOfflineCompo compo, boolean fromAsset, long soLoadTime, long offlineLoadCost, Context context) {
        this.owner = owner;
        this.compo = compo;
        this.fromAsset = fromAsset;
        this.soLoadTime = soLoadTime;
        this.offlineLoadCost = offlineLoadCost;
        this.context = context;
    }

    @Override
    public void onError(int errorCode) {
        owner.handleInitError(errorCode);
    }

    @Override
    public void onSuccess(boolean fromAsset) {
        try {
            final TkCompoWrapper compoWrapper = new TkCompoWrapper(compo);
            ComponentRegistry.register(TkOfflineService.class, compoWrapper);
            // Set before dispatching, so a listener added from this point on gets the immediate
            // replay in TkOfflineInit.addListener.
            owner.initialized.set(true);
            // Sources are coded 2 for asset and 1 otherwise. For example, an asset-loaded
            // component with a non-asset so gives offlineSrc 2 and soSource 1.
            int soSource = fromAsset ? 2 : 1;
            int offlineSrc = this.fromAsset ? 2 : 1;
            // Elapsed time is read separately here and in the report below, so the two so costs
            // can differ slightly. With soLoadTime at 1000 and the current time at 1250, the cost
            // is 250 ms.
            owner.dispatchEvents(soSource, offlineSrc, SystemClock.elapsedRealtime() - soLoadTime,
                    offlineLoadCost);

            TkLoggerReporter.get().reportTKSOLoad(StringDecoder.decode(new byte[]{}, 64), new TKDownloadMsg().setDownloadState(3).setOfflineLoadTime(offlineLoadCost).setSoLoadTime(SystemClock.elapsedRealtime() - soLoadTime)
                            .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkCore.getInstance().getInitTimestamp())
                            .setThreadPoolCoreSize(SolderEnv.getInstance().getConfig().getCoreSize())
                            .setOfflineSource(offlineSrc)
                            .setSoSource(soSource)
                            .toJson()
            );
            owner.startCompo();
            ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                @Override
                public void onConfigUpdated(@NonNull SdkConfigData sdkConfigData) {
                    onConfigChanged();
                }

                private void onConfigChanged() {
                    compoWrapper.updateConfigs();
                }

                @Override
                public void onConfigRefresh() {
                    onConfigChanged();
                }
            });
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
