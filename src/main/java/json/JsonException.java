/*
 * The package's own JSONException subtype, thrown by JsonObject's parsing constructor.
 */
package json;

import org.json.JSONException;

/**
 * A malformed JSON text or a value of the wrong type.
 */
public class JsonException extends JSONException {
	public JsonException(String message) {
		super(message);
	}
}
