/*
 * Builds each geo request into a GET URL, reads the body as UTF-8 and parses it as JSON. execute
 * wraps this blocking work in a Single that runs only when subscribed, on the subscriber's thread
 * unless a scheduler is set. search, fetch and Service.lookup all send the shared session id, so
 * suggestions and the details lookup that follows belong to one session.
 */
package api;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import prefs.UserSettings;

/**
 * Client of the geo web services (places, geocoding, directions, time zone): each request is an
 * HTTP GET to baseUrl + its path, answered in JSON.
 */
public class ApiClient<S> {
	public final UserSettings settings;
	public final String baseUrl;

	public ApiClient(UserSettings settings, String baseUrl) {
		this.settings = settings;
		this.baseUrl = baseUrl;
	}

	public <R> Single<R> execute(GeoRequest<R> request) {
		// Network errors and JSON errors from parse both arrive as the Single's error, not as
		// exceptions thrown from execute.
		return Single.fromCallable(() -> request.parse(new JSONObject(get(request))));
	}

	private String get(GeoRequest<?> request) throws IOException {
		// Insertion order is kept, so language leads the query string; a request that puts its own
		// language key replaces the value but keeps that first position.
		Map<String, String> params = new LinkedHashMap<>();
		if (request.language != null)
			params.put("language", request.language);
		request.params(params);
		StringBuilder url = new StringBuilder(baseUrl).append(request.path());
		// Values are URL-encoded but keys are not; for example language=es followed by q=a b gives
		// ?language=es&q=a+b.
		char separator = '?';
		for (Map.Entry<String, String> param : params.entrySet()) {
			url.append(separator).append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			separator = '&';
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		try {
			// Any status other than 200, including other 2xx codes, becomes an IOException.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.path());
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; )
					out.write(buffer, 0, n);
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			connection.disconnect();
		}
	}

	/** The autocomplete session the searches and the lookup that ends it share (null: none yet). */
	public String session;
	/** Looks up the positions of suggestions. */
	public final Service service = new Service();

	/** The suggestions for typed text, one page (page is 1-based; the service gives one page). */
	public Single<java.util.List<app.geo.GeoResult>> search(String query, int page) {
		// The session id is created on the first search and reused afterwards; nothing here clears
		// it.
		if (session == null)
			session = java.util.UUID.randomUUID().toString();
		model.SearchRequest request = new model.SearchRequest(query);
		request.session = session;
		return execute(request).map(result -> {
			java.util.List<app.geo.GeoResult> list = new java.util.ArrayList<>();
			for (model.Suggestion item : result.items)
				list.add(new app.geo.GeoResult(new app.domain.PointDto(item.id), new app.geo.GeoResult.Place(item.description)));
			return list;
		});
	}

	/**
	 * The geo service's suggestions for typed text, for the address searches (kind names the
	 * asking search; the service answers every kind alike).
	 */
	public Single<java.util.List<model.Suggestion>> fetch(String query, int kind) {
		model.SearchRequest request = new model.SearchRequest(query);
		request.session = session;
		// fetch takes the language from settings but never creates a session, so before any search
		// it sends a null session.
		request.language = settings != null ? settings.getLanguage().getCode() : null;
		return execute(request).map(page -> page.items);
	}

	public class Service {
		/** The address line and position of a suggestion. */
		public Single<model.AddressInfo> lookup(app.domain.PointDto point, UserSettings settings) {
			model.SuggestionDetailsRequest request = new model.SuggestionDetailsRequest(point.id);
			request.session = session;
			request.language = settings != null ? settings.getLanguage().getCode() : null;
			return execute(request).map(result -> {
				// A missing details object becomes an IOException in the Single, instead of a
				// NullPointerException on the next line.
				if (result.details == null)
					throw new java.io.IOException("Place " + point.id + " has not been found");
				model.GeoPoint position = new model.GeoPoint(result.details.point.latitude, result.details.point.longitude);
				return new model.AddressInfo(result.details.address, position);
			});
		}
	}
}
