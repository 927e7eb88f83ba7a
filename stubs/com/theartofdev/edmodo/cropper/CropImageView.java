package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (the library is not served): only its crop
 * result, under the name the app's code uses: the original image, the cropped image, the error.
 */
public class CropImageView {

	/**
	 * Holds no bitmap, crop points or rectangle, unlike the library's.
	 */
	public static class CropResult {
		public final Uri originalUri;
		public final Uri uri;
		public final Exception error;

		public CropResult(Uri originalUri, Uri uri, Exception error) {
			this.originalUri = originalUri;
			this.uri = uri;
			this.error = error;
		}
	}
}
