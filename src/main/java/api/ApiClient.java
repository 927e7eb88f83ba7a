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
		return Single.fromCallable(() -> request.parse(new JSONObject(get(request))));
	}

	private String get(GeoRequest<?> request) throws IOException {
		Map<String, String> params = new LinkedHashMap<>();
		if (request.language != null)
			params.put("language", request.language);
		request.params(params);
		StringBuilder url = new StringBuilder(baseUrl).append(request.path());
		char separator = '?';
		for (Map.Entry<String, String> param : params.entrySet()) {
			url.append(separator).append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			separator = '&';
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		try {
			if (connection.getResponseCode() != 200)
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
}
