/*
 * Builds a reverse-geocoding request for one point and turns the JSON answer into a
 * PointLookupResult. params sends the point as latlng, and parse keeps only the first result's
 * formatted address.
 */
package model;

import api.GeoRequest;

import data.PointLookupResult;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reverse geocoding: the address at a point (GET /geocode/json?latlng=).
 */
public class PointRequest extends GeoRequest<PointLookupResult> {
	public final ProfileKey point;

	public PointRequest(ProfileKey point) {
		this.point = point;
	}

	@Override
	public String path() {
		return "/geocode/json";
	}

	@Override
	public void params(Map<String, String> params) {
		// ProfileKey.toString gives latitude and longitude joined by a comma, e.g. 52.5,13.4.
		params.put("latlng", point.toString());
	}

	@Override
	public PointLookupResult parse(JSONObject json) throws JSONException {
		JSONArray results = json.optJSONArray("results");
		// An absent or empty results array gives a result holding null rather than an exception.
		if (results == null || results.length() == 0)
			return new PointLookupResult(null);
		ProfileData data = new ProfileData(point);
		// Only the first result is read; a missing formatted_address leaves both address and
		// addressLine null.
		data.address = results.getJSONObject(0).optString("formatted_address", null);
		data.addressLine = data.address;
		return new PointLookupResult(data);
	}
}
