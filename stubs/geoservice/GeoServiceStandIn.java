package geoservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Maps/Places web services, which can't be had here. A small HTTP server on
 * loopback that computes each answer from the request: straight-line distance and duration for
 * directions, an address line from the coordinates for reverse geocoding, a time zone from the
 * longitude, and places (added through /place/add/json) matched by name or by distance.
 * Run: java geoservice.GeoServiceStandIn [port]  (default 8091).
 */
public class GeoServiceStandIn {
	public static final double EARTH_RADIUS_M = 6371000.0d;
	public static final double SPEED_M_PER_S = 40000.0d / 3600.0d;

	public final HttpServer server;
	public final List<Place> places = new ArrayList<>();

	public GeoServiceStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		GeoServiceStandIn standIn = new GeoServiceStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
		standIn.server.start();
		System.out.println("Geo service stand-in on " + standIn.baseUrl());
	}

	public GeoServiceStandIn start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		// No key parameter is checked, unlike the Google web services, which refuse a request
		// without one.
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		JSONObject answer;
		int status = 200;
		try {
			answer = answer(exchange.getRequestURI().getPath(), q);
		} catch (RuntimeException | JSONException e) {
			// A bad request gets HTTP 400 with the body "null" here, where the Google services
			// answer 200 with a status such as INVALID_REQUEST in the JSON.
			status = 400;
			answer = null;
		}
		byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public synchronized JSONObject answer(String path, Map<String, String> q) throws JSONException {
		JSONObject ok = new JSONObject().put("status", "OK");
		switch (path) {
			case "/place/add/json": {
				double[] p = point(q.get("location"));
				Place place = new Place("place-" + (places.size() + 1), q.get("name"), p, q.getOrDefault("address", addressLine(p)));
				places.add(place);
				return ok.put("place_id", place.id);
			}
			case "/place/details/json":
				for (Place place : places)
					if (place.id.equals(q.get("place_id")))
						return ok.put("result", place.json());
				return new JSONObject().put("status", "NOT_FOUND");
			case "/place/nearbysearch/json": {
				double[] p = point(q.get("location"));
				double radius = Double.parseDouble(q.getOrDefault("radius", "1000"));
				JSONArray results = new JSONArray();
				List<Place> near = new ArrayList<>();
				for (Place place : places)
					if (distance(p, place.point) <= radius)
						near.add(place);
				// Nearest first here, where Nearby Search ranks by prominence unless it is asked
				// to rank by distance.
				near.sort((a, b) -> Double.compare(distance(p, a.point), distance(p, b.point)));
				for (Place place : near)
					results.put(place.json());
				return ok.put("results", results);
			}
			case "/place/autocomplete/json": {
				String input = q.get("input").toLowerCase(Locale.ROOT);
				JSONArray predictions = new JSONArray();
				for (Place place : places)
					if (place.name.toLowerCase(Locale.ROOT).contains(input))
						predictions.put(new JSONObject().put("place_id", place.id).put("description", place.name + ", " + place.address));
				return ok.put("predictions", predictions);
			}
			case "/geocode/json": {
				double[] p = point(q.get("latlng"));
				// The coordinates sit at the top level of the result, where Google nests them
				// under geometry.location.
				return ok.put("results", new JSONArray().put(new JSONObject().put("formatted_address", addressLine(p))
						.put("lat", p[0]).put("lng", p[1])));
			}
			case "/directions/json": {
				List<double[]> stops = new ArrayList<>();
				stops.add(point(q.get("origin")));
				if (q.containsKey("waypoints"))
					for (String w : q.get("waypoints").split("\\|"))
						stops.add(point(w));
				stops.add(point(q.get("destination")));
				double meters = 0;
				for (int i = 1; i < stops.size(); i++)
					meters += distance(stops.get(i - 1), stops.get(i));
				// The route holds plain numbers (metres, seconds) here, where Google gives legs
				// whose distance and duration are objects with a value and a text.
				return ok.put("routes", new JSONArray().put(new JSONObject().put("distance", Math.round(meters))
						.put("duration", Math.round(meters / SPEED_M_PER_S))));
			}
			case "/timezone/json": {
				// The zone comes from the longitude alone, with no daylight saving: longitude 37.6
				// gives 37.6 / 15 ≈ 2.51, which rounds to 3, so "Etc/GMT-3" and rawOffset 10800.
				// Google looks up the real IANA zone.
				long hours = Math.round(point(q.get("location"))[1] / 15.0d);
				String id = hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours);
				return ok.put("timeZoneId", id).put("rawOffset", hours * 3600L).put("dstOffset", 0);
			}
			default:
				throw new IllegalArgumentException("unknown path " + path);
		}
	}

	static String addressLine(double[] p) {
		return String.format(Locale.ROOT, "%.5f° %s, %.5f° %s", Math.abs(p[0]), p[0] < 0 ? "S" : "N", Math.abs(p[1]), p[1] < 0 ? "W" : "E");
	}

	public static class Place {
		public final String id;
		public final String name;
		public final double[] point;
		public final String address;

		Place(String id, String name, double[] point, String address) {
			this.id = id;
			this.name = name;
			this.point = point;
			this.address = address;
		}

		JSONObject json() throws JSONException {
			return new JSONObject().put("place_id", id).put("name", name).put("lat", point[0]).put("lng", point[1]).put("formatted_address", address);
		}
	}

	static double[] point(String latLng) {
		String[] parts = latLng.split(",");
		return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
	}

	static double distance(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]);
		double dLon = Math.toRadians(b[1] - a[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
	}

	static Map<String, String> query(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return map;
	}
}
