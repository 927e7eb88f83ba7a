package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Android-Image-Cropper's CropImage (not served): a_2 is CropImage.ActivityResult,
 * the crop result that the crop screen hands back as the extra "CROP_IMAGE_EXTRA_RESULT".
 */
public final class d_2 {

	public static final class a_2 extends CropImageView.b_2 implements Parcelable {
		public static final Creator<a_2> CREATOR = new Creator<a_2>() {
			@Override
			public a_2 createFromParcel(Parcel in) {
				return new a_2(in.readParcelable(Uri.class.getClassLoader()), in.readParcelable(Uri.class.getClassLoader()),
					(Exception) in.readSerializable());
			}

			@Override
			public a_2[] newArray(int size) {
				return new a_2[size];
			}
		};

		public a_2(Uri original, Uri cropped, Exception error) {
			super(original, cropped, error);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeParcelable(m, flags);
			out.writeParcelable(n, flags);
			out.writeSerializable(o);
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}
}
