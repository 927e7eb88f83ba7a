package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.account.ProfileJobsTest;
import app.checkout.AppDriver;
import app.payment.AddCardTest;
import app.screens.UserInfoAndroidView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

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
		UserInfoAndroidView form = app.top();
		app.click("Photo");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, activity.getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(app.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
		ShadowActivity.IntentForResult gallery = AddCardTest.answerPermissions(activity, android.content.pm.PackageManager.PERMISSION_GRANTED);
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.intent.getAction());
		// The gallery hands back an 800 x 600 picture; the cropper's result comes back to the app.
		File picture = new File(app.activity.getCacheDir(), "gallery.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		activity.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		ShadowActivity.IntentForResult crop = activity.getNextStartedActivityForResult();
		ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get());
		activity.receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
		app.waitFor(() -> form.photo.getDrawable() != null);
		app.click("Save");
		app.waitFor(() -> !app.server.userProfiles.get(ProfileJobsTest.device()).photo.isEmpty());
		byte[] saved = app.server.userProfiles.get(ProfileJobsTest.device()).photo.toByteArray();
		Bitmap square = BitmapFactory.decodeByteArray(saved, 0, saved.length);
		assertTrue(square.getWidth() == 512 && square.getHeight() == 512);
		app.stop();
	}
}
