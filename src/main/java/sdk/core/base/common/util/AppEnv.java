package sdk.core.base.common.util;

import android.content.Context;

/** Holds the application context for the pay module once the payments are set up. */
public final class AppEnv {
    private static Context context;

    private AppEnv() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
