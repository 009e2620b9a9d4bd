// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

/** The process-wide registry of map views, with its cache of them. */
public final class MapViewRegistry {
    private static final MapViewRegistry INSTANCE = new MapViewRegistry();

    public MapViewCache mapViewCache = new MapViewCache();

    public static MapViewRegistry getInstance() {
        return INSTANCE;
    }
}
