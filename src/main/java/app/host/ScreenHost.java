package app.host;

import android.os.Handler;
import android.os.Looper;

import actor.Navigator;

/**
 * What the screens reach of their host: the main-thread handler, the Android context and the
 * platform services the home screen uses. S is the app state, R the result type (unused here).
 */
public class ScreenHost<S, R> {
	public final Navigator navigator;
	public Handler handler;

	public ScreenHost(Navigator navigator) {
		this.navigator = navigator;
	}

	public Handler handler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	public android.content.Context context() {
		return navigator.getAndroidContext();
	}
}
