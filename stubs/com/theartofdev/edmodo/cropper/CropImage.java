package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Android-Image-Cropper's CropImage (not served): ActivityResult is the crop result that the crop screen hands back as the extra "CROP_IMAGE_EXTRA_RESULT".
 */
public final class CropImage {

	/**
	 * Carries only the two Uris and the error, while the library's result also holds the crop
	 * points, crop rectangle, rotation and sample size.
	 */
	public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {
		public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
			@Override
			public ActivityResult createFromParcel(Parcel in) {
				return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()), in.readParcelable(Uri.class.getClassLoader()),
					(Exception) in.readSerializable());
			}

			@Override
			public ActivityResult[] newArray(int size) {
				return new ActivityResult[size];
			}
		};

		public ActivityResult(Uri original, Uri cropped, Exception error) {
			super(original, cropped, error);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeParcelable(originalUri, flags);
			out.writeParcelable(uri, flags);
			out.writeSerializable(error);
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}
}
