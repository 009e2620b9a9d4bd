/*
 * Process-wide singleton that holds the current RewardInfo for a reward ad and passes each change
 * to registered JS state handlers. setStatus changes the current state in place and sends it
 * through updateState. The first time the stored status is STATUS_ARRIVED, updateState notifies
 * the app's extra-reward listener and reports a verify log; notifiedVerify stops repeats until
 * reset. getState creates a default state when none exists. reset clears the state, both flags and
 * the caller context so the next ad starts fresh.
 */
package com.kwad.components.ad.reward.webbridge;

import ad.text.decode.util.strings.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.core.webview.jshandler.RewardStateJsHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtils;
import com.text.codec.internal.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardStateManager {
    /**
     * Flags stop the verify notification and the reward toast from repeating; reset clears them.
     */
    private volatile boolean notifiedVerify = false;
    private volatile boolean toastShown = false;

    private static volatile RewardStateManager sInstance;
    /**
     * Weak references keep the manager from holding handlers alive, and the copy-on-write list
     * lets updateState remove cleared entries while iterating.
     */
    private List<WeakReference<RewardStateJsHandler>> callbacks = new CopyOnWriteArrayList<>();
    private RewardCallerContext callerContext;
    @Nullable
    private RewardInfo state;

    private RewardStateManager() {
    }

    /**
     * Double-checked locking; the volatile field makes the new instance visible to other threads
     * only once it is fully constructed.
     */
    public static RewardStateManager getInstance() {
        if (sInstance == null) {
            synchronized (RewardStateManager.class) {
                if (sInstance == null) {
                    sInstance = new RewardStateManager();
                }
            }
        }
        return sInstance;
    }

    private synchronized boolean isRewardArrived() {
        return state != null && state.getStatus() == RewardInfo.STATUS_ARRIVED;
    }

    /**
     * Reads callerContext, so setCallerContext must have been called before a first STATUS_ARRIVED
     * reaches updateState.
     */
    private boolean isNeoScan() {
        AdGlobalConfigInfo conf = callerContext.mAdResultData.adGlobalConfigInfo;
        // A missing global config counts as false.
        return conf != null && conf.neoPageType == 1;
    }

    public final synchronized void updateState(AdTemplate cd, RewardInfo info) {
        // A null template drops the update. info must be non-null because its toJson is called for
        // logging.
        if (cd == null) {
            return;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 137), new StringBuilder(StringDecoder.decode(new byte[]{}, 112))
                .append(info.toJson().toString()).toString());
        // Stored before notifying handlers, so the getState call in the loop returns this same
        // object.
        state = info;
        if (state.getStatus() == RewardInfo.STATUS_ARRIVED) {
            if (!notifiedVerify) {
                notifiedVerify = true;
                RewardListenerHelper.notifyExtraReward(state,
                        RewardListenerRegistry.getListener(cd.getUniqueId()));
                AdLogReporter.reportRewardVerify(cd, isNeoScan());
            }
        }

        for (WeakReference<RewardStateJsHandler> weakRef : callbacks) {
            if (weakRef.get() == null) {
                // Removal during the for-each is allowed because the list iterates over a
                // snapshot.
                callbacks.remove(weakRef);
                continue;
            }
            JsonParseable status = getState();
            Logger2.d(StringDecoder.decode(new byte[]{}, 9), new StringBuilder(Decoder.decode(new byte[]{}, 213))
                    .append(status.toJson().toString()).toString());
            weakRef.get().notifyRewardState(status);
        }
    }

    public final synchronized void setStatus(AdTemplate cd, int status) {
        Logger2.d(Decoder.decode(new byte[]{}, 82), new StringBuilder(Decoder.decode(new byte[]{}, 251)).append(status).toString());
        RewardCallerContext callerContext = this.callerContext;
        // Once the reward is granted, a request to go back to STATUS_NONE is dropped and the
        // granted state is kept.
        if (callerContext != null && callerContext.isRewardGranted() && status == RewardInfo.STATUS_NONE) {
            Logger2.d(Decoder.decode(new byte[]{}, 160), Decoder.decode(new byte[]{}, 33));
            return;
        }

        // Example: the first setStatus with STATUS_ARRIVED notifies the listener, reports verify
        // and updates handlers. A second call only updates handlers, because notifiedVerify is
        // already true.
        RewardInfo statusToUpdate = getInstance().getState();
        statusToUpdate.updateStatus(status);
        getInstance().updateState(cd, statusToUpdate);
    }

    @NonNull
    public final synchronized RewardInfo getState() {
        if (this.state == null) {
            // The default is built by createStatus and set to status 0; reset makes the next call
            // build a fresh one.
            this.state = RewardListenerHelper.createStatus();
            this.state.updateStatus(0);
        }
        Logger2.d(Decoder.decode(new byte[]{}, 122), new StringBuilder(StringDecoder.decode(new byte[]{}, 100))
                .append(state.getStatus()).toString());
        return this.state;
    }

    public final synchronized void reset() {
        this.state = null;
        this.toastShown = false;
        this.notifiedVerify = false;
        this.callerContext = null;
    }

    public final void showRewardToast(Context context) {
        boolean rewardArrived = isRewardArrived();
        String tag = StringDecoder.decode(new byte[]{}, 113);
        TextHelper.logBoolMessage(new StringBuilder(StringDecoder.decode(new byte[]{}, 229)).append(rewardArrived)
                .append(StringDecoder.decode(new byte[]{}, 118)), toastShown, tag);
        // toastShown stops repeat toasts after the first one, and no toast is shown before the
        // status is arrived.
        if (!this.toastShown && rewardArrived) {
            this.toastShown = true;
            ToastUtils.showToast(context, Decoder.decode(new byte[]{}, 153));
        }
    }

    public final void setCallerContext(RewardCallerContext callerContext) {
        this.callerContext = callerContext;
    }

    public final void addCallback(RewardStateJsHandler callback) {
        Logger2.d(Decoder.decode(new byte[]{}, 248), new StringBuilder(Decoder.decode(new byte[]{}, 239)).append(callback).toString());
        // A null callback is ignored. There is no duplicate check, so a handler added twice is
        // notified twice.
        if (callback != null) {
            this.callbacks.add(new WeakReference<>(callback));
        }
    }
}
