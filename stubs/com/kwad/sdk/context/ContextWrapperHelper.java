// Stand-in for the ad SDK's plugin context wrapping: off, as no plugin is loaded here; each context stays as it is.
package com.kwad.sdk.context;

import android.content.Context;

public final class ContextWrapperHelper {
    public static boolean isEnabled() { return false; }
    public static Context wrapContextIfNeed(Context context) { return context; }
    public static Context unwrapContext(Context context) { return context; }
    public static Context unwrapApplicationContext(Context context) { return context.getApplicationContext(); }
}
