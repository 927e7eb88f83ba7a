/*
 * Static registration hooks called from FixedWaypointPresenter start and stop; both methods have
 * empty bodies.
 */
package presenter.route;

public final class ViewLifecycle {

    public static void subscribe(RoutePresenter presenter) {

    }

    public static void unsubscribe(RoutePresenter presenter) {

    }
}
