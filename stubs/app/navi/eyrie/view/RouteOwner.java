// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.content.Context;

import com.amap.api.navi.AMapNavi;

/** The owner of a route: the navigator that plans it and its context. */
public class RouteOwner {
    public AMapNavi navigator;
    public Context context;
}
