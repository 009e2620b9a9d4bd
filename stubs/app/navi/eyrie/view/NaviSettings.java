// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.content.Context;

public final class NaviSettings {
    private static NaviSettings instance;

    public static synchronized NaviSettings getInstance(Context context) {
        if (instance == null) {
            instance = new NaviSettings();
        }
        return instance;
    }
}
