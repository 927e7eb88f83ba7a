/*
 * Fetches a screen's messages over HTTP only when the returned Single is subscribed. The query URL
 * is built from the service's base URL, the encoded screen class and the clock's current time. The
 * body is read line by line. On success the lines are emitted on the events subject and then
 * passed to the result callback; any failure goes to the failure callback.
 */
package requests;

import base.RequestCallbacks;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import messages.ResultHandler;

import network.ApiService;

import util.Clock;

/** Requests a screen's messages from the API service (one message a line) and reports each answer as an event. */
public class FirebaseRequester extends Requester {
	public final ApiService apiService;
	public final Clock clock;
	public final ResultHandler resultHandler;
	public final RequestCallbacks callbacks;

	public FirebaseRequester(ApiService apiService, Clock clock, ResultHandler resultHandler, RequestCallbacks callbacks) {
		this.apiService = apiService;
		this.clock = clock;
		this.resultHandler = resultHandler;
		this.callbacks = callbacks;
	}

	@Override
	public Single<List<String>> request(String screenClass) {
		return Single.fromCallable(() -> {
			// The screen class is form-encoded, e.g. a space becomes +, so reserved characters in
			// it do not split the query.
			URL url = new URL(apiService.baseUrl + "/messages?screen=" + URLEncoder.encode(screenClass, "UTF-8")
					+ "&time=" + clock.now());
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			List<String> lines = new ArrayList<>();
			// try-with-resources closes the reader even if reading fails; an empty body gives an
			// empty list.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null; ) {
					lines.add(line);
				}
			}
			// The chained doOnSuccess calls run in order, so the event is emitted before the
			// result callback runs.
			return lines;
		}).doOnSuccess(eventSubject::onNext).doOnSuccess(callbacks.onResult::accept).doOnError(callbacks.onFailure::accept);
	}
}
