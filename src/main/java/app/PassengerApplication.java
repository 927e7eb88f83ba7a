package app;

import android.app.Application;

/**
 * The app's start: holds the root objects that every screen is handed. The launcher Activity
 * reads them through {@link #from(android.content.Context)}.
 */
public class PassengerApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	public static PassengerApplication from(android.content.Context context) {
		return (PassengerApplication) context.getApplicationContext();
	}
}
