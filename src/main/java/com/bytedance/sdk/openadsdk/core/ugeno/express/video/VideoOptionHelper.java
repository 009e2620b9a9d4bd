/*
 * Maps one named template option onto an express ad view. When the name matches a fixed option
 * key, it reads an integer attribute from the component style, clamps that value against the ad
 * info, and passes the result to the view through setOptionValue.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.express.video;

import com.stringguard.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.component.ComponentConfig;
import com.bytedance.sdk.openadsdk.core.jsbridge.AdActionHandler2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdView;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

public class VideoOptionHelper {

    public static final HashSet<String> allowedKeys = new HashSet<>(
            Arrays.asList(new String[]{
            })
    );

    public static void applySetting(ExpressAdView js, AdInfo2 adInfo, String name, ComponentConfig.ComponentStyle s) {
        if (s != null && js != null) {
            Map<String, String> m = s.getAttributes();
            // only a single option name is handled here
            if (name.equals(StringDecoder.decode(new byte[]{}, 30))) {
                // Stays 0 when the attributes, the key or a numeric value are missing.
                // Integer.parseInt also throws NumberFormatException on null, so an absent key
                // ends in the catch and keeps 0.
                int playType = 0;
                if (m != null) {
                    try {
                        String v = m.get(StringDecoder.decode(new byte[]{}, 107));
                        int i = Integer.parseInt(v);
                        playType = AdActionHandler2.clampIndex(adInfo, i);
                    } catch (NumberFormatException ignored) {
                    }
                }
                js.setOptionValue(playType);
            }
        }
    }
}
