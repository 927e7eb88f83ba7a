/*
 * Builds the whole app for a test. It starts a BackendServer and a geo service on ports the system
 * picks, points the app's settings at them and runs onCreate. Then it opens MainActivity through
 * its launcher and clicks the first Accept. Tests find views by their leading text and click them,
 * and waitFor keeps running the main looper while they wait because the servers answer on other
 * threads. The public fields, open and top give direct reach into the navigator, request cache and
 * screen container. stop must be called to finish the activity and close both servers.
 */
package app.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.MainActivity;
import app.PassengerApplication;
import app.framework.AppRoot;
import app.screens.OrderViewModel;

import backend.BackendServer;

import geoservice.GeoServiceStandIn;

import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher against the backend and geo stand-ins on loopback ports, and clicks its views. */
public class AppDriver {
	public final BackendServer server;
	public final GeoServiceStandIn geo;
	public final PassengerApplication app;
	public final MainActivity activity;
	public final AppRoot root;

	public AppDriver() throws Exception {
		this(server -> { });
	}

	/** Starts the app against a backend stand-in that seed gave what the passenger has there before the start. */
	public AppDriver(java.util.function.Consumer<BackendServer> seed) throws Exception {
		this(seed, root -> { });
	}

	/** As above; created gets the app's root before the launcher starts (to put a library's test double in, such as Play's). */
	public AppDriver(java.util.function.Consumer<BackendServer> seed, java.util.function.Consumer<AppRoot> created) throws Exception {
		// Port 0 lets the system choose a free port, and getPort reads it back for the settings.
		server = new BackendServer(0);
		// seed runs before the app starts, so its data is there for the first request.
		seed.accept(server);
		geo = new GeoServiceStandIn(0).start();
		app = (PassengerApplication) RuntimeEnvironment.getApplication();
		// The URLs go into settings before onCreate, so the app's first connections use them.
		app.root.factory.settings.put("key_custom_server_urls", "http://127.0.0.1:" + server.getPort());
		app.root.factory.settings.put("key_geo_service_url", geo.baseUrl());
		app.onCreate();
		root = app.root;
		// created sees the root after onCreate but before the activity exists.
		created.accept(root);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// click throws AssertionError if no Accept is showing, which fails the constructor.
		click("Accept");
	}

	public void stop() throws Exception {
		activity.finish();
		geo.stop();
		server.close();
	}

	/** Opens a screen over the home screen, as its opener does; returns it. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends OrderViewModel> T open(Supplier<T> builder) {
		// A one-slot array lets the lambda hand out the screen it builds.
		Object[] child = {null};
		// The request builds the screen over the current one. waitFor then runs the looper until
		// the supplier has run and filled the slot.
		root.requestCache.request((OrderViewModel) root.navigator.current(), () -> (T) (child[0] = builder.get()), c -> Boolean.TRUE).subscribe();
		waitFor(() -> child[0] != null);
		return (T) child[0];
	}

	/** The view of the screen on top. */
	@SuppressWarnings("unchecked")
	public <V extends View> V top() {
		return (V) root.owner.container.getChildAt(root.owner.container.getChildCount() - 1);
	}

	public void click(String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		if (view == null) throw new AssertionError("no view shows " + text);
		view.performClick();
		idle();
	}

	public boolean shows(String text) {
		return find(activity.getWindow().getDecorView(), text) != null;
	}

	/** Runs the main looper until the condition holds (the stand-ins answer on other threads), for at most 5 s. */
	public void waitFor(Supplier<Boolean> condition) {
		// Five-second deadline. Each round sleeps 20 ms and idles the looper, so work posted from
		// other threads gets run.
		long end = System.currentTimeMillis() + 5000;
		idle();
		while (!condition.get()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static View find(View view, String text) {
		// Views that are not VISIBLE are skipped, along with everything under them.
		if (view.getVisibility() != View.VISIBLE) return null;
		// A prefix match, so "Comfort" finds the whole "Comfort · …" row.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are searched last to first, so when several match, the one drawn on top
			// wins.
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View found = find(group.getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}
}
