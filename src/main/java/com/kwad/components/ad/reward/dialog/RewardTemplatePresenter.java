/*
 * Drives the content of the reward dialog. createRenderer casts the caller context to
 * RewardDialogCallerContext, keeps it, and builds a RewardDialogRenderer from its reward presenter
 * and play duration. Registered JS handlers feed back into that context: reward status reports are
 * forwarded through onTaskComplete. A state request for a decoded method name is answered with the
 * current RewardStateManager state and then subscribes the handler to later changes. Ad actions
 * also trigger the reward presenter's action helper.
 */
package com.kwad.components.ad.reward.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.shield.strings.codec.StringDecoder;
import com.kwad.components.ad.reward.webbridge.RewardInfo;
import com.kwad.components.ad.reward.webbridge.RewardInfoJsHandler;
import com.kwad.components.ad.reward.webbridge.RewardStateManager;
import com.kwad.components.ad.reward.webbridge.RewardStatusListener;
import com.kwad.components.core.webview.jshandler.StateRequestListener;
import com.kwad.components.core.webview.jshandler.WebCardStateHandler;
import com.kwad.components.core.webview.tachikoma.TkRenderer;
import com.kwad.components.core.webview.tachikoma.dialog.DialogPresenter;
import com.kwad.sdk.components.JsBridgeRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.core.webview.bridge2.AdTemplateInfo;

public final class RewardTemplatePresenter extends DialogPresenter implements RewardTemplateListener {
    /**
     * Assigned only in createRenderer; until then it is null, so onTaskComplete and onAdAction
     * have no effect.
     */
    private RewardDialogCallerContext taskGroup;

    public final void onTaskComplete(RewardInfo rewardInfo) {
        if (taskGroup != null) {
            taskGroup.notifyRewardInfo(rewardInfo);
        }
    }

    @Override
    public final TkRenderer createRenderer() {
        // The cast throws if the caller context is of another type; RewardTemplateDialog supplies
        // a RewardDialogCallerContext.
        taskGroup = (RewardDialogCallerContext) callerContext;
        return new RewardDialogRenderer(taskGroup.getRewardPresenter(),
                taskGroup.playDuration,
                getContext());
    }

    @Override
    public final void onAdAction(@Nullable AdTemplateInfo adTemplateInfo) {
        super.onAdAction(adTemplateInfo);
        if (taskGroup != null && taskGroup.getRewardPresenter() != null) {
            taskGroup.getRewardPresenter().actionHelper.onAction();
        }
    }

    @Override
    public final void registerJsHandlers(JsBridgeRegistry components, JsContext jsContext) {
        super.registerJsHandlers(components, jsContext);
        components.registerHandler(new RewardInfoJsHandler(new RewardStatusListener() {
            @Override
            public void onStatusChanged(RewardInfo rewardInfo) {
                // Logs the reported status before forwarding the reward info to the caller
                // context.
                Logger2.d(StringDecoder.decode(new byte[]{}, 84),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 149)).append(rewardInfo.getStatus()).toString());
                onTaskComplete(rewardInfo);
            }
        }));
        components.registerHandler(new WebCardStateHandler(new StateRequestListener() {
            @Override
            public void onRequest(WebCardStateHandler dataSource, String method) {
                // Other method names are ignored; for the matching one, the current state is sent
                // first and the handler is registered afterwards, so it receives both the snapshot
                // and later updates.
                if (TextUtils.equals(method,
                        StringDecoder.decode(new byte[]{}, 97))) {
                    dataSource.notifyState(RewardStateManager.getInstance().getState());
                    RewardStateManager.getInstance().addCallback(dataSource);
                }
            }
        }));
    }
}
