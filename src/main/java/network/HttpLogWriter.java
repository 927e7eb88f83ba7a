/*
 * Turns a map of fields, plus an optional causing error, into one JSON string inside a Single. Any
 * failure while building it is handed to a CaseDispatcher fallback.
 */
package network;

import app.dispatch.CaseDispatcher;

import errors.JsonException;

import io.reactivex.Single;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an HTTP exchange (or a failure) as a JSON log line. When the JSON itself can't be built,
 * a hand-written JSON text describing that failure is logged instead (CaseDispatcher kind 9).
 */
public class HttpLogWriter {

	@SuppressWarnings("unchecked")
	public Single<String> toJson(Map<String, ?> fields, Throwable original) {
		// fromCallable builds the JSON only on subscription, and anew for each subscriber. An
		// error thrown here goes to the CaseDispatcher, which also receives this writer and the
		// original throwable.
		return Single.fromCallable(() -> {
			try {
				JSONObject json = new JSONObject();
				for (Map.Entry<String, ?> field : fields.entrySet())
					json.put(field.getKey(), field.getValue());
				// org.json's put drops the key when the value is null, so an error without a
				// message adds nothing.
				if (original != null)
					json.put("ORIGINAL_MESSAGE", original.getMessage());
				return json.toString();
			} catch (JSONException e) {
				throw new JsonException("Error creating json", e);
			}
		}).onErrorResumeNext(new CaseDispatcher(this, original));
	}

	/** Escapes text for a JSON string literal; null stays "null". */
	public String escape(String text) {
		// quote wraps the text in quotes and escapes it, and the substring strips those quotes,
		// e.g. a"b becomes a\"b. Null gives the bare word null.
		return text == null ? "null" : JSONObject.quote(text).substring(1, JSONObject.quote(text).length() - 1);
	}
}
