/*
 * Drives the launcher's permission callback by hand after AppDriver has started the app. It then
 * feeds the system a location fix and checks that the home screen's map moved to it.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import app.checkout.AppDriver;
import app.passenger.PassengerAndroidView;
import app.permissions.LocationPrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The launcher hands the location permission's answer to the home screen, which follows the location at once. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAnswerStartTest {

	@Test
	public void aGrantedLocationPermissionStartsTheHomeScreensLocationWithoutAResume() throws Exception {
		// The driver accepts the location notice; the home screen then asks the system.
		AppDriver app = new AppDriver();
		ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
		assertEquals(LocationPrompt.REQUEST_CODE, request.requestCode);
		// Granting on the shadow application makes later permission checks pass. The activity
		// callback then has to deliver the answer, because Robolectric does not call it on its
		// own.
		shadowOf(app.app).grantPermissions(request.requestedPermissions);
		// The grant array holds two entries, one for each permission the request is expected to
		// carry.
		app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		AppDriver.idle();

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-33.4);
		fix.setLongitude(-70.6);
		fix.setTime(System.currentTimeMillis());
		shadowOf(app.app.getSystemService(LocationManager.class)).simulateLocation(fix);
		AppDriver.idle();
		// No onResume is called in between, so the map update must come from the permission answer
		// alone.
		assertEquals(-33.4, ((PassengerAndroidView) app.root.owner.container.getChildAt(0)).mapView.latitude, 1e-6);
		app.stop();
	}
}
