package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Android-Image-Cropper's crop screen (not served). It shows no editor: it crops the
 * source image at once to the centred largest area of the fixed aspect ratio (when set), scales
 * it down to fit the largest output size (when set), writes a JPEG to the output Uri (or a cache
 * file) and finishes with the crop result (result code 204 and the error when it fails).
 */
public class CropImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
		Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
		CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
		Intent result = new Intent();
		try {
			Bitmap bitmap;
			try (InputStream in = getContentResolver().openInputStream(source)) {
				bitmap = BitmapFactory.decodeStream(in);
			}
			if (bitmap == null) {
				throw new IllegalStateException("Cannot decode the image " + source);
			}
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			if (options.fixAspectRatio) {
				// the largest centred area with the ratio y:z
				int cropWidth = Math.min(width, height * options.aspectRatioX / options.aspectRatioY);
				int cropHeight = cropWidth * options.aspectRatioY / options.aspectRatioX;
				bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
				width = cropWidth;
				height = cropHeight;
			}
			// Only option 3 is acted on here, and only to shrink an image that is too large; the
			// library's options hold an enum of resize modes instead of an int.
			if (options.outputRequestSizeOptions == 3 && options.outputRequestWidth > 0 && options.outputRequestHeight > 0 && (width > options.outputRequestWidth || height > options.outputRequestHeight)) {
				float scale = Math.min((float) options.outputRequestWidth / width, (float) options.outputRequestHeight / height);
				bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
			}
			Uri output = options.outputUri != null ? options.outputUri : Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
			try (OutputStream out = getContentResolver().openOutputStream(output)) {
				// The format and quality are fixed at JPEG and 90 here, where the library takes
				// them from the options.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(source, output, null));
			setResult(RESULT_OK, result);
		} catch (Exception e) {
			result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(source, null, e));
			setResult(204, result);
		}
		finish();
	}
}
