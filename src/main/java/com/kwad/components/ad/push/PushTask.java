/*
 * Loads and shows one push dialog ad for a given ad template, with all timing driven through one
 * shared main-thread Handler. loadDialog requests a single ad for the template's scene and keeps a
 * PushDialog if the result carries a push template; a static flag stops requests from overlapping
 * across tasks. Showing is done by posting this task to run as a delayed message. onAdChanged
 * posts it after the ad-specific delay, and scheduleShow posts it after 500 ms unless an
 * ad-specific post is still pending. run waits for any dialog already on screen to close, and
 * showDialog then shows at most once, and only while the manager is idle.
 */
package com.kwad.components.ad.push;

import shield.runtime.text.codec.strings.OpenOptions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cipher.text.decoder.StringDecoder;
import com.kwad.components.ad.dialog.callback.DialogShowCallback;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.scene.SceneLoader;
import com.kwad.components.core.ui.dialog.DialogDismissListener;
import com.kwad.components.core.ui.dialog.DialogShowManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SharedPrefsUtils;

import java.util.List;

public final class PushTask implements Runnable {
    // shared across tasks so only one dialog ad request runs at a time
    private static volatile boolean requesting = false;

    /**
     * Static and bound to the main looper, so every task's posts run on the main thread and
     * hasMessages sees posts from all tasks.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set just before show, so a later run of the same task cannot show a second dialog.
     */
    private boolean shown = false;
    private final AdTemplate adTemplate;
    /**
     * Holds the value from getPushAdShowAfterMillis and serves as the delay in milliseconds for
     * onAdChanged; for example, 3000 shows the dialog about three seconds after the ad goes
     * inactive.
     */
    private final long pushId;
    @Nullable
    private PushDialog dialog = null;

    public PushTask(@NonNull AdTemplateHolder adTemplateHolder) {
        this.adTemplate = adTemplateHolder.getAdTemplate();
        this.pushId = AdInfoHelper.getPushAdShowAfterMillis(AdTemplateHelper.getAdInfo(adTemplate));
        Logger2.d(OpenOptions.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 154)
                + adTemplate.hashCode() + StringDecoder.decode(new byte[]{}, 230) + pushId);
    }

    @MainThread
    private void showDialog() {
        // Re-checked at show time, because a push-style ad or proxy component may have appeared
        // after the message was posted.
        if (!PushAdManager.getInstance().isIdle()) {
            Logger2.d(OpenOptions.decode(new byte[]{}, 216), OpenOptions.decode(new byte[]{}, 185));
            return;
        }
        // Cleared here rather than after loading, so no other task can start a request while a
        // loaded dialog waits to be shown.
        requesting = false;
        if (shown) {
            return;
        }
        // If loading failed or is still in flight, nothing is shown and shown stays false, so a
        // later run can try again.
        if (dialog != null && dialog.isReady()) {
            shown = true;
            dialog.show(new DialogShowCallback() {
                @Override
                public final void onShow() {
                    // Saves the show time and updates the shared show state only once the dialog
                    // is actually displayed.
                    SharedPrefsUtils.setLastPushAdShowTime(System.currentTimeMillis());
                    PushShowState.getInstance().onPushShown();
                }

                @Override
                public final void onClose() {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 176), OpenOptions.decode(new byte[]{}, 180));
                    PushShowState.getInstance().onPushClosed();
                    // Taking the task out of the manager's list stops later dispatches from
                    // scheduling it again.
                    PushAdManager.getInstance().removeTask(PushTask.this);
                }
            });
        }
    }

    public final void onAdChanged(AdTemplateHolder holder) {
        AdTemplate adTemplate = holder.getAdTemplate();
        // Relies on AdTemplate.equals, so any holder whose template is not this task's template is
        // only logged.
        if (adTemplate.equals(this.adTemplate)) {
            Logger2.d(OpenOptions.decode(new byte[]{}, 114), OpenOptions.decode(new byte[]{}, 43) + pushId
                    + OpenOptions.decode(new byte[]{}, 82) + adTemplate.hashCode());
            if (holder.supportPushAd()) {
                // Tags the post with what 1000001; while it is pending, scheduleShow on any task
                // posts nothing.
                postDelayed(1000001, this, pushId);
            }
        } else {
            Logger2.d(OpenOptions.decode(new byte[]{}, 173), OpenOptions.decode(new byte[]{}, 169));
        }
    }

    public final void loadDialog() {
        Logger2.w(StringDecoder.decode(new byte[]{}, 47), OpenOptions.decode(new byte[]{}, 156) + requesting);
        // While any task's request is still open, this call is dropped rather than queued, and
        // such a task may end up with no dialog.
        if (requesting) {
            return;
        }
        // Without an ad scene no request is made, and requesting is left unchanged.
        if (adTemplate.mAdScene != null) {
            requesting = true;
            SceneLoader.loadSingleAds(adTemplate.mAdScene, new SceneLoader.LoadListener() {
                @Override
                public final void onRequestResult(int adNumber) {
                }

                @Override
                public final void onAdsLoaded(@Nullable List<LoadedAd> adModels) {
                    Logger2.d(OpenOptions.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 81) + adModels);
                    if (adModels != null && adModels.size() > 0) {
                        // Only the first loaded ad is used; any others are ignored.
                        AdTemplate dialogAdTemplate = adModels.get(0).getAdTemplate();
                        if (!AdInfoHelper.hasPushTkTemplate(AdTemplateHelper.getAdInfo(dialogAdTemplate))) {
                            // Each failure path clears the flag so another task's loadDialog can
                            // request again; on success it stays set until showDialog.
                            requesting = false;
                            Logger2.d(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 127));
                            return;
                        }
                        Logger2.d(StringDecoder.decode(new byte[]{}, 29), OpenOptions.decode(new byte[]{}, 236));
                        Context context = ServiceProvider.getContext();
                        // Built with the context from ServiceProvider, since this task holds none
                        // of its own.
                        dialog = new PushDialog(context, dialogAdTemplate);
                    } else {
                        requesting = false;
                    }
                }

                @Override
                public final void onError(int code, String msg) {
                    Logger2.d(OpenOptions.decode(new byte[]{}, 40), OpenOptions.decode(new byte[]{}, 116) + msg);
                    requesting = false;
                }
            });
        }
    }

    @Override
    public final void run() {
        // wait until the currently shown dialog is dismissed
        if (DialogShowManager.getInstance().isShowing()) {
            // Defers the show until the current dialog closes, so two dialogs never overlap.
            DialogShowManager.getInstance().addDismissListener(new DialogDismissListener() {
                @Override
                public final void onDialogDismissed() {
                    // Unregisters itself first, so the listener fires only once for this task.
                    DialogShowManager.getInstance().removeDismissListener(this);
                    showDialog();
                }
            });
        } else {
            showDialog();
        }
    }

    public final void scheduleShow() {
        Logger2.d(OpenOptions.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 12));
        // Checks by what value only, so a pending ad-specific delayed post from any task
        // suppresses this shorter 500 ms path.
        if (!mainHandler.hasMessages(1000001)) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 185), OpenOptions.decode(new byte[]{}, 247));
            postDelayed(1000002, this, 500);
        }
    }

    private static void postDelayed(int what, Runnable runnable, long delayMillis) {
        Handler handler = mainHandler;
        // Message.obtain with a Runnable makes the handler call run() when the message is
        // delivered, while what lets hasMessages find it.
        Message message = Message.obtain(handler, runnable);
        message.what = what;
        handler.sendMessageDelayed(message, delayMillis);
    }
}
