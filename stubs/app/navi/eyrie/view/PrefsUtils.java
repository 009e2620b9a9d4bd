// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.content.Context;

/** The SDK's stored switches, in the app's shared preferences. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("navi", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
