// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

/** The SDK's remote feature switches: all off here. */
public final class FeatureFlags {
    public static boolean darkTmcStyle;
    public static boolean eagleMapFeatureEnabled;
    public static boolean overSpeedPulseEnabled;

    private FeatureFlags() {
    }
}
