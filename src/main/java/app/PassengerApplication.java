package app;

import android.app.Application;

import app.config.Servers;
import app.connection.BackendConnection;
import app.framework.AppRoot;
import app.framework.Settings;

import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import store.DataService;

/**
 * The app's start: creates the root objects that every screen is handed (the app state, the
 * component, the navigator) and the connection to the taxi backend, whose address is the
 * `key_custom_server_urls` setting or else the first default server. The launcher Activity reads
 * them through {@link #from(android.content.Context)} and runs the connection while it lives.
 */
public class PassengerApplication extends Application {

	public AppRoot root;
	public BackendConnection connection;
	public DataService dataService;

	@Override
	public void onCreate() {
		super.onCreate();
		root = new AppRoot(this);
		Settings settings = root.factory.settings;
		String deviceId = settings.get("INSTALLATION_ID_TAG");
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			settings.put("INSTALLATION_ID_TAG", deviceId);
		}
		connection = new BackendConnection(Schedulers.io(), () -> {
			String custom = settings.get("key_custom_server_urls");
			return custom != null ? custom : Servers.DEFAULT_URLS[0][0];
		}, deviceId);
		dataService = new DataService(connection);
		root.component.requestSender = dataService;
		root.component.dataServiceProvider = () -> dataService;
		root.component.couponService = new coupons.CouponService(new coupons.BackendCouponApi(dataService));
	}

	public static PassengerApplication from(android.content.Context context) {
		return (PassengerApplication) context.getApplicationContext();
	}
}
