/*
 * Extends SelectedItem with a single nested HashMap that starts empty; nothing in this class fills
 * or guards it.
 */
package route;

import java.util.HashMap;
import java.util.Map;

/** The estimates of a route: for each service class, its estimates by payment method. */
public class RouteSnapshot extends selection.SelectedItem {
	public final Map<Object, Map<Object, Object>> estimatesByItem = new HashMap<>();
}
