// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.content.Context;

/** Holds the one active navigation view of the process. */
public final class NaviViewHolder {
    private static NaviViewHolder instance;

    public EyrieNaviView activeView;

    public static synchronized NaviViewHolder getInstance(Context context) {
        if (instance == null) {
            instance = new NaviViewHolder();
        }
        return instance;
    }
}
