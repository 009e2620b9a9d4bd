// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

/** One state of the route planner; the planner itself (the SDK's native engine) is not rebuilt. */
public abstract class BaseRouteState {
    public final int state;
    public final RewardAdManager owner;

    public BaseRouteState(int state, RewardAdManager owner) {
        this.state = state;
        this.owner = owner;
    }

    public abstract void startRoute();

    public abstract void finishRoute();

    public abstract void selectRoute(int route);

    public abstract void cancelRoute();

    public void requestRoute(Object route) {
    }
}
