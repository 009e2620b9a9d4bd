/*
 * Maps a load-type value to an int code: an Integer passes through unchanged, the LOAD and PRELOAD
 * constants become 3 and 1, and everything else becomes -1.
 */
package com.bytedance.sdk.openadsdk.core.log;

import com.guard.text.decoder.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

public class LoadTypeConverter {
    private static Boolean classAvailable;

    /**
     * Probes for a class by name once and caches the answer in classAvailable, so later calls skip
     * Class.forName; any Throwable from the probe counts as absent.
     */
    private static boolean isLoadTypeAvailable() {
        if (classAvailable == null) {
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, 73));
                classAvailable = true;
            } catch (Throwable ignored) {
                classAvailable = false;
            }
        }
        return classAvailable;
    }

    /**
     * Convert specified load type object to integer.
     */
    public static int toLoadType(Object loadType) {
        if (loadType == null) {
            return -1;
        }

        if (loadType instanceof Integer) {
            return (int) loadType;
        }

        // The enum is touched only after the probe succeeds. UNKNOWN and unrecognised objects
        // reach -1, and so does every non-Integer value when the probe fails.
        if (isLoadTypeAvailable()) {
            try {
                if (TTAdLoadType.LOAD == loadType) {
                    return 3;
                } else if (TTAdLoadType.PRELOAD == loadType) {
                    return 1;
                } else if (TTAdLoadType.UNKNOWN == loadType) {
                    // UNKNOWN falls through to -1
                }
            } catch (Throwable ignored) {}
        }
        return -1;
    }
}
