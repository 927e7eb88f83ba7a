package a8;

import android.os.Bundle;

import app.dispatch.EventSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase's AnalyticsConnector: events logged through it are handed to the listeners
 * that other origins registered (b(origin, listener)), by name.
 */
public class a_2 implements EventSink {
	/** A listener of logged events. */
	public interface b_3 {
		void onEvent(String name);
	}

	/** A registration; unregister() ends it. */
	public final class a_3 {
		public final String origin;
		public final b_3 listener;

		a_3(String origin, b_3 listener) {
			this.origin = origin;
			this.listener = listener;
		}

		public void unregister() {
			registrations.remove(this);
		}
	}

	public final List<a_3> registrations = new CopyOnWriteArrayList<>();

	public a_3 b(String origin, b_3 listener) {
		a_3 registration = new a_3(origin, listener);
		registrations.add(registration);
		return registration;
	}

	@Override
	public void logEvent(String origin, String name, Bundle params) {
		for (a_3 registration : registrations) {
			if (!registration.origin.equals(origin)) registration.listener.onEvent(name);
		}
	}
}
