/*
 * Tests the permission checker that AppModule supplies, plus two small support classes. The
 * checker gets the activity it asks from through a BehaviorSubject of optional activities. A
 * request made while that subject is empty waits until an activity arrives. The answer goes back
 * through the checker's onRequestPermissionsResult to the callback given with the request.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import platform.PermissionChecker;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

	@Test
	public void requestWaitsForAnActivityAndTheAnswerReachesTheCallback() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The subject starts empty, so the request below has nowhere to go yet.
		BehaviorSubject<Optional<Activity>> activities = BehaviorSubject.createDefault(Optional.empty());
		AppModule module = new AppModule(activity.getApplicationContext(), "test", null, activities);
		PermissionChecker permissions = module.permissionManagerSupplier.get();
		assertEquals(3, permissions.checkPermission(PermissionChecker.Permission.CAMERA));

		List<Boolean> answers = new ArrayList<>();
		permissions.requestPermission(PermissionChecker.Permission.CAMERA, answers::add);
		// The request is made on the activity only once the activity is published.
		activities.onNext(Optional.of(activity));
		ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
		assertEquals(11, request.requestCode);
		assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

		// The answer is handed back with the same request code the activity received.
		permissions.onRequestPermissionsResult(11, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals(List.of(false), answers);
		// asked before and no rationale shown: denied for good
		assertEquals(4, permissions.checkPermission(PermissionChecker.Permission.CAMERA));
	}

	@Test
	public void ringtonesLoadAndTouchesReachEveryDelegate() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Robolectric builds no Ringtone objects; the raw sounds behind both entries must open
		assertEquals(2, new RingtonePlayer(activity).ringtones.size());
		// openAssetFileDescriptor throws if the raw resource is missing. Each descriptor is closed
		// at once.
		for (String sound : new String[] {"asap_booking_long", "pre_booking_long"}) {
			activity.getContentResolver().openAssetFileDescriptor(
				Uri.parse("android.resource://" + activity.getPackageName() + "/raw/" + sound), "r").close();
		}

		View view = new View(activity);
		List<String> touched = new ArrayList<>();
		MultiTouchDelegate multi = new MultiTouchDelegate(view);
		for (String name : new String[] {"a", "b"}) {
			multi.delegates.add(new TouchDelegate(new Rect(0, 0, 10, 10), view) {
				@Override
				public boolean onTouchEvent(MotionEvent event) {
					touched.add(name);
					return name.equals("a");
				}
			});
		}
		long now = SystemClock.uptimeMillis();
		// Both delegates cover the point, so both are asked, in order. "b" returns false after "a"
		// returned true, yet the result stays true, and "a" answering true does not stop the loop.
		assertTrue(multi.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
		assertEquals(List.of("a", "b"), touched);
	}
}
