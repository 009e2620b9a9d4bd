// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import com.amap.api.maps.TextureMapView;

import java.util.HashMap;

/** Map views by their native engine id. */
public final class MapViewCache {
    public HashMap<Integer, TextureMapView> mapViews;
}
