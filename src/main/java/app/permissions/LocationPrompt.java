/*
 * Drives location start-up in two steps. requestLocation either asks the activity for the
 * permission once or, when the permission is held, runs check. check starts the client and reports
 * disabled services as a ServicesRequest. The permission answer comes back from outside through
 * handleResult, which runs check on a grant or re-arms the one-time request when askAgain is set.
 * permissionAsked is the only state these calls share.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import app.location.LocationClient;

import io.reactivex.Maybe;

import location.LocationHelper;

/**
 * Asks for what the location needs: the permission (the answer comes back through handleResult),
 * then the location services; with both, the location updates run.
 */
public class LocationPrompt {
	/**
	 * Sent with the permission request, so whoever receives the answer can match it by this code.
	 */
	public static final int REQUEST_CODE = 7001;

	/** The answer to the permission request. */
	public static class Result {
		public final boolean granted;

		public Result(boolean granted) {
			this.granted = granted;
		}
	}

	public final Context activity;
	public final Permissions permissions;
	public final LocationClient client;
	public final boolean askPermission;
	public final boolean askServices;
	/**
	 * Set when the dialog is requested, so repeated requestLocation calls do not ask again. Only
	 * handleResult with askAgain clears it.
	 */
	public boolean permissionAsked;

	public LocationPrompt(Context activity, Permissions permissions, LocationClient client, boolean askPermission, boolean askServices) {
		this.activity = activity;
		this.permissions = permissions;
		this.client = client;
		this.askPermission = askPermission;
		this.askServices = askServices;
	}

	/**
	 * Starts the updates when the permission is held (else asks for it); emits a request to turn the
	 * location services on when they are off.
	 */
	public Maybe<LocationHelper.ServicesRequest> requestLocation() {
		// Deferred so the checks run at subscription time rather than when the Maybe is built, and
		// each subscription checks again.
		return Maybe.defer(() -> {
			if (!permissions.hasLocation()) {
				// Only an Activity can request permissions. With another Context, askPermission
				// off, or an earlier request still pending, nothing is asked and the Maybe
				// completes empty.
				if (askPermission && !permissionAsked && activity instanceof Activity) {
					permissionAsked = true;
					((Activity) activity).requestPermissions(Permissions.LOCATION, REQUEST_CODE);
				}
				return Maybe.empty();
			}
			return check();
		});
	}

	/** With the permission: the updates run, and off services are reported. */
	public Maybe<LocationHelper.ServicesRequest> check() {
		if (!permissions.hasLocation()) {
			return Maybe.empty();
		}
		client.start();
		if (askServices && !client.isEnabled()) {
			// The request names both the GPS and network providers.
			return Maybe.just(new LocationHelper.ServicesRequest(new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}));
		}
		return Maybe.empty();
	}

	/** The permission answer; granted starts the updates. */
	public void handleResult(Result result, boolean askAgain) {
		if (result != null && result.granted) {
			// The Maybe from check is subscribed and its value dropped, so a services request
			// found here is not reported to anyone.
			check().subscribe();
		} else if (askAgain) {
			permissionAsked = false;
		}
	}
}
