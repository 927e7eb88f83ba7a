/*
 * A non-instantiable holder whose only member is the Options listener interface.
 */
package route;

/** Plans a route; its Options are what the route screen reports back to (RouteScreen.Listener). */
public final class RoutePlanner {
	private RoutePlanner() {
	}

	public interface Options extends presenter.route.RouteScreen.Listener {
	}
}
