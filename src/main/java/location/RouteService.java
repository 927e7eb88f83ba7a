package location;

import api.ApiClient;
import api.GeoRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.GeoPoint;
import model.RouteData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import routes.Route;

/**
 * Routes through the given points from the directions web service: the first point is the
 * origin, the last the destination, the others waypoints.
 */
public class RouteService {
	public final ApiClient<?> client;

	public RouteService(ApiClient<?> client) {
		this.client = client;
	}

	public Single<List<Route>> route(List<GeoPoint> points, long time) {
		return client.execute(new DirectionsRequest(points, time));
	}

	/** GET /directions/json: one Route per answered route. */
	public static class DirectionsRequest extends GeoRequest<List<Route>> {
		public final List<GeoPoint> points;
		public final long time;

		public DirectionsRequest(List<GeoPoint> points, long time) {
			this.points = points;
			this.time = time;
		}

		@Override
		public String path() {
			return "/directions/json";
		}

		@Override
		public void params(Map<String, String> params) {
			params.put("origin", text(points.get(0)));
			params.put("destination", text(points.get(points.size() - 1)));
			StringBuilder waypoints = new StringBuilder();
			for (GeoPoint point : points.subList(1, points.size() - 1))
				waypoints.append(waypoints.length() > 0 ? "|" : "").append(text(point));
			if (waypoints.length() > 0)
				params.put("waypoints", waypoints.toString());
			params.put("departure_time", String.valueOf(time / 1000L));
		}

		@Override
		public List<Route> parse(JSONObject json) throws JSONException {
			JSONArray routes = json.getJSONArray("routes");
			List<Route> result = new ArrayList<>();
			for (int i = 0; i < routes.length(); i++) {
				RouteData data = new RouteData();
				data.distance = routes.getJSONObject(i).getLong("distance");
				data.duration = routes.getJSONObject(i).getLong("duration");
				result.add(new Route(data));
			}
			return result;
		}

		static String text(GeoPoint point) {
			return String.format(Locale.ROOT, "%.6f,%.6f", point.latitude, point.longitude);
		}
	}
}
