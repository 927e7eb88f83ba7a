/*
 * Builds a place-autocomplete request from the typed text with an optional location bias and
 * session, and parses the predictions into an ItemsPage of Suggestions. The caller sets location,
 * radius and session before params runs.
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
 * Place autocomplete for the typed text, biased to a point and radius, within a session.
 */
public class SearchRequest extends GeoRequest<ItemsPage> {
	public final String query;
	public ProfileKey location;
	public float radius;
	public String session;

	public SearchRequest(String query) {
		this.query = query;
	}

	@Override
	public String path() {
		return "/place/autocomplete/json";
	}

	@Override
	public void params(Map<String, String> params) {
		params.put("input", query);
		if (location != null)
			params.put("location", location.toString());
		// radius is always sent, as 0.0 when never set; Float.toString gives e.g. 1500.0 for 1500.
		params.put("radius", Float.toString(radius));
		if (session != null)
			params.put("sessiontoken", session);
	}

	@Override
	public ItemsPage parse(JSONObject json) throws JSONException {
		// predictions is required: getJSONArray throws JSONException when it is missing, unlike
		// the parsers that return an empty result.
		JSONArray predictions = json.getJSONArray("predictions");
		List<Suggestion> items = new ArrayList<>();
		for (int i = 0; i < predictions.length(); i++) {
			JSONObject prediction = predictions.getJSONObject(i);
			// Suggestions are built without details; each prediction needs place_id and
			// description strings.
			items.add(new Suggestion(prediction.getString("place_id"), prediction.getString("description")));
		}
		return new ItemsPage(items);
	}
}
