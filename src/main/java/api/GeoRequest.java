/*
 * Subclasses define the path, fill the query parameters and read the JSON; ApiClient adds language
 * first when it is set.
 */
package api;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A geo web-service request: its path, its query parameters and how its JSON answer is read.
 */
public abstract class GeoRequest<R> {
	public String language;

	public abstract String path();

	public abstract void params(Map<String, String> params);

	public abstract R parse(JSONObject json) throws JSONException;
}
