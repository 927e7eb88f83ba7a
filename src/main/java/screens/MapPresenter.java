/*
 * Maps a stream of positions to route lists. Each position goes to a CaseDispatcher bound to this
 * presenter and the clock, and only the routes for the latest position are emitted.
 */
package screens;

import app.dispatch.CaseDispatcher;

import holders.ValueHolder;

import io.reactivex.Observable;

import java.util.List;

import model.Position;

import routes.Route;

import routing.RouteFinder;

import util.Clock;

/**
 * The map: the route from each new position, through the current route finder (CaseDispatcher
 * kind 21).
 */
public class MapPresenter {
	/**
	 * Wraps the finder given at construction.
	 */
	public final ValueHolder<RouteFinder> routeHolder;

	public MapPresenter(RouteFinder finder) {
		this.routeHolder = new ValueHolder<>(finder);
	}

	@SuppressWarnings("unchecked")
	public Observable<List<Route>> routes(Observable<Position> positions, Clock clock) {
		// switchMap drops the pending request when a newer position arrives, so a slow answer for
		// an old position is never emitted.
		return positions.switchMap(new CaseDispatcher(this, clock));
	}
}
