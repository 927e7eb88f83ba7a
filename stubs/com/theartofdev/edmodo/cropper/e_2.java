package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Android-Image-Cropper's CropImageOptions (not served), with the fields the app
 * sets: x fixed aspect ratio, y:z the ratio, U x V the largest output size, W how to fit it (3:
 * scale down to fit inside), R the output file, b0 a flag the app turns off (this stand-in has no
 * use for it); a() checks them.
 */
public final class e_2 implements Parcelable {
	public boolean x;
	public int y = 1;
	public int z = 1;
	public int U;
	public int V;
	public int W;
	public Uri R;
	public boolean b0 = true;

	public static final Creator<e_2> CREATOR = new Creator<e_2>() {
		@Override
		public e_2 createFromParcel(Parcel in) {
			e_2 options = new e_2();
			options.x = in.readInt() != 0;
			options.y = in.readInt();
			options.z = in.readInt();
			options.U = in.readInt();
			options.V = in.readInt();
			options.W = in.readInt();
			options.R = in.readParcelable(Uri.class.getClassLoader());
			options.b0 = in.readInt() != 0;
			return options;
		}

		@Override
		public e_2[] newArray(int size) {
			return new e_2[size];
		}
	};

	public void a() {
		if (y <= 0 || z <= 0) {
			throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
		}
		if (U < 0 || V < 0) {
			throw new IllegalArgumentException("Cannot set request width/height value to a number < 0.");
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(x ? 1 : 0);
		out.writeInt(y);
		out.writeInt(z);
		out.writeInt(U);
		out.writeInt(V);
		out.writeInt(W);
		out.writeParcelable(R, flags);
		out.writeInt(b0 ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
