/*
 * Insertion-ordered map of JSON names to values. It is parsed from text through JsonTokener and
 * printed back through org.json's JSONObject.
 */
package json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object as a map of names to values (strings, numbers, booleans, nested platform JSON
 * values or NULL).
 */
public class JsonObject {
	public static final Object NULL = JSONObject.NULL;

	/**
	 * The LinkedHashMap keeps keys in the order they were put or read.
	 */
	public final Map<String, Object> values = new LinkedHashMap<>();

	public JsonObject() {
	}

	/** Parses an object text such as {"a":1}. */
	public JsonObject(String text) throws JsonException {
		Object value;
		try {
			// Tokener errors are rethrown as JsonException with the same message, so callers catch
			// a single type.
			value = new JsonTokener(text).nextValue();
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
		// A top-level array or scalar, such as [1] or 5, parses but is rejected here.
		if (!(value instanceof JSONObject)) {
			throw new JsonException("A JSONObject text must begin with '{'");
		}
		JSONObject object = (JSONObject) value;
		for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
			String key = keys.next();
			// opt keeps nested objects and arrays as org.json values, and JSON null as
			// JSONObject.NULL.
			values.put(key, object.opt(key));
		}
	}

	public JsonObject put(String key, Object value) {
		values.put(key, value);
		return this;
	}

	public Object get(String key) {
		return values.get(key);
	}

	@Override
	public String toString() {
		// Builds a fresh org.json object from the map on every call.
		return new JSONObject(values).toString();
	}
}
