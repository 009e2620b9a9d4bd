// Stand-in for the Kuaishou ad SDK's entry point KsAdSDK: starts for a non-empty app id and hands out the one
// load manager. Not the real SDK.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    /** Starts the SDK for the app id; an empty id starts nothing. */
    public static boolean init(Context context, String id) {
        if (context == null || id == null || id.isEmpty()) {
            return false;
        }
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
