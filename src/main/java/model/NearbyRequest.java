/*
 * Describes one nearby places query for GeoRequest: the path, the location and radius parameters,
 * and a parse step that turns each result into a Reading.
 */
package model;

import api.GeoRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The places within radius metres of a point (GET /place/nearbysearch/json).
 */
public class NearbyRequest extends GeoRequest<NearbyResponse> {
	public final ProfileKey point;
	/** Metres; the service's own default when not set. */
	public float radius = 1000f;

	public NearbyRequest(ProfileKey point) {
		this.point = point;
	}

	@Override
	public String path() {
		return "/place/nearbysearch/json";
	}

	@Override
	public void params(Map<String, String> params) {
		params.put("location", point.toString());
		// The radius is sent through Float.toString, so the default 1000f goes out as "1000.0".
		params.put("radius", Float.toString(radius));
	}

	@Override
	public NearbyResponse parse(JSONObject json) throws JSONException {
		JSONArray results = json.optJSONArray("results");
		// A missing results array gives a response with null items, not an empty list.
		if (results == null)
			return new NearbyResponse(null);
		List<Reading> items = new ArrayList<>();
		for (int i = 0; i < results.length(); i++) {
			JSONObject result = results.getJSONObject(i);
			// place_id, lat and lng must be present, or getString and getDouble throw
			// JSONException; name falls back to null. Results keep the order of the answer.
			items.add(new Reading(result.getString("place_id"), result.optString("name", null),
					new ProfileKey(result.getDouble("lat"), result.getDouble("lng"))));
		}
		return new NearbyResponse(items);
	}
}
