/*
 * Reports the display cutout's safe-area insets to page script, together with the ad's extra info.
 * getSafeAreaInsets walks from the weakly held ad model to its context, activity window, decor
 * view and root insets. It returns null at the first missing link, for a non-Activity context, or
 * below API 28. handle adds the inset object with putOpt, so a null simply leaves that key out,
 * then adds the extra info when an info object was given.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import codec.strings.runtime.decode.impl.Decoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeAreaHandler extends SyncTask<JSONObject, JSONObject> {
    private WeakReference<AdModel> adRef;
    private AdInfo2 info;

    public SafeAreaHandler(AdModel ad,AdInfo2 info) {
        adRef = new WeakReference<>(ad);
        this.info = info;
    }

    /**
     * Returns the four safe inset values from DisplayCutout, in pixels, or null.
     * getRootWindowInsets is non-null only once the decor view is attached, so a call made before
     * attachment also returns null.
     */
    private JSONObject getSafeAreaInsets() {
        if (adRef == null) return null;

        AdModel ad = adRef.get();
        if (ad == null) return null;

        Context context = ad.getContext();
        if (context == null) return null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window == null) return null;

            View decorView = window.getDecorView();
            if (decorView == null) return null;

            // DisplayCutout and getDisplayCutout exist from Android 9 (API 28), so older devices
            // fall through to null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets rootWindowInsets = decorView.getRootWindowInsets();

                if (rootWindowInsets == null) return null;

                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();

                // Screens without a cutout report none
                if (displayCutout == null) return null;

                try {
                    JSONObject safeAreaInsets = new JSONObject();
                    safeAreaInsets.put(StringDecoder.decode(new byte[]{}, 21), displayCutout.getSafeInsetTop());

                    safeAreaInsets.put(Decoder.decode(new byte[]{}, 158), displayCutout.getSafeInsetBottom());

                    safeAreaInsets.put(Decoder.decode(new byte[]{}, 62), displayCutout.getSafeInsetLeft());

                    safeAreaInsets.put(StringDecoder.decode(new byte[]{}, 189), displayCutout.getSafeInsetRight());

                    return safeAreaInsets;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        return null;
    }


    public static void register(RequestExecutor executor,AdInfo2 info,AdModel ad){
        executor.register(Decoder.decode(new byte[]{}, 100),new SafeAreaHandler(ad,info));
    }


    @Override
    public JSONObject handle(JSONObject params, BridgeContext chain) throws Exception {
        JSONObject result = new JSONObject();
        // putOpt skips null values, so with no cutout or no attached view the reply lacks this key
        // instead of holding a null.
        result.putOpt(Decoder.decode(new byte[]{}, 121),getSafeAreaInsets());
        if(info != null){
            // In org.json, put with a null value removes the key, so a null extra info also leaves
            // it out.
            result.put(Decoder.decode(new byte[]{}, 36),info.getAdExtraInfo());
        }
        return result;
    }
}
