package app.support;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.pm.PackageManager;

import app.MainActivity;
import app.PassengerApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import platform.PermissionChecker;

@RunWith(RobolectricTestRunner.class)
public class PermissionAnswerStartTest {

	@Test
	public void theLaunchersPermissionAnswerReachesTheRequester() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PermissionChecker permissions = PassengerApplication.from(activity).module.permissionManagerSupplier.get();
		assertEquals(2, permissions.checkPermission(PermissionChecker.Permission.CAMERA));
		List<Boolean> answers = new ArrayList<>();
		permissions.requestPermission(PermissionChecker.Permission.CAMERA, answers::add);

		ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
		assertEquals(11, request.requestCode);
		assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
		activity.onRequestPermissionsResult(11, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(List.of(true), answers);
	}
}
