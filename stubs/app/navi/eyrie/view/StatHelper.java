// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.content.Context;

import org.json.JSONObject;

/** The SDK's usage statistics: nothing is sent. */
public final class StatHelper {
    public static boolean eagleMapStatPending = true;

    private StatHelper() {
    }

    public static void record(Context context, String code, JSONObject data) {
    }
}
