/*
 * Handles an asynchronous bridge request to show an ad on the AdModel it was built with. It parses
 * the ad from the call's parameters, fills in the ad's template data from its dynamic template if
 * needed, and asks the controller to show it at the requested index. Every outcome inside the main
 * try, success or failure, is reported to AdEventReporter with its own numeric code and then
 * passed to LiveManager's onShowResult. Only the success path delivers a reply to the page.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import textguard.runtime.codec.strings.base.Decoder;

import com.stringvault.codec.util.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.TemplateData;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdShowHandler extends CallbackTask<JSONObject, JSONObject> {

    /**
     * A weak reference does not keep the controller reachable; once the controller is collected,
     * doExecute cancels the task.
     */
    private WeakReference<AdModel> controllerRef;

    public AdShowHandler(AdModel controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    public static void register(RequestExecutor requestExecutor, final AdModel controller) {
        // Each task the factory creates gets its own handler instance wrapping the same
        // controller.
        requestExecutor.registerFactory(Decoder.decode(new byte[]{},53), new CallbackTask.TaskFactory() {
            @Override
            public CallbackTask create() {
                return new AdShowHandler(controller);
            }
        });
    }

    @Override
    public void doExecute(JSONObject params, CallContext request) throws Exception {
        // Runs before any check, so the call is counted even when it later fails.
        AdSdkManager.getInstance().onBridgeCall();

        JSONObject errorMessage = new JSONObject();
        AdInfo2 ad = null;
        try {
            WeakReference<AdModel> ref = this.controllerRef;
            if (ref == null) {
                // Code 1 is reported when no reference was stored; the still-empty error object
                // goes with it.
                AdEventReporter.getInstance().report(Decoder.decode(new byte[]{},178), Decoder.decode(new byte[]{},109),1,errorMessage);
                LiveManager.getInstance().onShowResult(null);
                return;
            }

            AdModel controller = ref.get();
            if (controller == null) {
                // A collected controller cancels the task before code 2 is reported.
                cancel();
                AdEventReporter.getInstance().report(Decoder.decode(new byte[]{},59), StringDecoder.decode(new byte[]{},131),2,errorMessage);
                LiveManager.getInstance().onShowResult(null);
                return;
            }


            if (params != null) {
                ad = AdInfoParser.parse(params);
                // The index defaults to -1 when the key is missing and is passed to showAd
                // unchanged.
                int index = params.optInt(Decoder.decode(new byte[]{},130), -1);

                if (ad != null) {
                    // The ad is marked as showing before the controller is called. Its report id
                    // and log extra go into the error object used by every later report, and
                    // putOpt skips null values.
                    ad.setShowing(true);
                    errorMessage.putOpt(Decoder.decode(new byte[]{},172), ad.getReportId());
                    errorMessage.putOpt(Decoder.decode(new byte[]{},76), ad.getLogExtra());

                    // fill in missing template data from the dynamic template
                    if (ad.getTemplateData()==null){
                        // Template data that is already set is kept; otherwise it is built only
                        // when both a template and its data exist.
                        DynamicTemplateInfo template = ad.getTemplateInfo();
                        if (template!=null){
                            JSONObject data = template.getData();
                            if (data!=null){
                                ad.setTemplateData(TemplateData.fromJson(data));
                            }
                        }
                    }

                    controller.showAd(ad, index);
                } else {
                    // Code 4 means the parameters were present but did not parse into an ad.
                    AdEventReporter.getInstance().report(Decoder.decode(new byte[]{},241), StringDecoder.decode(new byte[]{},189),4,errorMessage);
                    LiveManager.getInstance().onShowResult(ad);
                    return;
                }

            } else {
                // Code 3 means the call arrived without parameters.
                AdEventReporter.getInstance().report(Decoder.decode(new byte[]{},168), Decoder.decode(new byte[]{},223),3,errorMessage);
                LiveManager.getInstance().onShowResult(null);
                return;
            }
        } catch (Throwable t) {
            // Failures while parsing or showing report code 0 and notify LiveManager, then the
            // exception is rethrown to the caller.
            AdEventReporter.getInstance().report(Decoder.decode(new byte[]{},36), StringDecoder.decode(new byte[]{},82),0,errorMessage);
            LiveManager.getInstance().onShowResult(ad);
            throw t;
        }

        // On success, reporting and notification happen before the reply, so they still occur if
        // delivering the reply fails.
        AdEventReporter.getInstance().report(StringDecoder.decode(new byte[]{},198), StringDecoder.decode(new byte[]{},0),0,errorMessage);
        LiveManager.getInstance().onShowResult(ad);
        try {
            JSONObject response = new JSONObject();
            response.put(Decoder.decode(new byte[]{89,119,120,113,65,103,61,61,10},200), 200);
            deliver(response);
        } catch (Exception e) {
            // A failure while building or delivering the reply is only logged at debug level.
            LogUtils.d(Decoder.decode(new byte[]{},141), e.getMessage());
        }
    }

    @Override
    public void onRelease() {

    }
}
