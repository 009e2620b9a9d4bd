/*
 * Route state passed code 1 whose start and select actions request a route, apply its options and
 * stop the route controller, while finish and cancel only notify the owner.
 */
package app.navi.eyrie.view;

public final class RouteStateAction extends BaseRouteState {
    public RouteStateAction(RewardAdManager owner) {
        super(1, owner);
    }
    @Override
    public final void startRoute() {
        requestRoute(this.owner.primaryRoute);
        this.owner.updateRouteOption(this.owner.primaryRoute);
        this.owner.routeController.stop();
    }
    @Override
    public final void finishRoute() {
        this.owner.notifyRouteChanged();
    }
    @Override
    public final void selectRoute(int route) {
        requestRoute(this.owner.selectedRoute);
        this.owner.updateRouteOption(this.owner.selectedRoute);
        this.owner.routeController.stop();
    }
    @Override
    public final void cancelRoute() {
        // Resets the completion code before the change notification goes out.
        this.owner.setCompleteCode(0);
        this.owner.notifyRouteChanged();
    }

}
