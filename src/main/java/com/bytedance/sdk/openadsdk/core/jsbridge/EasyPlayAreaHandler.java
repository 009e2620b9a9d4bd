/*
 * Reconciles two interaction areas on the InteractionView of an AdModel: one reported through the
 * bridge and one estimated by the view itself. register adds the class twice, with a different
 * action string each time, and both instances share the same AdInfo2 and AdModel. One action takes
 * the first array entry as an AreaInfo and compares it with the estimate. It then applies a merged
 * area or resets the view, and sends the renderer an event naming the outcome. The other action
 * returns the view's estimate as JSON.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import guard.runtime.strings.cipher.decode.StringCipher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.protect.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.StatelessHandler;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AreaInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractionView;

import org.json.JSONArray;
import org.json.JSONObject;

public class EasyPlayAreaHandler extends StatelessHandler<JSONObject, JSONObject> {
    private AdInfo2 interactionInfo;
    private AdModel renderer;
    /**
     * Fixed per registered instance; it chooses which branch handle runs.
     */
    private String action;

    public EasyPlayAreaHandler(AdInfo2 interactionInfo, AdModel renderer, String action) {
        this.interactionInfo = interactionInfo;
        this.renderer = renderer;
        this.action = action;
    }

    public static void register(RequestExecutor requestExecutor, AdInfo2 interactionInfo, AdModel renderer) {
        requestExecutor.register(StringDecoder.decode(new byte[]{}, 123), new EasyPlayAreaHandler(interactionInfo, renderer, StringCipher.decode(new byte[]{}, 120)));
        requestExecutor.register(StringDecoder.decode(new byte[]{}, 147), new EasyPlayAreaHandler(interactionInfo, renderer, StringDecoder.decode(new byte[]{}, 220)));
    }

    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject request, @NonNull CallContext model) throws Exception {
        // Fetched on each call rather than cached, so the renderer's current interaction view is
        // used.
        InteractionView interView = renderer.getInteractionView();
        if (action.equals(StringCipher.decode(new byte[]{}, 193))) {
            JSONArray easyPlayInteractionAreaInfoJson = request.optJSONArray(StringCipher.decode(new byte[]{}, 15));
            AreaInfo easyPlayInteractionAreaInfo = null;
            AreaInfo estimatedInteractionAreaInfo = null;

            // Only the first element is read. A missing or empty array leaves both areas null,
            // which leads into the first branch below.
            if (easyPlayInteractionAreaInfoJson != null && easyPlayInteractionAreaInfoJson.length() > 0) {
                JSONObject easyPlayInteractionAreaInfoData = easyPlayInteractionAreaInfoJson.getJSONObject(0);

                if (easyPlayInteractionAreaInfoData != null) {
                    easyPlayInteractionAreaInfo = AreaInfo.fromJson(easyPlayInteractionAreaInfoData);
                    if (interView != null) {
                        interView.setEasyPlayInteractionAreaInfo(easyPlayInteractionAreaInfo);
                        // The estimate is parsed only when a reported area exists and a view is
                        // present; otherwise it stays null.
                        estimatedInteractionAreaInfo = AreaInfo.fromJson(interView.getEstimatedInteractionAreaInfo());
                    }
                }
            }


            // With no estimate, the reported area is applied through merge with a null base,
            // passing 1 as the second argument.
            if (estimatedInteractionAreaInfo == null) {
                //Estimated交互区域数据未设置
                if (interView != null) {
                    interView.updateInteractionArea(AreaInfo.merge(null, easyPlayInteractionAreaInfo), 1);
                    renderer.sendEvent(StringCipher.decode(new byte[]{}, 4), null);
                }
            } else if (easyPlayInteractionAreaInfo == null) {
                //EasyPlay交互区域数据未设置
                interView.updateInteractionArea(null, -1);
                interView.resetInteractionArea();
                renderer.sendEvent(StringCipher.decode(new byte[]{}, 135), null);
            } else {
                // 2 区域面积
                double estimatedInteractionAreaInfoSquare = AreaInfo.intersectionArea(estimatedInteractionAreaInfo, easyPlayInteractionAreaInfo);
                double easyPlayInteractionSquare = easyPlayInteractionAreaInfo.width
                        * easyPlayInteractionAreaInfo.height;
                double estimatedInteractionSquare = estimatedInteractionAreaInfo.width
                        * estimatedInteractionAreaInfo.height;
                // 3 基准和EasyPly全区域是否有值，没有值则以另一个为主，因为本质还是相差多少比例，单边出现空不影响判断
                if (estimatedInteractionSquare == 0) {
                    interView.updateInteractionArea(AreaInfo.merge(estimatedInteractionAreaInfo, easyPlayInteractionAreaInfo), 1);
                    renderer.sendEvent(StringDecoder.decode(new byte[]{}, 114), null);
                } else if (easyPlayInteractionSquare == 0) {
                    interView.updateInteractionArea(null, -1);
                    interView.resetInteractionArea();
                    renderer.sendEvent(StringDecoder.decode(new byte[]{}, 88), null);
                } else {
                    double ratio = estimatedInteractionAreaInfoSquare
                            / easyPlayInteractionSquare;

                    // Example: two 100 by 100 areas that overlap by 8000 give a ratio of 8000 /
                    // 10000 = 0.8, which is active. An overlap of 7999 gives 0.7999, which resets
                    // the view.
                    boolean isActive = ratio >= 0.8;
                    Logger.log(StringDecoder.decode(new byte[]{}, 160), StringCipher.decode(new byte[]{}, 150) + estimatedInteractionSquare + StringDecoder.decode(new byte[]{}, 129) + easyPlayInteractionSquare + StringDecoder.decode(new byte[]{}, 234) + estimatedInteractionAreaInfoSquare + StringDecoder.decode(new byte[]{}, 196) + ratio);

                    if (!isActive) {
                        interView.updateInteractionArea(null, -1);
                        interView.resetInteractionArea();
                        renderer.sendEvent(StringDecoder.decode(new byte[]{}, 100), null);
                    } else {
                        // The second argument is the relative difference between the overlap and
                        // the estimate. With the numbers above and an estimate of 10000, it is
                        // (8000 - 10000) / 10000 = -0.2.
                        interView.updateInteractionArea(AreaInfo.merge(estimatedInteractionAreaInfo, easyPlayInteractionAreaInfo), (estimatedInteractionAreaInfoSquare - estimatedInteractionSquare)/estimatedInteractionSquare);
                        renderer.sendEvent(StringDecoder.decode(new byte[]{}, 122), null);
                    }
                }
            }
        } else if (action.equals(StringDecoder.decode(new byte[]{}, 20))) {
            // Returns the estimate JSON directly. With no view, or after the area branch, the
            // handler returns null.
            if(interView != null){
                JSONObject estimatedInteractionAreaInfo = interView.getEstimatedInteractionAreaInfo();
                return estimatedInteractionAreaInfo;
            }
        }
        return null;
    }
}
