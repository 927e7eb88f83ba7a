/*
 * Builds a directions request from an ordered list of points and parses the routes answer into
 * RouteData items. points must be set before params runs and hold at least two entries: the first
 * becomes origin, the last destination, and those between become waypoints.
 */
package model;

import api.GeoRequest;

import data.RoutesResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes through points (the first the origin, the last the destination, the others waypoints)
 * departing at a time in ms (GET /directions/json).
 */
public class RouteRequest extends GeoRequest<RoutesResult> {
	public final long departureTime;
	public final DurationModel durationModel;
	public List<ProfileKey> points;

	public RouteRequest(long departureTime, DurationModel durationModel) {
		this.departureTime = departureTime;
		this.durationModel = durationModel;
	}

	@Override
	public String path() {
		return "/directions/json";
	}

	@Override
	public void params(Map<String, String> params) {
		params.put("origin", points.get(0).toString());
		params.put("destination", points.get(points.size() - 1).toString());
		StringBuilder waypoints = new StringBuilder();
		// Inner points are joined with "|", e.g. points A, B, C, D give waypoints B|C; with
		// exactly two points the sublist is empty and no waypoints parameter is sent.
		for (ProfileKey point : points.subList(1, points.size() - 1))
			waypoints.append(waypoints.length() > 0 ? "|" : "").append(point);
		if (waypoints.length() > 0)
			params.put("waypoints", waypoints.toString());
		// departureTime is in ms but is sent in whole seconds, e.g. 90500 becomes 90.
		params.put("departure_time", Long.toString(departureTime / 1000L));
		params.put("traffic_model", durationModel.value);
	}

	@Override
	public RoutesResult parse(JSONObject json) throws JSONException {
		JSONArray routes = json.optJSONArray("routes");
		// A missing routes array gives a result holding null; an empty array gives an empty list.
		if (routes == null)
			return new RoutesResult(null);
		List<RouteData> result = new ArrayList<>();
		for (int i = 0; i < routes.length(); i++) {
			RouteData data = new RouteData();
			// Each route needs numeric distance and duration fields, or getLong throws
			// JSONException out of parse.
			data.distance = routes.getJSONObject(i).getLong("distance");
			data.duration = routes.getJSONObject(i).getLong("duration");
			result.add(data);
		}
		return new RoutesResult(result);
	}
}
