/*
 * Builds a place-details request for one place id with an optional session token, and parses the
 * answer into a ProfileData at the returned coordinates, wrapped in a PlaceDetailsResponse.
 */
package model;

import api.GeoRequest;

import domain.PlaceDetailsResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of an autocomplete suggestion, by its place id, within the autocomplete session.
 */
public class SuggestionDetailsRequest extends GeoRequest<PlaceDetailsResponse> {
	public final String placeId;
	public String session;

	public SuggestionDetailsRequest(String placeId) {
		this.placeId = placeId;
	}

	@Override
	public String path() {
		return "/place/details/json";
	}

	@Override
	public void params(Map<String, String> params) {
		params.put("place_id", placeId);
		if (session != null)
			params.put("sessiontoken", session);
	}

	@Override
	public PlaceDetailsResponse parse(JSONObject json) throws JSONException {
		JSONObject result = json.optJSONObject("result");
		// A missing result object gives a response holding null rather than an exception.
		if (result == null)
			return new PlaceDetailsResponse(null);
		// lat and lng must sit directly in result, or getDouble throws JSONException.
		ProfileData details = new ProfileData(new ProfileKey(result.getDouble("lat"), result.getDouble("lng")));
		// A missing formatted_address leaves address null; the other address parts stay null in
		// every case.
		details.address = result.optString("formatted_address", null);
		return new PlaceDetailsResponse(details);
	}
}
