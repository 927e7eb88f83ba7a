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
	}

	public android.content.Context getContext() {
		return host.context();
	}

	public app.permissions.Permissions getPermissions() {
		return host.getPermissions();
	}

	/** A value that is read when it is needed. */
	public static class Current<T> {
		public volatile T value;

		public Current(T value) {
			this.value = value;
		}

		public T current() {
			return value;
		}
	}
}
