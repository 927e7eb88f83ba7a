/*
 * Wraps a screen host and a state, and derives the context, settings, permissions, geo services
 * and preferences from the host. preferences is created once in the constructor, while api builds
 * a new ApiServices for the host's geoServiceUrl on every call. meta holds a value that can be
 * replaced and read across threads.
 */
package store;

import app.host.ScreenHost;
import meta.MetaInfo;

/**
 * The app's data as a screen reads it (S the state, E its changes): the signed-in account (null
 * while none) and the app's own info for partner pages, over the screen host.
 */
public class Store<S, E> {
	public final ScreenHost<S, E> host;
	public final S state;
	/** The signed-in account; null while the passenger is not signed in. */
	public Object account;
	public final Current<MetaInfo> meta = new Current<>(new MetaInfo(null));

	public Store(ScreenHost<S, E> host, S state) {
		this.host = host;
		this.state = state;
		// preferences stays null when host or its context is null. getContext and the getters
		// below dereference host without a check, so they need a non-null host.
		this.preferences = host != null && host.context() != null ? prefs.PreferenceRepository.of(host.context()) : null;
	}

	public android.content.Context getContext() {
		return host.context();
	}

	/** The geo web services at the host's address. */
	public api.ApiServices api() {
		return new api.ApiServices(new api.ApiClient<>(new prefs.UserSettings(), host.geoServiceUrl));
	}

	/** The app's preferences (null before the host has a context). */
	public prefs.PreferenceRepository preferences;

	/** The host's settings (the location policy ...). */
	public Object getSettings() {
		return host.settings;
	}

	public app.permissions.Permissions getPermissions() {
		return host.getPermissions();
	}

	/** A value that is read when it is needed. */
	public static class Current<T> {
		/**
		 * volatile makes a value written on one thread visible to readers on another.
		 */
		public volatile T value;

		public Current(T value) {
			this.value = value;
		}

		public T current() {
			return value;
		}
	}
}
