/*
 * Describes one place details query for GeoRequest: path() and params() give the URL and its
 * place_id, and parse() turns the JSON answer into a NearbyPlaceResponse.
 */
package model;

import api.GeoRequest;

import domain.NearbyPlaceResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The details (point and address) of a nearby place, by its place id (GET /place/details/json).
 */
public class DetailsRequest extends GeoRequest<NearbyPlaceResponse> {
	public final String placeId;

	public DetailsRequest(String placeId) {
		this.placeId = placeId;
	}

	@Override
	public String path() {
		return "/place/details/json";
	}

	@Override
	public void params(Map<String, String> params) {
		params.put("place_id", placeId);
	}

	@Override
	public NearbyPlaceResponse parse(JSONObject json) throws JSONException {
		JSONObject result = json.optJSONObject("result");
		// A missing result object gives a response with null details instead of an error.
		if (result == null)
			return new NearbyPlaceResponse(null);
		// lat and lng are required, so getDouble throws JSONException when either is missing; the
		// address and the name fall back to null.
		ProfileData details = new ProfileData(new ProfileKey(result.getDouble("lat"), result.getDouble("lng")));
		details.address = result.optString("formatted_address", null);
		details.featureName = result.optString("name", null);
		return new NearbyPlaceResponse(details);
	}
}
