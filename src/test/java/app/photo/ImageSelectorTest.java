/*
 * Both tests start the app with a saved profile, clear the location request made at start, open
 * the profile form and tap Photo. Item 1 of the chooser is the gallery and item 0 the camera. Each
 * path checks which permission is asked, then hands back an 800 x 600 image. cropShowAndSave
 * passes that image through CropImageActivity and Save, then decodes what the server stored.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import app.account.ProfileJobsTest;
import app.checkout.AppDriver;
import app.payment.AddCardTest;
import app.screens.UserInfoAndroidView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The profile photo: picked in the form (with the permission asked), cropped square, shown and saved with the profile. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

	@Test
	public void aGalleryPhotoIsCroppedSquareShownAndSavedWithTheProfile() throws Exception {
		AppDriver app = ProfileJobsTest.withProfile("Ann Lee", "+14155550123");
		ShadowActivity activity = shadowOf(app.activity);
		AddCardTest.answerPermissions(activity, android.content.pm.PackageManager.PERMISSION_DENIED); // the start's location request
		ProfileJobsTest.openProfile(app);
		app.click("Photo");
		// Item 1 of the chooser dialog is the gallery, which asks to read external storage.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, activity.getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(app.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
		// After the grant, the first started activity that is not a permission request is the
		// document picker.
		ShadowActivity.IntentForResult gallery = AddCardTest.answerPermissions(activity, android.content.pm.PackageManager.PERMISSION_GRANTED);
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.intent.getAction());
		// The gallery hands back an 800 x 600 picture.
		File picture = new File(app.activity.getCacheDir(), "gallery.png");
		// The picture is written under the app's cache directory and returned as a file URI in the
		// result data.
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Bitmap square = cropShowAndSave(app, gallery, new Intent().setData(Uri.fromFile(picture)));
		// An 800 x 600 picture comes back 512 x 512, so the crop makes it square at that size.
		assertTrue(square.getWidth() == 512 && square.getHeight() == 512);
		app.stop();
	}

	@Test
	public void theCameraDeclinedIsToldAndSendsNoPhotoAllowedItsPhotoIsCroppedAndSaved() throws Exception {
		AppDriver app = ProfileJobsTest.withProfile("Ann Lee", "+14155550123");
		ShadowActivity activity = shadowOf(app.activity);
		AddCardTest.answerPermissions(activity, android.content.pm.PackageManager.PERMISSION_DENIED); // the start's location request
		// A device with a camera app.
		shadowOf(app.app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
		// Both the camera feature and an activity answering ACTION_IMAGE_CAPTURE are registered,
		// so the package manager can resolve the capture intent.
		android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
		camera.activityInfo = new android.content.pm.ActivityInfo();
		camera.activityInfo.packageName = camera.activityInfo.name = "camera.app";
		shadowOf(app.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		ProfileJobsTest.openProfile(app);
		app.click("Photo");
		// Item 0 is the camera.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(android.Manifest.permission.CAMERA, activity.getLastRequestedPermission().requestedPermissions[0]);
		// Declined: the form says so, no camera opens and the profile is saved without a photo.
		assertNull(AddCardTest.answerPermissions(activity, android.content.pm.PackageManager.PERMISSION_DENIED));
		// answerPermissions returned null above because declining started no other activity; the
		// form then shows this message.
		app.waitFor(() -> app.shows("Allow the camera or the photos to set a photo"));
		// The stored profile is kept by reference, so the wait ends when the server holds a new
		// profile object after Save.
		Object seeded = app.server.userProfiles.get(ProfileJobsTest.device());
		app.click("Save");
		app.waitFor(() -> app.server.userProfiles.get(ProfileJobsTest.device()) != seeded);
		assertTrue(app.server.userProfiles.get(ProfileJobsTest.device()).photo.isEmpty());
		// Allowed: the camera writes its 800 x 600 photo into the file the app hands it.
		shadowOf(app.app).grantPermissions(android.Manifest.permission.CAMERA);
		ProfileJobsTest.openProfile(app);
		app.click("Photo");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The camera is already granted, so the capture intent is the next started activity, with
		// no permission request before it.
		ShadowActivity.IntentForResult shot = activity.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		// The capture intent carries EXTRA_OUTPUT, the URI the app wants written. The photo is
		// written there through the content resolver.
		try (OutputStream out = app.app.getContentResolver().openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
			Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result carries no data, so getting a 512-wide photo shows the app read the file it
		// handed the camera.
		assertEquals(512, cropShowAndSave(app, shot, null).getWidth());
		app.stop();
	}

	/** The picker's result goes through the cropper stand-in back to the app, the form shows it and Save sends it: the saved photo. */
	static Bitmap cropShowAndSave(AppDriver app, ShadowActivity.IntentForResult picked, Intent data) {
		ShadowActivity activity = shadowOf(app.activity);
		UserInfoAndroidView form = app.top();
		// The picker's result makes the app start the cropper, which is then taken as the next
		// started activity.
		activity.receiveResult(picked.intent, Activity.RESULT_OK, data);
		ShadowActivity.IntentForResult crop = activity.getNextStartedActivityForResult();
		// CropImageActivity is built and set up with the app's own crop intent. Its result code
		// and intent are then handed back to the app's activity as the crop result.
		ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get());
		activity.receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
		// The form shows the photo once its image view has a drawable.
		app.waitFor(() -> form.photo.getDrawable() != null);
		app.click("Save");
		// Save is done once the server's profile photo is not empty. Those bytes are decoded into
		// the bitmap this method returns.
		app.waitFor(() -> !app.server.userProfiles.get(ProfileJobsTest.device()).photo.isEmpty());
		byte[] saved = app.server.userProfiles.get(ProfileJobsTest.device()).photo.toByteArray();
		return BitmapFactory.decodeByteArray(saved, 0, saved.length);
	}
}
