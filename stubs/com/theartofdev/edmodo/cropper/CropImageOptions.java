package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Android-Image-Cropper's CropImageOptions (not served), with the fields the app
 * sets: the fixed aspect ratio and the ratio, the largest output size and how to fit it (3: scale
 * down to fit inside), the output file, b0 a flag the app turns off (this stand-in has no use for
 * it); validate() checks them.
 */
public final class CropImageOptions implements Parcelable {
	public boolean fixAspectRatio;
	public int aspectRatioX = 1;
	public int aspectRatioY = 1;
	public int outputRequestWidth;
	public int outputRequestHeight;
	public int outputRequestSizeOptions;
	public Uri outputUri;
	public boolean b0 = true;

	public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
		@Override
		public CropImageOptions createFromParcel(Parcel in) {
			CropImageOptions options = new CropImageOptions();
			options.fixAspectRatio = in.readInt() != 0;
			options.aspectRatioX = in.readInt();
			options.aspectRatioY = in.readInt();
			options.outputRequestWidth = in.readInt();
			options.outputRequestHeight = in.readInt();
			options.outputRequestSizeOptions = in.readInt();
			options.outputUri = in.readParcelable(Uri.class.getClassLoader());
			options.b0 = in.readInt() != 0;
			return options;
		}

		@Override
		public CropImageOptions[] newArray(int size) {
			return new CropImageOptions[size];
		}
	};

	/**
	 * Checks only the ratio and the requested size, where the library's validate also checks its
	 * other settings, such as zoom and touch radius.
	 */
	public void validate() {
		if (aspectRatioX <= 0 || aspectRatioY <= 0) {
			throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
		}
		if (outputRequestWidth < 0 || outputRequestHeight < 0) {
			throw new IllegalArgumentException("Cannot set request width/height value to a number < 0.");
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(fixAspectRatio ? 1 : 0);
		out.writeInt(aspectRatioX);
		out.writeInt(aspectRatioY);
		out.writeInt(outputRequestWidth);
		out.writeInt(outputRequestHeight);
		out.writeInt(outputRequestSizeOptions);
		out.writeParcelable(outputUri, flags);
		out.writeInt(b0 ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
