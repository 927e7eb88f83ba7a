package app.photo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.media.MediaItem;
import app.screens.ImagePicker;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

	@Test
	public void galleryImageIsCroppedSquareAndHandedToTheListener() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageSelector selector = new ImageSelector(activity, 100, false, 6);
		List<MediaItem<?>> picked = new ArrayList<>();
		((ImagePicker) selector).setResultListener(picked::add);

		selector.pick(ImagePicker.PickResult.GALLERY);
		ShadowActivity shadow = Shadows.shadowOf(activity);
		assertEquals(2, shadow.getNextStartedActivityForResult().requestCode);

		File photo = new File(activity.getCacheDir(), "gallery.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		selector.handleActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(203, crop.requestCode);

		Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
		ShadowActivity cropShadow = Shadows.shadowOf(cropper);
		selector.handleActivityResult(203, cropShadow.getResultCode(), cropShadow.getResultIntent());

		assertEquals(1, picked.size());
		try (InputStream in = activity.getContentResolver().openInputStream((Uri) picked.get(0).source)) {
			Bitmap cropped = BitmapFactory.decodeStream(in);
			assertEquals(512, cropped.getWidth());
			assertEquals(512, cropped.getHeight());
		}
	}
}
