/*
 * Builds scene-level analytics events and passes them to CommercialReporter. Load, detail, action
 * and count reports each fill a SceneActionRecord with a stage label and scene data. They then
 * hand it to submitSceneEvent, which builds and reports the event on the global thread pool at
 * sample rate 0.001. reportSceneError instead reports synchronously at rate 1.0. Every public
 * method catches any Throwable and forwards it to ServiceProvider, so reporting never throws into
 * the caller.
 */
package com.kwad.sdk.commercial.action;

import guard.strings.runtime.codec.support.OpenOptions;

import com.shield.text.codec.StringDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

public final class SceneReporter {
    // Scene events are reported off the caller's thread.
    private static void submitSceneEvent(SceneImpl scene, ErrorRecord errorRecord) {
        // The Runnable captures scene and errorRecord and reads scene.getAdStyle() only when it
        // runs. A null scene that reaches this point therefore fails inside the task, where the
        // inner catch handles it, not in the caller's catch.
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The sample rate here is 0.001, against 1.0 in reportSceneError.
                    CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[0], 81)).setSampleRate(0.001d).setTemplateInfo(AdTemplateInfo.fromAdStyle(scene.getAdStyle())).setTags(StringDecoder.decode(new byte[0], 133), OpenOptions.decode(new byte[0], 43)).setRecord(errorRecord));
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }

    /**
     * scene.getAdNum() is read on the calling thread before submission, so a null scene fails here
     * and is caught below.
     */
    public static void reportSceneLoad(SceneImpl scene) {
        try {
            submitSceneEvent(scene, SceneActionRecord.create().setStage(OpenOptions.decode(new byte[0], 135)).setAdNum(scene.getAdNum()).setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same as the load report but adds both the action type and its detail string under a
     * different stage label.
     */
    public static void reportSceneDetail(SceneImpl scene, String detailType, String actionDetail) {
        try {
            submitSceneEvent(scene, SceneActionRecord.create().setStage(StringDecoder.decode(new byte[0], 88)).setAdNum(scene.getAdNum()).setActionType(detailType).setActionDetail(actionDetail).setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSceneAction(SceneImpl scene, String actionType) {
        try {
            submitSceneEvent(scene, SceneActionRecord.create().setStage(OpenOptions.decode(new byte[0], 115)).setAdNum(scene.getAdNum()).setActionType(actionType).setPosId(scene.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Unlike the other scene reports, the ad count comes from the adCount argument rather than
     * scene.getAdNum(), and no position id is set. The scene is used only for its ad style inside
     * the background task.
     */
    public static void reportSceneCount(SceneImpl scene, int adCount) {
        try {
            submitSceneEvent(scene, SceneActionRecord.create().setStage(StringDecoder.decode(new byte[0], 134)).setAdNum(adCount));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Runs synchronously on the caller's thread and takes a raw ad style instead of a scene. The
     * tag and the stage come from identical decode calls. The error code is converted through
     * AdTemplateInfo.mapErrorCode before it is stored.
     */
    public static void reportSceneError(int adStyle, int errorCode, String errorMessage, String actionType) {
        try {
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[0], 170)).setSampleRate(1.0d).setTemplateInfo(AdTemplateInfo.fromAdStyle(adStyle)).setTags(StringDecoder.decode(new byte[0], 84), OpenOptions.decode(new byte[0], 117)).setRecord(SceneActionRecord.create().setStage(StringDecoder.decode(new byte[0], 84)).setActionType(actionType).setErrorCode(AdTemplateInfo.mapErrorCode(errorCode)).setErrorMsg(errorMessage)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
