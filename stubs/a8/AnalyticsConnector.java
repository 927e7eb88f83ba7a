/*
 * Hands each logged event's name, without its params, to every registered listener whose origin
 * differs from the logging one.
 */
package a8;

import android.os.Bundle;

import app.dispatch.EventSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase's AnalyticsConnector: events logged through it are handed to the listeners
 * that other origins registered (registerAnalyticsConnectorListener), by name.
 */
public class AnalyticsConnector implements EventSink {
	/** A listener of logged events. */
	public interface AnalyticsConnectorListener {
		void onEvent(String name);
	}

	/** A registration; unregister() ends it. */
	public final class AnalyticsConnectorHandle {
		public final String origin;
		public final AnalyticsConnectorListener listener;

		AnalyticsConnectorHandle(String origin, AnalyticsConnectorListener listener) {
			this.origin = origin;
			this.listener = listener;
		}

		public void unregister() {
			registrations.remove(this);
		}
	}

	public final List<AnalyticsConnectorHandle> registrations = new CopyOnWriteArrayList<>();

	public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
		AnalyticsConnectorHandle registration = new AnalyticsConnectorHandle(origin, listener);
		registrations.add(registration);
		return registration;
	}

	@Override
	public void logEvent(String origin, String name, Bundle params) {
		for (AnalyticsConnectorHandle registration : registrations) {
			if (!registration.origin.equals(origin)) registration.listener.onEvent(name);
		}
	}
}
