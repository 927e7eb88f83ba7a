package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (the library is not served): only its crop
 * result, under the name the app's code uses. b_2 is CropResult: m the original image, n the
 * cropped image, o the error.
 */
public class CropImageView {

	public static class b_2 {
		public final Uri m;
		public final Uri n;
		public final Exception o;

		public b_2(Uri m, Uri n, Exception o) {
			this.m = m;
			this.n = n;
			this.o = o;
		}
	}
}
