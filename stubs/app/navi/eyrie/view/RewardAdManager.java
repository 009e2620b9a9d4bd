// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

/** The route planner's owner: the primary and selected routes and the completion code. */
public class RewardAdManager {
    public Object primaryRoute;
    public Object selectedRoute;
    public final RouteController routeController = new RouteController();
    public int completeCode;

    public void updateRouteOption(Object route) {
    }

    public void notifyRouteChanged() {
    }

    public void setCompleteCode(int code) {
        this.completeCode = code;
    }

    /** Drives a planned route; the SDK's engine is not rebuilt. */
    public static class RouteController {
        public void stop() {
        }
    }
}
