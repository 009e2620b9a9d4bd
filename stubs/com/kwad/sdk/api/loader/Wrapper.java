// Stand-in for the ad SDK loader's context wrapper: with no plugin loaded a context needs no wrapping.
package com.kwad.sdk.api.loader;

import android.content.Context;

public class Wrapper {
    public static void onDestroy(Context context) {}
    public static Context wrapContextIfNeed(Context context) { return context; }
}
