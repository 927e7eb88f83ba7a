/*
 * An immutable pair of route points and a pickup time. The points list is stored as given, without
 * copying.
 */
package app.domain;

import java.util.List;

import model.ProfileKey;

/**
 * What tariffs and approximate fares are asked for: the route's points (pickup first) and the
 * pickup time in ms (0: now).
 */
public class Query {
	public final List<ProfileKey> points;
	public final long time;

	public Query(List<ProfileKey> points, long time) {
		this.points = points;
		this.time = time;
	}
}
