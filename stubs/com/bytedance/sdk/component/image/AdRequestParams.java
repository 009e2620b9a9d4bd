// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.AdRequestParams: what an image request reports
// on its way (decode start 10, decode end 11); keeps the last value per event and hands it to onEvent, the name the
// splash material loader overrides; only the members its callers use.
package com.bytedance.sdk.component.image;

import java.util.HashMap;
import java.util.Map;

public class AdRequestParams {
    private final Map<Integer, Object> reported = new HashMap<>();

    public void report(int event, Object value) {
        reported.put(event, value);
        onEvent(event, value);
    }

    public void onEvent(int event, Object value) { }
}
