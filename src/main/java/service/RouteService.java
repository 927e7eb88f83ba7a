/*
 * Requests routes for an ordered list of points and a departure time, delivered once as a list.
 */
package service;

import io.reactivex.Single;

import java.util.List;

import model.ProfileKey;

import routes.Route;

/** Routes through the given points (origin first, destination last), departing at a time in ms. */
public interface RouteService {
	Single<List<Route>> fetchHourly(List<ProfileKey> points, long since);
}
