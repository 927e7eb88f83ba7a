/*
 * track puts the campaign id under _nmid in a new Bundle and logs it with the sink under the
 * tracker's origin. It then passes the event name to the dispatcher.
 */
package app.dispatch;

import android.os.Bundle;

import events.EventDispatcher;

/** Logs the in-app messaging's analytics events (fiam_impression, fiam_action, fiam_dismiss). */
public final class EventTracker {
	public final String origin;
	public final EventSink sink;
	public final EventDispatcher dispatcher;

	public EventTracker(String origin, EventSink sink, EventDispatcher dispatcher) {
		this.origin = origin;
		this.sink = sink;
		this.dispatcher = dispatcher;
	}

	public void track(String name, String campaignId) throws Exception {
		Bundle params = new Bundle();
		params.putString("_nmid", campaignId);
		sink.logEvent(origin, name, params);
		// Runs after logEvent, so a sink that throws prevents the dispatch.
		dispatcher.dispatch(name);
	}
}
