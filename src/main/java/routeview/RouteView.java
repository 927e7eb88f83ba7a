/*
 * Holds the waypoint source, the routes stream and a point-list model; bind and unbind only store
 * or clear the view reference, while refresh and updateLayout just count their calls.
 */
package routeview;

import components.Bindable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import lists.PointListModel;

import routes.Route;

import waypoints.Waypoints;

/**
 * The route part of the order page: the route's points on the map while the page's view is
 * attached.
 */
public class RouteView implements Bindable<layout.LayoutSpec> {
	public final Waypoints waypoints;
	public final Observable<List<Route>> routes;
	public final PointListModel pointList = new PointListModel();
	public final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Null while unbound; bind stores whatever object it gets without checking its type.
	 */
	public Object view;
	/** How often the points were shown (each refresh) and laid out. */
	public int refreshes;
	public int layouts;

	public RouteView(Waypoints waypoints, Observable<List<Route>> routes) {
		this.waypoints = waypoints;
		this.routes = routes;
	}

	@Override
	public void bind(Object view) {
		this.view = view;
	}

	@Override
	public void unbind() {
		view = null;
	}

	/** Drops the points shown. */
	public void reset() {
		// clear disposes the held subscriptions but leaves the container usable for new ones,
		// unlike dispose.
		disposables.clear();
		// The list is emptied before it is hidden, so showing it again starts from no points.
		pointList.setItems(java.util.Collections.emptyList());
		pointList.setVisible(false);
	}

	public void refresh() {
		refreshes++;
	}

	public void updateLayout() {
		layouts++;
	}
}
