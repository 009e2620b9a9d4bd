/*
 * Static helpers for hit-testing and event logging of interact views. isClickInView compares a
 * ClickEvent's touch point with the view's on-screen rectangle. reportEventMap and reportEventJson
 * both add a show flag, a render type and the ad type text to a JSON object and log it through
 * AdEventLogger. They differ in the type of input they take, how they encode show, and how they
 * handle JSON errors.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import guard.strings.codec.runtime.text.StringDecoder;

import android.view.View;

import com.guard.codec.text.StringCipher;
import com.bytedance.sdk.component.adexpress.InteractionEvent;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.event.AdEventLogger;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ClickEvent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractUtils {
    public static boolean isClickInView(View view, InteractionEvent event) {
        // A null view and any event that is not a ClickEvent both count as outside.
        if (view == null) return false;

        int[] location = new int[2];
        // The rectangle is in screen coordinates, so touchX and touchY must be screen coordinates
        // too for the test to hold.
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int width = view.getWidth();
        int height = view.getHeight();
        if (event instanceof ClickEvent) {
            ClickEvent clickEvent = (ClickEvent) event;
            return isPointInside(left, top, width, height, clickEvent.touchX, clickEvent.touchY);
        }
        return false;
    }

    /**
     * Returns null unless the event is a ClickEvent with extra JSON; a missing key yields
     * optString's empty string rather than null.
     */
    public static String getJsonString(InteractionEvent callback) {
        if (callback instanceof ClickEvent) {
            JSONObject json = ((ClickEvent) callback).getExtraJson();
            if (json != null) {
                String value = json.optString(StringCipher.decode(new byte[]{}, 86));
                return value;
            }
        }
        return null;
    }

    /**
     * Edges are inclusive: for a view at (10, 20) sized 100x50, the point (110, 70) is inside
     * while (110.5, 70) is not.
     */
    private static boolean isPointInside(int x, int y, int width, int height, float pointX, float pointY) {
        int right = x + width;
        int bottom = y + height;
        return pointX >= x && pointX <= right && pointY >= y && pointY <= bottom;
    }

    public static void reportEventMap(AdInfo2 m, boolean show, String adTypeString, int renderType,Map<String, Object> extras){
        // A null conversion result falls back to an empty object, so the three fields are still
        // added when there are no extras.
        JSONObject jsonObject = AdSdkUtils.mapToJson(extras);
        if(jsonObject==null){
            jsonObject = new JSONObject();
        }
        try {
            // show is encoded as 1 or 0 here, unlike reportEventJson, which uses 1 or 2; JSON
            // errors are swallowed and the event is logged with whatever was added.
            jsonObject.put(StringCipher.decode(new byte[]{}, 246),show ? 1 : 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 72),renderType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 111),adTypeString);
        } catch (JSONException e) {
        }
        AdEventLogger.logEvent(m, StringDecoder.decode(new byte[]{}, 2), jsonObject);
    }

    public static void reportEventJson(AdInfo2 m, boolean show, String adTypeString, int renderType,JSONObject json){
        // A non-null object from the caller is modified in place; a new object is created only for
        // null.
        if(json==null){
            json = new JSONObject();
        }
        try {
            json.put(StringCipher.decode(new byte[]{}, 216),show ? 1 : 2);
            json.put(StringCipher.decode(new byte[]{}, 182),renderType);
            json.put(StringDecoder.decode(new byte[]{}, 243),adTypeString);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        AdEventLogger.logEvent(m, StringCipher.decode(new byte[]{}, 55), json);
    }
}
