/*
 * Sends interaction events for a single ad model. Three of the methods each hand a RequestTask to
 * the AdEventReporter singleton. In each task, buildRequest packs one or two values into a small
 * JSON string and stores it as the source name, next to the ad's creative id and a fixed type.
 * reportEvent works differently: it maps an integer found in the extras to a render type and
 * passes everything to InteractUtils.reportEventMap.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import guard.strings.codec.runtime.text.StringDecoder;

import com.guard.codec.text.StringCipher;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings3;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.net.task.RequestTask;

import java.util.Map;

import org.json.JSONObject;

public class InteractEventReporter {

    /**
     * Public and not final, so it can be replaced; each task reads the creative id when its
     * buildRequest runs, not when the report method is called.
     */
    public AdInfo2 adModel;

    public InteractEventReporter(AdInfo2 model) {
        this.adModel = model;
    }

    public void reportStatus(int iconStatus) {
        AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult buildRequest() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 10), iconStatus);
                return ReportData.create()
                        .setCreativeId(adModel.getCreativeId())
                        .setType(StringCipher.decode(new byte[]{}, 139))
                        .setSourceName(jsonObject.toString());
            }
        }, StringDecoder.decode(new byte[]{}, 232));
    }

    public void reportWithFlag(int flagId, boolean finished) {
        AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult buildRequest() throws Exception {
                // The flag id and the finished state go into one JSON object, which is serialized
                // into the source name.
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(StringCipher.decode(new byte[]{}, 13), flagId);
                jsonObject.putOpt(StringDecoder.decode(new byte[]{}, 205), finished);
                return ReportData.create()
                        .setCreativeId(adModel.getCreativeId())
                        .setType(StringCipher.decode(new byte[]{}, 136))
                        .setSourceName(jsonObject.toString());
            }
        }, StringDecoder.decode(new byte[]{}, 7));
    }

    public void reportCount(int count) {
        AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult buildRequest() throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(StringCipher.decode(new byte[]{}, 43), count);
                return ReportData.create()
                        .setCreativeId(adModel.getCreativeId())
                        .setType(StringDecoder.decode(new byte[]{}, 8))
                        .setSourceName(jsonObject.toString());
            }
        }, StringCipher.decode(new byte[]{}, 72));
    }

    public void reportEvent(boolean show,Map<String,Object> extras){
        String adTypeString = AdSettings3.getSizeText(adModel);
        // Stays -1 when extras is null, the key is missing, the value is not an Integer, or the
        // value is any integer other than 0 or 1.
        int type = -1;
        if(extras !=null){
            Object value = extras.get(StringCipher.decode(new byte[]{}, 57));
            if(value instanceof  Integer){
                int integer = (int) value;
                // The mapping inverts the input: 1 gives type 1 and 0 gives type 2, so extras
                // holding 0 under this key passes render type 2 on.
                if(integer ==1){
                    type = 1;
                }else if (integer ==0){
                    type = 2;
                }
            }
        }

        // extras is passed on unchanged, so its own entries also end up in the logged JSON.
        InteractUtils.reportEventMap(adModel,show,adTypeString,type,extras);
    }
}
